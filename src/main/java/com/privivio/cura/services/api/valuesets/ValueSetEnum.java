/*
 * Contract for coded constants; enums satisfy name() implicitly, and getDisplay defaults to null.
 */
package com.privivio.cura.services.api.valuesets;

public interface ValueSetEnum {

    String getCode();

    String getSystem();

    String name();

    default String getDisplay() {
        return null;
    }
}
