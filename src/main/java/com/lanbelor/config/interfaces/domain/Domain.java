/*
 * Describes one identifier domain with its namespace and patient-ID settings, tagged with
 * DomainType values that hasType checks by enum or by string.
 */
package com.lanbelor.config.interfaces.domain;

import java.util.List;

public interface Domain {
	enum DomainType {
		PI, XDS, LG_ID, HC_ID, LM_PID, GM_PID, NON_INDEX
	}
	String domain();
	String display();
	String nameSpace();
	String domainType();
	String patientIDType();
	String patientIDPrefix();
	List<DomainType> types();
	boolean hasType(final DomainType type);
	boolean hasType(final String type);
	Domain reCreate();
	String getAttrVal(String name);
}
