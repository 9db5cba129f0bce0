package com.privivio.cura.services.api.realvaluesets;

import java.io.Serializable;

/**
 * Names one value set kept on the server by its id; its URL is the id under the prefix that all
 * these value sets share.
 */
public abstract class ValueSetDeclaration implements Serializable {

    protected static final String URL_PREFIX = "http://curafhir.dk/vs/";

    private final String id;

    protected ValueSetDeclaration(String id) {
        this.id = id;
    }

    /**
     * Plain concatenation adds no separator, so the prefix must keep its trailing slash.
     */
    public String getURL() {
        return URL_PREFIX + id;
    }
}
