/*
 * Wraps a FHIR Flag resource that records a citizen's declined preventive visit, with a comment,
 * next action date, flag status, period, subject and code, behind typed getters and fluent setters
 * over the inherited fhir object. Every constructor runs registerProfile, which stamps
 * FHIR_PROFILE on the meta or checks that it is already there. The static half maps
 * search-parameter names to HAPI client parameters used to build queries, and getClientParam reads
 * from that map. getFieldValuesForSearchParam hands the extraction of field values for a parameter
 * to the underlying FHIR class.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraPreventiveVisitDeclinedFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraPreventiveVisitDeclinedFlag extends FhirWrapper<CuraPreventiveVisitDeclinedFlagFHIR>
{

	/**
	 * The wrapper is stored as a plain Flag; FHIR_PROFILE is what tells it apart from other Flag
	 * wrappers.
	 */
	public static final String FHIR_ID = "CuraPreventiveVisitDeclinedFlag";
	public static final String FHIR_NAME = "Flag";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPreventiveVisitDeclinedFlag";

	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_NEXTACTIONDATE = "nextActionDate";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_CODE = "code";

	/**
	 * Value set URLs that the status and code fields are bound to.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";

	/**
	 * The SP_ names are the search keys. Period ones use hyphens ("period-start", "period-end"),
	 * while code ones use dots, and the client map below keys them the same way.
	 */
	@SearchParamDefinition(name = "Flag-code", path = "Flag.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Flag-code-coding", path = "Flag.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Flag-code-coding-code", path = "Flag.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Flag-code-coding-display", path = "Flag.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Flag-code-coding-system", path = "Flag.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Flag-code-coding-userSelected", path = "Flag.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Flag-code-coding-version", path = "Flag.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Flag-code-text", path = "Flag.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Flag-comment", path = "Flag.comment")
	public static final String SP_COMMENT = "comment";
	@SearchParamDefinition(name = "Flag-nextActionDate", path = "Flag.nextActionDate")
	public static final String SP_NEXTACTIONDATE = "nextActionDate";
	@SearchParamDefinition(name = "Flag-period", path = "Flag.period")
	public static final String SP_PERIOD = "period";
	@SearchParamDefinition(name = "Flag-period-end", path = "Flag.period.end")
	public static final String SP_PERIOD_END = "period-end";
	@SearchParamDefinition(name = "Flag-period-start", path = "Flag.period.start")
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name = "Flag-subject", path = "Flag.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Flag-status", path = "Flag.status")
	public static final String SP_STATUS = "status";


	/*=====================================================
	 * Constructors etc
	 */
	public CuraPreventiveVisitDeclinedFlag()
	{
		// Passing null makes the other constructor create an empty FHIR object, so profile
		// registration runs on both routes.
		this(null);
	}

	public CuraPreventiveVisitDeclinedFlag(CuraPreventiveVisitDeclinedFlagFHIR curaPreventiveVisitDeclinedFlagFHIR)
	{
		// A null argument becomes a new empty Flag object, so fhir is set before registerProfile
		// reads its meta.
		super(curaPreventiveVisitDeclinedFlagFHIR==null?new CuraPreventiveVisitDeclinedFlagFHIR():curaPreventiveVisitDeclinedFlagFHIR);
		registerProfile();
	}

	private void registerProfile()
	{
		List<String> meta = fhir.getMeta().getProfile().stream().map(it -> it.getValue()).collect(Collectors.toList());
		// With no profiles on the meta, this profile is added. With some present, this profile
		// must be one of them; a Flag carrying only another profile throws IllegalStateException,
		// so a general Flag cannot be wrapped as this type by mistake.
		if(meta.isEmpty())
			fhir.getMeta().addProfile(getFhirProfile());
		else if(!meta.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + meta);
	}

	@Override
	public Reference<CuraPreventiveVisitDeclinedFlag> getReference()
	{
		return new Reference<CuraPreventiveVisitDeclinedFlag>(this);
	}

	@Override
	public String getFhirName(){ return FHIR_NAME; }

    @Override
    public String getFhirId(){ return FHIR_ID; }

    @Override
    public String getFhirProfile(){ return FHIR_PROFILE; }

	/*=====================================================
	 * Properties
	 */
	public String getComment()
	{
		return fhir._getComment().getValue();
	}

	public CuraPreventiveVisitDeclinedFlag setComment(String theValue)
	{
		// Null clears the comment instead of storing an empty StringDt. Setters return this, so
		// calls can be chained.
		fhir._setComment( theValue == null ? null : new StringDt(theValue) );
		return this;
	}
	public Date getNextActionDate()
	{
		return fhir._getNextActionDate().getValue();
	}

	public CuraPreventiveVisitDeclinedFlag setNextActionDate(Date theValue)
	{
		// The Date is stored as a DateTimeDt. Null clears the field.
		fhir._setNextActionDate( theValue == null ? null : new DateTimeDt(theValue) );
		return this;
	}

	public FlagStatusEnum getStatus()
	{
		// An empty status code gives null here instead of an enum lookup on no value.
		if(fhir._getStatus().isEmpty())
			return null;
		return fhir._getStatus().getValueAsEnum();
	}

	public CuraPreventiveVisitDeclinedFlag setStatus(FlagStatusEnum theValue)
	{
		// The value is wrapped in a BoundCodeDt tied to the FlagStatusEnum binder, which keeps the
		// code and the enum in step; null clears the status.
		fhir._setStatus( theValue==null?null:new BoundCodeDt<>( FlagStatusEnum.VALUESET_BINDER, theValue ) );
		return this;
	}

	public Period getPeriod()
	{
		// A new Period wrapper is built around the stored period on each call.
		return new Period( fhir._getPeriod() );
	}

	public CuraPreventiveVisitDeclinedFlag setPeriod(Period theValue)
	{
		// Null clears the period; otherwise the wrapper's underlying datatype is stored.
		fhir._setPeriod( ( theValue == null ? null : theValue.getBaseDt() ) );
		return this;
	}

	public Reference<CuraCitizen> getCitizen()
	{
		// The citizen is read from the Flag's subject field, which is the field the SUBJECT
		// parameter and INCLUDE_SUBJECT point at.
		return new Reference<>(fhir._getSubject());
	}

	public CuraPreventiveVisitDeclinedFlag setCitizen(Reference<CuraCitizen> theValue)
	{
		// Null clears the subject; otherwise the reference's datatype is stored.
		fhir._setSubject( ( theValue == null ? null : theValue.getBaseDt() ) );
		return this;
	}

	public FlagCodeValueSet getCode() {
		// getValueAsEnum yields a collection, and an empty one gives null. Otherwise only the
		// first element is returned, cast to FlagCodeValueSet, so if the code matches several
		// entries the rest are dropped.
		if(fhir._getCode().getValueAsEnum().isEmpty())
			return null;
		return (FlagCodeValueSet) fhir._getCode().getValueAsEnum().iterator().next();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return ((CuraPreventiveVisitDeclinedFlagFHIR)fhir).getFieldValuesForSearchParam(searchParam);
	}

	/*============================================================
	 * Client stuff
	 */
	public static final StringClientParam COMMENT = new StringClientParam(FIELD_COMMENT);
	/**
	 * nextActionDate and the period names use DateClientParam, so queries on them take date
	 * comparisons rather than string matching.
	 */
	public static final DateClientParam NEXTACTIONDATE = new DateClientParam(FIELD_NEXTACTIONDATE);
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final DateClientParam PERIOD = new DateClientParam(FIELD_PERIOD);
	/**
	 * Start and end of the period are searchable separately under the hyphenated names; PERIOD
	 * covers the period as a whole.
	 */
	public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
	public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
	/**
	 * Search on subject uses the reference parameter type, matching the field that setCitizen
	 * writes.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * Filled lazily on first use; getClientParamMap is synchronized, so the map is built once and
	 * seen only when filled.
	 */
	private static Map<String,IParam> clientParamMap;
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		// "_id" maps to the inherited RES_ID, so id searches use the same lookup as field names.
		clientParamMap.put("_id",   RES_ID);
		clientParamMap.put(FIELD_COMMENT, COMMENT);
		clientParamMap.put(FIELD_NEXTACTIONDATE, NEXTACTIONDATE);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_PERIOD, PERIOD);
		// The hyphenated keys must match SP_PERIOD_START and SP_PERIOD_END exactly, or
		// getClientParam returns null for them.
		clientParamMap.put("period-start", PERIOD_START);
		clientParamMap.put("period-end", PERIOD_END);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
	}
	public static synchronized Map<String,IParam> getClientParamMap()
	{
		if(clientParamMap==null)
			initClientParamMap();
		// Each call returns a new read-only view of the one shared map, so callers cannot change
		// it.
		return Collections.unmodifiableMap(clientParamMap);
	}
	@Override
	public IParam getClientParam(String searchParam)
	{
		// A name that is not in the map, such as a misspelt one, gives null instead of an
		// exception.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Include for "Flag:subject", so the citizens that result Flags refer to can be returned with
	 * them.
	 */
	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME+":"+FIELD_SUBJECT);
}
