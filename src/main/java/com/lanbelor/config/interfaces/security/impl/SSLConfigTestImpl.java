/*
 * Test SSLConfig built from at most one key store, trust store and CRL, each kept under a fixed
 * key in its own map, plus cipher suites, TLS version and algorithm. The constructor registers the
 * Client and Server types. The no-argument lookups return a map's single entry, null when it is
 * empty, and throw when it holds more; isRevoked asks each CRL in turn.
 */
package com.lanbelor.config.interfaces.security.impl;

import com.lanbelor.config.interfaces.security.CRLCfg;
import com.lanbelor.config.interfaces.security.KeyStoreCfg;
import com.lanbelor.config.interfaces.security.SSLConfig;
import com.lanbelor.config.interfaces.security.SSLConfigType;
import com.lanbelor.config.interfaces.security.TrustStoreCfg;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SSLConfigTestImpl implements SSLConfig {
	
	private List<String> ciphersuites = new ArrayList<String>();
	private String tlsVersion;
	private String algorithm;

	/**
	 * Read and written only through the synchronized accessors, so a value set on one thread is
	 * seen by another.
	 */
	private boolean sslSetupDone = false;
	public SSLConfigTestImpl(KeyStoreCfg keyStore, TrustStoreCfg trustStore, CRLCfg crl, String [] ciphersuites, String tlsVersion, String algorithm) { 
		// A null array leaves the cipher list empty.
		if (ciphersuites!=null) {
			for(String s : ciphersuites) {
				this.ciphersuites.add(s);
			}
		}
		this.algorithm = algorithm;
		this.tlsVersion = tlsVersion;
		if (keyStore!=null) {
			keyStores.put("KeyStore", keyStore);
		}
		if (trustStore!=null) {
			// Filed under the same "KeyStore" key as the key store but in its own map, so
			// trustStore("KeyStore") finds it.
			trustStores.put("KeyStore", trustStore);
		}
		if (crl!=null) {
			crls.put("CRL", crl);
		}
		
		// cfgTypes is declared further down, but field initializers run before the constructor
		// body, so the list exists here; Token is not added.
		addSSLConfigType(SSLConfigType.Client);
		addSSLConfigType(SSLConfigType.Server);
	}
	
	/**
	 * Appends a type only once and returns false for a duplicate.
	 */
	protected boolean addSSLConfigType(final SSLConfigType type) {
		if (!sslConfigTypes().contains(type)) {
			return sslConfigTypes().add(type);
		}
		return false;
	}
	private List<SSLConfigType> cfgTypes = new ArrayList<SSLConfigType>();
	@Override
	public List<SSLConfigType> sslConfigTypes() {
		return cfgTypes;
	}

	@Override
	public synchronized boolean sslSetupDone() {
		return sslSetupDone;
	}
	@Override
	public synchronized void sslSetupDone(boolean done) {
		this.sslSetupDone = done;
		
	}
	
	@Override
	public List<String> cipherSuites() {
		return ciphersuites;
	}
	/**
	 * Replaces the whole list; a null array throws NullPointerException, unlike the constructor.
	 */
	public void cipherSuites(String [] c) {
		ciphersuites.clear();
		for(String s : c) {
			ciphersuites.add(s);
		}
	}
	@Override
	public String tlsVersion() {
		return tlsVersion;
	}
	@Override
	public String algorithm() {
		return algorithm;
	}
	@Override
	public boolean hasSSLConfigType(final SSLConfigType type) {
		for(SSLConfigType t: cfgTypes) {
			// Enum constants are singletons, so == is exact; only listed types match, and Server
			// does not stand in for Client.
			if (t==type) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String cfgKey() {
		return "SSLConfigTestImpl";
	}
	
	// Keystores
	private Map<String, KeyStoreCfg> keyStores = new HashMap<String, KeyStoreCfg>();
	// Truststores
	private Map<String, TrustStoreCfg> trustStores = new HashMap<String, TrustStoreCfg>();
	// crls
	private Map<String, CRLCfg> crls = new HashMap<String, CRLCfg>();

	@Override
	public Map<String, KeyStoreCfg> keyStores() {
		return keyStores;
	}

	@Override
	public Map<String, TrustStoreCfg> trustStores() {
		return trustStores;
	}

	@Override
	public Map<String, CRLCfg> crls() {
		return crls;
	}

	@Override
	public KeyStoreCfg keyStore(final String key) throws Exception {
		return keyStores.get(key);
	}

	@Override
	public TrustStoreCfg trustStore(final String key) throws Exception {
		return trustStores.get(key);
	}

	@Override
	public CRLCfg crl(final String key) throws Exception {
		return crls.get(key);
	}

	/**
	 * Example: with just the constructor's key store the map holds one entry, which is returned;
	 * after a second put through keyStores() this throws.
	 */
	@Override
	public KeyStoreCfg keyStore() throws Exception {
		if (keyStores.size()==0) {
			return null;
		}
		if (keyStores.size()==1) {
			return keyStores.entrySet().iterator().next().getValue();
		}
		throw new Exception("GetKeyStoreCalledWithoutConfigKeyButMultipleKeystoresConfigured");
	}

	@Override
	public TrustStoreCfg trustStore() throws Exception {
		if (trustStores.size()==0) {
			return null;
		}
		if (trustStores.size()==1) {
			return trustStores.entrySet().iterator().next().getValue();
		}
		throw new Exception("GetTrustStoreCalledWithoutConfigKeyButMultipleTruststoresConfigured");
	}
	
	@Override
	public CRLCfg crl() throws Exception {
		if (crls.size()==0) {
			return null;
		}
		if (crls.size()==1) {
			return crls.entrySet().iterator().next().getValue();
		}
		throw new Exception("GetCRLCalledWithoutConfigKeyButMultipleCRLsConfigured");
	}

	@Override
	public boolean isRevoked(Certificate cert) {
		// Stops at the first CRL reporting the certificate revoked; with no CRLs the result is
		// false.
		Iterator<Map.Entry<String, CRLCfg>> it = crls.entrySet().iterator();
		while(it.hasNext()) {
			final Map.Entry<String, CRLCfg> entry = it.next();
			if (entry.getValue().isRevoked(cert)) {
				return true;
			}
		}
		return false;
	}
}
