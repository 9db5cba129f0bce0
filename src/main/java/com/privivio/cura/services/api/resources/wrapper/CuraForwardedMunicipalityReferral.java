package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraForwardedMunicipalityReferral extends FhirWrapper<CuraForwardedMunicipalityReferralFHIR> implements MedcomLetterCommunication {
	// Communication ----------------------------------------
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_ID = "CuraForwardedMunicipalityReferral";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardedMunicipalityReferral";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";

	// Fields
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";

	// SearchParams
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";

	/**
	 * Creates a wrapper around a new, empty resource, so the main profile is registered at once.
	 */
	public CuraForwardedMunicipalityReferral() {
		this(null);
	}

	/**
	 * Wraps an existing resource, or a new one when null is passed. The constructor throws
	 * IllegalStateException when the resource already lists profiles but none of them is this
	 * wrapper's profile.
	 */
	public CuraForwardedMunicipalityReferral(CuraForwardedMunicipalityReferralFHIR fhirResource) {
		// The null check has to happen here, before registerProfile reads fhir.getMeta(), so that
		// fhir is never null afterwards.
		super(fhirResource != null ? fhirResource : new CuraForwardedMunicipalityReferralFHIR());
		registerProfile();
	}

	/**
	 * Keeps the rule that every wrapped resource carries FHIR_PROFILE in its meta profiles. An
	 * empty profile list gets the main profile added. A non-empty list is accepted only if it
	 * already contains the main profile. For example, a resource with profiles [A, FHIR_PROFILE]
	 * passes unchanged, while [A] alone is rejected.
	 */
	private void registerProfile() {
		// The profile values are collected as plain strings so that contains() compares URLs by
		// value, not by the primitive wrapper objects.
		List<String> profileValues = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue)
				.collect(Collectors.toList());

		// Only an empty list is filled in. A resource that already has other profiles is never
		// given the main profile silently.
		if (profileValues.isEmpty()) {
			// Register main profile
			fhir.getMeta().addProfile(getFhirProfile());
			return;
		}

		// Fails fast, so that a resource of another profile cannot be handled as a forwarded
		// municipality referral.
		if (!profileValues.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profileValues);
		}
	}

	/**
	 * @return a reference (also known as a proxy) to myself
	 */
	@Override
	public Reference<CuraForwardedMunicipalityReferral> getReference() {
		// The reference is built from this wrapper itself rather than from a stored id.
		return new Reference<CuraForwardedMunicipalityReferral>(this);
	}

	/**
	 * @return the name of the FHIR resource this wrapper is wrapping
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * @return the 'Cura-unique' id of the FHIR resource this wrapper is wrapping
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * @return The URL of the profile for this wrapper
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/* Fields **********************************/

	/* senderDetails -------------------------------------------- */

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the sender field.
	 */
	public CuraSenderDetails getSenderDetails() {
		// This always returns a new wrapper object, never null, even when no sender details are
		// set.
		return new CuraSenderDetails(fhir._getSenderDetails());
	}

	/**
	 * Set details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the sender field.
	 */
	public CuraForwardedMunicipalityReferral setSenderDetails(CuraSenderDetails theValue) {
		// Passing null clears the sender details on the resource. The same null-clears rule holds
		// for every setter below.
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* statusDetails -------------------------------------------- */

	/**
	 * Capture the reason for the current status.
	 */
	@Override
	public String getStatusDetails() {
		// This reads through _getStatusDetails() without a null check, so it relies on that
		// accessor returning an element even when the field is unset.
		return fhir._getStatusDetails().getValue();
	}

	/**
	 * Capture the reason for the current status.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setStatusDetails(String theValue) {
		// An empty string is stored as a StringDt. Only null clears the field.
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/* identifier -------------------------------------------- */

	@Override
	public List<Identifier> getIdentifiers() {
		// The result is a read-only snapshot that keeps the order and any null entries of the
		// resource list. To change identifiers, use setIdentifiers or addIdentifier, not the
		// returned list.
		List<IdentifierDt> identifierList = fhir._getIdentifier();
		List<Identifier> identifierCuraList = new ArrayList<>();

		for (IdentifierDt identifierDt : identifierList) {
			// A null entry stays null at the same position, so indexes line up with the resource
			// list.
			identifierCuraList.add(identifierDt == null ? null : new Identifier(identifierDt));
		}

		// Wrapping in an unmodifiable list makes any add or remove on the result throw
		// UnsupportedOperationException.
		return Collections.unmodifiableList(identifierCuraList);
	}

	@Override
	public CuraForwardedMunicipalityReferral setIdentifiers(List<Identifier> curaList) {
		// Passing null clears the identifiers altogether, which is different from passing an empty
		// list.
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}

		// The list is rebuilt in the given order, and null elements are kept as null entries.
		List<IdentifierDt> list = new ArrayList<>();
		for (Identifier curaObj : curaList) {
			list.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		// The new list replaces all existing identifiers; nothing is merged.
		fhir._setIdentifier(list);
		return this;
	}

	/**
	 * Appends directly to the resource's own identifier list, so it relies on _getIdentifier()
	 * returning that live list. A null argument appends a null entry.
	 */
	public CuraForwardedMunicipalityReferral addIdentifier(Identifier curaObj) {
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty identifier, appends it and returns it, so the caller can fill it in after
	 * adding.
	 */
	public Identifier addIdentifier() {
		Identifier identifier = new Identifier();
		addIdentifier(identifier);
		return identifier;
	}

	/* sender -------------------------------------------- */

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the source of the communication.
	 */
	@Override
	public Reference<CuraOrganization> getSender() {
		// This always returns a Reference wrapper, never null. Whether it points anywhere depends
		// on the underlying sender element.
		return new Reference<CuraOrganization>(fhir._getSender());
	}

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the source of the communication.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* recipient -------------------------------------------- */

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the destination for the communication.
	 */
	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		// Like getSender, this always returns a wrapper around the recipient element, never null.
		return new Reference<>(fhir._getRecipient());
	}

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the destination for the communication.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* payload -------------------------------------------- */

	/**
	 * Text or attachment(s) which are the actual communication of the payload.
	 */
	public Payload getPayload() {
		// This always returns a Payload. When the resource has no payload element, the Payload
		// constructor supplies a new empty component.
		return new Payload(fhir._getPayload());
	}

	/**
	 * Text or attachment(s) which are the actual communication of the payload.
	 */
	public CuraForwardedMunicipalityReferral setPayload(com.privivio.cura.services.api.resources.wrapper.CuraForwardedMunicipalityReferral.Payload theValue) {
		// Passing null clears the payload.
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* status -------------------------------------------- */

	/**
	 * The status of the transmission.
	 */
	@Override
	public CommunicationStatusEnum getStatus() {
		// An empty status element is reported as null rather than as an enum value, so callers
		// must check for null.
		if (fhir._getStatus().isEmpty()) {
			return null;
		} else {
			// The cast relies on the status element being bound to CommunicationStatusEnum, which
			// setStatus guarantees for values written through this wrapper.
			return (CommunicationStatusEnum) fhir._getStatus().getValueAsEnum();
		}
	}

	/**
	 * The status of the transmission.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setStatus(CommunicationStatusEnum theValue) {
		// The code is bound to CommunicationStatusEnum.VALUESET_BINDER, which lets getStatus
		// convert the stored code back into the enum.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/* sent -------------------------------------------- */

	/**
	 * The time when this communication was sent.
	 */
	@Override
	public Date getSent() {
		// The returned Date comes straight from the DateTimeDt element, and is null when the
		// element has no value.
		return fhir._getSent().getValue();
	}

	/**
	 * The time when this communication was sent.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setSent(Date theValue) {
		// Passing null clears the sent time instead of storing an empty DateTimeDt.
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/* subject -------------------------------------------- */

	/**
	 * The patient or group that was the focus of this communication.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The subject field is exposed here as the citizen.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * The patient or group that was the focus of this communication.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the subject element. Passing null clears it.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* requestDetail -------------------------------------------- */

	/**
	 * The request this communication relates to.
	 */
	@Override
	public Reference getRequestDetail() {
		// The reference is untyped because the request may be either a forward municipality
		// referral or a communication request.
		return new Reference(fhir._getRequestDetail());
	}

	/**
	 * The request this communication relates to.
	 */
	public CuraForwardedMunicipalityReferral setRequestDetailAsForwardMunicipalityReferral(Reference<CuraForwardMunicipalityReferral> theValue) {
		// This and the two setters below all write the same requestDetail element. Whichever is
		// called last wins.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Typed variant for a communication request target. It behaves exactly like the other
	 * requestDetail setters.
	 */
	public CuraForwardedMunicipalityReferral setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Untyped setter, required by the interface. It accepts any reference target.
	 */
	@Override
	public CuraForwardedMunicipalityReferral setRequestDetail(Reference theValue) {
		// Passing null clears requestDetail.
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/* Fieldvalues -------------------------------------------- */

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR resource. The wrapper adds no filtering of its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/* ClientParam
	 * ---------------------------------------------------------------------------------------*/

	// senderDetails
	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.name</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam("senderDetails.name");

	// senderDetails.identifier
	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam("senderDetails.identifier");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.use</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam("senderDetails.identifier.use");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam("senderDetails.identifier.type");

	// senderDetails.identifier.type.coding
	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam("senderDetails.identifier.type.coding");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding.system</td>
	 * </tr>
	 * </table>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("senderDetails.identifier.type.coding.system");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding.version</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("senderDetails.identifier.type.coding.version");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding.code</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("senderDetails.identifier.type.coding.code");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding.display</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("senderDetails.identifier.type.coding.display");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.coding.userSelected</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("senderDetails.identifier.type.coding.userSelected");

	// senderDetails.identifier.type
	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.type.text</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam("senderDetails.identifier.type.text");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.system</td>
	 * </tr>
	 * </table>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam("senderDetails.identifier.system");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.value</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam("senderDetails.identifier.value");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.period</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam("senderDetails.identifier.period");

	// senderDetails.identifier.period		
	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.period.start</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam("senderDetails-identifier-period-start");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.period.end</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam("senderDetails-identifier-period-end");

	/**
	 * Get details of the entity sending the communication where the entity is an individual or device and no Medcom information was provided in the resource referenced by the
	 * sender field.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.senderDetails.identifier.assigner</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("senderDetails.identifier.assigner");

	/**
	 * Capture the reason for the current status.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.statusDetails</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam("statusDetails");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.use</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

	// identifier.type.coding
	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding.system</td>
	 * </tr>
	 * </table>
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding.version</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding.code</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding.display</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.coding.userSelected</td>
	 * </tr>
	 * </table>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.type.text</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.system</td>
	 * </tr>
	 * </table>
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.value</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.period</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

	// identifier.period
	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.period.start</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.period.end</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

	/**
	 * A unique identifier assigned to this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.identifier.assigner</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the source of the communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.sender</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam("sender");

	/**
	 * The entity (for example organization, clinical department, healthcare professional, or device) which is the destination for the communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.recipient</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");

	/**
	 * The status of the transmission.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.status</td>
	 * </tr>
	 * </table>
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");

	/**
	 * The time when this communication was sent.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.sent</td>
	 * </tr>
	 * </table>
	 */
	public static final DateClientParam SENT = new DateClientParam("sent");

	/**
	 * The patient or group that was the focus of this communication.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.subject</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

	/**
	 * The request this communication relates to.<br>
	 * Will search on :
	 * <table>
	 * <tr>
	 * <th>Resource</th>
	 * <th>Path</th>
	 * </tr>
	 * <tr>
	 * <td>Communication</td>
	 * <td>Communication.requestDetail</td>
	 * </tr>
	 * </table>
	 */
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam("requestDetail");

	/* Include ---------------------------------------------------- */

	/**
	 * Use this field to include resources specified by this field when Fhir searching for CuraForwardedMunicipalityReferral <br>
	 * CuraForwardedMunicipalityReferral <br>▸ senderDetails <br>▸▸ identifier <br>▸▸▸ use <br>▸▸▸ type <br>▸▸▸▸ coding <br>▸▸▸▸ text <br>▸▸▸ system <br>▸▸▸ value <br>▸▸▸ period <br>▸▸▸▸▸ start <br>▸▸▸▸▸ end <br>▸▸▸ assigner 
	 */
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");

	/**
	 * Use this field to include resources specified by this field when Fhir searching for CuraForwardedMunicipalityReferral <br>
	 * CuraForwardedMunicipalityReferral <br>▸ sender
	 */
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");

	/**
	 * Use this field to include resources specified by this field when Fhir searching for CuraForwardedMunicipalityReferral <br>
	 * CuraForwardedMunicipalityReferral <br>▸ recipient
	 */
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");

	/**
	 * Use this field to include resources specified by this field when Fhir searching for CuraForwardedMunicipalityReferral <br>
	 * CuraForwardedMunicipalityReferral <br>▸ citizen
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

	/**
	 * Use this field to include resources specified by this field when Fhir searching for CuraForwardedMunicipalityReferral <br>
	 * CuraForwardedMunicipalityReferral <br>▸ requestDetail
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

	/**
	 * Shared by all instances and built only once, on the first call to getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Keys must match the search parameter strings exactly, including the hyphen-separated period
	 * start and end keys. A key that doesn't match makes getClientParam return null for that
	 * parameter.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// "_id" maps to the resource id parameter, next to the field parameters below.
		clientParamMap.put("_id", RES_ID);
		// Fields
		clientParamMap.put("senderDetails.name", SENDERDETAILS_NAME);
		clientParamMap.put("senderDetails.identifier", SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use", SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type", SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding", SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system", SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version", SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code", SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display", SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected", SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text", SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system", SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value", SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period", SENDERDETAILS_IDENTIFIER_PERIOD);
		// These keys use hyphens, not dots, to match SP_SENDERDETAILS_IDENTIFIER_PERIOD_START and
		// the client parameter name. Changing only one side breaks the lookup.
		clientParamMap.put("senderDetails-identifier-period-start", SENDERDETAILS_IDENTIFIER_PERIOD_START);
		// Must stay in step with SP_SENDERDETAILS_IDENTIFIER_PERIOD_END and the hyphenated client
		// parameter name.
		clientParamMap.put("senderDetails-identifier-period-end", SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("senderDetails.identifier.assigner", SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put("statusDetails", STATUSDETAILS);
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		// Hyphenated to match SP_IDENTIFIER_PERIOD_START and the client parameter name.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		// Hyphenated to match SP_IDENTIFIER_PERIOD_END and the client parameter name.
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender", SENDER);
		clientParamMap.put("recipient", RECIPIENT);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("sent", SENT);
		clientParamMap.put("subject", SUBJECT);
		clientParamMap.put("requestDetail", REQUESTDETAIL);

		// The payload content parameter is defined on the nested Payload class but is still
		// registered in this top-level map.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}

	/**
	 * Builds the map on first use, then returns a read-only view of the same shared map each time.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The method is synchronized, so the map is built once and seen only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// The view stops callers from changing the shared map, though it still reflects the map it
		// wraps.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for any search parameter not registered in the map.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the payload component of the resource. Only content is exposed.
	 */
	public static class Payload extends DtWrapper<CuraForwardedMunicipalityReferralFHIR._Payload> {
		// payload -----------------------------------------------------------------------------------
		// SearchParams
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";

		/* ClientParamFields  ------------------------------------------------------------------------- */
		// content
		/**
		 * A communication payload which contains content
		 */
		public static final StringClientParam CONTENT = new StringClientParam("payload.content");
		// /payload

		public static final String FIELD_CONTENT = "content";

		/**
		 * Creates a wrapper around a new, empty payload component.
		 */
		public Payload() {
			this(null);
		}

		/**
		 * A null component is replaced with a new empty one, so fhir is never null inside the
		 * wrapper.
		 */
		public Payload(CuraForwardedMunicipalityReferralFHIR._Payload component) {
			super(component != null ? component : new CuraForwardedMunicipalityReferralFHIR._Payload());
		}

		/**
		 * This reads through _getContent() without a null check. The result is null when no
		 * content is set.
		 */
		public String getContent() {
			return fhir._getContent().getValue();
		}

		/**
		 * Passing null clears the content. An empty string is stored as given.
		 */
		public Payload setContent(String theValue) {
			fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
	}
}
