package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIFunctioningConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This is the wrapper (view) for {@link FSIIIFunctioningConditionFHIR}. 
 */
public class FSIIIFunctioningCondition extends FhirWrapper<FSIIIFunctioningConditionFHIR> implements SupportsCuraUnfinished, AssessmentCondition, AssessmentConditionFollowup
{

    /**
     * This is the value returned by getFhirId.
     */
    public final static String FHIR_ID = "FSIIIFunctioningCondition";
    /**
     * This is the base FHIR resource type. The search parameter names and include strings below
     * all start with it.
     */
    public final static String FHIR_NAME = "Condition";
    /**
     * The constructor checks wrapped resources against this profile and adds it when a resource
     * has no profiles at all.
     */
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIFunctioningCondition";

    
    /**
     * Value set of the verification status.
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
    /**
     * These FIELD_ names match the field part of the search parameter paths below.
     */
    public final static String FIELD_TARGETSEVERITY = "targetSeverity";
    public final static String FIELD_UNFINISHED = "unfinished";
    public final static String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public final static String FIELD_FOLLOWUP = "followUp";
    public final static String FIELD_AREA = "area";
    public final static String FIELD_PATIENT = "patient";
    public final static String FIELD_CODE = "code";
    public final static String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public final static String FIELD_SEVERITY = "severity";
    public final static String FIELD_ABATEMENT = "abatement";
    public final static String FIELD_NOTES = "notes";


    
    /**
     * Search parameter for: <b>targetSeverity</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity", path="Condition.targetSeverity")
    public final static String SP_TARGETSEVERITY = "targetSeverity";
    
    /**
     * FHIR search parameter: <b>targetSeverity-coding</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding", path="Condition.targetSeverity.coding")
    public final static String SP_TARGETSEVERITY_CODING = "targetSeverity.coding";

    /**
     * FHIR search parameter: <b>targetSeverity-coding-system</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-system", path="Condition.targetSeverity.coding.system")
    public final static String SP_TARGETSEVERITY_CODING_SYSTEM = "targetSeverity.coding.system";

    /**
     * FHIR search parameter: <b>targetSeverity-coding-version</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-version", path="Condition.targetSeverity.coding.version")
    public final static String SP_TARGETSEVERITY_CODING_VERSION = "targetSeverity.coding.version";

    /**
     * FHIR search parameter: <b>targetSeverity-coding-code</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-code", path="Condition.targetSeverity.coding.code")
    public final static String SP_TARGETSEVERITY_CODING_CODE = "targetSeverity.coding.code";

    /**
     * FHIR search parameter: <b>targetSeverity-coding-display</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-display", path="Condition.targetSeverity.coding.display")
    public final static String SP_TARGETSEVERITY_CODING_DISPLAY = "targetSeverity.coding.display";

    /**
     * FHIR search parameter: <b>targetSeverity-coding-userSelected</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-coding-userSelected", path="Condition.targetSeverity.coding.userSelected")
    public final static String SP_TARGETSEVERITY_CODING_USERSELECTED = "targetSeverity.coding.userSelected";

    /**
     * Search parameter for: <b>targetSeverity-text</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-targetSeverity-text", path="Condition.targetSeverity.text")
    public final static String SP_TARGETSEVERITY_TEXT = "targetSeverity.text";
    
    /**
     * Search parameter for: <b>unfinished Practitioner</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path="Condition.unfinished.practitioner")
    public final static String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner"; 
    
    /**
     * Search parameter for: <b>unfinished date</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-unfinished-date", path="Condition.unfinished.date")
    public final static String SP_UNFINISHED_DATE = "unfinished.date";

    /**
     * Search parameter for: <b>lastAssertedDate</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-lastAssertedDate", path="Condition.lastAssertedDate")
    public final static String SP_LASTASSERTEDDATE = "lastAssertedDate";
    
    /**
     * Search parameter for: <b>followUp</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path="Condition.followUp.responsibleFollowupOrganization")
    public final static String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
    
    /**
     * Search parameter for: <b>followUp</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-followUp-followupDate", path="Condition.followUp.followupDate")
    public final static String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
    
    /**
     * Search parameter for: <b>area</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-area", path="Condition.area")
    public final static String SP_AREA = "area"; 
    
    /**
     * Searches on the system part of the area coding.
     */
    @SearchParamDefinition(name = "Condition-area-system", path="Condition.area.system")
    public final static String SP_AREA_SYSTEM = "area.system"; 
    
