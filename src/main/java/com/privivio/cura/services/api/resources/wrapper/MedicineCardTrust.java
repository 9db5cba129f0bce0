package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedicineCardTrustFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed wrapper over a Basic resource recording which practitioner may administer medication for a
 * subject between start and end. It shares FHIR_NAME "Basic" with other wrappers, so the profile
 * check on construction is what tells them apart.
 */
public class MedicineCardTrust 
extends FhirWrapper<MedicineCardTrustFHIR>
{

	public static final String	FHIR_ID 	= "MedicineCardTrust";

	public static final String	FHIR_NAME 	= "Basic";

	public static final String	FHIR_PROFILE 	= "http://curafhir.dk/p/MedicineCardTrust";

	/**
	 * String constant for resource value <b>authorizationReceiver</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_AUTHORIZATIONRECEIVER 	= "authorizationReceiver";
	
	/**
	 * String constant for resource value <b>start</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_START 	= "start";
	
	/**
	 * String constant for resource value <b>end</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_END 	= "end";
	
	/**
	 * String constant for resource value <b>code</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_CODE 	= "code";
	
	/**
	 * String constant for resource value <b>subject</b> of resource <b>Basic</b>
	 */
	public static final String	FIELD_SUBJECT 	= "subject";
	
	/**
	 * Search parameter constant for <b>authorizationReceiver</b>
	 * <p>
	 * Description: <b>The practitioner authorized to administer medication on behalf of the cre receiver (nurse/nursing home)</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.authorizationReceiver</b>
	 * </p>
	 */
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_AUTHORIZATIONRECEIVER, path = FHIR_NAME + "." + FIELD_AUTHORIZATIONRECEIVER, description = "The practitioner authorized to administer medication on behalf of the cre receiver (nurse/nursing home)", type = "reference")
	public static final String	SP_AUTHORIZATIONRECEIVER 	= "authorizationReceiver";

	/**
	 * Search parameter constant for <b>start</b>
	 * <p>
	 * Description: <b>The  date the cre assistant will be allowed to administer medication</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.start</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_START, path=FHIR_NAME + "." + FIELD_START, description="The date practitioner will be allowed to administer medication", type="date" )
	public static final String	SP_START 	= "start";
	
	/**
	 * Search parameter constant for <b>end</b>
	 * <p>
	 * Description: <b>The date the cre assistant will no longer be allowed to administer medication</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.end</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_END, path=FHIR_NAME + "." + FIELD_END, description="The date practitioner will no longer be allowed to administer medication", type="date" )
	public static final String	SP_END 	= "end";
	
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
	 * Search parameter constant for <b>subject</b>
	 * <p>
	 * Description: <b>The patient the intake is done to</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.subject</b>
	 * </p>
	 */
	@SearchParamDefinition(name= FHIR_NAME + "-" + FIELD_SUBJECT, path=FHIR_NAME + "." + FIELD_SUBJECT, description="The patient the intake is done to", type="reference" )
	public static final String	SP_SUBJECT 	= "subject";
	
	
	
	
	/**
	 * Fluent Client search parameter constant for <b>authorizationReceiver</b>
	 * <p>
	 * Description: <b>The practitioner authorized to administer medication on behalf of the cre receiver (nurse/nursing home)</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.authorizationReceiver</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam AUTHORIZATIONRECEIVER = new FhirReferenceClientParam(FIELD_AUTHORIZATIONRECEIVER);

	/**
	 * Fluent Client search parameter constant for <b>start</b>
	 * <p>
	 * Description: <b>The date cre assistant will be allowed to administer medication on behalf of the cre receiver</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.start</b>
	 * </p>
	 */
	public static final DateClientParam	START 	= new DateClientParam(FIELD_START);

	/**
	 * Fluent Client search parameter constant for <b>end</b>
	 * <p>
	 * Description: <b>The date cre assistant will no longer be allowed to administer medication on behalf of the cre receiver</b>
	 * Type: <b>date</b>
	 * Path: <b>Basic.end</b>
	 * </p>
	 */
	public static final DateClientParam	END 	= new DateClientParam(FIELD_END);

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
	 * Fluent Client search parameter constant for <b>subject</b>
	 * <p>
	 * Description: <b>The patient the intake is done to</b>
	 * Type: <b>reference</b>
	 * Path: <b>Basic.subject</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

	
	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of <b>Basic:authorizationReceiver</b>.
	 */
	public static final Include INCLUDE_AUTHORIZATIONRECEIVER = new Include(FHIR_NAME + ":" + SP_AUTHORIZATIONRECEIVER);

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of <b>Basic:subject</b>.
	 */
	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);

	
	public MedicineCardTrust()
	{
		this(null);
	}

	public MedicineCardTrust(MedicineCardTrustFHIR theResource)
	{
		// A null resource is replaced by a fresh one, so fhir is never null. The profile check
		// needs fhir set, so it must come after super.
		super(theResource!=null ? theResource : new MedicineCardTrustFHIR());
		registerProfile();
	}
	
	/**
	 * Same profile rule as the other Basic wrappers: add FHIR_PROFILE when none is set, and reject
	 * a resource whose profiles do not include it. This keeps a Basic resource of another kind
	 * from being read as a trust.
	 */
	private void registerProfile() 
	{
		List<String> p = 
		fhir.getMeta().getProfile().stream().map(s->s.getValue()).collect(Collectors.toList());

		if (p.isEmpty()) 
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if(!p.contains(getFhirProfile()))
		{
			// Thrown during construction, so any Basic resource without this profile cannot be
			// wrapped here.
			throw new IllegalStateException("Main profile not among profiles " + p);
		}
	}
	
	
	@Override
	public  Reference<MedicineCardTrust> getReference() 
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

	public Reference<CuraPractitioner> getAuthorizationReceiver() 
	{
		return new Reference<CuraPractitioner>(fhir._getAuthorizationReceiver());
	}

	public MedicineCardTrust setAuthorizationReceiver(Reference<CuraPractitioner> theValue) 
	{
		fhir._setAuthorizationReceiver(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	 
	public Date getStart() 
	{
		// Dereferences the stored date element before reading its value, so this can only return
		// null if the element exists and holds no date.
		return fhir._getStart().getValue();
	}

	public MedicineCardTrust setStart(Date theValue) 
	{
		// A null date clears start; other values are stored as DateTimeDt. Nothing here checks
		// that start comes before end.
		fhir._setStart(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public Date getEnd() 
	{
		return fhir._getEnd().getValue();
	}

	public MedicineCardTrust setEnd(Date theValue) 
	{
		fhir._setEnd(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public CodeableConceptDt getCode() 
	{
		return fhir._getCode();
	}

	/**
	 * Subject is typed as a practitioner reference, matching the setter below.
	 */
	public Reference<CuraPractitioner> getSubject() 
	{
		return new Reference<CuraPractitioner>(fhir._getSubject());
	}

	public MedicineCardTrust setSubject(Reference<CuraPractitioner> theValue) 
	{
		// A null reference clears the subject.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	
	@Override
	public List<String> getFieldValuesForSearchParam(String field) 
	{
		return fhir.getFieldValuesForSearchParam(field);
	}

	
	/**
	 * Filled lazily under the class lock, so the map is built once and seen only when filled.
	 */
	private static Map<String,IParam> clientParamMap;

	/**
	 * Maps each SP_ name, plus "_id", to its fluent client parameter. Names left out here make
	 * getClientParam return null.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_AUTHORIZATIONRECEIVER, AUTHORIZATIONRECEIVER);
		clientParamMap.put(SP_START, START);
		clientParamMap.put(SP_END, END);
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
	 * The search parameters to be used when searching for {@link MedicineCardTrust} using the fluent client.
	 * 
	 * @return The map with associations between name and parameter.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() 
	{
		if (clientParamMap==null) initClientParamMap();
		// Returns a read-only view so the shared map cannot be changed through it.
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
		// Unknown names give null.
		return getClientParamMap().get(name);
	}
	
}
