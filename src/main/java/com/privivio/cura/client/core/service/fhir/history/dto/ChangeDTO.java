/*
 * Holds one recorded change within a history entry: the kind of field that changed, its old and
 * new values as strings, and an optional header.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import com.fasterxml.jackson.annotation.JsonCreator;

public class ChangeDTO {


    public enum ChangeType {
        ORGANIZATION,
        PRACTITIONER,
        ROLE,
        STATUS,
        TYPE,
        CONTENT,
        CITIZEN,
        OBJECT_CREATION,
        PRIORITY,
        DEADLINE,
        WARNING_OFFSET,
        DESCRIPTION
    }

    public ChangeType type;
    public String newValue;
    public String oldValue;
    public String header;

    /**
     * Leaves header null, so this form suits changes that need no header.
     */
    public ChangeDTO(ChangeType type, String newValue, String oldValue) {
        this.type = type;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    /**
     * Jackson builds instances through this four-argument constructor, which is the only path that
     * sets the header.
     */
    @JsonCreator
    public ChangeDTO(ChangeType type, String header, String newValue, String oldValue) {
        this.type = type;
        this.header = header;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }
}
