/*
 * Wraps a CuraInitiativePurposeFHIR resource, a Goal under the Cura initiative-purpose profile,
 * and exposes its fields as plain Java values through chainable getters and setters. Construction
 * always yields a wrapper around a non-null resource whose meta lists this class's profile. Each
 * setter converts the Java value into a FHIR datatype on the wrapped resource, and each getter
 * reads it back. Static constants pair each field name with a search parameter and a client
 * parameter, and a lazily built shared map looks them up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativePurposeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraInitiativePurpose extends FhirWrapper<CuraInitiativePurposeFHIR> {

    // =================================== FHIR CONFIG ==============================================================================================

    public static final String FHIR_ID = "CuraInitiativePurpose";
    /**
     * Serves as the prefix in every search-parameter name and path below, for example
     * "Goal-comment" and "Goal.comment".
     */
    public static final String FHIR_NAME = "Goal";
    /**
     * registerProfile adds this URL to an empty profile list and otherwise requires it to be
     * present already.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraInitiativePurpose";


    // =================================== FHIR BINDING =============================================================================================

    public static final String VS_SHIELDINGTYPE = "http://curafhir.dk/vs/initiative-purpose-type";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/goal-status";

    // =================================== FIELD DEFS ===============================================================================================

    public static final String FIELD_COMMENT = "comment";
    /**
     * These field names are also the values of the SP_ constants, so they become the keys of the
     * client parameter map.
     */
    public static final String FIELD_CITIZENSMOTIVATION = "citizensMotivation";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_SHIELDINGTYPE = "shieldingType";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_STATUS = "status";


    // =================================== SEARCH PARAMS DEF ========================================================================================

    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_COMMENT, path = FHIR_NAME+"."+FIELD_COMMENT)
    public static final String SP_COMMENT = FIELD_COMMENT;
    /**
     * Each annotation names the parameter FHIR_NAME-field with path FHIR_NAME.field, for example
     * "Goal-citizensMotivation" and "Goal.citizensMotivation", while the constant holds only the
     * bare field name.
     */
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_CITIZENSMOTIVATION, path = FHIR_NAME+"."+FIELD_CITIZENSMOTIVATION)
    public static final String SP_CITIZENSMOTIVATION = FIELD_CITIZENSMOTIVATION;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_STARTDATE, path = FHIR_NAME+"."+FIELD_STARTDATE)
    public static final String SP_STARTDATE = FIELD_STARTDATE;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_ENDDATE, path = FHIR_NAME+"."+FIELD_ENDDATE)
    public static final String SP_ENDDATE = FIELD_ENDDATE;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_SHIELDINGTYPE, path = FHIR_NAME+"."+FIELD_SHIELDINGTYPE)
    public static final String SP_SHIELDINGTYPE = FIELD_SHIELDINGTYPE;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_SUBJECT, path = FHIR_NAME+"."+FIELD_SUBJECT)
    public static final String SP_SUBJECT = FIELD_SUBJECT;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_DESCRIPTION, path = FHIR_NAME+"."+FIELD_DESCRIPTION)
    public static final String SP_DESCRIPTION = FIELD_DESCRIPTION;
    @SearchParamDefinition(name = FHIR_NAME+"-"+FIELD_STATUS, path = FHIR_NAME+"."+FIELD_STATUS)
    public static final String SP_STATUS = FIELD_STATUS;


    // =================================== CLIENT PARAMS ============================================================================================

    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
    public static final StringClientParam CITIZENSMOTIVATION = new StringClientParam(SP_CITIZENSMOTIVATION);
    public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
    public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);
    /**
     * Shielding type is searched as a string parameter even though the field holds a bound code,
     * and status below works the same way.
     */
    public static final StringClientParam SHIELDINGTYPE = new StringClientParam(SP_SHIELDINGTYPE);
    /**
     * Subject is the only reference-typed client parameter here, matching the reference held by
     * the citizen accessors.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);


    // =================================== CLIENT INCLUDES ==========================================================================================

    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);


    // =================================== CLIENT PARAMS/INCLUDES MAP ===============================================================================

    private static Map<String ,IParam> clientParamMap;


    /**
     * Passing null makes the other constructor create an empty resource and stamp the profile on
     * it.
     */
    public CuraInitiativePurpose() {
        this(null);
    }

    public CuraInitiativePurpose(CuraInitiativePurposeFHIR fhir) {
        // The null check guarantees a non-null resource, so the accessors below can dereference
        // fhir without checking it.
        super(fhir == null ? new CuraInitiativePurposeFHIR() : fhir);
        // This runs after super has stored the resource, because registerProfile reads the wrapped
        // resource.
        registerProfile();
    }

    private void registerProfile() {
        // Collects the string values of the profile entries already present on the resource.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        // A new resource with no profiles gets this class's profile. A resource listing only some
        // other profile URL makes the constructor throw, so a wrapper is never built around a
        // resource declaring a different main profile.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile()))
            throw new IllegalStateException("Main profile not among profiles " + profiles);
    }

    @Override
    public Reference<CuraInitiativePurpose> getReference() {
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


    // =================================== GETTERS AND SETTERS FOR FIELDS =========================================================================

    public String getComment() {
        // The plain-value getters return the wrapped datatype's value directly, with none of the
        // isEmpty check that the coded getters use.
        return fhir._getComment().getValue();
    }

    public CuraInitiativePurpose setComment(String theValue) {
        // A null argument passes null to the resource setter instead of wrapping null in a
        // StringDt.
        fhir._setComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getCitizensMotivation() {
        return fhir._getCitizensMotivation().getValue();
    }

    public CuraInitiativePurpose setCitizensMotivation(String theValue) {
        fhir._setCitizensMotivation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    /**
     * The date is wrapped in a DateDt, and the end date below is stored the same way.
     */
    public CuraInitiativePurpose setStartDate(Date theValue) {
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    public CuraInitiativePurpose setEndDate(Date theValue) {
        fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public ShieldingType getShieldingType() {
        // An empty code returns null before any attempt to convert it into a ShieldingType
        // constant.
        return fhir._getShieldingType().isEmpty() ? null : fhir._getShieldingType().getValueAsEnum();
    }

    public CuraInitiativePurpose setShieldingType(ShieldingType theValue) {
        // The binder ties the stored code to the ShieldingType value set, so the getter can
        // convert it back.
        fhir._setShieldingType(theValue == null ? null : new BoundCodeDt<>(ShieldingType.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * A new Reference is built around the subject field on every call. The citizen accessors are
     * the Java-side names for the field searched as "subject".
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    public CuraInitiativePurpose setCitizen(Reference<CuraCitizen> theValue) {
        // The wrapper reference is unwrapped to its underlying datatype before it is stored on the
        // resource.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraInitiativePurpose setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public GoalStatusEnum getStatus() {
        // As with shielding type, an empty status code reads as null instead of being converted.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    public CuraInitiativePurpose setStatus(GoalStatusEnum theValue) {
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        // The wrapped resource decides which field values match a search-parameter name.
        return fhir.getFieldValuesForSearchParam(theSearchParam);
    }


    // =================================== CLIENT PARAMS/INCLUDES MAP GETTERS =====================================================================

    private static void initClientParamMap() {
        // Keys are the bare SP_ names, so a lookup uses "status" and not "Goal-status".
        clientParamMap = new HashMap<>();

        // RES_ID is not declared in this class, so it comes from the supertype and lets "_id"
        // resolve like any field parameter.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(SP_COMMENT, COMMENT);
        clientParamMap.put(SP_CITIZENSMOTIVATION, CITIZENSMOTIVATION);
        clientParamMap.put(SP_STARTDATE, STARTDATE);
        clientParamMap.put(SP_ENDDATE, ENDDATE);
        clientParamMap.put(SP_SHIELDINGTYPE, SHIELDINGTYPE);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_STATUS, STATUS);

    }

    /**
     * The map is built lazily on the first call. The method is synchronized, so it is built
     * once and seen only when filled. Callers get a read-only view, so they cannot change the
     * shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null)
            initClientParamMap();

        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // An unknown name yields null from the map, and every call passes through the synchronized
        // getter and gets a fresh read-only view.
        return getClientParamMap().get(searchParam);
    }
}
