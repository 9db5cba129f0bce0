/*
 * Wraps a HAPI FHIR DSTU2 CommunicationRequest resource with a custom structure, so callers read
 * and write its elements through typed getters and chainable setters instead of raw datatypes.
 * Setters turn plain Java values or wrapper objects into library datatypes (DateTimeDt, StringDt,
 * BooleanDt, BoundCodeDt, or a wrapper's base datatype) and store them on the wrapped resource in
 * the inherited fhir field. Getters unwrap the stored value, or build a fresh wrapper around the
 * stored element. Construction always stamps or checks this class's profile URL in the resource
 * meta. Static search names, client parameter objects and include specs describe how the resource
 * can be queried, and a lazily built map links each search name to its client parameter for
 * lookups by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraDischargeSummaryCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDischargeSummaryCommunicationRequest_RequestReferral;
import com.privivio.cura.services.api.resources.wrapper.common.Diagnose;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each instance holds one resource object, reached through the fhir field set by the superclass
 * constructor; every accessor below reads or writes that object directly and keeps no separate
 * state.
 */
public class CuraDischargeSummaryCommunicationRequest extends FhirWrapper<CuraDischargeSummaryCommunicationRequestFHIR> implements MedcomLetterCommunicationRequest{

	/**
	 * Returned by getFhirId. It differs from FHIR_NAME, the base resource type returned by
	 * getFhirName, which matches the prefix used in search annotation names and include specs.
	 */
	public static final String FHIR_ID = "CuraDischargeSummaryCommunicationRequest";
	public static final String FHIR_NAME = "CommunicationRequest";
	/**
	 * Profile URL that registerProfile adds to the resource meta, or requires to be there already;
	 * the check is an exact string comparison.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest";

	
	/**
	 * Element names as strings, one per accessor group; FIELD_SUBJECT names the element behind
	 * getCitizen and setCitizen.
	 */
	public static final String FIELD_ADMISSION = "admission";
	public static final String FIELD_DISCHARGE = "discharge";
	public static final String FIELD_RELATIVES = "relatives";
	public static final String FIELD_DIAGNOSE = "diagnose";
	public static final String FIELD_REQUESTREFERRAL = "requestReferral";
	public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
	public static final String FIELD_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
	public static final String FIELD_PRACTITIONERSENDER = "practitionerSender";
	public static final String FIELD_CORRECTION = "correction";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	public static final String FIELD_CONSENTTYPE = "consentType";
	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SUBJECT = "subject";

