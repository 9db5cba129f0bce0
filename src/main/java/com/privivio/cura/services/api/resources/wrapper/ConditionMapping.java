package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ConditionMappingFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A ConditionMapping ties a condition to the CuraGrantedProcedureRequest it relates to.
 *
 */
public class ConditionMapping extends FhirWrapper<ConditionMappingFHIR> {
	/**
	 * The id assigned to this wrapper's FHIR resource in the Cura Resource Model
	 */
	public static final String FHIR_ID = "ConditionMapping";
	/**
	 * The name of the FHIR resource profiled by this wrapper.
	 */
	public static final String FHIR_NAME = "Basic";
	/**
	 * The name of the profile to which the wrapped FHIR resource conforms
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ConditionMapping";
	
	/**
	 * Constant representing the id assigned to Basic:condition field in the Resource Model.
	 */
	public static final String FIELD_CONDITION = "condition";	
    /**
     * Constant representing the id assigned to Basic:relatesTo field in the Resource Model.
     */
    public static final String FIELD_RELATESTO = "relatesTo";	
    /**
     * Constant representing the id assigned to Basic:deleted field in the Resource Model.
     */
    public static final String FIELD_DELETED = "deleted";	
    /**
     * Constant representing the id assigned to Basic:code field in the Resource Model.
     */
    public static final String FIELD_CODE = "code";	
    /**
     * Constant representing the id assigned to Basic:subject field in the Resource Model.
     */
    public static final String FIELD_SUBJECT = "subject";	
    
	/**
	 * Constructor taking the record that this wrapper should represent in Java terms.
	 * 
	 */
	public ConditionMapping( final ConditionMappingFHIR theFhir ) {
		// A null record is replaced by a fresh ConditionMappingFHIR, so the wrapped fhir field is
		// never null and every getter below can call it without a null check.
		super((theFhir == null?new ConditionMappingFHIR():theFhir) );
		// This must run after super() has stored the record, because it reads and may change the
		// record's meta profiles.
		registerProfile();
	}
	
	/**
	 * Constructor creating an new instance on top of a new instance of the FHIR record
	 * 
	 */
	public ConditionMapping() {
		this(null);
	}
	
