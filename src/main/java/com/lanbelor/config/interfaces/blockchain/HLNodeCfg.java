/*
 * Names one network node with its endpoint and PEM file path.
 */
package com.lanbelor.config.interfaces.blockchain;

public interface HLNodeCfg {
	String getName();
	String getEndpoint();
	String getPemFilePath();
}
