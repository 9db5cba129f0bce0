/*
 * Wraps a granted activity resource (CuraGrantedProcedureRequest) in a client-side model whose
 * accessors read and write straight through to that resource, next to a few fields kept only on
 * the client (edited flag, related-conditions flag, rate DTO, payments, selected activities and
 * plans). The nested ActivityPlan does the same for a planned request and copies code, variant,
 * subservices, citizen and competency from the granted Activity it belongs to. Ordering and
 * scheduling move the status from DRAFT to REQUESTED, and record the current version in a history
 * list first. getActivityOrderingStatus combines category, aid status, pause, history and plans
 * into one display status. Constructors that take an existing resource reject organization
 * references without an included resource; the factory methods skip that check for resources that
 * only carry ids.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTOMapper;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.ActivityServiceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.Transportation;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSksCodeConfig;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeSpecification;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Most state lives in curaGrantedProcedureRequest. The fields declared here stay on the client and
 * are never written into the resource. Because clone() copies through SerializationUtils, every
 * object reachable from these fields must be serializable, or the copy throws.
 */
public class Activity implements Serializable, Identifiable, Transportation {

	/**
	 * Written by setIsEdited and read by isEdited. An Activity built from a resource starts with
	 * false, because nothing in the resource feeds this flag.
	 */
	private boolean isEditedActivity;

	/**
	 * Held only on this object. It is false until setHasRelatedConditions is called.
	 */
	private boolean hasRelatedConditions;

	/**
	 * Created lazily by its getter, so getSelectedActivitiesWithSameProvider returns an empty list
	 * rather than null, even after the setter was given null.
	 */
	private List<Activity> selectedActivitiesWithSameProvider;
	/**
	 * Client-side mirror of the rate stored in the resource. setActivityRate and
	 * initializeActivityRateIfAny keep the two in step. An Activity built from a resource has null
	 * here until one of those two methods runs.
	 */
	private RateDTO activityRate;
	/**
	 * Payments are kept only on this object and are never copied into the granted request.
	 */
	private CuraActivityPayments payments;

	/**
	 * A plan holds its planned request plus a link to the granted Activity. Only
	 * setGrantedActivity sets that link, and the building constructors call it. Plans built from
	 * an existing resource throw in getGrantedActivity until a caller sets the link.
	 */
	public static class ActivityPlan implements Serializable {

		/**
		 * Every plan accessor reads or writes this one object, so changes show up at once in the
		 * resource that is handed out by getCuraPlannedProcedureRequest and getFHIRResource.
		 */
		private final CuraPlannedProcedureRequest curaPlannedProcedureRequest;

		/**
		 * Taken from the supplier distribution in the building constructor and otherwise null.
		 * This class never writes it into the planned request.
		 */
		private List<CuraAmountType> amountTypes;

		/**
		 * Builds a new DRAFT plan for a granted activity. Each convenience constructor lands here,
		 * passing null for supplier, alternative name or distribution where the caller gave none.
		 * For example, (activity, null, 8, 16) gives performer and top supplier from the activity,
		 * times "8" to "16", once per day, and the activity's own period.
		 */
		public ActivityPlan(Activity activity, Reference<CuraOrganization> supplier, int timeSlotIntervalStart, int timeSlotIntervalEnd, String alternativeName, boolean useAlternativeName, CuraSupplierDistribution distribution) {
			curaPlannedProcedureRequest = new CuraPlannedProcedureRequest();
			curaPlannedProcedureRequest.setStatus(ProcedureRequestStatusEnum.DRAFT);
			// The minimum competency is derived from the activity together with the distribution,
			// which may be null when a shorter constructor was used.
			curaPlannedProcedureRequest.setMinimumCompetency(ActivityServiceHelper.getRequiredCompetenceForDistribution(activity, distribution));
			// This must run before anything reads code, variant, subservices, citizen or
			// competency, because it copies all of them from the granted resource.
			setGrantedActivity(activity);
			// When there is no distribution, or the distribution has no amount types, amountTypes
			// stays null.
			if (distribution != null && distribution.getAmountTypes() != null) {
				amountTypes = distribution.getAmountTypes();
			}
			// An explicit supplier wins. Otherwise the granted activity's performer becomes both
			// performer and top supplier.
			if (supplier != null) {
				curaPlannedProcedureRequest.setPerformer(supplier);
				curaPlannedProcedureRequest.setTopSupplier(supplier);
			} else {
				curaPlannedProcedureRequest.setPerformer(activity.getSupplierReference());
				curaPlannedProcedureRequest.setTopSupplier(activity.getSupplierReference());
			}
			// Sets the default of one occurrence once per day, so isNumberOfTimesInvalid and
			// isFrequencyInvalid are false right after construction.
			curaPlannedProcedureRequest.getTiming().getRepeat()
					.setFrequency(1)
					.setCount(1)
					.setPerDurationUnit(PerDurationUnitEnum.DAY);
			// The hour integers are stored as strings, for example 8 becomes "8". Each setter
			// first creates the first time specification if the list is empty.
			setTimeSlotIntervalStart(Integer.toString(timeSlotIntervalStart));
			setTimeSlotIntervalEnd(Integer.toString(timeSlotIntervalEnd));
			setTimeSpecificationSource(TimeSpecificationSource.INHERITED);
			// The plan period copies the granted activity's period. The setters align the start to
			// the start of its day and the end to the last moment of its day.
			setStartDate(activity.getPeriodStart());
			setEndDate(activity.getPeriodEnd());

			// The alternativeName argument is ignored unless useAlternativeName is true.
			if (useAlternativeName) {
				curaPlannedProcedureRequest.setAlternativeName(alternativeName);
			}
		}

		/**
		 * Wraps an existing planned request. An empty top supplier is filled in from the
		 * performer. A non-empty performer reference without an included CuraOrganization is then
		 * rejected with IllegalArgumentException. An empty performer passes the check.
		 */
		public ActivityPlan(CuraPlannedProcedureRequest curaPlannedProcedureRequest) {
			this.curaPlannedProcedureRequest = curaPlannedProcedureRequest;
			if (FHIRResourceHelper.isEmptyReference(getTopSupplier()) && !FHIRResourceHelper.isEmptyReference(getSupplier())) {
				this.curaPlannedProcedureRequest.setTopSupplier(getSupplier());
			}
			if (!curaPlannedProcedureRequest.getPerformer().isEmpty() && curaPlannedProcedureRequest.getPerformer().getResource(CuraOrganization.class) == null) {
				throw new IllegalArgumentException("Activity plan requires a CuraPlannedProcedureRequest that includes the performer reference");
			}
		}

		public List<CuraAmountType> getAmountTypes() {
			return amountTypes;
		}

		public void setAmountTypes(List<CuraAmountType> amountTypes) {
			this.amountTypes = amountTypes;
		}

		/**
		 * Use this for planned requests whose organization references carry only ids. It fills the
		 * top supplier the same way but does not check the performer.
		 */
		public static ActivityPlan createActivityPlanWithoutIncludedOrganisationReferences(CuraPlannedProcedureRequest curaPlannedProcedureRequest) {

			return new ActivityPlan(curaPlannedProcedureRequest, true);
		}

		/**
		 * Same body as the public resource constructor minus the performer check. The boolean only
		 * selects this overload.
		 */
		private ActivityPlan(CuraPlannedProcedureRequest curaPlannedProcedureRequest, boolean hack) {
			this.curaPlannedProcedureRequest = curaPlannedProcedureRequest;
			if (FHIRResourceHelper.isEmptyReference(getTopSupplier()) && !FHIRResourceHelper.isEmptyReference(getSupplier())) {
				this.curaPlannedProcedureRequest.setTopSupplier(getSupplier());
			}
		}

		/**
		 * Delegates with a null supplier, so the granted activity's performer is used.
		 */
		public ActivityPlan(Activity activity, int timeSlotIntervalStart, int timeSlotIntervalEnd) {
			this(activity, null, timeSlotIntervalStart, timeSlotIntervalEnd);
		}

		/**
		 * Delegates with no alternative name.
		 */
		public ActivityPlan(Activity activity, Reference<CuraOrganization> supplier, int timeSlotIntervalStart, int timeSlotIntervalEnd) {
			this(activity, supplier, timeSlotIntervalStart, timeSlotIntervalEnd, null, false);
		}

		/**
		 * Delegates with a null distribution, so amountTypes stays null.
		 */
		public ActivityPlan(Activity activity, Reference<CuraOrganization> supplier, int timeSlotIntervalStart, int timeSlotIntervalEnd, String alternativeName, boolean useAlternativeName) {
			this(activity, supplier, timeSlotIntervalStart, timeSlotIntervalEnd, alternativeName, useAlternativeName, null);
		}

		public IdDt getId() {
			return curaPlannedProcedureRequest.getId();
		}

		public Reference<CuraPlannedProcedureRequest> getReference() {
			return curaPlannedProcedureRequest.getReference();
		}

		public CuraPlannedProcedureRequest getCuraPlannedProcedureRequest() {
			return curaPlannedProcedureRequest;
		}

		/**
		 * Reads the id from the grant reference. Unlike getGrantedActivity, this works on plans
		 * whose grantedActivity field was never set.
		 */
		public IdDt getGrantedActivityId() {
			return curaPlannedProcedureRequest.getGrant().getId();
		}

		public Reference<CuraGrantedProcedureRequest> getGrantedActivityReference() {
			return curaPlannedProcedureRequest.getGrant();
		}

		/**
		 * Uses the first coding of the copied activity code.
		 */
		public String getCode() {
			return curaPlannedProcedureRequest.getCode().getCodingFirstRep().getCode();
		}

		public String getVariant() {
			return curaPlannedProcedureRequest.getServiceVariant().getText();
		}

		public String getDisplayText() {
			return getDisplayText(curaPlannedProcedureRequest);
		}

		/**
		 * Shows the first coding's display, with the variant text in brackets when that text is
		 * not null. For example, display "Bath" and variant "evening" give "Bath (evening)". Only
		 * a null variant is left out here, so an empty variant string still adds brackets.
		 */
		public static String getDisplayText(CuraPlannedProcedureRequest curaPlannedProcedureRequest) {
			String variant = curaPlannedProcedureRequest.getServiceVariant().getText();
			if (variant == null) {
				return curaPlannedProcedureRequest.getCode().getCodingFirstRep().getDisplay();
			} else {
				return curaPlannedProcedureRequest.getCode().getCodingFirstRep().getDisplay() + " (" + variant + ")";
			}

		}

		/**
		 * With a blank alternative name this returns the plain display text. With "Morning" it
		 * returns "Morning - Bath (evening)".
		 */
		public String getDisplayTextWithAlternativeName() {
			if (StringUtils.isBlank(getAlternativeName())) {
				return getDisplayText();
			}
			return getAlternativeName() + " - " + getDisplayText();
		}

