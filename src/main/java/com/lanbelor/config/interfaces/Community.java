/*
 * Describes one community: its XDS repositories and sources, patient domains, the WSE endpoints it
 * offers, locale, and a free-form property map read raw or as a string value.
 */
package com.lanbelor.config.interfaces;

import com.lanbelor.config.interfaces.domain.Domains;
import com.lanbelor.config.interfaces.xds.XdsISourceResource;
import com.lanbelor.config.interfaces.xds.XdsRepositoryResource;

import java.util.List;
import java.util.Map;

public interface Community {
	List<XdsRepositoryResource> repositories();
	List<XdsISourceResource> xdsisources();
	XdsRepositoryResource repository(final String repositoryUniqueID);
	XdsISourceResource xdsisource(final String repositoryUniqueID);
	String communityID();
	String display();
	Domains domains();
	WSE xcaRspQueryWSE();
	WSE xcaRspRetrieveWSE();
	/**
	 * Overload keyed by repository unique ID, alongside the parameterless xcaRspWSE().
	 */
	WSE xcaRspWSE(final String repositoryUniqueID);
	WSE xcaRspWSE();
	WSE xcaIRspWSE();
	WSE xcaRspBridgeWSE();
	WSE xdsRegistryWSE();
	WSE pixManagerWSE();
	WSE pdqSupplierWSE();
	WSE xcpdRspWSE();
	WSE xcdrRspWSE();
	@Override
	String toString();
	boolean localCommunity();
	Map<String, Object> properties();
	Object property(String key);
	String country();
	String language();
	String propertyValue(String key);
	boolean hasApplication(String app) throws Exception;
}
