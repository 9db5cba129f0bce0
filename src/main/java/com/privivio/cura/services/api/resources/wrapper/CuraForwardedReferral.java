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
import com.privivio.cura.services.api.resources.fhir.CuraForwardedReferralFHIR;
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

/**
 * Wraps a FHIR Communication resource that uses the CuraForwardedReferral profile. The SP_
 * constants name the search parameters, the typed client constants are used to build searches, and
 * the getters and setters turn the wrapper types into the underlying elements and back. Every
 * setter returns this, so calls can be chained.
 */
public class CuraForwardedReferral extends FhirWrapper<CuraForwardedReferralFHIR> implements MedcomLetterCommunication {
	/**
	 * The resource type that is searched and included. The Include constants below start with this
	 * name.
	 */
	public static final String FHIR_NAME = "Communication";
	public static final String FHIR_ID = "CuraForwardedReferral";
	/**
	 * This is the profile that registerProfile requires. Changing it makes stored resources that
	 * carry the old profile fail when they are wrapped.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardedReferral";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_STATUSDETAILS = "statusDetails";

	/**
	 * Search parameter constant for <b>Communication-identifier</b>
	 * <p>
	 * Description: <b>Unique identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier", description = "Unique identifier", type = "token")
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * Search parameter constant for <b>Communication-identifier-assigner</b>
	 * <p>
	 * Description: <b>Organization that assigned the identifier</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.identifier.assigner</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner", description = "Organization that assigned the identifier", type = "reference")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/**
	 * Search parameter constant for <b>Communication-identifier-period</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Search parameter constant for <b>Communication-identifier-period-end</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period.end</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/**
	 * Search parameter constant for <b>Communication-identifier-period-start</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period.start</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	/**
	 * Search parameter constant for <b>Communication-identifier-system</b>
	 * <p>
	 * Description: <b>The namespace for the identifier value</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.identifier.system</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system", description = "The namespace for the identifier value", type = "uri")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	/**
	 * Search parameter constant for <b>Communication-identifier-type</b>
	 * <p>
	 * Description: <b>Description of identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type", description = "Description of identifier", type = "token")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding", description = "Code defined by a terminology system", type = "token")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding-code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding.code</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code", description = "Symbol in syntax defined by the system", type = "token")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding-display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.coding.display</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display", description = "Representation defined by the system", type = "string")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding-system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.identifier.type.coding.system</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system", description = "Identity of the terminology system", type = "uri")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding-userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding.userSelected</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected", description = "If this coding was chosen directly by the user", type = "token")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-coding-version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.coding.version</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version", description = "Version of the system - if relevant", type = "string")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	/**
	 * Search parameter constant for
	 * <b>Communication-identifier-type-text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.text</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text", description = "Plain text representation of the concept", type = "string")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	/**
	 * Search parameter constant for <b>Communication-identifier-use</b>
	 * <p>
	 * Description: <b>The purpose of this identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.use</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use", description = "The purpose of this identifier", type = "token")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	/**
	 * Search parameter constant for <b>Communication-identifier-value</b>
	 * <p>
	 * Description: <b>The value that is unique</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.value</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value", description = "The value that is unique", type = "string")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/**
	 * Search parameter constant for <b>Communication-recipient</b>
	 * <p>
	 * Description: <b>Who received the communication</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.recipient</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient", description = "Who received the communication", type = "reference")
	public static final String SP_RECIPIENT = "recipient";
	/**
	 * Search parameter constant for <b>Communication-requestDetail</b>
	 * <p>
	 * Description: <b>Request fulfilled by this communiaction</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.requestDetail</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail", description = "Request fulfilled by this communiaction", type = "reference")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	/**
	 * Search parameter constant for <b>Communication-sender</b>
	 * <p>
	 * Description: <b>Who sent the communcation</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.sender</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender", description = "Who sent the communcation", type = "reference")
	public static final String SP_SENDER = "sender";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier</b>
	 * <p>
	 * Description: <b>External ids for this organization</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier", description = "External ids for this organization", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-assigner</b>
	 * <p>
	 * Description: <b>Organization that assigned the identifier</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.senderDetails.identifier.assigner</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner", description = "Organization that assigned the identifier", type = "reference")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-period</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-period-end</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period.end</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-period-start</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period.start</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start", description = "Time period when id is/was valid for use", type = "date")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-system</b>
	 * <p>
	 * Description: <b>The namespace for the identifier value</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.senderDetails.identifier.system</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system", description = "The namespace for the identifier value", type = "uri")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type</b>
	 * <p>
	 * Description: <b>Description of identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type", description = "Description of identifier", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding", description = "Code defined by a terminology system", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.code</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code", description = "Symbol in syntax defined by the system", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.display</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display", description = "Representation defined by the system", type = "string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.system</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system", description = "Identity of the terminology system", type = "uri")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.
	 * userSelected</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected", description = "If this coding was chosen directly by the user", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.version</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version", description = "Version of the system - if relevant", type = "string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.text</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text", description = "Plain text representation of the concept", type = "string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-use</b>
	 * <p>
	 * Description: <b>The purpose of this identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.use</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use", description = "The purpose of this identifier", type = "token")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	/**
	 * Search parameter constant for
	 * <b>Communication-senderDetails-identifier-value</b>
	 * <p>
	 * Description: <b>The value that is unique</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.value</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value", description = "The value that is unique", type = "string")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	/**
	 * Search parameter constant for <b>Communication-senderDetails-name</b>
	 * <p>
	 * Description: <b>A portion of the organization's name or alias</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.name</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name", description = "A portion of the organization's name or alias", type = "string")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	/**
	 * Search parameter constant for <b>Communication-sent</b>
	 * <p>
	 * Description: <b>When sent</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.sent</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent", description = "When sent", type = "date")
	public static final String SP_SENT = "sent";
	/**
	 * Search parameter constant for <b>Communication-status</b>
	 * <p>
	 * Description: <b>preparation | in-progress | fulfilled | cancelled |
	 * on-hold | failed | unknown</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.status</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status", description = "preparation | in-progress | fulfilled | cancelled | on-hold | failed | unknown", type = "token")
	public static final String SP_STATUS = "status";
	/**
	 * Search parameter constant for
	 * <b>Communication-statusDetails</b>
	 * <p>
	 * Description: <b>Comments made about the communication</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.statusDetails</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails", description = "Comments made about the communication", type = "string")
	public static final String SP_STATUSDETAILS = "statusDetails";
	/**
	 * Search parameter constant for <b>Communication-subject</b>
	 * <p>
	 * Description: <b>Focus of message</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.subject</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject", description = "Focus of message", type = "reference")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-name</b>
	 * <p>
	 * Description: <b>A portion of the organization's name or alias</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.name</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier</b>
	 * <p>
	 * Description: <b>External ids for this organization</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier</b><br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-use</b>
	 * <p>
	 * Description: <b>The purpose of this identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.use</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_USE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type</b>
	 * <p>
	 * Description: <b>Description of identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type</b><br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-coding-userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.coding.
	 * userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-type-text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.type.text</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-system</b>
	 * <p>
	 * Description: <b>The namespace for the identifier value</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.senderDetails.identifier.system</b><br>
	 * </p>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(
			SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-value</b>
	 * <p>
	 * Description: <b>The value that is unique</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.senderDetails.identifier.value</b><br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(
			SP_SENDERDETAILS_IDENTIFIER_VALUE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-period</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period</b><br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(
			SP_SENDERDETAILS_IDENTIFIER_PERIOD);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-period-start</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period.start</b><br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(
			SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-period-end</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.senderDetails.identifier.period.end</b><br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(
			SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-senderDetails-identifier-assigner</b>
	 * <p>
	 * Description: <b>Organization that assigned the identifier</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.senderDetails.identifier.assigner</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(
			SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-statusDetails</b>
	 * <p>
	 * Description: <b>Comments made about the communication</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.statusDetails</b><br>
	 * </p>
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier</b>
	 * <p>
	 * Description: <b>Unique identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-use</b>
	 * <p>
	 * Description: <b>The purpose of this identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.use</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type</b>
	 * <p>
	 * Description: <b>Description of identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding-system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.identifier.type.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(
			SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding-version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_VERSION);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding-code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_CODE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding-display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-coding-userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.identifier.type.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
			SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-type-text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.type.text</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-system</b>
	 * <p>
	 * Description: <b>The namespace for the identifier value</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Communication.identifier.system</b><br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-value</b>
	 * <p>
	 * Description: <b>The value that is unique</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Communication.identifier.value</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-period</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-period-start</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period.start</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-period-end</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.identifier.period.end</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-identifier-assigner</b>
	 * <p>
	 * Description: <b>Organization that assigned the identifier</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.identifier.assigner</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(
			SP_IDENTIFIER_ASSIGNER);
	/**
	 * Fluent Client search parameter constant for <b>Communication-sender</b>
	 * <p>
	 * Description: <b>Who sent the communcation</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.sender</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-recipient</b>
	 * <p>
	 * Description: <b>Who received the communication</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.recipient</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
	/**
	 * Fluent Client search parameter constant for <b>Communication-status</b>
	 * <p>
	 * Description: <b>preparation | in-progress | fulfilled | cancelled |
	 * on-hold | failed | unknown</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Communication.status</b><br>
	 * </p>
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	/**
	 * Fluent Client search parameter constant for <b>Communication-sent</b>
	 * <p>
	 * Description: <b>When sent</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Communication.sent</b><br>
	 * </p>
	 */
	public static final DateClientParam SENT = new DateClientParam(SP_SENT);
	/**
	 * Fluent Client search parameter constant for <b>Communication-subject</b>
	 * <p>
	 * Description: <b>Focus of message</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.subject</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	/**
	 * Fluent Client search parameter constant for
	 * <b>Communication-requestDetail</b>
	 * <p>
	 * Description: <b>Request fulfilled by this communiaction</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Communication.requestDetail</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

	/**
	* Include constant for use in specifying resources to include in the
	* response from a server, using the Fluent Client interface.
	* <p>
	* Includes Communication resources that link to organizations with unique
	* identifiers generated by the sender organization.
	* </p>
	* <p>
	* This include follows the path senderDetails.identifier.assigner
	* </p>
	*/
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");

