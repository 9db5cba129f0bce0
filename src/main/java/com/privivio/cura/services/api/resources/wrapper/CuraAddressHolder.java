/*
 * Wraps a FHIR Basic resource that carries a list of address datatypes and a code, exposing the
 * addresses as CuraAddress wrappers and declaring the search parameters used to query it.
 * Construction either adopts a given CuraAddressHolderFHIR or creates an empty one, then adds or
 * checks the meta profile, so every instance ends up carrying this class's profile or construction
 * fails. Address reads turn each stored CuraAddressDt into a new CuraAddress, and writes turn each
 * CuraAddress back into its base datatype, keeping null entries in place. Search names declared by
 * the annotated constants are mapped to typed HAPI client params in a static map that is built
 * once, on the first lookup, and shared by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAddressHolderFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holder resource only to hold a list of CuraAddress objects
 */
public class CuraAddressHolder extends FhirWrapper<CuraAddressHolderFHIR>
{
    /**
     * Identifier of this resource type; it also forms the tail of FHIR_PROFILE, so changing it
     * changes the profile that new instances receive and that loaded resources must carry.
     */
    public static final String FHIR_ID      = "CuraAddressHolder";
    /**
     * Underlying FHIR resource type name returned by getFhirName; every search parameter path
     * below begins with this same Basic name.
     */
    public static final String FHIR_NAME    = "Basic";
    /**
     * Profile checked and added by registerProfile; it is the fixed prefix followed by FHIR_ID.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Names of the two elements this wrapper exposes, the address list and the code.
     */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_CODE = "code";

