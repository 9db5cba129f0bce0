/*
 * Wraps a CuraConsentFHIR resource behind typed getters and chainable setters for a consent
 * record. The resource is published as the Basic resource type and tagged with the CuraConsent
 * profile. Each accessor reads or writes the inherited fhir object, converting between plain Java
 * values, value-set enums or wrapper classes (Reference, Identifier, CuraVerification,
 * CuraSurrogate) and the HAPI datatypes stored underneath. Static constants name every searchable
 * path three ways: a plain string, an annotated search parameter definition and a typed client
 * parameter. The client parameters are gathered into a lazily built static map that getClientParam
 * looks up by name. A wrapper exists only once the constructor has added or confirmed the profile
 * on the resource.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraConsentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSurrogate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraVerification;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument fixes which resource class the inherited fhir field holds, so every accessor
 * below can reach the data through that object's underscore-prefixed _get and _set methods without
 * casting.
 */
public class CuraConsent extends FhirWrapper<CuraConsentFHIR> {
    
	/* ====================================================
	 * Meta information constants
	 * ==================================================== */
	public static final String VS_CONSENTTYPE = "http://curafhir.dk/vs/consentType-valueSet";
	public static final String VS_SCOPE = "http://curafhir.dk/vs/consentScope-valueSet";
	public static final String VS_STATUS = "http://curafhir.dk/vs/consentStatus-valueSet";
	 
	
	
