/*
 * Wraps a MedicationStockItemFHIR resource, stored by FHIR as a Basic resource under a fixed
 * profile URI, in typed getters and setters. Each setter turns a Java value into its DSTU2
 * datatype and each getter unwraps it again. Construction always ends with a profile check, so a
 * wrapper never holds a resource that lacks the main profile. The static SP_ names, their typed
 * HAPI client params and a lazily built lookup map let search code turn a parameter name into the
 * matching IParam. The includes let a search return the referenced configuration or owner with
 * each result.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes the wrapped resource held in the inherited fhir field. Each
 * setter returns this, so calls chain, for example new
 * MedicationStockItem().setActive(true).setBatchNumber("B1").
 */
public class MedicationStockItem extends FhirWrapper<MedicationStockItemFHIR> {

    /**
     * Returned by getFhirId; it names this wrapper type, while FHIR_NAME is the resource type
     * actually stored on the server.
     */
    public static final String FHIR_ID = "MedicationStockItem";
    public static final String FHIR_NAME = "Basic";
    /**
     * registerProfile adds this URI to an empty meta, and it throws if other profiles are present
     * without it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedicationStockItem";

    /**
     * The name of the "active" search param.
     */
    @SearchParamDefinition(name = "Basic-active", path = "Basic.active")
    public static final String SP_ACTIVE = "active";

    /**
     * Each FIELD_ constant names a top-level element and equals the SP_ name for that element; the
     * nested search paths have SP_ names only.
     */
    public static final String FIELD_ACTIVE = "active";

    /**
     * The name of the "batchNumber" search param.
     */
    @SearchParamDefinition(name = "Basic-batchNumber", path = "Basic.batchNumber")
    public static final String SP_BATCHNUMBER = "batchNumber";

    public static final String FIELD_BATCHNUMBER = "batchNumber";

    /**
     * The name of the "catalogueMedicationCode" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode", path = "Basic.catalogueMedicationCode")
    public static final String SP_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";

    /**
     * The name of the "catalogueMedicationCode.coding" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding", path = "Basic.catalogueMedicationCode.coding")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING = "catalogueMedicationCode.coding";

    /**
     * The name of the "catalogueMedicationCode.coding.code" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-code", path = "Basic.catalogueMedicationCode.coding.code")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_CODE = "catalogueMedicationCode.coding.code";

    /**
     * The name of the "catalogueMedicationCode.coding.display" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-display", path = "Basic.catalogueMedicationCode.coding.display")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY = "catalogueMedicationCode.coding.display";

    /**
     * The name of the "catalogueMedicationCode.coding.system" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-system", path = "Basic.catalogueMedicationCode.coding.system")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM = "catalogueMedicationCode.coding.system";

    /**
     * The name of the "catalogueMedicationCode.coding.userSelected" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-userSelected", path = "Basic.catalogueMedicationCode.coding.userSelected")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED = "catalogueMedicationCode.coding.userSelected";

    /**
     * The name of the "catalogueMedicationCode.coding.version" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-version", path = "Basic.catalogueMedicationCode.coding.version")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_VERSION = "catalogueMedicationCode.coding.version";

    /**
     * The name of the "catalogueMedicationCode.text" search param.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-text", path = "Basic.catalogueMedicationCode.text")
    public static final String SP_CATALOGUEMEDICATIONCODE_TEXT = "catalogueMedicationCode.text";

    /**
     * Only the top-level element gets a FIELD_ name; the SP_ names above it reach into its codings
     * and text.
     */
    public static final String FIELD_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";

    /**
     * The name of the "code" search param.
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";

    public static final String FIELD_CODE = "code";

    /**
     * The name of the "code.coding" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * The name of the "code.coding.code" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * The name of the "code.coding.display" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * The name of the "code.coding.system" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * The name of the "code.coding.userSelected" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * The name of the "code.coding.version" search param.
     */
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * The name of the "code.text" search param.
     */
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * The name of the "configuration" search param.
     */
    @SearchParamDefinition(name = "Basic-configuration", path = "Basic.configuration")
    public static final String SP_CONFIGURATION = "configuration";

    public static final String FIELD_CONFIGURATION = "configuration";

