package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CaseStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.CaseStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper of FHIR Adaptation - CuraCase <br>
 * <p>
 * See also {@link CuraCaseFHIR}
 */
public class CuraCase extends FhirWrapper<CuraCaseFHIR> {
	/**
	 * Id of FHIR-profile
	 */
	final public static String FHIR_ID = "CuraCase";

	/**
	 * Name of FHIR-resource
	 */
	final public static String FHIR_NAME = "EpisodeOfCare";

	/**
	 * Fhir-Profile
	 */
	final public static String FHIR_PROFILE = "http://curafhir.dk/p/CuraCase";

	/**
	 * Constants for fields names
	 */
	public static final String FIELD_TYPE = "type";

	/**
	 * The FIELD_ constants name the FHIR elements. FIELD_SUPERTYPE also feeds the SUPERTYPE client
	 * param, so renaming it changes that search name.
	 */
	public static final String FIELD_SUPERTYPE = "supertype";

	public static final String FIELD_SECONDARYCAREMANAGER = "secondaryCareManager";

	public static final String FIELD_REASONCOMPLETED = "reasonCompleted";

	public static final String FIELD_STATUSCUSTOM = "statusCustom";

	public static final String FIELD_WAITINGPERIOD = "waitingPeriod";

	public static final String FIELD_COMMENT = "comment";

	public static final String FIELD_WAITINGLISTINFORMATION = "waitingListInformation";

	public static final String FIELD_RESIDENCEREQUEST = "residenceRequest";

	public static final String FIELD_ATTACHMENT = "attachment";

	public static final String FIELD_REQUEST = "request";

	public static final String FIELD_ATTACHMENTDATA = "attachmentData";

	public static final String FIELD_STATUS = "status";

	public static final String FIELD_CAREMANAGER = "careManager";

	public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";

	public static final String FIELD_PERIOD = "period";

	public static final String FIELD_PATIENT = "patient";

	/**
	 * Value sets used by fields
	 */
	public final static String VS_STATUS = "http://hl7.org/fhir/ValueSet/episode-of-care-status";
	/**
	 * The value set bound to reasonCompleted. The codes themselves come from
	 * ReasonCompleted.VALUESET_BINDER in setReasonCompleted.
	 */
	public final static String VS_REASONCOMPLETED = "http://curafhir.dk/vs/reasonCompleted";

