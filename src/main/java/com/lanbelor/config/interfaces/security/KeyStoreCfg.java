package com.lanbelor.config.interfaces.security;

import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.KeyManager;

/**
 * Describes one key store, held either as raw bytes or loaded from a path; keyStoreBytes is null
 * in the path case. The chain, key and certificate getters depend on keyStoreAlias and can be null
 * or empty when no alias is configured. createKeyManagers throws if the store is missing or does
 * not match its password.
 */
public interface KeyStoreCfg {
	/**
	 * Returns private certificate bytes (NULL if path is used)  
	 * @return ByteBuffer
	 */
	ByteBuffer keyStoreBytes();
	/**
	 * Get the configured password
	 * @return String
	 */
	String keyStorePwd();
	/**
	 * RequiredKeyAlias if one is configured (if filter is used, otherwise can be NULL)
	 * @return String
	 */
	String keyStoreAlias();
	/**
	 * Unique Keystore Key (path, filter etc.)
	 * @return String
	 */
	String cfgKey();
	/**
	 * Gets the certificate chain of the aliased keyStore entry configured by requiredKeyAlias (NULL if none configured)
	 * @return List<X509Certificate>
	 */
	List<X509Certificate> keystoreAliasCertificateChain();
	/**
	 * Key or null, for the configured requiredKeyAlias
	 * @return PrivateKey
	 */
	PrivateKey keyStoreAliasKey();
	/**
	 * Certificate or null, for the configured requiredKeyAlias
	 * @return X509Certificate
	 */
	X509Certificate keyStoreAliasCertificate();
	/**
	 * KeyStore instance (always ONE from a path)
	 * @return KeyStore
	 */
	KeyStore keyStore();
	/**
	 * Creates KeyManager instances out of this KeyStore configuration.
	 * @param algorithm KeyManagerFactory algorithm e.g. "SunX509"
	 * @return KeyManager
	 * @throws Exception - Mostly occurs because of a missing or incorrect store
	 */
	KeyManager[] createKeyManagers(final String algorithm) throws Exception;
}
