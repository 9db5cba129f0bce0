package com.privivio.cura.client.component.activities;

/**
 * Mode determining if the distribution supplier fields are editable.
 */
public enum DistributionSupplierFieldsMode {

    /**
     * All fields should be editable.
     *
     * This is used when draft aids are edited.
     */
    ALL_FIELDS_EDITABLE_DRAFT( true ),

    /**
     * All fields should be editable.
     *
     * This is used when new aids are created
     */
    ALL_FIELDS_EDITABLE_CREATED_NEW( true ),

    /**
     * Only the amount field should be editable
     */
    AMOUNT_ONLY_EDITABLE,

    /**
     * No distribution supplier fields should be editable
     */
    NONE;

    /**
     * Only the two ALL_FIELDS_EDITABLE constants set this to true; AMOUNT_ONLY_EDITABLE and NONE
     * take the no-argument constructor and get false.
     */
    private final boolean allFieldsEditable;

    DistributionSupplierFieldsMode() {
        this.allFieldsEditable = false;
    }

    DistributionSupplierFieldsMode( final boolean allFieldsEditable ) {
        this.allFieldsEditable = allFieldsEditable;
    }

    /**
     * For AMOUNT_ONLY_EDITABLE this returns false even though the amount field can still be
     * edited.
     */
    public boolean areAllFieldsEditable() {
        return allFieldsEditable;
    }
}
