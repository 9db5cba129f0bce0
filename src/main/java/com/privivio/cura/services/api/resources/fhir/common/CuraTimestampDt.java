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
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR block recording who performed an event and when, and in which role and organization. Each
 * child is stored as an extension under the URL constants below.
 */
@Block
public class CuraTimestampDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * These URLs are compared exactly when reading a map. Renaming one makes existing data under
	 * the old URL count as an unknown extension.
	 */
	public static final String EXTURL_INSTANT = "http://curafhir.dk/x/CuraTimestamp/instant";
	public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraTimestamp/practitioner";
	public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/CuraTimestamp/practitionerRole";
	public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraTimestamp/organization";
	public static final String EXTURL_USER = "http://curafhir.dk/x/CuraTimestamp/user";

	public static final String FIELD_INSTANT = "instant";
	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_USER = "user";

	/**
	 * min = 1 declares the instant required. This class itself does not enforce it, and
	 * setValuesFromMap stores whatever the utility returns for a missing instant.
	 */
	@Child(name = FIELD_INSTANT, max = 1, min = 1, type = InstantDt.class)
	@Extension(url = EXTURL_INSTANT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Instant for the event this timestamp marks.")
	protected InstantDt ourInstant;
	/**
	 * Older data may carry only this field with user left blank. A search on user therefore does
	 * not find such records, and a search on practitioner is needed for them.
	 */
	@Child(name = FIELD_PRACTITIONER, max = 1, min = 0, type = CuraPractitionerFHIR.class)
	@Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The practitioner who recorded the data. This element is deprecated, use the element user for new data. For old data the user element may be blank and this element set instead.")
	protected ResourceReferenceDt ourPractitioner;
	/**
	 * The user reference may point at any of these five resource types. Role and organization are
	 * meant to be blank for a citizen or related person.
	 */
	@Child(name = FIELD_USER, max = 1, min = 0, type = { CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class, ServiceAccountFHIR.class,
			CuraDelegatedPersonFHIR.class })
	@Description(shortDefinition = "", value = "User that performed the event this timestamp marks. Can be a practitioner, service account, a citizen or a related person")
	@Extension(url = EXTURL_USER, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourUser;
	@Child(name = FIELD_PRACTITIONERROLE, max = 1, min = 0, type = CodingDt.class)
	@Extension(url = EXTURL_PRACTITIONERROLE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Practitioner role the practitioner or service account that performed the event for this timestamp was logged in as. Is not set if user is a citizen for related person.")
	protected CodingDt ourPractitionerRole;
	@Child(name = FIELD_ORGANIZATION, max = 1, min = 0, type = CuraOrganizationFHIR.class)
	@Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Organization that the practitioner or service account that performed the event for this timestamp was logged in to. Is not set if user is a citizen for related person.")
	protected ResourceReferenceDt ourOrganization;

	/**
	 * A new element always gets a random UUID as its element id.
	 */
	public CuraTimestampDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id as given, even null, without generating one.
	 */
	public CuraTimestampDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// A child made by one of the lazy getters but never filled still counts as empty.
		return super.isBaseEmpty()
				&& ElementUtil.isEmpty(ourInstant, ourPractitioner, ourUser, ourPractitionerRole, ourOrganization);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Must list the same fields as isEmpty. A field left out of either one is invisible to
		// walkers of the element.
		return ElementUtil.allPopulatedChildElements(theType, ourInstant, ourPractitioner, ourUser, ourPractitionerRole,
				ourOrganization);
	}

	/**
	 * @return Returns the instant this timestamp marks.
	 *         <p>
	 *         The getter for the instant (InstantDt). If it does not exist it will be created in order to allow
	 *         modification of the value.
	 *         </p>
	 */
	public InstantDt _getInstant() {
		if (ourInstant == null) {
			ourInstant = new InstantDt();
		}
		return ourInstant;
	}

	/**
	 * Sets the instant this timestamp marks.
	 *
	 * @param theValue
	 *            The instant this timestamp marks.
	 */
	public CuraTimestampDt _setInstant(InstantDt theValue) {
		ourInstant = theValue;
		return this;
	}

	/**
	 * @return Returns the practitioner who recorded the data. This element is deprecated, use the element user
	 *         for new data. For old data the user element may be blank and this element set instead.
	 *         <p>
	 *         The getter for the practitioner who recorded the data. This element is deprecated, use the element
	 *         user for new data. For old data the user element may be blank and this element set instead. (ResourceReferenceDt).
	 *         If it does not exist it will be created in order to allow modification of the value.
	 *         </p>
	 */
	public ResourceReferenceDt _getPractitioner() {
		if (ourPractitioner == null) {
			ourPractitioner = new ResourceReferenceDt();
		}
		return ourPractitioner;
	}

	/**
	 * Sets the practitioner who recorded the data. This element is deprecated, use the element user
	 * for new data. For old data the user element may be blank and this element set instead.
	 *
	 * @param theValue
	 *            The practitioner who recorded the data. This element is deprecated, use the element user
	 *            for new data. For old data the user element may be blank and this element set instead.
	 */
	public CuraTimestampDt _setPractitioner(ResourceReferenceDt theValue) {
		ourPractitioner = theValue;
		return this;
	}

	/**
	 * @return Returns the user associated with the timestamp
	 *         <p>
	 *         The getter for the user. (ResourceReferenceDt).
	 *         If it does not exist it will be created in order to allow modification of the value.
	 *         </p>
	 */
	public ResourceReferenceDt _getUser() {
		if (ourUser == null) {
			ourUser = new ResourceReferenceDt();
		}
		return ourUser;
	}

	/**
	 * Sets the user for the timestamp
	 *
	 * @param theValue
	 *            The user for the timestamp
	 */
	public CuraTimestampDt _setUser(ResourceReferenceDt theValue) {
		ourUser = theValue;
		return this;
	}

	/**
	 * @return Returns the practitioner role which the practitioner who did the event was logged in
	 *         <p>
	 *         The getter for the practitioner role. (CodingDt).
	 *         If it does not exist it will be created in order to allow modification of the value.
	 *         </p>
	 */
	public CodingDt _getPractitionerRole() {
		if (ourPractitionerRole == null) {
			ourPractitionerRole = new CodingDt();
		}
		return ourPractitionerRole;
	}

	/**
	 * Sets the practitioner role which the practitioner who did the event was logged in
	 *
	 * @param theValue
	 *            The practitioner role which the practitioner who did the event was logged in
	 */
	public CuraTimestampDt _setPractitionerRole(CodingDt theValue) {
		ourPractitionerRole = theValue;
		return this;
	}

	/**
	 * @return Returns the organization which the practitioner who did the event was logged in
	 *         <p>
	 *         The getter for the organization. (ResourceReferenceDt).
	 *         If it does not exist it will be created in order to allow modification of the value.
	 *         </p>
	 */
	public ResourceReferenceDt _getOrganization() {
		if (ourOrganization == null) {
			ourOrganization = new ResourceReferenceDt();
		}
		return ourOrganization;
	}

	/**
	 * Sets the organization which the practitioner who did the event was logged in
	 *
	 * @param theValue
	 *            The organization which the practitioner who did the event was logged in
	 */
	public CuraTimestampDt _setOrganization(ResourceReferenceDt theValue) {
		ourOrganization = theValue;
		return this;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// Every field is overwritten from the map. A field absent from the map becomes whatever
		// the utility yields for a null value, so the old value is not kept.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		// Without an "extension" entry each size check gets null, so inputs with no extensions are
		// not cast.
		boolean hasExtensions = valueMap.get("extension") != null;

		// Each URL may occur at most once, and this runs before the first element is taken, so
		// extra occurrences are rejected rather than silently dropped.
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INSTANT) : null,
				EXTURL_INSTANT, 1);

		Object value = valueMap.containsKey(EXTURL_INSTANT)
				? ((List) valueMap.get(EXTURL_INSTANT)).iterator().next()
				: null;
		ourInstant = ValueFromObjectUtil.getValueFromObject(valueMap, value, InstantDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONER)
						: null,
				EXTURL_PRACTITIONER, 1);
		value = valueMap.containsKey(EXTURL_PRACTITIONER)
				? ((List) valueMap.get(EXTURL_PRACTITIONER)).iterator().next()
				: null;
		ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_USER) : null,
				EXTURL_USER, 1);
		value = valueMap.containsKey(EXTURL_USER)
				? ((List) valueMap.get(EXTURL_USER)).iterator().next()
				: null;
		ourUser = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERROLE)
						: null,
				EXTURL_PRACTITIONERROLE, 1);
		value = valueMap.containsKey(EXTURL_PRACTITIONERROLE)
				? ((List) valueMap.get(EXTURL_PRACTITIONERROLE)).iterator().next()
				: null;
		ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap, value, CodingDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ORGANIZATION)
						: null,
				EXTURL_ORGANIZATION, 1);
		value = valueMap.containsKey(EXTURL_ORGANIZATION)
				? ((List) valueMap.get(EXTURL_ORGANIZATION)).iterator().next()
				: null;
		ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, parentResource);

		// The known URLs are passed so only the remaining extensions are treated as unknown. A new
		// URL constant has to be added here as well.
		ValueFromObjectUtil.handleUnknownExtensions(this,
				parentResource,
				Arrays.asList(EXTURL_INSTANT, EXTURL_PRACTITIONER, EXTURL_USER, EXTURL_PRACTITIONERROLE,
						EXTURL_ORGANIZATION),
				valueMap);
	}

	/**
	 * Returns the strings a search on paramName should match. The result is empty for unknown
	 * names and for unset fields.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {

		final List<String> values = new ArrayList<>();
		switch (paramName) {

		case CuraTimestampDt.FIELD_INSTANT:
			if (ourInstant != null) {
				values.add(ourInstant.getValueAsString());
			}
			break;
		case CuraTimestampDt.FIELD_PRACTITIONER:
			if (ourPractitioner != null) {
				// Uses the reference text only. A reference object with no reference text adds
				// null, which the filter below then removes.
				values.add(ourPractitioner.getReference().getValue());
			}

			break;
		case CuraTimestampDt.FIELD_PRACTITIONERROLE:
			if (ourPractitionerRole != null) {
				// Produces "system|code". With no system the first entry reads "null|code" and is
				// kept, and "|code" is added as well, so a search without a system also matches.
				// For example, code "X" with no system gives "null|X" and "|X".
				String system = ourPractitionerRole.getSystem();
				values.add(system + "|" + ourPractitionerRole.getCode());
				if (system == null) {
					values.add("|" + ourPractitionerRole.getCode());
				}
			}
			break;
		case CuraTimestampDt.FIELD_ORGANIZATION:
			if (ourOrganization != null) {
				values.add(ourOrganization.getReference().getValue());
			}
			break;
		case CuraTimestampDt.FIELD_USER:
			if (ourUser != null) {
				values.add(ourUser.getReference().getValue());
			}
			break;
		default:
			break;
		}

		// Removes null, the literal "null" and empty strings, such as a missing reference or
		// instant value.
		values.removeAll(Arrays.asList(null, "null", ""));

		return values;
	}

	/**
	 * Each call creates a new wrapper over this same element, so changes made through the wrapper
	 * show up here.
	 */
	public CuraTimestamp wrap() {
		return new CuraTimestamp(this);
	}

}
