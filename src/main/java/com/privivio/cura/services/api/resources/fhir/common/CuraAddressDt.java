/*
 * Models a postal address as a HAPI FHIR DSTU2 Address datatype, with four extension children
 * (coLine, streetCode, municipalityCode, partOfMunicipality) held beside the standard address
 * children, each in its own protected field. setValuesFromMap fills every field from a parsed map:
 * extension values are looked up by URL in a MultiValuedMap stored under "extension", and standard
 * values by their field name. Each single-valued child is size-checked before use. isEmpty and
 * getAllPopulatedChildElementsOfType read the same fourteen fields, so HAPI sees what
 * setValuesFromMap or the underscore-prefixed accessors put there. The overridden AddressDt
 * accessors all throw UnsupportedOperationException, so callers must use the underscore accessors,
 * and wrap() hands the instance to CuraAddress.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AddressTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the datatype name Address, so HAPI binds this class wherever an Address is
 * declared. Its child definitions come from the annotated fields below. isEmpty still consults the
 * superclass, so any state held there keeps counting.
 */
@DatatypeDef(name = "Address")
public class CuraAddressDt extends AddressDt implements CuraFhirDataType {

	public static final String EXTURL_COLINE = "http://curafhir.dk/x/CuraAddress/coLine";
	public static final String EXTURL_MUNICIPALITYCODE = "http://curafhir.dk/x/CuraAddress/municipalityCode";
	public static final String EXTURL_PARTOFMUNICIPALITY = "http://curafhir.dk/x/CuraAddress/partOfMunicipality";
	public static final String EXTURL_STREETCODE = "http://curafhir.dk/x/CuraAddress/streetCode";
	public static final String FIELD_CITY = "city";
	public static final String FIELD_COLINE = "coLine";
	public static final String FIELD_COUNTRY = "country";
	public static final String FIELD_DISTRICT = "district";
	public static final String FIELD_LINE = "line";
	public static final String FIELD_MUNICIPALITYCODE = "municipalityCode";
	public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_POSTALCODE = "postalCode";
	public static final String FIELD_STATE = "state";
	public static final String FIELD_STREETCODE = "streetCode";
	public static final String FIELD_TEXT = "text";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_USE = "use";
    /**
     * An order of -2 is HAPI's Child.REPLACE_PARENT value, so this city definition replaces the
     * one AddressDt declares rather than adding a second city child. The other standard children
     * below use it for the same reason.
     */
    @Child(name=FIELD_CITY, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="The name of the city, town, village or other community or delivery center"
	)
	protected StringDt ourCity;
	
	@Child(name=FIELD_COLINE, type=StringDt.class, min=0, max=1)	
	@Extension(url=EXTURL_COLINE, definedLocally=false, isModifier=false)
	@Description(
		shortDefinition="",
		value="A temporary or alternative address. Can be a cohabitant address."
	)
	protected StringDt ourCoLine;
	
	@Child(name=FIELD_COUNTRY, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="Country - a nation as commonly understood or generally accepted"
	)
	protected StringDt ourCountry;
	
	@Child(name=FIELD_DISTRICT, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="The name of the administrative area (county)"
	)
	protected StringDt ourDistrict;
	
	/**
	 * The only repeating child (max unlimited), which is why setValuesFromMap reads the whole list
	 * and applies no size check to it.
	 */
	@Child(name=FIELD_LINE, type=StringDt.class, order=-2, min=0, max=Child.MAX_UNLIMITED, summary=true)	
	@Description(
		shortDefinition="",
		value="This component contains the house number, apartment number, street name, street direction,  P.O. Box number, delivery hints, and similar address information"
	)
	protected List<StringDt> ourLine;
	
	/**
	 * Carried as a Coding inside an extension, so system and code travel together. The same holds
	 * for partOfMunicipality and streetCode.
	 */
	@Child(name=FIELD_MUNICIPALITYCODE, type=CodingDt.class, min=0, max=1)	
	@Extension(url=EXTURL_MUNICIPALITYCODE, definedLocally=false, isModifier=false)
	@Description(
		shortDefinition="",
		value="The municipality code."
	)
	protected CodingDt ourMunicipalityCode;
	