    /**
     * The name of the "description" search param.
     */
    @SearchParamDefinition(name = "Basic-description", path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";

    public static final String FIELD_DESCRIPTION = "description";

    /**
     * The name of the "expirationDate" search param.
     */
    @SearchParamDefinition(name = "Basic-expirationDate", path = "Basic.expirationDate")
    public static final String SP_EXPIRATIONDATE = "expirationDate";

    public static final String FIELD_EXPIRATIONDATE = "expirationDate";

    /**
     * The name of the "stockLevel" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel", path = "Basic.stockLevel")
    public static final String SP_STOCKLEVEL = "stockLevel";

    /**
     * The name of the "stockLevel.code" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel-code", path = "Basic.stockLevel.code")
    public static final String SP_STOCKLEVEL_CODE = "stockLevel.code";

    /**
     * The name of the "stockLevel.comparator" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel-comparator", path = "Basic.stockLevel.comparator")
    public static final String SP_STOCKLEVEL_COMPARATOR = "stockLevel.comparator";

    /**
     * The name of the "stockLevel.system" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel-system", path = "Basic.stockLevel.system")
    public static final String SP_STOCKLEVEL_SYSTEM = "stockLevel.system";

    /**
     * The name of the "stockLevel.unit" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel-unit", path = "Basic.stockLevel.unit")
    public static final String SP_STOCKLEVEL_UNIT = "stockLevel.unit";

    /**
     * The name of the "stockLevel.value" search param.
     */
    @SearchParamDefinition(name = "Basic-stockLevel-value", path = "Basic.stockLevel.value")
    public static final String SP_STOCKLEVEL_VALUE = "stockLevel.value";

    /**
     * The stockLevel element is a quantity, so its nested search paths are value, comparator,
     * unit, system and code rather than coding paths.
     */
    public static final String FIELD_STOCKLEVEL = "stockLevel";

    /**
     * The name of the "stockOwner" search param.
     */
    @SearchParamDefinition(name = "Basic-stockOwner", path = "Basic.stockOwner")
    public static final String SP_STOCKOWNER = "stockOwner";

    public static final String FIELD_STOCKOWNER = "stockOwner";

    /**
     * The name of the "stockUnit" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit", path = "Basic.stockUnit")
    public static final String SP_STOCKUNIT = "stockUnit";

    /**
     * The name of the "stockUnit.code" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit-code", path = "Basic.stockUnit.code")
    public static final String SP_STOCKUNIT_CODE = "stockUnit.code";

    /**
     * The name of the "stockUnit.display" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit-display", path = "Basic.stockUnit.display")
    public static final String SP_STOCKUNIT_DISPLAY = "stockUnit.display";

    /**
     * The name of the "stockUnit.system" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit-system", path = "Basic.stockUnit.system")
    public static final String SP_STOCKUNIT_SYSTEM = "stockUnit.system";

    /**
     * The name of the "stockUnit.userSelected" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit-userSelected", path = "Basic.stockUnit.userSelected")
    public static final String SP_STOCKUNIT_USERSELECTED = "stockUnit.userSelected";

    /**
     * The name of the "stockUnit.version" search param.
     */
    @SearchParamDefinition(name = "Basic-stockUnit-version", path = "Basic.stockUnit.version")
    public static final String SP_STOCKUNIT_VERSION = "stockUnit.version";

    public static final String FIELD_STOCKUNIT = "stockUnit";

    /**
     * The class of each client param fixes which search modifiers HAPI offers. Token params cover
     * coded and boolean paths, Uri params cover coding systems, String params cover free text and
     * codes, Date covers expirationDate, and FhirReferenceClientParam covers the two reference
     * fields.
     */
    public static final TokenClientParam ACTIVE = new TokenClientParam(SP_ACTIVE);

    public static final TokenClientParam CATALOGUEMEDICATIONCODE = new TokenClientParam(SP_CATALOGUEMEDICATIONCODE);

    public static final TokenClientParam CATALOGUEMEDICATIONCODE_CODING = new TokenClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING);

