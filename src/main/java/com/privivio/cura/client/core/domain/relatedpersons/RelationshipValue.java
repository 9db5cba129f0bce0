/*
 * Immutable wrapper around a non-null Coding for a related person's relationship. Two values are
 * equal when their system and code match, and display text is ignored. hashCode uses the same two
 * fields, so equal values also hash alike in sets and maps. valueOf is the null-tolerant entry
 * point, while the constructor rejects null.
 */
package com.privivio.cura.client.core.domain.relatedpersons;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Objects;

public class RelationshipValue implements Serializable {

    private final Coding coding;

    public RelationshipValue(Coding coding) {
        Objects.requireNonNull(coding, "coding must not be null");
        this.coding = coding;
    }

    public static RelationshipValue valueOf(Coding coding) {
        if (coding == null ) {
            return null;
        }
        return new RelationshipValue(coding);
    }

    public Coding getCoding() {
        return coding;
    }

    public String getDisplayText() {
        return coding.getDisplay();
    }

    /**
     * Builds a new CodeableConceptDt holding just this coding on each call.
     */
    public CodeableConceptDt getCodeableConceptDt() {
        return new CodeableConceptDt().addCoding(coding.codingDt);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RelationshipValue that = (RelationshipValue) o;
        return Objects.equals(coding.getSystem(), that.coding.getSystem()) &&
                Objects.equals(coding.getCode(), that.coding.getCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(coding.getSystem(), coding.getCode());
    }

    @Override
    public String toString() {
        // A coding with display X, system S and code C prints as X (S:C).
        return coding.getDisplay() + " (" + coding.getSystem() + ":" + coding.getCode() + ")";
    }

}