	@Child(name=FIELD_PARTOFMUNICIPALITY, type=CodingDt.class, min=0, max=1)	
	@Extension(url=EXTURL_PARTOFMUNICIPALITY, definedLocally=false, isModifier=false)
	@Description(
		shortDefinition="",
		value="The part of the municipality (local area). Primarily for large municipalities with several local areas."
	)
	protected CodingDt ourPartOfMunicipality;
	
	@Child(name=FIELD_PERIOD, type=PeriodDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="Time period when address was/is in use"
	)
	protected PeriodDt ourPeriod;
	
	@Child(name=FIELD_POSTALCODE, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="A postal code designating a region defined by the postal service"
	)
	protected StringDt ourPostalCode;
	
	@Child(name=FIELD_STATE, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="Sub-unit of a country with limited sovereignty in a federally organized country. A code may be used if codes are in common use (i.e. US 2 letter state codes)"
	)
	protected StringDt ourState;
	
	@Child(name=FIELD_STREETCODE, type=CodingDt.class, min=0, max=1)	
	@Extension(url=EXTURL_STREETCODE, definedLocally=false, isModifier=false)
	@Description(
		shortDefinition="",
		value="The street code."
	)
	protected CodingDt ourStreetCode;
	
	@Child(name=FIELD_TEXT, type=StringDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="A full text representation of the address"
	)
	protected StringDt ourText;
	
	/**
	 * Declared to HAPI as a plain code, but held as a BoundCodeDt tied to AddressTypeEnum so
	 * values map to and from the enum.
	 */
	@Child(name=FIELD_TYPE, type=CodeDt.class, order=-2, min=0, max=1, summary=true)	
	@Description(
		shortDefinition="",
		value="Distinguishes between physical addresses (those you can visit) and mailing addresses (e.g. PO Boxes and care-of addresses). Most addresses are both"
	)
	protected BoundCodeDt<AddressTypeEnum> ourType;
	
	/**
	 * Marked modifier=true, so HAPI treats this child as one that changes how the rest of the
	 * address is read.
	 */
	@Child(name=FIELD_USE, type=CodeDt.class, order=-2, min=0, max=1, modifier=true, summary=true)	
	@Description(
		shortDefinition="",
		value="The purpose of this address"
	)
	protected BoundCodeDt<AddressUseEnum> ourUse;
	
	/**
	 * Returns true only when the superclass reports empty and every one of the fourteen fields is
	 * null or empty. An element created empty by a lazy getter such as _getCity() still counts as
	 * empty, so reading a field never makes the address non-empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourCoLine, ourStreetCode, ourMunicipalityCode,
				ourPartOfMunicipality, ourUse, ourType, ourText, ourLine, ourCity, ourDistrict, ourState, 
				ourPostalCode, ourCountry, ourPeriod);
	}
	
	/**
	 * Collects populated elements of the requested type from the same fourteen fields, in the same
	 * order as isEmpty. A new child field must be added to both lists, or it will be skipped when
	 * HAPI walks the children.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourCoLine, ourStreetCode, ourMunicipalityCode,
				ourPartOfMunicipality, ourUse, ourType, ourText, ourLine, ourCity, ourDistrict, ourState, 
				ourPostalCode, ourCountry, ourPeriod);
	}
	
	/**
	 * Lazy getter: when the field is null it creates an empty StringDt and stores it, and the
	 * return runs in both cases. The result is never null, and edits made to it change this
	 * address directly. The other underscore getters follow the same pattern.
	 */
	public StringDt _getCoLine() {
		if (ourCoLine == null)	ourCoLine = new StringDt();
			return ourCoLine;
	}
	
