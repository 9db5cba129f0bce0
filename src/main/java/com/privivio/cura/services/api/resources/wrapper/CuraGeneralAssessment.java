/*
 * Wraps a FHIR Observation that records a general assessment of a citizen, and gives typed
 * accessors over the underlying CuraGeneralAssessmentFHIR element plus a table of search
 * parameters for building queries. Most named assessment answers are not separate fields. Each is
 * kept as an Observation component whose code coding carries a GeneralAssessmentType system and
 * code, and whose value is a StringDt, a CodeableConceptDt or a QuantityDt. Typed setters go
 * through setAndReplaceComponent and setComponent, which drop older components of the same type
 * before appending a fresh one, while typed getters go through getComponent, which scans the
 * components by code and converts the value back to a String or an Integer. Aids are the
 * exception: they share one system with no fixed code, so addAid appends without removing
 * anything, and clearAids removes them all at once. The nested Component wrapper handles generic
 * component editing, and the static client parameter map serves query building.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGeneralAssessmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Declares no instance fields of its own: all state lives in the inherited fhir element, and every
 * accessor below reads and writes that element directly.
 */
public class CuraGeneralAssessment extends FhirWrapper<CuraGeneralAssessmentFHIR> {

    /**
     * Resource type name returned by getFhirName and used as the prefix of the Include constants
     * below, so INCLUDE_SUBJECT becomes "Observation:subject".
     */
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_ID = "CuraGeneralAssessment";

    /**
     * Each SP_ name is the key under which initClientParamMap registers the matching client param,
     * and its annotation ties it to an Observation path.
     */
    @SearchParamDefinition(name = "Observation-code", path = "Observation.code")
    public static final String SP_CODE = "code";
    /**
     * These client params refer to constants declared further down. Qualifying them with the class
     * name allows the forward reference, and because those are compile-time String constants,
     * their values are already in place when these initialisers run. STATUS is built from
     * FIELD_STATUS, which holds the same text as SP_STATUS.
     */
    public static final StringClientParam STATUS = new StringClientParam(CuraGeneralAssessment.FIELD_STATUS);
    public static final TokenClientParam CODE = new TokenClientParam(CuraGeneralAssessment.SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraGeneralAssessment.SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraGeneralAssessment.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraGeneralAssessment.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraGeneralAssessment.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraGeneralAssessment.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraGeneralAssessment.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraGeneralAssessment.SP_CODE_TEXT);