	/*
	 * ParameterName for SearchParam
	 */
	/** 
	 *<p>
	 * Description:  <em>Access to the attachment from the case</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment", path = "EpisodeOfCare.attachment")
	final public static String SP_ATTACHMENT = "attachment";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode", path = "EpisodeOfCare.attachmentData.categoryCode")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE = "attachmentData.categoryCode";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept/f:Code</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode-code", path = "EpisodeOfCare.attachmentData.categoryCode.code")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE_CODE = "attachmentData.categoryCode.code";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept/f:Display</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode-display", path = "EpisodeOfCare.attachmentData.categoryCode.display")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY = "attachmentData.categoryCode.display";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept/f:System</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode-system", path = "EpisodeOfCare.attachmentData.categoryCode.system")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM = "attachmentData.categoryCode.system";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept/f:UserSelected</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode-userSelected", path = "EpisodeOfCare.attachmentData.categoryCode.userSelected")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = "attachmentData.categoryCode.userSelected";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data Category Code</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:CodeableConcept/f:Version</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-categoryCode-version", path = "EpisodeOfCare.attachmentData.categoryCode.version")
	final public static String SP_ATTACHMENTDATA_CATEGORYCODE_VERSION = "attachmentData.categoryCode.version";

	/** 
	 *<p>
	 * Description:  <em>Attachment Data link</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:AttachmentData/f:EpisodeOfCare@f:AttachmentData/f:URL</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachmentData-url", path = "EpisodeOfCare.attachmentData.url")
	final public static String SP_ATTACHMENTDATA_URL = "attachmentData.url";

	/** 
	 *<p>
	 * Description:  <em>Mime type of the content, with charset etc.</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:ContentType</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-contentType", path = "EpisodeOfCare.attachment.contentType")
	final public static String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";

	/** 
	 *<p>
	 * Description:  <em>Date attachment was first created</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Creation</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-creation", path = "EpisodeOfCare.attachment.creation")
	final public static String SP_ATTACHMENT_CREATION = "attachment.creation";

	/** 
	 *<p>
	 * Description:  <em>Data inline, base64ed</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Data</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-data", path = "EpisodeOfCare.attachment.data")
	final public static String SP_ATTACHMENT_DATA = "attachment.data";

	/** 
	 *<p>
	 * Description:  <em>Hash of the data</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Hash</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-hash", path = "EpisodeOfCare.attachment.hash")
	final public static String SP_ATTACHMENT_HASH = "attachment.hash";

	/** 
	 *<p>
	 * Description:  <em>Human language of the content (BCP-47)</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Language</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-language", path = "EpisodeOfCare.attachment.language")
	final public static String SP_ATTACHMENT_LANGUAGE = "attachment.language";

	/** 
	 *<p>
	 * Description:  <em>Number of bytes of content (if url provided)</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Size</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-size", path = "EpisodeOfCare.attachment.size")
	final public static String SP_ATTACHMENT_SIZE = "attachment.size";

	/** 
	 *<p>
	 * Description:  <em>Label to display in place of the data</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Title</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-title", path = "EpisodeOfCare.attachment.title")
	final public static String SP_ATTACHMENT_TITLE = "attachment.title";

	/** 
	 *<p>
	 * Description:  <em>Uri where the data can be found</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Attachment/f:EpisodeOfCare@f:Attachment/f:Url</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-attachment-url", path = "EpisodeOfCare.attachment.url")
	final public static String SP_ATTACHMENT_URL = "attachment.url";

	/** 
	 *<p>
	 * Description:  <em>Care manager/care coordinator for the patient</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:careManager</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-careManager", path = "EpisodeOfCare.careManager")
	final public static String SP_CAREMANAGER = "careManager";

	/** 
	 *<p>
	 * Description:  <em>comment</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Comment</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-comment", path = "EpisodeOfCare.comment")
	final public static String SP_COMMENT = "comment";

	/** 
	 *<p>
	 * Description:  <em>The organization that has assumed the specific responsibilities for the care</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:managingOrganization</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-managingOrganization", path = "EpisodeOfCare.managingOrganization")
	final public static String SP_MANAGINGORGANIZATION = "managingOrganization";

	/** 
	 *<p>
	 * Description:  <em>Citizen from search EpisodeOfCare</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:patient</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-patient", path = "EpisodeOfCare.patient")
	final public static String SP_PATIENT = "patient";

	/** 
	 *<p>
	 * Description:  <em>CuraCases with period (uctime) within range</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Period/f:EpisodeOfCare@f:Period/f:Interval</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-period", path = "EpisodeOfCare.period")
	final public static String SP_PERIOD = "period";

	/** 
	 *<p>
	 * Description:  <em>CuraCases with period end (uctime) less/equal to given date</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Period/f:EpisodeOfCare@f:Period/f:Interval</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-period-end", path = "EpisodeOfCare.period.end")
	final public static String SP_PERIOD_END = "period-end";

	/** 
	 *<p>
	 * Description:  <em>CuraCases with period start (uctime) greater/equal to given date</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Period/f:EpisodeOfCare@f:Period/f:Interval</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-period-start", path = "EpisodeOfCare.period.start")
	final public static String SP_PERIOD_START = "period-start";

	/** 
	 *<p>
	 * Description:  <em>Reason of completion</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:reasonCompleted</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-reasonCompleted", path = "EpisodeOfCare.reasonCompleted")
	final public static String SP_REASONCOMPLETED = "reasonCompleted";

	/** 
	 *<p>
	 * Description:  <em>Request is part of this case</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:Request</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-request", path = "EpisodeOfCare.request")
	final public static String SP_REQUEST = "request";

	/** 
	 *<p>
	 * Description:  <em>CuraCases in relation to  a specific ResidenceRequest</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:residenceRequest</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-residenceRequest", path = "EpisodeOfCare.residenceRequest")
	final public static String SP_RESIDENCEREQUEST = "residenceRequest";

	/** 
	 *<p>
	 * Description:  <em>secondary: Secondary contact person (typically family member of the citizen)</em> <br>
	 * Type:   <em>reference</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:secondaryCareManager</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-secondaryCareManager", path = "EpisodeOfCare.secondaryCareManager")
	final public static String SP_SECONDARYCAREMANAGER = "secondaryCareManager";

	/** 
	 *<p>
	 * Description:  <em>Case status</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:status</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-status", path = "EpisodeOfCare.status")
	final public static String SP_STATUS = "status";

	/** 
	 *<p>
	 * Description:  <em>statusCustom</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom", path = "EpisodeOfCare.statusCustom")
	final public static String SP_STATUSCUSTOM = "statusCustom";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding", path = "EpisodeOfCare.statusCustom.coding")
	final public static String SP_STATUSCUSTOM_CODING = "statusCustom.coding";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:statusCustom/f:Coding/f:Code</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding-code", path = "EpisodeOfCare.statusCustom.coding.code")
	final public static String SP_STATUSCUSTOM_CODING_CODE = "statusCustom.coding.code";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:statusCustom/f:Coding/f:Display</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding-display", path = "EpisodeOfCare.statusCustom.coding.display")
	final public static String SP_STATUSCUSTOM_CODING_DISPLAY = "statusCustom.coding.display";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:statusCustom/f:Coding/f:System</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding-system", path = "EpisodeOfCare.statusCustom.coding.system")
	final public static String SP_STATUSCUSTOM_CODING_SYSTEM = "statusCustom.coding.system";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:statusCustom/f:Coding/f:UserSelected</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding-userSelected", path = "EpisodeOfCare.statusCustom.coding.userSelected")
	final public static String SP_STATUSCUSTOM_CODING_USERSELECTED = "statusCustom.coding.userSelected";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:statusCustom/f:Coding/f:Version</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-coding-version", path = "EpisodeOfCare.statusCustom.coding.version")
	final public static String SP_STATUSCUSTOM_CODING_VERSION = "statusCustom.coding.version";

	/** 
	 *<p>
	 * Description:  <em>Code Text</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom/f:EpisodeOfCare@f:statusCustom/f:CodeableConcept/f:Text</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-statusCustom-text", path = "EpisodeOfCare.statusCustom.text")
	final public static String SP_STATUSCUSTOM_TEXT = "statusCustom.text";

	/** 
	 *<p>
	 * Description:  <em>Episodetype</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype", path = "EpisodeOfCare.supertype")
	final public static String SP_SUPERTYPE = "supertype";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding", path = "EpisodeOfCare.supertype.coding")
	final public static String SP_SUPERTYPE_CODING = "supertype.coding";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:supertype/f:Coding/f:Code</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding-code", path = "EpisodeOfCare.supertype.coding.code")
	final public static String SP_SUPERTYPE_CODING_CODE = "supertype.coding.code";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:supertype/f:Coding/f:Display</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding-display", path = "EpisodeOfCare.supertype.coding.display")
	final public static String SP_SUPERTYPE_CODING_DISPLAY = "supertype.coding.display";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:supertype/f:Coding/f:System</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding-system", path = "EpisodeOfCare.supertype.coding.system")
	final public static String SP_SUPERTYPE_CODING_SYSTEM = "supertype.coding.system";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:supertype/f:Coding/f:UserSelected</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding-userSelected", path = "EpisodeOfCare.supertype.coding.userSelected")
	final public static String SP_SUPERTYPE_CODING_USERSELECTED = "supertype.coding.userSelected";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:supertype/f:Coding/f:Version</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-coding-version", path = "EpisodeOfCare.supertype.coding.version")
	final public static String SP_SUPERTYPE_CODING_VERSION = "supertype.coding.version";

	/** 
	 *<p>
	 * Description:  <em>Code Text</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype/f:EpisodeOfCare@f:supertype/f:CodeableConcept/f:Text</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-supertype-text", path = "EpisodeOfCare.supertype.text")
	final public static String SP_SUPERTYPE_TEXT = "supertype.text";

	/** 
	 *<p>
	 * Description:  <em>Episodetype</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type", path = "EpisodeOfCare.type")
	final public static String SP_TYPE = "type";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding", path = "EpisodeOfCare.type.coding")
	final public static String SP_TYPE_CODING = "type.coding";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:type/f:Coding/f:Code</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding-code", path = "EpisodeOfCare.type.coding.code")
	final public static String SP_TYPE_CODING_CODE = "type.coding.code";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:type/f:Coding/f:Display</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding-display", path = "EpisodeOfCare.type.coding.display")
	final public static String SP_TYPE_CODING_DISPLAY = "type.coding.display";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:type/f:Coding/f:System</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding-system", path = "EpisodeOfCare.type.coding.system")
	final public static String SP_TYPE_CODING_SYSTEM = "type.coding.system";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:type/f:Coding/f:UserSelected</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding-userSelected", path = "EpisodeOfCare.type.coding.userSelected")
	final public static String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";

	/** 
	 *<p>
	 * Description:  <em>Code Defined By Terminology</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Coding/f:EpisodeOfCare@f:type/f:Coding/f:Version</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-coding-version", path = "EpisodeOfCare.type.coding.version")
	final public static String SP_TYPE_CODING_VERSION = "type.coding.version";

	/** 
	 *<p>
	 * Description:  <em>Code Text</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:type/f:EpisodeOfCare@f:type/f:CodeableConcept/f:Text</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-type-text", path = "EpisodeOfCare.type.text")
	final public static String SP_TYPE_TEXT = "type.text";

	/** 
	 *<p>
	 * Description:  <em>Approval date</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:ApprovalDate</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-approvalDate", path = "EpisodeOfCare.waitingListInformation.approvalDate")
	final public static String SP_WAITINGLISTINFORMATION_APPROVALDATE = "waitingListInformation.approvalDate";

	/** 
	 *<p>
	 * Description:  <em>Deadline to start Examination/treatment from the data the patient was declared ready to start</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:Deadline</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-deadline", path = "EpisodeOfCare.waitingListInformation.deadline")
	final public static String SP_WAITINGLISTINFORMATION_DEADLINE = "waitingListInformation.deadline";

	/** 
	 *<p>
	 * Description:  <em>When the citizen was removed from the waiting list</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:EndDate</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-endDate", path = "EpisodeOfCare.waitingListInformation.endDate")
	final public static String SP_WAITINGLISTINFORMATION_ENDDATE = "waitingListInformation.endDate";

	/** 
	 *<p>
	 * Description:  <em>When the citizen's hospital received a paying promise</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:PayingPromiseReceived</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-payingPromiseReceived", path = "EpisodeOfCare.waitingListInformation.payingPromiseReceived")
	final public static String SP_WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED = "waitingListInformation.payingPromiseReceived";

	/** 
	 *<p>
	 * Description:  <em>Does the citizen's hospital require a paying promise</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:PayingPromiseRequired</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-payingPromiseRequired", path = "EpisodeOfCare.waitingListInformation.payingPromiseRequired")
	final public static String SP_WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED = "waitingListInformation.payingPromiseRequired";

	/** 
	 *<p>
	 * Description:  <em>Priority of the citizen waiting for treatment to start</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:WaitingListPriority</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-priority", path = "EpisodeOfCare.waitingListInformation.priority")
	final public static String SP_WAITINGLISTINFORMATION_PRIORITY = "waitingListInformation.priority";

	/** 
	 *<p>
	 * Description:  <em>Start date on the waiting list</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:StartDate</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-startDate", path = "EpisodeOfCare.waitingListInformation.startDate")
	final public static String SP_WAITINGLISTINFORMATION_STARTDATE = "waitingListInformation.startDate";

	/** 
	 *<p>
	 * Description:  <em>Date from where the citizen has been waiting (If the citizen has been removed and returned to the waiting list)</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:WaitingFromDate</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-waitingFromDate", path = "EpisodeOfCare.waitingListInformation.waitingFromDate")
	final public static String SP_WAITINGLISTINFORMATION_WAITINGFROMDATE = "waitingListInformation.waitingFromDate";

	/** 
	 *<p>
	 * Description:  <em>The citizen is waiting for her or his retmission waiting or the citizens case leaves the care organization. The citizen will stay in the waiting list (Relevant in case of hospital dispute or long term rehabilitation)</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:WaitingListStatus</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-waitingListStatus", path = "EpisodeOfCare.waitingListInformation.waitingListStatus")
	final public static String SP_WAITINGLISTINFORMATION_WAITINGLISTSTATUS = "waitingListInformation.waitingListStatus";

	/** 
	 *<p>
	 * Description:  <em>What kind of treatment</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation/f:EpisodeOfCare@f:WaitingListInformation/f:WaitingPlace</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingListInformation-waitingPlace", path = "EpisodeOfCare.waitingListInformation.waitingPlace")
	final public static String SP_WAITINGLISTINFORMATION_WAITINGPLACE = "waitingListInformation.waitingPlace";

	/** 
	 *<p>
	 * Description:  <em>period</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Period</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-period", path = "EpisodeOfCare.waitingPeriod.period")
	final public static String SP_WAITINGPERIOD_PERIOD = "waitingPeriod.period";

	/** 
	 *<p>
	 * Description:  <em>Additional search specification</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Period</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-period-end", path = "EpisodeOfCare.waitingPeriod.period.end")
	final public static String SP_WAITINGPERIOD_PERIOD_END = "waitingPeriod-period-end";

	/** 
	 *<p>
	 * Description:  <em>Additional search specification</em> <br>
	 * Type:   <em>date</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Period</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-period-start", path = "EpisodeOfCare.waitingPeriod.period.start")
	final public static String SP_WAITINGPERIOD_PERIOD_START = "waitingPeriod-period-start";

	/** 
	 *<p>
	 * Description:  <em>reason</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason", path = "EpisodeOfCare.waitingPeriod.reason")
	final public static String SP_WAITINGPERIOD_REASON = "waitingPeriod.reason";

	/** 
	 *<p>
	 * Description:  <em>reason.code</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason/f:Coding/f:Code</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason-code", path = "EpisodeOfCare.waitingPeriod.reason.code")
	final public static String SP_WAITINGPERIOD_REASON_CODE = "waitingPeriod.reason.code";

	/** 
	 *<p>
	 * Description:  <em>reason.display</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason/f:Coding/f:Display</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason-display", path = "EpisodeOfCare.waitingPeriod.reason.display")
	final public static String SP_WAITINGPERIOD_REASON_DISPLAY = "waitingPeriod.reason.display";

	/** 
	 *<p>
	 * Description:  <em>reason.system</em> <br>
	 * Type:   <em>uri</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason/f:Coding/f:System</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason-system", path = "EpisodeOfCare.waitingPeriod.reason.system")
	final public static String SP_WAITINGPERIOD_REASON_SYSTEM = "waitingPeriod.reason.system";

	/** 
	 *<p>
	 * Description:  <em>reason.userSelected</em> <br>
	 * Type:   <em>token</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason/f:Coding/f:UserSelected</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason-userSelected", path = "EpisodeOfCare.waitingPeriod.reason.userSelected")
	final public static String SP_WAITINGPERIOD_REASON_USERSELECTED = "waitingPeriod.reason.userSelected";

	/** 
	 *<p>
	 * Description:  <em>reason.version</em> <br>
	 * Type:   <em>string</em> <br>
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod/f:EpisodeOfCare@f:waitingPeriod/f:Reason/f:Coding/f:Version</em> <br> <br>
	 *</p>
	 */
	@SearchParamDefinition(name = "EpisodeOfCare-waitingPeriod-reason-version", path = "EpisodeOfCare.waitingPeriod.reason.version")
	final public static String SP_WAITINGPERIOD_REASON_VERSION = "waitingPeriod.reason.version";

