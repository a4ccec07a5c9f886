/*
 * Loads a key store and a trust store from files and a revocation list from a path, wraps them in
 * one SSL configuration, and builds an SSLContext from it. The context is initialised from the
 * configuration's key managers and trust managers, then the alias certificate's subject and its
 * revocation status are printed. The fifth argument is used only by the key store.
 */
import com.lanbelor.config.interfaces.security.SSLConfig;
import com.lanbelor.config.interfaces.security.impl.CertificateRevocationListTestImpl;
import com.lanbelor.config.interfaces.security.impl.KeyStoreTestImpl;
import com.lanbelor.config.interfaces.security.impl.SSLConfigTestImpl;
import com.lanbelor.config.interfaces.security.impl.TrustStoreTestImpl;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;

/**
 * Builds an SSL configuration from a key store, trust store and CRL, and an SSLContext from it.
 * Usage: SSLConfigExample keystore.jks truststore.jks file.crl password alias
 */
public class SSLConfigExample {
	public static void main(String[] args) throws Exception {
		// The fourth argument is the password for both stores; the trust store gets a null third
		// argument, and the cipher list is null.
		SSLConfig cfg = new SSLConfigTestImpl(
				new KeyStoreTestImpl(Files.readAllBytes(Paths.get(args[0])), args[3], args[4]),
				new TrustStoreTestImpl(Files.readAllBytes(Paths.get(args[1])), args[3], null),
				new CertificateRevocationListTestImpl(args[2]), null, "TLSv1.3", "TLS");
		SSLContext context = SSLContext.getInstance(cfg.algorithm());
		// A null SecureRandom makes SSLContext use its default source of randomness.
		context.init(cfg.keyStore().createKeyManagers("SunX509"), cfg.trustStore().createTrustManagers("PKIX"), null);
		X509Certificate cert = cfg.keyStore().keyStoreAliasCertificate();
		System.out.println("SSLContext: " + context.getProtocol());
		System.out.println("Subject: " + cert.getSubjectX500Principal().getName());
		System.out.println("Revoked: " + cfg.isRevoked(cert));
	}
}
