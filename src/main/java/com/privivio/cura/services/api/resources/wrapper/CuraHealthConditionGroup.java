/*
 * Wraps a FHIR Condition resource held as a CuraHealthConditionGroupFHIR and exposes its extension
 * fields as plain Java values. The constructor makes sure a backing FHIR object exists and then
 * checks or stamps its meta profile. Each getter unwraps a FHIR datatype. Each setter wraps the
 * value, or passes null straight through, and returns the wrapper for chaining. Static constants
 * declare the search parameters, the typed client parameters and the includes. A lazily built map
 * resolves a search-parameter name to its client parameter for generic query code.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHealthConditionGroupFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyConditionArea;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements the relevance, unfinished-marker and legacy condition-area contracts by mapping each
 * contract accessor onto an element of the wrapped resource.
 */
public class CuraHealthConditionGroup extends FhirWrapper<CuraHealthConditionGroupFHIR> implements SupportsCuraUnfinished, SupportsIsRelevant, LegacyConditionArea {

    /**
     * Base FHIR resource type returned by getFhirName; every search-parameter path and include
     * below is rooted at this same "Condition" name.
     */
    public static final String FHIR_NAME = "Condition";

    public static final String FHIR_ID = "CuraHealthConditionGroup";
    /**
     * Profile URL that registerProfile writes into meta when the resource carries no profile, and
     * that must be present when it carries any.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHealthConditionGroup";

    /**
     * Element names of the wrapped resource; most match the search-parameter keys below, so
     * "patient" names both the element and the parameter.
     */
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_STATUSREASONTEXT = "statusReasonText";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_CITIZENWISH = "citizenWish";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Value set URLs for the verification status and the group code; the code enum itself is bound
     * through HealthConditionGroupValueSet.VALUESET_BINDER in setCode.
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
    public static final String VS_CODE = "http://curafhir.dk/vs/healthConditionGroup-valueSet";

    /**
     * Each definition pairs a search name with its element path, and the constant's string is the
     * key used later in clientParamMap; most keys use dots, but the unfinished practitioner key
     * uses a hyphen and must be looked up in that form.
     */
    @SearchParamDefinition(name = "Condition-isRelevant", path = "Condition.isRelevant")
    public static final String SP_ISRELEVANT = "isRelevant";

    @SearchParamDefinition(name = "Condition-statusReasonText", path = "Condition.statusReasonText")
    public static final String SP_STATUSREASONTEXT = "statusReasonText";

    @SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
    public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";

    @SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
    public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";

    @SearchParamDefinition(name = "Condition-citizenWish", path = "Condition.citizenWish")
    public static final String SP_CITIZENWISH = "citizenWish";

    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    @SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";

    @SearchParamDefinition(name = "Condition-isActive", path = "Condition.isActive")
    public static final String SP_ISACTIVE = "isActive";

    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public static final String SP_PATIENT = "patient";

    @SearchParamDefinition(name = "Condition-dateRecorded", path = "Condition.dateRecorded")
    public static final String SP_DATERECORDED = "dateRecorded";

    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Client parameters typed by element kind: token for booleans and codes, string for text, date
     * for dates, reference for linked resources, and uri for the coding system.
     */
    public static final TokenClientParam ISRELEVANT = new TokenClientParam(CuraHealthConditionGroup.SP_ISRELEVANT);
    public static final StringClientParam STATUSREASONTEXT = new StringClientParam(CuraHealthConditionGroup.SP_STATUSREASONTEXT);
    public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(CuraHealthConditionGroup.SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(CuraHealthConditionGroup.SP_FOLLOWUP_FOLLOWUPDATE);
    public static final StringClientParam CITIZENWISH = new StringClientParam(CuraHealthConditionGroup.SP_CITIZENWISH);
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(CuraHealthConditionGroup.SP_UNFINISHED_PRACTITIONER);
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(CuraHealthConditionGroup.SP_UNFINISHED_DATE);
    public static final TokenClientParam ISACTIVE = new TokenClientParam(CuraHealthConditionGroup.SP_ISACTIVE);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(CuraHealthConditionGroup.SP_PATIENT);
    public static final DateClientParam DATERECORDED = new DateClientParam(CuraHealthConditionGroup.SP_DATERECORDED);
    public static final TokenClientParam CODE = new TokenClientParam(CuraHealthConditionGroup.SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraHealthConditionGroup.SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraHealthConditionGroup.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraHealthConditionGroup.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraHealthConditionGroup.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraHealthConditionGroup.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraHealthConditionGroup.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraHealthConditionGroup.SP_CODE_TEXT);
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(CuraHealthConditionGroup.SP_VERIFICATIONSTATUS);

    /**
     * Include specifications for fetching the referenced organization, practitioner or patient
     * resources together with the condition in one search.
     */
    public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Passes null so the other constructor creates an empty backing resource and stamps the
     * default profile on it.
     */
    public CuraHealthConditionGroup() {
        this(null);
    }

    public CuraHealthConditionGroup(CuraHealthConditionGroupFHIR fhir) {
        // Null is replaced before the super call because registerProfile reads fhir right after,
        // and the wrapper must never hold a null resource.
        super(fhir == null ? new CuraHealthConditionGroupFHIR() : fhir);
        registerProfile();

    }

    /**
     * Reads the string value of every profile in meta and compares the list against this class's
     * profile, so a wrapper can be built only around a resource of this kind.
     */
    private void registerProfile() {
        List<String> profiles = fhir
                .getMeta()
                .getProfile()
                .stream()
                .map(profile -> {
                    return profile.getValue();
                })
                .collect(Collectors.toList());

        // With no profile yet, as for a freshly created resource, the class profile is added; with
        // some other profile only, for example a single unrelated profile URL, construction fails
        // with an IllegalStateException listing what was found.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }

    }

    /**
     * Builds a reference pointing at this wrapper so other resources can link to the condition
     * group.
     */
    @Override
    public Reference<CuraHealthConditionGroup> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return CuraHealthConditionGroup.FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return CuraHealthConditionGroup.FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return CuraHealthConditionGroup.FHIR_PROFILE;
    }

