/*
 * Wraps a CuraFunctioningConditionGroupFHIR resource held in the inherited fhir field and exposes
 * typed accessors that convert between plain Java values (Boolean, String, Date, enums) and the
 * HAPI FHIR DSTU2 datatypes stored on that resource. Construction always yields a wrapper around a
 * non-null resource and then checks or stamps the meta profile list, so profile validation happens
 * before any accessor can run. The static part declares search parameter names with their
 * annotated paths, builds typed client parameters from those names, and defines include specs for
 * the three reference-valued elements. A lazily built, class-wide map turns a search parameter
 * name into its client parameter, and getClientParam serves lookups from it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningConditionGroupFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyConditionArea;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraFunctioningConditionGroup extends FhirWrapper<CuraFunctioningConditionGroupFHIR> implements SupportsCuraUnfinished, SupportsIsRelevant, LegacyConditionArea {
    /**
     * Identity constants returned by getFhirId, getFhirName and getFhirProfile; FHIR_PROFILE is
     * also the URI that registerProfile adds to or requires in the resource meta.
     */
    public static final String FHIR_ID = "CuraFunctioningConditionGroup";
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraFunctioningConditionGroup";

    public static final String VS_CODE = "http://curafhir.dk/vs/functioningConditionGroup-valueSet";
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_CITIZENWISH = "citizenWish";
    public static final String FIELD_SELFRELIANCELEVEL = "selfRelianceLevel";
    public static final String FIELD_FUNCTIONINGIMPACT = "functioningImpact";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Each SP_ string is the key later used in clientParamMap, and the annotation beside it pairs
     * a Condition-prefixed name with the element path it searches; lookups must match the
     * constant's value exactly, including dots or hyphens as written.
     */
    @SearchParamDefinition(name = "Condition-isRelevant", path = "Condition.isRelevant")
    public static final String SP_ISRELEVANT = "isRelevant";
    @SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
    public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
    @SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
    public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
    @SearchParamDefinition(name = "Condition-citizenWish", path = "Condition.citizenWish")
    public static final String SP_CITIZENWISH = "citizenWish";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel", path = "Condition.selfRelianceLevel")
    public static final String SP_SELFRELIANCELEVEL = "selfRelianceLevel";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding", path = "Condition.selfRelianceLevel.coding")
    public static final String SP_SELFRELIANCELEVEL_CODING = "selfRelianceLevel.coding";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-system", path = "Condition.selfRelianceLevel.coding.system")
    public static final String SP_SELFRELIANCELEVEL_CODING_SYSTEM = "selfRelianceLevel.coding.system";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-version", path = "Condition.selfRelianceLevel.coding.version")
    public static final String SP_SELFRELIANCELEVEL_CODING_VERSION = "selfRelianceLevel.coding.version";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-code", path = "Condition.selfRelianceLevel.coding.code")
    public static final String SP_SELFRELIANCELEVEL_CODING_CODE = "selfRelianceLevel.coding.code";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-display", path = "Condition.selfRelianceLevel.coding.display")
    public static final String SP_SELFRELIANCELEVEL_CODING_DISPLAY = "selfRelianceLevel.coding.display";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-userSelected", path = "Condition.selfRelianceLevel.coding.userSelected")
    public static final String SP_SELFRELIANCELEVEL_CODING_USERSELECTED = "selfRelianceLevel.coding.userSelected";
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-text", path = "Condition.selfRelianceLevel.text")
    public static final String SP_SELFRELIANCELEVEL_TEXT = "selfRelianceLevel.text";
    @SearchParamDefinition(name = "Condition-functioningImpact", path = "Condition.functioningImpact")
    public static final String SP_FUNCTIONINGIMPACT = "functioningImpact";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding", path = "Condition.functioningImpact.coding")
    public static final String SP_FUNCTIONINGIMPACT_CODING = "functioningImpact.coding";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-system", path = "Condition.functioningImpact.coding.system")
    public static final String SP_FUNCTIONINGIMPACT_CODING_SYSTEM = "functioningImpact.coding.system";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-version", path = "Condition.functioningImpact.coding.version")
    public static final String SP_FUNCTIONINGIMPACT_CODING_VERSION = "functioningImpact.coding.version";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-code", path = "Condition.functioningImpact.coding.code")
    public static final String SP_FUNCTIONINGIMPACT_CODING_CODE = "functioningImpact.coding.code";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-display", path = "Condition.functioningImpact.coding.display")
    public static final String SP_FUNCTIONINGIMPACT_CODING_DISPLAY = "functioningImpact.coding.display";
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-userSelected", path = "Condition.functioningImpact.coding.userSelected")
    public static final String SP_FUNCTIONINGIMPACT_CODING_USERSELECTED = "functioningImpact.coding.userSelected";
    @SearchParamDefinition(name = "Condition-functioningImpact-text", path = "Condition.functioningImpact.text")
    public static final String SP_FUNCTIONINGIMPACT_TEXT = "functioningImpact.text";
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
     * The client parameter type follows the kind of element searched: token for booleans, codeable
     * concepts and userSelected flags, date for date elements, string for free text, version, code
     * and display, uri for coding systems, and FhirReferenceClientParam for reference-valued
     * elements.
     */
    public static final TokenClientParam ISRELEVANT = new TokenClientParam(SP_ISRELEVANT);
    public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);
    public static final StringClientParam CITIZENWISH = new StringClientParam(SP_CITIZENWISH);
    public static final TokenClientParam SELFRELIANCELEVEL = new TokenClientParam(SP_SELFRELIANCELEVEL);
    public static final TokenClientParam SELFRELIANCELEVEL_CODING = new TokenClientParam(SP_SELFRELIANCELEVEL_CODING);
    public static final UriClientParam SELFRELIANCELEVEL_CODING_SYSTEM = new UriClientParam(SP_SELFRELIANCELEVEL_CODING_SYSTEM);
    public static final StringClientParam SELFRELIANCELEVEL_CODING_VERSION = new StringClientParam(SP_SELFRELIANCELEVEL_CODING_VERSION);
    public static final StringClientParam SELFRELIANCELEVEL_CODING_CODE = new StringClientParam(SP_SELFRELIANCELEVEL_CODING_CODE);
    public static final StringClientParam SELFRELIANCELEVEL_CODING_DISPLAY = new StringClientParam(SP_SELFRELIANCELEVEL_CODING_DISPLAY);
    public static final TokenClientParam SELFRELIANCELEVEL_CODING_USERSELECTED = new TokenClientParam(SP_SELFRELIANCELEVEL_CODING_USERSELECTED);
    public static final StringClientParam SELFRELIANCELEVEL_TEXT = new StringClientParam(SP_SELFRELIANCELEVEL_TEXT);
    public static final TokenClientParam FUNCTIONINGIMPACT = new TokenClientParam(SP_FUNCTIONINGIMPACT);
    public static final TokenClientParam FUNCTIONINGIMPACT_CODING = new TokenClientParam(SP_FUNCTIONINGIMPACT_CODING);
    public static final UriClientParam FUNCTIONINGIMPACT_CODING_SYSTEM = new UriClientParam(SP_FUNCTIONINGIMPACT_CODING_SYSTEM);
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_VERSION = new StringClientParam(SP_FUNCTIONINGIMPACT_CODING_VERSION);
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_CODE = new StringClientParam(SP_FUNCTIONINGIMPACT_CODING_CODE);
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_DISPLAY = new StringClientParam(SP_FUNCTIONINGIMPACT_CODING_DISPLAY);
    public static final TokenClientParam FUNCTIONINGIMPACT_CODING_USERSELECTED = new TokenClientParam(SP_FUNCTIONINGIMPACT_CODING_USERSELECTED);
    public static final StringClientParam FUNCTIONINGIMPACT_TEXT = new StringClientParam(SP_FUNCTIONINGIMPACT_TEXT);
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);

    public static final TokenClientParam ISACTIVE = new TokenClientParam(SP_ISACTIVE);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final DateClientParam DATERECORDED = new DateClientParam(SP_DATERECORDED);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    /**
     * Verification status is searched as a string parameter here, not as a token like the other
     * coded elements.
     */
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

    /**
     * Include specs use the resource name Condition, a colon, and the dotted element path,
     * covering the follow-up organization, the unfinished practitioner and the patient.
     */
    public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Passing null makes the other constructor create an empty resource, so a new instance always
     * has a profile registered.
     */
    public CuraFunctioningConditionGroup() {
        this(null);
    }

    /**
     * A null argument is replaced by a fresh resource before super runs, and registerProfile runs
     * after it, so the fhir field is set when the check happens; the check can make construction
     * throw.
     */
    public CuraFunctioningConditionGroup(CuraFunctioningConditionGroupFHIR wrapped) {
        super(wrapped == null ? new CuraFunctioningConditionGroupFHIR() : wrapped);
        registerProfile();

    }

    /**
     * Reads the profile URIs as strings, then stamps FHIR_PROFILE onto an empty list, accepts a
     * list that already contains it (other profiles alongside it are allowed), and rejects any
     * other list. Example: meta profiles [FHIR_PROFILE] passes unchanged; [] becomes
     * [FHIR_PROFILE]; a list holding only some other URI throws with that list in the message.
     */
    private void registerProfile() {
        // Maps each primitive profile entry to its string value so contains can compare against
        // the plain URI string.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a new Reference around this wrapper on every call.
     */
    @Override
    public Reference<CuraFunctioningConditionGroup> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Unwraps the BooleanDt held by the resource to a Java Boolean.
     */
    @Override
    public Boolean getIsRelevant() {
        return this.fhir._getIsRelevant().getValue();
    }

    @Override
    public CuraFunctioningConditionGroup setIsRelevant(Boolean theValue) {
        // A null argument clears the element by storing null instead of a BooleanDt holding null;
        // a non-null value is wrapped in a new BooleanDt. Returning this allows setter chaining.
        this.fhir._setIsRelevant(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Each call builds a new FollowUp wrapper around the datatype the resource currently holds.
     */
    public FollowUp getFollowUp() {
        return new FollowUp(this.fhir._getFollowUp());
    }

    public CuraFunctioningConditionGroup setFollowUp(FollowUp theValue) {
        // Stores the datatype unwrapped from the FollowUp via getBaseDt, or null to clear the
        // element.
        this.fhir._setFollowUp(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Unwraps the StringDt held by the resource to a String.
     */
    public String getCitizenWish() {
        return this.fhir._getCitizenWish().getValue();
    }

    public CuraFunctioningConditionGroup setCitizenWish(String theValue) {
        // Null clears the element; otherwise the text is wrapped in a new StringDt.
        this.fhir._setCitizenWish(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the CodeableConceptDt from the resource as is, with no wrapper, unlike the follow-up
     * and unfinished accessors.
     */
    public CodeableConceptDt getSelfRelianceLevel() {
        return this.fhir._getSelfRelianceLevel();
    }

    public CuraFunctioningConditionGroup setSelfRelianceLevel(CodeableConceptDt theValue) {
        // Passes the concept straight to the resource, null included, with no conversion.
        this.fhir._setSelfRelianceLevel(theValue);
        return this;
    }

    /**
     * Like getSelfRelianceLevel, hands back the resource's CodeableConceptDt with no wrapping.
     */
    public CodeableConceptDt getFunctioningImpact() {
        return this.fhir._getFunctioningImpact();
    }

    public CuraFunctioningConditionGroup setFunctioningImpact(CodeableConceptDt theValue) {
        // Stores the given concept, null included, without conversion.
        this.fhir._setFunctioningImpact(theValue);
        return this;
    }

    /**
     * Each call builds a new CuraUnfinished wrapper around the datatype the resource currently
     * holds.
     */
    @Override
    public CuraUnfinished getUnfinished() {
        return new CuraUnfinished(this.fhir._getUnfinished());
    }

    @Override
    public CuraFunctioningConditionGroup setUnfinished(CuraUnfinished theValue) {
        // Stores the datatype unwrapped through getBaseDt, or null to clear.
        this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Boolean getIsActive() {
        // Unwraps the BooleanDt isActive element to a Java Boolean.
        return this.fhir._getIsActive().getValue();
    }

    public CuraFunctioningConditionGroup setIsActive(Boolean theValue) {
        // Null clears the element; otherwise wraps the value in a new BooleanDt.
        this.fhir._setIsActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The citizen exposed through the interface is the resource's patient element, the same
     * element the patient search parameter and include address; a new Reference is built on each
     * call.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(this.fhir._getPatient());
    }

    @Override
    public CuraFunctioningConditionGroup setCitizen(Reference<CuraCitizen> theValue) {
        // Stores the reference datatype from getBaseDt as the patient, or null to clear it.
        this.fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getDateRecorded() {
        // Unwraps the DateDt to a java.util.Date.
        return this.fhir._getDateRecorded().getValue();
    }

    public CuraFunctioningConditionGroup setDateRecorded(Date theValue) {
        // Null clears the element; otherwise the date is wrapped in a new DateDt.
        this.fhir._setDateRecorded(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * The bound concept exposes its codes as a collection of enum values; an empty collection
     * gives null, otherwise the first value the iterator yields is returned. With several codes
     * the result depends on that collection's iteration order, but a code written by setCode is a
     * singleton, so reading it back returns that same value.
     */
    public FunctioningConditionGroupValueSet getCode() {
        if (fhir._getCode().getValueAsEnum().isEmpty()) {
            return null;
        }
        return fhir._getCode().getValueAsEnum().iterator().next();
    }

    public CuraFunctioningConditionGroup setCode(FunctioningConditionGroupValueSet theValue) {
        // Builds a bound concept from a one-element set and the value set binder, so exactly one
        // code is stored; null clears the element.
        fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<>(FunctioningConditionGroupValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    /**
     * Returns null when the status element is empty, and otherwise converts its code to the enum.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        if (fhir._getVerificationStatus().isEmpty()) {
            return null;
        }
        return fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Delegates to the wrapped resource, which decides which field values correspond to a given
     * search parameter name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and built on first use by getClientParamMap; stays null until that
     * first call.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Maps each SP_ name, plus "_id" for the inherited RES_ID parameter, to its client parameter;
     * a name missing here cannot be resolved by getClientParam even if an SP_ constant exists for
     * it.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_ISRELEVANT, ISRELEVANT);
        clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
        clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
        clientParamMap.put(SP_CITIZENWISH, CITIZENWISH);
        clientParamMap.put(SP_SELFRELIANCELEVEL, SELFRELIANCELEVEL);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING, SELFRELIANCELEVEL_CODING);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING_SYSTEM, SELFRELIANCELEVEL_CODING_SYSTEM);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING_VERSION, SELFRELIANCELEVEL_CODING_VERSION);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING_CODE, SELFRELIANCELEVEL_CODING_CODE);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING_DISPLAY, SELFRELIANCELEVEL_CODING_DISPLAY);
        clientParamMap.put(SP_SELFRELIANCELEVEL_CODING_USERSELECTED, SELFRELIANCELEVEL_CODING_USERSELECTED);
        clientParamMap.put(SP_SELFRELIANCELEVEL_TEXT, SELFRELIANCELEVEL_TEXT);
        clientParamMap.put(SP_FUNCTIONINGIMPACT, FUNCTIONINGIMPACT);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING, FUNCTIONINGIMPACT_CODING);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING_SYSTEM, FUNCTIONINGIMPACT_CODING_SYSTEM);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING_VERSION, FUNCTIONINGIMPACT_CODING_VERSION);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING_CODE, FUNCTIONINGIMPACT_CODING_CODE);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING_DISPLAY, FUNCTIONINGIMPACT_CODING_DISPLAY);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_CODING_USERSELECTED, FUNCTIONINGIMPACT_CODING_USERSELECTED);
        clientParamMap.put(SP_FUNCTIONINGIMPACT_TEXT, FUNCTIONINGIMPACT_TEXT);
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_ISACTIVE, ISACTIVE);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_DATERECORDED, DATERECORDED);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
    }

    /**
     * Synchronized so that concurrent first calls build the map once and no caller sees it
     * half-filled; later calls skip the build. Each call returns a new unmodifiable view, so
     * callers cannot add or remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Exact-match lookup in the shared map; an unknown name returns null. Example: "citizenWish"
     * yields CITIZENWISH, while "unfinished.practitioner" yields null because the key stored for
     * that parameter is the hyphenated value of SP_UNFINISHED_PRACTITIONER.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

}
