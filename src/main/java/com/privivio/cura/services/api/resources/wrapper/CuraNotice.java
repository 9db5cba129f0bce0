package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraNoticeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class - notice (Basic).
 * 
 * 
 */
public class CuraNotice extends FhirWrapper<CuraNoticeFHIR> {	
	// FHIR
	public static final String FHIR_ID = "CuraNotice";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotice";

	// Field names
	public static final String FIELD_CREATOR = "creator";
	public static final String FIELD_TITLE ="title";
	public static final String FIELD_MESSAGE = "message";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_POSTINSUBORGANIZATIONS = "postInSubOrganizations";
	public static final String FIELD_ACTIVE = "active";
	public static final String FIELD_IMPORTANT = "important";
	public static final String FIELD_CODE = "code";

	// Search params
	
	/**
	 * Search params for FHIR Dstu2
	 */
	@SearchParamDefinition(name="Basic-creator", path="Basic.creator", description="search field CuraNotice.creator for FHIR Dstu2", type="reference" )
	public static final String SP_CREATOR = "creator";
	@SearchParamDefinition(name="Basic-title", path="Basic.title", description="search field CuraNotice.title for FHIR Dstu2", type="string" )
	public static final String SP_TITLE = "title";
	@SearchParamDefinition(name="Basic-message", path="Basic.message", description="search field CuraNotice.message for FHIR Dstu2", type="string" )
	public static final String SP_MESSAGE = "message";
	@SearchParamDefinition(name="Basic-organization", path="Basic.organization", description="search field CuraNotice.organization for FHIR Dstu2", type="reference" )
	public static final String SP_ORGANIZATION = "organization";
	@SearchParamDefinition(name="Basic-startDate", path="Basic.startDate", description="search field CuraNotice.startDate for FHIR Dstu2", type="date" )
	public static final String SP_STARTDATE = "startDate";
	@SearchParamDefinition(name="Basic-endDate", path="Basic.endDate", description="search field CuraNotice.endDate for FHIR Dstu2", type="date" )
	public static final String SP_ENDDATE = "endDate";
	@SearchParamDefinition(name="Basic-postInSubOrganizations", path="Basic.postInSubOrganizations", description="search field CuraNotice.postInSubOrganizations for FHIR Dstu2", type="token" )
	public static final String SP_POSTINSUBORGANIZATIONS = "postInSubOrganizations";
	@SearchParamDefinition(name="Basic-active", path="Basic.active", description="search field CuraNotice.active for FHIR Dstu2", type="token" )
	public static final String SP_ACTIVE = "active";
	@SearchParamDefinition(name="Basic-important", path="Basic.important", description="search field CuraNotice.important for FHIR Dstu2", type="token" )
	public static final String SP_IMPORTANT = "important";
	@SearchParamDefinition(name="Basic-code", path="Basic.code", description="search field CuraNotice.code for FHIR Dstu2", type="token" )
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding", description="search field CuraNotice.code.coding for FHIR Dstu2", type="token" )
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system", description="search field CuraNotice.code.coding.system for FHIR Dstu2", type="uri" )
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version", description="search field CuraNotice.code.coding.version for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code", description="search field CuraNotice.code.coding.code for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display", description="search field CuraNotice.code.coding.display for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected", description="search field CuraNotice.code.coding.userSelected for FHIR Dstu2", type="token" )
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text", description="search field CuraNotice.code.text for FHIR Dstu2", type="string" )
	public static final String SP_CODE_TEXT = "code.text";
	
	// Client params for FHIR Dstu2
	
	public static final FhirReferenceClientParam CREATOR = new FhirReferenceClientParam(FIELD_CREATOR);
	public static final StringClientParam TITLE = new StringClientParam(FIELD_TITLE);
	public static final StringClientParam MESSAGE = new StringClientParam(FIELD_MESSAGE);
	public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(FIELD_ORGANIZATION);
	public static final DateClientParam STARTDATE = new DateClientParam(FIELD_STARTDATE);
	public static final DateClientParam ENDDATE = new DateClientParam(FIELD_ENDDATE);
	public static final TokenClientParam POSTINSUBORGANIZATIONS = new TokenClientParam(FIELD_POSTINSUBORGANIZATIONS);
	public static final TokenClientParam ACTIVE = new TokenClientParam(FIELD_ACTIVE);
	public static final TokenClientParam IMPORTANT = new TokenClientParam(FIELD_IMPORTANT);
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	/**
	 * FHIR include references for Dstu2
	 */
	public static final Include INCLUDE_CREATOR = new Include("Basic:creator");
	public static final Include INCLUDE_ORGANIZATION = new Include("Basic:organization");
	
	// ---------------------------------------
	// Wrapper implementation
	// ---------------------------------------
	
	/**
	 * Create new empty FHIR structure and use it.
	 */
	public CuraNotice() {
		this(null);
	}
		
