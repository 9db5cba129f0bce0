/*
 * Gives application code a typed, fluent view of a forwarded rehabilitation plan held as a DSTU2
 * Communication-based resource object. Field getters read the wrapped
 * CuraForwardedRehabilitationPlanFHIR and either unwrap a primitive (string, date, coded enum) or
 * wrap complex datatypes in new Cura wrappers. Setters do the reverse, pass null down for a null
 * argument and return this for chaining. Every construction runs registerProfile, which adds or
 * demands this class's profile URI in the resource meta. Static search and _include constants,
 * plus a lazily built name-to-client-param map, let query code turn a search name into a typed
 * HAPI client parameter.
 */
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
import com.privivio.cura.services.api.resources.fhir.CuraForwardedRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

@SuppressWarnings("serial")
public class CuraForwardedRehabilitationPlan extends FhirWrapper<CuraForwardedRehabilitationPlanFHIR> implements MedcomLetterCommunication{
	
	/**
	 * Field names of the wrapped resource, one per accessor pair below; note that the citizen
	 * accessors work on the subject field and all three request-detail setters work on
	 * requestDetail.
	 */
	public final static String FIELD_IDENTIFIER = "identifier";
	public final static String FIELD_SENDERDETAILS = "senderDetails";
	public final static String FIELD_STATUSDETAILS = "statusDetails";
	public final static String FIELD_TYPE = "type";
	public final static String FIELD_SUBTYPE = "subType";
	public final static String FIELD_SENDER = "sender";
	public final static String FIELD_RECIPIENT = "recipient";
	public final static String FIELD_STATUS = "status";
	public final static String FIELD_SENT = "sent";
	public final static String FIELD_SUBJECT = "subject";
	public final static String FIELD_PAYLOAD = "payload";
	public final static String FIELD_REQUESTDETAIL = "requestDetail";
	/**
	 * Value set URIs for the subType, type and status codes; the coded setters below bind their
	 * enums through each enum's own VALUESET_BINDER.
	 */
	public final static String VS_SUBTYPE = "http://curafhir.dk/vs/rehabilitationPlanSubTypeValueSet";
	public final static String VS_TYPE = "http://curafhir.dk/vs/rehabilitationPlanTypeValueSet";
	public final static String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";	
	/**
	 * Base resource type returned by getFhirName; the search definitions and _include constants in
	 * this class use the same Communication name as a literal prefix.
	 */
	public final static String FHIR_NAME = "Communication";
	/**
	 * Identifier of this wrapper type, returned by getFhirId.
	 */
	public final static String FHIR_ID = "CuraForwardedRehabilitationPlan";
	/**
	 * Profile URI that registerProfile adds to the resource meta when none is present, or requires
	 * to be present otherwise; getFhirProfile returns it.
	 */
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardedRehabilitationPlan";

	
	/** Search parameter constant for <b>identifier</b> */
	@SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	/** Search parameter constant for <b>identifier.assigner</b> */
	@SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/** Search parameter constant for <b>identifier.period</b> */
	@SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/** Search parameter constant for <b>identifier.period.end</b> */
	@SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/** Search parameter constant for <b>identifier.period.start</b> */
	@SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	/** Search parameter constant for <b>identifier.system</b> */
	@SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	/** Search parameter constant for <b>identifier.type</b> */
	@SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/** Search parameter constant for <b>identifier.type.coding</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	/** Search parameter constant for <b>identifier.type.coding.code</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	/** Search parameter constant for <b>identifier.type.coding.display</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	/** Search parameter constant for <b>identifier.type.coding.system</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	/** Search parameter constant for <b>identifier.type.coding.userSelected</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	/** Search parameter constant for <b>identifier.type.coding.version</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	/** Search parameter constant for <b>identifier.type.text</b> */
	@SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	/** Search parameter constant for <b>identifier.use</b> */
	@SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	/** Search parameter constant for <b>identifier.value</b> */
	@SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/** Search parameter constant for <b>senderDetails.identifier</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	/** Search parameter constant for <b>senderDetails.identifier.assigner</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	/** Search parameter constant for <b>senderDetails.identifier.period</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	/** Search parameter constant for <b>senderDetails.identifier.period.end</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	/** Search parameter constant for <b>senderDetails.identifier.period.start</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	/** Search parameter constant for <b>senderDetails.identifier.system</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	/** Search parameter constant for <b>senderDetails.identifier.type</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding.code</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding.display</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding.system</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding.userSelected</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	/** Search parameter constant for <b>senderDetails.identifier.type.coding.version</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	/** Search parameter constant for <b>senderDetails.identifier.type.text</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	/** Search parameter constant for <b>senderDetails.identifier.use</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	/** Search parameter constant for <b>senderDetails.identifier.value</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	/** Search parameter constant for <b>senderDetails.name</b> */
	@SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	/** Search parameter constant for <b>status</b> */
	@SearchParamDefinition(name = "Communication-status", path = "Communication.status")
	public static final String SP_STATUS = "status";
	/** Search parameter constant for <b>statusDetails</b> */
	@SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
	public static final String SP_STATUSDETAILS = "statusDetails";
	/** Search parameter constant for <b>sent</b> */
	@SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	/** Search parameter constant for <b>subType</b> */
	@SearchParamDefinition(name = "Communication-subType", path = "Communication.subType")
	public static final String SP_SUBTYPE = "subType";
	/** Search parameter constant for <b>type</b> */
	@SearchParamDefinition(name = "Communication-type", path = "Communication.type")
	public static final String SP_TYPE = "type";
	/** Search parameter constant for <b>sender</b> */
	@SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	/** Search parameter constant for <b>recipient</b> */
	@SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	/** Search parameter constant for <b>subject</b> */
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	/** Search parameter constant for <b>requestDetail</b> */
	@SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
	public static final String SP_REQUESTDETAIL = "requestDetail";
	
