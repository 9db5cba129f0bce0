/*
 * Gives a read-only view of one medication effectuation record, delegating each getter to the
 * wrapped effectuation. For the medication fields, it turns the coded values into display text
 * through FHIRResourceHelper. The medication getters first check isMedicationNull and fall back to
 * an empty string or null. Package size and dose return null when the underlying quantity is
 * empty. Callers therefore have to handle both empty text and null objects.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCodeSystems;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.DoseQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.PackageSizeQuantity;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FMKEffectuationMethodValueSet;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ExternalEffectuation implements Serializable {

    /**
     * The only state of the class; every getter reads from it, and
     * getCuraIntMedicationEffectutation hands out this same instance as is.
     */
    private final CuraIntMedicationEffectuation cimef;

    public ExternalEffectuation(CuraIntMedicationEffectuation cimef) {
        this.cimef = cimef;
    }

    public Reference<CuraIntMedicationOrder> getMedicationOrder() {
        return cimef.getAuthorizingPrescription();
    }

    public String getMedicationOrderPrescription() {
        return cimef.getAuthorizingInlinePrescription();
    }

    public String getFMKIdentifier() {
        return cimef.getIdentifier().getValue();
    }

    public Date getWhenHandedOver() {
        return cimef.getWhenHandedOver();
    }

    public FMKEffectuationMethodValueSet getMethod() {
        return cimef.getType();
    }

    /**
     * Selects the coding of the ATC drug code system from the medication's code and returns its
     * display value; an absent medication gives an empty string rather than null.
     */
    public String getIngredient() {
        if (isMedicationNull()) {
            return "";
        }

        return FHIRResourceHelper.getDisplayValueForCode(
                FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_ATC, cimef.getMedication().getCode()));
    }

    public String getForm() {
        if (isMedicationNull()) {
            return "";
        }
        return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_FORM,
                cimef.getMedication().getProduct().getForm()));
    }

    /**
     * Performs the same lookup on the same medication code as getIngredient, but selects the
     * drug-name code system, so the two differ only in which coding is picked.
     */
    public String getDrug() {
        if (isMedicationNull()) {
            return "";
        }
        return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(
                FMKMedicationCodeSystems.FMK_DRUG_NAME, cimef.getMedication().getCode()));
    }

    /**
     * Returns null when there is no medication, unlike the text getters, which return an empty
     * string in that case.
     */
    public ProductStrengthQuantity getStrengthQuantity() {
        if (isMedicationNull()) {
            return null;
        } else {
            return new ProductStrengthQuantity(cimef.getMedication().getProduct());
        }
    }

    public boolean isMedicationNull() {
        return cimef.getMedication() == null;
    }

    /**
     * An empty package size yields null, so callers can tell an absent size from a real one;
     * otherwise the underlying base datatype is wrapped.
     */
    public PackageSizeQuantity getPackageSize() {
        if (cimef.getPackageSize().isEmpty()) {
            return null;
        } else {
            return new PackageSizeQuantity(cimef.getPackageSize().getBaseDt());
        }
    }

    public Integer getNumberOfPackages() {
        return cimef.getPackageQuantity();
    }

    public DoseQuantity getDoseQuantity() {
        if (cimef.getQuantity().isEmpty()) {
            return null;
        }
        return new DoseQuantity(cimef.getQuantity());
    }

    public String getPackageSizeText() {
        // trimToNull turns blank text into null and trims the rest, e.g. two spaces become null
        // and " 10 stk " becomes "10 stk".
        return StringUtils.trimToNull(cimef.getPackageSizeText());
    }

    public Date getCreated() {
        return cimef.getCreated();
    }

    public boolean isDeletable() {
        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true makes the
        // effectuation deletable.
        return Boolean.TRUE.equals(cimef.getDeletable());
    }

    public CuraIntMedicationEffectuation getCuraIntMedicationEffectutation() {
        return cimef;
    }

}
