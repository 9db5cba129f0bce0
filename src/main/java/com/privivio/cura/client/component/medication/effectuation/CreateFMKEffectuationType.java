/*
 * Lists the effectuation kinds with two flags each. HANDOUT has the same flags as PARTIAL_HANDOUT,
 * and ADMINISTRATED the same as PARTIAL_ADMINISTRATED, so code that must tell them apart has to
 * compare the constants.
 */
package com.privivio.cura.client.component.medication.effectuation;

public enum CreateFMKEffectuationType {

    PARTIAL_ADMINISTRATED(true, true),
    PARTIAL_HANDOUT(false, true),
    WHOLE_PACKAGE_ADMINISTRATED(true, false),
    WHOLE_PACKAGE_HANDOUT(false, false),
    HANDOUT(false, true),
    ADMINISTRATED(true, true);

    private boolean isAdministration;
    private boolean isPartial;

    CreateFMKEffectuationType(boolean isAdministration, boolean isPartial) {
        this.isAdministration = isAdministration;
        this.isPartial = isPartial;
    }

    public boolean isAdministration() {
        return isAdministration;
    }

    public boolean isPartial() {
        return isPartial;
    }

}
