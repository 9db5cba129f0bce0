/*
 * Wraps an allergy-intolerance FHIR resource object in typed getters and chainable setters for
 * recorder, patient (exposed as citizen), substance, status and reactions, with a nested Reaction
 * wrapper for each reaction's manifestations. Both constructors end up wrapping a resource object,
 * a new one when given null, and then check its profile metadata, adding this class's profile when
 * none is present and throwing when other profiles are present without it. Static SP_ names are
 * paired with HAPI client param objects, and a lazily built static map from those names lets
 * getClientParam resolve a search parameter by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument ties the inherited fhir field to the generated resource class, so every
 * accessor below reads and writes through that one object.
 */
public class CuraOtherAllergyIntolerance extends FhirWrapper<CuraOtherAllergyIntoleranceFHIR>  {

	/**
	 * FHIR_NAME is the base resource type, while FHIR_ID names the profile and is appended to a
	 * fixed prefix to form FHIR_PROFILE, the exact string registerProfile looks for in the
	 * resource metadata.
	 */
	public static final String FHIR_NAME = "AllergyIntolerance";
	public static final String FHIR_ID = "CuraOtherAllergyIntolerance";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/allergy-intolerance-status";

	// fields
	public static final String FIELD_RECORDER = "recorder";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_SUBSTANCE = "substance";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_REACTION = "reaction";

	//RECORDER 	reference
	@SearchParamDefinition(name="AllergyIntolerance-recorder", path="AllergyIntolerance.recorder")
	public static final String SP_RECORDER = "recorder";
	public static final FhirReferenceClientParam RECORDER = new FhirReferenceClientParam(SP_RECORDER);

	//PATIENT 	reference
	@SearchParamDefinition(name="AllergyIntolerance-patient", path="AllergyIntolerance.patient")
	public static final String SP_PATIENT = "patient";
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

	//SUBSTANCE 	token
	@SearchParamDefinition(name="AllergyIntolerance-substance", path="AllergyIntolerance.substance")
	public static final String SP_SUBSTANCE = "substance";
	public static final TokenClientParam SUBSTANCE = new TokenClientParam(SP_SUBSTANCE);

	//SUBSTANCE-CODING 	token
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding", path="AllergyIntolerance.substance.coding")
	public static final String SP_SUBSTANCE_CODING = "substance.coding";
	public static final TokenClientParam SUBSTANCE_CODING = new TokenClientParam(SP_SUBSTANCE_CODING);

	//SUBSTANCE-CODING-SYSTEM 	uri
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding-system", path="AllergyIntolerance.substance.coding.system")
	public static final String SP_SUBSTANCE_CODING_SYSTEM = "substance.coding.system";
	public static final UriClientParam SUBSTANCE_CODING_SYSTEM = new UriClientParam(SP_SUBSTANCE_CODING_SYSTEM);

	//SUBSTANCE-CODING-VERSION 	string
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding-version", path="AllergyIntolerance.substance.coding.version")
	public static final String SP_SUBSTANCE_CODING_VERSION = "substance.coding.version";
	public static final StringClientParam SUBSTANCE_CODING_VERSION = new StringClientParam(SP_SUBSTANCE_CODING_VERSION);

	//SUBSTANCE-CODING-CODE 	string
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding-code", path="AllergyIntolerance.substance.coding.code")
	public static final String SP_SUBSTANCE_CODING_CODE = "substance.coding.code";
	public static final StringClientParam SUBSTANCE_CODING_CODE = new StringClientParam(SP_SUBSTANCE_CODING_CODE);

	//SUBSTANCE-CODING-DISPLAY 	string
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding-display", path="AllergyIntolerance.substance.coding.display")
	public static final String SP_SUBSTANCE_CODING_DISPLAY = "substance.coding.display";
	public static final StringClientParam SUBSTANCE_CODING_DISPLAY = new StringClientParam(SP_SUBSTANCE_CODING_DISPLAY);

	//SUBSTANCE-CODING-USERSELECTED 	token
	@SearchParamDefinition(name="AllergyIntolerance-substance-coding-userSelected", path="AllergyIntolerance.substance.coding.userSelected")
	public static final String SP_SUBSTANCE_CODING_USERSELECTED = "substance.coding.userSelected";
	public static final TokenClientParam SUBSTANCE_CODING_USERSELECTED = new TokenClientParam(SP_SUBSTANCE_CODING_USERSELECTED);

