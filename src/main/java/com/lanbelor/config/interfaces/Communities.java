/*
 * Declares lookup of configured communities: all of them, one by community ID, or the local one.
 * The variants declaring Exception are kept out of GWT builds, so browser code only sees the
 * non-throwing lookups.
 */
package com.lanbelor.config.interfaces;

import com.google.gwt.core.shared.GwtIncompatible;

import java.util.List;

public interface Communities {
	List<Community> list();
	Community community(String communityID);
	@GwtIncompatible("Implementing class 'CommunitiesCfgImpl' contains class 'SException', of which the GWT-Compiler has no source access")
	Community communityNN(String communityID) throws Exception;
	Community localCommunity();
	@GwtIncompatible("Implementing class 'CommunitiesCfgImpl' contains class 'SException', of which the GWT-Compiler has no source access")
	Community localCommunityNN() throws Exception;
}
