/*
 * Wraps a DepotAidCitizenFHIR resource, stored as FHIR type Patient with profile FHIR_PROFILE, so
 * callers read and write its identifier through the Identifier wrapper instead of the raw FHIR
 * type. Construction either adopts a given resource or creates an empty one, then checks or stamps
 * its profile before any accessor runs. The static SP_ constants name search fields on
 * Patient.identifier and its sub-elements, and each is paired with a typed HAPI client parameter.
 * A lazily built static map keyed by those names lets getClientParam turn a parameter name
 * supplied from outside into the matching client parameter object.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidCitizenFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class around FHIR resource {@link DepotAidCitizenFHIR}
 *
 */
public class DepotAidCitizen
    extends FhirWrapper<DepotAidCitizenFHIR>
{

    /**
     * FIELD and FHIR constants are returned as they stand: getFhirId gives this wrapper's own type
     * name, while getFhirName gives the underlying FHIR resource type, Patient, so the two strings
     * differ.
     */
    public static final String FHIR_ID = "DepotAidCitizen";
    public static final String FHIR_NAME = "Patient";
    /**
     * Profile URI that registerProfile either adds to an empty meta profile list or requires to be
     * present among existing ones.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidCitizen";

    public static final String FIELD_IDENTIFIER = "identifier";

    /*
    Constructor, getters, setters
    */

    public DepotAidCitizen() {
        // Passing null makes the other constructor create a fresh, empty DepotAidCitizenFHIR.
        this(null);
    }

    public DepotAidCitizen(DepotAidCitizenFHIR fhir) {
        // A null argument is replaced with a new empty resource, so the inherited fhir field is
        // not null afterwards. registerProfile must come after super, because it reads that field.
        super(fhir == null ? new DepotAidCitizenFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Profiles are turned into plain strings so they can be compared with FHIR_PROFILE by
        // string equality rather than as URI datatypes.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        // A resource with no profile at all, such as a freshly created one, is stamped with
        // FHIR_PROFILE and accepted.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<DepotAidCitizen> getReference()
    {
        // Each call builds a new Reference pointing at this wrapper.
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
     * A patient identifier.
     **/
    public Identifier getIdentifier() {
        // A new Identifier wrapper is built around the resource's identifier element on every
        // call.
        return new Identifier(fhir._getIdentifier());
    }

    /**
     * A patient identifier.
     **/

    public DepotAidCitizen setIdentifier(Identifier theValue) {
        // A null argument is passed through so the element is cleared; otherwise the wrapper's
        // underlying datatype is stored. Returning this lets setter calls be chained.
        this.fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }



    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the wrapped resource, which decides how a search parameter name maps to
        // field values.
        return fhir.getFieldValuesForSearchParam(param);
    }

    /*
        Search parameters
     */

    @SearchParamDefinition(name = "Patient-identifier", 
        path = "Patient.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    /**
     * Each SP_ string serves both as the name in the annotation's metadata and as the key in
     * clientParamMap. Its client parameter has the HAPI type that fits the field: token, string,
     * uri, date or reference.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);


    @SearchParamDefinition(name = "Patient-identifier-use", 
        path = "Patient.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);


    @SearchParamDefinition(name = "Patient-identifier-type", 
        path = "Patient.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);


    @SearchParamDefinition(name = "Patient-identifier-type-coding", 
        path = "Patient.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);


    @SearchParamDefinition(name = "Patient-identifier-type-coding-system", 
        path = "Patient.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);


    @SearchParamDefinition(name = "Patient-identifier-type-coding-version", 
        path = "Patient.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);


    @SearchParamDefinition(name = "Patient-identifier-type-coding-code", 
        path = "Patient.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);


    @SearchParamDefinition(name = "Patient-identifier-type-coding-display", 
        path = "Patient.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);


    @SearchParamDefinition(name = "Patient-identifier-type-coding-userSelected", 
        path = "Patient.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);


    @SearchParamDefinition(name = "Patient-identifier-type-text", 
        path = "Patient.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);


    @SearchParamDefinition(name = "Patient-identifier-system", 
        path = "Patient.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);


    @SearchParamDefinition(name = "Patient-identifier-value", 
        path = "Patient.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);


    @SearchParamDefinition(name = "Patient-identifier-period", 
        path = "Patient.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);


    @SearchParamDefinition(name = "Patient-identifier-period-start", 
        path = "Patient.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    /**
     * The period start and end keys use hyphens, not dots, so lookups must use exactly
     * "identifier-period-start" and "identifier-period-end".
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);


    @SearchParamDefinition(name = "Patient-identifier-period-end", 
        path = "Patient.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);


    @SearchParamDefinition(name = "Patient-identifier-assigner", 
        path = "Patient.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * The assigner is a reference, so it uses the project's FhirReferenceClientParam rather than
     * one of the HAPI client parameter classes.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

    /**
     * Stays null until the first getClientParamMap call, and is shared by every instance of this
     * class.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // The field is assigned before it is filled, so this must only be called from the
        // synchronized getClientParamMap. There, no other thread can see the map while it is only
        // partly filled.
        clientParamMap = new HashMap<>();
        // The generic resource id parameter is mapped alongside the identifier-specific ones, so
        // "_id" resolves too.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(DepotAidCitizen.SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
    }

    /**
     * Builds the map on first use. The method is synchronized, so the map is built once and
     * seen only when filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so the shared map cannot be changed through the returned
        // object.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String param) {
        // Returns null for any name not in the map. For example, "identifier.value" yields
        // IDENTIFIER_VALUE, while "identifier.period.start" written with dots yields null.
        return getClientParamMap().get(param);
    }
}
