/*
 * Three string keys for FMK identifiers, each equal to its own constant name. As compile-time
 * constants, they are inlined into the code that uses them.
 */
package com.privivio.cura.services.api.integration.prescriptions;

public class PrescriptionConstants {
	public static final String FMK_ORDERED_EFFECTUATION_IDENTIFIER = "FMK_ORDERED_EFFECTUATION_IDENTIFIER";
	public static final String FMK_ORDERED_PRESCRIPTION_IDENTIFIER = "FMK_ORDERED_PRESCRIPTION_IDENTIFIER";
	public static final String FMK_PRESCRIPTION_IDENTIFIER = "FMK_PRESCRIPTION_IDENTIFIER";
}