	/**
	 * getFhirId returns this string and getFhirName returns the next one; "Basic" is also the
	 * prefix of every search parameter path and of every Include string further down.
	 */
	public static final String FHIR_ID		= "CuraConsent";
	public static final String FHIR_NAME	= "Basic";
	/**
	 * registerProfile adds this URL to an unprofiled resource, or requires it to be present when
	 * the resource already carries profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraConsent";
    
    /**
     * Names of the stored fields, with the trailing comment giving the datatype each holds.
     * "patient" is the field that getCitizen and setCitizen work on. "guardian" and "guardianRef"
     * are two separate reference fields, each with its own accessors.
     */
    public static final String FIELD_STATUS = "status"; //ConsentStatusValueSet
	public static final String FIELD_SCOPE = "scope"; //ConsentScopeValueSet
	public static final String FIELD_CATEGORY = "category"; //CodeableConceptDt
	public static final String FIELD_CONSENTPURPOSE = "consentPurpose"; //StringDt
	public static final String FIELD_PATIENT = "patient"; //Reference
	public static final String FIELD_SOURCEATTACHMENT = "sourceAttachment"; //AttachmentDt
	public static final String FIELD_VERIFICATION = "verification"; //CuraVerification
	public static final String FIELD_CONSENTTYPE = "consentType"; //ConsentTypeValueSet
	public static final String FIELD_STARTDATE = "startDate"; //DateDt
	public static final String FIELD_ENDDATE = "endDate"; //DateDt
	public static final String FIELD_GIVENBYGUARDIAN = "givenByGuardian"; //BooleanDt
	public static final String FIELD_GUARDIAN = "guardian"; //Reference
	public static final String FIELD_GUARDIANREF = "guardianRef"; //Reference
	public static final String FIELD_GIVENBYSURROGATE = "givenBySurrogate"; //BooleanDt
	public static final String FIELD_SURROGATE = "surrogate"; //CuraSurrogate
	public static final String FIELD_WITHDRAWCOMMENT = "withdrawComment"; //StringDt
	public static final String FIELD_RELATEDTO = "relatedTo"; //Reference
    public static final String FIELD_IDENTIFIER = "identifier"; //Identifier
	public static final String FIELD_CODE = "code"; //CodeableConceptDt

    
    /**
     * Each SP_ string below is the search parameter name used in client queries and as a key in
     * clientParamMap. The annotation records the matching definition name and element path, both
     * prefixed with Basic, and nested elements such as scope.coding.code get their own dotted
     * name.
     */
    @SearchParamDefinition(name="Basic-status", path="Basic.status")
    public static final String SP_STATUS = "status";
  @SearchParamDefinition(name="Basic-scope", path="Basic.scope")
    public static final String SP_SCOPE = "scope";
  @SearchParamDefinition(name="Basic-scope-coding", path="Basic.scope.coding")
    public static final String SP_SCOPE_CODING = "scope.coding";
  @SearchParamDefinition(name="Basic-scope-coding-system", path="Basic.scope.coding.system")
    public static final String SP_SCOPE_CODING_SYSTEM = "scope.coding.system";
  @SearchParamDefinition(name="Basic-scope-coding-version", path="Basic.scope.coding.version")
    public static final String SP_SCOPE_CODING_VERSION = "scope.coding.version";
  @SearchParamDefinition(name="Basic-scope-coding-code", path="Basic.scope.coding.code")
    public static final String SP_SCOPE_CODING_CODE = "scope.coding.code";
  @SearchParamDefinition(name="Basic-scope-coding-display", path="Basic.scope.coding.display")
    public static final String SP_SCOPE_CODING_DISPLAY = "scope.coding.display";
  @SearchParamDefinition(name="Basic-scope-coding-userSelected", path="Basic.scope.coding.userSelected")
    public static final String SP_SCOPE_CODING_USERSELECTED = "scope.coding.userSelected";
  @SearchParamDefinition(name="Basic-scope-text", path="Basic.scope.text")
    public static final String SP_SCOPE_TEXT = "scope.text";
  @SearchParamDefinition(name="Basic-category", path="Basic.category")
    public static final String SP_CATEGORY = "category";
  @SearchParamDefinition(name="Basic-category-coding", path="Basic.category.coding")
    public static final String SP_CATEGORY_CODING = "category.coding";
  @SearchParamDefinition(name="Basic-category-coding-system", path="Basic.category.coding.system")
    public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
  @SearchParamDefinition(name="Basic-category-coding-version", path="Basic.category.coding.version")
    public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
  @SearchParamDefinition(name="Basic-category-coding-code", path="Basic.category.coding.code")
    public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
  @SearchParamDefinition(name="Basic-category-coding-display", path="Basic.category.coding.display")
    public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
  @SearchParamDefinition(name="Basic-category-coding-userSelected", path="Basic.category.coding.userSelected")
    public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
  @SearchParamDefinition(name="Basic-category-text", path="Basic.category.text")
    public static final String SP_CATEGORY_TEXT = "category.text";
  @SearchParamDefinition(name="Basic-consentPurpose", path="Basic.consentPurpose")
    public static final String SP_CONSENTPURPOSE = "consentPurpose";
  @SearchParamDefinition(name="Basic-patient", path="Basic.patient")
    public static final String SP_PATIENT = "patient";
  @SearchParamDefinition(name="Basic-sourceAttachment", path="Basic.sourceAttachment")
    public static final String SP_SOURCEATTACHMENT = "sourceAttachment";
  @SearchParamDefinition(name="Basic-sourceAttachment-contentType", path="Basic.sourceAttachment.contentType")
    public static final String SP_SOURCEATTACHMENT_CONTENTTYPE = "sourceAttachment.contentType";
  @SearchParamDefinition(name="Basic-sourceAttachment-language", path="Basic.sourceAttachment.language")
    public static final String SP_SOURCEATTACHMENT_LANGUAGE = "sourceAttachment.language";
  @SearchParamDefinition(name="Basic-sourceAttachment-data", path="Basic.sourceAttachment.data")
    public static final String SP_SOURCEATTACHMENT_DATA = "sourceAttachment.data";
  @SearchParamDefinition(name="Basic-sourceAttachment-url", path="Basic.sourceAttachment.url")
    public static final String SP_SOURCEATTACHMENT_URL = "sourceAttachment.url";
  @SearchParamDefinition(name="Basic-sourceAttachment-size", path="Basic.sourceAttachment.size")
    public static final String SP_SOURCEATTACHMENT_SIZE = "sourceAttachment.size";
  @SearchParamDefinition(name="Basic-sourceAttachment-hash", path="Basic.sourceAttachment.hash")
    public static final String SP_SOURCEATTACHMENT_HASH = "sourceAttachment.hash";
  @SearchParamDefinition(name="Basic-sourceAttachment-title", path="Basic.sourceAttachment.title")
    public static final String SP_SOURCEATTACHMENT_TITLE = "sourceAttachment.title";
  @SearchParamDefinition(name="Basic-sourceAttachment-creation", path="Basic.sourceAttachment.creation")
    public static final String SP_SOURCEATTACHMENT_CREATION = "sourceAttachment.creation";
  /**
   * Only the verification date and the verified flag of the nested verification element have
   * search parameters.
   */
  @SearchParamDefinition(name="Basic-verification-verificationDate", path="Basic.verification.verificationDate")
    public static final String SP_VERIFICATION_VERIFICATIONDATE = "verification.verificationDate";
  @SearchParamDefinition(name="Basic-verification-verified", path="Basic.verification.verified")
    public static final String SP_VERIFICATION_VERIFIED = "verification.verified";
  @SearchParamDefinition(name="Basic-consentType", path="Basic.consentType")
    public static final String SP_CONSENTTYPE = "consentType";
  @SearchParamDefinition(name="Basic-startDate", path="Basic.startDate")
    public static final String SP_STARTDATE = "startDate";
  @SearchParamDefinition(name="Basic-endDate", path="Basic.endDate")
    public static final String SP_ENDDATE = "endDate";
  @SearchParamDefinition(name="Basic-givenByGuardian", path="Basic.givenByGuardian")
    public static final String SP_GIVENBYGUARDIAN = "givenByGuardian";
  @SearchParamDefinition(name="Basic-guardian", path="Basic.guardian")
    public static final String SP_GUARDIAN = "guardian";
  @SearchParamDefinition(name="Basic-guardianRef", path="Basic.guardianRef")
    public static final String SP_GUARDIANREF = "guardianRef";
  @SearchParamDefinition(name="Basic-givenBySurrogate", path="Basic.givenBySurrogate")
    public static final String SP_GIVENBYSURROGATE = "givenBySurrogate";
  /**
   * The surrogate is searchable by its title and name only, not as a whole element.
   */
  @SearchParamDefinition(name="Basic-surrogate-title", path="Basic.surrogate.title")
    public static final String SP_SURROGATE_TITLE = "surrogate.title";
  @SearchParamDefinition(name="Basic-surrogate-name", path="Basic.surrogate.name")
    public static final String SP_SURROGATE_NAME = "surrogate.name";
  @SearchParamDefinition(name="Basic-withdrawComment", path="Basic.withdrawComment")
    public static final String SP_WITHDRAWCOMMENT = "withdrawComment";
  @SearchParamDefinition(name="Basic-relatedTo", path="Basic.relatedTo")
    public static final String SP_RELATEDTO = "relatedTo";
    /**
     * Identifier search parameters reach down through use, type, system, value, period and
     * assigner, so each part of an identifier can be queried on its own.
     */
    @SearchParamDefinition(name="Basic-identifier", path="Basic.identifier")
    public static final String SP_IDENTIFIER = "identifier";
  @SearchParamDefinition(name="Basic-identifier-use", path="Basic.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
  @SearchParamDefinition(name="Basic-identifier-type", path="Basic.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  @SearchParamDefinition(name="Basic-identifier-type-coding", path="Basic.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  @SearchParamDefinition(name="Basic-identifier-type-coding-system", path="Basic.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  @SearchParamDefinition(name="Basic-identifier-type-coding-version", path="Basic.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  @SearchParamDefinition(name="Basic-identifier-type-coding-code", path="Basic.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  @SearchParamDefinition(name="Basic-identifier-type-coding-display", path="Basic.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  @SearchParamDefinition(name="Basic-identifier-type-coding-userSelected", path="Basic.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  @SearchParamDefinition(name="Basic-identifier-type-text", path="Basic.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  @SearchParamDefinition(name="Basic-identifier-system", path="Basic.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  @SearchParamDefinition(name="Basic-identifier-value", path="Basic.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  @SearchParamDefinition(name="Basic-identifier-period", path="Basic.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  /**
   * Unlike their siblings, the period start and end names use hyphens instead of dots. The client
   * parameters and the map keys reuse these exact strings, so a lookup must spell them with
   * hyphens too.
   */
  @SearchParamDefinition(name="Basic-identifier-period-start", path="Basic.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  @SearchParamDefinition(name="Basic-identifier-period-end", path="Basic.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  @SearchParamDefinition(name="Basic-identifier-assigner", path="Basic.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * The code parameters mirror the scope and category families: the whole concept, its codings,
     * each coding part and the free text.
     */
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
  @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
  @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
  @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
  @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
  @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
  @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
  @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    
    
  /**
   * Search parameter constant for <b>status</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.status
   */
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
  /**
   * Search parameter constant for <b>scope</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.scope
   */
  public static final TokenClientParam SCOPE = new TokenClientParam(SP_SCOPE);
  /**
   * Search parameter constant for <b>scope.coding</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.scope.coding
   */
  public static final TokenClientParam SCOPE_CODING = new TokenClientParam(SP_SCOPE_CODING);
  /**
   * Search parameter constant for <b>scope.coding.system</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.scope.coding.system
   */
  public static final UriClientParam SCOPE_CODING_SYSTEM = new UriClientParam(SP_SCOPE_CODING_SYSTEM);
  /**
   * Search parameter constant for <b>scope.coding.version</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.scope.coding.version
   */
  public static final StringClientParam SCOPE_CODING_VERSION = new StringClientParam(SP_SCOPE_CODING_VERSION);
  /**
   * Search parameter constant for <b>scope.coding.code</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.scope.coding.code
   */
  public static final StringClientParam SCOPE_CODING_CODE = new StringClientParam(SP_SCOPE_CODING_CODE);
  /**
   * Search parameter constant for <b>scope.coding.display</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.scope.coding.display
   */
  public static final StringClientParam SCOPE_CODING_DISPLAY = new StringClientParam(SP_SCOPE_CODING_DISPLAY);
  /**
   * Search parameter constant for <b>scope.coding.userSelected</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.scope.coding.userSelected
   */
  public static final TokenClientParam SCOPE_CODING_USERSELECTED = new TokenClientParam(SP_SCOPE_CODING_USERSELECTED);
  /**
   * Search parameter constant for <b>scope.text</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.scope.text
   */
  public static final StringClientParam SCOPE_TEXT = new StringClientParam(SP_SCOPE_TEXT);
  /**
   * Search parameter constant for <b>category</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.category
   */
  public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
  /**
   * Search parameter constant for <b>category.coding</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.category.coding
   */
  public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);
  /**
   * Search parameter constant for <b>category.coding.system</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.category.coding.system
   */
  public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);
  /**
   * Search parameter constant for <b>category.coding.version</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.category.coding.version
   */
  public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);
  /**
   * Search parameter constant for <b>category.coding.code</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.category.coding.code
   */
  public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);
  /**
   * Search parameter constant for <b>category.coding.display</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.category.coding.display
   */
  public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);
  /**
   * Search parameter constant for <b>category.coding.userSelected</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.category.coding.userSelected
   */
  public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);
  /**
   * Search parameter constant for <b>category.text</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.category.text
   */
  public static final StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);
  /**
   * Search parameter constant for <b>consentPurpose</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.consentPurpose
   */
  public static final StringClientParam CONSENTPURPOSE = new StringClientParam(SP_CONSENTPURPOSE);
  /**
   * Search parameter constant for <b>patient</b>
   * <b>Type</b>: reference
   * <b>Path</b>: Basic.patient
   */
  public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
  /**
   * Search parameter constant for <b>sourceAttachment</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.sourceAttachment
   */
  public static final TokenClientParam SOURCEATTACHMENT = new TokenClientParam(SP_SOURCEATTACHMENT);
  /**
   * Search parameter constant for <b>sourceAttachment.contentType</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.sourceAttachment.contentType
   */
  public static final StringClientParam SOURCEATTACHMENT_CONTENTTYPE = new StringClientParam(SP_SOURCEATTACHMENT_CONTENTTYPE);
  /**
   * Search parameter constant for <b>sourceAttachment.language</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.sourceAttachment.language
   */
  public static final StringClientParam SOURCEATTACHMENT_LANGUAGE = new StringClientParam(SP_SOURCEATTACHMENT_LANGUAGE);
  /**
   * Search parameter constant for <b>sourceAttachment.data</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.sourceAttachment.data
   */
  public static final TokenClientParam SOURCEATTACHMENT_DATA = new TokenClientParam(SP_SOURCEATTACHMENT_DATA);
  /**
   * Search parameter constant for <b>sourceAttachment.url</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.sourceAttachment.url
   */
  public static final UriClientParam SOURCEATTACHMENT_URL = new UriClientParam(SP_SOURCEATTACHMENT_URL);
  /**
   * Search parameter constant for <b>sourceAttachment.size</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.sourceAttachment.size
   */
  public static final TokenClientParam SOURCEATTACHMENT_SIZE = new TokenClientParam(SP_SOURCEATTACHMENT_SIZE);
  /**
   * Search parameter constant for <b>sourceAttachment.hash</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.sourceAttachment.hash
   */
  public static final TokenClientParam SOURCEATTACHMENT_HASH = new TokenClientParam(SP_SOURCEATTACHMENT_HASH);
  /**
   * Search parameter constant for <b>sourceAttachment.title</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.sourceAttachment.title
   */
  public static final StringClientParam SOURCEATTACHMENT_TITLE = new StringClientParam(SP_SOURCEATTACHMENT_TITLE);
  /**
   * Search parameter constant for <b>sourceAttachment.creation</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.sourceAttachment.creation
   */
  public static final DateClientParam SOURCEATTACHMENT_CREATION = new DateClientParam(SP_SOURCEATTACHMENT_CREATION);
  /**
   * Search parameter constant for <b>verification.verified</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.verification.verified
   */
  public static final TokenClientParam VERIFICATION_VERIFIED = new TokenClientParam(SP_VERIFICATION_VERIFIED);
  /**
   * Search parameter constant for <b>verification.verificationDate</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.verification.verificationDate
   */
  public static final DateClientParam VERIFICATION_VERIFICATIONDATE = new DateClientParam(SP_VERIFICATION_VERIFICATIONDATE);
  /**
   * Search parameter constant for <b>consentType</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.consentType
   */
  public static final StringClientParam CONSENTTYPE = new StringClientParam(SP_CONSENTTYPE);
  /**
   * Search parameter constant for <b>startDate</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.startDate
   */
  public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
  /**
   * Search parameter constant for <b>endDate</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.endDate
   */
  public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);
  /**
   * Search parameter constant for <b>givenByGuardian</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.givenByGuardian
   */
  public static final TokenClientParam GIVENBYGUARDIAN = new TokenClientParam(SP_GIVENBYGUARDIAN);
  /**
   * Search parameter constant for <b>guardian</b>
   * <b>Type</b>: reference
   * <b>Path</b>: Basic.guardian
   */
  public static final FhirReferenceClientParam GUARDIAN = new FhirReferenceClientParam(SP_GUARDIAN);
  /**
   * Search parameter constant for <b>guardianRef</b>
   * <b>Type</b>: reference
   * <b>Path</b>: Basic.guardianRef
   */
  public static final FhirReferenceClientParam GUARDIANREF = new FhirReferenceClientParam(SP_GUARDIANREF);
  /**
   * Search parameter constant for <b>givenBySurrogate</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.givenBySurrogate
   */
  public static final TokenClientParam GIVENBYSURROGATE = new TokenClientParam(SP_GIVENBYSURROGATE);
  /**
   * Search parameter constant for <b>surrogate.title</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.surrogate.title
   */
  public static final StringClientParam SURROGATE_TITLE = new StringClientParam(SP_SURROGATE_TITLE);
  /**
   * Search parameter constant for <b>surrogate.name</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.surrogate.name
   */
  public static final StringClientParam SURROGATE_NAME = new StringClientParam(SP_SURROGATE_NAME);
  /**
   * Search parameter constant for <b>withdrawComment</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.withdrawComment
   */
  public static final StringClientParam WITHDRAWCOMMENT = new StringClientParam(SP_WITHDRAWCOMMENT);
  /**
   * Search parameter constant for <b>relatedTo</b>
   * <b>Type</b>: reference
   * <b>Path</b>: Basic.relatedTo
   */
  public static final FhirReferenceClientParam RELATEDTO = new FhirReferenceClientParam(SP_RELATEDTO);
    /**
   * Search parameter constant for <b>identifier</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.identifier
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
  /**
   * Search parameter constant for <b>identifier.use</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.use
   */
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
  /**
   * Search parameter constant for <b>identifier.type</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.identifier.type
   */
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
  /**
   * Search parameter constant for <b>identifier.type.coding</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.identifier.type.coding
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
  /**
   * Search parameter constant for <b>identifier.type.coding.system</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.identifier.type.coding.system
   */
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
  /**
   * Search parameter constant for <b>identifier.type.coding.version</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.type.coding.version
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
  /**
   * Search parameter constant for <b>identifier.type.coding.code</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.type.coding.code
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
  /**
   * Search parameter constant for <b>identifier.type.coding.display</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.type.coding.display
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
  /**
   * Search parameter constant for <b>identifier.type.coding.userSelected</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.identifier.type.coding.userSelected
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
  /**
   * Search parameter constant for <b>identifier.type.text</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.type.text
   */
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
  /**
   * Search parameter constant for <b>identifier.system</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.identifier.system
   */
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
  /**
   * Search parameter constant for <b>identifier.value</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.identifier.value
   */
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
  /**
   * Search parameter constant for <b>identifier.period</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.identifier.period
   */
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
  /**
   * Search parameter constant for <b>identifier-period-start</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.identifier.period.start
   */
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
  /**
   * Search parameter constant for <b>identifier-period-end</b>
   * <b>Type</b>: date
   * <b>Path</b>: Basic.identifier.period.end
   */
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
  /**
   * Search parameter constant for <b>identifier.assigner</b>
   * <b>Type</b>: reference
   * <b>Path</b>: Basic.identifier.assigner
   */
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    /**
   * Search parameter constant for <b>code</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.code
   */
  public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
  /**
   * Search parameter constant for <b>code.coding</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.code.coding
   */
  public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
  /**
   * Search parameter constant for <b>code.coding.system</b>
   * <b>Type</b>: uri
   * <b>Path</b>: Basic.code.coding.system
   */
  public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
  /**
   * Search parameter constant for <b>code.coding.version</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.code.coding.version
   */
  public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
  /**
   * Search parameter constant for <b>code.coding.code</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.code.coding.code
   */
  public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
  /**
   * Search parameter constant for <b>code.coding.display</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.code.coding.display
   */
  public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
  /**
   * Search parameter constant for <b>code.coding.userSelected</b>
   * <b>Type</b>: token
   * <b>Path</b>: Basic.code.coding.userSelected
   */
  public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
  /**
   * Search parameter constant for <b>code.text</b>
   * <b>Type</b>: string
   * <b>Path</b>: Basic.code.text
   */
  public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

  	/**
  	 * Each Include asks a search to also return the resource behind one reference field. Each
  	 * string pairs the Basic type with one of the reference parameter names: patient, guardian,
  	 * guardianRef or relatedTo.
  	 */
  	public static final Include INCLUDE_PATIENT = new Include("Basic:patient");
	public static final Include INCLUDE_GUARDIAN = new Include("Basic:guardian");
	public static final Include INCLUDE_GUARDIANREF = new Include("Basic:guardianRef");
	public static final Include INCLUDE_RELATEDTO = new Include("Basic:relatedTo");	 
    
    /**
     * Passes null so the other constructor creates an empty CuraConsentFHIR and stamps it with the
     * profile.
     */
    public CuraConsent() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new empty one when fhir is null, then runs registerProfile. A
	 * resource whose profile list names other profiles but not FHIR_PROFILE makes construction
	 * fail with IllegalStateException.
	 */
	public CuraConsent(CuraConsentFHIR fhir) {
		super(fhir != null ? fhir : new CuraConsentFHIR());
		registerProfile();
	}
	
	/**
	 * Collects the string values of the resource's meta profiles. With none, it adds FHIR_PROFILE;
	 * with one or more, it only checks membership. A resource tagged with two unrelated profiles
	 * therefore throws, while one already listing FHIR_PROFILE among others passes untouched and
	 * gains no duplicate.
	 */
	private void registerProfile() {
		List<String> theProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (theProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!theProfiles.contains(getFhirProfile())) {
			// The message carries the full list of profiles found, so the failing resource's tags
			// are visible in the exception.
			throw new IllegalStateException("Main profile not among profiles " + theProfiles);
		}
	}
	
	/**
	 * Builds a reference to this wrapper, so other records can point at the consent through the
	 * same Reference type that the accessors below return.
	 */
	@Override
	public Reference<CuraConsent> getReference() {
		return new Reference<>(this);
	}

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}
	
