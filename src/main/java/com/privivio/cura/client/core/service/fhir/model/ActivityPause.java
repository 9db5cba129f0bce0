/*
 * Wraps a CuraActivityPause resource: one start/end period applied to a set of entries, each
 * referencing a granted procedure request. Dates are minute-aligned through DateUtil when they are
 * set and again when they are read through getStartDate and getEndDate. Activities are matched by
 * id part only, which is how membership and the date checks are decided; a missing end date means
 * the pause is open-ended.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ActivityPause implements Serializable {

    private CuraActivityPause activityPause;

    @JsonCreator
    public ActivityPause(CuraActivityPause curaActivityPause) {
        this.activityPause = curaActivityPause;
    }

    /**
     * Starts an empty pause for the given citizen; dates, reason and activities are set
     * afterwards.
     */
    public ActivityPause(Reference<CuraCitizen> curaCitizen) {
        this.activityPause = new CuraActivityPause();
        this.activityPause.setCitizen(curaCitizen);
    }

    public CuraActivityPause getResource() { return activityPause; }

    public void setStartDate(Date pauseStartDate) { this.activityPause.setStart(DateUtil.createMinuteAlignedDate(pauseStartDate)); }

    public Date getStartDate() { return DateUtil.createMinuteAlignedDate(this.activityPause.getStart()); }

    public void setEndDate(Date pauseEndDate) { this.activityPause.setEnd(DateUtil.createMinuteAlignedDate(pauseEndDate)); }

    public Date getEndDate() { return DateUtil.createMinuteAlignedDate(this.activityPause.getEnd()); }

    public void setSelectedActivities(List<CuraActivityPause.Entry> references) {
        this.activityPause.setEntries(references);
    }

    public List<CuraActivityPause.Entry> getSelectedActivities() {
        return this.activityPause.getEntries();
    }

    /**
     * A null reason sets the code to null; otherwise the code becomes a concept holding just that
     * coding.
     */
    public void setReason(Coding reason) {
        CodeableConceptDt codeableConcept = null;

        if (reason != null) {
            codeableConcept = new CodeableConceptDt();
            codeableConcept.addCoding(reason.codingDt);
        }

        this.activityPause.setCode(codeableConcept);
    }

    /**
     * Returns only the first coding, wrapped anew on each call.
     */
    public Coding getReason() {
        if (this.activityPause.getCode().isEmpty()) {
            return null;
        }
        else {
            return new Coding<>(this.activityPause.getCode().getCodingFirstRep());
        }
    }

    /**
     * Compares id parts with equals. The returned interval uses the stored start and end rather
     * than the minute-aligned getters, and every included activity gets the same interval. Returns
     * null when the activity is not in the pause.
     */
    public PauseInterval getPauseIntervalForActivity(IdDt activityId) {
        for (CuraActivityPause.Entry selectedActivity : getSelectedActivities()) {
            if (selectedActivity.getItem().getId().getIdPart().equals(activityId.getIdPart())) {
                return new PauseInterval(activityPause.getStart(), activityPause.getEnd());
            }
        }

        return null;
    }

    public boolean includesActivity(Reference<CuraGrantedProcedureRequest> activityRef) {
        for (CuraActivityPause.Entry entry : getSelectedActivities()) {
            if (entry.getItem().equalIdParts(activityRef)) {
                return true;
            }
        }

        return false;
    }

    public boolean isActivityPausedOnDate(Reference<CuraGrantedProcedureRequest> activityRef) {
        return isActivityPausedOnDate(activityRef, new Date());
    }

    /**
     * Both ends are inclusive. For a pause from 10:00 to 12:00, 12:00 counts as paused and 12:01
     * does not; with no end date, every date from 10:00 on counts as paused. A start date must be
     * set, since Date.before rejects null.
     */
    boolean isActivityPausedOnDate(Reference<CuraGrantedProcedureRequest> activityRef, Date date) {
        if(includesActivity(activityRef)) {
            return !date.before(getStartDate()) && (getEndDate() == null || !date.after(getEndDate()));
        }

        return false;
    }

    /**
     * Skips activities already present by id part, so this method never adds the same activity
     * twice.
     */
    public void addActivity(Reference<CuraGrantedProcedureRequest> activityRef) {
        if (includesActivity(activityRef)) {
            return;
        }

        activityPause.addEntry(new CuraActivityPause.Entry().setItem(activityRef));
    }

    /**
     * A pause is closed only once its end date lies strictly in the past; an open-ended or future
     * pause is never closed.
     */
    public boolean isPauseClosed() {
        return getEndDate() != null && getEndDate().before(new Date());
    }

    public boolean isActivityPartOfActiveOrFuturePause(Reference<CuraGrantedProcedureRequest> activityRef) {
        return includesActivity(activityRef) && !isPauseClosed();
    }

    /**
     * Tolerates a null pause only; the activity must be non-null.
     */
    public static PauseInterval getPauseIntervalForActivity(ActivityPause pause, Activity activity) {
        if (pause == null) {
            return null;
        }
        return pause.getPauseIntervalForActivity(activity.getId());
    }

    public static class PauseInterval {
        private Date startDate;
        private Date endDate;

        public PauseInterval(Date startDate, Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }
    }

}
