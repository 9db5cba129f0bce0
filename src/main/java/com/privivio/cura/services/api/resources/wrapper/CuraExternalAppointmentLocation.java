/*
 * Wraps a CuraExternalAppointmentLocationFHIR resource, whose FHIR type name is Location, behind
 * typed accessors, and supplies the constants needed to search for it. Both constructors end in a
 * profile check, so every instance either carries the URL from getFhirProfile or fails with
 * IllegalStateException. Getters wrap the resource's raw datatypes (references, identifier,
 * string, contact points, address) in the program's wrapper types. Setters convert them back,
 * mostly through getBaseDt, and pass null down to clear a field. Each search parameter declared
 * here pairs a name string, annotated with SearchParamDefinition, with a HAPI client parameter,
 * and a lazily built static map ties each name to its parameter so getClientParam can resolve
 * names at run time.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument makes the inherited fhir field, which every accessor here uses, expose the
 * resource's _get and _set methods.
 */
public class CuraExternalAppointmentLocation extends FhirWrapper<CuraExternalAppointmentLocationFHIR> {

    /**
     * Returned by getFhirName; every search definition path and Include spec below uses this same
     * Location prefix.
     */
    public static final String FHIR_NAME = "Location";

    /**
     * Returned by getFhirId; unlike FHIR_NAME it is the class's own name rather than the resource
     * type used in search paths.
     */
    public static final String FHIR_ID = "CuraExternalAppointmentLocation";

    /**
     * Profile URL that registerProfile adds to the resource's meta or insists on; changing it
     * makes stored resources that list only the old URL fail construction.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointmentLocation";

    /**
     * Passes null to the other constructor, which swaps in a fresh empty resource and stamps the
     * profile on it.
     */
    public CuraExternalAppointmentLocation() {
        this(null);
    }

    /**
     * Null becomes a new empty resource, so fhir is never null here; registerProfile runs after
     * super so that fhir is set before its meta is read.
     */
    public CuraExternalAppointmentLocation(CuraExternalAppointmentLocationFHIR fhirResource) {
        super(fhirResource == null ? new CuraExternalAppointmentLocationFHIR() : fhirResource);
        registerProfile();
    }

