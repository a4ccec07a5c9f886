package com.lanbelor.config.interfaces.security;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;

/**
 * setCRL replaces the held CRL directly, so getCRL and isRevoked can reflect a CRL that was not
 * read from getCrlPath.
 */
public interface CRLCfg {
	void setCRL(X509CRL crl);
	/**
	 * Unique crl key
	 * @return String
	 */
	String cfgKey();
	/**
	 * Path to the CRL file (must point to exactly ONE file)
	 * @return File
	 */
	File getCrlPath();
	/**
	 * X509CRL, parsed from from CRL file
	 * @return X509CRL
	 */
	X509CRL getCRL();
	/**
	 * Check if certificate is revoked
	 */
	boolean isRevoked(Certificate certToCheck);
}
