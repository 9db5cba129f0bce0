/*
 * Wraps a FHIR Observation that carries the GoalStatus profile, exposing its supplier and citizen
 * notes, related goal, unfinished marker, status, code and subject through typed getters and
 * chainable setters. Each constructor ensures a backing GoalStatusFHIR exists and then checks or
 * stamps the profile in its meta, so construction fails for an object whose listed profiles
 * exclude this one. Accessors convert between plain Java values or wrapper types and the FHIR
 * datatypes held by the backing object. The static client parameters, includes and a lazily built
 * name-to-parameter map let search code look up query parameters by their string name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.GoalStatusFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class for the FHIR profile 'GoalStatus'.
 *
 * http://curafhir.dk/p/GoalStatus
 *
 */
public class GoalStatus extends FhirWrapper<GoalStatusFHIR> implements SupportsCuraUnfinished {

    /**
     * The FHIR name for this wrapper class.
     */
    public static final String FHIR_NAME = "Observation";

    /**
     * The FHIR ID for this wrapper class.
     */
    public static final String FHIR_ID = "GoalStatus";

    /**
     * The FHIR profile for this wrapper class.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/GoalStatus";

    /**
     * Value set URL constant.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

    /**
     * Constant for the FHIR field 'notesFromSupplier'.
     */
    public static final String FIELD_NOTESFROMSUPPLIER = "notesFromSupplier";

    /**
     * Constant for the FHIR field 'notesFromCitizen'.
     */
    public static final String FIELD_NOTESFROMCITIZEN = "notesFromCitizen";

    /**
     * Constant for the FHIR field 'relatedGoal'.
     */
    public static final String FIELD_RELATEDGOAL = "relatedGoal";

    /**
     * Constant for the FHIR field 'unfinished'.
     */
    public static final String FIELD_UNFINISHED = "unfinished";

    /**
     * Constant for the FHIR field 'status'.
     */
    public static final String FIELD_STATUS = "status";

    /**
     * Constant for the FHIR field 'code'.
     */
    public static final String FIELD_CODE = "code";

    /**
     * Constant for the FHIR field 'subject'.
     */
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Search parameter constant for 'notesFromSupplier'.
     */
    @SearchParamDefinition(name="Observation-notesFromSupplier", path="Observation.notesFromSupplier" )
    public static final String SP_NOTESFROMSUPPLIER = "notesFromSupplier";

    /**
     * Search parameter constant for 'notesFromCitizen'.
     */
    @SearchParamDefinition(name="Observation-notesFromCitizen", path="Observation.notesFromCitizen" )
    public static final String SP_NOTESFROMCITIZEN = "notesFromCitizen";

    /**
     * Search parameter constant for 'relatedGoal'.
     */
    @SearchParamDefinition(name="Observation-relatedGoal", path="Observation.relatedGoal" )
    public static final String SP_RELATEDGOAL = "relatedGoal";

    /**
     * Search parameter constant for 'unfinished.practitioner'.
     */
    @SearchParamDefinition(name="Observation-unfinished-practitioner", path="Observation.unfinished.practitioner" )
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    /**
     * Search parameter constant for 'unfinished.date'.
     */
    @SearchParamDefinition(name="Observation-unfinished-date", path="Observation.unfinished.date" )
    public static final String SP_UNFINISHED_DATE = "unfinished.date";

    /**
     * Search parameter constant for 'status'.
     */
    @SearchParamDefinition(name="Observation-status", path="Observation.status" )
    public static final String SP_STATUS = "status";

    /**
     * Search parameter constant for 'code'.
     */
    @SearchParamDefinition(name="Observation-code", path="Observation.code" )
    public static final String SP_CODE = "code";

