/*
 * Holds one block of waiting-list data: four dates, an approval date, a priority integer, a place
 * string, a status code bound to a value set, and a paying-promise flag with its received date.
 * Each of the ten values is also published as an extension under its own URL. setValuesFromMap
 * fills every field from a parsed value map and then passes the remaining extensions to
 * handleUnknownExtensions. Lazy getters create an empty datatype on first read, while fluent
 * setters store whatever they are given. isEmpty and getAllPopulatedChildElementsOfType walk the
 * same ten fields, getFieldValuesForSearchParam turns one named field into search strings, and
 * wrap hands the element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraWaitingListInformationDt extends BaseIdentifiableElement implements CuraFhirDataType {

	@Child(name = FIELD_DEADLINE, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_DEADLINE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Deadline(date) for processing case.")
	protected DateDt ourDeadline;

	/**
	 * Nothing in this class checks the stated 1 to 5 range; _setPriority and setValuesFromMap
	 * store any IntegerDt they receive.
	 */
	@Child(name = FIELD_PRIORITY, type = IntegerDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PRIORITY, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Waiting list priority. It's a value from 1 to 5")
	protected IntegerDt ourPriority;

	@Child(name = FIELD_ENDDATE, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_ENDDATE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "End date for the waiting case.")
	protected DateDt ourEndDate;

	@Child(name = FIELD_STARTDATE, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_STARTDATE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Start date for the waiting case.")
	protected DateDt ourStartDate;

	@Child(name = FIELD_WAITINGFROMDATE, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_WAITINGFROMDATE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The date indicates the citizen's seniority on the waiting list - ie the start of the citizens actual waiting period.")
	protected DateDt ourWaitingFromDate;

	@Child(name = FIELD_APPROVALDATE, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_APPROVALDATE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Approval date for the waiting case. Acts like actual start date for the waiting case.")
	protected DateDt ourApprovalDate;

	@Child(name = FIELD_WAITINGPLACE, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_WAITINGPLACE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Place where the citizen is waiting")
	protected StringDt ourWaitingPlace;

	/**
	 * This is the only child with min = 1. The annotation names CodeDt while the field holds the
	 * bound subtype, whose VALUESET_BINDER links codes to WaitingListStatusEnum.
	 */
	@Child(name = FIELD_WAITINGLISTSTATUS, type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_WAITINGLISTSTATUS, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Waiting list status")
	protected BoundCodeDt<WaitingListStatusEnum> ourWaitingListStatus;

	@Child(name = FIELD_PAYINGPROMISEREQUIRED, type = BooleanDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PAYINGPROMISEREQUIRED, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Is paying promise required")
	protected BooleanDt ourPayingPromiseRequired;

	@Child(name = FIELD_PAYINGPROMISERECEIVED, type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PAYINGPROMISERECEIVED, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "The date when paying promise confirmation was received")
	protected DateDt ourPayingPromiseReceived;

	/**
	 * The id check runs after super(), so a new element gets a random UUID as its element id, and
	 * no two default-built instances share an id.
	 */
	public CuraWaitingListInformationDt() {
		super();
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the given id as is, including null, and does not generate a UUID.
	 */
	public CuraWaitingListInformationDt(String theId) {
		super();
		this.setElementSpecificId(theId);
	}

	/**
	 * The result is true only when the base check passes and every one of the ten fields is null
	 * or empty. Datatypes created empty by the lazy getters still count as empty here.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDeadline, ourPriority, ourEndDate, ourStartDate, ourWaitingFromDate, ourApprovalDate, ourWaitingPlace, ourWaitingListStatus, ourPayingPromiseRequired, ourPayingPromiseReceived);
	}

	/**
	 * Collects populated children of the requested type from the same ten fields that isEmpty
	 * checks, in the order they are passed.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourDeadline, ourPriority, ourEndDate, ourStartDate, ourWaitingFromDate, ourApprovalDate, ourWaitingPlace, ourWaitingListStatus,
				ourPayingPromiseRequired, ourPayingPromiseReceived);
	}

	/**
	 * Reading has a side effect: a null field is replaced by an empty DateDt. Once any getter has
	 * run, getFieldValuesForSearchParam sees a non-null field for it. All the other underscore
	 * getters follow the same lazy pattern.
	 */
	public DateDt _getDeadline() {
		if (ourDeadline == null) {
			ourDeadline = new DateDt();
		}
		return ourDeadline;
	}

	/**
	 * Stores the reference as given, and null is accepted. Returning this lets setters be chained.
	 */
	public CuraWaitingListInformationDt _setDeadline(DateDt theValue) {
		ourDeadline = theValue;
		return this;
	}

	public IntegerDt _getPriority() {
		if (ourPriority == null) {
			ourPriority = new IntegerDt();
		}
		return ourPriority;
	}

	public CuraWaitingListInformationDt _setPriority(IntegerDt theValue) {
		ourPriority = theValue;
		return this;
	}

	public DateDt _getEndDate() {
		if (ourEndDate == null) {
			ourEndDate = new DateDt();
		}
		return ourEndDate;
	}

	public CuraWaitingListInformationDt _setEndDate(DateDt theValue) {
		ourEndDate = theValue;
		return this;
	}

	public DateDt _getStartDate() {
		if (ourStartDate == null) {
			ourStartDate = new DateDt();
		}
		return ourStartDate;
	}

	public CuraWaitingListInformationDt _setStartDate(DateDt theValue) {
		ourStartDate = theValue;
		return this;
	}

	public DateDt _getWaitingFromDate() {
		if (ourWaitingFromDate == null) {
			ourWaitingFromDate = new DateDt();
		}
		return ourWaitingFromDate;
	}

	public CuraWaitingListInformationDt _setWaitingFromDate(DateDt theValue) {
		ourWaitingFromDate = theValue;
		return this;
	}

	public DateDt _getApprovalDate() {
		if (ourApprovalDate == null) {
			ourApprovalDate = new DateDt();
		}
		return ourApprovalDate;
	}

	public CuraWaitingListInformationDt _setApprovalDate(DateDt theValue) {
		ourApprovalDate = theValue;
		return this;
	}

	public StringDt _getWaitingPlace() {
		if (ourWaitingPlace == null) {
			ourWaitingPlace = new StringDt();
		}
		return ourWaitingPlace;
	}

	public CuraWaitingListInformationDt _setWaitingPlace(StringDt theValue) {
		ourWaitingPlace = theValue;
		return this;
	}

	/**
	 * The lazily created code is built with VALUESET_BINDER, so codes set through it can convert
	 * to WaitingListStatusEnum values.
	 */
	public BoundCodeDt<WaitingListStatusEnum> _getWaitingListStatus() {
		if (ourWaitingListStatus == null) {
			ourWaitingListStatus = new BoundCodeDt<WaitingListStatusEnum>(WaitingListStatusEnum.VALUESET_BINDER);
		}
		return ourWaitingListStatus;
	}

	public CuraWaitingListInformationDt _setWaitingListStatus(BoundCodeDt<WaitingListStatusEnum> theValue) {
		ourWaitingListStatus = theValue;
		return this;
	}

	public BooleanDt _getPayingPromiseRequired() {
		if (ourPayingPromiseRequired == null) {
			ourPayingPromiseRequired = new BooleanDt();
		}
		return ourPayingPromiseRequired;
	}

	public CuraWaitingListInformationDt _setPayingPromiseRequired(BooleanDt theValue) {
		ourPayingPromiseRequired = theValue;
		return this;
	}

	public DateDt _getPayingPromiseReceived() {
		if (ourPayingPromiseReceived == null) {
			ourPayingPromiseReceived = new DateDt();
		}
		return ourPayingPromiseReceived;
	}

	public CuraWaitingListInformationDt _setPayingPromiseReceived(DateDt theValue) {
		ourPayingPromiseReceived = theValue;
		return this;
	}

	/**
	 * Expects an id entry, an optional "extension" entry holding a MultiValuedMap keyed by URL,
	 * and a list of values under each known URL. Each field first passes validateMaxSizeOfList
	 * with a limit of 1, then takes the first list element, or null when the URL key is absent.
	 * For example, EXTURL_DEADLINE mapped to [v] gives ourDeadline = getValueFromObject(map, v,
	 * DateDt.class, parentResource). A present key with an empty list makes iterator().next()
	 * throw NoSuchElementException. Every field is overwritten, so values absent from the map
	 * replace any earlier ones with whatever getValueFromObject returns for null.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource parentResource) {
		// Get id
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());
		// Without an "extension" entry, each validateMaxSizeOfList call receives null instead of a
		// collection, and the cast to MultiValuedMap is skipped.
		boolean hasExtensions = theValueMap.get("extension") != null;

		// The count comes from the "extension" multimap, while the value on the next line is read
		// from the top-level map under the same URL.
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_DEADLINE) : null, EXTURL_DEADLINE, 1);
		ourDeadline = getValueFromObject(theValueMap, theValueMap.containsKey(EXTURL_DEADLINE) ? ((List<?>) theValueMap.get(EXTURL_DEADLINE)).iterator().next() : null, DateDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_PRIORITY) : null, EXTURL_PRIORITY, 1);
		ourPriority = getValueFromObject(theValueMap, theValueMap.containsKey(EXTURL_PRIORITY) ? ((List<?>) theValueMap.get(EXTURL_PRIORITY)).iterator().next() : null, IntegerDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
		ourEndDate = getValueFromObject(theValueMap, theValueMap.containsKey(EXTURL_ENDDATE) ? ((List<?>) theValueMap.get(EXTURL_ENDDATE)).iterator().next() : null, DateDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
		ourStartDate = getValueFromObject(theValueMap, theValueMap.containsKey(EXTURL_STARTDATE) ? ((List<?>) theValueMap.get(EXTURL_STARTDATE)).iterator().next() : null, DateDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_WAITINGFROMDATE) : null, EXTURL_WAITINGFROMDATE, 1);
		ourWaitingFromDate = getValueFromObject(theValueMap,
				theValueMap.containsKey(EXTURL_WAITINGFROMDATE) ? ((List<?>) theValueMap.get(EXTURL_WAITINGFROMDATE)).iterator().next() : null, DateDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_APPROVALDATE) : null, EXTURL_APPROVALDATE, 1);
		ourApprovalDate = getValueFromObject(theValueMap,
				theValueMap.containsKey(EXTURL_APPROVALDATE) ? ((List<?>) theValueMap.get(EXTURL_APPROVALDATE)).iterator().next() : null, DateDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_WAITINGPLACE) : null, EXTURL_WAITINGPLACE, 1);
		ourWaitingPlace = getValueFromObject(theValueMap,
				theValueMap.containsKey(EXTURL_WAITINGPLACE) ? ((List<?>) theValueMap.get(EXTURL_WAITINGPLACE)).iterator().next() : null, StringDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_WAITINGLISTSTATUS) : null, EXTURL_WAITINGLISTSTATUS, 1);
		// Status is converted through the binder rather than getValueFromObject, and neither the
		// map nor parentResource is passed.
		ourWaitingListStatus = getValueFromObjectInBoundCode(theValueMap.containsKey(EXTURL_WAITINGLISTSTATUS) ? (Object) ((List<?>) theValueMap.get(EXTURL_WAITINGLISTSTATUS)).iterator().next() : null,
				WaitingListStatusEnum.VALUESET_BINDER);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_PAYINGPROMISEREQUIRED) : null, EXTURL_PAYINGPROMISEREQUIRED, 1);
		ourPayingPromiseRequired = getValueFromObject(theValueMap,
				theValueMap.containsKey(EXTURL_PAYINGPROMISEREQUIRED) ? ((List<?>) theValueMap.get(EXTURL_PAYINGPROMISEREQUIRED)).iterator().next() : null, BooleanDt.class, parentResource);
		validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) (theValueMap.get("extension"))).get(EXTURL_PAYINGPROMISERECEIVED) : null, EXTURL_PAYINGPROMISERECEIVED, 1);
		// handleUnknownExtensions receives the same ten URLs read above as the known list; a URL
		// added to the fields but not to that list would be treated as unknown.
		ourPayingPromiseReceived = getValueFromObject(theValueMap,
				theValueMap.containsKey(EXTURL_PAYINGPROMISERECEIVED) ? ((List<?>) theValueMap.get(EXTURL_PAYINGPROMISERECEIVED)).iterator().next() : null, DateDt.class, parentResource);

		// Handle unknown extensions
		handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DEADLINE, EXTURL_PRIORITY, EXTURL_ENDDATE, EXTURL_STARTDATE, EXTURL_WAITINGFROMDATE, EXTURL_APPROVALDATE,
				EXTURL_WAITINGPLACE, EXTURL_WAITINGLISTSTATUS, EXTURL_PAYINGPROMISEREQUIRED, EXTURL_PAYINGPROMISERECEIVED), theValueMap);

	}

	public static final String FIELD_DEADLINE = "deadline";
	public static final String EXTURL_DEADLINE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline";

	public static final String FIELD_PRIORITY = "priority";
	public static final String EXTURL_PRIORITY = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority";

	public static final String FIELD_ENDDATE = "endDate";
	public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate";

	public static final String FIELD_STARTDATE = "startDate";
	public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate";

	public static final String FIELD_WAITINGFROMDATE = "waitingFromDate";
	public static final String EXTURL_WAITINGFROMDATE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate";

	public static final String FIELD_APPROVALDATE = "approvalDate";
	public static final String EXTURL_APPROVALDATE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate";

	public static final String FIELD_WAITINGPLACE = "waitingPlace";
	public static final String EXTURL_WAITINGPLACE = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace";

	public static final String FIELD_WAITINGLISTSTATUS = "waitingListStatus";
	public static final String EXTURL_WAITINGLISTSTATUS = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus";

	public static final String FIELD_PAYINGPROMISEREQUIRED = "payingPromiseRequired";
	public static final String EXTURL_PAYINGPROMISEREQUIRED = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired";

	public static final String FIELD_PAYINGPROMISERECEIVED = "payingPromiseReceived";
	public static final String EXTURL_PAYINGPROMISERECEIVED = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived";

	/**
	 * Returns at most one string, for the field whose FIELD_ name matches. A name with no case
	 * gives an empty list, and a null name throws NullPointerException from the String switch.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> returnList = new ArrayList<>();
		switch (theSearchParam) {
		case FIELD_DEADLINE:
			if (ourDeadline != null) {
				returnList.add(ourDeadline.getValueAsString());
			}
			break;
		case FIELD_PRIORITY:
			if (ourPriority != null) {
				// Waiting place uses toString(), not getValueAsString(), so its text is
				// whatever that type's toString() produces.
				returnList.add(ourPriority.getValueAsString());
			}
			break;
		case FIELD_ENDDATE:
			if (ourEndDate != null) {
				returnList.add(ourEndDate.getValueAsString());
			}
			break;
		case FIELD_STARTDATE:
			if (ourStartDate != null) {
				returnList.add(ourStartDate.getValueAsString());
			}
			break;
		case FIELD_WAITINGFROMDATE:
			if (ourWaitingFromDate != null) {
				returnList.add(ourWaitingFromDate.getValueAsString());
			}
			break;
		case FIELD_APPROVALDATE:
			if (ourApprovalDate != null) {
				returnList.add(ourApprovalDate.getValueAsString());
			}
			break;
		case FIELD_WAITINGPLACE:
			if (ourWaitingPlace != null) {
				// Only this branch reads the value through toString().
				returnList.add(ourWaitingPlace.toString());
			}
			break;
		case FIELD_WAITINGLISTSTATUS:
			if (ourWaitingListStatus != null) {
				// getValue gives the raw code string, not the enum constant.
				returnList.add(ourWaitingListStatus.getValue());
			}
			break;
		case FIELD_PAYINGPROMISEREQUIRED:
			if (ourPayingPromiseRequired != null) {
				returnList.add(ourPayingPromiseRequired.getValueAsString());
			}
			break;
		case FIELD_PAYINGPROMISERECEIVED:
			if (ourPayingPromiseReceived != null) {
				returnList.add(ourPayingPromiseReceived.getValueAsString());
			}
			break;
		}
		// Removes nulls, the literal text "null" and empty strings. For example, after
		// _getDeadline creates an empty DateDt, getValueAsString returns null, so a "deadline"
		// search returns an empty list.
		returnList.removeAll(Arrays.asList(null, "null", ""));
		return returnList;
	}

	/**
	 * Builds a new wrapper around this same element on every call, so changes made through any
	 * wrapper reach these fields.
	 */
	public CuraWaitingListInformation wrap() {
		return new CuraWaitingListInformation(this);
	}
}
