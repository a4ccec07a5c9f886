/*
 * Loads an in-memory JKS keystore once, at construction, and exposes its contents through the
 * TrustStoreCfg accessors. The constructor stores the bytes, password and alias, then calls
 * loadTrustStore, which fills the KeyStore, the list of trusted certificates and, when an alias is
 * given, that alias's chain, private key and certificate. The getters only return these cached
 * results. Trust managers are built from the loaded KeyStore, not from the current byte array.
 */
package com.lanbelor.config.interfaces.security.impl;

import com.lanbelor.config.interfaces.security.TrustStoreCfg;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class TrustStoreTestImpl implements TrustStoreCfg{

    private byte[] trustStore;
    private String trustStorePwd;
    private String trustStoreAlias;
    private String trustStoreType;

    /**
     * Stays null until loadTrustStore runs; every accessor that reads it depends on the
     * constructor having finished.
     */
    private KeyStore ts = null;
    private List<X509Certificate> trustStoreAliasCertificateChain = new ArrayList<>();
    private List<X509Certificate> trustedCertificates = new ArrayList<>();
    private PrivateKey trustStoreAliasKey;
    private X509Certificate trustStoreAliasCertificate;

    /**
     * A null alias is allowed and leaves the chain empty and the key and certificate null; any
     * load failure is thrown from here.
     */
    public TrustStoreTestImpl(byte[] trustStore, String trustStorePwd, String trustStoreAlias) throws Exception {
        this.trustStore = trustStore;
        this.trustStorePwd = trustStorePwd;
        this.trustStoreAlias = trustStoreAlias;
        this.trustStoreType = "JKS";
        loadTrustStore();
    }

    private void loadTrustStore() throws Exception
    {
        try {
            ts = KeyStore.getInstance(trustStoreType);
            // The same password unlocks the store here and later unlocks the alias's private key.
            ts.load(new ByteArrayInputStream(trustStore), trustStorePwd.toCharArray());
        } catch (Exception e1) {
            throw new Exception("Unable to load truststore :" + e1.getMessage(), e1);
        }
        try {
            Enumeration<String> aliases = ts.aliases();
            while (aliases.hasMoreElements())
            {
                String alias = aliases.nextElement();
                // Each alias's certificate is cast to X509Certificate, so the store is expected to
                // hold only X.509 entries.
                X509Certificate trustedCert = (X509Certificate) ts.getCertificate(alias);
                trustedCertificates.add(trustedCert);
            }
        } catch (KeyStoreException e1) {
            throw new Exception("Unable to list aliases of trustStore", e1);
        }

        if (trustStoreAlias != null) {
            Certificate[] chain;
            try {
                chain = ts.getCertificateChain(trustStoreAlias);
            } catch (KeyStoreException e) {
                throw new Exception(
                        "Unable to get certificate chain for truststoreAlias :"
                                + trustStoreAlias, e);
            }
            // getCertificateChain returns null when the alias is absent or is not a key entry, so
            // a certificate-only alias fails here.
            if (chain == null) {
                throw new Exception(
                        "NO certificate chain found for truststoreAlias :"
                                + trustStoreAlias);
            }
            for (int j = 0; j < chain.length; j++)
                trustStoreAliasCertificateChain
                        .add((X509Certificate) chain[j]);

            try {
                // The key password is taken to be the store password.
                trustStoreAliasKey = (PrivateKey) ts.getKey(trustStoreAlias,
                        trustStorePwd.toCharArray());

            } catch (Exception e) {
                throw new Exception(
                        "Unable to get key from truststore for truststoreAlias :"
                                + trustStoreAlias, e);
            }

            try {
                trustStoreAliasCertificate = (X509Certificate) ts
                        .getCertificate(trustStoreAlias);
            } catch (Exception e) {
                throw new Exception(
                        "Unable to get get certificate from truststore for truststoreAlias :"
                                + trustStoreAlias, e);
            }
        }
    }

    @Override
    public ByteBuffer trustStoreBytes() {
        // wrap shares the backing array, so changes made through the buffer reach the stored
        // bytes.
        return ByteBuffer.wrap(trustStore);
    }

    /**
     * Replaces only the raw bytes; the loaded KeyStore and the cached certificates and key are not
     * reloaded.
     */
    public void trustStoreBytes(byte[] b){
        this.trustStore = b;
    }

    @Override
    public String trustStorePwd() {
        return this.trustStorePwd;
    }

    /**
     * Does not reload the store, so getters keep returning what the constructor's password
     * produced.
     */
    public void trustStorePwd(String trustStorePwd){
        this.trustStorePwd=trustStorePwd;
    }

    @Override
    public String trustStoreAlias() {
        return this.trustStoreAlias;
    }

    @Override
    public String cfgKey() {
        return "TrustStoreTestImpl";
    }

    @Override
    public List<X509Certificate> trustStoreAliasCertificateChain() {
        return this.trustStoreAliasCertificateChain;
    }

    @Override
    public PrivateKey trustStoreAliasKey() {
        return this.trustStoreAliasKey;
    }

    @Override
    public X509Certificate trustStoreAliasCertificate() {
        return this.trustStoreAliasCertificate;
    }

    @Override
    public List<X509Certificate> trustedCertificates() {
        // Returns the internal list itself, so callers that add to it change this object's state.
        return this.trustedCertificates;
    }

    @Override
    public KeyStore trustStore() {
        return this.ts;
    }

    @Override
    public TrustManager[] createTrustManagers(String algorithm) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
        // Initialises from the KeyStore loaded at construction, so later calls to the byte setter
        // have no effect here.
        tmf.init(trustStore());
        return tmf.getTrustManagers();
    }

}