	/**
	 * Returns the wrapper's own id string, CuraConsent, which differs from the Basic type name
	 * returned by getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile calls this during construction, so a subclass that overrides it changes
	 * which profile is added or required.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
   
    //ConsentStatusValueSet 
    public ConsentStatusValueSet getStatus() {		
		// An empty status element is reported as null rather than being passed to getValueAsEnum.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		// Maps the stored code back to its ConsentStatusValueSet constant.
		return fhir._getStatus().getValueAsEnum();
	}
    
    //ConsentStatusValueSet 
    public CuraConsent setStatus(ConsentStatusValueSet theValue) {
		// A non-null value is wrapped in a BoundCodeDt tied to the value set's binder, which lets
		// getStatus convert the code back to the enum. Null is passed through unwrapped.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ConsentStatusValueSet>(ConsentStatusValueSet.VALUESET_BINDER, theValue));
        return this;
	}
				
	//ConsentScopeValueSet 
    public ConsentScopeValueSet getScope() {		
		// Scope is stored as a bound codeable concept, whose getValueAsEnum yields a collection of
		// enum constants. An empty collection means no recognised scope, and the method returns
		// null.
		if (fhir._getScope().getValueAsEnum().isEmpty()) {
			return null;
		}
		// Only the first constant the iterator yields is returned. setScope stores exactly one for
		// a non-null value, but a concept carrying several recognised codings would surface just
		// one of them, in the collection's iteration order.
		return fhir._getScope().getValueAsEnum().iterator().next();
	}
    
    //ConsentScopeValueSet 
    public CuraConsent setScope(ConsentScopeValueSet theValue) {
		// Wraps the single value in a singleton set, so the concept holds one coding from the
		// scope value set; null passes straight through.
		fhir._setScope(theValue == null ? null : new BoundCodeableConceptDt<ConsentScopeValueSet>(ConsentScopeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
	}
				
	//CodeableConceptDt 
    public CodeableConceptDt getCategory() { 
		// Returns the category concept as the resource hands it back, with no conversion to an
		// enum as getScope does; the setter below likewise stores the caller's concept as given.
		return fhir._getCategory();
	}
    
    //CodeableConceptDt 
    public CuraConsent setCategory(CodeableConceptDt theValue) { 
		fhir._setCategory(theValue);
        return this;
	}
				
	//StringDt 
    public String getConsentPurpose() { 
		// Unwraps the stored StringDt to a plain string; the setter wraps non-null text in a new
		// StringDt and passes null through.
		return fhir._getConsentPurpose().getValue();
	}
    
    //StringDt 
    public CuraConsent setConsentPurpose(String theValue) { 
		fhir._setConsentPurpose(theValue == null ? null : new StringDt(theValue));
        return this;
	}
				
	//Reference 
    public Reference<CuraCitizen> getCitizen() { 
		// The citizen lives in the resource's patient field, so the patient search parameter and
		// INCLUDE_PATIENT address this same reference. Each call builds a new Reference wrapper
		// around whatever _getPatient returns.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}
    
    //Reference 
    public CuraConsent setCitizen(Reference<CuraCitizen> theValue) { 
		// Stores the reference's underlying base datatype rather than the wrapper object itself.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				
	//AttachmentDt 
    public List<AttachmentDt> getSourceAttachments() { 
		// Builds a fresh list of the same AttachmentDt objects and returns it unmodifiable. Adding
		// or removing through the result throws UnsupportedOperationException, but the attachment
		// objects themselves are shared, not copied.
		List<AttachmentDt> tmp = fhir._getSourceAttachment();
		List<AttachmentDt> result = new ArrayList<>();
		for (AttachmentDt out : tmp) {
			// The cast changes nothing; null entries are copied through as null in the same
			// position.
			result.add(out == null ? null : (AttachmentDt)out);	
		}
		return Collections.unmodifiableList(result);
	}
    
    //AttachmentDt 
    public CuraConsent setSourceAttachments(List<AttachmentDt> theValues) { 
		// A null list is passed to the resource as null rather than being replaced with an empty
		// list.
		if (theValues == null) {
			fhir._setSourceAttachment(null);
			return this;
		}
		
		// Copies the caller's list element by element, so later changes to that list object are
		// not part of what this call hands over; null entries are copied too.
		List<AttachmentDt> tmp = new ArrayList<>();
		for (AttachmentDt cValue : theValues) {
			tmp.add((AttachmentDt)cValue);
		}

		fhir._setSourceAttachment(tmp);
		return this;
	}
    
    //AttachmentDt 
    public CuraConsent addSourceAttachment(AttachmentDt theValue) { 
		// Appends straight to the list _getSourceAttachment returns, with no null check. Unlike
		// getSourceAttachments, this does not go through an unmodifiable copy.
		fhir._getSourceAttachment().add(theValue);
        return this;
	}
    
    //AttachmentDt 
    public AttachmentDt addSourceAttachment() { 
		// Creates an empty attachment, adds it through the one-argument overload and returns that
		// same object, so the caller can fill in its content afterwards.
		AttachmentDt tmp = new AttachmentDt();
		addSourceAttachment(tmp);
		return tmp;
	}
				
	//CuraVerification 
    public CuraVerification getVerification() { 
		// Each call builds a new CuraVerification wrapper around what _getVerification returns.
		return new CuraVerification(fhir._getVerification());
	}
    
    //CuraVerification 
    public CuraConsent setVerification(CuraVerification theValue) { 
		// Stores the wrapper's base datatype; null passes through.
		fhir._setVerification(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				
	//ConsentTypeValueSet 
    public ConsentTypeValueSet getConsentType() {		
		// Uses the same empty check as getStatus, here for the consent type code.
		if (fhir._getConsentType().isEmpty()) {
			return null;
		}
		return fhir._getConsentType().getValueAsEnum();
	}
    
    //ConsentTypeValueSet 
    public CuraConsent setConsentType(ConsentTypeValueSet theValue) {
		// Binding to the ConsentTypeValueSet binder is what lets getConsentType turn the stored
		// code back into its enum.
		fhir._setConsentType(theValue == null ? null : new BoundCodeDt<ConsentTypeValueSet>(ConsentTypeValueSet.VALUESET_BINDER, theValue));
        return this;
	}
				
	//DateDt 
    public Date getStartDate() { 
		// Returns the java.util.Date held in the DateDt; setStartDate wraps a non-null Date in a
		// new DateDt.
		return fhir._getStartDate().getValue();
	}
    
    //DateDt 
    public CuraConsent setStartDate(Date theValue) { 
		fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
	}
				
	//DateDt 
    public Date getEndDate() { 
		// The end date uses the same DateDt conversion. The two dates are stored independently,
		// and these accessors impose no ordering between start and end.
		return fhir._getEndDate().getValue();
	}
    
    //DateDt 
    public CuraConsent setEndDate(Date theValue) { 
		fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
        return this;
	}
				
	//BooleanDt 
    public Boolean getGivenByGuardian() { 
		// Returns the Boolean wrapper type, whose value can be null when the element holds none. A
		// caller that unboxes it into a primitive boolean must allow for that.
		return fhir._getGivenByGuardian().getValue();
	}
    
    //BooleanDt 
    public CuraConsent setGivenByGuardian(Boolean theValue) { 
		// A non-null flag is wrapped in a new BooleanDt; null passes through.
		fhir._setGivenByGuardian(theValue == null ? null : new BooleanDt(theValue));
        return this;
	}
				
	//Reference 
    public Reference<CuraRelatedPerson> getGuardian() { 
		// The guardian is held as a related person in the guardian field, separate from
		// guardianRef below; each has its own search parameter and Include.
		return new Reference<CuraRelatedPerson>(fhir._getGuardian());
	}
    
    //Reference 
    public CuraConsent setGuardian(Reference<CuraRelatedPerson> theValue) { 
		fhir._setGuardian(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				
	//Reference 
    public Reference<Guardian>  getGuardianRef() { 
		// Typed as a Reference to Guardian and read from the guardianRef field, independent of
		// getGuardian.
		return new Reference<Guardian>(fhir._getGuardianRef());
	}
    
    //Reference 
    public CuraConsent setGuardianRef(Reference<Guardian>  theValue) { 
		fhir._setGuardianRef(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				
	//BooleanDt 
    public Boolean getGivenBySurrogate() { 
		// This surrogate flag is read and written the same way as givenByGuardian, through a
		// BooleanDt.
		return fhir._getGivenBySurrogate().getValue();
	}
    
    //BooleanDt 
    public CuraConsent setGivenBySurrogate(Boolean theValue) { 
		fhir._setGivenBySurrogate(theValue == null ? null : new BooleanDt(theValue));
        return this;
	}
				
	//CuraSurrogate 
    public CuraSurrogate getSurrogate() { 
		// Each call builds a new CuraSurrogate wrapper around the stored surrogate element;
		// setSurrogate stores the wrapper's base datatype.
		return new CuraSurrogate(fhir._getSurrogate());
	}
    
    //CuraSurrogate 
    public CuraConsent setSurrogate(CuraSurrogate theValue) { 
		fhir._setSurrogate(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				
	//StringDt 
    public String getWithdrawComment() { 
		// Unwraps the stored StringDt; the setter wraps non-null text and passes null through.
		return fhir._getWithdrawComment().getValue();
	}
    
    //StringDt 
    public CuraConsent setWithdrawComment(String theValue) { 
		fhir._setWithdrawComment(theValue == null ? null : new StringDt(theValue));
        return this;
	}
				
	//Reference 
    public Reference<CuraRequest> getRelatedTo() { 
		// Typed as a Reference to CuraRequest; the relatedTo search parameter and
		// INCLUDE_RELATEDTO address this same field.
		return new Reference<CuraRequest>(fhir._getRelatedTo());
	}
    
    //Reference 
    public CuraConsent setRelatedTo(Reference<CuraRequest> theValue) { 
		fhir._setRelatedTo(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
				    	
    //Identifier 
    public List<Identifier> getIdentifiers() { 
		// Wraps each stored IdentifierDt in a new Identifier and returns an unmodifiable list.
		// Null entries stay null, in the same position.
		List<IdentifierDt> tmp = fhir._getIdentifier();
		List<Identifier> result = new ArrayList<>();
		for (IdentifierDt out : tmp) {
			result.add(out == null ? null : new Identifier(out));	
		}
		return Collections.unmodifiableList(result);
	}
    
    //Identifier 
    public CuraConsent setIdentifiers(List<Identifier> theValues) { 
		// A null list passes through as null. Otherwise each Identifier is unwrapped to its
		// IdentifierDt in order: two identifiers in, two IdentifierDt out.
		if (theValues == null) {
			fhir._setIdentifier(null);
			return this;
		}
		
		List<IdentifierDt> tmp = new ArrayList<>();
		for (Identifier cValue : theValues) {
			tmp.add(cValue == null ? null : cValue.getBaseDt());
		}

		fhir._setIdentifier(tmp);
		return this;
	}
    
    //Identifier 
    public CuraConsent addIdentifier(Identifier theValue) { 
		// Unwraps to the base datatype and appends it to the list _getIdentifier returns; a null
		// Identifier is appended as a null entry.
		fhir._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
    
    //Identifier 
    public Identifier addIdentifier() { 
		// Creates a blank Identifier, stores it through addIdentifier and returns that same
		// wrapper for the caller to fill in.
		Identifier tmp = new Identifier();
		addIdentifier(tmp);
		return tmp;
	}
				
	//CodeableConceptDt 
    public CodeableConceptDt getCode() { 
		// Returns the code concept from the resource without wrapping or converting it.
		return fhir._getCode();
	}
    



	/**
	 * String values of the field/property represented by the @SearchParamDefinition field
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Resolution is left entirely to CuraConsentFHIR; nothing here checks the name against
		// clientParamMap.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


	  	/**
	  	 * Shared by every instance and built on first use. It stays null until getClientParamMap
	  	 * runs and is only assigned from inside that synchronized method.
	  	 */
	  	private static Map<String, IParam>         clientParamMap;