	/**
	 * Search parameter constant for <b>senderDetails.name</b>
	 */
	public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_NAME);

	/**
	 * Search parameter constant for <b>senderDetails.identifier</b>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.use</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_USE);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type</b>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding</b>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.system</b>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.version</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.code</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.display</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.userSelected</b>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.text</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.system</b>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_SYSTEM);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.value</b>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_VALUE);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period</b>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_PERIOD);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period.start</b>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period.end</b>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);

	/**
	 * Search parameter constant for <b>senderDetails.identifier.assigner</b>
	 */
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

	/**
	 * Search parameter constant for <b>statusDetails</b>
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam(CuraForwardedRehabilitationPlan.SP_STATUSDETAILS);

	/**
	 * Search parameter constant for <b>type</b>
	 */
	public static final StringClientParam TYPE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_TYPE);

	/**
	 * Search parameter constant for <b>subType</b>
	 */
	public static final StringClientParam SUBTYPE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_SUBTYPE);

	/**
	 * Search parameter constant for <b>identifier</b>
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER);

	/**
	 * Search parameter constant for <b>identifier.use</b>
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_USE);

	/**
	 * Search parameter constant for <b>identifier.type</b>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE);

	/**
	 * Search parameter constant for <b>identifier.type.coding</b>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING);

	/**
	 * Search parameter constant for <b>identifier.type.coding.system</b>
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING_SYSTEM);

	/**
	 * Search parameter constant for <b>identifier.type.coding.version</b>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING_VERSION);

	/**
	 * Search parameter constant for <b>identifier.type.coding.code</b>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING_CODE);

	/**
	 * Search parameter constant for <b>identifier.type.coding.display</b>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING_DISPLAY);

	/**
	 * Search parameter constant for <b>identifier.type.coding.userSelected</b>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

	/**
	 * Search parameter constant for <b>identifier.type.text</b>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_TYPE_TEXT);

	/**
	 * Search parameter constant for <b>identifier.system</b>
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_SYSTEM);

	/**
	 * Search parameter constant for <b>identifier.value</b>
	 */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_VALUE);

	/**
	 * Search parameter constant for <b>identifier.period</b>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_PERIOD);

	/**
	 * Search parameter constant for <b>identifier.period.start</b>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_PERIOD_START);

	/**
	 * Search parameter constant for <b>identifier.period.end</b>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_PERIOD_END);

	/**
	 * Search parameter constant for <b>identifier.assigner</b>
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_IDENTIFIER_ASSIGNER);

	/**
	 * Search parameter constant for <b>sender</b>
	 */
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_SENDER);

	/**
	 * Search parameter constant for <b>recipient</b>
	 */
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_RECIPIENT);

	/**
	 * Search parameter constant for <b>status</b>
	 */
	public static final StringClientParam STATUS = new StringClientParam(CuraForwardedRehabilitationPlan.SP_STATUS);

	/**
	 * Search parameter constant for <b>sent</b>
	 */
	public static final DateClientParam SENT = new DateClientParam(CuraForwardedRehabilitationPlan.SP_SENT);

	/**
	 * Search parameter constant for <b>subject</b>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_SUBJECT);

	/**
	 * Search parameter constant for <b>requestDetail</b>
	 */
	public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(CuraForwardedRehabilitationPlan.SP_REQUESTDETAIL);

	/**
	 * Search parameter constant for <b>_include:senderDetails.identifier.assigner</b>
	 */
	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:" + CuraForwardedRehabilitationPlan.SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

	/**
	 * Search parameter constant for <b>_include:sender</b>
	 */
	public static final Include INCLUDE_SENDER = new Include("Communication:" + CuraForwardedRehabilitationPlan.SP_SENDER);

	/**
	 * Search parameter constant for <b>_include:recipient</b>
	 */
	public static final Include INCLUDE_RECIPIENT = new Include("Communication:" + CuraForwardedRehabilitationPlan.SP_RECIPIENT);

	/**
	 * Search parameter constant for <b>_include:subject</b>
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Communication:" + CuraForwardedRehabilitationPlan.SP_SUBJECT);

	/**
	 * Search parameter constant for <b>_include:requestDetail</b>
	 */
	public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:" + CuraForwardedRehabilitationPlan.SP_REQUESTDETAIL);
	
	/**
	 * Delegates with null so the one-argument constructor creates the empty FHIR object, which
	 * means profile registration happens on both construction paths.
	 */
	public CuraForwardedRehabilitationPlan(){
		this(null);
	}
	
	/**
	 * Wraps an existing resource object, or a new empty one when given null, and then reconciles
	 * its meta profiles. Because the check runs against whatever meta the given object already
	 * carries, wrapping an object whose profile list names only some other profile fails here with
	 * IllegalStateException rather than later.
	 */
	public CuraForwardedRehabilitationPlan(CuraForwardedRehabilitationPlanFHIR fhir) {
		// The null substitution has to sit inside the super call, since Java requires super first
		// and the fhir field is only usable after it returns.
		super(fhir==null?new CuraForwardedRehabilitationPlanFHIR():fhir);
		registerProfile();
	}
	
	/**
	 * Reconciles meta.profile with getFhirProfile(): an empty list gets this profile added, a list
	 * that already contains it is left untouched, and any other non-empty list is rejected.
	 * Example: profiles [FHIR_PROFILE, X] pass unchanged, [] becomes [FHIR_PROFILE], and [X] alone
	 * throws. The unchecked cast treats each profile entry as a string-valued primitive.
	 */
	@SuppressWarnings("unchecked")
	private void registerProfile(){
		// Values are collected as plain strings first so that the contains test below compares URI
		// text.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> ((IPrimitiveType<String>) p).getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()){
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile())){
			// Thrown from inside the constructor, so no wrapper instance is returned for a
			// resource profiled for something else.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	@Override
	public Reference<CuraForwardedRehabilitationPlan> getReference() {
		// Builds a new Reference around this wrapper on every call; the type argument lets it be
		// passed to typed reference setters elsewhere that expect this resource class.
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
	 * Wraps the current sender-details datatype in a new CuraSenderDetails on every call, so two
	 * calls return distinct wrapper objects over what _getSenderDetails returns.
	 */
	public CuraSenderDetails getSenderDetails() {
		return new CuraSenderDetails(fhir._getSenderDetails()); 
	}

	public CuraForwardedRehabilitationPlan setSenderDetails(CuraSenderDetails theValue) {
		// Stores the wrapper's base datatype, or null for a null argument; returning this lets
		// setters chain, e.g. plan.setSenderDetails(d).setType(t).setSent(now).
		this.fhir._setSenderDetails(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	
	@Override
	public String getStatusDetails(){
		// Returns the plain string held by the status-details datatype.
		return fhir._getStatusDetails().getValue();
	}
	
	@Override
	public CuraForwardedRehabilitationPlan setStatusDetails(String theValue){
		// A null argument passes null down instead of an empty StringDt.
		this.fhir._setStatusDetails(theValue==null?null:new StringDt(theValue)); 
		return this;
	}
	
	public RehabilitationPlanTypeValueSet getType() {
		// The emptiness test must come before the enum conversion, so an unset type is reported as
		// null rather than being handed to the binder.
		if (((CuraForwardedRehabilitationPlanFHIR)fhir)._getType().isEmpty()){
			return null;
		}
		// Converts the stored code to its enum constant through the binder; the cast narrows
		// getValueAsEnum's result to RehabilitationPlanTypeValueSet.
		return (RehabilitationPlanTypeValueSet) ((CuraForwardedRehabilitationPlanFHIR)fhir)._getType().getValueAsEnum(); 
	}

	/**
	 * Builds a BoundCodeDt with the enum's VALUESET_BINDER, so storing here and the later lookup
	 * in getType go through the same binder; a null argument passes null down.
	 */
	public CuraForwardedRehabilitationPlan setType(RehabilitationPlanTypeValueSet theValue) {
		((CuraForwardedRehabilitationPlanFHIR)this.fhir)._setType(
				theValue==null?null:new BoundCodeDt<RehabilitationPlanTypeValueSet>(RehabilitationPlanTypeValueSet.VALUESET_BINDER, theValue)); 
		return this;
	}
	
	public RehabilitationPlanSubTypeValueSet getSubType() {
		// Same empty-then-convert order as getType, applied to the subType code and its own value
		// set enum.
		if (((CuraForwardedRehabilitationPlanFHIR)fhir)._getSubType().isEmpty()){
			return null;
		}
		return (RehabilitationPlanSubTypeValueSet) ((CuraForwardedRehabilitationPlanFHIR)fhir)._getSubType().getValueAsEnum(); 
	}

	/**
	 * Mirrors setType for subType, binding through RehabilitationPlanSubTypeValueSet's binder.
	 */
	public CuraForwardedRehabilitationPlan setSubType(RehabilitationPlanSubTypeValueSet theValue) {
		((CuraForwardedRehabilitationPlanFHIR)this.fhir)._setSubType(
				theValue==null?null:new BoundCodeDt<RehabilitationPlanSubTypeValueSet>(RehabilitationPlanSubTypeValueSet.VALUESET_BINDER, theValue)); 
		return this;
	}
	
	/**
	 * Copies the underlying IdentifierDt list into a new list of Identifier wrappers, keeping
	 * order and keeping null entries as null, then returns it unmodifiable. Example: underlying
	 * [a, null] gives a two-element list [Identifier(a), null]. Since the returned list is a copy,
	 * identifiers added to the resource later do not appear in it, and calling add on it throws
	 * UnsupportedOperationException; use addIdentifier or setIdentifiers to change the resource.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List<Identifier> getIdentifiers() { 
		List<IdentifierDt> fhirList =  ((CuraForwardedRehabilitationPlanFHIR)fhir)._getIdentifier();
		// The raw ArrayList is what the rawtypes and unchecked suppressions above cover.
		List<Identifier> curaList = new ArrayList();
		for (IdentifierDt identifier: fhirList) {
			curaList.add(identifier==null?null:new Identifier(identifier));
		}
		return Collections.unmodifiableList(curaList); 
	}

	/**
	 * Replaces the whole identifier list. A null argument passes null down rather than an empty
	 * list; otherwise each wrapper's base datatype goes into a new list in the same order with
	 * nulls kept, e.g. [x, null] becomes [x.getBaseDt(), null]. The caller's own list is not
	 * stored, so changing it afterwards does not affect the resource.
	 */
	@Override
	public CuraForwardedRehabilitationPlan setIdentifiers(List<Identifier> curaList) { 
		if (curaList==null) {
			((CuraForwardedRehabilitationPlanFHIR)fhir)._setIdentifier(null); 
			return this;
		}
		else {
			List<IdentifierDt> fhirList = new ArrayList<IdentifierDt>();
			for (Identifier identifier: curaList) {
				fhirList.add(identifier==null?null:identifier.getBaseDt());
			}
			((CuraForwardedRehabilitationPlanFHIR)fhir)._setIdentifier(fhirList);
			return this;
		}
	}

	/**
	 * Appends to the list that _getIdentifier returns instead of replacing it, so identifiers
	 * already present keep their positions; a null argument appends a null entry.
	 */
	public CuraForwardedRehabilitationPlan addIdentifier(Identifier curaObj) {
		((CuraForwardedRehabilitationPlanFHIR)fhir)._getIdentifier().add(curaObj==null?null:curaObj.getBaseDt()); 
		return this;
	}

	/**
	 * Creates an empty Identifier, appends it through the overload above and returns it so the
	 * caller can fill it in after adding.
	 */
	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		this.addIdentifier(curaObj);
		return curaObj; 
	}
	
	@Override
	public Reference<CuraOrganization> getSender() { 
		// Wraps the stored sender reference in a new typed Reference each call; the type argument
		// fixes only the compile-time target, since generics are not checked at run time.
		return new Reference<CuraOrganization>(fhir._getSender()); 
	}

	@Override
	public CuraForwardedRehabilitationPlan setSender(Reference<CuraOrganization> theValue) { 
		// A null argument passes null down; otherwise the reference's base datatype is stored.
		this.fhir._setSender(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	
	@Override
	public Reference<CuraExternalOrganization> getRecipient() { 
		// Recipient references are typed to CuraExternalOrganization, whereas the sender is typed
		// to CuraOrganization.
		return new Reference<CuraExternalOrganization>(fhir._getRecipient()); 
	}

	@Override
	public CuraForwardedRehabilitationPlan setRecipient(Reference<CuraExternalOrganization> theValue) { 
		// Same null handling as setSender.
		this.fhir._setRecipient(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	 
	public Payload getPayload() { 
		// Returns a new Payload wrapper around the stored payload element on every call.
		return new Payload(fhir._getPayload()); 
	}

	public CuraForwardedRehabilitationPlan setPayload(Payload theValue) { 
		// Stores the Payload's base datatype, or null for a null argument.
		this.fhir._setPayload(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	
	@Override
	public CommunicationStatusEnum getStatus() {
		// Same empty-then-convert order as getType, here for the standard Communication status
		// codes; an unset status yields null.
		if (((CuraForwardedRehabilitationPlanFHIR)fhir)._getStatus().isEmpty()){
			return null;
		}
		return (CommunicationStatusEnum) ((CuraForwardedRehabilitationPlanFHIR)fhir)._getStatus().getValueAsEnum(); 
	}
	
	@Override
	public CuraForwardedRehabilitationPlan setStatus(CommunicationStatusEnum theValue) {
		((CuraForwardedRehabilitationPlanFHIR)this.fhir)._setStatus(
				theValue==null?null:new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER, theValue)); 
		return this;
	} 

	@Override
	public Date getSent() {
		// Returns the java.util.Date held by the datetime datatype of the sent field.
		return this.fhir._getSent().getValue(); 
	}
	
	@Override
	public CuraForwardedRehabilitationPlan setSent(Date theValue) {
		// Wraps a non-null Date in a DateTimeDt; null passes null down.
		this.fhir._setSent(theValue==null?null:new DateTimeDt(theValue)); 
		return this;
	} 

	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen lives in the resource's subject field, which is why search uses SP_SUBJECT
		// and the include constant uses subject.
		return new Reference<CuraCitizen>(fhir._getSubject()); 
	}

	@Override
	public CuraForwardedRehabilitationPlan setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the subject field; null passes null down.
		this.fhir._setSubject(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}

	@Override
	public Reference getRequestDetail() { 
		// Raw Reference because requestDetail can point at either a CuraForwardRehabilitationPlan
		// or a CuraCommunicationRequest, as the two typed setters below allow.
		return new Reference(fhir._getRequestDetail()); 
	}

	public CuraForwardedRehabilitationPlan setRequestDetailAsForwardRehabilitationPlan(Reference<CuraForwardRehabilitationPlan> theValue) { 
		// All three request-detail setters write the same requestDetail field, so whichever runs
		// last wins; this variant only restricts at compile time the kind of reference accepted.
		this.fhir._setRequestDetail(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	
	public CuraForwardedRehabilitationPlan setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
		// Same field as the other two setters, restricted at compile time to communication-request
		// references.
		this.fhir._setRequestDetail(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}
	
	@Override
	public CuraForwardedRehabilitationPlan setRequestDetail(Reference theValue) {
		// Untyped variant required by the interface; accepts a reference to any target.
		this.fhir._setRequestDetail(theValue==null?null:theValue.getBaseDt()); 
		return this;
	}

	@SuppressWarnings("deprecation")
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR object's method of the same name; the annotation only silences the
		// deprecation warning for that call.
		return ((CuraForwardedRehabilitationPlanFHIR) fhir).getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Built lazily on first use and then shared by all instances; the check-then-init in
	 * getClientParamMap is synchronized, so the map is built once and seen only when filled.
	 */
	private static Map<String,IParam> clientParamMap;
	
	/**
	 * Fills the shared search-name-to-client-param map. Each key is the literal value of the
	 * matching SP constant, so adding a search parameter needs both a constant and an entry here.
	 * Besides this class's constants it maps _id to RES_ID, which is not declared here and so
	 * comes from a supertype, and payload.content to Payload.CONTENT. The field is assigned before
	 * it is filled, which relies on the synchronized caller to keep other threads from reading a
	 * half-filled map.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();	
		clientParamMap.put("_id", RES_ID);	
		clientParamMap.put("senderDetails.name",SENDERDETAILS_NAME);
		clientParamMap.put("senderDetails.identifier",SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use",SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type",SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding",SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system",SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version",SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code",SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display",SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected",SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text",SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system",SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value",SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period",SENDERDETAILS_IDENTIFIER_PERIOD);
		// Period start and end keys use hyphens, matching their SP constants, while the other keys
		// are dotted; a lookup must use the hyphenated spelling.
		clientParamMap.put("senderDetails-identifier-period-start",SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("senderDetails-identifier-period-end",SENDERDETAILS_IDENTIFIER_PERIOD_END);
		clientParamMap.put("senderDetails.identifier.assigner",SENDERDETAILS_IDENTIFIER_ASSIGNER);
		clientParamMap.put("statusDetails",STATUSDETAILS);
		clientParamMap.put("type",TYPE);
		clientParamMap.put("subType",SUBTYPE);
		clientParamMap.put("identifier",IDENTIFIER);
		clientParamMap.put("identifier.use",IDENTIFIER_USE);
		clientParamMap.put("identifier.type",IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding",IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system",IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version",IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code",IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display",IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected",IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text",IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system",IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value",IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period",IDENTIFIER_PERIOD);
		// Same hyphenated spelling as the sender-details period keys, e.g. identifier-period-end
		// rather than identifier.period.end.
		clientParamMap.put("identifier-period-start",IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end",IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner",IDENTIFIER_ASSIGNER);
		clientParamMap.put("sender",SENDER);
		clientParamMap.put("recipient",RECIPIENT);
		clientParamMap.put("status",STATUS);
		clientParamMap.put("sent",SENT);
		clientParamMap.put("subject",SUBJECT);
		clientParamMap.put("requestDetail",REQUESTDETAIL);
		// The payload content parameter is declared on the nested Payload class, so it is listed
		// here to make it searchable through the parent map.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}
	
	/**
	 * Only the first call, while the field is still null, builds the map; every call returns a new
	 * unmodifiable view over the one shared map, so callers can read entries but not put or
	 * remove.
	 */
	public static synchronized Map<String, IParam> getClientParamMap(){
		if (clientParamMap==null) {
			initClientParamMap();
		}
		// The view is read-only but reflects the shared map rather than copying it.
		return Collections.unmodifiableMap(clientParamMap); 
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name not in the map. Example: identifier-period-start yields
		// IDENTIFIER_PERIOD_START, while identifier.period.start yields null.
		return getClientParamMap().get(searchParam);
	}
	
	/**
	 * Wraps one payload element of the parent resource; getPayload and setPayload move it in and
	 * out of the parent, and its CONTENT parameter is registered in the parent's client-param map
	 * under payload.content.
	 */
	public static class Payload extends DtWrapper<CuraForwardedRehabilitationPlanFHIR._Payload> {
		
		/**
		 * Field name of the payload's content element.
		 */
		public final static String FIELD_CONTENT = "content";
		/** Search parameter constant for <b>payload.content</b> */
		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		/**
		 * Search parameter constant for <b>payload.content</b>
		 */
		public static final StringClientParam CONTENT = new StringClientParam(CuraForwardedRehabilitationPlan.Payload.SP_CONTENT);

		public Payload() {
			// Delegates with null so the other constructor creates the empty payload object.
			this(null);
		}
		
		public Payload(CuraForwardedRehabilitationPlanFHIR._Payload fhir) {
			// A null argument is replaced by a new empty _Payload inside the super call, so
			// DtWrapper always receives a payload object.
			super(fhir==null?new CuraForwardedRehabilitationPlanFHIR._Payload():fhir);
		}
	
		public String getContent() { 
			// Returns the plain string held by the content datatype.
			return this.fhir._getContent().getValue();
		}
	
		public Payload setContent(String theValue) {
			// A null argument passes null down instead of an empty StringDt; returns this so
			// payload setters chain.
			this.fhir._setContent(theValue==null?null:new StringDt(theValue)); 
			return this;
		}

	}
}
