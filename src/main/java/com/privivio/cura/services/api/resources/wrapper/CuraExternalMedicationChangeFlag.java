package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraExternalMedicationChangeFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.common.DrugMedicationModificationDt;
import com.privivio.cura.services.api.resources.wrapper.common.DrugMedicationModification;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Wrapper for CuraExternalMedicationChangeFlagFHIR
 * 
 * <b>Description: </b>
 * Represents when an external medication/prescription has been changed on the medication card.
 */
public class CuraExternalMedicationChangeFlag extends FhirWrapper<CuraExternalMedicationChangeFlagFHIR> {

	/**
	 * FHIR_NAME is the base resource type, while FHIR_ID names this specific profile of it.
	 */
	public static final String FHIR_NAME = "Flag";
	public static final String FHIR_ID = "CuraExternalMedicationChangeFlag";
	/**
	 * Every wrapped resource must list this profile; registerProfile adds it or throws when other
	 * profiles are present without it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalMedicationChangeFlag";
	
	// Constants

	/** The search param field name for <b>flagType</b> */
	public static final String FIELD_FLAGTYPE = "flagType";
	/** The search param field name for <b>lastApprovedAt</b> */
	public static final String FIELD_LASTAPPROVEDAT = "lastApprovedAt";
	/** The search param field name for <b>lastApprovedBy</b> */
	public static final String FIELD_LASTAPPROVEDBY = "lastApprovedBy";
	/** The search param field name for <b>drugMedicationModification</b> */
	public static final String FIELD_DRUGMEDICATIONMODIFICATION = "drugMedicationModification";
	/** The search param field name for <b>identifier</b> */
	public static final String FIELD_IDENTIFIER = "identifier";
	/** The search param field name for <b>category</b> */
	public static final String FIELD_CATEGORY = "category";
	/** The search param field name for <b>status</b> */
	public static final String FIELD_STATUS = "status";
	/** The search param field name for <b>period</b> */
	public static final String FIELD_PERIOD = "period";
	/** The search param field name for <b>subject</b> */
	public static final String FIELD_SUBJECT = "subject";
	/** The search param field name for <b>author</b> */
	public static final String FIELD_AUTHOR = "author";
	/** The search param field name for <b>code</b> */
	public static final String FIELD_CODE = "code";

	/** Search parameter constant for <b>author</b> */
	@SearchParamDefinition(name="Flag-author", path="Flag.author")
	public static final String SP_AUTHOR = "author";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>author</b>
	 * <p>
	 * Description: <b>Flag creator</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Flag.author</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(SP_AUTHOR);

