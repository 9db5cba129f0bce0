/*
 * Wraps a FHIR DSTU2 Condition resource held in the inherited fhir object, and turns plain Java
 * values such as Boolean, Date and String into the FHIR datatypes stored on it and back. Each
 * constructor makes sure a backing resource exists, then checks its meta profiles so that the
 * resource carries FHIR_PROFILE. Setters return this so calls can be chained, and passing null
 * clears the element. Static search constants feed typed HAPI client parameters, which are
 * gathered into a lazily built, shared lookup map used by getClientParam, and two Include
 * constants name the reference paths a search can pull in.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIPreventiveConditionAreaFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Each accessor reads or writes one element of the backing resource and never keeps a separate
 * copy of a value, so the wrapper and the resource cannot drift apart.
 */
public class FSIIIPreventiveConditionArea extends FhirWrapper<FSIIIPreventiveConditionAreaFHIR> implements SupportsIsRelevant, AssessmentConditionArea, AssessmentConditionAreaFollowup {

    /**
     * getFhirId, getFhirName and getFhirProfile return these three values, and registerProfile
     * compares the resource's meta profiles against FHIR_PROFILE.
     */
    public static final String FHIR_ID = "FSIIIPreventiveConditionArea";
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIPreventiveConditionArea";

    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";



    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";



    /**
     * Each SP_ string is used three ways: as the search name, as the key in clientParamMap, and as
     * the argument to the matching client parameter below. The annotation records the element path
     * inside Condition.
     */
    @SearchParamDefinition(name="Condition-abatement", path="Condition.abatement")
    public static final String SP_ABATEMENT = "abatement";
    @SearchParamDefinition(name="Condition-code", path="Condition.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name="Condition-code-coding", path="Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Condition-code-coding-system", path="Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Condition-code-coding-version", path="Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name="Condition-followUp-followupDate", path="Condition.followUp.followupDate")
    public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
    @SearchParamDefinition(name="Condition-followUp-responsibleFollowupOrganization", path="Condition.followUp.responsibleFollowupOrganization")
    public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
    @SearchParamDefinition(name="Condition-isRelevant", path="Condition.isRelevant")
    public static final String SP_ISRELEVANT = "isRelevant";
    @SearchParamDefinition(name="Condition-notes", path="Condition.notes")
    public static final String SP_NOTES = "notes";
    @SearchParamDefinition(name="Condition-patient", path="Condition.patient")
    public static final String SP_PATIENT = "patient";
    @SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";



