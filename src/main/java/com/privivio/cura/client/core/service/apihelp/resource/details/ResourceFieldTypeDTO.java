/*
 * Immutable pair of a type code and a profile that describes one allowed type of a resource field.
 * Jackson builds it through the constructor, and callers read it through getters.
 */
package com.privivio.cura.client.core.service.apihelp.resource.details;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class ResourceFieldTypeDTO implements Serializable {

    private final String code;
    private final String profile;

    @JsonCreator
    public ResourceFieldTypeDTO(String code, String profile) {
        this.code = code;
        this.profile = profile;
    }

    public String getCode() {
        return code;
    }

    public String getProfile() {
        return profile;
    }
}
