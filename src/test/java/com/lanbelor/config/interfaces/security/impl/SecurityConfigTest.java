/*
 * Exercises the test key store, trust store, revocation list and SSL configuration against fixture
 * files in the test resources folder. Helpers read raw store bytes or parse a single X.509
 * certificate, and every store is opened with the same password. Tests check the alias chain and
 * key managers, trust decisions, revocation answers, the exact error message prefixes on bad
 * input, and that the configuration returns the same store objects it was given.
 */
package com.lanbelor.config.interfaces.security.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanbelor.config.interfaces.security.SSLConfigType;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.Test;

class SecurityConfigTest {
	/**
	 * A relative path, so the tests must run with the project root as working directory.
	 */
	private static final String DIR = "src/test/resources/";
	private static final String PWD = "changeit";

	private static byte[] bytes(String name) throws Exception {
		return Files.readAllBytes(Paths.get(DIR + name));
	}

	private static X509Certificate certificate(String name) throws Exception {
		try (FileInputStream in = new FileInputStream(DIR + name)) {
			// The cast holds because the factory is asked for X.509 certificates.
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	private static KeyStoreTestImpl keyStore() throws Exception {
		return new KeyStoreTestImpl(bytes("keystore.jks"), PWD, "server");
	}

	@Test
	void keyStoreGivesTheAliasEntryAndKeyManagers() throws Exception {
		KeyStoreTestImpl ks = keyStore();
		List<X509Certificate> chain = ks.keystoreAliasCertificateChain();
		// The fixture chain holds two entries: the server leaf first, then the issuing test CA.
		assertEquals(2, chain.size());
		assertEquals("CN=server.test", chain.get(0).getSubjectX500Principal().getName());
		assertEquals("CN=ConfigInterfaces Test CA", chain.get(1).getSubjectX500Principal().getName());
		assertEquals(chain.get(0), ks.keyStoreAliasCertificate());
		assertEquals("EC", ks.keyStoreAliasKey().getAlgorithm());

		X509KeyManager km = (X509KeyManager) ks.createKeyManagers("SunX509")[0];
		// A null issuer list accepts any issuer, so the only EC alias, "server", is returned.
		assertArrayEquals(new String[] {"server"}, km.getServerAliases("EC", null));
		assertEquals(ks.keyStoreAliasKey(), km.getPrivateKey("server"));
	}

	@Test
	void keyStoreRefusesWrongPasswordAndUnknownAlias() {
		// Failures are told apart only by message prefix: a wrong password fails while loading,
		// and an unknown alias fails when its chain is looked up.
		Exception e = assertThrows(Exception.class, () -> new KeyStoreTestImpl(bytes("keystore.jks"), "wrong", "server"));
		assertTrue(e.getMessage().startsWith("Unable to load keyStore"), e.getMessage());
		e = assertThrows(Exception.class, () -> new KeyStoreTestImpl(bytes("keystore.jks"), PWD, "missing"));
		assertTrue(e.getMessage().startsWith("NO certificate chain found"), e.getMessage());
	}

	@Test
	void trustStoreTrustsOnlyChainsOfItsCertificates() throws Exception {
		TrustStoreTestImpl ts = new TrustStoreTestImpl(bytes("truststore.jks"), PWD, null);
		List<X509Certificate> trusted = ts.trustedCertificates();
		assertEquals(1, trusted.size());
		assertEquals("CN=ConfigInterfaces Test CA", trusted.get(0).getSubjectX500Principal().getName());

		X509TrustManager tm = (X509TrustManager) ts.createTrustManagers("PKIX")[0];
		X509Certificate[] chain = keyStore().keystoreAliasCertificateChain().toArray(new X509Certificate[0]);
		// Passes because the chain ends in the CA the trust store holds; checkServerTrusted
		// signals rejection by throwing.
		tm.checkServerTrusted(chain, "ECDHE_ECDSA");
		// A lone certificate not issued by the trusted CA must be rejected with
		// CertificateException.
		assertThrows(CertificateException.class,
				() -> tm.checkServerTrusted(new X509Certificate[] {certificate("untrusted.cer")}, "ECDHE_ECDSA"));
	}

	@Test
	void trustStoreRefusesWrongPassword() {
		Exception e = assertThrows(Exception.class, () -> new TrustStoreTestImpl(bytes("truststore.jks"), "wrong", null));
		assertTrue(e.getMessage().startsWith("Unable to load truststore"), e.getMessage());
	}

	@Test
	void crlTellsRevokedCertificates() throws Exception {
		CertificateRevocationListTestImpl crl = new CertificateRevocationListTestImpl(DIR + "ca.crl");
		assertTrue(crl.isRevoked(certificate("revoked.cer")));
		assertFalse(crl.isRevoked(keyStore().keyStoreAliasCertificate()));
		// A missing file must fail at construction, not later at the first check.
		assertThrows(Exception.class, () -> new CertificateRevocationListTestImpl(DIR + "missing.crl"));
	}

	@Test
	void sslConfigHandsBackItsStoresAndChecksItsCrls() throws Exception {
		KeyStoreTestImpl ks = keyStore();
		TrustStoreTestImpl ts = new TrustStoreTestImpl(bytes("truststore.jks"), PWD, null);
		CertificateRevocationListTestImpl crl = new CertificateRevocationListTestImpl(DIR + "ca.crl");
		SSLConfigTestImpl cfg = new SSLConfigTestImpl(ks, ts, crl, new String[] {"TLS_AES_128_GCM_SHA256"}, "TLSv1.3", "TLS");
		assertSame(ks, cfg.keyStore());
		assertSame(ts, cfg.trustStore());
		assertSame(crl, cfg.crl());
		assertTrue(cfg.isRevoked(certificate("revoked.cer")));
		assertFalse(cfg.isRevoked(ks.keyStoreAliasCertificate()));
		// Expects exactly Client and Server, in that order, so Token is absent.
		assertEquals(List.of(SSLConfigType.Client, SSLConfigType.Server), cfg.sslConfigTypes());
		assertTrue(cfg.hasSSLConfigType(SSLConfigType.Server));
		assertFalse(cfg.hasSSLConfigType(SSLConfigType.Token));

		// With every store null, the accessors return null and isRevoked answers false rather than
		// throwing.
		SSLConfigTestImpl none = new SSLConfigTestImpl(null, null, null, null, "TLSv1.3", "TLS");
		assertNull(none.keyStore());
		assertNull(none.trustStore());
		assertNull(none.crl());
		assertFalse(none.isRevoked(certificate("revoked.cer")));
	}
}