    /**
     * Subject and performer are searched as references and issued as a date; each name matches an
     * SP_ key registered in the map.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraGeneralAssessment.SP_SUBJECT);
    public static final DateClientParam ISSUED = new DateClientParam(CuraGeneralAssessment.SP_ISSUED);
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(CuraGeneralAssessment.SP_PERFORMER);

    @SearchParamDefinition(name = "Observation-status", path = "Observation.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "Observation-issued", path = "Observation.issued")
    public static final String SP_ISSUED = "issued";
    @SearchParamDefinition(name = "Observation-performer", path = "Observation.performer")
    public static final String SP_PERFORMER = "performer";
    /**
     * Element names; FIELD_SUBJECT, FIELD_PERFORMER and FIELD_COMPONENT are joined into the
     * Include strings below.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_ISSUED = "issued";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_COMPONENT = "component";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";
    public static final String VS_CODE = "http://curafhir.dk/vs/observationCode-valueSet";
    /**
     * Profile URL that registerProfile either adds to the resource meta or requires to be present
     * there already.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGeneralAssessment";
    
    /**
     * Built lazily on the first call of getClientParamMap and never rebuilt afterwards; it is read
     * only through that synchronized method.
     */
    private static Map<String, IParam> clientParamMap;
    
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + FIELD_SUBJECT);
    public static final Include INCLUDE_PERFORMER = new Include(FHIR_NAME + ":" + FIELD_PERFORMER);
    /**
     * Component includes join the component field with the nested element name, giving
     * "Observation:component.editedBy" and "Observation:component.editedByOrg".
     */
    public static final Include INCLUDE_COMPONENT_EDITEDBY = new Include(FHIR_NAME + ":" + FIELD_COMPONENT + "." + CuraGeneralAssessment.Component.FIELD_EDITEDBY);
    public static final Include INCLUDE_COMPONENT_EDITEDBYORG = new Include(FHIR_NAME + ":" + FIELD_COMPONENT + "." + CuraGeneralAssessment.Component.FIELD_EDITEDBYORG);

    /**
     * Starts from a fresh, empty FHIR element, which registerProfile then tags with FHIR_PROFILE.
     */
    public CuraGeneralAssessment() {
        this(null);
    }

    /**
     * Wraps an existing element, or a new one for null. registerProfile runs after super, so the
     * inherited fhir field is already set when it is checked, and construction fails with
     * IllegalStateException when the element lists profiles that don't include FHIR_PROFILE.
     */
    public CuraGeneralAssessment(CuraGeneralAssessmentFHIR fhirImpl) {
        super(fhirImpl == null ? new CuraGeneralAssessmentFHIR() : fhirImpl);
        registerProfile();
    }

    private void registerProfile(){
        // Collects the profile URLs as plain strings so they can be compared with FHIR_PROFILE.
        List<String> usedProfiles = fhir.getMeta().getProfile().stream().map(u -> u.getValue()).collect(Collectors.toList());
        
        // An element with no profile gets this one added. An element that has profiles must
        // already carry it: profiles [A] throw, while [A, FHIR_PROFILE] pass unchanged.
        if(usedProfiles.isEmpty()){
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else if(!usedProfiles.contains(getFhirProfile())){
            throw new IllegalStateException("Main profile not among profiles " + usedProfiles);
        }
    }
    
    @Override
    public Reference<CuraGeneralAssessment> getReference() {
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

    public ObservationStatusEnum getStatus() {
        // Returns null instead of reading an enum from an empty status code.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }

    public CuraGeneralAssessment setStatus(ObservationStatusEnum theValue) {
        // Null clears the status; otherwise the enum is bound through
        // ObservationStatusEnum.VALUESET_BINDER.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public ObservationCodeValueSet getCode() {
        // Only the first enum of the code's set is returned, and null when the set is empty.
        if (fhir._getCode().getValueAsEnum().isEmpty()) {
            return null;
        }
        return fhir._getCode().getValueAsEnum().iterator().next();
    }

    public CuraGeneralAssessment setCode(ObservationCodeValueSet theValue) {
        // Stores a one-element set, so getCode reads back exactly the value passed here; null
        // clears the code.
        this.fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt(ObservationCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    public Reference<CuraCitizen> getCitizen() {
        // Always returns a new Reference, even when no subject is set; the raw constructor skips
        // the generic check that the target is a citizen.
        return new Reference(this.fhir._getSubject());
    }

    public CuraGeneralAssessment setCitizen(Reference<CuraCitizen> theValue) {
        // Null clears the subject; otherwise the reference's base datatype is stored.
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getIssued() {
        return this.fhir._getIssued().getValue();
    }

    public CuraGeneralAssessment setIssued(Date theValue) {
        // Null clears the issued instant; a Date is wrapped in InstantDt.
        this.fhir._setIssued(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    public Reference<CuraPractitioner> getPerformer() {
        // Like getCitizen, this returns a new Reference on every call and does not check the
        // target type.
        return new Reference(this.fhir._getPerformer());
    }

    public CuraGeneralAssessment setPerformer(Reference<CuraPractitioner> theValue) {
        this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps each FHIR component in a new Component, keeping the list order and keeping null
     * entries as null. The returned list is unmodifiable, so components are added or replaced
     * through setComponents or addComponent instead.
     */
    public List<CuraGeneralAssessment.Component> getComponents() {
        List<CuraGeneralAssessmentFHIR._Component> fhirList = fhir._getComponent();
        List curaList = new ArrayList();
        fhirList.forEach((_q) -> {
            curaList.add(_q == null ? null : new CuraGeneralAssessment.Component(_q));
        });
        return Collections.unmodifiableList(curaList);
    }

    public CuraGeneralAssessment setComponents(List<CuraGeneralAssessment.Component> curaList) {
        // Null clears every component. Otherwise each wrapper is unwrapped and the whole list
        // replaces the old one, which also drops the named assessment entries written by the typed
        // setters unless they are included in the new list.
        if (curaList == null) {
            this.fhir._setComponent(null);
        } else {
            List<CuraGeneralAssessmentFHIR._Component> _componentList = new ArrayList();
            curaList.forEach((_q) -> {
                // Null entries pass through, and the cast expects each wrapper's base to be a
                // CuraGeneralAssessmentFHIR._Component.
                _componentList.add(_q == null ? null : (CuraGeneralAssessmentFHIR._Component) _q.getBaseDt());
            });
            this.fhir._setComponent(_componentList);
        }
        return this;
    }

    public CuraGeneralAssessment addComponent(CuraGeneralAssessment.Component curaObj) {
        // Appends to the element's component list, and null appends a null entry. Unlike the typed
        // setters, it does not remove an earlier component that has the same code.
        this.fhir._getComponent().add(curaObj == null ? null : (CuraGeneralAssessmentFHIR._Component) curaObj.getBaseDt());
        return this;
    }

    public CuraGeneralAssessment.Component addComponent() {
        // Creates an empty component, appends it, and returns the wrapper so the caller can fill
        // in its code and value.
        CuraGeneralAssessment.Component newObj = new CuraGeneralAssessment.Component();
        this.addComponent(newObj);
        return newObj;
    }
       

    @Override
    public List<String> getFieldValuesForSearchParam(String name) {
        return fhir.getFieldValuesForSearchParam(name);
    }

    @Override
    public IParam getClientParam(String name) {
        // Looks up by search parameter name; an unregistered name gives null.
        return getClientParamMap().get(name);
    }

    /**
     * Registers the resource id, every top-level SP_ name and every Component SP_ name against its
     * client param. Only getClientParamMap calls this, and only once.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" maps to the shared resource-id param that FhirWrapper provides.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(CuraGeneralAssessment.SP_STATUS, CuraGeneralAssessment.STATUS);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE, CuraGeneralAssessment.CODE);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING, CuraGeneralAssessment.CODE_CODING);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING_SYSTEM, CuraGeneralAssessment.CODE_CODING_SYSTEM);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING_VERSION, CuraGeneralAssessment.CODE_CODING_VERSION);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING_CODE, CuraGeneralAssessment.CODE_CODING_CODE);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING_DISPLAY, CuraGeneralAssessment.CODE_CODING_DISPLAY);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_CODING_USERSELECTED, CuraGeneralAssessment.CODE_CODING_USERSELECTED);
        clientParamMap.put(CuraGeneralAssessment.SP_CODE_TEXT, CuraGeneralAssessment.CODE_TEXT);
        clientParamMap.put(CuraGeneralAssessment.SP_SUBJECT, CuraGeneralAssessment.SUBJECT);
        clientParamMap.put(CuraGeneralAssessment.SP_ISSUED, CuraGeneralAssessment.ISSUED);
        clientParamMap.put(CuraGeneralAssessment.SP_PERFORMER, CuraGeneralAssessment.PERFORMER);
        // Component parameters live in the same map under their component-prefixed names such as
        // "component.code", so they don't collide with the top-level "code".
        clientParamMap.put(CuraGeneralAssessment.Component.SP_EDITTIME, CuraGeneralAssessment.Component.EDITTIME);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_EDITEDBY, CuraGeneralAssessment.Component.EDITEDBY);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_EDITEDBYROLE, CuraGeneralAssessment.Component.EDITEDBYROLE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_EDITEDBYORG, CuraGeneralAssessment.Component.EDITEDBYORG);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE, CuraGeneralAssessment.Component.CODE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING, CuraGeneralAssessment.Component.CODE_CODING);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING_SYSTEM, CuraGeneralAssessment.Component.CODE_CODING_SYSTEM);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING_VERSION, CuraGeneralAssessment.Component.CODE_CODING_VERSION);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING_CODE, CuraGeneralAssessment.Component.CODE_CODING_CODE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING_DISPLAY, CuraGeneralAssessment.Component.CODE_CODING_DISPLAY);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_CODING_USERSELECTED, CuraGeneralAssessment.Component.CODE_CODING_USERSELECTED);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_CODE_TEXT, CuraGeneralAssessment.Component.CODE_TEXT);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE, CuraGeneralAssessment.Component.VALUE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_VALUE, CuraGeneralAssessment.Component.VALUE_VALUE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_COMPARATOR, CuraGeneralAssessment.Component.VALUE_COMPARATOR);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_UNIT, CuraGeneralAssessment.Component.VALUE_UNIT);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_SYSTEM, CuraGeneralAssessment.Component.VALUE_SYSTEM);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODE, CuraGeneralAssessment.Component.VALUE_CODE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING, CuraGeneralAssessment.Component.VALUE_CODING);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING_SYSTEM, CuraGeneralAssessment.Component.VALUE_CODING_SYSTEM);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING_VERSION, CuraGeneralAssessment.Component.VALUE_CODING_VERSION);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING_CODE, CuraGeneralAssessment.Component.VALUE_CODING_CODE);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING_DISPLAY, CuraGeneralAssessment.Component.VALUE_CODING_DISPLAY);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_CODING_USERSELECTED, CuraGeneralAssessment.Component.VALUE_CODING_USERSELECTED);
        clientParamMap.put(CuraGeneralAssessment.Component.SP_VALUE_TEXT, CuraGeneralAssessment.Component.VALUE_TEXT);
    }

    /**
     * Synchronized so that two first callers can't both build the map; later calls skip
     * initialisation. Callers get a read-only view, so a put on the result throws
     * UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if(clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }


    /**
     * Text getters return the value of the first component whose code matches, as a String. A
     * coded value yields its code string, while a quantity value, a valueless component or no
     * match gives null.
     */
    public String getCoping() {
        Object result = getComponent(GeneralAssessmentType.COPING);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setCoping(String coping) {
        // Removes every earlier coping component and appends one new one. A null argument leaves a
        // valueless component, which the getter then reads as null.
        setAndReplaceComponent(GeneralAssessmentType.COPING, coping);
        return this;
    }

    /**
     * Reads the component coded "motivation"; null when it is absent or has no text.
     */
    public String getMotivated() {
        Object result = getComponent(GeneralAssessmentType.MOTIVATION);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setMotivated(String motivated) {
        // Replaces the motivation component, so repeated calls keep a single entry.
        setAndReplaceComponent(GeneralAssessmentType.MOTIVATION, motivated);
        return this;
    }

    public String getResources() {
        // Reads the "resources" component as text, or null.
        Object result = getComponent(GeneralAssessmentType.RESOURCES);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setResources(String resources) {
        // Replaces any earlier resources entry, and the new component goes to the end of the list.
        setAndReplaceComponent(GeneralAssessmentType.RESOURCES, resources);
        return this;
    }

    /**
     * Reads the "roles" component as text, or null.
     */
    public String getRoles() {
        Object result = getComponent(GeneralAssessmentType.ROLES);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setRoles(String roles) {
        // Replaces the roles component; null stores a component with the code and no value.
        setAndReplaceComponent(GeneralAssessmentType.ROLES, roles);
        return this;
    }

    /**
     * Reads the "habits" component as text, or null.
     */
    public String getHabits() {
        Object result = getComponent(GeneralAssessmentType.HABITS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    /**
     * Replaces the habits component.
     */
    public CuraGeneralAssessment setHabits(String habits) {
        setAndReplaceComponent(GeneralAssessmentType.HABITS, habits);
        return this;
    }

    public String getOccupation() {
        // The OCCUPATION type is stored under the code "education-job", so this looks up that
        // code.
        Object result = getComponent(GeneralAssessmentType.OCCUPATION);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setOccupation(String occupation) {
        // Replaces the occupation component with one coded "education-job".
        setAndReplaceComponent(GeneralAssessmentType.OCCUPATION, occupation);
        return this;
    }

    public String getLifeHistory() {
        // Reads the "life-history" component as text, or null.
        Object result = getComponent(GeneralAssessmentType.LIFE_HISTORY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setLifeHistory(String lifeHistory) {
        // Replaces the life history component.
        setAndReplaceComponent(GeneralAssessmentType.LIFE_HISTORY, lifeHistory);
        return this;
    }

    public String getNetwork() {
        // Reads the "network" component as text, or null.
        Object result = getComponent(GeneralAssessmentType.NETWORK);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setNetwork(String network) {
        // Replaces the network component.
        setAndReplaceComponent(GeneralAssessmentType.NETWORK, network);
        return this;
    }

    public String getHealthInformation() {
        // Reads the "health-information" component as text, or null.
        Object result = getComponent(GeneralAssessmentType.HEALTH_INFORMATION);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setHealthInformation(String healthInformation) {
        // Replaces the health information component.
        setAndReplaceComponent(GeneralAssessmentType.HEALTH_INFORMATION, healthInformation);
        return this;
    }

    public String getHealthCareProfessionalContacts() {
        // This type uses a different coding system from the general assessment entries, but
        // getComponent matches on the code alone.
        Object result = getComponent(GeneralAssessmentType.HEALTHCARE_PROFESSIONAL_CONTACTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setHealthCareProfessionalContacts(String healthCareProfessionalContacts) {
        // Replaces only components that carry this type's own system and code, because
        // removeComponentType compares both.
        setAndReplaceComponent(GeneralAssessmentType.HEALTHCARE_PROFESSIONAL_CONTACTS, healthCareProfessionalContacts);
        return this;
    }


    public CuraGeneralAssessment addAid(String code, String value) {
        // Appends an aid under the aids system with the caller's code, without removing earlier
        // aids, so two calls with the same code store two entries. A non-null value becomes a
        // StringDt, and a null value leaves the component valueless.
        setComponent(GeneralAssessmentType.AIDS, code, value,false);
        return this;
    }

    /**
     * Selects by coding system rather than code, so every aid is included whatever its code. Only
     * StringDt values are collected, in list order, and the aid codes are not returned.
     */
    public List<String> getAids() {
        List<String> result = new ArrayList<>();
        for (CuraGeneralAssessmentFHIR._Component c : this.fhir._getComponent()) {
            if (GeneralAssessmentType.AIDS.getSystem().equals(c._getCode().getCodingFirstRep().getSystem()) &&
                    c._getValue() instanceof StringDt) {
                result.add((String)((StringDt)c._getValue()).getValue());
            }
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGeneralAssessment clearAids() {
        // AIDS has a null code, which removeComponentType treats as matching every component in
        // the aids system, so all aids go in one call.
        removeComponentType(GeneralAssessmentType.AIDS);
        return this;
    }

    /**
     * Yes/no answers come back as the code string of the stored coding, not as the enum.
     */
    public String getHouse() {
        Object result = getComponent(GeneralAssessmentType.HOUSE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setHouse(YesNoUnknownValueSet answer) {
        // If the answer is a CuraInlineValueSet, its system and code become a CodeableConceptDt
        // value. Null, or any other object type, leaves the component without a value, and the
        // getter then returns null.
        setAndReplaceComponent(GeneralAssessmentType.HOUSE, answer);
        return this;
    }

    public String getMultistoryBuilding() {
        // Reads the coded answer for "multistory-building" as its code string.
        Object result = getComponent(GeneralAssessmentType.MULTISTORY_BUILDING);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setMultistoryBuilding(YesNoUnknownValueSet answer) {
        // Replaces the multistory-building answer, following the same value conversion as
        // setHouse.
        setAndReplaceComponent(GeneralAssessmentType.MULTISTORY_BUILDING, answer);
        return this;
    }

    public String getPrivateProperty() {
        // Reads the "private-property" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.PRIVATE_PROPERTY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setPrivateProperty(YesNoUnknownValueSet answer) {
        // Replaces the private-property answer.
        setAndReplaceComponent(GeneralAssessmentType.PRIVATE_PROPERTY, answer);
        return this;
    }

    /**
     * RENTED_HOUSE is stored under the code "rented-housing", so this looks up that code.
     */
    public String getRentedHouse() {
        Object result = getComponent(GeneralAssessmentType.RENTED_HOUSE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setRentedHouse(YesNoUnknownValueSet answer) {
        // Replaces the rented housing answer.
        setAndReplaceComponent(GeneralAssessmentType.RENTED_HOUSE, answer);
        return this;
    }

    public String getHousingCooperative() {
        // Reads the "housing-cooperative" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.HOUSING_COOPERATIVE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setHousingCooperative(YesNoUnknownValueSet answer) {
        // Replaces the housing cooperative answer.
        setAndReplaceComponent(GeneralAssessmentType.HOUSING_COOPERATIVE, answer);
        return this;
    }

    public String getHeritageProperty() {
        // Reads the "heritage-property" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.HERITAGE_PROPERTY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setHeritageProperty(YesNoUnknownValueSet answer) {
        // Replaces the heritage property answer.
        setAndReplaceComponent(GeneralAssessmentType.HERITAGE_PROPERTY, answer);
        return this;
    }

    public String getPermissionForKeyBox() {
        // Reads the "permission-for-key-box" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.PERMISSION_FOR_KEY_BOX);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setPermissionForKeyBox(YesNoUnknownValueSet answer) {
        // Replaces the key box answer.
        setAndReplaceComponent(GeneralAssessmentType.PERMISSION_FOR_KEY_BOX, answer);
        return this;
    }

    public String getEntrySuitability() {
        // Reads the "entry-suitability" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.ENTRY_SUITABILITY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setEntrySuitability(YesNoUnknownValueSet answer) {
        // Replaces the entry suitability answer.
        setAndReplaceComponent(GeneralAssessmentType.ENTRY_SUITABILITY, answer);
        return this;
    }

    public String getInteriorStaircase() {
        // Reads the "interior-staircase" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.INTERIOR_STAIRCASE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setInteriorStaircase(YesNoUnknownValueSet answer) {
        // Replaces the interior staircase answer.
        setAndReplaceComponent(GeneralAssessmentType.INTERIOR_STAIRCASE, answer);
        return this;
    }

    public String getExteriorStaircase() {
        // Reads the "exterior-staircase" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.EXTERIOR_STAIRCASE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setExteriorStaircase(YesNoUnknownValueSet answer) {
        // Replaces the exterior staircase answer.
        setAndReplaceComponent(GeneralAssessmentType.EXTERIOR_STAIRCASE, answer);
        return this;
    }

    public String getElevator() {
        // Reads the "elevator" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.ELEVATOR);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setElevator(YesNoUnknownValueSet answer) {
        // Replaces the elevator answer.
        setAndReplaceComponent(GeneralAssessmentType.ELEVATOR, answer);
        return this;
    }

    public String getDoorstep() {
        // Reads the "doorstep" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.DOORSTEP);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setDoorstep(YesNoUnknownValueSet answer) {
        // Replaces the doorstep answer.
        setAndReplaceComponent(GeneralAssessmentType.DOORSTEP, answer);
        return this;
    }

    public String getExteriorLevelDifferences() {
        // Reads the "exterior-level-differences" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.EXTERIOR_LEVEL_DIFFERENCES);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setExteriorLevelDifferences(YesNoUnknownValueSet answer) {
        // Replaces the exterior level differences answer.
        setAndReplaceComponent(GeneralAssessmentType.EXTERIOR_LEVEL_DIFFERENCES, answer);
        return this;
    }



    public String getKitchenSuitability() {
        // Reads the "kitchen-suitability" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.KITCHEN_SUITABILITY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setKitchenSuitability(YesNoUnknownValueSet answer) {
        // Replaces the kitchen suitability answer.
        setAndReplaceComponent(GeneralAssessmentType.KITCHEN_SUITABILITY, answer);
        return this;
    }

    public String getGas() {
        // Looks up GAS_STOVE, whose code is "gas".
        Object result = getComponent(GeneralAssessmentType.GAS_STOVE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setGas(YesNoUnknownValueSet answer) {
        // Replaces the gas stove answer.
        setAndReplaceComponent(GeneralAssessmentType.GAS_STOVE, answer);
        return this;
    }

    public String getElectric() {
        // Looks up ELECTRIC_STOVE, whose code is "el".
        Object result = getComponent(GeneralAssessmentType.ELECTRIC_STOVE);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setElectric(YesNoUnknownValueSet answer) {
        // Replaces the electric stove answer.
        setAndReplaceComponent(GeneralAssessmentType.ELECTRIC_STOVE, answer);
        return this;
    }

    public String getLivingRoomSuitability() {
        // Reads the "living-room-suitability" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.LIVING_ROOM_SUITABILITY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setLivingRoomSuitability(YesNoUnknownValueSet answer) {
        // Replaces the living room suitability answer.
        setAndReplaceComponent(GeneralAssessmentType.LIVING_ROOM_SUITABILITY, answer);
        return this;
    }

    public String getBedroomSuitability() {
        // Reads the "bedroom-suitability" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.BEDROOM_SUITABILITY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBedroomSuitability(YesNoUnknownValueSet answer) {
        // Replaces the bedroom suitability answer.
        setAndReplaceComponent(GeneralAssessmentType.BEDROOM_SUITABILITY, answer);
        return this;
    }

    public String getBathroomSuitability() {
        // Reads the "bathroom-suitability" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.BATHROOM_SUITABILITY);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBathroomSuitability(YesNoUnknownValueSet answer) {
        // Replaces the bathroom suitability answer.
        setAndReplaceComponent(GeneralAssessmentType.BATHROOM_SUITABILITY, answer);
        return this;
    }

    public String getToiletPlacement() {
        // Reads the "toilet-placement" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.TOILET_PLACEMENT);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setToiletPlacement(YesNoUnknownValueSet answer) {
        // Replaces the toilet placement answer.
        setAndReplaceComponent(GeneralAssessmentType.TOILET_PLACEMENT, answer);
        return this;
    }

    public String getBathtub() {
        // Reads the "bathtub" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.BATHTUB);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBathtub(YesNoUnknownValueSet answer) {
        // Replaces the bathtub answer.
        setAndReplaceComponent(GeneralAssessmentType.BATHTUB, answer);
        return this;
    }

    public String getBathtubWithSeat() {
        // Reads the "bathtub-with-seat" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.BATHTUB_WITH_SEAT);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBathtubWithSeat(YesNoUnknownValueSet answer) {
        // Replaces the bathtub with seat answer.
        setAndReplaceComponent(GeneralAssessmentType.BATHTUB_WITH_SEAT, answer);
        return this;
    }

    public String getShower() {
        // Reads the "shower" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.SHOWER);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setShower(YesNoUnknownValueSet answer) {
        // Replaces the shower answer.
        setAndReplaceComponent(GeneralAssessmentType.SHOWER, answer);
        return this;
    }

    public String getSinkWithShowerHead() {
        // Reads the "sink-with-shower-head" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.SINK_WITH_SHOWER_HEAD);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setSinkWithShowerHead(YesNoUnknownValueSet answer) {
        // Replaces the sink with shower head answer.
        setAndReplaceComponent(GeneralAssessmentType.SINK_WITH_SHOWER_HEAD, answer);
        return this;
    }

    public String getDrain() {
        // Reads the "drain" answer code, or null.
        Object result = getComponent(GeneralAssessmentType.DRAIN);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setDrain(YesNoUnknownValueSet answer) {
        // Replaces the drain answer.
        setAndReplaceComponent(GeneralAssessmentType.DRAIN, answer);
        return this;
    }

    public int getNumberOfRooms() {
        // Returns 0 when no rooms component exists or its value isn't a quantity, so a stored 0
        // and a missing entry look the same. A fractional quantity is truncated, so a stored 2.7
        // reads back as 2.
        Object result = getComponent(GeneralAssessmentType.NUMBER_OF_ROOMS);
        if (result instanceof Integer) {
            return (Integer) result;
        }
        return 0;
    }

    public CuraGeneralAssessment setNumberOfRooms(int numberOfRooms) {
        // The int is boxed to an Integer, which setComponent turns into a QuantityDt; storing 4
        // reads back as 4.
        setAndReplaceComponent(GeneralAssessmentType.NUMBER_OF_ROOMS, numberOfRooms);
        return this;
    }



    public String getOwnerOrManager() {
        // Owner or manager is free text, unlike the coded housing answers around it.
        Object result = getComponent(GeneralAssessmentType.OWNER_OR_MANAGER);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setOwnerOrManager(String ownerOrManager) {
        // Replaces the owner or manager text.
        setAndReplaceComponent(GeneralAssessmentType.OWNER_OR_MANAGER, ownerOrManager);
        return this;
    }

    public String getEntryComment() {
        // Reads the "entry-comments" text, or null.
        Object result = getComponent(GeneralAssessmentType.ENTRY_COMMENTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setEntryComment(String comment) {
        // Replaces the entry comment; null leaves a valueless component.
        setAndReplaceComponent(GeneralAssessmentType.ENTRY_COMMENTS, comment);
        return this;
    }

    public String getKitchenComment() {
        // Reads the "kitchen-comments" text, or null.
        Object result = getComponent(GeneralAssessmentType.KITCHEN_COMMENTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setKitchenComment(String comment) {
        // Replaces the kitchen comment.
        setAndReplaceComponent(GeneralAssessmentType.KITCHEN_COMMENTS, comment);
        return this;
    }

    public String getLivingRoomComment() {
        // Reads the "living-room-comments" text, or null.
        Object result = getComponent(GeneralAssessmentType.LIVING_ROOM_COMMENTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setLivingRoomComment(String comment) {
        // Replaces the living room comment.
        setAndReplaceComponent(GeneralAssessmentType.LIVING_ROOM_COMMENTS, comment);
        return this;
    }

    public String getBedroomComment() {
        // Reads the "bedroom-comments" text, or null.
        Object result = getComponent(GeneralAssessmentType.BEDROOM_COMMENTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBedroomComment(String comment) {
        // Replaces the bedroom comment.
        setAndReplaceComponent(GeneralAssessmentType.BEDROOM_COMMENTS, comment);
        return this;
    }

    public String getBathroomComment() {
        // Reads the "bathroom-comments" text, or null.
        Object result = getComponent(GeneralAssessmentType.BATHROOM_COMMENTS);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    public CuraGeneralAssessment setBathroomComment(String comment) {
        // Replaces the bathroom comment.
        setAndReplaceComponent(GeneralAssessmentType.BATHROOM_COMMENTS, comment);
        return this;
    }

    public CuraGeneralAssessment createHomeSuitabilityTimestamp() {
        // Replaces any earlier timestamp component with one that has only the code and no value.
        // getComponent skips valueless components, so no typed getter reads this entry back.
        setAndReplaceComponent(GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP, null);
        return this;
    }




    /**
     * Scans components in list order and returns the first whose first coding code equals the
     * type's code, converted to a String for text, a String code for a coded value, or an Integer
     * for a quantity. The system is not compared, so codes must stay distinct across systems. A
     * match with any other value type is skipped and the scan goes on, and null is returned when
     * nothing converts.
     */
    private Object getComponent(GeneralAssessmentType componentType) {
        List<CuraGeneralAssessmentFHIR._Component> fhirComps = this.fhir._getComponent();
        for (CuraGeneralAssessmentFHIR._Component c : fhirComps) {
            // Precondition: the type's code must be non-null because equals is called on it, which
            // is why aids are read through getAids instead.
            if (componentType.getCode().equals(c._getCode().getCodingFirstRep().getCode())) {
                if(c._getValue() instanceof StringDt) {
                    return ((StringDt) c._getValue()).getValue();
                } else if(c._getValue() instanceof CodeableConceptDt) {
                    return ((CodeableConceptDt) c._getValue()).getCodingFirstRep().getCode();
                } else if(c._getValue() instanceof QuantityDt) {
                    // intValue drops any fraction of the quantity's decimal value.
                    return ((QuantityDt) c._getValue()).getValue().intValue();
                }
            }
        }
        return null;
    }




    private void setAndReplaceComponent(GeneralAssessmentType type, Object data) {
        // Passes the type's own code and asks for removal, so after each call the type has exactly
        // one component written along this path.
        setComponent(type, type.getCode(), data, true);
    }




    /**
     * Removal, when requested, comes first; the new component is then appended at the end. A
     * replaced field therefore moves to the end of the list rather than keeping its old position.
     */
    private void setComponent(GeneralAssessmentType type, String code, Object data, boolean remove) {


        if(remove) {
            removeComponentType(type);
        }

        CuraGeneralAssessmentFHIR._Component fhirObj = new CuraGeneralAssessmentFHIR._Component();

        // The coding uses the type's system with the code passed in, which lets aids carry a
        // caller-chosen code under a single system.
        fhirObj._setCode(new CodeableConceptDt(type.getSystem(), code));

        // Stays null for null data, or for data of any type other than String, CuraInlineValueSet
        // and Integer.
        ca.uhn.fhir.model.api.IDatatype fhirValue = null;

        if (data instanceof String) {
            fhirValue = new StringDt((String) data);
        } else if (data instanceof CuraInlineValueSet) {
            CuraInlineValueSet valueSet = (CuraInlineValueSet)data;
            // Coded answers keep the value set's own system and code, which are separate from the
            // system and code of the component itself.
            fhirValue = new CodeableConceptDt(valueSet.getSystem(), valueSet.getCode());
        } else if (data instanceof Integer) {
            // Counts become a QuantityDt built from the number alone.
            fhirValue = new QuantityDt((Integer)data);
        }

        // Appended even when the value is null, so the code is recorded either way.
        fhirObj._setValue(fhirValue);
        this.fhir._getComponent().add(fhirObj);

    }




    /**
     * Public so callers can clear one named field or, with AIDS, a whole system. An explicit
     * Iterator is used so that removing during the walk doesn't throw
     * ConcurrentModificationException.
     */
    public void removeComponentType(GeneralAssessmentType type) {
        Iterator it = this.fhir._getComponent().iterator();

        while(it.hasNext()) {
            CuraGeneralAssessmentFHIR._Component c = (CuraGeneralAssessmentFHIR._Component)it.next();
            // a type without code (e.g. aids) matches every component of its system
            if (type.getSystem().equals(c._getCode().getCodingFirstRep().getSystem()) &&
                    (type.getCode() == null || type.getCode().equals(c._getCode().getCodingFirstRep().getCode()))) {
                // Removes the entry from the element's own component list, not from a copy.
                it.remove();
            }
        }
    }


    /**
     * Wraps one Observation component; getComponents and addComponent hand these out. Its
     * constants name component-level search parameters, which the outer class registers in its
     * shared client param map.
     */
    public static class Component extends DtWrapper<CuraGeneralAssessmentFHIR._Component> {

        /**
         * FIELD_EDITEDBY and FIELD_EDITEDBYORG feed the outer Include constants.
         */
        public static final String FIELD_EDITTIME = "editTime";
        public static final String FIELD_EDITEDBY = "editedBy";
        public static final String FIELD_EDITEDBYROLE = "editedByRole";
        public static final String FIELD_EDITEDBYORG = "editedByOrg";
        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        /**
         * These params refer to SP_ constants declared below, which works for the same
         * forward-reference reason as in the outer class.
         */
        public static final DateClientParam EDITTIME = new DateClientParam(Component.SP_EDITTIME);
        public static final FhirReferenceClientParam EDITEDBY = new FhirReferenceClientParam(Component.SP_EDITEDBY);
        public static final StringClientParam EDITEDBYROLE = new StringClientParam(Component.SP_EDITEDBYROLE);
        public static final FhirReferenceClientParam EDITEDBYORG = new FhirReferenceClientParam(Component.SP_EDITEDBYORG);
        /**
         * Component search paths carry the "component." prefix, which keeps them apart from the
         * outer SP_CODE "code" in the shared map.
         */
        @SearchParamDefinition(name = "Observation-component-code", path = "Observation.component.code")
        public static final String SP_CODE = "component.code";
        public static final TokenClientParam CODE = new TokenClientParam(Component.SP_CODE);
        public static final TokenClientParam CODE_CODING = new TokenClientParam(Component.SP_CODE_CODING);
        public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(Component.SP_CODE_CODING_SYSTEM);
        public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(Component.SP_CODE_CODING_VERSION);
        public static final StringClientParam CODE_CODING_CODE = new StringClientParam(Component.SP_CODE_CODING_CODE);
        public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(Component.SP_CODE_CODING_DISPLAY);
        public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(Component.SP_CODE_CODING_USERSELECTED);
        public static final StringClientParam CODE_TEXT = new StringClientParam(Component.SP_CODE_TEXT);
        public static final TokenClientParam VALUE = new TokenClientParam(Component.SP_VALUE);
        public static final TokenClientParam VALUE_VALUE = new TokenClientParam(Component.SP_VALUE_VALUE);
        public static final StringClientParam VALUE_COMPARATOR = new StringClientParam(Component.SP_VALUE_COMPARATOR);
        public static final StringClientParam VALUE_UNIT = new StringClientParam(Component.SP_VALUE_UNIT);
        public static final UriClientParam VALUE_SYSTEM = new UriClientParam(Component.SP_VALUE_SYSTEM);
        public static final StringClientParam VALUE_CODE = new StringClientParam(Component.SP_VALUE_CODE);
        public static final TokenClientParam VALUE_CODING = new TokenClientParam(Component.SP_VALUE_CODING);
        public static final UriClientParam VALUE_CODING_SYSTEM = new UriClientParam(Component.SP_VALUE_CODING_SYSTEM);
        public static final StringClientParam VALUE_CODING_VERSION = new StringClientParam(Component.SP_VALUE_CODING_VERSION);
        public static final StringClientParam VALUE_CODING_CODE = new StringClientParam(Component.SP_VALUE_CODING_CODE);
        public static final StringClientParam VALUE_CODING_DISPLAY = new StringClientParam(Component.SP_VALUE_CODING_DISPLAY);
        public static final TokenClientParam VALUE_CODING_USERSELECTED = new TokenClientParam(Component.SP_VALUE_CODING_USERSELECTED);
        public static final StringClientParam VALUE_TEXT = new StringClientParam(Component.SP_VALUE_TEXT);

        @SearchParamDefinition(name = "Observation-component-editTime", path = "Observation.component.editTime")
        public static final String SP_EDITTIME = "component.editTime";
        @SearchParamDefinition(name = "Observation-component-editedBy", path = "Observation.component.editedBy")
        public static final String SP_EDITEDBY = "component.editedBy";
        @SearchParamDefinition(name = "Observation-component-editedByRole", path = "Observation.component.editedByRole")
        public static final String SP_EDITEDBYROLE = "component.editedByRole";
        @SearchParamDefinition(name = "Observation-component-editedByOrg", path = "Observation.component.editedByOrg")
        public static final String SP_EDITEDBYORG = "component.editedByOrg";
        @SearchParamDefinition(name = "Observation-component-code-coding", path = "Observation.component.code.coding")
        public static final String SP_CODE_CODING = "component.code.coding";
        @SearchParamDefinition(name = "Observation-component-code-coding-system", path = "Observation.component.code.coding.system")
        public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";
        @SearchParamDefinition(name = "Observation-component-code-coding-version", path = "Observation.component.code.coding.version")
        public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";
        @SearchParamDefinition(name = "Observation-component-code-coding-code", path = "Observation.component.code.coding.code")
        public static final String SP_CODE_CODING_CODE = "component.code.coding.code";
        @SearchParamDefinition(name = "Observation-component-code-coding-display", path = "Observation.component.code.coding.display")
        public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";
        @SearchParamDefinition(name = "Observation-component-code-coding-userSelected", path = "Observation.component.code.coding.userSelected")
        public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";
        @SearchParamDefinition(name = "Observation-component-code-text", path = "Observation.component.code.text")
        public static final String SP_CODE_TEXT = "component.code.text";
        @SearchParamDefinition(name = "Observation-component-value", path = "Observation.component.value")
        public static final String SP_VALUE = "component.value";
        @SearchParamDefinition(name = "Observation-component-value-value", path = "Observation.component.value.value")
        public static final String SP_VALUE_VALUE = "component.value.value";
        @SearchParamDefinition(name = "Observation-component-value-comparator", path = "Observation.component.value.comparator")
        public static final String SP_VALUE_COMPARATOR = "component.value.comparator";
        @SearchParamDefinition(name = "Observation-component-value-unit", path = "Observation.component.value.unit")
        public static final String SP_VALUE_UNIT = "component.value.unit";
        @SearchParamDefinition(name = "Observation-component-value-system", path = "Observation.component.value.system")
        public static final String SP_VALUE_SYSTEM = "component.value.system";
        @SearchParamDefinition(name = "Observation-component-value-code", path = "Observation.component.value.code")
        public static final String SP_VALUE_CODE = "component.value.code";
        @SearchParamDefinition(name = "Observation-component-value-coding", path = "Observation.component.value.coding")
        public static final String SP_VALUE_CODING = "component.value.coding";
        @SearchParamDefinition(name = "Observation-component-value-coding-system", path = "Observation.component.value.coding.system")
        public static final String SP_VALUE_CODING_SYSTEM = "component.value.coding.system";
        @SearchParamDefinition(name = "Observation-component-value-coding-version", path = "Observation.component.value.coding.version")
        public static final String SP_VALUE_CODING_VERSION = "component.value.coding.version";
        @SearchParamDefinition(name = "Observation-component-value-coding-code", path = "Observation.component.value.coding.code")
        public static final String SP_VALUE_CODING_CODE = "component.value.coding.code";
        @SearchParamDefinition(name = "Observation-component-value-coding-display", path = "Observation.component.value.coding.display")
        public static final String SP_VALUE_CODING_DISPLAY = "component.value.coding.display";
        @SearchParamDefinition(name = "Observation-component-value-coding-userSelected", path = "Observation.component.value.coding.userSelected")
        public static final String SP_VALUE_CODING_USERSELECTED = "component.value.coding.userSelected";
        @SearchParamDefinition(name = "Observation-component-value-text", path = "Observation.component.value.text")
        public static final String SP_VALUE_TEXT = "component.value.text";

        /**
         * Starts from a fresh, empty component element.
         */
        public Component() {
            this(null);
        }

        public Component(CuraGeneralAssessmentFHIR._Component fhirImpl) {
            // Null is replaced by a new element, so a wrapper always has a base element to work
            // on.
            super(fhirImpl == null ? new CuraGeneralAssessmentFHIR._Component() : fhirImpl);
        }

        /**
         * Date held by the component's edit time.
         */
        public Date getEditTime() {
            return this.fhir._getEditTime().getValue();
        }

        public CuraGeneralAssessment.Component setEditTime(Date theValue) {
            // Stored as a DateTimeDt, unlike the outer issued field, which is an instant; null
            // clears it.
            this.fhir._setEditTime(theValue == null ? null : new DateTimeDt(theValue));
            return this;
        }

        /**
         * Returned untyped because editedBy can be set from several kinds of reference by the
         * setters below; a new Reference is made on each call.
         */
        public Reference getEditedBy() {
            return new Reference(this.fhir._getEditedBy());
        }

        /**
         * The four typed setters and setEditedBy all write the same editedBy element, and the type
         * parameter only narrows what callers may pass. The last call wins, and null clears the
         * element.
         */
        public CuraGeneralAssessment.Component setEditedByAsPractitioner(Reference<CuraPractitioner> theValue) {
            this.fhir._setEditedBy(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public CuraGeneralAssessment.Component setEditedByAsServiceAccount(Reference<ServiceAccount> theValue) {
            this.fhir._setEditedBy(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public CuraGeneralAssessment.Component setEditedByAsCitizen(Reference<CuraCitizen> theValue) {
            this.fhir._setEditedBy(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public CuraGeneralAssessment.Component setEditedByAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
            this.fhir._setEditedBy(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Untyped variant accepting any reference.
         */
        public CuraGeneralAssessment.Component setEditedBy(Reference theValue) {
            this.fhir._setEditedBy(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public String getEditedByRole() {
            // Plain String of the role element.
            return this.fhir._getEditedByRole().getValue();
        }

        public CuraGeneralAssessment.Component setEditedByRole(String theValue) {
            // Null clears the role; otherwise the text is wrapped in StringDt.
            this.fhir._setEditedByRole(theValue == null ? null : new StringDt(theValue));
            return this;
        }

        public Reference<CuraOrganization> getEditedByOrg() {
            return new Reference(this.fhir._getEditedByOrg());
        }

        /**
         * Null clears the organisation reference.
         */
        public CuraGeneralAssessment.Component setEditedByOrg(Reference<CuraOrganization> theValue) {
            this.fhir._setEditedByOrg(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Code and value are exposed as raw FHIR types, unlike the outer typed accessors, and the
         * outer getComponent and removeComponentType read these same elements.
         */
        public CodeableConceptDt getCode() {
            return this.fhir._getCode();
        }

        public CuraGeneralAssessment.Component setCode(CodeableConceptDt theValue) {
            this.fhir._setCode(theValue);
            return this;
        }

        public IDatatype getValue() {
            return this.fhir._getValue();
        }

        public CuraGeneralAssessment.Component setValue(IDatatype theValue) {
            // Any IDatatype is accepted, but the outer getComponent only converts StringDt,
            // CodeableConceptDt and QuantityDt values.
            this.fhir._setValue(theValue);
            return this;
        }
    }
    
    /**
     * Each constant pairs a coding system with a code. setComponent writes both into a component's
     * code, getComponent finds components by the code alone, and removeComponentType matches on
     * system plus code.
     */
    public enum GeneralAssessmentType {
        /**
         * The constants up to HOME_SUITABILITY_TIMESTAMP pass true for carriesTimestamp; the rest
         * use the two-argument constructor and get false.
         */
        COPING("http://curafhir.dk/vs/fsiii-general-assessments", "coping", true),
        MOTIVATION("http://curafhir.dk/vs/fsiii-general-assessments", "motivation", true),
        RESOURCES("http://curafhir.dk/vs/fsiii-general-assessments", "resources", true),
        ROLES("http://curafhir.dk/vs/fsiii-general-assessments", "roles", true),
        HABITS("http://curafhir.dk/vs/fsiii-general-assessments", "habits", true),
        OCCUPATION("http://curafhir.dk/vs/fsiii-general-assessments", "education-job", true),
        LIFE_HISTORY("http://curafhir.dk/vs/fsiii-general-assessments", "life-history", true),
        NETWORK("http://curafhir.dk/vs/fsiii-general-assessments", "network", true),
        HEALTH_INFORMATION("http://curafhir.dk/vs/fsiii-general-assessments", "health-information", true),
        /**
         * Its system differs from the surrounding general assessment entries, so
         * removeComponentType replaces it only under this system.
         */
        HEALTHCARE_PROFESSIONAL_CONTACTS("http://who.int/classifications/icf/en/", "e355", true),
        /**
         * The null code makes getAids and removeComponentType match by system alone, while each
         * aid's actual code comes from the caller of addAid.
         */
        AIDS("http://curafhir.dk/vs/icf-aids", null, true),
        HOME_SUITABILITY_TIMESTAMP("http://curafhir.dk/vs/fsiii-general-assessments", "home-suitability-timestamp", true),

        /**
         * Housing condition entries share one system and differ only by code.
         */
        HOUSE("http://curafhir.dk/vs/fsiii-housing-conditions", "house"),
        MULTISTORY_BUILDING("http://curafhir.dk/vs/fsiii-housing-conditions", "multistory-building"),
        NUMBER_OF_ROOMS("http://curafhir.dk/vs/fsiii-housing-conditions", "number-of-rooms"),
        PRIVATE_PROPERTY("http://curafhir.dk/vs/fsiii-housing-conditions", "private-property"),
        RENTED_HOUSE("http://curafhir.dk/vs/fsiii-housing-conditions", "rented-housing"),
        HOUSING_COOPERATIVE("http://curafhir.dk/vs/fsiii-housing-conditions", "housing-cooperative"),
        OWNER_OR_MANAGER("http://curafhir.dk/vs/fsiii-housing-conditions", "owner-or-manager"),
        HERITAGE_PROPERTY("http://curafhir.dk/vs/fsiii-housing-conditions", "heritage-property"),
        PERMISSION_FOR_KEY_BOX("http://curafhir.dk/vs/fsiii-housing-conditions", "permission-for-key-box"),
        ENTRY_SUITABILITY("http://curafhir.dk/vs/fsiii-housing-conditions", "entry-suitability"),

        //ENTRANCE STEPS
        INTERIOR_STAIRCASE("http://curafhir.dk/vs/fsiii-housing-conditions", "interior-staircase"),
        EXTERIOR_STAIRCASE("http://curafhir.dk/vs/fsiii-housing-conditions", "exterior-staircase"),
        ELEVATOR("http://curafhir.dk/vs/fsiii-housing-conditions", "elevator"),
        DOORSTEP("http://curafhir.dk/vs/fsiii-housing-conditions", "doorstep"),
        EXTERIOR_LEVEL_DIFFERENCES("http://curafhir.dk/vs/fsiii-housing-conditions", "exterior-level-differences"),
        ENTRY_COMMENTS("http://curafhir.dk/vs/fsiii-housing-conditions", "entry-comments"),

        //KITCHEN
        KITCHEN_SUITABILITY("http://curafhir.dk/vs/fsiii-housing-conditions", "kitchen-suitability"),
        /**
         * Gas and electric stove answers are looked up by the short codes "gas" and "el".
         */
        GAS_STOVE("http://curafhir.dk/vs/fsiii-housing-conditions", "gas"),
        ELECTRIC_STOVE("http://curafhir.dk/vs/fsiii-housing-conditions", "el"),
        KITCHEN_COMMENTS("http://curafhir.dk/vs/fsiii-housing-conditions", "kitchen-comments"),

        //LIVING ROOM
        LIVING_ROOM_SUITABILITY("http://curafhir.dk/vs/fsiii-housing-conditions", "living-room-suitability"),
        LIVING_ROOM_COMMENTS("http://curafhir.dk/vs/fsiii-housing-conditions", "living-room-comments"),

        //BEDROOM
        BEDROOM_SUITABILITY("http://curafhir.dk/vs/fsiii-housing-conditions", "bedroom-suitability"),
        BEDROOM_COMMENTS("http://curafhir.dk/vs/fsiii-housing-conditions", "bedroom-comments"),

        //BATHROOM
        BATHROOM_SUITABILITY("http://curafhir.dk/vs/fsiii-housing-conditions", "bathroom-suitability"),
        BATHROOM_COMMENTS("http://curafhir.dk/vs/fsiii-housing-conditions", "bathroom-comments"),

        TOILET_PLACEMENT("http://curafhir.dk/vs/fsiii-housing-conditions", "toilet-placement"),
        BATHTUB("http://curafhir.dk/vs/fsiii-housing-conditions", "bathtub"),
        BATHTUB_WITH_SEAT("http://curafhir.dk/vs/fsiii-housing-conditions", "bathtub-with-seat"),
        SHOWER("http://curafhir.dk/vs/fsiii-housing-conditions", "shower"),
        SINK_WITH_SHOWER_HEAD("http://curafhir.dk/vs/fsiii-housing-conditions", "sink-with-shower-head"),
        DRAIN("http://curafhir.dk/vs/fsiii-housing-conditions", "drain");





        /**
         * Final fields, so each constant's system, code and flag are fixed once the enum is
         * loaded.
         */
        private final String system;
        private final String code;
        private final boolean carriesTimestamp;

        /**
         * Constructor
         *
         * @param system the general systemcode
         * @param code the code
         */
        GeneralAssessmentType(String system, String code) {
            // Defaults carriesTimestamp to false.
            this(system, code, false);
        }

        /**
         * Constructor
         *
         * @param system the general systemcode
         * @param code the code
         * @param carriesTimestamp whether the type carries a timestamp
         */
        GeneralAssessmentType(String system, String code,
                     boolean carriesTimestamp) {


            this.system = system;
            this.code = code;
            this.carriesTimestamp = carriesTimestamp;
        }

        /**
         * Returns the code
         *
         * @return the code
         */
        public String getCode() {
            return code;
        }

        /**
         * Returns the code system
         *
         * @return the code system
         */
        public String getSystem() {
            return system;
        }

        /**
         * Returns whether the type carries a timestamp
         *
         * @return true if the type carries a timestamp
         */
        public boolean isCarriesTimestamp() {
            return carriesTimestamp;
        }


    }
    
    
}