	/**
	 * Wrapping existing FHIR structure (null is create new). 
	 * 
	 * @param fhir structure to wrap or null for create new.
	 */
	public CuraNotice(CuraNoticeFHIR fhir) {
		// A null argument gets a fresh empty structure, so the wrapped object is never null and
		// every getter below can dereference it.
		super((fhir == null) ? new CuraNoticeFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Registers the profile on the underlying FHIR object.
	 */
	private void registerProfile() {
		// The profile values are collected as plain strings so that the check below compares by
		// value rather than by the wrapper objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p ->  p.getValue()).collect(Collectors.toList());
		// A structure with no profile, whether new or parsed without meta, is claimed for this
		// class by adding the CuraNotice profile.
		if (profiles.isEmpty()) {
			// Add profile
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// A structure that already has profiles but not this one is rejected, so a different
			// kind of Basic resource cannot be wrapped as a notice by mistake.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	/**
	 * Get reference to this object
	 * @return reference to this object
	 */
	@Override
	public Reference<CuraNotice> getReference() {
		return new Reference<CuraNotice>(this);
	}
	
	/**
	 * Get FHIR name
	 * @return FHIR name
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Get FHIR identifier
	 * @return FHIR identifier.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
    
	/**
	 * Reference to CuraPractitioner who created the CuraNotice.
	 */
    public Reference<CuraPractitioner> getCreator() {
    	// The reference is always built, even when no creator is set, so callers get an empty
    	// reference rather than null.
    	return new Reference<>(fhir._getCreator());
    }
    
	/**
	 * @param theValue Reference to CuraPractitioner who created the CuraNotice.
	 * @return reference to this object
	 */
    public CuraNotice setCreator(Reference<CuraPractitioner> theValue) {
    	// Passing null clears the creator field on the structure.
    	fhir._setCreator((theValue == null) ? null : theValue.getBaseDt());
		return this;    	
    }
    
	/**
	 * Getter for title of the CuraNotice.
	 * @return title of the CuraNotice.
	 */
    public String getTitle() {
    	// A missing title comes back as null, since the value is read from the primitive wrapper.
    	return fhir._getTitle().getValue();
    }
    
	/**
	 * Setter for title of the CuraNotice.
	 * @param theValue title of the CuraNotice.
	 * @return reference to this object
	 */
    public CuraNotice setTitle(String theValue) {
    	// Null clears the field instead of storing an empty StringDt.
    	fhir._setTitle((theValue == null) ? null : new StringDt(theValue));
		return this;    	
    }
    

	/**
	 * Getter for the body of the CuraNotice.
	 * @return the body of the CuraNotice.
	 */
    public String getMessage() {
    	return fhir._getMessage().getValue();
    }
	
	/**
	 * Setter for the body of the CuraNotice.
	 * @param theValue message string
	 * @return reference to this object
	 */
    public CuraNotice setMessage(String theValue) {
    	fhir._setMessage((theValue == null) ? null : new StringDt(theValue));
		return this;    	
    }
    
	/**
	 * The organizations that receive this notice.
	 * @return the organization
	 */
    public List<Reference<CuraOrganization>> getOrganizations() {
		// Each element is wrapped into a new list, so the list returned to the caller is a
		// snapshot and not the live structure list.
		List<ResourceReferenceDt> fhirList = fhir._getOrganization();
		List<Reference<CuraOrganization>> valueList = new ArrayList<Reference<CuraOrganization>>();
		for (ResourceReferenceDt val : fhirList) {
			// Null entries in the structure list are kept as null at the same position, so list
			// size and order match the stored data.
			valueList.add((val == null) ? null : new Reference<CuraOrganization>(val));
    	}
		// The list is read-only; to change recipients use setOrganizations or addOrganization.
		return Collections.unmodifiableList(valueList);
    }
    
	/**
	 * The organizations that receive this notice.
	 * @param theValue organizations
	 * @return reference to this object
	 */
	public CuraNotice setOrganizations(List<Reference<CuraOrganization>> theValue) {
    	// Null clears all organizations, while an empty list stores an empty list.
    	if (theValue == null) {
    		fhir._setOrganization(null);
    	} else {
    		List<ResourceReferenceDt> fhirList = new ArrayList<ResourceReferenceDt>();
    		for (Reference<CuraOrganization> val : theValue) {
    			// Null elements are passed through unchanged, so a list of three with one null
    			// still stores three entries.
    			fhirList.add((val == null) ? null : val.getBaseDt());
        	}
    		fhir._setOrganization(fhirList);
    	}
		return this;    	
	}
	
	/**
	 * Adds an organization that receives this notice.
	 * @param theValue organization
	 * @return reference to this object
	 */
	public CuraNotice addOrganization(Reference<CuraOrganization> theValue) {
		// This appends directly to the structure list, so duplicates are not filtered and a null
		// argument adds a null entry.
		fhir._getOrganization().add((theValue == null) ? null : theValue.getBaseDt());		
		return this;
	}
	
	/**
	 * The date the notice becomes active.
	 * @return the startdate
	 */
    public Date getStartDate() {
    	// Dates are stored as DateDt, so only day precision is meant to apply to the value.
    	return fhir._getStartDate().getValue();
    }
    
	/**
	 * The date the notice becomes active.
	 * @param theValue date
	 * @return reference to this object
	 */
    public CuraNotice setStartDate(Date theValue) {
    	// Null clears the start date; no ordering against the end date is checked here.
    	fhir._setStartDate((theValue == null) ? null : new DateDt(theValue));
		return this;    	
    }
    
	/**
	 * The date the notice becomes inactive
	 * @return the enddate
	 */
    public Date getEndDate() {
    	return fhir._getEndDate().getValue();
    }
    
	/**
	 * The date the notice becomes inactive
	 * @param theValue date
	 * @return reference to this object
	 */
    public CuraNotice setEndDate(Date theValue) {
    	fhir._setEndDate((theValue == null) ? null : new DateDt(theValue));
		return this;    	
    }

	/**
	 * Whether the notice should extend to sub organizations.
	 * @return whether it should extend to sub organizations
	 */
    public Boolean getPostInSubOrganizations() {
    	// The getter returns a Boolean that may be null when the field is unset, so callers should
    	// not unbox it without a check.
    	return fhir._getPostInSubOrganizations().getValue();
    }
    
	/**
	 * Whether the notice should extend to sub organizations.
	 * @param theValue boolean value whether it extends to sub organizations
	 * @return reference to this object
	 */
    public CuraNotice setPostInSubOrganizations(Boolean theValue) {
    	// Null clears the flag, which is distinct from storing false.
    	fhir._setPostInSubOrganizations((theValue == null) ? null : new BooleanDt(theValue));
		return this;    	
    }

	/**
	 * Whether the notice is active.
	 * @return whether it is active
	 */
    public Boolean getActive() {
    	return fhir._getActive().getValue();
    }
    
	/**
	 * Whether the notice is active.
	 * @param theValue boolean value whether it is active
	 * @return reference to this object
	 */
    public CuraNotice setActive(Boolean theValue) {
    	fhir._setActive((theValue == null) ? null : new BooleanDt(theValue));
		return this;    	
    }
    
	/**
	 * Whether this notice should be highlighted
	 * @return whether it is important
	 */
    public Boolean getImportant() {
    	return fhir._getImportant().getValue();
    }
 
	/**
	 * Whether this notice should be highlighted
	 * @param theValue boolean value whether it is highlighted
	 * @return reference to this object
	 */
    public CuraNotice setImportant(Boolean theValue) {
    	fhir._setImportant((theValue == null) ? null : new BooleanDt(theValue));
		return this;    	
    }    
    
	/**
	 * Type of notice
	 * @return the code
	 */
    public CodeableConceptDt getCode() {
    	// This returns the structure's own CodeableConceptDt, so changes to it alter the notice
    	// directly; there is no setter.
    	return fhir._getCode();    	
    }
    
    /**
     * Get the field values as strings for a field identified by a search parameter.
     * @param searchParam the search parameter
     * @return Strings with field values
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
    	// Lookup is delegated to the structure, which is where the search param names are resolved
    	// to fields.
    	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    // ---------------------------------------
    // Client params
    // ---------------------------------------
    
	private static Map<String, IParam> clientParamMap;

	private static void initClientParamMap() {
		// Keys are the names used in FHIR search; the dotted code keys use the SP constants
		// because no matching FIELD constants exist.
		clientParamMap = new HashMap<String, IParam>();
		
		// The generic resource id parameter from the base class is included so that searches by
		// _id resolve as well.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_CREATOR, CREATOR);
		clientParamMap.put(FIELD_TITLE, TITLE);
		clientParamMap.put(FIELD_MESSAGE, MESSAGE);
		clientParamMap.put(FIELD_ORGANIZATION, ORGANIZATION);
		clientParamMap.put(FIELD_STARTDATE, STARTDATE);
		clientParamMap.put(FIELD_ENDDATE, ENDDATE);
		clientParamMap.put(FIELD_POSTINSUBORGANIZATIONS, POSTINSUBORGANIZATIONS);
		clientParamMap.put(FIELD_ACTIVE, ACTIVE);
		clientParamMap.put(FIELD_IMPORTANT, IMPORTANT);
		clientParamMap.put(FIELD_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}
	
	/**
	 * Get mapping of name in FHIR search to FHIR client param usually identical to the name of the parameter defined above.
	 * @return map from name in FHIR search to FHIR client param
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use. The method is synchronized, so it is built once
		// and seen only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view so the shared static map cannot be changed through it.
		return Collections.unmodifiableMap(clientParamMap);
	}	
	
	/**
	 * Get client param derived from name in FHIR search
	 * @param fhirSearchParamName name in FHIR search
	 * @return client param
	 */
	@Override
	public IParam getClientParam(String fhirSearchParamName) {
		// Unknown names return null rather than throwing.
		return getClientParamMap().get(fhirSearchParamName);
	}
    
}
