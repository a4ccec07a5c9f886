/*
 * Extends the generic endpoint settings with a web-service URL, a probe string,
 * assertion-delegation rules, connection-pool properties and proxy host and port.
 */
package com.lanbelor.config.interfaces;

import com.google.gwt.core.shared.GwtIncompatible;
import com.lanbelor.config.interfaces.security.AssertionDelegationList;

import java.net.MalformedURLException;
import java.net.URL;

public interface WSE extends EndpointCfg {
	String url();
	String probe();
	@GwtIncompatible("Class 'URL' cannot be emulated by GWT")
	URL URL() throws MalformedURLException;
	AssertionDelegationList assertionsDelegationList();
	/**
	 * Get config settings for JAX/WS connection pool (property maps).
	 */
	@GwtIncompatible("Class 'WSEConnectPropertyList' contains 'WSEConnectProperty', which has GWT-Incompatible code")
	WSEConnectPropertyList connectionProperties();
	String proxyHost();
	int proxyPort();
}
