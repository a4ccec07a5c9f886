/*
 * Holds channel, chain-code and wait-time settings plus the user and node configurations of a
 * blockchain client.
 */
package com.lanbelor.config.interfaces.blockchain;

public interface HLClientCfg {
	String getChannelName();
	String getChainCodeName();
	String getChainCodeVersion();
	String getChainCodePath();
	int getTransactionWaitTime();
	HLUserCfg getUser();
	HLNodeCfg getOrderer();
	HLNodeCfg getPeer();
	HLNodeCfg getEventHub();
}
