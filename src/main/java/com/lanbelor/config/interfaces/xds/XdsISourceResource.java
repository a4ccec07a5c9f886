/*
 * Describes a source resource by unique ID, AET string and WSE endpoint.
 */
package com.lanbelor.config.interfaces.xds;

import com.lanbelor.config.interfaces.WSE;

public interface XdsISourceResource {
    public String uniqueID();
    public String aet();
    public WSE wse();
}
