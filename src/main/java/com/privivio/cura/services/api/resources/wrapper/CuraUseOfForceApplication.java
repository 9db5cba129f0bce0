package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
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
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceApplicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.UseOfForceApplicationStatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class around the FHIR resource CuraUseOfForceApplication
 */
public class CuraUseOfForceApplication extends FhirWrapper<CuraUseOfForceApplicationFHIR> {

	/**
	 * The underlying FHIR resource type. Every search parameter path ("Basic.xxx") and include
	 * ("Basic:xxx") below is built on this name.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraUseOfForceApplication";
	/**
	 * Must match the profile that registerProfile checks for and adds to meta.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraUseOfForceApplication";

	/**
	* Field name for {@link #applicationActive}
	*/
	public static final String FIELD_APPLICATIONACTIVE = "applicationActive";

	/**
	* Field name for {@link #applicationStatus}
	*/
	public static final String FIELD_APPLICATIONSTATUS = "applicationStatus";

	/**
	* Field name for {@link #attachment}
	*/
	public static final String FIELD_ATTACHMENT = "attachment";

	/**
	* Field name for {@link #code}
	*/
	public static final String FIELD_CODE = "code";

	/**
	* Field name for {@link #description}
	*/
	public static final String FIELD_DESCRIPTION = "description";

	/**
	* Field name for {@link #organization}
	*/
	public static final String FIELD_ORGANIZATION = "organization";

	/**
	* Field name for {@link #citizen}
	*/
	public static final String FIELD_SUBJECT = "subject";

	/**
	* Field name for {@link #useOfForceActivity}
	*/
	public static final String FIELD_USEOFFORCEACTIVITY = "useOfForceActivity";

	/**
	* Field name for {@link #useOfForceParagraph}
	*/
	public static final String FIELD_USEOFFORCEPARAGRAPH = "useOfForceParagraph";

	/**
	* Field name for {@link #validEnd}
	*/
	public static final String FIELD_VALIDEND = "validEnd";

	/**
	* Field name for {@link #validStart}
	*/
	public static final String FIELD_VALIDSTART = "validStart";

