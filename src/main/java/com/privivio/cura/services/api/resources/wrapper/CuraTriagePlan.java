/*
 * Wraps a triage-plan Observation (CuraTriagePlanFHIR) in a typed API and describes how it can be
 * searched. Each instance holds one underlying FHIR object and checks its meta profile when
 * constructed. Getters and setters turn plain Java values into FHIR datatypes and back, and a null
 * argument clears the field. Static search-parameter names, client parameters and includes
 * describe the resource for search. A lazily built, shared map looks up the client parameter for
 * each search-parameter name, including those of the nested Component type.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraTriagePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraTriagePlanFHIR._Component;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed view over CuraTriagePlanFHIR. Every setter returns this, so calls can be chained, for
 * example new CuraTriagePlan().setComments("x").setFollowupDate(d).
 */
public class CuraTriagePlan extends FhirWrapper<CuraTriagePlanFHIR> {

    /**
     * FHIR_NAME is the base resource type the plan is stored as, FHIR_ID is the logical id used
     * for this type, and FHIR_PROFILE is the profile registerProfile requires in meta.profile.
     */
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_ID = "CuraTriagePlan";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraTriagePlan";

    /**
     * Value-set URLs for the code and status elements: code holds a TriageColorValueSet entry and
     * status holds an ObservationStatusEnum.
     */
    public static final String VS_CODE = "http://curafhir.dk/vs/triageColor-valueSet";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

    /**
     * Element names used on the underlying resource; most of them match the SP_ names below.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_EFFECTIVE = "effective";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_COMMENTS = "comments";
    public static final String FIELD_GENERALREMARKS = "generalRemarks";
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String FIELD_CLOSEREASON = "closeReason";
    
    /**
     * Search-parameter names for the plan's own elements. Each annotation ties a name to its
     * Observation path, and the string value is the key used in clientParamMap.
     */
    @SearchParamDefinition(name="Observation-generalRemarks", path="Observation.generalRemarks")
    public static final String SP_GENERALREMARKS = "generalRemarks";
    @SearchParamDefinition(name="Observation-followupDate", path="Observation.followupDate")
    public static final String SP_FOLLOWUPDATE = "followupDate";
    @SearchParamDefinition(name="Observation-closeReason", path="Observation.closeReason")
    public static final String SP_CLOSEREASON = "closeReason";
    
    /**
     * Search-parameter names for the standard Observation elements, down to the coding subfields
     * of code. The dotted values such as "code.coding.system" keep the subfields apart from the
     * plain "code" key.
     */
    @SearchParamDefinition(name="Observation-status", path="Observation.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="Observation-code", path="Observation.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name="Observation-code-coding", path="Observation.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Observation-code-coding-system", path="Observation.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Observation-code-coding-version", path="Observation.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Observation-code-coding-code", path="Observation.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Observation-code-coding-display", path="Observation.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Observation-code-coding-userSelected", path="Observation.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Observation-code-text", path="Observation.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name="Observation-subject", path="Observation.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name="Observation-effective", path="Observation.effective")
    public static final String SP_EFFECTIVE = "effective";
    @SearchParamDefinition(name="Observation-effective-start", path="Observation.effective.start")
    public static final String SP_EFFECTIVE_START = "effective-start";
    @SearchParamDefinition(name="Observation-effective-end", path="Observation.effective.end")
    public static final String SP_EFFECTIVE_END = "effective-end";
    @SearchParamDefinition(name="Observation-performer", path="Observation.performer")
    public static final String SP_PERFORMER = "performer";
    @SearchParamDefinition(name="Observation-comments", path="Observation.comments")
    public static final String SP_COMMENTS = "comments";
    
    /**
     * Subfield search names for closeReason, built on the same pattern as the code.coding ones.
     */
    @SearchParamDefinition(name="Observation-closeReason-system", path="Observation.closeReason.system")
    public static final String SP_CLOSEREASON_SYSTEM = "closeReason.system";
    @SearchParamDefinition(name="Observation-closeReason-version", path="Observation.closeReason.version")
    public static final String SP_CLOSEREASON_VERSION = "closeReason.version";
    @SearchParamDefinition(name="Observation-closeReason-code", path="Observation.closeReason.code")
    public static final String SP_CLOSEREASON_CODE = "closeReason.code";
    @SearchParamDefinition(name="Observation-closeReason-display", path="Observation.closeReason.display")
    public static final String SP_CLOSEREASON_DISPLAY = "closeReason.display";
    @SearchParamDefinition(name="Observation-closeReason-userSelected", path="Observation.closeReason.userSelected")
    public static final String SP_CLOSEREASON_USERSELECTED = "closeReason.userSelected";