    /**
     * The parameter class for each search name sets how it is queried: token, date, reference, URI
     * or string.
     */
    public static final TokenClientParam ISRELEVANT = new TokenClientParam(SP_ISRELEVANT);
    public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);
    public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);
    public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);


    /**
     * Passes null so the other constructor creates an empty backing resource. That resource then
     * receives this profile from registerProfile.
     */
    public FSIIIPreventiveConditionArea() {
        this((FSIIIPreventiveConditionAreaFHIR) null);
    }

    /**
     * super must receive a non-null resource because registerProfile, which runs right after,
     * reads fhir.getMeta() at once.
     */
    public FSIIIPreventiveConditionArea(FSIIIPreventiveConditionAreaFHIR FHIR) {
        super(FHIR == null ? new FSIIIPreventiveConditionAreaFHIR() : FHIR);
        registerProfile();
    }

    /**
     * The profile URIs are turned into plain strings before they are compared. With no profiles,
     * FHIR_PROFILE is added. If the list already holds it, e.g. when the same resource is wrapped
     * twice, nothing changes, so no duplicate appears. If the list is something else, e.g. a
     * single unrelated URI, IllegalStateException is thrown and the constructor fails.
     */
    private void registerProfile() {
        List<String> fhirProfiles = fhir.getMeta().getProfile()
                .stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        if (fhirProfiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!fhirProfiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
            }
        }
    }

    /**
     * Returns a new Reference around this wrapper on each call.
     */
    @Override
    public Reference<FSIIIPreventiveConditionArea> getReference() {
        return new Reference<FSIIIPreventiveConditionArea>(this);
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
     * Unwraps the BooleanDt, so the result is a boxed Boolean and may be null when no value is
     * set. Callers should not unbox it blindly.
     */
    @Override
    public Boolean getIsRelevant() {
        return fhir._getIsRelevant().getValue();
    }

    @Override
    public FSIIIPreventiveConditionArea setIsRelevant(Boolean theValue) {
        // For null the element itself is set to null, rather than to an empty BooleanDt.
        this.fhir._setIsRelevant((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    @Override
    public FollowUp getFollowUp() {
        // Builds a new FollowUp wrapper on every call around the element returned by _getFollowUp.
        return new FollowUp(fhir._getFollowUp());
    }

    public FSIIIPreventiveConditionArea setFollowUp(FollowUp theValue) {
        // Stores the FollowUp's base datatype, not the wrapper itself. Null clears the follow-up.
        this.fhir._setFollowUp((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is kept in the resource's patient element, which is also what the PATIENT
        // search parameter and INCLUDE_PATIENT point at.
        return new Reference<>(this.fhir._getPatient());
    }

    @Override
    public FSIIIPreventiveConditionArea setCitizen(Reference<CuraCitizen> theValue) {
        // Only the Reference's base datatype is stored in the patient element. Null clears it.
        this.fhir._setPatient((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CodeableConceptDt getCode() {
        return this.fhir._getCode();
    }

    @Override
    public FSIIIPreventiveConditionArea setCode(CodeableConceptDt theValue) {
        this.fhir._setCode(theValue);
        return this;
    }

    /**
     * An empty element gives null instead of going through getValueAsEnum. The cast depends on the
     * element being typed with ConditionVerificationStatusEnum. No setter for this element is
     * defined here.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        if (fhir._getVerificationStatus().isEmpty()) {
            return null;
        }
        Object nextValue = fhir._getVerificationStatus().getValueAsEnum();
        return (ConditionVerificationStatusEnum) nextValue;
    }

    /**
     * Reads the Date held by the DateTimeDt in the abatement element, which ABATEMENT searches as
     * a date.
     */
    public Date getAbatement() {
        return fhir._getAbatement().getValue();
    }

    public FSIIIPreventiveConditionArea setAbatement(Date theAbatementDate) {
        // Wraps the Date in a DateTimeDt. Null clears abatement instead of storing an empty value.
        this.fhir._setAbatement((theAbatementDate == null) ? null : new DateTimeDt(theAbatementDate));
        return this;
    }

    public String getNotes() {
        return fhir._getNotes().getValue();
    }

    public FSIIIPreventiveConditionArea setNotes(String theNotes) {
        // Null clears the notes element. Any other string, including an empty one, is wrapped in a
        // StringDt.
        this.fhir._setNotes((theNotes == null) ? null : new StringDt(theNotes));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The backing resource does the work of extracting values for a search name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }



    /**
     * Shared by all instances and null until getClientParamMap first runs. It is only ever reached
     * through that synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // Builds a fresh HashMap and fills it. getClientParamMap is synchronized, so the map is
        // built once and seen only when filled.
        clientParamMap = new HashMap<>();
        // _id is the only key that is not an SP_ constant. It maps to the resource-id parameter
        // inherited from FhirWrapper.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_ISRELEVANT, ISRELEVANT);
        clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
        clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
        clientParamMap.put(SP_ABATEMENT, ABATEMENT);
        clientParamMap.put(SP_NOTES, NOTES);
    }

    /**
     * Builds the map on the first call only. Each call returns a new unmodifiable view, so callers
     * cannot add or remove entries in the shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParamName) {
        // Names without an entry give null. For example, "notes" gives NOTES and "_id" gives
        // FhirWrapper.RES_ID, while an unknown name such as "status" gives null.
        return getClientParamMap().get(searchParamName);
    }

    /**
     * Builds the include string "Condition:followUp.responsibleFollowupOrganization", so a search
     * can return the referenced organization together with each condition.
     */
    public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:" + SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

    /**
     * Builds the include string "Condition:patient", so a search can return the referenced citizen
     * together with the matching conditions.
     */
    public static final Include INCLUDE_PATIENT = new Include("Condition:" + SP_PATIENT);
}
