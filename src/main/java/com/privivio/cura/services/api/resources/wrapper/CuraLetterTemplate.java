package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraLetterTemplateFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps the CuraLetterTemplateFHIR class
 */
public class CuraLetterTemplate extends FhirWrapper<CuraLetterTemplateFHIR> {

	/** The FHIR ID */
	public static final String FHIR_ID = "CuraLetterTemplate";

	/** The FHIR name */
	public static final String FHIR_NAME = "Binary";

	/** The profile the FHIR resource adheres to */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p" + "/CuraLetterTemplate";

	/**
	 * The trailing text marks the start of the field name constants below, which name the elements
	 * of the resource.
	 */
	public static final String VS_TEMPLATECATEGORY = "http://curafhir.dk/vs/letterTemplateCategory-valueSet"; // Fields
    																									// in
    																									// 'CuraLetterTemplate'

    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_TEMPLATECATEGORY = "templateCategory";
    public static final String FIELD_CONTENTTYPE = "contentType";

	/**
	 * Base resource search params
     * Search parameter: <b>name</b>
     * <p>
	 * Description: <b>A name for the binary</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Binary.name</b><br>
	 * </p>
	 */
	@SearchParamDefinition(name = "Binary-name", path = "Binary.name")
	public static final String SP_NAME = "name";

    /**
     * Base resource search params
     * Search parameter: <b>period</b>
     * <p>
     * Description: <b>When the binary is valid for use</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Binary.period</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-period", path = "Binary.period")
    public static final String SP_PERIOD = "period";

    /**
     * Base resource search params
     * Search parameter: <b>content</b>
     * <p>
     * Description: <b>The binary content</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Binary.content</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-content", path = "Binary.content")
    public static final String SP_CONTENT = "content";

    /**
     * Base resource search params
     * Search parameter: <b>contentType</b>
     * <p>
     * Description: <b>The binary mime-type</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Binary.contentType</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-contentType", path = "Binary.contentType")
    public static final String SP_CONTENTTYPE = "contentType";

    /**
     * Base resource search params
     * Search parameter: <b>templateCategory</b>
     * <p>
     * Description: <b>The binary use case</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Binary.templateCategory</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-templateCategory", path = "Binary.templateCategory")
    public static final String SP_TEMPLATECATEGORY = "templateCategory";

    /**
     * Base resource search params
     * Search parameter: <b>organization</b>
     * <p>
     * Description: <b>The organization reference</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Binary.organization</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-organization", path = "Binary.organization")
    public static final String SP_ORGANIZATION = "organization";

    /**
	 * Base resource search params
     * Search parameter: <b>period-end</b>
     * <p>
     * Description: <b>When the binary is valid for use</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Binary.period.end</b><br>
     * </p>
	 */
	@SearchParamDefinition(name = "Binary-period-end", path = "Binary.period.end")
	public static final String SP_PERIOD_END = "period-end";

    /**
     * Base resource search params
     * Search parameter: <b>period-start</b>
     * <p>
     * Description: <b>When the binary is valid for use</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Binary.period.start</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Binary-period-start", path = "Binary.period.start")
    public static final String SP_PERIOD_START = "period-start";

    /**
     * Optional base resource constructor
     * @see #CuraLetterTemplate(CuraLetterTemplateFHIR)
     */
    public CuraLetterTemplate() {
        // Delegates with null so the no-arg form also gets a new resource and the profile
        // registration.
        this(null);
    }

    /**
     * Base resource constructor
     *
     * @param fhirObject the wrapped FHIR object
     */
    public CuraLetterTemplate(CuraLetterTemplateFHIR fhirObject) {
        // A null argument is replaced by a fresh CuraLetterTemplateFHIR, so the wrapper always
        // holds a non-null resource before registerProfile reads its meta.
        super(fhirObject==null ? new CuraLetterTemplateFHIR() : fhirObject);
        registerProfile();
    }

    /**
     * Ensures the wrapped resource carries this class's profile. An empty profile list gets
     * FHIR_PROFILE added. A non-empty list must already contain it or construction fails with
     * IllegalStateException, so a resource tagged only with other profiles cannot be wrapped as a
     * letter template.
     */
    private void registerProfile() {
        List<String> profileList = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
                .collect(Collectors.toList());
        if (profileList.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profileList.contains(getFhirProfile())) {
            // Existing profiles must include the main profile.
            throw new IllegalStateException("Main profile not among profiles " + profileList);
        }
    }

    /**
     * Return a reference pointing to this resource
     */
    @Override
    public Reference<CuraLetterTemplate> getReference() {
        return new Reference<CuraLetterTemplate>(this);
    }

    /**
	 * Get the FHIR object name
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Get the FHIR object ID
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	/**
	 * Get the FHIR profile
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * A name for the binary
	 */
	public String getName() {
        return fhir._getName().getValue();
	}

