/*
 * Models a FHIR DSTU2 Condition profile for preventive health conditions on HAPI's annotated
 * structure model. It swaps several parent children for its own typed fields, adds four extensions
 * (area, follow-up, last asserted date, unfinished) and forbids the other inherited elements. Data
 * comes in through setValuesFromMap, which reads a parsed map of element names and extension URLs
 * into the fields. It goes out through the underscore getters, through
 * getFieldValuesForSearchParam, which flattens one field into search strings, and through wrap.
 * The inherited Condition accessors for forbidden or replaced elements throw
 * UnsupportedOperationException, so callers must use the underscore accessors and the PatientAware
 * methods.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Condition;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Wrapper class for FHIR resource FSIIIPreventiveCondition. 
 */
@Description("A resource that represents a condition in FSIII Prevention of Health problems (\u00a7140).")
@ResourceDef(name= FSIIIPreventiveConditionFHIR.FHIR_NAME, id = FSIIIPreventiveConditionFHIR.FHIR_ID, profile = FSIIIPreventiveConditionFHIR.FHIR_PROFILE)
@SuppressWarnings("deprecation") // Suppress deprecation wrt. unused inherited methods
public class FSIIIPreventiveConditionFHIR extends ca.uhn.fhir.model.dstu2.resource.Condition implements CuraFhirResource, PatientAware {
     /**
      * Required extension (min 1, max 1) holding a single coding; a search on "area" turns it into
      * "system|code" strings.
      */
     @Description(shortDefinition="", value="Identification of the area the condition is within, e.g. mental health")
    @Child(name = FIELD_AREA, min=1,max=1, type=CodingDt.class)
    @Extension(url=EXTURL_AREA, definedLocally=false, isModifier=false)
    protected CodingDt ourArea;

	/**
	 * Optional follow-up extension; searches on followUp.followupDate and
	 * followUp.responsibleFollowupOrganization are passed on to FollowUpDt with the "followUp."
	 * prefix cut off.
	 */
	@Description(shortDefinition="", value="The organizational unit responsible of doing the follow up of the condition.")
    @Child(name = FIELD_FOLLOWUP, min=0,max=1, type=FollowUpDt.class)
    @Extension(url=EXTURL_FOLLOWUP, definedLocally=false, isModifier=false)
    protected FollowUpDt ourFollowUp;

	/**
	 * Optional extension; a search on lastAssertedDate returns its string form, and the entry is
	 * dropped when that string is null or empty.
	 */
	@Description(shortDefinition="", value="Date and time when the assessment of the condition was last made")
    @Child(name = FIELD_LASTASSERTEDDATE, min=0,max=1, type=DateTimeDt.class)
    @Extension(url=EXTURL_LASTASSERTEDDATE, definedLocally=false, isModifier=false)
    protected DateTimeDt ourLastAssertedDate;

	/**
	 * Optional extension; the unfinished.date and unfinished.practitioner searches are passed on
	 * to CuraUnfinishedDt with the "unfinished." prefix cut off.
	 */
	@Description(shortDefinition="", value="Contains information about the last user that marked the condition as unfinished")
    @Child(name = FIELD_UNFINISHED, min=0,max=1, type=CuraUnfinishedDt.class)
    @Extension(url=EXTURL_UNFINISHED, definedLocally=false, isModifier=false)
    protected CuraUnfinishedDt ourUnfinished;

	/**
	 * Replaces the parent's patient child, and the declared type limits the reference target to
	 * CuraCitizenFHIR; getPatientReference and setPatientReference reach it through _getPatient.
	 */
	@Description(shortDefinition="", value="Indicates the patient who the condition record is associated with")
    @Child(name = FIELD_PATIENT, min=1,max=1, order=Child.REPLACE_PARENT, type=CuraCitizenFHIR.class)
    protected ResourceReferenceDt ourPatient;

    /**
     * Replaces the parent's abatement child with a plain date-time; setValuesFromMap fills it from
     * the "abatementDateTime" key first and falls back to the "abatement" key.
     */
    @Description(shortDefinition="", value="A date, when the Condition statement was ended")
    @Child(name = FIELD_ABATEMENT, min=0,max=1, order=Child.REPLACE_PARENT, type=DateTimeDt.class)
    protected DateTimeDt ourAbatement;

    /**
     * Required and single; the inherited getCode and setCode throw, so it is read and written only
     * through _getCode and _setCode.
     */
    @Description(shortDefinition="", value="Identification of the condition")
    @Child(name = FIELD_CODE, min=1,max=1, order=Child.REPLACE_PARENT, type=CodeableConceptDt.class)
    protected CodeableConceptDt ourCode;