    /**
     * Searches on the version part of the area coding.
     */
    @SearchParamDefinition(name = "Condition-area-version", path="Condition.area.version")
    public final static String SP_AREA_VERSION = "area.version"; 
    
    /**
     * Searches on the code part of the area coding.
     */
    @SearchParamDefinition(name = "Condition-area-code", path="Condition.area.code")
    public final static String SP_AREA_CODE = "area.code"; 
    
    /**
     * Searches on the display part of the area coding.
     */
    @SearchParamDefinition(name = "Condition-area-display", path="Condition.area.display")
    public final static String SP_AREA_DISPLAY = "area.display"; 
    
    /**
     * Searches on the userSelected flag of the area coding.
     */
    @SearchParamDefinition(name = "Condition-area-userSelected", path="Condition.area.userSelected")
    public final static String SP_AREA_USERSELECTED = "area.userSelected"; 
    
    /**
     * Search parameter for: <b>patient</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-patient", path="Condition.patient")
    public final static String SP_PATIENT = "patient"; 
    
    /**
     * Search parameter for: <b>Identification of the condition, problem or diagnosis.</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code", path="Condition.code")
    public final static String SP_CODE = "code";

    /**
     * FHIR search parameter: <b>code-coding</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding", path="Condition.code.coding")
    public final static String SP_CODE_CODING = "code.coding";

    /**
     * FHIR search parameter: <b>code-coding-system</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding-system", path="Condition.code.coding.system")

    public final static String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * FHIR search parameter: <b>code-coding-version</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding-version", path="Condition.code.coding.version")

    public final static String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * FHIR search parameter: <b>code-coding-code</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding-code", path="Condition.code.coding.code")

    public final static String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * FHIR search parameter: <b>code-coding-display</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding-display", path="Condition.code.coding.display")

    public final static String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * FHIR search parameter: <b>code-coding-userSelected</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")

    public final static String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";


    /**
     * Search parameter for: <b>code-text</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-code-text", path="Condition.code.text")


    public final static String SP_CODE_TEXT = "code.text";    
    
    // Search on FHIR field = "verificationStatus".
    @SearchParamDefinition(name = "Condition-verificationStatus", path="Condition.verificationStatus")
    public final static String SP_VERIFICATIONSTATUS = "verificationStatus";

    // Search on FHIR field = "severity".
    @SearchParamDefinition(name = "Condition-severity", path="Condition.severity")
    public final static String SP_SEVERITY = "severity";


    /**
     * FHIR search parameter: <b>severity-coding</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding", path="Condition.severity.coding")

    public final static String SP_SEVERITY_CODING = "severity.coding";

    /**
     * FHIR search parameter: <b>severity-coding-system</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding-system", path="Condition.severity.coding.system")

    public final static String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";

    /**
     * FHIR search parameter: <b>severity-coding-version</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding-version", path="Condition.severity.coding.version")

    public final static String SP_SEVERITY_CODING_VERSION = "severity.coding.version";

    /**
     * FHIR search parameter: <b>severity-coding-code</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding-code", path="Condition.severity.coding.code")

    public final static String SP_SEVERITY_CODING_CODE = "severity.coding.code";

    /**
     * FHIR search parameter: <b>severity-coding-display</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding-display", path="Condition.severity.coding.display")

    public final static String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";

    /**
     * FHIR search parameter: <b>severity-coding-userSelected</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-coding-userSelected", path="Condition.severity.coding.userSelected")

    public final static String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";

    /**
     * Search parameter for: <b>severity-text</b>.
     *
     */
    @SearchParamDefinition(name = "Condition-severity-text", path="Condition.severity.text")


    public final static String SP_SEVERITY_TEXT = "severity.text";    

