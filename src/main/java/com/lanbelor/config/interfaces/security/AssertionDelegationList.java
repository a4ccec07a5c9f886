package com.lanbelor.config.interfaces.security;

import java.io.Serializable;
import java.util.List;

/**
 * Extends Serializable, so the list and every AssertionDelegation it holds must stay serializable.
 */
public interface AssertionDelegationList extends Serializable {
	/**
	 * List ot assertions to delegate
	 * @return  List<AssertionDelegation>
	 */
	List<AssertionDelegation> assertionsToDelegate();
	/**
	 * Check before sending that a min of this count is delegated
	 * @return int
	 */
	int minAssertionsToDelegate();
	/**
	 *  Max count of assertions to delegate
	 * @return int
	 */
	int maxAssertionsToDelegate();
}
