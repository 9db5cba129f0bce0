/*
 * Models a granted activity as a HAPI FHIR DSTU2 ProcedureRequest subclass. Each base element is
 * either redeclared here or hidden with max 0, and the remaining data travels as extensions keyed
 * by the URL constants. The HAPI parser reads and writes the annotated fields directly.
 * Application code reaches them through underscore-prefixed accessors that create a field on first
 * read, because the inherited ProcedureRequest accessors for redeclared or hidden elements all
 * throw. setValuesFromMap fills the fields from a generic map, and getFieldValuesForSearchParam
 * flattens them into strings for search, passing dotted parameter names down to nested datatypes.
 * isEmpty and getAllPopulatedChildElementsOfType walk one shared field list, and equality rests
 * only on the resource id.
 */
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
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraGrantedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import ca.uhn.fhir.util.ElementUtil;
import java.util.ArrayList;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import java.util.Arrays;
import java.util.Map;
import org.apache.commons.collections4.MultiValuedMap;
import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestPriorityEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import java.util.Date;
import java.util.Objects;

/**
 * The name, id and profile constants are declared further down; the annotation names them
 * through the class, since a class annotation is outside the class's scope. The name stays
 * "ProcedureRequest", so the resource serializes as the base resource type, and FHIR_PROFILE
 * identifies it as this profile.
 */
