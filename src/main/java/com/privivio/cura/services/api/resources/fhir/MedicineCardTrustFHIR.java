/*
 * Models a HAPI FHIR DSTU2 Basic resource profile in which one practitioner (subject) grants
 * another practitioner (authorization receiver) rights for a period from start to end. The
 * receiver, start and end are carried as extensions keyed by fixed extension URLs, while code and
 * subject reuse Basic's own element names. setValuesFromMap fills every profile field from a
 * parsed map, and getFieldValuesForSearchParam turns the fields back into strings for search
 * matching. Basic's own accessors for created, author, identifier, code and subject throw, so
 * callers must use the underscore-prefixed accessors, whose getters create empty elements on first
 * use. Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedicineCardTrust;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(value = "An object used for giving authorization to practitioners to use FMK functionality.")
@ResourceDef(name = MedicineCardTrustFHIR.FHIR_NAME,
		id = MedicineCardTrustFHIR.FHIR_ID,
		profile = MedicineCardTrustFHIR.FHIR_PROFILE)
public class MedicineCardTrustFHIR extends Basic  implements CuraFhirResource {
	/**
	 * The resource type name stays "Basic", so instances serialize as ordinary Basic resources and
	 * FHIR_ID is what distinguishes this profile.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "MedicineCardTrust";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String FIELD_AUTHORIZATIONRECEIVER = "authorizationReceiver";
	public static final String FIELD_START = "start";
	public static final String FIELD_END = "end";
	/**
	 * These three URLs are the keys looked up in the parsed extension map, and they are passed to
	 * handleUnknownExtensions as the extensions this class already handles.
	 */
	public static final String EXTURL_AUTHORIZATIONRECEIVER = "http://curafhir.dk/x/" + MedicineCardTrustFHIR.FHIR_ID + "/authorizationReceiver";
	public static final String EXTURL_START = "http://curafhir.dk/x/" + MedicineCardTrustFHIR.FHIR_ID + "/start";
	public static final String EXTURL_END = "http://curafhir.dk/x/" + MedicineCardTrustFHIR.FHIR_ID + "/end";

	/**
	 * Preset with the fixed coding, so a new instance already carries it; if setValuesFromMap
	 * assigns null here, _getCode later returns an empty concept rather than this default.
	 */
	@Child(max = 1, min = 1, order = -2, modifier = true, type = CodeableConceptDt.class, name = FIELD_CODE)
	@Description(shortDefinition = "", value = "Always \"" + MedicineCardTrustFHIR.FHIR_ID + "\"")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p","MedicineCardTrust");
	public static final String FIELD_CODE = "code";

	/**
	 * Declared here so the resource's subject is stored in this field, and its annotated type
	 * limits it to a practitioner reference.
	 */
	@Child(max = 1, min = 1, order = -2, type = CuraPractitionerFHIR.class, name = MedicineCardTrustFHIR.FIELD_SUBJECT)
	@Description(shortDefinition = "", value = "The selected practitioner authorizing someone else to perform FMK operations on behalf of him/her")
	protected ResourceReferenceDt ourSubject;
	public static final String FIELD_SUBJECT = "subject";

	@Child(max = 1, min = 1, type = CuraPractitionerFHIR.class, name = MedicineCardTrustFHIR.FIELD_AUTHORIZATIONRECEIVER)
	@Description(shortDefinition = "", value = "The selected practitioner authorized to perform FMK operations")
	@Extension(url = MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourAuthorizationReceiver;

	@Child(max = 1, min = 1, type = DateTimeDt.class, name = MedicineCardTrustFHIR.FIELD_START)
	@Description(shortDefinition = "", value = "Date/Time the authorization rights count from")
	@Extension(url = MedicineCardTrustFHIR.EXTURL_START, definedLocally = false, isModifier = false)
	protected DateTimeDt ourStart;

	@Child(max = 1, min = 1, type = DateTimeDt.class, name = MedicineCardTrustFHIR.FIELD_END)
	@Description(shortDefinition = "", value = "Date/Time the authorization rights are revoked")
	@Extension(url = MedicineCardTrustFHIR.EXTURL_END, definedLocally = false, isModifier = false)
	protected DateTimeDt ourEnd;

	@Override
	public boolean isEmpty() {
		// Both Basic's inherited elements and all five profile fields must be empty; a freshly
		// constructed instance is not empty, because ourCode starts with a coding.
		return super.isEmpty() && ElementUtil.isEmpty(ourAuthorizationReceiver, ourStart, ourEnd, ourCode, ourSubject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Only the five profile fields are searched, so populated elements held by the Basic
		// superclass are not returned here.
		return ElementUtil.allPopulatedChildElements(theType, ourAuthorizationReceiver, ourStart, ourEnd, ourCode, ourSubject);
	}

	/**
	 * Creates and stores an empty reference on first access, so the result can be filled in place;
	 * an element created this way is still empty, so isEmpty is unaffected.
	 */
	public ResourceReferenceDt _getAuthorizationReceiver() {
		if (ourAuthorizationReceiver == null) {
			ourAuthorizationReceiver = new ResourceReferenceDt();
		}
		return ourAuthorizationReceiver;
	}


	/**
	 * Accepts null, which clears the field; returns this so setters can be chained.
	 */
	public MedicineCardTrustFHIR _setAuthorizationReceiver(ResourceReferenceDt pAuthorizationReceiver) {
		this.ourAuthorizationReceiver = pAuthorizationReceiver;
		return this;
	}


	/**
	 * Lazily created the same way as the receiver, so callers can set a value on the returned
	 * element directly.
	 */
	public DateTimeDt _getStart() {
		if (ourStart == null) {
			ourStart = new DateTimeDt();
		}
		return ourStart;
	}


	public MedicineCardTrustFHIR _setStart(DateTimeDt pStart) {
		this.ourStart = pStart;
		return this;
	}


	public DateTimeDt _getEnd() {
		if (ourEnd == null) {
			ourEnd = new DateTimeDt();
		}
		return ourEnd;
	}


	public MedicineCardTrustFHIR _setEnd(DateTimeDt pEnd) {
		this.ourEnd = pEnd;
		return this;
	}



	/**
	 * Recreates an empty concept, not the preset coding, when the field has been set to null.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}


	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}


	public MedicineCardTrustFHIR _setSubject(ResourceReferenceDt pSubject) {
		this.ourSubject = pSubject;
		return this;
	}


	// Inherited Basic elements that this profile does not allow
	@Child(max = 0, min = 0, name = "created", order = -2)
	@Deprecated
	protected IElement ourCreated;

	/**
	 * A cardinality of 0 to 0 forbids these inherited Basic elements in this profile's structure.
	 */
	@Child(max = 0, min = 0, name = "author", order = -2)
	@Deprecated
	protected IElement ourAuthor;

	@Child(max = 0, min = 0, name = "identifier", order = -2)
	@Deprecated
	protected IElement ourIdentifier;


	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap) {
		// The id and contained resources are set before any profile field is read from the map.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// When present, the extension entry is treated as a MultiValuedMap from extension URL to a
		// list of values.
		final boolean hasExtension = valueMap.get("extension") != null;

		// Each extension value list is checked against a limit of 1 before its first value is
		// taken; with no extension map the check receives null.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER) : null, MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER, 1);
		// When the URL key is absent, or there is no extension map, null is passed as the source
		// value to getValueFromObject.
		this.ourAuthorizationReceiver = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER)).iterator().next() : null, ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_START) : null, MedicineCardTrustFHIR.EXTURL_START, 1);
		this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(MedicineCardTrustFHIR.EXTURL_START) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_START)).iterator().next() : null, DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_END) : null, MedicineCardTrustFHIR.EXTURL_END, 1);
		this.ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(MedicineCardTrustFHIR.EXTURL_END) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(MedicineCardTrustFHIR.EXTURL_END)).iterator().next() : null, DateTimeDt.class, this);

		// Code and subject are plain elements rather than extensions, so the map value may be a
		// single object or a list; a list is size-checked and only its first item is used.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedicineCardTrustFHIR.FIELD_CODE), MedicineCardTrustFHIR.FIELD_CODE, 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(MedicineCardTrustFHIR.FIELD_CODE) instanceof List ? ((List) valueMap.get(MedicineCardTrustFHIR.FIELD_CODE)).get(0) : valueMap.get(MedicineCardTrustFHIR.FIELD_CODE), CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(MedicineCardTrustFHIR.FIELD_SUBJECT), MedicineCardTrustFHIR.FIELD_SUBJECT, 1);
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(MedicineCardTrustFHIR.FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(MedicineCardTrustFHIR.FIELD_SUBJECT)).get(0) : valueMap.get(MedicineCardTrustFHIR.FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// The three handled URLs are excluded here, so only other extensions reach the
		// unknown-extension handling.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(MedicineCardTrustFHIR.EXTURL_AUTHORIZATIONRECEIVER, EXTURL_START, EXTURL_END), valueMap);

	}

	/**
	 * Returns the indexed string values for one search parameter; an unrecognised name, or an
	 * unset field, yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(final String name) {
		final List<String> retur = new ArrayList<String>();

		switch (name) {
			case MedicineCardTrustFHIR.FIELD_SUBJECT:
				if (ourSubject != null) {
					// A reference with no value gives null here, which the cleanup at the end
					// removes.
					retur.add(ourSubject.getReference().getValue());
				}
				break;
			case MedicineCardTrustFHIR.FIELD_AUTHORIZATIONRECEIVER:
				if (ourAuthorizationReceiver != null) {
					retur.add(ourAuthorizationReceiver.getReference().getValue());
				}
				break;
			// "_id" matches on the resource's own id, added only when one is set.
			case "_id":
				if (!getId().isEmpty()) {
					retur.add(getId().getValue());
				}
				break;
			// Dates are indexed in their FHIR string form, so they compare as text, not as
			// instants.
			case MedicineCardTrustFHIR.FIELD_END:
				if (ourEnd != null) {
					retur.add(ourEnd.getValueAsString());
				}
				break;
			case MedicineCardTrustFHIR.FIELD_CODE:
				if (ourCode != null) {
					for (CodingDt coding : ourCode.getCoding()) {
						String system = coding.getSystem();
						// A coding with system "s" and code "c" is indexed as "s|c".
						retur.add(system + "|" + coding.getCode());

						if (system == null) {
							// Codings without a system are also indexed as "|code"
							retur.add("|" + coding.getCode());
						}
					}
				}
				break;
			case MedicineCardTrustFHIR.FIELD_START:
				if (ourStart != null) {
					retur.add(ourStart.getValueAsString());
				}
				break;
			default:
				break;
		}
		// Drops every null, literal "null" and empty string, so unset elements never reach the
		// result.
		retur.removeAll(Arrays.asList(null, "null", ""));

		return retur;
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		// Each Basic accessor overridden below throws, so callers cannot read or write the
		// inherited elements; code and subject go through _getCode, _getSubject and _setSubject
		// instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic addIdentifier(final IdentifierDt pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(final ResourceReferenceDt pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCode(final CodeableConceptDt pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(final DateDt pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(final Date pTheDate, final TemporalPrecisionEnum pThePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(final Date pTheDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setIdentifier(final List pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setSubject(final ResourceReferenceDt pTheValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public MedicineCardTrust wrap() {
		// Returns a new wrapper built around this same instance.
		return new MedicineCardTrust(this);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// A resource without an id is equal only to itself, because the identity check above runs
		// first.
		if (getId().isEmpty()) {
			return false;
		}
		final MedicineCardTrustFHIR fhir = (MedicineCardTrustFHIR) o;
		return Objects.equals(getId(), fhir.getId());
	}

	@Override
	public int hashCode() {

		// The hash depends only on the id, so changing the id of an instance held in a hash-based
		// collection makes it unreachable there.
		return Objects.hashCode(getId());
	}
}