	//SUBSTANCE-TEXT 	string
	@SearchParamDefinition(name="AllergyIntolerance-substance-text", path="AllergyIntolerance.substance.text")
	public static final String SP_SUBSTANCE_TEXT = "substance.text";
	public static final StringClientParam SUBSTANCE_TEXT = new StringClientParam(SP_SUBSTANCE_TEXT);

	//STATUS 	string
	@SearchParamDefinition(name="AllergyIntolerance-status", path="AllergyIntolerance.status")
	public static final String SP_STATUS = "status";
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);


	/**
	 * These Include values use the Resource:parameter form HAPI expects for _include, asking a
	 * search to return the referenced recorder or patient resources as well.
	 */
	public static final Include INCLUDE_RECORDER = new Include("AllergyIntolerance:recorder");
	public static final Include INCLUDE_PATIENT = new Include("AllergyIntolerance:patient");
	
	/**
	 * Passes null so the main constructor creates an empty resource object and stamps the profile
	 * on it.
	 */
	public CuraOtherAllergyIntolerance() {
    	this(null);
    }

    public CuraOtherAllergyIntolerance(CuraOtherAllergyIntoleranceFHIR fhir) {
    	// The null check runs before super so the wrapper never holds a null resource;
    	// registerProfile must come after super because it reads this.fhir.
    	super((fhir == null) ? new CuraOtherAllergyIntoleranceFHIR() : fhir);
    	registerProfile();
    }

    /**
     * Three cases: no profiles, so FHIR_PROFILE is added; profiles that include FHIR_PROFILE, for
     * example [other, FHIR_PROFILE], so nothing changes; profiles without it, for example [other],
     * so the exception escapes the constructor and no wrapper is created.
     */
    private void registerProfile() {

    	// Collects the profile URI strings so the check below compares plain strings, not datatype
    	// objects.
    	final List<String> metaProfiles = this.fhir.getMeta().getProfile().stream()
    			.map(metaProfile -> metaProfile.getValue()).collect(Collectors.toList());		

		if(metaProfiles.isEmpty()) {
			this.fhir.getMeta().addProfile(this.getFhirProfile());
			return;
		}

		if(!metaProfiles.contains(this.getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + metaProfiles);		
		}

    }

    @Override
  	public Reference<CuraOtherAllergyIntolerance> getReference() {
    	return new Reference<CuraOtherAllergyIntolerance>(this);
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
     * Builds a new Reference around the recorder element on each call rather than keeping one.
     */
    public Reference<CuraPractitioner> getRecorder() { 
		return new Reference<>(fhir._getRecorder()); 
	}
	
	public CuraOtherAllergyIntolerance setRecorder(final Reference<CuraPractitioner> theValue) { 
		// A null Reference passes null to the resource; otherwise the Reference's underlying
		// datatype is stored.
		fhir._setRecorder((theValue == null) ? null : theValue.getBaseDt());
		return this;
	} 

    /**
     * The citizen accessors read and write the resource's patient element.
     */
    public Reference<CuraCitizen> getCitizen() { 
		return new Reference<>(fhir._getPatient()); 
	}
	
	public CuraOtherAllergyIntolerance setCitizen(final Reference<CuraCitizen> theValue) { 
		fhir._setPatient((theValue == null) ? null : theValue.getBaseDt());
		return this;
	} 

    public CodeableConceptDt getSubstance() {
		return fhir._getSubstance();
	}

    public CuraOtherAllergyIntolerance setSubstance(final CodeableConceptDt theValue) { 
		fhir._setSubstance(theValue);
		return this;
	} 

    public AllergyIntoleranceStatusEnum getStatus() {
    	// An empty status code gives null rather than an enum value, so callers must handle null
    	// for an unset status.
    	return (fhir._getStatus().isEmpty()) ? null : fhir._getStatus().getValueAsEnum();
	}

    public CuraOtherAllergyIntolerance setStatus(final AllergyIntoleranceStatusEnum theValue) { 
		// The enum is wrapped in a BoundCodeDt with the enum's value-set binder, which is the
		// datatype the resource stores; null is passed straight through.
		fhir._setStatus((theValue == null) ? null : new BoundCodeDt<AllergyIntoleranceStatusEnum>(AllergyIntoleranceStatusEnum.VALUESET_BINDER,theValue));
		return this;
	} 

    /**
     * Each underlying element gets a new Reaction wrapper and null elements stay null; the result
     * is a new unmodifiable list, so calling add on it throws and reactions must be added through
     * addReaction.
     */
    public  List<Reaction> getReactions() {		
        return Collections.unmodifiableList(fhir._getReaction().stream().map(_fhir -> (_fhir == null) ? null : new Reaction(_fhir)).collect(Collectors.toList()));
    }    

    public CuraOtherAllergyIntolerance setReactions(List<Reaction> reactions) {
    	// A null list passes null to the resource instead of an empty list.
    	if(reactions == null) {
    		fhir._setReaction(null);
    		return this;
        }

        // Each wrapper is unwrapped to its datatype in order and null entries are kept; the stored
        // list is newly collected, so later changes to the caller's list do not reach the
        // resource.
        fhir._setReaction(reactions.stream().map(curaObj -> (curaObj == null) ? null : curaObj.getBaseDt()).collect(Collectors.toList()));        
		return this;
    }

    public CuraOtherAllergyIntolerance addReaction(final Reaction theValue) { 
		// Appends to the list _getReaction returns; a null argument adds a null entry instead of
		// being skipped.
		fhir._getReaction().add((theValue == null) ? null : theValue.getBaseDt());
		return this;
    }

    /**
     * Creates an empty Reaction, attaches it first and returns it so the caller can fill it in
     * afterwards.
     */
    public Reaction addReaction() {
        final Reaction reaction = new Reaction();
        addReaction(reaction);
        return reaction;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Search values come from the resource object, so this wrapper keeps no copy of its own.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


   /**
    * Wraps one reaction element; unlike the outer class it does no profile check.
    */
   public static class Reaction extends DtWrapper<CuraOtherAllergyIntoleranceFHIR._Reaction> {

		public static final String FIELD_MANIFESTATION = "manifestation";

		//MANIFESTATION 	token
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation", path="AllergyIntolerance.reaction.manifestation")
		public static final String SP_MANIFESTATION = "reaction.manifestation";
		public static final TokenClientParam MANIFESTATION = new TokenClientParam(SP_MANIFESTATION);

		//MANIFESTATION-CODING 	token
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding", path="AllergyIntolerance.reaction.manifestation.coding")
		public static final String SP_MANIFESTATION_CODING = "reaction.manifestation.coding";
		public static final TokenClientParam MANIFESTATION_CODING = new TokenClientParam(SP_MANIFESTATION_CODING);

		//MANIFESTATION-CODING-SYSTEM 	uri
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding-system", path="AllergyIntolerance.reaction.manifestation.coding.system")
		public static final String SP_MANIFESTATION_CODING_SYSTEM = "reaction.manifestation.coding.system";
		public static final UriClientParam MANIFESTATION_CODING_SYSTEM = new UriClientParam(SP_MANIFESTATION_CODING_SYSTEM);

		//MANIFESTATION-CODING-VERSION 	string
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding-version", path="AllergyIntolerance.reaction.manifestation.coding.version")
		public static final String SP_MANIFESTATION_CODING_VERSION = "reaction.manifestation.coding.version";
		public static final StringClientParam MANIFESTATION_CODING_VERSION = new StringClientParam(SP_MANIFESTATION_CODING_VERSION);

		//MANIFESTATION-CODING-CODE 	string
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding-code", path="AllergyIntolerance.reaction.manifestation.coding.code")
		public static final String SP_MANIFESTATION_CODING_CODE = "reaction.manifestation.coding.code";
		public static final StringClientParam MANIFESTATION_CODING_CODE = new StringClientParam(SP_MANIFESTATION_CODING_CODE);

		//MANIFESTATION-CODING-DISPLAY 	string
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding-display", path="AllergyIntolerance.reaction.manifestation.coding.display")
		public static final String SP_MANIFESTATION_CODING_DISPLAY = "reaction.manifestation.coding.display";
		public static final StringClientParam MANIFESTATION_CODING_DISPLAY = new StringClientParam(SP_MANIFESTATION_CODING_DISPLAY);

		//MANIFESTATION-CODING-USERSELECTED 	token
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-coding-userSelected", path="AllergyIntolerance.reaction.manifestation.coding.userSelected")
		public static final String SP_MANIFESTATION_CODING_USERSELECTED = "reaction.manifestation.coding.userSelected";
		public static final TokenClientParam MANIFESTATION_CODING_USERSELECTED = new TokenClientParam(SP_MANIFESTATION_CODING_USERSELECTED);

		//MANIFESTATION-TEXT 	string
		@SearchParamDefinition(name="AllergyIntolerance-reaction-manifestation-text", path="AllergyIntolerance.reaction.manifestation.text")
		public static final String SP_MANIFESTATION_TEXT = "reaction.manifestation.text";
		public static final StringClientParam MANIFESTATION_TEXT = new StringClientParam(SP_MANIFESTATION_TEXT);

    	public Reaction() {
			this(null);
    	}

    	public Reaction(CuraOtherAllergyIntoleranceFHIR._Reaction fhir) {
			// A null argument gives a fresh element, so the wrapper always has an element to write
			// to.
			super((fhir == null) ? new CuraOtherAllergyIntoleranceFHIR._Reaction() : fhir);
    	}

    	public  List<CodeableConceptDt> getManifestations() {

			// The map step returns each element unchanged; the list is copied and made
			// unmodifiable, so manifestations are added through addManifestation.
			return Collections.unmodifiableList(fhir._getManifestation().stream().map(_fhir -> (_fhir == null) ? null : _fhir).collect(Collectors.toList()));
    	}    
    
		public Reaction setManifestations(List<CodeableConceptDt> theValue) {

			// A null list passes null to the resource rather than an empty list.
			if(theValue == null) {
				fhir._setManifestation(null);
				return this;
			}

			// Copies the caller's list element by element, keeping nulls, so the resource does not
			// hold the caller's list.
			fhir._setManifestation(theValue.stream().map(curaObj -> (curaObj == null) ? null : curaObj).collect(Collectors.toList()));
    
			return this;
		}

		public Reaction addManifestation(final CodeableConceptDt theValue) { 
			// Appends the given concept as is, including null.
			fhir._getManifestation().add(theValue); 
			return this;
		}

		/**
		 * Returns the new concept after attaching it, so codings can be filled in afterwards.
		 */
		public CodeableConceptDt addManifestation() {
			final CodeableConceptDt manifestation = new CodeableConceptDt();
			addManifestation(manifestation);
			return manifestation;
		}

	}

	////////////////////////////////////////// static ClientParam data ////////////////////////////////////////

    private static Map<String, IParam> clientParamMap;

	/**
	 * The map is filled lazily. Only the synchronized getClientParamMap calls this, so the map is
	 * built once and fully filled before any thread reads it. Every search parameter
	 * must be put here, or getClientParam returns null for it.
	 */
	private static void initClientParamMap() {

		// A new HashMap is assigned at the start, so the map is always rebuilt from scratch.
		clientParamMap = new HashMap<>();

		// RES_ID is inherited, and "_id" lets a search by resource id resolve through the same
		// lookup.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_RECORDER, RECORDER);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_SUBSTANCE, SUBSTANCE);
		clientParamMap.put(SP_SUBSTANCE_CODING, SUBSTANCE_CODING);
		clientParamMap.put(SP_SUBSTANCE_CODING_SYSTEM, SUBSTANCE_CODING_SYSTEM);
		clientParamMap.put(SP_SUBSTANCE_CODING_VERSION, SUBSTANCE_CODING_VERSION);
		clientParamMap.put(SP_SUBSTANCE_CODING_CODE, SUBSTANCE_CODING_CODE);
		clientParamMap.put(SP_SUBSTANCE_CODING_DISPLAY, SUBSTANCE_CODING_DISPLAY);
		clientParamMap.put(SP_SUBSTANCE_CODING_USERSELECTED, SUBSTANCE_CODING_USERSELECTED);
		clientParamMap.put(SP_SUBSTANCE_TEXT, SUBSTANCE_TEXT);
		clientParamMap.put(SP_STATUS, STATUS);
		// Reaction parameters are registered in the outer map because they are resolved through
		// the outer resource.
		clientParamMap.put(Reaction.SP_MANIFESTATION, Reaction.MANIFESTATION);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING, Reaction.MANIFESTATION_CODING);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_SYSTEM, Reaction.MANIFESTATION_CODING_SYSTEM);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_VERSION, Reaction.MANIFESTATION_CODING_VERSION);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_CODE, Reaction.MANIFESTATION_CODING_CODE);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_DISPLAY, Reaction.MANIFESTATION_CODING_DISPLAY);
		clientParamMap.put(Reaction.SP_MANIFESTATION_CODING_USERSELECTED, Reaction.MANIFESTATION_CODING_USERSELECTED);
		clientParamMap.put(Reaction.SP_MANIFESTATION_TEXT, Reaction.MANIFESTATION_TEXT);
	}

    /**
     * Synchronized so only one thread runs the lazy build; each call returns a new unmodifiable
     * view of the same map, so callers cannot change it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	} 

	@Override
	public IParam getClientParam(String fieldName) {
		// Keys are the SP_ names, so "patient" finds PATIENT, while "manifestation"
		// (Reaction.FIELD_MANIFESTATION) returns null because only "reaction.manifestation" is
		// registered.
		return CuraOtherAllergyIntolerance.getClientParamMap().get(fieldName);
	}
}
