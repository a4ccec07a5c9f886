/*
 * Test KeyStoreCfg that loads a JKS store from an in-memory byte array during construction and,
 * when an alias is given, caches that entry's certificate chain, private key and certificate.
 * Getters return the cached fields; createKeyManagers builds KeyManagers from the loaded store.
 * The byte and password setters only change fields and do not reload the store.
 */
package com.lanbelor.config.interfaces.security.impl;

import com.lanbelor.config.interfaces.security.KeyStoreCfg;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

public class KeyStoreTestImpl implements KeyStoreCfg{
	private byte [] keystore;
	private String keystorePwd;
	private String keystoreAlias;
	private String keyStoreType;
	private KeyStore ks = null;
	/**
	 * Starts empty and stays empty when no alias is given; filled once during loading.
	 */
	private List<X509Certificate> keystoreAliasCertificateChain = new ArrayList<X509Certificate>();
	private PrivateKey keystoreAliasKey;
	private X509Certificate keystoreAliasCertificate;
	
	/**
	 * Loads a JKS key store from the given bytes
	 * 
	 * @param privateCertificate Key store bytes
	 * @param keyStorePwd  Key store password
	 * @param keystoreAlias Alias of the entry to read, may be NULL
	 * @throws Exception 
	 */
	public KeyStoreTestImpl (byte [] privateCertificate, final String keyStorePwd, final String keystoreAlias) throws Exception {
		this.keystore = privateCertificate;
		this.keystorePwd = keyStorePwd;
		this.keystoreAlias = keystoreAlias;
		// Fixed to JKS, so bytes in another store format fail in loadKeyStore.
		this.keyStoreType = "JKS";
		this.loadKeyStore();
	}
	private void loadKeyStore() throws Exception {
		try {
			ks = KeyStore.getInstance(keyStoreType);
			// Any load failure, including a wrong password or a null byte array or password
			// (NullPointerException inside the try), is rewrapped with its message.
			ks.load(new ByteArrayInputStream(keystore), keystorePwd.toCharArray());
		} catch(Exception e1) {
			throw new Exception("Unable to load keyStore :" +e1.getMessage(), e1);
		}
		// Without an alias only the store is loaded, leaving the alias key and certificate null.
		if (keystoreAlias!=null) {
			Certificate [] chain;
			try {
				chain = ks.getCertificateChain(keystoreAlias);
			} catch (KeyStoreException e) {
				throw new Exception("Unable to get certificate chain for keystoreAlias :" +keystoreAlias, e);
			}
			// getCertificateChain returns null when the alias is absent or holds no chain, which
			// is reported as an error.
			if (chain == null) {
				throw new Exception("NO certificate chain found for keystoreAlias :" +keystoreAlias);
			}
			for(int j = 0; j < chain.length; j++) {
				keystoreAliasCertificateChain.add((X509Certificate) chain[j]);
			}
			try {
				// The key is recovered with the store password, so an entry protected by a
				// different password fails here.
				keystoreAliasKey = (PrivateKey)ks.getKey(keystoreAlias, keystorePwd.toCharArray());
			} catch(Exception e) {
				throw new Exception("Unable to get key from keyStore for keystoreAlias :" +keystoreAlias, e);
			}
			try {
				keystoreAliasCertificate = (X509Certificate)ks.getCertificate(keystoreAlias);
			} catch(Exception e) {
				throw new Exception("Unable to get get certificate from keyStore for keystoreAlias :" +keystoreAlias, e);
			}
		}
		
	}
	@Override
	public ByteBuffer keyStoreBytes() {
		// ByteBuffer.wrap shares the array, so writes through the buffer change the stored bytes.
		return ByteBuffer.wrap(keystore);
	}
	public void keyStoreBytes(byte [] b) {
		keystore = b;
	}
	@Override
	public String keyStorePwd() {
		return keystorePwd;
	}
	public void keyStorePwd(String pwd) {
		keystorePwd = pwd;
	}
	@Override
	public String keyStoreAlias() {
		return keystoreAlias;
	}
	@Override
	public String cfgKey() {
		return "KeyStoreTestImpl";
	}
	@Override
	public List<X509Certificate> keystoreAliasCertificateChain() {
		return keystoreAliasCertificateChain;
	}
	@Override
	public PrivateKey keyStoreAliasKey() {
		return keystoreAliasKey;
	}
	@Override
	public X509Certificate keyStoreAliasCertificate() {
		return keystoreAliasCertificate;
	}
	@Override
	public KeyStore keyStore() {
		return ks;
	}
	@Override
	public KeyManager[] createKeyManagers(final String algorithm) throws Exception {
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(algorithm);
		// Reads the current password field, so a password set after construction is used here
		// although the store was loaded with the earlier one.
		kmf.init(keyStore(), keyStorePwd().toCharArray()); 
		return kmf.getKeyManagers();
	}
}
