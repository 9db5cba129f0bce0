package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CrudValidationResourceFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the CrudValidationResource profile of Basic, carrying a code.
 *
 */
public class CrudValidationResource extends FhirWrapper<CrudValidationResourceFHIR> {
	/**
	 * The id assigned to this wrapper's FHIR resource in the Cura Resource Model
	 */
	public static final String FHIR_ID = "CrudValidationResource";
	/**
	 * The name of the FHIR resource profiled by this wrapper.
	 */
	public static final String FHIR_NAME = "Basic";
	/**
	 * The name of the profile to which the wrapped FHIR resource conforms
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CrudValidationResource";
	
    /**
     * Constant representing the id assigned to Basic:code field in the Resource Model.
     */
    public static final String FIELD_CODE = "code";	
    
	/**
	 * Constructor taking the record that this wrapper should represent in Java terms.
	 * 
	 */
	public CrudValidationResource( final CrudValidationResourceFHIR theFhir ) {
		// A null record is replaced by a fresh CrudValidationResourceFHIR, so the fhir field is
		// never null for the methods below.
		super((theFhir == null?new CrudValidationResourceFHIR():theFhir) );
		// This has to follow super(), because it inspects and may add to the stored record's meta
		// profiles.
		registerProfile();
	}
	
	/**
	 * Constructor creating an new instance on top of a new instance of the FHIR record
	 * 
	 */
	public CrudValidationResource() {
		this(null);
	}
	
	private void registerProfile() {
		final List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(p -> { return p.getValue(); } )
				.collect(Collectors.toList());
		// An unprofiled record is claimed by adding FHIR_PROFILE. This is always the case for the
		// no-argument constructor.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());			
		} else {
			// Existing profiles are kept as they are. The record is rejected with
			// IllegalStateException unless FHIR_PROFILE is one of them.
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}

	/**
	 * @return the generic reference representing this record
	 * 
	 * @see com.privivio.cura.services.api.resources.wrapper.common.Reference
	 * 
	 */
	@Override
	public Reference<CrudValidationResource> getReference() {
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
	
    /**
     * Getter.
     * @see #FIELD_CODE
     * @return value||null if not set
     */
	public CodeableConceptDt getCode() {
		// This is a read-only accessor. It hands back the record's own CodeableConceptDt, or null
		// if the code is not set.
		return fhir._getCode();
	}
	
	/**
	 * Get the value(s) of this record available for a given search parameter.
	 * <br/><i>note</i> the values are candidate flat values for the search parameter.
	 * 
	 * @param searchParam identity of the field. Alternatively the name of the search parameter;
	 * @return list of values
	 *
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}	
	
//	
// Support for FHIR Search
//	
	/**
	 * Client parameters indexed by search parameter name, created lazily
	 */
	private static Map<String, IParam> clientParamMap;
	
	public static final TokenClientParam CODE = 
			new TokenClientParam(FIELD_CODE);
	/**
	 * The dotted names derive from FIELD_CODE and must stay equal to the matching SP_CODE_*
	 * strings, or the lookup in the client parameter map will not find them.
	 */
	public static final TokenClientParam CODE_CODING = 
			new TokenClientParam(FIELD_CODE+".coding");
	public static final UriClientParam CODE_CODING_SYSTEM = 
			new UriClientParam(FIELD_CODE+".coding.system");
    public static final StringClientParam CODE_CODING_VERSION = 
            new StringClientParam(FIELD_CODE+".coding.version");
    public static final StringClientParam CODE_CODING_CODE = 
            new StringClientParam(FIELD_CODE+".coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = 
            new StringClientParam(FIELD_CODE+".coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = 
            new TokenClientParam(FIELD_CODE+".coding.userSelected");
    public static final StringClientParam CODE_TEXT = 
            new StringClientParam(FIELD_CODE+".text");
    /**
     * Search parameter constants for code
     */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    
    /**
     * Initialize Client Param Map.
     *
     */
    private static void initClientParamMap() {
        // Besides "_id", only the code parameters are registered. A new search parameter needs its
        // own entry here, or getClientParam returns null for it.
        clientParamMap = new HashMap<>();
        // Base parameters
        clientParamMap.put("_id", RES_ID);
        // Model specific parameters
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
     * @return the singleton Map of client parameters indexed by search parameter name
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
    	// The map is built lazily under the class lock, so it is built once and seen only when
    	// filled.
    	if (clientParamMap == null) {
    		initClientParamMap();
    	}
    	// The unmodifiable view keeps callers from changing the shared static map.
    	return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(final String fieldName) {
    	return getClientParamMap().get(fieldName);
    }
	
}
