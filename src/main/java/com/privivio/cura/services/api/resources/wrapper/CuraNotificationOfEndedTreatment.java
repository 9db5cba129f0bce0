/*
 * Wraps a CuraNotificationOfEndedTreatmentFHIR resource, a FHIR Communication, behind typed
 * accessors. On write they turn plain Strings and Dates into StringDt and DateTimeDt, and on read
 * they unwrap them with getValue. Identifiers, references, sender details and the payload are
 * exchanged through their Cura wrapper types, and a wrapper's getBaseDt supplies the datatype that
 * is stored. Both constructors end in the one-argument form, which builds an empty resource when
 * given null and then checks or stamps the main profile in the resource's meta. Static
 * search-parameter names feed typed client params, and getClientParam finds those params by name
 * through a lazily built, synchronized map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfEndedTreatmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraNotificationOfEndedTreatment extends FhirWrapper<CuraNotificationOfEndedTreatmentFHIR> implements IncomingCommunication, AdmissionCommunication {

	/**
	 * FHIR_NAME is the base resource type: it prefixes every SearchParamDefinition name and path
	 * below and the Include strings. FHIR_PROFILE is the value registerProfile requires in the
	 * resource's meta.
	 */
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_ID = "CuraNotificationOfEndedTreatment";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotificationOfEndedTreatment";

	public static final String FIELD_TOPICID = "topicID";
	public static final String FIELD_ADMISSIONDATE = "admissionDate";
	public static final String FIELD_TREATMENTENDEDDATE = "treatmentEndedDate";
	public static final String FIELD_TREATMENTRESUMEDDATE = "treatmentResumedDate";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_SUBJECT = "subject";


	/**
	 * Each SP_ constant pairs an annotation, whose name is the parameter prefixed with
	 * "Communication-" and whose path is the element path, with a String value. That value is the
	 * key used in clientParamMap and the name given to the matching client param, so the three
	 * must change together.
	 */
	@SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
	public static final String SP_TOPICID = "topicID";


	@SearchParamDefinition(name = "Communication-admissionDate", path = "Communication.admissionDate")
	public static final String SP_ADMISSIONDATE = "admissionDate";


	@SearchParamDefinition(name = "Communication-treatmentEndedDate", path = "Communication.treatmentEndedDate")
	public static final String SP_TREATMENTENDEDDATE = "treatmentEndedDate";


	@SearchParamDefinition(name = "Communication-treatmentResumedDate", path = "Communication.treatmentResumedDate")
	public static final String SP_TREATMENTRESUMEDDATE = "treatmentResumedDate";


	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";


	/**
	 * Unlike the neighbouring nested names, this value and SP_SENDERDETAILS_IDENTIFIER_PERIOD_END
	 * are joined with hyphens, not dots. The map keys are registered in the same hyphenated form,
	 * so lookups must use exactly these strings.
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";


	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";


	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";


	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";


	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";


	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";


	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";


	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";


	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";


	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";


	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";


	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";


	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";


	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";


	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";


	/**
	 * As with the sender-details period params, the start and end values here use hyphens, and the
	 * keys in initClientParamMap match them character for character.
	 */
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";


	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";


	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";


	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";


	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";


	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";


	@SearchParamDefinition(name = "Communication-received", path = "Communication.received")
	public static final String SP_RECEIVED = "received";


	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";


	/**
	 * Stays null until the first call to getClientParamMap fills it. It is only ever handed out as
	 * an unmodifiable view, so the HashMap itself is never changed from outside this class.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * The client param class sets the kind of query each name supports: String for free text, Date
	 * for dates and periods, Token for identifiers, codings and the userSelected flag, Uri for
	 * systems, and FhirReferenceClientParam for references. Each is built from its SP_ value, so
	 * it carries the same name the map uses as its key.
	 */
	public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
	public static final DateClientParam ADMISSIONDATE = new DateClientParam(SP_ADMISSIONDATE);
	public static final DateClientParam TREATMENTENDEDDATE = new DateClientParam(SP_TREATMENTENDEDDATE);
	public static final DateClientParam TREATMENTRESUMEDDATE = new DateClientParam(SP_TREATMENTRESUMEDDATE);
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	/**
	 * An Include is built by joining the resource name and the param name with a colon. For
	 * example, INCLUDE_SENDER becomes "Communication:sender". Only the reference-typed params
	 * (assigner, sender, recipient and subject) get one.
	 */
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include(CuraNotificationOfEndedTreatment.FHIR_NAME + ":" + SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
	public static final Include INCLUDE_SENDER = new Include(CuraNotificationOfEndedTreatment.FHIR_NAME + ":" + SP_SENDER);
	public static final Include INCLUDE_RECIPIENT = new Include(CuraNotificationOfEndedTreatment.FHIR_NAME + ":" + SP_RECIPIENT);
	public static final Include INCLUDE_SUBJECT = new Include(CuraNotificationOfEndedTreatment.FHIR_NAME + ":" + SP_SUBJECT);

	/**
	 * Passing null makes the other constructor create a fresh resource, so even a blank wrapper
	 * goes through the same profile stamping.
	 */
	public CuraNotificationOfEndedTreatment() {
		this(null);
	}

	public CuraNotificationOfEndedTreatment(CuraNotificationOfEndedTreatmentFHIR fhir) {
		// The null default has to be worked out inline, because the call to super must come first
		// in a constructor.
		super((fhir == null) ? new CuraNotificationOfEndedTreatmentFHIR() : fhir);
		// This runs after super so that this.fhir is already set. It throws IllegalStateException
		// when the supplied resource lists profiles but not the main one, so wrapping such a
		// resource fails at construction.
		registerProfile();
	}

	// Adds the main profile when none is set; otherwise it must already be present.
	private void registerProfile(){
		// Each profile entry is cast unchecked to IPrimitiveType<String> and reduced to its string
		// value, giving a plain list that can be tested for emptiness and membership.
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(el -> ((IPrimitiveType<String>)el).getValue()).collect(Collectors.toList());
		// With no profiles, the main profile is appended and the method returns. A resource that
		// starts with no profiles therefore always leaves construction carrying exactly
		// FHIR_PROFILE.
		if(profiles.isEmpty()){
			this.fhir.getMeta().addProfile(getFhirProfile());
			return;
		}

		// A non-empty list is kept as it is if it contains the main profile. For example, [main,
		// other] passes unchanged, while [other] alone throws and the message lists [other].
		if(!profiles.contains(getFhirProfile())){
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}

	}

	@Override
	public Reference<CuraNotificationOfEndedTreatment> getReference() {
		// Builds the raw Reference type from this wrapper. The result is converted unchecked to
		// Reference<CuraNotificationOfEndedTreatment>.
		return new Reference(this);
	}

	@Override
	public String getFhirName() {
		return CuraNotificationOfEndedTreatment.FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return CuraNotificationOfEndedTreatment.FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return CuraNotificationOfEndedTreatment.FHIR_PROFILE;
	}

	// @Description Topic ID.
	@Override
	public String getTopicID() {
		// Unwraps the StringDt held in the resource's topic element to its String value.
		return this.fhir._getTopicID().getValue();
	}

	// @Description Topic ID.
	@Override
	public CuraNotificationOfEndedTreatment setTopicID(String theValue) {
		// A StringDt is built only for non-null input. Null is passed straight to _setTopicID, as
		// every setter here does for null.
		this.fhir._setTopicID((theValue == null) ? null : new StringDt(theValue));
		return this;
	}

	// @Description Admission date.
	public java.util.Date getAdmissionDate() {
		// The resource stores a DateTimeDt, and getValue turns it back into a java.util.Date.
		return this.fhir._getAdmissionDate().getValue();
	}

	// @Description Admission date.
	public CuraNotificationOfEndedTreatment setAdmissionDate(java.util.Date theValue) {
		// Wraps a non-null Date in a new DateTimeDt before storing it. The two treatment date
		// setters below follow the same pattern.
		this.fhir._setAdmissionDate((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	// @Description Treatment ended date.
	public java.util.Date getTreatmentEndedDate() {
		return this.fhir._getTreatmentEndedDate().getValue();
	}

	// @Description Treatment ended date.
	public CuraNotificationOfEndedTreatment setTreatmentEndedDate(java.util.Date theValue) {
		this.fhir._setTreatmentEndedDate((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	// @Description Treatment resumed date.
	public java.util.Date getTreatmentResumedDate() {
		return this.fhir._getTreatmentResumedDate().getValue();
	}

	// @Description Treatment resumed date.
	public CuraNotificationOfEndedTreatment setTreatmentResumedDate(java.util.Date theValue) {
		this.fhir._setTreatmentResumedDate((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	// @Description Possible sender details.
	@Override
	public CuraSenderDetails getSenderDetails() {
		// A new CuraSenderDetails wrapper is created on every call around the object
		// _getSenderDetails returns, so two calls do not give the same wrapper instance.
		return new CuraSenderDetails(this.fhir._getSenderDetails());
	}

	// @Description Possible sender details.
	@Override
	public CuraNotificationOfEndedTreatment setSenderDetails(CuraSenderDetails theValue) {
		// Stores the wrapper's underlying datatype from getBaseDt, not the wrapper itself.
		this.fhir._setSenderDetails((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	// @Description Possible identifiers.
	@Override
	public List<Identifier> getIdentifiers() {
		// Starts from the resource's IdentifierDt list and builds a separate list of wrappers.
		// Identifiers added to the resource later do not appear in a list that was already
		// returned.
		List<IdentifierDt> list = this.fhir._getIdentifier();
		List<Identifier> retList = new ArrayList<Identifier>();
		for (IdentifierDt idDt : list) {
			// A null entry stays null instead of being wrapped, so positions match the underlying
			// list. For example, [dtA, null] becomes [Identifier(dtA), null].
			Identifier entry = (idDt == null) ? null : new Identifier(idDt);
			retList.add(entry);
		}
		// Callers cannot change the returned list. Additions go through addIdentifier or
		// setIdentifiers.
		return Collections.unmodifiableList(retList);
	}

	// @Description Possible identifiers.
	@Override
	public CuraNotificationOfEndedTreatment setIdentifiers(List<Identifier> curaList) {
		// A null list passes null to _setIdentifier. An empty list goes on to build and store an
		// empty IdentifierDt list, which is a different value from null.
		if (curaList == null) {
			this.fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> dtList = new ArrayList();
		// Copies entries in order and maps null entries to null, so the stored list has the same
		// size as the input.
		for (Identifier entry : curaList) {
			IdentifierDt object = (entry == null) ? null : entry.getBaseDt();
			dtList.add(object);
		}
		this.fhir._setIdentifier(dtList);
		return this;
	}

	// @Description Possible identifiers.
	@Override
	public CuraNotificationOfEndedTreatment addIdentifier(Identifier curaObj) {
		// Appends the identifier's base datatype, or null for a null argument, to the list that
		// _getIdentifier() returns.
		this.fhir._getIdentifier().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}

	// @Description Possible identifiers.
	public Identifier addIdentifier() {
		// Adds an empty Identifier first and returns it, so the caller fills in its fields after
		// it has already been attached.
		Identifier newObj = new Identifier();
		this.addIdentifier(newObj);
		return newObj;
	}

	// @Description Sender.
	@Override
	public Reference<CuraExternalOrganization> getSender() {
		// Sender and recipient are both typed as references to CuraExternalOrganization, and each
		// getter wraps the stored reference in a new Reference.
		return new Reference<CuraExternalOrganization>(this.fhir._getSender());
	}

	// @Description Sender.
	@Override
	public CuraNotificationOfEndedTreatment setSender(Reference<CuraExternalOrganization> theValue) {
		this.fhir._setSender((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	// @Description Recipient.
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<CuraExternalOrganization>(this.fhir._getRecipient());
	}

	// @Description Recipient.
	public CuraNotificationOfEndedTreatment setRecipient(Reference<CuraExternalOrganization> theValue) {
		this.fhir._setRecipient((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	// @Description Payload.
	public Payload getPayload() {
		// Wraps the resource's payload in the nested Payload type. A new wrapper is made on each
		// call.
		return new Payload(this.fhir._getPayload());
	}

	// @Description Payload.
	public CuraNotificationOfEndedTreatment setPayload(Payload theValue) {
		this.fhir._setPayload((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	// @Description Sent date.
	@Override
	public java.util.Date getSent() {
		return this.fhir._getSent().getValue();
	}

	// @Description Sent date.
	@Override
	public CuraNotificationOfEndedTreatment setSent(java.util.Date theValue) {
		this.fhir._setSent((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	// @Description Received date.
	@Override
	public java.util.Date getReceived() {
		return this.fhir._getReceived().getValue();
	}

	// @Description Received date.
	@Override
	public CuraNotificationOfEndedTreatment setReceived(java.util.Date theValue) {
		this.fhir._setReceived((theValue == null) ? null : new DateTimeDt(theValue));
		return this;
	}

	// @Description Citizen this notification belongs to.
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen accessors read and write the resource's subject element. Searches on it
		// therefore use SP_SUBJECT or SUBJECT, and INCLUDE_SUBJECT pulls it in.
		return new Reference<CuraCitizen>(this.fhir._getSubject());
	}

	// @Description Citizen this notification belongs to.
	@Override
	public CuraNotificationOfEndedTreatment setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Hands the lookup to the wrapped resource's method of the same name, passing the search
		// parameter name through unchanged.
		return ((CuraNotificationOfEndedTreatmentFHIR) this.fhir).getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// The keys are string literals that repeat the SP_ values, so renaming a constant means
		// changing its key here as well. "_id" maps to the inherited RES_ID param.
		clientParamMap = new HashMap();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put("topicID", CuraNotificationOfEndedTreatment.TOPICID);
		clientParamMap.put("admissionDate", CuraNotificationOfEndedTreatment.ADMISSIONDATE);
		clientParamMap.put("treatmentEndedDate", CuraNotificationOfEndedTreatment.TREATMENTENDEDDATE);
		clientParamMap.put("treatmentResumedDate", CuraNotificationOfEndedTreatment.TREATMENTRESUMEDDATE);
		clientParamMap.put("senderDetails.name", CuraNotificationOfEndedTreatment.SENDERDETAILS_NAME);
		clientParamMap.put("senderDetails.identifier", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_PERIOD);
		clientParamMap.put("senderDetails-identifier-period-start", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("senderDetails-identifier-period-end", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("senderDetails.identifier.assigner", CuraNotificationOfEndedTreatment.SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put("identifier", CuraNotificationOfEndedTreatment.IDENTIFIER);
		clientParamMap.put("identifier.use", CuraNotificationOfEndedTreatment.IDENTIFIER_USE);
		clientParamMap.put("identifier.type", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", CuraNotificationOfEndedTreatment.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", CuraNotificationOfEndedTreatment.IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", CuraNotificationOfEndedTreatment.IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", CuraNotificationOfEndedTreatment.IDENTIFIER_PERIOD);
		clientParamMap.put("identifier-period-start", CuraNotificationOfEndedTreatment.IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", CuraNotificationOfEndedTreatment.IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", CuraNotificationOfEndedTreatment.IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender", CuraNotificationOfEndedTreatment.SENDER);
		clientParamMap.put("recipient", CuraNotificationOfEndedTreatment.RECIPIENT);
		clientParamMap.put("sent", CuraNotificationOfEndedTreatment.SENT);
		clientParamMap.put("received", CuraNotificationOfEndedTreatment.RECEIVED);
		clientParamMap.put("subject", CuraNotificationOfEndedTreatment.SUBJECT);
		// Registers the nested Payload's content param under "payload.content", so a lookup on
		// this outer class also finds the payload param.
		clientParamMap.put("payload.content", CuraNotificationOfEndedTreatment.Payload.CONTENT);
	}

	/**
	 * Synchronized so that concurrent first calls cannot both run initClientParamMap or see a
	 * half-filled map. Each call wraps the shared map in a fresh unmodifiable view.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(CuraNotificationOfEndedTreatment.clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// A name that is not registered gives null, since it is a plain map lookup. For example,
		// "topicID" returns TOPICID, while "topicId" returns null because keys match
		// case-sensitively.
		return (IParam) getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the resource's nested _Payload datatype. Like the outer class, it exposes the text
	 * content as a plain String and defaults to a new, empty datatype when given null.
	 */
	public static class Payload extends DtWrapper<CuraNotificationOfEndedTreatmentFHIR._Payload> {

		public static final String FIELD_CONTENT = "content";

		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		public Payload() {
			this(null);
		}

		public Payload(CuraNotificationOfEndedTreatmentFHIR._Payload fhir) {
			// The null default is worked out inside the super call, the same way as the outer
			// constructor, so a wrapper always holds a datatype.
			super((fhir == null) ? new CuraNotificationOfEndedTreatmentFHIR._Payload() : fhir);
		}

		// @Description Content.
		public String getContent() {
			// Unwraps the stored StringDt to its String value.
			return this.fhir._getContent().getValue();
		}

		// @Description Content.
		public Payload setContent(String theValue) {
			// A non-null String is wrapped in a new StringDt, and null is passed through to
			// _setContent. The method returns this payload wrapper for chaining.
			this.fhir._setContent((theValue == null) ? null : new StringDt(theValue));
			return this;
		}
	}

}
