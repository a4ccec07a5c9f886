package com.lanbelor.config.interfaces;

import java.util.Map;

/**
 * propActive returns false both for unknown keys and for inactive entries.
 */
public interface WSEConnectPropertyList {
	/**
	 * Get settings for JAX/WS connection pool (property maps).
	 */
	Map<String,WSEConnectProperty> connectProperties();
	
	/**
	 * Check if connect property by key is active - false if not found or inactive
	 * @return TRUE if active otherwise FALSE
	 */
	boolean propActive(String key);
}
