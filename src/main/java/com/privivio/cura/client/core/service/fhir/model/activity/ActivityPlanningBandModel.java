/*
 * Models one planning band (a CuraBand tied to a shift) together with the granted activities and
 * the plans assigned to it, and turns that state back into FHIR resources. A factory method picks
 * one of two constructors. The regular one keeps only plans whose ids the band already references
 * and that are not finished and scheduled, while the dummy one takes every plan of the given
 * activities. Callers then change the selection with addSelectedActivity, scheduleBandActivities
 * or complete, and finally call getFHIRResources, which rewrites the band's procedure-request
 * references from the selection. The nested Shift enum maps band identifiers to hour intervals and
 * display labels.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityPlanningBandModel implements Serializable {

    /**
     * The band is changed in place by getFHIRResources and complete, and getCuraBand hands out
     * this same object.
     */
    final CuraBand curaBand;
    /**
     * Snapshot of the selection taken when the model is built; later addSelectedActivity calls
     * change only selectedActivityPlans.
     */
    final private List<Activity.ActivityPlan> origSelectedActivityPlans = new ArrayList<>();
    /**
     * Plans assigned to this band; each entry gets a reference in the band when getFHIRResources
     * runs.
     */
    final private List<Activity.ActivityPlan> selectedActivityPlans = new ArrayList<>();
    final private List<Activity.ActivityPlan> completedActivityPlans = new ArrayList<>();
    /**
     * Null for the dummy band, which makes isActivityPaused return false for it.
     */
    final private ActivityPause activityPause;
    private List<Activity> activities;
    /**
     * Holds the band's procedure-request references that no selected plan covers; getFHIRResources
     * appends references for the selected plans before storing the list on the band.
     */
    private List<Reference<CuraPlannedProcedureRequest>> plannedProcedureRequests = new ArrayList<>();


    /**
     * Dummy-band constructor: it de-duplicates the band's existing references by id part, where a
     * later duplicate replaces an earlier one. It selects every plan of every given activity
     * without filtering and without matching them against those references.
     */
    private ActivityPlanningBandModel(CuraBand dummyBand, List<Activity> activitiesForBandlessPlans) {
        this.curaBand = dummyBand;
        this.activities = activitiesForBandlessPlans;
        this.activityPause = null;

        Map<String, Reference<CuraPlannedProcedureRequest>> distinctPlannedProcedureRequest = new HashMap<>();
        for (Reference<CuraPlannedProcedureRequest> plannnedProcedureRequest : dummyBand.getProcedureRequests()) {
            distinctPlannedProcedureRequest.put(plannnedProcedureRequest.getId().getIdPart(), plannnedProcedureRequest);
        }

        // No entries are removed from the map here, so all distinct existing references are kept.
        plannedProcedureRequests.addAll(distinctPlannedProcedureRequest.values());

        for (Activity activity : activitiesForBandlessPlans) {
            origSelectedActivityPlans.addAll(activity.getActivityPlans());
            selectedActivityPlans.addAll(activity.getActivityPlans());
        }
    }


    /**
     * Regular constructor: a plan is selected only when its id part is among the band's referenced
     * ids. A plan that is completed or expired, and is also scheduled with either its own end date
     * or an activity without a period end, is left out.
     */
    private ActivityPlanningBandModel(CuraBand curaBand, List<Activity> activities, ActivityPause activityPause) {
        this.curaBand = curaBand;
        this.activities = activities;
        this.activityPause = activityPause;


        Map<String, Reference<CuraPlannedProcedureRequest>> distinctPlannedProcedureRequest = new HashMap<>();
        for (Reference<CuraPlannedProcedureRequest> plannnedProcedureRequest : curaBand.getProcedureRequests()) {
            distinctPlannedProcedureRequest.put(plannnedProcedureRequest.getId().getIdPart(), plannnedProcedureRequest);
        }

        for (Activity activity : activities) {
            for (Activity.ActivityPlan activityPlan : activity.getActivityPlans()) {
                // Example: the band references A, B and C. Plan A is open, so it is selected and A
                // leaves the map. Plan B is completed, scheduled and has an end date, so it is
                // skipped and B stays. C has no plan and stays. The stored references are then B
                // and C, in HashMap order.
                if(distinctPlannedProcedureRequest.containsKey(activityPlan.getId().getIdPart()) &&
                        !((activityPlan.isCompleted() || activityPlan.isExpired()) &&
                                (activityPlan.isScheduled() && (activityPlan.getEndDate() != null || activity.getPeriodEnd() == null)))) {
                    selectedActivityPlans.add(activityPlan);
                    // Removing the id keeps its old reference out of plannedProcedureRequests, so
                    // getFHIRResources supplies the only reference for this plan. It also stops a
                    // second plan with the same id part from being selected.
                    distinctPlannedProcedureRequest.remove(activityPlan.getId().getIdPart());
                }
            }
        }

        plannedProcedureRequests.addAll(distinctPlannedProcedureRequest.values());

        // Copied only after the loop, so the snapshot holds exactly the filtered selection.
        origSelectedActivityPlans.addAll(selectedActivityPlans);
    }

    public static ActivityPlanningBandModel createDummyBandModelForBandlessPlans(CuraBand dummyBand, List<Activity> activitiesForBandlessPlans) {
        return new ActivityPlanningBandModel(dummyBand, activitiesForBandlessPlans);
    }

    public static ActivityPlanningBandModel createBandModel(CuraBand curaBand, List<Activity> currentActivities, ActivityPause currentActivityPause) {
        return new ActivityPlanningBandModel(curaBand, currentActivities, currentActivityPause);
    }

    public ActivityPause getActivityPause() {
        return activityPause;
    }

    /**
     * Builds the list to save: the band first, then each selected plan's resource, then each
     * completed plan's resource. Each selected plan also gets a new reference appended to
     * plannedProcedureRequests, and that list replaces the band's procedure requests. The band
     * therefore references the unmatched old requests plus every selected plan.
     */
    public List<FhirWrapper> getFHIRResources() {
        List<FhirWrapper> fhirResources = new ArrayList<>();

        for (Activity.ActivityPlan activityPlan : selectedActivityPlans) {
            fhirResources.add(activityPlan.getFHIRResource());
            plannedProcedureRequests.add(new Reference<>(activityPlan.getFHIRResource()));
        }

        for (Activity.ActivityPlan activityPlan : completedActivityPlans) {
            fhirResources.add(activityPlan.getFHIRResource());
        }

        curaBand.setProcedureRequests(plannedProcedureRequests);

        // The band is added last but at index 0, after its references were updated, so it precedes
        // all plan resources in the result.
        fhirResources.add(0, curaBand);

        return fhirResources;
    }

    /**
     * Schedules only plans that are valid and not yet scheduled, so calling it again leaves
     * already scheduled plans alone.
     */
    public void scheduleBandActivities() {
        for (Activity.ActivityPlan activityPlan : selectedActivityPlans) {
            if(!activityPlan.isPlanInvalid()) {
                if(!activityPlan.isScheduled()) {
                    activityPlan.schedule();
                }
            }
        }
    }

    public void addSelectedActivity(Activity.ActivityPlan activityPlan) {
        selectedActivityPlans.add(activityPlan);
    }

    public void completeActivityPlan(Activity.ActivityPlan activityPlanToComplete) {
        activityPlanToComplete.complete();
    }

    /**
     * Retires the band and completes every selected plan through completeActivityPlan; completed
     * plans stay in the selection.
     */
    public void complete() {
        curaBand.setStatus(ListStatusEnum.RETIRED);
        for (Activity.ActivityPlan activityPlan : selectedActivityPlans) {
            completeActivityPlan(activityPlan);
        }
    }

    public CuraBand getCuraBand() {
        return curaBand;
    }

    public IdDt getId() {
        return curaBand.getId();
    }

    /**
     * Takes the value of the first identifier, which for a regular band is read as a Shift
     * constant name elsewhere; a band with no identifiers makes get(0) throw.
     */
    public String getIdentifier() {
        return ((Identifier) curaBand.getIdentifiers().get(0)).getValue();
    }

    /**
     * Shift.valueOf throws IllegalArgumentException when the value is not the exact name of a
     * constant, whereas getShiftByName returns null instead.
     */
    public static Shift getIdentifierFromBand(CuraBand band) {
        return Shift.valueOf(((Identifier) band.getIdentifiers().get(0)).getValue());
    }

    /**
     * Hour of the band's start time; equals and hashCode use it along with the end hour,
     * identifier and id.
     */
    public int getIntervalFrom() {
        return Integer.valueOf(curaBand.getCuraStartTime().getHours());
    }

    public int getIntervalTo() {
        return Integer.valueOf(curaBand.getCuraEndTime().getHours());
    }

    public List<Activity> getGrantedActivities() {
        return activities;
    }

    // Return unmodifiable list to indicate that list may not be altered from outside
    public List<Activity.ActivityPlan> getSelectedActivityPlans() {
        return Collections.unmodifiableList(selectedActivityPlans);
    }

    /**
     * True only when the band's note is set and non-empty.
     */
    public boolean hasEverydayPlan() {
        return curaBand.getNote() != null && !curaBand.getNote().isEmpty();
    }

    public boolean isActivityPaused(Reference<CuraGrantedProcedureRequest> activityRef) {
        // Short-circuits to false when there is no pause, as with the dummy band.
        return activityPause != null && activityPause.isActivityPausedOnDate(activityRef);
    }

    @Override
    public String toString() {
        return "ActivityPlanningBandModel{" +
                "title='" + getIdentifier() + '\'' +
                ", intervalFrom='" + getIntervalFrom() + '\'' +
                ", intervalTo='" + getIntervalTo() + '\'' +
                ", id=" + getId() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityPlanningBandModel that = (ActivityPlanningBandModel) o;
        // Compares identifier, start and end hours and band id. Two models over bands with equal
        // values are therefore equal even if their selected plans differ, which governs how they
        // behave in the Set held by ActivityPlanningModel.
        return getIntervalFrom() == that.getIntervalFrom() &&
                getIntervalTo() == that.getIntervalTo() &&
                getIdentifier().equals(that.getIdentifier()) &&
                getId().equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals with the usual multiply-by-31 combination, so equal
        // models get equal hashes.
        int result = getIdentifier().hashCode();
        result = 31 * result + getIntervalFrom();
        result = 31 * result + getIntervalTo();
        result = 31 * result + getId().hashCode();
        return result;
    }

    public boolean isDummyBand() {
        // True when the first identifier is the name DUMMY_BAND_SHIFT, whichever constructor built
        // the model.
        return getIdentifier().equals(Shift.DUMMY_BAND_SHIFT.name());
    }

    /**
     * Each constant holds a start and end hour, a resource key for its label, a group and a level:
     * 1 for a whole shift, 2 for its four-hour halves and 3 for its two-hour quarters. Night
     * intervals wrap past midnight, e.g. 23 to 7, ANY_TIME uses 7 to 7 and the dummy shift uses 0
     * to 0.
     */
    public enum Shift {
        DAYSHIFT(7, 15, "activity_planning_shifts_day", ShiftGroupName.DAYSHIFTGROUP, 1),
        DAYSHIFT_FIRSTINTERVAL(7, 11, "activity_planning_shifts_day_firstinterval", ShiftGroupName.DAYSHIFTGROUP, 2),
        DAYSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(7, 9, "activity_planning_shifts_day_firstinterval_firstsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
        DAYSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(9, 11, "activity_planning_shifts_day_firstinterval_secondsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
        DAYSHIFT_SECONDINTERVAL(11, 15, "activity_planning_shifts_day_secondinterval", ShiftGroupName.DAYSHIFTGROUP, 2),
        DAYSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(11, 13, "activity_planning_shifts_day_secondinterval_firstsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
        DAYSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(13, 15, "activity_planning_shifts_day_secondinterval_secondsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),

        AFTERNOONSHIFT(15, 23, "activity_planning_shifts_afternoon", ShiftGroupName.AFTERNOONSHIFTGROUP, 1),
        AFTERNOONSHIFT_FIRSTINTERVAL(15, 19, "activity_planning_shifts_afternoon_firstinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 2),
        AFTERNOONSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(15, 17, "activity_planning_shifts_afternoon_firstinterval_firstsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
        AFTERNOONSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(17, 19, "activity_planning_shifts_afternoon_firstinterval_secondsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
        AFTERNOONSHIFT_SECONDINTERVAL(19, 23, "activity_planning_shifts_afternoon_secondinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 2),
        AFTERNOONSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(19, 21, "activity_planning_shifts_afternoon_secondinterval_firstsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
        AFTERNOONSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(21, 23, "activity_planning_shifts_afternoon_secondinterval_secondsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),

        NIGHTSHIFT(23, 7, "activity_planning_shifts_night", ShiftGroupName.NIGHTSHIFTGROUP, 1),
        NIGHTSHIFT_FIRSTINTERVAL(23, 3, "activity_planning_shifts_night_firstinterval", ShiftGroupName.NIGHTSHIFTGROUP, 2),
        NIGHTSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(23, 1, "activity_planning_shifts_night_firstinterval_firstsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
        NIGHTSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(1, 3, "activity_planning_shifts_night_firstinterval_secondsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
        NIGHTSHIFT_SECONDINTERVAL(3, 7, "activity_planning_shifts_night_secondinterval", ShiftGroupName.NIGHTSHIFTGROUP, 2),
        NIGHTSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(3, 5, "activity_planning_shifts_night_secondinterval_firstsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
        NIGHTSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(5, 7, "activity_planning_shifts_night_secondinterval_secondsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),

        ANY_TIME(7, 7, "activity_planning_shifts_any_time", ShiftGroupName.ALLDAYGROUP, 1),
        DUMMY_BAND_SHIFT(0, 0, "activity_planning_shifts_dummy_band", ShiftGroupName.ALLDAYGROUP, 1);

        private final int intervalFrom, intervalTo;
        private final String shiftPropertyName;
        private final ShiftGroupName shiftGroupName;
        private final int level;
        private static final String SHIFT_NAME_FORMATTER = "%1$s";
        /**
         * Label followed by zero-padded hours, so NIGHTSHIFT_FIRSTINTERVAL renders as its label
         * followed by (23-03).
         */
        private static final String SHIFT_NAME_AND_INTERVAL_FORMATTER = "%1$s (%2$02d-%3$02d)";

        Shift(int intervalFrom, int intervalTo, String shiftPropertyName, ShiftGroupName shiftGroupName, int level) {
            this.intervalFrom = intervalFrom;
            this.intervalTo = intervalTo;
            this.shiftPropertyName = shiftPropertyName;
            this.shiftGroupName = shiftGroupName;
            this.level = level;
        }

        public int getIntervalFrom() {
            return intervalFrom;
        }

        public int getIntervalTo() {
            return intervalTo;
        }

        public String getShiftPropertyName() {
            return shiftPropertyName;
        }

        public int getLevel() {
            return level;
        }

        public ShiftGroupName getShiftGroupName() {
            return shiftGroupName;
        }

        /**
         * Looks up the localized label by property key; the dummy shift shows only the label, and
         * any other shift also shows its hours.
         */
        public String formatForDisplay(ResourceManager resourceManager) {
            if (isDummyShift()) {
                return String.format(Locale.getDefault(), SHIFT_NAME_FORMATTER, resourceManager.getResource(getShiftPropertyName()));
            } else {
                return String.format(Locale.getDefault(), SHIFT_NAME_AND_INTERVAL_FORMATTER, resourceManager.getResource(getShiftPropertyName()),
                        getIntervalFrom(), getIntervalTo());
            }
        }

        /**
         * Linear scan over all constants. No two constants share an interval pair, so at most one
         * matches: (9, 11) gives DAYSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL, (7, 7) gives ANY_TIME
         * and (8, 12) gives null.
         */
        public static Shift getShiftByInterval(int intervalFrom, int intervalTo) {
            for (Shift shift : Shift.values()) {
                if (shift.getIntervalFrom() == intervalFrom && shift.getIntervalTo() == intervalTo) {
                    return shift;
                }
            }

            return null;
        }

        /**
         * Matches on toString, which for these constants is the constant name; unknown names give
         * null rather than an exception.
         */
        public static Shift getShiftByName(String name) {
            for (Shift shift : Shift.values()) {
                if (shift.toString().equals(name)) {
                    return shift;
                }
            }

            return null;
        }

        public boolean isDummyShift() {
            // Compares resource keys rather than identity; only DUMMY_BAND_SHIFT has that key, so
            // this is true only for that constant.
            return this.getShiftPropertyName().equals(DUMMY_BAND_SHIFT.getShiftPropertyName());
        }
    }

    public enum ShiftGroupName {
        DAYSHIFTGROUP, AFTERNOONSHIFTGROUP, NIGHTSHIFTGROUP, ALLDAYGROUP
    }
}
