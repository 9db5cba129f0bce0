/*
 * Immutable value object that pairs a coding with an integer percentage. Equality and hashing look
 * only at the coding's system and code, so the percentage and display text play no part when
 * instances are compared or used as map keys or set members.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Objects;

public class ActivityPackageValue implements Serializable {

    private final Coding coding;
    private final int percentage;

    public ActivityPackageValue(Coding coding, int percentage) {
        this.coding = Objects.requireNonNull(coding, "coding must not be null");
        this.percentage = Objects.requireNonNull(percentage, "percentage must not be null");
    }

    public Coding getCoding() {
        return coding;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getDisplayText() {
        return coding.getDisplay();
    }

    // Work as value
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityPackageValue activityValue = (ActivityPackageValue) o;
        // Only system and code are compared. Values with system S and code C but percentages 30
        // and 70 are equal, and hashCode below hashes the same two fields, so the two values also
        // share a hash.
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
