/*
 * Holds a scheme of any type T together with its fetch status in final fields set once by the
 * constructor; neither is checked, so either may be null.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

public class SmdbFetchSchemeResult<T> {
    private final T scheme;
    private final SmdbFetchSchemeStatus status;

    public SmdbFetchSchemeResult(T scheme, SmdbFetchSchemeStatus status) {
        this.scheme = scheme;
        this.status = status;
    }

    public T getScheme() {
        return scheme;
    }

    public SmdbFetchSchemeStatus getStatus() {
        return status;
    }
}
