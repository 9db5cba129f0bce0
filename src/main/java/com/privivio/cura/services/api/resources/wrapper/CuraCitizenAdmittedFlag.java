/*
 * Wraps a FHIR Flag resource that links a citizen to a hospital encounter and holds an
 * admission-created date, a status from FlagStatusEnum and a single code from FlagCodeValueSet.
 * The constructors guarantee a non-null wrapped object carrying FHIR_PROFILE, or they throw.
 * Setters convert plain values to FHIR datatypes, clear the field on null and return this for
 * chaining. Static SP_ keys, their client params and a lazily built, read-only map let
 * getClientParam resolve a search parameter name, including the dotted paths into the code's
 * codings.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenAdmittedFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraCitizenAdmittedFlag extends FhirWrapper<CuraCitizenAdmittedFlagFHIR> {

    public CuraCitizenAdmittedFlag() {
        this(null);
    }

    /**
     * registerProfile reads the inherited fhir field, so it must follow super.
     */
    public CuraCitizenAdmittedFlag(CuraCitizenAdmittedFlagFHIR fhir) {
        super(fhir == null ? new CuraCitizenAdmittedFlagFHIR() : fhir);
        registerProfile();
    }

    /**
     * Adds FHIR_PROFILE when no profile is set, accepts a list that contains it, and throws
     * IllegalStateException for a non-empty list that lacks it.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(dt -> dt.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraCitizenAdmittedFlag> getReference() {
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

    public Date getAdmissionCreatedDate() {
        return fhir._getAdmissionCreatedDate().getValue();
    }

    public CuraCitizenAdmittedFlag setAdmissionCreatedDate(Date theValue) {
        fhir._setAdmissionCreatedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns null, not an enum, when no status is stored, so callers must check for null.
     */
    public FlagStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }

    public CuraCitizenAdmittedFlag setStatus(FlagStatusEnum theValue) {
        // The code is stored bound to the flag-status value set through FlagStatusEnum's binder.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * The citizen is kept in the FHIR subject field.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    public CuraCitizenAdmittedFlag setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraHospitalEncounter> getEncounter() {
        return new Reference<>(fhir._getEncounter());
    }

    public CuraCitizenAdmittedFlag setEncounter(Reference<CuraHospitalEncounter> theValue) {
        fhir._setEncounter(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * A codeable concept can hold several codes. This returns null when none is present, and
     * otherwise only the first that the set's iterator yields, so any further codes are ignored.
     */
    public FlagCodeValueSet getCode() {
        if (fhir._getCode().getValueAsEnum().isEmpty()) {
            return null;
        }
        return fhir._getCode().getValueAsEnum().iterator().next();
    }

    public CuraCitizenAdmittedFlag setCode(FlagCodeValueSet theValue) {
        // Wraps the value in a singleton set, so the stored concept then holds exactly one code
        // from FlagCodeValueSet.
        fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return ((CuraCitizenAdmittedFlagFHIR)fhir).getFieldValuesForSearchParam(searchParam);
    }

    /**
     * FHIR_NAME is the base resource type that prefixes the search parameter names and include
     * strings, while FHIR_ID names this profile's type.
     */
    public static final String FHIR_ID = "CuraCitizenAdmittedFlag";

    public static final String FHIR_NAME = "Flag";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenAdmittedFlag";

    public static final String FIELD_ADMISSIONCREATEDDATE = "admissionCreatedDate";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_ENCOUNTER = "encounter";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_SUBJECT = "subject";

    /**
     * URIs of the value sets that the code and status fields are bound to.
     */
    public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";

    @SearchParamDefinition(
            name = "Flag-admissionCreatedDate",
            path = "Flag.admissionCreatedDate"
    )
    public static final String SP_ADMISSIONCREATEDDATE = "admissionCreatedDate";

    /**
     * The code parameter plus one parameter for each sub-path of its codings and text; each key is
     * the dotted path below code.
     */
    @SearchParamDefinition(
            name = "Flag-code",
            path = "Flag.code"
    )
    public static final String SP_CODE = "code";

    @SearchParamDefinition(
            name = "Flag-code-coding",
            path = "Flag.code.coding"
    )
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(
            name = "Flag-code-coding-code",
            path = "Flag.code.coding.code"
    )
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(
            name = "Flag-code-coding-display",
            path = "Flag.code.coding.display"
    )
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(
            name = "Flag-code-coding-system",
            path = "Flag.code.coding.system"
    )
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(
            name = "Flag-code-coding-userSelected",
            path = "Flag.code.coding.userSelected"
    )
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(
            name = "Flag-code-coding-version",
            path = "Flag.code.coding.version"
    )
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(
            name = "Flag-code-text",
            path = "Flag.code.text"
    )
    public static final String SP_CODE_TEXT = "code.text";

    @SearchParamDefinition(
            name = "Flag-encounter",
            path = "Flag.encounter"
    )
    public static final String SP_ENCOUNTER = "encounter";

    @SearchParamDefinition(
            name = "Flag-status",
            path = "Flag.status"
    )
    public static final String SP_STATUS = "status";

    @SearchParamDefinition(
            name = "Flag-subject",
            path = "Flag.subject"
    )
    public static final String SP_SUBJECT = "subject";

    /**
     * The client param type follows each field: date, string, reference, token or uri.
     */
    public static final DateClientParam ADMISSIONCREATEDDATE = new DateClientParam(SP_ADMISSIONCREATEDDATE);

    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    public static final FhirReferenceClientParam ENCOUNTER = new FhirReferenceClientParam(SP_ENCOUNTER);

    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * Includes for the subject and encounter references; they are not in the client param map.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");

    public static final Include INCLUDE_ENCOUNTER = new Include("Flag:encounter");

    /**
     * Lazily built under the class lock, so the map is built once and seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills in 13 entries: "_id" mapped to the inherited RES_ID plus all twelve SP_ keys of this
     * class, each distinct.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_ADMISSIONCREATEDDATE, ADMISSIONCREATEDDATE);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_ENCOUNTER, ENCOUNTER);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    }

    /**
     * Callers get a read-only view of the shared map, never the map itself.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String sp) {
        // Gives null for any name not among the 13 keys, for example "coding" without the "code."
        // prefix.
        return getClientParamMap().get(sp);
    }

}
