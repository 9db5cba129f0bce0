/*
 * Holds identifier system URIs as string constants, each built by appending a fixed suffix to one
 * shared private base URI, so changing the base changes all five.
 */
package com.privivio.cura.services.shared.fmk;

public class FmkIdentifierSystems {
    private static final String BASE_FMK_SYSTEM = "https://fmk-online.dk/fmk/";
    public static final String MEDICATION_ORDER = BASE_FMK_SYSTEM + "medicationOrder";
    public static final String ORDERED_DRUG_MEDICATION = BASE_FMK_SYSTEM + "orderedDrugMedication";
    public static final String PRESCRIPTION = BASE_FMK_SYSTEM + "prescription";
    public static final String PRESCRIPTION_REQUEST = BASE_FMK_SYSTEM + "prescriptionRequest";
    public static final String REORDER = BASE_FMK_SYSTEM + "reorder";
}
