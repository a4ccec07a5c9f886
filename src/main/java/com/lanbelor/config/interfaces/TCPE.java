package com.lanbelor.config.interfaces;

public interface TCPE extends EndpointCfg {
	/**
	 * Redeclared without GwtIncompatible, so host() stays available here in GWT client code.
	 */
	@Override
	String host();
	/**
	 * Logical destination port
	 * @return int
	 */
	int port();
}
