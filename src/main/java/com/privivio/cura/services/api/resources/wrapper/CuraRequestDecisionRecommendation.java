/*
 * Wraps a FHIR Basic resource model object in typed getters and setters that turn plain Java
 * values into the model's datatypes (StringDt, DateTimeDt, BoundCodeDt, ResourceReferenceDt) and
 * back. Each constructor ends up with a non-null model object held in the inherited fhir field,
 * and checks that the model's meta carries this class's profile. The static constants name the
 * same fields several ways: as field keys, as annotated search parameters, as typed client
 * parameters and as includes. A lazily built static map links field names to client parameters,
 * and getClientParam reads that map to pick the parameter for a field.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionRecommendationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class for CuraRequestDecisionRecommendationFHIR
 */
public class CuraRequestDecisionRecommendation extends FhirWrapper<CuraRequestDecisionRecommendationFHIR> {

    // FHIR NAME
    public static final String FHIR_NAME = "Basic";

    // FHIR ID
    public static final String FHIR_ID = "CuraRequestDecisionRecommendation";

    // FHIR PROFILE
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestDecisionRecommendation";


    //field constants
    public static final String FIELD_CASE = "case";

    /**
     * Each FIELD_* value is also a key in the client-parameter map built by initClientParamMap, so
     * renaming one changes which key getClientParam answers to.
     */
    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_CONCLUSION = "conclusion";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_INITIATIVEGOAL = "initiativeGoal";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_SUBJECT = "subject";


    public static final String VS_STATUS = "http://curafhir.dk/vs/request-decision-task-status-valueSet";


