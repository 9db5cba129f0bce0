/*
 * Wraps a FHIR Basic resource (CuraIntSpokenLanguageFHIR) that holds a person identifier, a
 * spoken-language coding, details of who entered the data, and an entity operation. Typed getters
 * and fluent setters convert between plain Java or wrapper types and the HAPI FHIR datatypes
 * stored in the resource. Both constructors make sure a resource exists and that its meta carries
 * this class's profile URL, and fail otherwise. The class declares no instance fields, so every
 * read and write goes through the `fhir` object handed to the FhirWrapper superclass. Search
 * parameter names (the SP_ constants, annotated with their Basic paths) are paired with HAPI
 * client parameter objects, and a lazily built static map lets getClientParam turn a parameter
 * name into its client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntSpokenLanguageFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;
import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * 
 * @descriptionName CuraIntSpokenLanguage
 * @description <p>Resource for a spoken language map according to xMap principles</p>
 */
public class CuraIntSpokenLanguage extends FhirWrapper<CuraIntSpokenLanguageFHIR> {

    /**
     * Passes null on, so the second constructor creates a new, empty CuraIntSpokenLanguageFHIR and
     * adds the profile to it.
     */
    public CuraIntSpokenLanguage() {
        this(null);
    }

    public CuraIntSpokenLanguage(CuraIntSpokenLanguageFHIR fhir) {
        // A null argument is replaced by a new FHIR object, so the superclass always receives a
        // non-null resource and registerProfile can dereference it at once.
        super(fhir != null ? fhir : new CuraIntSpokenLanguageFHIR());
        // Must run after super(...) so the resource is available. It may throw
        // IllegalStateException, in which case construction fails and no wrapper is returned.
        registerProfile();
    }

    /**
     * Verify that the fhir profile is set.
     */
    private void registerProfile() {
        List<String> profileList = fhir.getMeta()
            .getProfile()
            .stream()
            .map(IPrimitiveType::getValue)
            .collect(Collectors.toList());
        // There are three outcomes. An empty list gets FHIR_PROFILE added. A list containing
        // FHIR_PROFILE is accepted unchanged, even if other profiles are present. A non-empty list
        // without it is rejected.
        if (profileList.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profileList.contains(getFhirProfile())) {
            // A resource declared only under other profiles is refused rather than given a second
            // profile. The message lists the profiles that were found, to help trace where the
            // resource came from.
            throw new IllegalStateException("Main profile not among profiles " + profileList);
        }
    }

    /**
     * Builds a new Reference around this wrapper on each call, so two calls return distinct
     * objects.
     */
    @Override
    public Reference<CuraIntSpokenLanguage> getReference() {
        return new Reference<>(this);
    }

    /**
     * These three overrides return the static constants declared below, so code typed against
     * FhirWrapper can read the resource type, id and profile of this wrapper.
     */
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
     * Resource type of the wrapped object. It matches the "Basic" prefix of every
     * SearchParamDefinition name and path in this class.
     */
    public final static String FHIR_NAME = "Basic";

    public final static String FHIR_ID = "CuraIntSpokenLanguage";
    /**
     * Profile URL that registerProfile adds to the meta of a resource with no profiles, or
     * requires in a resource that has some.
     */
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntSpokenLanguage";

    /**
     * 
     * @attributeName cpr
     * @description <p>Unikt identifikation person, f.eks. CPR</p>
     */
    public Identifier getCpr() {
        // Wraps the stored identifier in a new Identifier on each call.
        return new Identifier(fhir._getCpr());
    }

