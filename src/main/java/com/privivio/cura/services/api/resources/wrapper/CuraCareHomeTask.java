package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * Resource type[Basic]
 */
public class CuraCareHomeTask extends FhirWrapper<CuraCareHomeTaskFHIR> {

	/**
	 * FHIR_ID names this profiled type. FHIR_NAME is the underlying resource type that the server
	 * stores and searches.
	 */
	public static final String FHIR_ID = "CuraCareHomeTask";
	public static final String FHIR_NAME = "Basic";
	/**
	 * The profile URI must match exactly for registerProfile to accept an existing resource.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCareHomeTask";

	
	/**
	* Search parameter constant for <b>activities</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.activities<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities", path="Basic.activities", type="token")
	public static final String SP_ACTIVITIES = "activities";	
	/**
	* Search parameter constant for <b>activities-system</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>uri<br>
	* <b>Path: </b>Basic.activities.system<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities-system", path="Basic.activities.system", type="uri")
	public static final String SP_ACTIVITIES_SYSTEM = "activities.system";	
	/**
	* Search parameter constant for <b>activities-version</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.activities.version<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities-version", path="Basic.activities.version", type="string")
	public static final String SP_ACTIVITIES_VERSION = "activities.version";	
	/**
	* Search parameter constant for <b>activities-code</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.activities.code<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities-code", path="Basic.activities.code", type="string")
	public static final String SP_ACTIVITIES_CODE = "activities.code";	
	/**
	* Search parameter constant for <b>activities-display</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.activities.display<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities-display", path="Basic.activities.display", type="string")
	public static final String SP_ACTIVITIES_DISPLAY = "activities.display";	
	/**
	* Search parameter constant for <b>activities-userSelected</b>
	* <p>
	* <b>Description: </b>Encapsulated coding from different code systems and versions<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.activities.userSelected<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-activities-userSelected", path="Basic.activities.userSelected", type="token")
	public static final String SP_ACTIVITIES_USERSELECTED = "activities.userSelected";	
	/**
	* Search parameter constant for <b>actualEndDate</b>
	* <p>
	* <b>Description: </b>Denoted the actual end date of the task.<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.actualEndDate<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-actualEndDate", path="Basic.actualEndDate", type="date")
	public static final String SP_ACTUALENDDATE = "actualEndDate";	
	/**
	* Search parameter constant for <b>actualStartDate</b>
	* <p>
	* <b>Description: </b>Denoted the actual start date of the task.<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.actualStartDate<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-actualStartDate", path="Basic.actualStartDate", type="date")
	public static final String SP_ACTUALSTARTDATE = "actualStartDate";	
	/**
	* Search parameter constant for <b>code</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.code<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code", path="Basic.code", type="token")
	public static final String SP_CODE = "code";	
	/**
	* Search parameter constant for <b>code-coding</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.code.coding<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding", type="token")
	public static final String SP_CODE_CODING = "code.coding";	
	/**
	* Search parameter constant for <b>code-coding-system</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>uri<br>
	* <b>Path: </b>Basic.code.coding.system<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system", type="uri")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";	
	/**
	* Search parameter constant for <b>code-coding-version</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.code.coding.version<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version", type="string")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";	
	/**
	* Search parameter constant for <b>code-coding-code</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.code.coding.code<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code", type="string")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";	
	/**
	* Search parameter constant for <b>code-coding-display</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.code.coding.display<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display", type="string")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";	
	/**
	* Search parameter constant for <b>code-coding-userSelected</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.code.coding.userSelected<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected", type="token")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";	
	/**
	* Search parameter constant for <b>code-text</b>
	* <p>
	* <b>Description: </b>General description of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.code.text<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text", type="string")
	public static final String SP_CODE_TEXT = "code.text";	
	/**
	* Search parameter constant for <b>comment</b>
	* <p>
	* <b>Description: </b>Collected task comments<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.comment<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-comment", path="Basic.comment", type="string")
	public static final String SP_COMMENT = "comment";	
	/**
	* Search parameter constant for <b>competency</b>
	* <p>
	* <b>Description: </b>Competency level required for performing the activities of this task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.competency<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-competency", path="Basic.competency", type="string")
	public static final String SP_COMPETENCY = "competency";	
	/**
	* Search parameter constant for <b>delegated</b>
	* <p>
	* <b>Description: </b>True if the task is delegated.<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.delegated<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-delegated", path="Basic.delegated", type="token")
	public static final String SP_DELEGATED = "delegated";	
	/**
	* Search parameter constant for <b>duration</b>
	* <p>
	* <b>Description: </b>Duration of the care home task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.duration<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-duration", path="Basic.duration", type="token")
	public static final String SP_DURATION = "duration";	
	/**
	* Search parameter constant for <b>everyDayTask</b>
	* <p>
	* <b>Description: </b>True if the task is an everyday task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.everyDayTask<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-everyDayTask", path="Basic.everyDayTask", type="token")
	public static final String SP_EVERYDAYTASK = "everyDayTask";	
	/**
	* Search parameter constant for <b>identifier</b>
	* <p>
	* <b>Description: </b>The identifier of the task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.identifier<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier", path="Basic.identifier", type="token")
	public static final String SP_IDENTIFIER = "identifier";	
	/**
	* Search parameter constant for <b>identifier-period-end</b>
	* <p>
	* <b>Description: </b>Time period when id is/was valid for use<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.identifier.period.end<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-period-end", path="Basic.identifier.period.end", type="date")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";	
	/**
	* Search parameter constant for <b>identifier-period-start</b>
	* <p>
	* <b>Description: </b>Time period when id is/was valid for use<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.identifier.period.start<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-period-start", path="Basic.identifier.period.start", type="date")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";	
	/**
	* Search parameter constant for <b>identifier-type</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.identifier.type<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type", path="Basic.identifier.type", type="token")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";	
	/**
	* Search parameter constant for <b>identifier-type-coding</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.identifier.type.coding<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding", path="Basic.identifier.type.coding", type="token")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";	
	/**
	* Search parameter constant for <b>identifier-type-coding-system</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>uri<br>
	* <b>Path: </b>Basic.identifier.type.coding.system<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding-system", path="Basic.identifier.type.coding.system", type="uri")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";	
	/**
	* Search parameter constant for <b>identifier-type-coding-version</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.type.coding.version<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding-version", path="Basic.identifier.type.coding.version", type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";	
	/**
	* Search parameter constant for <b>identifier-type-coding-code</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.type.coding.code<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding-code", path="Basic.identifier.type.coding.code", type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";	
	/**
	* Search parameter constant for <b>identifier-type-coding-display</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.type.coding.display<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding-display", path="Basic.identifier.type.coding.display", type="string")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";	
	/**
	* Search parameter constant for <b>identifier-type-coding-userSelected</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.identifier.type.coding.userSelected<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-coding-userSelected", path="Basic.identifier.type.coding.userSelected", type="token")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";	
	/**
	* Search parameter constant for <b>identifier-type-text</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.type.text<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-type-text", path="Basic.identifier.type.text", type="string")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";	
	/**
	* Search parameter constant for <b>identifier-use</b>
	* <p>
	* <b>Description: </b>The usage type of the identifier<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.use<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-use", path="Basic.identifier.use", type="string")
	public static final String SP_IDENTIFIER_USE = "identifier.use";	
	/**
	* Search parameter constant for <b>identifier-system</b>
	* <p>
	* <b>Description: </b>The identifier of the task<br>
	* <b>Type: </b>uri<br>
	* <b>Path: </b>Basic.identifier.system<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-system", path="Basic.identifier.system", type="uri")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";	
	/**
	* Search parameter constant for <b>identifier-value</b>
	* <p>
	* <b>Description: </b>The identifier of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.identifier.value<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-value", path="Basic.identifier.value", type="string")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";	
	/**
	* Search parameter constant for <b>identifier-assigner</b>
	* <p>
	* <b>Description: </b>The identifier of the task<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.identifier.assigner<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-assigner", path="Basic.identifier.assigner", type="reference")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";	
	/**
	* Search parameter constant for <b>identifier-period</b>
	* <p>
	* <b>Description: </b>Time period when id is/was valid for use<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.identifier.period<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-identifier-period", path="Basic.identifier.period", type="date")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";	
	/**
	* Search parameter constant for <b>kind</b>
	* <p>
	* <b>Description: </b>The categorization of the task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.kind<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-kind", path="Basic.kind", type="string")
	public static final String SP_KIND = "kind";	
	/**
	* Search parameter constant for <b>meetingForm</b>
	* <p>
	* <b>Description: </b>The form of the meeting<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.meetingForm<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-meetingForm", path="Basic.meetingForm", type="string")
	public static final String SP_MEETINGFORM = "meetingForm";	
	/**
	* Search parameter constant for <b>minimumCompetency</b>
	* <p>
	* <b>Description: </b>Minimum competency level required for performing the activities of this task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.minimumCompetency<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-minimumCompetency", path="Basic.minimumCompetency", type="string")
	public static final String SP_MINIMUMCOMPETENCY = "minimumCompetency";	
	/**
	* Search parameter constant for <b>originalEndDate</b>
	* <p>
	* <b>Description: </b>The wanted end date of the task.<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.originalEndDate<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-originalEndDate", path="Basic.originalEndDate", type="date")
	public static final String SP_ORIGINALENDDATE = "originalEndDate";	
	/**
	* Search parameter constant for <b>originalStartDate</b>
	* <p>
	* <b>Description: </b>The wanted start date of the task.<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.originalStartDate<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-originalStartDate", path="Basic.originalStartDate", type="date")
	public static final String SP_ORIGINALSTARTDATE = "originalStartDate";	
	/**
	* Search parameter constant for <b>owner</b>
	* <p>
	* <b>Description: </b>Task owner<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.owner<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-owner", path="Basic.owner", type="reference")
	public static final String SP_OWNER = "owner";	
	/**
	* Search parameter constant for <b>performedDate</b>
	* <p>
	* <b>Description: </b>The date and time when the task was performed<br>
	* <b>Type: </b>date<br>
	* <b>Path: </b>Basic.performedDate<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-performedDate", path="Basic.performedDate", type="date")
	public static final String SP_PERFORMEDDATE = "performedDate";	
	/**
	* Search parameter constant for <b>performer</b>
	* <p>
	* <b>Description: </b>The practitioner who has performed the task<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.performer<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-performer", path="Basic.performer", type="reference")
	public static final String SP_PERFORMER = "performer";	
	/**
	* Search parameter constant for <b>previousOwner</b>
	* <p>
	* <b>Description: </b>The previous owner of the task<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.previousOwner<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-previousOwner", path="Basic.previousOwner", type="reference")
	public static final String SP_PREVIOUSOWNER = "previousOwner";	
	/**
	* Search parameter constant for <b>procedureRequest</b>
	* <p>
	* <b>Description: </b>The procedure request this task is based on<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.procedureRequest<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-procedureRequest", path="Basic.procedureRequest", type="reference")
	public static final String SP_PROCEDUREREQUEST = "procedureRequest";	
	/**
	* Search parameter constant for <b>reasonNotPerformed</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.reasonNotPerformed<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed", path="Basic.reasonNotPerformed", type="token")
	public static final String SP_REASONNOTPERFORMED = "reasonNotPerformed";	
	/**
	* Search parameter constant for <b>reasonNotPerformed-system</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>uri<br>
	* <b>Path: </b>Basic.reasonNotPerformed.system<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed-system", path="Basic.reasonNotPerformed.system", type="uri")
	public static final String SP_REASONNOTPERFORMED_SYSTEM = "reasonNotPerformed.system";	
	/**
	* Search parameter constant for <b>reasonNotPerformed-version</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.reasonNotPerformed.version<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed-version", path="Basic.reasonNotPerformed.version", type="string")
	public static final String SP_REASONNOTPERFORMED_VERSION = "reasonNotPerformed.version";	
	/**
	* Search parameter constant for <b>reasonNotPerformed-code</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.reasonNotPerformed.code<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed-code", path="Basic.reasonNotPerformed.code", type="string")
	public static final String SP_REASONNOTPERFORMED_CODE = "reasonNotPerformed.code";	
	/**
	* Search parameter constant for <b>reasonNotPerformed-display</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.reasonNotPerformed.display<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed-display", path="Basic.reasonNotPerformed.display", type="string")
	public static final String SP_REASONNOTPERFORMED_DISPLAY = "reasonNotPerformed.display";	
	/**
	* Search parameter constant for <b>reasonNotPerformed-userSelected</b>
	* <p>
	* <b>Description: </b>Valueset for reason for not acting on a care home task<br>
	* <b>Type: </b>token<br>
	* <b>Path: </b>Basic.reasonNotPerformed.userSelected<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-reasonNotPerformed-userSelected", path="Basic.reasonNotPerformed.userSelected", type="token")
	public static final String SP_REASONNOTPERFORMED_USERSELECTED = "reasonNotPerformed.userSelected";	
	/**
	* Search parameter constant for <b>subject</b>
	* <p>
	* <b>Description: </b>The citizen the task concerns<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.subject<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject", type="reference")
	public static final String SP_SUBJECT = "subject";	
	/**
	* Search parameter constant for <b>supplier</b>
	* <p>
	* <b>Description: </b>The supplier organization of the task<br>
	* <b>Type: </b>reference<br>
	* <b>Path: </b>Basic.supplier<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-supplier", path="Basic.supplier", type="reference")
	public static final String SP_SUPPLIER = "supplier";	
	/**
	* Search parameter constant for <b>taskStatus</b>
	* <p>
	* <b>Description: </b>Collected status of task<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.taskStatus<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-taskStatus", path="Basic.taskStatus", type="string")
	public static final String SP_TASKSTATUS = "taskStatus";	
	/**
	* Search parameter constant for <b>videoMeetingLink</b>
	* <p>
	* <b>Description: </b>Link to the video meeting<br>
	* <b>Type: </b>string<br>
	* <b>Path: </b>Basic.videoMeetingLink<br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-videoMeetingLink", path="Basic.videoMeetingLink", type="string")
	public static final String SP_VIDEOMEETINGLINK = "videoMeetingLink";		
	/**
	 * Typed client parameters for building searches. Each one is built from the matching SP_ name,
	 * so a renamed constant changes the query parameter sent to the server.
	 */
	public static final DateClientParam ACTUALSTARTDATE = new DateClientParam(SP_ACTUALSTARTDATE);
	public static final DateClientParam ACTUALENDDATE = new DateClientParam(SP_ACTUALENDDATE);
	public static final StringClientParam TASKSTATUS = new StringClientParam(SP_TASKSTATUS);
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	public static final DateClientParam ORIGINALSTARTDATE = new DateClientParam(SP_ORIGINALSTARTDATE);
	public static final DateClientParam ORIGINALENDDATE = new DateClientParam(SP_ORIGINALENDDATE);
	/**
	 * Reference parameters use the project's FhirReferenceClientParam rather than the library's
	 * reference parameter class.
	 */
	public static final FhirReferenceClientParam PROCEDUREREQUEST = new FhirReferenceClientParam(SP_PROCEDUREREQUEST);
	public static final TokenClientParam DELEGATED = new TokenClientParam(SP_DELEGATED);
	public static final StringClientParam MINIMUMCOMPETENCY = new StringClientParam(SP_MINIMUMCOMPETENCY);
	public static final StringClientParam COMPETENCY = new StringClientParam(SP_COMPETENCY);
	public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(SP_PERFORMER);
	public static final DateClientParam PERFORMEDDATE = new DateClientParam(SP_PERFORMEDDATE);
	public static final TokenClientParam EVERYDAYTASK = new TokenClientParam(SP_EVERYDAYTASK);
	public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam(SP_SUPPLIER);
	public static final TokenClientParam REASONNOTPERFORMED = new TokenClientParam(SP_REASONNOTPERFORMED);
	public static final UriClientParam REASONNOTPERFORMED_SYSTEM = new UriClientParam(SP_REASONNOTPERFORMED_SYSTEM);
	public static final StringClientParam REASONNOTPERFORMED_VERSION = new StringClientParam(SP_REASONNOTPERFORMED_VERSION);
	public static final StringClientParam REASONNOTPERFORMED_CODE = new StringClientParam(SP_REASONNOTPERFORMED_CODE);
	public static final StringClientParam REASONNOTPERFORMED_DISPLAY = new StringClientParam(SP_REASONNOTPERFORMED_DISPLAY);
	public static final TokenClientParam REASONNOTPERFORMED_USERSELECTED = new TokenClientParam(SP_REASONNOTPERFORMED_USERSELECTED);
	public static final StringClientParam KIND = new StringClientParam(SP_KIND);
	public static final TokenClientParam ACTIVITIES = new TokenClientParam(SP_ACTIVITIES);
	public static final UriClientParam ACTIVITIES_SYSTEM = new UriClientParam(SP_ACTIVITIES_SYSTEM);
	public static final StringClientParam ACTIVITIES_VERSION = new StringClientParam(SP_ACTIVITIES_VERSION);
	public static final StringClientParam ACTIVITIES_CODE = new StringClientParam(SP_ACTIVITIES_CODE);
	public static final StringClientParam ACTIVITIES_DISPLAY = new StringClientParam(SP_ACTIVITIES_DISPLAY);
	public static final TokenClientParam ACTIVITIES_USERSELECTED = new TokenClientParam(SP_ACTIVITIES_USERSELECTED);
	public static final TokenClientParam DURATION = new TokenClientParam(SP_DURATION);
	public static final FhirReferenceClientParam OWNER = new FhirReferenceClientParam(SP_OWNER);
	public static final FhirReferenceClientParam PREVIOUSOWNER = new FhirReferenceClientParam(SP_PREVIOUSOWNER);
	public static final StringClientParam MEETINGFORM = new StringClientParam(SP_MEETINGFORM);
	public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam(SP_VIDEOMEETINGLINK);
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
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);




	
/**
	* Include constant for the <b>procedureRequest</b>
	* 
	*/	
	public static final Include INCLUDE_PROCEDUREREQUEST = new Include("Basic:procedureRequest");
	
