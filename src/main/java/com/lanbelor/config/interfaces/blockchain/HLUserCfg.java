/*
 * Client user identity: name, organization, MSP ID, and key and certificate file paths.
 */
package com.lanbelor.config.interfaces.blockchain;

public interface HLUserCfg {
	String getName();
	String getOrganization();
	String getMspId();
	String getPrivateKeyFilePath();
	String getCertificateFilePath();
}
