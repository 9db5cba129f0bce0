/*
 * Holds four URL strings, for creating and editing documents and for turning exchange metadata
 * into PDF or DOCX, plus an authorization header value. Every value is set once by the annotated
 * constructor and read through plain getters; nothing is checked, so any argument may be null.
 */
package com.privivio.cura.services.api.configuration.letter;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Unlike the sibling configuration classes it does not implement Serializable, so Java object
 * serialization of an object graph that contains it throws NotSerializableException.
 */
public class OmnidocsConfiguration {
    private final String omnidocsCreateUrl;
    private final String omnidocsEditUrl;
    private final String exchangeMetadataToPdfUrl;
    private final String exchangeMetadataToDocxUrl;
    private final String authorizationHeader;

    @JsonCreator
    public OmnidocsConfiguration(String omnidocsCreateUrl,
                                 String omnidocsEditUrl,
                                 String exchangeMetadataToPdfUrl,
                                 String exchangeMetadataToDocxUrl,
                                 String authorizationHeader) {
        this.omnidocsCreateUrl = omnidocsCreateUrl;
        this.omnidocsEditUrl = omnidocsEditUrl;

        this.exchangeMetadataToPdfUrl = exchangeMetadataToPdfUrl;
        this.exchangeMetadataToDocxUrl = exchangeMetadataToDocxUrl;

        this.authorizationHeader = authorizationHeader;
    }

    public String getOmnidocsCreateUrl() {
        return omnidocsCreateUrl;
    }

    public String getOmnidocsEditUrl() {
        return omnidocsEditUrl;
    }

    public String getExchangeMetadataToPdfUrl() {
        return exchangeMetadataToPdfUrl;
    }

    public String getExchangeMetadataToDocxUrl() {
        return exchangeMetadataToDocxUrl;
    }

    /**
     * Returns the header value exactly as supplied to the constructor, without any prefix or
     * encoding added here.
     */
    public String getAuthorizationHeader() {
        return authorizationHeader;
    }
}
