/*
 * Holds shared use-of-force string constants: a slash-terminated prefix, a hyphenated suffix and a
 * field key.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

public interface UseofForceConstants {

    public static final String USE_OF_FORCE = "useofforce/";

    public static final String PARAGRAPH_SUFFIX = "-typeOfIntervention";
    public static final String MUNICIPALITY = "section1-field1-municipality";

}