    // Search on FHIR field = "abatement".
    @SearchParamDefinition(name = "Condition-abatement", path="Condition.abatement")
    public final static String SP_ABATEMENT = "abatement";

    // Search on FHIR field = "notes".
    @SearchParamDefinition(name = "Condition-notes", path="Condition.notes")
    public final static String SP_NOTES = "notes";


	    /**
	     * Search parameter constant for <b>targetSeverity-coding-system</b>.
	     */
	    public static final UriClientParam TARGETSEVERITY_CODING_SYSTEM = new UriClientParam(SP_TARGETSEVERITY_CODING_SYSTEM);
	
	    /**
	     * Search parameter constant for <b>targetSeverity-coding-version</b>.
	     */
	    public static final StringClientParam TARGETSEVERITY_CODING_VERSION = new StringClientParam(SP_TARGETSEVERITY_CODING_VERSION);
	   
	    /**
	     * Search parameter constant for <b>targetSeverity-coding-code</b>.
	     */
	    public static final StringClientParam TARGETSEVERITY_CODING_CODE = new StringClientParam(SP_TARGETSEVERITY_CODING_CODE);
	
	    /**
	     * Search parameter constant for <b>targetSeverity-coding-display</b>.
	     */
	    public static final StringClientParam TARGETSEVERITY_CODING_DISPLAY = new StringClientParam(SP_TARGETSEVERITY_CODING_DISPLAY);
	   