    /**
     * Search parameter constant for 'code.coding'.
     */
    @SearchParamDefinition(name="Observation-code-coding", path="Observation.code.coding" )
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * Search parameter constant for 'code.coding.system'.
     */
    @SearchParamDefinition(name="Observation-code-coding-system", path="Observation.code.coding.system" )
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * Search parameter constant for 'code.coding.version'.
     */
    @SearchParamDefinition(name="Observation-code-coding-version", path="Observation.code.coding.version" )
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * Search parameter constant for 'code.coding.code'.
     */
    @SearchParamDefinition(name="Observation-code-coding-code", path="Observation.code.coding.code" )
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * Search parameter constant for 'code.coding.display'.
     */
    @SearchParamDefinition(name="Observation-code-coding-display", path="Observation.code.coding.display" )
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * Search parameter constant for 'code.coding.userSelected'.
     */
    @SearchParamDefinition(name="Observation-code-coding-userSelected", path="Observation.code.coding.userSelected" )
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * Search parameter constant for 'code.text'.
     */
    @SearchParamDefinition(name="Observation-code-text", path="Observation.code.text" )
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Search parameter constant for 'subject'.
     */
    @SearchParamDefinition(name="Observation-subject", path="Observation.subject" )
    public static final String SP_SUBJECT = "subject";

    /**
     * Typed client parameters for building searches; each is constructed with the same string as
     * its SP_ constant, and that string is also its key in the client parameter map below, so
     * renaming one means changing all three places.
     */
    public static final StringClientParam NOTESFROMSUPPLIER = new StringClientParam("notesFromSupplier");
    public static final StringClientParam NOTESFROMCITIZEN = new StringClientParam("notesFromCitizen");
    public static final FhirReferenceClientParam RELATEDGOAL = new FhirReferenceClientParam("relatedGoal");
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final TokenClientParam CODE = new TokenClientParam("code");
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

    /**
     * Include specs in Resource:path form, used to pull the referenced resources into search
     * results alongside the matching observations.
     */
    public static final Include INCLUDE_RELATEDGOAL = new Include("Observation:relatedGoal");
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation:unfinished.practitioner");
    public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");

    /**
     * Empty constructor, will create a FHIR instance as well.
     */
    public GoalStatus() {
        // Delegates with null so the other constructor supplies a fresh GoalStatusFHIR, whose
        // empty profile list then receives this class's profile.
        this(null);
    }

    /**
     * Constructor with FHIR parameter, assigned as the internal FHIR instance.
     */
    public GoalStatus(GoalStatusFHIR theFhir) {
        // The backing object is chosen inline because Java requires the superclass call first;
        // registerProfile must follow it because it reads the wrapped object's meta.
        super(theFhir == null ? new GoalStatusFHIR() : theFhir);
        registerProfile();
    }

