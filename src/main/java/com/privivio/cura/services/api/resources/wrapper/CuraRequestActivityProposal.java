/*
 * Wraps a CuraRequestActivityProposalFHIR resource, a FHIR "Basic" resource tied to one profile,
 * behind typed getters and setters for its case, description, activity changes, primary flag, code
 * and subject. Every constructor path either creates a fresh resource or wraps a given one, then
 * makes sure the profile constant is among the resource's profiles. Accessors convert between the
 * wrapper types (Reference, CuraActivityChange, plain String and Boolean) and the FHIR datatypes
 * stored on the resource. Static constants describe the searchable paths in three forms: annotated
 * name strings, HAPI client parameters for building queries, and Include objects for reference
 * fields. A lazily built static map from search-parameter name to client parameter lets
 * getClientParam resolve a parameter from its string name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRequestActivityProposalFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityChangeDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityChange;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each instance owns the FHIR resource passed to or created by its constructor, and all accessors
 * read and write that one resource.
 */
public class CuraRequestActivityProposal extends FhirWrapper<CuraRequestActivityProposalFHIR> {

	/**
	 * Each SP_ constant pairs a SearchParamDefinition whose name and path are rooted at "Basic"
	 * with a string value that is the same path without the "Basic." prefix. That string value is
	 * the key used in clientParamMap, so SP_ACTIVITYCHANGE_ACTIVITYCODE_CODE,
	 * "activityChange.activityCode.code", resolves to ACTIVITYCHANGE_ACTIVITYCODE_CODE through
	 * getClientParam.
	 */
	@SearchParamDefinition(name="Basic-activityChange-activityCode", path="Basic.activityChange.activityCode")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE = "activityChange.activityCode";
	@SearchParamDefinition(name="Basic-activityChange-activityCode-code", path="Basic.activityChange.activityCode.code")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE_CODE = "activityChange.activityCode.code";
	@SearchParamDefinition(name="Basic-activityChange-activityCode-display", path="Basic.activityChange.activityCode.display")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE_DISPLAY = "activityChange.activityCode.display";
	@SearchParamDefinition(name="Basic-activityChange-activityCode-system", path="Basic.activityChange.activityCode.system")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE_SYSTEM = "activityChange.activityCode.system";
	@SearchParamDefinition(name="Basic-activityChange-activityCode-userSelected", path="Basic.activityChange.activityCode.userSelected")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE_USERSELECTED = "activityChange.activityCode.userSelected";
	@SearchParamDefinition(name="Basic-activityChange-activityCode-version", path="Basic.activityChange.activityCode.version")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYCODE_VERSION = "activityChange.activityCode.version";
	@SearchParamDefinition(name="Basic-activityChange-activityRate", path="Basic.activityChange.activityRate")
	public static final String SP_ACTIVITYCHANGE_ACTIVITYRATE = "activityChange.activityRate";
	@SearchParamDefinition(name="Basic-activityChange-amountType", path="Basic.activityChange.amountType")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE = "activityChange.amountType";
	@SearchParamDefinition(name="Basic-activityChange-amountType-amount", path="Basic.activityChange.amountType.amount")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE_AMOUNT = "activityChange.amountType.amount";
	@SearchParamDefinition(name="Basic-activityChange-amountType-duration", path="Basic.activityChange.amountType.duration")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE_DURATION = "activityChange.amountType.duration";
	@SearchParamDefinition(name="Basic-activityChange-amountType-frequency", path="Basic.activityChange.amountType.frequency")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCY = "activityChange.amountType.frequency";
	@SearchParamDefinition(name="Basic-activityChange-amountType-frequencyUnit", path="Basic.activityChange.amountType.frequencyUnit")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCYUNIT = "activityChange.amountType.frequencyUnit";
	@SearchParamDefinition(name="Basic-activityChange-amountType-type", path="Basic.activityChange.amountType.type")
	public static final String SP_ACTIVITYCHANGE_AMOUNTTYPE_TYPE = "activityChange.amountType.type";
	@SearchParamDefinition(name="Basic-activityChange-calculationEndDate", path="Basic.activityChange.calculationEndDate")
	public static final String SP_ACTIVITYCHANGE_CALCULATIONENDDATE = "activityChange.calculationEndDate";
	@SearchParamDefinition(name="Basic-activityChange-calculationStartDate", path="Basic.activityChange.calculationStartDate")
	public static final String SP_ACTIVITYCHANGE_CALCULATIONSTARTDATE = "activityChange.calculationStartDate";
	@SearchParamDefinition(name="Basic-activityChange-changeType", path="Basic.activityChange.changeType")
	public static final String SP_ACTIVITYCHANGE_CHANGETYPE = "activityChange.changeType";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor", path="Basic.activityChange.decisiveFactor")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR = "activityChange.decisiveFactor";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor-code", path="Basic.activityChange.decisiveFactor.code")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR_CODE = "activityChange.decisiveFactor.code";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor-display", path="Basic.activityChange.decisiveFactor.display")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR_DISPLAY = "activityChange.decisiveFactor.display";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor-system", path="Basic.activityChange.decisiveFactor.system")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR_SYSTEM = "activityChange.decisiveFactor.system";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor-userSelected", path="Basic.activityChange.decisiveFactor.userSelected")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR_USERSELECTED = "activityChange.decisiveFactor.userSelected";
	@SearchParamDefinition(name="Basic-activityChange-decisiveFactor-version", path="Basic.activityChange.decisiveFactor.version")
	public static final String SP_ACTIVITYCHANGE_DECISIVEFACTOR_VERSION = "activityChange.decisiveFactor.version";
	@SearchParamDefinition(name="Basic-activityChange-endDate", path="Basic.activityChange.endDate")
	public static final String SP_ACTIVITYCHANGE_ENDDATE = "activityChange.endDate";
	@SearchParamDefinition(name="Basic-activityChange-externalSupplierDescription", path="Basic.activityChange.externalSupplierDescription")
	public static final String SP_ACTIVITYCHANGE_EXTERNALSUPPLIERDESCRIPTION = "activityChange.externalSupplierDescription";
	@SearchParamDefinition(name="Basic-activityChange-price", path="Basic.activityChange.price")
	public static final String SP_ACTIVITYCHANGE_PRICE = "activityChange.price";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup", path="Basic.activityChange.primaryTargetGroup")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP = "activityChange.primaryTargetGroup";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup-code", path="Basic.activityChange.primaryTargetGroup.code")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP_CODE = "activityChange.primaryTargetGroup.code";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup-display", path="Basic.activityChange.primaryTargetGroup.display")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP_DISPLAY = "activityChange.primaryTargetGroup.display";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup-system", path="Basic.activityChange.primaryTargetGroup.system")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP_SYSTEM = "activityChange.primaryTargetGroup.system";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup-userSelected", path="Basic.activityChange.primaryTargetGroup.userSelected")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP_USERSELECTED = "activityChange.primaryTargetGroup.userSelected";
	@SearchParamDefinition(name="Basic-activityChange-primaryTargetGroup-version", path="Basic.activityChange.primaryTargetGroup.version")
	public static final String SP_ACTIVITYCHANGE_PRIMARYTARGETGROUP_VERSION = "activityChange.primaryTargetGroup.version";
	@SearchParamDefinition(name="Basic-activityChange-rate", path="Basic.activityChange.rate")
	public static final String SP_ACTIVITYCHANGE_RATE = "activityChange.rate";
	@SearchParamDefinition(name="Basic-activityChange-rateTitle", path="Basic.activityChange.rateTitle")
	public static final String SP_ACTIVITYCHANGE_RATETITLE = "activityChange.rateTitle";
	@SearchParamDefinition(name="Basic-activityChange-rateUnit", path="Basic.activityChange.rateUnit")
	public static final String SP_ACTIVITYCHANGE_RATEUNIT = "activityChange.rateUnit";
	@SearchParamDefinition(name="Basic-activityChange-startDate", path="Basic.activityChange.startDate")
	public static final String SP_ACTIVITYCHANGE_STARTDATE = "activityChange.startDate";
	@SearchParamDefinition(name="Basic-activityChange-supplier", path="Basic.activityChange.supplier")
	public static final String SP_ACTIVITYCHANGE_SUPPLIER = "activityChange.supplier";
	@SearchParamDefinition(name="Basic-activityChange-supplierLink", path="Basic.activityChange.supplierLink")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERLINK = "activityChange.supplierLink";
	@SearchParamDefinition(name="Basic-activityChange-supplierType", path="Basic.activityChange.supplierType")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE = "activityChange.supplierType";
	@SearchParamDefinition(name="Basic-activityChange-supplierType-code", path="Basic.activityChange.supplierType.code")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE_CODE = "activityChange.supplierType.code";
	@SearchParamDefinition(name="Basic-activityChange-supplierType-display", path="Basic.activityChange.supplierType.display")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE_DISPLAY = "activityChange.supplierType.display";
	@SearchParamDefinition(name="Basic-activityChange-supplierType-system", path="Basic.activityChange.supplierType.system")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE_SYSTEM = "activityChange.supplierType.system";
	@SearchParamDefinition(name="Basic-activityChange-supplierType-userSelected", path="Basic.activityChange.supplierType.userSelected")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE_USERSELECTED = "activityChange.supplierType.userSelected";
	@SearchParamDefinition(name="Basic-activityChange-supplierType-version", path="Basic.activityChange.supplierType.version")
	public static final String SP_ACTIVITYCHANGE_SUPPLIERTYPE_VERSION = "activityChange.supplierType.version";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup", path="Basic.activityChange.targetGroup")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP = "activityChange.targetGroup";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup-code", path="Basic.activityChange.targetGroup.code")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP_CODE = "activityChange.targetGroup.code";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup-display", path="Basic.activityChange.targetGroup.display")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP_DISPLAY = "activityChange.targetGroup.display";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup-system", path="Basic.activityChange.targetGroup.system")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP_SYSTEM = "activityChange.targetGroup.system";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup-userSelected", path="Basic.activityChange.targetGroup.userSelected")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP_USERSELECTED = "activityChange.targetGroup.userSelected";
	@SearchParamDefinition(name="Basic-activityChange-targetGroup-version", path="Basic.activityChange.targetGroup.version")
	public static final String SP_ACTIVITYCHANGE_TARGETGROUP_VERSION = "activityChange.targetGroup.version";
	@SearchParamDefinition(name="Basic-activityChange-variant", path="Basic.activityChange.variant")
	public static final String SP_ACTIVITYCHANGE_VARIANT = "activityChange.variant";
	/**
	 * The remaining SP_ constants cover the top-level fields; the code ones split into code.coding
	 * and its parts, plus code.text.
	 */
	@SearchParamDefinition(name="Basic-case", path="Basic.case")
	public static final String SP_CASE = "case";
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name="Basic-description", path="Basic.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name="Basic-isPrimary", path="Basic.isPrimary")
	public static final String SP_ISPRIMARY = "isPrimary";
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Used by getFhirName and as the resource-type prefix of every Include below, giving strings
	 * such as "Basic:case".
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraRequestActivityProposal";

	/**
	 * registerProfile adds this to a resource with no profiles and rejects a resource whose
	 * non-empty profile list lacks it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestActivityProposal";
	/**
	 * Field names that the client parameters and includes are built from; activityChange sub-paths
	 * are formed by appending a dotted suffix to FIELD_ACTIVITYCHANGE.
	 */
	public static final String FIELD_ACTIVITYCHANGE = "activityChange";
	public static final String FIELD_CASE = "case";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_ISPRIMARY = "isPrimary";
	public static final String FIELD_SUBJECT = "subject";

	/* REST SEARCH PARAMETERS */
	public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(FIELD_CASE);

	/**
	 * The HAPI parameter class chosen for each path sets which query operations are available:
	 * string matching for free text, token matching for codes and flags, URI matching for coding
	 * systems, date comparisons for dates and reference matching for links to other resources.
	 */
	public static final StringClientParam DESCRIPTION = new StringClientParam(FIELD_DESCRIPTION);

	/**
	 * The parameter name is the concatenated dotted path, so this one is
	 * "activityChange.changeType", the same string as its clientParamMap key.
	 */
	public static final StringClientParam ACTIVITYCHANGE_CHANGETYPE = new StringClientParam(FIELD_ACTIVITYCHANGE+".changeType");

	/**
	 * activityCode and the other coded sub-fields each follow the same pattern: a token for the
	 * whole coding, a URI parameter for system, string parameters for version, code and display,
	 * and a token for userSelected.
	 */
	public static final TokenClientParam ACTIVITYCHANGE_ACTIVITYCODE = new TokenClientParam(FIELD_ACTIVITYCHANGE+".activityCode");

	public static final UriClientParam ACTIVITYCHANGE_ACTIVITYCODE_SYSTEM = new UriClientParam(FIELD_ACTIVITYCHANGE+".activityCode.system");

	public static final StringClientParam ACTIVITYCHANGE_ACTIVITYCODE_VERSION = new StringClientParam(FIELD_ACTIVITYCHANGE+".activityCode.version");

	public static final StringClientParam ACTIVITYCHANGE_ACTIVITYCODE_CODE = new StringClientParam(FIELD_ACTIVITYCHANGE+".activityCode.code");

	public static final StringClientParam ACTIVITYCHANGE_ACTIVITYCODE_DISPLAY = new StringClientParam(FIELD_ACTIVITYCHANGE+".activityCode.display");

	public static final TokenClientParam ACTIVITYCHANGE_ACTIVITYCODE_USERSELECTED = new TokenClientParam(FIELD_ACTIVITYCHANGE+".activityCode.userSelected");

	public static final StringClientParam ACTIVITYCHANGE_VARIANT = new StringClientParam(FIELD_ACTIVITYCHANGE+".variant");

	/**
	 * amountType is searched as a token, and its numeric-looking parts amount, frequency and
	 * duration are tokens as well, while frequencyUnit and type are strings.
	 */
	public static final TokenClientParam ACTIVITYCHANGE_AMOUNTTYPE = new TokenClientParam(FIELD_ACTIVITYCHANGE+".amountType");

	public static final TokenClientParam ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCY = new TokenClientParam(FIELD_ACTIVITYCHANGE+".amountType.frequency");

	public static final StringClientParam ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCYUNIT = new StringClientParam(FIELD_ACTIVITYCHANGE+".amountType.frequencyUnit");

	public static final TokenClientParam ACTIVITYCHANGE_AMOUNTTYPE_AMOUNT = new TokenClientParam(FIELD_ACTIVITYCHANGE+".amountType.amount");

	public static final StringClientParam ACTIVITYCHANGE_AMOUNTTYPE_TYPE = new StringClientParam(FIELD_ACTIVITYCHANGE+".amountType.type");

	public static final TokenClientParam ACTIVITYCHANGE_AMOUNTTYPE_DURATION = new TokenClientParam(FIELD_ACTIVITYCHANGE+".amountType.duration");

	/**
	 * Reference parameter, so queries match on the referenced resource; this is one of the four
	 * fields that also has an Include below.
	 */
	public static final FhirReferenceClientParam ACTIVITYCHANGE_SUPPLIER = new FhirReferenceClientParam(FIELD_ACTIVITYCHANGE+".supplier");

	public static final StringClientParam ACTIVITYCHANGE_EXTERNALSUPPLIERDESCRIPTION = new StringClientParam(FIELD_ACTIVITYCHANGE+".externalSupplierDescription");

	public static final StringClientParam ACTIVITYCHANGE_SUPPLIERLINK = new StringClientParam(FIELD_ACTIVITYCHANGE+".supplierLink");

	/**
	 * Date parameters for the period of the change; calculationStartDate and calculationEndDate
	 * further down use the same type.
	 */
	public static final DateClientParam ACTIVITYCHANGE_STARTDATE = new DateClientParam(FIELD_ACTIVITYCHANGE+".startDate");

	public static final DateClientParam ACTIVITYCHANGE_ENDDATE = new DateClientParam(FIELD_ACTIVITYCHANGE+".endDate");

	/**
	 * primaryTargetGroup, targetGroup, decisiveFactor and supplierType repeat the activityCode
	 * layout of token, URI, three strings and userSelected token.
	 */
	public static final TokenClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP = new TokenClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup");

	public static final UriClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP_SYSTEM = new UriClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup.system");

	public static final StringClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP_VERSION = new StringClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup.version");

	public static final StringClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP_CODE = new StringClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup.code");

	public static final StringClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP_DISPLAY = new StringClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup.display");

	public static final TokenClientParam ACTIVITYCHANGE_PRIMARYTARGETGROUP_USERSELECTED = new TokenClientParam(FIELD_ACTIVITYCHANGE+".primaryTargetGroup.userSelected");

	public static final TokenClientParam ACTIVITYCHANGE_TARGETGROUP = new TokenClientParam(FIELD_ACTIVITYCHANGE+".targetGroup");

	public static final UriClientParam ACTIVITYCHANGE_TARGETGROUP_SYSTEM = new UriClientParam(FIELD_ACTIVITYCHANGE+".targetGroup.system");

	public static final StringClientParam ACTIVITYCHANGE_TARGETGROUP_VERSION = new StringClientParam(FIELD_ACTIVITYCHANGE+".targetGroup.version");

	public static final StringClientParam ACTIVITYCHANGE_TARGETGROUP_CODE = new StringClientParam(FIELD_ACTIVITYCHANGE+".targetGroup.code");

	public static final StringClientParam ACTIVITYCHANGE_TARGETGROUP_DISPLAY = new StringClientParam(FIELD_ACTIVITYCHANGE+".targetGroup.display");

	public static final TokenClientParam ACTIVITYCHANGE_TARGETGROUP_USERSELECTED = new TokenClientParam(FIELD_ACTIVITYCHANGE+".targetGroup.userSelected");

	public static final TokenClientParam ACTIVITYCHANGE_DECISIVEFACTOR = new TokenClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor");

	public static final UriClientParam ACTIVITYCHANGE_DECISIVEFACTOR_SYSTEM = new UriClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor.system");

	public static final StringClientParam ACTIVITYCHANGE_DECISIVEFACTOR_VERSION = new StringClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor.version");

	public static final StringClientParam ACTIVITYCHANGE_DECISIVEFACTOR_CODE = new StringClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor.code");

	public static final StringClientParam ACTIVITYCHANGE_DECISIVEFACTOR_DISPLAY = new StringClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor.display");

	public static final TokenClientParam ACTIVITYCHANGE_DECISIVEFACTOR_USERSELECTED = new TokenClientParam(FIELD_ACTIVITYCHANGE+".decisiveFactor.userSelected");

	/**
	 * activityRate is a reference, unlike rate, which is a token, and rateUnit and rateTitle,
	 * which are strings.
	 */
	public static final FhirReferenceClientParam ACTIVITYCHANGE_ACTIVITYRATE = new FhirReferenceClientParam(FIELD_ACTIVITYCHANGE+".activityRate");

	public static final StringClientParam ACTIVITYCHANGE_RATEUNIT = new StringClientParam(FIELD_ACTIVITYCHANGE+".rateUnit");

	public static final TokenClientParam ACTIVITYCHANGE_RATE = new TokenClientParam(FIELD_ACTIVITYCHANGE+".rate");

	public static final StringClientParam ACTIVITYCHANGE_RATETITLE = new StringClientParam(FIELD_ACTIVITYCHANGE+".rateTitle");

	public static final DateClientParam ACTIVITYCHANGE_CALCULATIONSTARTDATE = new DateClientParam(FIELD_ACTIVITYCHANGE+".calculationStartDate");

	public static final DateClientParam ACTIVITYCHANGE_CALCULATIONENDDATE = new DateClientParam(FIELD_ACTIVITYCHANGE+".calculationEndDate");

	public static final TokenClientParam ACTIVITYCHANGE_PRICE = new TokenClientParam(FIELD_ACTIVITYCHANGE+".price");

	public static final TokenClientParam ACTIVITYCHANGE_SUPPLIERTYPE = new TokenClientParam(FIELD_ACTIVITYCHANGE+".supplierType");

	public static final UriClientParam ACTIVITYCHANGE_SUPPLIERTYPE_SYSTEM = new UriClientParam(FIELD_ACTIVITYCHANGE+".supplierType.system");

	public static final StringClientParam ACTIVITYCHANGE_SUPPLIERTYPE_VERSION = new StringClientParam(FIELD_ACTIVITYCHANGE+".supplierType.version");

	public static final StringClientParam ACTIVITYCHANGE_SUPPLIERTYPE_CODE = new StringClientParam(FIELD_ACTIVITYCHANGE+".supplierType.code");

	public static final StringClientParam ACTIVITYCHANGE_SUPPLIERTYPE_DISPLAY = new StringClientParam(FIELD_ACTIVITYCHANGE+".supplierType.display");

	public static final TokenClientParam ACTIVITYCHANGE_SUPPLIERTYPE_USERSELECTED = new TokenClientParam(FIELD_ACTIVITYCHANGE+".supplierType.userSelected");

	/**
	 * isPrimary holds a BooleanDt, so it is searched as a token.
	 */
	public static final TokenClientParam ISPRIMARY = new TokenClientParam(FIELD_ISPRIMARY);

	/**
	 * The code.coding parameters spell out their full names instead of concatenating FIELD_CODE,
	 * yet each name still equals its clientParamMap key, for example "code.coding.system".
	 */
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * The subject field is exposed through getCitizen and setCitizen, not under a subject name.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

	/**
	 * Includes exist only for the four reference-typed parameters: case, activityChange.supplier,
	 * activityChange.activityRate and subject. Each is written as "Basic:" plus the path so that a
	 * search can return the referenced resources alongside the proposals.
	 */
	public static final Include INCLUDE_CASE = new Include(FHIR_NAME+":"+FIELD_CASE);

	public static final Include INCLUDE_ACTIVITYCHANGE_SUPPLIER = new Include(FHIR_NAME+":"+FIELD_ACTIVITYCHANGE+".supplier");

	public static final Include INCLUDE_ACTIVITYCHANGE_ACTIVITYRATE = new Include(FHIR_NAME+":"+FIELD_ACTIVITYCHANGE+".activityRate");

	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME+":"+FIELD_SUBJECT);

	/**
	 * Delegates with null, so a new empty resource is created and the profile is added to it.
	 */
	public CuraRequestActivityProposal() {
		this(null);
	}

	/**
	 * A null argument takes the same path as the no-argument constructor. A non-null resource is
	 * wrapped as it is, and its profile list is checked.
	 */
	public CuraRequestActivityProposal(CuraRequestActivityProposalFHIR fhirResource) {
        // The null check has to sit inside the super call, since no statement may come before it
        // in a constructor.
        super(fhirResource != null ? fhirResource : new CuraRequestActivityProposalFHIR());
        // Runs after super, so fhir already refers to the wrapped resource. An
        // IllegalStateException here aborts construction, so no wrapper is ever returned for a
        // resource carrying a different profile.
        registerProfile();
	}

	/**
	 * Compares profiles as strings by first mapping each profile element to its value. With no
	 * profiles, FHIR_PROFILE is added. With [other], it throws and names the list. With [other,
	 * FHIR_PROFILE], it passes and leaves the list unchanged.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream()
			.map(type -> type.getValue())
			.collect(Collectors.toList());

		// Only an empty list is written to, so existing profiles are never reordered or replaced.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// Extra profiles are allowed as long as this class's profile is one of them.
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

    /**
     * Builds a fresh Reference to this wrapper on each call.
     */
    @Override
    public Reference<CuraRequestActivityProposal> getReference() {
        return new Reference<>(this);
    }

	/**
	 * These three getters return the class constants, so every instance reports the same name, id
	 * and profile whatever resource it wraps.
	 */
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
	 * Wraps whatever _getCase returns in a new Reference on every call, so two calls give two
	 * distinct Reference objects.
	 */
	public Reference<CuraCase> getCase() {
		return new Reference<>(fhir._getCase());
	}

	/**
	 * A null argument passes null to _setCase and clears the field. Otherwise the reference's base
	 * datatype is stored. Returns this so calls can be chained.
	 */
	public CuraRequestActivityProposal setCase(Reference<CuraCase> theValue) {
		this.fhir._setCase(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Unwraps the StringDt held by the resource into a plain String.
	 */
	public String getDescription() {
		return fhir._getDescription().getValue();
	}

	/**
	 * Null is passed straight to _setDescription instead of being wrapped in an empty StringDt.
	 */
	public CuraRequestActivityProposal setDescription(String theValue) {
		this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Builds a new list on every call, wrapping each stored element in a CuraActivityChange in the
	 * same order and keeping null elements as null entries. The result is unmodifiable, so add,
	 * remove or set on it throws UnsupportedOperationException; change the list with
	 * setActivityChanges or addActivityChange instead.
	 */
	public List<CuraActivityChange> getActivityChanges() {
		List<CuraActivityChangeDt> elements = fhir._getActivityChange();
		List<CuraActivityChange> result = new ArrayList<CuraActivityChange>();

		for(CuraActivityChangeDt element : elements) {
			result.add(element == null ? null : new CuraActivityChange(element));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Replaces the whole activity-change list. Null hands null to _setActivityChange. A list is
	 * converted element by element, keeping its order and any null entries, so [a, null, b] is
	 * stored as [a's base datatype, null, b's base datatype].
	 */
	public CuraRequestActivityProposal setActivityChanges(List<CuraActivityChange> theValues) {
		if (theValues == null) {
			fhir._setActivityChange(null);
			return this;
		}

		List<CuraActivityChangeDt> result = new ArrayList<CuraActivityChangeDt>();

		for(CuraActivityChange theValue : theValues) {
			result.add(theValue == null ? null : theValue.getBaseDt());
		}
		fhir._setActivityChange(result);
		return this;
	}

	/**
	 * Appends to the list returned by _getActivityChange and leaves the earlier entries in place,
	 * unlike setActivityChanges. A null argument appends a null entry.
	 */
	public CuraRequestActivityProposal addActivityChange(CuraActivityChange theValue) {
		fhir._getActivityChange().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty CuraActivityChange, appends it through the overload above and returns it so
	 * the caller can fill it in.
	 */
	public CuraActivityChange addActivityChange() {
		CuraActivityChange result = new CuraActivityChange();
		addActivityChange(result);
		return result;
	}

	/**
	 * Unwraps the stored BooleanDt, so the result can be null as well as true or false.
	 */
	public Boolean getIsPrimary() {
		return fhir._getIsPrimary().getValue();
	}

	/**
	 * As with the other setters, null clears the field and no BooleanDt is created.
	 */
	public CuraRequestActivityProposal setIsPrimary(Boolean theValue) {
		this.fhir._setIsPrimary(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Unlike the other getters, this returns the FHIR datatype itself instead of a wrapper, and
	 * the class has no matching setCode.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	/**
	 * Reads the resource's subject field and types it as a reference to a CuraCitizen.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	/**
	 * Writes the subject field; null clears it.
	 */
	public CuraRequestActivityProposal setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Delegates to the wrapped resource, which produces the field values matching a
	 * search-parameter name.
	 */
	@Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
		return ((CuraRequestActivityProposalFHIR) fhir).getFieldValuesForSearchParam(searchParam);
	}

	/* Client parameters and lookup map*/
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * Maps each search-parameter name to its client parameter object. Apart from "_id", every key
	 * is the exact name string that its parameter was built with.
	 */
	@SuppressWarnings("deprecation")
	private static void initClientParamMap() {
		// A new HashMap is built each time this runs; getClientParamMap calls it only while the
		// field is still null.
		clientParamMap = new HashMap<>();

		// "_id" maps to RES_ID, which lets a resource-id search be resolved through the same
		// lookup as the field parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("case", CASE);
		clientParamMap.put("description", DESCRIPTION);
		clientParamMap.put("activityChange.changeType", ACTIVITYCHANGE_CHANGETYPE);
		clientParamMap.put("activityChange.activityCode", ACTIVITYCHANGE_ACTIVITYCODE);
		clientParamMap.put("activityChange.activityCode.system", ACTIVITYCHANGE_ACTIVITYCODE_SYSTEM);
		clientParamMap.put("activityChange.activityCode.version", ACTIVITYCHANGE_ACTIVITYCODE_VERSION);
		clientParamMap.put("activityChange.activityCode.code", ACTIVITYCHANGE_ACTIVITYCODE_CODE);
		clientParamMap.put("activityChange.activityCode.display", ACTIVITYCHANGE_ACTIVITYCODE_DISPLAY);
		clientParamMap.put("activityChange.activityCode.userSelected", ACTIVITYCHANGE_ACTIVITYCODE_USERSELECTED);
		clientParamMap.put("activityChange.variant", ACTIVITYCHANGE_VARIANT);
		clientParamMap.put("activityChange.amountType", ACTIVITYCHANGE_AMOUNTTYPE);
		clientParamMap.put("activityChange.amountType.frequency", ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCY);
		clientParamMap.put("activityChange.amountType.frequencyUnit", ACTIVITYCHANGE_AMOUNTTYPE_FREQUENCYUNIT);
		clientParamMap.put("activityChange.amountType.amount", ACTIVITYCHANGE_AMOUNTTYPE_AMOUNT);
		clientParamMap.put("activityChange.amountType.type", ACTIVITYCHANGE_AMOUNTTYPE_TYPE);
		clientParamMap.put("activityChange.amountType.duration", ACTIVITYCHANGE_AMOUNTTYPE_DURATION);
		clientParamMap.put("activityChange.supplier", ACTIVITYCHANGE_SUPPLIER);
		clientParamMap.put("activityChange.externalSupplierDescription", ACTIVITYCHANGE_EXTERNALSUPPLIERDESCRIPTION);
		clientParamMap.put("activityChange.supplierLink", ACTIVITYCHANGE_SUPPLIERLINK);
		clientParamMap.put("activityChange.startDate", ACTIVITYCHANGE_STARTDATE);
		clientParamMap.put("activityChange.endDate", ACTIVITYCHANGE_ENDDATE);
		clientParamMap.put("activityChange.primaryTargetGroup", ACTIVITYCHANGE_PRIMARYTARGETGROUP);
		clientParamMap.put("activityChange.primaryTargetGroup.system", ACTIVITYCHANGE_PRIMARYTARGETGROUP_SYSTEM);
		clientParamMap.put("activityChange.primaryTargetGroup.version", ACTIVITYCHANGE_PRIMARYTARGETGROUP_VERSION);
		clientParamMap.put("activityChange.primaryTargetGroup.code", ACTIVITYCHANGE_PRIMARYTARGETGROUP_CODE);
		clientParamMap.put("activityChange.primaryTargetGroup.display", ACTIVITYCHANGE_PRIMARYTARGETGROUP_DISPLAY);
		clientParamMap.put("activityChange.primaryTargetGroup.userSelected", ACTIVITYCHANGE_PRIMARYTARGETGROUP_USERSELECTED);
		clientParamMap.put("activityChange.targetGroup", ACTIVITYCHANGE_TARGETGROUP);
		clientParamMap.put("activityChange.targetGroup.system", ACTIVITYCHANGE_TARGETGROUP_SYSTEM);
		clientParamMap.put("activityChange.targetGroup.version", ACTIVITYCHANGE_TARGETGROUP_VERSION);
		clientParamMap.put("activityChange.targetGroup.code", ACTIVITYCHANGE_TARGETGROUP_CODE);
		clientParamMap.put("activityChange.targetGroup.display", ACTIVITYCHANGE_TARGETGROUP_DISPLAY);
		clientParamMap.put("activityChange.targetGroup.userSelected", ACTIVITYCHANGE_TARGETGROUP_USERSELECTED);
		clientParamMap.put("activityChange.decisiveFactor", ACTIVITYCHANGE_DECISIVEFACTOR);
		clientParamMap.put("activityChange.decisiveFactor.system", ACTIVITYCHANGE_DECISIVEFACTOR_SYSTEM);
		clientParamMap.put("activityChange.decisiveFactor.version", ACTIVITYCHANGE_DECISIVEFACTOR_VERSION);
		clientParamMap.put("activityChange.decisiveFactor.code", ACTIVITYCHANGE_DECISIVEFACTOR_CODE);
		clientParamMap.put("activityChange.decisiveFactor.display", ACTIVITYCHANGE_DECISIVEFACTOR_DISPLAY);
		clientParamMap.put("activityChange.decisiveFactor.userSelected", ACTIVITYCHANGE_DECISIVEFACTOR_USERSELECTED);
		clientParamMap.put("activityChange.activityRate", ACTIVITYCHANGE_ACTIVITYRATE);
		clientParamMap.put("activityChange.rateUnit", ACTIVITYCHANGE_RATEUNIT);
		clientParamMap.put("activityChange.rate", ACTIVITYCHANGE_RATE);
		clientParamMap.put("activityChange.rateTitle", ACTIVITYCHANGE_RATETITLE);
		clientParamMap.put("activityChange.calculationStartDate", ACTIVITYCHANGE_CALCULATIONSTARTDATE);
		clientParamMap.put("activityChange.calculationEndDate", ACTIVITYCHANGE_CALCULATIONENDDATE);
		clientParamMap.put("activityChange.price", ACTIVITYCHANGE_PRICE);
		clientParamMap.put("activityChange.supplierType", ACTIVITYCHANGE_SUPPLIERTYPE);
		clientParamMap.put("activityChange.supplierType.system", ACTIVITYCHANGE_SUPPLIERTYPE_SYSTEM);
		clientParamMap.put("activityChange.supplierType.version", ACTIVITYCHANGE_SUPPLIERTYPE_VERSION);
		clientParamMap.put("activityChange.supplierType.code", ACTIVITYCHANGE_SUPPLIERTYPE_CODE);
		clientParamMap.put("activityChange.supplierType.display", ACTIVITYCHANGE_SUPPLIERTYPE_DISPLAY);
		clientParamMap.put("activityChange.supplierType.userSelected", ACTIVITYCHANGE_SUPPLIERTYPE_USERSELECTED);
		clientParamMap.put("isPrimary", ISPRIMARY);
		// The code entries mirror the code.coding constants one to one, with code.text added as a
		// string parameter.
		clientParamMap.put("code", CODE);
    clientParamMap.put("code.coding", CODE_CODING);
    clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
    clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
    clientParamMap.put("code.coding.code", CODE_CODING_CODE);
    clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
    clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
    clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put("subject", SUBJECT);

	}

   	/**
   	 * Builds the shared map on the first call. Because clientParamMap is private and this
   	 * synchronized method is the only caller of initClientParamMap, concurrent first calls cannot
   	 * both build or half-publish it. Each call returns a new unmodifiable view, so callers can
   	 * read the map but cannot add or remove parameters.
   	 */
   	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

    /**
     * Looks a parameter up by its exact name. "activityChange.startDate" gives the DateClientParam
     * ACTIVITYCHANGE_STARTDATE and "subject" gives SUBJECT. Any name not in the map, including a
     * differently cased one such as "Subject", returns null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
}
