/*
 * Wraps a ClinicalImpression model object (CuraClinicalImpressionFHIR, held by the superclass as
 * `fhir`) behind typed getters and setters. These translate between Cura `Reference`, enum, `Date`
 * and `String` values and the underlying FHIR datatypes, and each setter returns `this` so calls
 * can be chained. The constructor checks or adds the Cura profile on the model's meta, so an
 * instance only exists once that profile is present. Static constants give search-parameter keys,
 * matching client parameter objects and includes. A lazily built map ties each key to its client
 * parameter, and `getClientParam` resolves lookups through it. The nested `Investigations` class
 * wraps the investigations element the same way, and its dotted keys share the outer map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalImpressionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraClinicalImpression extends FhirWrapper<CuraClinicalImpressionFHIR> {

    // **********************************************************************
    // FHIR -- hardcoded values
    // **********************************************************************
    public static final String FHIR_NAME = "ClinicalImpression";
    /**
     * Returned by `getFhirId`, and distinct from `FHIR_NAME`, which holds the plain resource type
     * returned by `getFhirName`.
     */
    public static final String FHIR_ID = "CuraClinicalImpression";
    /**
     * Profile URI that `registerProfile` adds to an untagged model, or requires among the profiles
     * of an already tagged one.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraClinicalImpression";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/clinical-impression-status";

    // **********************************************************************
    // FHIR -- model fields
    // **********************************************************************
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_ASSESSOR = "assessor";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_PROBLEM = "problem";
    public static final String FIELD_INVESTIGATIONS = "investigations";
    public static final String FIELD_SUMMARY = "summary";
    public static final String FIELD_PROGNOSIS = "prognosis";
    public static final String FIELD_PLAN = "plan";

    // **********************************************************************
    // Search params -- FHIR
    // **********************************************************************
    @SearchParamDefinition(name="ClinicalImpression-patient", path="ClinicalImpression.patient")
    public static final String SP_PATIENT = "patient";
    /**
     * Each definition pairs a search name with the element path it searches; the string value is
     * the key `initClientParamMap` uses to find the matching client parameter.
     */
    @SearchParamDefinition(name="ClinicalImpression-assessor", path="ClinicalImpression.assessor")
    public static final String SP_ASSESSOR = "assessor";
    @SearchParamDefinition(name="ClinicalImpression-status", path="ClinicalImpression.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="ClinicalImpression-date", path="ClinicalImpression.date")
    public static final String SP_DATE = "date";
    @SearchParamDefinition(name="ClinicalImpression-description", path="ClinicalImpression.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name="ClinicalImpression-problem", path="ClinicalImpression.problem")
    public static final String SP_PROBLEM = "problem";
    @SearchParamDefinition(name="ClinicalImpression-summary", path="ClinicalImpression.summary")
    public static final String SP_SUMMARY = "summary";
    @SearchParamDefinition(name="ClinicalImpression-prognosis", path="ClinicalImpression.prognosis")
    public static final String SP_PROGNOSIS = "prognosis";
    @SearchParamDefinition(name="ClinicalImpression-plan", path="ClinicalImpression.plan")
    public static final String SP_PLAN = "plan";

    // **********************************************************************
    // Search params -- client wrappers
    // **********************************************************************
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
    /**
     * Each client parameter is built with the same string as its `SP_` key, so the map lookup and
     * the parameter name agree. Reference-valued fields use `FhirReferenceClientParam`, the date
     * uses `DateClientParam`, and the remaining fields use string parameters.
     */
    public static final FhirReferenceClientParam ASSESSOR = new FhirReferenceClientParam("assessor");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final DateClientParam DATE = new DateClientParam("date");
    public static final StringClientParam DESCRIPTION = new StringClientParam("description");
    public static final FhirReferenceClientParam PROBLEM = new FhirReferenceClientParam("problem");
    public static final StringClientParam SUMMARY = new StringClientParam("summary");
    public static final StringClientParam PROGNOSIS = new StringClientParam("prognosis");
    public static final FhirReferenceClientParam PLAN = new FhirReferenceClientParam("plan");

    // **********************************************************************
    // Client includes
    // **********************************************************************
    public static final Include INCLUDE_PATIENT = new Include("ClinicalImpression:patient");
    /**
     * Each include names `ClinicalImpression:` plus a reference path, for pulling the referenced
     * resources along with search results. `INCLUDE_INVESTIGATIONS_ITEM` reaches the reference
     * nested inside investigations.
     */
    public static final Include INCLUDE_ASSESSOR = new Include("ClinicalImpression:assessor");
    public static final Include INCLUDE_PROBLEM = new Include("ClinicalImpression:problem");
    public static final Include INCLUDE_PLAN = new Include("ClinicalImpression:plan");
    public static final Include INCLUDE_INVESTIGATIONS_ITEM = new Include("ClinicalImpression:investigations.item");


    /**
     * Passing null makes the other constructor build a fresh empty model.
     */
    public CuraClinicalImpression() {
        this(null);
    }

    public CuraClinicalImpression(CuraClinicalImpressionFHIR fhir) {
        // A null argument is replaced with a new model before the superclass stores it, so `fhir`
        // is never null in the methods below.
        super(fhir != null ? fhir : new CuraClinicalImpressionFHIR());
        // Runs after `super` has stored the model, because it reads and writes `fhir`; a model
        // tagged with other profiles makes construction fail here.
        registerProfile();
    }

    /**
     * Compares the meta profiles as strings. No profiles: the Cura profile is added. Only the Cura
     * profile: nothing changes. Profiles [X]: an exception is thrown naming [X]. Profiles [X,
     * Cura]: accepted unchanged, because only membership is checked.
     */
    private void registerProfile() {
        // Maps each profile element to its string value so `contains` can compare against the
        // plain URI string.
        List<String> allProfiles = fhir.getMeta().getProfile().stream().map(r -> r.getValue()).collect(Collectors.toList());

        if (allProfiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!allProfiles.contains(getFhirProfile())) {
            // Rejects a resource tagged only with other profiles instead of silently adding a
            // second one.
            throw new IllegalStateException("Main profile not among profiles " + allProfiles);
        }
    }

    // **********************************************************************
    // Helper methods
    // **********************************************************************

    @Override
    public Reference<CuraClinicalImpression> getReference(){
        // Builds a reference pointing at this wrapper, typed to this class.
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

    // **********************************************************************
    // Model fields
    // **********************************************************************

    /**
    * Getter for wrapped field "patient"
    *
    * - Patient assessed
    */
    public Reference<CuraCitizen> getCitizen() {
        // Builds a raw, unchecked `Reference` around the stored patient reference. Each call
        // creates a new wrapper, and nothing here checks that the target is a citizen.
        return new Reference(fhir._getPatient());
    }

    /**
     * Setter for wrapped field "patient"
     *
     * - Patient assessed
     */
    public CuraClinicalImpression setCitizen(Reference<CuraCitizen> theValue) {
        // A null argument clears the field. Otherwise the datatype held by the `Reference` is
        // stored, not the `Reference` itself.
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
    * Getter for wrapped field "assessor"
    *
    * - The clinician performing the assessment
    */
    public Reference<CuraPractitioner> getAssessor() {
        return new Reference<>(fhir._getAssessor());
    }

    /**
     * Setter for wrapped field "assessor"
     *
     * - The clinician performing the assessment
     */
    public CuraClinicalImpression setAssessor(Reference<CuraPractitioner> theValue) {
        fhir._setAssessor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
    * Getter for wrapped field "status"
    *
    * - draft | completed | entered-in-error
    */
    public ClinicalImpressionStatusEnum getStatus() {
        // `_getStatus()` is called without a null check. When it reports empty, the method returns
        // null rather than asking an unset code for its enum.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        // Converts the stored code back to the enum through the binder attached when the code was
        // set.
        return fhir._getStatus().getValueAsEnum();
    }

    /**
     * Setter for wrapped field "status"
     *
     * - draft | completed | entered-in-error
     */
    public CuraClinicalImpression setStatus(ClinicalImpressionStatusEnum theValue) {
        // Wraps the enum in a `BoundCodeDt` tied to the status value set binder; null clears the
        // status.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
    * Getter for wrapped field "date"
    *
    * - Time of assessment
    */
    public Date getDate() {
        // Returns the `Date` inside the stored datetime. Unlike `getStatus`, there is no empty
        // check, so an unset date yields whatever the empty datatype holds.
        return fhir._getDate().getValue();
    }

    /**
     * Setter for wrapped field "date"
     *
     * - Time of assessment
     */
    public CuraClinicalImpression setDate(Date theValue) {
        // Wraps the `Date` in a `DateTimeDt`; null clears the field instead of storing an empty
        // datatype.
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
    * Getter for wrapped field "description"
    *
    * - Why/what was assessed
    */
    public String getDescription() {
        // Same pattern as the date getter: the raw string of the stored `StringDt`.
        return fhir._getDescription().getValue();
    }

    /**
     * Setter for wrapped field "description"
     *
     * - Why/what was assessed
     */
    public CuraClinicalImpression setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
    * Getter for wrapped field "problem"
    *
    * - Relevant problems
    */
    public List<Reference> getProblems() {
        // Reads the model's problem list; the loop below copies it into new wrappers.
        List<ResourceReferenceDt> dtList = fhir._getProblem();
        List<Reference> retVal = new ArrayList<>();

        for (ResourceReferenceDt ref : dtList) {
            // Null entries stay null, so positions match the model list; for example, [a, null]
            // becomes [Reference(a), null].
            retVal.add(ref == null ? null : new Reference(ref));
        }

        // The result is a detached, read-only copy. Changes must go through `setProblems` or the
        // add methods, and later changes to the model are not reflected in a list already
        // returned.
        return Collections.unmodifiableList(retVal);
    }

    /**
     * Setter for wrapped field "problem"
     *
     * - Relevant problems
     */
    public CuraClinicalImpression setProblems(List<Reference> curaList) {
        // A null list clears the field through `_setProblem(null)`, which differs from an empty
        // list; an empty list stores an empty list.
        if (curaList == null) {
            fhir._setProblem(null);
            return this;
        }

        List<ResourceReferenceDt> dtList = new ArrayList<>();

        for (Reference ref : curaList) {
            // Null entries are kept as null entries, mirroring how `getProblems` reads them back.
            dtList.add(ref == null ? null : ref.getBaseDt());
        }

        fhir._setProblem(dtList);
        return this;
    }

    /**
     * Adder-method as alternative to the setter above for wrapped field "problem"
     *
     * - Relevant problems
     *
     * - functioning condition
     */
    public CuraClinicalImpression addProblemAsFunctioningCondition(Reference<CuraFunctioningCondition> curaObj) {
        // Appends straight to the list returned by `_getProblem()`, so this depends on that being
        // the model's own mutable list. The parameter type limits callers to functioning-condition
        // references, while the stored data is the same.
        fhir._getProblem().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Adder-method as alternative to the setter above for wrapped field "problem"
     *
     * - Relevant problems
     *
     * - health condition
     */
    public CuraClinicalImpression addProblemAsHealthCondition(Reference<CuraHealthCondition> curaObj) {
        // Identical to the functioning-condition adder apart from the allowed reference type; both
        // add to the same problem list.
        fhir._getProblem().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
    * Getter for wrapped field "investigations"
    *
    * - One or more sets of investigations (signs, symptoms, etc.)
    */
    public Investigations getInvestigations() {
        // If the model has no investigations element, the `Investigations` constructor creates a
        // fresh one that is not attached to this resource. Setting values on it then changes
        // nothing here until it is passed to `setInvestigations`.
        return new Investigations(fhir._getInvestigations());
    }

    /**
     * Setter for wrapped field "investigations"
     *
     * - One or more sets of investigations (signs, symptoms, etc.)
     */
    public CuraClinicalImpression setInvestigations(Investigations theValue) {
        // Stores the element held by the wrapper; null clears the field.
        fhir._setInvestigations(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
    * Getter for wrapped field "summary"
    *
    * - Summary of the assessment
    */
    public String getSummary() {
        // Returns the plain string from the stored `StringDt`, with no empty check.
        return fhir._getSummary().getValue();
    }

    /**
     * Setter for wrapped field "summary"
     *
     * - Summary of the assessment
     */
    public CuraClinicalImpression setSummary(String theValue) {
        // A null summary clears the field; any other string is wrapped in a new `StringDt`.
        fhir._setSummary(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
    * Getter for wrapped field "prognosis"
    *
    * - Possible or likely outcome
    */
    public String getPrognosis() {
        // Same pattern as `getSummary`: the raw string of the stored datatype.
        return fhir._getPrognosis().getValue();
    }

    /**
     * Setter for wrapped field "prognosis"
     *
     * - Possible or likely outcome
     */
    public CuraClinicalImpression setPrognosis(String theValue) {
        // A null prognosis clears the field; any other string is wrapped in a new `StringDt`.
        fhir._setPrognosis(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
    * Getter for wrapped field "plan"
    *
    * - Plan of action after assessment
    */
    public Reference<CuraCarePlan> getPlan() {
        // Raw, unchecked `Reference`, as in `getCitizen`; the target type is not verified.
        return new Reference(fhir._getPlan());
    }

    /**
     * Setter for wrapped field "plan"
     *
     * - Plan of action after assessment
     */
    public CuraClinicalImpression setPlan(Reference<CuraCarePlan> theValue) {
        // A null plan reference clears the field; otherwise the reference's underlying datatype is
        // stored.
        fhir._setPlan(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // **********************************************************************
    // Search params -- helper methods
    // **********************************************************************
    @Override
    public List<String> getFieldValuesForSearchParam(String curaSearchParam) {
        // Delegates entirely to the model, which decides which element values match the given key.
        return fhir.getFieldValuesForSearchParam(curaSearchParam);
    }


    // **********************************************************************
    // Search params -- client
    // **********************************************************************
    private static Map<String, IParam> clientParamMap;

    /**
     * Only called from the synchronized `getClientParamMap`, which keeps the build to one thread.
     * Keys cover `_id`, every top-level search field and every dotted investigations key, so a
     * nested search key resolves through the same map.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // `_id` maps to the resource-id parameter defined in `FhirWrapper`, rather than to a
        // constant of this class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(CuraClinicalImpression.SP_ASSESSOR, ASSESSOR);
        clientParamMap.put(CuraClinicalImpression.SP_STATUS, STATUS);
        clientParamMap.put(CuraClinicalImpression.SP_DATE, DATE);
        clientParamMap.put(CuraClinicalImpression.SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(CuraClinicalImpression.SP_PROBLEM, PROBLEM);
        clientParamMap.put(CuraClinicalImpression.SP_SUMMARY, SUMMARY);
        clientParamMap.put(CuraClinicalImpression.SP_PROGNOSIS, PROGNOSIS);
        clientParamMap.put(CuraClinicalImpression.SP_PLAN, PLAN);
        // The nested keys carry the `investigations.` prefix, so they cannot collide with
        // top-level keys such as `status` or `date`.
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE, CuraClinicalImpression.Investigations.CODE);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING, CuraClinicalImpression.Investigations.CODE_CODING);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING_SYSTEM, CuraClinicalImpression.Investigations.CODE_CODING_SYSTEM);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING_VERSION, CuraClinicalImpression.Investigations.CODE_CODING_VERSION);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING_CODE, CuraClinicalImpression.Investigations.CODE_CODING_CODE);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING_DISPLAY, CuraClinicalImpression.Investigations.CODE_CODING_DISPLAY);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_CODING_USERSELECTED, CuraClinicalImpression.Investigations.CODE_CODING_USERSELECTED);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_CODE_TEXT, CuraClinicalImpression.Investigations.CODE_TEXT);
        clientParamMap.put(CuraClinicalImpression.Investigations.SP_ITEM, CuraClinicalImpression.Investigations.ITEM);
    }

    /**
     * Fills the map on first use under the class lock, so it is built once and seen only when
     * filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new read-only view of the single shared map, so callers cannot
        // change it.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String curaParam) {
        // Keys absent from the map yield null. For example, `investigations.code` gives
        // `Investigations.CODE`, while plain `code` gives null because only the dotted form is
        // registered.
        return getClientParamMap().get(curaParam);
    }


    /**
     * Wraps one investigations element. Its constants follow the outer class's pattern, with
     * dotted keys registered in the outer client-parameter map.
     */
    public static class Investigations extends DtWrapper<CuraClinicalImpressionFHIR._Investigations> {
        // **********************************************************************
        // FHIR -- model fields
        // **********************************************************************
        public static final String FIELD_CODE = "code";
        public static final String FIELD_ITEM = "item";

        // **********************************************************************
        // Search params -- FHIR
        // **********************************************************************
        @SearchParamDefinition(name="ClinicalImpression-investigations-code", path="ClinicalImpression.investigations.code")
        public static final String SP_CODE = "investigations.code";
        /**
         * Each coding sub-path gets its own key, so a search can target the system, version, code,
         * display, user-selected flag or text separately.
         */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding", path="ClinicalImpression.investigations.code.coding")
        public static final String SP_CODE_CODING = "investigations.code.coding";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-system", path="ClinicalImpression.investigations.code.coding.system")
        public static final String SP_CODE_CODING_SYSTEM = "investigations.code.coding.system";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-version", path="ClinicalImpression.investigations.code.coding.version")
        public static final String SP_CODE_CODING_VERSION = "investigations.code.coding.version";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-code", path="ClinicalImpression.investigations.code.coding.code")
        public static final String SP_CODE_CODING_CODE = "investigations.code.coding.code";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-display", path="ClinicalImpression.investigations.code.coding.display")
        public static final String SP_CODE_CODING_DISPLAY = "investigations.code.coding.display";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-userSelected", path="ClinicalImpression.investigations.code.coding.userSelected")
        public static final String SP_CODE_CODING_USERSELECTED = "investigations.code.coding.userSelected";
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-text", path="ClinicalImpression.investigations.code.text")
        public static final String SP_CODE_TEXT = "investigations.code.text";
        @SearchParamDefinition(name="ClinicalImpression-investigations-item", path="ClinicalImpression.investigations.item")
        public static final String SP_ITEM = "investigations.item";

        // **********************************************************************
        // Search params -- client wrappers
        // **********************************************************************
        public static final TokenClientParam CODE = new TokenClientParam("investigations.code");
        /**
         * Whole-code and coding searches use token parameters, the coding system uses a URI
         * parameter, the user-selected flag is a token, and version, code, display and text are
         * strings.
         */
        public static final TokenClientParam CODE_CODING = new TokenClientParam("investigations.code.coding");
        public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("investigations.code.coding.system");
        public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("investigations.code.coding.version");
        public static final StringClientParam CODE_CODING_CODE = new StringClientParam("investigations.code.coding.code");
        public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("investigations.code.coding.display");
        public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("investigations.code.coding.userSelected");
        public static final StringClientParam CODE_TEXT = new StringClientParam("investigations.code.text");
        /**
         * The item is reference-valued, so it uses `FhirReferenceClientParam`, matching the
         * top-level reference fields.
         */
        public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam("investigations.item");


        public Investigations() {
            // Passing null makes the other constructor build a fresh element.
            this(null);
        }

        public Investigations(CuraClinicalImpressionFHIR._Investigations dt) {
            // A null argument is replaced by a new element, so `fhir` inside this wrapper is never
            // null.
            super(dt != null ? dt : new CuraClinicalImpressionFHIR._Investigations());
        }


        /**
        * Getter for wrapped field "code"
        *
        * - A name/code for the set
        */
        public CodeableConceptDt getCode() {
            // Unlike the other getters, the code is passed through as the library datatype, with
            // no Cura wrapper or conversion.
            return fhir._getCode();
        }

        /**
         * Setter for wrapped field "code"
         *
         * - A name/code for the set
         */
        public Investigations setCode(CodeableConceptDt theValue) {
            // Stores the argument as given, null included, with no conversion.
            fhir._setCode(theValue);
            return this;
        }

        /**
        * Getter for wrapped field "item"
        *
        * - Record of a specific investigation
        */
        public Reference<CuraGeneralAssessment> getItem() {
            // Raw, unchecked `Reference` around the item reference; the target type is not
            // verified.
            return new Reference(fhir._getItem());
        }

        /**
         * Setter for wrapped field "item"
         *
         * - Record of a specific investigation
         */
        public Investigations setItem(Reference<CuraGeneralAssessment> theValue) {
            // A null item reference clears the field; otherwise the reference's underlying
            // datatype is stored.
            fhir._setItem(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
    }

}
