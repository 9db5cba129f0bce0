/*
 * Wraps a FHIR DSTU2 Basic resource of type NegativeConsentAgainstUserFHIR behind typed accessors
 * that convert between plain Java values (String, Date, Boolean, an enum, Reference and helper
 * wrappers) and HAPI datatypes, reading and writing the wrapped object held in the inherited fhir
 * field. Construction always ends in registerProfile, which adds this type's profile URI to an
 * empty profile list or rejects a resource whose non-empty list lacks it. Paired static constants
 * give each search parameter a name string and a HAPI client parameter built from that name. A
 * lazily built static map resolves those names to client parameters for getClientParam. Setters
 * hand the converted value to the resource, or null for a null argument, and return this so calls
 * can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.NegativeConsentAgainstUserFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentSurrogate;
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentVerification;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Cura wrapper class for the FHIR resource with name Basic and Id NegativeConsentAgainstUser
 */
public class NegativeConsentAgainstUser extends FhirWrapper<NegativeConsentAgainstUserFHIR> {
	/**
	 * FHIR_NAME and FHIR_ID are what getFhirName and getFhirId return; FHIR_PROFILE is the URI
	 * that registerProfile adds or demands.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "NegativeConsentAgainstUser";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/NegativeConsentAgainstUser";
	public static final String VS_STATUS = "http://curafhir.dk/vs/consentStatus-valueSet";

	/**
	 * Passes null so the other constructor builds a fresh, empty resource and registers the
	 * profile on it.
	 */
	public NegativeConsentAgainstUser() {
		this(null);
	}