	/**
	 * Includes for the referenced resources
	 */
	public static final Include INCLUDE_SECONDARYCAREMANAGER = new Include("EpisodeOfCare:secondaryCareManager");
	/**
	 * Include strings follow the pattern "EpisodeOfCare:" plus the reference field name, matching
	 * the SP_ reference parameters.
	 */
	public static final Include INCLUDE_RESIDENCEREQUEST = new Include("EpisodeOfCare:residenceRequest");
	public static final Include INCLUDE_REQUEST = new Include("EpisodeOfCare:request");
	public static final Include INCLUDE_PATIENT = new Include("EpisodeOfCare:patient");
	public static final Include INCLUDE_MANAGINGORGANIZATION = new Include("EpisodeOfCare:managingOrganization");
	public static final Include INCLUDE_CAREMANAGER = new Include("EpisodeOfCare:careManager");

	/**
	 * Constructor for (new '<b>empty</b>') instance
	 */
	public CuraCase() {
		// This delegates with null, and the other constructor turns that into a new empty resource
		// tagged with FHIR_PROFILE.
		this(null);
	}

	/**
	 * Constructor for (based on constructor parameter) '<b>existing</b>' instance
	 */
	public CuraCase(CuraCaseFHIR fhir) {
		// A null argument is replaced by a fresh, empty CuraCaseFHIR, so the wrapped fhir object
		// is never null after construction and every getter and setter below can call it without a
		// null check.
		super(fhir != null ? fhir : new CuraCaseFHIR());
		// This must run after super(...) has stored the FHIR object, because registerProfile reads
		// and changes fhir.getMeta(). A resource with no profiles gets FHIR_PROFILE added here. A
		// resource whose profiles do not include it makes the constructor throw.
		registerProfile();
	}

