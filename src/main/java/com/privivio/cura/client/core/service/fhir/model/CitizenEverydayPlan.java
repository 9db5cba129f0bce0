/*
 * Bundles a citizen's everyday plan bands, keyed by string, with a general assessment, and pulls
 * four simple assessment items out of that assessment when built. Instances come only from the two
 * static factories; the history variant also records the time interval of the plan version. The
 * extracted items and a separate list of updated items can be replaced later through setters,
 * while the band map and assessment stay fixed. Nested EverydayPlanBand wraps one band resource
 * with a timestamp and a modified flag, and reads the band's shift from its identifier.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Wrapper class to hold all todays plan.
 */
public class CitizenEverydayPlan implements Serializable {

    /**
     * The map is assigned as passed, so later changes the caller makes to it show through here and
     * affect equals and hashCode.
     */
    private final Map<String, EverydayPlanBand> citizenEverydayPlanBands;
    private final GeneralAssessmentSingleResourceDTO generalAssessmentDTO;
    private List<GeneralAssessmentSimpleItemDTO> generalAssessmentItems;
    /**
     * Stays null until setUpdatedGeneralAssessmentItems is called, and is not part of equals or
     * hashCode.
     */
    private List<GeneralAssessmentSimpleItemDTO> updatedGeneralAssessmentItems;
    /**
     * Null for plans from createEverydayPlan; only the history factory or the setter fill it.
     */
    private TimeInterval planVersionInterval;

    public static CitizenEverydayPlan createEverydayPlan(Map<String, EverydayPlanBand> citizenEverydayPlanBands, GeneralAssessmentSingleResourceDTO generalAssessmentDTO) {
        return new CitizenEverydayPlan(citizenEverydayPlanBands, generalAssessmentDTO);
    }

    public static CitizenEverydayPlan createEverydayPlanHistoryVersion(Map<String, EverydayPlanBand> citizenEverydayPlanBands, GeneralAssessmentSingleResourceDTO generalAssessmentDTO, TimeInterval planVersionInterval) {
        return new CitizenEverydayPlan(citizenEverydayPlanBands, generalAssessmentDTO, planVersionInterval);
    }

    /**
     * The assessment must be non-null, since the item list is extracted from it at once.
     */
    private CitizenEverydayPlan(Map<String, EverydayPlanBand> citizenEverydayPlanBands, GeneralAssessmentSingleResourceDTO generalAssessmentDTO) {
        this.citizenEverydayPlanBands = citizenEverydayPlanBands;
        this.generalAssessmentDTO = generalAssessmentDTO;
        this.generalAssessmentItems = getGeneralAssessmentSimpleItems(generalAssessmentDTO);
    }

    private CitizenEverydayPlan(Map<String, EverydayPlanBand> citizenEverydayPlanBands, GeneralAssessmentSingleResourceDTO generalAssessmentDTO, TimeInterval planVersionInterval) {
        // Chains to the two-argument constructor first, so the items are extracted before the
        // interval is set.
        this(citizenEverydayPlanBands, generalAssessmentDTO);
        this.planVersionInterval = planVersionInterval;
    }

    public Map<String, EverydayPlanBand> getCitizenEverydayPlanBands() {
        return citizenEverydayPlanBands;
    }

    public List<GeneralAssessmentSimpleItemDTO> getGeneralAssessmentItems() {
        return generalAssessmentItems;
    }

    public void setGeneralAssessmentItems(List<GeneralAssessmentSimpleItemDTO> generalAssessmentItems) {
        this.generalAssessmentItems = generalAssessmentItems;
    }

    public TimeInterval getPlanVersionInterval() {
        return planVersionInterval;
    }

    public void setPlanVersionInterval(TimeInterval planVersionInterval) {
        this.planVersionInterval = planVersionInterval;
    }

