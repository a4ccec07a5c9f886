package com.lanbelor.config.interfaces;

/**
 * value() takes two property objects and may throw, so it is not a plain getter.
 */
public interface WSEConnectProperty {
	/**
	 * Config key, e.g. currently "javax.xml.ws.client.connectionTimeout" and "javax.xml.ws.client.receiveTimeout"
	 * @return String
	 */
	String key();
	/**
	 * Value as string, e.g. "5000"
	 * @return String
	 */
	String value(Object externalPropObject, Object internalPropObject) throws Exception;
	/**
	 * Config active true/false
	 */
	boolean active();
}