	/**
	 * Registers the class profile with FHIR object if necessary.  If the fhir object does not have
	 * a profile, add the class' profile.  Throws an exception if the fhir object has one or more 
	 * profiles, but doesn't include this classes main profile.
	 */
	private void registerProfile() {
		// The profiles are copied into plain strings first so that the contains check below
		// compares profile URLs by value, not the profile element objects.
		List<String> fhirProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
				.collect(Collectors.toList());

		// If the resource has no profile, we add this classes profile
		if (fhirProfiles.isEmpty()) {
			// Only an untagged resource is stamped. A resource that already carries this profile
			// is left as it is, so wrapping the same FHIR object twice does not add the profile a
			// second time.
			fhir.getMeta().addProfile(this.getFhirProfile());
		}
		else if (!fhirProfiles.contains(this.getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
		}
	}

	/**
	 * Creates a reference to this instance
	 */
	@Override
	public Reference<CuraCase> getReference() {
		// The reference is built from this wrapper, so it points at this case rather than at any
		// of its referenced resources.
		return new Reference<>(this);
	}

	/**
	 * The base resource name is EpisodeOfCare. CuraCase is the profile id, not the resource name.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * The profile id, distinct from the resource name returned by getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile checks and adds this URL, so changing it changes which resources the
	 * constructor accepts.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Getter for Supertype 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype</em> <br>
	 * 
	 * <br>
	 */
	public CodeableConceptDt getSupertype() {
		// The CodeableConceptDt comes straight from the FHIR object without a wrapper, so changes
		// made to it act on the resource.
		return fhir._getSupertype();
	}

	/**
	 * Setter for Supertype 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:supertype</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setSupertype(CodeableConceptDt theValue) {
		// The given datatype is stored as it is and is not copied, so the caller and the resource
		// share it.
		fhir._setSupertype(theValue);
		return this;
	}

	/**
	 * Getter for SecondaryCareManager 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:secondaryCareManager</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraPractitioner> getSecondaryCareManager() {
		// Each call returns a new Reference over the FHIR reference datatype. Comparing the
		// returned objects with == therefore never shows them as the same.
		return new Reference<>(fhir._getSecondaryCareManager());
	}

	/**
	 * Setter for SecondaryCareManager 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:secondaryCareManager</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setSecondaryCareManager(Reference<CuraPractitioner> theValue) {
		// A null Reference clears the field. Otherwise only the underlying datatype is stored, and
		// the Reference wrapper is not kept.
		fhir._setSecondaryCareManager(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for ReasonCompleted 
	 * 
	 * Type:
	 * <em>string</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:reasonCompleted</em> <br>
	 * 
	 * <br>
	 */
	public ReasonCompleted getReasonCompleted() {
		// An empty code is reported as null, so callers never receive an unset or empty enum
		// value.
		if (fhir._getReasonCompleted().isEmpty()) {
			return null;
		}
		else {
			// The cast relies on the field being bound to ReasonCompleted.VALUESET_BINDER, which
			// setReasonCompleted always uses.
			return (ReasonCompleted) fhir._getReasonCompleted().getValueAsEnum();
		}
	}

	/**
	 * Setter for ReasonCompleted 
	 * 
	 * Type:
	 * <em>string</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:reasonCompleted</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setReasonCompleted(ReasonCompleted theValue) {
		// Null clears the field. Any other value is stored as a code bound to the ReasonCompleted
		// value set, so the getter can convert it back with getValueAsEnum.
		fhir._setReasonCompleted(theValue == null ? null
				: new BoundCodeDt<ReasonCompleted>(ReasonCompleted.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Getter for StatusCustom 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom</em> <br>
	 * 
	 * <br>
	 */
	public CodeableConceptDt getStatusCustom() {
		// Returned directly, so edits to it change the resource.
		return fhir._getStatusCustom();
	}

	/**
	 * Setter for StatusCustom 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:statusCustom</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setStatusCustom(CodeableConceptDt theValue) {
		// Stored as given and shared with the caller.
		fhir._setStatusCustom(theValue);
		return this;
	}

	/**
	 * Getter for WaitingPeriod list
	 * 
	 * Type: List: <b>Should not be modified</b>
	 * <em>CuraWaitingPeriodDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod</em> <br>
	 * 
	 * <br>
	 */
	public List<CuraWaitingPeriod> getWaitingPeriods() {
		// A new wrapper is built on every call, so two calls return different CuraWaitingPeriod
		// objects over the same elements.
		List<CuraWaitingPeriodDt> list = fhir._getWaitingPeriod();
		List<CuraWaitingPeriod> result = new ArrayList<>();
		for (CuraWaitingPeriodDt obj : list) {
			// Null entries in the FHIR list stay null at the same positions instead of being
			// dropped. Indexes therefore line up with the underlying list.
			CuraWaitingPeriod cura = (obj == null) ? null : new CuraWaitingPeriod(obj);
			result.add(cura);
		}
		// The returned list is a read-only copy. Adding to it throws, and it would not reach the
		// resource anyway. New elements go through addWaitingPeriod.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Setter for WaitingPeriod list
	 * 
	 * Type: List: <b>Can be modified</b>
	 * <em>CuraWaitingPeriodDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingPeriod</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setWaitingPeriods(List<CuraWaitingPeriod> curaList) {
		// Passing null hands null to the FHIR setter instead of an empty list. How that is stored
		// is up to CuraCaseFHIR.
		if (curaList == null) {
			fhir._setWaitingPeriod(null);
			return this;
		}
		else {
			// The caller's list is copied element by element, so later changes to that list do not
			// affect the resource. Null entries are kept as null.
			List<CuraWaitingPeriodDt> list = new ArrayList<>();
			for (CuraWaitingPeriod cura : curaList) {
				CuraWaitingPeriodDt obj = (cura == null) ? null : cura.getBaseDt();
				list.add(obj);
			}

			fhir._setWaitingPeriod(list);
		}
		return this;
	}

	/**
	 * Adder for WaitingPeriod list
	 * <p>
	 * Use this method for adding elements to the list, do not use getWaitingPeriods
	 * and add; the changes will not be accepted
	 */
	public CuraCase addWaitingPeriod(CuraWaitingPeriod curaObj) {
		// This appends directly to the list the FHIR object returns, unlike getWaitingPeriods,
		// which hands back a copy. A null argument appends a null element rather than being
		// ignored.
		fhir._getWaitingPeriod().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adder for creating and add a WaitingPeriod, object returned directly
	 * <p>
	 * Use this method for adding elements to the list, do not use getWaitingPeriods
	 * and addWaitingPeriod; the changes will not be accepted
	 */
	public CuraWaitingPeriod addWaitingPeriod() {
		// The new element is added first and then returned, so the caller fills in an element that
		// is already part of the case.
		CuraWaitingPeriod retObj = new CuraWaitingPeriod();
		this.addWaitingPeriod(retObj);
		return retObj;
	}

	/**
	 * Getter for comment 
	 * 
	 * Type:
	 * <em>string</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:comment</em> <br>
	 * 
	 * <br>
	 */
	public String getComment() {
		// The raw string value is returned. The StringDt holder itself is not exposed.
		return fhir._getComment().getValue();
	}

	/**
	 * Setter for comment 
	 * 
	 * Type:
	 * <em>string</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:comment</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setComment(String theValue) {
		// Null clears the comment. Other values are wrapped in a new StringDt.
		fhir._setComment(theValue != null ? new StringDt(theValue) : null);
		return this;
	}

	/**
	 * Getter for waitingListInformation 
	 * 
	 * Type:
	 * <em>curaWaitingListInformation</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation</em> <br>
	 * 
	 * <br>
	 */
	public CuraWaitingListInformation getWaitingListInformation() {
		// A new wrapper over the FHIR datatype is built on every call.
		return new CuraWaitingListInformation(fhir._getWaitingListInformation());
	}

	/**
	 * Setter for waitingListInformation 
	 * 
	 * Type:
	 * <em>curaWaitingListInformation</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:waitingListInformation</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setWaitingListInformation(CuraWaitingListInformation theValue) {
		// Null clears the waiting list information. Otherwise the wrapped datatype is stored.
		fhir._setWaitingListInformation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for ResidenceRequest 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:residenceRequest</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraResidenceRequest> getResidenceRequest() {
		// New Reference per call over the residenceRequest element.
		return new Reference<>(fhir._getResidenceRequest());
	}

	/**
	 * Setter for ResidenceRequest 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:residenceRequest</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setResidenceRequest(Reference<CuraResidenceRequest> theValue) {
		// Null clears the residence request. Otherwise the base datatype is stored.
		fhir._setResidenceRequest(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for Attachment list
	 * 
	 * Type: List: <b>Should not be modified</b>
	 * <em>AttachmentDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:attachment</em> <br>
	 * 
	 * <br>
	 */
	public List<AttachmentDt> getAttachments() {
		// Same copy-and-freeze pattern as the waiting periods. AttachmentDt elements are returned
		// as they are, with no wrapper, so changes made to an element object do act on the
		// resource.
		List<AttachmentDt> list = fhir._getAttachment();
		List<AttachmentDt> result = new ArrayList<>();
		for (AttachmentDt dt : list) {
			dt = (dt == null) ? null : dt;
			result.add(dt);
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Setter for Attachment list
	 * 
	 * Type: List: <b>Can be modified</b>
	 * <em>AttachmentDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:attachment</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setAttachments(List<AttachmentDt> curaList) {
		if (curaList == null) {
			fhir._setAttachment(null);
			return this;
		}
		else {
			// The list itself is copied, but the AttachmentDt elements are shared with the caller.
			List<AttachmentDt> list = new ArrayList<>();
			for (AttachmentDt dt : curaList) {
				list.add(dt);
			}

			fhir._setAttachment(list);
		}
		return this;
	}

	/**
	 * Adder for Attachment list
	 * <p>
	 * Use this method for adding elements to the list, do not use getAttachments
	 * and add; the changes will not be accepted
	 */
	public CuraCase addAttachment(AttachmentDt curaObj) {
		// Appended as given, including null. No wrapper is unwrapped here because attachments are
		// stored as AttachmentDt.
		fhir._getAttachment().add(curaObj);
		return this;
	}

	/**
	 * Adder for creating and add a Attachment, object returned directly
	 * <p>
	 * Use this method for adding elements to the list, do not use getAttachments
	 * and addAttachment; the changes will not be accepted
	 */
	public AttachmentDt addAttachment() {
		// The attachment is added before it is returned, so the caller can fill it in afterwards.
		AttachmentDt retObj = new AttachmentDt();
		this.addAttachment(retObj);
		return retObj;
	}

	/**
	 * Getter for Request 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:Request</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraRequest> getRequest() {
		// New Reference per call over the request element.
		return new Reference<>(fhir._getRequest());
	}

	/**
	 * Setter for Request 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:Request</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setRequest(Reference<CuraRequest> theValue) {
		// Null clears the request. Otherwise the base datatype is stored.
		fhir._setRequest(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for AttachmentData list
	 * 
	 * Type: List: <b>Should not be modified</b>
	 * <em>CaseStructuredAttachmentDataDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:attachmentData/f:EpisodeOfCare@f:attachmentData</em> <br>
	 * 
	 * <br>
	 */
	public List<CaseStructuredAttachmentData> getAttachmentDatas() {
		// Each non-null element is wrapped in a new CaseStructuredAttachmentData on every call.
		// Null entries keep their positions.
		List<CaseStructuredAttachmentDataDt> list = fhir._getAttachmentData();
		List<CaseStructuredAttachmentData> result = new ArrayList<>();
		for (CaseStructuredAttachmentDataDt obj : list) {
			CaseStructuredAttachmentData cura = (obj == null) ? null : new CaseStructuredAttachmentData(obj);
			result.add(cura);
		}
		// Read-only copy. To add elements use addAttachmentData, not this list.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Setter for AttachmentData list
	 * 
	 * Type: List: <b>Can be modified</b>
	 * <em>CaseStructuredAttachmentDataDt</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:attachmentData/f:EpisodeOfCare@f:attachmentData</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setAttachmentDatas(List<CaseStructuredAttachmentData> curaList) {
		if (curaList == null) {
			fhir._setAttachmentData(null);
			return this;
		}
		else {
			// The elements are unwrapped to their base datatypes into a new list. Null entries
			// pass through as null.
			List<CaseStructuredAttachmentDataDt> list = new ArrayList<>();
			for (CaseStructuredAttachmentData cura : curaList) {
				CaseStructuredAttachmentDataDt obj = (cura == null) ? null : cura.getBaseDt();
				list.add(obj);
			}

			fhir._setAttachmentData(list);
		}
		return this;
	}

	/**
	 * Adder for AttachmentData list
	 * <p>
	 * Use this method for adding elements to the list, do not use getAttachmentDatas
	 * and add; the changes will not be accepted
	 */
	public CuraCase addAttachmentData(CaseStructuredAttachmentData curaObj) {
		// This appends to the list from the FHIR object, like addWaitingPeriod. A null argument
		// appends a null element.
		fhir._getAttachmentData().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adder for creating and add a AttachmentData, object returned directly
	 * <p>
	 * Use this method for adding elements to the list, do not use getAttachmentDatas
	 * and addAttachmentData; the changes will not be accepted
	 */
	public CaseStructuredAttachmentData addAttachmentData() {
		// The element is added and then returned for the caller to populate.
		CaseStructuredAttachmentData retObj = new CaseStructuredAttachmentData();
		this.addAttachmentData(retObj);
		return retObj;
	}

	/**
	 * Getter for Status 
	 * 
	 * Type:
	 * <em>code</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:status</em> <br>
	 * 
	 * <br>
	 * Binding: <em>Episode of care status valueset.</em>
	 */
	public EpisodeOfCareStatusEnum getStatus() {
		// Absent status is returned as null instead of an enum constant.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		else {
			// The cast matches the EpisodeOfCareStatusEnum binder used by setStatus.
			return (EpisodeOfCareStatusEnum) fhir._getStatus().getValueAsEnum();
		}
	}

	/**
	 * Setter for Status 
	 * 
	 * Type:
	 * <em>code</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:status</em> <br>
	 * 
	 * <br>
	 * Binding: <em>Episode of care status valueset.</em>
	 */
	public CuraCase setStatus(EpisodeOfCareStatusEnum theValue) {
		// Null clears the status. Otherwise the enum is stored as a code bound to the
		// episode-of-care status value set, VS_STATUS.
		fhir._setStatus(theValue == null ? null
				: new BoundCodeDt<EpisodeOfCareStatusEnum>(EpisodeOfCareStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Getter for Type 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:type</em> <br>
	 * 
	 * <br>
	 */
	public CodeableConceptDt getType() {
		// Returned directly. Edits act on the resource.
		return fhir._getType();
	}

	/**
	 * Setter for Type 
	 * 
	 * Type:
	 * <em>codeableConcept</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:type</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setType(CodeableConceptDt theValue) {
		// Stored as given and shared with the caller.
		fhir._setType(theValue);
		return this;
	}

	/**
	 * Getter for Citizen 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:patient</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is stored in the FHIR patient element. Its search parameter is SP_PATIENT
		// ("patient"), not "citizen".
		return new Reference<>(fhir._getPatient());
	}

	/**
	 * Setter for Citizen 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:patient</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the patient. Otherwise the base datatype of the reference is stored.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for ManagingOrganization 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:managingOrganization</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraOrganization> getManagingOrganization() {
		// New Reference per call over the managingOrganization element.
		return new Reference<>(fhir._getManagingOrganization());
	}

	/**
	 * Setter for ManagingOrganization 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:managingOrganization</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setManagingOrganization(Reference<CuraOrganization> theValue) {
		// Null clears the managing organization.
		fhir._setManagingOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for Period 
	 * 
	 * Type:
	 * <em>period</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:period</em> <br>
	 * 
	 * <br>
	 */
	public Period getPeriod() {
		// A new Period wrapper is built on every call.
		return new Period(fhir._getPeriod());
	}

	/**
	 * Setter for Period 
	 * 
	 * Type:
	 * <em>period</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:period</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setPeriod(Period theValue) {
		// Null clears the period. Otherwise the base datatype is stored.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Getter for CareManager 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:careManager</em> <br>
	 * 
	 * <br>
	 */
	public Reference<CuraPractitioner> getCareManager() {
		// New Reference per call over the careManager element.
		return new Reference<>(fhir._getCareManager());
	}

	/**
	 * Setter for CareManager 
	 * 
	 * Type:
	 * <em>reference</em>
	 * <br>
	 * 
	 * Xpath: <em>//f:EpisodeOfCare@f:careManager</em> <br>
	 * 
	 * <br>
	 */
	public CuraCase setCareManager(Reference<CuraPractitioner> theValue) {
		// Null clears the care manager.
		fhir._setCareManager(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Extraction of field values is left wholly to the FHIR object. The searchParam strings it
		// expects are the SP_ constants above.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/*
	 * Static ClientParamMap for retrieval of ClientParam from SearchParam path
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Each key must equal the string of the matching SP_ constant and the name given to the client
	 * param, so that getClientParam(SP_x) finds the param for x. Note that the period bounds use
	 * hyphens ("period-start", "waitingPeriod-period-start") where the other nested paths use
	 * dots.
	 */
	private static void initClientParamMap() {
		// A new map is built and then filled. The static field is assigned before the puts, but
		// the synchronized getter keeps other callers out until the map is full.
		clientParamMap = new HashMap<>();
		// "_id" is the only key here with no SP_ constant in this class. It maps to RES_ID rather
		// than to a param declared below.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("supertype", CuraCase.SUPERTYPE);
		clientParamMap.put("supertype.coding", CuraCase.SUPERTYPE_CODING);
		clientParamMap.put("supertype.coding.system", CuraCase.SUPERTYPE_CODING_SYSTEM);
		clientParamMap.put("supertype.coding.version", CuraCase.SUPERTYPE_CODING_VERSION);
		clientParamMap.put("supertype.coding.code", CuraCase.SUPERTYPE_CODING_CODE);
		clientParamMap.put("supertype.coding.display", CuraCase.SUPERTYPE_CODING_DISPLAY);
		clientParamMap.put("supertype.coding.userSelected", CuraCase.SUPERTYPE_CODING_USERSELECTED);
		clientParamMap.put("supertype.text", CuraCase.SUPERTYPE_TEXT);
		clientParamMap.put("secondaryCareManager", CuraCase.SECONDARYCAREMANAGER);
		clientParamMap.put("reasonCompleted", CuraCase.REASONCOMPLETED);
		clientParamMap.put("statusCustom", CuraCase.STATUSCUSTOM);
		clientParamMap.put("statusCustom.coding", CuraCase.STATUSCUSTOM_CODING);
		clientParamMap.put("statusCustom.coding.system", CuraCase.STATUSCUSTOM_CODING_SYSTEM);
		clientParamMap.put("statusCustom.coding.version", CuraCase.STATUSCUSTOM_CODING_VERSION);
		clientParamMap.put("statusCustom.coding.code", CuraCase.STATUSCUSTOM_CODING_CODE);
		clientParamMap.put("statusCustom.coding.display", CuraCase.STATUSCUSTOM_CODING_DISPLAY);
		clientParamMap.put("statusCustom.coding.userSelected", CuraCase.STATUSCUSTOM_CODING_USERSELECTED);
		clientParamMap.put("statusCustom.text", CuraCase.STATUSCUSTOM_TEXT);
		clientParamMap.put("waitingPeriod.period", CuraCase.WAITINGPERIOD_PERIOD);
		clientParamMap.put("waitingPeriod-period-start", CuraCase.WAITINGPERIOD_PERIOD_START);
		clientParamMap.put("waitingPeriod-period-end", CuraCase.WAITINGPERIOD_PERIOD_END);
		clientParamMap.put("waitingPeriod.reason", CuraCase.WAITINGPERIOD_REASON);
		clientParamMap.put("waitingPeriod.reason.system", CuraCase.WAITINGPERIOD_REASON_SYSTEM);
		clientParamMap.put("waitingPeriod.reason.version", CuraCase.WAITINGPERIOD_REASON_VERSION);
		clientParamMap.put("waitingPeriod.reason.code", CuraCase.WAITINGPERIOD_REASON_CODE);
		clientParamMap.put("waitingPeriod.reason.display", CuraCase.WAITINGPERIOD_REASON_DISPLAY);
		clientParamMap.put("waitingPeriod.reason.userSelected", CuraCase.WAITINGPERIOD_REASON_USERSELECTED);
		clientParamMap.put("comment", CuraCase.COMMENT);
		clientParamMap.put("waitingListInformation.deadline", CuraCase.WAITINGLISTINFORMATION_DEADLINE);
		clientParamMap.put("waitingListInformation.priority", CuraCase.WAITINGLISTINFORMATION_PRIORITY);
		clientParamMap.put("waitingListInformation.endDate", CuraCase.WAITINGLISTINFORMATION_ENDDATE);
		clientParamMap.put("waitingListInformation.startDate", CuraCase.WAITINGLISTINFORMATION_STARTDATE);
		clientParamMap.put("waitingListInformation.waitingFromDate", CuraCase.WAITINGLISTINFORMATION_WAITINGFROMDATE);
		clientParamMap.put("waitingListInformation.approvalDate", CuraCase.WAITINGLISTINFORMATION_APPROVALDATE);
		clientParamMap.put("waitingListInformation.waitingPlace", CuraCase.WAITINGLISTINFORMATION_WAITINGPLACE);
		clientParamMap.put("waitingListInformation.waitingListStatus", CuraCase.WAITINGLISTINFORMATION_WAITINGLISTSTATUS);
		clientParamMap.put("waitingListInformation.payingPromiseRequired", CuraCase.WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED);
		clientParamMap.put("waitingListInformation.payingPromiseReceived", CuraCase.WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED);
		clientParamMap.put("residenceRequest", CuraCase.RESIDENCEREQUEST);
		clientParamMap.put("attachment", CuraCase.ATTACHMENT);
		clientParamMap.put("attachment.contentType", CuraCase.ATTACHMENT_CONTENTTYPE);
		clientParamMap.put("attachment.language", CuraCase.ATTACHMENT_LANGUAGE);
		clientParamMap.put("attachment.data", CuraCase.ATTACHMENT_DATA);
		clientParamMap.put("attachment.url", CuraCase.ATTACHMENT_URL);
		clientParamMap.put("attachment.size", CuraCase.ATTACHMENT_SIZE);
		clientParamMap.put("attachment.hash", CuraCase.ATTACHMENT_HASH);
		clientParamMap.put("attachment.title", CuraCase.ATTACHMENT_TITLE);
		clientParamMap.put("attachment.creation", CuraCase.ATTACHMENT_CREATION);
		clientParamMap.put("request", CuraCase.REQUEST);
		clientParamMap.put("attachmentData.url", CuraCase.ATTACHMENTDATA_URL);
		clientParamMap.put("attachmentData.categoryCode", CuraCase.ATTACHMENTDATA_CATEGORYCODE);
		clientParamMap.put("attachmentData.categoryCode.system", CuraCase.ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
		clientParamMap.put("attachmentData.categoryCode.version", CuraCase.ATTACHMENTDATA_CATEGORYCODE_VERSION);
		clientParamMap.put("attachmentData.categoryCode.code", CuraCase.ATTACHMENTDATA_CATEGORYCODE_CODE);
		clientParamMap.put("attachmentData.categoryCode.display", CuraCase.ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
		clientParamMap.put("attachmentData.categoryCode.userSelected", CuraCase.ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
		clientParamMap.put("status", CuraCase.STATUS);
		clientParamMap.put("type", CuraCase.TYPE);
		clientParamMap.put("type.coding", CuraCase.TYPE_CODING);
		clientParamMap.put("type.coding.system", CuraCase.TYPE_CODING_SYSTEM);
		clientParamMap.put("type.coding.version", CuraCase.TYPE_CODING_VERSION);
		clientParamMap.put("type.coding.code", CuraCase.TYPE_CODING_CODE);
		clientParamMap.put("type.coding.display", CuraCase.TYPE_CODING_DISPLAY);
		clientParamMap.put("type.coding.userSelected", CuraCase.TYPE_CODING_USERSELECTED);
		clientParamMap.put("type.text", CuraCase.TYPE_TEXT);
		clientParamMap.put("patient", CuraCase.PATIENT);
		clientParamMap.put("managingOrganization", CuraCase.MANAGINGORGANIZATION);
		clientParamMap.put("period", CuraCase.PERIOD);
		clientParamMap.put("period-start", CuraCase.PERIOD_START);
		clientParamMap.put("period-end", CuraCase.PERIOD_END);
		clientParamMap.put("careManager", CuraCase.CAREMANAGER);
	}

	/**
	 * Getter for ClientParamMap
	 * 
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built on first use, not in a static initializer. By the time any caller
		// reaches this point, class initialization has finished and the ClientParam constants
		// declared further down are no longer null. A static initializer placed above those
		// declarations would store nulls.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view. A put through it throws UnsupportedOperationException. The
		// view still reflects the single backing map that is built once.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Get ClientParam for a searchParam
	 * 
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown search parameter returns null from Map.get, not an exception. Callers must
		// handle a null param.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Static ClientParams for search parameters valid on current wrapper class
	 * CuraCase
	 */
	public static final TokenClientParam SUPERTYPE = new TokenClientParam(CuraCase.FIELD_SUPERTYPE);
	/**
	 * These names must equal both the SP_ strings and the keys in initClientParamMap. A mismatch
	 * makes getClientParam return null for that parameter.
	 */
	public static final TokenClientParam SUPERTYPE_CODING = new TokenClientParam("supertype.coding");
	public static final UriClientParam SUPERTYPE_CODING_SYSTEM = new UriClientParam("supertype.coding.system");
	public static final StringClientParam SUPERTYPE_CODING_VERSION = new StringClientParam("supertype.coding.version");
	public static final StringClientParam SUPERTYPE_CODING_CODE = new StringClientParam("supertype.coding.code");
	public static final StringClientParam SUPERTYPE_CODING_DISPLAY = new StringClientParam("supertype.coding.display");
	public static final TokenClientParam SUPERTYPE_CODING_USERSELECTED = new TokenClientParam("supertype.coding.userSelected");
	public static final StringClientParam SUPERTYPE_TEXT = new StringClientParam("supertype.text");
	public static final FhirReferenceClientParam SECONDARYCAREMANAGER = new FhirReferenceClientParam("secondaryCareManager");
	/**
	 * A string param, matching the "string" type documented for SP_REASONCOMPLETED.
	 */
	public static final StringClientParam REASONCOMPLETED = new StringClientParam("reasonCompleted");
	public static final TokenClientParam STATUSCUSTOM = new TokenClientParam("statusCustom");
	public static final TokenClientParam STATUSCUSTOM_CODING = new TokenClientParam("statusCustom.coding");
	public static final UriClientParam STATUSCUSTOM_CODING_SYSTEM = new UriClientParam("statusCustom.coding.system");
	public static final StringClientParam STATUSCUSTOM_CODING_VERSION = new StringClientParam("statusCustom.coding.version");
	public static final StringClientParam STATUSCUSTOM_CODING_CODE = new StringClientParam("statusCustom.coding.code");
	public static final StringClientParam STATUSCUSTOM_CODING_DISPLAY = new StringClientParam("statusCustom.coding.display");
	public static final TokenClientParam STATUSCUSTOM_CODING_USERSELECTED = new TokenClientParam("statusCustom.coding.userSelected");
	public static final StringClientParam STATUSCUSTOM_TEXT = new StringClientParam("statusCustom.text");
	public static final DateClientParam WAITINGPERIOD_PERIOD = new DateClientParam("waitingPeriod.period");
	/**
	 * The hyphenated name matches SP_WAITINGPERIOD_PERIOD_START, not the dotted form used by
	 * WAITINGPERIOD_PERIOD.
	 */
	public static final DateClientParam WAITINGPERIOD_PERIOD_START = new DateClientParam("waitingPeriod-period-start");
	public static final DateClientParam WAITINGPERIOD_PERIOD_END = new DateClientParam("waitingPeriod-period-end");
	public static final TokenClientParam WAITINGPERIOD_REASON = new TokenClientParam("waitingPeriod.reason");
	public static final UriClientParam WAITINGPERIOD_REASON_SYSTEM = new UriClientParam("waitingPeriod.reason.system");
	public static final StringClientParam WAITINGPERIOD_REASON_VERSION = new StringClientParam("waitingPeriod.reason.version");
	public static final StringClientParam WAITINGPERIOD_REASON_CODE = new StringClientParam("waitingPeriod.reason.code");
	public static final StringClientParam WAITINGPERIOD_REASON_DISPLAY = new StringClientParam("waitingPeriod.reason.display");
	public static final TokenClientParam WAITINGPERIOD_REASON_USERSELECTED = new TokenClientParam("waitingPeriod.reason.userSelected");
	public static final StringClientParam COMMENT = new StringClientParam("comment");
	public static final DateClientParam WAITINGLISTINFORMATION_DEADLINE = new DateClientParam("waitingListInformation.deadline");
	public static final TokenClientParam WAITINGLISTINFORMATION_PRIORITY = new TokenClientParam("waitingListInformation.priority");
	public static final DateClientParam WAITINGLISTINFORMATION_ENDDATE = new DateClientParam("waitingListInformation.endDate");
	public static final DateClientParam WAITINGLISTINFORMATION_STARTDATE = new DateClientParam("waitingListInformation.startDate");
	public static final DateClientParam WAITINGLISTINFORMATION_WAITINGFROMDATE = new DateClientParam("waitingListInformation.waitingFromDate");
	public static final DateClientParam WAITINGLISTINFORMATION_APPROVALDATE = new DateClientParam("waitingListInformation.approvalDate");
	public static final StringClientParam WAITINGLISTINFORMATION_WAITINGPLACE = new StringClientParam("waitingListInformation.waitingPlace");
	public static final StringClientParam WAITINGLISTINFORMATION_WAITINGLISTSTATUS = new StringClientParam("waitingListInformation.waitingListStatus");
	public static final TokenClientParam WAITINGLISTINFORMATION_PAYINGPROMISEREQUIRED = new TokenClientParam("waitingListInformation.payingPromiseRequired");
	public static final DateClientParam WAITINGLISTINFORMATION_PAYINGPROMISERECEIVED = new DateClientParam("waitingListInformation.payingPromiseReceived");
	public static final FhirReferenceClientParam RESIDENCEREQUEST = new FhirReferenceClientParam("residenceRequest");
	public static final TokenClientParam ATTACHMENT = new TokenClientParam("attachment");
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("attachment.language");
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("attachment.data");
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("attachment.hash");
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
	public static final FhirReferenceClientParam REQUEST = new FhirReferenceClientParam("request");
	public static final UriClientParam ATTACHMENTDATA_URL = new UriClientParam("attachmentData.url");
	public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE = new TokenClientParam("attachmentData.categoryCode");
	public static final UriClientParam ATTACHMENTDATA_CATEGORYCODE_SYSTEM = new UriClientParam("attachmentData.categoryCode.system");
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_VERSION = new StringClientParam("attachmentData.categoryCode.version");
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_CODE = new StringClientParam("attachmentData.categoryCode.code");
	public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_DISPLAY = new StringClientParam("attachmentData.categoryCode.display");
	public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = new TokenClientParam("attachmentData.categoryCode.userSelected");
	/**
	 * A string param, matching the "string" type documented for SP_STATUS, although the field
	 * itself is a code.
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final TokenClientParam TYPE = new TokenClientParam("type");
	public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");
	public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam("type.coding.system");
	public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam("type.coding.version");
	public static final StringClientParam TYPE_CODING_CODE = new StringClientParam("type.coding.code");
	public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam("type.coding.display");
	public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");
	public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
	public static final FhirReferenceClientParam MANAGINGORGANIZATION = new FhirReferenceClientParam("managingOrganization");
	public static final DateClientParam PERIOD = new DateClientParam("period");
	/**
	 * Hyphenated like SP_PERIOD_START. Its documented meaning is a period start greater than or
	 * equal to the given date.
	 */
	public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
	/**
	 * Hyphenated like SP_PERIOD_END. Its documented meaning is a period end less than or equal to
	 * the given date.
	 */
	public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
	/**
	 * This constant and the other reference fields use FhirReferenceClientParam rather than a
	 * plain reference client param.
	 */
	public static final FhirReferenceClientParam CAREMANAGER = new FhirReferenceClientParam("careManager");

}
