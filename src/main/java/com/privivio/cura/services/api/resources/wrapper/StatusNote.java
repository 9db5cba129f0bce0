package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.StatusNoteFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Statusnote. Logisk mapping til FHIR-ressourcen ClinicalImpression.
 */
public class StatusNote extends FhirWrapper<StatusNoteFHIR> implements SupportsCuraUnfinished
{
    public final static String FIELD_NEWCIRCUMSTANCESONCITIZENSITUATION = "newCircumstancesOnCitizenSituation";
    public final static String FIELD_CREATIONDATE = "creationDate";
    public final static String FIELD_SUBTHEME = "subTheme";
    public final static String FIELD_STARTDATEOFINITIATIVE = "startDateOfInitiative";
    public final static String FIELD_UNFINISHED = "unfinished";
    public final static String FIELD_PATIENT = "patient";
    public final static String FIELD_STATUS = "status";
    public final static String FIELD_DESCRIPTION = "description";
    public final static String FIELD_TRIGGER = "trigger";
    public final static String FIELD_INVESTIGATIONS = "investigations";
    /** Search parameter constant for newCircumstancesOnCitizenSituation */
    @SearchParamDefinition(name="ClinicalImpression-newCircumstancesOnCitizenSituation", path="ClinicalImpression.newCircumstancesOnCitizenSituation")
    public static final String SP_NEWCIRCUMSTANCESONCITIZENSITUATION = "newCircumstancesOnCitizenSituation";
 
    /** Search parameter constant for creationDate */
    @SearchParamDefinition(name="ClinicalImpression-creationDate", path="ClinicalImpression.creationDate")
    public static final String SP_CREATIONDATE = "creationDate";
 
    /** Search parameter constant for subTheme */
    @SearchParamDefinition(name="ClinicalImpression-subTheme", path="ClinicalImpression.subTheme")
    public static final String SP_SUBTHEME = "subTheme";
 
    /** Search parameter constant for subTheme.coding */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding", path="ClinicalImpression.subTheme.coding")
    public static final String SP_SUBTHEME_CODING = "subTheme.coding";
 
    /** Search parameter constant for subTheme.coding.system */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding-system", path="ClinicalImpression.subTheme.coding.system")
    public static final String SP_SUBTHEME_CODING_SYSTEM = "subTheme.coding.system";
 
    /** Search parameter constant for subTheme.coding.version */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding-version", path="ClinicalImpression.subTheme.coding.version")
    public static final String SP_SUBTHEME_CODING_VERSION = "subTheme.coding.version";
 
    /** Search parameter constant for subTheme.coding.code */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding-code", path="ClinicalImpression.subTheme.coding.code")
    public static final String SP_SUBTHEME_CODING_CODE = "subTheme.coding.code";
 
    /** Search parameter constant for subTheme.coding.display */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding-display", path="ClinicalImpression.subTheme.coding.display")
    public static final String SP_SUBTHEME_CODING_DISPLAY = "subTheme.coding.display";
 
    /** Search parameter constant for subTheme.coding.userSelected */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-coding-userSelected", path="ClinicalImpression.subTheme.coding.userSelected")
    public static final String SP_SUBTHEME_CODING_USERSELECTED = "subTheme.coding.userSelected";
 
    /** Search parameter constant for subTheme.text */
    @SearchParamDefinition(name="ClinicalImpression-subTheme-text", path="ClinicalImpression.subTheme.text")
    public static final String SP_SUBTHEME_TEXT = "subTheme.text";
 
    /** Search parameter constant for startDateOfInitiative */
    @SearchParamDefinition(name="ClinicalImpression-startDateOfInitiative", path="ClinicalImpression.startDateOfInitiative")
    public static final String SP_STARTDATEOFINITIATIVE = "startDateOfInitiative";
 
