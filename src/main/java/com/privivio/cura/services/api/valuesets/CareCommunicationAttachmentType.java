/*
 * Distinguishes the two kinds of care-communication attachment, a file or a link, as a value set
 * with lowercase codes and a common code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareCommunicationAttachmentType implements CuraInlineValueSet {
    FILE("file"),
    LINK("link");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/care-communication-attachment-type";
    public static final String ID = "care-communication-attachment-type";
    public static final String URL = "http://curafhir.dk/vs/care-communication-attachment-type";
    public static final IValueSetEnumBinder<CareCommunicationAttachmentType> VALUESET_BINDER = new CuraEnumBinder<>(CareCommunicationAttachmentType.class);

    /**
     * Assigned only in the constructor, so each constant's code stays as declared; for example,
     * LINK always reports link.
     */
    private String code;

    CareCommunicationAttachmentType(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