	/**
	 * A null argument is replaced by a new resource, so the fhir field is never null after
	 * construction; registerProfile must run after super because it reads that field.
	 */
	public NegativeConsentAgainstUser(NegativeConsentAgainstUserFHIR fhir) {
		super(fhir == null ? new NegativeConsentAgainstUserFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Example: a resource with no profiles gets FHIR_PROFILE added; one listing FHIR_PROFILE plus
	 * another URI is left as is; one listing only some other URI makes the constructor throw, so a
	 * resource of a different profile cannot be wrapped.
	 */
	private void registerProfile() {
		// Profile entries are datatype objects, so their string values are extracted first to let
		// contains compare plain URIs.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(tag -> tag.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	/**
	 * Builds a new Reference to this wrapper on every call rather than caching one.
	 */
	@Override
	public Reference<NegativeConsentAgainstUser> getReference() {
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
	 * Names of the resource fields; for example FIELD_STATUS and SP_STATUS both hold "status".
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_NEGATIVECONSENTREASON = "negativeConsentReason";
	public static final String FIELD_NEGATIVECONSENTPURPOSE = "negativeConsentPurpose";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_SOURCEATTACHMENT = "sourceAttachment";
	public static final String FIELD_NEGATIVECONSENTVERIFICATION = "negativeConsentVerification";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_GIVENBYGUARDIAN = "givenByGuardian";
	public static final String FIELD_NEGATIVECONSENTGUARDIANREF = "negativeConsentGuardianRef";
	public static final String FIELD_GIVENBYSURROGATE = "givenBySurrogate";
	public static final String FIELD_NEGATIVECONSENTSURROGATE = "negativeConsentSurrogate";
	public static final String FIELD_NEGATIVECONSENTWITHDRAWCOMMENT = "negativeConsentWithdrawComment";
	public static final String FIELD_CITIZENINFORMEDOFCONSEQUENCES = "citizenInformedOfConsequences";
	

	/**
		 the status of the negative consent
	 */
	@SearchParamDefinition(name="Basic-status", path="Basic.status")
	public static final String SP_STATUS = "status";
	/**
	 * Each search parameter pairs an annotated name constant, whose definition name is the path
	 * with "Basic." replaced by "Basic-", with a client parameter built from the same string, so a
	 * query built from STATUS uses the key that clientParamMap maps back to STATUS.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
		the practitioner (a healthcare provider) excluding the citizen
	 */
	@SearchParamDefinition(name="Basic-practitioner", path="Basic.practitioner")
	public static final String SP_PRACTITIONER = "practitioner";
	/**
	 * Reference-valued fields use FhirReferenceClientParam; practitioner, patient and
	 * negativeConsentGuardianRef are the three with a matching INCLUDE constant below.
	 */
	public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(SP_PRACTITIONER);

	/**
		The reason for the withdrawal
	 */
	@SearchParamDefinition(name="Basic-negativeConsentReason", path="Basic.negativeConsentReason")
	public static final String SP_NEGATIVECONSENTREASON = "negativeConsentReason";
	public static final StringClientParam NEGATIVECONSENTREASON = new StringClientParam(SP_NEGATIVECONSENTREASON);

	/**
		The purpose of the withdrawal
	 */
	@SearchParamDefinition(name="Basic-negativeConsentPurpose", path="Basic.negativeConsentPurpose")
	public static final String SP_NEGATIVECONSENTPURPOSE = "negativeConsentPurpose";
	public static final StringClientParam NEGATIVECONSENTPURPOSE = new StringClientParam(SP_NEGATIVECONSENTPURPOSE);

	/**
		Classification of the negative consent
	 */
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/**
	 * The code field is searchable as a whole and through the dotted sub-parameters that follow,
	 * one per coding part plus the text; each dotted name equals its annotated path without the
	 * leading "Basic.".
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
		the citizen
	 */
	@SearchParamDefinition(name="Basic-patient", path="Basic.patient")
	public static final String SP_PATIENT = "patient";
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

	/**
		The document for the consent
	 */
	@SearchParamDefinition(name="Basic-sourceAttachment", path="Basic.sourceAttachment")
	public static final String SP_SOURCEATTACHMENT = "sourceAttachment";
	/**
	 * The attachment is searchable as a whole and by its individual parts; creation is a date
	 * parameter, while data, size and hash are token parameters.
	 */
	public static final TokenClientParam SOURCEATTACHMENT = new TokenClientParam(SP_SOURCEATTACHMENT);
	@SearchParamDefinition(name="Basic-sourceAttachment-contentType", path="Basic.sourceAttachment.contentType")
	public static final String SP_SOURCEATTACHMENT_CONTENTTYPE = "sourceAttachment.contentType";
	public static final StringClientParam SOURCEATTACHMENT_CONTENTTYPE = new StringClientParam(SP_SOURCEATTACHMENT_CONTENTTYPE);
	@SearchParamDefinition(name="Basic-sourceAttachment-language", path="Basic.sourceAttachment.language")
	public static final String SP_SOURCEATTACHMENT_LANGUAGE = "sourceAttachment.language";
	public static final StringClientParam SOURCEATTACHMENT_LANGUAGE = new StringClientParam(SP_SOURCEATTACHMENT_LANGUAGE);
	@SearchParamDefinition(name="Basic-sourceAttachment-data", path="Basic.sourceAttachment.data")
	public static final String SP_SOURCEATTACHMENT_DATA = "sourceAttachment.data";
	public static final TokenClientParam SOURCEATTACHMENT_DATA = new TokenClientParam(SP_SOURCEATTACHMENT_DATA);
	@SearchParamDefinition(name="Basic-sourceAttachment-url", path="Basic.sourceAttachment.url")
	public static final String SP_SOURCEATTACHMENT_URL = "sourceAttachment.url";
	public static final UriClientParam SOURCEATTACHMENT_URL = new UriClientParam(SP_SOURCEATTACHMENT_URL);
	@SearchParamDefinition(name="Basic-sourceAttachment-size", path="Basic.sourceAttachment.size")
	public static final String SP_SOURCEATTACHMENT_SIZE = "sourceAttachment.size";
	public static final TokenClientParam SOURCEATTACHMENT_SIZE = new TokenClientParam(SP_SOURCEATTACHMENT_SIZE);
	@SearchParamDefinition(name="Basic-sourceAttachment-hash", path="Basic.sourceAttachment.hash")
	public static final String SP_SOURCEATTACHMENT_HASH = "sourceAttachment.hash";
	public static final TokenClientParam SOURCEATTACHMENT_HASH = new TokenClientParam(SP_SOURCEATTACHMENT_HASH);
	@SearchParamDefinition(name="Basic-sourceAttachment-title", path="Basic.sourceAttachment.title")
	public static final String SP_SOURCEATTACHMENT_TITLE = "sourceAttachment.title";
	public static final StringClientParam SOURCEATTACHMENT_TITLE = new StringClientParam(SP_SOURCEATTACHMENT_TITLE);
	@SearchParamDefinition(name="Basic-sourceAttachment-creation", path="Basic.sourceAttachment.creation")
	public static final String SP_SOURCEATTACHMENT_CREATION = "sourceAttachment.creation";
	public static final DateClientParam SOURCEATTACHMENT_CREATION = new DateClientParam(SP_SOURCEATTACHMENT_CREATION);
	/**
	 * Only the verified flag and the verification date of the verification element have search
	 * parameters.
	 */
	@SearchParamDefinition(name="Basic-negativeConsentVerification-verified", path="Basic.negativeConsentVerification.verified")
	public static final String SP_NEGATIVECONSENTVERIFICATION_VERIFIED = "negativeConsentVerification.verified";
	public static final TokenClientParam NEGATIVECONSENTVERIFICATION_VERIFIED = new TokenClientParam(SP_NEGATIVECONSENTVERIFICATION_VERIFIED);
	@SearchParamDefinition(name="Basic-negativeConsentVerification-verificationDate", path="Basic.negativeConsentVerification.verificationDate")
	public static final String SP_NEGATIVECONSENTVERIFICATION_VERIFICATIONDATE = "negativeConsentVerification.verificationDate";
	public static final DateClientParam NEGATIVECONSENTVERIFICATION_VERIFICATIONDATE = new DateClientParam(SP_NEGATIVECONSENTVERIFICATION_VERIFICATIONDATE);
	@SearchParamDefinition(name="Basic-startDate", path="Basic.startDate")
	public static final String SP_STARTDATE = "startDate";
	/**
	 * The start and end dates are date parameters, allowing range comparisons in client queries.
	 */
	public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
	@SearchParamDefinition(name="Basic-endDate", path="Basic.endDate")
	public static final String SP_ENDDATE = "endDate";
	public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);

	/**
		whether the guardian is used
	 */
	@SearchParamDefinition(name="Basic-givenByGuardian", path="Basic.givenByGuardian")
	public static final String SP_GIVENBYGUARDIAN = "givenByGuardian";
	/**
	 * Boolean flags such as this one are token parameters.
	 */
	public static final TokenClientParam GIVENBYGUARDIAN = new TokenClientParam(SP_GIVENBYGUARDIAN);

	/**
		the guardian reference
	 */
	@SearchParamDefinition(name="Basic-negativeConsentGuardianRef", path="Basic.negativeConsentGuardianRef")
	public static final String SP_NEGATIVECONSENTGUARDIANREF = "negativeConsentGuardianRef";
	public static final FhirReferenceClientParam NEGATIVECONSENTGUARDIANREF = new FhirReferenceClientParam(SP_NEGATIVECONSENTGUARDIANREF);

	/**
		whether the consent was given by a surrogate
	 */
	@SearchParamDefinition(name="Basic-givenBySurrogate", path="Basic.givenBySurrogate")
	public static final String SP_GIVENBYSURROGATE = "givenBySurrogate";
	public static final TokenClientParam GIVENBYSURROGATE = new TokenClientParam(SP_GIVENBYSURROGATE);
	/**
	 * Only the surrogate's title and name are searchable; the givenBySurrogate flag above is a
	 * separate token parameter.
	 */
	@SearchParamDefinition(name="Basic-negativeConsentSurrogate-title", path="Basic.negativeConsentSurrogate.title")
	public static final String SP_NEGATIVECONSENTSURROGATE_TITLE = "negativeConsentSurrogate.title";
	public static final StringClientParam NEGATIVECONSENTSURROGATE_TITLE = new StringClientParam(SP_NEGATIVECONSENTSURROGATE_TITLE);
	@SearchParamDefinition(name="Basic-negativeConsentSurrogate-name", path="Basic.negativeConsentSurrogate.name")
	public static final String SP_NEGATIVECONSENTSURROGATE_NAME = "negativeConsentSurrogate.name";
	public static final StringClientParam NEGATIVECONSENTSURROGATE_NAME = new StringClientParam(SP_NEGATIVECONSENTSURROGATE_NAME);

	/**
		The user comment regarding the withdrawal
	 */
	@SearchParamDefinition(name="Basic-negativeConsentWithdrawComment", path="Basic.negativeConsentWithdrawComment")
	public static final String SP_NEGATIVECONSENTWITHDRAWCOMMENT = "negativeConsentWithdrawComment";
	public static final StringClientParam NEGATIVECONSENTWITHDRAWCOMMENT = new StringClientParam(SP_NEGATIVECONSENTWITHDRAWCOMMENT);

	/**
		whether the citizen has been informed of the consequences of the withdrawal
	 */
	@SearchParamDefinition(name="Basic-citizenInformedOfConsequences", path="Basic.citizenInformedOfConsequences")
	public static final String SP_CITIZENINFORMEDOFCONSEQUENCES = "citizenInformedOfConsequences";
	public static final TokenClientParam CITIZENINFORMEDOFCONSEQUENCES = new TokenClientParam(SP_CITIZENINFORMEDOFCONSEQUENCES);
	/**
	 * Include strings take the form "Basic:" plus a reference parameter name, letting a search
	 * also return the practitioner, patient or guardian resource a match points to.
	 */
	public static final Include INCLUDE_PRACTITIONER = new Include("Basic:practitioner");
	public static final Include INCLUDE_PATIENT = new Include("Basic:patient");
	public static final Include INCLUDE_NEGATIVECONSENTGUARDIANREF = new Include("Basic:negativeConsentGuardianRef");

	/**
	 * Returns null when the bound code is empty, otherwise the enum that the binder maps the code
	 * to; the other getters pass the datatype's own value through without such a check.
	 */
	public ConsentStatusValueSet getStatus() {
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public NegativeConsentAgainstUser setStatus(ConsentStatusValueSet value) {
		// The value set binder ties the enum to its code string, so the stored code and getStatus
		// stay consistent.
		fhir._setStatus(value == null ? null : new BoundCodeDt<>(ConsentStatusValueSet.VALUESET_BINDER, value));
		return this;
	}
	

	/**
	 * Wraps whatever _getPractitioner returns in a new Reference on each call, so this getter
	 * itself never returns null.
	 */
	public Reference<CuraPractitioner> getPractitioner() {
		return new Reference<>(fhir._getPractitioner());
	}

	/**
	 * Stores the Reference's underlying datatype, not the Reference object; a null Reference
	 * passes null to the resource.
	 */
	public NegativeConsentAgainstUser setPractitioner(Reference<CuraPractitioner> value) {
		fhir._setPractitioner(value == null ? null : value.getBaseDt());
		return this;
	}
	

	/**
	 * Reads the string value of the resource's StringDt; there is no null check on the object
	 * _getNegativeConsentReason returns.
	 */
	public String getNegativeConsentReason() {
		return fhir._getNegativeConsentReason().getValue();
	}

	/**
	 * A null argument is passed through as null rather than as an empty StringDt.
	 */
	public NegativeConsentAgainstUser setNegativeConsentReason(String value) {
		fhir._setNegativeConsentReason(value == null ? null : new StringDt(value));
		return this;
	}
	

	public String getNegativeConsentPurpose() {
		return fhir._getNegativeConsentPurpose().getValue();
	}

	public NegativeConsentAgainstUser setNegativeConsentPurpose(String value) {
		fhir._setNegativeConsentPurpose(value == null ? null : new StringDt(value));
		return this;
	}
	

	/**
	 * The citizen is kept in the resource's patient field, which is why the matching search
	 * parameter is SP_PATIENT.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getPatient());
	}

	public NegativeConsentAgainstUser setCitizen(Reference<CuraCitizen> value) {
		fhir._setPatient(value == null ? null : value.getBaseDt());
		return this;
	}
	
	/**
	 * Copies the resource's attachments into a new list and returns it read-only, so adding or
	 * removing through the result throws; the elements are the resource's own AttachmentDt
	 * objects, so editing one edits the resource.
	 */
	public List<AttachmentDt> getSourceAttachments() {
		List<AttachmentDt> all = fhir._getSourceAttachment();
		List<AttachmentDt> ret = new ArrayList<>();
		for (AttachmentDt curaObj : all) {
			AttachmentDt cura = curaObj == null ? null : curaObj;
			ret.add(cura);
		}
		return Collections.unmodifiableList(ret);
	}

	/**
	 * A null list is passed to the resource as null; otherwise the elements are copied into a new
	 * list, so later changes to the caller's list do not reach the resource, while the elements
	 * themselves are shared.
	 */
	public NegativeConsentAgainstUser setSourceAttachments(List<AttachmentDt> curaList) {
		if (curaList == null) {
			fhir._setSourceAttachment(null);
			return this;
		}
		List<AttachmentDt> all = new ArrayList<>();
		for (AttachmentDt obj : curaList) {
			all.add(obj);
		}
		fhir._setSourceAttachment(all);
		return this;
	}

	/**
	 * Appends to the list that _getSourceAttachment returns, unlike getSourceAttachments, which
	 * hands out a read-only copy.
	 */
	public NegativeConsentAgainstUser addSourceAttachment(AttachmentDt curaObj) {
		fhir._getSourceAttachment().add(curaObj);
		return this;
	}
	/**
	 * Creates an empty attachment, appends it through the method above and returns it, so the
	 * caller fills in the instance that is already in the resource.
	 */
	public AttachmentDt addSourceAttachment() {
		AttachmentDt cura = new AttachmentDt();
		addSourceAttachment(cura);
		return cura;
	}
	

	/**
	 * Wraps the resource's verification element in a new helper on each call; changes made through
	 * it act on that element.
	 */
	public NegativeConsentVerification getNegativeConsentVerification() {
		return new NegativeConsentVerification(fhir._getNegativeConsentVerification());
	}

	/**
	 * Stores the helper's underlying datatype; a null argument passes null to the resource.
	 */
	public NegativeConsentAgainstUser setNegativeConsentVerification(NegativeConsentVerification value) {
		fhir._setNegativeConsentVerification(value == null ? null : value.getBaseDt());
		return this;
	}
	

	/**
	 * Returns the Date held by the DateDt; start and end dates are independent fields with no
	 * ordering check here.
	 */
	public Date getStartDate() {
		return fhir._getStartDate().getValue();
	}

	/**
	 * A null Date is passed through as null instead of being wrapped in an empty DateDt.
	 */
	public NegativeConsentAgainstUser setStartDate(Date value) {
		fhir._setStartDate(value == null ? null : new DateDt(value));
		return this;
	}
	

	public Date getEndDate() {
		return fhir._getEndDate().getValue();
	}

	public NegativeConsentAgainstUser setEndDate(Date value) {
		fhir._setEndDate(value == null ? null : new DateDt(value));
		return this;
	}
	

	/**
	 * Returns a Boolean rather than a boolean, so an unset flag comes back as null and unboxing it
	 * would throw.
	 */
	public Boolean getGivenByGuardian() {
		return fhir._getGivenByGuardian().getValue();
	}

	public NegativeConsentAgainstUser setGivenByGuardian(Boolean value) {
		fhir._setGivenByGuardian(value == null ? null : new BooleanDt(value));
		return this;
	}
	

	/**
	 * Same pattern as getPractitioner: a new Reference around the guardian reference field,
	 * created on every call.
	 */
	public Reference<Guardian> getNegativeConsentGuardianRef() {
		return new Reference<>(fhir._getNegativeConsentGuardianRef());
	}

	public NegativeConsentAgainstUser setNegativeConsentGuardianRef(Reference<Guardian> value) {
		fhir._setNegativeConsentGuardianRef(value == null ? null : value.getBaseDt());
		return this;
	}
	

	public Boolean getGivenBySurrogate() {
		return fhir._getGivenBySurrogate().getValue();
	}

	public NegativeConsentAgainstUser setGivenBySurrogate(Boolean value) {
		fhir._setGivenBySurrogate(value == null ? null : new BooleanDt(value));
		return this;
	}
	

	/**
	 * Wraps the surrogate element in a new helper on each call, as getNegativeConsentVerification
	 * does.
	 */
	public NegativeConsentSurrogate getNegativeConsentSurrogate() {
		return new NegativeConsentSurrogate(fhir._getNegativeConsentSurrogate());
	}

	public NegativeConsentAgainstUser setNegativeConsentSurrogate(NegativeConsentSurrogate value) {
		fhir._setNegativeConsentSurrogate(value == null ? null : value.getBaseDt());
		return this;
	}
	

	public String getNegativeConsentWithdrawComment() {
		return fhir._getNegativeConsentWithdrawComment().getValue();
	}

	public NegativeConsentAgainstUser setNegativeConsentWithdrawComment(String value) {
		fhir._setNegativeConsentWithdrawComment(value == null ? null : new StringDt(value));
		return this;
	}
	

	/**
	 * Like the other flags, yields null when the value has not been set.
	 */
	public Boolean getCitizenInformedOfConsequences() {
		return fhir._getCitizenInformedOfConsequences().getValue();
	}

	public NegativeConsentAgainstUser setCitizenInformedOfConsequences(Boolean value) {
		fhir._setCitizenInformedOfConsequences(value == null ? null : new BooleanDt(value));
		return this;
	}
	

	//***************************
	//Not settable fields for subclasses and CodeableConcept fields
	
	public CodeableConceptDt getCode() {
		// Returns the resource's own CodeableConceptDt; with no setter, the code is changed by
		// editing the returned object in place.
		return fhir._getCode();
	}

	/**
	 * Delegates to the resource, which extracts the string values of the field named by paramName.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String paramName) {
		return fhir.getFieldValuesForSearchParam(paramName);
	}
	
	/**
	 * Shared by every instance; it stays null until the first call to getClientParamMap builds it.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Maps "_id" to the inherited resource-id parameter and every SP_ name to its client
	 * parameter; a search parameter added above but left out here makes getClientParam return null
	 * for it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_PRACTITIONER, PRACTITIONER);
		clientParamMap.put(SP_NEGATIVECONSENTREASON, NEGATIVECONSENTREASON);
		clientParamMap.put(SP_NEGATIVECONSENTPURPOSE, NEGATIVECONSENTPURPOSE);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_SOURCEATTACHMENT, SOURCEATTACHMENT);
		clientParamMap.put(SP_SOURCEATTACHMENT_CONTENTTYPE, SOURCEATTACHMENT_CONTENTTYPE);
		clientParamMap.put(SP_SOURCEATTACHMENT_LANGUAGE, SOURCEATTACHMENT_LANGUAGE);
		clientParamMap.put(SP_SOURCEATTACHMENT_DATA, SOURCEATTACHMENT_DATA);
		clientParamMap.put(SP_SOURCEATTACHMENT_URL, SOURCEATTACHMENT_URL);
		clientParamMap.put(SP_SOURCEATTACHMENT_SIZE, SOURCEATTACHMENT_SIZE);
		clientParamMap.put(SP_SOURCEATTACHMENT_HASH, SOURCEATTACHMENT_HASH);
		clientParamMap.put(SP_SOURCEATTACHMENT_TITLE, SOURCEATTACHMENT_TITLE);
		clientParamMap.put(SP_SOURCEATTACHMENT_CREATION, SOURCEATTACHMENT_CREATION);
		clientParamMap.put(SP_NEGATIVECONSENTVERIFICATION_VERIFIED, NEGATIVECONSENTVERIFICATION_VERIFIED);
		clientParamMap.put(SP_NEGATIVECONSENTVERIFICATION_VERIFICATIONDATE, NEGATIVECONSENTVERIFICATION_VERIFICATIONDATE);
		clientParamMap.put(SP_STARTDATE, STARTDATE);
		clientParamMap.put(SP_ENDDATE, ENDDATE);
		clientParamMap.put(SP_GIVENBYGUARDIAN, GIVENBYGUARDIAN);
		clientParamMap.put(SP_NEGATIVECONSENTGUARDIANREF, NEGATIVECONSENTGUARDIANREF);
		clientParamMap.put(SP_GIVENBYSURROGATE, GIVENBYSURROGATE);
		clientParamMap.put(SP_NEGATIVECONSENTSURROGATE_TITLE, NEGATIVECONSENTSURROGATE_TITLE);
		clientParamMap.put(SP_NEGATIVECONSENTSURROGATE_NAME, NEGATIVECONSENTSURROGATE_NAME);
		clientParamMap.put(SP_NEGATIVECONSENTWITHDRAWCOMMENT, NEGATIVECONSENTWITHDRAWCOMMENT);
		clientParamMap.put(SP_CITIZENINFORMEDOFCONSEQUENCES, CITIZENINFORMEDOFCONSEQUENCES);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}
	
	/**
	 * Synchronized so the null check and the build run as one step, and two threads cannot both
	 * build the map; each call returns a read-only view of the single map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Looks up by the short search name, so "status" yields STATUS while the annotation name
	 * "Basic-status", or any unknown name, yields null.
	 */
	@Override
	public IParam getClientParam(String paramName) {
		return getClientParamMap().get(paramName);
	}
}
