/*
 * Holds one custody relationship as a HAPI FHIR DSTU2 block element whose eight children are each
 * carried as an extension under a fixed URL. setValuesFromMap fills every child from a parsed map
 * keyed by those URLs, checks that each extension occurs at most once, and passes the remaining
 * extensions on as unknown. getFieldValuesForSearchParam turns one child into search strings
 * chosen by its field name, and wrap hands this element to the CuraCustodyInformation wrapper. The
 * lazy _get accessors, the chainable _set mutators and setValuesFromMap all share the same fields,
 * and setValuesFromMap assigns every field unconditionally, so earlier values are replaced.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCustodyInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Marked as a HAPI block so it is handled as a nested element definition, not a standalone
 * resource.
 */
@Block
public class CuraCustodyInformationDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * setValuesFromMap uses these URLs as keys into both the top-level value map and its
	 * "extension" multimap. It also passes the full set to handleUnknownExtensions as the known
	 * URLs.
	 */
	public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name";
	public static final String EXTURL_CPR = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr";
	public static final String EXTURL_DISPLAYNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName";
	public static final String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName";
	public static final String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType";
	public static final String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName";
	public static final String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime";
	public static final String EXTURL_RELATIONSHIPDISPLAY = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_CPR = "cpr";
	public static final String FIELD_DISPLAYNAME = "displayName";
	public static final String FIELD_DATAENTERERNAME = "dataEntererName";
	public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
	public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
	public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
	public static final String FIELD_RELATIONSHIPDISPLAY = "relationshipDisplay";

	@Child(name = "displayName", type = StringDt.class, min = 0, max = 1)
	@Extension(url = CuraCustodyInformationDt.EXTURL_DISPLAYNAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "This can be either ChildCustody or CustodyBy")
	protected StringDt ourDisplayName;

	/**
	 * The only child whose annotation declares min = 1.
	 */
	@Child(name = "relationshipDisplay", type = StringDt.class, min = 1, max = 1)
	@Extension(url = CuraCustodyInformationDt.EXTURL_RELATIONSHIPDISPLAY, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The relationship display (mother, father, daughter, etc.).")
	protected StringDt ourRelationshipDisplay;

	@Child(name = "cpr", type = StringDt.class, min = 0, max = 1)
	@Extension(url = CuraCustodyInformationDt.EXTURL_CPR, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Person cpr of whom the patient has custody")
	protected StringDt ourCpr;

	@Child(name = "name", type = HumanNameDt.class, min = 0, max = 1)
	@Extension(url = CuraCustodyInformationDt.EXTURL_NAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Person name of whom the patient has custody")
	protected HumanNameDt ourName;

	@Child(name = "dataEntererName", type = HumanNameDt.class, min = 0, max = 1)
	@Extension(url = CuraCustodyInformationDt.EXTURL_DATAENTERERNAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Citizen dentist name")
	protected HumanNameDt ourDataEntererName;

	@Child(name = "dataEntererType", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Type of data person who entered the information.")
	@Extension(url = CuraCustodyInformationDt.EXTURL_DATAENTERERTYPE, definedLocally = false, isModifier = false)
	protected StringDt ourDataEntererType;

	@Child(name = "dataEntererOrganizationName", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Data enterer organization name")
	@Extension(url = CuraCustodyInformationDt.EXTURL_DATAENTERERORGANIZATIONNAME, definedLocally = false, isModifier = false)
	protected StringDt ourDataEntererOrganizationName;

	/**
	 * Held as DateTimeDt, so its search value comes from getValueAsString rather than toString.
	 */
	@Child(name = "dataEntererTime", type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Time of data entry.")
	@Extension(url = CuraCustodyInformationDt.EXTURL_DATAENTERERTIME, definedLocally = false, isModifier = false)
	protected DateTimeDt ourDataEntererTime;

	/**
	 * Gives a new element a random UUID as its element id when the base constructor left none;
	 * setValuesFromMap later replaces this id.
	 */
	public CuraCustodyInformationDt() {
		super();
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the given id as is, with no UUID fallback, so passing null leaves the element without
	 * an id.
	 */
	public CuraCustodyInformationDt(String elementId) {
		super();
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when the superclass part is empty and every child is null or itself empty, so
		// the empty objects created by the _get accessors do not count as content.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDisplayName, ourRelationshipDisplay, ourCpr, ourName, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Lists the same eight children as isEmpty; a new child has to be added to both lists.
		return ElementUtil.allPopulatedChildElements(theType, ourDisplayName, ourRelationshipDisplay, ourCpr, ourName, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime);
	}

	/**
	 * Creates and stores an empty StringDt on first access, so callers can set a value on the
	 * returned object directly; every _get accessor below follows this pattern.
	 */
	public StringDt _getDisplayName() {
		if (ourDisplayName == null) {
			ourDisplayName = new StringDt();
		}
		return ourDisplayName;
	}

	/**
	 * Stores the given object, null included, and returns this so calls can be chained; every _set
	 * mutator below works the same way.
	 */
	public CuraCustodyInformationDt _setDisplayName(StringDt theValue) {
		ourDisplayName = theValue;
		return this;
	}

	public StringDt _getRelationshipDisplay() {
		if (ourRelationshipDisplay == null) {
			ourRelationshipDisplay = new StringDt();
		}
		return ourRelationshipDisplay;
	}

	public CuraCustodyInformationDt _setRelationshipDisplay(StringDt theValue) {
		ourRelationshipDisplay = theValue;
		return this;
	}

	public StringDt _getCpr() {
		if (ourCpr == null) {
			ourCpr = new StringDt();
		}
		return ourCpr;
	}

	public CuraCustodyInformationDt _setCpr(StringDt theValue) {
		ourCpr = theValue;
		return this;
	}

	public HumanNameDt _getName() {
		if (ourName == null) {
			ourName = new HumanNameDt();
		}
		return ourName;
	}

	public CuraCustodyInformationDt _setName(HumanNameDt theValue) {
		ourName = theValue;
		return this;
	}

	public HumanNameDt _getDataEntererName() {
		if (ourDataEntererName == null) {
			ourDataEntererName = new HumanNameDt();
		}
		return ourDataEntererName;
	}

	public CuraCustodyInformationDt _setDataEntererName(HumanNameDt theValue) {
		ourDataEntererName = theValue;
		return this;
	}

	public StringDt _getDataEntererType() {
		if (ourDataEntererType == null) {
			ourDataEntererType = new StringDt();
		}
		return ourDataEntererType;
	}

	public CuraCustodyInformationDt _setDataEntererType(StringDt theValue) {
		ourDataEntererType = theValue;
		return this;
	}

	public StringDt _getDataEntererOrganizationName() {
		if (ourDataEntererOrganizationName == null) {
			ourDataEntererOrganizationName = new StringDt();
		}
		return ourDataEntererOrganizationName;
	}

	public CuraCustodyInformationDt _setDataEntererOrganizationName(StringDt theValue) {
		ourDataEntererOrganizationName = theValue;
		return this;
	}

	public DateTimeDt _getDataEntererTime() {
		if (ourDataEntererTime == null) {
			ourDataEntererTime = new DateTimeDt();
		}
		return ourDataEntererTime;
	}

	public CuraCustodyInformationDt _setDataEntererTime(DateTimeDt theValue) {
		ourDataEntererTime = theValue;
		return this;
	}

	/**
	 * Applies one parsed map to all eight children, then handles the leftover extensions.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// Replaces the element id with the id part taken from the map, overriding any UUID set by
		// the no-arg constructor.
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		// Computed once so each check below can pass null instead of casting when the map has no
		// "extension" entry.
		final boolean curaCustodyInformationHasExtensions = valueMap.get("extension") != null;

		// Each child takes two steps. First, the list under its URL in the "extension" multimap is
		// checked against a maximum of 1. Then the value is read from the first element of the
		// list stored directly under the URL in valueMap and converted to the child's type. When
		// the URL key is present, its list must be non-empty, because iterator().next() on an
		// empty list throws NoSuchElementException; when the key is absent, null is passed as the
		// source.
		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_DISPLAYNAME) : null, CuraCustodyInformationDt.EXTURL_DISPLAYNAME, 1);
		ourDisplayName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DISPLAYNAME) ? ((List<Object>) valueMap.get(EXTURL_DISPLAYNAME)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_RELATIONSHIPDISPLAY) : null, CuraCustodyInformationDt.EXTURL_RELATIONSHIPDISPLAY, 1);
		ourRelationshipDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_RELATIONSHIPDISPLAY) ? ((List<Object>) valueMap.get(EXTURL_RELATIONSHIPDISPLAY)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_CPR) : null, CuraCustodyInformationDt.EXTURL_CPR, 1);
		ourCpr = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CPR) ? ((List<Object>) valueMap.get(EXTURL_CPR)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_NAME) : null, CuraCustodyInformationDt.EXTURL_NAME, 1);
		// The two name children are converted to HumanNameDt rather than StringDt.
		ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_NAME) ? ((List<Object>) valueMap.get(EXTURL_NAME)).iterator().next() : null, HumanNameDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_DATAENTERERNAME) : null, CuraCustodyInformationDt.EXTURL_DATAENTERERNAME, 1);
		ourDataEntererName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATAENTERERNAME) ? ((List<Object>) valueMap.get(EXTURL_DATAENTERERNAME)).iterator().next() : null, HumanNameDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_DATAENTERERTYPE) : null, CuraCustodyInformationDt.EXTURL_DATAENTERERTYPE, 1);
		ourDataEntererType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATAENTERERTYPE) ? ((List<Object>) valueMap.get(EXTURL_DATAENTERERTYPE)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_DATAENTERERORGANIZATIONNAME) : null, CuraCustodyInformationDt.EXTURL_DATAENTERERORGANIZATIONNAME, 1);
		ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATAENTERERORGANIZATIONNAME) ? ((List<Object>) valueMap.get(EXTURL_DATAENTERERORGANIZATIONNAME)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(curaCustodyInformationHasExtensions ? ((MultiValuedMap<String, ArrayList<String>>) valueMap.get("extension")).get(EXTURL_DATAENTERERTIME) : null, CuraCustodyInformationDt.EXTURL_DATAENTERERTIME, 1);
		// The entry time is converted to DateTimeDt.
		ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATAENTERERTIME) ? ((List<Object>) valueMap.get(EXTURL_DATAENTERERTIME)).iterator().next() : null, DateTimeDt.class, parentResource);

		// Runs only after every known child is set. The list must name the same eight URLs used
		// above, or a known URL would be missing from the set handleUnknownExtensions receives as
		// known.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DISPLAYNAME, EXTURL_RELATIONSHIPDISPLAY, EXTURL_CPR, EXTURL_NAME, EXTURL_DATAENTERERNAME, EXTURL_DATAENTERERTYPE, EXTURL_DATAENTERERORGANIZATIONNAME, EXTURL_DATAENTERERTIME), valueMap);
	}

	/**
	 * Collects the string form of the one child named by searchParam, so the list holds at most
	 * one entry. A null searchParam throws NullPointerException from the switch on String, while
	 * an unknown name reaches default and returns an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> result = new ArrayList<>();
		switch (searchParam) {
		case FIELD_DISPLAYNAME:
			if (ourDisplayName != null) {
				result.add(ourDisplayName.toString());
			}
			break;

		case FIELD_RELATIONSHIPDISPLAY:
			if (ourRelationshipDisplay != null) {
				result.add(ourRelationshipDisplay.toString());
			}
			break;

		case FIELD_CPR:
			if (ourCpr != null) {
				result.add(ourCpr.toString());
			}
			break;

		case FIELD_NAME:
			// Adds the name's toString form as a single string, not its separate name parts.
			if (ourName != null) {
				result.add(ourName.toString());
			}
			break;

		case FIELD_DATAENTERERNAME:
			if (ourDataEntererName != null) {
				result.add(ourDataEntererName.toString());
			}
			break;

		case FIELD_DATAENTERERTYPE:
			if (ourDataEntererType != null) {
				result.add(ourDataEntererType.toString());
			}
			break;

		case FIELD_DATAENTERERORGANIZATIONNAME:
			if (ourDataEntererOrganizationName != null) {
				result.add(ourDataEntererOrganizationName.toString());
			}
			break;

		case FIELD_DATAENTERERTIME:
			if (ourDataEntererTime != null) {
				// getValueAsString gives the date in its FHIR text form.
				result.add(ourDataEntererTime.getValueAsString());
			}
			break;

		default:
			break;
		}

		// Removes every entry equal to null, the text "null" or the empty string. For example, a
		// child whose string form is null leaves an empty list rather than one holding null.
		result.removeAll(Arrays.asList(null, "null", ""));

		return result;
	}

	/**
	 * Each call builds a new CuraCustodyInformation around this same instance.
	 */
	public CuraCustodyInformation wrap() {
		return new CuraCustodyInformation(this);
	}

}
