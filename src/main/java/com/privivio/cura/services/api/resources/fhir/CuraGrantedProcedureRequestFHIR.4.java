package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelayedReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraGrantedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * HAPI serializes this class under the base resource name ProcedureRequest. The id and profile URL
 * are what set it apart from a plain ProcedureRequest. Renaming either changes how stored and
 * exchanged resources are recognised.
 */
@ResourceDef(name = "ProcedureRequest", id = "CuraGrantedProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest")
@Description("An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * Declared with min = 1, so a conforming resource always carries a case type. The lazy getter
     * below only supplies an empty StringDt, so a value must still be set before the resource
     * counts as complete.
     */
    @Child(max = 1, min = 1, name = "caseType", type = {
            StringDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")
    @Description(shortDefinition = "", value = "The level-2 case type that this activity is associated with.")
    protected StringDt ourCaseType;
    /**
     * Optional single value. Cardinality is 0..1, so a parser fills at most one instance.
     */
    @Child(max = 1, min = 0, name = "dateRecorded", type = {
            DateTimeDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")
    @Description(shortDefinition = "", value = "The date on which this activity was registered in the system.")
    protected DateTimeDt ourDateRecorded;
    /**
     * This period is an extension of its own and is separate from any period element on the base
     * resource.
     */
    @Child(max = 1, min = 0, name = "period", type = {
            PeriodDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period")
    @Description(shortDefinition = "", value = "Start and end time for when this granted activity is active for the subject citizen.")
    protected PeriodDt ourPeriod;
    /**
     * Kept as free text (StringDt), not as a reference, so no resource linkage is checked here.
     */
    @Child(max = 1, min = 0, name = "referredBy", type = {
            StringDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")
    @Description(shortDefinition = "", value = "The person or organisation that referred the citizen for this activity.")
    protected StringDt ourReferredBy;
    @Child(max = 1, min = 0, name = "remark", type = {
            StringDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")
    @Description(shortDefinition = "", value = "A free-text remark or additional comment about this activity.")
    protected StringDt ourRemark;
    /**
     * max = -1 means unbounded, so any number of subservice codings may be present. The extension
     * URL sits outside the CuraGrantedProcedureRequest path, so other resources may use the same
     * subservice extension.
     */
    @Child(max = -1, min = 0, name = "subservice", type = {
            CodeableConceptDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/SubService")
    @Description(shortDefinition = "", value = "The individual service items that together make up the delivery of this activity.")
    protected List<CodeableConceptDt> ourSubservice;
    /**
     * Holds a single CodingDt. A second supplier type cannot be represented, so extra values must
     * go elsewhere.
     */
    @Child(max = 1, min = 0, name = "supplierType", type = {
            CodingDt.class
    })
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")
    @Description(shortDefinition = "", value = "The type of supplier assigned to deliver this activity.")
    protected CodingDt ourSupplierType;

    /**
     * Gets the value(s) for <b>followUpDate</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getFollowUpDate() {
        // Lazy creation: the first read puts an empty DateTimeDt in place. Callers can then set a
        // value on the result without a null check. A read alone leaves behind an element with no
        // value.
        if (ourFollowUpDate == null) {
            ourFollowUpDate = new DateTimeDt();
        }
        return ourFollowUpDate;
    }

    /**
     * Sets the value(s) for <b>followUpDate</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setFollowUpDate(DateTimeDt theValue) {
        // Passing null clears the field, and the next getter call puts a fresh empty instance in
        // its place. Returns this so setters can be chained.
        ourFollowUpDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>dateRecorded</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The date on which this activity was registered in the system.
     * </p>
     */
    public DateTimeDt _getDateRecorded() {
        // Same lazy pattern as the other getters: never returns null, but a plain read leaves an
        // empty DateTimeDt stored on the resource.
        if (ourDateRecorded == null) {
            ourDateRecorded = new DateTimeDt();
        }
        return ourDateRecorded;
    }

    /**
     * Sets the value(s) for <b>dateRecorded</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * The date on which this activity was registered in the system.
     * </p>
     */
    public CuraGrantedProcedureRequestFHIR _setDateRecorded(DateTimeDt theValue) {
        // Stores the given instance itself, so later changes the caller makes to that DateTimeDt
        // show up in this resource.
        ourDateRecorded = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>serviceVariant</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getServiceVariant() {
        // Lazy creation means an empty CodeableConceptDt is attached after the first read, even if
        // no coding is ever added.
        if (ourServiceVariant == null) {
            ourServiceVariant = new CodeableConceptDt();
        }
        return ourServiceVariant;
    }

    /**
     * Sets the value(s) for <b>serviceVariant</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setServiceVariant(CodeableConceptDt theValue) {
        // The argument is stored by reference. A null argument resets the field to unset.
        ourServiceVariant = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>referredBy</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The person or organisation that referred the citizen for this activity.
     * </p>
     */
    public StringDt _getReferredBy() {
        // Returns the stored StringDt itself, so setting a value on the result changes this
        // resource directly.
        if (ourReferredBy == null) {
            ourReferredBy = new StringDt();
        }
        return ourReferredBy;
    }

    /**
     * Sets the value(s) for <b>referredBy</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * The person or organisation that referred the citizen for this activity.
     * </p>
     */
    public CuraGrantedProcedureRequestFHIR _setReferredBy(StringDt theValue) {
        // Replaces the whole element. Any earlier instance handed out by the getter is no longer
        // attached to this resource.
        ourReferredBy = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>householdService</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getHouseholdService() {
        // A BooleanDt created here has no value, which is different from false. Readers must tell
        // unset apart from false.
        if (ourHouseholdService == null) {
            ourHouseholdService = new BooleanDt();
        }
        return ourHouseholdService;
    }

    /**
     * Sets the value(s) for <b>householdService</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setHouseholdService(BooleanDt theValue) {
        // Null resets the flag to unset, not to false.
        ourHouseholdService = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>reasonCompleted</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getReasonCompleted() {
        // Only created on demand, so an unread field stays null and adds nothing to the resource.
        if (ourReasonCompleted == null) {
            ourReasonCompleted = new CodeableConceptDt();
        }
        return ourReasonCompleted;
    }

    /**
     * Sets the value(s) for <b>reasonCompleted</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setReasonCompleted(CodeableConceptDt theValue) {
        // Stores the caller's instance by reference. Null clears the field.
        ourReasonCompleted = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>subservice</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The individual service item.
     * </p>
     */
    public List<CodeableConceptDt> _getSubservice() {
        // Returns the live backing list. Adding to or removing from it changes this resource's
        // subservices directly.
        if (ourSubservice == null) {
            // A mutable ArrayList, so callers can append codings to the result without calling the
            // setter.
            ourSubservice = new ArrayList<CodeableConceptDt>();
        }
        return ourSubservice;
    }

    /**
     * Sets the value(s) for <b>subservice</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * The individual service item.
     * </p>
     */
    public CuraGrantedProcedureRequestFHIR _setSubservice(List<CodeableConceptDt> theValue) {
        // The caller's list becomes the backing list. Later changes to it by the caller show up
        // here, and a null argument makes the next getter call start a new empty list.
        ourSubservice = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>groupSessionActivities</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodeableConceptDt> _getGroupSessionActivities() {
        // Live list: any change to the returned list is a change to the resource.
        if (ourGroupSessionActivities == null) {
            ourGroupSessionActivities = new ArrayList<CodeableConceptDt>();
        }
        return ourGroupSessionActivities;
    }

    /**
     * Sets the value(s) for <b>groupSessionActivities</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setGroupSessionActivities(List<CodeableConceptDt> theValue) {
        // Stored by reference, not copied, so ownership of the list passes to this resource.
        ourGroupSessionActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>configuredGroupSessionActivities</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<StringDt> _getConfiguredGroupSessionActivities() {
        // A new empty list appears on the first read, so an empty list here does not mean the
        // field was ever sent.
        if (ourConfiguredGroupSessionActivities == null) {
            ourConfiguredGroupSessionActivities = new ArrayList<StringDt>();
        }
        return ourConfiguredGroupSessionActivities;
    }

    /**
     * Sets the value(s) for <b>configuredGroupSessionActivities</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setConfiguredGroupSessionActivities(List<StringDt> theValue) {
        // Stored by reference. Null clears the field, and the getter then supplies an empty list.
        ourConfiguredGroupSessionActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>selectedObservationURI</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<UriDt> _getSelectedObservationURI() {
        // Returns the live list of UriDt. The entries are not checked for being valid URIs here.
        if (ourSelectedObservationURI == null) {
            ourSelectedObservationURI = new ArrayList<UriDt>();
        }
        return ourSelectedObservationURI;
    }

    /**
     * Sets the value(s) for <b>selectedObservationURI</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setSelectedObservationURI(List<UriDt> theValue) {
        // Stored by reference. Duplicate URIs in the list are kept as given.
        ourSelectedObservationURI = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>sksCodeConfigs</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraSksCodeConfigDt> _getSksCodeConfigs() {
        // Live list, created empty on first access.
        if (ourSksCodeConfigs == null) {
            ourSksCodeConfigs = new ArrayList<CuraSksCodeConfigDt>();
        }
        return ourSksCodeConfigs;
    }

    /**
     * Sets the value(s) for <b>sksCodeConfigs</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setSksCodeConfigs(List<CuraSksCodeConfigDt> theValue) {
        // The caller's list is stored directly, with no copy and no validation.
        ourSksCodeConfigs = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>legalParagraph</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getLegalParagraph() {
        // Lazy creation means the empty StringDt stays on the resource after a read.
        if (ourLegalParagraph == null) {
            ourLegalParagraph = new StringDt();
        }
        return ourLegalParagraph;
    }

    /**
     * Sets the value(s) for <b>legalParagraph</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setLegalParagraph(StringDt theValue) {
        // Null clears the field. Returns this for chaining.
        ourLegalParagraph = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>amountType</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraAmountTypeDt> _getAmountType() {
        // Live list of amount types. Order and duplicates are kept as given.
        if (ourAmountType == null) {
            ourAmountType = new ArrayList<CuraAmountTypeDt>();
        }
        return ourAmountType;
    }

    /**
     * Sets the value(s) for <b>amountType</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setAmountType(List<CuraAmountTypeDt> theValue) {
        // Stored by reference, so later changes by the caller also affect this resource.
        ourAmountType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>planningSystem</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<PlanningSystemValueSet> _getPlanningSystem() {
        // The new code is tied to the planning system value set binder, so its enum accessors map
        // through that value set. The code itself starts unset.
        if (ourPlanningSystem == null) {
            ourPlanningSystem = new BoundCodeDt<PlanningSystemValueSet>(PlanningSystemValueSet.VALUESET_BINDER);
        }
        return ourPlanningSystem;
    }

    /**
     * Sets the value(s) for <b>planningSystem</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPlanningSystem(BoundCodeDt<PlanningSystemValueSet> theValue) {
        // Accepts any BoundCodeDt of this value set type, including one with no code. Null clears
        // the field.
        ourPlanningSystem = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>activityCategory</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCategoryValueSet> _getActivityCategory() {
        // Bound to the activity category value set binder. Only the binder is fixed here; no code
        // is set.
        if (ourActivityCategory == null) {
            ourActivityCategory = new BoundCodeDt<ActivityCategoryValueSet>(ActivityCategoryValueSet.VALUESET_BINDER);
        }
        return ourActivityCategory;
    }

    /**
     * Sets the value(s) for <b>activityCategory</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setActivityCategory(BoundCodeDt<ActivityCategoryValueSet> theValue) {
        // Stored by reference. Null clears the field.
        ourActivityCategory = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaDeliveryInstructions</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraDeliveryInstructionsDt> _getCuraDeliveryInstructions() {
        // Live list, created empty on first access.
        if (ourCuraDeliveryInstructions == null) {
            ourCuraDeliveryInstructions = new ArrayList<CuraDeliveryInstructionsDt>();
        }
        return ourCuraDeliveryInstructions;
    }

    /**
     * Sets the value(s) for <b>curaDeliveryInstructions</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraDeliveryInstructions(List<CuraDeliveryInstructionsDt> theValue) {
        // The caller's list becomes the backing list.
        ourCuraDeliveryInstructions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaDelayedReason</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CuraDelayedReasonDt _getCuraDelayedReason() {
        // Lazy creation: an empty delayed-reason composite is attached after the first read.
        if (ourCuraDelayedReason == null) {
            ourCuraDelayedReason = new CuraDelayedReasonDt();
        }
        return ourCuraDelayedReason;
    }

    /**
     * Sets the value(s) for <b>curaDelayedReason</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraDelayedReason(CuraDelayedReasonDt theValue) {
        // Null clears the delayed reason. The next getter call then supplies a new empty one.
        ourCuraDelayedReason = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>remark</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getRemark() {
        // Returns the stored StringDt itself, so changes to it go straight into this resource.
        if (ourRemark == null) {
            ourRemark = new StringDt();
        }
        return ourRemark;
    }

    /**
     * Sets the value(s) for <b>remark</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setRemark(StringDt theValue) {
        // Stored by reference. Returns this for chaining.
        ourRemark = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>period</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public PeriodDt _getPeriod() {
        // The PeriodDt created here has neither start nor end. Callers that read it must allow
        // both to be unset.
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Sets the value(s) for <b>period</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPeriod(PeriodDt theValue) {
        // Start and end are stored as given. Their order is not checked here.
        ourPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaSupplierDistribution</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraSupplierDistributionDt> _getCuraSupplierDistribution() {
        // Live list of supplier distributions, created empty on first access.
        if (ourCuraSupplierDistribution == null) {
            ourCuraSupplierDistribution = new ArrayList<CuraSupplierDistributionDt>();
        }
        return ourCuraSupplierDistribution;
    }

    /**
     * Sets the value(s) for <b>curaSupplierDistribution</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraSupplierDistribution(List<CuraSupplierDistributionDt> theValue) {
        // Stored by reference, with no copy and no validation.
        ourCuraSupplierDistribution = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>delegationAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getDelegationAllowed() {
        // A new BooleanDt has no value, which is not the same as false.
        if (ourDelegationAllowed == null) {
            ourDelegationAllowed = new BooleanDt();
        }
        return ourDelegationAllowed;
    }

    /**
     * Sets the value(s) for <b>delegationAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDelegationAllowed(BooleanDt theValue) {
        // Null resets the flag to unset.
        ourDelegationAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>minimumCompetency</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getMinimumCompetency() {
        // Uses the same competence level value set as competency. Both fields share one binder, so
        // one set of codes covers minimum and actual competency.
        if (ourMinimumCompetency == null) {
            ourMinimumCompetency = new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourMinimumCompetency;
    }

    /**
     * Sets the value(s) for <b>minimumCompetency</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setMinimumCompetency(BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        // No check ties this value to competency. Any ordering between the two is left to callers.
        ourMinimumCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>competency</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getCompetency() {
        // Bound to the same value set as minimumCompetency.
        if (ourCompetency == null) {
            ourCompetency = new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourCompetency;
    }

    /**
     * Sets the value(s) for <b>competency</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCompetency(BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        // Stored by reference. Null clears the field.
        ourCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>primaryTargetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getPrimaryTargetGroup() {
        // A single CodingDt, created empty on first access.
        if (ourPrimaryTargetGroup == null) {
            ourPrimaryTargetGroup = new CodingDt();
        }
        return ourPrimaryTargetGroup;
    }

    /**
     * Sets the value(s) for <b>primaryTargetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPrimaryTargetGroup(CodingDt theValue) {
        // Stored by reference. Null clears the field.
        ourPrimaryTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>targetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodingDt> _getTargetGroup() {
        // Live list. The primary target group is a separate field and is not checked to be in this
        // list.
        if (ourTargetGroup == null) {
            ourTargetGroup = new ArrayList<CodingDt>();
        }
        return ourTargetGroup;
    }

    /**
     * Sets the value(s) for <b>targetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTargetGroup(List<CodingDt> theValue) {
        // The caller's list becomes the backing list.
        ourTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showTargetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowTargetGroup() {
        // Unset by default. Readers must decide how to treat a flag that has no value.
        if (ourShowTargetGroup == null) {
            ourShowTargetGroup = new BooleanDt();
        }
        return ourShowTargetGroup;
    }

    /**
     * Sets the value(s) for <b>showTargetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowTargetGroup(BooleanDt theValue) {
        // Null resets the flag to unset.
        ourShowTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>decisiveFactor</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodingDt> _getDecisiveFactor() {
        // Live list, created empty on first access.
        if (ourDecisiveFactor == null) {
            ourDecisiveFactor = new ArrayList<CodingDt>();
        }
        return ourDecisiveFactor;
    }

    /**
     * Sets the value(s) for <b>decisiveFactor</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDecisiveFactor(List<CodingDt> theValue) {
        // Stored by reference.
        ourDecisiveFactor = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showDecisiveFactor</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowDecisiveFactor() {
        // Unset by default, which is different from false.
        if (ourShowDecisiveFactor == null) {
            ourShowDecisiveFactor = new BooleanDt();
        }
        return ourShowDecisiveFactor;
    }

    /**
     * Sets the value(s) for <b>showDecisiveFactor</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowDecisiveFactor(BooleanDt theValue) {
        ourShowDecisiveFactor = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showPrices</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowPrices() {
        // Unset by default, which is different from false.
        if (ourShowPrices == null) {
            ourShowPrices = new BooleanDt();
        }
        return ourShowPrices;
    }

    /**
     * Sets the value(s) for <b>showPrices</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowPrices(BooleanDt theValue) {
        ourShowPrices = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>previousOrderedVersions</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<IntegerDt> _getPreviousOrderedVersions() {
        // Live list of IntegerDt. Order and duplicates are kept exactly as stored.
        if (ourPreviousOrderedVersions == null) {
            ourPreviousOrderedVersions = new ArrayList<IntegerDt>();
        }
        return ourPreviousOrderedVersions;
    }

    /**
     * Sets the value(s) for <b>previousOrderedVersions</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPreviousOrderedVersions(List<IntegerDt> theValue) {
        // Stored by reference. The numbers in the list are not checked.
        ourPreviousOrderedVersions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Pathway</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getPathway() {
        // An empty ResourceReferenceDt is created here, with no reference and no display text.
        if (ourPathway == null) {
            ourPathway = new ResourceReferenceDt();
        }
        return ourPathway;
    }

    /**
     * Sets the value(s) for <b>Pathway</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPathway(ResourceReferenceDt theValue) {
        // The reference is stored as given. The target is not resolved or checked.
        ourPathway = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>ResponsibleFollowupOrganization</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getResponsibleFollowupOrganization() {
        // Created empty on first access. Reading it alone leaves behind a reference element with
        // no target.
        if (ourResponsibleFollowupOrganization == null) {
            ourResponsibleFollowupOrganization = new ResourceReferenceDt();
        }
        return ourResponsibleFollowupOrganization;
    }

    /**
     * Sets the value(s) for <b>ResponsibleFollowupOrganization</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
        // Stored as given, and the target is not resolved.
        ourResponsibleFollowupOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>supplierType</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The type of supplier assigned to deliver this activity.
     * </p>
     */
    public CodingDt _getSupplierType() {
        // Returns the stored coding itself, so edits to it change this resource.
        if (ourSupplierType == null) {
            ourSupplierType = new CodingDt();
        }
        return ourSupplierType;
    }

    /**
     * Sets the value(s) for <b>supplierType</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * The type of supplier assigned to deliver this activity.
     * </p>
     */
    public CuraGrantedProcedureRequestFHIR _setSupplierType(CodingDt theValue) {
        ourSupplierType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>caseType</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * This elements stores the Case Type that is associated with this activity.
     * </p>
     */
    public StringDt _getCaseType() {
        // The field is declared min = 1, yet this getter can hand back an empty StringDt. A
        // non-null result does not mean a case type is present.
        if (ourCaseType == null) {
            ourCaseType = new StringDt();
        }
        return ourCaseType;
    }

    /**
     * Sets the value(s) for <b>caseType</b> ()
     *
     * <p>
     * <b>Definition:</b>
     * This elements stores the Case Type that is associated with this activity.
     * </p>
     */
    public CuraGrantedProcedureRequestFHIR _setCaseType(StringDt theValue) {
        // Setting null here leaves the required case type unset until the next read puts an empty
        // StringDt in its place.
        ourCaseType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>householdServiceAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getHouseholdServiceAllowed() {
        // Unset by default. The allowed flag is separate from householdService and not checked
        // against it.
        if (ourHouseholdServiceAllowed == null) {
            ourHouseholdServiceAllowed = new BooleanDt();
        }
        return ourHouseholdServiceAllowed;
    }

    /**
     * Sets the value(s) for <b>householdServiceAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setHouseholdServiceAllowed(BooleanDt theValue) {
        ourHouseholdServiceAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>configuredSubservices</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<StringDt> _getConfiguredSubservices() {
        // Live list, created empty on first access.
        if (ourConfiguredSubservices == null) {
            ourConfiguredSubservices = new ArrayList<StringDt>();
        }
        return ourConfiguredSubservices;
    }

    /**
     * Sets the value(s) for <b>configuredSubservices</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setConfiguredSubservices(List<StringDt> theValue) {
        ourConfiguredSubservices = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>desiredObservationURI</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<UriDt> _getDesiredObservationURI() {
        // Live list of UriDt, kept apart from selectedObservationURI.
        if (ourDesiredObservationURI == null) {
            ourDesiredObservationURI = new ArrayList<UriDt>();
        }
        return ourDesiredObservationURI;
    }

    /**
     * Sets the value(s) for <b>desiredObservationURI</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDesiredObservationURI(List<UriDt> theValue) {
        ourDesiredObservationURI = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>providerGroupName</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getProviderGroupName() {
        // Lazy creation means the empty StringDt stays on the resource after a read.
        if (ourProviderGroupName == null) {
            ourProviderGroupName = new StringDt();
        }
        return ourProviderGroupName;
    }

    /**
     * Sets the value(s) for <b>providerGroupName</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setProviderGroupName(StringDt theValue) {
        ourProviderGroupName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaGrantedDraftValues</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CuraGrantedDraftValuesDt _getCuraGrantedDraftValues() {
        // Lazy creation: an empty draft-values composite is attached after the first read.
        if (ourCuraGrantedDraftValues == null) {
            ourCuraGrantedDraftValues = new CuraGrantedDraftValuesDt();
        }
        return ourCuraGrantedDraftValues;
    }

    /**
     * Sets the value(s) for <b>curaGrantedDraftValues</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraGrantedDraftValues(CuraGrantedDraftValuesDt theValue) {
        ourCuraGrantedDraftValues = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationRightAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getTransportationRightAllowed() {
        // The allowed flag is independent of transportationRight, and no check links the two.
        if (ourTransportationRightAllowed == null) {
            ourTransportationRightAllowed = new BooleanDt();
        }
        return ourTransportationRightAllowed;
    }

    /**
     * Sets the value(s) for <b>transportationRightAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationRightAllowed(BooleanDt theValue) {
        ourTransportationRightAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationRight</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getTransportationRight() {
        // Unset by default, which is different from false.
        if (ourTransportationRight == null) {
            ourTransportationRight = new BooleanDt();
        }
        return ourTransportationRight;
    }

    /**
     * Sets the value(s) for <b>transportationRight</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationRight(BooleanDt theValue) {
        ourTransportationRight = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationPickup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationPickup() {
        // A single CodingDt, created empty on first access.
        if (ourTransportationPickup == null) {
            ourTransportationPickup = new CodingDt();
        }
        return ourTransportationPickup;
    }

    /**
     * Sets the value(s) for <b>transportationPickup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationPickup(CodingDt theValue) {
        ourTransportationPickup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationProvider</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationProvider() {
        // A single CodingDt, created empty on first access.
        if (ourTransportationProvider == null) {
            ourTransportationProvider = new CodingDt();
        }
        return ourTransportationProvider;
    }

    /**
     * Sets the value(s) for <b>transportationProvider</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationProvider(CodingDt theValue) {
        ourTransportationProvider = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationArrangementDirections</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationArrangementDirections() {
        // A single CodingDt, created empty on first access.
        if (ourTransportationArrangementDirections == null) {
            ourTransportationArrangementDirections = new CodingDt();
        }
        return ourTransportationArrangementDirections;
    }

    /**
     * Sets the value(s) for <b>transportationArrangementDirections</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationArrangementDirections(CodingDt theValue) {
        ourTransportationArrangementDirections = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>informationAboutTransportation</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getInformationAboutTransportation() {
        // A single CodingDt, created empty on first access.
        if (ourInformationAboutTransportation == null) {
            ourInformationAboutTransportation = new CodingDt();
        }
        return ourInformationAboutTransportation;
    }

    /**
     * Sets the value(s) for <b>informationAboutTransportation</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setInformationAboutTransportation(CodingDt theValue) {
        ourInformationAboutTransportation = theValue;
        return this;
    }
}
