package com.lanbelor.stl;

/**
 * Callback interface to log service requests/responses.
 */
public interface STLLogCallBack<A> {

    /**
     * Callback to log requests.
     *
     * @param request request to log.
     */
    void logRequest(A request);

    /**
     * Callback to log response data.
     *
     * @param response response to log.
     */
    void logResponse(A response);
}
