/*
 * Wraps a FHIR AllergyIntolerance resource object (CuraDrugAllergyIntoleranceFHIR, held in the
 * inherited fhir field) with typed accessors for recorder, citizen, substance, status and
 * reactions. Each accessor converts between wrapper types such as Reference or Reaction and the
 * raw FHIR data types. Both constructors end in the one-argument constructor, which supplies a
 * backing object when none is given and then makes sure the main profile is in its meta. The
 * static client parameters describe the searchable element paths, and getClientParamMap resolves
 * search parameter names to them for this resource and its nested Reaction. Setters return this so
 * calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Risk of allergic reaction or intolerance to drug
 */
public class CuraDrugAllergyIntolerance extends FhirWrapper<CuraDrugAllergyIntoleranceFHIR> {

    /**
     * Resource type name; also the prefix of the Include strings below, giving for example
     * "AllergyIntolerance:recorder".
     */
    public static final String FHIR_NAME = "AllergyIntolerance";
    public static final String FHIR_ID = "CuraDrugAllergyIntolerance";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDrugAllergyIntolerance";

    /**
     * Element names of the wrapped resource; each matches the search parameter name declared below
     * for the same element.
     */
    public static final String FIELD_RECORDER = "recorder";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_SUBSTANCE = "substance";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REACTION = "reaction";

    /**
     * Each SP_ string is the name a search uses, and the annotation ties it to its element path;
     * the client parameter beside it is built from the same string and is the value stored under
     * that name in clientParamMap.
     */
    @SearchParamDefinition(name = "AllergyIntolerance-recorder", path = "AllergyIntolerance.recorder")
    public static final String SP_RECORDER = "recorder";
    public static final FhirReferenceClientParam RECORDER
        = new FhirReferenceClientParam(SP_RECORDER);

    @SearchParamDefinition(name = "AllergyIntolerance-patient", path = "AllergyIntolerance.patient")
    public static final String SP_PATIENT = "patient";
    public static final FhirReferenceClientParam PATIENT
        = new FhirReferenceClientParam(SP_PATIENT);

    @SearchParamDefinition(name = "AllergyIntolerance-substance", path = "AllergyIntolerance.substance")
    public static final String SP_SUBSTANCE = "substance";
    public static final TokenClientParam SUBSTANCE
        = new TokenClientParam(SP_SUBSTANCE);

    /**
     * Nested elements use dotted names, so "substance.coding" searches the codings inside the
     * substance concept.
     */
    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding", path = "AllergyIntolerance.substance.coding")
    public static final String SP_SUBSTANCE_CODING = "substance.coding";
    public static final TokenClientParam SUBSTANCE_CODING
        = new TokenClientParam(SP_SUBSTANCE_CODING);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding-system", path = "AllergyIntolerance.substance.coding.system")
    public static final String SP_SUBSTANCE_CODING_SYSTEM = "substance.coding.system";
    public static final UriClientParam SUBSTANCE_CODING_SYSTEM
        = new UriClientParam(SP_SUBSTANCE_CODING_SYSTEM);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding-version", path = "AllergyIntolerance.substance.coding.version")
    public static final String SP_SUBSTANCE_CODING_VERSION = "substance.coding.version";
    public static final StringClientParam SUBSTANCE_CODING_VERSION
        = new StringClientParam(SP_SUBSTANCE_CODING_VERSION);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding-code", path = "AllergyIntolerance.substance.coding.code")
    public static final String SP_SUBSTANCE_CODING_CODE = "substance.coding.code";
    public static final StringClientParam SUBSTANCE_CODING_CODE
        = new StringClientParam(SP_SUBSTANCE_CODING_CODE);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding-display", path = "AllergyIntolerance.substance.coding.display")
    public static final String SP_SUBSTANCE_CODING_DISPLAY = "substance.coding.display";
    public static final StringClientParam SUBSTANCE_CODING_DISPLAY
        = new StringClientParam(SP_SUBSTANCE_CODING_DISPLAY);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-coding-userSelected", path = "AllergyIntolerance.substance.coding.userSelected")
    public static final String SP_SUBSTANCE_CODING_USERSELECTED = "substance.coding.userSelected";
    public static final TokenClientParam SUBSTANCE_CODING_USERSELECTED
        = new TokenClientParam(SP_SUBSTANCE_CODING_USERSELECTED);

