/*
 * Immutable wrapper around the coding of a delay reason, with the same system-and-code equality as
 * the activity values and a factory that tolerates null.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Objects;

public class DelayedReasonValue implements Serializable {

    private final Coding coding;

    public DelayedReasonValue( Coding coding) {
        this.coding = Objects.requireNonNull(coding, "coding must not be null");
    }

    /**
     * Unlike the constructor, a null coding yields null rather than a NullPointerException, which
     * suits codings that may be absent.
     */
    public static DelayedReasonValue valueOf(Coding coding){
        if (coding==null){
            return null;
        }
        return new DelayedReasonValue(coding);
    }

    public Coding getCoding() {
        return coding;
    }

    public String getDisplayText() {
        return coding.getDisplay();
    }

    public CodeableConceptDt getCodeableConceptDt() {
        // New CodeableConceptDt on each call, holding this coding's codingDt.
        return new CodeableConceptDt().addCoding(coding.codingDt);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DelayedReasonValue activityValue = (DelayedReasonValue) o;
        // Display text is not compared: two reasons with the same system and code but different
        // display text are equal and share a hash.
        return Objects.equals(this.coding.getSystem(), activityValue.coding.getSystem()) &&
                Objects.equals(this.coding.getCode(), activityValue.coding.getCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(coding.getSystem(), coding.getCode());
    }

    @Override
    public String toString() {
        return getCoding().getDisplay() + " (" + getCoding().getSystem() + ":" + getCoding().getCode() + ")";
    }
}
