/*
 * Holds the owner of a housing unit location as three optional extension children: a coding, a
 * free-text string, and a code bound to HousingOwnerTypeValueSet. setValuesFromMap fills it from a
 * parsed map. For each child it first checks that the "extension" MultiValuedMap holds at most one
 * value under that URL, then reads the first listed value. Any extension URLs it does not know are
 * handed to ValueFromObjectUtil.handleUnknownExtensions. getFieldValuesForSearchParam turns one
 * child into search strings, adding a system-less variant for codings. wrap passes the element to
 * CuraOwner.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOwner;
import com.privivio.cura.services.api.valuesets.HousingOwnerTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Composite element for owner details.
 * The URLs and fields should not be changed!
 *
 */
@Block()
public class CuraOwnerDt extends BaseIdentifiableElement implements CuraFhirDataType
{
	public static final String FIELD_OWNERCODE = "ownerCode";
	@Child(name = FIELD_OWNERCODE, min = 0, max = 1, type = CodingDt.class)
	@Description(shortDefinition = "", value = "Coding of the owner.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_OWNERCODE)
	protected CodingDt ourOwnerCode;
	public static final String EXTURL_OWNERCODE = "http://curafhir.dk/x/CuraHousingUnitLocation" + "/owner/" + FIELD_OWNERCODE;

	public static final String FIELD_OWNERSTRING = "ownerString";
	@Child(name = FIELD_OWNERSTRING, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", value = "String representation of the selected owner. " +
			"It can be a municipality, a region, or a self-governing institution with " +
			"an agreement with the municipality.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_OWNERSTRING)
	protected StringDt ourOwnerString;
	public static final String EXTURL_OWNERSTRING = "http://curafhir.dk/x/CuraHousingUnitLocation" + "/owner/" + FIELD_OWNERSTRING;

	public static final String FIELD_OWNERTYPE = "ownerType";
	@Child(name = FIELD_OWNERTYPE, min = 0, max = 1, type = CodeDt.class)
	@Description(shortDefinition = "", value = "Owner type that can be one of the following: municipality, region, self-governing institution.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_OWNERTYPE)
	protected BoundCodeDt<HousingOwnerTypeValueSet> ourOwnerType;
	public static final String EXTURL_OWNERTYPE = "http://curafhir.dk/x/CuraHousingUnitLocation" + "/owner/" + FIELD_OWNERTYPE;

	/**
	 * The no-argument constructor assigns a random UUID. The String constructor uses the given id
	 * exactly as passed, including null, with no UUID fallback.
	 */
	public CuraOwnerDt() {
		if (this.getElementSpecificId() == null) setElementSpecificId(UUID.randomUUID().toString());
	}

	public CuraOwnerDt(String elementId) {
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base part and all three children are empty. It checks the same three
		// fields as getAllPopulatedChildElementsOfType.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourOwnerType, ourOwnerCode, ourOwnerString);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourOwnerType, ourOwnerCode, ourOwnerString);
	}

	/**
	 * The lazily created code uses the same HousingOwnerTypeValueSet.VALUESET_BINDER that
	 * setValuesFromMap passes to getValueFromObjectInBoundCode.
	 */
	public BoundCodeDt<HousingOwnerTypeValueSet> _getOwnerType() {
		if (ourOwnerType == null) {
			ourOwnerType = new BoundCodeDt<HousingOwnerTypeValueSet>(HousingOwnerTypeValueSet.VALUESET_BINDER);
		}
		return ourOwnerType;
	}

	public CuraOwnerDt _setOwnerType(BoundCodeDt<HousingOwnerTypeValueSet> theValue) {
		ourOwnerType = theValue;
		return this;
	}

	public CodingDt _getOwnerCode() {
		if (ourOwnerCode == null) {
			ourOwnerCode = new CodingDt();
		}
		return ourOwnerCode;
	}

	/**
	 * Each setter returns this for chaining. Passing null lets the matching getter create a new
	 * empty value on its next call.
	 */
	public CuraOwnerDt _setOwnerCode(CodingDt theValue) {
		ourOwnerCode = theValue;
		return this;
	}

	public StringDt _getOwnerString() {
		if (ourOwnerString == null) {
			ourOwnerString = new StringDt();
		}
		return ourOwnerString;
	}

	public CuraOwnerDt _setOwnerString(StringDt theValue) {
		ourOwnerString = theValue;
		return this;
	}

	/**
	 * For each child, the size check runs before the read, so a second value under a known URL is
	 * rejected by validateMaxSizeOfList with a limit of 1. When the map has no "extension" entry,
	 * null is passed to that check.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		final var extValues = valueMap.get("extension");

		// Nested entries in valueMap are MultiValuedMaps with String keys and List values (one element per entry).
		ValueFromObjectUtil.validateMaxSizeOfList(extValues == null ? null : ((MultiValuedMap<String, Object>) extValues).get(EXTURL_OWNERTYPE), EXTURL_OWNERTYPE, 1);
		// The owner type goes through the bound-code helper with the value-set binder instead of
		// getValueFromObject, and its result is cast to the bound type.
		ourOwnerType = (BoundCodeDt<HousingOwnerTypeValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_OWNERTYPE) ? ((List<?>) valueMap.get(EXTURL_OWNERTYPE)).iterator().next() : null, HousingOwnerTypeValueSet.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(extValues == null ? null : ((MultiValuedMap<String, Object>) extValues).get(EXTURL_OWNERCODE), EXTURL_OWNERCODE, 1);
		ourOwnerCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_OWNERCODE) ? ((List<?>) valueMap.get(EXTURL_OWNERCODE)).iterator().next() : null, CodingDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(extValues == null ? null : ((MultiValuedMap<String, Object>) extValues).get(EXTURL_OWNERSTRING), EXTURL_OWNERSTRING, 1);
		ourOwnerString = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_OWNERSTRING) ? ((List<?>) valueMap.get(EXTURL_OWNERSTRING)).iterator().next() : null, StringDt.class, parentResource);
		// Runs last and receives the list of URLs already handled. A new child needs its URL added
		// to this list as well as its own validate-and-read pair.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_OWNERTYPE, EXTURL_OWNERCODE, EXTURL_OWNERSTRING), valueMap);

	}

	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		List<String> list = new ArrayList<>();
		switch (searchParam) {
			case FIELD_OWNERCODE: {
				if (this.ourOwnerCode != null) {
					// Emits "system|code". With a null system and code X, the list gets "null|X"
					// and also "|X". Neither string is removed by the filter below, so a search
					// for |X can match.
					final String system = this.ourOwnerCode.getSystem();
					list.add(system + "|" + this.ourOwnerCode.getCode());
					if (system == null) {    // If system is not set you should be able to search without it
						list.add("|" + this.ourOwnerCode.getCode());
					}
				}
				break;
			}
			case FIELD_OWNERSTRING: {
				if (this.ourOwnerString != null) {
					list.add(this.ourOwnerString.toString());
				}
				break;
			}
			case FIELD_OWNERTYPE: {
				if (this.ourOwnerType != null) {
					// Adds the raw code string of the bound code.
					list.add(this.ourOwnerType.getValue());
				}
				break;
			}
		}
		// Only exact matches to null, "null" and "" are dropped. Composite strings such as
		// "null|X" or "S|null" stay in the list.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

    /**
     * Passes this element to the CuraOwner constructor and returns the result.
     */
    public CuraOwner wrap() {
		return new CuraOwner(this);
	}
}
