/*
 * Defines a restricted HAPI FHIR DSTU2 Communication for outbound Digital Post messages, whose
 * only data are a status-reason extension, a status, a sent time and a request-detail reference.
 * Each of these lives in its own field and is read and written through the underscore-prefixed
 * accessors. Hidden parent children are redeclared with max = 0, and many parent accessors throw
 * UnsupportedOperationException, including those for sent, status and requestDetail. Callers must
 * therefore use the underscore accessors. setValuesFromMap fills the four fields from a parsed
 * key/value map, getFieldValuesForSearchParam turns them into search index strings, and equality
 * and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR {@link Communication} profile for an outbound message sent using Digital
 * Post as channel.<br>
 * <br>
 * Extension URLs <br>
 * <ul>
 * <li>{@link DigitalPostOutboundCommunicationFHIR#EXTURL_STATUSREASON}
 * </ul>
 * <p>
 * Parent fields that are not part of this profile are hidden, and their
 * accessors throw {@link UnsupportedOperationException}.
 */
@ResourceDef(name = DigitalPostOutboundCommunicationFHIR.FHIR_NAME, profile = DigitalPostOutboundCommunicationFHIR.FHIR_PROFILE, id = DigitalPostOutboundCommunicationFHIR.FHIR_ID)
@Description("Outbound message using Digital Post as channel")
public class DigitalPostOutboundCommunicationFHIR extends Communication implements CuraFhirResource {

	public static final String EXTURL_STATUSREASON = "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason";
	/**
	 * Used as the ResourceDef id, while FHIR_NAME below gives the resource type "Communication"
	 * and FHIR_PROFILE the profile URL.
	 */
	public static final String FHIR_ID = "DigitalPostOutboundCommunication";
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DigitalPostOutboundCommunication";

	/**
	 * FIELD names
	 */
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	/**
	 * These names serve as map keys in setValuesFromMap and as search parameter names in
	 * getFieldValuesForSearchParam, so renaming one changes both lookups.
	 */
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSREASON = "statusReason";

	/***************************************
	 * EXTENSION
	 ***************************************/

