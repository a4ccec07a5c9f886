/*
 * Test CRLCfg that reads an X.509 CRL from a file during construction and answers revocation
 * checks against it. The constructor sets the path and then calls readCRL, so an unreadable or
 * unparsable file makes construction throw; setCRL can later replace the parsed list.
 */
package com.lanbelor.config.interfaces.security.impl;

import com.lanbelor.config.interfaces.security.CRLCfg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;

public class CertificateRevocationListTestImpl implements CRLCfg {
	@Override
	public void setCRL(X509CRL crl) {
		this.crl = crl;
	}
	public CertificateRevocationListTestImpl(String file) throws Exception {
		crlPath = new File(file);
		readCRL();
	}
	private X509CRL crl;
	private File crlPath;

	@Override
	public String cfgKey() {
		return "CertificateRevocationListTestImpl"; 
	}

	@Override
	public X509CRL getCRL() {
		return crl;
	}
	
	@Override
	public File getCrlPath() {
		return crlPath;
	}
	
	@Override
	public boolean isRevoked(Certificate certToCheck) {
		// With no CRL loaded, every certificate counts as not revoked.
		if (crl==null) {
			return false;
		}
		return crl.isRevoked(certToCheck); 
	}
	private X509CRL readCRL() throws IOException, CRLException, CertificateException {
		if (getCrlPath()==null) {
			return null;
		}
		// Reuses an already parsed CRL instead of reading the file again.
		if (crl != null) {
			return crl;
		}
		InputStream inStream = null;
		try {
			inStream = new FileInputStream(getCrlPath());
			// Create certificate factory and parse CRL
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			crl = (X509CRL) cf.generateCRL(inStream);
			return crl;
		} finally {
			if (inStream != null) {
				inStream.close();
			}
		}
	}
}