    /*
     * Adds the main profile when no profile is set; otherwise requires it to be present.
     */
    private void registerProfile() {
        // Collects the profile URLs as plain strings so that contains can compare them with the
        // string from getFhirProfile.
        final List<String> profiles = fhir.getMeta()
                                          .getProfile()
                                          .stream()
                                          .map(profileDt -> profileDt.getValue())
                                          .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Example: profiles [FHIR_PROFILE, another URL] pass unchanged, while [another URL]
            // alone throws with "Main profile not among profiles [...]", so the constructor call
            // fails.
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Builds a new Reference to this wrapper on every call, typed to this class.
     */
    @Override
    public Reference<CuraExternalAppointmentLocation> getReference() {
        return new Reference<CuraExternalAppointmentLocation>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * registerProfile calls this method rather than reading FHIR_PROFILE directly, so a subclass
     * override changes which profile it adds or requires.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /*
     * assignedPractitioner
     */

    public static final String FIELD_ASSIGNEDPRACTITIONER = "assignedPractitioner";

    /**
     * Declares assignedPractitioner as searchable at Location.assignedPractitioner; the client
     * parameter below carries the same name.
     */
    @SearchParamDefinition(name = "Location-assignedPractitioner", path = "Location.assignedPractitioner")
    public static final String SP_ASSIGNEDPRACTITIONER = "assignedPractitioner";

    /**
     * Reference-typed client parameter built with the program's FhirReferenceClientParam rather
     * than a HAPI class; its name must stay equal to SP_ASSIGNEDPRACTITIONER.
     */
    public static final FhirReferenceClientParam ASSIGNEDPRACTITIONER = new FhirReferenceClientParam("assignedPractitioner");

    /**
     * Include spec in HAPI's ResourceType:parameter form, used to ask a search to return the
     * referenced practitioner alongside each location.
     */
    public static final Include INCLUDE_ASSIGNEDPRACTITIONER = new Include("Location:assignedPractitioner");

    /**
     * Returns a new Reference on each call, even when the resource holds no practitioner; what it
     * wraps then is whatever _getAssignedPractitioner returns.
     */
    public Reference<CuraExternalAppointmentPractitioner> getAssignedPractitioner() {
        return new Reference<>(fhir._getAssignedPractitioner());
    }

    /**
     * Null clears the field; otherwise the wrapped base datatype is stored. Returning this allows
     * chained setter calls.
     */
    public CuraExternalAppointmentLocation setAssignedPractitioner(Reference<CuraExternalAppointmentPractitioner> theValue) {
        fhir._setAssignedPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /*
     * identifier
     */

    public static final String FIELD_IDENTIFIER = "identifier";

    @SearchParamDefinition(name = "Location-identifier", path = "Location.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    /**
     * Identifier is searched as a token; its sub-fields get their own parameters further down.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

    /**
     * Wraps whatever _getIdentifier returns in a new Identifier each time, so two calls do not
     * yield the same wrapper instance.
     */
    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }

    public CuraExternalAppointmentLocation setIdentifier(Identifier theValue) {
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /*
     * name
     */

    public static final String FIELD_NAME = "name";

    @SearchParamDefinition(name = "Location-name", path = "Location.name")
    public static final String SP_NAME = "name";

    /**
     * Plain string parameter, so name searches use HAPI string matching.
     */
    public static final StringClientParam NAME = new StringClientParam("name");

    /**
     * Unwraps the stored StringDt; setName wraps a non-null value in a new StringDt, so storing
     * "Ward 3" and reading it back gives "Ward 3".
     */
    public String getName() {
        return fhir._getName().getValue();
    }

    public CuraExternalAppointmentLocation setName(String theValue) {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /*
     * telecom
     */

    public static final String FIELD_TELECOM = "telecom";

    @SearchParamDefinition(name = "Location-telecom", path = "Location.telecom")
    public static final String SP_TELECOM = "telecom";

    public static final TokenClientParam TELECOM = new TokenClientParam("telecom");

    /**
     * Builds a new list on every call: each CuraContactPointDt is wrapped in a CuraContactPoint,
     * null entries stay null at the same position, and the result is unmodifiable, so add or set
     * on it throws UnsupportedOperationException; change telecoms through addTelecom or
     * setTelecoms instead.
     */
    public List<CuraContactPoint> getTelecoms() {
        final List<CuraContactPointDt> curaContactPointDtList = fhir._getTelecom();
        final List<CuraContactPoint> resultList = new ArrayList<>();
        for (CuraContactPointDt curaContactPointDt : curaContactPointDtList) {
            resultList.add(curaContactPointDt == null ? null : new CuraContactPoint(curaContactPointDt));
        }
        return Collections.unmodifiableList(resultList);
    }

    /**
     * Null clears the telecom list; otherwise a new list of base datatypes replaces the old one in
     * the same order. Example: [a, null, b] stores three entries, the middle one null.
     */
    public CuraExternalAppointmentLocation setTelecoms(List<CuraContactPoint> theValues) {
        if (theValues == null) {
            fhir._setTelecom(null);
            return this;
        }
        final List<CuraContactPointDt> curaContactPointDtList = new ArrayList<>();
        for (CuraContactPoint curaContactPoint : theValues) {
            curaContactPointDtList.add(curaContactPoint == null ? null : curaContactPoint.getBaseDt());
        }
        fhir._setTelecom(curaContactPointDtList);
        return this;
    }

    /**
     * Appends to the list that _getTelecom returns instead of replacing it, so existing entries
     * keep their place in front; a null argument adds a null entry.
     */
    public CuraExternalAppointmentLocation addTelecom(CuraContactPoint theValue) {
        fhir._getTelecom().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Creates an empty contact point, appends it through the overload above and returns that same
     * instance so the caller can fill in its fields.
     */
    public CuraContactPoint addTelecom() {
        final CuraContactPoint curaContactPoint = new CuraContactPoint();
        addTelecom(curaContactPoint);
        return curaContactPoint;
    }

    /*
     * address
     */

    public static final String FIELD_ADDRESS = "address";

    @SearchParamDefinition(name = "Location-address", path = "Location.address")
    public static final String SP_ADDRESS = "address";

    /**
     * The address as a whole is a token parameter, while most of its sub-fields below are searched
     * as strings.
     */
    public static final TokenClientParam ADDRESS = new TokenClientParam("address");

    public CuraAddress getAddress() {
        return new CuraAddress(fhir._getAddress());
    }

    public CuraExternalAppointmentLocation setAddress(CuraAddress theValue) {
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /*
     * managingOrganization
     */

    public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";

    @SearchParamDefinition(name = "Location-managingOrganization", path = "Location.managingOrganization")
    public static final String SP_MANAGINGORGANIZATION = "managingOrganization";

    /**
     * Same reference-parameter setup as assignedPractitioner, with the Include below for returning
     * the organization with the location.
     */
    public static final FhirReferenceClientParam MANAGINGORGANIZATION = new FhirReferenceClientParam("managingOrganization");

    public static final Include INCLUDE_MANAGINGORGANIZATION = new Include("Location:managingOrganization");

    /**
     * Returns a new Reference on every call, whatever _getManagingOrganization holds.
     */
    public Reference<CuraExternalAppointmentOrganization> getManagingOrganization() {
        return new Reference<>(fhir._getManagingOrganization());
    }

    /**
     * Null clears the organization; this is returned for chaining.
     */
    public CuraExternalAppointmentLocation setManagingOrganization(Reference<CuraExternalAppointmentOrganization> theValue) {
        fhir._setManagingOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Delegates entirely to the resource; this wrapper adds no handling of its own, so unknown
     * names behave as the resource decides.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

    /**
     * Shared by all instances, null until getClientParamMap first builds it and never rebuilt
     * afterwards; it is only touched inside that synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Runs only from getClientParamMap, after class initialisation, so the client parameter
     * constants declared further down are already set; a static initializer placed above those
     * declarations would read them as null.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        // Keys must match the SP_ strings exactly: identifier and telecom sub-parameters mostly
        // use dots (identifier.use), while address sub-parameters and the period start and end
        // ones use hyphens (address-use, identifier-period-start).
        clientParamMap.put(SP_ASSIGNEDPRACTITIONER, ASSIGNEDPRACTITIONER);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_NAME, NAME);
        clientParamMap.put(SP_TELECOM, TELECOM);
        clientParamMap.put(SP_TELECOM_SYSTEM, TELECOM_SYSTEM);
        clientParamMap.put(SP_TELECOM_VALUE, TELECOM_VALUE);
        clientParamMap.put(SP_TELECOM_USE, TELECOM_USE);
        clientParamMap.put(SP_TELECOM_RANK, TELECOM_RANK);
        clientParamMap.put(SP_TELECOM_PERIOD, TELECOM_PERIOD);
        clientParamMap.put(SP_TELECOM_PERIOD_START, TELECOM_PERIOD_START);
        clientParamMap.put(SP_TELECOM_PERIOD_END, TELECOM_PERIOD_END);
        clientParamMap.put(SP_ADDRESS, ADDRESS);
        clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
        clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
        clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
        clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
        clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
        clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
        clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
        clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
        clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
        clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
        clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
        clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
        clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
        clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
        clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
        clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
        clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put(SP_MANAGINGORGANIZATION, MANAGINGORGANIZATION);
    }

    /**
     * Static and synchronized, so the class object is the lock and two threads cannot both see
     * null and build the map. Each call returns a new unmodifiable view of the one shared map, so
     * callers cannot add or remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Plain map lookup: an unknown name, or one with the wrong separator such as identifier-use,
     * returns null.
     */
    @Override
    public IParam getClientParam(String searchParamName) {
        return getClientParamMap().get(searchParamName);
    }

    /**
     * Address sub-parameters use hyphenated names; most are string parameters, apart from the
     * period ones and the coded streetCode, municipalityCode and partOfMunicipality groups below.
     */
    @SearchParamDefinition(name = "Location-address-use", path = "Location.address.use")
    public static final String SP_ADDRESS_USE = "address-use";

    public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");

    @SearchParamDefinition(name = "Location-address-type", path = "Location.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";

    public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");

    @SearchParamDefinition(name = "Location-address-text", path = "Location.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";

    public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");

    @SearchParamDefinition(name = "Location-address-line", path = "Location.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";

    public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");

    @SearchParamDefinition(name = "Location-address-city", path = "Location.address.city")
    public static final String SP_ADDRESS_CITY = "address-city";

    public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");

    @SearchParamDefinition(name = "Location-address-district", path = "Location.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";

    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");

    @SearchParamDefinition(name = "Location-address-state", path = "Location.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";

    public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");

    @SearchParamDefinition(name = "Location-address-postalCode", path = "Location.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";

    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");

    @SearchParamDefinition(name = "Location-address-country", path = "Location.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country";

    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");

    /**
     * Period, start and end are date parameters, so queries on them compare dates instead of
     * matching strings.
     */
    @SearchParamDefinition(name = "Location-address-period", path = "Location.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";

    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");

    @SearchParamDefinition(name = "Location-address-period-start", path = "Location.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";

    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");

    @SearchParamDefinition(name = "Location-address-period-end", path = "Location.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";

    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");

    @SearchParamDefinition(name = "Location-address-coLine", path = "Location.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine";

    public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");

    /**
     * Coded element searched as a token; its system part is a URI parameter, version, code and
     * display are strings, and userSelected is a token.
     */
    @SearchParamDefinition(name = "Location-address-streetCode", path = "Location.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";

    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");

    @SearchParamDefinition(name = "Location-address-streetCode-system", path = "Location.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";

    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");

    @SearchParamDefinition(name = "Location-address-streetCode-version", path = "Location.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";

    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");

    @SearchParamDefinition(name = "Location-address-streetCode-code", path = "Location.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";

    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");

    @SearchParamDefinition(name = "Location-address-streetCode-display", path = "Location.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";

    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");

    @SearchParamDefinition(name = "Location-address-streetCode-userSelected", path = "Location.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");

    /**
     * Same split of parameter types as the streetCode group: token for the whole, URI for system,
     * strings for version, code and display, token for userSelected.
     */
    @SearchParamDefinition(name = "Location-address-municipalityCode", path = "Location.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";

    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");

    @SearchParamDefinition(name = "Location-address-municipalityCode-system", path = "Location.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";

    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");

    @SearchParamDefinition(name = "Location-address-municipalityCode-version", path = "Location.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";

    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");

    @SearchParamDefinition(name = "Location-address-municipalityCode-code", path = "Location.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";

    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");

    @SearchParamDefinition(name = "Location-address-municipalityCode-display", path = "Location.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";

    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");

    @SearchParamDefinition(name = "Location-address-municipalityCode-userSelected", path = "Location.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";

    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");

    /**
     * Follows the same parameter types as the streetCode and municipalityCode groups.
     */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality", path = "Location.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";

    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");

    @SearchParamDefinition(name = "Location-address-partOfMunicipality-system", path = "Location.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";

    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");

    @SearchParamDefinition(name = "Location-address-partOfMunicipality-version", path = "Location.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";

    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");

    @SearchParamDefinition(name = "Location-address-partOfMunicipality-code", path = "Location.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";

    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");

    @SearchParamDefinition(name = "Location-address-partOfMunicipality-display", path = "Location.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";

    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");

    @SearchParamDefinition(name = "Location-address-partOfMunicipality-userSelected", path = "Location.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");

    /**
     * Identifier sub-parameters use dot-separated names, unlike the hyphenated address ones, and
     * initClientParamMap keys them by these exact strings.
     */
    @SearchParamDefinition(name = "Location-identifier-use", path = "Location.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

    @SearchParamDefinition(name = "Location-identifier-type", path = "Location.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

    @SearchParamDefinition(name = "Location-identifier-type-coding", path = "Location.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

    @SearchParamDefinition(name = "Location-identifier-type-coding-system", path = "Location.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

    @SearchParamDefinition(name = "Location-identifier-type-coding-version", path = "Location.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

    @SearchParamDefinition(name = "Location-identifier-type-coding-code", path = "Location.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

    @SearchParamDefinition(name = "Location-identifier-type-coding-display", path = "Location.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

    @SearchParamDefinition(name = "Location-identifier-type-coding-userSelected", path = "Location.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

    @SearchParamDefinition(name = "Location-identifier-type-text", path = "Location.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

    /**
     * System is a URI parameter and value a string parameter; together with type they cover the
     * parts of an identifier that can be searched.
     */
    @SearchParamDefinition(name = "Location-identifier-system", path = "Location.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

    @SearchParamDefinition(name = "Location-identifier-value", path = "Location.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

    @SearchParamDefinition(name = "Location-identifier-period", path = "Location.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

    /**
     * Here the name switches to hyphens while the annotation path keeps dots, so lookups must use
     * identifier-period-start, not identifier.period.start.
     */
    @SearchParamDefinition(name = "Location-identifier-period-start", path = "Location.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    @SearchParamDefinition(name = "Location-identifier-period-end", path = "Location.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    @SearchParamDefinition(name = "Location-identifier-assigner", path = "Location.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    /**
     * Assigner holds a reference, so it uses the reference client parameter like
     * assignedPractitioner and managingOrganization.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    /**
     * Telecom sub-parameters use dotted names, like the identifier ones.
     */
    @SearchParamDefinition(name = "Location-telecom-system", path = "Location.telecom.system")
    public static final String SP_TELECOM_SYSTEM = "telecom.system";

    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");

    @SearchParamDefinition(name = "Location-telecom-value", path = "Location.telecom.value")
    public static final String SP_TELECOM_VALUE = "telecom.value";

    public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");

    @SearchParamDefinition(name = "Location-telecom-use", path = "Location.telecom.use")
    public static final String SP_TELECOM_USE = "telecom.use";

    public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");

    /**
     * Rank is searched as a token parameter rather than as a number.
     */
    @SearchParamDefinition(name = "Location-telecom-rank", path = "Location.telecom.rank")
    public static final String SP_TELECOM_RANK = "telecom.rank";

    public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");

    @SearchParamDefinition(name = "Location-telecom-period", path = "Location.telecom.period")
    public static final String SP_TELECOM_PERIOD = "telecom.period";

    public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");

    /**
     * As with the identifier pair, start and end are hyphenated: telecom-period-start and
     * telecom-period-end.
     */
    @SearchParamDefinition(name = "Location-telecom-period-start", path = "Location.telecom.period.start")
    public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";

    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");

    @SearchParamDefinition(name = "Location-telecom-period-end", path = "Location.telecom.period.end")
    public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";

    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");

}
