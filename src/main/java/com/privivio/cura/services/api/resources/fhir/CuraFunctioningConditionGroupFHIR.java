/*
 * Models a functioning-condition group as a customized HAPI DSTU2 Condition resource. Most
 * inherited Condition elements are blanked out by zero-cardinality replacements, and the remaining
 * data lives in fields of this class plus seven extensions. Data arrives through setValuesFromMap,
 * which reads a generic map, with extensions grouped by URL in a MultiValuedMap, and converts each
 * entry with ValueFromObjectUtil. Callers read and write fields through the underscore-prefixed
 * accessors, which create empty values on demand, because every overridden Condition getter and
 * setter throws. getFieldValuesForSearchParam turns stored values into strings for search
 * matching, and equals and hashCode compare instances by resource id only.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Binds this class to the Condition resource name and to the profile built below; HAPI uses these
 * annotation values when it maps resources to this type.
 */
@ResourceDef(name = CuraFunctioningConditionGroupFHIR.FHIR_NAME, id = CuraFunctioningConditionGroupFHIR.FHIR_ID, profile = CuraFunctioningConditionGroupFHIR.FHIR_PROFILE)
@Description(value = "An object used for holding a functional condition group of a citizen")
public class CuraFunctioningConditionGroupFHIR extends Condition implements CuraFhirResource, PatientAware {

    /**
     * Resource id used as the last segment of the profile and, unlike the other extensions, inside
     * the isActive extension URL.
     */
    public static final String FHIR_ID = "CuraFunctioningConditionGroup";
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_FOLLOWUP = "followUp";
    public static final String FIELD_CITIZENWISH = "citizenWish";
    public static final String FIELD_SELFRELIANCELEVEL = "selfRelianceLevel";
    public static final String FIELD_FUNCTIONINGIMPACT = "functioningImpact";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    /**
     * Extension URLs are the keys looked up in the extension MultiValuedMap in setValuesFromMap
     * and the known list handed to handleUnknownExtensions.
     */
    public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/" + FIELD_ISRELEVANT;
    public static final String EXTURL_FOLLOWUP = "http://curafhir.dk/x/" + FIELD_FOLLOWUP;
    public static final String EXTURL_CITIZENWISH = "http://curafhir.dk/x/" + FIELD_CITIZENWISH;
    public static final String EXTURL_SELFRELIANCELEVEL = "http://curafhir.dk/x/" + FIELD_SELFRELIANCELEVEL;
    public static final String EXTURL_FUNCTIONINGIMPACT = "http://curafhir.dk/x/" + FIELD_FUNCTIONINGIMPACT;
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/" + FIELD_UNFINISHED;
    /**
     * Carries the resource id as an extra path segment, so this URL differs in form from the other
     * six extension URLs.
     */
    public static final String EXTURL_ISACTIVE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ISACTIVE;