	/**
	 * Stores the given element as is, and null clears the child. It returns this so calls can be
	 * chained. The other underscore setters behave the same way.
	 */
	public CuraAddressDt _setCoLine(StringDt theValue) {
		ourCoLine = theValue;
		return this;
	}

	/**
	 * Creates an empty CodingDt on first access, so callers can set system and code on the result
	 * without a null check.
	 */
	public CodingDt _getStreetCode() {
		if (ourStreetCode == null)	ourStreetCode = new CodingDt();
			return ourStreetCode;
	}
	
	public CuraAddressDt _setStreetCode(CodingDt theValue) {
		ourStreetCode = theValue;
		return this;
	}
	
	public CodingDt _getMunicipalityCode() {
		if (ourMunicipalityCode == null)	ourMunicipalityCode = new CodingDt();
			return ourMunicipalityCode;
	}
	
	public CuraAddressDt _setMunicipalityCode(CodingDt theValue) {
		ourMunicipalityCode = theValue;
		return this;
	}
	
	public CodingDt _getPartOfMunicipality() {
		if (ourPartOfMunicipality == null)	ourPartOfMunicipality = new CodingDt();
			return ourPartOfMunicipality;
	}
	
	public CuraAddressDt _setPartOfMunicipality(CodingDt theValue) {
		ourPartOfMunicipality = theValue;
		return this;
	}
	
	/**
	 * The new BoundCodeDt gets AddressUseEnum's binder, so enum values can be set on it and turned
	 * into codes. A code built without the binder could not do that mapping.
	 */
	public BoundCodeDt<AddressUseEnum> _getUse() {
		if (ourUse == null)	ourUse = new BoundCodeDt<AddressUseEnum>(AddressUseEnum.VALUESET_BINDER);
			return ourUse;
	}
	
	public CuraAddressDt _setUse(BoundCodeDt<AddressUseEnum> theValue) {
		ourUse = theValue;
		return this;
	}
	
	/**
	 * Built with AddressTypeEnum's binder, for the same enum-to-code mapping as _getUse.
	 */
	public BoundCodeDt<AddressTypeEnum> _getType() {
		if (ourType == null)	ourType = new BoundCodeDt<AddressTypeEnum>(AddressTypeEnum.VALUESET_BINDER);
		return ourType;
	}
	
	public CuraAddressDt _setType(BoundCodeDt<AddressTypeEnum> theValue) {
		ourType = theValue;
		return this;
	}
	
	public StringDt _getText() {
		if (ourText == null)	ourText = new StringDt();
			return ourText;
	}
	
	public CuraAddressDt _setText(StringDt theValue) {
		ourText = theValue;
		return this;
	}
	
	/**
	 * Returns the stored list itself, not a snapshot: adding to it adds address lines. A new empty
	 * ArrayList is stored on first access.
	 */
	public List<StringDt> _getLine() {
		if (ourLine == null)	ourLine = new ArrayList<StringDt>();
			return ourLine;
	}
	
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public CuraAddressDt _setLine(List<StringDt> theValue) {
		ourLine = theValue;
		return this;
	}
	
	public StringDt _getCity() {
		if (ourCity == null)	ourCity = new StringDt();
			return ourCity;
	}
	
	public CuraAddressDt _setCity(StringDt theValue) {
		ourCity = theValue;
		return this;
	}
	
	public StringDt _getDistrict() {
		if (ourDistrict == null)	ourDistrict = new StringDt();
			return ourDistrict;
	}
	
	public CuraAddressDt _setDistrict(StringDt theValue) {
		ourDistrict = theValue;
		return this;
	}
	
	public StringDt _getState() {
		if (ourState == null)	ourState = new StringDt();
			return ourState;
	}
	
	public CuraAddressDt _setState(StringDt theValue) {
		ourState = theValue;
		return this;
	}
	
	public StringDt _getPostalCode() {
		if (ourPostalCode == null)	ourPostalCode = new StringDt();
			return ourPostalCode;
	}
	
