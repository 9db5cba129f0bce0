/*
 * Carries the data a caller hands to a medication administration screen: the order being shown,
 * plus, when creating an administration, the medication, planned time and dosage, effectuation
 * reference and pack flag. Each of the two nested subclasses fills only the fields its own case
 * needs, and the remaining fields keep Java defaults.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Objects;

public abstract class MedicationAdministrationNavigationParameter
                extends AbstractNavigationParameter {

    protected IdDt orderId;
    protected Date plannedDate;
    protected Double plannedDosage;
    protected boolean isPackAction;
    protected CuraMedication effectuationMedicationModelToAdminister;
    protected Reference<CuraMedicationEffectuation> effectuationReference;

    public IdDt getOrderId() {
        return orderId;
    }

    public CuraMedication getEffectuationMedicationModelToAdminister() {
        return effectuationMedicationModelToAdminister;
    }

    public Date getPlannedDate() {
        return plannedDate;
    }

    public Reference<CuraMedicationEffectuation> getEffectuationReference() {
        return effectuationReference;
    }

    public boolean isPackAction() {
        return isPackAction;
    }

    /**
     * Only the order id is set, so plannedDate, plannedDosage and effectuationReference stay null,
     * and isPackAction stays false for anyone reading this parameter.
     */
    public static class ShowAdministrationHistoryNavigationParameter
                    extends MedicationAdministrationNavigationParameter {

        public ShowAdministrationHistoryNavigationParameter(IdDt orderId) {
            this.orderId = orderId;
            this.effectuationMedicationModelToAdminister = null;
        }
    }

    public static class CreateAdministrationNavigationParameter
                    extends MedicationAdministrationNavigationParameter {

        public CreateAdministrationNavigationParameter(IdDt orderId,
                        MedicationModel effectuationMedicationModelToAdminister,
                        Date plannedDate, Double plannedDosage,
                        Reference<CuraMedicationEffectuation> effectuationReference,
                        boolean isPackAction) {

            // A null medication model fails right away with NullPointerException, before any field
            // is assigned; every other argument may be null.
            Objects.requireNonNull(effectuationMedicationModelToAdminister);

            this.orderId = orderId;
            // The getResource() result, a CuraMedication, is what gets stored, not the
            // MedicationModel wrapper, which is why the getter returns CuraMedication.
            this.effectuationMedicationModelToAdminister =
                            effectuationMedicationModelToAdminister.getResource();
            this.plannedDate = plannedDate;
            this.plannedDosage = plannedDosage;
            this.effectuationReference = effectuationReference;
            this.isPackAction = isPackAction;
        }
    }

}
