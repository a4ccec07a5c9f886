package com.lanbelor.config.interfaces;

import com.google.gwt.core.shared.GwtIncompatible;
import com.lanbelor.config.interfaces.security.SSLConfig;
import com.lanbelor.config.interfaces.security.SSLConfigType;

/**
 * Settings shared by TCPE, UDPE and WSE endpoints. Members annotated GwtIncompatible are dropped
 * from the GWT client build, so client code sees only cfgKey, type, the two timeouts and isSecure.
 */
public interface EndpointCfg {
	/**
	 * Unique key for this endpoint (not typed)
	 * @return String
	 */
	String cfgKey();
	/**
	 * Type endpoint, e.g. "SOAP3MSG" for V3 messages etc.
	 * @return String 
	 */
	String type();
	/**
	 * Returns the SSL configuration with specified type for  configuration.
	 * @param type SSLConfigType
	 * @return SSLConfig
	 * @throws Exception
	 */
	@GwtIncompatible("Class 'SSLConfig' contains GWT-Incompatible code")
	SSLConfig sslConfig(final SSLConfigType type) throws Exception;
	/**
	 * Returns the SSL configuration with a specified name
	 */
	@GwtIncompatible("Class 'SSLConfig' contains GWT-Incompatible code")
	SSLConfig sslConfig(String name) throws Exception;
	/**
	 * If 'EndPoint' is NULL this timeout is applied
	 * @return int
	 */
	int connecTimeout();
	/**
	 * If 'EndPoint' is NULL this timeout is applied
	 * @return int
	 */
	int readTimeout();
	/**
	 * True if SSL is used otherwise false
	 * @return boolean
	 */
	boolean isSecure();
	/**
	 * Logical destination end point
	 * @return String
	 */
	@GwtIncompatible("Implementing class 'WSEImpl' contains GWT-Incompatible code")
	String host();
}