    /**
     * Client-side parameter objects built from the SP_ names above. Their class sets the kind of
     * criterion a search can use: token, date, uri, string, or a reference through
     * FhirReferenceClientParam.
     */
    public static final StringClientParam GENERALREMARKS = new StringClientParam(CuraTriagePlan.SP_GENERALREMARKS);
    public static final DateClientParam FOLLOWUPDATE = new DateClientParam(CuraTriagePlan.SP_FOLLOWUPDATE);
    public static final TokenClientParam CLOSEREASON = new TokenClientParam(CuraTriagePlan.SP_CLOSEREASON);
    public static final UriClientParam CLOSEREASON_SYSTEM = new UriClientParam(CuraTriagePlan.SP_CLOSEREASON_SYSTEM);
    public static final StringClientParam CLOSEREASON_VERSION = new StringClientParam(CuraTriagePlan.SP_CLOSEREASON_VERSION);
    public static final StringClientParam CLOSEREASON_CODE = new StringClientParam(CuraTriagePlan.SP_CLOSEREASON_CODE);
    public static final StringClientParam CLOSEREASON_DISPLAY = new StringClientParam(CuraTriagePlan.SP_CLOSEREASON_DISPLAY);
    public static final TokenClientParam CLOSEREASON_USERSELECTED = new TokenClientParam(CuraTriagePlan.SP_CLOSEREASON_USERSELECTED);
    
    /**
     * STATUS is a StringClientParam, while CODE and the userSelected flags are TokenClientParams.
     */
    public static final StringClientParam STATUS = new StringClientParam(CuraTriagePlan.SP_STATUS);
    public static final TokenClientParam CODE = new TokenClientParam(CuraTriagePlan.SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraTriagePlan.SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraTriagePlan.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraTriagePlan.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraTriagePlan.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraTriagePlan.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraTriagePlan.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraTriagePlan.SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraTriagePlan.SP_SUBJECT);
    public static final DateClientParam EFFECTIVE = new DateClientParam(CuraTriagePlan.SP_EFFECTIVE);
    public static final DateClientParam EFFECTIVE_START = new DateClientParam(CuraTriagePlan.SP_EFFECTIVE_START);
    public static final DateClientParam EFFECTIVE_END = new DateClientParam(CuraTriagePlan.SP_EFFECTIVE_END);
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(CuraTriagePlan.SP_PERFORMER);
    public static final StringClientParam COMMENTS = new StringClientParam(CuraTriagePlan.SP_COMMENTS);
    
    /**
     * Includes that bring the referenced citizen (subject) or organization (performer) into a
     * search result.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");
    public static final Include INCLUDE_PERFORMER = new Include("Observation:performer");

    /**
     * Starts from an empty resource: the null goes to the other constructor, which creates a new
     * CuraTriagePlanFHIR.
     */
    public CuraTriagePlan() {
        this(null);
    }

    /**
     * Wraps the given resource, or a new one when fhir is null. registerProfile then runs on the
     * resource, so a foreign-profiled Observation cannot be wrapped.
     */
    public CuraTriagePlan(CuraTriagePlanFHIR fhir) {
        super(fhir == null ? new CuraTriagePlanFHIR() : fhir);
        registerProfile();
    }