    public static final UriClientParam CATALOGUEMEDICATIONCODE_CODING_SYSTEM = new UriClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM);

    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_VERSION = new StringClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING_VERSION);

    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_CODE = new StringClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING_CODE);

    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_DISPLAY = new StringClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY);

    public static final TokenClientParam CATALOGUEMEDICATIONCODE_CODING_USERSELECTED = new TokenClientParam(
            SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED);

    public static final StringClientParam CATALOGUEMEDICATIONCODE_TEXT = new StringClientParam(
            SP_CATALOGUEMEDICATIONCODE_TEXT);

    public static final TokenClientParam STOCKUNIT = new TokenClientParam(SP_STOCKUNIT);

    public static final UriClientParam STOCKUNIT_SYSTEM = new UriClientParam(SP_STOCKUNIT_SYSTEM);

    public static final StringClientParam STOCKUNIT_VERSION = new StringClientParam(SP_STOCKUNIT_VERSION);

    public static final StringClientParam STOCKUNIT_CODE = new StringClientParam(SP_STOCKUNIT_CODE);

    public static final StringClientParam STOCKUNIT_DISPLAY = new StringClientParam(SP_STOCKUNIT_DISPLAY);

    public static final TokenClientParam STOCKUNIT_USERSELECTED = new TokenClientParam(SP_STOCKUNIT_USERSELECTED);

    public static final TokenClientParam STOCKLEVEL = new TokenClientParam(SP_STOCKLEVEL);

    public static final TokenClientParam STOCKLEVEL_VALUE = new TokenClientParam(SP_STOCKLEVEL_VALUE);

    public static final StringClientParam STOCKLEVEL_COMPARATOR = new StringClientParam(SP_STOCKLEVEL_COMPARATOR);

    public static final StringClientParam STOCKLEVEL_UNIT = new StringClientParam(SP_STOCKLEVEL_UNIT);

    public static final UriClientParam STOCKLEVEL_SYSTEM = new UriClientParam(SP_STOCKLEVEL_SYSTEM);

    public static final StringClientParam STOCKLEVEL_CODE = new StringClientParam(SP_STOCKLEVEL_CODE);

    /**
     * As a DateClientParam, expirationDate can be searched with before and after comparisons
     * instead of plain matching.
     */
    public static final DateClientParam EXPIRATIONDATE = new DateClientParam(SP_EXPIRATIONDATE);

    public static final StringClientParam BATCHNUMBER = new StringClientParam(SP_BATCHNUMBER);

    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);

    /**
     * Both reference params point at other resources; pair them with INCLUDE_CONFIGURATION or
     * INCLUDE_STOCKOWNER to have the targets returned with the search results.
     */
    public static final FhirReferenceClientParam CONFIGURATION = new FhirReferenceClientParam(SP_CONFIGURATION);

    public static final FhirReferenceClientParam STOCKOWNER = new FhirReferenceClientParam(SP_STOCKOWNER);

    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(
            SP_CODE_CODING_USERSELECTED);

    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * The include string joins the stored resource type Basic with the search param name, giving
     * "Basic:configuration".
     */
    public static final Include INCLUDE_CONFIGURATION = new Include("Basic:" + SP_CONFIGURATION);

    public static final Include INCLUDE_STOCKOWNER = new Include("Basic:" + SP_STOCKOWNER);

    /**
     * Passing null lets the other constructor create a fresh resource, so a new item starts empty
     * except for its profile.
     */
    public MedicationStockItem() {
        this(null);
    }

    /**
     * A null argument is replaced by a new resource before the super call, so fhir is never null
     * here. registerProfile runs after super has stored the resource, because it reads fhir. A
     * resource whose meta names other profiles but not FHIR_PROFILE makes this constructor throw
     * IllegalStateException.
     */
    public MedicationStockItem(MedicationStockItemFHIR fhir) {
        super(fhir == null ? new MedicationStockItemFHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {

        // Sanity check that also ensures the main profile is registered
        List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue())
                .collect(Collectors.toList());
        // An empty meta counts as untagged, so it is tagged and accepted here, with no further
        // check.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }

        // Extra profiles next to the main one are allowed; only the absence of getFhirProfile() is
        // rejected.
        if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }

    }

    /**
     * The reference is built around this wrapper itself rather than a stored id, so it reflects
     * the wrapper as it is when called.
     */
    @Override
    public Reference<MedicationStockItem> getReference() {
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

    /**
     * registerProfile calls this method during construction, so any override also changes which
     * profile the constructor adds and requires.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Unwraps the stored BooleanDt into a Boolean.
     */
    public Boolean getActive() {
        return fhir._getActive().getValue();
    }

    /**
     * A null argument passes null through to the resource instead of wrapping it; any other value
     * is boxed into a new BooleanDt.
     */
    public MedicationStockItem setActive(Boolean theValue) {
        fhir._setActive(theValue == null ? null
                : new BooleanDt(theValue.booleanValue()));
        return this;
    }

    /**
     * The catalogue code is handed back as the DSTU2 CodeableConceptDt, with no wrapper class
     * around it.
     */
    public CodeableConceptDt getCatalogueMedicationCode() {
        return fhir._getCatalogueMedicationCode();
    }

    /**
     * The datatype is stored as given, with no null check or conversion.
     */
    public MedicationStockItem setCatalogueMedicationCode(CodeableConceptDt theValue) {
        fhir._setCatalogueMedicationCode(theValue);
        return this;
    }

    /**
     * Each call wraps the stored coding in a new Coding, so two calls give two distinct wrapper
     * objects.
     */
    public Coding getStockUnit() {
        return new Coding<>(fhir._getStockUnit());
    }

    /**
     * Only the Coding's base datatype is stored; a null Coding passes null through.
     */
    public MedicationStockItem setStockUnit(Coding theValue) {
        fhir._setStockUnit(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The stock level is exposed as a raw QuantityDt, so value, unit, system and comparator are
     * read from it directly.
     */
    public QuantityDt getStockLevel() {
        return fhir._getStockLevel();
    }

    public MedicationStockItem setStockLevel(QuantityDt theValue) {
        fhir._setStockLevel(theValue);
        return this;
    }

    /**
     * Unwraps the stored DateDt into a java.util.Date.
     */
    public Date getExpirationDate() {
        return fhir._getExpirationDate().getValue();
    }

    /**
     * A non-null Date is wrapped in a new DateDt; null passes straight through.
     */
    public MedicationStockItem setExpirationDate(Date theValue) {
        fhir._setExpirationDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Returns the plain string held by the stored StringDt.
     */
    public String getBatchNumber() {
        return fhir._getBatchNumber().getValue();
    }

    /**
     * A non-null string is wrapped in a new StringDt, and null passes through; description below
     * follows the same pattern.
     */
    public MedicationStockItem setBatchNumber(String theValue) {
        fhir._setBatchNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public MedicationStockItem setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The stored reference is wrapped in a Reference typed to MedicationStockItemConfiguration, so
     * callers get the target type at compile time.
     */
    public Reference<MedicationStockItemConfiguration> getConfiguration() {
        return new Reference<MedicationStockItemConfiguration>(fhir._getConfiguration());
    }

    /**
     * Only the reference's base datatype reaches the resource; null passes through.
     */
    public MedicationStockItem setConfiguration(Reference<MedicationStockItemConfiguration> theValue) {
        fhir._setConfiguration(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The owner may be an organization or a citizen, so the reference is returned without a type
     * argument.
     */
    public Reference getStockOwner() {
        return new Reference<>(fhir._getStockOwner());
    }

    /**
     * All three owner setters write the same stockOwner element the same way. The typed variants
     * only limit, at compile time, which kind of reference a caller may pass.
     */
    public MedicationStockItem setStockOwnerAsOrganization(
            Reference<CuraOrganization> theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public MedicationStockItem setStockOwnerAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The untyped setter accepts any Reference, so nothing here checks that it points at an
     * organization or citizen.
     */
    public MedicationStockItem setStockOwner(
            Reference theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The code concept is returned as the DSTU2 datatype, unwrapped.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    /**
     * The search param name is handed on to the wrapped resource, which works out the field values
     * behind it.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by every instance; it stays null until the first call to getClientParamMap builds it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Every SP_ constant of this class becomes a key, mapped to the client param built from the
     * same name. "_id" is added as well, mapped to the inherited RES_ID, for 35 entries in all. A
     * new search param must be added here too, or lookups for it will return null.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_ACTIVE, ACTIVE);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE, CATALOGUEMEDICATIONCODE);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING, CATALOGUEMEDICATIONCODE_CODING);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM, CATALOGUEMEDICATIONCODE_CODING_SYSTEM);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_VERSION, CATALOGUEMEDICATIONCODE_CODING_VERSION);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_CODE, CATALOGUEMEDICATIONCODE_CODING_CODE);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY, CATALOGUEMEDICATIONCODE_CODING_DISPLAY);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED,
                CATALOGUEMEDICATIONCODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_TEXT, CATALOGUEMEDICATIONCODE_TEXT);
        clientParamMap.put(SP_STOCKUNIT, STOCKUNIT);
        clientParamMap.put(SP_STOCKUNIT_SYSTEM, STOCKUNIT_SYSTEM);
        clientParamMap.put(SP_STOCKUNIT_VERSION, STOCKUNIT_VERSION);
        clientParamMap.put(SP_STOCKUNIT_CODE, STOCKUNIT_CODE);
        clientParamMap.put(SP_STOCKUNIT_DISPLAY, STOCKUNIT_DISPLAY);
        clientParamMap.put(SP_STOCKUNIT_USERSELECTED, STOCKUNIT_USERSELECTED);
        clientParamMap.put(SP_STOCKLEVEL, STOCKLEVEL);
        clientParamMap.put(SP_STOCKLEVEL_VALUE, STOCKLEVEL_VALUE);
        clientParamMap.put(SP_STOCKLEVEL_COMPARATOR, STOCKLEVEL_COMPARATOR);
        clientParamMap.put(SP_STOCKLEVEL_UNIT, STOCKLEVEL_UNIT);
        clientParamMap.put(SP_STOCKLEVEL_SYSTEM, STOCKLEVEL_SYSTEM);
        clientParamMap.put(SP_STOCKLEVEL_CODE, STOCKLEVEL_CODE);
        clientParamMap.put(SP_EXPIRATIONDATE, EXPIRATIONDATE);
        clientParamMap.put(SP_BATCHNUMBER, BATCHNUMBER);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_CONFIGURATION, CONFIGURATION);
        clientParamMap.put(SP_STOCKOWNER, STOCKOWNER);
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
     * Each call returns a new unmodifiable view over the same shared map, so callers can read it
     * but not add or remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The method is synchronized, so the map is built once and seen only when filled.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * The lookup is an exact string match on the search param name. "stockOwner" yields
     * STOCKOWNER, "_id" yields RES_ID, and a name not in the map, such as "lotNumber", yields
     * null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
