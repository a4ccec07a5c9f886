/*
 * Looks up domains by name or DomainType and adds new ones; singleDomain takes flags for whether a
 * match must exist and whether only one may exist.
 */
package com.lanbelor.config.interfaces.domain;

import com.google.gwt.core.shared.GwtIncompatible;

import java.util.HashMap;
import java.util.List;

public interface Domains {
	Domain domain(final String domain) throws Exception;
	boolean domainExists(final String domain) throws Exception;
	List<Domain> list() throws Exception;
	List<Domain> list(final Domain.DomainType type) throws Exception;
	Domain singleDomain(final Domain.DomainType type, boolean mustBeFound, boolean onlyOne) throws Exception;
	@GwtIncompatible("Implementing class 'DomainsImpl' contains GWT-Incompatible code")
	void addAndPersistDomain(Domain domain, HashMap<String, String> attributes) throws Exception;
	void addDomain(Domain domain) throws Exception;
}