	/**
	 * Each SP_ constant pairs a search name with an annotated element path. The annotation name is
	 * the resource type followed by the path written with dashes. The constant's value is the key
	 * used in the client parameter map, and nested elements are joined with dots, e.g.
	 * consentType.code for the code inside consentType.
	 */
	@SearchParamDefinition(name="CommunicationRequest-admission", path="CommunicationRequest.admission")
	public static final String SP_ADMISSION = "admission";
	@SearchParamDefinition(name="CommunicationRequest-clinicalInformation", path="CommunicationRequest.clinicalInformation")
	public static final String SP_CLINICALINFORMATION = "clinicalInformation";
	@SearchParamDefinition(name="CommunicationRequest-communicationMessageCopy", path="CommunicationRequest.communicationMessageCopy")
	public static final String SP_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
	@SearchParamDefinition(name="CommunicationRequest-consentProxyName", path="CommunicationRequest.consentProxyName")
	public static final String SP_CONSENTPROXYNAME = "consentProxyName";
	@SearchParamDefinition(name="CommunicationRequest-consentType", path="CommunicationRequest.consentType")
	public static final String SP_CONSENTTYPE = "consentType";
	@SearchParamDefinition(name="CommunicationRequest-consentType-code", path="CommunicationRequest.consentType.code")
	public static final String SP_CONSENTTYPE_CODE = "consentType.code";
	@SearchParamDefinition(name="CommunicationRequest-consentType-display", path="CommunicationRequest.consentType.display")
	public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
	@SearchParamDefinition(name="CommunicationRequest-consentType-system", path="CommunicationRequest.consentType.system")
	public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
	@SearchParamDefinition(name="CommunicationRequest-consentType-userSelected", path="CommunicationRequest.consentType.userSelected")
	public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
	@SearchParamDefinition(name="CommunicationRequest-consentType-version", path="CommunicationRequest.consentType.version")
	public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
	@SearchParamDefinition(name="CommunicationRequest-correction", path="CommunicationRequest.correction")
	public static final String SP_CORRECTION = "correction";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-mainDiagnoseDetails", path="CommunicationRequest.diagnose.mainDiagnoseDetails")
	public static final String SP_DIAGNOSE_MAINDIAGNOSEDETAILS = "diagnose.mainDiagnoseDetails";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-mainDiagnoseDetails-diagnoseCode", path="CommunicationRequest.diagnose.mainDiagnoseDetails.diagnoseCode")
	public static final String SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSECODE = "diagnose.mainDiagnoseDetails.diagnoseCode";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-mainDiagnoseDetails-diagnoseText", path="CommunicationRequest.diagnose.mainDiagnoseDetails.diagnoseText")
	public static final String SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSETEXT = "diagnose.mainDiagnoseDetails.diagnoseText";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails", path="CommunicationRequest.diagnose.otherDiagnoseDetails")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS = "diagnose.otherDiagnoseDetails";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails-diagnoseCode", path="CommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseCode")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSECODE = "diagnose.otherDiagnoseDetails.diagnoseCode";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails-diagnoseDate", path="CommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseDate")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDATE = "diagnose.otherDiagnoseDetails.diagnoseDate";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails-diagnoseDescriptionCode", path="CommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseDescriptionCode")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDESCRIPTIONCODE = "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails-diagnoseText", path="CommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseText")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETEXT = "diagnose.otherDiagnoseDetails.diagnoseText";
	@SearchParamDefinition(name="CommunicationRequest-diagnose-otherDiagnoseDetails-diagnoseTypeCode", path="CommunicationRequest.diagnose.otherDiagnoseDetails.diagnoseTypeCode")
	public static final String SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETYPECODE = "diagnose.otherDiagnoseDetails.diagnoseTypeCode";
	@SearchParamDefinition(name="CommunicationRequest-discharge", path="CommunicationRequest.discharge")
	public static final String SP_DISCHARGE = "discharge";
	@SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Unlike its dotted neighbours, this value uses dashes (identifier-period-end). The client
	 * parameter and map entry take it as is, so a lookup must pass that exact spelling.
	 */
	@SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/**
	 * Same dashed spelling for the start of the identifier period.
	 */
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
	@SearchParamDefinition(name="CommunicationRequest-nextCommunicationMessageReference", path="CommunicationRequest.nextCommunicationMessageReference")
	public static final String SP_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
	@SearchParamDefinition(name="CommunicationRequest-practitionerSender", path="CommunicationRequest.practitionerSender")
	public static final String SP_PRACTITIONERSENDER = "practitionerSender";
	@SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="CommunicationRequest-relatives", path="CommunicationRequest.relatives")
	public static final String SP_RELATIVES = "relatives";
	@SearchParamDefinition(name="CommunicationRequest-requestDetail", path="CommunicationRequest.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	@SearchParamDefinition(name="CommunicationRequest-requestedOn", path="CommunicationRequest.requestedOn")
	public static final String SP_REQUESTEDON = "requestedOn";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-diagnoseCode", path="CommunicationRequest.requestReferral.diagnoseCode")
	public static final String SP_REQUESTREFERRAL_DIAGNOSECODE = "requestReferral.diagnoseCode";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-diagnoseText", path="CommunicationRequest.requestReferral.diagnoseText")
	public static final String SP_REQUESTREFERRAL_DIAGNOSETEXT = "requestReferral.diagnoseText";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-diagnoseTypeCode", path="CommunicationRequest.requestReferral.diagnoseTypeCode")
	public static final String SP_REQUESTREFERRAL_DIAGNOSETYPECODE = "requestReferral.diagnoseTypeCode";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier", path="CommunicationRequest.requestReferral.identifier")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER = "requestReferral.identifier";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-assigner", path="CommunicationRequest.requestReferral.identifier.assigner")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_ASSIGNER = "requestReferral.identifier.assigner";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-period", path="CommunicationRequest.requestReferral.identifier.period")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_PERIOD = "requestReferral.identifier.period";
	/**
	 * The request referral period bounds are dashed too: the keys are
	 * requestReferral-identifier-period-end and requestReferral-identifier-period-start, not
	 * dotted paths.
	 */
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-period-end", path="CommunicationRequest.requestReferral.identifier.period.end")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_END = "requestReferral-identifier-period-end";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-period-start", path="CommunicationRequest.requestReferral.identifier.period.start")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_START = "requestReferral-identifier-period-start";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-system", path="CommunicationRequest.requestReferral.identifier.system")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_SYSTEM = "requestReferral.identifier.system";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type", path="CommunicationRequest.requestReferral.identifier.type")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE = "requestReferral.identifier.type";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding", path="CommunicationRequest.requestReferral.identifier.type.coding")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING = "requestReferral.identifier.type.coding";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding-code", path="CommunicationRequest.requestReferral.identifier.type.coding.code")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_CODE = "requestReferral.identifier.type.coding.code";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding-display", path="CommunicationRequest.requestReferral.identifier.type.coding.display")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_DISPLAY = "requestReferral.identifier.type.coding.display";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding-system", path="CommunicationRequest.requestReferral.identifier.type.coding.system")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_SYSTEM = "requestReferral.identifier.type.coding.system";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding-userSelected", path="CommunicationRequest.requestReferral.identifier.type.coding.userSelected")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_USERSELECTED = "requestReferral.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-coding-version", path="CommunicationRequest.requestReferral.identifier.type.coding.version")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_VERSION = "requestReferral.identifier.type.coding.version";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-type-text", path="CommunicationRequest.requestReferral.identifier.type.text")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_TYPE_TEXT = "requestReferral.identifier.type.text";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-use", path="CommunicationRequest.requestReferral.identifier.use")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_USE = "requestReferral.identifier.use";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-identifier-value", path="CommunicationRequest.requestReferral.identifier.value")
	public static final String SP_REQUESTREFERRAL_IDENTIFIER_VALUE = "requestReferral.identifier.value";
	@SearchParamDefinition(name="CommunicationRequest-requestReferral-received", path="CommunicationRequest.requestReferral.received")
	public static final String SP_REQUESTREFERRAL_RECEIVED = "requestReferral.received";
	@SearchParamDefinition(name="CommunicationRequest-sender", path="CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="CommunicationRequest-statusDetails", path="CommunicationRequest.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";

	
	/**
	 * URL of the value set that status codes come from; setStatus binds codes through
	 * CommunicationRequestStatusEnum.VALUESET_BINDER rather than through this string.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";


	/**
	 * Creates a wrapper around a new, empty resource by passing null on; the other constructor
	 * replaces null with a fresh resource before the profile is stamped.
	 */
	public CuraDischargeSummaryCommunicationRequest() {
		this(null);
	}
	
	/**
	 * Wraps an existing resource, or a new one when given null, then runs registerProfile. Throws
	 * IllegalStateException when the resource already lists profiles and none of them equals
	 * FHIR_PROFILE.
	 */
	public CuraDischargeSummaryCommunicationRequest(CuraDischargeSummaryCommunicationRequestFHIR resource) {
		super(resource != null ? resource : new CuraDischargeSummaryCommunicationRequestFHIR());
		registerProfile();
	}

	/**
	 * Must run after super(...) so that fhir holds the resource. Worked cases: no profiles, so
	 * FHIR_PROFILE is added; profiles [A] only, so the exception message lists [A]; profiles [A,
	 * FHIR_PROFILE], left unchanged, so extra profiles survive.
	 */
	private void registerProfile() {
		// Profile entries are datatype objects; mapping them to getValue gives plain strings, so
		// contains() below compares text rather than datatype instances.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue() ).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
			// The early return is needed: profiles was computed before the add and is still empty,
			// so the check below would otherwise throw for a profile just added.
			return;
		}
		// Reached only with a non-empty profile list that was present before construction.
		if (!profiles.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles "+profiles);
	}

	/**
	 * Builds a new Reference to this wrapper on every call; callers never share an instance.
	 */
	@Override
	public Reference<CuraDischargeSummaryCommunicationRequest> getReference() {
		return new Reference<CuraDischargeSummaryCommunicationRequest>(this);
	}
	
	/**
	 * The name, id and profile getters return the static constants, so code holding a plain
	 * FhirWrapper can read them without knowing the concrete class.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}
	
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}


	/**
	 * Unwraps the Date from the stored DateTimeDt; the datatype's precision and time zone are not
	 * part of the returned value.
	 */
	public java.util.Date getAdmission() { 
		return this.fhir._getAdmission().getValue();
	}

	/**
	 * A null argument clears the element by storing null rather than an empty DateTimeDt; any
	 * other Date is wrapped in a new DateTimeDt. Returns this, so calls chain, e.g.
	 * setAdmission(in).setDischarge(out).
	 */
	public CuraDischargeSummaryCommunicationRequest setAdmission(java.util.Date theValue) {
		this.fhir._setAdmission(theValue != null ? new DateTimeDt(theValue) : null);
		return this;
	}
	
	/**
	 * Same unwrapping as getAdmission, for the discharge element.
	 */
	public java.util.Date getDischarge() { 
		return this.fhir._getDischarge().getValue();
	}

	/**
	 * Same rules as setAdmission: null clears, and the wrapper is returned for chaining.
	 */
	public CuraDischargeSummaryCommunicationRequest setDischarge(java.util.Date theValue) {
		this.fhir._setDischarge(theValue != null ? new DateTimeDt(theValue) : null);
		return this;
	}
	
	/**
	 * Builds a new list with one Reference per stored ResourceReferenceDt, in the same order. For
	 * example, stored [r1, null] gives [Reference(r1), null].
	 */
	public List<Reference<CuraRelatedPerson>> getRelatives() { 
		List<ResourceReferenceDt> baseDts = fhir._getRelatives();
		List<Reference<CuraRelatedPerson>> result = new ArrayList<>();
		for (ResourceReferenceDt baseDt:baseDts) {
			// A null entry in the stored list stays null instead of being wrapped or dropped, so
			// positions line up with the resource's list.
			result.add(baseDt != null ? new Reference<CuraRelatedPerson>(baseDt) : null);
		}
		// The list is read-only: adding or removing throws UnsupportedOperationException, so use
		// addRelatives or setRelatives. Being a copy, it also won't reflect later changes to the
		// resource's list.
		return Collections.unmodifiableList(result);
	}

	/**
	 * A null list clears the element. Otherwise each Reference is unwrapped into a new list, which
	 * replaces the stored one.
	 */
	public CuraDischargeSummaryCommunicationRequest setRelatives(List<Reference<CuraRelatedPerson>> curaList) {
		if (curaList == null) {
			fhir._setRelatives(null);
			return this;
		}
		List<ResourceReferenceDt> list = new ArrayList<ResourceReferenceDt>();
		for (Reference<CuraRelatedPerson> reference:curaList) {
			// Null references are kept as null entries; e.g. [p1, null] stores [p1.getBaseDt(),
			// null].
			list.add(reference != null ? reference.getBaseDt() : null);
		}
		fhir._setRelatives(list);
		return this;
	}
	
	/**
	 * Appends straight onto the list that _getRelatives() returns, unlike setRelatives, which
	 * hands over a newly built list. A null argument appends a null entry rather than being
	 * ignored.
	 */
	public CuraDischargeSummaryCommunicationRequest addRelatives(Reference<CuraRelatedPerson> curaObj) { 
		fhir._getRelatives().add(curaObj != null ? curaObj.getBaseDt() : null);
		return this;
	}
	
	/**
	 * Each call builds a new Diagnose around the stored diagnose element.
	 */
	public Diagnose getDiagnose() { 
		return new Diagnose(fhir._getDiagnose());
	}

	/**
	 * Stores the wrapper's base datatype; null clears the element.
	 */
	public CuraDischargeSummaryCommunicationRequest setDiagnose(Diagnose theValue) {
		this.fhir._setDiagnose(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
	
	/**
	 * Wraps the request referral element in a new wrapper on each call; setRequestReferral
	 * replaces the element as a whole.
	 */
	public CuraDischargeSummaryCommunicationRequest_RequestReferral getRequestReferral() { 
		return new CuraDischargeSummaryCommunicationRequest_RequestReferral(this.fhir._getRequestReferral());
	}

	public CuraDischargeSummaryCommunicationRequest setRequestReferral(CuraDischargeSummaryCommunicationRequest_RequestReferral theValue) {
		this.fhir._setRequestReferral(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
	

	
	/**
	 * Returns the clinical information text unwrapped from its StringDt.
	 */
	public String getClinicalInformation() { 
		return this.fhir._getClinicalInformation().getValue();
	}

	/**
	 * null clears the element; any other string is wrapped in a new StringDt.
	 */
	public CuraDischargeSummaryCommunicationRequest setClinicalInformation(String theValue) {
		this.fhir._setClinicalInformation(theValue != null ? new StringDt(theValue) : null);
		return this;
	}

	/**
	 * Status details are plain text, unwrapped from their StringDt.
	 */
	@Override
	public String getStatusDetails() { 
		return this.fhir._getStatusDetails().getValue();
	}

	@Override
	public CuraDischargeSummaryCommunicationRequest setStatusDetails(String theValue) {
		this.fhir._setStatusDetails(theValue != null ? new StringDt(theValue) : null);
		return this;
	}

	/**
	 * Typed as a reference to another discharge summary request; a new Reference is built around
	 * the stored datatype on every call.
	 */
	public Reference<CuraDischargeSummaryCommunicationRequest> getNextCommunicationMessageReference() { 
		return new Reference<CuraDischargeSummaryCommunicationRequest>(this.fhir._getNextCommunicationMessageReference());
	}

	public CuraDischargeSummaryCommunicationRequest setNextCommunicationMessageReference(Reference<CuraDischargeSummaryCommunicationRequest> theValue) {
		this.fhir._setNextCommunicationMessageReference(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
	/**
	 * Returned as a raw Reference because the setters below store references to six different
	 * resource kinds in this one element.
	 */
	public Reference getCommunicationMessageCopy() { 
		return new Reference(this.fhir._getCommunicationMessageCopy());
	}

	/**
	 * Every setCommunicationMessageCopyAs method and setCommunicationMessageCopy writes the same
	 * element. The suffix only narrows the accepted Reference type at compile time, so the last
	 * call wins; null clears.
	 */
	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsDevice(Reference<CuraDevice> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsOrganization(Reference<CuraOrganization> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsExternalOrganization(Reference<CuraExternalOrganization> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsPractitioner(Reference<CuraPractitioner> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopyAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	/**
	 * Untyped variant: accepts a Reference to any resource kind and stores its base datatype.
	 */
	public CuraDischargeSummaryCommunicationRequest setCommunicationMessageCopy(Reference theValue) {
		this.fhir._setCommunicationMessageCopy((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	/**
	 * Sending practitioner, kept apart from getSender, which references an organization.
	 */
	public Reference<CuraPractitioner> getPractitionerSender() { 
		return new Reference<CuraPractitioner>(this.fhir._getPractitionerSender());
	}

	public CuraDischargeSummaryCommunicationRequest setPractitionerSender(Reference<CuraPractitioner> theValue) {
		this.fhir._setPractitionerSender(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}

	
	/**
	 * Returns a Boolean object, so an unset correction can come back as null rather than false;
	 * unboxing it straight into a boolean would then throw NullPointerException.
	 */
	public Boolean getCorrection() { 
		return this.fhir._getCorrection().getValue();
	}

	/**
	 * null clears the element; true or false is wrapped in a new BooleanDt.
	 */
	public CuraDischargeSummaryCommunicationRequest setCorrection(Boolean theValue) {
		this.fhir._setCorrection(theValue != null ? new BooleanDt(theValue) : null);
		return this;
	}

	/**
	 * Raw Reference, since the setters below write either a rehabilitation plan or a referral
	 * reference into this element.
	 */
	public Reference getRequestDetail() { 
		return new Reference(this.fhir._getRequestDetail());
	}

	public CuraDischargeSummaryCommunicationRequest setRequestDetailAsRehabilitationPlan(Reference<CuraRehabilitationPlan> theValue) {
		this.fhir._setRequestDetail((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	/**
	 * Both typed setters and setRequestDetail overwrite the same element; the last call wins and
	 * null clears.
	 */
	public CuraDischargeSummaryCommunicationRequest setRequestDetailAsReferral(Reference<CuraReferral> theValue) {
		this.fhir._setRequestDetail((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraDischargeSummaryCommunicationRequest setRequestDetail(Reference theValue) {
		this.fhir._setRequestDetail((theValue != null) ? theValue.getBaseDt() : null);
		return this;
	}

	/**
	 * Builds a new Coding wrapper around the stored consent type on each call.
	 */
	public Coding getConsentType() { 
		return new Coding(this.fhir._getConsentType());
	}

	public CuraDischargeSummaryCommunicationRequest setConsentType(Coding theValue) {
		this.fhir._setConsentType(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
    
	/**
	 * Consent proxy name as plain text, unwrapped from its StringDt.
	 */
	public String getConsentProxyName() { 
		return this.fhir._getConsentProxyName().getValue();
	}

	public CuraDischargeSummaryCommunicationRequest setConsentProxyName(String theValue) {
		this.fhir._setConsentProxyName(theValue != null ? new StringDt(theValue) : null);
		return this;
	}


	/**
	 * A single identifier wrapped in a new Identifier on each call; setIdentifier replaces it, and
	 * there is no add method.
	 */
	public Identifier getIdentifier() { 
		return new Identifier(this.fhir._getIdentifier());
	}

	public CuraDischargeSummaryCommunicationRequest setIdentifier(Identifier theValue) {
		this.fhir._setIdentifier(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}

	
	@Override
	public Reference<CuraOrganization> getSender() {
		return new Reference<CuraOrganization>(fhir._getSender());
	}

	public CuraDischargeSummaryCommunicationRequest setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
	
	/**
	 * Recipient reference, typed to an external organization.
	 */
	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<CuraExternalOrganization>(fhir._getRecipient());
	}

	@Override
	public CuraDischargeSummaryCommunicationRequest setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}

	/**
	 * Wraps the nested payload element in the Payload class defined below.
	 */
	public Payload getPayload() { 
		return new Payload(this.fhir._getPayload());
	}

	/**
	 * Replaces the whole payload element with the wrapper's base datatype; null clears it.
	 */
	public CuraDischargeSummaryCommunicationRequest setPayload(Payload theValue) {
		this.fhir._setPayload(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}
	
	/**
	 * isEmpty is checked first, so an unset status yields null without calling getValueAsEnum.
	 * Otherwise the bound code's enum constant is returned, cast to
	 * CommunicationRequestStatusEnum.
	 */
	@Override
	public CommunicationRequestStatusEnum getStatus() {
		return (this.fhir._getStatus().isEmpty() ? null : (CommunicationRequestStatusEnum) this.fhir._getStatus().getValueAsEnum());
	}

	@Override
	public CuraDischargeSummaryCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
		// Wraps the enum in a BoundCodeDt tied to the enum's value set binder, which keeps the
		// stored code string and the enum constant in step; null clears the status.
		this.fhir._setStatus((theValue == null) ? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Unwraps the Date from the requestedOn datetime datatype.
	 */
	@Override
	public java.util.Date getRequestedOn() { 
		return this.fhir._getRequestedOn().getValue();
	}

	/**
	 * null clears the element; any other Date is wrapped in a new DateTimeDt.
	 */
	public CuraDischargeSummaryCommunicationRequest setRequestedOn(java.util.Date theValue) {
		this.fhir._setRequestedOn(theValue != null ? new DateTimeDt(theValue) : null);
		return this;
	}
	
	/**
	 * The citizen lives in the subject element, so it is searched through SP_SUBJECT and SUBJECT
	 * and included with INCLUDE_SUBJECT.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * Writes the subject element; null clears it.
	 */
	public CuraDischargeSummaryCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}

	
	/**
	 * Hands the search name straight to the wrapped resource, which computes the matching field
	 * values; this class adds no logic of its own.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	
	/**
	 * Null until the first getClientParamMap call builds it, and reused after that; it is written
	 * only from that synchronized method.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Runs only from getClientParamMap, after class initialization, so the client parameter fields
	 * declared further down are already set; calling it from a static initializer placed above
	 * them would store nulls. Example lookup: "consentType.code" maps to CONSENTTYPE_CODE.
	 */
	private static void initClientParamMap() {
		// Keys are all distinct; a repeated key would silently replace the earlier entry in this
		// HashMap.
		clientParamMap = new HashMap<>();
		// _id maps to the resource id parameter inherited from FhirWrapper, so lookups by id go
		// through the same map.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_ADMISSION, ADMISSION);
		clientParamMap.put(SP_DISCHARGE, DISCHARGE);
		clientParamMap.put(SP_RELATIVES, RELATIVES);
		clientParamMap.put(SP_DIAGNOSE_MAINDIAGNOSEDETAILS, DIAGNOSE_MAINDIAGNOSEDETAILS);
		clientParamMap.put(SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSECODE, DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSECODE);
		clientParamMap.put(SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSETEXT, DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSETEXT);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS, DIAGNOSE_OTHERDIAGNOSEDETAILS);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDESCRIPTIONCODE, DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDESCRIPTIONCODE);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSECODE, DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSECODE);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETYPECODE, DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETYPECODE);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETEXT, DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETEXT);
		clientParamMap.put(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDATE, DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDATE);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER, REQUESTREFERRAL_IDENTIFIER);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_USE, REQUESTREFERRAL_IDENTIFIER_USE);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE, REQUESTREFERRAL_IDENTIFIER_TYPE);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_SYSTEM, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_VERSION, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_CODE, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_DISPLAY, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_USERSELECTED, REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_TEXT, REQUESTREFERRAL_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_SYSTEM, REQUESTREFERRAL_IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_VALUE, REQUESTREFERRAL_IDENTIFIER_VALUE);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD, REQUESTREFERRAL_IDENTIFIER_PERIOD);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_START, REQUESTREFERRAL_IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_END, REQUESTREFERRAL_IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_REQUESTREFERRAL_IDENTIFIER_ASSIGNER, REQUESTREFERRAL_IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_REQUESTREFERRAL_RECEIVED, REQUESTREFERRAL_RECEIVED);
		clientParamMap.put(SP_REQUESTREFERRAL_DIAGNOSECODE, REQUESTREFERRAL_DIAGNOSECODE);
		clientParamMap.put(SP_REQUESTREFERRAL_DIAGNOSETYPECODE, REQUESTREFERRAL_DIAGNOSETYPECODE);
		clientParamMap.put(SP_REQUESTREFERRAL_DIAGNOSETEXT, REQUESTREFERRAL_DIAGNOSETEXT);
		clientParamMap.put(SP_CLINICALINFORMATION, CLINICALINFORMATION);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(SP_NEXTCOMMUNICATIONMESSAGEREFERENCE, NEXTCOMMUNICATIONMESSAGEREFERENCE);
		clientParamMap.put(SP_COMMUNICATIONMESSAGECOPY, COMMUNICATIONMESSAGECOPY);
		clientParamMap.put(SP_PRACTITIONERSENDER, PRACTITIONERSENDER);
		clientParamMap.put(SP_CORRECTION, CORRECTION);
		clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
		clientParamMap.put(SP_CONSENTTYPE, CONSENTTYPE);
		clientParamMap.put(SP_CONSENTTYPE_SYSTEM, CONSENTTYPE_SYSTEM);
		clientParamMap.put(SP_CONSENTTYPE_VERSION, CONSENTTYPE_VERSION);
		clientParamMap.put(SP_CONSENTTYPE_CODE, CONSENTTYPE_CODE);
		clientParamMap.put(SP_CONSENTTYPE_DISPLAY, CONSENTTYPE_DISPLAY);
		clientParamMap.put(SP_CONSENTTYPE_USERSELECTED, CONSENTTYPE_USERSELECTED);
		clientParamMap.put(SP_CONSENTPROXYNAME, CONSENTPROXYNAME);
		// Keyed by a literal equal to SP_IDENTIFIER; the sender, recipient, requestedOn and
		// subject entries below use literals the same way.
		clientParamMap.put("identifier", IDENTIFIER);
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
		clientParamMap.put("sender", SENDER);
		clientParamMap.put("recipient", RECIPIENT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put("requestedOn", REQUESTEDON);
		clientParamMap.put("subject", SUBJECT);
		// Payload's own content parameter is registered here, so lookups on the outer class also
		// reach payload.content.
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}
	
	/**
	 * synchronized makes the null check and first build happen once, even with concurrent callers.
	 * Each call returns a new unmodifiable view of the same map, so callers can't add or remove
	 * parameters.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Keys are matched exactly, so an unknown or differently cased name returns null.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}



	/**
	 * Wraps the nested payload element; as in the outer class, a null argument makes the wrapper
	 * create a new empty element.
	 */
	public static class Payload extends DtWrapper<CuraDischargeSummaryCommunicationRequestFHIR._Payload> {
	/**
	 * Name of the single element this nested wrapper exposes.
	 */
	public static final String FIELD_CONTENT = "content";

		/**
		 * Dotted search name for the payload content; CONTENT is the string client parameter built
		 * from it and is registered in the outer map.
		 */
		@SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		/**
		 * Passes null on, so the other constructor creates the empty element.
		 */
		public Payload() {
			this(null);
		}
		
		public Payload(CuraDischargeSummaryCommunicationRequestFHIR._Payload fhir) {
			super(fhir != null ? fhir : new CuraDischargeSummaryCommunicationRequestFHIR._Payload());
		}

		/**
		 * Returns the content text unwrapped from its StringDt.
		 */
		public String getContent() { 
			return this.fhir._getContent().getValue();
		}
	
		/**
		 * null clears the content; returns this Payload for chaining.
		 */
		public Payload setContent(String theValue) {
			this.fhir._setContent(theValue != null ? new StringDt(theValue) : null);
			return this;
		}
	
	}
	
	/**
	 * One client parameter per search name. The class chosen decides which HAPI query methods
	 * apply: DateClientParam for dates and periods, FhirReferenceClientParam for references,
	 * TokenClientParam for coded groups, identifiers and boolean flags, UriClientParam for system
	 * URLs and StringClientParam for the rest.
	 */
	public static final DateClientParam ADMISSION = new DateClientParam(SP_ADMISSION);
	public static final DateClientParam DISCHARGE = new DateClientParam(SP_DISCHARGE);
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(SP_RELATIVES);
	/**
	 * The main and other diagnose groups are token parameters, while their code and text parts are
	 * string parameters.
	 */
	public static final TokenClientParam DIAGNOSE_MAINDIAGNOSEDETAILS = new TokenClientParam(SP_DIAGNOSE_MAINDIAGNOSEDETAILS);
	public static final StringClientParam DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSECODE = new StringClientParam(SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSECODE);
	public static final StringClientParam DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSETEXT = new StringClientParam(SP_DIAGNOSE_MAINDIAGNOSEDETAILS_DIAGNOSETEXT);
	public static final TokenClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS = new TokenClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS);
	public static final StringClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDESCRIPTIONCODE = new StringClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDESCRIPTIONCODE);
	public static final StringClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSECODE = new StringClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSECODE);
	public static final StringClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETYPECODE = new StringClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETYPECODE);
	public static final StringClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETEXT = new StringClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSETEXT);
	/**
	 * The date of an other diagnose is searched as a date, unlike the string parts around it.
	 */
	public static final DateClientParam DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDATE = new DateClientParam(SP_DIAGNOSE_OTHERDIAGNOSEDETAILS_DIAGNOSEDATE);
	public static final TokenClientParam REQUESTREFERRAL_IDENTIFIER = new TokenClientParam(SP_REQUESTREFERRAL_IDENTIFIER);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_USE = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_USE);
	public static final TokenClientParam REQUESTREFERRAL_IDENTIFIER_TYPE = new TokenClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE);
	public static final TokenClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING);
	/**
	 * Coding systems are URI parameters, both here and under the top-level identifier.
	 */
	public static final UriClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_DISPLAY);
	/**
	 * The userSelected flag is boolean, so it is searched as a token.
	 */
	public static final TokenClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam REQUESTREFERRAL_IDENTIFIER_SYSTEM = new UriClientParam(SP_REQUESTREFERRAL_IDENTIFIER_SYSTEM);
	public static final StringClientParam REQUESTREFERRAL_IDENTIFIER_VALUE = new StringClientParam(SP_REQUESTREFERRAL_IDENTIFIER_VALUE);
	public static final DateClientParam REQUESTREFERRAL_IDENTIFIER_PERIOD = new DateClientParam(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD);
	public static final DateClientParam REQUESTREFERRAL_IDENTIFIER_PERIOD_START = new DateClientParam(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_START);
	public static final DateClientParam REQUESTREFERRAL_IDENTIFIER_PERIOD_END = new DateClientParam(SP_REQUESTREFERRAL_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam REQUESTREFERRAL_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_REQUESTREFERRAL_IDENTIFIER_ASSIGNER);
	public static final DateClientParam REQUESTREFERRAL_RECEIVED = new DateClientParam(SP_REQUESTREFERRAL_RECEIVED);
	public static final StringClientParam REQUESTREFERRAL_DIAGNOSECODE = new StringClientParam(SP_REQUESTREFERRAL_DIAGNOSECODE);
	public static final StringClientParam REQUESTREFERRAL_DIAGNOSETYPECODE = new StringClientParam(SP_REQUESTREFERRAL_DIAGNOSETYPECODE);
	public static final StringClientParam REQUESTREFERRAL_DIAGNOSETEXT = new StringClientParam(SP_REQUESTREFERRAL_DIAGNOSETEXT);
	public static final StringClientParam CLINICALINFORMATION = new StringClientParam(SP_CLINICALINFORMATION);
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	public static final FhirReferenceClientParam NEXTCOMMUNICATIONMESSAGEREFERENCE = new FhirReferenceClientParam(SP_NEXTCOMMUNICATIONMESSAGEREFERENCE);
	public static final FhirReferenceClientParam COMMUNICATIONMESSAGECOPY = new FhirReferenceClientParam(SP_COMMUNICATIONMESSAGECOPY);
	public static final FhirReferenceClientParam PRACTITIONERSENDER = new FhirReferenceClientParam(SP_PRACTITIONERSENDER);
	/**
	 * Correction is a boolean element searched as a token.
	 */
	public static final TokenClientParam CORRECTION = new TokenClientParam(SP_CORRECTION);
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);
	public static final TokenClientParam CONSENTTYPE = new TokenClientParam(SP_CONSENTTYPE);
	public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam(SP_CONSENTTYPE_SYSTEM);
	public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam(SP_CONSENTTYPE_VERSION);
	public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam(SP_CONSENTTYPE_CODE);
	public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam(SP_CONSENTTYPE_DISPLAY);
	public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam(SP_CONSENTTYPE_USERSELECTED);
	public static final StringClientParam CONSENTPROXYNAME = new StringClientParam(SP_CONSENTPROXYNAME);
	/**
	 * Built from a literal equal to SP_IDENTIFIER.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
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
	/**
	 * Status is searched through a string parameter rather than a token parameter.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
	/**
	 * Subject search covers the citizen set through setCitizen.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * Include specs for reference search names: each is the resource type, a colon and the search
	 * name, e.g. CommunicationRequest:relatives. Adding one to a search asks the server to return
	 * the referenced resources along with the results.
	 */
	public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:" + SP_RELATIVES);
	/**
	 * For a nested reference, the dotted path follows the colon:
	 * CommunicationRequest:requestReferral.identifier.assigner.
	 */
	public static final Include INCLUDE_REQUESTREFERRAL_IDENTIFIER_ASSIGNER = new Include("CommunicationRequest:" + SP_REQUESTREFERRAL_IDENTIFIER_ASSIGNER);
	public static final Include INCLUDE_NEXTCOMMUNICATIONMESSAGEREFERENCE = new Include("CommunicationRequest:" + SP_NEXTCOMMUNICATIONMESSAGEREFERENCE);
	public static final Include INCLUDE_COMMUNICATIONMESSAGECOPY = new Include("CommunicationRequest:" + SP_COMMUNICATIONMESSAGECOPY);
	public static final Include INCLUDE_PRACTITIONERSENDER = new Include("CommunicationRequest:" + SP_PRACTITIONERSENDER);
	public static final Include INCLUDE_REQUESTDETAIL = new Include("CommunicationRequest:" + SP_REQUESTDETAIL);
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:" + SP_SENDER);
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:" + SP_RECIPIENT);
	/**
	 * INCLUDE_SUBJECT pulls in the citizen referenced through the subject element.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:" + SP_SUBJECT);
}