    /**
     * Unwraps the BooleanDt held in the extension.
     */
    @Override
    public Boolean getIsRelevant() {
        return fhir._getIsRelevant().getValue();
    }

    @Override
    public CuraHealthConditionGroup setIsRelevant(Boolean value) {
        // Setters share one pattern: null is handed to the FHIR setter unchanged, any other value
        // is wrapped in the matching datatype, and the wrapper is returned so calls can be
        // chained.
        fhir._setIsRelevant(value == null ? null : new BooleanDt(value));
        return this;
    }

    public String getStatusReasonText() {
        return fhir._getStatusReasonText().getValue();
    }

    public CuraHealthConditionGroup setStatusReasonText(String value) {
        fhir._setStatusReasonText(value == null ? null : new StringDt(value));
        return this;
    }

    /**
     * Returns a new FollowUp wrapper on each call, built around whatever composite _getFollowUp
     * returns.
     */
    public FollowUp getFollowUp() {
        return new FollowUp(fhir._getFollowUp());
    }

    public CuraHealthConditionGroup setFollowUp(FollowUp value) {
        // Stores the composite underlying the given FollowUp rather than the wrapper object
        // itself.
        fhir._setFollowUp(value == null ? null : value.getBaseDt());
        return this;
    }

    public String getCitizenWish() {
        return fhir._getCitizenWish().getValue();
    }

    public CuraHealthConditionGroup setCitizenWish(String value) {
        fhir._setCitizenWish(value == null ? null : new StringDt(value));
        return this;
    }

    @Override
    public CuraUnfinished getUnfinished() {
        // Like getFollowUp, builds a fresh CuraUnfinished wrapper around the stored composite on
        // each call.
        return new CuraUnfinished(fhir._getUnfinished());
    }

    @Override
    public CuraHealthConditionGroup setUnfinished(CuraUnfinished value) {
        fhir._setUnfinished(value == null ? null : value.getBaseDt());
        return this;
    }

    public Boolean getIsActive() {
        return fhir._getIsActive().getValue();
    }

    public CuraHealthConditionGroup setIsActive(Boolean value) {
        fhir._setIsActive(value == null ? null : new BooleanDt(value));
        return this;
    }

    /**
     * The citizen is held in the FHIR patient element, which is the same element the "patient"
     * search parameter and INCLUDE_PATIENT address.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getPatient());
    }

    @Override
    public CuraHealthConditionGroup setCitizen(Reference<CuraCitizen> value) {
        fhir._setPatient(value == null ? null : value.getBaseDt());

        return this;
    }

    public Date getDateRecorded() {
        // Unwraps the DateDt value of the recorded date.
        return fhir._getDateRecorded().getValue();
    }

    public CuraHealthConditionGroup setDateRecorded(Date value) {
        fhir._setDateRecorded(value == null ? null : new DateDt(value));
        return this;
    }

    /**
     * Returns the first enum value in the bound codeable concept, or null when the set is empty;
     * if several codes are present, the set's iteration order decides which one is returned.
     */
    public HealthConditionGroupValueSet getCode() {
        return fhir._getCode().getValueAsEnum().isEmpty() ? null : fhir._getCode().getValueAsEnum().iterator().next();
    }

    public CuraHealthConditionGroup setCode(HealthConditionGroupValueSet value) {
        // Writes a one-element set through the value-set binder, so a value set here is the same
        // value getCode returns afterwards.
        fhir._setCode(value == null ? null : new BoundCodeableConceptDt<>(HealthConditionGroupValueSet.VALUESET_BINDER, Collections.singleton(value)));
        return this;
    }

    /**
     * Checks emptiness first so an absent status yields null rather than an enum lookup on an
     * empty element.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Delegates to the FHIR resource, which resolves the parameter name to the current values of
     * the matching element.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Shared, lazily created map from search-parameter name to client parameter, built once per
     * class and then read by every instance.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // Keys are the SP_ strings declared above plus "_id", which maps to the resource-id
        // parameter inherited from FhirWrapper.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("isRelevant", ISRELEVANT);
        clientParamMap.put("statusReasonText", STATUSREASONTEXT);
        clientParamMap.put("followUp.responsibleFollowupOrganization", FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
        clientParamMap.put("followUp.followupDate", FOLLOWUP_FOLLOWUPDATE);
        clientParamMap.put("citizenWish", CITIZENWISH);
        clientParamMap.put("unfinished-practitioner", UNFINISHED_PRACTITIONER);
        clientParamMap.put("unfinished.date", UNFINISHED_DATE);
        clientParamMap.put("isActive", ISACTIVE);
        clientParamMap.put("patient", PATIENT);
        clientParamMap.put("dateRecorded", DATERECORDED);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put("verificationStatus", VERIFICATIONSTATUS);
    }

    /**
     * Synchronized so that concurrent first callers cannot build the map twice or see it half
     * filled; the unmodifiable view, a new one on each call, stops callers from changing the
     * shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks the name up in the shared map and yields null for an unknown name; "code.text"
     * resolves to CODE_TEXT, while "unfinished.practitioner" yields null because that key is
     * stored with a hyphen.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

}
