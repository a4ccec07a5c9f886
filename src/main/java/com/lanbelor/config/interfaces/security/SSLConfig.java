package com.lanbelor.config.interfaces.security;

import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

/**
 * One SSL setup whose key stores, trust stores and CRLs are each held in a map by config key. The
 * keyed lookups return null for an unknown key rather than throwing. The no-argument keyStore(),
 * trustStore() and crl() return null when none is configured and the single entry when there is
 * one. They throw when there are several, so callers with more than one store must pass a key.
 * isRevoked is true if any configured CRL lists the certificate. sslSetupDone is a flag that
 * callers set after applying this configuration; the other getters never change it.
 */
public interface SSLConfig {
	/**
	 * SSLConfigType list, for which this KeyStoreCfg ha been defined (if type = server then client type is allowed as well)
	 * @return  List<SSLConfigType>
	 */
	List<SSLConfigType> sslConfigTypes();
	/**
	 * Indicates if a SSL setup act has been performed on this SSL configuration
	 * @return boolean
	 */
	boolean sslSetupDone();
	/**
	 * Is called to indicate if a SSL setup act has been performed on this SSL configuration
	 * @param setup - Has been applied or not
	 */
	void sslSetupDone(boolean setup);
	/**
	 * Array of cipher suites defined (for -D=systemProperty https.cipherSuites
	 * @return List<String>
	 */
	List<String> cipherSuites();
	/**
	 * Get TSLVersion values from configuration, e.g. =TLSv1.2
	 * @return String
	 */
	String tlsVersion();
	/**
	 * True if the config has the requested type (if type = server then client type is allowed as well)
	 * @param type
	 * @return true or false
	 */
	boolean hasSSLConfigType(SSLConfigType type);
	/**
	 * Unique Key for this SSL configuration (type etc.)
	 * @return cfgKey
	 */
	String cfgKey();
	/**
	 * Gets the Map of configured KeyStore
	 * @return Map <String, KeyStoreCfg>
	 */
	Map<String, KeyStoreCfg> keyStores();
	/**
	 * Gets the Map of configured TrustStore(s)
	 * @return Map <String, TrustStoreCfg>
	 */
	Map<String, TrustStoreCfg> trustStores();
	/**
	 * Gets the Map of configured CRL(s)
	 * @return Map <String, CRLCfg>
	 */
	Map<String, CRLCfg> crls();
	/**
	 * Gets the KeyStore configured by the given param 'key', the unique key of a KeyStore config
	 * @param key - Unique key of the KeyStore (path, filter etc.)
	 * @return KeyStoreCfg (NULL if none found key)
	 */
	KeyStoreCfg keyStore(final String key) throws Exception;
	/**
	 * Gets the TrustStore configured by the given param 'key', the unique key of a TrustStore config
	 * @param key - Unique key of the TrustStore (path, filter etc.)
	 * @return TrustStoreCfg (NULL if none found key)
	 */
	TrustStoreCfg trustStore(final String key) throws Exception;
	/**
	 * Gets the CRL configured by the given param 'key', the unique key of a CRL config
	 * @param key - Unique kex of the CRL (path etc.)
	 * @return CRLCfg (NULL if none found key)
	 */
	CRLCfg crl(final String key) throws Exception;
	/**
	 * Gets keyStore ONLY if this SSLConfigElement has ONE keystore.
	 * @return KeyStoreCfg (is NULL if the SSLConfigElement does not have ANY defined keystore - configuration must be checked then)
	 * @throws Exception (if SSLConfigElement has more then one defined keyStore)
	 */
	KeyStoreCfg keyStore() throws Exception;
	/**
	 * Gets trustStore ONLY if this SSLConfigElement has ONE truststore.
	 * @return TrustStoreCfg (is NULL if the SSLConfigElement does not have ANY defined truststore - configuration must be checked then)
	 * @throws Exception (if SSLConfigElement has more then one defined truststore)
	 */
	TrustStoreCfg trustStore() throws Exception;
	/**
	 * Gets crl ONLY if this SSLConfigElement has ONE CRL.
	 * @return CRLCfg (is NULL if the SSLConfigElement does not have ANY defined CRL - configuration must be checked then)
	 * @throws Exception (if SSLConfigElement has more then one defined CRL)
	 */
	CRLCfg crl() throws Exception;
	/**
	 * Checks if the provided certificate is revoked (checks all CRL(s) of this configuration)
	 * @param toCheck - Certificate which should be checked against all CRL(s)
	 * @return true, if the certificate is revoked by ANY of it's defined CRL(s), otherwise false
	 */
	boolean isRevoked(Certificate toCheck);
	/**
	 * SSL algorithm (TLS,SSL2) of SSL configuration
	 * @return String
	 */
	String algorithm();
}
