/*
 * Wraps a DepotAidComplaintFHIR resource, stored as FHIR type Basic with profile FHIR_PROFILE, and
 * exposes its elements as plain Java values. Reporter and description come back as String and
 * reportedDate as Date; createdBy and lastModifiedBy get their own wrapper types, and code is
 * returned as the raw CodeableConceptDt. Each setter converts the Java value back to the FHIR
 * datatype, or passes null, and returns this so calls can be chained. Construction adopts or
 * creates the resource, then checks or stamps its profile. Static SP_ constants with typed client
 * parameters describe the searchable fields, and a lazily built map resolves a parameter name to
 * its client parameter in getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidComplaintFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_CreatedBy;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_LastModifiedBy;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class around FHIR resource {@link DepotAidComplaintFHIR}
 *
 */
public class DepotAidComplaint
    extends FhirWrapper<DepotAidComplaintFHIR>
{

    /**
     * getFhirId returns this wrapper's own type name, while getFhirName returns Basic, the FHIR
     * resource type the data is stored as.
     */
    public static final String FHIR_ID = "DepotAidComplaint";
    public static final String FHIR_NAME = "Basic";
    /**
     * Profile URI that registerProfile adds when the resource has none, or requires when it
     * already lists some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidComplaint";

    /**
     * Element names as plain strings, one for each of the six accessors below.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CREATEDBY = "createdBy";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_LASTMODIFIEDBY = "lastModifiedBy";
    public static final String FIELD_REPORTEDDATE = "reportedDate";
    public static final String FIELD_REPORTER = "reporter";

    /*
    Constructor, getters, setters
    */

    public DepotAidComplaint() {
        // Passing null makes the other constructor create a fresh, empty DepotAidComplaintFHIR.
        this(null);
    }

    public DepotAidComplaint(DepotAidComplaintFHIR fhir) {
        // A null argument is swapped for a new resource before super runs, so the inherited fhir
        // field is set by the time registerProfile reads it.
        super(fhir == null ? new DepotAidComplaintFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Profile URIs are collected as strings so they can be checked against FHIR_PROFILE by
        // string equality.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        // An empty profile list, as on a new resource, gets FHIR_PROFILE added and the object is
        // accepted.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<DepotAidComplaint> getReference()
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
     * Who reported the complaint.
     **/
    public String getReporter() {
        // Unwraps the StringDt held in the resource's reporter element and returns its String
        // value.
        return fhir._getReporter().getValue();
    }

    /**
     * Who reported the complaint.
     **/

    public DepotAidComplaint setReporter(String theValue) {
        // A null argument clears the element; any other value is wrapped in a new StringDt before
        // it is stored.
        this.fhir._setReporter(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Text description of the complaint.
     **/
    public String getDescription() {
        // Returns the String inside the description element's StringDt.
        return fhir._getDescription().getValue();
    }

    /**
     * Text description of the complaint.
     **/

    public DepotAidComplaint setDescription(String theValue) {
        // Same pattern as setReporter: null clears the element, otherwise a new StringDt holds the
        // text.
        this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Date when the complaint was reported.
     **/
    public Date getReportedDate() {
        // Returns the java.util.Date held by the reportedDate DateDt.
        return fhir._getReportedDate().getValue();
    }

    /**
     * Date when the complaint was reported.
     **/

    public DepotAidComplaint setReportedDate(Date theValue) {
        // A non-null Date is wrapped in a new DateDt; null is passed through to clear the element.
        this.fhir._setReportedDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Information regarding the creation/reporting of the entity.
     **/
    public DepotAidComplaint_CreatedBy getCreatedBy() {
        // Wraps the resource's createdBy element in a new DepotAidComplaint_CreatedBy on every
        // call.
        return new DepotAidComplaint_CreatedBy(fhir._getCreatedBy());
    }

    /**
     * Information regarding the creation/reporting of the entity.
     **/

    public DepotAidComplaint setCreatedBy(DepotAidComplaint_CreatedBy theValue) {
        // Stores the wrapper's underlying datatype, or null to clear the element.
        this.fhir._setCreatedBy(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Information regarding the last modification of the entity.
     **/
    public DepotAidComplaint_LastModifiedBy getLastModifiedBy() {
        // Wraps the resource's lastModifiedBy element in a new DepotAidComplaint_LastModifiedBy on
        // every call.
        return new DepotAidComplaint_LastModifiedBy(fhir._getLastModifiedBy());
    }

    /**
     * Information regarding the last modification of the entity.
     **/

    public DepotAidComplaint setLastModifiedBy(DepotAidComplaint_LastModifiedBy theValue) {
        // Same pattern as setCreatedBy: the underlying datatype is stored, or null to clear.
        this.fhir._setLastModifiedBy(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Identifies the 'type' of resource - equivalent to the resource name for other resources.
     **/
    public CodeableConceptDt getCode() {
        // Unlike the other accessors, this returns the resource's CodeableConceptDt without a
        // wrapper, and this class has no matching setter.
        return fhir._getCode();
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

    @SearchParamDefinition(name = "Basic-reporter", 
        path = "Basic.reporter")
    public static final String SP_REPORTER = "reporter";

    /**
     * Each SP_ string is both the name in the annotation's metadata and the key in clientParamMap.
     * Its client parameter type fits the field: string for text, date for reportedDate, token or
     * uri for the code parts.
     */
    public static final StringClientParam REPORTER = new StringClientParam(SP_REPORTER);


    @SearchParamDefinition(name = "Basic-description", 
        path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";

    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);


    @SearchParamDefinition(name = "Basic-reportedDate", 
        path = "Basic.reportedDate")
    public static final String SP_REPORTEDDATE = "reportedDate";

    /**
     * reportedDate uses a DateClientParam, so searches on it are built as date comparisons rather
     * than text matches.
     */
    public static final DateClientParam REPORTEDDATE = new DateClientParam(SP_REPORTEDDATE);


    @SearchParamDefinition(name = "Basic-createdBy-name", 
        path = "Basic.createdBy.name")
    public static final String SP_CREATEDBY_NAME = "createdBy.name";

    /**
     * createdBy and lastModifiedBy are searched only through their name, role and organization
     * sub-fields, each typed as a string parameter.
     */
    public static final StringClientParam CREATEDBY_NAME = new StringClientParam(SP_CREATEDBY_NAME);


    @SearchParamDefinition(name = "Basic-createdBy-role", 
        path = "Basic.createdBy.role")
    public static final String SP_CREATEDBY_ROLE = "createdBy.role";

    public static final StringClientParam CREATEDBY_ROLE = new StringClientParam(SP_CREATEDBY_ROLE);


    @SearchParamDefinition(name = "Basic-createdBy-organization", 
        path = "Basic.createdBy.organization")
    public static final String SP_CREATEDBY_ORGANIZATION = "createdBy.organization";

    public static final StringClientParam CREATEDBY_ORGANIZATION = new StringClientParam(SP_CREATEDBY_ORGANIZATION);


    @SearchParamDefinition(name = "Basic-lastModifiedBy-name", 
        path = "Basic.lastModifiedBy.name")
    public static final String SP_LASTMODIFIEDBY_NAME = "lastModifiedBy.name";

    public static final StringClientParam LASTMODIFIEDBY_NAME = new StringClientParam(SP_LASTMODIFIEDBY_NAME);


    @SearchParamDefinition(name = "Basic-lastModifiedBy-role", 
        path = "Basic.lastModifiedBy.role")
    public static final String SP_LASTMODIFIEDBY_ROLE = "lastModifiedBy.role";

    public static final StringClientParam LASTMODIFIEDBY_ROLE = new StringClientParam(SP_LASTMODIFIEDBY_ROLE);


    @SearchParamDefinition(name = "Basic-lastModifiedBy-organization", 
        path = "Basic.lastModifiedBy.organization")
    public static final String SP_LASTMODIFIEDBY_ORGANIZATION = "lastModifiedBy.organization";

    public static final StringClientParam LASTMODIFIEDBY_ORGANIZATION = new StringClientParam(SP_LASTMODIFIEDBY_ORGANIZATION);


    @SearchParamDefinition(name = "Basic-code", 
        path = "Basic.code")
    public static final String SP_CODE = "code";

    /**
     * code can be searched as a whole token, through each part of its coding, or through its free
     * text.
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);


    @SearchParamDefinition(name = "Basic-code-coding", 
        path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);


    @SearchParamDefinition(name = "Basic-code-coding-system", 
        path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * The coding system is a URI, so it gets a UriClientParam rather than a string one.
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);


    @SearchParamDefinition(name = "Basic-code-coding-version", 
        path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);


    @SearchParamDefinition(name = "Basic-code-coding-code", 
        path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);


    @SearchParamDefinition(name = "Basic-code-coding-display", 
        path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);


    @SearchParamDefinition(name = "Basic-code-coding-userSelected", 
        path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * userSelected is a token parameter, unlike the string-typed coding version, code and display.
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);


    @SearchParamDefinition(name = "Basic-code-text", 
        path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * Stays null until the first getClientParamMap call, and is shared by every instance of this
     * class.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // The field is assigned before it is filled, so this must only run inside the synchronized
        // getClientParamMap, where no other thread can see a partly filled map.
        clientParamMap = new HashMap<>();
        // The generic resource id parameter sits next to the complaint-specific ones, so "_id"
        // resolves as well.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(DepotAidComplaint.SP_REPORTER, REPORTER);
        clientParamMap.put(DepotAidComplaint.SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(DepotAidComplaint.SP_REPORTEDDATE, REPORTEDDATE);
        clientParamMap.put(DepotAidComplaint.SP_CREATEDBY_NAME, CREATEDBY_NAME);
        clientParamMap.put(DepotAidComplaint.SP_CREATEDBY_ROLE, CREATEDBY_ROLE);
        clientParamMap.put(DepotAidComplaint.SP_CREATEDBY_ORGANIZATION, CREATEDBY_ORGANIZATION);
        clientParamMap.put(DepotAidComplaint.SP_LASTMODIFIEDBY_NAME, LASTMODIFIEDBY_NAME);
        clientParamMap.put(DepotAidComplaint.SP_LASTMODIFIEDBY_ROLE, LASTMODIFIEDBY_ROLE);
        clientParamMap.put(DepotAidComplaint.SP_LASTMODIFIEDBY_ORGANIZATION, LASTMODIFIEDBY_ORGANIZATION);
        clientParamMap.put(DepotAidComplaint.SP_CODE, CODE);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(DepotAidComplaint.SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(DepotAidComplaint.SP_CODE_TEXT, CODE_TEXT);
    }

    /**
     * Builds the map lazily on first call; the method is synchronized, so it is built once and
     * seen only when filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // A new read-only view is returned on each call, so callers cannot alter the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String param) {
        // Returns null for an unknown name. For example, "createdBy.role" gives CREATEDBY_ROLE,
        // while "createdBy" alone is not a key and gives null.
        return getClientParamMap().get(param);
    }
}