    /**
     * Collects the profile URIs as strings and compares them with getFhirProfile(). With no
     * profiles the plan profile is added; with profiles present it must be one of them. For
     * example, [FHIR_PROFILE, "other"] passes, while ["other"] alone throws IllegalStateException.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // A new resource has no profile yet, so it gets the plan profile here, and the profile is
        // never added twice.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Existing profiles are never overwritten: a resource whose list lacks the plan
            // profile is rejected, and a list that already holds it is left unchanged.
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Returns a Reference built from this wrapper, for use where another resource points at this
     * plan.
     */
    @Override
    public Reference<CuraTriagePlan> getReference() {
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
     * Returns the raw string from the StringDt that _getGeneralRemarks returns; the plain setter
     * stores a new StringDt, or null to clear.
     */
    public String getGeneralRemarks() {
        return fhir._getGeneralRemarks().getValue();
    }
    
    /**
     * A null value is passed on as null instead of being wrapped, which clears the element; the
     * same pattern holds for every setter here.
     */
    public CuraTriagePlan setGeneralRemarks(String theValue) {
        this.fhir._setGeneralRemarks(theValue == null ? null : new StringDt(theValue));
        return this;
    }
    
    public Date getFollowupDate() {
        return fhir._getFollowupDate().getValue();
    }

    public CuraTriagePlan setFollowupDate(Date theValue) {
        this.fhir._setFollowupDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }
    
    /**
     * Wraps the closeReason datatype in a new Coding wrapper on each call; setCloseReason stores
     * the Coding's base datatype.
     */
    public Coding getCloseReason() {
        return new Coding<>(fhir._getCloseReason());
    }

    public CuraTriagePlan setCloseReason(Coding theValue) {
        this.fhir._setCloseReason(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Returns null when the status element is empty, so callers can tell "not set" from an enum
     * value. This class has no status setter.
     */
    public ObservationStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }
    
    /**
     * The bound concept can hold several enum values, but only one is reported: null when none
     * match, otherwise the first one the set's iterator returns.
     */
    public TriageColorValueSet getCode() {
        if (fhir._getCode().getValueAsEnum().isEmpty()) {
            return null;
        }
        // setCode always stores a singleton, so for values written through this class the first
        // one is the only one.
        return fhir._getCode().getValueAsEnum().iterator().next();
    }

    /**
     * Builds the bound concept from the value-set binder and a single enum value, so the stored
     * coding comes from TriageColorValueSet.
     */
    public CuraTriagePlan setCode(TriageColorValueSet theValue) {
        this.fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<>(TriageColorValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }
    
    /**
     * The FHIR subject is exposed as the citizen: the getter wraps _getSubject as a Reference to
     * CuraCitizen, and the setter writes the reference's base datatype back to subject.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    public CuraTriagePlan setCitizen(Reference<CuraCitizen> theValue) {
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the effective datatype as a Period on each call; the setter stores the Period's base
     * datatype.
     */
    public Period getEffective() {
        return new Period(fhir._getEffective());
    }

    public CuraTriagePlan setEffective(Period theValue) {
        this.fhir._setEffective(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The performer is typed as a Reference to CuraOrganization; the setter writes its base
     * datatype, or null to clear.
     */
    public Reference<CuraOrganization> getPerformer() {
        return new Reference<>(fhir._getPerformer());
    }
    
    public CuraTriagePlan setPerformer(Reference<CuraOrganization> theValue) {
        this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getComments() {
        return fhir._getComments().getValue();
    }
    
    public CuraTriagePlan setComments(String theValue) {
        this.fhir._setComments(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a new list with a new Component wrapper for each _Component and returns it read-only.
     * Adding to or removing from the returned list throws, so callers change components through
     * setComponents or addComponent.
     */
    public List<Component> getComponents() {
        final List<_Component> list = fhir._getComponent();
        final List<Component> curaList = new ArrayList<>();
        for (_Component theVal : list) {
            // Null entries in the underlying list stay null, so positions match: [c0, null, c2]
            // becomes [Component(c0), null, Component(c2)].
            curaList.add(theVal == null ? null : new Component(theVal));
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Replaces all components with the base datatypes of the given wrappers, in order.
     */
    public CuraTriagePlan setComponents(List<Component> curaList) {
        // A null list is passed on as null instead of as an empty list, which leaves the clearing
        // to _setComponent.
        if (curaList == null) {
            fhir._setComponent(null);
            return this;
        }
        final List<_Component> list = new ArrayList<>();
        // A null element stays null in the stored list, which mirrors getComponents.
        for (Component curaObj : curaList) {
            list.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setComponent(list);
        return this;
    }

    /**
     * Appends to the list returned by _getComponent, so the new component comes after any existing
     * ones; a null argument adds a null entry.
     */
    public CuraTriagePlan addComponent(Component o) {
        fhir._getComponent().add(o == null ? null : o.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Component, adds it, and returns it so the caller can set its code and value
     * afterwards.
     */
    public Component addComponent() {
        Component o = new Component();
        addComponent(o);
        return o;
    }

    /**
     * Finding the values for a search-parameter name is left to the underlying FHIR class.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and null until the first getClientParamMap call; after that it is
     * read only through an unmodifiable view.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Maps each search-parameter name to its client parameter: "_id", each top-level SP_ name, and
     * each Component SP_ name. Because the Component names start with "component.", "code" maps to
     * CODE while "component.code" maps to Component.CODE, and neither key overwrites the other.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // RES_ID comes from the superclass and covers the resource-id search.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(CuraTriagePlan.SP_GENERALREMARKS, GENERALREMARKS);
        clientParamMap.put(CuraTriagePlan.SP_FOLLOWUPDATE, FOLLOWUPDATE);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON, CLOSEREASON);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON_SYSTEM, CLOSEREASON_SYSTEM);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON_VERSION, CLOSEREASON_VERSION);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON_CODE, CLOSEREASON_CODE);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON_DISPLAY, CLOSEREASON_DISPLAY);
        clientParamMap.put(CuraTriagePlan.SP_CLOSEREASON_USERSELECTED, CLOSEREASON_USERSELECTED);
        
        clientParamMap.put(CuraTriagePlan.SP_STATUS, STATUS);
        clientParamMap.put(CuraTriagePlan.SP_CODE, CODE);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(CuraTriagePlan.SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(CuraTriagePlan.SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(CuraTriagePlan.SP_SUBJECT, SUBJECT);
        clientParamMap.put(CuraTriagePlan.SP_EFFECTIVE, EFFECTIVE);
        clientParamMap.put(CuraTriagePlan.SP_EFFECTIVE_START, EFFECTIVE_START);
        clientParamMap.put(CuraTriagePlan.SP_EFFECTIVE_END, EFFECTIVE_END);
        clientParamMap.put(CuraTriagePlan.SP_PERFORMER, PERFORMER);
        clientParamMap.put(CuraTriagePlan.SP_COMMENTS, COMMENTS);

        // Parameters on the nested components share the one map, so getClientParam on the plan
        // also resolves component searches.
        clientParamMap.put(Component.SP_CODE, Component.CODE);
        clientParamMap.put(Component.SP_CODE_CODING, Component.CODE_CODING);
        clientParamMap.put(Component.SP_CODE_CODING_SYSTEM, Component.CODE_CODING_SYSTEM);
        clientParamMap.put(Component.SP_CODE_CODING_VERSION, Component.CODE_CODING_VERSION);
        clientParamMap.put(Component.SP_CODE_CODING_CODE, Component.CODE_CODING_CODE);
        clientParamMap.put(Component.SP_CODE_CODING_DISPLAY, Component.CODE_CODING_DISPLAY);
        clientParamMap.put(Component.SP_CODE_CODING_USERSELECTED, Component.CODE_CODING_USERSELECTED);
        clientParamMap.put(Component.SP_CODE_TEXT, Component.CODE_TEXT);
        clientParamMap.put(Component.SP_VALUE, Component.VALUE);

    }

    /**
     * Synchronized so that threads racing on the first call build the map only once, and none can
     * see it half filled. Each call returns a new unmodifiable view over the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so the shared map cannot be changed from outside after it
        // is built.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Returns null for a name that is not among the keys above, for example "unknown".
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wraps one _Component of the plan, a coded concept paired with a string value. The static SP_
     * names and client parameters feed the plan's clientParamMap.
     */
    public static class Component extends DtWrapper<_Component> {

        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        /**
         * Component search names all start with "component.", which separates them from the plan's
         * top-level keys in the shared map.
         */
        @SearchParamDefinition(name="Observation-component-code", path="Observation.component.code")
        public static final String SP_CODE = "component.code";
        @SearchParamDefinition(name="Observation-component-code-coding", path="Observation.component.code.coding")
        public static final String SP_CODE_CODING = "component.code.coding";
        @SearchParamDefinition(name="Observation-component-code-coding-system", path="Observation.component.code.coding.system")
        public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";
        @SearchParamDefinition(name="Observation-component-code-coding-version", path="Observation.component.code.coding.version")
        public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";
        @SearchParamDefinition(name="Observation-component-code-coding-code", path="Observation.component.code.coding.code")
        public static final String SP_CODE_CODING_CODE = "component.code.coding.code";
        @SearchParamDefinition(name="Observation-component-code-coding-display", path="Observation.component.code.coding.display")
        public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";
        @SearchParamDefinition(name="Observation-component-code-coding-userSelected", path="Observation.component.code.coding.userSelected")
        public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";
        @SearchParamDefinition(name="Observation-component-code-text", path="Observation.component.code.text")
        public static final String SP_CODE_TEXT = "component.code.text";
        @SearchParamDefinition(name="Observation-component-value", path="Observation.component.value")
        public static final String SP_VALUE = "component.value";

        /**
         * Client parameters for component searches; VALUE searches the value as a string, matching
         * the StringDt that getValue reads.
         */
        public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
        public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
        public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
        public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
        public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
        public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
        public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
        public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
        public static final StringClientParam VALUE = new StringClientParam(SP_VALUE);

        /**
         * Starts with a new, empty _Component, as when addComponent() creates one.
         */
        public Component() {
            this(null);
        }

        public Component(_Component fhir) {
            super(fhir == null ? new _Component() : fhir);
        }

        /**
         * Unlike the plan's getCode, this returns the CodeableConceptDt itself, not a wrapper or
         * an enum.
         */
        public CodeableConceptDt getCode() {
            return fhir._getCode();
        }

        public Component setCode(CodeableConceptDt theValue) {
            fhir._setCode(theValue);
            return this;
        }
        
        /**
         * Returns the string inside the value datatype that _getValue returns.
         */
        public String getValue() {
            return fhir._getValue().getValue();
        }

        /**
         * A null value is passed on as null, which clears the component's value, as in the plan's
         * setters.
         */
        public Component setValue(String theValue) {
            fhir._setValue(theValue == null ? null : new StringDt(theValue));
            return this;
        }        
    }

}
