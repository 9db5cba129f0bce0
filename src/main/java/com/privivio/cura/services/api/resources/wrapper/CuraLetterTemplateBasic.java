/*
 * Wraps one letter-template resource of FHIR type Basic behind plain Java accessors. The accessors
 * use String, value-set enums, Reference, Period and template-field lists. Each getter reads from
 * the inherited fhir backing object, and each fluent setter writes into it, turning a null
 * argument into a null element. Building a wrapper also stamps the class profile into the resource
 * meta, or rejects a resource that lists other profiles but not this one. The static constants
 * name the search parameters three ways: as annotated String codes, as HAPI client parameter
 * objects for queries, and through a lazily built name-to-parameter map that getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraLetterTemplateBasicFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraTemplateFieldDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTemplateField;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.api.valuesets.LetterTemplateStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The fhir field used by every method below is not declared here but inherited from FhirWrapper,
 * and the type argument fixes its type to the backing resource class.
 */
public class CuraLetterTemplateBasic extends FhirWrapper<CuraLetterTemplateBasicFHIR>
{
	/**
	 * FHIR_ID is returned by getFhirId and FHIR_NAME by getFhirName; FHIR_NAME is also the prefix
	 * of every search path declared below, so each resolves against Basic.
	 */
	public static final String FHIR_ID = "CuraLetterTemplateBasic";
	public static final String FHIR_NAME = "Basic";
	/**
	 * registerProfile compares meta profiles against this exact string through getFhirProfile, so
	 * changing it makes existing resources that carry the old value fail construction.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraLetterTemplateBasic";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_CONTENTTYPE = "contentType";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TEMPLATECATEGORY = "templateCategory";
	public static final String FIELD_TEMPLATEFIELD = "templateField";
	public static final String FIELD_TEMPLATESUBCATEGORY = "templateSubcategory";
	public static final String FIELD_TEMPLATESUBJECT = "templateSubject";
	
	/**
	* Search parameter constant for <b>contentType</b>
	*/
	@SearchParamDefinition(name = "Basic-contentType" , path = FHIR_NAME + ".contentType")
 	public static final String SP_CONTENTTYPE = "contentType";

	/**
	* Search parameter constant for <b>content</b>
	*/
	@SearchParamDefinition(name = "Basic-content" , path = FHIR_NAME + ".content")
 	public static final String SP_CONTENT = "content";

	/**
	* Search parameter constant for <b>name</b>
	*/
	@SearchParamDefinition(name = "Basic-name" , path = FHIR_NAME + ".name")
 	public static final String SP_NAME = "name";

	/**
	* Search parameter constant for <b>templateCategory</b>
	*/
	@SearchParamDefinition(name = "Basic-templateCategory" , path = FHIR_NAME + ".templateCategory")
 	public static final String SP_TEMPLATECATEGORY = "templateCategory";

	/**
	* Search parameter constant for <b>templateSubcategory</b>
	*/
	@SearchParamDefinition(name = "Basic-templateSubcategory" , path = FHIR_NAME + ".templateSubcategory")
 	public static final String SP_TEMPLATESUBCATEGORY = "templateSubcategory";

	/**
	* Search parameter constant for <b>templateSubject</b>
	*/
	@SearchParamDefinition(name = "Basic-templateSubject" , path = FHIR_NAME + ".templateSubject")
 	public static final String SP_TEMPLATESUBJECT = "templateSubject";

	/**
	* Search parameter constant for <b>organization</b>
	*/
	@SearchParamDefinition(name = "Basic-organization" , path = FHIR_NAME + ".organization")
 	public static final String SP_ORGANIZATION = "organization";

	/**
	* Search parameter constant for <b>period</b>
	*/
	@SearchParamDefinition(name = "Basic-period" , path = FHIR_NAME + ".period")
 	public static final String SP_PERIOD = "period";

	/**
	* Search parameter constant for <b>period-start</b>
	*/
	@SearchParamDefinition(name = "Basic-period-start" , path = FHIR_NAME + ".period.start")
 	public static final String SP_PERIOD_START = "period-start";

	/**
	* Search parameter constant for <b>period-end</b>
	*/
	@SearchParamDefinition(name = "Basic-period-end" , path = FHIR_NAME + ".period.end")
 	public static final String SP_PERIOD_END = "period-end";

