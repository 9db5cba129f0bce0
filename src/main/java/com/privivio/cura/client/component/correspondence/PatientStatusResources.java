/*
 * Builds a localized, readable patient status by combining an encounter's admission status with
 * its optional status modifier, both looked up as resource strings.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

public class PatientStatusResources {
    /**
     * The result is the status text, then a space and the modifier text unless the modifier is
     * NO_MODIFIER. For example, a DISCHARGED record marked DEAD gives the admission_inactive
     * resource, a space, then the patient_dead resource. Any status or modifier constant not
     * listed throws IllegalArgumentException, and a null status or modifier makes the switch throw
     * NullPointerException.
     */
    public static String getPatientStatusString(HospitalEncounterModel record, ResourceManager resourceManager) {
        StringBuilder sb = new StringBuilder();

        switch(record.getStatus()) {
            case ACTIVE:
                sb.append(resourceManager.getResource("admission_active"));
                break;
            case DISCHARGED:
                sb.append(resourceManager.getResource("admission_inactive"));
                break;
            case CANCELLED:
                sb.append(resourceManager.getResource("admission_cancelled"));
                break;
            default:
                throw new IllegalArgumentException("Unexpected status: "+record.getStatus());
        }

        // The space is appended inside each case, so NO_MODIFIER leaves no trailing space.
        switch(record.getPatientStatusModifier()) {
            case TRANSFERRED:
                sb.append(" ").append(resourceManager.getResource("patient_transferred"));
                break;
            case NO_MODIFIER:
                break;
            case DEAD:
                sb.append(" ").append(resourceManager.getResource("patient_dead"));
                break;
            case ACUTE_OUTPATIENT:
                sb.append(" ").append(resourceManager.getResource("patient_acute_outpatient"));
                break;
            case ON_LEAVE:
                sb.append(" ").append(resourceManager.getResource("patient_on_leave"));
                break;
            default:
                throw new IllegalArgumentException("Unexpected status modifier: "+record.getPatientStatusModifier());
        }

        return sb.toString();
    }
}