	/** Search parameter constant for <b>category</b> */
	@SearchParamDefinition(name="Flag-category", path="Flag.category")
	public static final String SP_CATEGORY = "category";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category</b>
	 * <p>
	 * Description: <b>Classification of patient condition</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.category</b><br>
	 * </p>
	 */
	public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);

	/** Search parameter constant for <b>category.coding</b> */
	@SearchParamDefinition(name="Flag-category-coding", path="Flag.category.coding")
	public static final String SP_CATEGORY_CODING = "category.coding";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.category.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);

	/** Search parameter constant for <b>category.coding.code</b> */
	@SearchParamDefinition(name="Flag-category-coding-code", path="Flag.category.coding.code")
	public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.category.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);

	/** Search parameter constant for <b>category.coding.display</b> */
	@SearchParamDefinition(name="Flag-category-coding-display", path="Flag.category.coding.display")
	public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.category.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);

	/** Search parameter constant for <b>category.coding.system</b> */
	@SearchParamDefinition(name="Flag-category-coding-system", path="Flag.category.coding.system")
	public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.category.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);

	/** Search parameter constant for <b>category.coding.userSelected</b> */
	@SearchParamDefinition(name="Flag-category-coding-userSelected", path="Flag.category.coding.userSelected")
	public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.category.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);

	/** Search parameter constant for <b>category.coding.version</b> */
	@SearchParamDefinition(name="Flag-category-coding-version", path="Flag.category.coding.version")
	public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.category.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);

	/** Search parameter constant for <b>category.text</b> */
	@SearchParamDefinition(name="Flag-category-text", path="Flag.category.text")
	public static final String SP_CATEGORY_TEXT = "category.text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>category.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.category.text</b><br>
	 * </p>
	 */
	public static final StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);

	/** Search parameter constant for <b>code</b> */
	@SearchParamDefinition(name="Flag-code", path="Flag.code")
	public static final String SP_CODE = "code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code</b>
	 * <p>
	 * Description: <b>Coded or textual message to display to user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.code</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/** Search parameter constant for <b>code.coding</b> */
	@SearchParamDefinition(name="Flag-code-coding", path="Flag.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.code.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	/** Search parameter constant for <b>code.coding.code</b> */
	@SearchParamDefinition(name="Flag-code-coding-code", path="Flag.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.code.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	/** Search parameter constant for <b>code.coding.display</b> */
	@SearchParamDefinition(name="Flag-code-coding-display", path="Flag.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.code.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	/** Search parameter constant for <b>code.coding.system</b> */
	@SearchParamDefinition(name="Flag-code-coding-system", path="Flag.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.code.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	/** Search parameter constant for <b>code.coding.userSelected</b> */
	@SearchParamDefinition(name="Flag-code-coding-userSelected", path="Flag.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.code.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/** Search parameter constant for <b>code.coding.version</b> */
	@SearchParamDefinition(name="Flag-code-coding-version", path="Flag.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.code.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	/** Search parameter constant for <b>code.text</b> */
	@SearchParamDefinition(name="Flag-code-text", path="Flag.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.code.text</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/** Search parameter constant for <b>drugMedicationModification.externalReferenceId</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-externalReferenceId", path="Flag.drugMedicationModification.externalReferenceId")
	public static final String SP_DRUGMEDICATIONMODIFICATION_EXTERNALREFERENCEID = "drugMedicationModification.externalReferenceId";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.externalReferenceId</b>
	 * <p>
	 * Description: <b>The Id of the typical drug medication identification. When the refRole is ATC this is the ATC value, when it is PRIVATE_CAID it is instead the CAID, when the external system is OIO it will be in this value.</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.externalReferenceId</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_EXTERNALREFERENCEID = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_EXTERNALREFERENCEID);

	/** Search parameter constant for <b>drugMedicationModification.flagType</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType", path="Flag.drugMedicationModification.flagType")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE = "drugMedicationModification.flagType";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType</b>
	 * <p>
	 * Description: <b>Information about if flag is removed, added or modified.</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType</b><br>
	 * </p>
	 */
	public static final TokenClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE = new TokenClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding", path="Flag.drugMedicationModification.flagType.coding")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING = "drugMedicationModification.flagType.coding";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING = new TokenClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding.code</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding-code", path="Flag.drugMedicationModification.flagType.coding.code")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_CODE = "drugMedicationModification.flagType.coding.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_CODE = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_CODE);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding.display</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding-display", path="Flag.drugMedicationModification.flagType.coding.display")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_DISPLAY = "drugMedicationModification.flagType.coding.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_DISPLAY = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_DISPLAY);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding.system</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding-system", path="Flag.drugMedicationModification.flagType.coding.system")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_SYSTEM = "drugMedicationModification.flagType.coding.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_SYSTEM = new UriClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_SYSTEM);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding.userSelected</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding-userSelected", path="Flag.drugMedicationModification.flagType.coding.userSelected")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_USERSELECTED = "drugMedicationModification.flagType.coding.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_USERSELECTED = new TokenClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_USERSELECTED);

	/** Search parameter constant for <b>drugMedicationModification.flagType.coding.version</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-coding-version", path="Flag.drugMedicationModification.flagType.coding.version")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_VERSION = "drugMedicationModification.flagType.coding.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_VERSION = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_VERSION);

	/** Search parameter constant for <b>drugMedicationModification.flagType.text</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-flagType-text", path="Flag.drugMedicationModification.flagType.text")
	public static final String SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_TEXT = "drugMedicationModification.flagType.text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.flagType.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.flagType.text</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_FLAGTYPE_TEXT = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_FLAGTYPE_TEXT);

	/** Search parameter constant for <b>drugMedicationModification.nameWithStrength</b> */
	@SearchParamDefinition(name="Flag-drugMedicationModification-nameWithStrength", path="Flag.drugMedicationModification.nameWithStrength")
	public static final String SP_DRUGMEDICATIONMODIFICATION_NAMEWITHSTRENGTH = "drugMedicationModification.nameWithStrength";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>drugMedicationModification.nameWithStrength</b>
	 * <p>
	 * Description: <b>Is ODREX, for both old and newest medications/prescriptions</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.drugMedicationModification.nameWithStrength</b><br>
	 * </p>
	 */
	public static final StringClientParam DRUGMEDICATIONMODIFICATION_NAMEWITHSTRENGTH = new StringClientParam(SP_DRUGMEDICATIONMODIFICATION_NAMEWITHSTRENGTH);

	/** Search parameter constant for <b>flagType</b> */
	@SearchParamDefinition(name="Flag-flagType", path="Flag.flagType")
	public static final String SP_FLAGTYPE = "flagType";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType</b>
	 * <p>
	 * Description: <b>If it is active, inactive, approved, rejected, annonymous or no one</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.flagType</b><br>
	 * </p>
	 */
	public static final TokenClientParam FLAGTYPE = new TokenClientParam(SP_FLAGTYPE);

	/** Search parameter constant for <b>flagType.coding</b> */
	@SearchParamDefinition(name="Flag-flagType-coding", path="Flag.flagType.coding")
	public static final String SP_FLAGTYPE_CODING = "flagType.coding";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.flagType.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam FLAGTYPE_CODING = new TokenClientParam(SP_FLAGTYPE_CODING);

	/** Search parameter constant for <b>flagType.coding.code</b> */
	@SearchParamDefinition(name="Flag-flagType-coding-code", path="Flag.flagType.coding.code")
	public static final String SP_FLAGTYPE_CODING_CODE = "flagType.coding.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.flagType.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam FLAGTYPE_CODING_CODE = new StringClientParam(SP_FLAGTYPE_CODING_CODE);

	/** Search parameter constant for <b>flagType.coding.display</b> */
	@SearchParamDefinition(name="Flag-flagType-coding-display", path="Flag.flagType.coding.display")
	public static final String SP_FLAGTYPE_CODING_DISPLAY = "flagType.coding.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.flagType.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam FLAGTYPE_CODING_DISPLAY = new StringClientParam(SP_FLAGTYPE_CODING_DISPLAY);

	/** Search parameter constant for <b>flagType.coding.system</b> */
	@SearchParamDefinition(name="Flag-flagType-coding-system", path="Flag.flagType.coding.system")
	public static final String SP_FLAGTYPE_CODING_SYSTEM = "flagType.coding.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.flagType.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam FLAGTYPE_CODING_SYSTEM = new UriClientParam(SP_FLAGTYPE_CODING_SYSTEM);

	/** Search parameter constant for <b>flagType.coding.userSelected</b> */
	@SearchParamDefinition(name="Flag-flagType-coding-userSelected", path="Flag.flagType.coding.userSelected")
	public static final String SP_FLAGTYPE_CODING_USERSELECTED = "flagType.coding.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.flagType.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam FLAGTYPE_CODING_USERSELECTED = new TokenClientParam(SP_FLAGTYPE_CODING_USERSELECTED);

	/** Search parameter constant for <b>flagType.coding.version</b> */
	@SearchParamDefinition(name="Flag-flagType-coding-version", path="Flag.flagType.coding.version")
	public static final String SP_FLAGTYPE_CODING_VERSION = "flagType.coding.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.flagType.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam FLAGTYPE_CODING_VERSION = new StringClientParam(SP_FLAGTYPE_CODING_VERSION);

	/** Search parameter constant for <b>flagType.text</b> */
	@SearchParamDefinition(name="Flag-flagType-text", path="Flag.flagType.text")
	public static final String SP_FLAGTYPE_TEXT = "flagType.text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>flagType.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.flagType.text</b><br>
	 * </p>
	 */
	public static final StringClientParam FLAGTYPE_TEXT = new StringClientParam(SP_FLAGTYPE_TEXT);

	/** Search parameter constant for <b>identifier</b> */
	@SearchParamDefinition(name="Flag-identifier", path="Flag.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier</b>
	 * <p>
	 * Description: <b>A unique identifier for the flag</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.identifier</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

	/** Search parameter constant for <b>identifier.assigner</b> */
	@SearchParamDefinition(name="Flag-identifier-assigner", path="Flag.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.assigner</b>
	 * <p>
	 * Description: <b>The organization that assigned the identifier for this identifier</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Flag.identifier.assigner</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

	/** Search parameter constant for <b>identifier.period</b> */
	@SearchParamDefinition(name="Flag-identifier-period", path="Flag.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.period</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.identifier.period</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);

	/** Search parameter constant for <b>identifier-period-end</b> */
	@SearchParamDefinition(name="Flag-identifier-period-end", path="Flag.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier-period-end</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.identifier.period.end</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

	/** Search parameter constant for <b>identifier-period-start</b> */
	@SearchParamDefinition(name="Flag-identifier-period-start", path="Flag.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier-period-start</b>
	 * <p>
	 * Description: <b>Time period when id is/was valid for use</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.identifier.period.start</b><br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

	/** Search parameter constant for <b>identifier.system</b> */
	@SearchParamDefinition(name="Flag-identifier-system", path="Flag.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.system</b>
	 * <p>
	 * Description: <b>The namespace for the identifier value</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.identifier.system</b><br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);

	/** Search parameter constant for <b>identifier.type</b> */
	@SearchParamDefinition(name="Flag-identifier-type", path="Flag.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type</b>
	 * <p>
	 * Description: <b>The type of identifier</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.identifier.type</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);

	/** Search parameter constant for <b>identifier.type.coding</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding", path="Flag.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.identifier.type.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);

	/** Search parameter constant for <b>identifier.type.coding.code</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding-code", path="Flag.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.type.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);

	/** Search parameter constant for <b>identifier.type.coding.display</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding-display", path="Flag.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.type.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);

	/** Search parameter constant for <b>identifier.type.coding.system</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding-system", path="Flag.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Flag.identifier.type.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);

	/** Search parameter constant for <b>identifier.type.coding.userSelected</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding-userSelected", path="Flag.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Flag.identifier.type.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

	/** Search parameter constant for <b>identifier.type.coding.version</b> */
	@SearchParamDefinition(name="Flag-identifier-type-coding-version", path="Flag.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.type.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);

	/** Search parameter constant for <b>identifier.type.text</b> */
	@SearchParamDefinition(name="Flag-identifier-type-text", path="Flag.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.type.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.type.text</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);

	/** Search parameter constant for <b>identifier.use</b> */
	@SearchParamDefinition(name="Flag-identifier-use", path="Flag.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.use</b>
	 * <p>
	 * Description: <b>The purpose of this identifier</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.use</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);

	/** Search parameter constant for <b>identifier.value</b> */
	@SearchParamDefinition(name="Flag-identifier-value", path="Flag.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>identifier.value</b>
	 * <p>
	 * Description: <b>The value that is unique</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.identifier.value</b><br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);

	/** Search parameter constant for <b>lastApprovedAt</b> */
	@SearchParamDefinition(name="Flag-lastApprovedAt", path="Flag.lastApprovedAt")
	public static final String SP_LASTAPPROVEDAT = "lastApprovedAt";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>lastApprovedAt</b>
	 * <p>
	 * Description: <b>When the flag was approved</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.lastApprovedAt</b><br>
	 * </p>
	 */
	public static final DateClientParam LASTAPPROVEDAT = new DateClientParam(SP_LASTAPPROVEDAT);

	/** Search parameter constant for <b>lastApprovedBy</b> */
	@SearchParamDefinition(name="Flag-lastApprovedBy", path="Flag.lastApprovedBy")
	public static final String SP_LASTAPPROVEDBY = "lastApprovedBy";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>lastApprovedBy</b>
	 * <p>
	 * Description: <b>The practitioner that last approved the flag</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Flag.lastApprovedBy</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam LASTAPPROVEDBY = new FhirReferenceClientParam(SP_LASTAPPROVEDBY);

	/** Search parameter constant for <b>period</b> */
	@SearchParamDefinition(name="Flag-period", path="Flag.period")
	public static final String SP_PERIOD = "period";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>period</b>
	 * <p>
	 * Description: <b>Time period when flag is active</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.period</b><br>
	 * </p>
	 */
	public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);

	/** Search parameter constant for <b>period-end</b> */
	@SearchParamDefinition(name="Flag-period-end", path="Flag.period.end")
	public static final String SP_PERIOD_END = "period-end";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>period-end</b>
	 * <p>
	 * Description: <b>Time period when flag is active</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.period.end</b><br>
	 * </p>
	 */
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);

	/** Search parameter constant for <b>period-start</b> */
	@SearchParamDefinition(name="Flag-period-start", path="Flag.period.start")
	public static final String SP_PERIOD_START = "period-start";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>period-start</b>
	 * <p>
	 * Description: <b>Time period when flag is active</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Flag.period.start</b><br>
	 * </p>
	 */
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);

	/** Search parameter constant for <b>status</b> */
	@SearchParamDefinition(name="Flag-status", path="Flag.status")
	public static final String SP_STATUS = "status";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>status</b>
	 * <p>
	 * Description: <b>active | inactive | entered-in-error</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Flag.status</b><br>
	 * </p>
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/** Search parameter constant for <b>subject</b> */
	@SearchParamDefinition(name="Flag-subject", path="Flag.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>subject</b>
	 * <p>
	 * Description: <b>The citizen the flag is about</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Flag.subject</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/** Value set for <b>flagType</b> */
	public static final String VS_FLAGTYPE = "http://curafhir.dk/vs/externalMedication-flagType-valueSet";
	/** Value set for <b>status</b> */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	/** Value set for <b>code</b> */
	public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";

	/**
	 * Include for the lastApprovedBy reference, so a search can return the approving practitioner
	 * with the flag.
	 */
	public static final Include INCLUDE_LASTAPPROVEDBY = new Include("Flag:lastApprovedBy");
	/**
	 * Include for the subject reference, returning the citizen with the flag.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");
	/**
	 * Include for the author reference, returning the organization or practitioner with the flag.
	 */
	public static final Include INCLUDE_AUTHOR = new Include("Flag:author");
	
	public CuraExternalMedicationChangeFlag() {
		// The cast picks the resource constructor over any other one-argument overload, so a
		// no-argument wrapper starts from an empty resource with the main profile registered.
		this((CuraExternalMedicationChangeFlagFHIR) null);
	}

	public CuraExternalMedicationChangeFlag(CuraExternalMedicationChangeFlagFHIR fhir) {
		// A null argument gives a new empty resource, so the wrapper always has a non-null fhir to
		// work on and registerProfile never meets a null resource.
		super(fhir == null ? new CuraExternalMedicationChangeFlagFHIR(): fhir);
		// Must run after super has stored the resource, because it reads and edits fhir's meta; it
		// throws IllegalStateException for a resource whose profiles exclude this one.
		registerProfile();
	}
	
	private void registerProfile() {
		// Collects the profile URIs already present on the wrapped resource's meta, as plain
		// strings, so the main profile can be compared by value.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
		// A resource with no profiles at all is treated as new and gets this wrapper's main
		// profile added, so every wrapper built from a fresh or profile-less resource carries
		// FHIR_PROFILE afterwards.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// The message lists the profiles found, so the failing resource can be identified from
			// the exception alone.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	@Override
	public Reference<CuraExternalMedicationChangeFlag> getReference() {
		return new Reference<CuraExternalMedicationChangeFlag>(this);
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
	 * Gets the value(s) for <b>lastApprovedAt</b> (When the flag was approved).
	 * 	
	 * <p>
	 * <b>Description</b>: When the flag was approved
	 * <p>
	 * <b>Type</b>: DateTimeDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public Date getLastApprovedAt() {  
		// Returns the date held by the stored element, so an unset field reads as the element's
		// value and not as an exception from this method.
		return fhir._getLastApprovedAt().getValue();
	}

	/**
	 * Sets the value(s) for <b>lastApprovedAt</b> (When the flag was approved)
	 * 	
	 * <p>
	 * <b>Description</b>: When the flag was approved
	 * <p>
	 * <b>Type</b>: DateTimeDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setLastApprovedAt(Date theValue) {
		// The Date is wrapped in a DateTimeDt; null clears the field instead of storing an empty
		// date.
		fhir._setLastApprovedAt(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Gets the value(s) for <b>lastApprovedBy</b> (The practitioner that last approved the flag).
	 * 	
	 * <p>
	 * <b>Description</b>: The practitioner that last approved the flag
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public Reference<CuraPractitioner> getLastApprovedBy() {  
		// A new Reference wraps the stored reference element each time; the wrapper holds no state
		// of its own.
		return new Reference<CuraPractitioner>(fhir._getLastApprovedBy());
	}

	/**
	 * Sets the value(s) for <b>lastApprovedBy</b> (The practitioner that last approved the flag)
	 * 	
	 * <p>
	 * <b>Description</b>: The practitioner that last approved the flag
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setLastApprovedBy(Reference<CuraPractitioner> theValue) {
		// Stores the reference's underlying element; null clears the field.
		fhir._setLastApprovedBy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the value(s) for <b>drugMedicationModification</b> (Information about every modification that is made to a drug medication.).
	 * 	
	 * <p>
	 * <b>Description</b>: Information about every modification that is made to a drug medication.
	 * <p>
	 * <b>Type</b>: BackboneElement
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public List<DrugMedicationModification> getDrugMedicationModifications() {  
		// Reads the live list held by the resource and wraps each element in a new list.
		List<DrugMedicationModificationDt> listRaw = fhir._getDrugMedicationModification();
		List<DrugMedicationModification> listCura = new ArrayList<DrugMedicationModification>();
		for (DrugMedicationModificationDt dt : listRaw) {
			// Null entries stay null, so positions match the raw list.
			listCura.add(dt == null ? null : new DrugMedicationModification(dt));
		}
		// The returned list is read-only and apart from the resource; use the add and set methods
		// to change the modifications.
		return Collections.unmodifiableList(listCura);
	}

	/**
	 * Sets the value(s) for <b>drugMedicationModification</b> (Information about every modification that is made to a drug medication.)
	 * 	
	 * <p>
	 * <b>Description</b>: Information about every modification that is made to a drug medication.
	 * <p>
	 * <b>Type</b>: BackboneElement
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setDrugMedicationModifications(List<DrugMedicationModification> theValue) {
		// A null list clears the field. Pass an empty list to store an empty list instead.
		if (theValue == null){
			fhir._setDrugMedicationModification(null);
		} else {
			List<DrugMedicationModificationDt> listRaw = new ArrayList<DrugMedicationModificationDt>();
			for (DrugMedicationModification cura : theValue) {
				// Each wrapper's underlying element goes into the new list; null entries are kept
				// as null, so the stored list can hold nulls.
				listRaw.add(cura == null ? null : (DrugMedicationModificationDt) cura.getBaseDt());
			}
			fhir._setDrugMedicationModification(listRaw);
		}
		return this;
	}

	/**
	 * Add a value for <b>drugMedicationModification</b> (Information about every modification that is made to a drug medication.)
	 * 	
	 * <p>
	 * <b>Description</b>: Information about every modification that is made to a drug medication.
	 * <p>
	 * <b>Type</b>: BackboneElement
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag addDrugMedicationModification(DrugMedicationModification theValue) {
		// Appends directly to the resource's own list, so the change is visible at once. A null
		// argument adds a null entry.
		fhir._getDrugMedicationModification().add(theValue == null ? null : (DrugMedicationModificationDt) theValue.getBaseDt());
		return this;
	}

	/**
	 * Add an empty value for <b>drugMedicationModification</b> (Information about every modification that is made to a drug medication.)
	 * 	
	 * <p>
	 * <b>Description</b>: Information about every modification that is made to a drug medication.
	 * <p>
	 * <b>Type</b>: BackboneElement
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public DrugMedicationModification addDrugMedicationModification() {
		// The new empty modification is added first and then returned, so fields filled in on it
		// by the caller appear in the resource.
		DrugMedicationModification theValue = new DrugMedicationModification();
		this.addDrugMedicationModification(theValue);
		return theValue;
	}
		

	/**
	 * Gets the value(s) for <b>identifier</b> (A unique identifier for the flag).
	 * 	
	 * <p>
	 * <b>Description</b>: A unique identifier for the flag
	 * <p>
	 * <b>Type</b>: IdentifierDt
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public List<Identifier> getIdentifiers() {  
		// Reads the live identifier list and wraps each element in a new list.
		List<IdentifierDt> listRaw = fhir._getIdentifier();
		List<Identifier> listCura = new ArrayList<Identifier>();
		for (IdentifierDt dt : listRaw) {
			// Null entries stay null, so positions match the raw list.
			listCura.add(dt == null ? null : new Identifier(dt));
		}
		// The returned list is read-only; adding to it throws, so use addIdentifier or
		// setIdentifiers.
		return Collections.unmodifiableList(listCura);
	}

	/**
	 * Sets the value(s) for <b>identifier</b> (A unique identifier for the flag)
	 * 	
	 * <p>
	 * <b>Description</b>: A unique identifier for the flag
	 * <p>
	 * <b>Type</b>: IdentifierDt
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setIdentifiers(List<Identifier> theValue) {
		// A null list clears the identifiers; an empty list stores an empty list.
		if (theValue == null){
			fhir._setIdentifier(null);
		} else {
			List<IdentifierDt> listRaw = new ArrayList<IdentifierDt>();
			for (Identifier cura : theValue) {
				// Null entries are kept as null in the stored list.
				listRaw.add(cura == null ? null : (IdentifierDt) cura.getBaseDt());
			}
			fhir._setIdentifier(listRaw);
		}
		return this;
	}

	/**
	 * Add a value for <b>identifier</b> (A unique identifier for the flag)
	 * 	
	 * <p>
	 * <b>Description</b>: A unique identifier for the flag
	 * <p>
	 * <b>Type</b>: IdentifierDt
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag addIdentifier(Identifier theValue) {
		// Appends straight to the resource's identifier list; a null argument adds a null entry.
		fhir._getIdentifier().add(theValue == null ? null : (IdentifierDt) theValue.getBaseDt());
		return this;
	}

	/**
	 * Add an empty value for <b>identifier</b> (A unique identifier for the flag)
	 * 	
	 * <p>
	 * <b>Description</b>: A unique identifier for the flag
	 * <p>
	 * <b>Type</b>: IdentifierDt
	 * <p>
	 * <b>Cardinality</b>: 0..*
	 * </p> 
	 */
	public Identifier addIdentifier() {
		// The empty identifier is added before it is returned, so the caller fills in an element
		// that is already part of the resource.
		Identifier theValue = new Identifier();
		this.addIdentifier(theValue);
		return theValue;
	}
		

	/**
	 * Gets the value(s) for <b>category</b> (Classification of patient condition).
	 * 	
	 * <p>
	 * <b>Description</b>: Classification of patient condition
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CodeableConceptDt getCategory() {  
		// Returns the resource's own concept, so changes made to it by the caller show up in the
		// resource.
		return fhir._getCategory();
	}

	/**
	 * Sets the value(s) for <b>category</b> (Classification of patient condition)
	 * 	
	 * <p>
	 * <b>Description</b>: Classification of patient condition
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setCategory(CodeableConceptDt theValue) {
		// Stores the concept as passed, without any null check or conversion.
		fhir._setCategory(theValue);
		return this;
	}

	/**
	 * Gets the value(s) for <b>status</b> (active | inactive | entered-in-error).
	 * 	
	 * <p>
	 * <b>Description</b>: active | inactive | entered-in-error
	 * <p>
	 * <b>Type</b>: CodeDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public FlagStatusEnum getStatus() {  
		// A status that is set but empty reads back as null rather than as an enum lookup on an
		// empty code.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>status</b> (active | inactive | entered-in-error)
	 * 	
	 * <p>
	 * <b>Description</b>: active | inactive | entered-in-error
	 * <p>
	 * <b>Type</b>: CodeDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setStatus(FlagStatusEnum theValue) {
		// Status is bound to the flag-status value set through the enum's binder; null clears it.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Gets the value(s) for <b>period</b> (Time period when flag is active).
	 * 	
	 * <p>
	 * <b>Description</b>: Time period when flag is active
	 * <p>
	 * <b>Type</b>: PeriodDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public Period getPeriod() {  
		// Always returns a wrapper, even when no period is set, so callers must check the wrapped
		// values rather than the result for null.
		return new Period(fhir._getPeriod());
	}

	/**
	 * Sets the value(s) for <b>period</b> (Time period when flag is active)
	 * 	
	 * <p>
	 * <b>Description</b>: Time period when flag is active
	 * <p>
	 * <b>Type</b>: PeriodDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setPeriod(Period theValue) {
		// Stores the period's underlying element; null clears the field.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the value(s) for <b>subject</b> (The citizen the flag is about).
	 * 	
	 * <p>
	 * <b>Description</b>: The citizen the flag is about
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 1..1
	 * </p> 
	 */
	public Reference<CuraCitizen> getCitizen() {  
		// Always returns a Reference wrapping whatever subject the resource holds, even though
		// subject is required.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}
	
	/**
	 * Sets the value(s) for <b>subject</b> (The citizen the flag is about)
	 * 	
	 * <p>
	 * <b>Description</b>: The citizen the flag is about
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 1..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject, so a required field can be left empty through this setter.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the value(s) for <b>author</b> (Flag creator).
	 * 	
	 * <p>
	 * <b>Description</b>: Flag creator
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public Reference getAuthor() {  
		// The raw Reference type is returned because the author may be an organization or a
		// practitioner.
		return new Reference(fhir._getAuthor());
	}

	/**
	 * Sets the value(s) for <b>author</b> (Flag creator)
	 * 	
	 * <p>
	 * <b>Description</b>: Flag creator
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setAuthorAsOrganization(Reference<CuraOrganization> theValue) {
		// Writes the same author field as the practitioner and untyped setters; the last call
		// wins.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Sets the value(s) for <b>author</b> (Flag creator)
	 * 	
	 * <p>
	 * <b>Description</b>: Flag creator
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setAuthorAsPractitioner(Reference<CuraPractitioner> theValue) {
		// Writes the same author field as the organization setter, replacing any organization
		// author.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Sets the value(s) for <b>author</b> (Flag creator)
	 * 	
	 * <p>
	 * <b>Description</b>: Flag creator
	 * <p>
	 * <b>Type</b>: ResourceReferenceDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setAuthor(Reference theValue) {
		// Untyped form for an author of either kind; null clears the author.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>code</b> (Coded or textual message to display to user).
	 * 	
	 * <p>
	 * <b>Description</b>: Coded or textual message to display to user
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 1..1
	 * </p> 
	 */
	public FlagCodeValueSet getCode() {
		// An empty set of codes gives null. When there are several codes, only the first in the
		// set's iteration order is returned.
		return fhir._getCode().getValueAsEnum().isEmpty() ? null : fhir._getCode().getValueAsEnum().iterator().next();
	}

	/**
	 * Sets the value(s) for <b>code</b> (Coded or textual message to display to user)
	 * 	
	 * <p>
	 * <b>Description</b>: Coded or textual message to display to user
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 1..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setCode(FlagCodeValueSet theValue) {
		// The single value is stored as a one-element set bound to the code value set; null clears
		// the code.
		fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<FlagCodeValueSet>(FlagCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Returns the values of the field addressed by the given search parameter.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String field) {
		// Hands the field name to the resource, which resolves it to its values.
		return fhir.getFieldValuesForSearchParam(field);
	}

	/**
	 * Client parameters by search parameter name, used by the fluent search API in HAPI. Built lazily.
	 */
	private static Map<String, IParam> clientParamMap;
	
	private static void initClientParamMap() {
		// Keys are the parameter names reported by each client param, so a lookup by the same
		// string as the matching SP_ constant finds it.
		clientParamMap = new HashMap<String, IParam>();
		// "_id" is mapped to the common resource id parameter, so searching by id works the same
		// way as for other wrappers.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(FLAGTYPE.getParamName(), FLAGTYPE);
		clientParamMap.put(FLAGTYPE_CODING.getParamName(), FLAGTYPE_CODING);
		clientParamMap.put(FLAGTYPE_CODING_SYSTEM.getParamName(), FLAGTYPE_CODING_SYSTEM);
		clientParamMap.put(FLAGTYPE_CODING_VERSION.getParamName(), FLAGTYPE_CODING_VERSION);
		clientParamMap.put(FLAGTYPE_CODING_CODE.getParamName(), FLAGTYPE_CODING_CODE);
		clientParamMap.put(FLAGTYPE_CODING_DISPLAY.getParamName(), FLAGTYPE_CODING_DISPLAY);
		clientParamMap.put(FLAGTYPE_CODING_USERSELECTED.getParamName(), FLAGTYPE_CODING_USERSELECTED);
		clientParamMap.put(FLAGTYPE_TEXT.getParamName(), FLAGTYPE_TEXT);
		clientParamMap.put(LASTAPPROVEDAT.getParamName(), LASTAPPROVEDAT);
		clientParamMap.put(LASTAPPROVEDBY.getParamName(), LASTAPPROVEDBY);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_EXTERNALREFERENCEID.getParamName(), DRUGMEDICATIONMODIFICATION_EXTERNALREFERENCEID);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_NAMEWITHSTRENGTH.getParamName(), DRUGMEDICATIONMODIFICATION_NAMEWITHSTRENGTH);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_SYSTEM.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_SYSTEM);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_VERSION.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_VERSION);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_CODE.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_CODE);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_DISPLAY.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_DISPLAY);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_USERSELECTED.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_CODING_USERSELECTED);
		clientParamMap.put(DRUGMEDICATIONMODIFICATION_FLAGTYPE_TEXT.getParamName(), DRUGMEDICATIONMODIFICATION_FLAGTYPE_TEXT);
		clientParamMap.put(IDENTIFIER.getParamName(), IDENTIFIER);
		clientParamMap.put(IDENTIFIER_USE.getParamName(), IDENTIFIER_USE);
		clientParamMap.put(IDENTIFIER_TYPE.getParamName(), IDENTIFIER_TYPE);
		clientParamMap.put(IDENTIFIER_TYPE_CODING.getParamName(), IDENTIFIER_TYPE_CODING);
		clientParamMap.put(IDENTIFIER_TYPE_CODING_SYSTEM.getParamName(), IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(IDENTIFIER_TYPE_CODING_VERSION.getParamName(), IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(IDENTIFIER_TYPE_CODING_CODE.getParamName(), IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(IDENTIFIER_TYPE_CODING_DISPLAY.getParamName(), IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(IDENTIFIER_TYPE_CODING_USERSELECTED.getParamName(), IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(IDENTIFIER_TYPE_TEXT.getParamName(), IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(IDENTIFIER_SYSTEM.getParamName(), IDENTIFIER_SYSTEM);
		clientParamMap.put(IDENTIFIER_VALUE.getParamName(), IDENTIFIER_VALUE);
		clientParamMap.put(IDENTIFIER_PERIOD.getParamName(), IDENTIFIER_PERIOD);
		clientParamMap.put(IDENTIFIER_PERIOD_START.getParamName(), IDENTIFIER_PERIOD_START);
		clientParamMap.put(IDENTIFIER_PERIOD_END.getParamName(), IDENTIFIER_PERIOD_END);
		clientParamMap.put(IDENTIFIER_ASSIGNER.getParamName(), IDENTIFIER_ASSIGNER);
		clientParamMap.put(CATEGORY.getParamName(), CATEGORY);
		clientParamMap.put(CATEGORY_CODING.getParamName(), CATEGORY_CODING);
		clientParamMap.put(CATEGORY_CODING_SYSTEM.getParamName(), CATEGORY_CODING_SYSTEM);
		clientParamMap.put(CATEGORY_CODING_VERSION.getParamName(), CATEGORY_CODING_VERSION);
		clientParamMap.put(CATEGORY_CODING_CODE.getParamName(), CATEGORY_CODING_CODE);
		clientParamMap.put(CATEGORY_CODING_DISPLAY.getParamName(), CATEGORY_CODING_DISPLAY);
		clientParamMap.put(CATEGORY_CODING_USERSELECTED.getParamName(), CATEGORY_CODING_USERSELECTED);
		clientParamMap.put(CATEGORY_TEXT.getParamName(), CATEGORY_TEXT);
		clientParamMap.put(STATUS.getParamName(), STATUS);
		clientParamMap.put(PERIOD.getParamName(), PERIOD);
		clientParamMap.put(PERIOD_START.getParamName(), PERIOD_START);
		clientParamMap.put(PERIOD_END.getParamName(), PERIOD_END);
		clientParamMap.put(SUBJECT.getParamName(), SUBJECT);
		clientParamMap.put(AUTHOR.getParamName(), AUTHOR);
		clientParamMap.put(CODE.getParamName(), CODE);
		clientParamMap.put(CODE_CODING.getParamName(), CODE_CODING);
		clientParamMap.put(CODE_CODING_SYSTEM.getParamName(), CODE_CODING_SYSTEM);
		clientParamMap.put(CODE_CODING_VERSION.getParamName(), CODE_CODING_VERSION);
		clientParamMap.put(CODE_CODING_CODE.getParamName(), CODE_CODING_CODE);
		clientParamMap.put(CODE_CODING_DISPLAY.getParamName(), CODE_CODING_DISPLAY);
		clientParamMap.put(CODE_CODING_USERSELECTED.getParamName(), CODE_CODING_USERSELECTED);
		clientParamMap.put(CODE_TEXT.getParamName(), CODE_TEXT);
	}
	
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built on first use and never rebuilt. The method is synchronized, so it is
		// built once and seen only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so the shared static map cannot be changed through this
		// method.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up the client parameter for a search parameter name, used by the fluent search API in HAPI.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for a name that has no entry in the map, as the map lookup does.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Gets the value(s) for <b>flagType</b> (If it is active, inactive, approved, rejected, annonymous or no one).
	 * 	
	 * <p>
	 * <b>Description</b>: If it is active, inactive, approved, rejected, annonymous or no one
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public Set<ExternalMedicationFlagTypeValueSet> getFlagType() {  
		// Returns an empty set in place of an empty result, so callers can iterate without a null
		// check. A non-empty result is the set the bound concept gives back.
		return fhir._getFlagType().getValueAsEnum().isEmpty() ? Collections.EMPTY_SET : fhir._getFlagType().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>flagType</b> (If it is active, inactive, approved, rejected, annonymous or no one)
	 * 	
	 * <p>
	 * <b>Description</b>: If it is active, inactive, approved, rejected, annonymous or no one
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setFlagType(Set<ExternalMedicationFlagTypeValueSet> theValue) {
		// The whole set replaces the previous flag type. The value is wrapped as it is, with no
		// null check, unlike the other setters, which turn null into clearing the field.
		fhir._setFlagType(new BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Sets the value(s) for <b>flagType</b> (If it is active, inactive, approved, rejected, annonymous or no one)
	 * 	
	 * <p>
	 * <b>Description</b>: If it is active, inactive, approved, rejected, annonymous or no one
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag setFlagType(ExternalMedicationFlagTypeValueSet theValue) {
		// Replaces any earlier flag types with this single value, held as a one-element set.
		fhir._setFlagType(new BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Adds a value for <b>flagType</b> (If it is active, inactive, approved, rejected, annonymous or no one)
	 * 	
	 * <p>
	 * <b>Description</b>: If it is active, inactive, approved, rejected, annonymous or no one
	 * <p>
	 * <b>Type</b>: CodeableConceptDt
	 * <p>
	 * <b>Cardinality</b>: 0..1
	 * </p> 
	 */
	public CuraExternalMedicationChangeFlag addFlagType(ExternalMedicationFlagTypeValueSet theValue) {
		// Appends a coding to the existing concept instead of replacing it, so repeated calls
		// build up several codings even though the cardinality is 0..1. System and code strings
		// both come from the value set binder for the given value.
		fhir._getFlagType().addCoding(new CodingDt(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER.toSystemString(theValue), ExternalMedicationFlagTypeValueSet.VALUESET_BINDER.toCodeString(theValue)));
		return this;
	}
}
