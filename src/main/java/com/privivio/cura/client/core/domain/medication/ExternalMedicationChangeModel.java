/*
 * Presents a citizen's single external medication change flag: which change types are active, how
 * urgently to highlight them, and their display texts. Change types count as active only while the
 * flag's status is ACTIVE. setLastApproved records who approved and when, then deactivates and
 * empties the flag, which drops the model to no highlight. getResource hands out that same flag
 * object so the change can be saved.
 */
package com.privivio.cura.client.core.domain.medication;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Holds information about external medication changes related to the citizen, backed by a single change flag.
 */
public class ExternalMedicationChangeModel implements Serializable {

    private final CuraExternalMedicationChangeFlag flag;

    /**
     * Requires exactly one flag; an empty list or several flags throw IllegalArgumentException
     * naming the list and the citizen id part.
     */
    public ExternalMedicationChangeModel(List<CuraExternalMedicationChangeFlag> flagList, IdDt citizenId) {
        if (flagList.size() != 1) {
            throw new IllegalArgumentException("Missing Singleton Flag CuraExternalMedicationChangeFlag, got : " + flagList + ", for citizen id : " + citizenId.getIdPart());
        }
        this.flag = flagList.get(0);
    }

    public ItemHighlightType getHighlightType() {
        // Checks run from most to least urgent. For example, EFFECTUATION_CREATED with
        // DOSE_DISPENSING_CARD_UPDATED gives INFORMATION, EFFECTUATION_CREATED alone gives OK, and
        // adding ADVIS_LOST gives IMPORTANT.
        Collection<ExternalMedicationFlagTypeValueSet> activeFlags = getActiveFlags();
        if (activeFlags.contains(ExternalMedicationFlagTypeValueSet.MEDICINE_CARD_INVALIDATED)
                || activeFlags.contains(ExternalMedicationFlagTypeValueSet.ADVIS_LOST)
                || activeFlags.contains(ExternalMedicationFlagTypeValueSet.MEDICATION_ORDER)
                || activeFlags.contains(ExternalMedicationFlagTypeValueSet.PRESCRIPTION_RENEWAL_CANCELLED)) {
            return ItemHighlightType.IMPORTANT;
        } else if (activeFlags.contains(ExternalMedicationFlagTypeValueSet.DOSE_DISPENSING_CARD_UPDATED)) {
            return ItemHighlightType.INFORMATION;
        } else if (!activeFlags.isEmpty()) {
            return ItemHighlightType.OK;
        } else {
            return ItemHighlightType.NO_HIGHLIGHT;
        }

    }

    public Collection<ExternalMedicationFlagTypeValueSet> getActiveFlags() {
        // Any status other than ACTIVE, including null, yields an empty collection even while flag
        // types are still stored.
        if (flag.getStatus() == FlagStatusEnum.ACTIVE) {
            return flag.getFlagType();
        } else {
            return Collections.emptyList();
        }
    }

    public boolean containsFlag(ExternalMedicationFlagTypeValueSet flag) {
        return getActiveFlags().contains(flag);
    }

    public List<String> getActiveFlagsAsDisplayList(ResourceManager resourceManager) {
        List<String> results = new ArrayList<>();
        // Throws IllegalArgumentException from getFlagReason if an active type has no text mapped.
        for (ExternalMedicationFlagTypeValueSet flag : this.getActiveFlags()) {
            results.add(getFlagReason(resourceManager, flag));
        }
        return results;
    }

    public Reference<CuraPractitioner> getLastApprovedBy() {
        return flag.getLastApprovedBy();
    }

    public Date getLastApprovedAt() {
        return flag.getLastApprovedAt();
    }

    public Date getFlagChangedDate() {
        return flag.getLastUpdateTime();
    }

    public void setLastApproved(Reference<CuraPractitioner> approvedBy, Date approvedAt) {
        // Both arguments are checked before anything changes, so a null argument leaves the flag
        // untouched.
        Objects.requireNonNull(approvedBy);
        Objects.requireNonNull(approvedAt);

        this.flag.setLastApprovedAt(approvedAt);
        this.flag.setLastApprovedBy(approvedBy);
        // Deactivating the flag and clearing its types and drug modifications marks every pending
        // change as handled; getActiveFlags is empty afterwards.
        this.flag.setStatus(FlagStatusEnum.INACTIVE);
        this.flag.setFlagType(Collections.emptySet());
        this.flag.setDrugMedicationModifications(Collections.emptyList());
    }

    public CuraExternalMedicationChangeFlag getResource() {
        return this.flag;
    }

    /**
     * Maps a change type to its text through the resource manager. The two prescription medication
     * types share one text. Any other type throws IllegalArgumentException, and a null type throws
     * NullPointerException from the switch.
     */
    public static String getFlagReason(ResourceManager rm, ExternalMedicationFlagTypeValueSet flagType) {

        switch (flagType) {
            case MEDICINE_CARD_INVALIDATED:
                return rm.getResource("medication_external_change_type_medicine_card_invalid");
            case MEDICATION_ORDER:
                return rm.getResource("medication_external_change_type_medication_order");
            case PRESCRIPTION_MEDICATION_CREATED:
            case PRESCRIPTION_MEDICATION_ATTACHED:
                return rm.getResource("medication_external_change_type_new_prescription");
            case EFFECTUATION_CREATED:
                return rm.getResource("medication_external_change_type_new_effectuation");
            case PRESCRIPTION_RENEWAL_CANCELLED:
                return rm.getResource("medication_external_change_type_prescription_renewal_cancelled");
            case PRESCRIPTION_RENEWAL_DELETED:
                return rm.getResource("medication_external_change_type_prescription_renewal_deleted");
            case ADVIS_LOST:
                return rm.getResource("medication_external_change_type_advis_lost");
            case DOSE_DISPENSING_CARD_UPDATED:
                return rm.getResource("medication_external_change_type_dosage_dispense_period_change");
            default:
                throw new IllegalArgumentException("Unknown flag type : " + flagType);

        }
    }

}