	    /**
	     * Search parameter constant for <b>targetSeverity-coding-userSelected</b>.
	     */
	    public static final TokenClientParam TARGETSEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_TARGETSEVERITY_CODING_USERSELECTED);
	    
	    /**
	     * Search parameter constant for <b>targetSeverity</b>.
	     */
	    public static final TokenClientParam TARGETSEVERITY = new TokenClientParam(SP_TARGETSEVERITY);
	  
	    /**
	     * Search parameter constant for <b>targetSeverity-coding</b>.
	     */
	    public static final TokenClientParam TARGETSEVERITY_CODING = new TokenClientParam(SP_TARGETSEVERITY_CODING);
	    
	    /**
	     * Search parameter constant for <b>targetSeverity-text</b>.
	     */
	    public static final StringClientParam TARGETSEVERITY_TEXT = new StringClientParam(SP_TARGETSEVERITY_TEXT);
	    
	    /**
	     * Search parameter constant for <b>unfinished.practitioner</b>.
	     */
	    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
	
	    /**
	     * Search parameter constant for <b>unfinished.date</b>.
	     */
	    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	    
	    /**
	     * Search parameter constant for <b>lastAssertedDate</b>.
	     */
	    public static final DateClientParam LASTASSERTEDDATE = new DateClientParam(SP_LASTASSERTEDDATE);
	    
	    /**
	     * Search parameter constant for <b>followUp-responsibleFollowupOrganization</b>.
	     */
	    public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
	    
	    /**
	     * Search parameter constant for <b>followUp-followupDate</b>.
	     */
	    public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);
	    
	    /**
	     * Search parameter constant for <b>area</b>.
	     */
	    public static final TokenClientParam AREA = new TokenClientParam(SP_AREA);
	    
	    /**
	     * Search parameter constant for <b>area-system</b>.
	     */
	    public static final UriClientParam AREA_SYSTEM = new UriClientParam(SP_AREA_SYSTEM);
	    
	    /**
	     * Search parameter constant for <b>area-version</b>.
	     */
	    public static final StringClientParam AREA_VERSION = new StringClientParam(SP_AREA_VERSION);
	    
	    /**
	     * Search parameter constant for <b>area-code</b>.
	     */
	    public static final StringClientParam AREA_CODE = new StringClientParam(SP_AREA_CODE);
	    
	    /**
	     * Search parameter constant for <b>area-display</b>.
	     */
	    public static final StringClientParam AREA_DISPLAY = new StringClientParam(SP_AREA_DISPLAY);
	    
	    /**
	     * Search parameter constant for <b>area-userSelected</b>.
	     */
	    public static final TokenClientParam AREA_USERSELECTED = new TokenClientParam(SP_AREA_USERSELECTED);
	    
	    /**
	     * Search parameter constant for <b>patient</b>.
	     */
	    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	
	    /**
	     * Search parameter constant for <b>code</b>.
	     */
	    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	    
	    /**
	     * Search parameter constant for <b>code-coding</b>.
	     */
	    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	    
	    /**
	     * Search parameter constant for <b>code-coding-system</b>.
	     */
	    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	    
	    /**
	     * Search parameter constant for <b>code-coding-version</b>.
	     */
	    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	   
	    /**
	     * Search parameter constant for <b>code-coding-code</b>.
	     */
	    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	
	    /**
	     * Search parameter constant for <b>code-coding-display</b>.
	     */
	    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	   
	    /**
	     * Search parameter constant for <b>code-coding-userSelected</b>.
	     */
	    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
		    
	    /**
	     * Search parameter constant for <b>code-text</b>.
	     */
	    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	    
	    /**
	     * Search parameter constant for <b>verificationStatus</b>.
	     */
	    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);
	    
	    /**
	     * Search parameter constant for <b>severity</b>.
	     */
	
	    public static final TokenClientParam SEVERITY = new TokenClientParam(SP_SEVERITY);
	    
	    /**
	     * Search parameter constant for <b>severity-coding</b>.
	     */
	    public static final TokenClientParam SEVERITY_CODING = new TokenClientParam(SP_SEVERITY_CODING);
	    
	    /**
	     * Search parameter constant for <b>severity-coding-system</b>.
	     */
	    public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam(SP_SEVERITY_CODING_SYSTEM);
	    
	    /**
	     * Search parameter constant for <b>severity-coding-version</b>.
	     */
	    public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam(SP_SEVERITY_CODING_VERSION);
	   
	    /**
	     * Search parameter constant for <b>severity-coding-code</b>.
	     */
	    public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam(SP_SEVERITY_CODING_CODE);
	
	    /**
	     * Search parameter constant for <b>severity-coding-display</b>.
	     */
	    public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam(SP_SEVERITY_CODING_DISPLAY);
	   
	    /**
	     * Search parameter constant for <b>severity-coding-userSelected</b>.
	     */
	    public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_SEVERITY_CODING_USERSELECTED);
	    
	    
	    
	    /**
	     * Search parameter constant for <b>severity-text</b>.
	     */
	    public static final StringClientParam SEVERITY_TEXT = new StringClientParam(SP_SEVERITY_TEXT);

	    /**
	     * Search parameter constant for <b>abatement</b>.
	     */
	    public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);
	
	    /**
	     * Search parameter constant for <b>notes</b>.
	     */
	    public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);
	    
	    /**
	     * This constant is the "unfinished.practitioner" paramter with a preceding resource name.
	     * <p>
	     * Example of use:
	     * <code><pre>
	     * search()
	     *    .forResource(FSIIIFunctioningCondition.class)
	     *    .include(FSIIIFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER)
	     *    ...
	     * </code></pre>
	     * </p>
	     */
	    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
	    /**
	     * This constant is the "followUp.responsibleFollowupOrganization" paramter with a preceding resource name.
	     * <p>
	     * Example of use:
	     * <code><pre>
	     * search()
	     *    .forResource(FSIIIFunctioningCondition.class)
	     *    .include(FSIIIFunctioningCondition.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION)
	     *    ...
	     * </code></pre>
	     * </p>
	     */
	    public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");
	    
	    /**
	     * This constant is the "patient" paramter with a preceding resource name.
	     * <p>
	     * Example of use:
	     * <code><pre>
	     * search()
	     *    .forResource(FSIIIFunctioningCondition.class)
	     *    .include(FSIIIFunctioningCondition.INCLUDE_PATIENT)
	     *    ...
	     * </code></pre>
	     * </p>
	     */
	    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");
	

    
	/**
	 * Stays null until getClientParamMap first runs. It is shared by all instances, because the
	 * parameters it holds do not depend on any one resource.
	 */
	private static Map<String, IParam> clientParamMap;



    public FSIIIFunctioningCondition()
    {
        // Delegates with null, so a wrapper made this way starts on a new resource tagged only
        // with FHIR_PROFILE.
        this(null);
    }      
    
    public FSIIIFunctioningCondition(FSIIIFunctioningConditionFHIR baseResource)
    {
    	
        // A null argument is replaced by a fresh, empty FSIIIFunctioningConditionFHIR, so every
        // wrapper holds a non-null resource and the getters below can dereference fhir without a
        // check.
        super(baseResource == null ? new FSIIIFunctioningConditionFHIR() : baseResource);               		
        

        // This must run after super(...) has stored the resource, because it reads and may change
        // the profile list of that resource.
        registerProfile();
    }

	/** Adds the main profile when none is set, and rejects resources whose profiles lack it. */
	private void registerProfile() {
		// Profiles are compared as plain strings, so a profile that differs from FHIR_PROFILE by
		// even one character counts as absent.
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(t->t.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// With no profiles at all, the wrapped resource itself is tagged with the main
			// profile. Wrapping a resource therefore changes it, and the next wrap of the same
			// resource takes the contains branch.
			this.fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile())) {
			// A resource that carries profiles but not this one cannot be wrapped, and the
			// constructor fails. Extra profiles are allowed as long as FHIR_PROFILE is among them.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
         
    
    /** Constructs a reference wrapper (view). */
    @Override
	public Reference<FSIIIFunctioningCondition> getReference() {
		// The reference is built from this wrapper, so it points at the wrapped resource.
		return new Reference<FSIIIFunctioningCondition>(this);
	}
    

     
    
    /** FHIR name = "Condition". */     
    @Override
    public String getFhirName() {
        // Always "Condition", the base resource type, not the profile id.
        return FHIR_NAME;
    }

    /** FHIR id = "FSIIIFunctioningCondition". */     
    @Override
    public String getFhirId() {
        // Identifies this profile variant, while getFhirName gives the shared base type.
        return FHIR_ID;
    }     	


    /** FHIR profile, see {@link #FHIR_PROFILE}. */      
    @Override
    public String getFhirProfile() {
        // The registerProfile check and the default profile both rely on this value.
        return FHIR_PROFILE;
    }
    
    
    
    /** 
     * Description: The target severity of the condition.<br>
     * Data Type: {@link CodeableConceptDt}<br>
     * Fhir field: targetSeverity
     */
    public CodeableConceptDt getTargetSeverity() { return fhir._getTargetSeverity();}

    /** @see {@link #getTargetSeverity()} */
    public FSIIIFunctioningCondition setTargetSeverity(CodeableConceptDt theValue) { this.fhir._setTargetSeverity(theValue); return this; }

    
    /** 
     * Marks a resource as unfinished.<p>
     * Data Type: @see {@link CuraUnfinished}<br>
     */
    @Override
    public CuraUnfinished getUnfinished() { return new CuraUnfinished(fhir._getUnfinished()); }

    /** @see {@link #getUnfinished()} */
    @Override
    public FSIIIFunctioningCondition setUnfinished(CuraUnfinished theValue) { this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt()); return this; }

    /** 
     * Description: The date the condition was last asserted.<p>
     * Data Type: {@link DateTimeDt}<br>
     * Fhir field: lastAssertedDate
     */
    public Date getLastAssertedDate() { return fhir._getLastAssertedDate().getValue();}

    /** @see {@link #getLastAssertedDate()} */
    public FSIIIFunctioningCondition setLastAssertedDate(Date theValue) { this.fhir._setLastAssertedDate(theValue == null ? null : new DateTimeDt (theValue)); return this; }

    
    /** 
     * A composite field on the Condition which tracks the responsible organization and the date for follow up.<p>
     * Data Type: {@link FollowUp}<br>
     * Fhir field: followUp
     */
     @Override
    public FollowUp getFollowUp() { return new FollowUp(fhir._getFollowUp()); }

    /** @see {@link #getFollowUp()} */
    public FSIIIFunctioningCondition setFollowUp(FollowUp theValue) { this.fhir._setFollowUp(theValue == null ? null : theValue.getBaseDt()); return this; }

    
    /** 
     * Description: The area of the condition.<br>
     * Data Type: {@link Coding}<br>
     * Fhir field: area
     */
    @Override
    public Coding getArea() { return new Coding(fhir._getArea()); }

    /** @see {@link #getArea()} */
    public FSIIIFunctioningCondition setArea(Coding theValue) { this.fhir._setArea(theValue == null ? null : theValue.getBaseDt()); return this; }

    
    /** 
     * Indicates the patient who the condition record is associated with.<br>
     * Data Type: {@link Reference}<br>
     * Fhir field: patient
     */
    @Override
    public Reference<CuraCitizen> getCitizen() { return new Reference(fhir._getPatient()); }

    /** @see {@link #getCitizen()} */
    @Override
    public FSIIIFunctioningCondition setCitizen(Reference<CuraCitizen> theValue) { this.fhir._setPatient(theValue == null ? null : theValue.getBaseDt()); return this; }

    
    /** 
     * Description: Identification of the condition, problem or diagnosis.<br>
     * Data Type: {@link CodeableConceptDt}<br>
     * Fhir field: code
     */
    @Override
    public CodeableConceptDt getCode() { return fhir._getCode();}

    /** @see {@link #getCode()} */
    @Override
    public FSIIIFunctioningCondition setCode(CodeableConceptDt theValue) { this.fhir._setCode(theValue); return this; }

    
    /** 
     * Description: The verification status of the condition, or null when it is empty.<br>
     * Data Type: {@link ConditionVerificationStatusEnum}<br>
     * Fhir field: verificationStatus
     */
    public ConditionVerificationStatusEnum getVerificationStatus() { 
    	// An empty status returns null instead of asking for its enum value, so callers must treat
    	// null as "not stated".
    	if (this.fhir._getVerificationStatus().isEmpty()) {
    		return null;
    	}
    	else {
 			// Reached only when the status holds a value.
 			return this.fhir._getVerificationStatus().getValueAsEnum();
    	}
    }

    
    /** 
     * Description: The severity of the condition.<br>
     * Data Type: {@link CodeableConceptDt}<br>
     * Fhir field: severity
     */
    public CodeableConceptDt getSeverity() { return fhir._getSeverity();}

    /** @see {@link #getSeverity()} */
    public FSIIIFunctioningCondition setSeverity(CodeableConceptDt theValue) { this.fhir._setSeverity(theValue); return this; }

    
    /** 
     * Description: The date time when the condition abates.<br>
     * Data Type: {@link DateTimeDt}<br>
     * Fhir field: abatement
     */
    public Date getAbatement() { return fhir._getAbatement().getValue();}

    /** @see {@link #getAbatement()} */
    public FSIIIFunctioningCondition setAbatement(Date theValue) { this.fhir._setAbatement(theValue == null ? null : new DateTimeDt (theValue)); return this; }

    
    /** 
     * Additional information about the Condition.<br>
     * Data Type: {@link String}<br>
     * Fhir field: notes
     */
    public String getNotes() { return fhir._getNotes().getValue();}

    /** @see {@link #getNotes()} */
    public FSIIIFunctioningCondition setNotes(String theValue) { this.fhir._setNotes(theValue == null ? null : new StringDt (theValue)); return this; }

    
    /** Returns the values of the fields named by the given search parameter. */
    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
    	// The values are looked up by the wrapped resource, so this wrapper adds no mapping of its
    	// own.
    	return this.fhir.getFieldValuesForSearchParam(param);
    }

    
	/**
	 * Fills the shared map on the first call from getClientParamMap. The keys are the SP_ strings,
	 * which are the names that getClientParam callers look up, so every search constant that
	 * should be resolvable by name needs a line here.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// The generic resource id parameter comes from FhirWrapper and is keyed by the standard
		// "_id" name, not by one of the SP_ constants.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
    	clientParamMap.put(SP_TARGETSEVERITY,TARGETSEVERITY);    
	    clientParamMap.put(SP_TARGETSEVERITY_CODING,TARGETSEVERITY_CODING);
	    clientParamMap.put(SP_TARGETSEVERITY_CODING_SYSTEM,TARGETSEVERITY_CODING_SYSTEM);  
	    clientParamMap.put(SP_TARGETSEVERITY_CODING_VERSION,TARGETSEVERITY_CODING_VERSION);
	    clientParamMap.put(SP_TARGETSEVERITY_CODING_CODE,TARGETSEVERITY_CODING_CODE);  
	    clientParamMap.put(SP_TARGETSEVERITY_CODING_DISPLAY,TARGETSEVERITY_CODING_DISPLAY);  
	    clientParamMap.put(SP_TARGETSEVERITY_CODING_USERSELECTED,TARGETSEVERITY_CODING_USERSELECTED);  
	    clientParamMap.put(SP_TARGETSEVERITY_TEXT, TARGETSEVERITY_TEXT);
    	clientParamMap.put(SP_UNFINISHED_PRACTITIONER,UNFINISHED_PRACTITIONER);  
    	clientParamMap.put(SP_UNFINISHED_DATE,UNFINISHED_DATE);  
		clientParamMap.put(SP_LASTASSERTEDDATE,LASTASSERTEDDATE);
    	clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION,FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    	clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE,FOLLOWUP_FOLLOWUPDATE);    
    	clientParamMap.put(SP_AREA,AREA);  
    	clientParamMap.put(SP_AREA_SYSTEM,AREA_SYSTEM);
    	clientParamMap.put(SP_AREA_VERSION,AREA_VERSION);  
    	clientParamMap.put(SP_AREA_CODE,AREA_CODE);
    	clientParamMap.put(SP_AREA_DISPLAY,AREA_DISPLAY);
    	clientParamMap.put(SP_AREA_USERSELECTED,AREA_USERSELECTED);
       	clientParamMap.put(SP_PATIENT,PATIENT);      
       	clientParamMap.put(SP_CODE,CODE);     
       	clientParamMap.put(SP_CODE_CODING,CODE_CODING);
       	clientParamMap.put(SP_CODE_CODING_SYSTEM,CODE_CODING_SYSTEM);
       	clientParamMap.put(SP_CODE_CODING_VERSION,CODE_CODING_VERSION);
       	clientParamMap.put(SP_CODE_CODING_CODE,CODE_CODING_CODE);
       	clientParamMap.put(SP_CODE_CODING_DISPLAY,CODE_CODING_DISPLAY);
       	clientParamMap.put(SP_CODE_CODING_USERSELECTED,CODE_CODING_USERSELECTED);
       	clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
       	clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS); 
       	clientParamMap.put(SP_SEVERITY,SEVERITY);      
   		clientParamMap.put(SP_SEVERITY_CODING, SEVERITY_CODING);
       	clientParamMap.put(SP_SEVERITY_CODING_SYSTEM,SEVERITY_CODING_SYSTEM);
       	clientParamMap.put(SP_SEVERITY_CODING_VERSION,SEVERITY_CODING_VERSION);
       	clientParamMap.put(SP_SEVERITY_CODING_CODE,SEVERITY_CODING_CODE);
       	clientParamMap.put(SP_SEVERITY_CODING_DISPLAY,SEVERITY_CODING_DISPLAY);
       	clientParamMap.put(SP_SEVERITY_CODING_USERSELECTED,SEVERITY_CODING_USERSELECTED);
       	clientParamMap.put(SP_SEVERITY_TEXT,SEVERITY_TEXT);    
       	clientParamMap.put(SP_ABATEMENT, ABATEMENT);      
       	clientParamMap.put(SP_NOTES, NOTES);      
	}
    
   /**
    * The map is built only when the field is still null, so the work is done once and later calls
    * reuse it. Callers get a read-only view, so they cannot add or remove entries in the shared
    * map.
    */
   public static synchronized Map<String,IParam> getClientParamMap() {
	   if (clientParamMap == null) {
		   initClientParamMap();
	   }
	   return Collections.unmodifiableMap(clientParamMap);
   }

@Override
public IParam getClientParam(String fhirName) {
	// Returns null for any name that has no entry in the map, including names that differ only in
	// case or in dot versus hyphen.
	return getClientParamMap().get(fhirName);
}

}//end FSIIIFunctioningCondition
