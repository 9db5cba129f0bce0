/*
 * Wraps a FHIR Flag resource object under the CuraCitizenTerminalFlag profile, attached to a
 * citizen through its subject reference. Typed accessors read and write the comment, status,
 * period, subject and code, converting between plain Java values or wrapper objects and the FHIR
 * data types. A null argument to a setter passes null through to the FHIR object. Both
 * constructors end in a profile check that adds the profile to an unprofiled resource or rejects a
 * resource lacking it. Search-parameter names, HAPI client parameters and a subject include are
 * declared statically. A lazily built, synchronized map resolves parameter names for
 * getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenTerminalFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * 
 * Wrapper for a Flag resource with the CuraCitizenTerminalFlag profile,
 * attached to a citizen
 *
 */
public class CuraCitizenTerminalFlag extends FhirWrapper<CuraCitizenTerminalFlagFHIR>
{
	/**
	 * The string value, not the annotation name, is the lookup key. Period keys use hyphens, so
	 * getClientParam("period-end") returns PERIOD_END while "period.end" returns null.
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
	@SearchParamDefinition(name = "Flag-period", path = "Flag.period")
	public static final String SP_PERIOD = "period";
	@SearchParamDefinition(name = "Flag-period-end", path = "Flag.period.end")
	public static final String SP_PERIOD_END = "period-end";
	@SearchParamDefinition(name = "Flag-period-start", path = "Flag.period.start")
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name = "Flag-status", path = "Flag.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Flag-subject", path = "Flag.subject")
	public static final String SP_SUBJECT = "subject";
	public static final String FHIR_ID = "CuraCitizenTerminalFlag";
	public static final String FHIR_NAME = "Flag";
	/**
	 * registerProfile adds this URI to the resource's meta when it has no profiles, and otherwise
	 * requires it to be present.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenTerminalFlag";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Value set URIs for the code and status elements.
	 */
	public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	/**
	 * Built lazily on the first call to getClientParamMap, which is synchronized.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Each client parameter is stored in clientParamMap under its SP_ name by initClientParamMap.
	 * A new parameter needs both a constant and a put there.
	 */
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(
			SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**
	 * HAPI include spec for returning the referenced subject resources together with matching
	 * flags in a search.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");

	public CuraCitizenTerminalFlag()
	{
		this(null);
	}

	/**
	 * A null argument becomes a new empty FHIR object, so later accessors always have a resource
	 * to work on. registerProfile must follow super because it reads that resource's meta.
	 */
	public CuraCitizenTerminalFlag(CuraCitizenTerminalFlagFHIR fhir)
	{
		super(fhir != null ? fhir : new CuraCitizenTerminalFlagFHIR());
		registerProfile();
	}

	/**
	 * Example: a new flag has an empty profile list, so FHIR_PROFILE is added. A flag whose meta
	 * names only another profile throws IllegalStateException during construction. One naming
	 * FHIR_PROFILE plus others passes unchanged.
	 */
	private void registerProfile()
	{
		List<?> profiles = fhir.getMeta().getProfile().stream().map(bound -> bound.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else
		{
			if (!profiles.contains(getFhirProfile()))
			{
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraCitizenTerminalFlag> getReference()
	{
		return new Reference<CuraCitizenTerminalFlag>(this);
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

	/**
	 * Returns the plain string held in the comment data type.
	 */
	public String getComment()
	{
		return fhir._getComment().getValue();
	}

	/**
	 * A null value passes null to the FHIR object; otherwise the text is wrapped in a new
	 * StringDt.
	 */
	public CuraCitizenTerminalFlag setComment(String curaValue)
	{
		this.fhir._setComment(curaValue == null ? null : new StringDt(curaValue));
		return this;
	}

	/**
	 * An empty bound code maps to null instead of being converted, so callers can tell an unset
	 * status from a set one.
	 */
	public FlagStatusEnum getStatus()
	{
		if (fhir._getStatus().isEmpty())
		{
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * The enum is wrapped in a BoundCodeDt tied to FlagStatusEnum's value set binder, which gives
	 * it the code system and code the FHIR object stores.
	 */
	public CuraCitizenTerminalFlag setStatus(FlagStatusEnum curaValue)
	{
		this.fhir._setStatus(
				curaValue == null ? null : new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, curaValue));
		return this;
	}

	/**
	 * Builds a new Period wrapper around the stored period on each call.
	 */
	public Period getPeriod()
	{
		return new Period(fhir._getPeriod());
	}

	/**
	 * Stores the wrapper's base data type, or null when the argument is null.
	 */
	public CuraCitizenTerminalFlag setPeriod(Period curaValue)
	{
		this.fhir._setPeriod(curaValue == null ? null : curaValue.getBaseDt());
		return this;
	}

	/**
	 * The subject element is exposed as a typed reference to a citizen.
	 */
	public Reference<CuraCitizen> getCitizen()
	{
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * Stores the reference's base data type in the subject, or null when the argument is null.
	 */
	public CuraCitizenTerminalFlag setCitizen(Reference<CuraCitizen> curaValue)
	{
		this.fhir._setSubject(curaValue == null ? null : curaValue.getBaseDt());
		return this;
	}

	/**
	 * Converts the code to FlagCodeValueSet values and returns null when there are none. When
	 * there are several, only the first one the collection's iterator yields is returned; the rest
	 * are dropped.
	 */
	public FlagCodeValueSet getCode()
	{
		if (fhir._getCode().getValueAsEnum().isEmpty())
		{
			return null;
		}
		return fhir._getCode().getValueAsEnum().iterator().next();
	}

	/**
	 * Delegates to the FHIR object, which reads the field values for the given search-parameter
	 * name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String curaSearchParam)
	{
		return fhir.getFieldValuesForSearchParam(curaSearchParam);
	}

	/**
	 * Not synchronized itself; getClientParamMap is its only caller and holds the class lock. It
	 * stores fifteen entries: the resource id plus each client parameter declared above.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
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
	 * The map is built on the first call, after every client parameter constant in this class has
	 * been initialized, so none of those entries are null. Each call returns a new read-only view
	 * of the same map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if (clientParamMap == null)
		{
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for a name not in the map, for example "period.start" or "Flag-status".
	 */
	@Override
	public IParam getClientParam(String curaSearchParam)
	{
		return getClientParamMap().get(curaSearchParam);
	}
}
