/*
 * Wraps a FHIR DSTU2 Basic resource that carries the CuraRequestTask profile behind typed getters
 * and setters, and publishes the search-parameter names, HAPI client parameters and include specs
 * used to query such resources. Every accessor reads or writes the inherited fhir object, a
 * CuraRequestTaskFHIR, through its underscore-prefixed methods, converting between Java values,
 * enums or Cura wrapper types and the HAPI datatypes stored there. Both constructors ensure the
 * profile is present in meta before any accessor runs. Setters return this for chaining and pass
 * null through to clear an element, and list getters return read-only snapshots, so list edits go
 * through the set and add methods. Search-parameter names resolve to client parameters through a
 * lazily built static map that getClientParam consults.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRequestTaskCaseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRequestTaskCase;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for Basic resources with profile "CuraRequestTask"
 */
public class CuraRequestTask extends FhirWrapper<com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR> {

	/**
	 * FHIR_NAME is the underlying resource type, Basic, which is also the prefix of every
	 * SearchParamDefinition name and include string in this class, while FHIR_ID is the profile's
	 * own name; getFhirName and getFhirId return these two constants unchanged.
	 */
	public static final String FHIR_ID = "CuraRequestTask";
	public static final String FHIR_NAME = "Basic";
	
	/**
	 * Profile URL that registerProfile adds to meta.profile of a resource with no profiles and
	 * requires on a resource that already lists some; changing it changes which existing resources
	 * can be wrapped without an IllegalStateException at construction.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestTask";
	
	/**
	 * Each SP_ constant pairs a dotted element path, used as the search-parameter string, with a
	 * HAPI SearchParamDefinition whose name is the same path written with hyphens after a Basic-
	 * prefix; the strings feed the client parameters declared further down and, spelled
	 * identically, are the keys of the map built in initClientParamMap. Example:
	 * SP_ACTIVITIES_CODE is "activities.code", ACTIVITIES_CODE is built from it, and
	 * getClientParam("activities.code") returns ACTIVITIES_CODE.
	 */
	@SearchParamDefinition(name = "Basic-activities", path = "Basic.activities")
	public static final String SP_ACTIVITIES = "activities";
	@SearchParamDefinition(name = "Basic-activities-code", path = "Basic.activities.code")
	public static final String SP_ACTIVITIES_CODE = "activities.code";
	@SearchParamDefinition(name = "Basic-activities-display", path = "Basic.activities.display")
	public static final String SP_ACTIVITIES_DISPLAY = "activities.display";
	@SearchParamDefinition(name = "Basic-activities-system", path = "Basic.activities.system")
	public static final String SP_ACTIVITIES_SYSTEM = "activities.system";
	@SearchParamDefinition(name = "Basic-activities-userSelected", path = "Basic.activities.userSelected")
	public static final String SP_ACTIVITIES_USERSELECTED = "activities.userSelected";
	@SearchParamDefinition(name = "Basic-activities-version", path = "Basic.activities.version")
	public static final String SP_ACTIVITIES_VERSION = "activities.version";
	/**
	 * The attachment paths reach into single fields of each attachment (content type, creation,
	 * data, hash, language, size, title, url) alongside the bare "attachment" path for the element
	 * as a whole.
	 */
	@SearchParamDefinition(name = "Basic-attachment", path = "Basic.attachment")
	public static final String SP_ATTACHMENT = "attachment";
	@SearchParamDefinition(name = "Basic-attachment-contentType", path = "Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	@SearchParamDefinition(name = "Basic-attachment-creation", path = "Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	@SearchParamDefinition(name = "Basic-attachment-data", path = "Basic.attachment.data")
	public static final String SP_ATTACHMENT_DATA = "attachment.data";
	@SearchParamDefinition(name = "Basic-attachment-hash", path = "Basic.attachment.hash")
	public static final String SP_ATTACHMENT_HASH = "attachment.hash";
	@SearchParamDefinition(name = "Basic-attachment-language", path = "Basic.attachment.language")
	public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
	@SearchParamDefinition(name = "Basic-attachment-size", path = "Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	@SearchParamDefinition(name = "Basic-attachment-title", path = "Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	@SearchParamDefinition(name = "Basic-attachment-url", path = "Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	/**
	 * The code.* constants walk the CodeableConcept stored in Basic.code down to each part of its
	 * codings and its text; in this class the element itself is exposed only for reading, through
	 * getCode.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Basic-comment", path = "Basic.comment")
	public static final String SP_COMMENT = "comment";
	/**
	 * The conditions paths sit directly on Coding fields, one level shallower than code or
	 * diagnoses, because each conditions entry is a Coding rather than a CodeableConcept, as
	 * getConditionses shows.
	 */
	@SearchParamDefinition(name = "Basic-conditions", path = "Basic.conditions")
	public static final String SP_CONDITIONS = "conditions";
	@SearchParamDefinition(name = "Basic-conditions-code", path = "Basic.conditions.code")
	public static final String SP_CONDITIONS_CODE = "conditions.code";
	@SearchParamDefinition(name = "Basic-conditions-display", path = "Basic.conditions.display")
	public static final String SP_CONDITIONS_DISPLAY = "conditions.display";
	@SearchParamDefinition(name = "Basic-conditions-system", path = "Basic.conditions.system")
	public static final String SP_CONDITIONS_SYSTEM = "conditions.system";
	@SearchParamDefinition(name = "Basic-conditions-userSelected", path = "Basic.conditions.userSelected")
	public static final String SP_CONDITIONS_USERSELECTED = "conditions.userSelected";
	@SearchParamDefinition(name = "Basic-conditions-version", path = "Basic.conditions.version")
	public static final String SP_CONDITIONS_VERSION = "conditions.version";
	/**
	 * The diagnoses group has no bare "diagnoses" path; search starts at diagnoses.code and goes
	 * down to each coding of that code, plus the source, status and two date fields of each
	 * diagnosis entry.
	 */
	@SearchParamDefinition(name = "Basic-diagnoses-code", path = "Basic.diagnoses.code")
	public static final String SP_DIAGNOSES_CODE = "diagnoses.code";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding", path = "Basic.diagnoses.code.coding")
	public static final String SP_DIAGNOSES_CODE_CODING = "diagnoses.code.coding";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-code", path = "Basic.diagnoses.code.coding.code")
	public static final String SP_DIAGNOSES_CODE_CODING_CODE = "diagnoses.code.coding.code";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-display", path = "Basic.diagnoses.code.coding.display")
	public static final String SP_DIAGNOSES_CODE_CODING_DISPLAY = "diagnoses.code.coding.display";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-system", path = "Basic.diagnoses.code.coding.system")
	public static final String SP_DIAGNOSES_CODE_CODING_SYSTEM = "diagnoses.code.coding.system";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-userSelected", path = "Basic.diagnoses.code.coding.userSelected")
	public static final String SP_DIAGNOSES_CODE_CODING_USERSELECTED = "diagnoses.code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-diagnoses-code-coding-version", path = "Basic.diagnoses.code.coding.version")
	public static final String SP_DIAGNOSES_CODE_CODING_VERSION = "diagnoses.code.coding.version";
	@SearchParamDefinition(name = "Basic-diagnoses-code-text", path = "Basic.diagnoses.code.text")
	public static final String SP_DIAGNOSES_CODE_TEXT = "diagnoses.code.text";
	@SearchParamDefinition(name = "Basic-diagnoses-dateRecorded", path = "Basic.diagnoses.dateRecorded")
	public static final String SP_DIAGNOSES_DATERECORDED = "diagnoses.dateRecorded";
	@SearchParamDefinition(name = "Basic-diagnoses-endDate", path = "Basic.diagnoses.endDate")
	public static final String SP_DIAGNOSES_ENDDATE = "diagnoses.endDate";
	@SearchParamDefinition(name = "Basic-diagnoses-source", path = "Basic.diagnoses.source")
	public static final String SP_DIAGNOSES_SOURCE = "diagnoses.source";
	@SearchParamDefinition(name = "Basic-diagnoses-status", path = "Basic.diagnoses.status")
	public static final String SP_DIAGNOSES_STATUS = "diagnoses.status";
	/**
	 * The search name here is "for", while the Java accessors for the same element are getCitizen
	 * and setCitizen, which read and write _getFor and _setFor.
	 */
	@SearchParamDefinition(name = "Basic-for", path = "Basic.for")
	public static final String SP_FOR = "for";
	@SearchParamDefinition(name = "Basic-organizationOwner", path = "Basic.organizationOwner")
	public static final String SP_ORGANIZATIONOWNER = "organizationOwner";
	@SearchParamDefinition(name = "Basic-practitionerOwner", path = "Basic.practitionerOwner")
	public static final String SP_PRACTITIONEROWNER = "practitionerOwner";
	@SearchParamDefinition(name = "Basic-reason", path = "Basic.reason")
	public static final String SP_REASON = "reason";
	@SearchParamDefinition(name = "Basic-reasonCompleted", path = "Basic.reasonCompleted")
	public static final String SP_REASONCOMPLETED = "reasonCompleted";
	@SearchParamDefinition(name = "Basic-referredFrom", path = "Basic.referredFrom")
	public static final String SP_REFERREDFROM = "referredFrom";
	@SearchParamDefinition(name = "Basic-referredFrom-code", path = "Basic.referredFrom.code")
	public static final String SP_REFERREDFROM_CODE = "referredFrom.code";
	@SearchParamDefinition(name = "Basic-referredFrom-display", path = "Basic.referredFrom.display")
	public static final String SP_REFERREDFROM_DISPLAY = "referredFrom.display";
	@SearchParamDefinition(name = "Basic-referredFrom-system", path = "Basic.referredFrom.system")
	public static final String SP_REFERREDFROM_SYSTEM = "referredFrom.system";
	@SearchParamDefinition(name = "Basic-referredFrom-userSelected", path = "Basic.referredFrom.userSelected")
	public static final String SP_REFERREDFROM_USERSELECTED = "referredFrom.userSelected";
	@SearchParamDefinition(name = "Basic-referredFrom-version", path = "Basic.referredFrom.version")
	public static final String SP_REFERREDFROM_VERSION = "referredFrom.version";
	@SearchParamDefinition(name = "Basic-requestDate", path = "Basic.requestDate")
	public static final String SP_REQUESTDATE = "requestDate";
	@SearchParamDefinition(name = "Basic-requester", path = "Basic.requester")
	public static final String SP_REQUESTER = "requester";
	/**
	 * The requestTaskCase paths go up to three levels into the nested case entries, covering case
	 * type, custom status, waiting period and waiting-list information including its own
	 * attachment; every one targets elements inside entries of the requestTaskCase list.
	 */
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType", path = "Basic.requestTaskCase.caseType")
	public static final String SP_REQUESTTASKCASE_CASETYPE = "requestTaskCase.caseType";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding", path = "Basic.requestTaskCase.caseType.coding")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING = "requestTaskCase.caseType.coding";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding-code", path = "Basic.requestTaskCase.caseType.coding.code")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING_CODE = "requestTaskCase.caseType.coding.code";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding-display", path = "Basic.requestTaskCase.caseType.coding.display")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING_DISPLAY = "requestTaskCase.caseType.coding.display";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding-system", path = "Basic.requestTaskCase.caseType.coding.system")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING_SYSTEM = "requestTaskCase.caseType.coding.system";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding-userSelected", path = "Basic.requestTaskCase.caseType.coding.userSelected")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING_USERSELECTED = "requestTaskCase.caseType.coding.userSelected";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-coding-version", path = "Basic.requestTaskCase.caseType.coding.version")
	public static final String SP_REQUESTTASKCASE_CASETYPE_CODING_VERSION = "requestTaskCase.caseType.coding.version";
	@SearchParamDefinition(name = "Basic-requestTaskCase-caseType-text", path = "Basic.requestTaskCase.caseType.text")
	public static final String SP_REQUESTTASKCASE_CASETYPE_TEXT = "requestTaskCase.caseType.text";
	@SearchParamDefinition(name = "Basic-requestTaskCase-comment", path = "Basic.requestTaskCase.comment")
	public static final String SP_REQUESTTASKCASE_COMMENT = "requestTaskCase.comment";
	@SearchParamDefinition(name = "Basic-requestTaskCase-organization", path = "Basic.requestTaskCase.organization")
	public static final String SP_REQUESTTASKCASE_ORGANIZATION = "requestTaskCase.organization";
	@SearchParamDefinition(name = "Basic-requestTaskCase-practitioner", path = "Basic.requestTaskCase.practitioner")
	public static final String SP_REQUESTTASKCASE_PRACTITIONER = "requestTaskCase.practitioner";
	@SearchParamDefinition(name = "Basic-requestTaskCase-reasonCompleted", path = "Basic.requestTaskCase.reasonCompleted")
	public static final String SP_REQUESTTASKCASE_REASONCOMPLETED = "requestTaskCase.reasonCompleted";
	@SearchParamDefinition(name = "Basic-requestTaskCase-residenceRequest", path = "Basic.requestTaskCase.residenceRequest")
	public static final String SP_REQUESTTASKCASE_RESIDENCEREQUEST = "requestTaskCase.residenceRequest";
	@SearchParamDefinition(name = "Basic-requestTaskCase-status", path = "Basic.requestTaskCase.status")
	public static final String SP_REQUESTTASKCASE_STATUS = "requestTaskCase.status";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom", path = "Basic.requestTaskCase.statusCustom")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM = "requestTaskCase.statusCustom";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom-code", path = "Basic.requestTaskCase.statusCustom.code")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM_CODE = "requestTaskCase.statusCustom.code";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom-display", path = "Basic.requestTaskCase.statusCustom.display")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM_DISPLAY = "requestTaskCase.statusCustom.display";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom-system", path = "Basic.requestTaskCase.statusCustom.system")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM_SYSTEM = "requestTaskCase.statusCustom.system";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom-userSelected", path = "Basic.requestTaskCase.statusCustom.userSelected")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM_USERSELECTED = "requestTaskCase.statusCustom.userSelected";
	@SearchParamDefinition(name = "Basic-requestTaskCase-statusCustom-version", path = "Basic.requestTaskCase.statusCustom.version")
	public static final String SP_REQUESTTASKCASE_STATUSCUSTOM_VERSION = "requestTaskCase.statusCustom.version";
	@SearchParamDefinition(name = "Basic-requestTaskCase-timeCreated", path = "Basic.requestTaskCase.timeCreated")
	public static final String SP_REQUESTTASKCASE_TIMECREATED = "requestTaskCase.timeCreated";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation", path = "Basic.requestTaskCase.waitingListInformation")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION = "requestTaskCase.waitingListInformation";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-approvalDate", path = "Basic.requestTaskCase.waitingListInformation.approvalDate")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_APPROVALDATE = "requestTaskCase.waitingListInformation.approvalDate";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment", path = "Basic.requestTaskCase.waitingListInformation.attachment")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT = "requestTaskCase.waitingListInformation.attachment";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-contentType", path = "Basic.requestTaskCase.waitingListInformation.attachment.contentType")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CONTENTTYPE = "requestTaskCase.waitingListInformation.attachment.contentType";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-creation", path = "Basic.requestTaskCase.waitingListInformation.attachment.creation")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CREATION = "requestTaskCase.waitingListInformation.attachment.creation";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-data", path = "Basic.requestTaskCase.waitingListInformation.attachment.data")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_DATA = "requestTaskCase.waitingListInformation.attachment.data";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-hash", path = "Basic.requestTaskCase.waitingListInformation.attachment.hash")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_HASH = "requestTaskCase.waitingListInformation.attachment.hash";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-language", path = "Basic.requestTaskCase.waitingListInformation.attachment.language")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_LANGUAGE = "requestTaskCase.waitingListInformation.attachment.language";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-size", path = "Basic.requestTaskCase.waitingListInformation.attachment.size")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_SIZE = "requestTaskCase.waitingListInformation.attachment.size";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-title", path = "Basic.requestTaskCase.waitingListInformation.attachment.title")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_TITLE = "requestTaskCase.waitingListInformation.attachment.title";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-attachment-url", path = "Basic.requestTaskCase.waitingListInformation.attachment.url")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_URL = "requestTaskCase.waitingListInformation.attachment.url";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-deadline", path = "Basic.requestTaskCase.waitingListInformation.deadline")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_DEADLINE = "requestTaskCase.waitingListInformation.deadline";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-endDate", path = "Basic.requestTaskCase.waitingListInformation.endDate")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ENDDATE = "requestTaskCase.waitingListInformation.endDate";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-payingPromiseReceived", path = "Basic.requestTaskCase.waitingListInformation.payingPromiseReceived")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED = "requestTaskCase.waitingListInformation.payingPromiseReceived";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-payingPromiseRequired", path = "Basic.requestTaskCase.waitingListInformation.payingPromiseRequired")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED = "requestTaskCase.waitingListInformation.payingPromiseRequired";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-priority", path = "Basic.requestTaskCase.waitingListInformation.priority")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PRIORITY = "requestTaskCase.waitingListInformation.priority";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-startDate", path = "Basic.requestTaskCase.waitingListInformation.startDate")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_STARTDATE = "requestTaskCase.waitingListInformation.startDate";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-waitingFromDate", path = "Basic.requestTaskCase.waitingListInformation.waitingFromDate")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGFROMDATE = "requestTaskCase.waitingListInformation.waitingFromDate";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-waitingListStatus", path = "Basic.requestTaskCase.waitingListInformation.waitingListStatus")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGLISTSTATUS = "requestTaskCase.waitingListInformation.waitingListStatus";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingListInformation-waitingPlace", path = "Basic.requestTaskCase.waitingListInformation.waitingPlace")
	public static final String SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGPLACE = "requestTaskCase.waitingListInformation.waitingPlace";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod", path = "Basic.requestTaskCase.waitingPeriod")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD = "requestTaskCase.waitingPeriod";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-period", path = "Basic.requestTaskCase.waitingPeriod.period")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD = "requestTaskCase.waitingPeriod.period";
	/**
	 * Unlike the dotted values around them, this value and the start value below use hyphens, and
	 * the keys in initClientParamMap repeat that hyphenated spelling, so a lookup must use it:
	 * getClientParam("requestTaskCase-waitingPeriod-period-end") finds the end param, while
	 * getClientParam("requestTaskCase.waitingPeriod.period.end") returns null.
	 */
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-period-end", path = "Basic.requestTaskCase.waitingPeriod.period.end")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD_END = "requestTaskCase-waitingPeriod-period-end";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-period-start", path = "Basic.requestTaskCase.waitingPeriod.period.start")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD_START = "requestTaskCase-waitingPeriod-period-start";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason", path = "Basic.requestTaskCase.waitingPeriod.reason")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON = "requestTaskCase.waitingPeriod.reason";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason-code", path = "Basic.requestTaskCase.waitingPeriod.reason.code")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_CODE = "requestTaskCase.waitingPeriod.reason.code";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason-display", path = "Basic.requestTaskCase.waitingPeriod.reason.display")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_DISPLAY = "requestTaskCase.waitingPeriod.reason.display";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason-system", path = "Basic.requestTaskCase.waitingPeriod.reason.system")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_SYSTEM = "requestTaskCase.waitingPeriod.reason.system";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason-userSelected", path = "Basic.requestTaskCase.waitingPeriod.reason.userSelected")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_USERSELECTED = "requestTaskCase.waitingPeriod.reason.userSelected";
	@SearchParamDefinition(name = "Basic-requestTaskCase-waitingPeriod-reason-version", path = "Basic.requestTaskCase.waitingPeriod.reason.version")
	public static final String SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_VERSION = "requestTaskCase.waitingPeriod.reason.version";
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Basic-type", path = "Basic.type")
	public static final String SP_TYPE = "type";
	@SearchParamDefinition(name = "Basic-waitingPeriod-period", path = "Basic.waitingPeriod.period")
	public static final String SP_WAITINGPERIOD_PERIOD = "waitingPeriod.period";
	/**
	 * Same hyphenated form as the nested case above: the map keys for the top-level waiting-period
	 * bounds are "waitingPeriod-period-end" and "waitingPeriod-period-start", so the dotted
	 * spelling matches nothing in getClientParam.
	 */
	@SearchParamDefinition(name = "Basic-waitingPeriod-period-end", path = "Basic.waitingPeriod.period.end")
	public static final String SP_WAITINGPERIOD_PERIOD_END = "waitingPeriod-period-end";
	@SearchParamDefinition(name = "Basic-waitingPeriod-period-start", path = "Basic.waitingPeriod.period.start")
	public static final String SP_WAITINGPERIOD_PERIOD_START = "waitingPeriod-period-start";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason", path = "Basic.waitingPeriod.reason")
	public static final String SP_WAITINGPERIOD_REASON = "waitingPeriod.reason";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-code", path = "Basic.waitingPeriod.reason.code")
	public static final String SP_WAITINGPERIOD_REASON_CODE = "waitingPeriod.reason.code";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-display", path = "Basic.waitingPeriod.reason.display")
	public static final String SP_WAITINGPERIOD_REASON_DISPLAY = "waitingPeriod.reason.display";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-system", path = "Basic.waitingPeriod.reason.system")
	public static final String SP_WAITINGPERIOD_REASON_SYSTEM = "waitingPeriod.reason.system";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-userSelected", path = "Basic.waitingPeriod.reason.userSelected")
	public static final String SP_WAITINGPERIOD_REASON_USERSELECTED = "waitingPeriod.reason.userSelected";
	@SearchParamDefinition(name = "Basic-waitingPeriod-reason-version", path = "Basic.waitingPeriod.reason.version")
	public static final String SP_WAITINGPERIOD_REASON_VERSION = "waitingPeriod.reason.version";
	
	/**
	* Constructor (creates a new resource)
	*/
	public CuraRequestTask() {
		// Delegates with null, which the other constructor replaces with a fresh
		// CuraRequestTaskFHIR, so a brand-new resource goes through the same profile registration
		// as a wrapped one and leaves construction already carrying the profile URL.
		this(null);
	}
	
	/**
	* Constructor (wraps an existing resource)
	*/
	public CuraRequestTask(com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR fhirResource) {
		// The superclass always receives a non-null resource here; registerProfile has to run
		// after this call because it reads the meta of the fhir object that the superclass now
		// holds.
		super(fhirResource == null ? new com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR() : fhirResource);
		// A wrapped resource whose meta lists profiles but not this one makes registerProfile
		// throw, so the constructor fails instead of returning a wrapper over a resource of
		// another profile.
		registerProfile();
	}

	/**
	 * Ensures that profile is set
	 */
	private void registerProfile() {		
		// Add the main profile if none is set, otherwise require it to be present
		List<String> profileList = fhir.getMeta().getProfile().stream()
				.map(p -> p.getValue())
				.collect(Collectors.toList());
				
		// Three cases follow: no profiles means the main profile is added; profiles that include
		// it are left as they are, extra profiles and all; profiles that lack it raise an
		// exception. Example: a resource whose meta lists only some other profile P fails with the
		// message "Main profile not among profiles [P]".
		if(profileList.isEmpty()) {
			// The URL comes from getFhirProfile rather than the FHIR_PROFILE constant, so a
			// subclass override of that method would decide what is registered and checked here,
			// even though this runs inside the constructor.
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profileList.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles "+profileList);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Reference<CuraRequestTask> getReference() {
		// A new Reference is built around this wrapper on every call, typed to CuraRequestTask;
		// two calls give two distinct Reference objects.
		return new Reference<CuraRequestTask>(this);
	}
	
	/**
	 * These three overrides only return the class constants; getFhirProfile is the one that
	 * matters to construction, because registerProfile calls it.
	 */
	@Override
	public String getFhirName(){
		return FHIR_NAME;
	}
	
	@Override
	public String getFhirId(){
		return FHIR_ID;
	}
	
	@Override
	public String getFhirProfile(){
		return FHIR_PROFILE;
	}
		
	/**
	 * Value-set URL, element name and search param for the type element; TYPE is built from
	 * SP_TYPE, and the map entry under "type" points to it, so renaming the element means changing
	 * SP_TYPE and that key together.
	 */
	public static final String VS_TYPE = "http://curafhir.dk/vs/requestType";
	public static final String FIELD_TYPE = "type";
	public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
	
	public RequestType getType(){
		// An empty bound code yields null instead of an enum, so callers can tell an unset type
		// apart from any RequestType constant; getStatus and getReasonCompleted follow the same
		// check.
		if(fhir._getType().isEmpty()) {
			return null;
		} else {
			return fhir._getType().getValueAsEnum();
		}
		
	}
	
	public CuraRequestTask setType(RequestType theValue){
		// A non-null enum is wrapped in a BoundCodeDt tied to RequestType.VALUESET_BINDER, which
		// is what lets getValueAsEnum turn the stored code back into the enum; null is handed
		// straight to _setType to clear the element.
		fhir._setType(theValue == null ? null : new BoundCodeDt<RequestType>(RequestType.VALUESET_BINDER, theValue));
		return this;
	}
	
	/*
	Date the order or request was made
	*/
	
	public static final String FIELD_REQUESTDATE = "requestDate";
	public static final DateClientParam REQUESTDATE = new DateClientParam(SP_REQUESTDATE);
	
	/**
	 * There is no emptiness check here, unlike getType; the result is whatever Date the stored
	 * DateTimeDt holds, read through its getValue.
	 */
	public Date getRequestDate(){
		return fhir._getRequestDate().getValue();
	}
	
	public CuraRequestTask setRequestDate(Date theValue){
		// A Date is wrapped in a new DateTimeDt before storing; null goes through to
		// _setRequestDate unchanged and clears the request date.
		fhir._setRequestDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	public static final String VS_STATUS = "http://curafhir.dk/vs/taskStatus";
	public static final String FIELD_STATUS = "status";
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	
	public TaskStatus getStatus(){
		// Same empty-check pattern as getType: an empty status code gives null, otherwise the
		// TaskStatus constant bound to the stored code.
		if(fhir._getStatus().isEmpty()) {
			return null;
		} else {
			return fhir._getStatus().getValueAsEnum();
		}
		
	}
	
	public CuraRequestTask setStatus(TaskStatus theValue){
		// The binder is TaskStatus.VALUESET_BINDER, matching the enum type that getStatus returns;
		// null clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<TaskStatus>(TaskStatus.VALUESET_BINDER, theValue));
		return this;
	}
	
	/*
	Who orders/requests the service
	*/
	
	public static final String FIELD_REQUESTER = "requester";
	/**
	 * FhirReferenceClientParam is used for every reference-valued element in this class
	 * (requester, owners, citizen, subject and the case references), in contrast to the token,
	 * string, URI and date params used for coded and primitive fields.
	 */
	public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
	
	@SuppressWarnings("unchecked")
	public Reference getRequester(){
		// The requester can hold a practitioner or an external organization, depending on which
		// setter below wrote it, so the getter returns an untyped Reference; a new wrapper is
		// created on each call, so the result is never null even when no requester is set.
		return new Reference(fhir._getRequester());
	}
	
	/**
	 * This and setRequesterAsExternalOrganization differ only in their parameter type; both store
	 * theValue.getBaseDt() into the same requester element, so whichever runs last replaces the
	 * other.
	 */
	public CuraRequestTask setRequesterAsPractitioner(Reference<CuraPractitioner> theValue){
		fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setRequesterAsExternalOrganization(Reference<CuraExternalOrganization> theValue){
		fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public CuraRequestTask setRequester(Reference theValue){
		fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/*
	Which organization the request is from
	*/
	public static final String FIELD_REFERREDFROM = "referredFrom";
	/**
	 * referredFrom is a single Coding, and the six params cover it whole as a token plus each
	 * Coding field: system as a URI, version, code and display as strings, and userSelected as a
	 * token.
	 */
	public static final TokenClientParam REFERREDFROM = new TokenClientParam(SP_REFERREDFROM);
	public static final UriClientParam REFERREDFROM_SYSTEM = new UriClientParam(SP_REFERREDFROM_SYSTEM);
	public static final StringClientParam REFERREDFROM_VERSION = new StringClientParam(SP_REFERREDFROM_VERSION);
	public static final StringClientParam REFERREDFROM_CODE = new StringClientParam(SP_REFERREDFROM_CODE);
	public static final StringClientParam REFERREDFROM_DISPLAY = new StringClientParam(SP_REFERREDFROM_DISPLAY);
	public static final TokenClientParam REFERREDFROM_USERSELECTED = new TokenClientParam(SP_REFERREDFROM_USERSELECTED);
	
	public Coding getReferredFrom(){
		// A new Coding wrapper is created around the stored element on every call, so this method
		// never returns null; whether the wrapped coding holds values depends on what the resource
		// stores.
		return new Coding(fhir._getReferredFrom());
	}
	
	public CuraRequestTask setReferredFrom(Coding theValue){
		// Stores the base coding taken from the wrapper; null clears referredFrom.
		fhir._setReferredFrom(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public static final String FIELD_COMMENT = "comment";
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	
	public String getComment(){
		// Returns the string inside the stored StringDt; setComment below wraps a non-null string
		// in a new StringDt and passes null through to clear the comment.
		return fhir._getComment().getValue();
	}
	
	public CuraRequestTask setComment(String theValue){
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	public static final String FIELD_REASON = "reason";
	public static final StringClientParam REASON = new StringClientParam(SP_REASON);
	
	/**
	 * reason is free text stored as a StringDt, separate from reasonCompleted, which holds a code
	 * bound to the ReasonCompleted enum.
	 */
	public String getReason(){
		return fhir._getReason().getValue();
	}
	
	public CuraRequestTask setReason(String theValue){
		fhir._setReason(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	/*
	Reason for the completion of the task
	*/
	public static final String VS_REASONCOMPLETED = "http://curafhir.dk/vs/reasonCompleted";
	/**
	 * reasonCompleted is searched as a string param by name while its value is stored as a bound
	 * code; VS_REASONCOMPLETED names the value set alongside the ReasonCompleted binder used in
	 * the setter.
	 */
	public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
	public static final StringClientParam REASONCOMPLETED = new StringClientParam(SP_REASONCOMPLETED);
	
	public ReasonCompleted getReasonCompleted(){
		// Empty code gives null, otherwise the ReasonCompleted constant; the setter below wraps a
		// non-null enum in a BoundCodeDt with ReasonCompleted.VALUESET_BINDER and clears on null.
		if(fhir._getReasonCompleted().isEmpty()) {
			return null;
		} else {
			return fhir._getReasonCompleted().getValueAsEnum();
		}
		
	}
	
	public CuraRequestTask setReasonCompleted(ReasonCompleted theValue){
		fhir._setReasonCompleted(theValue == null ? null : new BoundCodeDt<ReasonCompleted>(ReasonCompleted.VALUESET_BINDER, theValue));
		return this;
	}
	
	/*
	Practitioner responsible for the completion of the RequestTask
	*/
	
	public static final String FIELD_PRACTITIONEROWNER = "practitionerOwner";
	public static final FhirReferenceClientParam PRACTITIONEROWNER = new FhirReferenceClientParam(SP_PRACTITIONEROWNER);
	
	public Reference<CuraPractitioner> getPractitionerOwner(){
		// Unlike the requester, the practitioner owner is typed to CuraPractitioner in both getter
		// and setter; the getter builds a new Reference on each call and so never returns null.
		return new Reference<CuraPractitioner>(fhir._getPractitionerOwner());
	}
	
	public CuraRequestTask setPractitionerOwner(Reference<CuraPractitioner> theValue){
		// Stores the base reference taken from the wrapper, or clears the owner on null.
		fhir._setPractitionerOwner(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public static final String FIELD_WAITINGPERIOD = "waitingPeriod";
	/**
	 * The period bounds are date params while the reason is a token with its coding parts; start
	 * and end use the hyphenated search names shown in their SP_ constants.
	 */
	public static final DateClientParam WAITINGPERIOD_PERIOD = new DateClientParam(SP_WAITINGPERIOD_PERIOD);
	public static final DateClientParam WAITINGPERIOD_PERIOD_START = new DateClientParam(SP_WAITINGPERIOD_PERIOD_START);
	public static final DateClientParam WAITINGPERIOD_PERIOD_END = new DateClientParam(SP_WAITINGPERIOD_PERIOD_END);
	public static final TokenClientParam WAITINGPERIOD_REASON = new TokenClientParam(SP_WAITINGPERIOD_REASON);
	public static final UriClientParam WAITINGPERIOD_REASON_SYSTEM = new UriClientParam(SP_WAITINGPERIOD_REASON_SYSTEM);
	public static final StringClientParam WAITINGPERIOD_REASON_VERSION = new StringClientParam(SP_WAITINGPERIOD_REASON_VERSION);
	public static final StringClientParam WAITINGPERIOD_REASON_CODE = new StringClientParam(SP_WAITINGPERIOD_REASON_CODE);
	public static final StringClientParam WAITINGPERIOD_REASON_DISPLAY = new StringClientParam(SP_WAITINGPERIOD_REASON_DISPLAY);
	public static final TokenClientParam WAITINGPERIOD_REASON_USERSELECTED = new TokenClientParam(SP_WAITINGPERIOD_REASON_USERSELECTED);
	
	public List<CuraWaitingPeriod> getWaitingPeriods() {
		// The getter builds a new ArrayList of fresh CuraWaitingPeriod wrappers, one per stored
		// element in stored order, keeping null entries as null; example: stored [p1, null] gives
		// [wrapper of p1, null].
		List<CuraWaitingPeriodDt> list = fhir._getWaitingPeriod();
		List<CuraWaitingPeriod> curaList = new ArrayList<CuraWaitingPeriod>();
		for(CuraWaitingPeriodDt base : list) {
			curaList.add(base == null ? null : new CuraWaitingPeriod(base));
		}
		
		// The copy is returned unmodifiable, so add or remove on it throws
		// UnsupportedOperationException; membership changes go through setWaitingPeriods or
		// addWaitingPeriod.
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setWaitingPeriods(List<CuraWaitingPeriod> curaList) {
		// null is passed through to _setWaitingPeriod, which differs from an empty list: an empty
		// caller list stores an empty list.
		if(curaList == null) {
			fhir._setWaitingPeriod(null);
		} else {
			// Builds a new list of base elements in the caller's order, so the caller's own list
			// object is not the one stored and later adds to it do not reach the resource;
			// example: [a, null, b] stores [a.getBaseDt(), null, b.getBaseDt()].
			List<CuraWaitingPeriodDt> newList = new ArrayList<CuraWaitingPeriodDt>();
			for(CuraWaitingPeriod cura : curaList) {
				newList.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setWaitingPeriod(newList);
		}
		return this;
	}
	
	public CuraRequestTask addWaitingPeriod(CuraWaitingPeriod curaObj) {
		// Appends straight to the list that _getWaitingPeriod returns rather than through a copy,
		// unlike the setter; a null argument appends a null entry instead of being ignored.
		fhir._getWaitingPeriod().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	public CuraWaitingPeriod addWaitingPeriod() {
		// Creates an empty CuraWaitingPeriod, appends its base element through the one-argument
		// overload and returns the wrapper, so the caller can fill in the entry it just added.
		CuraWaitingPeriod curaObj = new CuraWaitingPeriod();
		addWaitingPeriod(curaObj);
		return curaObj;
	}
	
	public static final String FIELD_REQUESTTASKCASE = "requestTaskCase";
	/**
	 * The requestTaskCase params follow the nesting of the case element: tokens for coded parts
	 * and whole sub-elements, URIs for coding systems, strings for versions, codes, displays and
	 * texts, dates for timestamps, and reference params for practitioner, organization and
	 * residence request.
	 */
	public static final StringClientParam REQUESTTASKCASE_REASONCOMPLETED = new StringClientParam(SP_REQUESTTASKCASE_REASONCOMPLETED);
	public static final TokenClientParam REQUESTTASKCASE_CASETYPE = new TokenClientParam(SP_REQUESTTASKCASE_CASETYPE);
	public static final TokenClientParam REQUESTTASKCASE_CASETYPE_CODING = new TokenClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING);
	public static final UriClientParam REQUESTTASKCASE_CASETYPE_CODING_SYSTEM = new UriClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING_SYSTEM);
	public static final StringClientParam REQUESTTASKCASE_CASETYPE_CODING_VERSION = new StringClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING_VERSION);
	public static final StringClientParam REQUESTTASKCASE_CASETYPE_CODING_CODE = new StringClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING_CODE);
	public static final StringClientParam REQUESTTASKCASE_CASETYPE_CODING_DISPLAY = new StringClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING_DISPLAY);
	public static final TokenClientParam REQUESTTASKCASE_CASETYPE_CODING_USERSELECTED = new TokenClientParam(SP_REQUESTTASKCASE_CASETYPE_CODING_USERSELECTED);
	public static final StringClientParam REQUESTTASKCASE_CASETYPE_TEXT = new StringClientParam(SP_REQUESTTASKCASE_CASETYPE_TEXT);
	public static final StringClientParam REQUESTTASKCASE_STATUS = new StringClientParam(SP_REQUESTTASKCASE_STATUS);
	public static final TokenClientParam REQUESTTASKCASE_STATUSCUSTOM = new TokenClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM);
	public static final UriClientParam REQUESTTASKCASE_STATUSCUSTOM_SYSTEM = new UriClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM_SYSTEM);
	public static final StringClientParam REQUESTTASKCASE_STATUSCUSTOM_VERSION = new StringClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM_VERSION);
	public static final StringClientParam REQUESTTASKCASE_STATUSCUSTOM_CODE = new StringClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM_CODE);
	public static final StringClientParam REQUESTTASKCASE_STATUSCUSTOM_DISPLAY = new StringClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM_DISPLAY);
	public static final TokenClientParam REQUESTTASKCASE_STATUSCUSTOM_USERSELECTED = new TokenClientParam(SP_REQUESTTASKCASE_STATUSCUSTOM_USERSELECTED);
	public static final FhirReferenceClientParam REQUESTTASKCASE_PRACTITIONER = new FhirReferenceClientParam(SP_REQUESTTASKCASE_PRACTITIONER);
	public static final FhirReferenceClientParam REQUESTTASKCASE_ORGANIZATION = new FhirReferenceClientParam(SP_REQUESTTASKCASE_ORGANIZATION);
	public static final DateClientParam REQUESTTASKCASE_TIMECREATED = new DateClientParam(SP_REQUESTTASKCASE_TIMECREATED);
	/**
	 * The case's waiting period is searched as a token as a whole, while its period and bounds are
	 * date params and its reason repeats the Coding layout used for referredFrom.
	 */
	public static final TokenClientParam REQUESTTASKCASE_WAITINGPERIOD = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD);
	public static final DateClientParam REQUESTTASKCASE_WAITINGPERIOD_PERIOD = new DateClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD);
	public static final DateClientParam REQUESTTASKCASE_WAITINGPERIOD_PERIOD_START = new DateClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD_START);
	public static final DateClientParam REQUESTTASKCASE_WAITINGPERIOD_PERIOD_END = new DateClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_PERIOD_END);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON);
	public static final UriClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON_SYSTEM = new UriClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_SYSTEM);
	public static final StringClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON_VERSION = new StringClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_VERSION);
	public static final StringClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON_CODE = new StringClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_CODE);
	public static final StringClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON_DISPLAY = new StringClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_DISPLAY);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGPERIOD_REASON_USERSELECTED = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGPERIOD_REASON_USERSELECTED);
	public static final StringClientParam REQUESTTASKCASE_COMMENT = new StringClientParam(SP_REQUESTTASKCASE_COMMENT);
	/**
	 * The waiting-list information carries its own attachment, whose param types repeat those of
	 * the top-level attachment group: token for data, size and hash, URI for url, date for
	 * creation, string for the rest.
	 */
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_DEADLINE = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_DEADLINE);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_PRIORITY = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PRIORITY);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ENDDATE = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ENDDATE);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_STARTDATE = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_STARTDATE);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGFROMDATE = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGFROMDATE);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_APPROVALDATE = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_APPROVALDATE);
	public static final StringClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGPLACE = new StringClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGPLACE);
	public static final StringClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGLISTSTATUS = new StringClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGLISTSTATUS);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT);
	public static final StringClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CONTENTTYPE);
	public static final StringClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_LANGUAGE = new StringClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_LANGUAGE);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_DATA = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_DATA);
	public static final UriClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_URL = new UriClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_URL);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_SIZE = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_SIZE);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_HASH = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_HASH);
	public static final StringClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_TITLE = new StringClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_TITLE);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CREATION = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CREATION);
	public static final TokenClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED = new TokenClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED);
	public static final DateClientParam REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED = new DateClientParam(SP_REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED);
	public static final FhirReferenceClientParam REQUESTTASKCASE_RESIDENCEREQUEST = new FhirReferenceClientParam(SP_REQUESTTASKCASE_RESIDENCEREQUEST);
	
	public List<CuraRequestTaskCase> getRequestTaskCases() {
		// Same snapshot pattern as getWaitingPeriods: a new unmodifiable list of new
		// CuraRequestTaskCase wrappers in stored order, nulls kept; two calls return different
		// wrapper objects, so identity comparison between results fails.
		List<CuraRequestTaskCaseDt> list = fhir._getRequestTaskCase();
		List<CuraRequestTaskCase> curaList = new ArrayList<CuraRequestTaskCase>();
		for(CuraRequestTaskCaseDt base : list) {
			curaList.add(base == null ? null : new CuraRequestTaskCase(base));
		}
		
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setRequestTaskCases(List<CuraRequestTaskCase> curaList) {
		// null clears the case list; otherwise each wrapper's base element is copied into a fresh
		// list in order, nulls included, before being handed to _setRequestTaskCase.
		if(curaList == null) {
			fhir._setRequestTaskCase(null);
		} else {
			List<CuraRequestTaskCaseDt> newList = new ArrayList<CuraRequestTaskCaseDt>();
			for(CuraRequestTaskCase cura : curaList) {
				newList.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setRequestTaskCase(newList);
		}
		return this;
	}
	
	public CuraRequestTask addRequestTaskCase(CuraRequestTaskCase curaObj) {
		// Appends to the list returned by _getRequestTaskCase; a null argument adds a null entry.
		fhir._getRequestTaskCase().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	public CuraRequestTaskCase addRequestTaskCase() {
		// Creates an empty case wrapper, appends its base element and returns the wrapper for the
		// caller to fill in.
		CuraRequestTaskCase curaObj = new CuraRequestTaskCase();
		addRequestTaskCase(curaObj);
		return curaObj;
	}
	
	/*
	Citizen the request is for
	*/
	public static final String FIELD_FOR = "for";
	/**
	 * The search param is named "for", matching the resource element, while the Java accessors
	 * call the same element citizen.
	 */
	public static final FhirReferenceClientParam FOR = new FhirReferenceClientParam(SP_FOR);
	
	public Reference<CuraCitizen> getCitizen(){
		// Typed to CuraCitizen; a new Reference is built around _getFor on each call, so the
		// result is never null.
		return new Reference<CuraCitizen>(fhir._getFor());
	}
	
	public CuraRequestTask setCitizen(Reference<CuraCitizen> theValue){
		// Writes the for element; null clears it.
		fhir._setFor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public static final String FIELD_DIAGNOSES = "diagnoses";
	/**
	 * Diagnosis search params start at code, reaching each coding part and its text, plus source
	 * and status as strings and the recorded and end dates as date params.
	 */
	public static final TokenClientParam DIAGNOSES_CODE = new TokenClientParam(SP_DIAGNOSES_CODE);
	public static final TokenClientParam DIAGNOSES_CODE_CODING = new TokenClientParam(SP_DIAGNOSES_CODE_CODING);
	public static final UriClientParam DIAGNOSES_CODE_CODING_SYSTEM = new UriClientParam(SP_DIAGNOSES_CODE_CODING_SYSTEM);
	public static final StringClientParam DIAGNOSES_CODE_CODING_VERSION = new StringClientParam(SP_DIAGNOSES_CODE_CODING_VERSION);
	public static final StringClientParam DIAGNOSES_CODE_CODING_CODE = new StringClientParam(SP_DIAGNOSES_CODE_CODING_CODE);
	public static final StringClientParam DIAGNOSES_CODE_CODING_DISPLAY = new StringClientParam(SP_DIAGNOSES_CODE_CODING_DISPLAY);
	public static final TokenClientParam DIAGNOSES_CODE_CODING_USERSELECTED = new TokenClientParam(SP_DIAGNOSES_CODE_CODING_USERSELECTED);
	public static final StringClientParam DIAGNOSES_CODE_TEXT = new StringClientParam(SP_DIAGNOSES_CODE_TEXT);
	public static final StringClientParam DIAGNOSES_SOURCE = new StringClientParam(SP_DIAGNOSES_SOURCE);
	public static final StringClientParam DIAGNOSES_STATUS = new StringClientParam(SP_DIAGNOSES_STATUS);
	public static final DateClientParam DIAGNOSES_DATERECORDED = new DateClientParam(SP_DIAGNOSES_DATERECORDED);
	public static final DateClientParam DIAGNOSES_ENDDATE = new DateClientParam(SP_DIAGNOSES_ENDDATE);
	
	public List<CuraDiagnosisReason> getDiagnoses() {
		// Wraps each stored diagnosis in a new CuraDiagnosisReason, keeping order and null
		// entries, and returns the copy unmodifiable.
		List<CuraDiagnosisReasonDt> list = fhir._getDiagnoses();
		List<CuraDiagnosisReason> curaList = new ArrayList<CuraDiagnosisReason>();
		for(CuraDiagnosisReasonDt base : list) {
			curaList.add(base == null ? null : new CuraDiagnosisReason(base));
		}
		
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setDiagnoses(List<CuraDiagnosisReason> curaList) {
		// null clears the diagnoses; otherwise each wrapper's base element is copied into a fresh
		// list in order before storing.
		if(curaList == null) {
			fhir._setDiagnoses(null);
		} else {
			List<CuraDiagnosisReasonDt> newList = new ArrayList<CuraDiagnosisReasonDt>();
			for(CuraDiagnosisReason cura : curaList) {
				newList.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setDiagnoses(newList);
		}
		return this;
	}
	
	public CuraRequestTask addDiagnoses(CuraDiagnosisReason curaObj) {
		// Adds one entry to the list returned by _getDiagnoses; a null argument appends a null
		// entry.
		fhir._getDiagnoses().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	public CuraDiagnosisReason addDiagnoses() {
		// Creates an empty CuraDiagnosisReason, appends it and returns the wrapper so the caller
		// can fill the new entry.
		CuraDiagnosisReason curaObj = new CuraDiagnosisReason();
		addDiagnoses(curaObj);
		return curaObj;
	}
	
	public static final String FIELD_ACTIVITIES = "activities";
	/**
	 * activities entries are plain Codings, so these params sit directly on Coding fields, the
	 * same layout as referredFrom and conditions.
	 */
	public static final TokenClientParam ACTIVITIES = new TokenClientParam(SP_ACTIVITIES);
	public static final UriClientParam ACTIVITIES_SYSTEM = new UriClientParam(SP_ACTIVITIES_SYSTEM);
	public static final StringClientParam ACTIVITIES_VERSION = new StringClientParam(SP_ACTIVITIES_VERSION);
	public static final StringClientParam ACTIVITIES_CODE = new StringClientParam(SP_ACTIVITIES_CODE);
	public static final StringClientParam ACTIVITIES_DISPLAY = new StringClientParam(SP_ACTIVITIES_DISPLAY);
	public static final TokenClientParam ACTIVITIES_USERSELECTED = new TokenClientParam(SP_ACTIVITIES_USERSELECTED);
	
	public List<Coding> getActivities() {
		// Each stored CodingDt is wrapped in a new Coding, order and nulls kept, and the copy is
		// returned unmodifiable.
		List<CodingDt> list = fhir._getActivities();
		List<Coding> curaList = new ArrayList<Coding>();
		for(CodingDt base : list) {
			curaList.add(base == null ? null : new Coding(base));
		}
		
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setActivities(List<Coding> curaList) {
		// null clears activities; otherwise each Coding's base element is copied into a fresh list
		// in order, nulls included.
		if(curaList == null) {
			fhir._setActivities(null);
		} else {
			List<CodingDt> newList = new ArrayList<CodingDt>();
			for(Coding cura : curaList) {
				newList.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setActivities(newList);
		}
		return this;
	}
	
	public CuraRequestTask addActivities(Coding curaObj) {
		// Appends to the list from _getActivities; null appends a null entry.
		fhir._getActivities().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	public Coding addActivities() {
		// Creates an empty Coding, appends its base element and returns it for the caller to fill
		// in.
		Coding curaObj = new Coding();
		addActivities(curaObj);
		return curaObj;	
	}
	
	
	public static final String FIELD_CONDITIONS = "conditions";
	/**
	 * Same Coding-field layout as activities; the map keys use "conditions" even though the Java
	 * accessors are named getConditionses and setConditionses.
	 */
	public static final TokenClientParam CONDITIONS = new TokenClientParam(SP_CONDITIONS);
	public static final UriClientParam CONDITIONS_SYSTEM = new UriClientParam(SP_CONDITIONS_SYSTEM);
	public static final StringClientParam CONDITIONS_VERSION = new StringClientParam(SP_CONDITIONS_VERSION);
	public static final StringClientParam CONDITIONS_CODE = new StringClientParam(SP_CONDITIONS_CODE);
	public static final StringClientParam CONDITIONS_DISPLAY = new StringClientParam(SP_CONDITIONS_DISPLAY);
	public static final TokenClientParam CONDITIONS_USERSELECTED = new TokenClientParam(SP_CONDITIONS_USERSELECTED);
	
	public List<Coding> getConditionses() {
		// Reads _getConditions and wraps each entry in a new Coding, keeping order and nulls, then
		// returns the copy unmodifiable.
		List<CodingDt> list = fhir._getConditions();
		List<Coding> curaList = new ArrayList<Coding>();
		for(CodingDt base : list) {
			curaList.add(base == null ? null : new Coding(base));
		}
		
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setConditionses(List<Coding> curaList) {
		// null clears conditions; otherwise each Coding's base element goes into a fresh list in
		// order.
		if(curaList == null) {
			fhir._setConditions(null);
		} else {
			List<CodingDt> newList = new ArrayList<CodingDt>();
			for(Coding cura : curaList) {
				newList.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setConditions(newList);
		}
		return this;
	}
	
	public CuraRequestTask addConditions(Coding curaObj) {
		// Appends one Coding's base element, or null, to the list returned by _getConditions.
		fhir._getConditions().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	public Coding addConditions() {
		// Creates an empty Coding, appends it and returns it for the caller to fill in.
		Coding curaObj = new Coding();
		addConditions(curaObj);
		return curaObj;	
	}
	
	public static final String FIELD_ORGANIZATIONOWNER = "organizationOwner";
	/**
	 * Organization owner sits beside practitionerOwner as a second owner element, each with its
	 * own search param and include spec.
	 */
	public static final FhirReferenceClientParam ORGANIZATIONOWNER = new FhirReferenceClientParam(SP_ORGANIZATIONOWNER);
	
	public Reference<CuraOrganization> getOrganizationOwner(){
		// Typed to CuraOrganization; a new Reference is built on each call and is never null.
		return new Reference<CuraOrganization>(fhir._getOrganizationOwner());
	}
	
	public CuraRequestTask setOrganizationOwner(Reference<CuraOrganization> theValue){
		// Writes organizationOwner, clearing it on null.
		fhir._setOrganizationOwner(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	
	/*
	Information to support the request
	*/
	
	public static final String FIELD_ATTACHMENT = "attachment";
	/**
	 * Attachment data, size and hash are searched as tokens, url as a URI, creation as a date, and
	 * content type, language and title as strings.
	 */
	public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
	
	public List<AttachmentDt> getAttachments() {
		// Attachments are plain HAPI AttachmentDt objects with no Cura wrapper, so the returned
		// list is a new unmodifiable list whose elements are the very AttachmentDt instances that
		// _getAttachment returned; changing a field on one changes that instance.
		List<AttachmentDt> list = fhir._getAttachment();
		List<AttachmentDt> curaList = new ArrayList<AttachmentDt>();
		for(AttachmentDt base : list) {
			curaList.add(base == null ? null : base);
		}
		
		return Collections.unmodifiableList(curaList);
	}
	
	public CuraRequestTask setAttachments(List<AttachmentDt> curaList) {
		// null clears the attachments; otherwise the caller's AttachmentDt instances themselves,
		// not copies, go into the new list handed to _setAttachment.
		if(curaList == null) {
			fhir._setAttachment(null);
		} else {
			List<AttachmentDt> newList = new ArrayList<AttachmentDt>();
			for(AttachmentDt cura : curaList) {
				newList.add(cura == null ? null : cura);
			}
			fhir._setAttachment(newList);
		}
		return this;
	}
	
	public CuraRequestTask addAttachment(AttachmentDt curaObj) {
		// Appends the given AttachmentDt instance, or null, to the list that _getAttachment
		// returns.
		fhir._getAttachment().add(curaObj == null ? null : curaObj);
		return this;
	}
	
	public AttachmentDt addAttachment() {
		// The returned object is the same instance that was appended, so setting fields on it sets
		// them on that appended entry.
		AttachmentDt curaObj = new AttachmentDt();
		addAttachment(curaObj);
		return curaObj;	
	}
	
	public static final String FIELD_CODE = "code";
	/**
	 * Params for Basic.code: the concept as a whole, its codings as tokens, each coding part, and
	 * the free text.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	public CodeableConceptDt getCode(){
		// Returns the stored CodeableConceptDt directly with no wrapper; no setter for this
		// element is declared in this class.
		return fhir._getCode();
	}
	
	/*
	The thing the request is issued to
	*/
	
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Subject is a reference param and has a matching INCLUDE_SUBJECT spec at the end of the
	 * class.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	
	@SuppressWarnings("unchecked")
	public Reference getSubject(){
		// The subject can point to any of the eight resource types accepted by the typed setters
		// below, so an untyped Reference is returned; it is newly built on each call and never
		// null.
		return new Reference(fhir._getSubject());
	}
	
	public CuraRequestTask setSubjectAsClinicalEmail(Reference<CuraClinicalEmail> theValue){
		// This and the seven sibling setAs methods down to setSubjectAsReportOfDischarge differ
		// only in parameter type; all store theValue.getBaseDt() into the same subject element, so
		// the latest call wins and null clears it.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsReferral(Reference<CuraReferral> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsRehabilitationPlan(Reference<CuraRehabilitationPlan> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsNotificationOfAdmission(Reference<CuraNotificationOfAdmission> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsNotificationOfDischarge(Reference<CuraNotificationOfDischarge> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsNotificationOfEndedTreatment(Reference<CuraNotificationOfEndedTreatment> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsProgressOfCarePlan(Reference<CuraProgressOfCarePlan> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	public CuraRequestTask setSubjectAsReportOfDischarge(Reference<CuraReportOfDischarge> theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public CuraRequestTask setSubject(Reference theValue){
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the resource, which yields the string values stored under a
		// search-parameter name such as SP_STATUS.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * null until the first getClientParamMap call; written only by initClientParamMap, and that is
	 * called only from the synchronized getter, so the map is filled at most once under the class
	 * lock.
	 */
	private static Map<String,IParam> clientParamMap = null;
	private static void initClientParamMap() {
		// The keys below repeat the SP_ strings as literals instead of referencing the constants,
		// so renaming a search parameter means changing both the constant and its key here;
		// example: "activities.code" must stay equal to SP_ACTIVITIES_CODE for getClientParam to
		// find ACTIVITIES_CODE.
		clientParamMap = new HashMap<String,IParam>();
		// "_id" maps to RES_ID, the only entry whose parameter is not declared in this class.
		clientParamMap.put("_id",		RES_ID);
		clientParamMap.put("type",		TYPE);
		clientParamMap.put("requestDate",		REQUESTDATE);
		clientParamMap.put("status",		STATUS);
		clientParamMap.put("requester",		REQUESTER);
		clientParamMap.put("referredFrom",		REFERREDFROM);
		clientParamMap.put("referredFrom.system",		REFERREDFROM_SYSTEM);
		clientParamMap.put("referredFrom.version",		REFERREDFROM_VERSION);
		clientParamMap.put("referredFrom.code",		REFERREDFROM_CODE);
		clientParamMap.put("referredFrom.display",		REFERREDFROM_DISPLAY);
		clientParamMap.put("referredFrom.userSelected",		REFERREDFROM_USERSELECTED);
		clientParamMap.put("comment",		COMMENT);
		clientParamMap.put("reason",		REASON);
		clientParamMap.put("reasonCompleted",		REASONCOMPLETED);
		clientParamMap.put("practitionerOwner",		PRACTITIONEROWNER);
		clientParamMap.put("waitingPeriod.period",		WAITINGPERIOD_PERIOD);
		// Hyphenated keys, matching the values of SP_WAITINGPERIOD_PERIOD_START and
		// SP_WAITINGPERIOD_PERIOD_END; the nested case uses the same form at the requestTaskCase
		// start and end entries.
		clientParamMap.put("waitingPeriod-period-start",		WAITINGPERIOD_PERIOD_START);
		clientParamMap.put("waitingPeriod-period-end",		WAITINGPERIOD_PERIOD_END);
		clientParamMap.put("waitingPeriod.reason",		WAITINGPERIOD_REASON);
		clientParamMap.put("waitingPeriod.reason.system",		WAITINGPERIOD_REASON_SYSTEM);
		clientParamMap.put("waitingPeriod.reason.version",		WAITINGPERIOD_REASON_VERSION);
		clientParamMap.put("waitingPeriod.reason.code",		WAITINGPERIOD_REASON_CODE);
		clientParamMap.put("waitingPeriod.reason.display",		WAITINGPERIOD_REASON_DISPLAY);
		clientParamMap.put("waitingPeriod.reason.userSelected",		WAITINGPERIOD_REASON_USERSELECTED);
		clientParamMap.put("requestTaskCase.reasonCompleted",		REQUESTTASKCASE_REASONCOMPLETED);
		clientParamMap.put("requestTaskCase.caseType",		REQUESTTASKCASE_CASETYPE);
		clientParamMap.put("requestTaskCase.caseType.coding",		REQUESTTASKCASE_CASETYPE_CODING);
		clientParamMap.put("requestTaskCase.caseType.coding.system",		REQUESTTASKCASE_CASETYPE_CODING_SYSTEM);
		clientParamMap.put("requestTaskCase.caseType.coding.version",		REQUESTTASKCASE_CASETYPE_CODING_VERSION);
		clientParamMap.put("requestTaskCase.caseType.coding.code",		REQUESTTASKCASE_CASETYPE_CODING_CODE);
		clientParamMap.put("requestTaskCase.caseType.coding.display",		REQUESTTASKCASE_CASETYPE_CODING_DISPLAY);
		clientParamMap.put("requestTaskCase.caseType.coding.userSelected",		REQUESTTASKCASE_CASETYPE_CODING_USERSELECTED);
		clientParamMap.put("requestTaskCase.caseType.text",		REQUESTTASKCASE_CASETYPE_TEXT);
		clientParamMap.put("requestTaskCase.status",		REQUESTTASKCASE_STATUS);
		clientParamMap.put("requestTaskCase.statusCustom",		REQUESTTASKCASE_STATUSCUSTOM);
		clientParamMap.put("requestTaskCase.statusCustom.system",		REQUESTTASKCASE_STATUSCUSTOM_SYSTEM);
		clientParamMap.put("requestTaskCase.statusCustom.version",		REQUESTTASKCASE_STATUSCUSTOM_VERSION);
		clientParamMap.put("requestTaskCase.statusCustom.code",		REQUESTTASKCASE_STATUSCUSTOM_CODE);
		clientParamMap.put("requestTaskCase.statusCustom.display",		REQUESTTASKCASE_STATUSCUSTOM_DISPLAY);
		clientParamMap.put("requestTaskCase.statusCustom.userSelected",		REQUESTTASKCASE_STATUSCUSTOM_USERSELECTED);
		clientParamMap.put("requestTaskCase.practitioner",		REQUESTTASKCASE_PRACTITIONER);
		clientParamMap.put("requestTaskCase.organization",		REQUESTTASKCASE_ORGANIZATION);
		clientParamMap.put("requestTaskCase.timeCreated",		REQUESTTASKCASE_TIMECREATED);
		clientParamMap.put("requestTaskCase.waitingPeriod",		REQUESTTASKCASE_WAITINGPERIOD);
		clientParamMap.put("requestTaskCase.waitingPeriod.period",		REQUESTTASKCASE_WAITINGPERIOD_PERIOD);
		clientParamMap.put("requestTaskCase-waitingPeriod-period-start",		REQUESTTASKCASE_WAITINGPERIOD_PERIOD_START);
		clientParamMap.put("requestTaskCase-waitingPeriod-period-end",		REQUESTTASKCASE_WAITINGPERIOD_PERIOD_END);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason",		REQUESTTASKCASE_WAITINGPERIOD_REASON);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason.system",		REQUESTTASKCASE_WAITINGPERIOD_REASON_SYSTEM);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason.version",		REQUESTTASKCASE_WAITINGPERIOD_REASON_VERSION);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason.code",		REQUESTTASKCASE_WAITINGPERIOD_REASON_CODE);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason.display",		REQUESTTASKCASE_WAITINGPERIOD_REASON_DISPLAY);
		clientParamMap.put("requestTaskCase.waitingPeriod.reason.userSelected",		REQUESTTASKCASE_WAITINGPERIOD_REASON_USERSELECTED);
		clientParamMap.put("requestTaskCase.comment",		REQUESTTASKCASE_COMMENT);
		clientParamMap.put("requestTaskCase.waitingListInformation",		REQUESTTASKCASE_WAITINGLISTINFORMATION);
		clientParamMap.put("requestTaskCase.waitingListInformation.deadline",		REQUESTTASKCASE_WAITINGLISTINFORMATION_DEADLINE);
		clientParamMap.put("requestTaskCase.waitingListInformation.priority",		REQUESTTASKCASE_WAITINGLISTINFORMATION_PRIORITY);
		clientParamMap.put("requestTaskCase.waitingListInformation.endDate",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ENDDATE);
		clientParamMap.put("requestTaskCase.waitingListInformation.startDate",		REQUESTTASKCASE_WAITINGLISTINFORMATION_STARTDATE);
		clientParamMap.put("requestTaskCase.waitingListInformation.waitingFromDate",		REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGFROMDATE);
		clientParamMap.put("requestTaskCase.waitingListInformation.approvalDate",		REQUESTTASKCASE_WAITINGLISTINFORMATION_APPROVALDATE);
		clientParamMap.put("requestTaskCase.waitingListInformation.waitingPlace",		REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGPLACE);
		clientParamMap.put("requestTaskCase.waitingListInformation.waitingListStatus",		REQUESTTASKCASE_WAITINGLISTINFORMATION_WAITINGLISTSTATUS);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.contentType",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CONTENTTYPE);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.language",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_LANGUAGE);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.data",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_DATA);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.url",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_URL);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.size",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_SIZE);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.hash",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_HASH);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.title",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_TITLE);
		clientParamMap.put("requestTaskCase.waitingListInformation.attachment.creation",		REQUESTTASKCASE_WAITINGLISTINFORMATION_ATTACHMENT_CREATION);
		clientParamMap.put("requestTaskCase.waitingListInformation.payingPromiseRequired",		REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED);
		clientParamMap.put("requestTaskCase.waitingListInformation.payingPromiseReceived",		REQUESTTASKCASE_WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED);
		clientParamMap.put("requestTaskCase.residenceRequest",		REQUESTTASKCASE_RESIDENCEREQUEST);
		// "for" resolves to FOR, the reference param behind getCitizen and setCitizen.
		clientParamMap.put("for",		FOR);
		clientParamMap.put("diagnoses.code",		DIAGNOSES_CODE);
		clientParamMap.put("diagnoses.code.coding",		DIAGNOSES_CODE_CODING);
		clientParamMap.put("diagnoses.code.coding.system",		DIAGNOSES_CODE_CODING_SYSTEM);
		clientParamMap.put("diagnoses.code.coding.version",		DIAGNOSES_CODE_CODING_VERSION);
		clientParamMap.put("diagnoses.code.coding.code",		DIAGNOSES_CODE_CODING_CODE);
		clientParamMap.put("diagnoses.code.coding.display",		DIAGNOSES_CODE_CODING_DISPLAY);
		clientParamMap.put("diagnoses.code.coding.userSelected",		DIAGNOSES_CODE_CODING_USERSELECTED);
		clientParamMap.put("diagnoses.code.text",		DIAGNOSES_CODE_TEXT);
		clientParamMap.put("diagnoses.source",		DIAGNOSES_SOURCE);
		clientParamMap.put("diagnoses.status",		DIAGNOSES_STATUS);
		clientParamMap.put("diagnoses.dateRecorded",		DIAGNOSES_DATERECORDED);
		clientParamMap.put("diagnoses.endDate",		DIAGNOSES_ENDDATE);
		clientParamMap.put("activities",		ACTIVITIES);
		clientParamMap.put("activities.system",		ACTIVITIES_SYSTEM);
		clientParamMap.put("activities.version",		ACTIVITIES_VERSION);
		clientParamMap.put("activities.code",		ACTIVITIES_CODE);
		clientParamMap.put("activities.display",		ACTIVITIES_DISPLAY);
		clientParamMap.put("activities.userSelected",		ACTIVITIES_USERSELECTED);
		clientParamMap.put("conditions",		CONDITIONS);
		clientParamMap.put("conditions.system",		CONDITIONS_SYSTEM);
		clientParamMap.put("conditions.version",		CONDITIONS_VERSION);
		clientParamMap.put("conditions.code",		CONDITIONS_CODE);
		clientParamMap.put("conditions.display",		CONDITIONS_DISPLAY);
		clientParamMap.put("conditions.userSelected",		CONDITIONS_USERSELECTED);
		clientParamMap.put("organizationOwner",		ORGANIZATIONOWNER);
		clientParamMap.put("attachment",		ATTACHMENT);
		clientParamMap.put("attachment.contentType",		ATTACHMENT_CONTENTTYPE);
		clientParamMap.put("attachment.language",		ATTACHMENT_LANGUAGE);
		clientParamMap.put("attachment.data",		ATTACHMENT_DATA);
		clientParamMap.put("attachment.url",		ATTACHMENT_URL);
		clientParamMap.put("attachment.size",		ATTACHMENT_SIZE);
		clientParamMap.put("attachment.hash",		ATTACHMENT_HASH);
		clientParamMap.put("attachment.title",		ATTACHMENT_TITLE);
		clientParamMap.put("attachment.creation",		ATTACHMENT_CREATION);
		clientParamMap.put("code",		CODE);
		clientParamMap.put("code.coding",		CODE_CODING);
		clientParamMap.put("code.coding.system",		CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version",		CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code",		CODE_CODING_CODE);
		clientParamMap.put("code.coding.display",		CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected",		CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text",		CODE_TEXT);
		// "subject" is the last key; the map has no separate keys for the eight typed subject
		// setters, since they all write one element.
		clientParamMap.put("subject",		SUBJECT);
	}
	
	public static synchronized Map<String,IParam> getClientParamMap() {
		// Builds the map lazily on first call under the class lock, then wraps it in a new
		// unmodifiable view on every call, so callers cannot add or replace entries.
		if(clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Looks the name up in that shared map; an unknown name returns null, e.g.
		// getClientParam("requestDate") returns REQUESTDATE, while getClientParam("nope") returns
		// null.
		return getClientParamMap().get(searchParam);
	}
	
	// INCLUDE FIELDS
	
	public static final Include INCLUDE_REQUESTER = new Include("Basic:requester");
	/**
	 * Together with INCLUDE_REQUESTER above, these eight Include specs use the form Basic:<search
	 * name>, one for each FhirReferenceClientParam in this class, so a search can pull in the
	 * resources those references point to.
	 */
	public static final Include INCLUDE_PRACTITIONEROWNER = new Include("Basic:practitionerOwner");
	public static final Include INCLUDE_REQUESTTASKCASE_PRACTITIONER = new Include("Basic:requestTaskCase.practitioner");
	public static final Include INCLUDE_REQUESTTASKCASE_ORGANIZATION = new Include("Basic:requestTaskCase.organization");
	public static final Include INCLUDE_REQUESTTASKCASE_RESIDENCEREQUEST = new Include("Basic:requestTaskCase.residenceRequest");
	public static final Include INCLUDE_FOR = new Include("Basic:for");
	public static final Include INCLUDE_ORGANIZATIONOWNER = new Include("Basic:organizationOwner");
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
	
}