    /**
     * Order -2 is HAPI's REPLACE_PARENT marker, so this child replaces the inherited Condition
     * element of the same name; min and max of 0 declare that the element may not occur in this
     * profile. Every deprecated IElement field below follows the same pattern.
     */
    @Child(order = -2, max = 0, min = 0, name = "abatement")
    @Deprecated
    protected IElement ourAbatement;
    @Child(order = -2, max = 0, min = 0, name = "asserter")
    @Deprecated
    protected IElement ourAsserter;
    @Child(order = -2, max = 0, min = 0, name = "bodySite")
    @Deprecated
    protected IElement ourBodySite;
    @Child(order = -2, max = 0, min = 0, name = "category")
    @Deprecated
    protected IElement ourCategory;
    @Child(max = 1, min = 0, name = FIELD_CITIZENWISH, type = StringDt.class)
    @Extension(url = EXTURL_CITIZENWISH, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "What does the citizen want addressed to the condition?")
    protected StringDt ourCitizenWish;
    @Child(order = -2, max = 0, min = 0, name = "clinicalStatus")
    @Deprecated
    protected IElement ourClinicalStatus;
    /**
     * Replaces the inherited code with a required single value bound to the
     * functioning-condition-group value set; the declared child type stays CodeableConceptDt while
     * the field holds the bound variant.
     */
    @Child(order = -2, max = 1, min = 1, name = FIELD_CODE, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identification of the condition, problem or diagnosis.")
    protected BoundCodeableConceptDt<FunctioningConditionGroupValueSet> ourCode;
    @Child(order = -2, max = 1, min = 0, name = FIELD_DATERECORDED, type = DateDt.class)
    @Description(shortDefinition = "", value = "A date, when  the Condition statement was documented")
    protected DateDt ourDateRecorded;
    @Child(order = -2, max = 0, min = 0, name = "encounter")
    @Deprecated
    protected IElement ourEncounter;
    @Child(order = -2, max = 0, min = 0, name = "evidence")
    @Deprecated
    protected IElement ourEvidence;
    /**
     * Nested type with its own search handling, reached through the followUp-prefixed parameters
     * in getFieldValuesForSearchParam.
     */
    @Child(max = 1, min = 0, name = FIELD_FOLLOWUP, type = FollowUpDt.class)
    @Extension(url = EXTURL_FOLLOWUP, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
    protected FollowUpDt ourFollowUp;
    @Child(max = 1, min = 0, name = FIELD_FUNCTIONINGIMPACT, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_FUNCTIONINGIMPACT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "How does the condition impact the citizen?")
    protected CodeableConceptDt ourFunctioningImpact;
    @Child(order = -2, max = 0, min = 0, name = "identifier")
    @Deprecated
    protected IElement ourIdentifier;
    @Child(max = 1, min = 0, name = FIELD_ISACTIVE, type = BooleanDt.class)
    @Extension(url = EXTURL_ISACTIVE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "A flag that indicates if the area is active or not")
    protected BooleanDt ourIsActive;
    /**
     * The only extension declared with min 1, so isRelevant is mandatory for the profile while the
     * other six extensions are optional.
     */
    @Child(max = 1, min = 1, name = FIELD_ISRELEVANT, type = BooleanDt.class)
    @Extension(url = EXTURL_ISRELEVANT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Is this resource considered as relevant?")
    protected BooleanDt ourIsRelevant;
    @Child(order = -2, max = 0, min = 0, name = "notes")
    @Deprecated
    protected IElement ourNotes;
    @Child(order = -2, max = 0, min = 0, name = "onset")
    @Deprecated
    protected IElement ourOnset;
    /**
     * Required reference whose target is restricted by the type attribute to the citizen resource
     * class; PatientAware access goes through getPatientReference and setPatientReference.
     */
    @Child(order = -2, max = 1, min = 1, name = FIELD_PATIENT, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;
    @Child(max = 1, min = 0, name = FIELD_SELFRELIANCELEVEL, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_SELFRELIANCELEVEL, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "An assessment of the level of self reliance.")
    protected CodeableConceptDt ourSelfRelianceLevel;
    @Child(order = -2, max = 0, min = 0, name = "severity")
    @Deprecated
    protected IElement ourSeverity;
    @Child(order = -2, max = 0, min = 0, name = "stage")
    @Deprecated
    protected IElement ourStage;
    /**
     * Nested type searched through the unfinished.date and unfinished.practitioner parameters.
     */
    @Child(max = 1, min = 0, name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class)
    @Extension(url = EXTURL_UNFINISHED, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the group as unfinished")
    protected CuraUnfinishedDt ourUnfinished;
    /**
     * Modifier element with cardinality exactly one that starts as CONFIRMED, so a new instance
     * carries this status before anything is set; setValuesFromMap overwrites it with the parsed
     * value.
     */
    @Child(order = -2, max = 1, min = 1, modifier = true, name = FIELD_VERIFICATIONSTATUS, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the condition.")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Empty only when the base resource is empty and each of the eleven own fields is null or
     * empty per ElementUtil. Because verificationStatus starts as CONFIRMED, a freshly built
     * instance is not empty until that field is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourFollowUp, ourCitizenWish, ourSelfRelianceLevel, ourFunctioningImpact, ourUnfinished, ourIsActive, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus);

    }

    /**
     * Collects populated children of the requested type from the same eleven fields isEmpty
     * checks; a field left out of either list is ignored by that method.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourIsRelevant, ourFollowUp, ourCitizenWish, ourSelfRelianceLevel, ourFunctioningImpact, ourUnfinished, ourIsActive, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus);

    }

    /**
     * Gets the value(s) for <b>isRelevant</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getIsRelevant() {
        // Lazy creation means a plain read leaves an empty BooleanDt in the field; it still counts
        // as empty for isEmpty, and its null string value is dropped at the end of
        // getFieldValuesForSearchParam.
        if (ourIsRelevant == null) {
            ourIsRelevant = new BooleanDt();
        }
        return ourIsRelevant;
    }

    /**
     * Sets the value(s) for <b>isRelevant</b>
     */
    public CuraFunctioningConditionGroupFHIR _setIsRelevant(BooleanDt theValue) {
        // Setters accept null, which clears the field, and each returns this so calls can be
        // chained.
        this.ourIsRelevant = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>followUp</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public FollowUpDt _getFollowUp() {
        if (ourFollowUp == null) {
            ourFollowUp = new FollowUpDt();
        }
        return ourFollowUp;
    }

    /**
     * Sets the value(s) for <b>followUp</b>
     */
    public CuraFunctioningConditionGroupFHIR _setFollowUp(FollowUpDt theValue) {
        this.ourFollowUp = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizenWish</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getCitizenWish() {
        if (ourCitizenWish == null) {
            ourCitizenWish = new StringDt();
        }
        return ourCitizenWish;
    }

    /**
     * Sets the value(s) for <b>citizenWish</b>
     */
    public CuraFunctioningConditionGroupFHIR _setCitizenWish(StringDt theValue) {
        this.ourCitizenWish = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>selfRelianceLevel</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getSelfRelianceLevel() {
        if (ourSelfRelianceLevel == null) {
            ourSelfRelianceLevel = new CodeableConceptDt();
        }
        return ourSelfRelianceLevel;
    }

    /**
     * Sets the value(s) for <b>selfRelianceLevel</b>
     */
    public CuraFunctioningConditionGroupFHIR _setSelfRelianceLevel(CodeableConceptDt theValue) {
        this.ourSelfRelianceLevel = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>functioningImpact</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getFunctioningImpact() {
        if (ourFunctioningImpact == null) {
            ourFunctioningImpact = new CodeableConceptDt();
        }
        return ourFunctioningImpact;
    }

    /**
     * Sets the value(s) for <b>functioningImpact</b>
     */
    public CuraFunctioningConditionGroupFHIR _setFunctioningImpact(CodeableConceptDt theValue) {
        this.ourFunctioningImpact = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>unfinished</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    /**
     * Sets the value(s) for <b>unfinished</b>
     */
    public CuraFunctioningConditionGroupFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        this.ourUnfinished = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>isActive</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getIsActive() {
        if (ourIsActive == null) {
            ourIsActive = new BooleanDt();
        }
        return ourIsActive;
    }

    /**
     * Sets the value(s) for <b>isActive</b>
     */
    public CuraFunctioningConditionGroupFHIR _setIsActive(BooleanDt theValue) {
        this.ourIsActive = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>patient</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getPatient() {
        // getPatientReference and setPatientReference both go through this getter, so merely
        // reading the patient reference stores an empty ResourceReferenceDt when none exists.
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Sets the value(s) for <b>patient</b>
     */
    public CuraFunctioningConditionGroupFHIR _setPatient(ResourceReferenceDt theValue) {
        this.ourPatient = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>dateRecorded</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateDt _getDateRecorded() {
        if (ourDateRecorded == null) {
            ourDateRecorded = new DateDt();
        }
        return ourDateRecorded;
    }

    /**
     * Sets the value(s) for <b>dateRecorded</b>
     */
    public CuraFunctioningConditionGroupFHIR _setDateRecorded(DateDt theValue) {
        this.ourDateRecorded = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>code</b> (Identification of the condition, problem or diagnosis.). creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeableConceptDt<FunctioningConditionGroupValueSet> _getCode() {
        if (ourCode == null) {
            // A newly created code is bound to the value-set binder, matching the type that
            // setValuesFromMap builds through getValueFromObjectInBoundCodeableConcept.
            ourCode = new BoundCodeableConceptDt<>(FunctioningConditionGroupValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Sets the value(s) for <b>code</b> (Identification of the condition, problem or diagnosis.)
     */
    public CuraFunctioningConditionGroupFHIR _setCode(BoundCodeableConceptDt<FunctioningConditionGroupValueSet> theValue) {
        this.ourCode = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>verificationStatus</b>, creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        // The field starts as CONFIRMED, so this branch runs only after something has set it to
        // null; the recreated code is bound but holds no value.
        if (ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    /*************************************************************************** CUSTOM METHODS ***/
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Read once; when there is no extension entry, every extension lookup below yields null
        // and each extension field is converted from a null source.
        boolean hasExtension = valueMap.get("extension") != null;
        // The extension entry must be a commons-collections MultiValuedMap keyed by URL, otherwise
        // the cast throws ClassCastException. Validation runs before the value is taken and limits
        // each URL to one value.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
        // Guarded by containsKey so a URL that is absent gives null; otherwise the first value
        // from that URL's collection is used.
        Object obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT).iterator().next() : null;
        // The converter receives the whole map and this resource as well as the single extension
        // value.
        ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, obj, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUP).iterator().next() : null;
        ourFollowUp = ValueFromObjectUtil.getValueFromObject(valueMap, obj, FollowUpDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENWISH) : null, EXTURL_CITIZENWISH, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CITIZENWISH) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENWISH).iterator().next() : null;
        ourCitizenWish = ValueFromObjectUtil.getValueFromObject(valueMap, obj, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVEL) : null, EXTURL_SELFRELIANCELEVEL, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SELFRELIANCELEVEL) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVEL).iterator().next() : null;
        ourSelfRelianceLevel = ValueFromObjectUtil.getValueFromObject(valueMap, obj, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACT) : null, EXTURL_FUNCTIONINGIMPACT, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONINGIMPACT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACT).iterator().next() : null;
        ourFunctioningImpact = ValueFromObjectUtil.getValueFromObject(valueMap, obj, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null;
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, obj, CuraUnfinishedDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISACTIVE) : null, EXTURL_ISACTIVE, 1);
        obj = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISACTIVE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISACTIVE).iterator().next() : null;
        ourIsActive = ValueFromObjectUtil.getValueFromObject(valueMap, obj, BooleanDt.class, this);
        // Plain fields may arrive either as a single object or as a list; the list is checked for
        // at most one element and its first entry is used, so a list holding one reference map is
        // read the same as that map alone.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        obj = valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT);
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, obj, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATERECORDED), FIELD_DATERECORDED, 1);
        obj = valueMap.get(FIELD_DATERECORDED) instanceof List ? ((List<?>) valueMap.get(FIELD_DATERECORDED)).get(0) : valueMap.get(FIELD_DATERECORDED);
        ourDateRecorded = ValueFromObjectUtil.getValueFromObject(valueMap, obj, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        obj = valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);
        // Code and verification status use binder-aware converters instead of the generic one, so
        // each result is tied to its value set.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(obj, FunctioningConditionGroupValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        obj = valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS);
        // This assignment replaces the CONFIRMED default set by the field initializer.
        ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(obj, ConditionVerificationStatusEnum.VALUESET_BINDER);

        // Runs last and receives the seven URLs consumed above together with the map, so
        // extensions outside that list are dealt with apart from the typed fields.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISRELEVANT, EXTURL_FOLLOWUP, EXTURL_CITIZENWISH, EXTURL_SELFRELIANCELEVEL, EXTURL_FUNCTIONINGIMPACT, EXTURL_UNFINISHED, EXTURL_ISACTIVE), valueMap);
    }

    /**
     * Reads through the lazy getter, so a missing patient field is replaced by an empty reference
     * before its id is read.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    /**
     * Creates the patient reference when needed and then sets its id, so this works on a resource
     * that has no patient yet.
     */
    @Override
    public void setPatientReference(IdDt idDt) {
        _getPatient().setReference(idDt);
    }

    /**
     * Returns the strings a search parameter should match for this resource, one or more per
     * stored value, or an empty list for an unknown name. The name must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String search) {
        List<String> result = new ArrayList<>();
        switch (search) {
            case FIELD_ISRELEVANT:
                if (ourIsRelevant != null) {
                    result.add(ourIsRelevant.getValueAsString());
                }
                break;
            // Nested parameters are delegated with the prefix removed: substring(9) skips the nine
            // characters of "followUp.", so "followUp.followupDate" is passed on as
            // "followupDate".
            case "followUp.followupDate":
            case "followUp.responsibleFollowupOrganization":
                if (ourFollowUp != null) {
                    result.addAll(ourFollowUp.getFieldValuesForSearchParam(search.substring(9)));
                }
                break;
            case FIELD_CITIZENWISH:
                if (ourCitizenWish != null) {
                    result.add(ourCitizenWish.toString());
                }
                break;
            // Each coding becomes system|code, for example system S and code 12 give "S|12"; a
            // coding with no system also adds "|12", a form with an empty system part.
            case FIELD_SELFRELIANCELEVEL:
                if (ourSelfRelianceLevel != null) {
                    for (CodingDt coding : ourSelfRelianceLevel.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_FUNCTIONINGIMPACT:
                if (ourFunctioningImpact != null) {
                    for (CodingDt coding : ourFunctioningImpact.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Same delegation as followUp: "unfinished." is eleven characters, so substring(11)
            // turns "unfinished.date" into "date".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    result.addAll(ourUnfinished.getFieldValuesForSearchParam(search.substring(11)));
                }
                break;
            case FIELD_ISACTIVE:
                if (ourIsActive != null) {
                    result.add(ourIsActive.getValueAsString());
                }
                break;
            case FIELD_PATIENT:
            // Both this profile's own name and the standard Condition name for the patient match
            // this field and return the reference value.
            case "subject":
                if (ourPatient != null) {
                    result.add(ourPatient.getReference().getValue());
                }
                break;
            case FIELD_DATERECORDED:
                if (ourDateRecorded != null) {
                    result.add(ourDateRecorded.getValueAsString());
                }
                break;
            // Codings of the bound code are rendered in the same system|code forms as
            // selfRelianceLevel and functioningImpact.
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_VERIFICATIONSTATUS:
                // Adds the raw code string, which for a new instance is the code for CONFIRMED.
                if (ourVerificationStatus != null) {
                    result.add(ourVerificationStatus.getValue());
                }
                break;
            // The resource id is added only when set; getValue gives the whole IdDt text, not only
            // its id part.
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
        }
        // Drops every null, literal "null" and empty string, so unset primitives such as an empty
        // BooleanDt, whose getValueAsString is null, add nothing to the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /*************************************************************************** DEPRECATED METHODS ***/

    @Override
    @Deprecated
    public IDatatype getAbatement() {
        // Each overridden inherited Condition accessor throws, getter or setter alike; code must
        // use the underscore-prefixed methods, and any path that calls one of these fails at run
        // time.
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
     * Callers needing the code must use _getCode, which returns the bound field declared in this
     * class.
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
     * Patient access for this profile goes through _getPatient or the PatientAware methods.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Evidence evidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt identifierDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt boundCodeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum conditionCategoryCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum conditionClinicalStatusCodesEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt boundCodeDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Setting the code from a plain CodeableConceptDt is refused; _setCode takes the bound type.
     */
    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Dates are set through _setDateRecorded with a DateDt.
     */
    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt dateDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(Date date, TemporalPrecisionEnum temporalPrecisionEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date date) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt stringDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String s) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype iDatatype) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Stage stage) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum conditionVerificationStatusEnum) {
        // There is no underscore setter for verification status; it changes only through
        // setValuesFromMap or by changing the object returned by _getVerificationStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt boundCodeDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Stage getStage() {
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
    public List getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraFunctioningConditionGroup wrap() {
        // Each call builds a new wrapper object from this instance.
        return new CuraFunctioningConditionGroup(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of the exact same class can be equal, and then by resource id; an
        // instance with an empty id equals only itself, because the identity check above runs
        // first.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraFunctioningConditionGroupFHIR that = (CuraFunctioningConditionGroupFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone, matching equals; changing the id changes the hash, so the id should not
     * change while the instance sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