  /**
   * Fills the map with one entry per client parameter, keyed by the same strings as the SP_
   * constants, plus _id for the inherited RES_ID. Keys must match those strings exactly, because
   * getClientParam looks them up verbatim.
   */
  private static void initClientParamMap() {  
	 	  clientParamMap = new HashMap<String, IParam>();
	  // The resource id parameter uses the _id name rather than any SP_ constant.
	  clientParamMap.put("_id", RES_ID);
	  clientParamMap.put("status", STATUS);
	  clientParamMap.put("scope", SCOPE);
	  clientParamMap.put("scope.coding", SCOPE_CODING);
	  clientParamMap.put("scope.coding.system", SCOPE_CODING_SYSTEM);
	  clientParamMap.put("scope.coding.version", SCOPE_CODING_VERSION);
	  clientParamMap.put("scope.coding.code", SCOPE_CODING_CODE);
	  clientParamMap.put("scope.coding.display", SCOPE_CODING_DISPLAY);
	  clientParamMap.put("scope.coding.userSelected", SCOPE_CODING_USERSELECTED);
	  clientParamMap.put("scope.text", SCOPE_TEXT);
	  clientParamMap.put("category", CATEGORY);
	  clientParamMap.put("category.coding", CATEGORY_CODING);
	  clientParamMap.put("category.coding.system", CATEGORY_CODING_SYSTEM);
	  clientParamMap.put("category.coding.version", CATEGORY_CODING_VERSION);
	  clientParamMap.put("category.coding.code", CATEGORY_CODING_CODE);
	  clientParamMap.put("category.coding.display", CATEGORY_CODING_DISPLAY);
	  clientParamMap.put("category.coding.userSelected", CATEGORY_CODING_USERSELECTED);
	  clientParamMap.put("category.text", CATEGORY_TEXT);
	  clientParamMap.put("consentPurpose", CONSENTPURPOSE);
	  clientParamMap.put("patient", PATIENT);
	  clientParamMap.put("sourceAttachment", SOURCEATTACHMENT);
	  clientParamMap.put("sourceAttachment.contentType", SOURCEATTACHMENT_CONTENTTYPE);
	  clientParamMap.put("sourceAttachment.language", SOURCEATTACHMENT_LANGUAGE);
	  clientParamMap.put("sourceAttachment.data", SOURCEATTACHMENT_DATA);
	  clientParamMap.put("sourceAttachment.url", SOURCEATTACHMENT_URL);
	  clientParamMap.put("sourceAttachment.size", SOURCEATTACHMENT_SIZE);
	  clientParamMap.put("sourceAttachment.hash", SOURCEATTACHMENT_HASH);
	  clientParamMap.put("sourceAttachment.title", SOURCEATTACHMENT_TITLE);
	  clientParamMap.put("sourceAttachment.creation", SOURCEATTACHMENT_CREATION);
	  clientParamMap.put("verification.verified", VERIFICATION_VERIFIED);
	  clientParamMap.put("verification.verificationDate", VERIFICATION_VERIFICATIONDATE);
	  clientParamMap.put("consentType", CONSENTTYPE);
	  clientParamMap.put("startDate", STARTDATE);
	  clientParamMap.put("endDate", ENDDATE);
	  clientParamMap.put("givenByGuardian", GIVENBYGUARDIAN);
	  clientParamMap.put("guardian", GUARDIAN);
	  clientParamMap.put("guardianRef", GUARDIANREF);
	  clientParamMap.put("givenBySurrogate", GIVENBYSURROGATE);
	  clientParamMap.put("surrogate.title", SURROGATE_TITLE);
	  clientParamMap.put("surrogate.name", SURROGATE_NAME);
	  clientParamMap.put("withdrawComment", WITHDRAWCOMMENT);
	  clientParamMap.put("relatedTo", RELATEDTO);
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
	  // These hyphenated keys match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END, so a
	  // lookup of "identifier.period.start" with dots finds no entry.
	  clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
	  clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
	  clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
	  clientParamMap.put("code", CODE);
	  clientParamMap.put("code.coding", CODE_CODING);
	  clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
	  clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
	  clientParamMap.put("code.coding.code", CODE_CODING_CODE);
	  clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
	  clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
	  clientParamMap.put("code.text", CODE_TEXT);
	  	 }
	  
	 /**
	  * Synchronized so that concurrent first calls build the map once instead of racing on the
	  * static field. Later calls skip initialisation and only wrap the existing map.
	  */
	 public static synchronized Map<String, IParam> getClientParamMap() {
		 if (clientParamMap == null) {
			 initClientParamMap();
		}
		 // Hands back a read-only view, so callers cannot add, remove or replace parameters in the
		 // shared map.
		 return Collections.unmodifiableMap(clientParamMap);
	 }
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for a name with no entry, for example a misspelt name or a dotted spelling
		// of the period start key; callers must handle that null.
		return getClientParamMap().get(searchParam);
	}	 

}