	/**
	* Search parameter constant for <b>status</b>
	*/
	@SearchParamDefinition(name = "Basic-status" , path = FHIR_NAME + ".status")
 	public static final String SP_STATUS = "status";

	/**
	* Search parameter constant for <b>templateField.key</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-key" , path = FHIR_NAME + ".templateField.key")
 	public static final String SP_TEMPLATEFIELD_KEY = "templateField.key";

	/**
	* Search parameter constant for <b>templateField.type</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-type" , path = FHIR_NAME + ".templateField.type")
 	public static final String SP_TEMPLATEFIELD_TYPE = "templateField.type";

	/**
	* Search parameter constant for <b>templateField.mandatory</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-mandatory" , path = FHIR_NAME + ".templateField.mandatory")
 	public static final String SP_TEMPLATEFIELD_MANDATORY = "templateField.mandatory";

	/**
	* Search parameter constant for <b>templateField.dropdownFieldValue</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-dropdownFieldValue" , path = FHIR_NAME + ".templateField.dropdownFieldValue")
 	public static final String SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE = "templateField.dropdownFieldValue";

	/**
	* Search parameter constant for <b>templateField.dropdownFieldValue.key</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-dropdownFieldValue-key" , path = FHIR_NAME + ".templateField.dropdownFieldValue.key")
 	public static final String SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_KEY = "templateField.dropdownFieldValue.key";

	/**
	* Search parameter constant for <b>templateField.dropdownFieldValue.value</b>
	*/
	@SearchParamDefinition(name = "Basic-templateField-dropdownFieldValue-value" , path = FHIR_NAME + ".templateField.dropdownFieldValue.value")
 	public static final String SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_VALUE = "templateField.dropdownFieldValue.value";

	/**
	* Search parameter constant for <b>code</b>
	*/
	@SearchParamDefinition(name = "Basic-code" , path = FHIR_NAME + ".code")
 	public static final String SP_CODE = "code";

	/**
	* Search parameter constant for <b>code.coding</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding" , path = FHIR_NAME + ".code.coding")
 	public static final String SP_CODE_CODING = "code.coding";

	/**
	* Search parameter constant for <b>code.coding.system</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding-system" , path = FHIR_NAME + ".code.coding.system")
 	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/**
	* Search parameter constant for <b>code.coding.version</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding-version" , path = FHIR_NAME + ".code.coding.version")
 	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/**
	* Search parameter constant for <b>code.coding.code</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding-code" , path = FHIR_NAME + ".code.coding.code")
 	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/**
	* Search parameter constant for <b>code.coding.display</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding-display" , path = FHIR_NAME + ".code.coding.display")
 	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/**
	* Search parameter constant for <b>code.coding.userSelected</b>
	*/
	@SearchParamDefinition(name = "Basic-code-coding-userSelected" , path = FHIR_NAME + ".code.coding.userSelected")
 	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/**
	* Search parameter constant for <b>code.text</b>
	*/
	@SearchParamDefinition(name = "Basic-code-text" , path = FHIR_NAME + ".code.text")
 	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Value-set identifiers for the two fields that are stored as bound codes, status and
	 * templateCategory, whose enums supply the VALUESET_BINDER used in their setters.
	 */
	public static final String VS_STATUS = "http://curafhir.dk/vs/letterTemplateStatus-valueSet";
	public static final String VS_TEMPLATECATEGORY = "http://curafhir.dk/vs/letterTemplateCategory-valueSet";


	/** Search parameter constant for <b>contentType</b> */
	public static final StringClientParam CONTENTTYPE = new StringClientParam(SP_CONTENTTYPE);

	/** Search parameter constant for <b>content</b> */
	public static final TokenClientParam CONTENT = new TokenClientParam(SP_CONTENT);