@ResourceDef(
        name = CuraGrantedProcedureRequestFHIR.FHIR_NAME,
        id = CuraGrantedProcedureRequestFHIR.FHIR_ID,
        profile = CuraGrantedProcedureRequestFHIR.FHIR_PROFILE
)
@Description(value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * Used as the resource definition id in the class annotation. The last path segment of
     * FHIR_PROFILE repeats the same text as a separate literal, so renaming one does not rename
     * the other.
     */
    public static final String FHIR_ID = "CuraGrantedProcedureRequest";
    public static final String FHIR_NAME = "ProcedureRequest";
    /**
     * Declared as the profile of this resource definition. The extension URLs below share its host
     * but sit under the x path segment instead of p.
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
    /**
     * These shared URLs have no profile segment, and their last segment does not always equal the
     * field name: SksCodeConfig pairs with "sksCodeConfigs", AmountType with "amountType" and
     * SubService with "subservice".
     */
    public static final String EXTURL_CURADELAYEDREASON = "http://curafhir.dk/x/CuraDelayedReason";
    public static final String EXTURL_CURADELIVERYINSTRUCTIONS = "http://curafhir.dk/x/CuraDeliveryInstructions";
    public static final String EXTURL_CURAGRANTEDDRAFTVALUES = "http://curafhir.dk/x/CuraGrantedDraftValues";
    public static final String EXTURL_CURASUPPLIERDISTRIBUTION = "http://curafhir.dk/x/CuraSupplierDistribution";
    public static final String EXTURL_SERVICEVARIANT = "http://curafhir.dk/x/ServiceVariant";
    public static final String EXTURL_SKSCODECONFIGS = "http://curafhir.dk/x/SksCodeConfig";
    public static final String EXTURL_SUBSERVICE = "http://curafhir.dk/x/SubService";

    // Common field names
    public static final String FIELD_CODE = "code";
    /**
     * Names of base ProcedureRequest elements that this class redeclares with REPLACE_PARENT.
     * setValuesFromMap reads these same strings as top-level map keys, and
     * getFieldValuesForSearchParam accepts each of them as a parameter name.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_ORDEREDON = "orderedOn";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    // Local field names
    public static final String FIELD_ACTIVITYCATEGORY = "activityCategory";
    /**
     * Child names for the extension-backed fields. Most are also parameter names in
     * getFieldValuesForSearchParam or, for composite children, the prefix before the dot in a
     * nested parameter such as "amountType.frequency".
     */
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
    /**
     * Together with FIELD_SKSCODECONFIGS and FIELD_SUBSERVICE, this names a field stored under a
     * shared URL rather than a profile URL.
     */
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

    /**
     * Required (min 1) and single. The annotation declares CodeDt while the field is a
     * BoundCodeDt; BoundCodeDt extends CodeDt and carries ActivityCategoryValueSet's binder.
     * _getActivityCategory creates the field with that binder, and setValuesFromMap builds it
     * through getValueFromObjectInBoundCode. Search on "activityCategory" emits the bare code
     * string with no system.
     */
    @Child(name = FIELD_ACTIVITYCATEGORY, min = 1, max = 1, type = {
            CodeDt.class
    })
    @Description(shortDefinition = "", value = "The overall category of this activity. Possible values are: standard_activity, assistive_aids, providerless_activity, and group_session.")
    @Extension(url = EXTURL_ACTIVITYCATEGORY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCategoryValueSet> ourActivityCategory;

    /**
     * Repeatable with no upper bound, so setValuesFromMap passes the whole collection stored under
     * this URL to the list reader. Each entry in turn answers the search names
     * "activityPackageContents.code" and "activityPackageContents.percentage" after the prefix is
     * cut off.
     */
    @Child(name = FIELD_ACTIVITYPACKAGECONTENTS, min = 0, max = Child.MAX_UNLIMITED, type = {
            CuraActivityPackageContentsDt.class
    })
    @Description(shortDefinition = "", value = "The individual FSIII activities that are bundled together as part of this activity package.")
    @Extension(url = EXTURL_ACTIVITYPACKAGECONTENTS, definedLocally = false, isModifier = false)
    protected List<CuraActivityPackageContentsDt> ourActivityPackageContents;

    /**
     * A reference whose declared target type is CuraActivityRateFHIR, held as a
     * ResourceReferenceDt rather than as the target resource. Search on "activityRate" returns the
     * reference's id text.
     */
    @Child(name = FIELD_ACTIVITYRATE, min = 0, max = 1, type = {
            CuraActivityRateFHIR.class
    })
    @Description(shortDefinition = "", value = "The rate configuration used to determine the cost of this activity.")
    @Extension(url = EXTURL_ACTIVITYRATE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourActivityRate;

    /**
     * At most one aid. This element alone answers search parameters starting with "aid.", with the
     * prefix removed, so "aid.hmiName" reaches AidDt as "hmiName".
     */
    @Child(name = FIELD_AID, min = 0, max = 1, type = {
            AidDt.class
    })
    @Description(shortDefinition = "", value = "Basic information about an assistive aid that is related to the delivery of this activity.")
    @Extension(url = EXTURL_AID, definedLocally = false, isModifier = false)
    protected AidDt ourAid;

    /**
     * Up to four entries, stored under the shared AmountType URL rather than a profile URL. Every
     * entry answers search names of the form "amountType.x", and the results of all entries are
     * joined into one list.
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
     * A single attachment. Search on "attachment" emits the element's toString() result, not a
     * field taken from inside the attachment.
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
     * A required single string with no value set binding. Search on "caseType" emits its
     * toString() text.
     */
    @Child(name = FIELD_CASETYPE, min = 1, max = 1, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The level-2 case type that this activity is associated with.")
    @Extension(url = EXTURL_CASETYPE, definedLocally = false, isModifier = false)
    protected StringDt ourCaseType;

    /**
     * An optional single string. Search on "citizenFacedName" emits its toString() text.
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
     * Uses the same value set and binder as minimumCompetency but is a separate element with its
     * own extension URL. Search on "competency" emits the bare code.
     */
    @Child(name = FIELD_COMPETENCY, min = 0, max = 1, type = {
            CodeDt.class
    })
    @Description(shortDefinition = "", value = "The minimum required competency level that a carer must hold in order to perform this activity under normal (non-delegated) conditions.")
    @Extension(url = EXTURL_COMPETENCY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourCompetency;

    /**
     * Plain strings, not codings. Search emits each entry's toString() text, one value per entry.
     */
    @Child(name = FIELD_CONFIGUREDGROUPSESSIONACTIVITIES, min = 0, max = Child.MAX_UNLIMITED, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The group session activities that are configured as selectable options for this activity.")
    @Extension(url = EXTURL_CONFIGUREDGROUPSESSIONACTIVITIES, definedLocally = false, isModifier = false)
    protected List<StringDt> ourConfiguredGroupSessionActivities;

    /**
     * Strings naming selectable options; subservice, by contrast, holds coded concepts. Search on
     * "configuredSubservices" emits each entry's toString() text.
     */
    @Child(name = FIELD_CONFIGUREDSUBSERVICES, min = 0, max = Child.MAX_UNLIMITED, type = {
            StringDt.class
    })
    @Description(shortDefinition = "", value = "The list of sub-activities that are available as selectable options under this activity.")
    @Extension(url = EXTURL_CONFIGUREDSUBSERVICES, definedLocally = false, isModifier = false)
    protected List<StringDt> ourConfiguredSubservices;

    /**
     * A single composite. After the prefix is cut off, this element answers the two search names
     * "CuraDelayedReason.delayedReason" and "CuraDelayedReason.earliestStartDate".
     */
    @Child(name = FIELD_CURADELAYEDREASON, min = 0, max = 1, type = {
            CuraDelayedReasonDt.class
    })
    @Description(shortDefinition = "", value = "The reason why the start of this activity has been delayed.")
    @Extension(url = EXTURL_CURADELAYEDREASON, definedLocally = false, isModifier = false)
    protected CuraDelayedReasonDt ourCuraDelayedReason;

    /**
     * Repeatable. Search names starting with "CuraDeliveryInstructions." are put to each
     * instruction in list order, and the results are appended.
     */
    @Child(name = FIELD_CURADELIVERYINSTRUCTIONS, min = 0, max = Child.MAX_UNLIMITED, type = {
            CuraDeliveryInstructionsDt.class
    })
    @Description(shortDefinition = "", value = "Instructions that specify how this activity should be delivered to the citizen.")
    @Extension(url = EXTURL_CURADELIVERYINSTRUCTIONS, definedLocally = false, isModifier = false)
    protected List<CuraDeliveryInstructionsDt> ourCuraDeliveryInstructions;

    /**
     * These literals equal FIELD_CURAGRANTEDDRAFTVALUES and EXTURL_CURAGRANTEDDRAFTVALUES. Search
     * names under the "CuraGrantedDraftValues." prefix, including nested ones such as
     * "CuraGrantedDraftValues.CuraSupplierDistribution.supplier", lose only that prefix before
     * being passed on. The draft element therefore receives "CuraSupplierDistribution.supplier".
     */
    @Child(name = "CuraGrantedDraftValues", type = {CuraGrantedDraftValuesDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Pending draft values for fields that have been edited but not yet approved or formally ordered.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedDraftValues", definedLocally = false, isModifier = false)
    protected CuraGrantedDraftValuesDt ourCuraGrantedDraftValues;

    /**
     * Repeatable. Each entry answers its dotted search names separately, so
     * "CuraSupplierDistribution.remark" gathers the remark values of every distribution into one
     * list.
     */
    @Child(name = "CuraSupplierDistribution", type = {CuraSupplierDistributionDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "The supplier or suppliers responsible for delivering this activity, including any distribution of the workload between multiple suppliers.")
    @Extension(url = "http://curafhir.dk/x/CuraSupplierDistribution", definedLocally = false, isModifier = false)
    protected List<CuraSupplierDistributionDt> ourCuraSupplierDistribution;

    /**
     * A single date-time. Search on "dateRecorded" emits getValueAsString(), which is null when no
     * value is set; the filter at the end of the search method then drops it.
     */
    @Child(max = 1, min = 0, name = "dateRecorded", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date on which this activity was registered in the system.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded", definedLocally = false, isModifier = false)
    protected DateTimeDt ourDateRecorded;

    /**
     * A single coding. Search on "debtor" emits "system|code", plus "|code" when the system is
     * null.
     */
    @Child(name = "debtor", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The debtor code identifying the party that is ultimately financially responsible for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor", definedLocally = false, isModifier = false)
    protected CodingDt ourDebtor;

    /**
     * A repeatable coding. Search emits "system|code" for each entry, and an extra "|code" for
     * each entry whose system is null.
     */
    @Child(name = "decisiveFactor", type = {CodingDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "The assessment criteria or decisive factors that justify granting this activity to the citizen. Values are drawn from the ActivityDecisiveFactor code system (http://curafhir.dk/cs/ActivityDecisiveFactor).")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor", definedLocally = false, isModifier = false)
    protected List<CodingDt> ourDecisiveFactor;

    /**
     * A single boolean. Search emits getValueAsString(), which is "true" or "false", or null when
     * unset; the final filter removes the null.
     */
    @Child(name = "delegationAllowed", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates whether this activity may be legally delegated to a carer who does not hold the normally required professional qualification.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed", definedLocally = false, isModifier = false)
    protected BooleanDt ourDelegationAllowed;

    /**
     * Repeatable URIs. Search emits each URI's value, one string per entry.
     */
    @Child(name = "desiredObservationURI", type = {UriDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "Observations that are expected to be recorded in connection with the delivery of this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI", definedLocally = false, isModifier = false)
    protected List<UriDt> ourDesiredObservationURI;

    /**
     * REPLACE_PARENT with max 0 removes the base encounter element. getEncounter and setEncounter
     * throw, and the field has no accessor of its own.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * A single coding. Search indexes it as "system|code", with a "|code" twin when the system is
     * null, in the same form as paymentMunicipality.
     */
    @Child(name = "executiveMunicipality", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The municipality responsible for operationally executing and delivering this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality", definedLocally = false, isModifier = false)
    protected CodingDt ourExecutiveMunicipality;

    /**
     * A single date-time. Search on "followUpDate" emits getValueAsString().
     */
    @Child(max = 1, min = 0, name = "followUpDate", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date on which a follow-up of this activity should be carried out.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate", definedLocally = false, isModifier = false)
    protected DateTimeDt ourFollowUpDate;

    /**
     * Repeatable coded concepts. Search walks every coding of every concept, so two concepts with
     * two codings each give four "system|code" values, plus any "|code" twins.
     */
    @Child(max = Child.MAX_UNLIMITED, min = 0, name = "groupSessionActivities", type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Activities from the service catalogue that form part of a group session. May include activities from functioning services, health services, training services, prevention services, and social services.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities", definedLocally = false, isModifier = false)
    protected List<CodeableConceptDt> ourGroupSessionActivities;

    /**
     * A single coding, searched in the same "system|code" form as the other coding fields.
     */
    @Child(name = "groupSessionDSTReportingValue", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The FSIII code used for reporting this group session activity to Danmarks Statistik (DST).")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue", definedLocally = false, isModifier = false)
    protected CodingDt ourGroupSessionDSTReportingValue;

    /**
     * A single boolean. Search on "householdService" emits its text form.
     */
    @Child(name = "householdService", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that this activity is granted for the benefit of the entire household, even though it is formally granted to one individual citizen in that household.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService", definedLocally = false, isModifier = false)
    protected BooleanDt ourHouseholdService;

    /**
     * A single boolean. Search on "householdServiceAllowed" emits its text form.
     */
    @Child(name = "householdServiceAllowed", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates whether this activity can be configured as a household service that benefits all residents in the citizen's household.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed", definedLocally = false, isModifier = false)
    protected BooleanDt ourHouseholdServiceAllowed;

    /**
     * Replaces the base identifier list. The inherited identifier accessors throw, so lists go
     * through _getIdentifier and _setIdentifier. Search on "identifier" emits "system|value" per
     * entry and, unlike the coding fields, adds no system-less twin.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, type = {IdentifierDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "id", value = "Identifiers assigned to this order by the order or by the receiver.")
    protected java.util.List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> ourIdentifier;

    /**
     * A single coding, searched as "system|code" with a "|code" twin when the system is null.
     */
    @Child(name = "informationAboutTransportation", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Additional information about the transport arrangement, such as the need for a wheelchair-accessible vehicle, a walker, or other special requirements.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation", definedLocally = false, isModifier = false)
    protected CodingDt ourInformationAboutTransportation;

    /**
     * A single string. Search on "legalParagraph" emits its toString() text.
     */
    @Child(name = "legalParagraph", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The legal basis — the specific paragraph in social or health legislation — under which this activity is granted to the citizen.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph", definedLocally = false, isModifier = false)
    protected StringDt ourLegalParagraph;

    /**
     * Shares ActivityCompetenceLevelValueSet with competency; the getter and setValuesFromMap both
     * use that value set's binder. Search on "minimumCompetency" emits the bare code.
     */
    @Child(name = "minimumCompetency", type = {CodeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The minimum required competency level that a carer must hold in order to perform this activity when it has been delegated.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency", definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourMinimumCompetency;

    /**
     * A single boolean. Search on "needsConsent" emits its text form.
     */
    @Child(name = "needsConsent", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that a positive consent from the citizen is required before this activity can be delivered. The actual consent registration is stored in the delivery instruction.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent", definedLocally = false, isModifier = false)
    protected BooleanDt ourNeedsConsent;

    /**
     * Redeclares notes as a single AnnotationDt instead of the base list, so the inherited
     * list-based notes methods throw. Search on "notes" emits getText() of this one annotation.
     */
    @Child(name = "notes", order = Child.REPLACE_PARENT, type = {AnnotationDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "General notes or additional instructions associated with this activity.")
    protected ca.uhn.fhir.model.dstu2.composite.AnnotationDt ourNotes;

    /**
     * A single boolean, searched by its text form.
     */
    @Child(name = "onWaitingList", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Indicates that the citizen is currently on a waiting list for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList", definedLocally = false, isModifier = false)
    protected BooleanDt ourOnWaitingList;

    /**
     * Replaces the base orderedOn element. Every inherited orderedOn getter and setter throws, so
     * reads and writes go through _getOrderedOn and _setOrderedOn.
     */
    @Child(name = "orderedOn", order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "when.recorded", value = "The time when the request was made.")
    protected ca.uhn.fhir.model.primitive.DateTimeDt ourOrderedOn;

    /**
     * A hidden base element with max 0. getOrderer and setOrderer throw.
     */
    @Child(name = "orderer", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourOrderer;

    /**
     * A reference whose declared target type is CuraCarePlanFHIR. Search on "pathway" emits the
     * reference's id text.
     */
    @Child(name = "pathway", type = {CuraCarePlanFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "A reference to the care pathway this activity belongs to, if it is part of a structured pathway.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway", definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPathway;

    /**
     * A single coding, searched as "system|code" with a "|code" twin when the system is null.
     */
    @Child(name = "paymentMunicipality", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The municipality that is financially responsible for paying for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality", definedLocally = false, isModifier = false)
    protected CodingDt ourPaymentMunicipality;

    /**
     * Replaces the base performer, with CuraOrganizationFHIR as the declared target type.
     * getPerformer and setPerformer throw, so callers use _getPerformer and _setPerformer. Search
     * emits the reference's id text.
     */
    @Child(name = "performer", order = Child.REPLACE_PARENT, type = {CuraOrganizationFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "who.actor", value = "The organisation responsible for delivering this activity to the citizen.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourPerformer;

    /**
     * Carried as an extension, not as a base element. Search accepts "period.start", "period.end"
     * and "period"; the last one joins both ends as "start|end".
     */
    @Child(max = 1, min = 0, name = "period", type = PeriodDt.class)
    @Description(shortDefinition = "", value = "Start and end time for when this granted activity is active for the subject citizen.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period", definedLocally = false, isModifier = false)
    protected PeriodDt ourPeriod;

    /**
     * A required single code bound to PlanningSystemValueSet; the getter and the map reader both
     * attach that value set's binder. Search emits the bare code.
     */
    @Child(name = "planningSystem", type = {CodeDt.class}, max = 1, min = 1)
    @Description(shortDefinition = "", value = "The type of planning system used to schedule this activity, e.g. Booking or Planning.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem", definedLocally = false, isModifier = false)
    protected BoundCodeDt<PlanningSystemValueSet> ourPlanningSystem;

    /**
     * max -1 is the value of Child.MAX_UNLIMITED, so this list is unbounded like the others.
     * Search emits each integer's text form; for example, versions 3 and 5 give "3" and "5".
     */
    @Child(max=-1, min=0, name="previousOrderedVersions", type={IntegerDt.class} )
    @Description(shortDefinition="", value="References to earlier ordered versions of this activity, providing a history of changes over time.")
    @Extension(url="http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions", definedLocally=false, isModifier=false)
    protected java.util.List<IntegerDt> ourPreviousOrderedVersions;

    /**
     * A single decimal. Search on "price" emits getValueAsString().
     */
    @Child(name = "price", type = {DecimalDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The total price calculated for this activity, derived from the attached Excel pricing file.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price", definedLocally = false, isModifier = false)
    protected DecimalDt ourPrice;

    /**
     * A single coding, searched as "system|code" with a "|code" twin when the system is null.
     */
    @Child(name = "primaryTargetGroup", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The primary citizen profile or target group for which this activity is principally intended.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup", definedLocally = false, isModifier = false)
    protected CodingDt ourPrimaryTargetGroup;

    /**
     * A hidden base element. Both setPriority overloads, getPriority and getPriorityElement throw.
     */
    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPriority;

    /**
     * A single string. Search emits its toString() text.
     */
    @Child(name = "providerGroupName", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The name of the provider group for this activity. All active activities for the same citizen within the same provider group must be delivered by the same provider.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName", definedLocally = false, isModifier = false)
    protected StringDt ourProviderGroupName;

    /**
     * A single decimal. Search on "rate" emits its text form.
     */
    @Child(name = "rate", type = {DecimalDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The price per unit for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate", definedLocally = false, isModifier = false)
    protected DecimalDt ourRate;

    /**
     * A single coding, searched as "system|code" with a "|code" twin when the system is null.
     */
    @Child(name = "rateLevel", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Specifies during which part of the week this activity should be delivered, e.g. daytime, evening, or weekend. Used for rate and pricing calculations.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel", definedLocally = false, isModifier = false)
    protected CodingDt ourRateLevel;

    /**
     * A single code bound to ActivityRateUnitEnum through that type's binder. Search emits the
     * bare code.
     */
    @Child(name = "rateUnit", type = {CodeDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The unit of measurement for the activity rate, e.g. per item, per hour, or per day.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit", definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityRateUnitEnum> ourRateUnit;

    /**
     * A hidden base element. getReason and setReason throw.
     */
    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;

    /**
     * A single coded concept. Search emits "system|code" for each of its codings, plus a "|code"
     * twin for each coding that has no system.
     */
    @Child(name = "reasonCompleted", type = {CodeableConceptDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The reason why this activity was completed or closed, e.g. citizen's needs were met, citizen declined, or the activity was replaced.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted", definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourReasonCompleted;

    /**
     * A single string. Search emits its toString() text.
     */
    @Child(name = "referredBy", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The person or organisation that referred the citizen for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy", definedLocally = false, isModifier = false)
    protected StringDt ourReferredBy;

    /**
     * A single string. Search emits its toString() text.
     */
    @Child(name = "remark", type = {StringDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "A free-text remark or additional comment about this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark", definedLocally = false, isModifier = false)
    protected StringDt ourRemark;

    /**
     * A reference whose declared target type is CuraOrganizationFHIR, the same as performer.
     * Search emits the reference's id text.
     */
    @Child(name = "responsibleFollowupOrganization", type = {CuraOrganizationFHIR.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The organisational unit responsible for following up on the citizen's condition in relation to this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization", definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourResponsibleFollowupOrganization;

    /**
     * A hidden base element. getScheduled and setScheduled throw.
     */
    @Child(name = "scheduled", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourScheduled;

    /**
     * Repeatable URIs. Search emits each value, in the same way as desiredObservationURI.
     */
    @Child(name = "selectedObservationURI", type = {UriDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "References to the observations that have been selected for use in connection with this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI", definedLocally = false, isModifier = false)
    protected List<UriDt> ourSelectedObservationURI;

    /**
     * Stored under the shared ServiceVariant URL. Search walks its codings in the same way as
     * reasonCompleted.
     */
    @Child(name = "serviceVariant", type = {CodeableConceptDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The specific variant or sub-type of this activity, when the activity catalogue offers more than one variant of the same service.")
    @Extension(url = "http://curafhir.dk/x/ServiceVariant", definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourServiceVariant;

    /**
     * A single boolean, searched by its text form. Apart from search, no code in this class reads
     * this or the other show flags.
     */
    @Child(name = "showDecisiveFactor", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether decisive factors are visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowDecisiveFactor;

    /**
     * A single boolean, searched by its text form.
     */
    @Child(name = "showPrices", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether pricing information is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowPrices;

    /**
     * A single boolean, searched by its text form.
     */
    @Child(name = "showRateLevel", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether the rate level is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowRateLevel;

    /**
     * A single boolean, searched by its text form.
     */
    @Child(name = "showTargetGroup", type = {BooleanDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "Controls whether target group information is visible in the user interface for this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup", definedLocally = false, isModifier = false)
    protected BooleanDt ourShowTargetGroup;

    /**
     * Repeatable, stored under the shared SksCodeConfig URL. After the prefix is cut off, each
     * entry answers the search names "sksCodeConfigs.code" and "sksCodeConfigs.defaultOn".
     */
    @Child(name = "sksCodeConfigs", type = {CuraSksCodeConfigDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "SKS procedure codes configured for statistical reporting of this activity to national registries.")
    @Extension(url = "http://curafhir.dk/x/SksCodeConfig", definedLocally = false, isModifier = false)
    protected List<CuraSksCodeConfigDt> ourSksCodeConfigs;

    /**
     * Required, marked as a modifier element, and bound to ProcedureRequestStatusEnum. The
     * inherited status accessors throw, so callers use _getStatus and _setStatus. Search emits the
     * bare code.
     */
    @Child(name = "status", order = Child.REPLACE_PARENT, type = {CodeDt.class}, max = 1, min = 1, modifier = true)
    @Description(shortDefinition = "status", value = "The current status of this activity, e.g. requested, in-progress, completed, or suspended.")
    protected BoundCodeDt<ProcedureRequestStatusEnum> ourStatus;

    /**
     * A required reference whose declared target type is CuraCitizenFHIR. getPatientReference and
     * setPatientReference work on this field, and search answers both "subject" and "patient" from
     * it.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class}, max = 1, min = 1)
    @Description(shortDefinition = "who.focus", value = "The citizen to whom this activity has been granted.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourSubject;

    /**
     * Repeatable coded concepts, stored under the shared SubService URL. Search walks every coding
     * of every concept.
     */
    @Child(name = "subservice", type = {CodeableConceptDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value="The individual service items that together make up the delivery of this activity.")
    @Extension(url = "http://curafhir.dk/x/SubService", definedLocally = false, isModifier = false)
    protected List<CodeableConceptDt> ourSubservice;

    /**
     * A single coding, searched as "system|code" with a "|code" twin when the system is null.
     */
    @Child(name = "supplierType", type = {CodingDt.class}, max = 1, min = 0)
    @Description(shortDefinition = "", value = "The type of supplier assigned to deliver this activity.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType", definedLocally = false, isModifier = false)
    protected CodingDt ourSupplierType;

    /**
     * A repeatable coding. Each entry yields "system|code" and, when its system is null, a "|code"
     * twin.
     */
    @Child(name = "targetGroup", type = {CodingDt.class}, max = Child.MAX_UNLIMITED, min = 0)
    @Description(shortDefinition = "", value = "All citizen profiles or target groups for which this activity is relevant.")
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup", definedLocally = false, isModifier = false)
    protected List<CodingDt> ourTargetGroup;

	/**
	 * The annotations here come in a different order from the fields above; annotation order has
	 * no effect. A single boolean, searched by its text form.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight", definedLocally = false, isModifier = false)
	@Child(name = "transportationRight", type = BooleanDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Indicates that transportation to or from the delivery location has been granted as part of this activity.")
	protected BooleanDt ourTransportationRight;

	/**
	 * A single boolean, searched by its text form.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed", definedLocally = false, isModifier = false)
	@Child(name = "transportationRightAllowed", type = BooleanDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Indicates whether this activity supports the granting of transportation rights to the citizen.")
	protected BooleanDt ourTransportationRightAllowed;

	/**
	 * A single coding, searched as "system|code" with a "|code" twin when the system is null.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup", definedLocally = false, isModifier = false)
	@Child(name = "transportationPickup", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The address or location where the citizen should be picked up for transport.")
	protected CodingDt ourTransportationPickup;

	/**
	 * A single coding, searched in the same "system|code" form.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider", definedLocally = false, isModifier = false)
	@Child(name = "transportationProvider", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The contractor or organisation responsible for providing the transport.")
	protected CodingDt ourTransportationProvider;

	/**
	 * A single coding, searched in the same "system|code" form.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections", definedLocally = false, isModifier = false)
	@Child(name = "transportationArrangementDirections", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Specifies whether transport is arranged to the destination, from the destination, or both ways.")
	protected CodingDt ourTransportationArrangementDirections;

	/**
	 * A single string. Search emits its toString() text.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment", definedLocally = false, isModifier = false)
	@Child(name = "transportationComment", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "A free-text comment about the transport arrangement for this activity.")
	protected StringDt ourTransportationComment;

	/**
	 * A single string. Search emits its toString() text.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment", definedLocally = false, isModifier = false)
	@Child(name = "waitingListComment", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "A free-text comment about the citizen's position or situation on the waiting list.")
	protected StringDt ourWaitingListComment;

	/**
	 * True only when the inherited ProcedureRequest state is empty and every field in the list is
	 * null or empty. The IElement placeholders for hidden elements are not in the list, so they
	 * play no part.
	 */
	@Override
	public boolean isEmpty() {
		// Checking the base first returns false as soon as inherited data is present, without
		// walking the long field list.
		if (!super.isEmpty()) {
			return false;
		}
		// A field that a getter created but nobody filled still counts as empty, so calling
		// _getRemark() on an empty resource leaves isEmpty true. This field list must stay the
		// same as the one in getAllPopulatedChildElementsOfType, or the two methods will treat a
		// child differently.
		if (ElementUtil.isEmpty(ourFollowUpDate, ourDateRecorded, ourServiceVariant, ourReferredBy, ourHouseholdService, ourReasonCompleted,
				ourSubservice, ourGroupSessionActivities, ourConfiguredGroupSessionActivities, ourSelectedObservationURI, ourSksCodeConfigs,
				ourLegalParagraph, ourAmountType, ourPlanningSystem, ourActivityCategory, ourCuraDeliveryInstructions, ourCuraDelayedReason,
				ourRemark, ourPeriod, ourCuraSupplierDistribution, ourDelegationAllowed, ourMinimumCompetency, ourCompetency,
				ourPrimaryTargetGroup, ourTargetGroup, ourShowTargetGroup, ourDecisiveFactor, ourShowDecisiveFactor, ourShowPrices,
				ourPreviousOrderedVersions, ourPathway, ourResponsibleFollowupOrganization, ourSupplierType, ourCaseType,
				ourHouseholdServiceAllowed, ourConfiguredSubservices, ourDesiredObservationURI, ourProviderGroupName, ourCuraGrantedDraftValues,
				ourTransportationRightAllowed, ourTransportationRight, ourTransportationPickup, ourTransportationProvider,
				ourTransportationArrangementDirections, ourInformationAboutTransportation, ourTransportationComment, ourActivityPackageContents,
				ourWaitingListComment, ourOnWaitingList, ourActivityRate, ourRateUnit, ourRate, ourAid, ourPaymentMunicipality,
				ourExecutiveMunicipality, ourDebtor, ourGroupSessionDSTReportingValue, ourRateLevel, ourShowRateLevel, ourNeedsConsent,
				ourPrice, ourAttachment, ourCitizenFacedName, ourIdentifier, ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn)) {
			return true;
		}
		// Reached when at least one listed field holds data.
		return false;
	}

	/**
	 * Collects populated elements of the requested type from the listed fields only. Nothing is
	 * taken from the superclass here, and the placeholders for hidden elements are not passed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// The arguments are the same as in isEmpty. A new child field has to be added here, in
		// isEmpty, in setValuesFromMap and, if it should be searchable, in
		// getFieldValuesForSearchParam.
		return ElementUtil.allPopulatedChildElements(theType, ourFollowUpDate, ourDateRecorded, ourServiceVariant, ourReferredBy, ourHouseholdService, ourReasonCompleted,
				ourSubservice, ourGroupSessionActivities, ourConfiguredGroupSessionActivities, ourSelectedObservationURI, ourSksCodeConfigs,
				ourLegalParagraph, ourAmountType, ourPlanningSystem, ourActivityCategory, ourCuraDeliveryInstructions, ourCuraDelayedReason,
				ourRemark, ourPeriod, ourCuraSupplierDistribution, ourDelegationAllowed, ourMinimumCompetency, ourCompetency,
				ourPrimaryTargetGroup, ourTargetGroup, ourShowTargetGroup, ourDecisiveFactor, ourShowDecisiveFactor, ourShowPrices,
				ourPreviousOrderedVersions, ourPathway, ourResponsibleFollowupOrganization, ourSupplierType, ourCaseType,
				ourHouseholdServiceAllowed, ourConfiguredSubservices, ourDesiredObservationURI, ourProviderGroupName, ourCuraGrantedDraftValues,
				ourTransportationRightAllowed, ourTransportationRight, ourTransportationPickup, ourTransportationProvider,
				ourTransportationArrangementDirections, ourInformationAboutTransportation, ourTransportationComment, ourActivityPackageContents,
				ourWaitingListComment, ourOnWaitingList, ourActivityRate, ourRateUnit, ourRate, ourAid, ourPaymentMunicipality,
				ourExecutiveMunicipality, ourDebtor, ourGroupSessionDSTReportingValue, ourRateLevel, ourShowRateLevel, ourNeedsConsent,
				ourPrice, ourAttachment, ourCitizenFacedName, ourIdentifier, ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn);
	}

    /**
     * Gets the value(s) for <b>followUpDate</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getFollowUpDate() {
        // Creates an empty date-time on first read and keeps it, so the field is non-null from
        // then on. Search then treats it as present, but an unset value yields null there and is
        // filtered out.
        if (ourFollowUpDate == null) {
            ourFollowUpDate = new DateTimeDt();
        }
        return ourFollowUpDate;
    }

    /**
     * Sets the value(s) for <b>followUpDate</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setFollowUpDate(DateTimeDt theValue) {
        // Stores the given element itself, not a copy. Passing null clears the field, and the next
        // _getFollowUpDate call creates a fresh empty one.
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
        // Creates the recorded date on first read. The result is the stored instance, so setting
        // its value updates this resource.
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
        // Replaces the stored element and returns this so calls can chain, e.g.
        // r._setDateRecorded(a)._setFollowUpDate(b).
        ourDateRecorded = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>serviceVariant</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getServiceVariant() {
        // On first read, stores an empty CodeableConceptDt. Codings added to the returned object
        // become part of this resource and of the "serviceVariant" search values.
        if (ourServiceVariant == null) {
            ourServiceVariant = new CodeableConceptDt();
        }
        return ourServiceVariant;
    }

    /**
     * Sets the value(s) for <b>serviceVariant</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setServiceVariant(CodeableConceptDt theValue) {
        // Passing null clears the variant; search on "serviceVariant" then returns nothing because
        // its null check fails.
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
        // Creates an empty string on first read; isEmpty still counts it as empty until a value is
        // set.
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
        // Stores the given StringDt directly; null clears the field.
        ourReferredBy = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>householdService</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getHouseholdService() {
        // First read stores an unset BooleanDt. Its text form stays null until a value is set, so
        // search on "householdService" still returns an empty list.
        if (ourHouseholdService == null) {
            ourHouseholdService = new BooleanDt();
        }
        return ourHouseholdService;
    }

    /**
     * Sets the value(s) for <b>householdService</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setHouseholdService(BooleanDt theValue) {
        // Assigns directly; null clears the flag.
        ourHouseholdService = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>reasonCompleted</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getReasonCompleted() {
        // Creates an empty concept on first read. With no codings, search on "reasonCompleted"
        // yields no values until codings are added.
        if (ourReasonCompleted == null) {
            ourReasonCompleted = new CodeableConceptDt();
        }
        return ourReasonCompleted;
    }

    /**
     * Sets the value(s) for <b>reasonCompleted</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setReasonCompleted(CodeableConceptDt theValue) {
        // Replaces the concept; any codings on the previous instance are no longer reachable from
        // this resource.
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
        // Creates and keeps an empty ArrayList. The returned list is the live field, so adding to
        // it adds subservices to this resource.
        if (ourSubservice == null) {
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
        // Keeps the caller's list object, so later changes the caller makes to that list show up
        // here too.
        ourSubservice = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>groupSessionActivities</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodeableConceptDt> _getGroupSessionActivities() {
        // Returns the live list, creating an empty one first if needed; entries added to it are
        // searched coding by coding.
        if (ourGroupSessionActivities == null) {
            ourGroupSessionActivities = new ArrayList<CodeableConceptDt>();
        }
        return ourGroupSessionActivities;
    }

    /**
     * Sets the value(s) for <b>groupSessionActivities</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setGroupSessionActivities(List<CodeableConceptDt> theValue) {
        // Stores the caller's list without copying it.
        ourGroupSessionActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>configuredGroupSessionActivities</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<StringDt> _getConfiguredGroupSessionActivities() {
        // Returns the live list of configured strings, creating it empty on first read.
        if (ourConfiguredGroupSessionActivities == null) {
            ourConfiguredGroupSessionActivities = new ArrayList<StringDt>();
        }
        return ourConfiguredGroupSessionActivities;
    }

    /**
     * Sets the value(s) for <b>configuredGroupSessionActivities</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setConfiguredGroupSessionActivities(List<StringDt> theValue) {
        // Stores the caller's list without copying it; null clears the field.
        ourConfiguredGroupSessionActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>selectedObservationURI</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<UriDt> _getSelectedObservationURI() {
        // Returns the live URI list, creating it empty on first read.
        if (ourSelectedObservationURI == null) {
            ourSelectedObservationURI = new ArrayList<UriDt>();
        }
        return ourSelectedObservationURI;
    }

    /**
     * Sets the value(s) for <b>selectedObservationURI</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setSelectedObservationURI(List<UriDt> theValue) {
        // Stores the caller's list without copying it.
        ourSelectedObservationURI = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>sksCodeConfigs</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraSksCodeConfigDt> _getSksCodeConfigs() {
        // Returns the live list of SKS code configurations, creating it empty on first read.
        if (ourSksCodeConfigs == null) {
            ourSksCodeConfigs = new ArrayList<CuraSksCodeConfigDt>();
        }
        return ourSksCodeConfigs;
    }

    /**
     * Sets the value(s) for <b>sksCodeConfigs</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setSksCodeConfigs(List<CuraSksCodeConfigDt> theValue) {
        // Stores the caller's list without copying it.
        ourSksCodeConfigs = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>legalParagraph</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getLegalParagraph() {
        // Creates an empty string on first read and returns the stored instance.
        if (ourLegalParagraph == null) {
            ourLegalParagraph = new StringDt();
        }
        return ourLegalParagraph;
    }

    /**
     * Sets the value(s) for <b>legalParagraph</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setLegalParagraph(StringDt theValue) {
        // Assigns directly; null clears the field.
        ourLegalParagraph = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>amountType</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraAmountTypeDt> _getAmountType() {
        // Returns the live list; the entries in it are the ones search asks for amountType.*
        // values.
        if (ourAmountType == null) {
            ourAmountType = new ArrayList<CuraAmountTypeDt>();
        }
        return ourAmountType;
    }

    /**
     * Sets the value(s) for <b>amountType</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setAmountType(List<CuraAmountTypeDt> theValue) {
        // Stores the caller's list without copying it.
        ourAmountType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>planningSystem</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<PlanningSystemValueSet> _getPlanningSystem() {
        // Creates the bound code with PlanningSystemValueSet's binder, so enum-based setters on
        // the result map through that value set.
        if (ourPlanningSystem == null) {
            ourPlanningSystem = new BoundCodeDt<PlanningSystemValueSet>(PlanningSystemValueSet.VALUESET_BINDER);
        }
        return ourPlanningSystem;
    }

    /**
     * Sets the value(s) for <b>planningSystem</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPlanningSystem(BoundCodeDt<PlanningSystemValueSet> theValue) {
        // The passed BoundCodeDt keeps whatever binder it was built with; nothing here replaces
        // the binder.
        ourPlanningSystem = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>activityCategory</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCategoryValueSet> _getActivityCategory() {
        // Creates the bound code with ActivityCategoryValueSet's binder on first read.
        if (ourActivityCategory == null) {
            ourActivityCategory = new BoundCodeDt<ActivityCategoryValueSet>(ActivityCategoryValueSet.VALUESET_BINDER);
        }
        return ourActivityCategory;
    }

    /**
     * Sets the value(s) for <b>activityCategory</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setActivityCategory(BoundCodeDt<ActivityCategoryValueSet> theValue) {
        // Assigns directly; as a required element it is normally set before the resource is used,
        // but nothing here enforces that.
        ourActivityCategory = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaDeliveryInstructions</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraDeliveryInstructionsDt> _getCuraDeliveryInstructions() {
        // Returns the live list of delivery instructions, creating it empty on first read.
        if (ourCuraDeliveryInstructions == null) {
            ourCuraDeliveryInstructions = new ArrayList<CuraDeliveryInstructionsDt>();
        }
        return ourCuraDeliveryInstructions;
    }

    /**
     * Sets the value(s) for <b>curaDeliveryInstructions</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraDeliveryInstructions(List<CuraDeliveryInstructionsDt> theValue) {
        // Stores the caller's list without copying it.
        ourCuraDeliveryInstructions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaDelayedReason</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CuraDelayedReasonDt _getCuraDelayedReason() {
        // Creates an empty delayed-reason composite on first read and keeps it.
        if (ourCuraDelayedReason == null) {
            ourCuraDelayedReason = new CuraDelayedReasonDt();
        }
        return ourCuraDelayedReason;
    }

    /**
     * Sets the value(s) for <b>curaDelayedReason</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraDelayedReason(CuraDelayedReasonDt theValue) {
        // Assigns directly; null clears the field.
        ourCuraDelayedReason = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>remark</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getRemark() {
        // Creates an empty remark string on first read.
        if (ourRemark == null) {
            ourRemark = new StringDt();
        }
        return ourRemark;
    }

    /**
     * Sets the value(s) for <b>remark</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setRemark(StringDt theValue) {
        // Assigns directly; null clears the field.
        ourRemark = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>period</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public PeriodDt _getPeriod() {
        // Creates an empty period on first read; the period search parameters read its start and
        // end elements.
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Sets the value(s) for <b>period</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPeriod(PeriodDt theValue) {
        // Stores the given period itself.
        ourPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaSupplierDistribution</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CuraSupplierDistributionDt> _getCuraSupplierDistribution() {
        // Returns the live supplier distribution list, creating it empty on first read.
        if (ourCuraSupplierDistribution == null) {
            ourCuraSupplierDistribution = new ArrayList<CuraSupplierDistributionDt>();
        }
        return ourCuraSupplierDistribution;
    }

    /**
     * Sets the value(s) for <b>curaSupplierDistribution</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraSupplierDistribution(List<CuraSupplierDistributionDt> theValue) {
        // Stores the caller's list without copying it.
        ourCuraSupplierDistribution = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>delegationAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getDelegationAllowed() {
        // Creates an unset boolean on first read.
        if (ourDelegationAllowed == null) {
            ourDelegationAllowed = new BooleanDt();
        }
        return ourDelegationAllowed;
    }

    /**
     * Sets the value(s) for <b>delegationAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDelegationAllowed(BooleanDt theValue) {
        // Assigns directly; null clears the field.
        ourDelegationAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>minimumCompetency</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getMinimumCompetency() {
        // Creates the bound code with ActivityCompetenceLevelValueSet's binder, the same binder
        // _getCompetency uses.
        if (ourMinimumCompetency == null) {
            ourMinimumCompetency = new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourMinimumCompetency;
    }

    /**
     * Sets the value(s) for <b>minimumCompetency</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setMinimumCompetency(BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        // Stores the given bound code with its own binder.
        ourMinimumCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>competency</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ActivityCompetenceLevelValueSet> _getCompetency() {
        // Creates the bound code with ActivityCompetenceLevelValueSet's binder on first read.
        if (ourCompetency == null) {
            ourCompetency = new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
        }
        return ourCompetency;
    }

    /**
     * Sets the value(s) for <b>competency</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCompetency(BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
        // Stores the given bound code directly.
        ourCompetency = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>primaryTargetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getPrimaryTargetGroup() {
        // Creates an empty coding on first read. Search builds its value from this coding's system
        // and code, so both should be set before relying on the "primaryTargetGroup" value.
        if (ourPrimaryTargetGroup == null) {
            ourPrimaryTargetGroup = new CodingDt();
        }
        return ourPrimaryTargetGroup;
    }

    /**
     * Sets the value(s) for <b>primaryTargetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPrimaryTargetGroup(CodingDt theValue) {
        // Assigns directly; null clears the field.
        ourPrimaryTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>targetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodingDt> _getTargetGroup() {
        // Returns the live list of target group codings, creating it empty on first read.
        if (ourTargetGroup == null) {
            ourTargetGroup = new ArrayList<CodingDt>();
        }
        return ourTargetGroup;
    }

    /**
     * Sets the value(s) for <b>targetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTargetGroup(List<CodingDt> theValue) {
        // Stores the caller's list without copying it.
        ourTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showTargetGroup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowTargetGroup() {
        // Creates an unset boolean on first read.
        if (ourShowTargetGroup == null) {
            ourShowTargetGroup = new BooleanDt();
        }
        return ourShowTargetGroup;
    }

    /**
     * Sets the value(s) for <b>showTargetGroup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowTargetGroup(BooleanDt theValue) {
        // Assigns directly.
        ourShowTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>decisiveFactor</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<CodingDt> _getDecisiveFactor() {
        // Returns the live list of decisive factor codings, creating it empty on first read.
        if (ourDecisiveFactor == null) {
            ourDecisiveFactor = new ArrayList<CodingDt>();
        }
        return ourDecisiveFactor;
    }

    /**
     * Sets the value(s) for <b>decisiveFactor</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDecisiveFactor(List<CodingDt> theValue) {
        // Stores the caller's list without copying it.
        ourDecisiveFactor = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showDecisiveFactor</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowDecisiveFactor() {
        // Creates an unset boolean on first read.
        if (ourShowDecisiveFactor == null) {
            ourShowDecisiveFactor = new BooleanDt();
        }
        return ourShowDecisiveFactor;
    }

    /**
     * Sets the value(s) for <b>showDecisiveFactor</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowDecisiveFactor(BooleanDt theValue) {
        // Assigns directly.
        ourShowDecisiveFactor = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>showPrices</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getShowPrices() {
        // Creates an unset boolean on first read.
        if (ourShowPrices == null) {
            ourShowPrices = new BooleanDt();
        }
        return ourShowPrices;
    }

    /**
     * Sets the value(s) for <b>showPrices</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setShowPrices(BooleanDt theValue) {
        // Assigns directly.
        ourShowPrices = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>previousOrderedVersions</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<IntegerDt> _getPreviousOrderedVersions() {
        // Returns the live list of version numbers, creating it empty on first read.
        if (ourPreviousOrderedVersions == null) {
            ourPreviousOrderedVersions = new ArrayList<IntegerDt>();
        }
        return ourPreviousOrderedVersions;
    }

    /**
     * Sets the value(s) for <b>previousOrderedVersions</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPreviousOrderedVersions(List<IntegerDt> theValue) {
        // Stores the caller's list without copying it.
        ourPreviousOrderedVersions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Pathway</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getPathway() {
        // Creates an empty reference on first read; search on "pathway" reads
        // getReference().getValue() from it.
        if (ourPathway == null) {
            ourPathway = new ResourceReferenceDt();
        }
        return ourPathway;
    }

    /**
     * Sets the value(s) for <b>Pathway</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setPathway(ResourceReferenceDt theValue) {
        // Assigns directly; null clears the pathway.
        ourPathway = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>ResponsibleFollowupOrganization</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getResponsibleFollowupOrganization() {
        // Creates an empty reference on first read.
        if (ourResponsibleFollowupOrganization == null) {
            ourResponsibleFollowupOrganization = new ResourceReferenceDt();
        }
        return ourResponsibleFollowupOrganization;
    }

    /**
     * Sets the value(s) for <b>ResponsibleFollowupOrganization</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
        // Assigns directly.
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
        // Creates an empty coding on first read and keeps it.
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
        // Assigns directly.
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
        // Creates an empty string on first read; isEmpty still counts it as empty until a value is
        // set.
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
        // Assigns directly; null clears the required case type.
        ourCaseType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>householdServiceAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getHouseholdServiceAllowed() {
        // Creates an unset boolean on first read.
        if (ourHouseholdServiceAllowed == null) {
            ourHouseholdServiceAllowed = new BooleanDt();
        }
        return ourHouseholdServiceAllowed;
    }

    /**
     * Sets the value(s) for <b>householdServiceAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setHouseholdServiceAllowed(BooleanDt theValue) {
        // Assigns directly.
        ourHouseholdServiceAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>configuredSubservices</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<StringDt> _getConfiguredSubservices() {
        // Returns the live list of configured subservice strings, creating it empty on first read.
        if (ourConfiguredSubservices == null) {
            ourConfiguredSubservices = new ArrayList<StringDt>();
        }
        return ourConfiguredSubservices;
    }

    /**
     * Sets the value(s) for <b>configuredSubservices</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setConfiguredSubservices(List<StringDt> theValue) {
        // Stores the caller's list without copying it.
        ourConfiguredSubservices = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>desiredObservationURI</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public List<UriDt> _getDesiredObservationURI() {
        // Returns the live URI list, creating it empty on first read.
        if (ourDesiredObservationURI == null) {
            ourDesiredObservationURI = new ArrayList<UriDt>();
        }
        return ourDesiredObservationURI;
    }

    /**
     * Sets the value(s) for <b>desiredObservationURI</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setDesiredObservationURI(List<UriDt> theValue) {
        // Stores the caller's list without copying it.
        ourDesiredObservationURI = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>providerGroupName</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public StringDt _getProviderGroupName() {
        // Creates an empty string on first read.
        if (ourProviderGroupName == null) {
            ourProviderGroupName = new StringDt();
        }
        return ourProviderGroupName;
    }

    /**
     * Sets the value(s) for <b>providerGroupName</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setProviderGroupName(StringDt theValue) {
        // Assigns directly.
        ourProviderGroupName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>curaGrantedDraftValues</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CuraGrantedDraftValuesDt _getCuraGrantedDraftValues() {
        // Creates an empty draft composite on first read; draft search names go to whatever object
        // this field holds.
        if (ourCuraGrantedDraftValues == null) {
            ourCuraGrantedDraftValues = new CuraGrantedDraftValuesDt();
        }
        return ourCuraGrantedDraftValues;
    }

    /**
     * Sets the value(s) for <b>curaGrantedDraftValues</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setCuraGrantedDraftValues(CuraGrantedDraftValuesDt theValue) {
        // Stores the given draft object; null clears the field, and draft search names then yield
        // nothing.
        ourCuraGrantedDraftValues = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationRightAllowed</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getTransportationRightAllowed() {
        // Creates an unset boolean on first read.
        if (ourTransportationRightAllowed == null) {
            ourTransportationRightAllowed = new BooleanDt();
        }
        return ourTransportationRightAllowed;
    }

    /**
     * Sets the value(s) for <b>transportationRightAllowed</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationRightAllowed(BooleanDt theValue) {
        // Assigns directly.
        ourTransportationRightAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationRight</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getTransportationRight() {
        // Creates an unset boolean on first read.
        if (ourTransportationRight == null) {
            ourTransportationRight = new BooleanDt();
        }
        return ourTransportationRight;
    }

    /**
     * Sets the value(s) for <b>transportationRight</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationRight(BooleanDt theValue) {
        // Assigns directly.
        ourTransportationRight = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationPickup</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationPickup() {
        // Creates an empty coding on first read.
        if (ourTransportationPickup == null) {
            ourTransportationPickup = new CodingDt();
        }
        return ourTransportationPickup;
    }

    /**
     * Sets the value(s) for <b>transportationPickup</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationPickup(CodingDt theValue) {
        // Assigns directly.
        ourTransportationPickup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationProvider</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationProvider() {
        // Creates an empty coding on first read.
        if (ourTransportationProvider == null) {
            ourTransportationProvider = new CodingDt();
        }
        return ourTransportationProvider;
    }

    /**
     * Sets the value(s) for <b>transportationProvider</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationProvider(CodingDt theValue) {
        // Assigns directly.
        ourTransportationProvider = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>transportationArrangementDirections</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getTransportationArrangementDirections() {
        // Creates an empty coding on first read.
        if (ourTransportationArrangementDirections == null) {
            ourTransportationArrangementDirections = new CodingDt();
        }
        return ourTransportationArrangementDirections;
    }

    /**
     * Sets the value(s) for <b>transportationArrangementDirections</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationArrangementDirections(CodingDt theValue) {
        // Assigns directly.
        ourTransportationArrangementDirections = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>informationAboutTransportation</b> ().
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     */
    public CodingDt _getInformationAboutTransportation() {
        // Creates an empty coding on first read.
        if (ourInformationAboutTransportation == null) {
            ourInformationAboutTransportation = new CodingDt();
        }
        return ourInformationAboutTransportation;
    }

    /**
     * Sets the value(s) for <b>informationAboutTransportation</b> ()
     */
    public CuraGrantedProcedureRequestFHIR _setInformationAboutTransportation(CodingDt theValue) {
        // Assigns directly.
        ourInformationAboutTransportation = theValue;
        return this;
    }

    /**
     * Same lazy pattern as the getters above: the first read stores an empty StringDt, and later
     * reads return that same instance.
     */
    public StringDt _getTransportationComment() {
        if (ourTransportationComment == null) {
            ourTransportationComment = new StringDt();
        }

        return ourTransportationComment;
    }

    /**
     * Stores the given element; null clears the comment.
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationComment(StringDt transportationComment) {
        ourTransportationComment = transportationComment;
        return this;
    }

    /**
     * Creates and keeps an empty list on first read; the returned list is the live field.
     */
    public List<CuraActivityPackageContentsDt> _getActivityPackageContents() {
        if (ourActivityPackageContents == null) {
            ourActivityPackageContents = new ArrayList<>();
        }

        return ourActivityPackageContents;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public CuraGrantedProcedureRequestFHIR _setActivityPackageContents(List<CuraActivityPackageContentsDt> activityPackageContents) {
        ourActivityPackageContents = activityPackageContents;
        return this;
    }

    /**
     * Creates an empty string on first read.
     */
    public StringDt _getWaitingListComment() {
        if (ourWaitingListComment == null) {
            ourWaitingListComment = new StringDt();
        }

        return ourWaitingListComment;
    }

    /**
     * Assigns directly; null clears the field.
     */
    public CuraGrantedProcedureRequestFHIR _setWaitingListComment(StringDt waitingListComment) {
        this.ourWaitingListComment = waitingListComment;
        return this;
    }

    /**
     * Creates an unset boolean on first read.
     */
    public BooleanDt _getOnWaitingList() {
        if (ourOnWaitingList == null) {
            ourOnWaitingList = new BooleanDt();
        }

        return ourOnWaitingList;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setOnWaitingList(BooleanDt onWaitingList) {
        this.ourOnWaitingList = onWaitingList;
        return this;
    }

    /**
     * Creates an empty reference on first read and returns the stored field.
     */
    public ResourceReferenceDt _getActivityRate() {
        if (ourActivityRate == null) {
            ourActivityRate = new ResourceReferenceDt();
        }

        return this.ourActivityRate;
    }

    /**
     * Assigns directly; null clears the rate reference.
     */
    public CuraGrantedProcedureRequestFHIR _setActivityRate(ResourceReferenceDt activityRate) {
        this.ourActivityRate = activityRate;
        return this;
    }

    /**
     * Creates the bound code with ActivityRateUnitEnum's binder on first read.
     */
    public BoundCodeDt<ActivityRateUnitEnum> _getRateUnit() {
        if (ourRateUnit == null) {
            ourRateUnit = new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER);
        }

        return ourRateUnit;
    }

    /**
     * Stores the given bound code with its own binder.
     */
    public CuraGrantedProcedureRequestFHIR _setRateUnit(BoundCodeDt<ActivityRateUnitEnum> rateUnit) {
        this.ourRateUnit = rateUnit;
        return this;
    }

    /**
     * Creates an unset decimal on first read.
     */
    public DecimalDt _getRate() {
        if (ourRate == null) {
            ourRate = new DecimalDt();
        }

        return ourRate;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setRate(DecimalDt rate) {
        this.ourRate = rate;
        return this;
    }

    /**
     * Creates an empty AidDt on first read; aid.* search names go to this instance.
     */
    public AidDt _getAid() {
        if (ourAid == null) {
            ourAid = new AidDt();
        }
        return ourAid;
    }

    /**
     * Assigns directly; null clears the aid, and aid.* search names then return nothing.
     */
    public CuraGrantedProcedureRequestFHIR _setAid(AidDt aid) {
        this.ourAid = aid;
        return this;
    }

    /**
     * Creates an empty coding on first read.
     */
    public CodingDt _getPaymentMunicipality() {
        if (ourPaymentMunicipality == null) {
            ourPaymentMunicipality = new CodingDt();
        }

        return ourPaymentMunicipality;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setPaymentMunicipality(CodingDt paymentMunicipality) {
        ourPaymentMunicipality = paymentMunicipality;
        return this;
    }

    /**
     * Creates an empty coding on first read.
     */
    public CodingDt _getExecutiveMunicipality() {
        if (ourExecutiveMunicipality == null) {
            ourExecutiveMunicipality = new CodingDt();
        }

        return ourExecutiveMunicipality;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setExecutiveMunicipality(CodingDt executiveMunicipality) {
        ourExecutiveMunicipality = executiveMunicipality;
        return this;
    }

    /**
     * Creates an empty coding on first read.
     */
    public CodingDt _getDebtor() {
        if (ourDebtor == null) {
            ourDebtor = new CodingDt();
        }

        return ourDebtor;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setDebtor(CodingDt debtor) {
        ourDebtor = debtor;
        return this;
    }

    /**
     * Creates an empty coding on first read.
     */
    public CodingDt _getGroupSessionDSTReportingValue() {
        if (ourGroupSessionDSTReportingValue == null) {
            ourGroupSessionDSTReportingValue = new CodingDt();
        }

        return ourGroupSessionDSTReportingValue;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setGroupSessionDSTReportingValue(CodingDt dstReportingValue) {
        ourGroupSessionDSTReportingValue = dstReportingValue;
        return this;
    }

    /**
     * Creates an empty coding on first read.
     */
    public CodingDt _getRateLevel() {
        if (ourRateLevel == null) {
            ourRateLevel = new CodingDt();
        }
        return ourRateLevel;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setRateLevel(CodingDt rateLevel) {
        this.ourRateLevel = rateLevel;
        return this;
    }

    /**
     * Creates an unset boolean on first read.
     */
    public BooleanDt _getShowRateLevel() {
        if (ourShowRateLevel == null) {
            ourShowRateLevel = new BooleanDt();
        }

        return ourShowRateLevel;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setShowRateLevel(BooleanDt showRateLevel) {
        this.ourShowRateLevel = showRateLevel;
        return this;
    }

    /**
     * Creates an unset boolean on first read.
     */
    public BooleanDt _getNeedsConsent() {
        if (ourNeedsConsent == null) {
            ourNeedsConsent = new BooleanDt();
        }

        return ourNeedsConsent;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setNeedsConsent(BooleanDt needsConsent) {
        this.ourNeedsConsent = needsConsent;
        return this;
    }

    /**
     * Creates an unset decimal on first read.
     */
    public DecimalDt _getPrice() {
        if (ourPrice == null) {
            ourPrice = new DecimalDt();
        }

        return ourPrice;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setPrice(DecimalDt price) {
        this.ourPrice = price;
        return this;
    }

    /**
     * Creates an empty attachment on first read.
     */
    public AttachmentDt _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new AttachmentDt();
        }

        return ourAttachment;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setAttachment(AttachmentDt attachment) {
        ourAttachment = attachment;
        return this;
    }

    /**
     * Creates an empty string on first read.
     */
    public StringDt _getCitizenFacedName() {
        if (ourCitizenFacedName == null) {
            ourCitizenFacedName = new StringDt();
        }
        return ourCitizenFacedName;
    }

    /**
     * Assigns directly.
     */
    public CuraGrantedProcedureRequestFHIR _setCitizenFacedName(StringDt citizenFacedName) {
        ourCitizenFacedName = citizenFacedName;
        return this;
    }

    /**
     * Takes the place of the throwing inherited getIdentifier, addIdentifier and
     * getIdentifierFirstRep. Returns the live list, creating it empty on first read.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }

        return ourIdentifier;
    }

    /**
     * Takes the place of the throwing setIdentifier and stores the caller's list without copying
     * it.
     */
    public CuraGrantedProcedureRequestFHIR _setIdentifier(List<IdentifierDt> identifier) {
        ourIdentifier = identifier;
        return this;
    }

    /**
     * Takes the place of the throwing getSubject. It creates an empty reference on first read,
     * which getPatientReference relies on.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    /**
     * Takes the place of the throwing setSubject. Null clears the subject, and the next getter
     * call creates an empty one.
     */
    public CuraGrantedProcedureRequestFHIR _setSubject(ResourceReferenceDt subject) {
        ourSubject = subject;
        return this;
    }

    /**
     * Takes the place of the throwing getCode, creating an empty concept on first read.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }

        return ourCode;
    }

    /**
     * Takes the place of the throwing setCode.
     */
    public CuraGrantedProcedureRequestFHIR _setCode(CodeableConceptDt code) {
        ourCode = code;
        return this;
    }

    /**
     * Takes the place of the throwing getPerformer, creating an empty reference on first read.
     */
    public ResourceReferenceDt _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new ResourceReferenceDt();
        }

        return ourPerformer;
    }

    /**
     * Takes the place of the throwing setPerformer.
     */
    public CuraGrantedProcedureRequestFHIR _setPerformer(ResourceReferenceDt performer) {
        ourPerformer = performer;
        return this;
    }

    /**
     * Takes the place of the throwing getStatus and getStatusElement. It creates the bound code
     * with ProcedureRequestStatusEnum's binder, so setValueAsEnum works on the result.
     */
    public BoundCodeDt<ProcedureRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ProcedureRequestStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    /**
     * Takes the place of both throwing setStatus overloads; the given bound code keeps its own
     * binder.
     */
    public CuraGrantedProcedureRequestFHIR _setStatus(BoundCodeDt<ProcedureRequestStatusEnum> status) {
        ourStatus = status;
        return this;
    }

    /**
     * Takes the place of the throwing notes accessors. It returns a single annotation, created on
     * first read, not a list.
     */
    public AnnotationDt _getNotes() {
        if (ourNotes == null) {
            ourNotes = new AnnotationDt();
        }

        return ourNotes;
    }

    /**
     * Takes the place of the throwing setNotes; it stores one annotation rather than a list.
     */
    public CuraGrantedProcedureRequestFHIR _setNotes(AnnotationDt notes) {
        ourNotes = notes;
        return this;
    }

    /**
     * Takes the place of the throwing orderedOn getters. A Date with a precision can be set
     * through the result's setValue.
     */
    public DateTimeDt _getOrderedOn() {
        if (ourOrderedOn == null) {
            ourOrderedOn = new DateTimeDt();
        }

        return ourOrderedOn;
    }

    /**
     * Takes the place of the throwing orderedOn setters.
     */
    public CuraGrantedProcedureRequestFHIR _setOrderedOn(DateTimeDt orderedOn) {
        ourOrderedOn = orderedOn;
        return this;
    }

	/**
	 * Rebuilds the resource from a generic map: first the id and contained resources, then each
	 * extension-backed field, then the core elements, and last any extensions not named in the
	 * final list. Extension values sit under the "extension" key as a MultiValuedMap from URL to
	 * values; core elements sit under their own names. Every field is assigned on every call
	 * whether or not its key is present, so the call overwrites earlier state rather than merging
	 * with it.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> theV) {
		
		// ID
		this.setId(ValueFromObjectUtil.getIdFromObject(theV));
		// Contained Resource
		this.setContained(ValueFromObjectUtil.createContainedFromObject(theV.get("contained")));
		// Extensions
		boolean extensionsDefined = theV.get("extension") != null;
				
		// followupdate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate",1);
		// The containsKey test is needed because MultiValuedMap.get returns an empty collection,
		// not null, for an absent URL, and iterator().next() on that would throw. When the key is
		// present, only the first value is read. The size check on the line above sees the full
		// collection, or null when the map has no "extension" entry at all, and is given the limit
		// 1.
		this.ourFollowUpDate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate")).iterator().next() : null,DateTimeDt.class, this);
				
		// dateRecorded
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded",1);
		// Same single-value pattern, read into a DateTimeDt.
		this.ourDateRecorded = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")).iterator().next() : null,DateTimeDt.class, this);
				
		// ServiceVariant
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/ServiceVariant") : null, "http://curafhir.dk/x/ServiceVariant",1);
		// Reads from the shared ServiceVariant URL rather than a profile URL, into a
		// CodeableConceptDt.
		this.ourServiceVariant = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/ServiceVariant")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/ServiceVariant")).iterator().next() : null,CodeableConceptDt.class, this);
				
		// referredBy
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy",1);
		// Same single-value pattern, read into a StringDt.
		this.ourReferredBy = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")).iterator().next() : null,StringDt.class, this);
				
		// householdService
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourHouseholdService = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService")).iterator().next() : null,BooleanDt.class, this);
				
		// reasonCompleted
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted",1);
		// Read into a CodeableConceptDt. The list-valued extensions that follow skip the size
		// check and pass the whole collection to getValueFromObjectInList.
		this.ourReasonCompleted = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")).iterator().next() : null,CodeableConceptDt.class, this);
				
		// subService
		this.ourSubservice = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/SubService")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/SubService") : null,CodeableConceptDt.class, this);
				
		// groupSessionActivities
		this.ourGroupSessionActivities = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities") : null,CodeableConceptDt.class, this);
				
		// configuredGroupSessionActivities
		this.ourConfiguredGroupSessionActivities = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities") : null,StringDt.class, this);
				
		// selectedObservationURI
		this.ourSelectedObservationURI = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI") : null,UriDt.class, this);
				
		// sksCodeConfig
		this.ourSksCodeConfigs = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/SksCodeConfig")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/SksCodeConfig") : null,CuraSksCodeConfigDt.class, this);
				
		// legalParagraph
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph",1);
		// Same single-value pattern, read into a StringDt.
		this.ourLegalParagraph = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph")).iterator().next() : null,StringDt.class, this);
				
		// amountType
		this.ourAmountType = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/AmountType")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/AmountType") : null,CuraAmountTypeDt.class, this);
				
		// planningSystem
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem",1);
		// Bound codes go through getValueFromObjectInBoundCode. That helper receives only the
		// first value and PlanningSystemValueSet's binder, not the map or this resource.
		this.ourPlanningSystem = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")).iterator().next() : null,		PlanningSystemValueSet.VALUESET_BINDER);
				
		// activityCategory
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory",1);
		// Same bound-code path with ActivityCategoryValueSet's binder. The helper receives null
		// when the URL is absent; this method does no required-field check of its own.
		this.ourActivityCategory = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")).iterator().next() : null,		ActivityCategoryValueSet.VALUESET_BINDER);
				
		// curaDeliveryInstructions
		this.ourCuraDeliveryInstructions = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraDeliveryInstructions")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraDeliveryInstructions") : null,CuraDeliveryInstructionsDt.class, this);
				
		// curaDelayedReason
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraDelayedReason") : null, "http://curafhir.dk/x/CuraDelayedReason",1);
		// Reads the shared CuraDelayedReason URL into the composite type.
		this.ourCuraDelayedReason = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraDelayedReason")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraDelayedReason")).iterator().next() : null,CuraDelayedReasonDt.class, this);
				
		// remark
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark",1);
		// Same single-value pattern, read into a StringDt.
		this.ourRemark = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")).iterator().next() : null,StringDt.class, this);
				
		// period
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/period") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/period",1);
		// Reads the period from its extension URL, not from any top-level key.
		this.ourPeriod = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/period")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/period")).iterator().next() : null,PeriodDt.class, this);
				
		// supplierDistribution
		this.ourCuraSupplierDistribution = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraSupplierDistribution")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraSupplierDistribution") : null,CuraSupplierDistributionDt.class, this);
				
		// delegationAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourDelegationAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// minimumCompetency
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency",1);
		// Bound code using ActivityCompetenceLevelValueSet's binder.
		this.ourMinimumCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")).iterator().next() : null,		ActivityCompetenceLevelValueSet.VALUESET_BINDER);
				
		// competency
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency",1);
		// Same binder as minimumCompetency, read from its own URL.
		this.ourCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")).iterator().next() : null,		ActivityCompetenceLevelValueSet.VALUESET_BINDER);
				
		// primaryTargetGroup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup",1);
		// Read as a single coding. targetGroup, by contrast, goes through the list reader just
		// before the next numbered line.
		this.ourPrimaryTargetGroup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")).iterator().next() : null,CodingDt.class, this);
				
		// targetGroup
		this.ourTargetGroup = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup") : null,CodingDt.class, this);
				
		// showTargetGroup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourShowTargetGroup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup")).iterator().next() : null,BooleanDt.class, this);
				
		// decisiveFactor
		this.ourDecisiveFactor = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor") : null,CodingDt.class, this);
				
		// showDecisiveFactor
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourShowDecisiveFactor = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor")).iterator().next() : null,BooleanDt.class, this);
				
		// showPrices
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourShowPrices = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices")).iterator().next() : null,BooleanDt.class, this);
				
		// previousOrderedVersions
		this.ourPreviousOrderedVersions = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions") : null,IntegerDt.class, this);
				
		// pathway
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway",1);
		// Read into a ResourceReferenceDt; the declared target type is not checked here.
		this.ourPathway = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// responsibleFollowupOrganization
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization",1);
		// Read into a ResourceReferenceDt.
		this.ourResponsibleFollowupOrganization = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// supplierType
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourSupplierType = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")).iterator().next() : null,CodingDt.class, this);
				
		// caseType
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType",1);
		// Required by the annotation, but read through the same optional pattern as the others.
		this.ourCaseType = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")).iterator().next() : null,StringDt.class, this);
				
		// householdServiceAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourHouseholdServiceAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// configuredSubservices
		this.ourConfiguredSubservices = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices") : null,StringDt.class, this);
				
		// desiredObservationURI
		this.ourDesiredObservationURI = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI") : null,UriDt.class, this);
				
		// providerGroupName
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName",1);
		// Same single-value pattern, read into a StringDt.
		this.ourProviderGroupName = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName")).iterator().next() : null,StringDt.class, this);
				
		// curaGrantedDraftValues
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedDraftValues") : null, "http://curafhir.dk/x/CuraGrantedDraftValues",1);
		// Reads the shared draft-values URL into the composite type.
		this.ourCuraGrantedDraftValues = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedDraftValues")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedDraftValues")).iterator().next() : null,CuraGrantedDraftValuesDt.class, this);
				
		// transportationRightAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourTransportationRightAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// transportationRight
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourTransportationRight = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight")).iterator().next() : null,BooleanDt.class, this);
				
		// transportationPickup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourTransportationPickup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")).iterator().next() : null,CodingDt.class, this);
				
		// transportationProvider
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourTransportationProvider = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")).iterator().next() : null,CodingDt.class, this);
				
		// transportationArrangementDirections
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourTransportationArrangementDirections = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")).iterator().next() : null,CodingDt.class, this);
				
		// informationAboutTransportation
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourInformationAboutTransportation = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")).iterator().next() : null,CodingDt.class, this);
				
		// transportationComment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment",1);
		// Same single-value pattern, read into a StringDt.
		this.ourTransportationComment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")).iterator().next() : null,StringDt.class, this);
				
		// activityPackageContents
		this.ourActivityPackageContents = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents") : null,CuraActivityPackageContentsDt.class, this);
				
		// waitingListComment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment",1);
		// Same single-value pattern, read into a StringDt.
		this.ourWaitingListComment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment")).iterator().next() : null,StringDt.class, this);
				
		// onWaitingList
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourOnWaitingList = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList")).iterator().next() : null,BooleanDt.class, this);
				
		// activityRate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate",1);
		// Read into a ResourceReferenceDt.
		this.ourActivityRate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// rateUnit
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit",1);
		// Bound code using ActivityRateUnitEnum's binder.
		this.ourRateUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")).iterator().next() : null,		ActivityRateUnitEnum.VALUESET_BINDER);
				
		// rate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate",1);
		// Same single-value pattern, read into a DecimalDt.
		this.ourRate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")).iterator().next() : null,DecimalDt.class, this);
				
		// aid
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid",1);
		// Reads the aid composite from its profile URL.
		this.ourAid = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")).iterator().next() : null,AidDt.class, this);
				
		// paymentMunicipality
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourPaymentMunicipality = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")).iterator().next() : null,CodingDt.class, this);
				
		// executiveMunicipality
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourExecutiveMunicipality = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")).iterator().next() : null,CodingDt.class, this);
				
		// debtor
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourDebtor = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")).iterator().next() : null,CodingDt.class, this);
				
		// groupSessionDSTReportingValue
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourGroupSessionDSTReportingValue = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")).iterator().next() : null,CodingDt.class, this);
				
		// rateLevel
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel",1);
		// Same single-value pattern, read into a CodingDt.
		this.ourRateLevel = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")).iterator().next() : null,CodingDt.class, this);
				
		// showRateLevel
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourShowRateLevel = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel")).iterator().next() : null,BooleanDt.class, this);
				
		// needsConsent
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent",1);
		// Same single-value pattern, read into a BooleanDt.
		this.ourNeedsConsent = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent")).iterator().next() : null,BooleanDt.class, this);
				
		// price
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/price") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/price",1);
		// Same single-value pattern, read into a DecimalDt.
		this.ourPrice = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/price")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/price")).iterator().next() : null,DecimalDt.class, this);
				
		// attachment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment",1);
		// Same single-value pattern, read into an AttachmentDt.
		this.ourAttachment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")).iterator().next() : null,AttachmentDt.class, this);
				
		// citizenFacedName
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName",1);
		// The last extension read; the identifier list that follows comes straight from its
		// top-level key.
		this.ourCitizenFacedName = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")).iterator().next() : null,StringDt.class, this);
				
		// identifier
		this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theV, theV.get("identifier") ,IdentifierDt.class, this);
				
		// subject
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("subject") ,"subject",1);
		// Core elements come from top-level keys and may arrive either as a list or as a single
		// value. For a list, the first item is used after the size check, which is labelled with
		// the key name rather than a URL.
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("subject") instanceof List<?>) ? ((List<?>) theV.get("subject")).get(0) : theV.get("subject") ,ResourceReferenceDt.class, this);
				
		// code
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("code") ,"code",1);
		// Same list-or-single handling for the required code.
		this.ourCode = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("code") instanceof List<?>) ? ((List<?>) theV.get("code")).get(0) : theV.get("code") ,CodeableConceptDt.class, this);
				
		// performer
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("performer") ,"performer",1);
		// Same list-or-single handling, read into a reference.
		this.ourPerformer = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("performer") instanceof List<?>) ? ((List<?>) theV.get("performer")).get(0) : theV.get("performer") ,ResourceReferenceDt.class, this);
				
		// status
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("status") ,"status",1);
		// Status goes through the bound-code reader with ProcedureRequestStatusEnum's binder,
		// after the same list-or-single unwrapping.
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((theV.get("status") instanceof List<?>) ? ((List<?>) theV.get("status")).get(0) : theV.get("status"),		ProcedureRequestStatusEnum.VALUESET_BINDER);
				
		// notes
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("notes") ,"notes",1);
		// Read as one AnnotationDt; if a list arrives, only its first item is used.
		this.ourNotes = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("notes") instanceof List<?>) ? ((List<?>) theV.get("notes")).get(0) : theV.get("notes") ,AnnotationDt.class, this);
				
		// orderedOn
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("orderedOn") ,"orderedOn",1);
		// After this read, the unknown-extension pass receives every URL read above, so a new
		// extension field must be added to that list or it will also be handled as unknown.
		this.ourOrderedOn = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("orderedOn") instanceof List<?>) ? ((List<?>) theV.get("orderedOn")).get(0) : theV.get("orderedOn") ,DateTimeDt.class, this);
		
		// Handle extensions in the map other than the ones read above
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[] {"http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate","http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded","http://curafhir.dk/x/ServiceVariant","http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy","http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService","http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted","http://curafhir.dk/x/SubService","http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities","http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities","http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI","http://curafhir.dk/x/SksCodeConfig","http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph","http://curafhir.dk/x/AmountType","http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory","http://curafhir.dk/x/CuraDeliveryInstructions","http://curafhir.dk/x/CuraDelayedReason","http://curafhir.dk/x/CuraGrantedProcedureRequest/remark","http://curafhir.dk/x/CuraGrantedProcedureRequest/period","http://curafhir.dk/x/CuraSupplierDistribution","http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency","http://curafhir.dk/x/CuraGrantedProcedureRequest/competency","http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor","http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor","http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices","http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions","http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway","http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization","http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType","http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType","http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices","http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI","http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName","http://curafhir.dk/x/CuraGrantedDraftValues","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections","http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents","http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment","http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate","http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit","http://curafhir.dk/x/CuraGrantedProcedureRequest/rate","http://curafhir.dk/x/CuraGrantedProcedureRequest/aid","http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality","http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality","http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor","http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue","http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel","http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel","http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent","http://curafhir.dk/x/CuraGrantedProcedureRequest/price","http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment","http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName" }) ,theV);
	}

	/**
	 * Implements PatientAware through _getSubject. Reading the patient reference on a resource
	 * with no subject therefore first creates an empty subject reference.
	 */
	@Override
	public IdDt getPatientReference() {
		// Returns the reference id held in the subject itself, not a copy.
		return _getSubject().getReference();
	}

	/**
	 * Writes into the subject reference, creating the subject first if it is absent; other subject
	 * data is left unchanged.
	 */
	@Override
	public void setPatientReference(IdDt theId) {
		this._getSubject().setReference(theId);
	}

    /**
     * Returns the string forms of the field named by searchParam, for search matching. Coded
     * values become "system|code", and a second "|code" form is added when the system is null;
     * dotted names are answered by the nested datatype after the prefix is cut off. Unknown names
     * give an empty list. For example, targetGroup entries (system "s", code "a") and (no system,
     * code "b") give "s|a", "null|b" and "|b".
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Values collect in the order the fields are walked; duplicates are kept.
        List<String> values = new ArrayList<>();
        // Cases match exact, case-sensitive strings. A null searchParam makes the string switch
        // throw NullPointerException.
        switch (searchParam) {
            // Uses the resource id, and only when it is non-empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            // A single coding becomes "system|code". When the system is null, Java string
            // concatenation writes "null|code", which the final filter keeps because it drops only
            // the exact string "null".
            case "primaryTargetGroup":
                if (ourPrimaryTargetGroup != null) {
                    String system = ourPrimaryTargetGroup.getSystem();
                    values.add(system+"|"+ourPrimaryTargetGroup.getCode());
                    if (system == null) {
                        values.add("|"+ourPrimaryTargetGroup.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // One "system|code" per entry, each followed by a "|code" twin when its system is
            // null.
            case "targetGroup":
                if (ourTargetGroup != null) {
                    for (CodingDt coding : ourTargetGroup) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            // Emits the bare status code; an unset code gives null, which the final filter
            // removes.
            case "status":
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // Emits the bare category code.
            case "activityCategory":
                if (ourActivityCategory != null) {
                    values.add(ourActivityCategory.getValue());
                }
                break;
            // Same single-coding form as primaryTargetGroup.
            case "executiveMunicipality":
                if (ourExecutiveMunicipality != null) {
                    String system = ourExecutiveMunicipality.getSystem();
                    values.add(system+"|"+ourExecutiveMunicipality.getCode());
                    if (system == null) {
                        values.add("|"+ourExecutiveMunicipality.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // Same single-coding form.
            case "paymentMunicipality":
                if (ourPaymentMunicipality != null) {
                    String system = ourPaymentMunicipality.getSystem();
                    values.add(system+"|"+ourPaymentMunicipality.getCode());
                    if (system == null) {
                        values.add("|"+ourPaymentMunicipality.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // One "system|value" per identifier. A null system gives "null|value", and no twin is
            // added.
            case "identifier":
                if (ourIdentifier != null) {
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        String system = identifierDt.getSystem();
                        String value = identifierDt.getValue();
                        values.add(system+"|"+value);
                    }
                }
                break;
            // Same per-entry coding form as targetGroup.
            case "decisiveFactor":
                if (ourDecisiveFactor != null) {
                    for (CodingDt coding : ourDecisiveFactor) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            // Emits the bare competency code.
            case "competency":
                if (ourCompetency != null) {
                    values.add(ourCompetency.getValue());
                }
                break;
            // Emits the bare minimum competency code.
            case "minimumCompetency":
                if (ourMinimumCompetency != null) {
                    values.add(ourMinimumCompetency.getValue());
                }
                break;
            // Emits the bare planning system code.
            case "planningSystem":
                if (ourPlanningSystem != null) {
                    values.add(ourPlanningSystem.getValue());
                }
                break;
            // Boolean text: "true", "false", or null when unset.
            case "householdServiceAllowed":
                if (ourHouseholdServiceAllowed != null) {
                    values.add(ourHouseholdServiceAllowed.getValueAsString());
                }
                break;
            // Every aid.* name is passed down without the four-character "aid." prefix; for
            // example, "aid.orderedEntity.idString" reaches AidDt as "orderedEntity.idString". The
            // accepted names are fixed here, so a new AidDt search field also needs a case here.
            case "aid.aidEntityId":
            case "aid.entityIdentifierDisplay":
            case "aid.hmiName":
            case "aid.hmiProductNumber":
            case "aid.hmiNumber":
            case "aid.isoGroupDescription":
            case "aid.isoGroup":
            case "aid.status":
            case "aid.lastRequisitionId":
            case "aid.orderedEntity.idString":
            case "aid.orderedEntity.displayString":
            case "aid.orderedEntity.orderedEntityAdjustmentDescription":
            case "aid.deliveryDate":
            case "aid.returnDate":
                if (ourAid != null) {
                    values.addAll(ourAid.getFieldValuesForSearchParam(searchParam.substring("aid.".length())));
                }
                break;
            // One value per URI.
            case "selectedObservationURI":
                if (ourSelectedObservationURI != null) {
                    for (UriDt uri : ourSelectedObservationURI) {
                        values.add(uri.getValue());
                    }
                }
                break;
            // One value per URI.
            case "desiredObservationURI":
                if (ourDesiredObservationURI != null) {
                    for (UriDt uri : ourDesiredObservationURI) {
                        values.add(uri.getValue());
                    }
                }
                break;
            // Boolean text.
            case "needsConsent":
                if (ourNeedsConsent != null) {
                    values.add(ourNeedsConsent.getValueAsString());
                }
                break;
            // Boolean text.
            case "transportationRightAllowed":
                if (ourTransportationRightAllowed != null) {
                    values.add(ourTransportationRightAllowed.getValueAsString());
                }
                break;
            // Same single-coding form.
            case "transportationArrangementDirections":
                if (ourTransportationArrangementDirections != null) {
                    String system = ourTransportationArrangementDirections.getSystem();
                    values.add(system+"|"+ourTransportationArrangementDirections.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationArrangementDirections.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // The string's toString() text.
            case "citizenFacedName":
                if (ourCitizenFacedName != null) {
                    values.add(ourCitizenFacedName.toString());
                }
                break;
            // Same single-coding form.
            case "transportationProvider":
                if (ourTransportationProvider != null) {
                    String system = ourTransportationProvider.getSystem();
                    values.add(system+"|"+ourTransportationProvider.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationProvider.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // Same single-coding form.
            case "transportationPickup":
                if (ourTransportationPickup != null) {
                    String system = ourTransportationPickup.getSystem();
                    values.add(system+"|"+ourTransportationPickup.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationPickup.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // Boolean text.
            case "delegationAllowed":
                if (ourDelegationAllowed != null) {
                    values.add(ourDelegationAllowed.getValueAsString());
                }
                break;
            // Same single-coding form.
            case "supplierType":
                if (ourSupplierType != null) {
                    String system = ourSupplierType.getSystem();
                    values.add(system+"|"+ourSupplierType.getCode());
                    if (system == null) {
                        values.add("|"+ourSupplierType.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // The string's toString() text.
            case "providerGroupName":
                if (ourProviderGroupName != null) {
                    values.add(ourProviderGroupName.toString());
                }
                break;
            // The string's toString() text.
            case "legalParagraph":
                if (ourLegalParagraph != null) {
                    values.add(ourLegalParagraph.toString());
                }
                break;
            // One decimal text per version number.
            case "previousOrderedVersions":
                if (ourPreviousOrderedVersions != null) {
                    for (IntegerDt previousOrderedVersion : ourPreviousOrderedVersions) {
                        values.add(previousOrderedVersion.getValueAsString());
                    }
                }
                break;
            // Boolean text.
            case "onWaitingList":
                if (ourOnWaitingList != null) {
                    values.add(ourOnWaitingList.getValueAsString());
                }
                break;
            // The string's toString() text.
            case "waitingListComment":
                if (ourWaitingListComment != null) {
                    values.add(ourWaitingListComment.toString());
                }
                break;
            // Walks the codings inside the one concept, emitting each in "system|code" form.
            case "reasonCompleted":
                if (ourReasonCompleted != null) {
                    for (CodingDt coding : ourReasonCompleted.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            // Same coding walk as reasonCompleted.
            case "serviceVariant":
                if (ourServiceVariant != null) {
                    for (CodingDt coding : ourServiceVariant.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            // The string's toString() text.
            case "transportationComment":
                if (ourTransportationComment != null) {
                    values.add(ourTransportationComment.toString());
                }
                break;
            // "subject" and "patient" are two names for the same value, the subject reference's id
            // text.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            // Boolean text.
            case "transportationRight":
                if (ourTransportationRight != null) {
                    values.add(ourTransportationRight.getValueAsString());
                }
                break;
            // Boolean text.
            case "householdService":
                if (ourHouseholdService != null) {
                    values.add(ourHouseholdService.getValueAsString());
                }
                break;
            // The date-time's text form.
            case "followUpDate":
                if (ourFollowUpDate != null) {
                    values.add(ourFollowUpDate.getValueAsString());
                }
                break;
            // The reference's id text.
            case "responsibleFollowupOrganization":
                if (ourResponsibleFollowupOrganization != null) {
                    values.add(ourResponsibleFollowupOrganization.getReference().getValue());
                }
                break;
            // Same single-coding form.
            case "informationAboutTransportation":
                if (ourInformationAboutTransportation != null) {
                    String system = ourInformationAboutTransportation.getSystem();
                    values.add(system+"|"+ourInformationAboutTransportation.getCode());
                    if (system == null) {
                        values.add("|"+ourInformationAboutTransportation.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // Same single-coding form.
            case "groupSessionDSTReportingValue":
                if (ourGroupSessionDSTReportingValue != null) {
                    String system = ourGroupSessionDSTReportingValue.getSystem();
                    values.add(system+"|"+ourGroupSessionDSTReportingValue.getCode());
                    if (system == null) {
                        values.add("|"+ourGroupSessionDSTReportingValue.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // The reference's id text.
            case "pathway":
                if (ourPathway != null) {
                    values.add(ourPathway.getReference().getValue());
                }
                break;
            // The start element's text form alone.
            case "period.start":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            // The end element's text form alone.
            case "period.end":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            // Joins both ends as "S|E". With only a start S set, the end text is null and the
            // value becomes "S|null", which the final filter keeps.
            case "period":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getStartElement().getValueAsString()+"|"+ourPeriod.getEndElement().getValueAsString());
                }
                break;
            // The text of the single annotation.
            case "notes":
                if (ourNotes != null) {
                    values.add(ourNotes.getText());
                }
                break;
            // The string's toString() text.
            case "remark":
                if (ourRemark != null) {
                    values.add(ourRemark.toString());
                }
                break;
            // The reference's id text.
            case "activityRate":
                if (ourActivityRate != null) {
                    values.add(ourActivityRate.getReference().getValue());
                }
                break;
            // Nested loop: each concept, then each of its codings, emitted in "system|code" form.
            case "subservice":
                if (ourSubservice != null) {
                    for (CodeableConceptDt subservice : ourSubservice) {
                        for (CodingDt coding : subservice.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system+"|"+coding.getCode());
                            if (system == null) {
                                values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                            }
                        }
                    }
                }
                break;
            // Same nested coding walk as subservice.
            case "groupSessionActivities":
                if (ourGroupSessionActivities != null) {
                    for (CodeableConceptDt activity : ourGroupSessionActivities) {
                        for (CodingDt coding : activity.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system+"|"+coding.getCode());
                            if (system == null) {
                                values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                            }
                        }
                    }
                }
                break;
            // One toString() value per configured string.
            case "configuredSubservices":
                if (ourConfiguredSubservices != null) {
                    for (StringDt subservice : ourConfiguredSubservices) {
                        values.add(subservice.toString());
                    }
                }
                break;
            // One toString() value per configured string.
            case "configuredGroupSessionActivities":
                if (ourConfiguredGroupSessionActivities != null) {
                    for (StringDt groupSessionActivity : ourConfiguredGroupSessionActivities) {
                        values.add(groupSessionActivity.toString());
                    }
                }
                break;
            // The date-time's text form.
            case "dateRecorded":
                if (ourDateRecorded != null) {
                    values.add(ourDateRecorded.getValueAsString());
                }
                break;
            // The string's toString() text.
            case "referredBy":
                if (ourReferredBy != null) {
                    values.add(ourReferredBy.toString());
                }
                break;
            // Walks the codings of the required code concept.
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            // Same single-coding form.
            case "rateLevel":
                if (ourRateLevel != null) {
                    String system = ourRateLevel.getSystem();
                    values.add(system+"|"+ourRateLevel.getCode());
                    if (system == null) {
                        values.add("|"+ourRateLevel.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // Emits the bare rate unit code.
            case "rateUnit":
                if (ourRateUnit != null) {
                    values.add(ourRateUnit.getValue());
                }
                break;
            // The reference's id text.
            case "performer":
                if (ourPerformer != null) {
                    values.add(ourPerformer.getReference().getValue());
                }
                break;
            // Each amount entry answers the name without its eleven-character "amountType."
            // prefix, e.g. "frequency", and the results are concatenated.
            case "amountType.frequency":
            case "amountType.amount":
            case "amountType.type":
            case "amountType.frequencyUnit":
            case "amountType.duration":
                if (ourAmountType != null) {
                    for (CuraAmountTypeDt amountType : ourAmountType) {
                        values.addAll(amountType.getFieldValuesForSearchParam(searchParam.substring("amountType.".length())));
                    }
                }
                break;
            // The decimal's text form.
            case "rate":
                if (ourRate != null) {
                    values.add(ourRate.getValueAsString());
                }
                break;
            // The decimal's text form.
            case "price":
                if (ourPrice != null) {
                    values.add(ourPrice.getValueAsString());
                }
                break;
            // Boolean text.
            case "showPrices":
                if (ourShowPrices != null) {
                    values.add(ourShowPrices.getValueAsString());
                }
                break;
            // Same single-coding form.
            case "debtor":
                if (ourDebtor != null) {
                    String system = ourDebtor.getSystem();
                    values.add(system+"|"+ourDebtor.getCode());
                    if (system == null) {
                        values.add("|"+ourDebtor.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            // The attachment's toString() result.
            case "attachment":
                if (ourAttachment != null) {
                    values.add(ourAttachment.toString());
                }
                break;
            // Boolean text.
            case "showTargetGroup":
                if (ourShowTargetGroup != null) {
                    values.add(ourShowTargetGroup.getValueAsString());
                }
                break;
            // The string's toString() text.
            case "caseType":
                if (ourCaseType != null) {
                    values.add(ourCaseType.toString());
                }
                break;
            // Boolean text.
            case "showDecisiveFactor":
                if (ourShowDecisiveFactor != null) {
                    values.add(ourShowDecisiveFactor.getValueAsString());
                }
                break;
            // Boolean text.
            case "showRateLevel":
                if (ourShowRateLevel != null) {
                    values.add(ourShowRateLevel.getValueAsString());
                }
                break;
            // The date-time's text form.
            case "orderedOn":
                if (ourOrderedOn != null) {
                    values.add(ourOrderedOn.getValueAsString());
                }
                break;
            // Each distribution answers the name without its 25-character
            // "CuraSupplierDistribution." prefix, so "CuraSupplierDistribution.amountType.amount"
            // reaches it as "amountType.amount".
            case "CuraSupplierDistribution.supplier":
            case "CuraSupplierDistribution.amountType.frequency":
            case "CuraSupplierDistribution.amountType.amount":
            case "CuraSupplierDistribution.amountType.type":
            case "CuraSupplierDistribution.amountType.duration":
            case "CuraSupplierDistribution.amountType.frequencyUnit":
            case "CuraSupplierDistribution.competence":
            case "CuraSupplierDistribution.delegated":
            case "CuraSupplierDistribution.distributionId":
            case "CuraSupplierDistribution.remark":
                if (ourCuraSupplierDistribution != null) {
                    for (CuraSupplierDistributionDt csd : ourCuraSupplierDistribution) {
                        values.addAll(csd.getFieldValuesForSearchParam(searchParam.substring("CuraSupplierDistribution.".length())));
                    }
                }
                break;
            // The single delayed-reason element answers the name without its "CuraDelayedReason."
            // prefix.
            case "CuraDelayedReason.delayedReason":
            case "CuraDelayedReason.earliestStartDate":
                if (ourCuraDelayedReason != null) {
                    values.addAll(ourCuraDelayedReason.getFieldValuesForSearchParam(searchParam.substring("CuraDelayedReason.".length())));
                }
                break;
            // Each package entry answers "code" or "percentage".
            case "activityPackageContents.code":
            case "activityPackageContents.percentage":
                if (ourActivityPackageContents != null) {
                    for (CuraActivityPackageContentsDt acp : ourActivityPackageContents) {
                        values.addAll(acp.getFieldValuesForSearchParam(searchParam.substring("activityPackageContents.".length())));
                    }
                }
                break;
            // Each SKS configuration answers "code" or "defaultOn".
            case "sksCodeConfigs.code":
            case "sksCodeConfigs.defaultOn":
                if (ourSksCodeConfigs != null) {
                    for (CuraSksCodeConfigDt sksCodeConfig : ourSksCodeConfigs) {
                        values.addAll(sksCodeConfig.getFieldValuesForSearchParam(searchParam.substring("sksCodeConfigs.".length())));
                    }
                }
                break;
            // Only the "CuraGrantedDraftValues." prefix is removed. The nested remainder, such as
            // "CuraDelayedReason.earliestStartDate", is resolved inside the draft element.
            case "CuraGrantedDraftValues.referredBy":
            case "CuraGrantedDraftValues.draftApproved":
            case "CuraGrantedDraftValues.reasonCompleted":
            case "CuraGrantedDraftValues.notes":
            case "CuraGrantedDraftValues.remark":
            case "CuraGrantedDraftValues.householdService":
            case "CuraGrantedDraftValues.transportationRight":
            case "CuraGrantedDraftValues.performer":
            case "CuraGrantedDraftValues.subservice":
            case "CuraGrantedDraftValues.period":
            case "CuraGrantedDraftValues.amountType.type":
            case "CuraGrantedDraftValues.amountType.frequency":
            case "CuraGrantedDraftValues.amountType.amount":
            case "CuraGrantedDraftValues.amountType.duration":
            case "CuraGrantedDraftValues.amountType.frequencyUnit":
            case "CuraGrantedDraftValues.CuraDelayedReason.delayedReason":
            case "CuraGrantedDraftValues.CuraDelayedReason.earliestStartDate":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.supplier":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.delegated":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.competence":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.remark":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.distributionId":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.type":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequency":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.amount":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.duration":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequencyUnit":
                if (ourCuraGrantedDraftValues != null) {
                    values.addAll(ourCuraGrantedDraftValues.getFieldValuesForSearchParam(searchParam.substring("CuraGrantedDraftValues.".length())));
                }
                break;
            // Each delivery instruction answers the name without the "CuraDeliveryInstructions."
            // prefix, e.g. "links.title".
            case "CuraDeliveryInstructions.modifiedBy":
            case "CuraDeliveryInstructions.modifiedDateTime":
            case "CuraDeliveryInstructions.modifiedLoginOrganization":
            case "CuraDeliveryInstructions.modifiedPractitionerRole":
            case "CuraDeliveryInstructions.createdTimestamp.instant":
            case "CuraDeliveryInstructions.createdTimestamp.user":
            case "CuraDeliveryInstructions.createdTimestamp.organization":
            case "CuraDeliveryInstructions.createdTimestamp.practitionerRole":
            case "CuraDeliveryInstructions.createdTimestamp.practitioner":
            case "CuraDeliveryInstructions.description":
            case "CuraDeliveryInstructions.goal":
            case "CuraDeliveryInstructions.link":
            case "CuraDeliveryInstructions.links.title":
            case "CuraDeliveryInstructions.links.uri":
            case "CuraDeliveryInstructions.proxyName":
            case "CuraDeliveryInstructions.consentGiven":
                if (ourCuraDeliveryInstructions != null) {
                    for(CuraDeliveryInstructionsDt cdi : ourCuraDeliveryInstructions) {
                        values.addAll(cdi.getFieldValuesForSearchParam(searchParam.substring("CuraDeliveryInstructions.".length())));
                    }
                }
                break;
        }
        // Removes every occurrence of null, "null" and "" by equality, so unset primitives vanish
        // while composite strings such as "null|code" or "S|null" remain.
        values.removeAll(Arrays.asList(null, "null", ""));
        // Returns a new list owned by the caller; changing it does not affect this resource.
        return values;
    }

    /**
     * The asNeeded element is hidden in this profile, so reading it through the base API throws
     * instead of returning the base class's own storage.
     */
    @Deprecated
    @Override
    public IDatatype getAsNeeded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The reason element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The scheduled element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Notes is a single annotation here; use _getNotes instead of appending to a list.
     */
    @Deprecated
    @Override
    public AnnotationDt addNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * There is no notes list to take a first entry from; use _getNotes.
     */
    @Deprecated
    @Override
    public AnnotationDt getNotesFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The bodySite element is hidden, so adding to it throws.
     */
    @Deprecated
    @Override
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The bodySite element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getter would read the superclass's own field, not ourCode; use _getCode.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers live in ourIdentifier; append through _getIdentifier().add(...).
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getIdentifier() and read its first item instead.
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The encounter element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The orderer element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getOrderer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The performer lives in ourPerformer; use _getPerformer.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The subject lives in ourSubject; use _getSubject or getPatientReference.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The bodySite element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Append through _getIdentifier() instead.
     */
    @Deprecated
    @Override
    public ProcedureRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Notes is single here; use _setNotes.
     */
    @Deprecated
    @Override
    public ProcedureRequest addNotes(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The asNeeded element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setAsNeeded(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The bodySite element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setBodySite(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setCode so that the value reaches ourCode.
     */
    @Deprecated
    @Override
    public ProcedureRequest setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The encounter element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setIdentifier, which stores the list in ourIdentifier.
     */
    @Deprecated
    @Override
    public ProcedureRequest setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Notes holds a single annotation here, so a list cannot be stored; use _setNotes.
     */
    @Deprecated
    @Override
    public ProcedureRequest setNotes(List<AnnotationDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setOrderedOn.
     */
    @Deprecated
    @Override
    public ProcedureRequest setOrderedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getOrderedOn() and set the Date and precision on the returned element.
     */
    @Deprecated
    @Override
    public ProcedureRequest setOrderedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getOrderedOn() and set the value on the returned element.
     */
    @Deprecated
    @Override
    public ProcedureRequest setOrderedOnWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The orderer element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setOrderer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setPerformer.
     */
    @Deprecated
    @Override
    public ProcedureRequest setPerformer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The priority element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setPriority(ProcedureRequestPriorityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The priority element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setPriority(BoundCodeDt<ProcedureRequestPriorityEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The reason element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setReason(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The scheduled element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public ProcedureRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getStatus().setValueAsEnum(...), which goes through the status binder.
     */
    @Deprecated
    @Override
    public ProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setStatus.
     */
    @Deprecated
    @Override
    public ProcedureRequest setStatus(BoundCodeDt<ProcedureRequestStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setSubject or setPatientReference.
     */
    @Deprecated
    @Override
    public ProcedureRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The priority element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public BoundCodeDt<ProcedureRequestPriorityEnum> getPriorityElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getStatus, which returns the bound code stored in ourStatus.
     */
    @Deprecated
    @Override
    public BoundCodeDt<ProcedureRequestStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getOrderedOn.
     */
    @Deprecated
    @Override
    public DateTimeDt getOrderedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The priority element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public String getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read _getStatus().getValue() instead.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read _getOrderedOn().getValue() instead.
     */
    @Deprecated
    @Override
    public Date getOrderedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The bodySite element is hidden, so this throws.
     */
    @Deprecated
    @Override
    public List<CodeableConceptDt> getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getIdentifier, which returns the live list.
     */
    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Notes is single here; use _getNotes.
     */
    @Deprecated
    @Override
    public List<AnnotationDt> getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new wrapper around this resource on every call; the wrapper receives this instance
     * itself.
     */
    @Override
    public CuraGrantedProcedureRequest wrap() {
        return new CuraGrantedProcedureRequest(this);
    }

    /**
     * Two resources are equal only when they are the same object, or when they are of exactly the
     * same class and share a non-empty id; all other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself even when its id is empty, which this check settles
        // before the id test below.
        if (this == o) {
            return true;
        }
        // Uses getClass() rather than instanceof, so a subclass instance is never equal to this
        // class's instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Two distinct resources that both lack an id are never equal, so unsaved resources stay
        // distinct in sets.
        if (getId().isEmpty()) {
            return false;
        }

        CuraGrantedProcedureRequestFHIR that = (CuraGrantedProcedureRequestFHIR) o;

        // Compares the ids with their own equals method.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone, which keeps hashCode consistent with equals; every resource without an
     * id falls into the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