    /**
     * 
     * @attributeName cpr
     * @description <p>Unikt identifikation person, f.eks. CPR</p>
     */
    public CuraIntSpokenLanguage setCpr(Identifier theValue) {
        // A null argument is passed on as null. Otherwise the wrapper's underlying datatype is
        // handed to the resource, not the wrapper itself. Returning this lets setters be chained.
        fhir._setCpr(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * 
     * @attributeName fskId
     * @description <p>Fælles skema ID for indrapporteringen</p>
     */
    public String getFskId() {
        return fhir._getFskId().getValue();
    }

    /**
     * 
     * @attributeName fskId
     * @description <p>Fælles skema ID for indrapporteringen</p>
     */
    public CuraIntSpokenLanguage setFskId(String theValue) {
        // A non-null value is wrapped in a new StringDt. For example, setFskId("A1") stores
        // StringDt("A1"), and getFskId then returns "A1".
        fhir._setFskId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * 
     * @attributeName languageCode
     * @description <p>Language spoken in the patients home</p>
     * <p>Coding</p>
     */
    public Coding getLanguageCode() {
        // Like getCpr, this builds a new Coding wrapper around the resource's language-code
        // datatype on every call.
        return new Coding<>(fhir._getLanguageCode());
    }

    /**
     * 
     * @attributeName languageCode
     * @description <p>Language spoken in the patients home</p>
     * <p>Coding</p>
     */
    public CuraIntSpokenLanguage setLanguageCode(Coding theValue) {
        fhir._setLanguageCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * 
     * @attributeName dataEntererName
     * @description <p>Navn på person som har indskrevet data</p>
     * <p>Navn</p>
     */
    public Name getDataEntererName() {
        // Builds a new Name wrapper around the stored name datatype on every call.
        return new Name(fhir._getDataEntererName());
    }

    /**
     * 
     * @attributeName dataEntererName
     * @description <p>Navn på person som har indskrevet data</p>
     * <p>Navn</p>
     */
    public CuraIntSpokenLanguage setDataEntererName(Name theValue) {
        fhir._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * 
     * @attributeName dataEntererType
     * @description <p>Type på person som har indskrevet data</p>
     */
    public String getDataEntererType() {
        return fhir._getDataEntererType().getValue();
    }

    /**
     * 
     * @attributeName dataEntererType
     * @description <p>Type på person som har indskrevet data</p>
     */
    public CuraIntSpokenLanguage setDataEntererType(String theValue) {
        fhir._setDataEntererType(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * 
     * @attributeName dataEntererOrganizationName
     * @description <p>Tilhørsforhold for person som har indskrevet data</p>
     */
    public String getDataEntererOrganizationName() {
        return fhir._getDataEntererOrganizationName().getValue();
    }

    /**
     * 
     * @attributeName dataEntererOrganizationName
     * @description <p>Tilhørsforhold for person som har indskrevet data</p>
     */
    public CuraIntSpokenLanguage setDataEntererOrganizationName(String theValue) {
        fhir._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * 
     * @attributeName dataEntererTime
     * @description <p>Tidspunkt for indskrivning</p>
     */
    public Date getDataEntererTime() {
        // Returns only the java.util.Date held by the DateTimeDt. The precision and time zone
        // carried by the DateTimeDt are not part of the result.
        return fhir._getDataEntererTime().getValue();
    }

    /**
     * 
     * @attributeName dataEntererTime
     * @description <p>Tidspunkt for indskrivning</p>
     */
    public CuraIntSpokenLanguage setDataEntererTime(Date theValue) {
        fhir._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * 
     * @attributeName operation
     * @description <p>Operation handling how resource should be used when other are present with same key</p>
     */
    public EntityOperationValueSet getOperation() {
        // An unset operation short-circuits to null before any enum lookup, so callers must treat
        // null as "no operation given".
        if (fhir._getOperation().isEmpty()) {
            return null;
        }
        // getValueAsEnum resolves the stored code through the binder the BoundCodeDt was built
        // with. The cast matches the EntityOperationValueSet type that setOperation binds.
        return (EntityOperationValueSet) fhir._getOperation().getValueAsEnum();
    }

    /**
     * 
     * @attributeName operation
     * @description <p>Operation handling how resource should be used when other are present with same key</p>
     */
    public CuraIntSpokenLanguage setOperation(EntityOperationValueSet theValue) {
        // Binds the enum value through EntityOperationValueSet.VALUESET_BINDER, so the value is
        // stored as a code and getOperation can turn it back into the enum.
        fhir._setOperation(theValue == null ? null : new BoundCodeDt<>(EntityOperationValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * 
     * @attributeName code
     */
    public CodeableConceptDt getCode() {
        // Unlike the other getters, this returns the HAPI CodeableConceptDt directly instead of a
        // wrapper type. The class declares no setter for it.
        return fhir._getCode();
    }

    /**
     * Leaves the lookup of stored values for a search parameter name entirely to the FHIR object.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    };

    public static final String VS_OPERATION = "http://curafhir.dk/vs/entity-operation-valueSet";

    /**
     * Each field is named three ways. FIELD_ is the attribute name, the client parameter is what
     * query builders use, and SP_ is the search parameter name that keys clientParamMap.
     */
    public static final String FIELD_CPR = "cpr";
    /**
     * SP_CPR is declared further down. Because it is a compile-time String constant referenced
     * through the class name, its value is inlined, so the client parameter never sees null during
     * static initialisation.
     */
    public static final TokenClientParam CPR = new TokenClientParam(CuraIntSpokenLanguage.SP_CPR);
    public static final String FIELD_FSKID = "fskId";
    public static final StringClientParam FSKID = new StringClientParam(CuraIntSpokenLanguage.SP_FSKID);
    public static final String FIELD_LANGUAGECODE = "languageCode";
    public static final TokenClientParam LANGUAGECODE = new TokenClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE);
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    public static final StringClientParam DATAENTERERNAME = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME);
    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    public static final StringClientParam DATAENTERERTYPE = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERTYPE);
    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final StringClientParam DATAENTERERORGANIZATIONNAME = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERORGANIZATIONNAME);
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
    public static final DateClientParam DATAENTERERTIME = new DateClientParam(CuraIntSpokenLanguage.SP_DATAENTERERTIME);
    public static final String FIELD_OPERATION = "operation";
    public static final StringClientParam OPERATION = new StringClientParam(CuraIntSpokenLanguage.SP_OPERATION);
    public static final String FIELD_CODE = "code";
    public static final TokenClientParam CODE = new TokenClientParam(CuraIntSpokenLanguage.SP_CODE);

    /**
     * HAPI's SearchParamDefinition ties each parameter name to a path inside the Basic resource.
     * Nested fields use dotted names such as "cpr.type.coding.code".
     */
    @SearchParamDefinition(name="Basic-cpr", path="Basic.cpr")
    public static final String SP_CPR = "cpr";

    @SearchParamDefinition(name="Basic-fskId", path="Basic.fskId")
    public static final String SP_FSKID = "fskId";

    @SearchParamDefinition(name="Basic-languageCode", path="Basic.languageCode")
    public static final String SP_LANGUAGECODE = "languageCode";

    @SearchParamDefinition(name="Basic-dataEntererName", path="Basic.dataEntererName")
    public static final String SP_DATAENTERERNAME = "dataEntererName";

    @SearchParamDefinition(name="Basic-dataEntererType", path="Basic.dataEntererType")
    public static final String SP_DATAENTERERTYPE = "dataEntererType";

    @SearchParamDefinition(name="Basic-dataEntererOrganizationName", path="Basic.dataEntererOrganizationName")
    public static final String SP_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";

    @SearchParamDefinition(name="Basic-dataEntererTime", path="Basic.dataEntererTime")
    public static final String SP_DATAENTERERTIME = "dataEntererTime";

    @SearchParamDefinition(name="Basic-operation", path="Basic.operation")
    public static final String SP_OPERATION = "operation";

    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";

    // Proxy fields for cpr
    public static final StringClientParam CPR_USE = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_USE);
    /**
     * One proxy parameter exists per element of the cpr identifier. System elements use URI
     * parameters, periods use date parameters, and the assigner uses a reference parameter.
     */
    public static final TokenClientParam CPR_TYPE = new TokenClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE);
    public static final TokenClientParam CPR_TYPE_CODING = new TokenClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING);
    public static final UriClientParam CPR_TYPE_CODING_SYSTEM = new UriClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING_SYSTEM);
    public static final StringClientParam CPR_TYPE_CODING_VERSION = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING_VERSION);
    public static final StringClientParam CPR_TYPE_CODING_CODE = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING_CODE);
    public static final StringClientParam CPR_TYPE_CODING_DISPLAY = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING_DISPLAY);
    public static final TokenClientParam CPR_TYPE_CODING_USERSELECTED = new TokenClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_CODING_USERSELECTED);
    public static final StringClientParam CPR_TYPE_TEXT = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_TYPE_TEXT);
    public static final UriClientParam CPR_SYSTEM = new UriClientParam(CuraIntSpokenLanguage.SP_CPR_SYSTEM);
    public static final StringClientParam CPR_VALUE = new StringClientParam(CuraIntSpokenLanguage.SP_CPR_VALUE);
    public static final DateClientParam CPR_PERIOD = new DateClientParam(CuraIntSpokenLanguage.SP_CPR_PERIOD);
    public static final DateClientParam CPR_PERIOD_START = new DateClientParam(CuraIntSpokenLanguage.SP_CPR_PERIOD_START);
    public static final DateClientParam CPR_PERIOD_END = new DateClientParam(CuraIntSpokenLanguage.SP_CPR_PERIOD_END);
    public static final FhirReferenceClientParam CPR_ASSIGNER = new FhirReferenceClientParam(CuraIntSpokenLanguage.SP_CPR_ASSIGNER);

    @SearchParamDefinition(name="Basic-cpr-use", path="Basic.cpr.use")
    public static final String SP_CPR_USE = "cpr.use";

    @SearchParamDefinition(name="Basic-cpr-type", path="Basic.cpr.type")
    public static final String SP_CPR_TYPE = "cpr.type";

    @SearchParamDefinition(name="Basic-cpr-type-coding", path="Basic.cpr.type.coding")
    public static final String SP_CPR_TYPE_CODING = "cpr.type.coding";

    @SearchParamDefinition(name="Basic-cpr-type-coding-system", path="Basic.cpr.type.coding.system")
    public static final String SP_CPR_TYPE_CODING_SYSTEM = "cpr.type.coding.system";

    @SearchParamDefinition(name="Basic-cpr-type-coding-version", path="Basic.cpr.type.coding.version")
    public static final String SP_CPR_TYPE_CODING_VERSION = "cpr.type.coding.version";

    @SearchParamDefinition(name="Basic-cpr-type-coding-code", path="Basic.cpr.type.coding.code")
    public static final String SP_CPR_TYPE_CODING_CODE = "cpr.type.coding.code";

    @SearchParamDefinition(name="Basic-cpr-type-coding-display", path="Basic.cpr.type.coding.display")
    public static final String SP_CPR_TYPE_CODING_DISPLAY = "cpr.type.coding.display";

    @SearchParamDefinition(name="Basic-cpr-type-coding-userSelected", path="Basic.cpr.type.coding.userSelected")
    public static final String SP_CPR_TYPE_CODING_USERSELECTED = "cpr.type.coding.userSelected";

    @SearchParamDefinition(name="Basic-cpr-type-text", path="Basic.cpr.type.text")
    public static final String SP_CPR_TYPE_TEXT = "cpr.type.text";

    @SearchParamDefinition(name="Basic-cpr-system", path="Basic.cpr.system")
    public static final String SP_CPR_SYSTEM = "cpr.system";

    @SearchParamDefinition(name="Basic-cpr-value", path="Basic.cpr.value")
    public static final String SP_CPR_VALUE = "cpr.value";

    @SearchParamDefinition(name="Basic-cpr-period", path="Basic.cpr.period")
    public static final String SP_CPR_PERIOD = "cpr.period";

    /**
     * Unlike most names here, this one uses hyphens. The map entry and any lookup must therefore
     * use "cpr-period-start" exactly, while the annotation path still uses dots.
     */
    @SearchParamDefinition(name="Basic-cpr-period-start", path="Basic.cpr.period.start")
    public static final String SP_CPR_PERIOD_START = "cpr-period-start";

    @SearchParamDefinition(name="Basic-cpr-period-end", path="Basic.cpr.period.end")
    public static final String SP_CPR_PERIOD_END = "cpr-period-end";

    @SearchParamDefinition(name="Basic-cpr-assigner", path="Basic.cpr.assigner")
    public static final String SP_CPR_ASSIGNER = "cpr.assigner";

    // Proxy fields for languageCode
    public static final UriClientParam LANGUAGECODE_SYSTEM = new UriClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE_SYSTEM);
    /**
     * The languageCode proxies address the elements of one Coding, so their names have no
     * ".coding" level.
     */
    public static final StringClientParam LANGUAGECODE_VERSION = new StringClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE_VERSION);
    public static final StringClientParam LANGUAGECODE_CODE = new StringClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE_CODE);
    public static final StringClientParam LANGUAGECODE_DISPLAY = new StringClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE_DISPLAY);
    public static final TokenClientParam LANGUAGECODE_USERSELECTED = new TokenClientParam(CuraIntSpokenLanguage.SP_LANGUAGECODE_USERSELECTED);

    @SearchParamDefinition(name="Basic-languageCode-system", path="Basic.languageCode.system")
    public static final String SP_LANGUAGECODE_SYSTEM = "languageCode.system";

    @SearchParamDefinition(name="Basic-languageCode-version", path="Basic.languageCode.version")
    public static final String SP_LANGUAGECODE_VERSION = "languageCode.version";

    @SearchParamDefinition(name="Basic-languageCode-code", path="Basic.languageCode.code")
    public static final String SP_LANGUAGECODE_CODE = "languageCode.code";

    @SearchParamDefinition(name="Basic-languageCode-display", path="Basic.languageCode.display")
    public static final String SP_LANGUAGECODE_DISPLAY = "languageCode.display";

    @SearchParamDefinition(name="Basic-languageCode-userSelected", path="Basic.languageCode.userSelected")
    public static final String SP_LANGUAGECODE_USERSELECTED = "languageCode.userSelected";

    // Proxy fields for dataEntererName
    public static final StringClientParam DATAENTERERNAME_USE = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_USE);
    /**
     * One proxy parameter exists per element of the data enterer's name, including the period and
     * its start and end.
     */
    public static final StringClientParam DATAENTERERNAME_TEXT = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_TEXT);
    public static final StringClientParam DATAENTERERNAME_FAMILY = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_FAMILY);
    public static final StringClientParam DATAENTERERNAME_GIVEN = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_GIVEN);
    public static final StringClientParam DATAENTERERNAME_PREFIX = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_PREFIX);
    public static final StringClientParam DATAENTERERNAME_SUFFIX = new StringClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_SUFFIX);
    public static final DateClientParam DATAENTERERNAME_PERIOD = new DateClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_PERIOD);
    public static final DateClientParam DATAENTERERNAME_PERIOD_START = new DateClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_PERIOD_START);
    public static final DateClientParam DATAENTERERNAME_PERIOD_END = new DateClientParam(CuraIntSpokenLanguage.SP_DATAENTERERNAME_PERIOD_END);

    @SearchParamDefinition(name="Basic-dataEntererName-use", path="Basic.dataEntererName.use")
    public static final String SP_DATAENTERERNAME_USE = "dataEntererName.use";

    @SearchParamDefinition(name="Basic-dataEntererName-text", path="Basic.dataEntererName.text")
    public static final String SP_DATAENTERERNAME_TEXT = "dataEntererName.text";

    @SearchParamDefinition(name="Basic-dataEntererName-family", path="Basic.dataEntererName.family")
    public static final String SP_DATAENTERERNAME_FAMILY = "dataEntererName.family";

    @SearchParamDefinition(name="Basic-dataEntererName-given", path="Basic.dataEntererName.given")
    public static final String SP_DATAENTERERNAME_GIVEN = "dataEntererName.given";

    @SearchParamDefinition(name="Basic-dataEntererName-prefix", path="Basic.dataEntererName.prefix")
    public static final String SP_DATAENTERERNAME_PREFIX = "dataEntererName.prefix";

    @SearchParamDefinition(name="Basic-dataEntererName-suffix", path="Basic.dataEntererName.suffix")
    public static final String SP_DATAENTERERNAME_SUFFIX = "dataEntererName.suffix";

    @SearchParamDefinition(name="Basic-dataEntererName-period", path="Basic.dataEntererName.period")
    public static final String SP_DATAENTERERNAME_PERIOD = "dataEntererName.period";

    /**
     * As with the cpr period bounds, the start and end names use hyphens
     * ("dataEntererName-period-start"), so lookups must use that spelling.
     */
    @SearchParamDefinition(name="Basic-dataEntererName-period-start", path="Basic.dataEntererName.period.start")
    public static final String SP_DATAENTERERNAME_PERIOD_START = "dataEntererName-period-start";

    @SearchParamDefinition(name="Basic-dataEntererName-period-end", path="Basic.dataEntererName.period.end")
    public static final String SP_DATAENTERERNAME_PERIOD_END = "dataEntererName-period-end";

    // Proxy fields for code
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraIntSpokenLanguage.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraIntSpokenLanguage.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraIntSpokenLanguage.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraIntSpokenLanguage.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraIntSpokenLanguage.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraIntSpokenLanguage.SP_CODE_TEXT);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraIntSpokenLanguage.SP_CODE_CODING);

    /**
     * code is a CodeableConcept, so its coding elements sit one level deeper than languageCode's:
     * "code.coding.system" versus "languageCode.system".
     */
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Shared by all instances and built once on first use. It is only assigned and read inside the
     * synchronized getClientParamMap.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Puts one entry per SP_ constant plus the resource id parameter, keyed by the parameter name
     * string. For example, the key "cpr.type.coding.code" yields CPR_TYPE_CODING_CODE. All keys
     * are distinct, so no entry overwrites another.
     */
    private static void initClientParamMap() {
        // Other threads cannot see the half-filled map, because the only caller,
        // getClientParamMap, holds the class lock until filling ends.
        clientParamMap = new HashMap<>();
        // Registers the generic resource id parameter from IAnyResource alongside the
        // resource-specific ones, mapped to RES_ID.
        clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
        clientParamMap.put(SP_CPR, CPR);
        clientParamMap.put(SP_CPR_USE, CPR_USE);
        clientParamMap.put(SP_CPR_TYPE, CPR_TYPE);
        clientParamMap.put(SP_CPR_TYPE_CODING, CPR_TYPE_CODING);
        clientParamMap.put(SP_CPR_TYPE_CODING_SYSTEM, CPR_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_CPR_TYPE_CODING_VERSION, CPR_TYPE_CODING_VERSION);
        clientParamMap.put(SP_CPR_TYPE_CODING_CODE, CPR_TYPE_CODING_CODE);
        clientParamMap.put(SP_CPR_TYPE_CODING_DISPLAY, CPR_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_CPR_TYPE_CODING_USERSELECTED, CPR_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_CPR_TYPE_TEXT, CPR_TYPE_TEXT);
        clientParamMap.put(SP_CPR_SYSTEM, CPR_SYSTEM);
        clientParamMap.put(SP_CPR_VALUE, CPR_VALUE);
        clientParamMap.put(SP_CPR_PERIOD, CPR_PERIOD);
        clientParamMap.put(SP_CPR_PERIOD_START, CPR_PERIOD_START);
        clientParamMap.put(SP_CPR_PERIOD_END, CPR_PERIOD_END);
        clientParamMap.put(SP_CPR_ASSIGNER, CPR_ASSIGNER);
        clientParamMap.put(SP_FSKID, FSKID);
        clientParamMap.put(SP_LANGUAGECODE, LANGUAGECODE);
        clientParamMap.put(SP_LANGUAGECODE_SYSTEM, LANGUAGECODE_SYSTEM);
        clientParamMap.put(SP_LANGUAGECODE_VERSION, LANGUAGECODE_VERSION);
        clientParamMap.put(SP_LANGUAGECODE_CODE, LANGUAGECODE_CODE);
        clientParamMap.put(SP_LANGUAGECODE_DISPLAY, LANGUAGECODE_DISPLAY);
        clientParamMap.put(SP_LANGUAGECODE_USERSELECTED, LANGUAGECODE_USERSELECTED);
        clientParamMap.put(SP_DATAENTERERNAME, DATAENTERERNAME);
        clientParamMap.put(SP_DATAENTERERNAME_USE, DATAENTERERNAME_USE);
        clientParamMap.put(SP_DATAENTERERNAME_TEXT, DATAENTERERNAME_TEXT);
        clientParamMap.put(SP_DATAENTERERNAME_FAMILY, DATAENTERERNAME_FAMILY);
        clientParamMap.put(SP_DATAENTERERNAME_GIVEN, DATAENTERERNAME_GIVEN);
        clientParamMap.put(SP_DATAENTERERNAME_PREFIX, DATAENTERERNAME_PREFIX);
        clientParamMap.put(SP_DATAENTERERNAME_SUFFIX, DATAENTERERNAME_SUFFIX);
        clientParamMap.put(SP_DATAENTERERNAME_PERIOD, DATAENTERERNAME_PERIOD);
        clientParamMap.put(SP_DATAENTERERNAME_PERIOD_START, DATAENTERERNAME_PERIOD_START);
        clientParamMap.put(SP_DATAENTERERNAME_PERIOD_END, DATAENTERERNAME_PERIOD_END);
        clientParamMap.put(SP_DATAENTERERTYPE, DATAENTERERTYPE);
        clientParamMap.put(SP_DATAENTERERORGANIZATIONNAME, DATAENTERERORGANIZATIONNAME);
        clientParamMap.put(SP_DATAENTERERTIME, DATAENTERERTIME);
        clientParamMap.put(SP_OPERATION, OPERATION);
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
     * Being static and synchronized, it locks on the class object. The first caller builds the
     * map, and later callers reuse it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new read-only view. Put or remove on it throws
        // UnsupportedOperationException, so the shared map cannot be changed through the result.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Every call goes through the synchronized getter, so it takes the class lock briefly.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name not registered. For example, "cpr.period.start" with dots
        // finds nothing, because that period key is stored as "cpr-period-start".
        return getClientParamMap().get(searchParam);
    };
}