	/**
	 * Reason for current status
	**/
	@Child(name = FIELD_STATUSREASON, type = {
			CodeableConceptDt.class }, min = 0, max = 1)
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_STATUSREASON)
	@Description(shortDefinition = "", value = "Reason for current status.")
	protected CodeableConceptDt ourStatusReason;

	/**
	 * Creates and stores an empty CodeableConceptDt on first call, so after any call the field is
	 * non-null even if nothing was set.
	 */
	public CodeableConceptDt _getStatusReason() {
		if (ourStatusReason == null) {
			ourStatusReason = new CodeableConceptDt();
		}
		return ourStatusReason;
	}

	/**
	 * Stores the given value as is, null included, and returns this so calls can be chained.
	 */
	public DigitalPostOutboundCommunicationFHIR _setStatusReason(CodeableConceptDt theValue) {
		ourStatusReason = theValue;
		return this;
	}

	/** The status of the communication */
	@Child(name = FIELD_STATUS, type = { CodeDt.class }, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true)
	@Description(shortDefinition = "", value = "The status of the communication.")
	protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

	/**
	 * The value-set binder ties the code to CommunicationStatusEnum; the lazy instance carries no
	 * code until one is set.
	 */
	public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Replaces the whole bound code, so a value built with another binder is accepted unchanged.
	 */
	public DigitalPostOutboundCommunicationFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}

	/** Time sent */
	@Child(name = FIELD_SENT, type = { DateTimeDt.class }, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The time when this communication was sent.")
	protected DateTimeDt ourSent;

	/**
	 * Lazily creates an empty DateTimeDt, so a freshly created resource returns a date with no
	 * value rather than null.
	 */
	public DateTimeDt _getSent() {
		if (ourSent == null) {
			ourSent = new DateTimeDt();
		}
		return ourSent;
	}

	public DigitalPostOutboundCommunicationFHIR _setSent(DateTimeDt theValue) {
		ourSent = theValue;
		return this;
	}

	/** The CommunicationRequest producing this message */
	@Child(name = FIELD_REQUESTDETAIL, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {
			GenericCommunicationRequestFHIR.class })
	@Description(shortDefinition = "", value = "The CommunicationRequest producing this message.")
	protected ResourceReferenceDt ourRequestDetail;

	/**
	 * Lazily creates an empty reference; the parent's getRequestDetail throws, so this is the only
	 * way to read the value.
	 */
	public ResourceReferenceDt _getRequestDetail() {
		if (ourRequestDetail == null) {
			ourRequestDetail = new ResourceReferenceDt();
		}
		return ourRequestDetail;
	}

	public DigitalPostOutboundCommunicationFHIR _setRequestDetail(ResourceReferenceDt theValue) {
		ourRequestDetail = theValue;
		return this;
	}

	/**
	 * *******************************************************************************************************************
	 * PARENT FIELDS NOT USED BY THIS PROFILE (max = 0)
	 * *******************************************************************************************************************
	 */

	@Deprecated
	@Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourCategory;

	/**
	 * Each of these fields exists only to override the parent child of the same name with max = 0,
	 * which drops it from the profile; nothing in this class reads or writes them.
	 */
	@Deprecated
	@Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourEncounter;

	@Deprecated
	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourIdentifier;

	@Deprecated
	@Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourMedium;

	@Deprecated
	@Child(name = "payload", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourPayload;

	@Deprecated
	@Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourReason;

	@Deprecated
	@Child(name = "received", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourReceived;

	@Deprecated
	@Child(name = "recipient", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourRecipient;

	@Deprecated
	@Child(name = "sender", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourSender;

	@Deprecated
	@Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourSubject;

	/**
	 * *******************************************************************************************************************
	 * "overrule" methods for parent fields
	 * *******************************************************************************************************************
	 */

	@Deprecated
	@Override
	public Communication addIdentifier(IdentifierDt theValue) {
		// Parent mutators and accessors for hidden children throw here, so no value can reach them
		// through the inherited API.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication addMedium(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication addPayload(Communication.Payload theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt addMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt addReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication addReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt getMediumFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt addRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getRequestDetail() {
		// Throws even though requestDetail belongs to the profile, because the value is held in
		// ourRequestDetail rather than the parent's field; use _getRequestDetail.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getSender() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setMedium(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setPayload(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReason(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceived(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceivedWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setRecipient(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setRequestDetail(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setSender(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setSent(DateTimeDt theValue) {
		// The sent time is kept in ourSent, so the parent setters for sent throw and _setSent must
		// be used instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setSentWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setStatus(CommunicationStatusEnum theValue) {
		// Status is kept in ourStatus, so both parent status setters throw; use _setStatus.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication.Payload addPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication.Payload getPayloadFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getStatusElement() {
		// Reading the status through the parent throws; _getStatus returns the bound code held by
		// this class.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public DateTimeDt getReceivedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public DateTimeDt getSentElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public String getStatus() {
		// Throws like the other parent status accessors; read the code string with
		// _getStatus().getValue().
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Date getReceived() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Date getSent() {
		// Throws; the sent date is available through _getSent().
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * *******************************************************************************************************************
	 * other methods
	 * *******************************************************************************************************************
	 */
	@Override
	public DigitalPostOutboundCommunication wrap() {
		// Passes this instance to the wrapper's constructor.
		return new DigitalPostOutboundCommunication(this);
	}

	/**
	 * Expects theMap to hold metadata, an optional "extension" entry that is a MultiValuedMap
	 * keyed by extension URL, and the three profile fields, each given either as one value or as a
	 * list.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> theMap) {

		// METADATA
		setId(ValueFromObjectUtil.getIdFromObject(theMap));
		// Contained resources are built before the fields below, which receive this resource as
		// context when they are converted.
		setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));

		// EXTENSIONS
		final var extensionIt = theMap.get("extension");
		// When the map has no "extension" entry, every extension lookup below yields null instead
		// of casting a missing value.
		final var extensions = extensionIt != null;

		// Collects every value stored under the status-reason URL so the count can be checked
		// against a maximum of 1 before any value is taken.
		var valExtensionStatusReason = extensions ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_STATUSREASON) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(valExtensionStatusReason, EXTURL_STATUSREASON, 1);
		// Takes the first value for the URL when the key is present and passes null otherwise. The
		// result replaces any previous status reason.
		ourStatusReason = ValueFromObjectUtil.getValueFromObject(theMap, extensions
						&& ((MultiValuedMap<String, Object>) theMap
						.get("extension")).containsKey(EXTURL_STATUSREASON)
						? ((MultiValuedMap<String, Object>) theMap
						.get("extension")).get(EXTURL_STATUSREASON).iterator().next()
						: null,
				CodeableConceptDt.class, this);

		// REQUIRED
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// A list is first checked to hold at most 1 entry and then read at index 0; a single value
		// is passed straight through, so the status is bound with CommunicationStatusEnum.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(theMap.get(FIELD_STATUS) instanceof List
								? ((List<Object>) theMap.get(FIELD_STATUS)).get(0)
								: theMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);

		// The sent time follows the same pattern: check the list size, then take element 0 or the
		// bare value, and convert it to a DateTimeDt.
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SENT), FIELD_SENT, 1);
		ourSent = ValueFromObjectUtil.getValueFromObject(
				theMap, theMap.get(FIELD_SENT) instanceof List ? ((List<Object>) theMap.get(FIELD_SENT)).get(0) : theMap.get(FIELD_SENT),
				DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
		// Converted into a ResourceReferenceDt that points at the producing request, with the same
		// list-or-single handling as the other fields.
		ourRequestDetail = ValueFromObjectUtil.getValueFromObject(
				theMap, theMap.get(FIELD_REQUESTDETAIL) instanceof List
						? ((List<Object>) theMap.get(FIELD_REQUESTDETAIL)).get(0)
						: theMap.get(FIELD_REQUESTDETAIL),
				ResourceReferenceDt.class, this);

		// HANDLE UNKNOWN EXTENSIONS
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSREASON), theMap);
	}

	/**
	 * Returns the index strings for one search parameter; the name is matched against "_id" and
	 * the field-name constants.
	 */
	public List<String> getFieldValuesForSearchParam(String nameOfPossibleSearchParameter) {
		final var ret = new ArrayList<String>();
		switch (nameOfPossibleSearchParameter) {
			case "_id":
				if (!getId().isEmpty()) {
					// Adds only the id value, with no resource type, and only when an id is set.
					ret.add(getId().getValue());
				}
				break;
			case FIELD_STATUSREASON:
				if (ourStatusReason != null) {
					for (var liteStatusReason : ourStatusReason.getCoding()) {
						var systemStatusReason = liteStatusReason.getSystem();
						// Builds the token form system|code. For example, system "s" and code "c"
						// give "s|c". A null system concatenates as "null", so code "c" yields
						// "null|c", and the next branch adds "|c" as well.
						ret.add(systemStatusReason + "|" + liteStatusReason.getCode());
						if (systemStatusReason == null) {
							ret.add("|" + liteStatusReason.getCode());
						}
					}
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null) {
					// Adds the raw code string; if the status came from the lazy getter with no
					// code, the null is removed at the end.
					ret.add(ourStatus.getValue());
				}
				break;
			case FIELD_SENT:
				if (ourSent != null) {
					// Adds the date as its FHIR string form, keeping the precision it was stored
					// with.
					ret.add(ourSent.getValueAsString());
				}
				break;
			case FIELD_REQUESTDETAIL:
				if (ourRequestDetail != null) {
					// Calls getReference() on the stored reference and adds its value; an unset
					// reference contributes null, which is filtered out below.
					ret.add(ourRequestDetail.getReference().getValue());
				}
				break;
			default:
				// Unknown parameter names fall through and yield an empty list.
				break;
		}
		// Removes every null, the literal string "null" and empty strings left by unset values; a
		// combined token such as "null|c" is not an exact match and stays.
		ret.removeAll(Arrays.asList(null, "null", ""));
		return ret;
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Only the four profile fields are searched, so populated elements in hidden parent
		// children are not reported.
		return ElementUtil.allPopulatedChildElements(theType, ourStatusReason, ourStatus, ourSent, ourRequestDetail);
	}

	@Override
	public boolean isEmpty() {
		// Reports empty only when the parent's own check and all four profile fields are empty. A
		// field made non-null by a lazy getter but with no content is passed to
		// ElementUtil.isEmpty along with the others.
		return super.isEmpty() && ElementUtil.isEmpty(ourStatusReason, ourStatus, ourSent, ourRequestDetail);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		// An instance without an id equals no other object, not even another instance without an
		// id, and equals only itself through the identity check above.
		if (o == null || getClass() != o.getClass() || this.getId().isEmpty())
			return false;

		final DigitalPostOutboundCommunicationFHIR that = (DigitalPostOutboundCommunicationFHIR) o;
		// Two instances of this exact class are equal when their ids match, whatever their field
		// contents.
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes on the id alone, so the hash agrees with equals; changing the id of an object
		// stored in a hash-based collection breaks its lookup.
		return Objects.hashCode(this.getId());
	}

}
