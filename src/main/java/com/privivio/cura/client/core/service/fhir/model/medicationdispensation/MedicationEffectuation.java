/*
 * Wraps a medication effectuation resource together with the medication order it fulfils, an
 * optional stock item and a medication model built once from the resource's medication. Callers
 * create instances through buildExisting, for a resource already loaded, or through buildNew,
 * which fills a fresh resource with the citizen, the authorizing order, two flags and an active
 * state. Most getters and setters read or write the wrapped resource directly, so the resource
 * holds the data. State and the manual conversion factor are translated between the resource's
 * types and local types on every call.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationStockItemDTO;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraManualConversionFactor;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class MedicationEffectuation implements Serializable {

    /**
     * Returned to callers by getResource; every setter on this class writes into this same object.
     */
    private final CuraMedicationEffectuation resource;
    private final MedicationOrder order;
    /**
     * Null when the instance is built through the two-argument buildExisting or through buildNew.
     */
    private final MedicationStockItemDTO medicationStockItemDTO;
    /**
     * Built once in the constructor, so replacing the resource's medication afterwards does not
     * replace this model.
     */
    private final MedicationModel medicationModel;

    protected MedicationEffectuation(CuraMedicationEffectuation effectuation, MedicationOrder order, MedicationStockItemDTO medicationStockItemDTO) {
        this.resource = effectuation;
        this.order = order;
        this.medicationStockItemDTO = medicationStockItemDTO;
        // The resource must already carry a medication at this point, which is why buildNew sets
        // an empty one before calling this constructor.
        this.medicationModel = new MedicationModel(effectuation.getMedication());
    }

    public static MedicationEffectuation buildExisting(CuraMedicationEffectuation curaMedicationDispense, MedicationOrder medicationOrder) {
        return new MedicationEffectuation(curaMedicationDispense, medicationOrder, null);
    }

    public static MedicationEffectuation buildExisting(CuraMedicationEffectuation curaMedicationDispense, MedicationOrder medicationOrder,
                                                       MedicationStockItemDTO stockItem) {
        return new MedicationEffectuation(curaMedicationDispense, medicationOrder, stockItem);
    }

    public static MedicationEffectuation buildNew(MedicationOrder medicationOrder, Reference<CuraCitizen> citizen, boolean external, boolean isDosageDispensed) {
        CuraMedicationEffectuation curaEffectuation = new CuraMedicationEffectuation();

        // Start with an empty medication
        curaEffectuation.setMedication(new CuraMedication());
        MedicationEffectuation effectuation = new MedicationEffectuation(curaEffectuation, medicationOrder, null);

        effectuation.resource.setCitizen(citizen);
        // A new effectuation lists exactly one authorizing prescription, the reference of the
        // given order.
        effectuation.resource.setAuthorizingPrescriptions(Collections.singletonList(medicationOrder.getReference()));
        effectuation.resource.setExternalEffectuationFlag(external);
        effectuation.resource.setDosageBagDispensed(isDosageDispensed);
        // Stored on the resource as IN_PROGRESS through mapState.
        effectuation.setState(MedicationEffectuationState.ACTIVE);

        return effectuation;
    }

    /**
     * Only IN_PROGRESS and COMPLETED are mapped; getState on a resource with any other status
     * throws IllegalArgumentException, and a null status makes the switch throw
     * NullPointerException.
     */
    protected static MedicationEffectuationState mapState(MedicationDispenseStatusEnum status) {
        switch (status) {
            case IN_PROGRESS:
                return MedicationEffectuationState.ACTIVE;
            case COMPLETED:
                return MedicationEffectuationState.EMPTY;
            default:
                throw new IllegalArgumentException("Unhandled enum: " + status);
        }
    }

    /**
     * Inverse of the mapping above: ACTIVE is stored as IN_PROGRESS and EMPTY as COMPLETED.
     */
    protected static MedicationDispenseStatusEnum mapState(MedicationEffectuationState status) {
        switch (status) {
            case ACTIVE:
                return MedicationDispenseStatusEnum.IN_PROGRESS;
            case EMPTY:
                return MedicationDispenseStatusEnum.COMPLETED;
            default:
                throw new IllegalArgumentException("Unhandled enum: " + status);
        }
    }

    /**
     * The conversion factor is rebuilt from the resource on each call. With a stored factor of 2.5
     * the check falls through to comparing the order strength against the strength of this
     * effectuation's medication model.
     */
    public boolean doesEffectuationMatchOrder(ProductStrengthQuantity orderStrength) {
        // A manual conversion factor of 1 always counts as a match
        if (this.getManualConversionFactor() != null && this.getManualConversionFactor().getFactor() == 1) {
            return true;
        } else {
            return orderStrength.isSameStrength(getMedicationModel().getStrengthQuantity());
        }
    }

    public MedicationOrder getOrder() {
        return order;
    }

    public Reference<CuraMedicationOrder> getMedicationOrderReference() {
        return order.getReference();
    }

    public MedicationEffectuationState getState() {
        return mapState(resource.getStatus());
    }

    public void setState(MedicationEffectuationState state) {
        resource.setStatus(mapState(state));
    }

    public CuraMedicationEffectuation getResource() {
        return resource;
    }

    public void setSubstutition(boolean substitution) {
        resource.setSubstitutionFlag(substitution);
    }

    public Date getWhenHandedOver() {
        return resource.getWhenHandedOver();
    }

    public void setWhenHandedOver(Date time) {
        resource.setWhenHandedOver(time);
    }

    public MedicationModel getMedicationModel() {
        return medicationModel;
    }

    public MedicationStockItemDTO getMedicationStockItemDTO() {
        return medicationStockItemDTO;
    }

    public boolean isExternal() {
        // A missing flag on the resource counts as not external.
        return Boolean.TRUE.equals(resource.getExternalEffectuationFlag());
    }

    public DoseQuantity getDoseQuantity() {
        // An empty quantity yields null rather than a wrapper, so callers must check for null.
        if (this.resource.getQuantity().isEmpty()) {
            return null;
        }

        return new DoseQuantity(this.resource.getQuantity());
    }

    public PackageSizeQuantity getPackageSize() {
        // Same rule as the dose quantity: no package size data gives null.
        if (resource.getPackageSize().isEmpty()) {
            return null;
        }
        return new PackageSizeQuantity(this.resource.getPackageSize());

    }

    public Integer getNumberOfPackages() {
        return resource.getPackageQuantity();
    }

    public String getPackageSizeText() {
        // Surrounding spaces are removed, and blank or whitespace-only text comes back as null.
        return StringUtils.trimToNull(resource.getPackageSizeText());
    }

    public void setPackageSizeText(String packageSizeText) {
        resource.setPackageSizeText(packageSizeText);
    }

    public EffectuationConversionFactor getManualConversionFactor() {
        CuraManualConversionFactor manualConversionFactor = resource.getManualConversionFactor();
        // Null when the resource's factor carries no data; otherwise the stored decimal is turned
        // into a double and paired with the stored from and to strengths.
        if (manualConversionFactor.isEmpty()) {
            return null;
        } else {
            return new EffectuationConversionFactor(manualConversionFactor.getFactor().getValue().doubleValue(),
                    manualConversionFactor.getFromStrength(), manualConversionFactor.getToStrength());
        }
    }

    public void setManualConversionFactor(EffectuationConversionFactor manualConversionFactor) {
        CuraMedicationEffectuation resource = this.resource;
        // Passing null clears the factor on the resource.
        if (manualConversionFactor == null) {
            resource.setManualConversionFactor(null);
        } else {
            // A non-null factor is copied field by field into the resource's existing factor
            // object rather than replacing it; the double becomes a decimal and both strengths are
            // stored in encoded form.
            CuraManualConversionFactor existingFactor = resource.getManualConversionFactor();
            existingFactor.setFactor(new DecimalDt(manualConversionFactor.getFactor()));
            existingFactor.setFromStrength(manualConversionFactor.getEncodedFromStrength());
            existingFactor.setToStrength(manualConversionFactor.getEncodedToStrength());
        }
    }
}