	/**
	* <b>Fluent Client</b> search parameter constant for <b>applicationActive</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.applicationActive</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-applicationActive", path="Basic.applicationActive")
	public static final String SP_APPLICATIONACTIVE = "applicationActive";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>applicationStatus</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.applicationStatus</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-applicationStatus", path="Basic.applicationStatus")
	public static final String SP_APPLICATIONSTATUS = "applicationStatus";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.attachment</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment", path="Basic.attachment")
	public static final String SP_ATTACHMENT = "attachment";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.contentType</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.attachment.contentType</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-contentType", path="Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.creation</b>
	* <p>
	* Type: <b>date</b><br>
	* Path: <b>Basic.attachment.creation</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-creation", path="Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.data</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.attachment.data</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-data", path="Basic.attachment.data")
	public static final String SP_ATTACHMENT_DATA = "attachment.data";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.hash</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.attachment.hash</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-hash", path="Basic.attachment.hash")
	public static final String SP_ATTACHMENT_HASH = "attachment.hash";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.language</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.attachment.language</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-language", path="Basic.attachment.language")
	public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.size</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.attachment.size</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-size", path="Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.title</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.attachment.title</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-title", path="Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>attachment.url</b>
	* <p>
	* Type: <b>uri</b><br>
	* Path: <b>Basic.attachment.url</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-attachment-url", path="Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.code</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.code.coding</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.code.coding.code</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.code.coding.display</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
	* <p>
	* Type: <b>uri</b><br>
	* Path: <b>Basic.code.coding.system</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.code.coding.userSelected</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.code.coding.version</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>code.text</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.code.text</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>description</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.description</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-description", path="Basic.description")
	public static final String SP_DESCRIPTION = "description";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>organization</b>
	* <p>
	* Type: <b>reference</b><br>
	* Path: <b>Basic.organization</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-organization", path="Basic.organization")
	public static final String SP_ORGANIZATION = "organization";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>subject</b>
	* <p>
	* Type: <b>reference</b><br>
	* Path: <b>Basic.subject</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.useOfForceActivity</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity", path="Basic.useOfForceActivity")
	public static final String SP_USEOFFORCEACTIVITY = "useOfForceActivity";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity.code</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceActivity.code</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity-code", path="Basic.useOfForceActivity.code")
	public static final String SP_USEOFFORCEACTIVITY_CODE = "useOfForceActivity.code";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity.display</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceActivity.display</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity-display", path="Basic.useOfForceActivity.display")
	public static final String SP_USEOFFORCEACTIVITY_DISPLAY = "useOfForceActivity.display";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity.system</b>
	* <p>
	* Type: <b>uri</b><br>
	* Path: <b>Basic.useOfForceActivity.system</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity-system", path="Basic.useOfForceActivity.system")
	public static final String SP_USEOFFORCEACTIVITY_SYSTEM = "useOfForceActivity.system";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity.userSelected</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.useOfForceActivity.userSelected</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity-userSelected", path="Basic.useOfForceActivity.userSelected")
	public static final String SP_USEOFFORCEACTIVITY_USERSELECTED = "useOfForceActivity.userSelected";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceActivity.version</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceActivity.version</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceActivity-version", path="Basic.useOfForceActivity.version")
	public static final String SP_USEOFFORCEACTIVITY_VERSION = "useOfForceActivity.version";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.useOfForceParagraph</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph", path="Basic.useOfForceParagraph")
	public static final String SP_USEOFFORCEPARAGRAPH = "useOfForceParagraph";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph.code</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceParagraph.code</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph-code", path="Basic.useOfForceParagraph.code")
	public static final String SP_USEOFFORCEPARAGRAPH_CODE = "useOfForceParagraph.code";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph.display</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceParagraph.display</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph-display", path="Basic.useOfForceParagraph.display")
	public static final String SP_USEOFFORCEPARAGRAPH_DISPLAY = "useOfForceParagraph.display";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph.system</b>
	* <p>
	* Type: <b>uri</b><br>
	* Path: <b>Basic.useOfForceParagraph.system</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph-system", path="Basic.useOfForceParagraph.system")
	public static final String SP_USEOFFORCEPARAGRAPH_SYSTEM = "useOfForceParagraph.system";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph.userSelected</b>
	* <p>
	* Type: <b>token</b><br>
	* Path: <b>Basic.useOfForceParagraph.userSelected</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph-userSelected", path="Basic.useOfForceParagraph.userSelected")
	public static final String SP_USEOFFORCEPARAGRAPH_USERSELECTED = "useOfForceParagraph.userSelected";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>useOfForceParagraph.version</b>
	* <p>
	* Type: <b>string</b><br>
	* Path: <b>Basic.useOfForceParagraph.version</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-useOfForceParagraph-version", path="Basic.useOfForceParagraph.version")
	public static final String SP_USEOFFORCEPARAGRAPH_VERSION = "useOfForceParagraph.version";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>validEnd</b>
	* <p>
	* Type: <b>date</b><br>
	* Path: <b>Basic.validEnd</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-validEnd", path="Basic.validEnd")
	public static final String SP_VALIDEND = "validEnd";
	/**
	* <b>Fluent Client</b> search parameter constant for <b>validStart</b>
	* <p>
	* Type: <b>date</b><br>
	* Path: <b>Basic.validStart</b><br>
	* </p>
	*/
	@SearchParamDefinition(name="Basic-validStart", path="Basic.validStart")
	public static final String SP_VALIDSTART = "validStart";

	/**
	* FHIR definition value set url
	*/
	public static final String VS_APPLICATIONSTATUS = "http://curafhir.dk/vs/useOfForceApplicationStatus-valueSet";

	//Class Variables-----------------------------------------------------------------------------

	/**
	* Static map used to hold the dynamic searchParameters represented as {@link IParam}
	*/
	private static Map<String, IParam> clientParamMap;

