/*
 * Immutable wrapper around the coding of an activity, compared and hashed only by the coding's
 * system and code, with a helper that builds a HAPI CodeableConceptDt from it.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Objects;

public class ActivityValue implements Serializable {

    private final Coding coding;

    /**
     * Marked as the Jackson creator; a null coding throws NullPointerException here.
     */
    @JsonCreator
    public ActivityValue(Coding coding) {
        this.coding = Objects.requireNonNull(coding, "coding must not be null");
    }
    public Coding getCoding() {
        return coding;
    }

    public String getDisplayText() {
        return coding.getDisplay();
    }

    /**
     * Returns a new CodeableConceptDt on each call, each one holding this coding's codingDt
     * object.
     */
    public CodeableConceptDt getCodeableConceptDt() {
        return new CodeableConceptDt().addCoding(coding.codingDt);
    }

    // Work as value
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityValue activityValue = (ActivityValue) o;
        // Display text is ignored, so codings that differ only in display text give equal values.
        return Objects.equals(this.coding.getSystem(), activityValue.coding.getSystem()) &&
                Objects.equals(this.coding.getCode(), activityValue.coding.getCode());
    }

    // Work as value
    @Override
    public int hashCode() {
        return Objects.hash(coding.getSystem(), coding.getCode());
    }

    @Override
    public String toString() {
        return getCoding().getDisplay() + " (" + getCoding().getSystem() + ":" + getCoding().getCode() + ")";
    }
}
