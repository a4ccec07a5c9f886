/*
 * Describes a repository by unique ID plus separate WSE endpoints for submitting, retrieving and
 * removing documents.
 */
package com.lanbelor.config.interfaces.xds;

import com.lanbelor.config.interfaces.WSE;

public interface XdsRepositoryResource {
    public String getUniqueID();
    public WSE getSubmitDocumentEndpoint();
    public WSE getRetrieveDocumentEndpoint();
    public WSE getRemoveDocumentEndpoint();
}