	/**
	* ChainedParam for <b> {@link #useOfForceParagraph} </b>
	*/
	public static final TokenClientParam USEOFFORCEPARAGRAPH = new TokenClientParam(FIELD_USEOFFORCEPARAGRAPH);
	
	/**
	* ChainedParam for <b> {@link #useOfForceParagraph.codingSystem} </b>
	*/
	public static final UriClientParam USEOFFORCEPARAGRAPH_SYSTEM = new UriClientParam(FIELD_USEOFFORCEPARAGRAPH + ".system");	

	/**
	* ChainedParam for <b> {@link #useOfForceParagraph.codingSystemVersion} </b>
	*/
	public static final StringClientParam USEOFFORCEPARAGRAPH_VERSION = new StringClientParam(FIELD_USEOFFORCEPARAGRAPH + ".version");	

	/**
	* ChainedParam for <b> {@link #useOfForceParagraph.codingCode} </b>
	*/
	public static final StringClientParam USEOFFORCEPARAGRAPH_CODE = new StringClientParam(FIELD_USEOFFORCEPARAGRAPH + ".code");	

	/**
	* ChainedParam for <b> {@link #useOfForceParagraph.codingDisplay} </b>
	*/
	public static final StringClientParam USEOFFORCEPARAGRAPH_DISPLAY = new StringClientParam(FIELD_USEOFFORCEPARAGRAPH + ".display");
	
