/*
 * Wraps a CuraCarePlan as an editable care pathway, with optional activities, cached delivery
 * instructions and transportation settings. Almost every getter and setter reads or writes the
 * wrapped care plan directly, so changes are visible to anyone who holds the same plan. The
 * factory methods build the wrapper and decide whether activities are loaded. The pathway state is
 * not stored: getState works it out on each call from the plan status, its period end, its start
 * and its supplier. order, reordering and close change the inputs to that calculation.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.deliveryinstructions.DeliveryInstructionsHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class Pathway implements Serializable, Transportation {

    public enum PathwayState {
        DRAFT_NOT_READY_FOR_ORDERING, DRAFT_READY_FOR_ORDERING, ORDERED, ACTIVE, FINISHED
    }

    /**
     * The only store for pathway data. Every field except the activities, the two flags and the
     * cached delivery instructions lives here.
     */
    private final CuraCarePlan curaCarePlan;
    /**
     * Cached resolved resource behind the plan's delivery instructions reference. It is filled in
     * the constructor, and setDeliveryInstructions keeps it in step with that reference.
     */
    private DeliveryInstructions2 deliveryInstructions;

    /**
     * True when the wrapper was built with activities, or after setActivities. getActivityIds
     * throws while it is false.
     */
    private boolean activitiesIncluded;
    /**
     * Set only through the three-argument wrapCarePlan; it has no setter, so every other factory
     * leaves it false.
     */
    private boolean observationsFlag;

    /**
     * Not null only if activities are included
     */
    private Collection<Activity> activities;

    /**
     * The delivery instructions reference is dereferenced here, so getDeliveryInstructions2() must
     * not return null. Its resource must be a DeliveryInstructions2, otherwise the cast throws
     * ClassCastException.
     */
    private Pathway(CuraCarePlan curaCarePlan, boolean activitiesIncluded, boolean observationsFlag) {
        this.curaCarePlan = curaCarePlan;
        this.activitiesIncluded = activitiesIncluded;
        this.observationsFlag = observationsFlag;
        this.deliveryInstructions = (DeliveryInstructions2) curaCarePlan.getDeliveryInstructions2().getResource();
    }

    /**
     * Starts the plan as PROPOSED, so getState reports a draft state until order is called.
     * caseType must not be null, because its code is read. Activities are marked as included but
     * stay unset until setActivities is called.
     */
    public static Pathway createNewPathway(Reference<CuraCitizen> curaCitizenReference, String title,
            String paragraph, String description, Coding<CuraCaseTypes> caseType,
            String citizenFacedName) {
        CuraCarePlan newCarePlan = new CuraCarePlan();
        newCarePlan.setStatus(CarePlanStatusEnum.PROPOSED);
        newCarePlan.setCitizen(curaCitizenReference);
        newCarePlan.setName(title);
        newCarePlan.setParagraph(paragraph);
        newCarePlan.setDescription(description);
        newCarePlan.setCaseType(caseType.getCode());
        newCarePlan.setCitizenFacedName(citizenFacedName);

        return new Pathway(newCarePlan, true, false);
    }

    /**
     * Wraps an existing plan without activities, so getActivities returns null and getActivityIds
     * throws.
     */
    public static Pathway wrapCarePlan(CuraCarePlan curaCarePlan) {
        return new Pathway(curaCarePlan, false, false);
    }

    /**
     * setActivities links each activity back to this plan's reference.
     */
    public static Pathway wrapCarePlan(CuraCarePlan curaCarePlan, Collection<Activity> activities) {
        Pathway p = new Pathway(curaCarePlan, true, false);
        p.setActivities(activities);
        return p;
    }

    public static Pathway wrapCarePlan(final CuraCarePlan curaCarePlan, Collection<Activity> activities,
            boolean hasObservationsFlag) {
        Pathway p = new Pathway(curaCarePlan, true, hasObservationsFlag);
        p.setActivities(activities);
        return p;
    }

    public CuraCarePlan getResource() {
        return curaCarePlan;
    }

    public Reference<CuraCarePlan> getResourceReference() {
        return curaCarePlan.getReference();
    }

    /**
     * Appends a new activity configuration to the plan each call; a second call with the same
     * value adds a duplicate entry rather than replacing the first.
     */
    public void addActivityConfiguration(ActivityValue value, String variant) {
        curaCarePlan.addActivityConfigurations()
                .setActivityType(value.getCoding())
                .setVariant(variant);
    }

    @Deprecated
    public List<CuraPathwayActivityConfiguration> getActivityConfigurations() {
        return curaCarePlan.getActivityConfigurationses();
    }

    /**
     * The start is stored after passing through DateUtil.createAlignedDate, and getStart applies
     * the same alignment when reading.
     */
    public void setStart(Date startTime) {
        curaCarePlan.getPeriod().setStart(DateUtil.createAlignedDate(startTime));
    }

    /**
     * The end is stored after passing through createAlignedDateToLastMomentOfDay. This stored end
     * drives isClosed and isFinished.
     */
    public void setEnd(Date endTime) {
        curaCarePlan.getPeriod().setEnd(DateUtil.createAlignedDateToLastMomentOfDay(endTime));
    }

    public void setReferredFrom(String referredFrom) {
        curaCarePlan.setReferredFrom(referredFrom);
    }

    public void setSupplier(CuraOrganization provider) {
        // A null organization clears the supplier reference. That turns a PROPOSED plan back into
        // DRAFT_NOT_READY_FOR_ORDERING.
        curaCarePlan.setSupplier(provider != null ? provider.getReference() : null);
    }

    public String getReferredFrom() {
        return curaCarePlan.getReferredFrom();
    }

    public void setRemark(String remark) {
        curaCarePlan.setRemark(remark);
    }

    public String getRemark() {
        return curaCarePlan.getRemark();
    }

    public String getCaseType() {
        return curaCarePlan.getCaseType();
    }

    public CuraDelayedReason getDelayedStart() {
        return curaCarePlan.getDelayedStart();
    }

    public void setDelayedStart(final CuraDelayedReason delayedReason) {
        curaCarePlan.setDelayedStart(delayedReason);
    }

    /**
     * A delayed start counts only when it has an earliest start date. A delayed start that has a
     * reason but no date returns false here.
     */
    public boolean isDelayedStart() {
        return curaCarePlan.getDelayedStart() != null
                && curaCarePlan.getDelayedStart().getEarliestStartDate() != null;
    }

    /**
     * Returns null when there is no delayed start, or when its reason has no code. Otherwise the
     * reason coding is converted through DelayedReasonValue.valueOf.
     */
    public DelayedReasonValue getDelayedReason() {
        if (curaCarePlan.getDelayedStart() != null && curaCarePlan.getDelayedStart()
                .getDelayedReason()
                .getCode() != null) {
            return DelayedReasonValue.valueOf(curaCarePlan.getDelayedStart()
                    .getDelayedReason());
        }
        return null;
    }

    public Date getEarliestStartDate() {
        if (curaCarePlan.getDelayedStart() == null) {
            return null;
        }
        return curaCarePlan.getDelayedStart()
                .getEarliestStartDate();
    }

    public String getName() {
        return curaCarePlan.getName();
    }

    public String getParagraph() {
        return curaCarePlan.getParagraph();
    }

    public String getDescription() {
        return curaCarePlan.getDescription();
    }

    public Reference<CuraOrganization> getSupplierReference() {
        return curaCarePlan.getSupplier();
    }

    /**
     * A reference that exists but is empty counts as no supplier. getState uses this test to
     * decide whether a draft is ready for ordering.
     */
    public boolean hasSupplierReference() {
        return getSupplierReference() != null && !getSupplierReference().isEmpty();
    }

    /**
     * The reference is dereferenced directly, so this relies on a supplier reference being
     * present; hasSupplierReference tests for that.
     */
    public CuraOrganization getSupplier() {
        return getSupplierReference().getResource(CuraOrganization.class);
    }

    public Date getCreationTime() {
        return this.curaCarePlan.getSystemCreatedTime();
    }

    public Date getStart() {
        return DateUtil.createAlignedDate(curaCarePlan.getPeriod().getStart());
    }

    public Date getEnd() {
        return DateUtil.createAlignedDateToLastMomentOfDay(curaCarePlan.getPeriod().getEnd());
    }

    @Override
    public void setIsTransportationRight(boolean isTransportationRight) {
        curaCarePlan.setTransportationRight(isTransportationRight);
    }

    /**
     * Boolean.TRUE.equals treats an unset (null) flag as false.
     */
    @Override
    public boolean isTransportationRight() {
        return Boolean.TRUE.equals(curaCarePlan.getTransportationRight());
    }

    @Override
    public void setIsTransportationRightAllowed(boolean allowed) {
        curaCarePlan.setTransportationRightAllowed(allowed);
    }

    @Override
    public boolean isTransportationRightAllowed() {
        return Boolean.TRUE.equals(curaCarePlan.getTransportationRightAllowed());
    }

    @Override
    public Coding<SSECuraTransportationProvider> getTransportationProvider() {
        return curaCarePlan.getTransportationProvider();
    }

    @Override
    public void setTransportationProvider(Coding<SSECuraTransportationProvider> transportationProvider) {
        curaCarePlan.setTransportationProvider(transportationProvider);
    }

    @Override
    public Coding<SSECuraPickup> getTransportationPickup() {
        return curaCarePlan.getTransportationPickup();
    }

    @Override
    public void setTransportationPickup(Coding<SSECuraPickup> transportationPickup) {
        curaCarePlan.setTransportationPickup(transportationPickup);
    }

    @Override
    public Coding<SSECuraInformationAboutTransportation> getInformationAboutTransportation() {
        return curaCarePlan.getInformationAboutTransportation();
    }

    @Override
    public void setInformationAboutTransportation(Coding<SSECuraInformationAboutTransportation> informationAboutTransportation) {
        curaCarePlan.setInformationAboutTransportation(informationAboutTransportation);
    }

    @Override
    public Coding<TransportationArrangementDirections> getTransportationArrangementDirections() {
        return curaCarePlan.getTransportationArrangementDirections();
    }

    @Override
    public void setTransportationArrangementDirections(Coding<TransportationArrangementDirections> arrangementDirections) {
        curaCarePlan.setTransportationArrangementDirections(arrangementDirections);
    }

    @Override
    public String getTransportationComment() {
        return curaCarePlan.getTransportationComment();
    }

    @Override
    public void setTransportationComment(String transportationComment) {
        curaCarePlan.setTransportationComment(transportationComment);
    }

    /**
     * Sets the status to PENDING, which getState reports as ORDERED. The current state is not
     * checked.
     */
    public void order() {
        curaCarePlan.setStatus(CarePlanStatusEnum.PENDING);
    }

    /**
     * Returns only the first coding of the completion reason, wrapped in a new Coding. It returns
     * null when no reason is set.
     */
    public Coding getReasonCompleted() {
        if (!curaCarePlan.getReasonCompleted().isEmpty()) {
            return new Coding<>(curaCarePlan.getReasonCompleted().getCodingFirstRep());
        }
        return null;
    }

    public void setReasonCompleted(Coding<PathwayClosingReasonTypes> reason) {
        // A null reason clears the completion reason instead of storing an empty concept.
        curaCarePlan.setReasonCompleted(reason != null ? new CodeableConceptDt().addCoding(reason.codingDt) : null);
    }

    /**
     * Works the same way as getReasonCompleted, reading the first coding or returning null.
     */
    public Coding getReasonCompletedCoding() {
        if (!curaCarePlan.getReasonCompleted().isEmpty()) {
            return new Coding<>(curaCarePlan.getReasonCompleted().getCodingFirstRep());
        }
        return null;
    }

    /**
     * The collection is stored as given, not copied, and must not be null. Each activity's pathway
     * is set to this plan's reference.
     */
    public void setActivities(Collection<Activity> activities) {
        this.activitiesIncluded = true;
        this.activities = activities;
        for (Activity a : activities) {
            a.setPathway(curaCarePlan.getReference());
        }
    }

    public Collection<Activity> getActivities() {
        return activities;
    }

    public boolean isActivitiesIncluded() {
        return activitiesIncluded;
    }

    /**
     * The finished check runs before the status switch. So a plan whose stored end lies in the
     * past is FINISHED whatever its status, even a null one. Example: a PROPOSED plan with a start
     * date and a non-empty supplier is DRAFT_READY_FOR_ORDERING; without the supplier it is
     * DRAFT_NOT_READY_FOR_ORDERING. CANCELLED, and any status other than PROPOSED, ACTIVE or
     * PENDING, throws unless the plan is finished.
     */
    public PathwayState getState() {
        if (isFinished()) {
            return PathwayState.FINISHED;
        }
        if (curaCarePlan.getStatus() == null) {
            throw new IllegalStateException("State of CuraCarePlan cannot be null");
        }
        switch (curaCarePlan.getStatus()) {
        case PROPOSED:
            if (getStart() != null && hasSupplierReference()) {
                return PathwayState.DRAFT_READY_FOR_ORDERING;
            } else {
                return PathwayState.DRAFT_NOT_READY_FOR_ORDERING;
            }
        case ACTIVE:
            return PathwayState.ACTIVE;
        case PENDING: // is ordered
            return PathwayState.ORDERED;
        case CANCELLED:
            throw new IllegalStateException("CANCELLED state on CuraCarePlan not used");
        default:
            throw new IllegalStateException("Unknown state of CuraCarePlan: " + curaCarePlan.getStatus());
        }
    }

    /**
     * It is only possible to markForDeletion draft care plans
     */
    public void aboutToDelete() {
        // Only checks the state and changes nothing. It accepts the same two draft states as
        // canBeDeleted, but throws instead of returning false.
        switch (getState()) {
        case DRAFT_READY_FOR_ORDERING:
            break;
        case DRAFT_NOT_READY_FOR_ORDERING:
            break;
        default:
            throw new IllegalStateException("Can not markForDeletion pathways that are no longer in draft states");
        }
    }

    /**
     * Sets the status back to PROPOSED, so getState again yields a draft state, depending on start
     * and supplier.
     */
    public void reordering() {
        curaCarePlan.setStatus(CarePlanStatusEnum.PROPOSED);
    }

    public IdDt getId() {
        return curaCarePlan.getId();
    }

    public boolean isActive() {
        return getState() == PathwayState.ACTIVE;
    }

    public boolean isOrdered() {
        return getState() == PathwayState.ORDERED;
    }

    /**
     * True for both draft states, whether or not they are ready for ordering.
     */
    public boolean needsOrdering() {
        switch (getState()) {
        case DRAFT_NOT_READY_FOR_ORDERING:
            return true;
        case DRAFT_READY_FOR_ORDERING:
            return true;
        default:
            return false;
        }

    }

    /**
     * Closed means any end date is set, and finished also needs that stored end to be before now.
     * A pathway closed today with a stored end later today is closed but not yet finished.
     */
    public boolean isFinished() {
        return isClosed() && getEnd().before(new Date());
    }

    /**
     * With no activities loaded, only isFinished decides. An empty collection has no unordered
     * activity, so the result is again just isFinished.
     */
    public boolean isFinishedAndOrdered() {
        if (activities == null) {
            return isFinished();
        }
        boolean hasUnorderedActivity = activities //
                .stream() //
                .anyMatch(
                        activity -> !activity.isOrdered());
        return isFinished() && !hasUnorderedActivity;
    }

    public boolean isNotReadyForOrdering() {
        return getState() == PathwayState.DRAFT_NOT_READY_FOR_ORDERING;
    }

    /**
     * Any end date counts, including one in the future.
     */
    public boolean isClosed() {
        return getEnd() != null;
    }

    public boolean hasObservationsFlag() {
        return observationsFlag;
    }

    /**
     * closingReason must not be null, because its codingDt is read. The status is left alone, so
     * getState reports FINISHED only once the aligned end date has passed.
     */
    public void close(Date time, Coding closingReason) {
        curaCarePlan.getPeriod().setEnd(DateUtil.createAlignedDateToLastMomentOfDay(time));
        curaCarePlan.setReasonCompleted(new CodeableConceptDt().addCoding(closingReason.codingDt));
    }

    /**
     * Copies each activity id into a new list, so changing the result does not touch the
     * activities.
     */
    public Collection<IdDt> getActivityIds() {
        if (!activitiesIncluded) {
            throw new IllegalStateException("This pathway was not created with activities");
        }

        Collection<IdDt> result = new ArrayList<>();
        for (Activity a : activities) {
            result.add(a.getId());
        }
        return result;
    }

    /**
     * Iterates activities without a check, so activities must have been set. It collects the
     * procedure request references of the activities whose type is booking scheduling.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getBookingScheduledTypeActivities() {
        List<Reference<CuraGrantedProcedureRequest>> ids = new ArrayList<>();
        for (Activity a : activities) {
            if (a.isBookingSchedulingType()) {
                ids.add(a.getCuraProcedureRequest()
                        .getReference());
            }
        }
        return ids;
    }

    public Date getFollowup() {
        return curaCarePlan.getFollowUpDate();
    }

    public void setFollowUp(Date followup) {
        curaCarePlan.setFollowUpDate(followup);
    }

    public void setFolloupOrg(Reference<CuraOrganization> folloupOrg) {
        this.curaCarePlan.setResponsibleFollowupOrganization(folloupOrg);
    }

    public Reference<CuraOrganization> getFollowUpOrg() {
        return curaCarePlan.getResponsibleFollowupOrganization();
    }

    /**
     * Returns null when the follow-up organization reference is missing or empty; otherwise it
     * resolves the resource.
     */
    public CuraOrganization getFollowUpOrgResource() {
        if (getFollowUpOrg() != null && !getFollowUpOrg().isEmpty()) {
            return getFollowUpOrg().getResource(CuraOrganization.class);
        }
        return null;
    }

    public Reference<CuraCitizen> getCitizen() {
        return curaCarePlan.getCitizen();
    }

    public DeliveryInstructions2 getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public Reference<DeliveryInstructions2> getDeliveryInstructionsReference() {
        return curaCarePlan.getDeliveryInstructions2();
    }

    /**
     * Updates both the plan's reference and the cached resource, so getDeliveryInstructions and
     * getDeliveryInstructionsReference stay consistent. deliveryInstructions must not be null.
     */
    public void setDeliveryInstructions(DeliveryInstructions2 deliveryInstructions) {
        curaCarePlan.setDeliveryInstructions2(deliveryInstructions.getReference());
        this.deliveryInstructions = deliveryInstructions;
    }

    /**
     * True only when the cached instructions exist and DeliveryInstructionsHelper finds at least
     * one non-empty field.
     */
    public boolean isDeliveryInstructionsExistAndNotEmpty() {
        return isDeliveryInstructionsExist() && !DeliveryInstructionsHelper
                .isEmptyFieldsForDeliveryInstructions(this.deliveryInstructions);
    }

    public boolean isDeliveryInstructionsExist() {
        return deliveryInstructions != null;
    }

    /**
     * True only in the two draft states, so an ordered, active or finished pathway cannot be
     * deleted.
     */
    public boolean canBeDeleted() {
        return getState() == PathwayState.DRAFT_READY_FOR_ORDERING
                || getState() == PathwayState.DRAFT_NOT_READY_FOR_ORDERING;
    }

}