	/** Search parameter constant for <b>name</b> */
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);

	/** Search parameter constant for <b>templateCategory</b> */
	public static final StringClientParam TEMPLATECATEGORY = new StringClientParam(SP_TEMPLATECATEGORY);

	/** Search parameter constant for <b>templateSubcategory</b> */
	public static final StringClientParam TEMPLATESUBCATEGORY = new StringClientParam(SP_TEMPLATESUBCATEGORY);

	/** Search parameter constant for <b>templateSubject</b> */
	public static final StringClientParam TEMPLATESUBJECT = new StringClientParam(SP_TEMPLATESUBJECT);

	/** Search parameter constant for <b>organization</b> */
	public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(SP_ORGANIZATION);

	/** Search parameter constant for <b>period</b> */
	public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);

	/** Search parameter constant for <b>period-start</b> */
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);

	/** Search parameter constant for <b>period-end</b> */
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);

	/** Search parameter constant for <b>status</b> */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/** Search parameter constant for <b>templateField.key</b> */
	public static final StringClientParam TEMPLATEFIELD_KEY = new StringClientParam(SP_TEMPLATEFIELD_KEY);

	/** Search parameter constant for <b>templateField.type</b> */
	public static final StringClientParam TEMPLATEFIELD_TYPE = new StringClientParam(SP_TEMPLATEFIELD_TYPE);

	/** Search parameter constant for <b>templateField.mandatory</b> */
	public static final TokenClientParam TEMPLATEFIELD_MANDATORY = new TokenClientParam(SP_TEMPLATEFIELD_MANDATORY);

	/** Search parameter constant for <b>templateField.dropdownFieldValue</b> */
	public static final TokenClientParam TEMPLATEFIELD_DROPDOWNFIELDVALUE = new TokenClientParam(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE);

	/** Search parameter constant for <b>templateField.dropdownFieldValue.key</b> */
	public static final StringClientParam TEMPLATEFIELD_DROPDOWNFIELDVALUE_KEY = new StringClientParam(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_KEY);

	/** Search parameter constant for <b>templateField.dropdownFieldValue.value</b> */
	public static final StringClientParam TEMPLATEFIELD_DROPDOWNFIELDVALUE_VALUE = new StringClientParam(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_VALUE);

	/** Search parameter constant for <b>code</b> */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/** Search parameter constant for <b>code.coding</b> */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	/** Search parameter constant for <b>code.coding.system</b> */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	/** Search parameter constant for <b>code.coding.version</b> */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	/** Search parameter constant for <b>code.coding.code</b> */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	/** Search parameter constant for <b>code.coding.display</b> */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	/** Search parameter constant for <b>code.coding.userSelected</b> */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/** Search parameter constant for <b>code.text</b> */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);


	/** Include for <b>organization</b> */
	public static final Include INCLUDE_ORGANIZATION = new Include("Basic:organization");


	/**
	 * Passing null to the other constructor makes it create a new empty backing resource, which
	 * then receives the profile.
	 */
	public CuraLetterTemplateBasic()
	{
		this(null);
	}
	
	/**
	 * A non-null argument becomes the backing object; a null one is replaced by a fresh resource,
	 * so fhir is never null after construction.
	 */
	public CuraLetterTemplateBasic(CuraLetterTemplateBasicFHIR fhirDt)
	{
		super(	fhirDt != null 
				? fhirDt
				: new CuraLetterTemplateBasicFHIR() );
		// Must run after super so that fhir is already assigned; it throws if the supplied
		// resource lists profiles but not this one, so the constructor fails rather than wrapping
		// it.
		registerProfile();
	}
	
	/**
	 * Three cases: no profiles means the class profile is added; a list containing it is left
	 * untouched; a non-empty list without it throws. For example a resource whose meta names only
	 * some other profile ends in IllegalStateException, while one listing that profile and this
	 * one is accepted.
	 */
	private void registerProfile()
	{
		// Profile entries are mapped to their string values because the contains check below
		// compares plain strings with getFhirProfile.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty())
		{
			// Only reached on an empty list, so the profile is never added twice.
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile()))
		{
			// The message includes the list found, to show which profiles the rejected resource
			// carried.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Builds a reference from this wrapper, typed to this class so callers can assign it to fields
	 * expecting a letter-template reference.
	 */
	@Override
	public Reference<CuraLetterTemplateBasic> getReference()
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
		return FHIR_PROFILE;
	}

	/* contentType */
	public String getContentType()
	{
		// Unwraps the code element to its string value; the setter stores the string inside a
		// CodeDt.
		return fhir._getContentType().getValue();
	}

	public CuraLetterTemplateBasic setContentType(String contentType)
	{
		// Null is passed through as a null element; any other string is wrapped in a new CodeDt.
		fhir._setContentType(contentType == null ? null : new CodeDt(contentType));
		return this;
	}


	/* content - base64 data */
	public Base64BinaryDt getContent()
	{
		// The content stays in HAPI Base64BinaryDt form; neither accessor encodes or decodes it.
		return fhir._getContent();
	}

	public CuraLetterTemplateBasic setContent(Base64BinaryDt content)
	{
		// Stored as given with no conversion, unlike the String setters that build a new element.
		fhir._setContent(content);
		return this;
	}

	
	/* name */
	public String getName()
	{
		// Reads the value of the StringDt element that setName writes.
		return fhir._getName().getValue();
	}

	public CuraLetterTemplateBasic setName(String name)
	{
		// Null gives a null element; otherwise the string is wrapped in a new StringDt.
		fhir._setName(name == null ? null : new StringDt(name));
		return this;
	}

	
	/* templateCategory */
	public LetterTemplateCategoryValueSet getTemplateCategory()
	{
		// An empty bound code yields null, so getValueAsEnum is only called when a code is
		// present.
		return fhir._getTemplateCategory().isEmpty() ? null : fhir._getTemplateCategory().getValueAsEnum();
	}

	public CuraLetterTemplateBasic setTemplateCategory(LetterTemplateCategoryValueSet templateCategory)
	{
		// The binder ties the enum constant to its code in the category value set; null gives a
		// null element.
		fhir._setTemplateCategory(templateCategory == null ? null : new BoundCodeDt<>(LetterTemplateCategoryValueSet.VALUESET_BINDER,templateCategory));
		return this;
	}

	
	/* templateSubcategory */
	public String getTemplateSubcategory()
	{
		// Reads the value of the StringDt element written by setTemplateSubcategory.
		return fhir._getTemplateSubcategory().getValue();
	}

	public CuraLetterTemplateBasic setTemplateSubcategory(String templateSubcategory)
	{
		// Null gives a null element; otherwise a new StringDt is stored.
		fhir._setTemplateSubcategory(templateSubcategory == null ? null : new StringDt(templateSubcategory));
		return this;
	}

	
	/* templateSubject */
	public String getTemplateSubject()
	{
		// Reads the value of the StringDt element written by setTemplateSubject.
		return fhir._getTemplateSubject().getValue();
	}

	public CuraLetterTemplateBasic setTemplateSubject(String templateSubject)
	{
		// Null gives a null element; otherwise a new StringDt is stored.
		fhir._setTemplateSubject(templateSubject == null ? null : new StringDt(templateSubject));
		return this;
	}

	
	/* organization-reference */
	public Reference<CuraOrganization> getOrganization()
	{
		// A new Reference wrapper is built around the organization element on each call, typed to
		// the organization wrapper class.
		return new Reference<>(fhir._getOrganization());
	}

	public CuraLetterTemplateBasic setOrganization(Reference<CuraOrganization> organization)
	{
		// Only the underlying element of the reference is stored, not the Reference object itself;
		// null gives a null element.
		fhir._setOrganization(organization == null ? null : organization.getBaseDt());
		return this;
	}

	
	/* period */
	public Period getPeriod()
	{
		// A new Period wrapper is built around the period element on each call.
		return new Period(fhir._getPeriod());
	}

	public CuraLetterTemplateBasic setPeriod(Period period)
	{
		// Stores the period's base element; null gives a null element.
		fhir._setPeriod(period == null ? null : period.getBaseDt());
		return this;
	}

	
	/* status */
	public LetterTemplateStatusValueSet getStatus()
	{
		// Same empty check as getTemplateCategory, so an unset status reads as null rather than
		// being converted.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public CuraLetterTemplateBasic setStatus(LetterTemplateStatusValueSet status)
	{
		// Wraps the enum with the status value-set binder; null gives a null element.
		fhir._setStatus(status == null ? null : new BoundCodeDt<>(LetterTemplateStatusValueSet.VALUESET_BINDER,status));
		return this;
	}

	
	/* templateField */
	public List<CuraTemplateField> getTemplateFields()
	{
		// Builds a new wrapper list in the same order as the backing list, keeping null entries as
		// null at their positions.
		List<CuraTemplateFieldDt> fields = fhir._getTemplateField();
		List<CuraTemplateField> curaFields = new ArrayList<>();
		for (CuraTemplateFieldDt field : fields)
		{
			CuraTemplateField curaField = field == null ? null : new CuraTemplateField(field);
			curaFields.add(curaField);
		}
		// The result is read-only, so adding to it throws UnsupportedOperationException; use
		// addTemplateField or setTemplateFields to change the fields.
		return Collections.unmodifiableList(curaFields);
	}

	/**
	 * Null is passed on as null. Otherwise each wrapper is turned into its base element, keeping
	 * order and nulls, so [a, null, b] becomes [a's element, null, b's element].
	 */
	public CuraLetterTemplateBasic setTemplateFields(List<CuraTemplateField> curaList)
	{
		if (curaList == null)
		{
			fhir._setTemplateField(null);
		}
		else
		{
			List<CuraTemplateFieldDt> fhirList = new ArrayList<>();
			for (CuraTemplateField curaObj : curaList)
			{
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setTemplateField(fhirList);
		}
		return this;
	}

	public CuraLetterTemplateBasic addTemplateField(CuraTemplateField curaObj)
	{
		// Appends to the list returned by _getTemplateField instead of replacing it as
		// setTemplateFields does; a null argument adds a null entry.
		fhir._getTemplateField().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty field, appends it through the other overload and returns it so the caller
	 * can fill it in.
	 */
	public CuraTemplateField addTemplateField()
	{
		CuraTemplateField curaObj = new CuraTemplateField();
		addTemplateField(curaObj);
		return curaObj;
	}

	
	/* code */
	public CodeableConceptDt getCode()
	{
		// The code element is exposed as the HAPI CodeableConceptDt type, without any wrapper.
		return fhir._getCode();
	}

	public CuraLetterTemplateBasic setCode(CodeableConceptDt code)
	{
		// Stored as given; no wrapping or null conversion takes place.
		fhir._setCode(code);
		return this;
	}

	
	/**
	 * Delegates to the wrapped FHIR resource.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName)
	{
		// How a search parameter name maps to field values is decided by the backing resource, not
		// by this wrapper.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	

	
	// Part 2 - Statics
	private static void initClientParamMap()
	{
		// Always starts from a new HashMap; it is only called while the map is still null.
		clientParamMap = new HashMap<>();
		
		// Keys are the same strings as the SP_ constants, so a name taken from a search annotation
		// finds its client parameter; "_id" maps to the inherited RES_ID.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_CONTENTTYPE, CONTENTTYPE);
		clientParamMap.put(SP_CONTENT, CONTENT);
		clientParamMap.put(SP_NAME, NAME);
		clientParamMap.put(SP_TEMPLATECATEGORY, TEMPLATECATEGORY);
		clientParamMap.put(SP_TEMPLATESUBCATEGORY, TEMPLATESUBCATEGORY);
		clientParamMap.put(SP_TEMPLATESUBJECT, TEMPLATESUBJECT);
		clientParamMap.put(SP_ORGANIZATION, ORGANIZATION);
		clientParamMap.put(SP_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_TEMPLATEFIELD_KEY, TEMPLATEFIELD_KEY);
		clientParamMap.put(SP_TEMPLATEFIELD_TYPE, TEMPLATEFIELD_TYPE);
		clientParamMap.put(SP_TEMPLATEFIELD_MANDATORY, TEMPLATEFIELD_MANDATORY);
		clientParamMap.put(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE, TEMPLATEFIELD_DROPDOWNFIELDVALUE);
		clientParamMap.put(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_KEY, TEMPLATEFIELD_DROPDOWNFIELDVALUE_KEY);
		clientParamMap.put(SP_TEMPLATEFIELD_DROPDOWNFIELDVALUE_VALUE, TEMPLATEFIELD_DROPDOWNFIELDVALUE_VALUE);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		// Each SP_ constant declared above has exactly one entry, so adding a search parameter
		// needs a line here as well as its constants.
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);		

	}
	
	/**
	 * Stays null until the first getClientParamMap call builds it; it is read and written only
	 * inside that synchronized method.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * The synchronized keyword makes concurrent first calls build the map once, and every caller
	 * gets a read-only view.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if (clientParamMap == null) initClientParamMap();
		// The view prevents callers from adding or removing entries in the shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParamName)
	{
		// Goes through getClientParamMap so the map is built on demand; an unknown name returns
		// null, so "period-start" gives PERIOD_START but an unlisted name gives null.
		return getClientParamMap().get(searchParamName);
	}
	
}
