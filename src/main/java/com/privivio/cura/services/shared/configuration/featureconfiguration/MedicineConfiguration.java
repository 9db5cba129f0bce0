/*
 * Medicine settings: public lists of risk-situation drugs matched by ATC prefix, several
 * dispensing and administration flags, and decision methods built on them. A drug matches when the
 * given ATC code starts with a listed entry's atc, so a short entry covers every longer code under
 * it. shouldMedicationOrderBeMarkedAsRiskDrug combines the optional list, a per-order opt-out and
 * the mandatory list.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MedicineConfiguration extends FeatureConfigurationItem {

    public List<RiskDrug> riskSituationDrugs = new ArrayList<>();
    public List<RiskDrug> mandatoryRiskSituationDrugs = new ArrayList<>();
    public boolean isAdministratedByBlankByDefault = false;
    public boolean isAdministeredFromMedicationStockEnabled = false;
    public boolean isDosageDispenseNotificationsEnabled = true;
    public boolean isDosageDispenseSyncButtonEnabled = true;
    private boolean checkDosageDispenseSyncAfterTransfer = false;

    /**
     * Serializable pair of an ATC prefix and a free-text comment, kept in both risk lists.
     */
    public static final class RiskDrug implements Serializable {
        public String atc;
        public String comment;
    }

    /**
     * Example: with an entry atc "N02A", the code "N02AA01" matches and "N02B" does not; a blank
     * code or a null list gives false.
     */
    private boolean isRiskDrug(String atc) {
        if (StringUtils.isNotBlank(atc) && this.riskSituationDrugs != null) {
            return this.riskSituationDrugs.stream().anyMatch(drug -> atc.startsWith(drug.atc));
        }

        return false;
    }

    /**
     * Same prefix test as isRiskDrug, run against the mandatory list.
     */
    private boolean isMandatoryRiskDrug(String atc) {
        if (StringUtils.isNotBlank(atc) && this.mandatoryRiskSituationDrugs != null) {
            return this.mandatoryRiskSituationDrugs.stream().anyMatch(drug -> atc.startsWith(drug.atc));
        }

        return false;
    }

    /**
     * Gives the same answer as isRiskDrug against the optional list, but is public.
     */
    public boolean canChangeRiskDrug(String atc) {
        if (StringUtils.isNotBlank(atc) && this.riskSituationDrugs != null) {
            return this.riskSituationDrugs.stream().anyMatch(drug -> atc.startsWith(drug.atc));
        }

        return false;
    }

    /**
     * Mandatory entries override the opt-out: a code on the mandatory list gives true even when
     * isNotRiskDrug is TRUE. A match on the optional list gives true only when isNotRiskDrug is
     * null or FALSE.
     */
    public boolean shouldMedicationOrderBeMarkedAsRiskDrug(String atc, Boolean isNotRiskDrug) {
        return (isRiskDrug(atc) && (isNotRiskDrug == null || !isNotRiskDrug)) || isMandatoryRiskDrug(atc);
    }

    /**
     * Needs both flags on; checkDosageDispenseSyncAfterTransfer defaults to false, so by default
     * this returns false even while the sync button is enabled.
     */
    public boolean shouldCheckDosageDispenseSyncAfterTransfer() {
        return isDosageDispenseSyncButtonEnabled && checkDosageDispenseSyncAfterTransfer;
    }
}
