/*
 * Wraps a MedcomCareCommunicationAtchSegFHIR object as a "Basic" resource and exposes typed
 * getters and setters that convert between the project's wrapper types (CuraAttachment,
 * Identifier, AuthorPractitioner and others) and the HAPI datatypes stored in the underlying
 * object. Both constructors end in registerProfile, which stamps FHIR_PROFILE on an unprofiled
 * resource and rejects one that carries other profiles without it. Static string constants name
 * the search parameters, the _include paths and the element names. Matching HAPI client-param
 * objects are built from those strings. A lazily built, synchronized static map ties each
 * search-parameter string to its client param, and getClientParam reads from that map. Setters
 * return this, so calls can be chained, and a null argument is passed on as null to the underlying
 * setter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationAtchSegFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A FHIR resource to hold MedCom care communication attachment segments. Represents the profile given by FHIR_PROFILE.
*/
public class MedcomCareCommunicationAtchSeg extends FhirWrapper<MedcomCareCommunicationAtchSegFHIR> { 

	/**
	 * Resource type name returned by getFhirName. Every search-parameter path and every Include
	 * string below starts with this type, for example "Basic.code" and "Basic:subject", so
	 * changing it would break all of them together.
	 */
	public static final String FHIR_NAME = "Basic";
	/**
	 * Wrapper identifier returned by getFhirId. It is kept apart from FHIR_NAME because several
	 * profiled wrappers can share the resource type "Basic" and still need distinct ids.
	 */
	public static final String FHIR_ID = "MedcomCareCommunicationAtchSeg";
	/**
	 * Profile URL that registerProfile adds to the resource meta when no profile is present, and
	 * that must be among the profiles when some are already present. Otherwise construction fails
	 * with an IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationAtchSeg";

	// Search parameter definitions
	@SearchParamDefinition(name="Basic-careCommunicationThreadId", path="Basic.careCommunicationThreadId")
	public static final String SP_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/**
	 * Dotted sub-paths such as "code.text" and "code.coding.system" let a query target a single
	 * part of the CodeableConcept. Each sub-path gets its own constant and its own client param
	 * below.
	 */
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**
	 * The coding sub-parameters (version, system, display, code, userSelected) repeat with the
	 * same pattern under linkAttachment.identifier.type, authorPractitioner.identifier.type,
	 * authorPractitionerRole.identifier.type, authorPractitionerRole.code and identifier.type.
	 * When one group is edited, the matching client param and map entry must be edited too, or
	 * lookups by the new string return null.
	 */
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**
	 * Attachment search strings, kept in sync with the CuraAttachment held in the "attachment"
	 * element. Each one has a matching client param (ATTACHMENT_*) and a put in initClientParamMap
	 * under this same string.
	 */
	@SearchParamDefinition(name="Basic-attachment-title", path="Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	@SearchParamDefinition(name="Basic-attachment-contentType", path="Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	@SearchParamDefinition(name="Basic-attachment-size", path="Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	@SearchParamDefinition(name="Basic-attachment-creation", path="Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	@SearchParamDefinition(name="Basic-attachment-url", path="Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	/**
	 * Link-attachment search strings for the CareCommunicationLinkAttachment element. Its
	 * identifier sub-tree mirrors the identifier group further down, including the use, type,
	 * coding, assigner, system, value and period parts.
	 */
	@SearchParamDefinition(name="Basic-linkAttachment-title", path="Basic.linkAttachment.title")
	public static final String SP_LINKATTACHMENT_TITLE = "linkAttachment.title";
	@SearchParamDefinition(name="Basic-linkAttachment-linkUrl", path="Basic.linkAttachment.linkUrl")
	public static final String SP_LINKATTACHMENT_LINKURL = "linkAttachment.linkUrl";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier", path="Basic.linkAttachment.identifier")
	public static final String SP_LINKATTACHMENT_IDENTIFIER = "linkAttachment.identifier";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-use", path="Basic.linkAttachment.identifier.use")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_USE = "linkAttachment.identifier.use";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type", path="Basic.linkAttachment.identifier.type")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE = "linkAttachment.identifier.type";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-text", path="Basic.linkAttachment.identifier.type.text")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_TEXT = "linkAttachment.identifier.type.text";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding", path="Basic.linkAttachment.identifier.type.coding")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING = "linkAttachment.identifier.type.coding";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding-version", path="Basic.linkAttachment.identifier.type.coding.version")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_VERSION = "linkAttachment.identifier.type.coding.version";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding-system", path="Basic.linkAttachment.identifier.type.coding.system")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_SYSTEM = "linkAttachment.identifier.type.coding.system";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding-display", path="Basic.linkAttachment.identifier.type.coding.display")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_DISPLAY = "linkAttachment.identifier.type.coding.display";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding-code", path="Basic.linkAttachment.identifier.type.coding.code")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_CODE = "linkAttachment.identifier.type.coding.code";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-type-coding-userSelected", path="Basic.linkAttachment.identifier.type.coding.userSelected")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_USERSELECTED = "linkAttachment.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-assigner", path="Basic.linkAttachment.identifier.assigner")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_ASSIGNER = "linkAttachment.identifier.assigner";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-system", path="Basic.linkAttachment.identifier.system")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_SYSTEM = "linkAttachment.identifier.system";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-value", path="Basic.linkAttachment.identifier.value")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_VALUE = "linkAttachment.identifier.value";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-period", path="Basic.linkAttachment.identifier.period")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_PERIOD = "linkAttachment.identifier.period";
	/**
	 * The period start and end keys use hyphens ("linkAttachment-identifier-period-start"), while
	 * the neighbouring keys use dots. The map is keyed by these exact values, so a caller must
	 * pass the hyphenated form: getClientParam("linkAttachment.identifier.period.start") returns
	 * null.
	 */
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-period-start", path="Basic.linkAttachment.identifier.period.start")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_PERIOD_START = "linkAttachment-identifier-period-start";
	@SearchParamDefinition(name="Basic-linkAttachment-identifier-period-end", path="Basic.linkAttachment.identifier.period.end")
	public static final String SP_LINKATTACHMENT_IDENTIFIER_PERIOD_END = "linkAttachment-identifier-period-end";
	/**
	 * Search key for the attachment type code. It is stored through setAttachmentType as a
	 * BoundCodeDt bound to CareCommunicationAttachmentType.
	 */
	@SearchParamDefinition(name="Basic-attachmentType", path="Basic.attachmentType")
	public static final String SP_ATTACHMENTTYPE = "attachmentType";
	/**
	 * Search key for the sent date. The element is written by setSentDate as a DateTimeDt, and its
	 * client param SENTDATE is a DateClientParam, so range queries are possible.
	 */
	@SearchParamDefinition(name="Basic-sentDate", path="Basic.sentDate")
	public static final String SP_SENTDATE = "sentDate";
	/**
	 * Author-practitioner keys. The plain "authorPractitioner.name" key is dotted, while the name
	 * sub-keys further down (text, family, given, prefix, suffix, period, use) use hyphens, so
	 * callers must use the constant rather than building the string by hand.
	 */
	@SearchParamDefinition(name="Basic-authorPractitioner-name", path="Basic.authorPractitioner.name")
	public static final String SP_AUTHORPRACTITIONER_NAME = "authorPractitioner.name";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier", path="Basic.authorPractitioner.identifier")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER = "authorPractitioner.identifier";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-use", path="Basic.authorPractitioner.identifier.use")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_USE = "authorPractitioner.identifier.use";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type", path="Basic.authorPractitioner.identifier.type")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE = "authorPractitioner.identifier.type";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-text", path="Basic.authorPractitioner.identifier.type.text")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT = "authorPractitioner.identifier.type.text";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding", path="Basic.authorPractitioner.identifier.type.coding")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING = "authorPractitioner.identifier.type.coding";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding-version", path="Basic.authorPractitioner.identifier.type.coding.version")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION = "authorPractitioner.identifier.type.coding.version";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding-system", path="Basic.authorPractitioner.identifier.type.coding.system")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM = "authorPractitioner.identifier.type.coding.system";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding-display", path="Basic.authorPractitioner.identifier.type.coding.display")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY = "authorPractitioner.identifier.type.coding.display";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding-code", path="Basic.authorPractitioner.identifier.type.coding.code")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE = "authorPractitioner.identifier.type.coding.code";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-type-coding-userSelected", path="Basic.authorPractitioner.identifier.type.coding.userSelected")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED = "authorPractitioner.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-assigner", path="Basic.authorPractitioner.identifier.assigner")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = "authorPractitioner.identifier.assigner";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-system", path="Basic.authorPractitioner.identifier.system")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM = "authorPractitioner.identifier.system";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-value", path="Basic.authorPractitioner.identifier.value")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE = "authorPractitioner.identifier.value";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-period", path="Basic.authorPractitioner.identifier.period")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD = "authorPractitioner.identifier.period";
	/**
	 * The same hyphenated start/end convention as in the link-attachment group applies here. The
	 * key value is "authorPractitioner-identifier-period-start", not the dotted path given in the
	 * annotation.
	 */
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-period-start", path="Basic.authorPractitioner.identifier.period.start")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START = "authorPractitioner-identifier-period-start";
	@SearchParamDefinition(name="Basic-authorPractitioner-identifier-period-end", path="Basic.authorPractitioner.identifier.period.end")
	public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END = "authorPractitioner-identifier-period-end";
	/**
	 * All name sub-keys from here through the name-use key are hyphen-joined values. Their client
	 * params and map entries below are keyed by exactly these strings.
	 */
	@SearchParamDefinition(name="Basic-authorPractitioner-name-text", path="Basic.authorPractitioner.name.text")
	public static final String SP_AUTHORPRACTITIONER_NAME_TEXT = "authorPractitioner-name-text";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-family", path="Basic.authorPractitioner.name.family")
	public static final String SP_AUTHORPRACTITIONER_NAME_FAMILY = "authorPractitioner-name-family";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-given", path="Basic.authorPractitioner.name.given")
	public static final String SP_AUTHORPRACTITIONER_NAME_GIVEN = "authorPractitioner-name-given";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-prefix", path="Basic.authorPractitioner.name.prefix")
	public static final String SP_AUTHORPRACTITIONER_NAME_PREFIX = "authorPractitioner-name-prefix";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-suffix", path="Basic.authorPractitioner.name.suffix")
	public static final String SP_AUTHORPRACTITIONER_NAME_SUFFIX = "authorPractitioner-name-suffix";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-period", path="Basic.authorPractitioner.name.period")
	public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD = "authorPractitioner-name-period";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-period-start", path="Basic.authorPractitioner.name.period.start")
	public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD_START = "authorPractitioner-name-period-start";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-period-end", path="Basic.authorPractitioner.name.period.end")
	public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD_END = "authorPractitioner-name-period-end";
	@SearchParamDefinition(name="Basic-authorPractitioner-name-use", path="Basic.authorPractitioner.name.use")
	public static final String SP_AUTHORPRACTITIONER_NAME_USE = "authorPractitioner-name-use";
	/**
	 * Author-practitioner-role keys. The identifier part follows the identifier pattern used
	 * elsewhere, and the "code" part (from the role code key on) follows the CodeableConcept
	 * pattern used for the top-level code.
	 */
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier", path="Basic.authorPractitionerRole.identifier")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER = "authorPractitionerRole.identifier";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-use", path="Basic.authorPractitionerRole.identifier.use")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE = "authorPractitionerRole.identifier.use";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type", path="Basic.authorPractitionerRole.identifier.type")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE = "authorPractitionerRole.identifier.type";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-text", path="Basic.authorPractitionerRole.identifier.type.text")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT = "authorPractitionerRole.identifier.type.text";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding", path="Basic.authorPractitionerRole.identifier.type.coding")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING = "authorPractitionerRole.identifier.type.coding";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding-version", path="Basic.authorPractitionerRole.identifier.type.coding.version")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION = "authorPractitionerRole.identifier.type.coding.version";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding-system", path="Basic.authorPractitionerRole.identifier.type.coding.system")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM = "authorPractitionerRole.identifier.type.coding.system";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding-display", path="Basic.authorPractitionerRole.identifier.type.coding.display")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY = "authorPractitionerRole.identifier.type.coding.display";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding-code", path="Basic.authorPractitionerRole.identifier.type.coding.code")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE = "authorPractitionerRole.identifier.type.coding.code";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-type-coding-userSelected", path="Basic.authorPractitionerRole.identifier.type.coding.userSelected")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED = "authorPractitionerRole.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-assigner", path="Basic.authorPractitionerRole.identifier.assigner")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = "authorPractitionerRole.identifier.assigner";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-system", path="Basic.authorPractitionerRole.identifier.system")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM = "authorPractitionerRole.identifier.system";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-value", path="Basic.authorPractitionerRole.identifier.value")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE = "authorPractitionerRole.identifier.value";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-period", path="Basic.authorPractitionerRole.identifier.period")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD = "authorPractitionerRole.identifier.period";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-period-start", path="Basic.authorPractitionerRole.identifier.period.start")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START = "authorPractitionerRole-identifier-period-start";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-identifier-period-end", path="Basic.authorPractitionerRole.identifier.period.end")
	public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END = "authorPractitionerRole-identifier-period-end";
	/**
	 * Role code keys for the CodeableConcept inside AuthorPractitionerRole. They are dotted all
	 * the way down, unlike the hyphenated period keys.
	 */
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code", path="Basic.authorPractitionerRole.code")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE = "authorPractitionerRole.code";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-text", path="Basic.authorPractitionerRole.code.text")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_TEXT = "authorPractitionerRole.code.text";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding", path="Basic.authorPractitionerRole.code.coding")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING = "authorPractitionerRole.code.coding";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding-version", path="Basic.authorPractitionerRole.code.coding.version")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION = "authorPractitionerRole.code.coding.version";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding-system", path="Basic.authorPractitionerRole.code.coding.system")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM = "authorPractitionerRole.code.coding.system";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding-display", path="Basic.authorPractitionerRole.code.coding.display")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY = "authorPractitionerRole.code.coding.display";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding-code", path="Basic.authorPractitionerRole.code.coding.code")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE = "authorPractitionerRole.code.coding.code";
	@SearchParamDefinition(name="Basic-authorPractitionerRole-code-coding-userSelected", path="Basic.authorPractitionerRole.code.coding.userSelected")
	public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED = "authorPractitionerRole.code.coding.userSelected";
	/**
	 * Phone number keys for the CuraContactPoint element written by setPhoneNumber. Its period
	 * start and end keys also use the hyphenated form.
	 */
	@SearchParamDefinition(name="Basic-phoneNumber", path="Basic.phoneNumber")
	public static final String SP_PHONENUMBER = "phoneNumber";
	@SearchParamDefinition(name="Basic-phoneNumber-system", path="Basic.phoneNumber.system")
	public static final String SP_PHONENUMBER_SYSTEM = "phoneNumber.system";
	@SearchParamDefinition(name="Basic-phoneNumber-value", path="Basic.phoneNumber.value")
	public static final String SP_PHONENUMBER_VALUE = "phoneNumber.value";
	@SearchParamDefinition(name="Basic-phoneNumber-use", path="Basic.phoneNumber.use")
	public static final String SP_PHONENUMBER_USE = "phoneNumber.use";
	@SearchParamDefinition(name="Basic-phoneNumber-rank", path="Basic.phoneNumber.rank")
	public static final String SP_PHONENUMBER_RANK = "phoneNumber.rank";
	@SearchParamDefinition(name="Basic-phoneNumber-period", path="Basic.phoneNumber.period")
	public static final String SP_PHONENUMBER_PERIOD = "phoneNumber.period";
	/**
	 * Hyphenated key "phoneNumber-period-start". Lookups in clientParamMap must use this exact
	 * value.
	 */
	@SearchParamDefinition(name="Basic-phoneNumber-period-start", path="Basic.phoneNumber.period.start")
	public static final String SP_PHONENUMBER_PERIOD_START = "phoneNumber-period-start";
	@SearchParamDefinition(name="Basic-phoneNumber-period-end", path="Basic.phoneNumber.period.end")
	public static final String SP_PHONENUMBER_PERIOD_END = "phoneNumber-period-end";
	/**
	 * Top-level identifier keys for the list held by getIdentifiers, setIdentifiers and
	 * addIdentifier. The client param IDENTIFIER is a TokenClientParam, so a search can combine
	 * system and value.
	 */
	@SearchParamDefinition(name="Basic-identifier", path="Basic.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="Basic-identifier-use", path="Basic.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Basic-identifier-type", path="Basic.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Basic-identifier-type-text", path="Basic.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Basic-identifier-type-coding", path="Basic.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Basic-identifier-type-coding-version", path="Basic.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Basic-identifier-type-coding-system", path="Basic.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Basic-identifier-type-coding-display", path="Basic.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Basic-identifier-type-coding-code", path="Basic.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Basic-identifier-type-coding-userSelected", path="Basic.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Basic-identifier-assigner", path="Basic.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Basic-identifier-system", path="Basic.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Basic-identifier-value", path="Basic.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="Basic-identifier-period", path="Basic.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Hyphenated period keys again: "identifier-period-start" and "identifier-period-end".
	 */
	@SearchParamDefinition(name="Basic-identifier-period-start", path="Basic.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Basic-identifier-period-end", path="Basic.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/**
	 * Key for the subject reference. In this class it is read and written through getCitizen and
	 * setCitizen, not through a method named after subject.
	 */
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";

	// ValueSet definitions
	public static final String VS_ATTACHMENTTYPE = "http://curafhir.dk/vs/care-communication-attachment-type";

	// Param definitions for client queries

	public static final StringClientParam CARECOMMUNICATIONTHREADID = new StringClientParam(SP_CARECOMMUNICATIONTHREADID);
	/**
	 * Each client param is a HAPI gclient parameter built from the SP string above. Its class
	 * decides which criteria a query can build: StringClientParam offers matches(), UriClientParam
	 * offers matches() for URIs, TokenClientParam offers exactly(), and DateClientParam offers
	 * after() and before(). Changing the class changes which criteria are available to callers.
	 */
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
	/**
	 * The attachment URL is queried as a URI, not as free text, so HAPI builds a uri-type
	 * criterion for it.
	 */
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
	/**
	 * The attachment size is declared as a token parameter, so criteria for it are built through
	 * TokenClientParam, for example exactly().code(...).
	 */
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
	/**
	 * Creation time of the attachment, declared as a date parameter so that range criteria can be
	 * built.
	 */
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
	public static final StringClientParam LINKATTACHMENT_TITLE = new StringClientParam(SP_LINKATTACHMENT_TITLE);
	public static final StringClientParam LINKATTACHMENT_LINKURL = new StringClientParam(SP_LINKATTACHMENT_LINKURL);
	/**
	 * The whole link-attachment identifier is a token, so system and value can be matched
	 * together. The identifier's parts below get their own narrower params.
	 */
	public static final TokenClientParam LINKATTACHMENT_IDENTIFIER = new TokenClientParam(SP_LINKATTACHMENT_IDENTIFIER);
	/**
	 * Identifier "use" is exposed as a string parameter, not a token, so criteria are built
	 * through StringClientParam.
	 */
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_USE = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_USE);
	public static final TokenClientParam LINKATTACHMENT_IDENTIFIER_TYPE = new TokenClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE);
	public static final TokenClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING);
	/**
	 * Coding systems are URIs and are therefore declared as UriClientParam, the same in every
	 * coding group of this class.
	 */
	public static final UriClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_DISPLAY);
	/**
	 * The userSelected flag of a coding is declared as a token parameter in every coding group.
	 */
	public static final TokenClientParam LINKATTACHMENT_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam LINKATTACHMENT_IDENTIFIER_SYSTEM = new UriClientParam(SP_LINKATTACHMENT_IDENTIFIER_SYSTEM);
	public static final StringClientParam LINKATTACHMENT_IDENTIFIER_VALUE = new StringClientParam(SP_LINKATTACHMENT_IDENTIFIER_VALUE);
	/**
	 * The period and its start and end are all date params. The start and end ones are built from
	 * the hyphenated keys, so a query made with them sends that hyphenated name.
	 */
	public static final DateClientParam LINKATTACHMENT_IDENTIFIER_PERIOD = new DateClientParam(SP_LINKATTACHMENT_IDENTIFIER_PERIOD);
	public static final DateClientParam LINKATTACHMENT_IDENTIFIER_PERIOD_START = new DateClientParam(SP_LINKATTACHMENT_IDENTIFIER_PERIOD_START);
	public static final DateClientParam LINKATTACHMENT_IDENTIFIER_PERIOD_END = new DateClientParam(SP_LINKATTACHMENT_IDENTIFIER_PERIOD_END);
	/**
	 * Assigners are references to other resources and use the project's FhirReferenceClientParam,
	 * built from the dotted assigner key. INCLUDE_LINKATTACHMENT_IDENTIFIER_ASSIGNER lets a query
	 * fetch the referenced resource as well.
	 */
	public static final FhirReferenceClientParam LINKATTACHMENT_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_LINKATTACHMENT_IDENTIFIER_ASSIGNER);
	/**
	 * The attachment type is declared as a string parameter here, although it is stored as a bound
	 * code. Criteria for it are therefore built through StringClientParam.
	 */
	public static final StringClientParam ATTACHMENTTYPE = new StringClientParam(SP_ATTACHMENTTYPE);
	/**
	 * Date param for the sent date. It is the only top-level date of the segment among these
	 * constants.
	 */
	public static final DateClientParam SENTDATE = new DateClientParam(SP_SENTDATE);
	/**
	 * The dotted name key becomes a string param. The finer-grained name params further down use
	 * the hyphenated keys.
	 */
	public static final StringClientParam AUTHORPRACTITIONER_NAME = new StringClientParam(SP_AUTHORPRACTITIONER_NAME);
	public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_USE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_USE);
	public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE);
	public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam AUTHORPRACTITIONER_IDENTIFIER_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM);
	public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_VALUE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE);
	public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD);
	public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START);
	public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_TEXT = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_TEXT);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_FAMILY = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_FAMILY);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_GIVEN = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_GIVEN);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_PREFIX = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_PREFIX);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_SUFFIX = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_SUFFIX);
	public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD);
	public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD_START);
	public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD_END);
	public static final StringClientParam AUTHORPRACTITIONER_NAME_USE = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_USE);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_USE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM);
	public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE);
	public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD);
	public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START);
	public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING);
	public static final UriClientParam AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM);
	public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION);
	public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE);
	public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY);
	public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED);
	public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_TEXT);
	/**
	 * The phone number as a whole is a token param, while its system, value and use parts are
	 * string params and its rank is a token param.
	 */
	public static final TokenClientParam PHONENUMBER = new TokenClientParam(SP_PHONENUMBER);
	public static final StringClientParam PHONENUMBER_SYSTEM = new StringClientParam(SP_PHONENUMBER_SYSTEM);
	public static final StringClientParam PHONENUMBER_VALUE = new StringClientParam(SP_PHONENUMBER_VALUE);
	public static final StringClientParam PHONENUMBER_USE = new StringClientParam(SP_PHONENUMBER_USE);
	public static final TokenClientParam PHONENUMBER_RANK = new TokenClientParam(SP_PHONENUMBER_RANK);
	public static final DateClientParam PHONENUMBER_PERIOD = new DateClientParam(SP_PHONENUMBER_PERIOD);
	public static final DateClientParam PHONENUMBER_PERIOD_START = new DateClientParam(SP_PHONENUMBER_PERIOD_START);
	public static final DateClientParam PHONENUMBER_PERIOD_END = new DateClientParam(SP_PHONENUMBER_PERIOD_END);
	/**
	 * Top-level identifier params, in the same layout as the link-attachment and author identifier
	 * groups.
	 */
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
	/**
	 * Reference param for the assigner of a top-level identifier, paired with no Include constant
	 * in this class.
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	/**
	 * Params for the segment's own code. getCode exposes the raw CodeableConceptDt that these
	 * params query.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**
	 * Reference param for the subject. INCLUDE_SUBJECT lets a search also return the referenced
	 * resource.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	// Include definitions
	public static final Include INCLUDE_LINKATTACHMENT_IDENTIFIER_ASSIGNER = new Include("Basic:linkAttachment.identifier.assigner");
	/**
	 * HAPI Include objects use the form "ResourceType:searchParam". Adding one to a search also
	 * returns the resources behind that reference, and this one does so for author-practitioner
	 * identifier assigners. Three of the four reference params have a matching Include, and
	 * IDENTIFIER_ASSIGNER does not.
	 */
	public static final Include INCLUDE_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = new Include("Basic:authorPractitioner.identifier.assigner");
	public static final Include INCLUDE_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = new Include("Basic:authorPractitionerRole.identifier.assigner");
	/**
	 * Includes the subject reference in query results. The subject is the same element that
	 * getCitizen and setCitizen read and write.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

	// Field names
	public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
	/**
	 * Element names of the segment, separate from the search keys. FIELD_SUBJECT is "subject",
	 * although the accessors call it citizen, and the attachment and link-attachment fields are
	 * single names with no sub-paths.
	 */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_ATTACHMENT = "attachment";
	public static final String FIELD_LINKATTACHMENT = "linkAttachment";
	public static final String FIELD_ATTACHMENTTYPE = "attachmentType";
	public static final String FIELD_SENTDATE = "sentDate";
	public static final String FIELD_AUTHORPRACTITIONER = "authorPractitioner";
	public static final String FIELD_AUTHORPRACTITIONERROLE = "authorPractitionerRole";
	public static final String FIELD_PHONENUMBER = "phoneNumber";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SUBJECT = "subject";

	// Client param map
	private static Map<String, IParam> clientParamMap;
  
	/**
	 * Passing null makes the other constructor create a new, empty resource, so a freshly built
	 * wrapper always starts out carrying FHIR_PROFILE.
	 */
	public MedcomCareCommunicationAtchSeg() {
		this(null);
	}

	public MedcomCareCommunicationAtchSeg(MedcomCareCommunicationAtchSegFHIR fhir) {
	   	// A null argument is replaced by a new MedcomCareCommunicationAtchSegFHIR. Otherwise the
	   	// given object is handed to FhirWrapper, and every getter and setter here then works on it
	   	// through the inherited fhir field.
	   	super(fhir==null?new MedcomCareCommunicationAtchSegFHIR():fhir);
		// This runs after super(...), because registerProfile reads the fhir field that the
		// superclass constructor sets. If this call were removed, new resources would carry no
		// profile, and resources with foreign profiles would be accepted.
		registerProfile();
	}

	/**
	 * Checks the resource's meta profiles against getFhirProfile(). With none present, the profile
	 * is added. If it is already present, nothing changes, so wrapping the same resource twice
	 * does not add a duplicate. If other profiles are present without this one, construction
	 * fails.
	 */
	private void registerProfile() {
		// Reads the string value of each profile entry so that they can be compared with the plain
		// URL. For example, a resource whose only profile is FHIR_PROFILE gives a one-item list
		// that contains it, and the method returns without change.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(c -> c.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile())) {
			// The exception escapes the constructor, so no wrapper exists for such a resource. The
			// message lists the profiles found, for example "Main profile not among profiles [X]"
			// for a resource whose only profile is X.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<MedcomCareCommunicationAtchSeg> getReference() {
		// Builds a typed reference from this wrapper itself. Each call returns a new Reference
		// object.
		return new Reference<MedcomCareCommunicationAtchSeg>(this);
	}

	/** 
	 * Returns the FHIR resource name, e.g. "Basic"
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/** 
	 * Returns the identifying name of this FHIR wrapper.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/** 
	 *  Returns the URL to the FHIR profile this wrapper represents.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
		
	/**
	 * Gets the care communication thread id\n\nThe id that reference the care communication thread.
	 */
	public String getCareCommunicationThreadId() {
	 	// Returns the string held in the StringDt that the underlying object gives back for the
	 	// thread id.
	 	return fhir._getCareCommunicationThreadId().getValue();
	}

	/**
	 * Sets the care communication thread id\n\nThe id that reference the care communication thread.
	 */
	public MedcomCareCommunicationAtchSeg setCareCommunicationThreadId(String theValue) {
		// A non-null value is wrapped in a new StringDt. Null is passed through as null, which
		// lets the caller reset the element through the underlying setter.
		fhir._setCareCommunicationThreadId(theValue == null ? null : new StringDt(theValue));
	 	return this;
	}

	/**
	 * Gets the attachment
	 */
	public CuraAttachment getAttachment() {
	 	// Each call wraps the underlying attachment datatype in a new CuraAttachment, so two calls
	 	// never return the same wrapper object, even when they hold the same data.
	 	return new CuraAttachment(fhir._getAttachment());
	}

	/**
	 * Sets the attachment
	 */
	public MedcomCareCommunicationAtchSeg setAttachment(CuraAttachment theValue) {
		// Stores the HAPI datatype taken from the wrapper via getBaseDt, not the wrapper itself.
		// Null is passed through unchanged.
		fhir._setAttachment(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

	/**
	 * Gets the link attachment
	 */
	public CareCommunicationLinkAttachment getLinkAttachment() {
	 	// As with getAttachment, each call creates a new CareCommunicationLinkAttachment around
	 	// the stored datatype.
	 	return new CareCommunicationLinkAttachment(fhir._getLinkAttachment());
	}

	/**
	 * Sets the link attachment
	 */
	public MedcomCareCommunicationAtchSeg setLinkAttachment(CareCommunicationLinkAttachment theValue) {
		// Unwraps the link attachment to its base datatype before storing it. Null is passed
		// through.
		fhir._setLinkAttachment(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

	/**
	 * Gets the attachment type\n\nThe type of the attachment.
	 */
	@SuppressWarnings("unchecked")
	public CareCommunicationAttachmentType getAttachmentType() {
		// Returns null before the cast when the stored code is empty, so a segment with no
		// attachment type set yields null instead of calling getValueAsEnum on an empty code.
		if (fhir._getAttachmentType().isEmpty()) {
			return null;
		}
	 	// The stored code is cast to a BoundCodeDt of CareCommunicationAttachmentType, and the
	 	// @SuppressWarnings("unchecked") covers that generic cast. getValueAsEnum converts the
	 	// code text into the matching enum constant through the binder that the code was created
	 	// with.
	 	return ((BoundCodeDt<CareCommunicationAttachmentType>) fhir._getAttachmentType()).getValueAsEnum();
	}

	/**
	 * Sets the attachment type\n\nThe type of the attachment.
	 */
	public MedcomCareCommunicationAtchSeg setAttachmentType(CareCommunicationAttachmentType theValue) {
		// The enum is stored as a BoundCodeDt created with
		// CareCommunicationAttachmentType.VALUESET_BINDER, the same binder through which
		// getAttachmentType converts the code back into an enum.
		fhir._setAttachmentType(theValue == null ? null : new BoundCodeDt<>(CareCommunicationAttachmentType.VALUESET_BINDER, theValue));
	 	return this;
	}

	/**
	 * Gets the sent date\n\nThe date the information was sent from the authorPractitioner.
	 */
	public Date getSentDate() {
	 	// Returns the java.util.Date held by the stored DateTimeDt.
	 	return fhir._getSentDate().getValue();
	}

	/**
	 * Sets the sent date\n\nThe date the information was sent from the authorPractitioner.
	 */
	public MedcomCareCommunicationAtchSeg setSentDate(Date theValue) {
		// A non-null Date is wrapped in a new DateTimeDt through HAPI's Date constructor. Null is
		// passed through to the underlying setter.
		fhir._setSentDate(theValue == null ? null : new DateTimeDt(theValue));
	 	return this;
	}

	/**
	 * Gets the author practitioner.
	 */
	public AuthorPractitioner getAuthorPractitioner() {
	 	// Each call wraps the stored author-practitioner datatype in a new AuthorPractitioner. The
	 	// search keys under "authorPractitioner." query this element.
	 	return new AuthorPractitioner(fhir._getAuthorPractitioner());
	}

	/**
	 * Sets the author practitioner.
	 */
	public MedcomCareCommunicationAtchSeg setAuthorPractitioner(AuthorPractitioner theValue) {
		// Stores only the base datatype of the given AuthorPractitioner. Null is passed through.
		fhir._setAuthorPractitioner(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

	/**
	 * Gets the author practitioner role.
	 */
	public AuthorPractitionerRole getAuthorPractitionerRole() {
	 	// Each call returns a new AuthorPractitionerRole around the stored datatype. Its
	 	// identifier and code are what the authorPractitionerRole search keys reach.
	 	return new AuthorPractitionerRole(fhir._getAuthorPractitionerRole());
	}

	/**
	 * Sets the author practitioner role.
	 */
	public MedcomCareCommunicationAtchSeg setAuthorPractitionerRole(AuthorPractitionerRole theValue) {
		// Unwraps the role to its base datatype before storing it. Null is passed through.
		fhir._setAuthorPractitionerRole(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

	/**
	 * Gets the phone number\n\nThe phone number of the author.
	 */
	public CuraContactPoint getPhoneNumber() {
	 	// Each call returns a new CuraContactPoint around the stored phone-number datatype.
	 	return new CuraContactPoint(fhir._getPhoneNumber());
	}

	/**
	 * Sets the phone number\n\nThe phone number of the author.
	 */
	public MedcomCareCommunicationAtchSeg setPhoneNumber(CuraContactPoint theValue) {
		// Stores the contact point's base datatype. Null is passed through.
		fhir._setPhoneNumber(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

	/**
	 * Gets the list of identifiers of this attachment segment.
	 */
	public List<Identifier> getIdentifiers() {
		// Reads the list that the underlying object holds, then maps each IdentifierDt into an
		// Identifier wrapper, in the same order.
		List<IdentifierDt> fhirList = fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<>();
		for (IdentifierDt fhirObj : fhirList) {
			// A null entry stays null instead of being wrapped. For example, a stored list [a,
			// null] gives [Identifier(a), null].
			curaList.add(fhirObj == null ? null : new Identifier(fhirObj));
		}
		// The result is an unmodifiable view of a freshly built ArrayList. Calling add on it
		// throws UnsupportedOperationException, so new identifiers must go through addIdentifier
		// or setIdentifiers.
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Sets the list of identifiers of this attachment segment.
	 */
	public MedcomCareCommunicationAtchSeg setIdentifiers(List<Identifier> curaList) {
		// A null list is passed to the underlying setter as null, and the method returns at once
		// without building an empty list.
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}

		// Builds a new list of base datatypes in the same order as curaList, keeping null entries
		// as null. The new list then replaces the stored one in a single _setIdentifier call.
		List<IdentifierDt> fhirList = new ArrayList<>();
		for (Identifier curaObj : curaList) {
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setIdentifier(fhirList);
		return this;
	}

	/**
	 * Adds an identifier to the list of identifiers of this attachment segment.
	 */
	public MedcomCareCommunicationAtchSeg addIdentifier(Identifier curaObj) {
		// Appends to the list object returned by _getIdentifier(), not to a copy made here. A null
		// argument appends a null entry.
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates a new identifier, adds it to this attachment segment, and returns it.
	 */
	public Identifier addIdentifier() {
		// Creates an empty Identifier and adds it at once, then returns it, so the caller fills in
		// system and value after it is already part of the list.
		Identifier newIdentifier = new Identifier();
		addIdentifier(newIdentifier);
		return newIdentifier;
	}

	/**
	 * Gets the code
	 */
	public CodeableConceptDt getCode() {
	 	// Returns the stored CodeableConceptDt directly, with no wrapper around it. This class has
	 	// no setter for the code.
	 	return fhir._getCode();
	}

	/**
	 * Gets the citizen.
	 */
	public Reference<CuraCitizen> getCitizen() {
	 	// Wraps the stored subject reference in a Reference typed to CuraCitizen. The stored
	 	// element is the one named by FIELD_SUBJECT and searched through SP_SUBJECT.
	 	return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * Sets the citizen.
	 */
	public MedcomCareCommunicationAtchSeg setCitizen(Reference<CuraCitizen> theValue) {
		// Stores the reference's base datatype as the subject. Null is passed through.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
	 	return this;
	}

    /**
     * Get the search param value(s) as a String
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
    	// Delegates to the underlying object, which returns the string values found at the given
    	// search parameter.
    	return fhir.getFieldValuesForSearchParam(theSearchParam);
	}

	/**
	 * Fills the map of search params and search param definitions (client param) for use in queries.
	 */
	private static void initClientParamMap() { 
	 	// Always starts from a new HashMap. The only caller, getClientParamMap, runs this only
	 	// while the field is still null.
	 	clientParamMap = new HashMap<>();
	 	// "_id" is mapped to FhirWrapper.RES_ID, so a lookup by resource id works alongside this
	 	// resource's own keys.
	 	clientParamMap.put("_id", FhirWrapper.RES_ID);
	 	// Each entry is keyed by the SP constant's value, so hyphenated keys (such as the period
	 	// start and end keys) can be looked up only in that form. The order of the puts does not
	 	// matter as long as every key is distinct; if two keys were equal, the later put would
	 	// replace the earlier one.
	 	clientParamMap.put(SP_CARECOMMUNICATIONTHREADID, CARECOMMUNICATIONTHREADID);
	 	clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
	 	clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
	 	clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
	 	clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
	 	clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
	 	clientParamMap.put(SP_LINKATTACHMENT_TITLE, LINKATTACHMENT_TITLE);
	 	clientParamMap.put(SP_LINKATTACHMENT_LINKURL, LINKATTACHMENT_LINKURL);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER, LINKATTACHMENT_IDENTIFIER);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_USE, LINKATTACHMENT_IDENTIFIER_USE);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE, LINKATTACHMENT_IDENTIFIER_TYPE);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING, LINKATTACHMENT_IDENTIFIER_TYPE_CODING);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_SYSTEM, LINKATTACHMENT_IDENTIFIER_TYPE_CODING_SYSTEM);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_VERSION, LINKATTACHMENT_IDENTIFIER_TYPE_CODING_VERSION);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_CODE, LINKATTACHMENT_IDENTIFIER_TYPE_CODING_CODE);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_DISPLAY, LINKATTACHMENT_IDENTIFIER_TYPE_CODING_DISPLAY);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_CODING_USERSELECTED, LINKATTACHMENT_IDENTIFIER_TYPE_CODING_USERSELECTED);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_TYPE_TEXT, LINKATTACHMENT_IDENTIFIER_TYPE_TEXT);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_SYSTEM, LINKATTACHMENT_IDENTIFIER_SYSTEM);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_VALUE, LINKATTACHMENT_IDENTIFIER_VALUE);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_PERIOD, LINKATTACHMENT_IDENTIFIER_PERIOD);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_PERIOD_START, LINKATTACHMENT_IDENTIFIER_PERIOD_START);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_PERIOD_END, LINKATTACHMENT_IDENTIFIER_PERIOD_END);
	 	clientParamMap.put(SP_LINKATTACHMENT_IDENTIFIER_ASSIGNER, LINKATTACHMENT_IDENTIFIER_ASSIGNER);
	 	clientParamMap.put(SP_ATTACHMENTTYPE, ATTACHMENTTYPE);
	 	clientParamMap.put(SP_SENTDATE, SENTDATE);
	 	// The author-practitioner entries follow the same order as the constants: the dotted name
	 	// and identifier keys come first, then the hyphenated name keys.
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME, AUTHORPRACTITIONER_NAME);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER, AUTHORPRACTITIONER_IDENTIFIER);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_USE, AUTHORPRACTITIONER_IDENTIFIER_USE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE, AUTHORPRACTITIONER_IDENTIFIER_TYPE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT, AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM, AUTHORPRACTITIONER_IDENTIFIER_SYSTEM);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE, AUTHORPRACTITIONER_IDENTIFIER_VALUE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD, AUTHORPRACTITIONER_IDENTIFIER_PERIOD);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START, AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END, AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER, AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_TEXT, AUTHORPRACTITIONER_NAME_TEXT);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_FAMILY, AUTHORPRACTITIONER_NAME_FAMILY);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_GIVEN, AUTHORPRACTITIONER_NAME_GIVEN);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PREFIX, AUTHORPRACTITIONER_NAME_PREFIX);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_SUFFIX, AUTHORPRACTITIONER_NAME_SUFFIX);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD, AUTHORPRACTITIONER_NAME_PERIOD);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD_START, AUTHORPRACTITIONER_NAME_PERIOD_START);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD_END, AUTHORPRACTITIONER_NAME_PERIOD_END);
	 	clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_USE, AUTHORPRACTITIONER_NAME_USE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER, AUTHORPRACTITIONERROLE_IDENTIFIER);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE, AUTHORPRACTITIONERROLE_IDENTIFIER_USE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM, AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE, AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER, AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE, AUTHORPRACTITIONERROLE_CODE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_TEXT, AUTHORPRACTITIONERROLE_CODE_TEXT);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING, AUTHORPRACTITIONERROLE_CODE_CODING);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION, AUTHORPRACTITIONERROLE_CODE_CODING_VERSION);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM, AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY, AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE, AUTHORPRACTITIONERROLE_CODE_CODING_CODE);
	 	clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED, AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED);
	 	// Phone-number entries. Here the key SP_PHONENUMBER_PERIOD_START has the value
	 	// "phoneNumber-period-start".
	 	clientParamMap.put(SP_PHONENUMBER, PHONENUMBER);
	 	clientParamMap.put(SP_PHONENUMBER_SYSTEM, PHONENUMBER_SYSTEM);
	 	clientParamMap.put(SP_PHONENUMBER_VALUE, PHONENUMBER_VALUE);
	 	clientParamMap.put(SP_PHONENUMBER_USE, PHONENUMBER_USE);
	 	clientParamMap.put(SP_PHONENUMBER_RANK, PHONENUMBER_RANK);
	 	clientParamMap.put(SP_PHONENUMBER_PERIOD, PHONENUMBER_PERIOD);
	 	clientParamMap.put(SP_PHONENUMBER_PERIOD_START, PHONENUMBER_PERIOD_START);
	 	clientParamMap.put(SP_PHONENUMBER_PERIOD_END, PHONENUMBER_PERIOD_END);
	 	// Top-level identifier entries. The list ends with the identifier assigner, which maps to
	 	// a FhirReferenceClientParam.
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
	 	// Entries for the segment's own code. The subject entry at the end completes the map.
	 	clientParamMap.put(SP_CODE, CODE);
	 	clientParamMap.put(SP_CODE_CODING, CODE_CODING);
	 	clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
	 	clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
	 	clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
	 	clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
	 	clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
	 	clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	 	clientParamMap.put(SP_SUBJECT, SUBJECT);
	}

	/**
	 * Gets a map of search params and search param definitions (client param) for use in queries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use and kept in a static field; the method is
		// synchronized, so it is built once and seen only when filled.
		if (clientParamMap == null) {
			// Builds the map on the first call, while the method holds the class lock, so
			// concurrent first calls cannot both build it.
			initClientParamMap();
		}
		// Wraps the shared map in an unmodifiable view, so callers cannot change the static map. A
		// new view object is created on every call.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Gets the search param definition (client param) from a (string-based) search param.
	 */
	@Override
	public IParam getClientParam(String theSearchParam) {
		// Looks the string up in the static map. An unknown key returns null; for example
		// "subject" gives SUBJECT, "Basic-subject" gives null, and "_id" gives FhirWrapper.RES_ID.
		return (IParam) getClientParamMap().get(theSearchParam);
	}
}
