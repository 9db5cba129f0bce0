/*
 * Holds questionnaire ids through plain getters and setters: a list for TILB and single ids for
 * ANM, AFSL and IVAER. Any of them may be null, and no value is checked when it is set.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.List;

public class SmdbSyncReportContext {

    private List<FHIRId> tilbQuestionnaireIds;
    private FHIRId anmQuestionnaireId;
    private FHIRId afslQuestionnaireId;
    private FHIRId ivaerQuestionnaireId;

    public SmdbSyncReportContext() {
    }

    /**
     * Sets the three single ids; the TILB list stays null until setTilbQuestionnaireIds is called.
     */
    public SmdbSyncReportContext (
            FHIRId anmId,
            FHIRId afslId,
            FHIRId ivaerId) {
        this.anmQuestionnaireId = anmId;
        this.afslQuestionnaireId = afslId;
        this.ivaerQuestionnaireId = ivaerId;
    }

    public void setAnmQuestionnaireId(FHIRId anmQuestionnaireId) {
        this.anmQuestionnaireId = anmQuestionnaireId;
    }

    public void setAfslQuestionnaireId(FHIRId afslQuestionnaireId) {
        this.afslQuestionnaireId = afslQuestionnaireId;
    }

    public void setIvaerQuestionnaireId(FHIRId ivaerQuestionnaireId) {
        this.ivaerQuestionnaireId = ivaerQuestionnaireId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are seen
     * through getTilbQuestionnaireIds.
     */
    public void setTilbQuestionnaireIds(List<FHIRId> tilbQuestionnaireIds) {
        this.tilbQuestionnaireIds = tilbQuestionnaireIds;
    }

    public FHIRId getAnmQuestionnaireId() {
        return anmQuestionnaireId;
    }

    public FHIRId getAfslQuestionnaireId() {
        return afslQuestionnaireId;
    }

    public FHIRId getIvaerQuestionnaireId() {
        return ivaerQuestionnaireId;
    }

    public List<FHIRId> getTilbQuestionnaireIds() {
        return tilbQuestionnaireIds;
    }
}