		/**
		 * The time getters read index 0 of the time specifications, cast to CuraTimeSpecification.
		 * They expect that entry to exist; the setters create it, but these getters do not.
		 */
		public String getTimeSlotIntervalStartHourMinute() {
			return ((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).getCuraTimeStart().getHourMinute();
		}

		/**
		 * Returns only the hours part of the start time. getTimeSlotIntervalStartHourMinute
		 * returns hours and minutes.
		 */
		public String getTimeSlotIntervalStart() {
			return ((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).getCuraTimeStart().getHours();
		}

		public String getTimeSlotIntervalEnd() {
			return ((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).getCuraTimeEnd().getHours();
		}

		public TimeSpecificationSource getTimeSpecificationSource() {
			return ((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).getTimeSpecificationSource();
		}

		/**
		 * The three time setters all call ensureTimeSpecificationsInRequirementsAreCreated first,
		 * then write into the first time specification.
		 */
		public void setTimeSlotIntervalStart(String timeSlotIntervalStart) {
			ensureTimeSpecificationsInRequirementsAreCreated();
			((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).setTimeStart(timeSlotIntervalStart);

		}

		public void setTimeSlotIntervalEnd(String timeSlotIntervalEnd) {
			ensureTimeSpecificationsInRequirementsAreCreated();
			((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).setTimeEnd(timeSlotIntervalEnd);
		}

		public void setTimeSpecificationSource(TimeSpecificationSource timeSource) {
			ensureTimeSpecificationsInRequirementsAreCreated();
			((CuraTimeSpecification) curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().get(0)).setTimeSpecificationSource(timeSource);
		}

		/**
		 * Adds a specification only when the list is empty. Any later specifications are never
		 * read or written by this class.
		 */
		private void ensureTimeSpecificationsInRequirementsAreCreated() {
			if (curaPlannedProcedureRequest.getTiming().getRepeat().getTimeSpecifications().isEmpty()) {
				curaPlannedProcedureRequest.getTiming().getRepeat().addTimeSpecification();
			}
		}

		/**
		 * The plan comment is stored as the text of the planned request's notes.
		 */
		public String getComment() {
			return curaPlannedProcedureRequest.getNotes().getText();
		}

		public void setComment(String comment) {
			curaPlannedProcedureRequest.getNotes().setText(comment);
		}

		/**
		 * A missing count or a count of zero counts as invalid. Any other value passes this check.
		 */
		public boolean isNumberOfTimesInvalid() {
			Integer count = curaPlannedProcedureRequest.getTiming().getRepeat().getCount();
			return count == null || count == 0;
		}

		/**
		 * Same rule as isNumberOfTimesInvalid, applied to the frequency.
		 */
		public boolean isFrequencyInvalid() {
			Integer frequency = curaPlannedProcedureRequest.getTiming().getRepeat().getFrequency();
			return frequency == null || frequency == 0;
		}

		public Integer getNumberOfTimes() {
			return curaPlannedProcedureRequest.getTiming().getRepeat().getCount();
		}

		public void setNumberOfTimes(Integer times) {
			curaPlannedProcedureRequest.getTiming().getRepeat().setCount(times);
		}

		public Integer getFrequency() {
			return curaPlannedProcedureRequest.getTiming().getRepeat().getFrequency();
		}

		public void setFrequency(Integer times) {
			curaPlannedProcedureRequest.getTiming().getRepeat().setFrequency(times);
		}

		public PerDurationUnitEnum getUnit() {
			return curaPlannedProcedureRequest.getTiming().getRepeat().getPerDurationUnit();
		}

		public String getAlternativeName() {
			return curaPlannedProcedureRequest.getAlternativeName();
		}

		public void setUnit(PerDurationUnitEnum unit) {
			curaPlannedProcedureRequest.getTiming().getRepeat().setPerDurationUnit(unit);
		}

		/**
		 * Clears the set held by the timing, refills it from the argument and stores it back.
		 * Because it is a Set, duplicate weekdays collapse into one entry.
		 */
		public void setPreferredWeekdays(Set<TimePreferenceValueSet> weekdays) {
			Set<TimePreferenceValueSet> dayValues = curaPlannedProcedureRequest.getTiming().getPreferenceInformation();
			dayValues.clear();
			for (TimePreferenceValueSet weekday : weekdays) {
				dayValues.add(weekday);
			}
			curaPlannedProcedureRequest.getTiming().setPreferenceInformation(dayValues);
		}

		/**
		 * Returns a fresh copy, so a caller that changes the result does not change the planned
		 * request.
		 */
		public Set<TimePreferenceValueSet> getPreferredWeekdays() {
			Set<TimePreferenceValueSet> dayValues = new HashSet<>();
			for (TimePreferenceValueSet day : curaPlannedProcedureRequest.getTiming().getPreferenceInformation()) {
				dayValues.add(day);
			}
			return dayValues;
		}

		public CuraPlannedProcedureRequest getFHIRResource() {
			return curaPlannedProcedureRequest;
		}

		/**
		 * Only REQUESTED counts. A COMPLETED or DRAFT plan is not scheduled.
		 */
		public boolean isScheduled() {
			return curaPlannedProcedureRequest.getStatus() == ProcedureRequestStatusEnum.REQUESTED;
		}

		/**
		 * The current version is added to the history before the status changes. For an unsaved
		 * request with no version id, 0 is recorded.
		 */
		public void schedule() {
			addThisVersionToHistory();
			curaPlannedProcedureRequest.setStatus(ProcedureRequestStatusEnum.REQUESTED);
		}

		/**
		 * Mirrors Activity.addThisVersionToHistory, but writes into the planned request's own
		 * history list.
		 */
		private void addThisVersionToHistory() {
			Long currentVersion = curaPlannedProcedureRequest.getId().getVersionIdPartAsLong();
			curaPlannedProcedureRequest.addPreviousPlannedVersions((currentVersion == null ? 0 : currentVersion.intValue()));
		}

		/**
		 * A missing end date becomes now, aligned by setEndDate to the last moment of today.
		 * schedule() then records the version and sets REQUESTED, and that status is immediately
		 * replaced by COMPLETED.
		 */
		public void complete() {
			if (getEndDate() == null) {
				setEndDate(new Date());
			}
			schedule();
			curaPlannedProcedureRequest.setStatus(ProcedureRequestStatusEnum.COMPLETED);
		}

		public boolean isCompleted() {
			return getStatus() == ProcedureRequestStatusEnum.COMPLETED;
		}

		public boolean isDraft() {
			return ProcedureRequestStatusEnum.DRAFT.equals(curaPlannedProcedureRequest.getStatus());
		}

		public ProcedureRequestStatusEnum getStatus() {
			return curaPlannedProcedureRequest.getStatus();
		}

		/**
		 * Client-side link to the granted Activity. It is serialized along with the plan, and null
		 * means it was never set or was cleared.
		 */
		private Activity grantedActivity = null;

		/**
		 * Points the grant reference at the activity. It then wraps the activity's FHIR resource
		 * in a new CuraGrantedProcedureRequest, reads code, variant, subservices and citizen from
		 * it, and takes competency from the activity. A null argument fails on the first call to
		 * it.
		 */
		public void setGrantedActivity(Activity grantedActivity) {
			this.grantedActivity = grantedActivity;
			curaPlannedProcedureRequest.setGrant(grantedActivity.getResourceReference());
			CuraGrantedProcedureRequest curaActivity = new CuraGrantedProcedureRequest(this.grantedActivity.getFHIRProcedureResource());
			curaPlannedProcedureRequest.setCode(curaActivity.getCode());
			curaPlannedProcedureRequest.setServiceVariant(curaActivity.getServiceVariant());
			curaPlannedProcedureRequest.setSubservices(curaActivity.getSubservices());
			curaPlannedProcedureRequest.setCitizen(curaActivity.getCitizen());
			curaPlannedProcedureRequest.setCompetency(grantedActivity.getCompetence());
		}

		/**
		 * Removes only the link and the grant reference. The copied code, variant, subservices,
		 * citizen and competency stay, and getGrantedActivity throws afterwards.
		 */
		public void clearGrantedActivity() {
			grantedActivity = null;
			curaPlannedProcedureRequest.setGrant(null);
		}

		/**
		 * Returns null when there is no period. Otherwise it returns the stored end aligned to the
		 * last moment of its day.
		 */
		public Date getEndDate() {
			if (curaPlannedProcedureRequest.getPeriod() == null) {
				return null;
			}
			return DateUtil.createAlignedDateToLastMomentOfDay(curaPlannedProcedureRequest.getPeriod().getEnd());
		}

		public void setEndDate(Date periodEnd) {
			if (curaPlannedProcedureRequest.getPeriod() == null) {
				curaPlannedProcedureRequest.setPeriod(new Period());
			}
			curaPlannedProcedureRequest.getPeriod().setEnd(DateUtil.createAlignedDateToLastMomentOfDay(periodEnd));
		}

		public Date getStartDate() {
			if (curaPlannedProcedureRequest.getPeriod() == null) {
				return null;
			}
			return DateUtil.createAlignedDate(curaPlannedProcedureRequest.getPeriod().getStart());
		}

		/**
		 * Aligns the start to the start of its day and creates the period on first use.
		 */
		public void setStartDate(Date periodStart) {
			Date startOfDay = DateUtil.createAlignedDate(periodStart);
			if (curaPlannedProcedureRequest.getPeriod() == null) {
				curaPlannedProcedureRequest.setPeriod(new Period());

			}
			curaPlannedProcedureRequest.getPeriod().setStart(startOfDay);
		}

		/**
		 * Throws IllegalStateException instead of returning null, so callers such as isPlanInvalid
		 * need a plan that was linked first.
		 */
		public Activity getGrantedActivity() {
			if (grantedActivity == null) {
				throw new IllegalStateException("Granted activity has not been initialized");
			}
			return grantedActivity;
		}

		/**
		 * A plan with no end date never expires. Because the end is aligned to the last moment of
		 * its day, a plan ending today becomes expired only once that moment has passed.
		 */
		public boolean isExpired() {
			return getEndDate() == null ? false : getEndDate().after(new Date()) == false;
		}

		public Reference<CuraOrganization> getSupplier() {
			return curaPlannedProcedureRequest.getPerformer();
		}

		public Reference<CuraOrganization> getTopSupplier() {
			return curaPlannedProcedureRequest.getTopSupplier();
		}

		/**
		 * True only when the performer reference carries an included CuraOrganization. Plans made
		 * by createActivityPlanWithoutIncludedOrganisationReferences may not carry one.
		 */
		public boolean hasDraftSupplier() {
			return curaPlannedProcedureRequest.getPerformer().getResource(CuraOrganization.class) != null;
		}

		/**
		 * Only an explicit TRUE counts. A missing value reads as false.
		 */
		public boolean isForInternalPlanning() {
			return Boolean.TRUE.equals(curaPlannedProcedureRequest.getInternalPlanning());
		}

		public void setForInternalPlanning(boolean value) {
			if (!value && curaPlannedProcedureRequest.getInternalPlanning() == null) {
				// an unset value is left unset instead of being stored as false
				return;
			}
			curaPlannedProcedureRequest.setInternalPlanning(value);
		}

		/**
		 * Because && binds tighter than ||, the plan is invalid when the granted activity is still
		 * a draft, or when it is for internal planning and InternalPlanningValidator rejects it
		 * against the granted start. Throws if the granted activity is not set.
		 */
		public boolean isPlanInvalid() {
			return getGrantedActivity().isDraft()
					|| isForInternalPlanning()
					&& !InternalPlanningValidator.validateInternalPlan(this, getGrantedActivity().getPeriodStart());
		}

		public void setInternalPlanningStart(Date internalPlanningStart) {
			curaPlannedProcedureRequest.setInternalPlanningStart(internalPlanningStart);
		}

		public Date getInternalPlanningStart() {
			return curaPlannedProcedureRequest.getInternalPlanningStart();
		}

		/**
		 * Only an explicit TRUE counts as delegated.
		 */
		public boolean isDelegated() {
			return Boolean.TRUE.equals(curaPlannedProcedureRequest.getDelegated());
		}

		public void setDelegated(boolean planDelegated) {
			curaPlannedProcedureRequest.setDelegated(planDelegated);
		}

		public ActivityCompetenceLevelValueSet getMinimumCompetency() {
			return curaPlannedProcedureRequest.getMinimumCompetency();
		}

		public ActivityCompetenceLevelValueSet getCompetence() {
			return curaPlannedProcedureRequest.getCompetency();
		}

		/**
		 * Matches a supplier pair on the top supplier's id part and on the delegation flag. For
		 * example, with top supplier "42" and not delegated, {("42", false)} matches and {("42",
		 * true)} does not. Pairs with a null flag never match, and without an included performer
		 * nothing matches.
		 */
		public boolean containsSupplier(Set<Pair<String, Boolean>> suppliers) {
			for (Pair<String, Boolean> p : suppliers) {
				if (hasDraftSupplier() && p.getLeft().equals(getTopSupplier().getId().getIdPart()) && p.getRight() != null && p.getRight().equals(isDelegated())) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Replaces the performer only when the id parts differ. When they are equal, the existing
		 * reference and any resource included in it are kept.
		 */
		public void setPerformer(Reference<CuraOrganization> supplierReference) {
			if (!getSupplier().getId().getIdPart().equals(supplierReference.getId().getIdPart())) {
				curaPlannedProcedureRequest.setPerformer(supplierReference);
			}
		}

		public String getDistributionId() {
			return curaPlannedProcedureRequest.getDistributionId();
		}

		public void setDistributionId(String distributionId) {
			curaPlannedProcedureRequest.setDistributionId(distributionId);
		}
	}

	/**
	 * The wrapped resource is the object passed in or created by the constructor, not a copy.
	 * Changes made through this Activity therefore show in the caller's resource.
	 */
	private final CuraGrantedProcedureRequest curaGrantedProcedureRequest;

	/**
	 * Client-side plans, empty at first and filled by addActivityPlan. The getter hands out this
	 * live list.
	 */
	private List<ActivityPlan> activityPlans = new ArrayList<>();

	/**
	 * Starts a new DRAFT grant ordered now, with planning system NONE and category
	 * STANDARD_ACTIVITY. A null activity type leaves the code unset.
	 */
	private Activity(ActivityValue activityType, Reference<CuraCitizen> curaCitizen) {
		curaGrantedProcedureRequest = new CuraGrantedProcedureRequest();
		curaGrantedProcedureRequest.setStatus(ProcedureRequestStatusEnum.DRAFT);
		curaGrantedProcedureRequest.setCitizen(curaCitizen);
		curaGrantedProcedureRequest.setCode(activityType == null ? null : activityType.getCodeableConceptDt());
		curaGrantedProcedureRequest.setOrderedOn(new Date());
		setPlanningSystem(PlanningSystemValueSet.NONE);
		setActivityCategory(ActivityCategoryValueSet.STANDARD_ACTIVITY);
	}

	/**
	 * Wraps an existing resource and checks that organization references include their resources.
	 * A non-empty performer and a non-empty follow-up organization are checked, and every supplier
	 * distribution's supplier is checked even when empty. Each failure throws
	 * IllegalArgumentException naming the reference.
	 */
	public Activity(CuraGrantedProcedureRequest curaActivity) {
		this.curaGrantedProcedureRequest = curaActivity;
		if (!curaActivity.getPerformer().isEmpty() && curaActivity.getPerformer().getResource(CuraOrganization.class) == null) {
			throw new IllegalArgumentException("Activity requires a CuraGrantedProcedureRequest that includes the performer reference: " + curaActivity.getPerformer());
		}
		for (CuraSupplierDistribution distribution : curaActivity.getCuraSupplierDistributions()) {
			if (distribution.getSupplier().getResource(CuraOrganization.class) == null) {
				throw new IllegalArgumentException("Activity requires all supplier distributions to includes the supplier reference: " + distribution.getSupplier());
			}
		}
		if (!curaActivity.getResponsibleFollowupOrganization().isEmpty() && curaActivity.getResponsibleFollowupOrganization().getResource(CuraOrganization.class) == null) {
			throw new IllegalArgumentException("Activity requires a CuraGrantedProcedureRequest that includes the responsible followup organization reference: " + curaGrantedProcedureRequest.getResponsibleFollowupOrganization());
		}
	}

	public boolean hasRelatedConditions() {
		return hasRelatedConditions;
	}

	public void setHasRelatedConditions(boolean hasRelatedConditions) {
		this.hasRelatedConditions = hasRelatedConditions;
	}

	/**
	 * Stores the resource without any reference checks. The boolean only selects this overload.
	 */
	private Activity(CuraGrantedProcedureRequest activity, boolean hack) {
		this.curaGrantedProcedureRequest = activity;
	}

	public Activity(ActivityValue activityType, CuraCitizen citizen) {
		this(activityType, new Reference<CuraCitizen>(citizen));
	}

	/**
	 * The desired observation URIs are stored in the resource as given.
	 */
	public Activity(ActivityValue activityType, CuraCitizen citizen, List<String> desiredObservationURI) {
		this(activityType, new Reference<CuraCitizen>(citizen));
		curaGrantedProcedureRequest.setDesiredObservationURIs(desiredObservationURI);
	}

	/**
	 * Also attaches the given aid to the new draft.
	 */
	public Activity(ActivityValue activityType, CuraCitizen citizen, List<String> desiredObservationURI, Aid aid) {
		this(activityType, new Reference<CuraCitizen>(citizen));
		curaGrantedProcedureRequest.setDesiredObservationURIs(desiredObservationURI);
		setActivityAid(aid);
	}

	/**
	 * Starts the configured activity today, aligned to the start of the day.
	 */
	public Activity(ActivityValue serviceType, Reference<CuraCitizen> citizenReference, ActivityConfiguration activityConfiguration) {
		this(serviceType, citizenReference, activityConfiguration, DateUtil.createAlignedDate(new Date()));
	}

	/**
	 * Builds a draft through the private constructor and then copies the configuration onto it.
	 * setActivityCategory and setPlanningSystem here overwrite the STANDARD_ACTIVITY and NONE
	 * defaults set by that constructor. setSksCodes replaces any SKS code list.
	 */
	public Activity(ActivityValue serviceType, Reference<CuraCitizen> citizenReference, ActivityConfiguration activityConfiguration, Date startDate) {
		this(serviceType, citizenReference);
		setActivityCategory(activityConfiguration.getActivityCategory());
		setAmounts(activityConfiguration.getAmounts());
		setCaseType(activityConfiguration.getMappedCaseType());
		setCompetence(activityConfiguration.getCompetence());
		setDescription(activityConfiguration.getDescription());
		setHouseholdServiceAllowed(activityConfiguration.isHouseholdServiceAllowed());
		setIsActivityDelegationAllowed(activityConfiguration.isDelegationAllowed());
		setIsTransportationRightAllowed(activityConfiguration.isTransportationRightAllowed());
		setLegalParagraph(activityConfiguration.getLegalParagraph());
		setMinimumCompetence(activityConfiguration.getMinimumCompetence());
		setPeriodStart(startDate);
		setPlanningSystem(activityConfiguration.getPlanningSystem());
		setProviderGroupName(activityConfiguration.getProviderGroupName());
		setConfiguredSubactivities(activityConfiguration.getSubactivities());
		setSksCodes(activityConfiguration.getSksCodes());
		setShowRateLevel(activityConfiguration.shouldShowRateLevel());
		setNeedsConsent(activityConfiguration.needsConsent());
		curaGrantedProcedureRequest.setDesiredObservationURIs(activityConfiguration.getDesiredObservationURI());
		setCitizenFacedName(activityConfiguration.getCitizenFacedName());
	}

	/**
	 * For resources whose organization references carry only ids, where the checking constructor
	 * would throw.
	 */
	public static Activity createActivityWithoutIncludedOrganisationReferences(CuraGrantedProcedureRequest curaActivity) {
		return new Activity(curaActivity, true);
	}

	/**
	 * Builds without checks, then lets setSupplier attach the organization. With the same id, the
	 * existing reference is kept and gets the resource if it has none. With a different id, the
	 * performer is replaced.
	 */
	public static Activity createActivityWithIncludedOrganisation(CuraGrantedProcedureRequest curaGrantedProcedureRequest, CuraOrganization includedOrganization) {
		Activity newActivity = createActivityWithoutIncludedOrganisationReferences(curaGrantedProcedureRequest);
		newActivity.setSupplier(includedOrganization);
		return newActivity;
	}

	@Override
	public IdDt getId() {
		return curaGrantedProcedureRequest.getId();
	}

	public Reference<CuraGrantedProcedureRequest> getResourceReference() {
		return curaGrantedProcedureRequest.getReference();
	}

	public void setId(IdDt id) {
		// Sets the id on the underlying FHIR resource itself.
		curaGrantedProcedureRequest.getFhirResource().setId(id);
	}

	/**
	 * Wraps the single coding of the code. Iterables.getOnlyElement is given null as its fallback
	 * value.
	 */
	public ActivityValue getActivityType() {
		List<CodingDt> codeDt = curaGrantedProcedureRequest.getCode().getCoding();
		return new ActivityValue(new Coding<>(Iterables.getOnlyElement(codeDt, null)));
	}

	public CuraGrantedProcedureRequest getCuraGrantedProcedureRequest() {
		return curaGrantedProcedureRequest;
	}

	public List<CuraActivityPackageContents> getActivityPackageServices() {
		return curaGrantedProcedureRequest.getActivityPackageContentses();
	}

	public void setActivityPackageServices(List<CuraActivityPackageContents> curaActivityPackageContents) {
		curaGrantedProcedureRequest.setActivityPackageContentses(curaActivityPackageContents);
	}

	public void setActivityType(ActivityValue activityType) {
		curaGrantedProcedureRequest.setCode(activityType.getCodeableConceptDt());
	}

	public void setPaymentMuncipality(Coding paymentMuncipality) {
		curaGrantedProcedureRequest.setPaymentMunicipality(paymentMuncipality);
	}

	public void setDebtor(Coding debtor) {
		curaGrantedProcedureRequest.setDebtor(debtor);
	}

	public void setExecutiveMuncipality(Coding executiveMuncipality) {
		curaGrantedProcedureRequest.setExecutiveMunicipality(executiveMuncipality);
	}

	public PlanningSystemValueSet getPlanningSystem() {
		return curaGrantedProcedureRequest.getPlanningSystem();
	}

	public void setPlanningSystem(PlanningSystemValueSet planningSystemTypes) {
		curaGrantedProcedureRequest.setPlanningSystem(planningSystemTypes);
	}

	public ActivityCategoryValueSet getActivityCategory() {
		return curaGrantedProcedureRequest.getActivityCategory();
	}

	public boolean isAssistiveAids() {
		return getActivityCategory() == ActivityCategoryValueSet.ASSISTIVE_AIDS;
	}

	public boolean isProviderlessActivity() {
		return getActivityCategory() == ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY;
	}

	public void setActivityCategory(ActivityCategoryValueSet value) {
		curaGrantedProcedureRequest.setActivityCategory(value);
	}

	public Reference<CuraCitizen> getCitizenReference() {
		return curaGrantedProcedureRequest.getCitizen();
	}

	public List<Activity> getSelectedActivitiesWithSameProvider() {
		if (selectedActivitiesWithSameProvider == null) {
			selectedActivitiesWithSameProvider = new ArrayList<>();
		}
		return selectedActivitiesWithSameProvider;
	}

	public void setSelectedActivitiesWithSameProvider(List<Activity> selectedActivitiesWithSameProvider) {
		this.selectedActivitiesWithSameProvider = selectedActivitiesWithSameProvider;
	}

	public ProcedureRequestStatusEnum getStatus() {
		return curaGrantedProcedureRequest.getStatus();
	}

	public void setStatus(ProcedureRequestStatusEnum status) {
		curaGrantedProcedureRequest.setStatus(status);
	}

	public String getRemark() {
		return curaGrantedProcedureRequest.getRemark();
	}

	/**
	 * Reads the same resource field as getRemark.
	 */
	public String getOrderedValueOfRemark() {
		return curaGrantedProcedureRequest.getRemark();
	}

	public void setRemark(String remark) {
		curaGrantedProcedureRequest.setRemark(remark);
	}

	/**
	 * Returns null when no delayed-reason holder exists.
	 */
	public Date getEarliestStartDate() {
		if (curaGrantedProcedureRequest.getCuraDelayedReason() == null) {
			return null;
		}
		return curaGrantedProcedureRequest.getCuraDelayedReason().getEarliestStartDate();
	}

	/**
	 * Reads the same value as getEarliestStartDate.
	 */
	public Date getOrderedValueOfEarliestStartDate() {
		if (curaGrantedProcedureRequest.getCuraDelayedReason() == null) {
			return null;
		}
		return curaGrantedProcedureRequest.getCuraDelayedReason().getEarliestStartDate();
	}

	/**
	 * Creates the delayed-reason holder on first use, so a date can be set without a reason.
	 */
	public void setEarliestStartDate(Date date) {
		if (curaGrantedProcedureRequest.getCuraDelayedReason() == null) {
			curaGrantedProcedureRequest.setCuraDelayedReason(new CuraDelayedReason());
		}
		curaGrantedProcedureRequest.getCuraDelayedReason().setEarliestStartDate(date);
	}

	/**
	 * Returns null when there is no holder or its coding has no code. Otherwise it maps the coding
	 * through DelayedReasonValue.valueOf.
	 */
	public DelayedReasonValue getDelayedReason() {
		if (curaGrantedProcedureRequest.getCuraDelayedReason() == null || curaGrantedProcedureRequest.getCuraDelayedReason().getDelayedReason().getCode() == null) {
			return null;
		}
		return DelayedReasonValue.valueOf(curaGrantedProcedureRequest.getCuraDelayedReason().getDelayedReason());
	}

	/**
	 * A null reason clears only the coding. The holder and its earliest start date stay.
	 */
	public void setDelayedReason(DelayedReasonValue delayedReason) {
		if (curaGrantedProcedureRequest.getCuraDelayedReason() == null) {
			curaGrantedProcedureRequest.setCuraDelayedReason(new CuraDelayedReason());
		}
		curaGrantedProcedureRequest.getCuraDelayedReason().setDelayedReason(delayedReason == null ? null : delayedReason.getCoding());
	}

	/**
	 * True only when the holder exists and has an earliest start date. A reason without a date
	 * does not count.
	 */
	public boolean isDelayedStart() {
		return curaGrantedProcedureRequest.getCuraDelayedReason() == null ? false : curaGrantedProcedureRequest.getCuraDelayedReason().getEarliestStartDate() == null ? false : true;
	}

	/**
	 * Returns null without a period. Otherwise it returns the stored start aligned to the start of
	 * its day.
	 */
	public Date getPeriodStart() {
		if (curaGrantedProcedureRequest.getPeriod() == null) {
			return null;
		}
		return DateUtil.createAlignedDate(curaGrantedProcedureRequest.getPeriod().getStart());
	}

	/**
	 * Creates the period on first use and stores the start aligned to the start of its day.
	 */
	public void setPeriodStart(Date periodStart) {
		if (curaGrantedProcedureRequest.getPeriod() == null) {
			curaGrantedProcedureRequest.setPeriod(new com.privivio.cura.services.api.resources.wrapper.common.Period());
		}
		curaGrantedProcedureRequest.getPeriod().setStart(DateUtil.createAlignedDate(periodStart));
	}

	public CuraGrantedProcedureRequestFHIR getFHIRProcedureResource() {
		return curaGrantedProcedureRequest.getFhirResource();
	}

	public CuraGrantedProcedureRequest getCuraProcedureRequest() {

		return curaGrantedProcedureRequest;
	}

	/**
	 * Uses the first coding of the activity code.
	 */
	public String getActivityCode() {
		return getCuraProcedureRequest().getCode().getCodingFirstRep().getCode();
	}

	/**
	 * Joins code and variant with no separator. For example, code "A1" and variant "evening" give
	 * "A1evening", and a null variant gives "A1".
	 */
	public String getKey() {
		return getActivityCode() + (getVariant() != null ? getVariant() : "");
	}

	/**
	 * Returns the end aligned to the last moment of its day, so an activity ending on a given date
	 * is still running throughout that date.
	 */
	public Date getPeriodEnd() {
		if (curaGrantedProcedureRequest.getPeriod() == null) {
			return null;
		}
		return DateUtil.createAlignedDateToLastMomentOfDay(curaGrantedProcedureRequest.getPeriod().getEnd());
	}

	/**
	 * Aligns the end to the last moment of its day and creates the period on first use.
	 */
	public void setPeriodEnd(Date periodEnd) {
		if (curaGrantedProcedureRequest.getPeriod() == null) {
			curaGrantedProcedureRequest.setPeriod(new com.privivio.cura.services.api.resources.wrapper.common.Period());
		}
		curaGrantedProcedureRequest.getPeriod().setEnd(DateUtil.createAlignedDateToLastMomentOfDay(periodEnd));
	}

	public Date getFollowup() {
		return curaGrantedProcedureRequest.getFollowUpDate();
	}

	public void setFollowup(Date followup) {
		curaGrantedProcedureRequest.setFollowUpDate(followup);
	}

	public Date getLastAssessmentDate() {
		return curaGrantedProcedureRequest.getDateRecorded();
	}

	public void setLastAssessmentDate(Date lastAssessmentDate) {
		curaGrantedProcedureRequest.setDateRecorded(lastAssessmentDate);
	}

	/**
	 * Does nothing when both the stored and the new reason are empty or null, or when they are
	 * equal. Otherwise a non-null reason becomes a one-coding CodeableConcept built from its
	 * codingDt, and null clears the field.
	 */
	public void setReasonCompleted(Coding reasonCompleted) {

		if ((getReasonCompleted() != null && !getReasonCompleted().isEmpty()) || (reasonCompleted != null && !reasonCompleted.isEmpty())) {
			if (!Objects.equals(getReasonCompleted(), reasonCompleted)) {
				if (reasonCompleted != null) {
					CodeableConceptDt codeableConcept = new CodeableConceptDt().addCoding(reasonCompleted.codingDt);
					curaGrantedProcedureRequest.setReasonCompleted(codeableConcept);
				} else {
					curaGrantedProcedureRequest.setReasonCompleted(null);
				}
			}
		}
	}

	/**
	 * Returns null when the performer reference has no included organization, for example on
	 * activities from createActivityWithoutIncludedOrganisationReferences.
	 */
	public CuraOrganization getSupplier() {
		return getSupplierReference().getResource(CuraOrganization.class);
	}

	public Reference<CuraOrganization> getSupplierReference() {
		return curaGrantedProcedureRequest.getPerformer();
	}

	/**
	 * True when a non-empty performer reference exists, whether or not it includes the resource.
	 */
	public boolean hasSupplier() {
		return getSupplierReference() != null && !getSupplierReference().isEmpty();
	}

	/**
	 * Collects the id part and the delegated flag from each distribution, plus the performer as
	 * not delegated. Equal pairs collapse in the Set, so distribution ("7", false) and performer
	 * "7" give one entry. ActivityPlan.containsSupplier matches plans against these pairs.
	 */
	public Set<Pair<String, Boolean>> getSupplierList() {
		Set<Pair<String, Boolean>> suppliers = new HashSet<>();
		for (CuraSupplierDistribution distribution : getDistributions()) {
			suppliers.add(Pair.of(distribution.getSupplier().getId().getIdPart(), distribution.getDelegated()));
		}
		if (hasSupplier()) {
			suppliers.add(Pair.of(getSupplierReference().getId().getIdPart(), false));
		}
		return suppliers;
	}

	/**
	 * Handles four cases. Null supplier with no performer does nothing. Null supplier with a
	 * performer clears it. A different id installs a new reference carrying the organization
	 * resource. The same id keeps the reference and attaches the resource only if it is missing,
	 * so getSupplier can return it.
	 */
	public void setSupplier(CuraOrganization supplier) {
		Reference<CuraOrganization> existingPerformer = curaGrantedProcedureRequest.getPerformer();
		if (supplier != null || (existingPerformer != null && !existingPerformer.isEmpty())) {
			if (supplier == null || !curaGrantedProcedureRequest.getPerformer().equalIdParts(supplier.getReference())) {
				if (supplier != null) {
					Reference<CuraOrganization> organizationRef = new Reference<CuraOrganization>(supplier);
					organizationRef.getBaseDt().setResource(supplier.getFhirResource());
					curaGrantedProcedureRequest.setPerformer(organizationRef);
				} else {
					curaGrantedProcedureRequest.setPerformer(null);
				}
			} else {
				if (curaGrantedProcedureRequest.getPerformer().getResource() == null) {
					curaGrantedProcedureRequest.getPerformer().getBaseDt().setResource(supplier.getFhirResource());
				}
			}
		}
	}

	/**
	 * Ready when a start exists, the start lies before the end (or there is no end), and a
	 * performer is set. A one-day activity qualifies, because its start is the start of the day
	 * and its end is the last moment of that day.
	 */
	public boolean isReadyForOrdering() {
		return getPeriodStart() != null && isStartBeforeEnd() && hasSupplier();
	}

	/**
	 * Counts both REQUESTED and ACCEPTED as ordered.
	 */
	public boolean isOrdered() {
		return ProcedureRequestStatusEnum.REQUESTED.equals(getStatus()) || ProcedureRequestStatusEnum.ACCEPTED.equals(getStatus());
	}

	public boolean isDraft() {
		return ProcedureRequestStatusEnum.DRAFT.equals(curaGrantedProcedureRequest.getStatus());
	}

	/**
	 * Closed as soon as any end date is set, even a future one. isFinished additionally requires
	 * that end to be reached.
	 */
	public boolean isClosed() {
		return getPeriodEnd() != null;
	}

	/**
	 * Finished when the end date is set and is not after now.
	 */
	public boolean isFinished() {
		return isClosed() && getPeriodEnd().after(new Date()) == false;
	}

	/**
	 * Unfinished activities outside the assistive-aid and providerless categories can be paused.
	 */
	public boolean isPausableActivity() {
		return !isFinished() && !isAssistiveAids() && !isProviderlessActivity();
	}

	public boolean isEdited() {
		return isEditedActivity;
	}

	public void setIsEdited(boolean value) {
		isEditedActivity = value;
	}

	public boolean isPlanningSchedulingType() {
		return PlanningSystemValueSet.PLANNING.equals(getPlanningSystem());
	}

	public boolean isBookingSchedulingType() {
		return PlanningSystemValueSet.BOOKING.equals(getPlanningSystem());
	}

	/**
	 * Competence is hidden when unset or NO_COMPETENCE.
	 */
	public boolean shouldHideCompetence() {
		return getCompetence() == null || getCompetence().equals(ActivityCompetenceLevelValueSet.NO_COMPETENCE);
	}

	/**
	 * Assistive aids and providerless activities have no providers to show. isScheduled treats
	 * both as already scheduled.
	 */
	public boolean shouldHideProviders() {
		return isAssistiveAids() || isProviderlessActivity();
	}

	/**
	 * Recording the version adds an entry to the history, so isNew becomes false after the first
	 * order.
	 */
	public void order() {
		addThisVersionToHistory();
		setStatus(ProcedureRequestStatusEnum.REQUESTED);
	}

	/**
	 * An unsaved resource without a version id is recorded as version 0.
	 */
	private void addThisVersionToHistory() {
		Long currentVersion = curaGrantedProcedureRequest.getId().getVersionIdPartAsLong();
		curaGrantedProcedureRequest.addPreviousOrderedVersions((currentVersion == null ? 0 : currentVersion.intValue()));
	}

	/**
	 * Only isReadyForOrdering calls this, after checking that the start is non-null. Its &&
	 * short-circuits, so getPeriodStart is never null here.
	 */
	private boolean isStartBeforeEnd() {
		if (getPeriodEnd() == null) {
			return true;
		} else {
			return getPeriodStart().before(getPeriodEnd());
		}
	}

	public void setAmounts(List<CuraAmountType> activityAmounts) {
		curaGrantedProcedureRequest.setAmountTypes(activityAmounts);
	}

	public List<CuraAmountType> getAmounts() {
		return curaGrantedProcedureRequest.getAmountTypes();
	}

	/**
	 * Reads the amount types from the draft-values holder instead of the granted values.
	 */
	public List<CuraAmountType> getDraftAmountsForRecordAccessPurposes() {
		return curaGrantedProcedureRequest.getCuraGrantedDraftValues().getAmountTypes();
	}

	public String getReferredFrom() {
		return curaGrantedProcedureRequest.getReferredBy();
	}

	public void setReferredFrom(String referredFrom) {
		curaGrantedProcedureRequest.setReferredBy(referredFrom);
	}

	public void setHouseholdService(Boolean householdService) {
		curaGrantedProcedureRequest.setHouseholdService(householdService);
	}

	/**
	 * A missing flag reads as false.
	 */
	public boolean isHouseholdService() {
		if (curaGrantedProcedureRequest.getHouseholdService() != null) {
			return curaGrantedProcedureRequest.getHouseholdService();
		}
		return false;
	}

	@Override
	public void setIsTransportationRight(boolean transportationRight) {
		curaGrantedProcedureRequest.setTransportationRight(transportationRight);
	}

	@Override
	public boolean isTransportationRight() {
		// Only an explicit TRUE counts. A missing value is false.
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getTransportationRight());
	}

	@Override
	public void setIsTransportationRightAllowed(boolean transportationRightAllowed) {
		curaGrantedProcedureRequest.setTransportationRightAllowed(transportationRightAllowed);
	}

	@Override
	public boolean isTransportationRightAllowed() {
		// A missing flag reads as not allowed.
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getTransportationRightAllowed());
	}

	@Override
	public Coding<SSECuraTransportationProvider> getTransportationProvider() {
		return curaGrantedProcedureRequest.getTransportationProvider();
	}

	@Override
	public void setTransportationProvider(Coding<SSECuraTransportationProvider> transportationProviderCoding) {
		curaGrantedProcedureRequest.setTransportationProvider(transportationProviderCoding);
	}

	@Override
	public Coding<SSECuraPickup> getTransportationPickup() {
		return curaGrantedProcedureRequest.getTransportationPickup();
	}

	@Override
	public void setTransportationPickup(Coding<SSECuraPickup> transportationPickupCoding) {
		curaGrantedProcedureRequest.setTransportationPickup(transportationPickupCoding);
	}

	@Override
	public Coding<SSECuraInformationAboutTransportation> getInformationAboutTransportation() {
		return curaGrantedProcedureRequest.getInformationAboutTransportation();
	}

	@Override
	public void setInformationAboutTransportation(Coding<SSECuraInformationAboutTransportation> informationAboutTransportationCoding) {
		curaGrantedProcedureRequest.setInformationAboutTransportation(informationAboutTransportationCoding);
	}

	@Override
	public Coding<TransportationArrangementDirections> getTransportationArrangementDirections() {
		return curaGrantedProcedureRequest.getTransportationArrangementDirections();
	}

	@Override
	public void setTransportationArrangementDirections(Coding<TransportationArrangementDirections> transportationArrangementDirectionsCoding) {
		curaGrantedProcedureRequest.setTransportationArrangementDirections(transportationArrangementDirectionsCoding);
	}

	@Override
	public String getTransportationComment() {
		return curaGrantedProcedureRequest.getTransportationComment();
	}

	@Override
	public void setTransportationComment(String transportationComment) {
		curaGrantedProcedureRequest.setTransportationComment(transportationComment);
	}

	/**
	 * Replaces the whole service-variant concept with a new one that carries only the text.
	 */
	public void setVariant(String variant) {
		CodeableConceptDt serviceVariant = new CodeableConceptDt();
		serviceVariant.setText(variant);
		curaGrantedProcedureRequest.setServiceVariant(serviceVariant);
	}

	public String getVariant() {
		return curaGrantedProcedureRequest.getServiceVariant().getText();
	}

	/**
	 * Builds the concept with system "" and the subactivity as code, and also sets the text, which
	 * is what getSubactivities reads back.
	 */
	public void addSubactivity(String subactivity) {
		CodeableConceptDt subactivityReplacement = new CodeableConceptDt("", subactivity);
		subactivityReplacement.setText(subactivity);
		curaGrantedProcedureRequest.addSubservice(subactivityReplacement);

	}

	/**
	 * Returns a new list of each subservice's text, in stored order.
	 */
	public List<String> getSubactivities() {
		List<String> subactivities = new ArrayList<>();
		List<CodeableConceptDt> subservices = curaGrantedProcedureRequest.getSubservices();
		for (CodeableConceptDt codeableConceptDt : subservices) {
			subactivities.add(codeableConceptDt.getText());
		}
		return subactivities;

	}

	/**
	 * Produces the same list as getSubactivities.
	 */
	public List<String> getOrderedValueOfSubactivities() {
		List<String> subactivities = new ArrayList<>();
		List<CodeableConceptDt> subservices = curaGrantedProcedureRequest.getSubservices();
		for (CodeableConceptDt codeableConceptDt : subservices) {
			subactivities.add(codeableConceptDt.getText());
		}
		return subactivities;
	}

	public void clearSubactivities() {
		curaGrantedProcedureRequest.setSubservices(null);
	}

	/**
	 * Rebuilds only when the lists differ element by element in order. The same names in a
	 * different order still trigger a clear and re-add.
	 */
	public void setSubActivities(List<String> newSubactivities) {
		if (!Objects.deepEquals(getSubactivities(), newSubactivities)) {
			clearSubactivities();
			for (String subacitivity : newSubactivities) {
				addSubactivity(subacitivity);
			}
		}

	}

	/**
	 * Stores the unversioned form of the profile URI given by DynamicObservationProvider, not the
	 * URI as passed.
	 */
	public void addObservation(String definitionURI) {
		curaGrantedProcedureRequest.addSelectedObservationURI(DynamicObservationProvider.getUnversionedProfile(definitionURI));
	}

	public List<String> getSelectedObservationURIs() {
		return curaGrantedProcedureRequest.getSelectedObservationURIs();
	}

	public void clearObservations() {
		curaGrantedProcedureRequest.setSelectedObservationURIs(null);
	}

	/**
	 * The description is stored as the text of the grant's notes.
	 */
	public void setDescription(String description) {
		curaGrantedProcedureRequest.getNotes().setText(description);
	}

	/**
	 * Returns null when the resource has no notes.
	 */
	public String getDescription() {
		if (curaGrantedProcedureRequest.getNotes() != null) {
			return curaGrantedProcedureRequest.getNotes().getText();
		}
		return null;
	}

	/**
	 * Reads the same notes text as getDescription.
	 */
	public String getOrderedValueOfDescription() {
		if (curaGrantedProcedureRequest.getNotes() != null) {
			return curaGrantedProcedureRequest.getNotes().getText();
		}
		return null;
	}

	/**
	 * Each call wraps the first coding of the stored concept in a new Coding. setReasonCompleted
	 * compares against that wrapper.
	 */
	public Coding getReasonCompleted() {
		return new Coding(curaGrantedProcedureRequest.getReasonCompleted().getCodingFirstRep());
	}

	/**
	 * Reads the same coding as getReasonCompleted.
	 */
	public Coding getOrderedValueOfReasonCompleted() {
		return new Coding(curaGrantedProcedureRequest.getReasonCompleted().getCodingFirstRep());
	}

	/**
	 * A missing flag reads as not allowed.
	 */
	public boolean isActivityDelegationAllowed() {
		if (curaGrantedProcedureRequest.getDelegationAllowed() == null) {
			return false;
		}
		return curaGrantedProcedureRequest.getDelegationAllowed();
	}

	public void setIsActivityDelegationAllowed(boolean isActivityDelegationAllowed) {
		curaGrantedProcedureRequest.setDelegationAllowed(isActivityDelegationAllowed);
	}

	public ActivityCompetenceLevelValueSet getMinimumCompetence() {
		return curaGrantedProcedureRequest.getMinimumCompetency();
	}

	public void setMinimumCompetence(ActivityCompetenceLevelValueSet competenceRequirement) {
		curaGrantedProcedureRequest.setMinimumCompetency(competenceRequirement);
	}

	public ActivityCompetenceLevelValueSet getCompetence() {
		return curaGrantedProcedureRequest.getCompetency();
	}

	public void setCompetence(ActivityCompetenceLevelValueSet competence) {
		curaGrantedProcedureRequest.setCompetency(competence);
	}

	/**
	 * The name helpers delegate to static versions that callers can also use on a bare resource.
	 */
	public String getActivityNameAndVariant() {
		return getActivityNameAndVariant(curaGrantedProcedureRequest);
	}

	public String getActivityNameAndVariantAndParagraph() {
		return getActivityNameAndVariantAndParagraph(curaGrantedProcedureRequest);
	}

	public String getActivityNameAndVariantAndAid() {
		return getActivityNameAndVariantAndAid(curaGrantedProcedureRequest);
	}

	/**
	 * Shows the activity name with any non-blank variant.
	 */
	@Override
	public String toString() {
		return getActivityNameAndVariant();
	}

	/**
	 * Returns the live list, so adding to it bypasses addActivityPlan.
	 */
	public List<ActivityPlan> getActivityPlans() {
		return activityPlans;
	}

	public void addActivityPlan(ActivityPlan plan) {
		activityPlans.add(plan);
	}

	/**
	 * Assistive-aid and providerless activities count as scheduled with no plans at all. Otherwise
	 * there must be at least one plan and every plan must be REQUESTED; one REQUESTED plan plus
	 * one DRAFT plan gives false.
	 */
	public boolean isScheduled() {
		if (shouldHideProviders()) {
			return true;
		}
		if (getActivityPlans().isEmpty()) {
			return false;
		}
		for (ActivityPlan activityPlan : getActivityPlans()) {
			if (activityPlan.isScheduled() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when any plan has no end date or ends now or later. For example, a plan that ended
	 * yesterday next to an open plan gives true.
	 */
	public boolean hasNonEndedActivityPlans() {
		if (getActivityPlans().isEmpty()) {
			return false;
		}
		for (ActivityPlan activityPlan : getActivityPlans()) {
			if (activityPlan.getEndDate() == null || activityPlan.getEndDate().before(new Date()) == false) {
				return true;
			}
		}
		return false;
	}

	/**
	 * New means never ordered, that is, the ordered-version history is empty. order() adds an
	 * entry, and makeSuccessor empties the list again.
	 */
	public boolean isNew() {
		return curaGrantedProcedureRequest.getPreviousOrderedVersionses().isEmpty();
	}

	/**
	 * Unlike isDeliveryInstructionsExist, this needs the latest instructions to carry a goal, a
	 * description, links or a given consent.
	 */
	public boolean hasDeliveryInstuctions() {
		return hasDeliveryInstructionWithClinicalContent(curaGrantedProcedureRequest);
	}

	public boolean isDeliveryInstructionsExist() {
		return !curaGrantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty();
	}

	/**
	 * Returns false at once when there are no instructions. Otherwise it builds
	 * DeliveryInstructions from the resource and tests the latest entry, stopping at the first of
	 * goal, description, links or consent that is present.
	 */
	public static boolean hasDeliveryInstructionWithClinicalContent(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
		if (curaGrantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty()) {
			return false;
		}
		DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromExisting(curaGrantedProcedureRequest);
		CuraDeliveryInstructions latestDeliveryInstructions = deliveryInstructions.getLatestDeliveryInstructions();
		return hasDeliveryInstructionsGoal(latestDeliveryInstructions)
				|| hasDeliveryInstructionsDescription(latestDeliveryInstructions)
				|| hasDeliveryInstructionsLinks(latestDeliveryInstructions)
				|| hasDeliveryInstructionConsent(latestDeliveryInstructions);
	}

	/**
	 * Either of the two link lists being non-empty counts.
	 */
	private static boolean hasDeliveryInstructionsLinks(CuraDeliveryInstructions latestDeliveryInstructions) {
		return !latestDeliveryInstructions.getLinks().isEmpty() || !latestDeliveryInstructions.getLinkses().isEmpty();

	}

	private static boolean hasDeliveryInstructionsDescription(CuraDeliveryInstructions latestDeliveryInstructions) {
		return latestDeliveryInstructions.getDescription() != null && !latestDeliveryInstructions.getDescription().isEmpty();
	}

	private static boolean hasDeliveryInstructionsGoal(CuraDeliveryInstructions latestDeliveryInstructions) {
		return latestDeliveryInstructions.getGoal() != null && !latestDeliveryInstructions.getGoal().isEmpty();
	}

	/**
	 * Only an explicit TRUE consent counts.
	 */
	private static boolean hasDeliveryInstructionConsent(CuraDeliveryInstructions latestDeliveryInstructions) {
		return Boolean.TRUE.equals(latestDeliveryInstructions.getConsentGiven());
	}

	/**
	 * Returns null instead of an empty wrapper when no instructions exist.
	 */
	public DeliveryInstructions getLatestDeliveryInstructions() {
		if (!curaGrantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty()) {
			return DeliveryInstructions.createFromExisting(curaGrantedProcedureRequest);
		}
		return null;
	}

	/**
	 * Any plan counts, whatever its status.
	 */
	public boolean isPlanned() {
		return !activityPlans.isEmpty() ? true : false;
	}

	/**
	 * Each aid-status check first requires a non-empty aid, so an activity without an aid gives
	 * false for all of them.
	 */
	public boolean isAidDelivered() {
		return doesActivityHaveAid() && AidActivityStatus.DELIVERED == getActivityAid().getStatus();
	}

	public boolean isAidDeliveryFailed() {
		return doesActivityHaveAid() && AidActivityStatus.DELIVERY_FAILED == getActivityAid().getStatus();
	}

	public boolean isAidDeliveryOrdered() {
		return doesActivityHaveAid() && AidActivityStatus.DELIVERY_ORDERED == getActivityAid().getStatus();
	}

	public boolean isAidDeliveryReadyForOrder() {
		return doesActivityHaveAid() && AidActivityStatus.DELIVERY_READY_FOR_ORDER == getActivityAid().getStatus();
	}

	public boolean isAidDeliveryWaiting() {
		return doesActivityHaveAid() && AidActivityStatus.DELIVERY_WAITING == getActivityAid().getStatus();
	}

	public boolean isAidPickupOrRepairFailed() {
		return doesActivityHaveAid() && AidActivityStatus.PICKUP_OR_REPAIR_FAILED == getActivityAid().getStatus();
	}

	public boolean isAidPickupOrRepairOrdered() {
		return doesActivityHaveAid() && AidActivityStatus.PICKUP_OR_REPAIR_ORDERED == getActivityAid().getStatus();
	}

	public boolean isAidPickupOrRepairWaiting() {
		return doesActivityHaveAid() && AidActivityStatus.PICKUP_OR_REPAIR_WAITING == getActivityAid().getStatus();
	}

	/**
	 * An entity that is missing, disposed or in depot counts as removed.
	 */
	public boolean isAidEntityRemoved() {
		return doesActivityHaveAid() && (AidActivityStatus.MISSING == getActivityAid().getStatus()
				|| AidActivityStatus.DISPOSED == getActivityAid().getStatus()
				|| AidActivityStatus.DEPOT == getActivityAid().getStatus());
	}

	/**
	 * Checks run in this order: finished; aid view; active pause; never ordered; previously
	 * ordered. The first branch that applies decides, and if none of its inner cases match, the
	 * method throws IllegalArgumentException. For example, an unfinished, never-ordered REQUESTED
	 * activity with one open REQUESTED plan and no pause gives SCHEDULED.
	 */
	public ActivityOrderingStatus getActivityOrderingStatus(ActivityPause pause, boolean hasAidFeatureEnabled) {
		if (isFinished()) {
			return ActivityOrderingStatus.FINISHED;
		}
		ActivityPause.PauseInterval interval;
		// A closed or missing pause gives no interval. An open pause can still give null when it
		// has no interval for this activity's id.
		if (pause != null && !pause.isPauseClosed()) {
			interval = pause.getPauseIntervalForActivity(getId());
		} else {
			interval = null;
		}
		// The aid view applies when an aid exists or the aid feature is on.
		boolean isVisibleAidActivity = doesActivityHaveAid() || hasAidFeatureEnabled;

		// Statuses of an existing aid map to plain statuses and delivery statuses map to NEW_
		// ones, with a removed entity shown as SCHEDULED. An assistive-aid activity with the
		// feature off and no aid skips this branch and falls through to the generic checks.
		if (isAssistiveAids() && isVisibleAidActivity) {
			if (isAidDelivered()) {
				return ActivityOrderingStatus.SCHEDULED;
			} else if (isAidPickupOrRepairFailed()) {
				return ActivityOrderingStatus.AID_FAILED;
			} else if (isAidPickupOrRepairWaiting()) {
				return ActivityOrderingStatus.AID_WAITING;
			} else if (isAidPickupOrRepairOrdered()) {
				return ActivityOrderingStatus.ORDERED;
			} else if (isAidEntityRemoved()) {
				return ActivityOrderingStatus.SCHEDULED;
			} else if (isAidDeliveryOrdered()) {
				return ActivityOrderingStatus.NEW_ORDERED;
			} else if (isAidDeliveryFailed()) {
				return ActivityOrderingStatus.NEW_AID_FAILED;
			} else if (isAidDeliveryWaiting()) {
				return ActivityOrderingStatus.NEW_AID_WAITING;
			} else if (isAidDeliveryReadyForOrder()) {
				return ActivityOrderingStatus.NEW_READY_FOR_ORDERING;
			} else if (!doesActivityHaveAid() && hasAidFeatureEnabled) {
				return ActivityOrderingStatus.NEW_DRAFT;
			}
		} else if (interval != null) {
			// Inside a pause each outcome has a FUTURE variant, chosen when the pause interval
			// starts after the current time.
			if (isScheduled() && isOrdered() && (shouldHideProviders() || hasNonEndedActivityPlans())) {
				if (isPauseStartDateAfterCurrentDate(interval)) {
					return ActivityOrderingStatus.PAUSED_FUTURE_SCHEDULED;
				}
				return ActivityOrderingStatus.PAUSED_SCHEDULED;
			} else if (isOrdered()) {
				if (isPauseStartDateAfterCurrentDate(interval)) {
					return ActivityOrderingStatus.PAUSED_FUTURE_ORDERED;
				}
				return ActivityOrderingStatus.PAUSED_ORDERED;
			} else if (isReadyForOrdering()) {
				if (isPauseStartDateAfterCurrentDate(interval)) {
					return ActivityOrderingStatus.PAUSED_FUTURE_READY_FOR_ORDERING;
				}
				return ActivityOrderingStatus.PAUSED_READY_FOR_ORDERING;
			} else if (isDraft()) {
				if (isPauseStartDateAfterCurrentDate(interval)) {
					return ActivityOrderingStatus.PAUSED_FUTURE_DRAFT;
				}
				return ActivityOrderingStatus.PAUSED_DRAFT;
			}
		} else if (isNew()) {
			if (isScheduled() && isOrdered() && (shouldHideProviders() || hasNonEndedActivityPlans())) {
				return ActivityOrderingStatus.SCHEDULED;
			} else if (isOrdered()) {
				return ActivityOrderingStatus.NEW_ORDERED;
			} else if (isReadyForOrdering()) {
				return ActivityOrderingStatus.NEW_READY_FOR_ORDERING;
			} else if (isDraft()) {
				return ActivityOrderingStatus.NEW_DRAFT;
			}
		} else {
			// An ordered activity whose planning system is NONE needs no plans, so it gets
			// ORDERED_NO_PLANNING_NEEDED instead of ORDERED.
			if (isScheduled() && isOrdered() && (shouldHideProviders() || hasNonEndedActivityPlans())) {
				return ActivityOrderingStatus.SCHEDULED;
			} else if (isOrdered()) {
				if (getPlanningSystem().equals(PlanningSystemValueSet.NONE)) {
					return ActivityOrderingStatus.ORDERED_NO_PLANNING_NEEDED;
				}
				return ActivityOrderingStatus.ORDERED;
			} else if (isReadyForOrdering()) {
				return ActivityOrderingStatus.READY_FOR_ORDERING;
			} else if (isDraft()) {
				// A draft that was ordered before is shown as EDITED, not NEW_DRAFT.
				return ActivityOrderingStatus.EDITED;
			}
		}

		throw new IllegalArgumentException("Illegal state for activity");
	}

	/**
	 * Compares the interval start with the current time, so a pause starting later today still
	 * counts as future.
	 */
	private boolean isPauseStartDateAfterCurrentDate(ActivityPause.PauseInterval interval) {
		return interval.getStartDate().after(Calendar.getInstance().getTime());
	}

	/**
	 * True only when the performer's organization is included and has the CARE_HOME property. With
	 * no included organization the result is false.
	 */
	public boolean isForInternalPlanning() {
		return getSupplier() != null && getSupplier().getProperties().contains(OrganizationPropertyValueSet.CARE_HOME);
	}

	public void setFolloupOrg(Reference<CuraOrganization> followupOrg) {
		curaGrantedProcedureRequest.setResponsibleFollowupOrganization(followupOrg);
	}

	public Reference<CuraOrganization> getFollowUpOrg() {
		return curaGrantedProcedureRequest.getResponsibleFollowupOrganization();
	}

	/**
	 * Returns null when the reference is missing, empty or has no included organization.
	 */
	public CuraOrganization getFollowUpOrgResource() {
		if (getFollowUpOrg() != null && !getFollowUpOrg().isEmpty()) {
			return getFollowUpOrg().getResource(CuraOrganization.class);
		}
		return null;
	}

	/**
	 * Same lookup as the instance method, applied to a bare resource.
	 */
	public static CuraOrganization getFollowUpOrgResource(CuraGrantedProcedureRequest activity) {
		Reference<CuraOrganization> followUpOrg = activity.getResponsibleFollowupOrganization();
		if (followUpOrg != null && !followUpOrg.isEmpty()) {
			return followUpOrg.getResource(CuraOrganization.class);
		}
		return null;
	}

	public String getCaseType() {
		return curaGrantedProcedureRequest.getCaseType();
	}

	/**
	 * Stores only the code string of the coding. A null coding clears the case type.
	 */
	public void setCaseType(Coding<CuraCaseTypes> caseType) {
		if (caseType == null) {
			curaGrantedProcedureRequest.setCaseType(null);
		} else {
			curaGrantedProcedureRequest.setCaseType(caseType.getCode());
		}

	}

	public String getLegalParagraph() {
		return curaGrantedProcedureRequest.getLegalParagraph();
	}

	public void setLegalParagraph(String legalParagraph) {
		curaGrantedProcedureRequest.setLegalParagraph(legalParagraph);
	}

	public boolean isHouseholdServiceAllowed() {
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getHouseholdServiceAllowed());
	}

	public void setHouseholdServiceAllowed(boolean allowHouseholdService) {
		curaGrantedProcedureRequest.setHouseholdServiceAllowed(allowHouseholdService);
	}

	public List<String> getConfiguredSubactivities() {
		return curaGrantedProcedureRequest.getConfiguredSubservices();

	}

	public void setConfiguredSubactivities(List<String> configuredSubactivities) {
		curaGrantedProcedureRequest.setConfiguredSubservices(configuredSubactivities);
	}

	public void setDesiredObservationDefinitions(List<String> desiredObservationsURI) {
		curaGrantedProcedureRequest.setDesiredObservationURIs(desiredObservationsURI);
	}

	public List<String> getDesiredObservationURIs() {
		return curaGrantedProcedureRequest.getDesiredObservationURIs();
	}

	public void setSelectedObservationDefinitions(List<String> selectedObservationUris) {
		curaGrantedProcedureRequest.setSelectedObservationURIs(selectedObservationUris);
	}

	public List<ActivityConfiguration.SksCodeConfiguration> getSksConfigs() {
		return getSksConfigs(getCuraProcedureRequest());
	}

	/**
	 * Converts each stored SKS configuration into a code and its default-on flag, in stored order.
	 */
	public static List<ActivityConfiguration.SksCodeConfiguration> getSksConfigs(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
		List<ActivityConfiguration.SksCodeConfiguration> sksConfigs = new ArrayList<>();
		for (CuraSksCodeConfig sksConfiguration : curaGrantedProcedureRequest.getSksCodeConfigses()) {
			sksConfigs.add(new ActivityConfiguration.SksCodeConfiguration(sksConfiguration.getCode(), sksConfiguration.getDefaultOn().booleanValue()));
		}
		return sksConfigs;
	}

	/**
	 * Replaces the stored list with a new one before adding, so an empty argument leaves no
	 * configurations.
	 */
	public void setSksCodes(List<ActivityConfiguration.SksCodeConfiguration> sksCodes) {
		curaGrantedProcedureRequest.setSksCodeConfigses(new ArrayList<>());
		for (ActivityConfiguration.SksCodeConfiguration conf : sksCodes) {
			CuraSksCodeConfig sksCodeConfig = new CuraSksCodeConfig();
			sksCodeConfig.setCode(conf.getCode()).setDefaultOn(conf.isDefaulton());
			curaGrantedProcedureRequest.addSksCodeConfigs(sksCodeConfig);
		}
	}

	public String getProviderGroupName() {
		return parseProviderGroupName(curaGrantedProcedureRequest.getProviderGroupName());
	}

	/**
	 * A blank name, or "none" in any letter case, becomes null. For example, "None" gives null and
	 * "Team A" is returned unchanged.
	 */
	public static String parseProviderGroupName(String providerGroupName) {
		if (StringUtils.isBlank(providerGroupName) || "none".equalsIgnoreCase(providerGroupName)) {
			return null;
		}
		return providerGroupName;
	}

	public void setProviderGroupName(String providerGroupName) {
		curaGrantedProcedureRequest.setProviderGroupName(providerGroupName);
	}

	/**
	 * In a pathway when a non-empty pathway reference exists.
	 */
	public boolean isInPathway() {
		return curaGrantedProcedureRequest.getPathway() == null ? false : !curaGrantedProcedureRequest.getPathway().isEmpty();
	}

	public boolean isOnWaitingList() {
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getOnWaitingList());
	}

	public void setOnWaitingList(boolean onWaitingList) {
		curaGrantedProcedureRequest.setOnWaitingList(onWaitingList);
	}

	public IdDt getPathwayId() {
		if (isInPathway()) {
			return curaGrantedProcedureRequest.getPathway().getId();
		}
		return null;
	}

	public void setPathway(Reference<CuraCarePlan> pathwayReference) {
		curaGrantedProcedureRequest.setPathway(pathwayReference);
	}

	public Reference<CuraCarePlan> getPathway() {
		return curaGrantedProcedureRequest.getPathway();
	}

	/**
	 * The name is the display text of the single activity coding.
	 */
	public String getName() {
		return getActivityType().getDisplayText();
	}

	/**
	 * Deep-copies the whole object graph through serialization, including the wrapped resource,
	 * plans, rate DTO and payments, so the copy shares no mutable state with this object.
	 */
	@Override
	public Activity clone() {
		Activity newService = SerializationUtils.clone(this);
		// re-apply the dates through the aligning setters
		newService.setLastAssessmentDate(getLastAssessmentDate());
		newService.setFollowup(getFollowup());
		newService.setPeriodStart(getPeriodStart());
		newService.setPeriodEnd(getPeriodEnd());
		newService.setEarliestStartDate(getEarliestStartDate());
		return newService;
	}

	/**
	 * Uses today aligned by DateUtil as the reference day.
	 */
	public Activity makeSuccessor() {
		Date now = DateUtil.createDateAlignedToToday();
		return makeSuccessor(now);
	}

	/**
	 * Builds an unsaved draft that continues this activity: a clone with DRAFT status and an empty
	 * order history, so isNew is true. It also gets a shifted start, no end or completion reason,
	 * a new id, no identifiers or version, and fresh distribution ids. The cloned plans stay in
	 * the copy.
	 */
	Activity makeSuccessor(final Date now) {
		Activity newService = clone();
		newService.setStatus(ProcedureRequestStatusEnum.DRAFT);
		newService.getCuraProcedureRequest().setPreviousOrderedVersionses(Collections.emptyList());
		// start the day after the previous start if that is in the future, otherwise tomorrow
		Date previousStart = getPeriodStart();
		// For example, with now on the 5th, a previous start on the 10th gives the 11th, and a
		// previous start on the 1st gives the 6th.
		if (previousStart.after(now)) {
			// postpone the start date
			newService.setPeriodStart(DateUtil.addDays(previousStart, 1));
		} else {
			newService.setPeriodStart(DateUtil.addDays(now, 1));
		}
		// This compares against the actual current time, not the now parameter. A past earliest
		// start is dropped together with its reason.
		if (getEarliestStartDate() != null && getEarliestStartDate().before(new Date())) {
			newService.setEarliestStartDate(null);
			newService.setDelayedReason(null);
		}
		// Object already closed? Unclose it!
		if (newService.getPeriodEnd() != null) {
			newService.setPeriodEnd(null);
			newService.setReasonCompleted(null);
		}
		// Takes the id of a freshly created resource, so the copy is not saved over the original.
		newService.setId(new CuraGrantedProcedureRequest().getId());
		newService.getCuraGrantedProcedureRequest().setIdentifiers(new ArrayList<>());
		// Removing the version metadata keeps the copy from carrying the original's version.
		newService.getCuraGrantedProcedureRequest().getFhirResource().getResourceMetadata().put(ResourceMetadataKeyEnum.VERSION, null);
		// Each distribution gets a new random id so it does not share ids with the predecessor's
		// distributions.
		newService.getDistributions().forEach(distribution -> distribution.setDistributionId(UUID.randomUUID().toString()));
		// clear the draft values
		newService.getCuraGrantedProcedureRequest().setCuraGrantedDraftValues(null);
		return newService;
	}

	/**
	 * Only non-draft activities without an end date can be closed.
	 */
	public boolean canBeClosed() {
		if (isClosed() || isDraft()) {
			return false;
		}
		return true;
	}

	/**
	 * Finished activities and assistive aids accept no future changes.
	 */
	public boolean canMakeFutureChanges() {
		if (isFinished() || isAssistiveAids()) {
			return false;
		}
		return true;
	}

	/**
	 * Requires an assistive-aid activity with an aid whose entity id is not blank.
	 */
	public boolean hasAssistiveAidEntity() {
		if (isAssistiveAids() && doesActivityHaveAid()) {
			return !StringUtils.isBlank(getActivityAid().getAidEntityId());
		}
		return false;
	}

	/**
	 * A finished activity without instructions cannot be edited, while a finished one with
	 * instructions can. Assistive-aid and providerless activities never can.
	 */
	public boolean canEditDeliveryInstruction() {
		if (isFinished() && !isDeliveryInstructionsExist()) {
			return false;
		}
		if (shouldHideProviders()) {
			return false;
		}

		return true;
	}

	/**
	 * Deletable only as an unfinished draft that was never ordered.
	 */
	public boolean canBeDeleted() {
		if (isDraft() && isNew() && !isFinished()) {
			return true;
		}
		return false;
	}

	/**
	 * Derives the defaults from this activity's SKS configurations through SksPickerModel.
	 */
	public List<SksCode> getDefaultSksCodes() {
		return SksPickerModel.getDefaultSksCodes(getSksConfigs());
	}

	/**
	 * The end is aligned to the last moment of that day, the reason follows the rules of
	 * setReasonCompleted, and the activity leaves the waiting list.
	 */
	public void close(Date finalDate, Coding reason) {
		setPeriodEnd(finalDate);
		setReasonCompleted(reason);
		setOnWaitingList(false);
	}

	public List<CuraSupplierDistribution> getDistributions() {
		return curaGrantedProcedureRequest.getCuraSupplierDistributions();
	}

	public void setDistributions(List<CuraSupplierDistribution> distributionList) {
		curaGrantedProcedureRequest.setCuraSupplierDistributions(distributionList);
	}

	/**
	 * Adds the variant in brackets only when it is not blank. For example, "Bath" with variant
	 * "evening" gives "Bath (evening)".
	 */
	public static String getActivityNameAndVariant(CuraGrantedProcedureRequest activity) {
		List<CodingDt> codeDt = activity.getCode().getCoding();
		ActivityValue activityType = new ActivityValue(new Coding<>(Iterables.getOnlyElement(codeDt, null)));

		StringBuilder currentActivityName = new StringBuilder();
		currentActivityName.append(activityType.getDisplayText());
		String variant = activity.getServiceVariant().getText();
		if (!StringUtils.isBlank(variant)) {
			currentActivityName.append(" (").append(variant).append(")");
		}
		return currentActivityName.toString();
	}

	/**
	 * Appends a non-blank legal paragraph in another pair of brackets, for example "Bath (evening)
	 * (83)".
	 */
	public static String getActivityNameAndVariantAndParagraph(CuraGrantedProcedureRequest activity) {
		StringBuilder currentActivityName = new StringBuilder();
		currentActivityName.append(getActivityNameAndVariant(activity));
		if (!StringUtils.isBlank(activity.getLegalParagraph())) {
			currentActivityName.append(" (").append(activity.getLegalParagraph()).append(")");
		}
		return currentActivityName.toString();
	}

	/**
	 * For a non-empty aid this appends ": ", then the entity display (or the HMI number when that
	 * display is null), then ": " and the HMI name. For example: "Walker: W-17: Rollator".
	 */
	public static String getActivityNameAndVariantAndAid(CuraGrantedProcedureRequest activity) {
		StringBuilder currentActivityName = new StringBuilder();
		currentActivityName.append(getActivityNameAndVariant(activity));
		if (activity.getAid() != null && !activity.getAid().isEmpty()) {
			Aid aid = activity.getAid();
			currentActivityName.append(": ");
			currentActivityName.append(aid.getEntityIdentifierDisplay() != null
					? aid.getEntityIdentifierDisplay()
					: aid.getHmiNumber());
			currentActivityName.append(": ");
			currentActivityName.append(aid.getHmiName());
		}
		return currentActivityName.toString();
	}

	public Aid getActivityAid() {
		return curaGrantedProcedureRequest.getAid();
	}

	public void setActivityAid(Aid activityAid) {
		curaGrantedProcedureRequest.setAid(activityAid);
	}

	/**
	 * True only for a non-null, non-empty aid. Every aid-status check relies on this.
	 */
	public boolean doesActivityHaveAid() {
		return getActivityAid() != null && !getActivityAid().isEmpty();
	}

	/**
	 * Clears the entity display and the entity id but keeps the aid itself.
	 */
	public void removeAidEntityInformation() {
		getActivityAid().setEntityIdentifierDisplay(null);
		getActivityAid().setAidEntityId(null);
	}

	public void setShowTargetGroups(boolean isActive) {
		curaGrantedProcedureRequest.setShowTargetGroup(isActive);
	}

	public boolean getShowTargetGroups() {
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getShowTargetGroup());
	}

	public void setPrimaryTargetGroup(Coding targetGroup) {
		curaGrantedProcedureRequest.setPrimaryTargetGroup(targetGroup);
	}

	public Coding getPrimaryTargetGroup() {
		return curaGrantedProcedureRequest.getPrimaryTargetGroup();
	}

	public void setTargetGroups(List<Coding> targetGroups) {
		curaGrantedProcedureRequest.setTargetGroups(targetGroups);
	}

	public List<Coding> getTargetGroups() {
		return curaGrantedProcedureRequest.getTargetGroups();
	}

	public void setShowDecisiveFactors(boolean isActive) {
		curaGrantedProcedureRequest.setShowDecisiveFactor(isActive);
	}

	public boolean getShowDecisiveFactors() {
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getShowDecisiveFactor());
	}

	public void setDecisiveFactors(List<Coding> decisiveFactors) {
		curaGrantedProcedureRequest.setDecisiveFactors(decisiveFactors);
	}

	public List<Coding> getDecisiveFactors() {
		return curaGrantedProcedureRequest.getDecisiveFactors();
	}

	/**
	 * Returns the included rate resource from the reference, which is set only in the
	 * predefined-rate case.
	 */
	public CuraActivityRate getActivityRate() {
		return curaGrantedProcedureRequest.getActivityRate().getResource(CuraActivityRate.class);
	}

	public IdDt getActivityRateId() {
		return curaGrantedProcedureRequest.getActivityRate().getId();
	}

	public RateDTO getActivityRateDTO() {
		return activityRate;
	}

	/**
	 * Picks one of three modes. A DTO whose id has an id part becomes a predefined rate (reference
	 * only). Any other DTO becomes a manual rate (value and unit). Null clears everything. In each
	 * mode the resource holds a reference or a manual rate, never both.
	 */
	public void setActivityRate(RateDTO rateDTO) {
		if (rateDTO != null && rateDTO.activityRateId != null && rateDTO.activityRateId.getIdPart() != null) {
			setRateDTOAsPredefinedRate(rateDTO);
		} else {
			if (rateDTO != null) {
				setRateDTOAsManualRate(rateDTO.value, rateDTO.unit);
			} else {
				setNoActivityRate();
			}
		}
	}

	/**
	 * Rebuilds the client-side DTO after loading, but only from the manual price and unit. When
	 * only a predefined reference is stored, the else branch runs and clears that reference as
	 * well.
	 */
	public void initializeActivityRateIfAny() {
		if (getRateUnit() != null && getRatePrice() != null) {
			setRateDTOAsManualRate(getRatePrice(), getRateUnit());
		} else {
			setNoActivityRate();
		}

	}

	/**
	 * Keeps the given DTO and stores an id-only reference, clearing the manual unit and price.
	 */
	public void setRateDTOAsPredefinedRate(RateDTO activityRate) {
		this.activityRate = activityRate;
		curaGrantedProcedureRequest.setActivityRate(new Reference<>(this.activityRate.activityRateId.getIdDt()));
		curaGrantedProcedureRequest.setRateUnit(null);
		curaGrantedProcedureRequest.setRate(null);
	}

	/**
	 * The DTO comes from RateDTOMapper, and the unit stored in the resource is the DTO's unit, not
	 * the raw argument.
	 */
	private void setRateDTOAsManualRate(BigDecimal ratePrice, ActivityRateUnitEnum rateUnit) {
		activityRate = RateDTOMapper.map(rateUnit, ratePrice);
		curaGrantedProcedureRequest.setActivityRate(null);
		curaGrantedProcedureRequest.setRateUnit(activityRate.unit);
		curaGrantedProcedureRequest.setRate(new DecimalDt(ratePrice));
	}

	/**
	 * Clears the DTO, the reference, the unit and the price together.
	 */
	private void setNoActivityRate() {
		activityRate = null;
		curaGrantedProcedureRequest.setActivityRate(null);
		curaGrantedProcedureRequest.setRateUnit(null);
		curaGrantedProcedureRequest.setRate(null);
	}

	/**
	 * Reads the decimal value of the stored manual price.
	 */
	public BigDecimal getRatePrice() {
		return curaGrantedProcedureRequest.getRate().getValue();
	}

	public ActivityRateUnitEnum getRateUnit() {
		return curaGrantedProcedureRequest.getRateUnit();
	}

	public void setUsePrices(boolean usePrices) {
		curaGrantedProcedureRequest.setShowPrices(usePrices);
	}

	/**
	 * Only an explicit TRUE enables prices.
	 */
	public boolean getUsePrices() {
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getShowPrices());
	}

	/**
	 * Provided means the stored debtor coding is not empty.
	 */
	public boolean isDebtorProvided() {
		return !curaGrantedProcedureRequest.getDebtor().isEmpty();
	}

	public Coding getDebtor() {
		return curaGrantedProcedureRequest.getDebtor();
	}

	public Coding getPaymentMunicipality() {
		return curaGrantedProcedureRequest.getPaymentMunicipality();
	}

	public Coding getExecutiveMunicipality() {
		return curaGrantedProcedureRequest.getExecutiveMunicipality();
	}

	public void setGroupSessionDSTReportingValue(Coding reportingValue) {
		curaGrantedProcedureRequest.setGroupSessionDSTReportingValue(reportingValue);
	}

	public Coding getGroupSessionDSTReportingValue() {
		return curaGrantedProcedureRequest.getGroupSessionDSTReportingValue();
	}

	public void setShowRateLevel(boolean showRateLevel) {
		curaGrantedProcedureRequest.setShowRateLevel(showRateLevel);
	}

	public boolean getShowRateLevel() {
		// Only an explicit TRUE shows the rate level.
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getShowRateLevel());
	}

	public void setRateLevelValue(Coding<ActivityRateLevel> rateLevelValue) {
		curaGrantedProcedureRequest.setRateLevel(rateLevelValue);
	}

	public Coding<ActivityRateLevel> getRateLevelValue() {
		return curaGrantedProcedureRequest.getRateLevel();
	}

	public void setNeedsConsent(boolean isActive) {
		curaGrantedProcedureRequest.setNeedsConsent(isActive);
	}

	public boolean needsConsent() {
		// Only an explicit TRUE means consent is needed.
		return Boolean.TRUE.equals(curaGrantedProcedureRequest.getNeedsConsent());

	}

	/**
	 * The string is parsed by DecimalDt's string constructor, and getPrice returns it in string
	 * form.
	 */
	public void setPrice(String price) {
		curaGrantedProcedureRequest.setPrice(new DecimalDt(price));
	}

	public String getPrice() {
		return curaGrantedProcedureRequest.getPrice().getValueAsString();
	}

	/**
	 * AttachmentReferenceMapper converts in both directions between the DTO and the stored
	 * attachment.
	 */
	public void setAttachment(AttachmentReferenceDTO attachment) {
		curaGrantedProcedureRequest.setAttachment(AttachmentReferenceMapper.map(attachment));
	}

	public AttachmentReferenceDTO getAttachment() {
		return AttachmentReferenceMapper.map(curaGrantedProcedureRequest.getAttachment());
	}

	public void setCitizenFacedName(String citizenFacedName) {
		curaGrantedProcedureRequest.setCitizenFacedName(citizenFacedName);
	}

	public String getCitizenFacedName() {
		return curaGrantedProcedureRequest.getCitizenFacedName();
	}

	public void setSupplierType(Coding socialActivitySupplierTypeCoding) {
		curaGrantedProcedureRequest.setSupplierType(socialActivitySupplierTypeCoding);
	}

	/**
	 * Maps the stored supplier-type coding into a CodeDTO.
	 */
	public CodeDTO<VUMSocialActivitiesOfferType> getSupplierType() {
		return CodeDTO.mapDTO(curaGrantedProcedureRequest.getSupplierType());
	}

	public CuraActivityPayments getPayments() {
		return payments;
	}

	public void setPayments(CuraActivityPayments curaActivityPayments) {
		payments = curaActivityPayments;
	}

	/**
	 * Maps only the first coding of the activity code.
	 */
	public CodeDTO getCodeDTO() {
		return CodeDTO.mapDTO(curaGrantedProcedureRequest.getCode().getCodingFirstRep());
	}

	/**
	 * Clears the list, then adds each DTO converted to a CodeableConceptDt. An empty list leaves
	 * none.
	 */
	public void setGroupSessionActivities(List<CodeDTO> groupSessionActivities) {
		curaGrantedProcedureRequest.setGroupSessionActivities(null);
		for (CodeDTO groupSessionActivity : groupSessionActivities) {
			curaGrantedProcedureRequest.addGroupSessionActivities(groupSessionActivity.toCodeableConceptDt());
		}

	}

	/**
	 * Maps each stored concept back through its first coding.
	 */
	public List<CodeDTO> getGroupSessionActivities() {
		return curaGrantedProcedureRequest.getGroupSessionActivities().stream().map(codeableConcept -> CodeDTO.mapDTO(codeableConcept.getCodingFirstRep())).collect(Collectors.toList());
	}

	/**
	 * Returns true for every activity, whatever its status or category.
	 */
	public boolean canBeEdited() {
		return true;
	}
}