	/**
	* ChainedParam for <b> {@link #useOfForceParagraph.codingUserSelected} </b>
	*/
	public static final TokenClientParam USEOFFORCEPARAGRAPH_USERSELECTED = new TokenClientParam(FIELD_USEOFFORCEPARAGRAPH + ".userSelected");	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity} </b>
	*/
	public static final TokenClientParam USEOFFORCEACTIVITY = new TokenClientParam(FIELD_USEOFFORCEACTIVITY);	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity.codingSystem} </b>
	*/
	public static final UriClientParam USEOFFORCEACTIVITY_SYSTEM = new UriClientParam(FIELD_USEOFFORCEACTIVITY + ".system");	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity.codingSystemVersion} </b>
	*/
	public static final StringClientParam USEOFFORCEACTIVITY_VERSION = new StringClientParam(FIELD_USEOFFORCEACTIVITY + ".version");	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity.codingCode} </b>
	*/
	public static final StringClientParam USEOFFORCEACTIVITY_CODE = new StringClientParam(FIELD_USEOFFORCEACTIVITY + ".code");	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity.codingDisplay} </b>
	*/
	public static final StringClientParam USEOFFORCEACTIVITY_DISPLAY = new StringClientParam(FIELD_USEOFFORCEACTIVITY + ".display");	

	/**
	* ChainedParam for <b> {@link #useOfForceActivity.codingUserSelected} </b>
	*/
	public static final TokenClientParam USEOFFORCEACTIVITY_USERSELECTED = new TokenClientParam(FIELD_USEOFFORCEACTIVITY + ".userSelected");
	
	/**
	* ChainedParam for <b> {@link #applicationStatus} </b>
	*/
	public static final StringClientParam APPLICATIONSTATUS = new StringClientParam(FIELD_APPLICATIONSTATUS);

	/**
	* ChainedParam for <b> {@link #validStart} </b>
	*/
	public static final DateClientParam VALIDSTART = new DateClientParam(FIELD_VALIDSTART);

	/**
	* ChainedParam for <b> {@link #validEnd} </b>
	*/
	public static final DateClientParam VALIDEND = new DateClientParam(FIELD_VALIDEND);

	/**
	* ChainedParam for <b> {@link #description} </b>
	*/
	public static final StringClientParam DESCRIPTION = new StringClientParam(FIELD_DESCRIPTION);

	/**
	* ChainedParam for <b> {@link #organization} </b>
	*/
	public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(FIELD_ORGANIZATION);

	/**
	* ChainedParam for <b> {@link #attachment} </b>
	*/
	public static final TokenClientParam ATTACHMENT = new TokenClientParam(FIELD_ATTACHMENT);

	/**
	* ChainedParam for <b> {@link #attachment.contentType} </b>
	*/
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(FIELD_ATTACHMENT + ".contentType");

	/**
	* ChainedParam for <b> {@link #attachment.language} </b>
	*/
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(FIELD_ATTACHMENT + ".language");

	/**
	* ChainedParam for <b> {@link #attachment.data} </b>
	*/
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(FIELD_ATTACHMENT + ".data");	

	/**
	* ChainedParam for <b> {@link #attachment.url} </b>
	*/
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(FIELD_ATTACHMENT + ".url");	

	/**
	* ChainedParam for <b> {@link #attachment.size} </b>
	*/
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(FIELD_ATTACHMENT + ".size");	

	/**
	* ChainedParam for <b> {@link #attachment.hash} </b>
	*/
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(FIELD_ATTACHMENT + ".hash");	

	/**
	* ChainedParam for <b> {@link #attachment.title} </b>
	*/
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(FIELD_ATTACHMENT + ".title");

	/**
	* ChainedParam for <b> {@link #attachment.creation} </b>
	*/
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(FIELD_ATTACHMENT + ".creation");

	/**
	* ChainedParam for <b> {@link #applicationActive} </b>
	*/
	public static final TokenClientParam APPLICATIONACTIVE = new TokenClientParam(FIELD_APPLICATIONACTIVE);
	
	/**
	* ChainedParam for <b> {@link #code} </b>
	*/
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);	

	/**
	* ChainedParam for <b> {@link #code.coding} </b>
	*/
	public static final TokenClientParam CODE_CODING = new TokenClientParam(FIELD_CODE + ".coding");	

	/**
	* ChainedParam for <b> {@link #code.codingSystem} </b>
	*/
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(FIELD_CODE + ".coding.system");	

	/**
	* ChainedParam for <b> {@link #code.codingSystemVersion} </b>
	*/
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(FIELD_CODE + ".coding.version");	

	/**
	* ChainedParam for <b> {@link #code.codingCode} </b>
	*/
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(FIELD_CODE + ".coding.code");	

	/**
	* ChainedParam for <b> {@link #code.codingDisplay} </b>
	*/
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(FIELD_CODE + ".coding.display");

	/**
	* ChainedParam for <b> {@link #code.codingUserSelected} </b>
	*/
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(FIELD_CODE + ".coding.userSelected");	

	/**
	* ChainedParam for <b> {@link #code.text} </b>
	*/
	public static final StringClientParam CODE_TEXT = new StringClientParam(FIELD_CODE + ".text");

	/**
	* ChainedParam for <b> {@link #citizen} </b>
	*/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

	/**
	* Defines include statements for the ORGANIZATION reference type field. 
	*/
	public static final Include INCLUDE_ORGANIZATION = new Include("Basic:" + SP_ORGANIZATION);

	/**
	 * Defines include statements for the SUBJECT reference type field.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:" + SP_SUBJECT);

	/**
	 * Creates a wrapper around a new empty resource that is already tagged with FHIR_PROFILE.
	 */
	public CuraUseOfForceApplication() {
		this(null);
	}

	public CuraUseOfForceApplication(CuraUseOfForceApplicationFHIR fhir) {
		// A null argument is replaced by a fresh, empty resource, so the wrapper never holds a
		// null fhir object and every getter below can dereference it.
		super(fhir == null ? new CuraUseOfForceApplicationFHIR() : fhir);
		// Profile registration runs after super has stored the resource, because registerProfile
		// reads and changes fhir.getMeta() on that stored instance.
		registerProfile();
	}

	/**
	 * Enforces that the wrapped resource carries FHIR_PROFILE. A resource with no profiles gets
	 * this profile added. A resource that already lists profiles must include it, or construction
	 * fails.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile()
				.stream()
				.map(profile -> profile.getValue())
				.collect(Collectors.toList());

		// Only an empty profile list is filled in. Existing profiles are never replaced or
		// reordered here.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) {
			// Wrapping a resource whose profiles are, for example, only some other profile URL
			// fails at construction with the full list in the message. Such a resource can never
			// become a CuraUseOfForceApplication.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraUseOfForceApplication> getReference() {
		// Each call builds a new reference to this wrapper.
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

	//Getters and Setters---------------------------------------------------------------------------------------
	public Coding getUseOfForceParagraph() {
		// A new Coding wrapper is built on each call around whatever _getUseOfForceParagraph
		// returns.
		return new Coding<>(fhir._getUseOfForceParagraph());
	}
	public CuraUseOfForceApplication setUseOfForceParagraph(Coding theValue) {
		// Passing null hands null to the resource setter, which clears the paragraph instead of
		// storing an empty coding.
		this.fhir._setUseOfForceParagraph(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Returns a snapshot. The new list is filled from the resource and wrapped as unmodifiable, so
	 * adding or removing here throws. Use the add and set methods to change the stored activities.
	 */
	public List<Coding> getUseOfForceActivities() {
		List<CodingDt> curaBasicList = ((CuraUseOfForceApplicationFHIR)this.fhir)._getUseOfForceActivity();
		List<Coding> containerList = new ArrayList<>();
		for(CodingDt curaObj : curaBasicList) {
			// Null entries in the stored list are kept as null, so positions match the resource
			// list one to one.
			containerList.add((curaObj == null ? null : new Coding<>(curaObj)));
		}
		return Collections.unmodifiableList(containerList);
	}
	
	/**
	 * A null argument clears all activities. A list, even an empty one, replaces them entirely
	 * with a newly built list of base types.
	 */
	public CuraUseOfForceApplication setUseOfForceActivities(List<Coding> curaList) {
		if (curaList == null) {
			((CuraUseOfForceApplicationFHIR)this.fhir)._setUseOfForceActivity(null);
			return this;
		}

		List<CodingDt> fhirList = new ArrayList<>();
		for (Coding curaObj : curaList) {
			// Null elements are carried over as null entries rather than skipped. The resulting
			// size always equals the size of the input.
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}

		((CuraUseOfForceApplicationFHIR)this.fhir)._setUseOfForceActivity(fhirList);
		return this;
	}

	/**
	 * Appends to the list returned by _getUseOfForceActivity, leaving existing entries in place. A
	 * null argument appends a null entry.
	 */
	public CuraUseOfForceApplication addUseOfForceActivity(Coding curaObj) {
		((CuraUseOfForceApplicationFHIR)this.fhir)._getUseOfForceActivity().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Returns the same Coding instance that was passed to the add method, so the caller can fill
	 * it in after adding.
	 */
	public Coding addUseOfForceActivity() {
		Coding curaObj = new Coding<>();
		addUseOfForceActivity(curaObj);
		return curaObj;
	}
	
	/**
	 * An empty status returns null before any enum conversion is tried. Callers must handle null
	 * as "not set".
	 */
	public UseOfForceApplicationStatusEnum getApplicationStatus() { 
		if(((CuraUseOfForceApplicationFHIR)this.fhir)._getApplicationStatus().isEmpty()) {
        	return null;
        }
		return (UseOfForceApplicationStatusEnum)((CuraUseOfForceApplicationFHIR)this.fhir)._getApplicationStatus().getValueAsEnum();
	}
	public CuraUseOfForceApplication setApplicationStatus(UseOfForceApplicationStatusEnum theValue) {
		((CuraUseOfForceApplicationFHIR)this.fhir)._setApplicationStatus(theValue == null ? null : new BoundCodeDt<UseOfForceApplicationStatusEnum>(UseOfForceApplicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
	}
	
	public Date getValidStart() { 
		// Returns the raw value of the stored date-time. It is null when no date is held in that
		// element.
		return ((CuraUseOfForceApplicationFHIR)this.fhir)._getValidStart().getValue();
	}
	public CuraUseOfForceApplication setValidStart(Date theValue) {
		((CuraUseOfForceApplicationFHIR)this.fhir)._setValidStart(theValue == null ? null : new DateTimeDt(theValue));
        return this;
	}

	public Date getValidEnd() { 
		return ((CuraUseOfForceApplicationFHIR)this.fhir)._getValidEnd().getValue();
	}
	public CuraUseOfForceApplication setValidEnd(Date theValue) {
		// Same rule as setValidStart: null clears the end date.
		this.fhir._setValidEnd(theValue == null ? null : new DateTimeDt(theValue));
        return this;
	}
	
	public String getDescription() { 
		return ((CuraUseOfForceApplicationFHIR)this.fhir)._getDescription().getValue();
	}
	public CuraUseOfForceApplication setDescription(String theValue) {
		// Null clears the description rather than storing an empty string.
		this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
	}

	public Reference<CuraOrganization> getOrganization() { 
		// A new reference wrapper is created on each call around the resource's organization
		// element.
		return new Reference<CuraOrganization>(((CuraUseOfForceApplicationFHIR)this.fhir)._getOrganization());
	}
	public CuraUseOfForceApplication setOrganization(Reference<CuraOrganization> theValue) {
		// Null clears the organization reference.
		this.fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
	}
	
	/**
	 * Returns an unmodifiable snapshot list. The AttachmentDt elements themselves are the same
	 * objects the resource holds, so editing one changes the resource.
	 */
	public List<AttachmentDt> getAttachments() {
		List<AttachmentDt> curaBasicList = ((CuraUseOfForceApplicationFHIR)this.fhir)._getAttachment();
		List<AttachmentDt> containerList = new ArrayList<>();
		for(AttachmentDt curaObj : curaBasicList) {
			// The null check has no effect here: both branches add curaObj, so null entries are
			// kept as null.
			containerList.add(curaObj == null ? null : curaObj);
		}
		return Collections.unmodifiableList(containerList);
	}
	
	/**
	 * A null argument clears all attachments. Otherwise the input is copied element by element,
	 * nulls included, and replaces the current list.
	 */
	public CuraUseOfForceApplication setAttachments(List<AttachmentDt> curaList) {
		if (curaList == null) {
			((CuraUseOfForceApplicationFHIR)this.fhir)._setAttachment(null);
			return this;
		}

		List<AttachmentDt> fhirList = new ArrayList<>();
		for (AttachmentDt curaObj : curaList) {
			fhirList.add(curaObj);
		}

		((CuraUseOfForceApplicationFHIR)this.fhir)._setAttachment(fhirList);
		return this;
	}

	/**
	 * Appends to the list returned by _getAttachment without copying. The caller's object is the
	 * one stored.
	 */
	public CuraUseOfForceApplication addAttachment(AttachmentDt curaObj) {
		((CuraUseOfForceApplicationFHIR)this.fhir)._getAttachment().add(curaObj);
		return this;
	}

	/**
	 * Creates an empty attachment and adds it. The returned instance is the one that was added, so
	 * the caller fills it in afterwards.
	 */
	public AttachmentDt addAttachment() {
		AttachmentDt curaObj = new AttachmentDt();
		addAttachment(curaObj);
		return curaObj;
	}
	
	public Boolean getApplicationActive() { 
		// Returns the stored Boolean value, which may be null when the flag is unset.
		return ((CuraUseOfForceApplicationFHIR)this.fhir)._getApplicationActive().getValue();
	}
	public CuraUseOfForceApplication setApplicationActive(Boolean theValue) {
		// Null clears the flag. Any other value is wrapped as a BooleanDt.
		this.fhir._setApplicationActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
	}

	/**
	 * There is no setter for this element. The CodeableConceptDt returned by the resource is
	 * handed out as is, so callers change it through the returned object.
	 */
	public CodeableConceptDt getCode() {
		return ((CuraUseOfForceApplicationFHIR)this.fhir)._getCode();
	}
	
	public Reference<CuraCitizen> getCitizen() { 
		// Reads the FHIR subject element, the same element searched by the "subject" key.
		return new Reference<CuraCitizen>(((CuraUseOfForceApplicationFHIR)this.fhir)._getSubject());
	}
	public CuraUseOfForceApplication setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject reference.
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
	}

	//Interface implementations----------------------------------------------------------------------------------

	/**
	 * Get a list of field values from a certain searchParameter expressed as a String list
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return ((CuraUseOfForceApplicationFHIR)this.fhir).getFieldValuesForSearchParam(searchParam);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Lookup is by exact key, such as "useOfForceActivity.code". A name not registered in
		// initClientParamMap yields null, not an exception.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Keys are the FIELD_ names, plus dotted suffixes for nested parts. Each must equal the name
	 * given to the matching client param so that search names and params line up. A field added to
	 * the resource needs an entry here to be searchable through getClientParam.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" is registered alongside the field names, so resource-id searches resolve through
		// the same lookup.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH, USEOFFORCEPARAGRAPH);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH + ".system", USEOFFORCEPARAGRAPH_SYSTEM);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH + ".version", USEOFFORCEPARAGRAPH_VERSION);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH + ".code", USEOFFORCEPARAGRAPH_CODE);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH + ".display", USEOFFORCEPARAGRAPH_DISPLAY);
	 	clientParamMap.put(FIELD_USEOFFORCEPARAGRAPH + ".userSelected", USEOFFORCEPARAGRAPH_USERSELECTED);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY, USEOFFORCEACTIVITY);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY + ".system", USEOFFORCEACTIVITY_SYSTEM);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY + ".version", USEOFFORCEACTIVITY_VERSION);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY + ".code", USEOFFORCEACTIVITY_CODE);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY + ".display", USEOFFORCEACTIVITY_DISPLAY);
	 	clientParamMap.put(FIELD_USEOFFORCEACTIVITY + ".userSelected", USEOFFORCEACTIVITY_USERSELECTED);
		clientParamMap.put(FIELD_APPLICATIONSTATUS, APPLICATIONSTATUS);
		clientParamMap.put(FIELD_VALIDSTART, VALIDSTART);
		clientParamMap.put(FIELD_VALIDEND, VALIDEND);
		clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(FIELD_ORGANIZATION, ORGANIZATION);
		clientParamMap.put(FIELD_ATTACHMENT, ATTACHMENT);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".contentType", ATTACHMENT_CONTENTTYPE);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".language", ATTACHMENT_LANGUAGE);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".data", ATTACHMENT_DATA);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".url", ATTACHMENT_URL);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".size", ATTACHMENT_SIZE);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".hash", ATTACHMENT_HASH);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".title", ATTACHMENT_TITLE);
	 	clientParamMap.put(FIELD_ATTACHMENT + ".creation", ATTACHMENT_CREATION);
		clientParamMap.put(FIELD_APPLICATIONACTIVE, APPLICATIONACTIVE);
		clientParamMap.put(FIELD_CODE, CODE);
	 	clientParamMap.put(FIELD_CODE + ".coding", CODE_CODING);
	 	clientParamMap.put(FIELD_CODE + ".coding.system", CODE_CODING_SYSTEM);
	 	clientParamMap.put(FIELD_CODE + ".coding.version", CODE_CODING_VERSION);
	 	clientParamMap.put(FIELD_CODE + ".coding.code", CODE_CODING_CODE);
	 	clientParamMap.put(FIELD_CODE + ".coding.display", CODE_CODING_DISPLAY);
	 	clientParamMap.put(FIELD_CODE + ".coding.userSelected", CODE_CODING_USERSELECTED);
	 	clientParamMap.put(FIELD_CODE + ".text", CODE_TEXT);
		// The search key is "subject", the FHIR element name, even though the accessors below call
		// this value the citizen.
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
	}

	/**
	 * The map is built lazily on first call and then reused. Callers get an unmodifiable view, so
	 * the static map can only be filled through initClientParamMap.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}

		// Each call returns a new view over the same backing map. Any put on the view throws
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}
}
