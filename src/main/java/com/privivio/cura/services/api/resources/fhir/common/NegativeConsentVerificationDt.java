/*
 * A FHIR block element with two extension-backed children, a verified flag and the time it was
 * set, each declared with exactly one occurrence. It is filled either through the lazy getters and
 * chaining setters or in bulk by setValuesFromMap. setValuesFromMap sets the id, checks each known
 * extension's count, reads each value and then passes the map on for extensions outside the known
 * pair. getFieldValuesForSearchParam turns a named field into index strings, and wrap hands this
 * same instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentVerification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class NegativeConsentVerificationDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Each FIELD_ constant serves as both the child name and the search parameter key. Each
	 * EXTURL_ constant is used in the annotation, in the map lookups and in the known-extension
	 * list. Renaming one therefore changes every use together.
	 */
	@Description(shortDefinition="", value="Has been verified (e.g. patient informed about the possibility to withdraw).")
	@Child(name = FIELD_VERIFIED, min = 1, max = 1, type = { BooleanDt.class })
	@Extension(url = EXTURL_VERIFIED, isModifier = false, definedLocally = false)
	protected BooleanDt ourVerified;

	public static final String FIELD_VERIFIED = "verified";
	
	public static final String EXTURL_VERIFIED = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified";

	@Description(shortDefinition="", value="Shows when the consent was marked verified.")
	@Child(name = FIELD_VERIFICATIONDATE, min = 1, max = 1, type = { DateTimeDt.class })
	@Extension(url = EXTURL_VERIFICATIONDATE, isModifier = false, definedLocally = false)
	protected DateTimeDt ourVerificationDate;

	public static final String FIELD_VERIFICATIONDATE = "verificationDate";
	
	public static final String EXTURL_VERIFICATIONDATE = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate";

	/**
	 * A fresh element gets a random UUID string as its element id, so each block instance has a
	 * distinct id before any map is applied.
	 */
	public NegativeConsentVerificationDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Takes the caller's id as given, with no UUID fallback.
	 */
	public NegativeConsentVerificationDt(String theElementId) {
		setElementSpecificId(theElementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base parts are empty and both children are null or empty. A child
		// created by a lazy getter but never given a value still leaves the block empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourVerified, ourVerificationDate);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourVerified, ourVerificationDate);
	}

	/**
	 * Never returns null: a missing flag is created empty and stored, so from then on the field is
	 * non-null.
	 */
	public BooleanDt _getVerified() {
		if (ourVerified == null) {
			ourVerified = new BooleanDt();
		}

		return ourVerified;
	}

	public NegativeConsentVerificationDt _setVerified(BooleanDt theValue) {
		ourVerified = theValue;
		return this;
	}

	public DateTimeDt _getVerificationDate() {
		if (ourVerificationDate == null) {
			ourVerificationDate = new DateTimeDt();
		}

		return ourVerificationDate;
	}

	public NegativeConsentVerificationDt _setVerificationDate(DateTimeDt theValue) {
		ourVerificationDate = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> metaValues, BaseResource theParent) {
		// The id comes first, from the map's id part, and replaces any UUID set by the
		// constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(metaValues).getIdPart());
		// Without this guard, looking up a URL in a missing extension map would throw
		// NullPointerException; the guard passes null to the count check instead.
		boolean hasExtensions = metaValues.get("extension") != null;

		//Start handling verified
		{
			// The count check reads the extension multimap under this URL with a maximum of 1. The
			// value itself comes from the list stored directly under the URL key, and only its
			// first entry is read; that list must not be empty, as next() on an empty list throws
			// NoSuchElementException.
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_VERIFIED) : null, EXTURL_VERIFIED, 1);
			ourVerified = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_VERIFIED) ? ((List<Object>) metaValues.get(EXTURL_VERIFIED)).iterator().next() : null,
				BooleanDt.class,
				theParent);
		}

		//Start handling verificationDate
		{
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_VERIFICATIONDATE) : null, EXTURL_VERIFICATIONDATE, 1);
			ourVerificationDate = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_VERIFICATIONDATE) ? ((List<Object>) metaValues.get(EXTURL_VERIFICATIONDATE)).iterator().next() : null,
				DateTimeDt.class,
				theParent);
		}

		//Evaluate unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, Arrays.asList(EXTURL_VERIFIED, EXTURL_VERIFICATIONDATE), metaValues);
	}

	/**
	 * A name matching neither constant falls through the switch and gives an empty list. A null
	 * name throws NullPointerException, as any switch on a String does.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retval = new ArrayList<>();
		switch (paramName) {
			case FIELD_VERIFIED :				{
					if (ourVerified != null) {
						retval.add(ourVerified.getValueAsString());
					}
				}
				break;

			case FIELD_VERIFICATIONDATE :				{
					if (ourVerificationDate != null) {
						retval.add(ourVerificationDate.getValueAsString());
					}
				}
				break;
		}

		// Strips null, the literal "null" and empty strings. For example, a BooleanDt made by
		// _getVerified but never set has a null string value and adds nothing to the result.
		retval.removeAll(Arrays.asList(null, "null", ""));
		return retval;
	}

	/**
	 * The wrapper receives this instance itself, so changes through the wrapper and through this
	 * element meet the same fields.
	 */
	public NegativeConsentVerification wrap() {
		return new NegativeConsentVerification(this);
	}
}