    /**
     * Starts as CONFIRMED, so a new instance holds the required status without any set call. There
     * is no underscore setter, because both inherited setters throw; setValuesFromMap writes the
     * field directly and replaces the default with whatever the map yields.
     */
    @Description(shortDefinition="", value="The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
    @Child(name = FIELD_VERIFICATIONSTATUS, min=1,max=1, order=Child.REPLACE_PARENT, type=CodeDt.class, modifier = true)
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Replaces the parent's notes child; read through _getNotes, since the inherited getNotes and
     * getNotesElement throw.
     */
    @Description(shortDefinition="", value="Additional information about the Condition. This is a general notes/comments entry  for description of the Condition")
    @Child(name = FIELD_NOTES, min=0,max=1, order=Child.REPLACE_PARENT, type = StringDt.class)
    protected StringDt ourNotes;

    // Inherited elements that are not allowed in this profile
    @Child(name = "asserter", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAsserter;

    @Child(name = "bodySite", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourBodySite;

    @Child(name = "category", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "clinicalStatus", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourClinicalStatus;

    @Child(name = "dateRecorded", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDateRecorded;

    @Child(name = "encounter", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "evidence", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEvidence;

    @Child(name = "identifier", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "onset", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOnset;

    @Child(name = "severity", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSeverity;

    /**
     * Like the other max=0 children above, the inherited accessors for this element throw further
     * down, so it cannot be populated through the Condition API.
     */
    @Child(name = "stage", min=0,max=0, order=Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStage;

    @Override
    public boolean isEmpty() {
        // The parent check covers the base resource children, and ElementUtil checks the nine
        // profile fields. Because ourVerificationStatus starts out holding CONFIRMED, a new
        // instance already has one populated profile field.
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Scans the same nine fields as isEmpty; any new profile field must be added to both lists
        // or it will be skipped here. The cast is unchecked and relies on ElementUtil returning
        // only elements of theType.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourAbatement, ourNotes);
    }

	/**
	 * Each underscore getter in this class creates an empty element on first call and stores it,
	 * so it never returns null. After the call, though, the field is non-null, and the null checks
	 * in getFieldValuesForSearchParam treat it as present.
	 */
	public CuraUnfinishedDt _getUnfinished()  { 
		if (ourUnfinished == null) {
			ourUnfinished = new CuraUnfinishedDt();
		}  
		return ourUnfinished;
	}
    /**
     * Each underscore setter stores the given element as is and returns this for chaining; passing
     * null clears the field, and the next getter call then recreates an empty element.
     */
    public FSIIIPreventiveConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
    	ourUnfinished = theValue;
    	return this;
    }
    
	public DateTimeDt _getLastAssertedDate()  { 
		if (ourLastAssertedDate == null) {
			ourLastAssertedDate = new DateTimeDt();
		}  
		return ourLastAssertedDate;
	}
    public FSIIIPreventiveConditionFHIR _setLastAssertedDate(DateTimeDt theValue) {
    	ourLastAssertedDate = theValue;
    	return this;
    }

	public FollowUpDt _getFollowUp()  { 
		if (ourFollowUp == null) {
			ourFollowUp = new FollowUpDt();
		}  
		return ourFollowUp;
	}
    public FSIIIPreventiveConditionFHIR _setFollowUp(FollowUpDt theValue) {
    	ourFollowUp = theValue;
    	return this;
    }
    
    public CodingDt _getArea()  { 
		if (ourArea == null) {
			ourArea = new CodingDt();
		}  
		return ourArea;
	}

	public FSIIIPreventiveConditionFHIR _setArea(CodingDt theValue)  {
    	ourArea = theValue;
    	return this;
	}
	
	/**
	 * Also backs getPatientReference and setPatientReference, so calling either one leaves
	 * ourPatient non-null even if it had no reference before.
	 */
	public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
		return ourPatient;
	}
	public FSIIIPreventiveConditionFHIR _setPatient(ResourceReferenceDt theValue) {
    	ourPatient = theValue;
    	return this;
    }

	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}  
		return ourCode;
	}

    public FSIIIPreventiveConditionFHIR _setCode(CodeableConceptDt theValue) {
    	ourCode = theValue;
    	return this;
    }
    
    /**
     * The field is only null after setValuesFromMap has assigned null to it. In that case this
     * builds a bound code with the same binder and no value, not the CONFIRMED default.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
		if (ourVerificationStatus == null) {
			ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER);
		}  
		return ourVerificationStatus;
	}

	public DateTimeDt _getAbatement()  { 
		if (ourAbatement == null) {
			ourAbatement = new DateTimeDt();
		}  
		return ourAbatement;
	}
    public FSIIIPreventiveConditionFHIR _setAbatement(DateTimeDt theValue) {
    	ourAbatement = theValue;
    	return this;
    }

    public StringDt _getNotes() {
		if (ourNotes == null) {
			ourNotes = new StringDt();
		}
		return ourNotes;
	}

    public FSIIIPreventiveConditionFHIR _setNotes(StringDt theValue) {
		this.ourNotes = theValue;
		return this;
	}

    /**
     * Fills the resource from a parsed map. Id and contained resources come first, then the four
     * extensions looked up by URL in the MultiValuedMap under "extension", then the plain fields
     * by name, and finally the extensions not consumed here. Each value is checked to hold at most
     * one entry before it is read. The setters and direct assignments replace every profile field,
     * so earlier values are overwritten with whatever getValueFromObject returns.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Computed once so that each extension lookup below can skip the cast when the map has no
        // "extension" entry; in that case null is passed both to the size check and as the value.
        boolean containsExtensionsOnBaseResource = valueMap.get("extension") != null;

        // The limit of 1 matches max=1 on the field; the same pattern repeats for each extension
        // below.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsOnBaseResource ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null , EXTURL_UNFINISHED, 1);
        // When the URL is present, only the first of its values is read, via iterator().next();
        // the size check above ensures it is the only one. When the URL is absent, null is passed
        // as the value to convert.
        this._setUnfinished(ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensionsOnBaseResource && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null, CuraUnfinishedDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsOnBaseResource ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE) : null , EXTURL_LASTASSERTEDDATE, 1);
        this._setLastAssertedDate(ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensionsOnBaseResource && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTASSERTEDDATE) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE)).iterator().next() : null, DateTimeDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsOnBaseResource ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null , EXTURL_FOLLOWUP, 1);
        this._setFollowUp(ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensionsOnBaseResource && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUP)).iterator().next() : null, FollowUpDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsOnBaseResource ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AREA) : null , EXTURL_AREA, 1);
        this._setArea(ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensionsOnBaseResource && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_AREA) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AREA)).iterator().next() : null, CodingDt.class, this));

        // Plain fields may come either as a single object or as a list. A list is checked to hold
        // at most one entry and its element 0 is used; a single object is passed through as is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        // The same list-or-single pattern is used for code, verificationStatus, abatement and
        // notes below.
        this._setPatient(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<Object>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        this._setCode(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this));
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        // Converted with the ConditionVerificationStatusEnum binder and assigned directly, because
        // the only setters for this field are the inherited ones that throw.
        this.ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List<Object>) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);

        // This branch runs only while ourAbatement is still null, so a value under
        // "abatementDateTime" takes priority.
        if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abatementDateTime"), "abatementDateTime", 1);
            _setAbatement(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("abatementDateTime") instanceof List ? ((List<Object>) valueMap.get("abatementDateTime")).get(0) : valueMap.get("abatementDateTime"), DateTimeDt.class, this));
        }

        // Fallback to the "abatement" key, read only when the branch above left ourAbatement null.
        if (ourAbatement == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
            _setAbatement(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT) instanceof List ? ((List<Object>) valueMap.get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT), DateTimeDt.class, this));
        }


        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
        // Assigned directly, which has the same effect as _setNotes.
        this.ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NOTES) instanceof List ? ((List<Object>) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);


        // Receives the four extension URLs already read above together with the full map, so the
        // extension entries other than those four are processed there.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_UNFINISHED, EXTURL_LASTASSERTEDDATE, EXTURL_FOLLOWUP, EXTURL_AREA), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so for a resource without a patient this returns the reference
        // of a newly created empty ResourceReferenceDt rather than failing.
        return this._getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Creates the patient reference element when it is absent and then sets its reference id.
        this._getPatient().setReference(id);
    }

	/**
	 * Returns the string values that one search parameter matches on this resource; an unknown
	 * parameter name gives an empty list. Null, "null" and empty entries are removed at the end,
	 * so a field that is present but has no value contributes nothing.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();

		switch (searchParam) {
			// getId() is checked for emptiness first, so a resource without an id yields no "_id"
			// value.
			case "_id":
				if(!this.getId().isEmpty()) {
					values.add(this.getId().getValue());
				}
				break;
			case "area":
				// With system "S" and code "C" this adds "S|C". With a null system, string
				// concatenation gives "null|C", and a second entry "|C" is also added, which is
				// the form with an empty system part.
				if(ourArea != null) {
					String system = ourArea.getSystem();
					values.add(system + "|" + ourArea.getCode());
					if (system == null) { values.add("|" + ourArea.getCode()); }
				}
				break;
			case "followUp.followupDate":
			case "followUp.responsibleFollowupOrganization":
				if(ourFollowUp != null) {
					// The prefix "followUp." is 9 characters long, so "followUp.followupDate" is
					// passed on as "followupDate".
					values.addAll(ourFollowUp.getFieldValuesForSearchParam(searchParam.substring(9)));
				}
				break;
			case "lastAssertedDate":
				if(ourLastAssertedDate != null) {
					values.add(ourLastAssertedDate.getValueAsString());
				}
				break;
			case "unfinished.date":
			case "unfinished.practitioner":
				if(ourUnfinished != null) {
					// The prefix "unfinished." is 11 characters long, so "unfinished.practitioner"
					// is passed on as "practitioner".
					values.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(11)));
				}
				break;
			case "subject":
			case "patient":
				if(ourPatient != null) {
					// "subject" and "patient" both map to the same reference value.
					values.add(ourPatient.getReference().getValue());
				}
				break;
			case "code":
				if(ourCode != null) {
					// Produces one "system|code" entry per coding, plus a "|code" entry for each
					// coding that has no system, just as for area.
					for (CodingDt coding : ourCode.getCoding()) {
						String system = coding.getSystem();
						values.add(system + "|" + coding.getCode());
						if (system == null) { values.add("|" + coding.getCode()); }
					}
				}
				break;
			case "verificationStatus":
				if(ourVerificationStatus != null) {
					values.add(ourVerificationStatus.getValue());
				}
				break;
			case "abatement":
				if(ourAbatement != null) {
					values.add(ourAbatement.getValueAsString());
				}
				break;
			case "notes":
				if(ourNotes != null) {
					values.add(ourNotes.toString());
				}
				break;
		}
		// removeAll drops every occurrence of the three listed values, for example a null from
		// getValueAsString on an empty date.
		values.removeAll(Arrays.asList(null,"null",""));
		return values;
	}

    /**
     * Every override from here on throws, blocking the parent API for the forbidden or replaced
     * elements; the profile data is reached through the underscore accessors instead.
     */
    @Override
    @Deprecated
    public IDatatype getAbatement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replaced by _getCode, which returns the profile's own code field.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replaced by _getPatient and getPatientReference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Condition.Evidence theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The abatement is set through _setAbatement, which takes a DateTimeDt instead of the parent's
     * choice type.
     */
    @Override
    @Deprecated
    public Condition setAbatement(IDatatype theAbatement) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theAsserter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List<CodeableConceptDt> theBodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt<ConditionCategoryCodesEnum> theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt<ConditionClinicalStatusCodesEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt theDateRecorded) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List<Condition.Evidence> theEvidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List<IdentifierDt> theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt theNotes) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype theOnset) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Condition.Stage theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The verification status can only be changed through setValuesFromMap or by changing the
     * element that _getVerificationStatus returns.
     */
    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt<ConditionVerificationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Stage getStage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getClinicalStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getVerificationStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getDateRecordedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNotesElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getVerificationStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Condition.Evidence> getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new FSIIIPreventiveCondition built around this instance.
     */
    @Override
    public FSIIIPreventiveCondition wrap() {
        return new FSIIIPreventiveCondition(this);
    }

    /**
     * Used by the ResourceDef annotation on the class: the resource keeps the base name Condition,
     * and the id and profile set it apart.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIPreventiveCondition";
    public static final String FHIR_ID = "FSIIIPreventiveCondition";
    public static final String FHIR_NAME = "Condition";

    /**
     * Extension URLs, used both in the Extension annotations and as keys into the "extension" map
     * in setValuesFromMap.
     */
    public static final String EXTURL_AREA = "http://curafhir.dk/x/FSIIIPreventiveCondition/area";
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/followUp";
    public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/lastAssertedDate";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    /**
     * Child names, used in the Child annotations and as keys into the value map.
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_AREA = "area";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_NOTES = "notes";

    /**
     * Equality depends only on the resource id and the exact runtime class; the field contents are
     * not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // An instance without an id equals only itself, through the identity check above, so two
        // new unsaved resources are never equal.
        if (this.getId().isEmpty()) {
            return false;
        }
        FSIIIPreventiveConditionFHIR that = (FSIIIPreventiveConditionFHIR) obj;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Uses the same id that equals compares, so equal instances share a hash code; resources
     * without an id all hash to the same value.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