    /** Search parameter constant for unfinished-practitioner */
    @SearchParamDefinition(name="ClinicalImpression-unfinished-practitioner", path="ClinicalImpression.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
 
    /** Search parameter constant for unfinished.date */
    @SearchParamDefinition(name="ClinicalImpression-unfinished-date", path="ClinicalImpression.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
 
    /** Search parameter constant for patient */
    @SearchParamDefinition(name="ClinicalImpression-patient", path="ClinicalImpression.patient")
    public static final String SP_PATIENT = "patient";
 
    /** Search parameter constant for status */
    @SearchParamDefinition(name="ClinicalImpression-status", path="ClinicalImpression.status")
    public static final String SP_STATUS = "status";
 
    /** Search parameter constant for description */
    @SearchParamDefinition(name="ClinicalImpression-description", path="ClinicalImpression.description")
    public static final String SP_DESCRIPTION = "description";
 
    /** Search parameter constant for trigger */
    @SearchParamDefinition(name="ClinicalImpression-trigger", path="ClinicalImpression.trigger")
    public static final String SP_TRIGGER = "trigger";
 
    public static final String FHIR_NAME = "ClinicalImpression";
    public static final String FHIR_ID = "StatusNote";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/StatusNote";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/clinical-impression-status";
    

    public StatusNote() {
        this(null);
    }

    public StatusNote(StatusNoteFHIR fhir) {
        // A null argument is replaced by a new, empty StatusNoteFHIR, so the wrapper never holds a
        // null resource and registerProfile always has a resource to check.
        super(fhir == null ? new StatusNoteFHIR() : fhir);
        registerProfile();
    }

    /**
     * Ensures the resource carries this wrapper's profile. A resource with no profiles gets
     * FHIR_PROFILE added. A resource with profiles that include FHIR_PROFILE is left unchanged. A
     * resource with profiles that all differ from it is rejected.
     */
    private void registerProfile() {
        // Collects the profile URLs as plain strings, so the contains check compares values rather
        // than element objects.
        List<String> profileUrls = this.fhir.getMeta().getProfile().stream().map(v -> v.getValue()).collect(Collectors.toList());
        if (profileUrls.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profileUrls.contains(getFhirProfile())) {
            // This runs from the constructor, so wrapping a resource declared under other profiles
            // fails at construction. For example, profiles [x, y] without FHIR_PROFILE throw, and
            // the message lists [x, y].
            throw new IllegalStateException("Main profile not among profiles " + profileUrls);
        }
    }

    @Override
    public Reference<StatusNote> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() { return FHIR_ID; }

    @Override
    public String getFhirProfile() { return FHIR_PROFILE; }

    /**
     * Free text about new circumstances in the citizen's situation.
     * @return the text, may be null
     */
    public String getNewCircumstancesOnCitizenSituation() { return fhir._getNewCircumstancesOnCitizenSituation().getValue(); }

    /**
     * Free text about new circumstances in the citizen's situation.
     * @param theValue the text, null clears the field
     */
    public StatusNote setNewCircumstancesOnCitizenSituation(String theValue) {
        // A null argument clears the element instead of storing an empty StringDt.
        fhir._setNewCircumstancesOnCitizenSituation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

   
    /**
     * Creation date of the note.
     * @return the date, may be null
     */
    public Date getCreationDate() { return fhir._getCreationDate().getValue(); }

    /**
     * Creation date of the note.
     * @param theValue the date, null clears the field
     */
    public StatusNote setCreationDate(Date theValue) {
        // A null argument clears the element instead of storing an empty DateDt.
        fhir._setCreationDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

   
    /**
     * Sub themes of the note.
     * @return unmodifiable list of the sub themes
     */
    public List<CodeableConceptDt> getSubThemes() {
        // Copies into a new list wrapped as unmodifiable, so callers cannot change the resource's
        // sub themes through the returned list. Use setSubThemes or addSubTheme to change them.
        List<CodeableConceptDt> curaList = fhir._getSubTheme();
        List<ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt> resultList = new ArrayList<>(); 
        for (CodeableConceptDt curaElement: curaList) {
            // The ternary yields the same element either way, so null entries are kept as they
            // are.
            resultList.add(curaElement == null ? null : curaElement);
        }
        return Collections.unmodifiableList(resultList);
    }

    /**
     * Sub themes of the note.
     * @param curaList the sub themes, null clears the field
     */
    public StatusNote setSubThemes(List<CodeableConceptDt> curaList) {
        // Null clears the field. Any other list, including an empty one, is copied first, so later
        // changes to the caller's list do not reach the resource.
        if (curaList == null) {
            fhir._setSubTheme(null);
            return this;
        }
        List<ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt> baseList = new ArrayList<>();
        for (CodeableConceptDt curaElement: curaList) {
            baseList.add(curaElement);
        }
        fhir._setSubTheme(baseList);
        return this;
    }

    /**
     * Adds a sub theme to the note.
     * @param curaObj the sub theme to add
     */
    public StatusNote addSubTheme(CodeableConceptDt curaObj) {
        // Appends to the list the resource returns. A null argument is appended as is.
        fhir._getSubTheme().add(curaObj);
        return this;
    }

    /**
     * Adds a new, empty sub theme to the note.
     * @return the added sub theme
     */
    public CodeableConceptDt addSubTheme() {
        // Returns the same instance that was added, so callers can fill it in after it is
        // attached.
        CodeableConceptDt curaObj = new CodeableConceptDt();
        addSubTheme(curaObj);
        return curaObj;
    }

   
    /**
     * The date the initiative was started.
     * @return the date, may be null
     */
    public Date getStartDateOfInitiative() { return fhir._getStartDateOfInitiative().getValue(); }

    /**
     * The date the initiative was started.
     * @param theValue the date, null clears the field
     */
    public StatusNote setStartDateOfInitiative(Date theValue) {
        fhir._setStartDateOfInitiative(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Meta data marking the note as unfinished.
     * @return the unfinished data
     */
    @Override
    public CuraUnfinished getUnfinished() { return new CuraUnfinished(fhir._getUnfinished()); }

    /**
     * Meta data marking the note as unfinished.
     * @param theValue the unfinished data, null clears the field
     */
    @Override
    public StatusNote setUnfinished(CuraUnfinished theValue) {
        // Stores the base element of the given wrapper.
        fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

   
    /**
     * The citizen who the note is about
     * @return reference to the citizen
     */
    public Reference<CuraCitizen> getCitizen() { return new Reference<>(fhir._getPatient()); }

    /**
     * The citizen who the note is about
     * @param theValue reference to the citizen, null clears the field
     */
    public StatusNote setCitizen(Reference<CuraCitizen> theValue) {
        // Stores the base element held by the reference.
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

   
    /**
     * The current status of the note
     * @return the status, or null if not set
     */
    public ClinicalImpressionStatusEnum getStatus() { return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum(); }

   
    /**
     * Free text description of the note.
     * @return the text, may be null
     */
    public String getDescription() { return fhir._getDescription().getValue(); }

    /**
     * Free text description of the note.
     * @param theValue the text, null clears the field
     */
    public StatusNote setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

   
    /**
     * The request order that triggered the note
     * @return reference to the request order
     */
    public Reference<CuraRequestOrder> getTrigger() { return new Reference<>(fhir._getTrigger()); }

    /**
     * The request order that triggered the note
     * @param theValue reference to the request order, null clears the field
     */
    public StatusNote setTrigger(Reference<CuraRequestOrder> theValue) {
        fhir._setTrigger(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

   
    /**
     * Investigations of the note.
     * @return unmodifiable list of the investigations
     */
    public List<Investigations> getInvestigationses() { List<StatusNoteFHIR._Investigations> curaList = fhir._getInvestigations();
        List<Investigations> resultList = new ArrayList<>();
        for (StatusNoteFHIR._Investigations curaElement: curaList) {
            resultList.add(curaElement == null ? null : new Investigations(curaElement));
        }
        return Collections.unmodifiableList(resultList);
    }
    /**
     * Null clears the field. Otherwise each wrapper is unwrapped to its base element, and null
     * entries are kept as null.
     */
    public StatusNote setInvestigationses(List<Investigations> curaList) {
        if (curaList == null) {
            fhir._setInvestigations(null);
            return this;
        }
        List<StatusNoteFHIR._Investigations> baseList = new ArrayList<>();
        for (Investigations curaElement: curaList) {
            baseList.add(curaElement == null ? null : curaElement.getBaseDt());
        }
        fhir._setInvestigations(baseList);
        return this;
    }
    public StatusNote addInvestigations(Investigations curaObj) {
        // Stores the wrapper's base element, so the wrapper passed in stays bound to the element
        // now in the resource's list.
        fhir._getInvestigations().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    /**
     * Returns the wrapper whose base element was just appended, so callers can fill it in
     * afterwards.
     */
    public Investigations addInvestigations() {
        Investigations curaObj = new Investigations();
        addInvestigations(curaObj);
        return curaObj;
    }
   
    @Override
    public List<String> getFieldValuesForSearchParam(String theName) {
        // Delegates to the resource for the values behind a search parameter name.
        return fhir.getFieldValuesForSearchParam(theName);
    }

    /**
     * Wraps one investigations element of the note: a code plus a reference to a goal status. Its
     * search names carry the "investigations." prefix, so they share one client parameter map with
     * the note's own names without clashing.
     */
    public static class Investigations extends DtWrapper<StatusNoteFHIR._Investigations>
    {/** Search parameter constant for code */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code", path="ClinicalImpression.investigations.code")
        public static final String SP_CODE = "investigations.code";
 
        /** Search parameter constant for code.coding */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding", path="ClinicalImpression.investigations.code.coding")
        public static final String SP_CODE_CODING = "investigations.code.coding";
 
        /** Search parameter constant for code.coding.system */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-system", path="ClinicalImpression.investigations.code.coding.system")
        public static final String SP_CODE_CODING_SYSTEM = "investigations.code.coding.system";
 
        /** Search parameter constant for code.coding.version */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-version", path="ClinicalImpression.investigations.code.coding.version")
        public static final String SP_CODE_CODING_VERSION = "investigations.code.coding.version";
 
        /** Search parameter constant for code.coding.code */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-code", path="ClinicalImpression.investigations.code.coding.code")
        public static final String SP_CODE_CODING_CODE = "investigations.code.coding.code";
 
        /** Search parameter constant for code.coding.display */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-display", path="ClinicalImpression.investigations.code.coding.display")
        public static final String SP_CODE_CODING_DISPLAY = "investigations.code.coding.display";
 
        /** Search parameter constant for code.coding.userSelected */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-coding-userSelected", path="ClinicalImpression.investigations.code.coding.userSelected")
        public static final String SP_CODE_CODING_USERSELECTED = "investigations.code.coding.userSelected";
 
        /** Search parameter constant for code.text */
        @SearchParamDefinition(name="ClinicalImpression-investigations-code-text", path="ClinicalImpression.investigations.code.text")
        public static final String SP_CODE_TEXT = "investigations.code.text";
 
        /** Search parameter constant for item */
        @SearchParamDefinition(name="ClinicalImpression-investigations-item", path="ClinicalImpression.investigations.item")
        public static final String SP_ITEM = "investigations.item";
 


    public final static String FIELD_CODE = "code";
    public final static String FIELD_ITEM = "item";
    
	    /**
	     * The client parameter type follows the kind of each path: token for codes and codings,
	     * uri for system, string for text parts, and reference for item.
	     */
	    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	    public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);
	    
	
	    public Investigations() {
	        this(null);
	    }
	
	    public Investigations(StatusNoteFHIR._Investigations fhir) {
	        // A null argument gives a new, empty element, so the wrapper never holds null.
	        super(fhir == null ? new StatusNoteFHIR._Investigations() : fhir);
	    }

	   
	    /**
	     * What was summarized
	     * @return the code
	     */
	    public CodeableConceptDt getCode() { return fhir._getCode(); }
	
	   
	    /**
	     * Reference to the goal status the investigation is about.
	     * @return reference to the goal status
	     */
	    public Reference<GoalStatus> getItem() { return new Reference<>(fhir._getItem()); }
	
	    /**
	     * Reference to the goal status the investigation is about.
	     * @param theValue reference to the goal status, null clears the field
	     */
	    public Investigations setItem(Reference<GoalStatus> theValue) {
	        fhir._setItem(theValue == null ? null : theValue.getBaseDt());
	        return this;
	    }
	
    }
    
    /**
     * Built lazily on the first call to getClientParamMap, and null until then.
     */
    static private Map<String, IParam> clientParamMap;
    
    
    public static final StringClientParam NEWCIRCUMSTANCESONCITIZENSITUATION = new StringClientParam(SP_NEWCIRCUMSTANCESONCITIZENSITUATION);
    public static final DateClientParam CREATIONDATE = new DateClientParam(SP_CREATIONDATE);
    public static final TokenClientParam SUBTHEME = new TokenClientParam(SP_SUBTHEME);
    public static final TokenClientParam SUBTHEME_CODING = new TokenClientParam(SP_SUBTHEME_CODING);
    public static final UriClientParam SUBTHEME_CODING_SYSTEM = new UriClientParam(SP_SUBTHEME_CODING_SYSTEM);
    public static final StringClientParam SUBTHEME_CODING_VERSION = new StringClientParam(SP_SUBTHEME_CODING_VERSION);
    public static final StringClientParam SUBTHEME_CODING_CODE = new StringClientParam(SP_SUBTHEME_CODING_CODE);
    public static final StringClientParam SUBTHEME_CODING_DISPLAY = new StringClientParam(SP_SUBTHEME_CODING_DISPLAY);
    public static final TokenClientParam SUBTHEME_CODING_USERSELECTED = new TokenClientParam(SP_SUBTHEME_CODING_USERSELECTED);
    public static final StringClientParam SUBTHEME_TEXT = new StringClientParam(SP_SUBTHEME_TEXT);
    public static final DateClientParam STARTDATEOFINITIATIVE = new DateClientParam(SP_STARTDATEOFINITIATIVE);
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final FhirReferenceClientParam TRIGGER = new FhirReferenceClientParam(SP_TRIGGER);
    /**
     * Uses the dotted path "unfinished.practitioner", while the matching search name
     * SP_UNFINISHED_PRACTITIONER is "unfinished-practitioner".
     */
    public final static Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("ClinicalImpression"+":"+"unfinished.practitioner");
    public final static Include INCLUDE_PATIENT = new Include("ClinicalImpression"+":"+SP_PATIENT);
    public final static Include INCLUDE_TRIGGER = new Include("ClinicalImpression"+":"+SP_TRIGGER);
    public final static Include INCLUDE_INVESTIGATIONS_ITEM = new Include("ClinicalImpression"+":"+Investigations.SP_ITEM);
/**
 * Maps every search name of the note and of Investigations to its client parameter. "_id" maps to
 * RES_ID from the base class.
 */
private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_NEWCIRCUMSTANCESONCITIZENSITUATION, NEWCIRCUMSTANCESONCITIZENSITUATION);
    clientParamMap.put(SP_CREATIONDATE, CREATIONDATE);
    clientParamMap.put(SP_SUBTHEME, SUBTHEME);
    clientParamMap.put(SP_SUBTHEME_CODING, SUBTHEME_CODING);
    clientParamMap.put(SP_SUBTHEME_CODING_SYSTEM, SUBTHEME_CODING_SYSTEM);
    clientParamMap.put(SP_SUBTHEME_CODING_VERSION, SUBTHEME_CODING_VERSION);
    clientParamMap.put(SP_SUBTHEME_CODING_CODE, SUBTHEME_CODING_CODE);
    clientParamMap.put(SP_SUBTHEME_CODING_DISPLAY, SUBTHEME_CODING_DISPLAY);
    clientParamMap.put(SP_SUBTHEME_CODING_USERSELECTED, SUBTHEME_CODING_USERSELECTED);
    clientParamMap.put(SP_SUBTHEME_TEXT, SUBTHEME_TEXT);
    clientParamMap.put(SP_STARTDATEOFINITIATIVE, STARTDATEOFINITIATIVE);
    clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
    clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
    clientParamMap.put(SP_PATIENT, PATIENT);
    clientParamMap.put(SP_STATUS, STATUS);
    clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
    clientParamMap.put(SP_TRIGGER, TRIGGER);
    clientParamMap.put(Investigations.SP_CODE, Investigations.CODE);
    clientParamMap.put(Investigations.SP_CODE_CODING, Investigations.CODE_CODING);
    clientParamMap.put(Investigations.SP_CODE_CODING_SYSTEM, Investigations.CODE_CODING_SYSTEM);
    clientParamMap.put(Investigations.SP_CODE_CODING_VERSION, Investigations.CODE_CODING_VERSION);
    clientParamMap.put(Investigations.SP_CODE_CODING_CODE, Investigations.CODE_CODING_CODE);
    clientParamMap.put(Investigations.SP_CODE_CODING_DISPLAY, Investigations.CODE_CODING_DISPLAY);
    clientParamMap.put(Investigations.SP_CODE_CODING_USERSELECTED, Investigations.CODE_CODING_USERSELECTED);
    clientParamMap.put(Investigations.SP_CODE_TEXT, Investigations.CODE_TEXT);
    clientParamMap.put(Investigations.SP_ITEM, Investigations.ITEM);

    }
    
	/**
	 * The map is built once, when the field is still null. Each call returns a new unmodifiable
	 * view over the same map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String paramName) {
		// Returns null for a name that has no entry in the map.
		return getClientParamMap().get(paramName);
	}

}
