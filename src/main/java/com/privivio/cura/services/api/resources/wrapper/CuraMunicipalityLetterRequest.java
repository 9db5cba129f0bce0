/*
 * Wraps a CuraMunicipalityLetterRequestFHIR resource, whose base FHIR type is
 * CommunicationRequest, behind plain Java getters and fluent setters. On the way in and out, it
 * converts between Java values (String, Boolean, Date and the project's wrapper objects) and the
 * HAPI data types stored in the resource. Both constructors make sure the resource carries the
 * FHIR_PROFILE URL before any field is used, and they reject a resource that lists only other
 * profiles. Search support comes in three layers: string names annotated with
 * @SearchParamDefinition, typed HAPI client params for building queries, and Include constants
 * that pull referenced resources into results. A lazily built static map, shared by every
 * instance, links each search name to its client param, and the nested Payload class adds its
 * payload.content parameter to that same map.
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
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityLetterRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.common.MedcomExternalReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.MedcomExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each getter builds a new wrapper, or unwraps a primitive, from the resource on every call, so
 * this class holds no wrapper objects of its own. Each setter stores the wrapped base type in the
 * resource and returns this, so calls can be chained.
 */
public class CuraMunicipalityLetterRequest extends FhirWrapper<CuraMunicipalityLetterRequestFHIR> implements MedcomLetterCommunicationRequest {

	/* - - - - - - - - - - C O N S T A N T S  - - - - - - - - - - */

	/**
	 * Field name constants
	 */
	public static final String FIELD_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
	/**
	 * Where a top-level search parameter exists, its name matches the field name, so FIELD_STATUS,
	 * SP_STATUS and the STATUS client param all use the text status. Renaming one therefore means
	 * renaming the others and the map key in initClientParamMap.
	 */
	public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
	public static final String FIELD_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
	public static final String FIELD_CONSENTTYPE = "consentType";
	public static final String FIELD_CORRECTION = "correction";
	public static final String FIELD_EXTERNALREFERENCE = "externalReference";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_ISFORCCRECIPIENT = "isForCCRecipient";
	public static final String FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
	/**
	 * Payload and clinicalInformation have no top-level search name of their own; only their parts
	 * are searchable, as payload.content in the nested Payload class and as the
	 * clinicalInformation entries below.
	 */
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_REFERRALSOURCE = "referralSource";
	public static final String FIELD_RELATIVES = "relatives";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_TREATMENTNAME = "treatmentName";
	public static final String FIELD_TREATMENTPERIOD = "treatmentPeriod";