	/**
	* Include constant for use in specifying resources to include in the
	* response from a server, using the Fluent Client interface.
	* <p>
	* Includes Communication resources that link to the senders organization.
	* </p>
	* <p>
	* This include follows the path sender
	* </p>
	*/
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");

	/**
	* Include constant for use in specifying resources to include in the
	* response from a server, using the Fluent Client interface.
	* <p>
	* Includes Communication resources that link to riciever organizations.
	* </p>
	* <p>
	* This include follows the path recipient
	* </p>
	*/
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");

	/**
	* Include constant for use in specifying resources to include in the
	* response from a server, using the Fluent Client interface.
	* <p>
	* Includes the citizen (subject) that communcation is issued for.
	* </p>
	* <p>
	* This include follows the path subject
	* </p>
	*/
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

	/**
	* Include constant for use in specifying resources to include in the
	* response from a server, using the Fluent Client interface.
	* <p>
	* Includes the requestDetail that communication is a response to.
	* </p>
	* <p>
	* This include follows the path requestDetail
	* </p>
	*/
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");


	/**
	 * Creates a new, empty resource whose profile list then gets FHIR_PROFILE.
	 */
	public CuraForwardedReferral() {
		this(null);
	}

	/**
	 * A null argument gets a fresh, empty resource, so the wrapper never holds null. The profile
	 * check runs after super(), because it reads the fhir field that the super call sets.
	 */
	public CuraForwardedReferral(CuraForwardedReferralFHIR fhir) {
		super(fhir == null ? new CuraForwardedReferralFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Makes sure the resource carries this class's profile. An empty profile list gets
	 * FHIR_PROFILE added. A list that already holds it is left as it is, extra profiles included.
	 * A list that holds other profiles but not this one throws, so one class's wrapper is never
	 * put around a resource of another profile.
	 */
	private void registerProfile() {

		List<String> profileList = this.fhir.getMeta().getProfile().stream().map(uri -> uri.getValue())
				.collect(Collectors.toList());

		if (profileList.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profileList.contains(getFhirProfile())) {
			// This throw also fires from the constructor, so wrapping an existing resource with a
			// foreign profile fails at construction time and no wrapper object is returned.
			throw new IllegalStateException("Main profile not among profiles " + profileList);
		}

	}

	@Override public Reference<CuraForwardedReferral> getReference() {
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
	 * Wraps whatever the underlying getter returns, so the result is always a new wrapper object,
	 * even when no sender details have been set.
	 */
	public CuraSenderDetails getSenderDetails() {
		return new CuraSenderDetails(fhir._getSenderDetails());
	}

	/**
	 * A null value clears the sender details. Otherwise the wrapped element is stored.
	 */
	public CuraForwardedReferral setSenderDetails(CuraSenderDetails theValue) {
		fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public String getStatusDetails() {
		// Reads the value of the element the underlying getter returns, and gives null when that
		// element holds no value.
		return fhir._getStatusDetails().getValue();
	}

	@Override
	public CuraForwardedReferral setStatusDetails(String theValue) {
		// A null value clears the field instead of storing an empty string element.
		fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Returns a read-only snapshot. Null entries in the underlying list stay null and are not
	 * dropped, so the positions match the underlying list. Changes to the resource made later do
	 * not show up in the returned list.
	 */
	@Override
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> fhirList = fhir._getIdentifier();

		List<Identifier> curaCollection = new ArrayList<>();

		for (IdentifierDt dt : fhirList) {
			curaCollection.add(dt == null ? null : new Identifier(dt));
		}

		return Collections.unmodifiableList(curaCollection);
	}

	/**
	 * A null list clears the identifiers. Otherwise the underlying list is replaced as a whole, in
	 * the same order, with null entries kept as nulls.
	 */
	@Override
	public CuraForwardedReferral setIdentifiers(List<Identifier> curaList) {

		if (curaList == null) {
			this.fhir._setIdentifier(null);
			return this;
		}

		List<IdentifierDt> fhirList = new ArrayList<>();

		for (Identifier wrapper : curaList) {
			fhirList.add(wrapper == null ? null : wrapper.getBaseDt());
		}

		fhir._setIdentifier(fhirList);

		return this;
	}

	/**
	 * Appends straight onto the underlying identifier list, so the list that getIdentifiers copies
	 * from grows at once. A null argument appends a null entry.
	 */
	public CuraForwardedReferral addIdentifier(Identifier curaObj) {
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty identifier, appends it, and returns it, so the caller can fill it in
	 * afterwards through the returned wrapper.
	 */
	public Identifier addIdentifier() {
		Identifier obj = new Identifier();
		addIdentifier(obj);
		return obj;
	}

	/**
	 * Always returns a new Reference around the stored sender element; whether that reference is
	 * empty depends on what the underlying getter returns.
	 */
	@Override
	public Reference<CuraOrganization> getSender() {
		return new Reference<>(this.fhir._getSender());
	}

	@Override
	public CuraForwardedReferral setSender(Reference<CuraOrganization> theValue) {
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Like getSender, this always wraps the stored element in a new Reference.
	 */
	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		return new Reference<>(this.fhir._getRecipient());
	}

	@Override
	public CuraForwardedReferral setRecipient(Reference<CuraExternalOrganization> theValue) {
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Always returns a new Payload. The Payload constructor replaces a null element with an empty
	 * one.
	 */
	public Payload getPayload() {
		return new Payload(fhir._getPayload());
	}

	public CuraForwardedReferral setPayload(Payload theValue) {
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public CommunicationStatusEnum getStatus() {

		// An unset status comes back as null rather than as whatever getValueAsEnum would give for
		// an empty code.
		if (fhir._getStatus().isEmpty()) {
			return null;
		} else {
			return fhir._getStatus().getValueAsEnum();
		}

	}

	@Override
	public CuraForwardedReferral setStatus(CommunicationStatusEnum theValue) {
		// A null status clears the field. Otherwise the value is bound to the communication status
		// value set through the enum's binder.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public Date getSent() {
		return fhir._getSent().getValue();
	}

	@Override
	public CuraForwardedReferral setSent(Date theValue) {
		// A null date clears the field. Otherwise it is stored as a DateTimeDt built from that
		// date.
		fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * The citizen is stored in the subject element, which is why SP_SUBJECT and INCLUDE_SUBJECT
	 * are the ones that search on it.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(this.fhir._getSubject());
	}

	@Override
	public CuraForwardedReferral setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The raw Reference type is returned because requestDetail may point to a CuraForwardReferral
	 * or to a CuraCommunicationRequest; the two typed setters below pin down which one a caller
	 * writes.
	 */
	@SuppressWarnings("unchecked")
	@Override public Reference getRequestDetail() {
		return new Reference<>(fhir._getRequestDetail());
	}

	public CuraForwardedReferral setRequestDetailAsForwardReferral(Reference<CuraForwardReferral> theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraForwardedReferral setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Accepts any Reference, so unlike the two typed setters above it does not limit what the
	 * reference may point to. A null argument clears the field.
	 */
	@Override
	public CuraForwardedReferral setRequestDetail(Reference theValue) {
		fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Lets the resource itself work out the values for a search parameter name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	private static Map<String, IParam> clientParamMap;

	/**
	 * Maps each search parameter name to the fluent client parameter built for it, so a caller
	 * holding only a name string can find the typed parameter. Every name added to the SP_
	 * constants should also be put here, or getClientParam returns null for it. The keys are the
	 * SP_ string values, not the names in the annotations.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();

		// "_id" is mapped to RES_ID, which this class does not declare and so takes from a
		// supertype or interface, so that a search by resource id can be resolved the same way as
		// the named parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION,
				SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY,
				SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED,
				SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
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
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_SENT, SENT);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
		// The payload content parameter belongs to the nested Payload type but is registered in
		// the outer map, so that a lookup on this resource also finds "payload.content".
		clientParamMap.put(Payload.SP_CONTENT,Payload.CONTENT);
	}

	/**
	 * Builds the shared map lazily on first call. The method is synchronized, so the map is
	 * built once and seen only when filled. Callers get a read-only view, so the map cannot be
	 * changed from outside, and a lookup with a name that was never registered returns null.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}

		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up the typed parameter in the shared static map, so the result does not depend on this
	 * instance. An unknown name gives null.
	 */
	@Override public IParam getClientParam(String param) {
		return getClientParamMap().get(param);
	}

	/**
	 * Wraps the payload element. Its content search parameter is registered in the outer class's
	 * client parameter map.
	 */
	public static class Payload extends DtWrapper<CuraForwardedReferralFHIR._Payload> {

		/**
		 * Search parameter constant for <b>Communication-payload-content</b>
		 * <p>
		 * Description: <b>Message payload</b><br>
		 * Type: <b>string</b><br>
		 * Path: <b>Communication.payload.content</b><br>
		 * </p>
		 */
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content", description = "Message payload", type = "string")
		public static final String SP_CONTENT = "payload.content";

		/**
		 * Fluent Client search parameter constant for
		 * <b>Communication-payload-content</b>
		 * <p>
		 * Description: <b>Message payload</b><br>
		 * Type: <b>string</b><br>
		 * Path: <b>Communication.payload.content</b><br>
		 * </p>
		 */
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

		public static final String FIELD_CONTENT = "content";

		public Payload() {
			this(null);
		}

		/**
		 * A null argument gets a fresh, empty payload element, so the wrapper never holds null.
		 */
		public Payload(CuraForwardedReferralFHIR._Payload fhir) {
			super(fhir == null ? new CuraForwardedReferralFHIR._Payload() : fhir);
		}

		public String getContent() {
			return this.fhir._getContent().getValue();
		}

		/**
		 * A null value clears the content instead of storing an empty string.
		 */
		public Payload setContent(String theValue) {
			this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
			return this;
		}

	}
	
}
