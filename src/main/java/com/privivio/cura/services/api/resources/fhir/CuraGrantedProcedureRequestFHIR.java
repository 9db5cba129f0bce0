package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelayedReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.util.List;

/**
 * The name, id and profile constants are declared further down, but the annotation uses them
 * unqualified. This works because annotation values may refer to static constants of the class
 * being annotated. The name stays "ProcedureRequest", so the resource serializes as the base
 * resource type, and FHIR_PROFILE identifies it as this profile.
 */
@ResourceDef(
        name = FHIR_NAME,
        id = FHIR_ID,
        profile = FHIR_PROFILE
)
@Description(value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * The id and profile constants are both tied to the resource definition. Changing either one
     * changes how stored or exchanged resources are matched to this class.
     */
    public static final String FHIR_ID = "CuraGrantedProcedureRequest";
    public static final String FHIR_NAME = "ProcedureRequest";
    /**
     * Every profile-specific extension URL below is built as this class's base URL plus the field
     * name. The shared extensions come from a separate, profile-independent path.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGrantedProcedureRequest";

    // Cura extensions
    public static final String EXTURL_ACTIVITYCATEGORY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory";
    public static final String EXTURL_ACTIVITYPACKAGECONTENTS = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents";
    public static final String EXTURL_ACTIVITYRATE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate";
    public static final String EXTURL_AID = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment";
    public static final String EXTURL_CASETYPE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType";
    public static final String EXTURL_CITIZENFACEDNAME = "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName";
    public static final String EXTURL_COMPETENCY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency";
    public static final String EXTURL_CONFIGUREDGROUPSESSIONACTIVITIES = "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities";
    public static final String EXTURL_CONFIGUREDSUBSERVICES = "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices";
    public static final String EXTURL_DATERECORDED = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded";
    public static final String EXTURL_DEBTOR = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor";
    public static final String EXTURL_DECISIVEFACTOR = "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor";
    public static final String EXTURL_DELEGATIONALLOWED = "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed";
    public static final String EXTURL_DESIREDOBSERVATIONURI = "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI";
    public static final String EXTURL_EXECUTIVEMUNICIPALITY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality";
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate";
    public static final String EXTURL_GROUPSESSIONACTIVITIES = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities";
    public static final String EXTURL_GROUPSESSIONDSTREPORTINGVALUE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue";
    public static final String EXTURL_HOUSEHOLDSERVICE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService";
    public static final String EXTURL_HOUSEHOLDSERVICEALLOWED = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed";
    public static final String EXTURL_INFORMATIONABOUTTRANSPORTATION = "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation";
    public static final String EXTURL_LEGALPARAGRAPH = "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph";
    public static final String EXTURL_MINIMUMCOMPETENCY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency";
    public static final String EXTURL_NEEDSCONSENT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent";
    public static final String EXTURL_ONWAITINGLIST = "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList";
    public static final String EXTURL_PATHWAY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway";
    public static final String EXTURL_PAYMENTMUNICIPALITY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality";
    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period";
    public static final String EXTURL_PLANNINGSYSTEM = "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem";
    public static final String EXTURL_PREVIOUSORDEREDVERSIONS = "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions";
    public static final String EXTURL_PRICE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price";
    public static final String EXTURL_PRIMARYTARGETGROUP = "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup";
    public static final String EXTURL_PROVIDERGROUPNAME = "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName";
    public static final String EXTURL_RATE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate";
    public static final String EXTURL_RATELEVEL = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel";
    public static final String EXTURL_RATEUNIT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit";
    public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted";
    public static final String EXTURL_REFERREDBY = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy";
    public static final String EXTURL_REMARK = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark";
    public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION = "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization";
    public static final String EXTURL_SELECTEDOBSERVATIONURI = "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI";
    public static final String EXTURL_SHOWDECISIVEFACTOR = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor";
    public static final String EXTURL_SHOWPRICES = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices";
    public static final String EXTURL_SHOWRATELEVEL = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel";
    public static final String EXTURL_SHOWTARGETGROUP = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup";
    public static final String EXTURL_SUPPLIERTYPE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType";
    public static final String EXTURL_TARGETGROUP = "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup";
    public static final String EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections";
    public static final String EXTURL_TRANSPORTATIONCOMMENT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment";
    public static final String EXTURL_TRANSPORTATIONPICKUP = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup";
    public static final String EXTURL_TRANSPORTATIONPROVIDER = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider";
    public static final String EXTURL_TRANSPORTATIONRIGHT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight";
    public static final String EXTURL_TRANSPORTATIONRIGHTALLOWED = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed";
    public static final String EXTURL_WAITINGLISTCOMMENT = "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment";

    // Shared extensions not specific to this profile
    public static final String EXTURL_AMOUNTTYPE = "http://curafhir.dk/x/AmountType";
    public static final String EXTURL_CURADELAYEDREASON = "http://curafhir.dk/x/CuraDelayedReason";
    public static final String EXTURL_CURADELIVERYINSTRUCTIONS = "http://curafhir.dk/x/CuraDeliveryInstructions";
    public static final String EXTURL_CURAGRANTEDDRAFTVALUES = "http://curafhir.dk/x/CuraGrantedDraftValues";
    public static final String EXTURL_CURASUPPLIERDISTRIBUTION = "http://curafhir.dk/x/CuraSupplierDistribution";
    public static final String EXTURL_SERVICEVARIANT = "http://curafhir.dk/x/ServiceVariant";
    public static final String EXTURL_SKSCODECONFIGS = "http://curafhir.dk/x/SksCodeConfig";
    public static final String EXTURL_SUBSERVICE = "http://curafhir.dk/x/SubService";

    // Common field names
    public static final String FIELD_CODE = "code";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_ORDEREDON = "orderedOn";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    // Local field names
    public static final String FIELD_ACTIVITYCATEGORY = "activityCategory";
    public static final String FIELD_ACTIVITYPACKAGECONTENTS = "activityPackageContents";
    public static final String FIELD_ACTIVITYRATE = "activityRate";
    public static final String FIELD_AID = "aid";
    public static final String FIELD_AMOUNTTYPE = "amountType";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CASETYPE = "caseType";
    public static final String FIELD_CITIZENFACEDNAME = "citizenFacedName";
    public static final String FIELD_COMPETENCY = "competency";
    public static final String FIELD_CONFIGUREDGROUPSESSIONACTIVITIES = "configuredGroupSessionActivities";
    public static final String FIELD_CONFIGUREDSUBSERVICES = "configuredSubservices";
    public static final String FIELD_CURADELAYEDREASON = "CuraDelayedReason";
    public static final String FIELD_CURADELIVERYINSTRUCTIONS = "CuraDeliveryInstructions";
    public static final String FIELD_CURAGRANTEDDRAFTVALUES = "CuraGrantedDraftValues";
    public static final String FIELD_CURASUPPLIERDISTRIBUTION = "CuraSupplierDistribution";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_DEBTOR = "debtor";
    public static final String FIELD_DECISIVEFACTOR = "decisiveFactor";
    public static final String FIELD_DELEGATIONALLOWED = "delegationAllowed";
    public static final String FIELD_DESIREDOBSERVATIONURI = "desiredObservationURI";
    public static final String FIELD_EXECUTIVEMUNICIPALITY = "executiveMunicipality";
    public static final String FIELD_FOLLOWUPDATE = "followUpDate";
    public static final String FIELD_GROUPSESSIONACTIVITIES = "groupSessionActivities";
    public static final String FIELD_GROUPSESSIONDSTREPORTINGVALUE = "groupSessionDSTReportingValue";
    public static final String FIELD_HOUSEHOLDSERVICE = "householdService";
    public static final String FIELD_HOUSEHOLDSERVICEALLOWED = "householdServiceAllowed";
    public static final String FIELD_INFORMATIONABOUTTRANSPORTATION = "informationAboutTransportation";
    public static final String FIELD_LEGALPARAGRAPH = "legalParagraph";
    public static final String FIELD_MINIMUMCOMPETENCY = "minimumCompetency";
    public static final String FIELD_NEEDSCONSENT = "needsConsent";
    public static final String FIELD_ONWAITINGLIST = "onWaitingList";
    public static final String FIELD_PATHWAY = "pathway";
    public static final String FIELD_PAYMENTMUNICIPALITY = "paymentMunicipality";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_PLANNINGSYSTEM = "planningSystem";
    public static final String FIELD_PREVIOUSORDEREDVERSIONS = "previousOrderedVersions";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_PRIMARYTARGETGROUP = "primaryTargetGroup";
    public static final String FIELD_PROVIDERGROUPNAME = "providerGroupName";
    public static final String FIELD_RATE = "rate";
    public static final String FIELD_RATELEVEL = "rateLevel";
    public static final String FIELD_RATEUNIT = "rateUnit";
    public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
    public static final String FIELD_REFERREDBY = "referredBy";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    public static final String FIELD_SELECTEDOBSERVATIONURI = "selectedObservationURI";
    public static final String FIELD_SERVICEVARIANT = "serviceVariant";
    public static final String FIELD_SHOWDECISIVEFACTOR = "showDecisiveFactor";
    public static final String FIELD_SHOWPRICES = "showPrices";
    public static final String FIELD_SHOWRATELEVEL = "showRateLevel";
    public static final String FIELD_SHOWTARGETGROUP = "showTargetGroup";
    public static final String FIELD_SKSCODECONFIGS = "sksCodeConfigs";
    public static final String FIELD_SUBSERVICE = "subservice";
    public static final String FIELD_SUPPLIERTYPE = "supplierType";
    public static final String FIELD_TARGETGROUP = "targetGroup";
    public static final String FIELD_TRANSPORTATIONARRANGEMENTDIRECTIONS = "transportationArrangementDirections";
    public static final String FIELD_TRANSPORTATIONCOMMENT = "transportationComment";
    public static final String FIELD_TRANSPORTATIONPICKUP = "transportationPickup";
    public static final String FIELD_TRANSPORTATIONPROVIDER = "transportationProvider";
    public static final String FIELD_TRANSPORTATIONRIGHT = "transportationRight";
    public static final String FIELD_TRANSPORTATIONRIGHTALLOWED = "transportationRightAllowed";
    public static final String FIELD_WAITINGLISTCOMMENT = "waitingListComment";

    @Child(name = FIELD_ACTIVITYCATEGORY, min = 1, max = 1, type = {
            CodeDt.class
    })
    @Description(shortDefinition = "", value = "The overall category of this activity. Possible values are: standard_activity, assistive_aids, providerless_activity, and group_session.")
    @Extension(url = EXTURL_ACTIVITYCATEGORY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCategoryValueSet> ourActivityCategory;

    /**
     * The list of package contents has no upper bound. An empty or null list means the extension
     * is left out of the encoded output.
     */
    @Child(name = FIELD_ACTIVITYPACKAGECONTENTS, min = 0, max = Child.MAX_UNLIMITED, type = {
            CuraActivityPackageContentsDt.class
    })
    @Description(shortDefinition = "", value = "The individual FSIII activities that are bundled together as part of this activity package.")
    @Extension(url = EXTURL_ACTIVITYPACKAGECONTENTS, definedLocally = false, isModifier = false)
    protected List<CuraActivityPackageContentsDt> ourActivityPackageContents;

    /**
     * The declared child type is the resource class CuraActivityRateFHIR, while the field holds a
     * ResourceReferenceDt. The extension therefore holds a reference to a rate resource, not the
     * rate resource itself. Changing the field to the resource type would change how the extension
     * is encoded.
     */
    @Child(name = FIELD_ACTIVITYRATE, min = 0, max = 1, type = {
            CuraActivityRateFHIR.class
    })
    @Description(shortDefinition = "", value = "The rate configuration used to determine the cost of this activity.")
    @Extension(url = EXTURL_ACTIVITYRATE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourActivityRate;

    /**
     * At most one aid is allowed. AidDt is a custom datatype, and its own child definitions
     * control how it is encoded.
     */
    @Child(name = FIELD_AID, min = 0, max = 1, type = {
            AidDt.class
    })
    @Description(shortDefinition = "", value = "Basic information about an assistive aid that is related to the delivery of this activity.")
    @Extension(url = EXTURL_AID, definedLocally = false, isModifier = false)
    protected AidDt ourAid;

    /**
     * The amount extension is capped at max = 4, unlike the other list extensions, which are
     * unbounded. The parser and validator enforce this cap from the annotation, so a fifth entry
     * does not conform to the profile. The value 4 must match the limit stated in the description
     * text.
     */
    @Child(name = FIELD_AMOUNTTYPE, min = 0, max = 4, type = {
            CuraAmountTypeDt.class
    })
    @Description(shortDefinition = "", value = "The quantity of this activity that has been granted to the citizen, e.g. 30 minutes per week or 5 sessions in total. Up to 4 amount entries may be specified.")
    @Extension(url = EXTURL_AMOUNTTYPE, definedLocally = false, isModifier = false)
    protected List<CuraAmountTypeDt> ourAmountType;

    // Hides the inherited element from the profile
    @Child(name = "asNeeded", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAsNeeded;

    /**
     * At most one attachment is allowed. It uses the standard FHIR AttachmentDt type, so its
     * content and content type follow the base specification's rules.
     */
    @Child(name = FIELD_ATTACHMENT, min = 0, max = 1, type = {
            AttachmentDt.class
    })
    @Description(shortDefinition = "", value = "The Excel file used to calculate the price for this activity.")
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    protected AttachmentDt ourAttachment;

    // Hides the inherited element from the profile
    @Child(name = "bodySite", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourBodySite;

    /**
     * Case type is mandatory (min = 1), so a resource without it does not conform to the profile.
     * The field is free text (StringDt), not a bound code, so no value set check applies to it.
     */
    @Child(name = FIELD_CASETYPE, min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The level-2 case type that this activity is associated with.")
    @Extension(url = EXTURL_CASETYPE, definedLocally = false, isModifier = false)
    protected StringDt ourCaseType;

    /**
     * Optional. When it is absent, nothing is emitted for this extension.
     */
    @Child(name = FIELD_CITIZENFACEDNAME, min = 0, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The name of this activity as displayed to the citizen in Cura Dialog.")
    @Extension(url = EXTURL_CITIZENFACEDNAME, definedLocally = false, isModifier = false)
    protected StringDt ourCitizenFacedName;

    @Child(name = FIELD_CODE, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {
            CodeableConceptDt.class
    })
    @Description(shortDefinition = "class", value = "The specific type of activity that has been granted, identified by a code from the relevant service catalogue.")
    protected CodeableConceptDt ourCode;

    /**
     * This field works like the activity category field: it is declared as CodeDt and bound to
     * ActivityCompetenceLevelValueSet through the generic type. Unlike the category, it is
     * optional (min = 0).
     */
    @Child(name = FIELD_COMPETENCY, min = 0, max = 1, type = {
            CodeDt.class
    })
    @Description(shortDefinition = "", value = "The minimum required competency level that a carer must hold in order to perform this activity under normal (non-delegated) conditions.")
    @Extension(url = EXTURL_COMPETENCY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourCompetency;

    /**
     * The group session activities are stored as plain strings, not codes, so entries are not
     * checked against a value set.
     */
    @Child(name = FIELD_CONFIGUREDGROUPSESSIONACTIVITIES, min = 0, max = Child.MAX_UNLIMITED, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The group session activities that are configured as selectable options for this activity.")
    @Extension(url = EXTURL_CONFIGUREDGROUPSESSIONACTIVITIES, definedLocally = false, isModifier = false)
    protected List<StringDt> ourConfiguredGroupSessionActivities;

    /**
     * Like the configured group session activities, these are unbounded plain strings and are not
     * checked against a value set.
     */
    @Child(name = FIELD_CONFIGUREDSUBSERVICES, min = 0, max = Child.MAX_UNLIMITED, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The list of sub-activities that are available as selectable options under this activity.")
    @Extension(url = EXTURL_CONFIGUREDSUBSERVICES, definedLocally = false, isModifier = false)
    protected List<StringDt> ourConfiguredSubservices;

    /**
     * This field and ourCuraDeliveryInstructions use the shared extension URLs, not URLs under the
     * CuraGrantedProcedureRequest path. Their field names are also capitalised to match those
     * shared definitions. Renaming either one changes the element name that appears in serialized
     * output.
     */
    @Child(name = FIELD_CURADELAYEDREASON, min = 0, max = 1, type = {
            CuraDelayedReasonDt.class
    })
    @Description(shortDefinition = "", value = "The reason why the start of this activity has been delayed.")
    @Extension(url = EXTURL_CURADELAYEDREASON, definedLocally = false, isModifier = false)
    protected CuraDelayedReasonDt ourCuraDelayedReason;

    /**
     * Delivery instructions are unbounded and use a shared extension URL. Each list entry becomes
     * a separate extension instance with the same URL.
     */
    @Child(name = FIELD_CURADELIVERYINSTRUCTIONS, min = 0, max = Child.MAX_UNLIMITED, type = {
            CuraDeliveryInstructionsDt.class
    })
    @Description(shortDefinition = "", value = "Instructions that specify how this activity should be delivered to the citizen.")
    @Extension(url = EXTURL_CURADELIVERYINSTRUCTIONS, definedLocally = false, isModifier = false)
    protected List<CuraDeliveryInstructionsDt> ourCuraDeliveryInstructions;
}