	private void registerProfile() {
		// The profile entries are reduced to their string values so that the membership test below
		// compares URLs, not element objects.
		final List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(p -> { return p.getValue(); } )
				.collect(Collectors.toList());
		// A record with no profiles is claimed for this wrapper by adding FHIR_PROFILE, so a
		// record made by the no-argument constructor always carries it.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());			
		} else {
			// A record that already lists profiles is never altered. It is accepted only if
			// FHIR_PROFILE is among them, so wrapping a Basic record of another profile fails at
			// construction.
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
	public Reference<ConditionMapping> getReference() {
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
     * @see #FIELD_CONDITION
     * @return reference wrapping the value
     */
	public Reference getCondition() {
		// The result is an untyped Reference because the condition may be any of the four
		// condition types accepted by the typed setters, or whatever setCondition was given.
		return new Reference<>(fhir._getCondition());
	}

	/**
	 * Setter - Condition as {@link FSIIIPreventiveCondition}
	 * @see #FIELD_CONDITION
	 * @param theValue to set
	 */
	public ConditionMapping setConditionAsFSIIIPreventiveCondition(final Reference<FSIIIPreventiveCondition> theValue)  {
		// A null reference clears the condition. Otherwise the reference's underlying FHIR element
		// is stored.
		fhir._setCondition(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
	
	/**
	 * Setter - Condition as {@link FSIIITrainingCondition}
	 * @see #FIELD_CONDITION
	 * @param theValue to set
	 */
	public ConditionMapping setConditionAsFSIIITrainingCondition(final Reference<FSIIITrainingCondition> theValue)  {
		fhir._setCondition(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
	
	/**
	 * Setter - Condition as {@link FSIIIHealthCondition}
	 * @see #FIELD_CONDITION
	 * @param theValue to set
	 */
	public ConditionMapping setConditionAsFSIIIHealthCondition(final Reference<FSIIIHealthCondition> theValue)  {
		fhir._setCondition(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
	
	/**
	 * Setter - Condition as {@link FSIIIFunctioningCondition}
	 * @see #FIELD_CONDITION
	 * @param theValue to set
	 */
	public ConditionMapping setConditionAsFSIIIFunctioningCondition(final Reference<FSIIIFunctioningCondition> theValue)  {
		fhir._setCondition(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
	
	/**
	 * Setter - Condition
	 * @see #FIELD_CONDITION
	 * @param theValue to set
	 */
	public ConditionMapping setCondition(final Reference theValue)  {
		fhir._setCondition(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
		
    /**
     * Getter.
     * @see #FIELD_RELATESTO
     * @return reference wrapping the value
     */
	public Reference<CuraGrantedProcedureRequest> getRelatesTo() {
		return new Reference<>(fhir._getRelatesTo());
	}

	/**
	 * Setter.
	 * @see #FIELD_RELATESTO
	 * @param theValue to set
	 */
	public ConditionMapping setRelatesTo(final Reference<CuraGrantedProcedureRequest> theValue)  {
		fhir._setRelatesTo(theValue == null?null:theValue.getBaseDt());
		return this;		
	}
	
    /**
     * Getter.
     * @see #FIELD_DELETED
     * @return value||null if not set
     */
	public Boolean getDeleted() {
		// This returns the Boolean inside the BooleanDt, so an unset flag comes back as null, not
		// false. Callers must not unbox it without a null check.
		return fhir._getDeleted().getValue();
	}

	/**
	 * Setter.
	 * @see #FIELD_DELETED
	 * @param theValue to set
	 */
	public ConditionMapping setDeleted(final Boolean theValue)  {
		// Passing null clears the flag instead of storing a BooleanDt that holds no value.
		fhir._setDeleted(theValue == null?null:new BooleanDt(theValue));
		return this;		
	}
	
    /**
     * Getter.
     * @see #FIELD_CODE
     * @return value||null if not set
     */
	public CodeableConceptDt getCode() {
		// The code has no setter here. The returned element is the record's own object, not a
		// copy.
		return fhir._getCode();
	}
	
    /**
     * Getter.
     * @see #FIELD_SUBJECT
     * @return reference wrapping the value
     */
	public Reference<CuraCitizen> getCitizen() {
		// Although this is named citizen, it reads the Basic subject field, which is searched as
		// SP_SUBJECT and included through INCLUDE_SUBJECT.
		return new Reference<>(fhir._getSubject());
	}

	/**
	 * Setter.
	 * @see #FIELD_SUBJECT
	 * @param theValue to set
	 */
	public ConditionMapping setCitizen(final Reference<CuraCitizen> theValue)  {
		fhir._setSubject(theValue == null?null:theValue.getBaseDt());
		return this;		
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
	
	public static final FhirReferenceClientParam CONDITION = 
			new FhirReferenceClientParam(FIELD_CONDITION);
	public static final FhirReferenceClientParam RELATESTO = 
			new FhirReferenceClientParam(FIELD_RELATESTO);
	public static final TokenClientParam DELETED = 
			new TokenClientParam(FIELD_DELETED);
	public static final TokenClientParam CODE = 
			new TokenClientParam(FIELD_CODE);
	/**
	 * The nested client parameters use dotted names built from FIELD_CODE, so they match the
	 * SP_CODE_* strings below, for example "code" + ".coding.system" gives "code.coding.system".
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
	public static final FhirReferenceClientParam SUBJECT = 
			new FhirReferenceClientParam(FIELD_SUBJECT);
    /**
     * Search parameter constant for condition
     */
	@SearchParamDefinition(name = "Basic-condition", path = "Basic.condition")
	public static final String SP_CONDITION = "condition";
	/**
	 * Query support parameters
	 */
	public static final Include INCLUDE_CONDITION = new Include("Basic:condition");
     /**
     * Search parameter constant for relatesTo
     */
	@SearchParamDefinition(name = "Basic-relatesTo", path = "Basic.relatesTo")
	public static final String SP_RELATESTO = "relatesTo";
	/**
	 * Query support parameters
	 */
	public static final Include INCLUDE_RELATESTO = new Include("Basic:relatesTo");
     /**
     * Search parameter constant for deleted
     */
	@SearchParamDefinition(name = "Basic-deleted", path = "Basic.deleted")
	public static final String SP_DELETED = "deleted";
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
     * Search parameter constant for subject
     */
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Query support parameters
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
    
    /**
     * Initialize Client Param Map.
     *
     */
    private static void initClientParamMap() {
        // The map is keyed by the SP_* names, which equal the FIELD_* ids, so getClientParam
        // accepts either form. Adding a search parameter requires both a constant above and an
        // entry here.
        clientParamMap = new HashMap<>();
        // Base parameters
        clientParamMap.put("_id", RES_ID);
        // Model specific parameters
    	clientParamMap.put(SP_CONDITION, CONDITION);
    	clientParamMap.put(SP_RELATESTO, RELATESTO);
    	clientParamMap.put(SP_DELETED, DELETED);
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
     * @return the singleton Map of client parameters indexed by search parameter name
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
    	// The map is built on the first call. The method is synchronized, so the map is built
    	// once and seen only when filled.
    	if (clientParamMap == null) {
    		initClientParamMap();
    	}
    	// Callers get a read-only view, so they cannot add or remove parameters in the shared map.
    	return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(final String fieldName) {
    	// An unknown field name returns null, not an exception.
    	return getClientParamMap().get(fieldName);
    }
	
}
