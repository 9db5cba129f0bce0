package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemReconciliationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed wrapper over a Basic resource that records one stock reconciliation: the stock item, date,
 * practitioner, stock levels before and after, remark and code. Several wrappers share FHIR_NAME
 * "Basic", so FHIR_PROFILE, checked on construction, is what sets them apart.
 */
public class MedicationStockItemReconciliation 
extends FhirWrapper<MedicationStockItemReconciliationFHIR>
{

	/**
	 * Wrapper identifier, distinct from FHIR_NAME, which names the underlying resource type shared
	 * with other Basic-based wrappers.
	 */
	public static final String	FHIR_ID 	= "MedicationStockItemReconciliation";

	public static final String	FHIR_NAME 	= "Basic";

	public static final String	FHIR_PROFILE 	= "http://curafhir.dk/p/MedicationStockItemReconciliation";

	/**
	 * String constant for resource value <b>medicationStockItem</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_MEDICATIONSTOCKITEM 	= "medicationStockItem";
	
	/**
	 * String constant for resource value <b>reconciliationDate</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_RECONCILIATIONDATE 	= "reconciliationDate";
	
	/**
	 * String constant for resource value <b>practitioner</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_PRACTITIONER 	= "practitioner";
	
	/**
	 * String constant for resource value <b>oldStockLevel</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_OLDSTOCKLEVEL 	= "oldStockLevel";
	
	/**
	 * String constant for resource value <b>newStockLevel</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_NEWSTOCKLEVEL 	= "newStockLevel";

	/**
	 * String constant for resource value <b>remark</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_REMARK 	= "remark";

	/**
	 * String constant for resource value <b>code</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_CODE 	= "code";
	
	
	/**
	 * Search parameter constant for <b>medicationStockItem</b>
	 * <p>
	 * Description: <b>Stock item</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.medicationStockItem</b>
	 * </p>
	 */
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_MEDICATIONSTOCKITEM, path = FHIR_NAME + "." + FIELD_MEDICATIONSTOCKITEM, description = "Stock item", type = "reference")
	public static final String	SP_MEDICATIONSTOCKITEM 	= "medicationStockItem";

	/**
	 * Search parameter constant for <b>reconciliationDate</b>
	 * <p>
	 * Description: <b>The date the reconciliation was done</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.reconciliationDate</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_RECONCILIATIONDATE, path=FHIR_NAME + "." + FIELD_RECONCILIATIONDATE, description="The date the reconciliation was done", type="date" )
	public static final String	SP_RECONCILIATIONDATE 	= "reconciliationDate";
	
	/**
	 * Search parameter constant for <b>practitioner</b>
	 * <p>
	 * Description: <b>The pratitioner who implemented the reconciliation</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.practitioner</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_PRACTITIONER, path=FHIR_NAME + "." + FIELD_PRACTITIONER, description="The pratitioner who implemented the reconciliation", type="reference" )
	public static final String	SP_PRACTITIONER 	= "practitioner";
	
	/**
	 * Search parameter constant for <b>oldStockLevel</b>
	 * <p>
	 * Description: <b>Stock level prior to the reconciliation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL, path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL, description="Stock level prior to the reconciliation", type="quantity" )
	public static final String	SP_OLDSTOCKLEVEL 	= "oldStockLevel";

	/**
	 * Search parameter constant for <b>oldStockLevel.value</b>
	 * <p>
	 * Path: <b>Basic.oldStockLevel.value</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL + "-value", path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL + ".value", type="token" )
	public static final String	SP_OLDSTOCKLEVEL_VALUE 	= "oldStockLevel.value";

	/**
	 * Search parameter constant for <b>oldStockLevel.comparator</b>
	 * <p>
	 * Path: <b>Basic.oldStockLevel.comparator</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL + "-comparator", path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL + ".comparator", type="string" )
	public static final String	SP_OLDSTOCKLEVEL_COMPARATOR 	= "oldStockLevel.comparator";

	/**
	 * Search parameter constant for <b>oldStockLevel.unit</b>
	 * <p>
	 * Path: <b>Basic.oldStockLevel.unit</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL + "-unit", path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL + ".unit", type="string" )
	public static final String	SP_OLDSTOCKLEVEL_UNIT 	= "oldStockLevel.unit";

	/**
	 * Search parameter constant for <b>oldStockLevel.system</b>
	 * <p>
	 * Path: <b>Basic.oldStockLevel.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL + "-system", path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL + ".system", type="uri" )
	public static final String	SP_OLDSTOCKLEVEL_SYSTEM 	= "oldStockLevel.system";

	/**
	 * Search parameter constant for <b>oldStockLevel.code</b>
	 * <p>
	 * Path: <b>Basic.oldStockLevel.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_OLDSTOCKLEVEL + "-code", path=FHIR_NAME + "." + FIELD_OLDSTOCKLEVEL + ".code", type="string" )
	public static final String	SP_OLDSTOCKLEVEL_CODE 	= "oldStockLevel.code";
	
	/**
	 * Search parameter constant for <b>newStockLevel</b>
	 * <p>
	 * Description: <b>Stock level after the reconciliation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL, path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL, description="Stock level after the reconciliation", type="quantity" )
	public static final String	SP_NEWSTOCKLEVEL 	= "newStockLevel";

	/**
	 * Search parameter constant for <b>newStockLevel.value</b>
	 * <p>
	 * Path: <b>Basic.newStockLevel.value</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL + "-value", path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL + ".value", type="token" )
	public static final String	SP_NEWSTOCKLEVEL_VALUE 	= "newStockLevel.value";

	/**
	 * Search parameter constant for <b>newStockLevel.comparator</b>
	 * <p>
	 * Path: <b>Basic.newStockLevel.comparator</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL + "-comparator", path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL + ".comparator", type="string" )
	public static final String	SP_NEWSTOCKLEVEL_COMPARATOR 	= "newStockLevel.comparator";

	/**
	 * Search parameter constant for <b>newStockLevel.unit</b>
	 * <p>
	 * Path: <b>Basic.newStockLevel.unit</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL + "-unit", path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL + ".unit", type="string" )
	public static final String	SP_NEWSTOCKLEVEL_UNIT 	= "newStockLevel.unit";

	/**
	 * Search parameter constant for <b>newStockLevel.system</b>
	 * <p>
	 * Path: <b>Basic.newStockLevel.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL + "-system", path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL + ".system", type="uri" )
	public static final String	SP_NEWSTOCKLEVEL_SYSTEM 	= "newStockLevel.system";

	/**
	 * Search parameter constant for <b>newStockLevel.code</b>
	 * <p>
	 * Path: <b>Basic.newStockLevel.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_NEWSTOCKLEVEL + "-code", path=FHIR_NAME + "." + FIELD_NEWSTOCKLEVEL + ".code", type="string" )
	public static final String	SP_NEWSTOCKLEVEL_CODE 	= "newStockLevel.code";
	
	/**
	 * Search parameter constant for <b>remark</b>
	 * <p>
	 * Description: <b>A remark by the practitioner make the reconciliation</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.remark</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_REMARK, path=FHIR_NAME + "." + FIELD_REMARK, description="A remark by the practitioner make the reconciliation", type="string" )
	public static final String	SP_REMARK 	= "remark";

	/**
	 * Search parameter constant for <b>code</b>
	 * <p>
	 * Description: <b>A code for the basic resouces</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE, path=FHIR_NAME + "." + FIELD_CODE, description="A code for the basic resouces", type="token" )
	public static final String	SP_CODE 	= "code";

	
	
	/**
	 * Search parameter constant for <b>code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code.coding</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding", path=FHIR_NAME + "." + FIELD_CODE + ".coding", description="A code for the basic resouces", type="token" )
	public static final String	SP_CODE_CODING 	= "code.coding";

	/**
	 * Search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b>
	 * Type: <b>uri</b>
	 * Path: <b>Basic.code.coding.system</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding-system", path=FHIR_NAME + "." + FIELD_CODE + ".coding.system", description="Identity of the terminology system", type="uri" )
	public static final String	SP_CODE_CODING_SYSTEM 	= "code.coding.system";

	/**
	 * Search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.version</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding-version", path=FHIR_NAME + "." + FIELD_CODE + ".coding.version", description="Identity of the terminology system", type="string" )
	public static final String	SP_CODE_CODING_VERSION 	= "code.coding.version";

	/**
	 * Search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.code</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding-code", path=FHIR_NAME + "." + FIELD_CODE + ".coding.code", description="Symbol in syntax defined by the system", type="string" )
	public static final String	SP_CODE_CODING_CODE 	= "code.coding.code";

	/**
	 * Search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.display</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding-display", path=FHIR_NAME + "." + FIELD_CODE + ".coding.display", description="Representation defined by the system", type="string" )
	public static final String	SP_CODE_CODING_DISPLAY 	= "code.coding.display";

	/**
	 * Search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code.coding.userSelected</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-coding-userSelected", path=FHIR_NAME + "." + FIELD_CODE + ".coding.userSelected", description="System version", type="token" )
	public static final String	SP_CODE_CODING_USERSELECTED 	= "code.coding.userSelected";

	/**
	 * Search parameter constant for <b>code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.text</b>
	 * </p>
	 */
	@SearchParamDefinition(name=FHIR_NAME + "-" + FIELD_CODE + "-text", path=FHIR_NAME + "." + FIELD_CODE + ".text", description="Plain text representation of the concept", type="string" )
	public static final String	SP_CODE_TEXT 	= "code.text";
	
	
	
	/**
	 * Fluent Client search parameter constant for <b>medicationStockItem</b>
	 * <p>
	 * Description: <b>Stock item</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.medicationStockItem</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam MEDICATIONSTOCKITEM = new FhirReferenceClientParam(FIELD_MEDICATIONSTOCKITEM);

	/**
	 * Fluent Client search parameter constant for <b>reconciliationDate</b>
	 * <p>
	 * Description: <b>The date the reconciliation was done</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.reconciliationDate</b>
	 * </p>
	 */
	public static final DateClientParam	RECONCILIATIONDATE 	= new DateClientParam(FIELD_RECONCILIATIONDATE);

	/**
	 * Fluent Client search parameter constant for <b>practitioner</b>
	 * <p>
	 * Description: <b>The pratitioner who implemented the reconciliation</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.practitioner</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(FIELD_PRACTITIONER);

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel</b>
	 * <p>
	 * Description: <b>Stock level prior to the reconciliation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel</b>
	 * </p>
	 */
	public static final TokenClientParam OLDSTOCKLEVEL = new TokenClientParam(FIELD_OLDSTOCKLEVEL);

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel.value</b>
	 * <p>
	 * Description: <b>Numerical value (with implicit precision)</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel.value</b>
	 * </p>
	 */
	public static final TokenClientParam OLDSTOCKLEVEL_VALUE = new TokenClientParam(FIELD_OLDSTOCKLEVEL+".value");

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel.comparator</b>
	 * <p>
	 * Description: <b>&lt; | &lt;= | &gt;= | &gt; - how to understand the value</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel.comparator</b>
	 * </p>
	 */
	public static final StringClientParam OLDSTOCKLEVEL_COMPARATOR = new StringClientParam(FIELD_OLDSTOCKLEVEL+".comparator");

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel.unit</b>
	 * <p>
	 * Description: <b>Unit representation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel.unit</b>
	 * </p>
	 */
	public static final StringClientParam OLDSTOCKLEVEL_UNIT = new StringClientParam(FIELD_OLDSTOCKLEVEL+".unit");

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel.system</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel.system</b>
	 * </p>
	 */
	public static final UriClientParam OLDSTOCKLEVEL_SYSTEM = new UriClientParam(FIELD_OLDSTOCKLEVEL+".system");

	/**
	 * Fluent Client search parameter constant for <b>oldStockLevel.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.oldStockLevel.code</b>
	 * </p>
	 */
	public static final StringClientParam OLDSTOCKLEVEL_CODE = new StringClientParam(FIELD_OLDSTOCKLEVEL+".code");

	
	/**
	 * Fluent Client search parameter constant for <b>newStockLevel</b>
	 * <p>
	 * Description: <b>Stock level after the reconciliation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel</b>
	 * </p>
	 */
	public static final TokenClientParam NEWSTOCKLEVEL = new TokenClientParam(FIELD_NEWSTOCKLEVEL);

	/**
	 * Fluent Client search parameter constant for <b>newStockLevel.value</b>
	 * <p>
	 * Description: <b>Numerical value (with implicit precision)</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel.value</b>
	 * </p>
	 */
	public static final TokenClientParam NEWSTOCKLEVEL_VALUE = new TokenClientParam(FIELD_NEWSTOCKLEVEL+".value");

	/**
	 * Fluent Client search parameter constant for <b>newStockLevel.comparator</b>
	 * <p>
	 * Description: <b>&lt; | &lt;= | &gt;= | &gt; - how to understand the value</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel.comparator</b>
	 * </p>
	 */
	public static final StringClientParam NEWSTOCKLEVEL_COMPARATOR = new StringClientParam(FIELD_NEWSTOCKLEVEL+".comparator");

	/**
	 * Fluent Client search parameter constant for <b>newStockLevel.unit</b>
	 * <p>
	 * Description: <b>Unit representation</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel.unit</b>
	 * </p>
	 */
	public static final StringClientParam NEWSTOCKLEVEL_UNIT = new StringClientParam(FIELD_NEWSTOCKLEVEL+".unit");

	/**
	 * Fluent Client search parameter constant for <b>newStockLevel.system</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel.system</b>
	 * </p>
	 */
	public static final UriClientParam NEWSTOCKLEVEL_SYSTEM = new UriClientParam(FIELD_NEWSTOCKLEVEL+".system");

	/**
	 * Fluent Client search parameter constant for <b>newStockLevel.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b>
	 * Type: <b>quantity</b>
	 * Path: <b>Basic.newStockLevel.code</b>
	 * </p>
	 */
	public static final StringClientParam NEWSTOCKLEVEL_CODE = new StringClientParam(FIELD_NEWSTOCKLEVEL+".code");

	
	/**
	 * Fluent Client search parameter constant for <b>remark</b>
	 * <p>
	 * Description: <b>A remark by the practitioner make the reconciliation</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.remark</b>
	 * </p>
	 */
	public static final StringClientParam REMARK 	= new StringClientParam(FIELD_REMARK);

	/**
	 * Fluent Client search parameter constant for <b>code</b>
	 * <p>
	 * Description: <b>A code for the basic resouces</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code</b>
	 * </p>
	 */
	public static final TokenClientParam CODE 	= new TokenClientParam(FIELD_CODE);

	/**
	 * Fluent Client search parameter constant for <b>code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code.coding</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING 	= new TokenClientParam(FIELD_CODE + ".coding");

	/**
	 * Fluent Client search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b>
	 * Type: <b>uri</b>
	 * Path: <b>Basic.code.coding.system</b>
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM 	= new UriClientParam(FIELD_CODE + ".coding.system");

	/**
	 * Fluent Client search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.version</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION 	= new StringClientParam(FIELD_CODE + ".coding.version");

	/**
	 * Fluent Client search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.code</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE 	= new StringClientParam(FIELD_CODE + ".coding.code");

	/**
	 * Fluent Client search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.coding.display</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY 	= new StringClientParam(FIELD_CODE + ".coding.display");

	/**
	 * Fluent Client search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b>
	 * Type: <b>token</b>
	 * Path: <b>Basic.code.coding.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED 	= new TokenClientParam(FIELD_CODE + ".coding.userSelected");

	/**
	 * Fluent Client search parameter constant for <b>code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b>
	 * Type: <b>string</b>
	 * Path: <b>Basic.code.text</b>
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT 	= new StringClientParam(FIELD_CODE + ".text");
	
	
	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of <b>Basic:medicationStockItem</b>.
	 */
	public static final Include INCLUDE_MEDICATIONSTOCKITEM = new Include(FHIR_NAME + ":" + SP_MEDICATIONSTOCKITEM);

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of <b>Basic:practitioner</b>.
	 */
	public static final Include INCLUDE_PRACTITIONER = new Include(FHIR_NAME + ":" + SP_PRACTITIONER);
	

	public MedicationStockItemReconciliation()
	{
		// Delegates with null so that the no-argument form gets a fresh resource and the same
		// profile registration as the wrapping form.
		this(null);
	}

	public MedicationStockItemReconciliation(MedicationStockItemReconciliationFHIR theResource)
	{
		// A null resource is replaced by a fresh one before the superclass sees it, so fhir is
		// never null inside this wrapper. The profile check must run after super, because it reads
		// the fhir field that super sets.
		super(theResource!=null ? theResource : new MedicationStockItemReconciliationFHIR());
		registerProfile();
	}
	
	/**
	 * Ties the wrapped resource to this wrapper's profile. With no profiles the profile is added,
	 * so a new or bare resource is always tagged. With profiles present, one of them must equal
	 * getFhirProfile(); other profiles may sit beside it. A resource carrying only other profiles
	 * is rejected rather than silently retagged.
	 */
	private void registerProfile() 
	{
		// Profiles are compared as plain strings, so the match is exact: a trailing slash or a
		// different case counts as a different profile.
		List<String> p = 
		fhir.getMeta().getProfile().stream().map(s->s.getValue()).collect(Collectors.toList());

		if (p.isEmpty()) 
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if(!p.contains(getFhirProfile()))
		{
			// Thrown from the constructor, so no wrapper exists for a resource of another profile;
			// callers that wrap search results must expect this for foreign Basic resources.
			throw new IllegalStateException("Main profile not among profiles " + p);
		}
	}
	
	
	@Override
	public  Reference<MedicationStockItemReconciliation> getReference() 
	{
		return new Reference<>(this);
	}

	

	@Override
	public String getFhirName() 
	{
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() 
	{
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() 
	{
		// Returns FHIR_PROFILE, the value registerProfile adds when the resource has no profiles
		// and requires to be among them otherwise. Changing it makes every resource stored under
		// the old profile fail construction with IllegalStateException.
		return FHIR_PROFILE;
	}


	public Reference<MedicationStockItem> getMedicationStockItem() 
	{
		// A Reference is always returned, even when no stock item is set; whether it points
		// anywhere depends on the stored value.
		return new Reference<MedicationStockItem>(fhir._getMedicationStockItem());
	}

	public MedicationStockItemReconciliation setMedicationStockItem(Reference<MedicationStockItem> theValue) 
	{
		// A null reference clears the field rather than storing an empty reference.
		fhir._setMedicationStockItem(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	 
	public Date getReconciliationDate() 
	{
		// Reads the value of the stored date element; if the element itself is absent the call
		// cannot yield null here and would fail on the dereference.
		return fhir._getReconciliationDate().getValue();
	}

	public MedicationStockItemReconciliation setReconciliationDate(Date theValue) 
	{
		// A null date clears the field; otherwise the Date is stored as a DateTimeDt.
		fhir._setReconciliationDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}


	public Reference<CuraPractitioner> getPractitioner() 
	{
		return new Reference<CuraPractitioner>(fhir._getPractitioner());
	}

	public MedicationStockItemReconciliation setPractitioner(Reference<CuraPractitioner> theValue) 
	{
		fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public QuantityDt getOldStockLevel() 
	{
		return fhir._getOldStockLevel();
	}

	public MedicationStockItemReconciliation setOldStockLevel(QuantityDt theValue) 
	{
		// The QuantityDt is handed over as given, so later changes by the caller to that object
		// show up in this resource.
		fhir._setOldStockLevel(theValue);
		return this;
	}

	public QuantityDt getNewStockLevel() 
	{
		return fhir._getNewStockLevel();
	}

	public MedicationStockItemReconciliation setNewStockLevel(QuantityDt theValue) 
	{
		fhir._setNewStockLevel(theValue);
		return this;
	}

	public String getRemark() 
	{
		// As with the date, this dereferences the stored element before taking its value.
		return fhir._getRemark().getValue();
	}

	public MedicationStockItemReconciliation setRemark(String theValue) 
	{
		fhir._setRemark(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Only a getter exists; the code is changed through the returned CodeableConceptDt.
	 */
	public CodeableConceptDt getCode() 
	{
		return fhir._getCode();
	}

	
	@Override
	public List<String> getFieldValuesForSearchParam(String field) 
	{
		// Delegates to the wrapped resource, which decides the values for each search field name.
		return fhir.getFieldValuesForSearchParam(field);
	}

	
	/**
	 * Built lazily on first call to getClientParamMap. That method is synchronized, so the map
	 * is built once and seen only when filled.
	 */
	private static Map<String,IParam> clientParamMap;

	/**
	 * Maps each SP_ name to the fluent client parameter searching that path, plus "_id" to RES_ID.
	 * A search parameter left out here yields null from getClientParam even though its SP_
	 * constant and annotation exist.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_MEDICATIONSTOCKITEM, MEDICATIONSTOCKITEM);
		clientParamMap.put(SP_RECONCILIATIONDATE, RECONCILIATIONDATE);
		clientParamMap.put(SP_PRACTITIONER, PRACTITIONER);
		// The quantity level and its value part are registered as token parameters, as their
		// constants declare, not as quantity parameters.
		clientParamMap.put(SP_OLDSTOCKLEVEL, OLDSTOCKLEVEL);
		clientParamMap.put(SP_OLDSTOCKLEVEL_VALUE, OLDSTOCKLEVEL_VALUE);
		clientParamMap.put(SP_OLDSTOCKLEVEL_COMPARATOR, OLDSTOCKLEVEL_COMPARATOR);
		clientParamMap.put(SP_OLDSTOCKLEVEL_UNIT, OLDSTOCKLEVEL_UNIT);
		clientParamMap.put(SP_OLDSTOCKLEVEL_SYSTEM, OLDSTOCKLEVEL_SYSTEM);
		clientParamMap.put(SP_OLDSTOCKLEVEL_CODE, OLDSTOCKLEVEL_CODE);
		clientParamMap.put(SP_NEWSTOCKLEVEL, NEWSTOCKLEVEL);
		clientParamMap.put(SP_NEWSTOCKLEVEL_VALUE, NEWSTOCKLEVEL_VALUE);
		clientParamMap.put(SP_NEWSTOCKLEVEL_COMPARATOR, NEWSTOCKLEVEL_COMPARATOR);
		clientParamMap.put(SP_NEWSTOCKLEVEL_UNIT, NEWSTOCKLEVEL_UNIT);
		clientParamMap.put(SP_NEWSTOCKLEVEL_SYSTEM, NEWSTOCKLEVEL_SYSTEM);
		clientParamMap.put(SP_NEWSTOCKLEVEL_CODE, NEWSTOCKLEVEL_CODE);
		clientParamMap.put(SP_REMARK, REMARK);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}
	
	/**
	 * The search parameters to be used when searching for {@link MedicationStockItemReconciliation} using the fluent client.
	 * 
	 * @return The map with associations between name and parameter.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() 
	{
		// Each call wraps the shared map in a fresh read-only view, so callers cannot change the
		// entries that getClientParam relies on.
		if (clientParamMap==null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Get the client search parameters to be used with fluent client for the supplied
	 * search parameter name.
	 * @param name
	 * @return the Iparam object for the fluent client
	 */
	@Override
	public IParam getClientParam(String name)
	{
		// Returns null for an unknown name, including any name not registered in
		// initClientParamMap.
		return getClientParamMap().get(name);
	}
	
}
