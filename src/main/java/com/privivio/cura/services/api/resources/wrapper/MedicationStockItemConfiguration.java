/*
 * Wraps a FHIR resource of type "Basic" that holds a medication stock item configuration: a
 * catalogue medication code, a minimum stock level, a stock unit, a stock owner and a code. Every
 * getter and setter reads or writes the wrapped `fhir` object directly, so the wrapper keeps no
 * field values of its own. Construction always passes through the one-argument constructor, which
 * stamps or checks the profile URI in the resource meta before the object can be used. The static
 * search-parameter names, their client-parameter objects and a lazily built, synchronized lookup
 * map let `getClientParam` turn a search-parameter name into a typed client parameter for queries.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemConfigurationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The wrapped resource lives in the inherited `fhir` field, set by the superclass constructor, and
 * all accessors below go through its underscore-prefixed methods.
 */
public class MedicationStockItemConfiguration extends FhirWrapper<MedicationStockItemConfigurationFHIR> {

    /**
     * Returned by getFhirName; `INCLUDE_STOCKOWNER` spells the same resource type as a literal, so
     * the two must be changed together.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "MedicationStockItemConfiguration";
    /**
     * Added to the resource meta by registerProfile when no profile is present, and required to be
     * among the profiles otherwise.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedicationStockItemConfiguration";

    /**
     * Each search-parameter constant pairs an annotation name of the form "Basic-<path>" with a
     * dotted field path; the string value is the key used in clientParamMap and the argument
     * passed on to fhir.getFieldValuesForSearchParam.
     */
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode", path = "Basic.catalogueMedicationCode")
    public static final String SP_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding", path = "Basic.catalogueMedicationCode.coding")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING = "catalogueMedicationCode.coding";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-system", path = "Basic.catalogueMedicationCode.coding.system")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM = "catalogueMedicationCode.coding.system";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-version", path = "Basic.catalogueMedicationCode.coding.version")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_VERSION = "catalogueMedicationCode.coding.version";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-code", path = "Basic.catalogueMedicationCode.coding.code")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_CODE = "catalogueMedicationCode.coding.code";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-display", path = "Basic.catalogueMedicationCode.coding.display")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY = "catalogueMedicationCode.coding.display";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-coding-userSelected", path = "Basic.catalogueMedicationCode.coding.userSelected")
    public static final String SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED = "catalogueMedicationCode.coding.userSelected";
    @SearchParamDefinition(name = "Basic-catalogueMedicationCode-text", path = "Basic.catalogueMedicationCode.text")
    public static final String SP_CATALOGUEMEDICATIONCODE_TEXT = "catalogueMedicationCode.text";
    @SearchParamDefinition(name = "Basic-minStockLevel", path = "Basic.minStockLevel")
    public static final String SP_MINSTOCKLEVEL = "minStockLevel";
    @SearchParamDefinition(name = "Basic-minStockLevel-code", path = "Basic.minStockLevel.code")
    public static final String SP_MINSTOCKLEVEL_CODE = "minStockLevel.code";
    @SearchParamDefinition(name = "Basic-minStockLevel-comparator", path = "Basic.minStockLevel.comparator")
    public static final String SP_MINSTOCKLEVEL_COMPARATOR = "minStockLevel.comparator";
    @SearchParamDefinition(name = "Basic-minStockLevel-system", path = "Basic.minStockLevel.system")
    public static final String SP_MINSTOCKLEVEL_SYSTEM = "minStockLevel.system";
    @SearchParamDefinition(name = "Basic-minStockLevel-unit", path = "Basic.minStockLevel.unit")
    public static final String SP_MINSTOCKLEVEL_UNIT = "minStockLevel.unit";
    @SearchParamDefinition(name = "Basic-minStockLevel-value", path = "Basic.minStockLevel.value")
    public static final String SP_MINSTOCKLEVEL_VALUE = "minStockLevel.value";
    @SearchParamDefinition(name = "Basic-stockOwner", path = "Basic.stockOwner")
    public static final String SP_STOCKOWNER = "stockOwner";
    @SearchParamDefinition(name = "Basic-stockUnit", path = "Basic.stockUnit")
    public static final String SP_STOCKUNIT = "stockUnit";
    @SearchParamDefinition(name = "Basic-stockUnit-code", path = "Basic.stockUnit.code")
    public static final String SP_STOCKUNIT_CODE = "stockUnit.code";
    @SearchParamDefinition(name = "Basic-stockUnit-display", path = "Basic.stockUnit.display")
    public static final String SP_STOCKUNIT_DISPLAY = "stockUnit.display";
    @SearchParamDefinition(name = "Basic-stockUnit-system", path = "Basic.stockUnit.system")
    public static final String SP_STOCKUNIT_SYSTEM = "stockUnit.system";
    @SearchParamDefinition(name = "Basic-stockUnit-userSelected", path = "Basic.stockUnit.userSelected")
    public static final String SP_STOCKUNIT_USERSELECTED = "stockUnit.userSelected";
    @SearchParamDefinition(name = "Basic-stockUnit-version", path = "Basic.stockUnit.version")
    public static final String SP_STOCKUNIT_VERSION = "stockUnit.version";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Top-level element names; in this class only FIELD_STOCKOWNER is used, to build
     * INCLUDE_STOCKOWNER.
     */
    public static final String FIELD_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";
    public static final String FIELD_MINSTOCKLEVEL = "minStockLevel";
    public static final String FIELD_STOCKUNIT = "stockUnit";
    public static final String FIELD_STOCKOWNER = "stockOwner";
    public static final String FIELD_CODE = "code";

    /**
     * Stays null until the first call to getClientParamMap builds it; it is only written inside
     * initClientParamMap, which is reached only through that synchronized getter.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Client parameter kinds follow the element shape: token parameters for concepts, codings and
     * userSelected flags, URI parameters for system elements, and string parameters for version,
     * code, display, text, unit and comparator elements.
     */
    public static final TokenClientParam CATALOGUEMEDICATIONCODE                = new TokenClientParam(SP_CATALOGUEMEDICATIONCODE);
    public static final TokenClientParam CATALOGUEMEDICATIONCODE_CODING         = new TokenClientParam(SP_CATALOGUEMEDICATIONCODE_CODING);
    public static final UriClientParam CATALOGUEMEDICATIONCODE_CODING_SYSTEM    = new UriClientParam(SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM);
    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_VERSION                 = new StringClientParam(SP_CATALOGUEMEDICATIONCODE_CODING_VERSION);
    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_CODE                    = new StringClientParam(SP_CATALOGUEMEDICATIONCODE_CODING_CODE);
    public static final StringClientParam CATALOGUEMEDICATIONCODE_CODING_DISPLAY                 = new StringClientParam(SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY);
    public static final TokenClientParam CATALOGUEMEDICATIONCODE_CODING_USERSELECTED            = new TokenClientParam(SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED);
    public static final StringClientParam CATALOGUEMEDICATIONCODE_TEXT                           = new StringClientParam(SP_CATALOGUEMEDICATIONCODE_TEXT);
    public static final TokenClientParam MINSTOCKLEVEL                          = new TokenClientParam(SP_MINSTOCKLEVEL);
    public static final TokenClientParam MINSTOCKLEVEL_VALUE                    = new TokenClientParam(SP_MINSTOCKLEVEL_VALUE);
    public static final StringClientParam MINSTOCKLEVEL_COMPARATOR              = new StringClientParam(SP_MINSTOCKLEVEL_COMPARATOR);
    public static final StringClientParam MINSTOCKLEVEL_UNIT                    = new StringClientParam(SP_MINSTOCKLEVEL_UNIT);
    public static final UriClientParam MINSTOCKLEVEL_SYSTEM                     = new UriClientParam(SP_MINSTOCKLEVEL_SYSTEM);
    public static final StringClientParam MINSTOCKLEVEL_CODE                     = new StringClientParam(SP_MINSTOCKLEVEL_CODE);
    public static final TokenClientParam STOCKUNIT                              = new TokenClientParam(SP_STOCKUNIT);
    public static final UriClientParam STOCKUNIT_SYSTEM                         = new UriClientParam(SP_STOCKUNIT_SYSTEM);
    public static final StringClientParam STOCKUNIT_VERSION                     = new StringClientParam(SP_STOCKUNIT_VERSION);
    public static final StringClientParam STOCKUNIT_CODE                         = new StringClientParam(SP_STOCKUNIT_CODE);
    public static final StringClientParam STOCKUNIT_DISPLAY                      = new StringClientParam(SP_STOCKUNIT_DISPLAY);
    public static final TokenClientParam STOCKUNIT_USERSELECTED                 = new TokenClientParam(SP_STOCKUNIT_USERSELECTED);
    /**
     * The owner is a reference element, so it uses the project's reference client parameter rather
     * than one of the HAPI token, URI or string types.
     */
    public static final FhirReferenceClientParam STOCKOWNER                     = new FhirReferenceClientParam(SP_STOCKOWNER);
    public static final TokenClientParam CODE                                   = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING                            = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM                       = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION                   = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE                       = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY                    = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED               = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT                              = new StringClientParam(SP_CODE_TEXT);

    /**
     * Asks a search to also return the resources pointed to by stockOwner, using the
     * "Basic:stockOwner" include form.
     */
    public static final Include INCLUDE_STOCKOWNER = new Include("Basic:" + FIELD_STOCKOWNER);

    /**
     * Passing null makes the other constructor create a fresh FHIR object, so a new wrapper always
     * starts with the profile already set in meta.
     */
    public MedicationStockItemConfiguration() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty FHIR object before the superclass stores it;
     * registerProfile must run after super because it reads the stored `fhir` field.
     */
    public MedicationStockItemConfiguration(MedicationStockItemConfigurationFHIR fhir) {
        super(fhir == null ? new MedicationStockItemConfigurationFHIR() : fhir);
        registerProfile();
    }

    /**
     * Collects the meta profile URIs as strings, then either adds this class's profile when the
     * list is empty or requires it to be present. For example, a resource whose meta lists just
     * one other profile URI makes the constructor throw, while one that already lists this profile
     * is accepted unchanged, so the profile is never added twice.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                // Failing here aborts construction, so no wrapper exists for a resource tagged
                // only with unrelated profiles.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * Creates a new Reference around this wrapper on every call rather than caching one.
     */
    @Override
    public Reference<MedicationStockItemConfiguration> getReference() {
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
     * Returns whatever the wrapped object returns for the element; no wrapper type is applied to
     * CodeableConceptDt or QuantityDt values.
     */
    public CodeableConceptDt getCatalogueMedicationCode() {return fhir._getCatalogueMedicationCode();}

    public MedicationStockItemConfiguration setCatalogueMedicationCode(CodeableConceptDt theValue) {
        fhir._setCatalogueMedicationCode(theValue);
        return this;
    }

    public QuantityDt getMinStockLevel() {return fhir._getMinStockLevel();}

    public MedicationStockItemConfiguration setMinStockLevel(QuantityDt theValue) {
        fhir._setMinStockLevel(theValue);
        return this;
    }

    /**
     * Builds a new Coding wrapper around the stored value on each call.
     */
    public Coding getStockUnit() {return new Coding(fhir._getStockUnit());}

    /**
     * A null argument is passed through as null; otherwise the underlying datatype from getBaseDt
     * is stored, not the Coding wrapper itself.
     */
    public MedicationStockItemConfiguration setStockUnit(Coding theValue) {
        fhir._setStockUnit(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returned as a raw Reference because the owner may point to either an organization or a
     * citizen, so no single type argument fits.
     */
    public Reference getStockOwner() {return new Reference(fhir._getStockOwner());}

    /**
     * The organization, citizen and untyped setters all write the same stockOwner element, so the
     * last call wins; the typed variants only narrow what callers may pass at compile time.
     */
    public MedicationStockItemConfiguration setStockOwnerAsOrganization(Reference<CuraOrganization> theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public MedicationStockItemConfiguration setStockOwnerAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Accepts a reference of any target type, with the same null handling as the typed setters.
     */
    public MedicationStockItemConfiguration setStockOwner(Reference theValue) {
        fhir._setStockOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The code element has a getter here but no setter, so it can only be changed through the
     * wrapped FHIR object.
     */
    public CodeableConceptDt getCode() {return fhir._getCode();}

    /**
     * Delegates entirely to the wrapped object, which receives one of the SP_ path strings such as
     * "stockUnit.code".
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Builds the name-to-parameter map with 30 entries: "_id" mapped to RES_ID, then every SP_
     * constant mapped to the client parameter built from it. A new search parameter needs an entry
     * here as well, otherwise getClientParam returns null for its name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE, CATALOGUEMEDICATIONCODE);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING, CATALOGUEMEDICATIONCODE_CODING);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_SYSTEM, CATALOGUEMEDICATIONCODE_CODING_SYSTEM);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_VERSION, CATALOGUEMEDICATIONCODE_CODING_VERSION);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_CODE, CATALOGUEMEDICATIONCODE_CODING_CODE);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_DISPLAY, CATALOGUEMEDICATIONCODE_CODING_DISPLAY);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_CODING_USERSELECTED, CATALOGUEMEDICATIONCODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CATALOGUEMEDICATIONCODE_TEXT, CATALOGUEMEDICATIONCODE_TEXT);
        clientParamMap.put(SP_MINSTOCKLEVEL, MINSTOCKLEVEL);
        clientParamMap.put(SP_MINSTOCKLEVEL_VALUE, MINSTOCKLEVEL_VALUE);
        clientParamMap.put(SP_MINSTOCKLEVEL_COMPARATOR, MINSTOCKLEVEL_COMPARATOR);
        clientParamMap.put(SP_MINSTOCKLEVEL_UNIT, MINSTOCKLEVEL_UNIT);
        clientParamMap.put(SP_MINSTOCKLEVEL_SYSTEM, MINSTOCKLEVEL_SYSTEM);
        clientParamMap.put(SP_MINSTOCKLEVEL_CODE, MINSTOCKLEVEL_CODE);
        clientParamMap.put(SP_STOCKUNIT, STOCKUNIT);
        clientParamMap.put(SP_STOCKUNIT_SYSTEM, STOCKUNIT_SYSTEM);
        clientParamMap.put(SP_STOCKUNIT_VERSION, STOCKUNIT_VERSION);
        clientParamMap.put(SP_STOCKUNIT_CODE, STOCKUNIT_CODE);
        clientParamMap.put(SP_STOCKUNIT_DISPLAY, STOCKUNIT_DISPLAY);
        clientParamMap.put(SP_STOCKUNIT_USERSELECTED, STOCKUNIT_USERSELECTED);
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
     * Synchronized so that concurrent first calls build the map once and never see it half filled.
     * Each call returns a new unmodifiable view, so callers cannot add or remove entries in the
     * shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks the name up in the shared map: "stockOwner" yields STOCKOWNER, "_id" yields RES_ID,
     * and any name not registered in initClientParamMap yields null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