	/**
	 * A name for the binary
	 */
	public CuraLetterTemplate setName(String theValue) {
        // Null clears the name instead of storing an empty StringDt.
        fhir._setName(theValue==null ? null : new StringDt(theValue));
        return this;
	}

    /**
     * The binary use case
     */
    public LetterTemplateCategoryValueSet getTemplateCategory() {
        // An empty template category maps to null rather than to an enum value.
        if (fhir._getTemplateCategory().isEmpty()) {
            return null;
        }
        //noinspection unchecked
        return ((BoundCodeDt<LetterTemplateCategoryValueSet>) fhir._getTemplateCategory()).getValueAsEnum();
    }

	/**
	 * The binary use case
	 */
	public CuraLetterTemplate setTemplateCategory(LetterTemplateCategoryValueSet theValue) {
        // Passing null clears the category. Otherwise the code is bound to the letter template
        // category value set, so getTemplateCategory can cast it back to a BoundCodeDt and read
        // the enum.
        fhir._setTemplateCategory(theValue==null ? null : new BoundCodeDt<LetterTemplateCategoryValueSet>(LetterTemplateCategoryValueSet.VALUESET_BINDER, theValue));
        return this;
	}

	/**
	 * The organization reference
	 */
    public Reference<CuraOrganization> getOrganization() {
        // Always returns a new wrapper, even when no organization is set; check the wrapped value
        // rather than the returned object for absence.
        return new Reference<>(fhir._getOrganization());
	}

	/**
	 * The organization reference
	 */
    public CuraLetterTemplate setOrganization(Reference<CuraOrganization> theValue) {
        // A null reference clears the organization on the resource.
        fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
	}

	/**
	 * When the binary is valid for use
	 */
	public Period getPeriod() {
        // Like getOrganization, this always returns a new Period wrapper around the current value.
        return new Period(fhir._getPeriod());
	}

	/**
	 * When the binary is valid for use
	 */
	public CuraLetterTemplate setPeriod(Period theValue) {
        fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
	}

    /**
     * The binary mime-type
     */
    public String getContentType() {
        return fhir._getContentType().getValue();
    }

    /**
     * The binary mime-type
     */
    public CuraLetterTemplate setContentType(String theValue) {
        // The mime-type is stored as a code; null clears it.
        fhir._setContentType(theValue==null ? null : new CodeDt(theValue));
        return this;
    }

    /**
	 * The binary content
	 */
	public Base64BinaryDt getContent() {
		return fhir._getContent();
	}

	/**
	 * The binary content
	 */
	public CuraLetterTemplate setContent(Base64BinaryDt theValue) {
		// The given object is stored as passed, so later changes to it affect this resource.
		fhir._setContent(theValue);
		return this;
	}

	@Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

	private static Map<String, IParam> clientParamMap;

	/**
	 * Maps each search parameter name, plus "_id", to its client parameter. Keys must match the
	 * SP_ constants so getClientParam resolves them. A name not listed here yields null from
	 * getClientParam.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_NAME, NAME);
		clientParamMap.put(SP_TEMPLATECATEGORY, TEMPLATECATEGORY);
		clientParamMap.put(SP_ORGANIZATION, ORGANIZATION);
		clientParamMap.put(SP_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
        clientParamMap.put(SP_CONTENTTYPE, CONTENTTYPE);
        clientParamMap.put(SP_CONTENT, CONTENT);
	}

	/**
	 * Lazily builds the shared map on first call. The method is synchronized, so the map is
	 * built once and seen only when filled. Callers get a read-only view and cannot alter the
	 * shared map.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return java.util.Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any search parameter without an entry, including those that only appear
		// as FIELD_ constants.
		return CuraLetterTemplate.getClientParamMap().get(searchParam);
	}

	/**
	 * These static fields are declared after clientParamMap's initialiser code, but the map is
	 * only filled on demand, by which time class initialisation has set them. Filling the map from
	 * a static initialiser placed above these lines would store nulls.
	 */
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);
    public static final StringClientParam TEMPLATECATEGORY = new StringClientParam(SP_TEMPLATECATEGORY);
    public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(SP_ORGANIZATION);
    public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);
    public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
    public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
    public static final StringClientParam CONTENTTYPE = new StringClientParam(SP_CONTENTTYPE);
    public static final TokenClientParam CONTENT = new TokenClientParam(SP_CONTENT);
    /**
     * Include targets the organization reference using the "Binary" resource name, matching
     * FHIR_NAME rather than FHIR_ID.
     */
    public static final ca.uhn.fhir.model.api.Include INCLUDE_ORGANIZATION = new ca.uhn.fhir.model.api.Include("Binary" + ":" + "organization");
}