    /**
     * Returns a four-element list in the fixed order COPING, MOTIVATION, RESOURCES, HABITS, with
     * one lookup per type.
     */
    public static List<GeneralAssessmentSimpleItemDTO> getGeneralAssessmentSimpleItems(GeneralAssessmentSingleResourceDTO generalAssessmentDTO) {
        List<GeneralAssessmentSimpleItemDTO> result = new ArrayList<>();
        result.add(getGeneralAssessmentItemByType(GeneralAssessmentItemType.COPING, generalAssessmentDTO));
        result.add(getGeneralAssessmentItemByType(GeneralAssessmentItemType.MOTIVATION, generalAssessmentDTO));
        result.add(getGeneralAssessmentItemByType(GeneralAssessmentItemType.RESOURCES, generalAssessmentDTO));
        result.add(getGeneralAssessmentItemByType(GeneralAssessmentItemType.HABITS, generalAssessmentDTO));
        return result;
    }

    public List<GeneralAssessmentSimpleItemDTO> getUpdatedGeneralAssessmentItems() {
        return updatedGeneralAssessmentItems;
    }

    public void setUpdatedGeneralAssessmentItems(List<GeneralAssessmentSimpleItemDTO> updatedGeneralAssessmentItems) {
        this.updatedGeneralAssessmentItems = updatedGeneralAssessmentItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CitizenEverydayPlan)) return false;
        CitizenEverydayPlan that = (CitizenEverydayPlan) o;
        // Equality depends only on the band map and the assessment id, not on the item lists or
        // version interval. Two plans with equal bands and the same assessment id are equal even
        // if their items were edited differently, and both assessments must be non-null here.
        return Objects.equals(citizenEverydayPlanBands, that.citizenEverydayPlanBands) &&
                Objects.equals(generalAssessmentDTO.generalAssesmentId, that.generalAssessmentDTO.generalAssesmentId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, keeping the two consistent.
        return Objects.hash(citizenEverydayPlanBands, generalAssessmentDTO.generalAssesmentId);
    }

    private static GeneralAssessmentSimpleItemDTO getGeneralAssessmentItemByType(GeneralAssessmentItemType itemType, GeneralAssessmentSingleResourceDTO generalAssessmentDTO) {
        // Casts the looked-up entry to the simple item type, so an entry of any other type causes
        // ClassCastException.
        return (GeneralAssessmentSimpleItemDTO) generalAssessmentDTO.items.get(itemType);
    }

    /**
     * Pairs one plan band with its timestamp. The note is read from and written to the wrapped
     * band resource directly, while the modified flag lives only in this object and starts false.
     */
    public static class EverydayPlanBand implements Serializable {

        private final CuraBand curaBand;
        private final TimestampDTO timestampDTO;
        private boolean modified;

        public EverydayPlanBand(CuraBand curaBand, TimestampDTO timestampDTO) {
            this.curaBand = curaBand;
            this.timestampDTO = timestampDTO;
        }


        public void setModified(boolean modified){
            this.modified = modified;
        }

        public boolean isModified(){
            return modified;
        }

        public String getNote() {
            return this.curaBand.getNote();
        }

        public void setNote(String note) {
            // Writes straight through to the band resource, so the change is visible through
            // getFhirResource.
            this.curaBand.setNote(note);
        }

        public TimestampDTO getTimestampDTO() {
            return timestampDTO;
        }


        public ActivityPlanningBandModel.Shift getShift() {
            // The band's identifiers are expected to hold a single entry whose value equals the
            // name of a Shift constant; otherwise Shift.valueOf throws IllegalArgumentException.
            return ActivityPlanningBandModel.Shift.valueOf(Iterables.getOnlyElement(curaBand.getIdentifiers()).getValue());
        }

        public CuraBand getFhirResource() {
            return this.curaBand;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EverydayPlanBand)) return false;
            EverydayPlanBand that = (EverydayPlanBand) o;
            // Compares band ids and timestamps only, ignoring the modified flag and the note, so
            // editing a band does not change its equality or hash.
            return Objects.equals(curaBand.getId(), that.curaBand.getId()) &&
                    Objects.equals(timestampDTO, that.timestampDTO);
        }

        @Override
        public int hashCode() {
            return Objects.hash(curaBand.getId(), timestampDTO);
        }
    }


}
