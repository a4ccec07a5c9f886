package com.lanbelor.config.interfaces.security;

import java.io.Serializable;

/**
 * This interface extends Serializable, so implementations must keep their fields serializable.
 */
public interface AssertionDelegation extends Serializable {
	/**
	 *  Type of the assertion to be delegated
	 * @return String
	 */
	String assertionType();
	/**
	 * Mandatory flag
	 * @return boolean
	 */
	boolean mandatory();
	/**
	 * Do we need to validate this assertion
	 * @return boolean
	 */
	boolean requireValidation();
	/**
	 * Do we need to get this assertion from an STS
	 * @return boolean
	 */
	boolean requireReceivedFromSTS();
}