    // Search param constants
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-case", path="Basic.case")
    public static final String SP_CASE = "case";
    /**
     * Each search parameter is named "Basic-" plus the field and has a path rooted at Basic, which
     * matches FHIR_NAME rather than FHIR_ID.
     */
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-description", path="Basic.description")
    public static final String SP_DESCRIPTION = "description";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-conclusion", path="Basic.conclusion")
    public static final String SP_CONCLUSION = "conclusion";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-creationDate", path="Basic.creationDate")
    public static final String SP_CREATIONDATE = "creationDate";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-status", path="Basic.status")
    public static final String SP_STATUS = "status";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-initiativeGoal", path="Basic.initiativeGoal")
    public static final String SP_INITIATIVEGOAL = "initiativeGoal";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
        /**
         * The code.* parameters below reach into the parts of the code CodeableConcept, one level
         * or two below code itself.
         */
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
        @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name="Basic-subject", path="Basic.subject")
    public static final String SP_SUBJECT = "subject";


    // Client parameters
    public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam("case");

    /**
     * Each client parameter's type follows its field: strings use StringClientParam, creationDate
     * uses DateClientParam, references use FhirReferenceClientParam and code uses
     * TokenClientParam.
     */
    public static final StringClientParam DESCRIPTION = new StringClientParam("description");

    public static final StringClientParam CONCLUSION = new StringClientParam("conclusion");

    public static final DateClientParam CREATIONDATE = new DateClientParam("creationDate");

    public static final StringClientParam STATUS = new StringClientParam("status");

    public static final FhirReferenceClientParam INITIATIVEGOAL = new FhirReferenceClientParam("initiativeGoal");

    public static final TokenClientParam CODE = new TokenClientParam("code");
        /**
         * The code sub-parameters reuse the dotted strings of the SP_CODE_* constants, with
         * coding.system as a URI parameter and userSelected as a token.
         */
        public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
        public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
        public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
        public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
        public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
        public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
        public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");


    // Resource includes
    public static final Include INCLUDE_CASE = new Include("Basic:case");

    /**
     * Includes use the "Basic:<field>" form and exist only for the three reference fields: case,
     * initiativeGoal and subject.
     */
    public static final Include INCLUDE_INITIATIVEGOAL = new Include("Basic:initiativeGoal");

    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");


    /**
     * Passing null lets the other constructor create a fresh, empty model object.
     */
    public CuraRequestDecisionRecommendation() {
        this(null);
    }

    /**
     * A null model is replaced by a new empty one, so fhir is never null after super returns;
     * registerProfile must run after super because it reads fhir.
     */
    public CuraRequestDecisionRecommendation(CuraRequestDecisionRecommendationFHIR curaRequestDecisionRecommendationFHIR) {
        super(curaRequestDecisionRecommendationFHIR != null ? curaRequestDecisionRecommendationFHIR : new CuraRequestDecisionRecommendationFHIR());

        registerProfile();
    }

    // Adds the main profile when none is set, otherwise requires it to be present
    private void registerProfile() {
        // Profile values are compared as strings. If the list is empty, FHIR_PROFILE is added. If
        // it is ["X"], the constructor throws. If it is ["X", FHIR_PROFILE], it is accepted
        // unchanged.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(id -> id.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraRequestDecisionRecommendation> getReference() {
        // The reference is built from this wrapper itself, not from the model's id alone.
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

    public Reference<CuraCase> getCase() {
        // A new Reference is always returned, even when the model holds no case reference, so
        // callers cannot test this result for null.
        return new Reference<>(fhir._getCase());
    }

    public CuraRequestDecisionRecommendation setCase(Reference<CuraCase>theValue) {
        // A null argument is passed on as null, clearing the case reference; otherwise the
        // Reference's underlying ResourceReferenceDt is stored.
        fhir._setCase((theValue == null ? null :theValue.getBaseDt()));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraRequestDecisionRecommendation setDescription(String theValue) {
        // A null string clears the field instead of storing an empty StringDt.
        fhir._setDescription((theValue == null ? null :new StringDt(theValue)));
        return this;
    }

    public String getConclusion() {
        return fhir._getConclusion().getValue();
    }

    public CuraRequestDecisionRecommendation setConclusion(String theValue) {
        fhir._setConclusion((theValue == null ? null :new StringDt(theValue)));
        return this;
    }

    public java.util.Date getCreationDate() {
        return fhir._getCreationDate().getValue();
    }

    public CuraRequestDecisionRecommendation setCreationDate(java.util.Date theValue) {
        // The Date is wrapped in a DateTimeDt with its default precision; null clears the field.
        fhir._setCreationDate((theValue == null ? null :new ca.uhn.fhir.model.primitive.DateTimeDt(theValue)));
        return this;
    }

    public RequestDecisionRecommendationStatusValueSet getStatus() {
        // An empty status code gives null here, and the code is converted to the enum only when it
        // is present.
        if(fhir._getStatus().isEmpty()){return null;}return fhir._getStatus().getValueAsEnum();
    }

    public CuraRequestDecisionRecommendation setStatus(RequestDecisionRecommendationStatusValueSet theValue) {
        // The BoundCodeDt is built with the value set's binder, so the enum constant is stored as
        // its code; null clears the status.
        fhir._setStatus((theValue == null ? null :new ca.uhn.fhir.model.primitive.BoundCodeDt<>(RequestDecisionRecommendationStatusValueSet.VALUESET_BINDER, theValue)));
        return this;
    }

    public List<Reference<CuraInitiativeGoal>> getInitiativeGoals() {
        // The result is a new list, so editing the model afterwards does not change it. Null
        // entries stay null, and the list is read-only: changes go through setInitiativeGoals or
        // addInitiativeGoal.
        List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> temp = fhir._getInitiativeGoal();
        List<Reference<CuraInitiativeGoal>> result = new ArrayList<>();
        for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : temp) {result.add((dt == null ? null : new Reference<>(dt)));}
        return java.util.Collections.unmodifiableList(result);
    }

    public CuraRequestDecisionRecommendation setInitiativeGoals(List<Reference<CuraInitiativeGoal>>theList) {
        // A null list clears the field; any other list replaces all current goals, with null
        // elements kept as null references in the same positions.
        if(theList == null){fhir._setInitiativeGoal(null); return this;}
        List<ResourceReferenceDt> temp = new ArrayList<>();
        for(Reference<CuraInitiativeGoal> o : theList){temp.add((o == null ? null : o.getBaseDt()));}
        fhir._setInitiativeGoal(temp);
        return this;
    }

    public CuraRequestDecisionRecommendation addInitiativeGoal(Reference<CuraInitiativeGoal> curaObj) {
        // Appends to the list that _getInitiativeGoal returns, so it adds to the existing goals; a
        // null argument adds a null entry.
        fhir._getInitiativeGoal().add((curaObj == null ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * There is no setter for code; callers get the CodeableConceptDt just as _getCode returns it.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the model's subject field, so it is searched with SUBJECT /
        // "subject" and not with a "citizen" name.
        return new Reference<>(fhir._getSubject());
    }

    public CuraRequestDecisionRecommendation setCitizen(Reference<CuraCitizen>theValue) {
        fhir._setSubject((theValue == null ? null :theValue.getBaseDt()));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * "_id" maps to the inherited RES_ID. The code sub-paths use string literals equal to the
     * SP_CODE_* values, so a lookup of "code.coding.system" finds CODE_CODING_SYSTEM.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_CASE, CASE);
        clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(FIELD_CONCLUSION, CONCLUSION);
        clientParamMap.put(FIELD_CREATIONDATE, CREATIONDATE);
        clientParamMap.put(FIELD_STATUS, STATUS);
        clientParamMap.put(FIELD_INITIATIVEGOAL, INITIATIVEGOAL);
        clientParamMap.put(FIELD_CODE, CODE);
            clientParamMap.put("code.coding", CODE_CODING);
            clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
            clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
            clientParamMap.put("code.coding.code", CODE_CODING_CODE);
            clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
            clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
            clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put(FIELD_SUBJECT, SUBJECT);

    }

    /**
     * Synchronized, so the map is built once, by the first caller; every call returns a read-only
     * view of the same shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null)
            initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String fieldName) {
        // A field name missing from the map gives null, for example "citizen", since only
        // "subject" is a key.
        return getClientParamMap().get(fieldName);
    }

    /**
     * Static and shared by all instances; it stays null until the first call to getClientParamMap.
     */
    private static Map<String, IParam> clientParamMap;

}
