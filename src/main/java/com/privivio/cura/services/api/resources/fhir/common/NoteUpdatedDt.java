/*
 * A FHIR block element recording who changed a note and when. It holds four extension-backed
 * children: an instant, a user reference, the user's practitioner role as a coding and an
 * organization reference. The fields are set through lazy getters and chaining setters or in bulk
 * by setValuesFromMap. setValuesFromMap sets the id, then for each field checks the extension
 * count and reads the first value, then handles the remaining extensions.
 * getFieldValuesForSearchParam renders one named field as index strings: instants as text,
 * references as their reference value, and the coding as system|code. wrap hands this same
 * instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.NoteUpdated;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class NoteUpdatedDt extends BaseIdentifiableElement implements CuraFhirDataType {

	@Description(shortDefinition="", value="Instant for the event this timestamp marks.")
	@Child(name = FIELD_INSTANT, min = 1, max = 1, type = { InstantDt.class })
	@Extension(url = EXTURL_INSTANT, isModifier = false, definedLocally = false)
	protected InstantDt ourInstant;

	public static final String FIELD_INSTANT = "instant";
	
	public static final String EXTURL_INSTANT = "http://curafhir.dk/x/CuraBand/noteUpdated/instant";

	/**
	 * The field holds a reference, while the type in the Child annotation names the practitioner
	 * resource it points to; the organization field follows the same pattern.
	 */
	@Description(shortDefinition="", value="User that performed the event this timestamp marks.")
	@Child(name = FIELD_USER, min = 1, max = 1, type = { CuraPractitionerFHIR.class })
	@Extension(url = EXTURL_USER, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourUser;

	public static final String FIELD_USER = "user";
	
	public static final String EXTURL_USER = "http://curafhir.dk/x/CuraBand/noteUpdated/user";

	@Description(shortDefinition="", value="Practitioner role the practitioner that performed the event for this timestamp was logged in as.")
	@Child(name = FIELD_PRACTITIONERROLE, min = 1, max = 1, type = { CodingDt.class })
	@Extension(url = EXTURL_PRACTITIONERROLE, isModifier = false, definedLocally = false)
	protected CodingDt ourPractitionerRole;

	public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
	
	public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole";

	@Description(shortDefinition="", value="Organization that the practitioner that performed the event for this timestamp was logged in to.")
	@Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = { CuraOrganizationFHIR.class })
	@Extension(url = EXTURL_ORGANIZATION, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourOrganization;

	public static final String FIELD_ORGANIZATION = "organization";
	
	public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraBand/noteUpdated/organization";

	/**
	 * A fresh element gets a random UUID string as its id, so each timestamp block has a distinct
	 * id from the start.
	 */
	public NoteUpdatedDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id as given, with no UUID fallback.
	 */
	public NoteUpdatedDt(String theElementId) {
		setElementSpecificId(theElementId);
	}

	@Override
	public boolean isEmpty() {
		// True only if the base parts and all four children are null or empty, so lazily created
		// but unset children still count as empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourInstant, ourUser, ourPractitionerRole, ourOrganization);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourInstant, ourUser, ourPractitionerRole, ourOrganization);
	}

	/**
	 * Each _get method here creates and stores an empty child when the field is null, so it never
	 * returns null. Calling it alone changes what getFieldValuesForSearchParam sees, from a
	 * skipped null field to one whose empty value the final filter removes.
	 */
	public InstantDt _getInstant() {
		if (ourInstant == null) {
			ourInstant = new InstantDt();
		}

		return ourInstant;
	}

	public NoteUpdatedDt _setInstant(InstantDt theValue) {
		ourInstant = theValue;
		return this;
	}

	public ResourceReferenceDt _getUser() {
		if (ourUser == null) {
			ourUser = new ResourceReferenceDt();
		}

		return ourUser;
	}

	public NoteUpdatedDt _setUser(ResourceReferenceDt theValue) {
		ourUser = theValue;
		return this;
	}

	public CodingDt _getPractitionerRole() {
		if (ourPractitionerRole == null) {
			ourPractitionerRole = new CodingDt();
		}

		return ourPractitionerRole;
	}

	public NoteUpdatedDt _setPractitionerRole(CodingDt theValue) {
		ourPractitionerRole = theValue;
		return this;
	}

	public ResourceReferenceDt _getOrganization() {
		if (ourOrganization == null) {
			ourOrganization = new ResourceReferenceDt();
		}

		return ourOrganization;
	}

	public NoteUpdatedDt _setOrganization(ResourceReferenceDt theValue) {
		ourOrganization = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> metaValues, BaseResource theParent) {
		// The id from the map replaces any UUID from the constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(metaValues).getIdPart());
		// Guards each URL lookup below: when the map has no extension entry, the count check
		// receives null instead of a lookup on a missing map.
		boolean hasExtensions = metaValues.get("extension") != null;

		//Start handling instant
		{
			// Each of the four blocks follows the same order. It first checks the extension
			// multimap under the URL with a maximum of 1. It then reads the first entry of the
			// list stored directly under that URL. That list must hold at least one entry, or
			// next() throws NoSuchElementException.
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_INSTANT) : null, EXTURL_INSTANT, 1);
			ourInstant = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_INSTANT) ? ((List<Object>) metaValues.get(EXTURL_INSTANT)).iterator().next() : null,
				InstantDt.class,
				theParent);
		}

		//Start handling user
		{
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_USER) : null, EXTURL_USER, 1);
			ourUser = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_USER) ? ((List<Object>) metaValues.get(EXTURL_USER)).iterator().next() : null,
				ResourceReferenceDt.class,
				theParent);
		}

		//Start handling practitionerRole
		{
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_PRACTITIONERROLE) : null, EXTURL_PRACTITIONERROLE, 1);
			ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_PRACTITIONERROLE) ? ((List<Object>) metaValues.get(EXTURL_PRACTITIONERROLE)).iterator().next() : null,
				CodingDt.class,
				theParent);
		}

		//Start handling organization
		{
			ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) metaValues.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
			ourOrganization = ValueFromObjectUtil.getValueFromObject(
				metaValues,
				metaValues.containsKey(EXTURL_ORGANIZATION) ? ((List<Object>) metaValues.get(EXTURL_ORGANIZATION)).iterator().next() : null,
				ResourceReferenceDt.class,
				theParent);
		}

		//Evaluate unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, Arrays.asList(EXTURL_INSTANT, EXTURL_USER, EXTURL_PRACTITIONERROLE, EXTURL_ORGANIZATION), metaValues);
	}

	/**
	 * Names other than the four constants give an empty list, and a null name throws
	 * NullPointerException from the String switch.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> retval = new ArrayList<>();
		switch (paramName) {
			case FIELD_INSTANT :				{
					if (ourInstant != null) {
						retval.add(ourInstant.getValueAsString());
					}
				}
				break;

			case FIELD_USER :				{
					if (ourUser != null) {
						// Indexes the reference's value; a null value is removed by the filter
						// below.
						retval.add(ourUser.getReference().getValue());
					}
				}
				break;

			case FIELD_PRACTITIONERROLE :				{
					if (ourPractitionerRole != null) {
						String system = ourPractitionerRole.getSystem();
						// String concatenation turns a null system into the text "null". With
						// system "s" and code "c" the result is ["s|c"]. With no system and code
						// "c" it is ["null|c", "|c"], and "null|c" survives the filter because
						// only the exact string "null" is removed.
						retval.add(system + "|" + ourPractitionerRole.getCode());
						if (system == null) {
							retval.add("|" + ourPractitionerRole.getCode());
						}

					}
				}
				break;

			case FIELD_ORGANIZATION :				{
					if (ourOrganization != null) {
						retval.add(ourOrganization.getReference().getValue());
					}
				}
				break;
		}

		// Removes null, the literal "null" and empty strings, so unset children add nothing.
		retval.removeAll(Arrays.asList(null, "null", ""));
		return retval;
	}

	/**
	 * The wrapper receives this instance itself.
	 */
	public NoteUpdated wrap() {
		return new NoteUpdated(this);
	}
}
