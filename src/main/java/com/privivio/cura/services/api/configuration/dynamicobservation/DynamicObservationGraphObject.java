/*
 * Pairs a profile with an element name, which together name one field a graph series fetches.
 * Jackson builds it through the two-argument constructor, and the getters return the two values as
 * typeProfile and elementName. When the series' addGraphObject creates it, the element name is
 * already in lower case.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class DynamicObservationGraphObject implements Serializable {
    private final String profile;
    private final String element;

    @JsonCreator
    public DynamicObservationGraphObject(final String profile,
                                         final String element) {
        this.profile = profile;
        this.element = element;
    }

    public String getTypeProfile() {
        return profile;
    }

    public String getElementName() {
        return element;
    }

    @Override
    public String toString() {
        return "DynamicObservationGraphObject{" +
                "profile='" + profile + '\'' +
                ", element='" + element + '\'' +
                '}';
    }
}