/**
	* Include constant for the <b>performer</b>
	* 
	*/	
	public static final Include INCLUDE_PERFORMER = new Include("Basic:performer");
	
/**
	* Include constant for the <b>supplier</b>
	* 
	*/	
	public static final Include INCLUDE_SUPPLIER = new Include("Basic:supplier");
	
/**
	* Include constant for the <b>owner</b>
	* 
	*/	
	public static final Include INCLUDE_OWNER = new Include("Basic:owner");
	
/**
	* Include constant for the <b>previousOwner</b>
	* 
	*/	
	public static final Include INCLUDE_PREVIOUSOWNER = new Include("Basic:previousOwner");
	
/**
	* Include constant for the <b>subject</b>
	* 
	*/	
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
	

	/**
	 * The value set URIs that the coded fields are bound to. Minimum competency and competency
	 * share the same value set.
	 */
	public static final String VS_MEETINGFORM = "http://curafhir.dk/vs/appointment-meeting-form-valueSet";
	public static final String VS_KIND = "http://curafhir.dk/vs/careHomeTaskKind";
	public static final String VS_MINIMUMCOMPETENCY = "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";
	public static final String VS_TASKSTATUS = "http://curafhir.dk/vs/careHomeTaskStatus";
	public static final String VS_COMPETENCY = "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";	
	/**
	 * Field names for the backing resource. Each matches the search parameter name of the same
	 * field, except that activities, owner and the others are listed once, without their
	 * sub-paths.
	 */
	public static final String FIELD_ACTUALSTARTDATE = "actualStartDate";
	public static final String FIELD_ACTUALENDDATE = "actualEndDate";
	public static final String FIELD_TASKSTATUS = "taskStatus";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_ORIGINALSTARTDATE = "originalStartDate";
	public static final String FIELD_ORIGINALENDDATE = "originalEndDate";
	public static final String FIELD_PROCEDUREREQUEST = "procedureRequest";
	public static final String FIELD_DELEGATED = "delegated";
	public static final String FIELD_MINIMUMCOMPETENCY = "minimumCompetency";
	public static final String FIELD_COMPETENCY = "competency";
	public static final String FIELD_PERFORMER = "performer";
	public static final String FIELD_PERFORMEDDATE = "performedDate";
	public static final String FIELD_EVERYDAYTASK = "everyDayTask";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_REASONNOTPERFORMED = "reasonNotPerformed";
	public static final String FIELD_KIND = "kind";
	public static final String FIELD_ACTIVITIES = "activities";
	public static final String FIELD_DURATION = "duration";
	public static final String FIELD_OWNER = "owner";
	public static final String FIELD_PREVIOUSOWNER = "previousOwner";
	public static final String FIELD_MEETINGFORM = "meetingForm";
	public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	/**
	 * Creates a wrapper around a new, empty resource that carries only this class's profile.
	 */
	public CuraCareHomeTask() {
		this(null);
	}

	/**
	 * A null resource is replaced with a fresh, empty CuraCareHomeTaskFHIR, so the wrapper always
	 * has a backing resource. A resource passed in is wrapped, not copied: setters on this wrapper
	 * change that same resource object, and the caller sees the changes.
	 */
	public CuraCareHomeTask(CuraCareHomeTaskFHIR resource) {
		super(resource == null ? new CuraCareHomeTaskFHIR() : resource);
		// The profile check runs after the superclass constructor, because it reads the resource
		// through the inherited fhir field, which is set there.
		registerProfile();
	}

	/**
	 * Makes sure the wrapped resource carries this class's profile. A resource with no profiles
	 * gets FHIR_PROFILE added. A resource that already lists other profiles must include
	 * FHIR_PROFILE among them, or construction fails. This stops a resource of another Basic-based
	 * type from being wrapped as a care home task just because it shares the Basic resource name.
	 */
	private void registerProfile() {
		// Profiles are compared as plain URI strings, so the match is exact. A trailing slash or a
		// change in case counts as a different profile and fails the check below.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// The message lists every profile found so the caller can see which profile the
			// resource actually carries. Because the constructor calls this check, a mismatched
			// resource never produces a usable wrapper.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Returns a reference wrapper that points to this task.
	 */
	@Override
	public Reference<CuraCareHomeTask> getReference() {
		return new Reference<CuraCareHomeTask>(this);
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
	 * The getter returns the value held in the stored DateTimeDt. The value is null when the field
	 * carries no date.
	 */
	public Date getActualStartDate() {
		return this.fhir._getActualStartDate().getValue();
	}

	/**
	 * A null value clears the field. A non-null Date is wrapped in a new DateTimeDt.
	 */
	public CuraCareHomeTask setActualStartDate(Date theValue) {
		this.fhir._setActualStartDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public Date getActualEndDate() {
		return this.fhir._getActualEndDate().getValue();
	}

	public CuraCareHomeTask setActualEndDate(Date theValue) {
		this.fhir._setActualEndDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * A coded field that is not set gives null here instead of an enum value. Calling
	 * getValueAsEnum on an empty code would not give a reliable empty result, so emptiness is
	 * checked first.
	 */
	public CareHomeTaskStatus getTaskStatus() {
		return this.fhir._getTaskStatus().isEmpty() ? null : this.fhir._getTaskStatus().getValueAsEnum();
	}

	/**
	 * Binding through VALUESET_BINDER stores the code together with its value set. A null value
	 * clears the field.
	 */
	public CuraCareHomeTask setTaskStatus(CareHomeTaskStatus theValue) {
		this.fhir._setTaskStatus(theValue == null ? null : new BoundCodeDt<>(CareHomeTaskStatus.VALUESET_BINDER, theValue));
		return this;
	}

	public String getComment() {
		return this.fhir._getComment().getValue();
	}

	public CuraCareHomeTask setComment(String theValue) {
		this.fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Date getOriginalStartDate() {
		return this.fhir._getOriginalStartDate().getValue();
	}

	public CuraCareHomeTask setOriginalStartDate(Date theValue) {
		this.fhir._setOriginalStartDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public Date getOriginalEndDate() {
		return this.fhir._getOriginalEndDate().getValue();
	}

	public CuraCareHomeTask setOriginalEndDate(Date theValue) {
		this.fhir._setOriginalEndDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Always returns a wrapper, never null. The wrapper may sit around an empty reference when
	 * none is set, so check its content rather than comparing it with null.
	 */
	public Reference<CuraPlannedProcedureRequest> getProcedureRequest() {
		return new Reference<>(this.fhir._getProcedureRequest());
	}

	/**
	 * Stores the wrapper's base element, not a copy, so later changes made through the passed
	 * Reference reach this resource. A null value clears the field.
	 */
	public CuraCareHomeTask setProcedureRequest(Reference<CuraPlannedProcedureRequest> theValue) {
		this.fhir._setProcedureRequest(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns a Boolean, so the result may be null when the flag is not set. Unboxing it straight
	 * into a boolean can throw.
	 */
	public Boolean getDelegated() {
		return this.fhir._getDelegated().getValue();
	}

	public CuraCareHomeTask setDelegated(Boolean theValue) {
		this.fhir._setDelegated(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Null when the field is not set, as for the task status.
	 */
	public ActivityCompetenceLevelValueSet getMinimumCompetency() {
		return this.fhir._getMinimumCompetency().isEmpty() ? null : this.fhir._getMinimumCompetency().getValueAsEnum();
	}

	public CuraCareHomeTask setMinimumCompetency(ActivityCompetenceLevelValueSet theValue) {
		this.fhir._setMinimumCompetency(theValue == null ? null : new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Shares the value set and binder with minimumCompetency. The two fields are stored and read
	 * separately.
	 */
	public ActivityCompetenceLevelValueSet getCompetency() {
		return this.fhir._getCompetency().isEmpty() ? null : this.fhir._getCompetency().getValueAsEnum();
	}

	public CuraCareHomeTask setCompetency(ActivityCompetenceLevelValueSet theValue) {
		this.fhir._setCompetency(theValue == null ? null : new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Always returns a wrapper, as for procedureRequest.
	 */
	public Reference<CuraPractitioner> getPerformer() {
		return new Reference<>(this.fhir._getPerformer());
	}

	public CuraCareHomeTask setPerformer(Reference<CuraPractitioner> theValue) {
		this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Date getPerformedDate() {
		return this.fhir._getPerformedDate().getValue();
	}

	public CuraCareHomeTask setPerformedDate(Date theValue) {
		this.fhir._setPerformedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * May be null when the flag is not set, as for delegated.
	 */
	public Boolean getEveryDayTask() {
		return this.fhir._getEveryDayTask().getValue();
	}

	public CuraCareHomeTask setEveryDayTask(Boolean theValue) {
		this.fhir._setEveryDayTask(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Always returns a wrapper, as for procedureRequest.
	 */
	public Reference<CuraOrganization> getSupplier() {
		return new Reference<>(this.fhir._getSupplier());
	}

	public CuraCareHomeTask setSupplier(Reference<CuraOrganization> theValue) {
		this.fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Always returns a Coding wrapper around the stored element, even when no reason is set.
	 */
	public Coding getReasonNotPerformed() {
		return new Coding<>(this.fhir._getReasonNotPerformed());
	}

	/**
	 * Stores the given Coding's base element. A null value clears the field.
	 */
	public CuraCareHomeTask setReasonNotPerformed(Coding theValue) {
		this.fhir._setReasonNotPerformed(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Null when the field is not set.
	 */
	public CareHomeTaskKind getKind() {
		return this.fhir._getKind().isEmpty() ? null : this.fhir._getKind().getValueAsEnum();
	}

	public CuraCareHomeTask setKind(CareHomeTaskKind theValue) {
		this.fhir._setKind(theValue == null ? null : new BoundCodeDt<>(CareHomeTaskKind.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns a read-only snapshot of the current activities. Each element wraps the resource's
	 * own CodingDt, so editing a returned Coding changes the resource. Adding or removing entries
	 * must go through setActivities or addActivities. Null entries stay null, so the result keeps
	 * the same size and order as the backing list.
	 */
	public List<Coding> getActivities() {
		List<CodingDt> baseDeepList = this.fhir._getActivities();
		List<Coding> curaList = new ArrayList<>();
		for (CodingDt dt : baseDeepList) {
			curaList.add(dt == null ? null : new Coding<>(dt));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * A null list is passed straight through to the resource. A non-null list replaces the
	 * activities with the base elements of the given wrappers, in the same order, and keeps null
	 * entries. Later changes to the caller's list do not affect the resource.
	 */
	public CuraCareHomeTask setActivities(List<Coding> curaList) {
		if (curaList == null) {
			this.fhir._setActivities(null);
		} else {
			List<CodingDt> dtList = new ArrayList<>();
			for (Coding wrapper : curaList) {
				dtList.add(wrapper == null ? null : wrapper.getBaseDt());
			}
			this.fhir._setActivities(dtList);
		}
		return this;
	}

	/**
	 * Appends to the resource's live activity list. A null argument adds a null entry rather than
	 * being skipped.
	 */
	public CuraCareHomeTask addActivities(Coding curaObj) {
		this.fhir._getActivities().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adds an empty Coding and returns it, so the caller can fill it in place. This works because
	 * the new Coding's base element is the one stored in the list.
	 */
	public Coding addActivities() {
		Coding curaObj = new Coding<>();
		addActivities(curaObj);
		return curaObj;
	}

	/**
	 * The value is null when no duration is set. The unit is not defined in this class.
	 */
	public Integer getDuration() {
		return this.fhir._getDuration().getValue();
	}

	/**
	 * A null value clears the field.
	 */
	public CuraCareHomeTask setDuration(Integer theValue) {
		this.fhir._setDuration(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/**
	 * Read-only snapshot, as for activities. The backing field is a list even though the search
	 * parameter is named in the singular. Each returned reference wraps the resource's own
	 * element.
	 */
	public List<Reference<CuraPractitioner>> getOwners() {
		List<ResourceReferenceDt> baseDeepList = this.fhir._getOwner();
		List<Reference<CuraPractitioner>> curaList = new ArrayList<>();
		for (ResourceReferenceDt dt : baseDeepList) {
			curaList.add(dt == null ? null : new Reference<CuraPractitioner>(dt));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Replaces all owners. A null list is passed through, and null entries are kept in order.
	 */
	public CuraCareHomeTask setOwners(List<Reference<CuraPractitioner>> curaList) {
		if (curaList == null) {
			this.fhir._setOwner(null);
		} else {
			List<ResourceReferenceDt> dtList = new ArrayList<>();
			for (Reference<CuraPractitioner> wrapper : curaList) {
				dtList.add(wrapper == null ? null : wrapper.getBaseDt());
			}
			this.fhir._setOwner(dtList);
		}
		return this;
	}

	/**
	 * Appends to the live owner list. A null argument adds a null entry.
	 */
	public CuraCareHomeTask addOwner(Reference<CuraPractitioner> curaObj) {
		this.fhir._getOwner().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Always returns a wrapper, as for procedureRequest.
	 */
	public Reference<CuraPractitioner> getPreviousOwner() {
		return new Reference<>(this.fhir._getPreviousOwner());
	}

	public CuraCareHomeTask setPreviousOwner(Reference<CuraPractitioner> theValue) {
		this.fhir._setPreviousOwner(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Null when the field is not set.
	 */
	public AppointmentMeetingForm getMeetingForm() {
		return this.fhir._getMeetingForm().isEmpty() ? null : this.fhir._getMeetingForm().getValueAsEnum();
	}

	public CuraCareHomeTask setMeetingForm(AppointmentMeetingForm theValue) {
		this.fhir._setMeetingForm(theValue == null ? null : new BoundCodeDt<>(AppointmentMeetingForm.VALUESET_BINDER, theValue));
		return this;
	}

	public String getVideoMeetingLink() {
		return this.fhir._getVideoMeetingLink().getValue();
	}

	public CuraCareHomeTask setVideoMeetingLink(String theValue) {
		this.fhir._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Read-only snapshot of the identifiers. Each element wraps the stored IdentifierDt, so edits
	 * to a returned Identifier reach the resource.
	 */
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> baseDeepList = this.fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<>();
		for (IdentifierDt dt : baseDeepList) {
			curaList.add(dt == null ? null : new Identifier(dt));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Replaces all identifiers. A null list is passed through, and null entries are kept.
	 */
	public CuraCareHomeTask setIdentifiers(List<Identifier> curaList) {
		if (curaList == null) {
			this.fhir._setIdentifier(null);
		} else {
			List<IdentifierDt> dtList = new ArrayList<>();
			for (Identifier wrapper : curaList) {
				dtList.add(wrapper == null ? null : wrapper.getBaseDt());
			}
			this.fhir._setIdentifier(dtList);
		}
		return this;
	}

	public CuraCareHomeTask addIdentifier(Identifier curaObj) {
		this.fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adds an empty Identifier and returns it, so the caller can fill it in place.
	 */
	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		addIdentifier(curaObj);
		return curaObj;
	}

	/**
	 * Returns the stored CodeableConceptDt itself, so changes to it act on the resource directly.
	 */
	public CodeableConceptDt getCode() {
		return this.fhir._getCode();
	}

	/**
	 * Stores the given object as is, without wrapping it, including null.
	 */
	public CuraCareHomeTask setCode(CodeableConceptDt theValue) {
		this.fhir._setCode(theValue);
		return this;
	}

	/**
	 * Reads the subject field. The wrapper method is named for the citizen, and the search
	 * parameter and include still use "subject".
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(this.fhir._getSubject());
	}

	/**
	 * Writes the subject field. A null value clears it.
	 */
	public CuraCareHomeTask setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Hands the search to the backing resource, so the mapping from a parameter name to field
	 * values is decided there and not in this wrapper.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Stays null until first requested through getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Maps each search parameter name to its typed client parameter. The resource id parameter is
	 * mapped as well, so lookups by id resolve through the same map. A parameter constant that is
	 * left out of this map cannot be found through getClientParam, even if it is declared above.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// The id parameter is the inherited RES_ID from FhirWrapper rather than a constant
		// declared in this class.
		clientParamMap.put(IAnyResource.SP_RES_ID, FhirWrapper.RES_ID);
		clientParamMap.put(SP_ACTUALSTARTDATE, ACTUALSTARTDATE);
		clientParamMap.put(SP_ACTUALENDDATE, ACTUALENDDATE);
		clientParamMap.put(SP_TASKSTATUS, TASKSTATUS);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_ORIGINALSTARTDATE, ORIGINALSTARTDATE);
		clientParamMap.put(SP_ORIGINALENDDATE, ORIGINALENDDATE);
		clientParamMap.put(SP_PROCEDUREREQUEST, PROCEDUREREQUEST);
		clientParamMap.put(SP_DELEGATED, DELEGATED);
		clientParamMap.put(SP_MINIMUMCOMPETENCY, MINIMUMCOMPETENCY);
		clientParamMap.put(SP_COMPETENCY, COMPETENCY);
		clientParamMap.put(SP_PERFORMER, PERFORMER);
		clientParamMap.put(SP_PERFORMEDDATE, PERFORMEDDATE);
		clientParamMap.put(SP_EVERYDAYTASK, EVERYDAYTASK);
		clientParamMap.put(SP_SUPPLIER, SUPPLIER);
		clientParamMap.put(SP_REASONNOTPERFORMED, REASONNOTPERFORMED);
		clientParamMap.put(SP_REASONNOTPERFORMED_SYSTEM, REASONNOTPERFORMED_SYSTEM);
		clientParamMap.put(SP_REASONNOTPERFORMED_VERSION, REASONNOTPERFORMED_VERSION);
		clientParamMap.put(SP_REASONNOTPERFORMED_CODE, REASONNOTPERFORMED_CODE);
		clientParamMap.put(SP_REASONNOTPERFORMED_DISPLAY, REASONNOTPERFORMED_DISPLAY);
		clientParamMap.put(SP_REASONNOTPERFORMED_USERSELECTED, REASONNOTPERFORMED_USERSELECTED);
		clientParamMap.put(SP_KIND, KIND);
		clientParamMap.put(SP_ACTIVITIES, ACTIVITIES);
		clientParamMap.put(SP_ACTIVITIES_SYSTEM, ACTIVITIES_SYSTEM);
		clientParamMap.put(SP_ACTIVITIES_VERSION, ACTIVITIES_VERSION);
		clientParamMap.put(SP_ACTIVITIES_CODE, ACTIVITIES_CODE);
		clientParamMap.put(SP_ACTIVITIES_DISPLAY, ACTIVITIES_DISPLAY);
		clientParamMap.put(SP_ACTIVITIES_USERSELECTED, ACTIVITIES_USERSELECTED);
		clientParamMap.put(SP_DURATION, DURATION);
		clientParamMap.put(SP_OWNER, OWNER);
		clientParamMap.put(SP_PREVIOUSOWNER, PREVIOUSOWNER);
		clientParamMap.put(SP_MEETINGFORM, MEETINGFORM);
		clientParamMap.put(SP_VIDEOMEETINGLINK, VIDEOMEETINGLINK);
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
	 * Builds the map the first time it is requested and reuses it afterwards. Callers get a
	 * read-only view, so they cannot add or remove entries in the shared static map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for any name not in the client parameter map, including names that differ only
	 * in case.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
}
