/*
 * Describes one response address, a code and a value, together with the response subjects offered
 * for it. All three are final and set only by the annotated constructor.
 */
package com.privivio.cura.services.api.configuration.letter;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ResponseAddressConfiguration implements Serializable {

    private final String code;
    private final String value;
    private final List<ResponseSubjectConfiguration> responseSubjects;

    @JsonCreator
    public ResponseAddressConfiguration(String code, String value, List<ResponseSubjectConfiguration> responseSubjects) {
        this.code = code;
        this.value = value;
        this.responseSubjects = responseSubjects;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the list passed to the constructor, which may be null; no empty default is
     * substituted here.
     */
    public List<ResponseSubjectConfiguration> getResponseSubjects() {
        return responseSubjects;
    }

}
