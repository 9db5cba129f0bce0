package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraGrantedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import java.util.List;

@ResourceDef(name = "ProcedureRequest", id = "CuraGrantedProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest")
@Description(value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * At most one draft value block is allowed. The edited values live here until they are
     * approved, separately from the fields of the same name on the resource.
     */
    @Child(name = "CuraGrantedDraftValues", type = {CuraGrantedDraftValuesDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Pending draft values for fields that have been edited but not yet approved or formally ordered.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedDraftValues", definedLocally = false, isModifier = false)
    protected CuraGrantedDraftValuesDt ourCuraGrantedDraftValues;

    /**
     * This list is unbounded, so multiple supplier entries can share the delivery of a single
     * activity.
     */
    @Child(name = "CuraSupplierDistribution", type = {CuraSupplierDistributionDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "The supplier or suppliers responsible for delivering this activity, including any distribution of the workload between multiple suppliers.")
    @Extension(url = "http://curafhir.dk/x/CuraSupplierDistribution", definedLocally = false, isModifier = false)
    protected List<CuraSupplierDistributionDt> ourCuraSupplierDistribution;

    @Child(max = 1, min = 0, name = "dateRecorded", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date on which this activity was registered in the system.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded", definedLocally = false, isModifier = false)
    protected DateTimeDt ourDateRecorded;

    @Child(name = "debtor", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The debtor code identifying the party that is ultimately financially responsible for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor", definedLocally = false, isModifier = false)
    protected CodingDt ourDebtor;

    /**
     * The decisive factors are an unbounded list of codings. Their visibility in the UI is
     * governed separately by showDecisiveFactor.
     */
    @Child(name = "decisiveFactor", type = {CodingDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "The assessment criteria or decisive factors that justify granting this activity to the citizen. Values are drawn from the ActivityDecisiveFactor code system (http://curafhir.dk/cs/ActivityDecisiveFactor).")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor", definedLocally = false, isModifier = false)
    protected List<CodingDt> ourDecisiveFactor;

    @Child(name = "delegationAllowed", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates whether this activity may be legally delegated to a carer who does not hold the normally required professional qualification.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed", definedLocally = false, isModifier = false)
    protected BooleanDt ourDelegationAllowed;

    @Child(name = "desiredObservationURI", type = {UriDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "Observations that are expected to be recorded in connection with the delivery of this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI", definedLocally = false, isModifier = false)
    protected List<UriDt> ourDesiredObservationURI;

    /**
     * Setting order to REPLACE_PARENT with max 0 replaces the inherited ProcedureRequest encounter
     * element, so this profile does not allow it. The field has no declared type because it only
     * shadows the parent child and never carries data.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "executiveMunicipality", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The municipality responsible for operationally executing and delivering this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality", definedLocally = false, isModifier = false)
    protected CodingDt ourExecutiveMunicipality;

    @Child(max = 1, min = 0, name = "followUpDate", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date on which a follow-up of this activity should be carried out.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate", definedLocally = false, isModifier = false)
    protected DateTimeDt ourFollowUpDate;

    @Child(max = Child.MAX_UNLIMITED, min = 0, name = "groupSessionActivities", type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Activities from the service catalogue that form part of a group session. May include activities from functioning services, health services, training services, prevention services, and social services.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities", definedLocally = false, isModifier = false)
    protected List<CodeableConceptDt> ourGroupSessionActivities;

    @Child(name = "groupSessionDSTReportingValue", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The FSIII code used for reporting this group session activity to Danmarks Statistik (DST).")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue", definedLocally = false, isModifier = false)
    protected CodingDt ourGroupSessionDSTReportingValue;

    @Child(name = "householdService", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that this activity is granted for the benefit of the entire household, even though it is formally granted to one individual citizen in that household.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService", definedLocally = false, isModifier = false)
    protected BooleanDt ourHouseholdService;

    /**
     * householdServiceAllowed only says whether the activity can be configured for the household.
     * householdService says whether it actually is.
     */
    @Child(name = "householdServiceAllowed", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates whether this activity can be configured as a household service that benefits all residents in the citizen's household.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed", definedLocally = false, isModifier = false)
    protected BooleanDt ourHouseholdServiceAllowed;

    /**
     * The identifier element is redeclared with the parent's own unlimited cardinality. The
     * Description given here is the one reported for identifier in this profile.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, type = {IdentifierDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "id", value = "Identifiers assigned to this order by the order or by the receiver.")
    protected java.util.List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> ourIdentifier;

    @Child(name = "informationAboutTransportation", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Additional information about the transport arrangement, such as the need for a wheelchair-accessible vehicle, a walker, or other special requirements.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation", definedLocally = false, isModifier = false)
    protected CodingDt ourInformationAboutTransportation;

    @Child(name = "legalParagraph", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The legal basis — the specific paragraph in social or health legislation — under which this activity is granted to the citizen.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph", definedLocally = false, isModifier = false)
    protected StringDt ourLegalParagraph;

    /**
     * The competency code is bound to ActivityCompetenceLevelValueSet through BoundCodeDt, and the
     * wire type is CodeDt, as the type attribute says.
     */
    @Child(name = "minimumCompetency", type = {CodeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The minimum required competency level that a carer must hold in order to perform this activity when it has been delegated.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency", definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourMinimumCompetency;

    @Child(name = "needsConsent", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that a positive consent from the citizen is required before this activity can be delivered. The actual consent registration is stored in the delivery instruction.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent", definedLocally = false, isModifier = false)
    protected BooleanDt ourNeedsConsent;

    /**
     * The notes element is redeclared with max 1, so only one annotation is kept even though the
     * parent element allows several.
     */
    @Child(name = "notes", order = Child.REPLACE_PARENT, type = {AnnotationDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "General notes or additional instructions associated with this activity.")
    protected ca.uhn.fhir.model.dstu2.composite.AnnotationDt ourNotes;

    @Child(name = "onWaitingList", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that the citizen is currently on a waiting list for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList", definedLocally = false, isModifier = false)
    protected BooleanDt ourOnWaitingList;

    /**
     * orderedOn is redeclared with the same type and cardinality as the parent. It stays a core
     * element, not an extension, so it serializes under its standard name.
     */
    @Child(name = "orderedOn", order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "when.recorded", value = "The time when the request was made.")
    protected ca.uhn.fhir.model.primitive.DateTimeDt ourOrderedOn;

    /**
     * Like encounter, this hides the inherited orderer element with max 0. Removing the annotation
     * would bring back the parent's definition and let orderer appear in parsed or encoded
     * resources again.
     */
    @Child(name = "orderer", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourOrderer;

    /**
     * This reference is limited to CuraCarePlanFHIR targets. It is an extension, so it is separate
     * from any core plan link.
     */
    @Child(name = "pathway", type = {CuraCarePlanFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "A reference to the care pathway this activity belongs to, if it is part of a structured pathway.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway", definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPathway;

    @Child(name = "paymentMunicipality", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The municipality that is financially responsible for paying for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality", definedLocally = false, isModifier = false)
    protected CodingDt ourPaymentMunicipality;

    /**
     * The performer replaces the parent element so that its target is limited to
     * CuraOrganizationFHIR and its cardinality is capped at one.
     */
    @Child(name = "performer", order = Child.REPLACE_PARENT, type = {CuraOrganizationFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "who.actor", value = "The organisation responsible for delivering this activity to the citizen.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourPerformer;

    @Child(max = 1, min = 0, name = "period", type = PeriodDt.class)
    @Description(shortDefinition = "", value = "Start and end time for when this granted activity is active for the subject citizen.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period", definedLocally = false, isModifier = false)
    protected PeriodDt ourPeriod;

    /**
     * The planning system is a required extension (min 1). The BoundCodeDt ties the code to
     * PlanningSystemValueSet, so a resource missing this value breaks the profile even though
     * every other extension is optional.
     */
    @Child(name = "planningSystem", type = {CodeDt.class}, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The type of planning system used to schedule this activity, e.g. Booking or Planning.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem", definedLocally = false, isModifier = false)
    protected BoundCodeDt<PlanningSystemValueSet> ourPlanningSystem;

    /**
     * A max of -1 has the same meaning as Child.MAX_UNLIMITED. The entries are plain integers, not
     * resource references, so any link to an earlier version is resolved by the caller.
     */
    @Child(max=-1, min=0, name="previousOrderedVersions", type={IntegerDt.class} )
    @Description(shortDefinition="", value="References to earlier ordered versions of this activity, providing a history of changes over time.")
    @Extension(url="http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions", definedLocally=false, isModifier=false)
    protected java.util.List<IntegerDt> ourPreviousOrderedVersions;

    /**
     * The total price is stored as a decimal. Nothing in this class derives it from rate and
     * rateUnit.
     */
    @Child(name = "price", type = {DecimalDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The total price calculated for this activity, derived from the attached Excel pricing file.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price", definedLocally = false, isModifier = false)
    protected DecimalDt ourPrice;

    @Child(name = "primaryTargetGroup", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The primary citizen profile or target group for which this activity is principally intended.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup", definedLocally = false, isModifier = false)
    protected CodingDt ourPrimaryTargetGroup;

    /**
     * Hides the inherited priority element with max 0. Code that needs a priority for this
     * resource has no core element to use and would need a new extension.
     */
    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPriority;

    /**
     * The rule that one provider applies per group is described here but is not enforced in this
     * class.
     */
    @Child(name = "providerGroupName", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The name of the provider group for this activity. All active activities for the same citizen within the same provider group must be delivered by the same provider.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName", definedLocally = false, isModifier = false)
    protected StringDt ourProviderGroupName;

    /**
     * The rate is a per-unit amount, and its unit is given by rateUnit. It is stored separately
     * from price, so the two values are not tied together here.
     */
    @Child(name = "rate", type = {DecimalDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The price per unit for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate", definedLocally = false, isModifier = false)
    protected DecimalDt ourRate;

    @Child(name = "rateLevel", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Specifies during which part of the week this activity should be delivered, e.g. daytime, evening, or weekend. Used for rate and pricing calculations.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel", definedLocally = false, isModifier = false)
    protected CodingDt ourRateLevel;

    /**
     * The rate unit is bound to ActivityRateUnitEnum and serialized as a plain code.
     */
    @Child(name = "rateUnit", type = {CodeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The unit of measurement for the activity rate, e.g. per item, per hour, or per day.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit", definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityRateUnitEnum> ourRateUnit;

    /**
     * Hides the inherited reason element with max 0. The reason for closing is carried by the
     * reasonCompleted extension, not by the core reason element.
     */
    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "reasonCompleted", type = {CodeableConceptDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The reason why this activity was completed or closed, e.g. citizen's needs were met, citizen declined, or the activity was replaced.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted", definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourReasonCompleted;

    @Child(name = "referredBy", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The person or organisation that referred the citizen for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy", definedLocally = false, isModifier = false)
    protected StringDt ourReferredBy;

    @Child(name = "remark", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "A free-text remark or additional comment about this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark", definedLocally = false, isModifier = false)
    protected StringDt ourRemark;

    /**
     * This extension reference may only point at CuraOrganizationFHIR, the same target type as
     * performer, but it is a separate element.
     */
    @Child(name = "responsibleFollowupOrganization", type = {CuraOrganizationFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The organisational unit responsible for following up on the citizen's condition in relation to this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization", definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourResponsibleFollowupOrganization;

    /**
     * Hides the inherited scheduled element with max 0. Timing for this activity is expressed
     * through the period extension.
     */
    @Child(name = "scheduled", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourScheduled;

    @Child(name = "selectedObservationURI", type = {UriDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "References to the observations that have been selected for use in connection with this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI", definedLocally = false, isModifier = false)
    protected List<UriDt> ourSelectedObservationURI;

    /**
     * This extension uses a shared URL that is not scoped under CuraGrantedProcedureRequest, so
     * the same extension definition can appear on other resources.
     */
    @Child(name = "serviceVariant", type = {CodeableConceptDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The specific variant or sub-type of this activity, when the activity catalogue offers more than one variant of the same service.")
    @Extension(url = "http://curafhir.dk/x/ServiceVariant", definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourServiceVariant;

    @Child(name = "showDecisiveFactor", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether decisive factors are visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowDecisiveFactor;

    @Child(name = "showPrices", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether pricing information is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowPrices;

    @Child(name = "showRateLevel", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether the rate level is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowRateLevel;

    @Child(name = "showTargetGroup", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether target group information is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowTargetGroup;

    /**
     * Like serviceVariant, this uses a shared extension URL rather than one scoped to this
     * profile.
     */
    @Child(name = "sksCodeConfigs", type = {CuraSksCodeConfigDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "SKS procedure codes configured for statistical reporting of this activity to national registries.")
    @Extension(url = "http://curafhir.dk/x/SksCodeConfig", definedLocally = false, isModifier = false)
    protected List<CuraSksCodeConfigDt> ourSksCodeConfigs;

    /**
     * The status element replaces the parent's definition but keeps min 1 and modifier true. A
     * resource without a status breaks this profile's cardinality, and because the element is a
     * modifier, readers must check it before treating the request as active.
     */
    @Child(name = "status", order = Child.REPLACE_PARENT, type = {CodeDt.class}, max = 1, min = 1, modifier = true)
    @Description(shortDefinition = "status", value = "The current status of this activity, e.g. requested, in-progress, completed, or suspended.")
    protected BoundCodeDt<ProcedureRequestStatusEnum> ourStatus;

    /**
     * Subject is required (min 1), and the type list narrows the reference target to
     * CuraCitizenFHIR instead of the broader set the base ProcedureRequest allows. Together with
     * PatientAware, this means the citizen reference is expected to be present.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class}, max = 1, min = 1)
    @Description(shortDefinition = "who.focus", value = "The citizen to whom this activity has been granted.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourSubject;

    /**
     * The subservice extension also uses a shared URL. Its entries are unbounded and their order
     * is kept as given.
     */
    @Child(name = "subservice", type = {CodeableConceptDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value="The individual service items that together make up the delivery of this activity.")
    @Extension(url = "http://curafhir.dk/x/SubService", definedLocally = false, isModifier = false)
    protected List<CodeableConceptDt> ourSubservice;

    @Child(name = "supplierType", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The type of supplier assigned to deliver this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType", definedLocally = false, isModifier = false)
    protected CodingDt ourSupplierType;

    @Child(name = "targetGroup", type = {CodingDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "All citizen profiles or target groups for which this activity is relevant.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup", definedLocally = false, isModifier = false)
    protected List<CodingDt> ourTargetGroup;

}