    private void registerProfile() {
        // Collects the profile URIs as plain strings so the contains check below compares by
        // string equality rather than by datatype equality.
        List<String> profiles = fhir.getMeta().getProfile().stream().map( p -> p.getValue() ).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile( getFhirProfile() );
        } else if (profiles.contains( getFhirProfile() )) {
            // Ok!
        } else {
            throw new IllegalStateException( "Main profile not among profiles " + profiles );
        }
    }

    @Override
    public Reference<GoalStatus> getReference() {
        // Builds a new Reference around this wrapper on each call.
        return new Reference<>( this );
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

    public String getNotesFromSupplier() {
        // Unwraps the StringDt held by the backing object to its plain string.
        return fhir._getNotesFromSupplier().getValue();
    }

    public GoalStatus setNotesFromSupplier(String theValue) {
        // A null argument passes null to the FHIR setter instead of a StringDt wrapping null; a
        // non-null string is wrapped in a new StringDt. Returns this so calls chain, e.g. new
        // GoalStatus().setNotesFromSupplier(a).setNotesFromCitizen(b).
        fhir._setNotesFromSupplier( theValue == null ? null :
                new StringDt(theValue) );
        return this;
    }

    public String getNotesFromCitizen() {
        return fhir._getNotesFromCitizen().getValue();
    }

    public GoalStatus setNotesFromCitizen(String theValue) {
        // Same null handling and chaining as setNotesFromSupplier, applied to the citizen notes
        // element.
        fhir._setNotesFromCitizen( theValue == null ? null :
                new StringDt(theValue) );
        return this;
    }

    public Reference<CuraInitiativeGoal> getRelatedGoal() {
        // Wraps the backing reference element in a new Reference on every call.
        return new Reference<>( fhir._getRelatedGoal() );
    }

    public GoalStatus setRelatedGoal(Reference<CuraInitiativeGoal> theValue) {
        // Stores the underlying element obtained from getBaseDt, or passes null through to the
        // FHIR setter when no reference is given.
        fhir._setRelatedGoal( theValue == null ? null :
                theValue.getBaseDt() );
        return this;
    }

    @Override
    public CuraUnfinished getUnfinished() {
        // Satisfies SupportsCuraUnfinished by wrapping the backing unfinished element in a new
        // CuraUnfinished on each call.
        return new CuraUnfinished( fhir._getUnfinished() );
    }

    @Override
    public GoalStatus setUnfinished(CuraUnfinished theValue) {
        // Unwraps the CuraUnfinished to its base element; null is passed through as null.
        fhir._setUnfinished( theValue == null ? null :
                theValue.getBaseDt() );
        return this;
    }

    public ObservationStatusEnum getStatus() {
        // Returns null when the status element holds no value, so callers see null instead of
        // whatever getValueAsEnum gives for an empty element; this wrapper offers no setter for
        // status.
        if (fhir._getStatus().isEmpty()) {
            return null;
        } else {
            return fhir._getStatus().getValueAsEnum();
        }
    }

    public CodeableConceptDt getCode() {
        // Returns the CodeableConceptDt from the backing object directly, without a wrapper; code
        // has no setter here.
        return fhir._getCode();
    }

    /**
     * The citizen is stored in the Observation's subject element, the element that SUBJECT
     * searches on and INCLUDE_SUBJECT includes.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>( fhir._getSubject() );
    }

    public GoalStatus setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element from the reference's base element; null is passed through to
        // the FHIR setter.
        fhir._setSubject( theValue == null ? null :
                theValue.getBaseDt() );
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParameter) {
        // Delegates to the backing object, which resolves the search parameter name to the field
        // values it holds.
        return fhir.getFieldValuesForSearchParam( theSearchParameter );
    }

    /**
     * Built lazily on first use and never rebuilt. The check-then-init is synchronized, so the
     * map is built once and seen only when filled.
     */
    private static Map<String,IParam> clientParamMap;

    /**
     * Fills the map keyed by search parameter name; it runs only from getClientParamMap under that
     * method's lock. Lookups must match keys exactly: 'unfinished-practitioner' uses a hyphen and
     * 'unfinished.date' a dot, so looking up 'unfinished.practitioner' finds nothing.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<String,IParam>();
        // RES_ID is inherited rather than declared in this class.
        clientParamMap.put( "_id", RES_ID );
        clientParamMap.put( "notesFromSupplier", NOTESFROMSUPPLIER );
        clientParamMap.put( "notesFromCitizen", NOTESFROMCITIZEN );
        clientParamMap.put( "relatedGoal", RELATEDGOAL );
        clientParamMap.put( "unfinished-practitioner", UNFINISHED_PRACTITIONER );
        clientParamMap.put( "unfinished.date", UNFINISHED_DATE );
        clientParamMap.put( "status", STATUS );
        clientParamMap.put( "code", CODE );
        clientParamMap.put( "code.coding", CODE_CODING );
        clientParamMap.put( "code.coding.system", CODE_CODING_SYSTEM );
        clientParamMap.put( "code.coding.version", CODE_CODING_VERSION );
        clientParamMap.put( "code.coding.code", CODE_CODING_CODE );
        clientParamMap.put( "code.coding.display", CODE_CODING_DISPLAY );
        clientParamMap.put( "code.coding.userSelected", CODE_CODING_USERSELECTED );
        clientParamMap.put( "code.text", CODE_TEXT );
        clientParamMap.put( "subject", SUBJECT );
    }

    /**
     * Synchronized so concurrent first callers run initClientParamMap once. Each call wraps the
     * shared map in a new read-only view, so put or remove on the result throws
     * UnsupportedOperationException.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap( clientParamMap );
    }

    @Override
    public IParam getClientParam(String theName) {
        // Returns null for a name with no entry; getClientParam("code.text") gives CODE_TEXT,
        // while an unregistered name such as "note" gives null.
        return getClientParamMap().get( theName );
    }
}