  /**
   * Each annotated constant pairs a search name with the element path and search type it covers.
   * Its string value is the key getClientParamMap uses to find the matching client param, so a new
   * constant also needs an entry in initClientParamMap.
   */
  @SearchParamDefinition(name="Basic-address", path="Basic.address", type="string" )
  public static final String SP_ADDRESS = "address";
  @SearchParamDefinition(name="Basic-address-city", path="Basic.address.city", type="string" )
  public static final String SP_ADDRESS_CITY = "address-city";
  @SearchParamDefinition(name="Basic-address-coLine", path="Basic.address.coLine", type="string" )
  public static final String SP_ADDRESS_COLINE = "address-coLine";
  @SearchParamDefinition(name="Basic-address-country", path="Basic.address.country", type="string" )
  public static final String SP_ADDRESS_COUNTRY = "address-country";
  @SearchParamDefinition(name="Basic-address-district", path="Basic.address.district", type="string" )
  public static final String SP_ADDRESS_DISTRICT = "address-district";
  @SearchParamDefinition(name="Basic-address-line", path="Basic.address.line", type="string" )
  public static final String SP_ADDRESS_LINE = "address-line";
  /**
   * Coded sub-elements such as municipalityCode are declared as one token parameter for the whole
   * element, plus one parameter for each coding part that can be searched on its own.
   */
  @SearchParamDefinition(name="Basic-address-municipalityCode", path="Basic.address.municipalityCode", type="token" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
  @SearchParamDefinition(name="Basic-address-municipalityCode-code", path="Basic.address.municipalityCode.code", type="string" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
  @SearchParamDefinition(name="Basic-address-municipalityCode-display", path="Basic.address.municipalityCode.display", type="string" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
  @SearchParamDefinition(name="Basic-address-municipalityCode-system", path="Basic.address.municipalityCode.system", type="uri" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
  @SearchParamDefinition(name="Basic-address-municipalityCode-userSelected", path="Basic.address.municipalityCode.userSelected", type="token" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
  @SearchParamDefinition(name="Basic-address-municipalityCode-version", path="Basic.address.municipalityCode.version", type="string" )
  public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality", path="Basic.address.partOfMunicipality", type="token" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality-code", path="Basic.address.partOfMunicipality.code", type="string" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality-display", path="Basic.address.partOfMunicipality.display", type="string" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality-system", path="Basic.address.partOfMunicipality.system", type="uri" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality-userSelected", path="Basic.address.partOfMunicipality.userSelected", type="token" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
  @SearchParamDefinition(name="Basic-address-partOfMunicipality-version", path="Basic.address.partOfMunicipality.version", type="string" )
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
  /**
   * Period parameters are date typed, and they map to DateClientParam instances below.
   */
  @SearchParamDefinition(name="Basic-address-period", path="Basic.address.period", type="date" )
  public static final String SP_ADDRESS_PERIOD = "address-period";
  @SearchParamDefinition(name="Basic-address-period-end", path="Basic.address.period.end", type="date" )
  public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
  @SearchParamDefinition(name="Basic-address-period-start", path="Basic.address.period.start", type="date" )
  public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
  @SearchParamDefinition(name="Basic-address-postalCode", path="Basic.address.postalCode", type="string" )
  public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
  @SearchParamDefinition(name="Basic-address-state", path="Basic.address.state", type="string" )
  public static final String SP_ADDRESS_STATE = "address-state";
  @SearchParamDefinition(name="Basic-address-streetCode", path="Basic.address.streetCode", type="token" )
  public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
  @SearchParamDefinition(name="Basic-address-streetCode-code", path="Basic.address.streetCode.code", type="string" )
  public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
  @SearchParamDefinition(name="Basic-address-streetCode-display", path="Basic.address.streetCode.display", type="string" )
  public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
  @SearchParamDefinition(name="Basic-address-streetCode-system", path="Basic.address.streetCode.system", type="uri" )
  public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
  @SearchParamDefinition(name="Basic-address-streetCode-userSelected", path="Basic.address.streetCode.userSelected", type="token" )
  public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
  @SearchParamDefinition(name="Basic-address-streetCode-version", path="Basic.address.streetCode.version", type="string" )
  public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
  @SearchParamDefinition(name="Basic-address-text", path="Basic.address.text", type="string" )
  public static final String SP_ADDRESS_TEXT = "address-text";
  @SearchParamDefinition(name="Basic-address-type", path="Basic.address.type", type="string" )
  public static final String SP_ADDRESS_TYPE = "address-type";
  @SearchParamDefinition(name="Basic-address-use", path="Basic.address.use", type="string" )
  public static final String SP_ADDRESS_USE = "address-use";
  @SearchParamDefinition(name="Basic-code", path="Basic.code", type="token" )
  public static final String SP_CODE = "code";
  /**
   * The code parameters use dotted values such as code.coding, while the address parameters use
   * dashes. Map keys follow these constants, so callers must pass the dotted form.
   */
  @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding", type="token" )
  public static final String SP_CODE_CODING = "code.coding";
  @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code", type="string" )
  public static final String SP_CODE_CODING_CODE = "code.coding.code";
  @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display", type="string" )
  public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
  @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system", type="uri" )
  public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
  @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected", type="token" )
  public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
  @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version", type="string" )
  public static final String SP_CODE_CODING_VERSION = "code.coding.version";
  @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text", type="string" )
  public static final String SP_CODE_TEXT = "code.text";
  /**
   * Typed client params used to build generic client searches. Each is created with the same
   * string as its matching SP_ constant, and initClientParamMap links the two, so the strings must
   * stay in step.
   */
  public static final TokenClientParam ADDRESS = new TokenClientParam("address");
  public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");
  public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");
  public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");
  public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");
  public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");
  public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");
  public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");
  public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");
  public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");
  public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");
  public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");
  public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");
  public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");
  public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");
  public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");
  public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");
  public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");
  public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");
  public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");
  public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");
  public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");
  public static final TokenClientParam CODE = new TokenClientParam("code");
  public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
  public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
  public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
  public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
  public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
  public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
  public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    /**
     * Creates a holder around a fresh, empty resource by passing null to the other constructor,
     * which also adds the profile.
     */
    public CuraAddressHolder()
    {
        this(null);
    }

    /**
     * Adopts the given resource as it is, or a new one when given null, then runs registerProfile.
     * Construction therefore throws IllegalStateException when the resource already lists profiles
     * but not this class's.
     */
    public CuraAddressHolder(CuraAddressHolderFHIR fhir)
    {
        // The null check sits inside the super call because nothing may run before it;
        // registerProfile then relies on the inherited fhir field being non-null.
        super(fhir == null ? new CuraAddressHolderFHIR() : fhir);

        registerProfile();
    }

    /**
     * Makes sure the wrapped resource declares this class's profile. A new resource with no
     * profiles gets FHIR_PROFILE added. One that lists FHIR_PROFILE among others is left
     * unchanged. One that lists only some other profile causes an exception, so this wrapper
     * cannot be placed around a resource of a different kind.
     */
    private void registerProfile()
    {
        // Copies the profile values into plain strings so they can be compared with getFhirProfile
        // using equals.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty())
        {
            // getFhirProfile is called here during construction; it returns the static constant,
            // so it does not depend on any instance state.
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else
        {
            // The message lists the profiles found, which shows what the resource actually
            // carried.
            if (!profiles.contains(getFhirProfile())) throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a new Reference to this wrapper on each call.
     */
    @Override
    public Reference<CuraAddressHolder> getReference()
    {
        return new Reference<>(this);
    }

    //==================================================================================================================

    @Override
    public String getFhirName()
    {
        // getFhirName, getFhirId and getFhirProfile return the static constants, so they give the
        // same answer for every instance, whatever the wrapped resource contains.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile()
    {
        return FHIR_PROFILE;
    }

    //==================================================================================================================

    public List<CuraAddress> getAddresses()
    {
        // Builds a fresh wrapper list on every call. Each stored datatype gets a new CuraAddress,
        // and a null entry stays null at the same index, so positions match the underlying list.
        // An empty stored list gives an empty result.
        List<CuraAddressDt> baseDtList = fhir._getAddress();
        List<CuraAddress> cList = new ArrayList<>();
        for (CuraAddressDt bDt : baseDtList) cList.add(bDt != null ? new CuraAddress(bDt) :  null);
        // The result is unmodifiable, so adding or removing entries must go through setAddresses
        // or addAddress.
        return Collections.unmodifiableList(cList);
    }

    /**
     * Replaces the stored address list with the base datatypes of the given wrappers, keeping
     * their order and null entries. Passing null hands null to _setAddress rather than an empty
     * list, while an empty list is stored as an empty list. Returns this holder for chaining.
     */
    public CuraAddressHolder setAddresses(List<CuraAddress> curaList)
    {
        if (curaList == null) fhir._setAddress(null);
        else
        {
            List<CuraAddressDt> baseDtList = new ArrayList<>();
            // Each wrapper contributes its own datatype from getBaseDt, so the stored list follows
            // curaList index for index.
            for (CuraAddress c : curaList) baseDtList.add(c != null ? c.getBaseDt() :  null);
            fhir._setAddress(baseDtList);
        }
        return this;
    }

    /**
     * Appends the wrapper's base datatype, or null, to the list that _getAddress returns, and
     * returns this holder for chaining. It writes straight into that list and does not go through
     * _setAddress.
     */
    public CuraAddressHolder addAddress(CuraAddress curaObj)
    {
        fhir._getAddress().add(curaObj != null ? curaObj.getBaseDt() :  null);
        return this;
    }

    /**
     * Creates an empty CuraAddress, appends it through addAddress(CuraAddress), and returns the
     * new address rather than the holder, so the caller can fill in its fields after it has been
     * added.
     */
    public CuraAddress addAddress()
    {
        CuraAddress curaObj = new CuraAddress();
        addAddress(curaObj);
        return curaObj;
    }

    /**
     * Returns the code object from the wrapped resource directly, with no wrapping or copying
     * here.
     */
    public CodeableConceptDt getCode()
    {
        return fhir._getCode();
    }

    //==================================================================================================================

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // Delegates to the wrapped resource, which works out the stored values for the named
        // search parameter.
        return this.fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Map from search param name to client param for generic client search
     */
    private static Map<String, IParam> clientParamMap = null;

    /**
     * Init client param map
     */
    private static void initClientParamMap()
    {
        // Fills the lookup from search name to typed client param. Besides every SP_ constant, it
        // adds _id, mapped to the shared resource id param from FhirWrapper. It writes to the
        // static field and is called only from the synchronized getClientParamMap, which keeps two
        // threads from building it at the same time.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);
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
     * Builds the map on the first call and reuses it afterwards. The method is synchronized so the
     * null check and the build happen as one step. Each call wraps the same map in a new
     * unmodifiable view, so callers cannot change the shared entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null) initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up the client param for a search name, and gives null for any name not in the map. For
     * example, code.text returns CODE_TEXT, while code-text returns null.
     */
    @Override
    public IParam getClientParam(String searchParam)
    {
        return getClientParamMap().get(searchParam);
    }
}