	/**
	 * FHIR_ID names this Cura type, FHIR_NAME the base FHIR resource type it specializes, and
	 * FHIR_PROFILE the profile URL that registerProfile requires in the resource meta. The three
	 * overridden getters below return these unchanged.
	 */
	public static final String FHIR_ID = "CuraMunicipalityLetterRequest";
	public static final String FHIR_NAME = "CommunicationRequest";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMunicipalityLetterRequest";
	// Searchparams:
	@SearchParamDefinition(name = "CommunicationRequest-ccRecipientRequestReference", path = "CommunicationRequest.ccRecipientRequestReference")
	public static final String SP_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
	/**
	 * Each SP_ constant is the name used in searches, and its annotation registers it with HAPI
	 * under a CommunicationRequest-prefixed name together with the element path it reads. Nested
	 * elements use dotted names such as clinicalInformation.signedByRole.code, which is also the
	 * key used for the client param map.
	 */
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedBy", path = "CommunicationRequest.clinicalInformation.signedBy")
	public static final String SP_CLINICALINFORMATION_SIGNEDBY = "clinicalInformation.signedBy";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole", path = "CommunicationRequest.clinicalInformation.signedByRole")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE = "clinicalInformation.signedByRole";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-code", path = "CommunicationRequest.clinicalInformation.signedByRole.code")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_CODE = "clinicalInformation.signedByRole.code";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-display", path = "CommunicationRequest.clinicalInformation.signedByRole.display")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = "clinicalInformation.signedByRole.display";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-system", path = "CommunicationRequest.clinicalInformation.signedByRole.system")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = "clinicalInformation.signedByRole.system";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-userSelected", path = "CommunicationRequest.clinicalInformation.signedByRole.userSelected")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = "clinicalInformation.signedByRole.userSelected";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-version", path = "CommunicationRequest.clinicalInformation.signedByRole.version")
	public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_VERSION = "clinicalInformation.signedByRole.version";
	@SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-text", path = "CommunicationRequest.clinicalInformation.text")
	public static final String SP_CLINICALINFORMATION_TEXT = "clinicalInformation.text";
	@SearchParamDefinition(name = "CommunicationRequest-communicationMessageCopy", path = "CommunicationRequest.communicationMessageCopy")
	public static final String SP_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
	@SearchParamDefinition(name = "CommunicationRequest-consentProxyName", path = "CommunicationRequest.consentProxyName")
	public static final String SP_CONSENTPROXYNAME = "consentProxyName";
	@SearchParamDefinition(name = "CommunicationRequest-consentType", path = "CommunicationRequest.consentType")
	public static final String SP_CONSENTTYPE = "consentType";
	@SearchParamDefinition(name = "CommunicationRequest-consentType-code", path = "CommunicationRequest.consentType.code")
	public static final String SP_CONSENTTYPE_CODE = "consentType.code";
	@SearchParamDefinition(name = "CommunicationRequest-consentType-display", path = "CommunicationRequest.consentType.display")
	public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
	@SearchParamDefinition(name = "CommunicationRequest-consentType-system", path = "CommunicationRequest.consentType.system")
	public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
	@SearchParamDefinition(name = "CommunicationRequest-consentType-userSelected", path = "CommunicationRequest.consentType.userSelected")
	public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
	@SearchParamDefinition(name = "CommunicationRequest-consentType-version", path = "CommunicationRequest.consentType.version")
	public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
	@SearchParamDefinition(name = "CommunicationRequest-correction", path = "CommunicationRequest.correction")
	public static final String SP_CORRECTION = "correction";
	@SearchParamDefinition(name = "CommunicationRequest-externalReference-description", path = "CommunicationRequest.externalReference.description")
	public static final String SP_EXTERNALREFERENCE_DESCRIPTION = "externalReference.description";
	@SearchParamDefinition(name = "CommunicationRequest-externalReference-url", path = "CommunicationRequest.externalReference.url")
	public static final String SP_EXTERNALREFERENCE_URL = "externalReference.url";
	@SearchParamDefinition(name = "CommunicationRequest-identifier", path = "CommunicationRequest.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-assigner", path = "CommunicationRequest.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-period", path = "CommunicationRequest.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * These two names use hyphens rather than dots, and the client param map is keyed the same
	 * way. A lookup of identifier-period-end finds IDENTIFIER_PERIOD_END, while
	 * identifier.period.end finds nothing and getClientParam returns null.
	 */
	@SearchParamDefinition(name = "CommunicationRequest-identifier-period-end", path = "CommunicationRequest.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-period-start", path = "CommunicationRequest.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-system", path = "CommunicationRequest.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type", path = "CommunicationRequest.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding", path = "CommunicationRequest.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-code", path = "CommunicationRequest.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-display", path = "CommunicationRequest.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-system", path = "CommunicationRequest.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-userSelected", path = "CommunicationRequest.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-version", path = "CommunicationRequest.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-type-text", path = "CommunicationRequest.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-use", path = "CommunicationRequest.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "CommunicationRequest-identifier-value", path = "CommunicationRequest.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "CommunicationRequest-isForCCRecipient", path = "CommunicationRequest.isForCCRecipient")
	public static final String SP_ISFORCCRECIPIENT = "isForCCRecipient";
	@SearchParamDefinition(name = "CommunicationRequest-nextCommunicationMessageReference", path = "CommunicationRequest.nextCommunicationMessageReference")
	public static final String SP_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
	@SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name = "CommunicationRequest-referralSource", path = "CommunicationRequest.referralSource")
	public static final String SP_REFERRALSOURCE = "referralSource";
	@SearchParamDefinition(name = "CommunicationRequest-relatives", path = "CommunicationRequest.relatives")
	public static final String SP_RELATIVES = "relatives";
	@SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
	public static final String SP_REQUESTEDON = "requestedOn";
	@SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";
	/**
	 * The status value is stored as a BoundCodeDt of CommunicationRequestStatusEnum, but it is
	 * searched through the plain string client param STATUS declared below.
	 */
	@SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	@SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "CommunicationRequest-treatmentName", path = "CommunicationRequest.treatmentName")
	public static final String SP_TREATMENTNAME = "treatmentName";
	@SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod", path = "CommunicationRequest.treatmentPeriod")
	public static final String SP_TREATMENTPERIOD = "treatmentPeriod";
	@SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod-end", path = "CommunicationRequest.treatmentPeriod.end")
	public static final String SP_TREATMENTPERIOD_END = "treatmentPeriod.end";
	@SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod-start", path = "CommunicationRequest.treatmentPeriod.start")
	public static final String SP_TREATMENTPERIOD_START = "treatmentPeriod.start";
	// Valuesets, CodeSystems, Etc:
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

	/* For client search params */
	public static final DateClientParam TREATMENTPERIOD = new DateClientParam("treatmentPeriod");
	/**
	 * These are typed HAPI client params for the fluent search client, and the type decides which
	 * criteria a query can apply. DateClientParam gives date comparisons, TokenClientParam gives
	 * code matching, StringClientParam gives text matching, and the project's
	 * FhirReferenceClientParam is used for each reference-valued element.
	 */
	public static final DateClientParam TREATMENTPERIOD_START = new DateClientParam("treatmentPeriod.start");
	public static final DateClientParam TREATMENTPERIOD_END = new DateClientParam("treatmentPeriod.end");
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam("relatives");
	public static final StringClientParam STATUSDETAILS = new StringClientParam("statusDetails");
	public static final FhirReferenceClientParam NEXTCOMMUNICATIONMESSAGEREFERENCE = new FhirReferenceClientParam("nextCommunicationMessageReference");
	/**
	 * The Boolean elements, meaning correction, isForCCRecipient and both userSelected flags, are
	 * searched as tokens, which is how FHIR searches match true or false.
	 */
	public static final TokenClientParam CORRECTION = new TokenClientParam("correction");
	public static final FhirReferenceClientParam COMMUNICATIONMESSAGECOPY = new FhirReferenceClientParam("communicationMessageCopy");
	public static final StringClientParam CLINICALINFORMATION_TEXT = new StringClientParam("clinicalInformation.text");
	public static final FhirReferenceClientParam CLINICALINFORMATION_SIGNEDBY = new FhirReferenceClientParam("clinicalInformation.signedBy");
	public static final TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE = new TokenClientParam("clinicalInformation.signedByRole");
	public static final UriClientParam CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = new UriClientParam("clinicalInformation.signedByRole.system");
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_VERSION = new StringClientParam("clinicalInformation.signedByRole.version");
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_CODE = new StringClientParam("clinicalInformation.signedByRole.code");
	public static final StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = new StringClientParam("clinicalInformation.signedByRole.display");
	public static final TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = new TokenClientParam("clinicalInformation.signedByRole.userSelected");
	public static final FhirReferenceClientParam REFERRALSOURCE = new FhirReferenceClientParam("referralSource");
	public static final StringClientParam TREATMENTNAME = new StringClientParam("treatmentName");
	public static final StringClientParam EXTERNALREFERENCE_DESCRIPTION = new StringClientParam("externalReference.description");
	public static final UriClientParam EXTERNALREFERENCE_URL = new UriClientParam("externalReference.url");
	public static final TokenClientParam ISFORCCRECIPIENT = new TokenClientParam("isForCCRecipient");
	public static final FhirReferenceClientParam CCRECIPIENTREQUESTREFERENCE = new FhirReferenceClientParam("ccRecipientRequestReference");
	public static final TokenClientParam CONSENTTYPE = new TokenClientParam("consentType");
	public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam("consentType.system");
	public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam("consentType.version");
	public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam("consentType.code");
	public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam("consentType.display");
	public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam("consentType.userSelected");
	public static final StringClientParam CONSENTPROXYNAME = new StringClientParam("consentProxyName");
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam("sender");
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");
	/**
	 * Status is searched by its code text through a string param, even though the getter and
	 * setter work with the enum.
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final DateClientParam REQUESTEDON = new DateClientParam("requestedOn");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

	/* Includes */
	public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");
	/**
	 * Each Include uses the ResourceType:path form of a FHIR _include, asking the server to return
	 * the referenced resources alongside the matching letters. Each entry names a reference
	 * element whose client param is declared above.
	 */
	public static final Include INCLUDE_NEXTCOMMUNICATIONMESSAGEREFERENCE = new Include("CommunicationRequest:nextCommunicationMessageReference");
	public static final Include INCLUDE_COMMUNICATIONMESSAGECOPY = new Include("CommunicationRequest:communicationMessageCopy");
	public static final Include INCLUDE_CLINICALINFORMATION_SIGNEDBY = new Include("CommunicationRequest:clinicalInformation.signedBy");
	public static final Include INCLUDE_REFERRALSOURCE = new Include("CommunicationRequest:referralSource");
	public static final Include INCLUDE_CCRECIPIENTREQUESTREFERENCE = new Include("CommunicationRequest:ccRecipientRequestReference");
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

	/**
	 * Starts from an empty resource. The null passed on is replaced with a new
	 * CuraMunicipalityLetterRequestFHIR by the other constructor, so the profile is then added to
	 * that fresh resource.
	 */
	public CuraMunicipalityLetterRequest() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one when null, and then enforces the profile.
	 * Construction therefore throws IllegalStateException when the resource already lists profiles
	 * and none of them is FHIR_PROFILE.
	 */
	public CuraMunicipalityLetterRequest(CuraMunicipalityLetterRequestFHIR fhir) {
		// The null check has to sit inside the super call because Java requires the super call to
		// be the constructor's first statement.
		super(fhir != null ? fhir : new CuraMunicipalityLetterRequestFHIR());
		// This must run after super, because it reads and may change the inherited fhir field set
		// there.
		registerProfile();
	}

	/**
	 * Make sure this Wrapper's <em>type's</em> profile exists in the resource's
	 * profile list.
	 */
	private void registerProfile() {
		// Collects the profile URLs as plain strings so that getFhirProfile can be found by string
		// equality.
		List<String> profiles = fhir.getMeta().getProfile().stream().map((profile) -> {
			return profile.getValue();
		}).collect(Collectors.toList());
		// An empty list means the resource was never tagged, so this profile is added: [] becomes
		// [FHIR_PROFILE]. A list such as [FHIR_PROFILE, other] passes both branches and is left as
		// it is.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// A list such as [other] reaches this line, and the message names the profiles that
			// were found, so the wrong resource type is rejected before any accessor runs.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Wraps this object in a new typed Reference on each call, so two calls return two distinct
	 * Reference objects.
	 */
	@Override
	public Reference<CuraMunicipalityLetterRequest> getReference() {
		return new Reference<>(this);
	}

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
	 * Returns a new Period wrapper around the resource's treatment period on each call.
	 */
	public Period getTreatmentPeriod() {
		return new Period(fhir._getTreatmentPeriod());
	}

	public CuraMunicipalityLetterRequest setTreatmentPeriod(Period theValue) {
		// A null Period clears the element by storing null; otherwise its base type is stored as
		// it is, and this method makes no copy of it.
		fhir._setTreatmentPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Converts each stored reference into a Reference to a CuraRelatedPerson, keeping null entries
	 * in place so positions match the resource. For example, [a, null, b] becomes [ref(a), null,
	 * ref(b)].
	 */
	public List<Reference<CuraRelatedPerson>> getRelatives() {
		final List<ResourceReferenceDt> baseDt = fhir._getRelatives();

		List<Reference<CuraRelatedPerson>> fhirRet = new ArrayList<>();
		for (ResourceReferenceDt resourceReferenceDt : baseDt) {
			fhirRet.add(resourceReferenceDt == null ? null : new Reference(resourceReferenceDt));
		}

		// The result is a fresh list made read-only. Changes must go through setRelatives or
		// addRelatives, and later changes to the resource do not show up in a list already
		// returned.
		return Collections.unmodifiableList(fhirRet);
	}

	/**
	 * Replaces the whole list. A null argument passes null to the resource, while any list, even
	 * an empty one, is converted entry by entry with null entries kept as null.
	 */
	public CuraMunicipalityLetterRequest setRelatives(List<Reference<CuraRelatedPerson>> curaIn) {
		if (curaIn == null) {
			fhir._setRelatives(null);
			return this;
		}

		List<ResourceReferenceDt> fhirObj = new ArrayList<>();
		for (Reference<CuraRelatedPerson> curaObj : curaIn) {
			fhirObj.add(curaObj == null ? null : curaObj.getBaseDt());
		}

		fhir._setRelatives(fhirObj);
		return this;
	}

	/**
	 * Appends one entry to the list the resource returns, without rebuilding the list as
	 * setRelatives does. A null argument adds a null entry rather than being ignored.
	 */
	public CuraMunicipalityLetterRequest addRelatives(Reference<CuraRelatedPerson> curaObj) {
		fhir._getRelatives().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}


	@Override
	public String getStatusDetails() {
		// Unwraps the stored StringDt to its text.
		return fhir._getStatusDetails().getValue();
	}

	@Override
	public CuraMunicipalityLetterRequest setStatusDetails(String theValue) {
		// A null argument clears the element instead of storing an empty StringDt. Every primitive
		// setter in this class, including Payload.setContent, follows this same null rule.
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * The next-message link points at another letter request of this same type, so letters can be
	 * chained one after another.
	 */
	public Reference<CuraMunicipalityLetterRequest> getNextCommunicationMessageReference() {
		return new Reference<>(fhir._getNextCommunicationMessageReference());
	}

	public CuraMunicipalityLetterRequest setNextCommunicationMessageReference(Reference<CuraMunicipalityLetterRequest> theValue) {
		fhir._setNextCommunicationMessageReference(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Boolean getCorrection() {
		// The result comes from the value of a BooleanDt, which in HAPI may be null when no value
		// is set. Treat it as three-valued (true, false or null) rather than unboxing it straight
		// to a boolean.
		return fhir._getCorrection().getValue();
	}

	public CuraMunicipalityLetterRequest setCorrection(Boolean theValue) {
		fhir._setCorrection(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * The copy target is typed as an external organization, which is the same reference type that
	 * the recipient uses.
	 */
	public Reference<CuraExternalOrganization> getCommunicationMessageCopy() {
		return new Reference<>(fhir._getCommunicationMessageCopy());
	}

	public CuraMunicipalityLetterRequest setCommunicationMessageCopy(Reference<CuraExternalOrganization> theValue) {
		fhir._setCommunicationMessageCopy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ClinicalInformation getClinicalInformation() {
		// Wraps the stored clinical information block. Its text, signedBy and signedByRole parts
		// are each searchable through their own clinicalInformation names.
		return new ClinicalInformation(fhir._getClinicalInformation());
	}

	public CuraMunicipalityLetterRequest setClinicalInformation(ClinicalInformation theValue) {
		fhir._setClinicalInformation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The referral source points at a CuraMunicipalityReferral, and INCLUDE_REFERRALSOURCE can
	 * return that referral together with the letter.
	 */
	public Reference<CuraMunicipalityReferral> getReferralSource() {
		return new Reference<>(fhir._getReferralSource());
	}

	public CuraMunicipalityLetterRequest setReferralSource(Reference<CuraMunicipalityReferral> theValue) {
		fhir._setReferralSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getTreatmentName() {
		// Unwraps the stored StringDt to the treatment name text.
		return fhir._getTreatmentName().getValue();
	}

	public CuraMunicipalityLetterRequest setTreatmentName(String theValue) {
		fhir._setTreatmentName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Does the same conversion as getRelatives, but produces MedcomExternalReference wrappers.
	 * Nulls are kept in place, and the result is a new read-only list.
	 */
	public List<MedcomExternalReference> getExternalReferences() {
		final List<MedcomExternalReferenceDt> baseDt = fhir._getExternalReference();

		List<MedcomExternalReference> fhirRet = new ArrayList<>();
		for (MedcomExternalReferenceDt resourceReferenceDt : baseDt) {
			fhirRet.add(resourceReferenceDt == null ? null : new MedcomExternalReference(resourceReferenceDt));
		}

		return Collections.unmodifiableList(fhirRet);
	}

	/**
	 * Replaces all external references. A null argument passes null to the resource, and a list
	 * has each entry unwrapped in order, with null entries kept as null.
	 */
	public CuraMunicipalityLetterRequest setExternalReferences(List<MedcomExternalReference> curaIn) {
		if (curaIn == null) {
			fhir._setExternalReference(null);
			return this;
		}

		List<MedcomExternalReferenceDt> fhirObj = new ArrayList<>();
		for (MedcomExternalReference curaObj : curaIn) {
			fhirObj.add(curaObj == null ? null : curaObj.getBaseDt());
		}

		fhir._setExternalReference(fhirObj);
		return this;
	}

	/**
	 * Appends one external reference to the list the resource returns. A null argument adds a null
	 * entry.
	 */
	public CuraMunicipalityLetterRequest addExternalReference(MedcomExternalReference curaObj) {
		fhir._getExternalReference().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Creates an empty external reference, attaches it through the one-argument overload, and
	 * returns the new wrapper so the caller can fill it in after it has been added.
	 */
	public MedcomExternalReference addExternalReference() {
		MedcomExternalReference ref = new MedcomExternalReference();
		addExternalReference(ref);
		return ref;
	}

	public Boolean getIsForCCRecipient() {
		// Like getCorrection, this may return null rather than false when the flag has no value.
		return fhir._getIsForCCRecipient().getValue();
	}

	public CuraMunicipalityLetterRequest setIsForCCRecipient(Boolean theValue) {
		fhir._setIsForCCRecipient(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Points at another letter request of this type, which is the counterpart of this letter on
	 * the cc-recipient side. INCLUDE_CCRECIPIENTREQUESTREFERENCE can fetch it in the same search.
	 */
	public Reference<CuraMunicipalityLetterRequest> getCcRecipientRequestReference() {
		return new Reference<>(fhir._getCcRecipientRequestReference());
	}

	public CuraMunicipalityLetterRequest setCcRecipientRequestReference(Reference<CuraMunicipalityLetterRequest> theValue) {
		fhir._setCcRecipientRequestReference(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the consent type coding. Its system, version, code, display and userSelected parts
	 * each have a separate search name and client param.
	 */
	public Coding getConsentType() {
		return new Coding<>(fhir._getConsentType());
	}

	public CuraMunicipalityLetterRequest setConsentType(Coding theValue) {
		fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getConsentProxyName() {
		// Unwraps the stored StringDt to the consent proxy name text.
		return fhir._getConsentProxyName().getValue();
	}

	public CuraMunicipalityLetterRequest setConsentProxyName(String theValue) {
		fhir._setConsentProxyName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * A letter holds a single Identifier rather than a list, but its use, type, system, value,
	 * period and assigner parts are each searchable.
	 */
	public Identifier getIdentifier() {
		return new Identifier(fhir._getIdentifier());
	}

	public CuraMunicipalityLetterRequest setIdentifier(Identifier theValue) {
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The sender is typed as a CuraOrganization, whereas the recipient and the message copy are
	 * typed as CuraExternalOrganization.
	 */
	@Override
	public Reference<CuraOrganization> getSender() {
		return new Reference<>(fhir._getSender());
	}

	public CuraMunicipalityLetterRequest setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(fhir._getRecipient());
	}

	@Override
	public CuraMunicipalityLetterRequest setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the nested payload block in a new Payload each call, and setPayload stores its base
	 * type, or null to clear it.
	 */
	public Payload getPayload() {
		return new Payload(fhir._getPayload());
	}

	public CuraMunicipalityLetterRequest setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public CommunicationRequestStatusEnum getStatus() {
		// An unset status code returns null here instead of being converted to an enum constant,
		// so callers can tell that no status was set.
		if (fhir._getStatus().isEmpty()) return null;
		return fhir._getStatus().getValueAsEnum();
	}

	@Override
	public CuraMunicipalityLetterRequest setStatus(CommunicationRequestStatusEnum theValue) {
		// VALUESET_BINDER lets the BoundCodeDt translate between the enum constant and its FHIR
		// code string. A null argument clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public Date getRequestedOn() {
		// Unwraps the DateTimeDt to a java.util.Date, and setRequestedOn wraps a Date back into a
		// DateTimeDt, or stores null.
		return fhir._getRequestedOn().getValue();
	}

	public CuraMunicipalityLetterRequest setRequestedOn(Date theValue) {
		fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * The citizen accessors read and write the resource's subject element, so searches and
	 * includes for the citizen use the subject names: SP_SUBJECT, SUBJECT and INCLUDE_SUBJECT.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	public CuraMunicipalityLetterRequest setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		// Delegates entirely to the resource object, passing the search name through unchanged.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Map from search param names to client params, built lazily.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Fills the shared map with one entry per search name, keyed by the same string each client
	 * param was built with. It adds _id for RES_ID and payload.content from the nested Payload
	 * class, and its only caller is getClientParamMap, which holds the class lock.
	 */
	private static void initClientParamMap() {
		// Assigning the field before filling it does not expose a half-built map, because
		// clientParamMap is read only inside the synchronized getClientParamMap.
		clientParamMap = new HashMap<>();

		clientParamMap.put("_id", RES_ID);

		clientParamMap.put("treatmentPeriod", TREATMENTPERIOD);
		clientParamMap.put("treatmentPeriod.start", TREATMENTPERIOD_START);
		clientParamMap.put("treatmentPeriod.end", TREATMENTPERIOD_END);
		clientParamMap.put("relatives", RELATIVES);
		clientParamMap.put("statusDetails", STATUSDETAILS);
		clientParamMap.put("nextCommunicationMessageReference", NEXTCOMMUNICATIONMESSAGEREFERENCE);
		clientParamMap.put("correction", CORRECTION);
		clientParamMap.put("communicationMessageCopy", COMMUNICATIONMESSAGECOPY);
		clientParamMap.put("clinicalInformation.text", CLINICALINFORMATION_TEXT);
		clientParamMap.put("clinicalInformation.signedBy", CLINICALINFORMATION_SIGNEDBY);
		clientParamMap.put("clinicalInformation.signedByRole", CLINICALINFORMATION_SIGNEDBYROLE);
		clientParamMap.put("clinicalInformation.signedByRole.system", CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM);
		clientParamMap.put("clinicalInformation.signedByRole.version", CLINICALINFORMATION_SIGNEDBYROLE_VERSION);
		clientParamMap.put("clinicalInformation.signedByRole.code", CLINICALINFORMATION_SIGNEDBYROLE_CODE);
		clientParamMap.put("clinicalInformation.signedByRole.display", CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY);
		clientParamMap.put("clinicalInformation.signedByRole.userSelected", CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED);
		clientParamMap.put("referralSource", REFERRALSOURCE);
		clientParamMap.put("treatmentName", TREATMENTNAME);
		clientParamMap.put("externalReference.description", EXTERNALREFERENCE_DESCRIPTION);
		clientParamMap.put("externalReference.url", EXTERNALREFERENCE_URL);
		clientParamMap.put("isForCCRecipient", ISFORCCRECIPIENT);
		clientParamMap.put("ccRecipientRequestReference", CCRECIPIENTREQUESTREFERENCE);
		clientParamMap.put("consentType", CONSENTTYPE);
		clientParamMap.put("consentType.system", CONSENTTYPE_SYSTEM);
		clientParamMap.put("consentType.version", CONSENTTYPE_VERSION);
		clientParamMap.put("consentType.code", CONSENTTYPE_CODE);
		clientParamMap.put("consentType.display", CONSENTTYPE_DISPLAY);
		clientParamMap.put("consentType.userSelected", CONSENTTYPE_USERSELECTED);
		clientParamMap.put("consentProxyName", CONSENTPROXYNAME);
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
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender", SENDER);
		clientParamMap.put("recipient", RECIPIENT);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("requestedOn", REQUESTEDON);
		clientParamMap.put("subject", SUBJECT);

		// Payload keeps no map of its own, so its only client param is registered here, and a
		// lookup of payload.content on a letter reaches it through this entry.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}
	/**
	 * Builds the map on the first call and reuses it afterwards. Being static and synchronized, it
	 * takes the class lock, so if two threads call it first at the same moment, one builds the map
	 * and the other then sees the finished map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call returns a new read-only view of the one shared map, so callers cannot change
		// the entries that every instance uses.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up the client param for a search param name.
	 *
	 * @return null on not found
	 */
	@Override
	public IParam getClientParam(final String fhirSearchParam) {
		// For example, status returns STATUS, payload.content returns Payload.CONTENT, and an
		// unknown or misspelled name such as statuses returns null. Callers therefore have to
		// handle a null result.
		return getClientParamMap().get(fhirSearchParam);
	}

	/**
	 * Wraps the nested payload element of the letter request, which holds only a text content
	 * value. Its search parameter is registered in the outer class's client param map rather than
	 * in a map of its own.
	 */
	public static class Payload extends DtWrapper<CuraMunicipalityLetterRequestFHIR._Payload> {

		/* - - - - - - - - - - C O N S T A N T S  - - - - - - - - - - */

		/**
		 * Field name constants
		 */
		public static final String FIELD_CONTENT = "content";

		// Searchparams:
		@SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
		public static final String SP_CONTENT = "payload.content";

		/* For client search params */
		public static final StringClientParam CONTENT = new StringClientParam("payload.content");

		/**
		 * Starts from an empty payload. The null is replaced with a new _Payload by the other
		 * constructor.
		 */
		public Payload() {
			this(null);
		}

		/**
		 * Wraps the given payload element, or a new one when null, so the inherited fhir field is
		 * never null here. Unlike the outer class, it checks no profile.
		 */
		public Payload(CuraMunicipalityLetterRequestFHIR._Payload fhir) {
			super(fhir != null ? fhir : new CuraMunicipalityLetterRequestFHIR._Payload());
		}

		public String getContent() {
			// Unwraps the stored StringDt to the payload text.
			return fhir._getContent().getValue();
		}

		/**
		 * Returns this Payload rather than the letter, so chained calls stay on the payload. The
		 * payload must still be attached with setPayload on the letter when it was created on its
		 * own.
		 */
		public Payload setContent(String theValue) {
			this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}
	}
}