    @SearchParamDefinition(name = "AllergyIntolerance-substance-text", path = "AllergyIntolerance.substance.text")
    public static final String SP_SUBSTANCE_TEXT = "substance.text";
    public static final StringClientParam SUBSTANCE_TEXT
        = new StringClientParam(SP_SUBSTANCE_TEXT);

    @SearchParamDefinition(name = "AllergyIntolerance-status", path = "AllergyIntolerance.status")
    public static final String SP_STATUS = "status";
    public static final StringClientParam STATUS
        = new StringClientParam(SP_STATUS);

    /**
     * Asks a search to also return the resources referenced by this element, using the value
     * "AllergyIntolerance:recorder".
     */
    public static final Include INCLUDE_RECORDER = new Include(FHIR_NAME + ":" + SP_RECORDER);
    public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME + ":" + SP_PATIENT);

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/allergy-intolerance-status";

    /**
     * Passes null so the other constructor creates a fresh, empty FHIR object.
     */
    public CuraDrugAllergyIntolerance() {
        this(null);
    }

    public CuraDrugAllergyIntolerance(CuraDrugAllergyIntoleranceFHIR source) {
        // A null source is replaced by a new object, so fhir is never null afterwards;
        // registerProfile must run after super because it reads fhir's meta.
        super(source == null ? new CuraDrugAllergyIntoleranceFHIR() : source);
        registerProfile();
    }

    /**
     * Adds the main profile when none is set; otherwise requires it to be present.
     */
    private void registerProfile() {
        // Profile URIs are read out as plain strings so they can be compared with
        // getFhirProfile().
        List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
        // A resource with no profiles, such as a newly created one, is tagged with the main
        // profile and accepted.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }
        // Profiles are present but the main one is not among them: a source carrying only ["x"]
        // fails at construction with the message "Main profile not among profiles [x]".
        if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraDrugAllergyIntolerance> getReference() {
        // The reference is built from this wrapper, so it points at this resource.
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
     * The practitioner who recorded the drug allergy
     */
    public Reference<CuraPractitioner> getRecorder() {
        // A new Reference wrapping the raw recorder reference is built on each call.
        return new Reference<>(fhir._getRecorder());
    }

    /**
     * @see #getRecorder()
     * @return self
     */
    public CuraDrugAllergyIntolerance setRecorder(Reference<CuraPractitioner> value) {
        // Passing null clears the recorder; otherwise the reference's raw FHIR form is stored.
        fhir._setRecorder(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * The citizen who has the allergy
     */
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is kept in the FHIR patient element, which is also what the PATIENT search
        // parameter matches.
        return new Reference<>(fhir._getPatient());
    }

    /**
     * @see #getCitizen()
     * @return self
     */
    public CuraDrugAllergyIntolerance setCitizen(Reference<CuraCitizen> value) {
        fhir._setPatient(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * The drug the allergy is to
     */
    public CodeableConceptDt getSubstance() {
        // The substance concept is returned as the FHIR type itself, with no wrapper.
        return fhir._getSubstance();
    }

    /**
     * @see #getSubstance()
     * @return self
     */
    public CuraDrugAllergyIntolerance setSubstance(CodeableConceptDt value) {
        fhir._setSubstance(value);
        return this;
    }

    /**
     * Status of the allergy, or null if not set
     */
    public AllergyIntoleranceStatusEnum getStatus() {
        // An empty status code maps to null, so callers see "not set" as null rather than whatever
        // getValueAsEnum yields for an empty code.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    /**
     * @see #getStatus()
     * @return self
     */
    public CuraDrugAllergyIntolerance setStatus(AllergyIntoleranceStatusEnum value) {
        // The enum is stored as a code bound to the status value set binder; null clears the
        // status.
        fhir._setStatus(value == null ? null : new BoundCodeDt<>(AllergyIntoleranceStatusEnum.VALUESET_BINDER, value));
        return this;
    }

    /**
     * The symptoms observed of this allergy
     */
    public List<Reaction> getReactions() {
        // Builds a new list on each call, wrapping each FHIR reaction in a new Reaction.
        List<CuraDrugAllergyIntoleranceFHIR._Reaction> fhirList = fhir._getReaction();
        List<Reaction> wList = new ArrayList<>();
        // Null entries stay null, so positions match the underlying list.
        for (CuraDrugAllergyIntoleranceFHIR._Reaction item : fhirList) wList.add(item == null ? null : new Reaction(item));
        // The result cannot be modified; to add a reaction use addReaction instead of adding to
        // this list.
        return Collections.unmodifiableList(wList);
    }

    /**
     * @see #getReactions()
     * @return self
     */
    public CuraDrugAllergyIntolerance setReactions(List<Reaction> wList) {
        // A null list is passed on as null rather than as an empty list.
        if (wList == null) {
            fhir._setReaction(null);
            return this;
        }
        // Each Reaction is unwrapped to its FHIR element, keeping order and null entries: [r1,
        // null] becomes [r1.getBaseDt(), null].
        List<CuraDrugAllergyIntoleranceFHIR._Reaction> fhirList = new ArrayList<>();
        for (Reaction item : wList) fhirList.add(item == null ? null : item.getBaseDt());
        fhir._setReaction(fhirList);
        return this;
    }

    /**
     * Add to the list of getReactions()
     * @return self
     */
    public CuraDrugAllergyIntolerance addReaction(Reaction value) {
        // Appends to the list returned by _getReaction() instead of rebuilding the list; a null
        // value is added as a null entry.
        fhir._getReaction().add(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * Add new item to list of getReactions()
     * @return the newly added item
     */
    public Reaction addReaction() {
        // A new empty Reaction is appended and returned so the caller can fill it in.
        Reaction item = new Reaction();
        addReaction(item);
        return item;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the FHIR object, which knows how to extract values for each search
        // parameter name.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Built lazily on first use and then reused. The build and every read of the field happen in
     * the synchronized getClientParamMap, so the map is built once and seen only when complete.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Called only from the synchronized getClientParamMap. Keys are the SP_ names plus "_id",
     * which maps to the inherited RES_ID; the nested Reaction's manifestation parameters are
     * registered here too, so reaction paths resolve through this resource.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_RECORDER, RECORDER);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_SUBSTANCE, SUBSTANCE);
        clientParamMap.put(SP_SUBSTANCE_CODING, SUBSTANCE_CODING);
        clientParamMap.put(SP_SUBSTANCE_CODING_SYSTEM, SUBSTANCE_CODING_SYSTEM);
        clientParamMap.put(SP_SUBSTANCE_CODING_VERSION, SUBSTANCE_CODING_VERSION);
        clientParamMap.put(SP_SUBSTANCE_CODING_CODE, SUBSTANCE_CODING_CODE);
        clientParamMap.put(SP_SUBSTANCE_CODING_DISPLAY, SUBSTANCE_CODING_DISPLAY);
        clientParamMap.put(SP_SUBSTANCE_CODING_USERSELECTED, SUBSTANCE_CODING_USERSELECTED);
        clientParamMap.put(SP_SUBSTANCE_TEXT, SUBSTANCE_TEXT);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(Reaction.SP_MANIFESTATION, Reaction.MANIFESTATION);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING, Reaction.MANIFESTATION_CODING);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_SYSTEM, Reaction.MANIFESTATION_CODING_SYSTEM);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_VERSION, Reaction.MANIFESTATION_CODING_VERSION);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_CODE, Reaction.MANIFESTATION_CODING_CODE);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_DISPLAY, Reaction.MANIFESTATION_CODING_DISPLAY);
        clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_USERSELECTED, Reaction.MANIFESTATION_CODING_USERSELECTED);
        clientParamMap.put(Reaction.SP_MANIFESTATION_TEXT, Reaction.MANIFESTATION_TEXT);
    }

    /**
     * The first call builds the map and later calls reuse it; each call returns a read-only view,
     * so callers cannot change the shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks the name up in the shared map: getClientParam("status") gives STATUS, and a name
        // that was never registered gives null.
        return getClientParamMap().get(searchParam);
    }

    /**
     * The symptoms observed of this allergy
     */
    public static class Reaction extends DtWrapper<CuraDrugAllergyIntoleranceFHIR._Reaction> {

        /**
         * Element name of the manifestation list within a reaction.
         */
        public static final String FIELD_MANIFESTATION = "manifestation";

        /**
         * Names carry the "reaction." prefix because they sit in the parent's client parameter map
         * next to the resource-level names.
         */
        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation", path = "AllergyIntolerance.reaction.manifestation")
        public static final String SP_MANIFESTATION = "reaction.manifestation";
        public static final TokenClientParam MANIFESTATION
            = new TokenClientParam(SP_MANIFESTATION);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding", path = "AllergyIntolerance.reaction.manifestation.coding")
        public static final String SP_MANIFESTATION_CODING = "reaction.manifestation.coding";
        public static final TokenClientParam MANIFESTATION_CODING
            = new TokenClientParam(SP_MANIFESTATION_CODING);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding-system", path = "AllergyIntolerance.reaction.manifestation.coding.system")
        public static final String SP_MANIFESTATION_CODING_SYSTEM = "reaction.manifestation.coding.system";
        public static final UriClientParam MANIFESTATION_CODING_SYSTEM
            = new UriClientParam(SP_MANIFESTATION_CODING_SYSTEM);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding-version", path = "AllergyIntolerance.reaction.manifestation.coding.version")
        public static final String SP_MANIFESTATION_CODING_VERSION = "reaction.manifestation.coding.version";
        public static final StringClientParam MANIFESTATION_CODING_VERSION
            = new StringClientParam(SP_MANIFESTATION_CODING_VERSION);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding-code", path = "AllergyIntolerance.reaction.manifestation.coding.code")
        public static final String SP_MANIFESTATION_CODING_CODE = "reaction.manifestation.coding.code";
        public static final StringClientParam MANIFESTATION_CODING_CODE
            = new StringClientParam(SP_MANIFESTATION_CODING_CODE);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding-display", path = "AllergyIntolerance.reaction.manifestation.coding.display")
        public static final String SP_MANIFESTATION_CODING_DISPLAY = "reaction.manifestation.coding.display";
        public static final StringClientParam MANIFESTATION_CODING_DISPLAY
            = new StringClientParam(SP_MANIFESTATION_CODING_DISPLAY);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-coding-userSelected", path = "AllergyIntolerance.reaction.manifestation.coding.userSelected")
        public static final String SP_MANIFESTATION_CODING_USERSELECTED = "reaction.manifestation.coding.userSelected";
        public static final TokenClientParam MANIFESTATION_CODING_USERSELECTED
            = new TokenClientParam(SP_MANIFESTATION_CODING_USERSELECTED);

        @SearchParamDefinition(name = "AllergyIntolerance-reaction-manifestation-text", path = "AllergyIntolerance.reaction.manifestation.text")
        public static final String SP_MANIFESTATION_TEXT = "reaction.manifestation.text";
        public static final StringClientParam MANIFESTATION_TEXT
            = new StringClientParam(SP_MANIFESTATION_TEXT);

        /**
         * Passes null so the other constructor creates a fresh, empty reaction element.
         */
        public Reaction() {
            this(null);
        }

        public Reaction(CuraDrugAllergyIntoleranceFHIR._Reaction source) {
            // A null source is replaced by a new element, so the wrapper always has a backing
            // object.
            super(source == null ? new CuraDrugAllergyIntoleranceFHIR._Reaction() : source);
        }

        /**
         * Clinical symptoms/signs associated with the Event
         */
        public List<CodeableConceptDt> getManifestations() {
            // Manifestations are plain concepts with no wrapper type, so each item is copied into
            // the new list unchanged.
            List<CodeableConceptDt> fhirList = fhir._getManifestation();
            List<CodeableConceptDt> wList = new ArrayList<>();
            for (CodeableConceptDt item : fhirList) wList.add(item == null ? null : item);
            // The returned copy cannot be modified; use addManifestation to add items.
            return Collections.unmodifiableList(wList);
        }

        /**
         * @see #getManifestations()
         * @return self
         */
        public Reaction setManifestations(List<CodeableConceptDt> wList) {
            // A null list clears the manifestations rather than setting an empty list.
            if (wList == null) {
                fhir._setManifestation(null);
                return this;
            }
            // A new list holding the same items in the same order is built before it is passed to
            // the FHIR element.
            List<CodeableConceptDt> fhirList = new ArrayList<>();
            for (CodeableConceptDt item : wList) fhirList.add(item == null ? null : item);
            fhir._setManifestation(fhirList);
            return this;
        }

        /**
         * Add to the list of getManifestations()
         * @return self
         */
        public Reaction addManifestation(CodeableConceptDt value) {
            // The value is appended to the list returned by _getManifestation(), even when it is
            // null.
            fhir._getManifestation().add(value);
            return this;
        }

        /**
         * Add new item to list of getManifestations()
         * @return the newly added item
         */
        public CodeableConceptDt addManifestation() {
            // A new empty concept is appended and returned so the caller can fill in its codings
            // or text.
            CodeableConceptDt item = new CodeableConceptDt();
            addManifestation(item);
            return item;
        }

    }

}