	public CuraAddressDt _setPostalCode(StringDt theValue) {
		ourPostalCode = theValue;
		return this;
	}
	
	public StringDt _getCountry() {
		if (ourCountry == null)	ourCountry = new StringDt();
			return ourCountry;
	}
	
	public CuraAddressDt _setCountry(StringDt theValue) {
		ourCountry = theValue;
		return this;
	}
	
	/**
	 * Creates and stores an empty PeriodDt when none is set, so start and end can be filled in
	 * place.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null)	ourPeriod = new PeriodDt();
			return ourPeriod;
	}
	
	public CuraAddressDt _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}
	
	/**
	 * Replaces every child field with the result of looking up its key in valueMap. When a key is
	 * absent, the lookup is handed null, so a second call does not merge with earlier values. The
	 * id is taken first, then the four extensions, then the standard children, then any
	 * unrecognised extensions.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource){
		// Takes the id part of the map's id object as this element's id. The call chain assumes
		// getIdFromObject returns an object for this map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());	
		// Guards every cast below: without an "extension" entry, each extension lookup gets null
		// instead of casting a missing value.
		boolean hasExtension = valueMap.get("extension") != null;
		// The extension map can hold several values per URL. All values stored under the coLine
		// URL are collected and checked against a limit of 1 before the first one is read. For
		// example, two coLine entries give a collection of size 2, which fails the limit.
		Object coLineValues = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/coLine") : null;
		ValueFromObjectUtil.validateMaxSizeOfList(coLineValues, "http://curafhir.dk/x/CuraAddress/coLine", 1);
		// The first value is read through iterator().next() only after containsKey succeeds.
		// Otherwise getValueFromObject receives null. The next three extensions repeat this
		// check-then-first pattern with their own URL and target type.
		ourCoLine = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraAddress/coLine") ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/coLine").iterator().next() : null, StringDt.class, parentResource);
		Object streetCodeValues = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/streetCode") : null;
		ValueFromObjectUtil.validateMaxSizeOfList(streetCodeValues, "http://curafhir.dk/x/CuraAddress/streetCode", 1);
		// The streetCode extension value is converted to a CodingDt rather than a StringDt.
		ourStreetCode = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraAddress/streetCode") ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/streetCode").iterator().next() : null, CodingDt.class, parentResource);
		Object municipalityCodeValues = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/municipalityCode") : null;
		ValueFromObjectUtil.validateMaxSizeOfList(municipalityCodeValues, "http://curafhir.dk/x/CuraAddress/municipalityCode", 1);
		ourMunicipalityCode = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraAddress/municipalityCode") ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/municipalityCode").iterator().next() : null, CodingDt.class, parentResource);
		Object partOfMunicipalityValues = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/partOfMunicipality") : null;
		ValueFromObjectUtil.validateMaxSizeOfList(partOfMunicipalityValues, "http://curafhir.dk/x/CuraAddress/partOfMunicipality", 1);
		ourPartOfMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraAddress/partOfMunicipality") ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get("http://curafhir.dk/x/CuraAddress/partOfMunicipality").iterator().next() : null, CodingDt.class, parentResource);
		// The value under "use" may be a single object or a list. The size check caps a list at
		// one element before get(0) is used.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("use"), "use", 1);
		// With a list, element 0 is converted: for example ["home"] becomes "home", bound through
		// AddressUseEnum's binder. An empty list reaches get(0) and throws
		// IndexOutOfBoundsException.
		ourUse = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("use") instanceof List ? ((List<Object>)valueMap.get("use")).get(0) : valueMap.get("use"), AddressUseEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("type"), "type", 1);
		// Same list-or-single handling as use, bound to AddressTypeEnum.
		ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("type") instanceof List ? ((List<Object>)valueMap.get("type")).get(0) : valueMap.get("type"), AddressTypeEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("text"), "text", 1);
		ourText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("text") instanceof List ? ((List<Object>)valueMap.get("text")).get(0) : valueMap.get("text"), StringDt.class, parentResource);
		// Line accepts any number of values, so the whole "line" entry goes to the list converter
		// without a size check.
		ourLine = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("line"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("city"), "city", 1);
		// Each standard string child from here on follows one pattern: cap the entry at one value,
		// take element 0 if it is a list, and convert it to StringDt.
		ourCity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("city") instanceof List ? ((List<Object>)valueMap.get("city")).get(0) : valueMap.get("city"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("district"), "district", 1);
		ourDistrict = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("district") instanceof List ? ((List<Object>)valueMap.get("district")).get(0) : valueMap.get("district"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("state"), "state", 1);
		ourState = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("state") instanceof List ? ((List<Object>)valueMap.get("state")).get(0) : valueMap.get("state"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("postalCode"), "postalCode", 1);
		ourPostalCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("postalCode") instanceof List ? ((List<Object>)valueMap.get("postalCode")).get(0) : valueMap.get("postalCode"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("country"), "country", 1);
		ourCountry = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("country") instanceof List ? ((List<Object>)valueMap.get("country")).get(0) : valueMap.get("country"), StringDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("period"), "period", 1);
		// Same single-value pattern, converted to PeriodDt instead of StringDt.
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("period") instanceof List ? ((List<Object>)valueMap.get("period")).get(0) : valueMap.get("period"), PeriodDt.class, parentResource);
		// Runs last, after the known fields are set. It receives the four extension URLs read
		// above so they are excluded from unknown-extension handling, and this list must match
		// those URLs.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList("http://curafhir.dk/x/CuraAddress/coLine", "http://curafhir.dk/x/CuraAddress/streetCode", "http://curafhir.dk/x/CuraAddress/municipalityCode", "http://curafhir.dk/x/CuraAddress/partOfMunicipality"), valueMap);
	}
	
	/**
	 * Every inherited AddressDt accessor is overridden to throw, including the add, set and get
	 * methods below. The underscore accessors are then the only way to reach these fields. Any
	 * code that holds this object as a plain AddressDt and calls these methods fails at runtime.
	 */
	@Override
	@Deprecated
	public AddressDt addLine(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt addLine(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * The setters throw, whether given a StringDt or a String. Values must go through the matching
	 * underscore setter, such as _setCity.
	 */
	@Override
	@Deprecated
	public AddressDt setCity(StringDt theCity) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setCity(String theCity) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setCountry(StringDt theCountry) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setCountry(String theCountry) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setDistrict(StringDt theDistrict) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setDistrict(String theDistrict) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setLine(List theLine) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setPeriod(PeriodDt thePeriod) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setPostalCode(StringDt thePostalCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setPostalCode(String thePostalCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setState(StringDt theState) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setState(String theState) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setText(StringDt theText) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setText(String theText) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setType(AddressTypeEnum theType) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setType(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setUse(AddressUseEnum theUse) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public AddressDt setUse(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * The element getters throw as well, so _getPeriod, _getType and _getUse must be used instead.
	 */
	@Override
	@Deprecated
	public PeriodDt getPeriod() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public BoundCodeDt getTypeElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public BoundCodeDt getUseElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt addLine() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getCityElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getCountryElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getDistrictElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getLineFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getPostalCodeElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getStateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public StringDt getTextElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * The String-returning getters throw as well. A caller needing the text reads it from the
	 * StringDt that _getCity and the similar getters return.
	 */
	@Override
	@Deprecated
	public String getCity() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getCountry() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getDistrict() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getPostalCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getState() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getText() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getType() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public String getUse() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Throws like the other accessors. _getLine returns the live list of address lines.
	 */
	@Override
	@Deprecated
	public List getLine() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	
	/**
	 * Creates a CuraAddress around this instance on each call, passing this object in rather than
	 * a copy of its fields.
	 */
	public CuraAddress wrap() {
		return new CuraAddress(this);
	}

}
