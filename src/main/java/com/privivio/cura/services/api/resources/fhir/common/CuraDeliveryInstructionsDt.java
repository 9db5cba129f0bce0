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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Delivery instructions element.
 */
@Block
public class CuraDeliveryInstructionsDt extends BaseIdentifiableElement implements CuraFhirDataType {
	/**
	 * Creates a new instance.
	 */
	public CuraDeliveryInstructionsDt() {
		// Gives each new element a random UUID as its id when none is set, so separate instances
		// never share an id by default.
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * @param theId
	 *            Creates a new instance with a pre-existing ID
	 */
	public CuraDeliveryInstructionsDt(final String theId) {
		// Passes through the given id as it is. Unlike the no-argument constructor, no UUID is
		// generated here, so a null argument leaves the element without an id.
		super();
		setElementSpecificId(theId);
	}

	/**
	 * Every child is stored as an extension under its URL. Most are optional, while modifiedBy,
	 * modifiedDateTime and modifiedLoginOrganization are declared with min = 1.
	 */
	@Child(max = 1, min = 0, name = "consentGiven", type = BooleanDt.class)
	@Description(shortDefinition = "", value = "Specifies the positive consent for the activity "
			+ "(it's the delivery instruction's content that's consented)")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CONSENTGIVEN)
	protected BooleanDt ourConsentGiven;
	public static final String EXTURL_CONSENTGIVEN = "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven";
	public static final String EXTURL_CREATEDTIMESTAMP = "http://curafhir.dk/x/CuraTimestamp";
	@Child(max = 1, min = 0, name = "createdTimestamp", type = CuraTimestampDt.class)
	@Description(shortDefinition = "", value = "Contains the details related to the practitioner that created current delivery instruction.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CREATEDTIMESTAMP)
	protected CuraTimestampDt ourCreatedTimestamp;
	@Child(max = 1, min = 0, name = "description", type = StringDt.class)
	@Description(shortDefinition = "", value = "The actual delivery instructions described in text.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_DESCRIPTION)
	protected StringDt ourDescription;
	public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraDeliveryInstructions/description";
	@Child(max = 1, min = 0, name = "goal", type = StringDt.class)
	@Description(shortDefinition = "", value = "What is the goal of this delivery?")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_GOAL)
	protected StringDt ourGoal;

	public static final String EXTURL_GOAL = "http://curafhir.dk/x/CuraDeliveryInstructions/goal";
	/**
	 * The deprecated single-URI form, allowing up to two values. Per its description, these are
	 * ignored once 'links' holds any entries.
	 */
	@Child(max = 2, min = 0, name = "link", type = UriDt.class)
	@Description(shortDefinition = "", value = "A link as part of the description. Deprecated Use the 'links' field instead.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_LINK)
	protected List<UriDt> ourLink;
	public static final String EXTURL_LINK = "http://curafhir.dk/x/CuraDeliveryInstructions/link";
	public static final String EXTURL_LINKS = "http://curafhir.dk/x/weblink";
	@Child(max = -1, min = 0, name = "links", type = CuraWeblinkDt.class)
	@Description(shortDefinition = "", value = "A number of web links to places outside Cura. "
			+ "If links are placed here, any links in the 'link' element is ignored.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_LINKS)
	protected List<CuraWeblinkDt> ourLinks;
	/**
	 * Although the declared type is the practitioner resource, the field holds only a reference to
	 * it, and its search value is that reference's text.
	 */
	@Child(max = 1, min = 1, name = "modifiedBy", type = CuraPractitionerFHIR.class)
	@Description(shortDefinition = "", value = "Who has modified the current delivery instruction?")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_MODIFIEDBY)
	protected ResourceReferenceDt ourModifiedBy;
	public static final String EXTURL_MODIFIEDBY = "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy";
	@Child(max = 1, min = 1, name = "modifiedDateTime", type = DateTimeDt.class)
	@Description(shortDefinition = "", value = "When did the current delivery instruction get modified?")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_MODIFIEDDATETIME)
	protected DateTimeDt ourModifiedDateTime;
	public static final String EXTURL_MODIFIEDDATETIME = "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime";
	@Child(max = 1, min = 1, name = "modifiedLoginOrganization", type = CuraOrganizationFHIR.class)
	@Description(shortDefinition = "", value = "Where was the practitioner logged in when modifying the delivery instruction?")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_MODIFIEDLOGINORGANIZATION)
	protected ResourceReferenceDt ourModifiedLoginOrganization;
	public static final String EXTURL_MODIFIEDLOGINORGANIZATION = "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization";
	@Child(max = 1, min = 0, name = "modifiedPractitionerRole", type = CodingDt.class)
	@Description(shortDefinition = "", value = "The role that the practitioner had when recording the data. Is only set for practitioner users.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_MODIFIEDPRACTITIONERROLE)
	protected CodingDt ourModifiedPractitionerRole;
	public static final String EXTURL_MODIFIEDPRACTITIONERROLE = "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole";
	@Child(max = 1, min = 0, name = "proxyName", type = StringDt.class)
	@Description(shortDefinition = "", value = "The name of the proxy who gave consent. Only applicable if consent has been given.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PROXYNAME)
	protected StringDt ourProxyName;
	public static final String EXTURL_PROXYNAME = "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName";

	/**
	 * @return <code>true</code> if neither the base nor any child element is populated.
	 */
	@Override
	public boolean isEmpty() {
		// Has to name every child field, or an instance with only that field set would count as
		// empty and could be dropped. The list here must match the one in
		// getAllPopulatedChildElementsOfType.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDescription, ourLink, ourLinks, ourGoal, ourModifiedBy,
				ourModifiedPractitionerRole, ourModifiedDateTime, ourModifiedLoginOrganization, ourConsentGiven, ourProxyName,
				ourCreatedTimestamp);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Uses the same field list as isEmpty, and both must change together when a child is
		// added.
		return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourLink, ourLinks, ourGoal,
				ourModifiedBy, ourModifiedPractitionerRole, ourModifiedDateTime, ourModifiedLoginOrganization, ourConsentGiven,
				ourProxyName, ourCreatedTimestamp);
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The description as free text.
	 */
	public StringDt _getDescription() {
		// Lazy getters create and keep an empty value on first call. For the single-value fields
		// this leaves a field that is non-null but holds no value, so the null checks in
		// getFieldValuesForSearchParam pass and toString may add "null", which the final removal
		// step strips.
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Sets the value for the description field.
	 * 
	 * @param theValue
	 *            The description as free text.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setDescription(final StringDt theValue) {
		ourDescription = theValue;
		return this;
	}

	/**
	 * Creates if non exists.
	 * 
	 * @return List fo links to other resources having to do with the current delivery
	 *         instructions.
	 */
	public List<UriDt> _getLink() {
		// The list getters return the live list, so adding to it changes this element directly.
		if (ourLink == null) {
			ourLink = new ArrayList<>();
		}
		return ourLink;
	}

	/**
	 * Sets the value for the link field.
	 * 
	 * @param theValue
	 *            List fo links to other resources having to do with the current delivery
	 *            instructions.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setLink(final List<UriDt> theValue) {
		ourLink = theValue;
		return this;
	}

	/**
	 * Creates if non exists.
	 * 
	 * @return List of web links to other resources/urls having to do with the current
	 *         delivery instructions.
	 */
	public List<CuraWeblinkDt> _getLinks() {
		if (ourLinks == null) {
			ourLinks = new ArrayList<>();
		}
		return ourLinks;
	}

	/**
	 * Sets the value for the links field.
	 * 
	 * @param theValue
	 *            List fo web links to other resources/urls having to do with the current
	 *            delivery instructions.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setLinks(final List<CuraWeblinkDt> theValue) {
		ourLinks = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The goal of the current delivery.
	 */
	public StringDt _getGoal() {
		if (ourGoal == null) {
			ourGoal = new StringDt();
		}
		return ourGoal;
	}

	/**
	 * Sets the value for the goal field.
	 * 
	 * @param theValue
	 *            The goal of the current delivery.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setGoal(final StringDt theValue) {
		ourGoal = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The Practitioner that has modified the current delivery instructions.
	 */
	public ResourceReferenceDt _getModifiedBy() {
		if (ourModifiedBy == null) {
			ourModifiedBy = new ResourceReferenceDt();
		}
		return ourModifiedBy;
	}

	/**
	 * Sets the value for the modifiedBy field.
	 * 
	 * @param theValue
	 *            The Practitioner that has modified the current delivery instructions.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setModifiedBy(final ResourceReferenceDt theValue) {
		ourModifiedBy = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The practitioner role of the practitioner that has modified the current delivery instructions.
	 */
	public CodingDt _getModifiedPractitionerRole() {
		if (ourModifiedPractitionerRole == null) {
			ourModifiedPractitionerRole = new CodingDt();
		}
		return ourModifiedPractitionerRole;
	}

	/**
	 * Sets the value for the modifiedPractitionerRole field.
	 * 
	 * @param theValue
	 *            The practitioner role of the practitioner that has modified the current delivery instructions.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setModifiedPractitionerRole(final CodingDt theValue) {
		ourModifiedPractitionerRole = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The date and time for when the current delivery instructions was modified last
	 *         time.
	 */
	public DateTimeDt _getModifiedDateTime() {
		if (ourModifiedDateTime == null) {
			ourModifiedDateTime = new DateTimeDt();
		}
		return ourModifiedDateTime;
	}

	/**
	 * Sets the value for the modifiedDateTime field.
	 * 
	 * @param theValue
	 *            The date and time for when the current delivery instructions was modified last
	 *            time.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setModifiedDateTime(final DateTimeDt theValue) {
		ourModifiedDateTime = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return The organization that the current practitioner was logged in to when
	 *         modifying the current delivery.
	 */
	public ResourceReferenceDt _getModifiedLoginOrganization() {
		if (ourModifiedLoginOrganization == null) {
			ourModifiedLoginOrganization = new ResourceReferenceDt();
		}
		return ourModifiedLoginOrganization;
	}

	/**
	 * Sets the value for the modifiedLoginOrganization field.
	 * 
	 * @param theValue
	 *            The organization that the current practitioner was logged in to when
	 *            modifying the current delivery.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setModifiedLoginOrganization(final ResourceReferenceDt theValue) {
		ourModifiedLoginOrganization = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return <code>True</code> if the current delivery data has user/proxy consent.
	 */
	public BooleanDt _getConsentGiven() {
		if (ourConsentGiven == null) {
			ourConsentGiven = new BooleanDt();
		}
		return ourConsentGiven;
	}

	/**
	 * Sets the value for the consentGiven field.
	 * 
	 * @param theValue
	 *            <code>True</code> if the current delivery data has user/proxy consent.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setConsentGiven(final BooleanDt theValue) {
		ourConsentGiven = theValue;
		return this;
	}

	/**
	 * Creates if non exists.
	 * 
	 * @return The name of the proxy. Only noted if indirect consent.
	 */
	public StringDt _getProxyName() {
		if (ourProxyName == null) {
			ourProxyName = new StringDt();
		}
		return ourProxyName;
	}

	/**
	 * Sets the value for the proxyName field.
	 * 
	 * @param theValue
	 *            The name of the proxy. Only noted if indirect consent.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setProxyName(final StringDt theValue) {
		ourProxyName = theValue;
		return this;
	}

	/**
	 * Creates a new instance if non exists.
	 * 
	 * @return Details about when and by whom the current delivery instructions was created.
	 */
	public CuraTimestampDt _getCreatedTimestamp() {
		if (ourCreatedTimestamp == null) {
			ourCreatedTimestamp = new CuraTimestampDt();
		}
		return ourCreatedTimestamp;
	}

	/**
	 * Sets the value for the createdTimestamp field.
	 * 
	 * @param theValue
	 *            Details about when and by whom the current delivery instructions was created.
	 * @return A reference to this instance.
	 */
	public CuraDeliveryInstructionsDt _setCreatedTimestamp(final CuraTimestampDt theValue) {
		ourCreatedTimestamp = theValue;
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.privivio.cura.services.api.resources.fhir.CuraFhirDataType#setValuesFromMap(java.util.Map,
	 * ca.uhn.fhir.model.dstu2.resource.BaseResource)
	 */
	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		// The element id is always replaced by the id found in the map, so the random id set by
		// the no-argument constructor does not survive a load from a map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		boolean containsExtensions = valueMap.get("extension") != null;
		Collection<Object> extensionsList;
		// The "extension" entry is cast to a MultiValuedMap keyed by extension URL, and only the
		// values under the description URL are taken for the size check. When the map has no
		// "extension" entry the list is null and is handed to the check as null.
		extensionsList = containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DESCRIPTION)
				: null;
		// Allows at most one description extension, matching max = 1 on the field. The same check
		// is repeated before each single-valued field below.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_DESCRIPTION, 1);
		// Only the first element of the list stored under the URL key is used. If the key is
		// present but its list is empty, iterator().next() throws NoSuchElementException.
		ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_DESCRIPTION) ? ((List<Object>) valueMap.get(EXTURL_DESCRIPTION)).iterator().next() : null,
				StringDt.class, parentResource);
		// The link and links fields are read as whole lists and get no size check here, even
		// though link is declared with max = 2 and links with max = -1.
		ourLink = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				valueMap.containsKey(EXTURL_LINK) ? valueMap.get(EXTURL_LINK) : null, UriDt.class, parentResource);
		ourLinks = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				valueMap.containsKey(EXTURL_LINKS) ? valueMap.get(EXTURL_LINKS) : null, CuraWeblinkDt.class, parentResource);
		extensionsList = containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_GOAL) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_GOAL, 1);
		ourGoal = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_GOAL) ? ((List<Object>) valueMap.get(EXTURL_GOAL)).iterator().next() : null,
				StringDt.class, parentResource);
		extensionsList = containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MODIFIEDBY)
				: null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_MODIFIEDBY, 1);
		ourModifiedBy = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_MODIFIEDBY) ? ((List<Object>) valueMap.get(EXTURL_MODIFIEDBY)).iterator().next() : null,
				ResourceReferenceDt.class, parentResource);
		extensionsList = containsExtensions
				? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MODIFIEDPRACTITIONERROLE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_MODIFIEDPRACTITIONERROLE, 1);
		ourModifiedPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_MODIFIEDPRACTITIONERROLE)
						? ((List<Object>) valueMap.get(EXTURL_MODIFIEDPRACTITIONERROLE)).iterator().next() : null,
				CodingDt.class, parentResource);
		extensionsList = containsExtensions
				? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MODIFIEDDATETIME) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_MODIFIEDDATETIME, 1);
		ourModifiedDateTime = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_MODIFIEDDATETIME)
						? ((List<Object>) valueMap.get(EXTURL_MODIFIEDDATETIME)).iterator().next() : null,
				DateTimeDt.class, parentResource);
		extensionsList = containsExtensions
				? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MODIFIEDLOGINORGANIZATION) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_MODIFIEDLOGINORGANIZATION, 1);
		ourModifiedLoginOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_MODIFIEDLOGINORGANIZATION)
						? ((List<Object>) valueMap.get(EXTURL_MODIFIEDLOGINORGANIZATION)).iterator().next() : null,
				ResourceReferenceDt.class, parentResource);
		extensionsList = containsExtensions
				? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONSENTGIVEN) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_CONSENTGIVEN, 1);
		ourConsentGiven = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_CONSENTGIVEN) ? ((List<Object>) valueMap.get(EXTURL_CONSENTGIVEN)).iterator().next() : null,
				BooleanDt.class, parentResource);
		extensionsList = containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROXYNAME)
				: null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_PROXYNAME, 1);
		ourProxyName = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PROXYNAME) ? ((List<Object>) valueMap.get(EXTURL_PROXYNAME)).iterator().next() : null,
				StringDt.class, parentResource);
		extensionsList = containsExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CREATEDTIMESTAMP)
				: null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsList, EXTURL_CREATEDTIMESTAMP, 1);
		ourCreatedTimestamp = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_CREATEDTIMESTAMP)
						? ((List<Object>) valueMap.get(EXTURL_CREATEDTIMESTAMP)).iterator().next() : null,
				CuraTimestampDt.class, parentResource);
		// Runs after every known field has been read. Its list must name all eleven extension URLs
		// of this class, so a field added later needs its URL added here as well, or else it is
		// passed on as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DESCRIPTION, EXTURL_LINK, EXTURL_LINKS,
				EXTURL_GOAL, EXTURL_MODIFIEDBY, EXTURL_MODIFIEDPRACTITIONERROLE, EXTURL_MODIFIEDDATETIME,
				EXTURL_MODIFIEDLOGINORGANIZATION, EXTURL_CONSENTGIVEN, EXTURL_PROXYNAME, EXTURL_CREATEDTIMESTAMP), valueMap);
	}

	/**
	 * Returns the text values stored under a search path. A field that is null adds nothing, and
	 * blank or "null" text is removed before the list is returned.
	 */
	public List<String> getFieldValuesForSearchParam(final String fieldPath) {
		List<String> fieldValues = new ArrayList<>();
		switch (fieldPath) {
		case FIELD_DESCRIPTION:
			if (ourDescription != null) {
				fieldValues.add(ourDescription.toString());
			}
			break;
		case FIELD_CONSENTGIVEN:
			if (ourConsentGiven != null) {
				fieldValues.add(ourConsentGiven.getValueAsString());
			}
			break;
		// Both weblink paths go to each CuraWeblinkDt with the full path unchanged, and each link
		// picks out its own part.
		case "links.uri":
			//$FALL-THROUGH$
		case "links.title":
			if (ourLinks != null) {
				for (CuraWeblinkDt link : ourLinks) {
					fieldValues.addAll(link.getFieldValuesForSearchParam(fieldPath));
				}
			}
			break;
		// All five createdTimestamp sub-paths pass the full path on to CuraTimestampDt unchanged.
		// FIELD_CREATEDTIMESTAMP and FIELD_LINKS on their own have no case here and fall to the
		// default, which returns an empty list.
		case "createdTimestamp.instant":
			//$FALL-THROUGH$
		case "createdTimestamp.user":
			//$FALL-THROUGH$
		case "createdTimestamp.practitioner":
			//$FALL-THROUGH$
		case "createdTimestamp.practitionerRole":
			//$FALL-THROUGH$
		case "createdTimestamp.organization":
			if (ourCreatedTimestamp != null) {
				fieldValues.addAll(ourCreatedTimestamp.getFieldValuesForSearchParam(fieldPath));
			}
			break;
		case FIELD_MODIFIEDPRACTITIONERROLE:
			if (ourModifiedPractitionerRole != null) {
				String system = ourModifiedPractitionerRole.getSystem();
				// Emits the token form "system|code". With the system unset this yields
				// "null|code", which the removal step at the end does not strip because it only
				// matches the exact text "null", so the extra "|code" entry below is what a search
				// without a system can match.
				fieldValues.add(system + "|" + ourModifiedPractitionerRole.getCode());
				if (system == null) {
					// Only added when the system is null, so a coding with a system gives one
					// value and a coding without one gives two, for example "null|X" and "|X".
					fieldValues.add("|" + ourModifiedPractitionerRole.getCode());
				}
			}
			break;
		case FIELD_PROXYNAME:
			if (ourProxyName != null) {
				fieldValues.add(ourProxyName.toString());
			}
			break;
		case FIELD_MODIFIEDDATETIME:
			if (ourModifiedDateTime != null) {
				// Uses getValueAsString rather than toString, so the date value is added as its
				// text and an unset date comes through as null, which is removed below.
				fieldValues.add(ourModifiedDateTime.getValueAsString());
			}
			break;
		case FIELD_GOAL:
			if (ourGoal != null) {
				fieldValues.add(ourGoal.toString());
			}
			break;
		case FIELD_LINK:
			if (ourLink != null) {
				for (UriDt link : ourLink) {
					// A link with no value adds null, which the final removal step strips.
					fieldValues.add(link.getValue());
				}
			}
			break;
		case FIELD_MODIFIEDLOGINORGANIZATION:
			if (ourModifiedLoginOrganization != null) {
				// Assumes the reference object is present. It is only checked here that the
				// ResourceReferenceDt itself is not null.
				fieldValues.add(ourModifiedLoginOrganization.getReference().getValue());
			}
			break;
		case FIELD_MODIFIEDBY:
			if (ourModifiedBy != null) {
				fieldValues.add(ourModifiedBy.getReference().getValue());
			}
			break;
		// An unknown path gives no error, only an empty list.
		default:
			break;
		}
		// Strips null entries, the literal text "null" and empty strings in one pass. The literal
		// "null" appears when a child holds no value but is turned into text with toString or
		// string concatenation, so an unset child adds no search value.
		fieldValues.removeAll(Arrays.asList(null, "null", ""));
		return fieldValues;
	}

	public static final String FIELD_CONSENTGIVEN = "consentGiven";
	public static final String FIELD_CREATEDTIMESTAMP = "createdTimestamp";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_GOAL = "goal";
	public static final String FIELD_LINK = "link";
	public static final String FIELD_LINKS = "links";
	public static final String FIELD_MODIFIEDBY = "modifiedBy";
	public static final String FIELD_MODIFIEDDATETIME = "modifiedDateTime";
	public static final String FIELD_MODIFIEDLOGINORGANIZATION = "modifiedLoginOrganization";
	public static final String FIELD_MODIFIEDPRACTITIONERROLE = "modifiedPractitionerRole";
	public static final String FIELD_PROXYNAME = "proxyName";

	/**
	 * Each call returns a new wrapper built around this instance.
	 */
	public CuraDeliveryInstructions wrap() {
		return new CuraDeliveryInstructions(this);
	}
}
