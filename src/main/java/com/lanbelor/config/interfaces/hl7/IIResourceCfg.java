package com.lanbelor.config.interfaces.hl7;

/**
 * getDisplayable returns a boxed Boolean, so it can be null and must not be unboxed without a
 * check.
 */
public interface IIResourceCfg {
	/**
	 * Resource (-meta data) type
	 * @return String
	 */
	public abstract String getRoot();
	
	/**
	 * Resource (-meta data) unique ID 
	 * @return String
	 */
	public abstract String getExtension();
	
	/**
	 * Resource (-meta data) assigning authority unique ID 
	 * @return String
	 */
	public abstract String getAssigningAuthorityName();
	
	/**
	 * Resource (-meta data) optional
	 * @return Boolean
	 */
	public abstract Boolean getDisplayable();
}
