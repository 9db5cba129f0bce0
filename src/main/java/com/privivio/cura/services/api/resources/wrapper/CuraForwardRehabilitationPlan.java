package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraForwardRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This resource is typically used to forward the CuraForwardRehabilitationPlan to someone else to keep them in the loop or to ask them to do an action based on the given CuraForwardRehabilitationPlan.
 * 
 */
public class CuraForwardRehabilitationPlan extends FhirWrapper<CuraForwardRehabilitationPlanFHIR> implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {
	
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_REQUESTER = "requester";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_ORIGINALCOMMUNICATION = "originalCommunication";
	public static final String FIELD_RELATIVES = "relatives";


	/**
	 * The name attributes use the "CommunicationRequest-" prefix, while the constant values are
	 * the bare parameter names used as keys in clientParamMap.
	 */
	@SearchParamDefinition(name="CommunicationRequest-handledComment", path="CommunicationRequest.handledComment")
	public static final String SP_HANDLEDCOMMENT = "handledComment";
	@SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="CommunicationRequest-identifier-system", path="CommunicationRequest.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type", path="CommunicationRequest.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding", path="CommunicationRequest.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code", path="CommunicationRequest.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display", path="CommunicationRequest.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system", path="CommunicationRequest.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected", path="CommunicationRequest.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version", path="CommunicationRequest.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="CommunicationRequest-identifier-type-text", path="CommunicationRequest.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="CommunicationRequest-identifier-use", path="CommunicationRequest.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="CommunicationRequest-identifier-value", path="CommunicationRequest.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="CommunicationRequest-originalCommunication", path="CommunicationRequest.originalCommunication")
	public static final String SP_ORIGINALCOMMUNICATION = "originalCommunication";
	@SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="CommunicationRequest-relatives", path="CommunicationRequest.relatives")
	public static final String SP_RELATIVES = "relatives";
	@SearchParamDefinition(name="CommunicationRequest-requestedOn", path="CommunicationRequest.requestedOn")
	public static final String SP_REQUESTEDON = "requestedOn";
	@SearchParamDefinition(name="CommunicationRequest-requester", path="CommunicationRequest.requester")
	public static final String SP_REQUESTER = "requester";
	@SearchParamDefinition(name="CommunicationRequest-sender", path="CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="CommunicationRequest-statusDetails", path="CommunicationRequest.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";

	
	public static final String FHIR_NAME = "CommunicationRequest";
	public static final String FHIR_ID = "CuraForwardRehabilitationPlan";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardRehabilitationPlan";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";
	/**
	 * Each client parameter is built from the matching SP_ value, so renaming a constant changes
	 * the search name sent to the server.
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(SP_HANDLEDCOMMENT);
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(SP_RELATIVES);
	public static final FhirReferenceClientParam ORIGINALCOMMUNICATION = new FhirReferenceClientParam(SP_ORIGINALCOMMUNICATION);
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
	public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * The include strings name the FHIR resource type CommunicationRequest, not FHIR_ID, because
	 * the profile is a constraint on that base type.
	 */
	public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");
	public static final Include INCLUDE_ORIGINALCOMMUNICATION = new Include("CommunicationRequest:originalCommunication");
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
	public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

	
	/**
	 * Creates an empty resource that ends up carrying FHIR_PROFILE as its only profile.
	 */
	public CuraForwardRehabilitationPlan() {
		this(null);
	}
	
	/**
	 * A null argument is replaced with a fresh, empty resource, so fhir is never null after
	 * construction. registerProfile then runs on it, which means passing an existing resource with
	 * a foreign profile throws IllegalStateException.
	 */
	public CuraForwardRehabilitationPlan(CuraForwardRehabilitationPlanFHIR fhir) {
		super(fhir == null ? new CuraForwardRehabilitationPlanFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Keeps the wrapped resource tied to this class's profile. With no profile declared,
	 * FHIR_PROFILE is added so a new resource is tagged on construction. If other profiles are
	 * declared and FHIR_PROFILE is not among them, construction fails rather than wrapping a
	 * resource of a different kind.
	 */
	private void registerProfile() {
		// Check for profiles
		final List<String> profileUrls = fhir.getMeta().getProfile().stream().map(it -> it.getValue()).collect(Collectors.toList());
		
		// Only an empty profile list gets the default profile; a non-empty list is never changed
		// here, even when it holds extra profiles alongside FHIR_PROFILE.
		if (profileUrls.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
			return;
		}
		if (!profileUrls.contains(getFhirProfile())) {
			// The message lists every declared profile URL so the mismatched resource can be
			// identified from the exception alone.
			throw new IllegalStateException("Main profile not among profiles " + profileUrls);
		}
	}

	public Reference<CuraForwardRehabilitationPlan> getReference() {
		return new Reference<CuraForwardRehabilitationPlan>(this);
	}

	public String getFhirName() {
		return FHIR_NAME;
	}
	public String getFhirId() {
		return FHIR_ID;
	}
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	/**
	 * <p>Rational details as to why the status.</p>
	 */
	public String getStatusDetails() {
		return fhir._getStatusDetails().getValue();
	}
	/**
	 * <p>Rational details as to why the status.</p>
	 */
	public CuraForwardRehabilitationPlan setStatusDetails(String theValue) {
		// Null clears the value; any other string, including an empty one, is stored as given.
		fhir._setStatusDetails((theValue == null) ? null : new StringDt(theValue));
		return this;
	}
	/**
	 * <p>Medcom Standard description: Free text comment field, from Plandefinition Status. Med Dialog definition: Detaljer om status herunder årsag til afvigelse. Typiske standard tekster: 1. Flytning af aftalt tidspunkt. 2. Oplæring gennemført. 3. Oplæring mod borgers ønske. 4. Borgers samtykke reguleret. 5. Borger inddrager ikke samtykke. 6. Konsulent uden for egen kompetence. 7. Borgers helbredstilstand tillader ikke at fælles mål evalueres. Fritekst</p>
	 */
	public String getHandledComment() {
		return fhir._getHandledComment().getValue();
	}
	/**
	 * <p>Medcom Standard description: Free text comment field, from Plandefinition Status. Med Dialog definition: Detaljer om status herunder årsag til afvigelse. Typiske standard tekster: 1. Flytning af aftalt tidspunkt. 2. Oplæring gennemført. 3. Oplæring mod borgers ønske. 4. Borgers samtykke reguleret. 5. Borger inddrager ikke samtykke. 6. Konsulent uden for egen kompetence. 7. Borgers helbredstilstand tillader ikke at fælles mål evalueres. Fritekst</p>
	 */
	public CuraForwardRehabilitationPlan setHandledComment(String theValue) {
		fhir._setHandledComment((theValue == null) ? null : new StringDt(theValue));
		return this;
	}
	/**
	 * <p>Medcom Standard description: Involved Citizen Relative(s)</p>
	 */
	public List<Reference<CuraRelatedPerson>> getRelatives() {
		// The local name fhir shadows the field; this.fhir is the wrapped resource.
		final List<ResourceReferenceDt> fhir = this.fhir._getRelatives();
		final List<Reference<CuraRelatedPerson>> list = new ArrayList<>();
		for (final ResourceReferenceDt ref: fhir) {
			// Null entries in the underlying list stay null in the result, so positions match the
			// stored list one to one.
			list.add(ref == null ? null : new Reference<CuraRelatedPerson>(ref));
		}
		// The returned list is a new read-only snapshot; add entries with addRelatives or replace
		// them with setRelatives, since changes to the snapshot are rejected.
		return Collections.unmodifiableList(list);
	}
	/**
	 * <p>Medcom Standard description: Involved Citizen Relative(s)</p>
	 */
	public CuraForwardRehabilitationPlan setRelatives(List<Reference<CuraRelatedPerson>> theValue) {
		// Null clears the relatives on the resource; an empty list instead stores an empty list.
		if (theValue == null) {
			this.fhir._setRelatives(null);
			return this;
		}
		final List<ResourceReferenceDt> list = new ArrayList<>();
		for (final Reference<CuraRelatedPerson> w: theValue) {
			// Null elements are kept as null entries rather than skipped, so the stored list has
			// the same size as the argument.
			list.add(w == null ? null : w.getBaseDt());
		}
		this.fhir._setRelatives(list);
		return this;
	}
	/**
	 * <p>Medcom Standard description: Involved Citizen Relative(s)</p>
	 */
	public CuraForwardRehabilitationPlan addRelatives(Reference<CuraRelatedPerson> theValue) {
		// Appends directly to the resource's live list, so the entry is visible to later
		// getRelatives calls; a null argument appends a null entry.
		fhir._getRelatives().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: Previous communication reference in case of a sequence to which this current acknowledge is corresponding.</p>
	 */
	public Reference<CuraRehabilitationPlan> getOriginalCommunication() {
		// Always returns a new wrapper, even when no reference is set, so callers receive a
		// non-null Reference whose content may be empty.
		return new Reference<CuraRehabilitationPlan>(fhir._getOriginalCommunication());
	}
	/**
	 * <p>Medcom Standard description: Previous communication reference in case of a sequence to which this current acknowledge is corresponding.</p>
	 */
	public CuraForwardRehabilitationPlan setOriginalCommunication(Reference<CuraRehabilitationPlan> theValue) {
		fhir._setOriginalCommunication((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: Unique identification set by the sender to be returned in the response message in business identifier, so that receiver of response can be certain of response authorship and keep track of information sequence if applicable.</p>
	 */
	public Identifier getIdentifier() {
		// Like the reference getters, this wraps whatever the resource holds and never returns
		// null itself.
		return new Identifier(fhir._getIdentifier());
	}
	/**
	 * <p>Medcom Standard description: Unique identification set by the sender to be returned in the response message in business identifier, so that receiver of response can be certain of response authorship and keep track of information sequence if applicable.</p>
	 */
	public CuraForwardRehabilitationPlan setIdentifier(Identifier theValue) {
		fhir._setIdentifier((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: Reference to organization where this record is created. Usually where the action took place. Example: Care organization with ID, Cura ID: XXXX.</p>
	 */
	public Reference<CuraOrganization> getSender() {
		return new Reference<CuraOrganization>(fhir._getSender());
	}
	/**
	 * <p>Medcom Standard description: Reference to organization where this record is created. Usually where the action took place. Example: Care organization with ID, Cura ID: XXXX.</p>
	 */
	public CuraForwardRehabilitationPlan setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: Reference to the external organisation/institution that is to receive the content. Organization ID, TT3, Name.</p>
	 */
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<CuraExternalOrganization>(fhir._getRecipient());
	}
	/**
	 * <p>Medcom Standard description: Reference to the external organisation/institution that is to receive the content. Organization ID, TT3, Name.</p>
	 */
	public CuraForwardRehabilitationPlan setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: letterContent protected</p>
	 */
	public Payload getPayload() {
		// Wraps the current payload element; the Payload constructor substitutes a new element
		// only when the resource returns null.
		return new Payload(fhir._getPayload());
	}
	/**
	 * <p>Medcom Standard description: letterContent protected</p>
	 */
	public CuraForwardRehabilitationPlan setPayload(Payload theValue) {
		fhir._setPayload((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: Sender – Personal ID and or personal name of user (or application) registering.</p>
	 */
	public Reference<CuraPractitioner> getRequester() {
		return new Reference<CuraPractitioner>(fhir._getRequester());
	}
	/**
	 * <p>Medcom Standard description: Sender – Personal ID and or personal name of user (or application) registering.</p>
	 */
	public CuraForwardRehabilitationPlan setRequester(Reference<CuraPractitioner> theValue) {
		fhir._setRequester((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * <p>Medcom Standard description: In pursuance of the goal…</p>
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CommunicationRequestStatusEnum getStatus() {
		// An empty status code yields null instead of asking for the enum value of a blank code.
		return fhir._getStatus().isEmpty() ? null : (CommunicationRequestStatusEnum) fhir._getStatus().getValueAsEnum();
	}
	/**
	 * <p>Medcom Standard description: In pursuance of the goal…</p>
	 */
	public CuraForwardRehabilitationPlan setStatus(CommunicationRequestStatusEnum theValue) {
		// The code is bound through VALUESET_BINDER so the stored value is converted to and from
		// CommunicationRequestStatusEnum; null clears the status.
		fhir._setStatus((theValue == null) ? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	* <p>Description: Start-date and time entered by system - with time stamp.-</p>
	*/
	public Date getRequestedOn() {
		return fhir._getRequestedOn().getValue();
	}
	/**
	 * <p>Medcom Standard description: Start-date and time entered by system - with time stamp.-</p>
	 */
	public CuraForwardRehabilitationPlan setRequestedOn(Date theValue) {
		// Null clears the timestamp; otherwise the Date is stored as a FHIR dateTime.
		fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	/**
	 * <p>Medcom Standard description: Reference to the receiving (or concerning) citizen.[On which patient does the goal applies?] Patient ID Controlled by: Receiver</p>
	 */
	public Reference<CuraCitizen> getCitizen() {
		// Citizen is stored in the FHIR subject element; SP_SUBJECT and INCLUDE_SUBJECT refer to
		// the same field.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * <p>Medcom Standard description: Reference to the receiving (or concerning) citizen.[On which patient does the goal applies?] Patient ID Controlled by: Receiver</p>
	 */
	public CuraForwardRehabilitationPlan setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * <p>Medcom Standard description: Details with content (e.g. requested measurement).   </p>
	 */
	public static class Payload extends DtWrapper<CuraForwardRehabilitationPlanFHIR._Payload> {
		
		public static final String FIELD_CONTENT = "content";

		@SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";

		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		public Payload() {
			this(null);
		}
		
		public Payload(CuraForwardRehabilitationPlanFHIR._Payload fhir) {
			// As in the outer class, a null element is replaced with a new empty one so fhir is
			// never null.
			super(fhir == null ? new CuraForwardRehabilitationPlanFHIR._Payload() : fhir);
		}

		/**
		 * <p>LetterContent – text</p>
		 */
		public String getContent() {
			return fhir._getContent().getValue();
		}
		
		/**
		 * <p>LetterContent – text</p>
		 */
		public Payload setContent(String theValue) {
			fhir._setContent((theValue == null) ? null : new StringDt(theValue));
			return this;
		}		
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Field lookup is delegated to the resource itself, so the supported names are whatever
		// that resource recognises.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	


	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Maps each search parameter name to its client parameter. "_id" is added from FhirWrapper so
	 * resource id searches resolve too. Payload.SP_CONTENT is included so nested payload content
	 * can be searched from this type. A new SP_ constant must also be added here or getClientParam
	 * will not find it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT);
		clientParamMap.put(SP_RELATIVES, RELATIVES);
		clientParamMap.put(SP_ORIGINALCOMMUNICATION, ORIGINALCOMMUNICATION);
		clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
		clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
		clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
		clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_SENDER, SENDER);
		clientParamMap.put(SP_RECIPIENT, RECIPIENT);
		clientParamMap.put(SP_REQUESTER, REQUESTER);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		// The key is "payload.content", the dotted path form, unlike the top-level keys.
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use under the class lock, so it is built once and seen
		// only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view; any put or remove through it throws
		// UnsupportedOperationException, so the shared map cannot be altered from outside.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name not registered in initClientParamMap, including names that
		// appear in SP_ constants but were never put into the map.
		return getClientParamMap().get(searchParam);
	}	
}
