/*
 * The two commands a PrescriptionOperation can carry: cancel or renew-reorder.
 */
package com.privivio.cura.services.api.integration.prescriptions;

public enum PrescriptionCommandEnum {
	CANCEL, RENEW_REORDER;
}
