package com.lanbelor.config.interfaces.security;

import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;

/**
 * Counterpart of KeyStoreCfg for trusted certificates. trustedCertificates covers every entry of
 * the store. The alias getters cover only the configured alias and can be null without one.
 * createTrustManagers needs a loaded store and throws when the store is missing or wrong.
 */
public interface TrustStoreCfg {
	/**
	 * Returns private certificate bytes (NULL if path is used)
	 * @return ByteBuffer
	 */
	ByteBuffer trustStoreBytes();
	/**
	 * Get the configured password
	 * @return String
	 */
	String trustStorePwd();
		
	/**
	 * RequiredKeyAlias if one is configured (if filter is used, otherwise can be NULL)
	 * @return String
	 */
	String trustStoreAlias();
	/**
	 * Unique Keystore Key (path, filter etc.)
	 * @return String
	 */
	String cfgKey();
	/**
	 * Gets the certificate chain of the aliased keyStore entry configured by requiredKeyAlias (NULL if none configured)
	 * @return List<X509Certificate>
	 */
	List<X509Certificate> trustStoreAliasCertificateChain();
	/**
	 * Gets ALL certificates of the truststore
	 * @return List<X509Certificate>
	 */
	List<X509Certificate> trustedCertificates();
	/**
	 * Key or null, for the configured requiredKeyAlias
	 * @return Key
	 */
	PrivateKey trustStoreAliasKey();
	/**
	 * Certificate or null, for the configured requiredKeyAlias
	 * @return Certificate
	 */
	X509Certificate trustStoreAliasCertificate();
	/**
	 * KeyStore instance (always ONE from a path)
	 * @return KeyStore
	 */
	KeyStore trustStore();
	/**
	 * Creates TrustManager instances out of this TrustStore configuration.
	 * @param algorithm TrustManagerFactory algorithm e.g. "PKIX"
	 * @return TrustManager[]
	 * @throws Exception - Mostly occurs because of a missing or incorrect store
	 */
	TrustManager[] createTrustManagers(final String algorithm) throws Exception;
}
