/*
 * Key that pairs an activity coding with a service-variant text. It treats a null variant and an
 * empty one as the same in equals, hashCode and getKey. The constructor that takes a granted
 * procedure request reads the first coding of its code and the text of its service variant.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import com.google.common.base.Strings;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Objects;

public class ActivityAndVariant {
    /**
     * Activity code; value holds the display text so that users can read it in text files.
     */
    public CodingKey activityCode;
    public String variant;

    public ActivityAndVariant() {
    }

    public ActivityAndVariant(CuraGrantedProcedureRequest reference) {
        activityCode = new CodingKey(new Coding<>(reference.getCode().getCodingFirstRep()));
        variant = reference.getServiceVariant().getText();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityAndVariant that = (ActivityAndVariant) o;
        // Example: variants null and "" compare equal because both normalise to "".
        return Objects.equals(activityCode, that.activityCode)
            && Objects.equals(Strings.nullToEmpty(variant), Strings.nullToEmpty(that.variant));
    }

    @Override
    public int hashCode() {
        return Objects.hash(activityCode, Strings.nullToEmpty(variant));
    }

    public String getKey() {
        // Leaves out the coding's display value, which equals does compare, so two unequal
        // instances can share a key. Example: system "S", code "A1", variant null gives "S A1 "
        // with a trailing space.
        return activityCode.getKey() + " " + Strings.nullToEmpty(variant);
    }
}
