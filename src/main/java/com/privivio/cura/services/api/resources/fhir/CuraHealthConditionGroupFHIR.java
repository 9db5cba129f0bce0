/*
 * Models a citizen's health condition group as a HAPI FHIR DSTU2 Condition subtype that adds six
 * extension-backed elements and replaces or forbids many of the parent's children. Data arrives as
 * a map through setValuesFromMap, which converts each entry with ValueFromObjectUtil into the
 * fields. The underscore accessors then read or replace those fields, creating empty elements on
 * first read. getFieldValuesForSearchParam turns the same fields into plain strings for search
 * matching. Many inherited Condition accessors are overridden to throw, so this profile's data is
 * reachable only through the underscore accessors, and equality rests on the resource id alone.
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
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Ties the class to the base resource name plus its own id and profile, so its serialized form
 * stays a Condition while the profile marks the narrower meaning.
 */
@ResourceDef(name = CuraHealthConditionGroupFHIR.FHIR_NAME, id = CuraHealthConditionGroupFHIR.FHIR_ID, profile = CuraHealthConditionGroupFHIR.FHIR_PROFILE)
@Description("An object used for holding a health condition group of a citizen")
public class CuraHealthConditionGroupFHIR extends Condition implements CuraFhirResource, PatientAware {
    public static final String EXTURL_CITIZENWISH           = "http://curafhir.dk/x/citizenWish";
    public static final String EXTURL_FOLLOWUP              = "http://curafhir.dk/x/followUp";
    public static final String EXTURL_ISACTIVE              = "http://curafhir.dk/x/CuraHealthConditionGroup/isActive";
    public static final String EXTURL_ISRELEVANT            = "http://curafhir.dk/x/isRelevant";
    public static final String EXTURL_STATUSREASONTEXT      = "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText";
    public static final String EXTURL_UNFINISHED            = "http://curafhir.dk/x/unfinished";

    public static final String FHIR_ID                = "CuraHealthConditionGroup";
    public static final String FHIR_NAME              = "Condition";
    public static final String FHIR_PROFILE           = "http://curafhir.dk/p/CuraHealthConditionGroup";

    public static final String FIELD_CITIZENWISH            = "citizenWish";
    public static final String FIELD_CODE                   = "code";
    public static final String FIELD_DATERECORDED           = "dateRecorded";
    public static final String FIELD_FOLLOWUP               = "followUp";
    public static final String FIELD_ISACTIVE               = "isActive";
    public static final String FIELD_ISRELEVANT             = "isRelevant";
    public static final String FIELD_PATIENT                = "patient";
    public static final String FIELD_STATUSREASONTEXT       = "statusReasonText";
    public static final String FIELD_UNFINISHED             = "unfinished";
    public static final String FIELD_VERIFICATIONSTATUS     = "verificationStatus";

    /**
     * Declared required (min 1); it stays null until a setter, setValuesFromMap or _getIsRelevant
     * fills it.
     */
    @Child(name = FIELD_ISRELEVANT, min = 1, max = 1, type = {BooleanDt.class})
    @Extension(url = EXTURL_ISRELEVANT, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="Is this resource considered as relevant?")
    protected BooleanDt ourIsRelevant;

    /**
     * Optional free text serialized as an extension; read from the map under its extension URL,
     * not under the field name.
     */
    @Child(name = FIELD_STATUSREASONTEXT, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_STATUSREASONTEXT, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="The reason why the condition group is marked as not actual")
    protected StringDt ourStatusReasonText;

    /**
     * Composite follow-up element; searches on its sub-fields are handed on to its own
     * getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_FOLLOWUP, min = 0, max = 1, type = {FollowUpDt.class})
    @Extension(url = EXTURL_FOLLOWUP, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="The organizational unit responsible of doing the follow up of the condition.")
    protected FollowUpDt ourFollowUp;

    /**
     * Optional free text kept as an extension; search returns it through toString.
     */
    @Child(name = FIELD_CITIZENWISH, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_CITIZENWISH, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="What does the citizen want addressed to the condition?")
    protected StringDt ourCitizenWish;

    /**
     * Composite element whose date and practitioner sub-fields are searchable by delegation.
     */
    @Child(name = FIELD_UNFINISHED, min = 0, max = 1, type = CuraUnfinishedDt.class)
    @Extension(url = EXTURL_UNFINISHED, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="Contains information about the last user that marked the group as unfinished")
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Optional flag held as an extension; independent of isRelevant, and each has its own search
     * branch.
     */
    @Child(name = FIELD_ISACTIVE, min = 0, max = 1, type = {BooleanDt.class})
    @Extension(url = EXTURL_ISACTIVE, isModifier = false, definedLocally = false)
    @Description(shortDefinition="", value="A flag that indicates if the area is active or not")
    protected BooleanDt ourIsActive;

    /**
     * Takes over the parent's patient slot and limits the referenced type to the citizen resource;
     * the parent's getPatient and setPatient throw here, so this field is reached through
     * _getPatient, _setPatient and the PatientAware methods.
     */
    @Child(name = FIELD_PATIENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR.class})
    @Description(shortDefinition="", value="Indicates the patient who the condition record is associated with" )
    protected ResourceReferenceDt ourPatient;

    /**
     * Replaces the parent's dateRecorded slot; the inherited date accessors throw, so use
     * _getDateRecorded and _setDateRecorded.
     */
    @Child(name = FIELD_DATERECORDED, min = 0, max = 1, type = {DateDt.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="A date, when the Condition statement was documented")
    protected DateDt ourDateRecorded;

    /**
     * Required code bound to the health condition group value set; _getCode and setValuesFromMap
     * both use that set's binder, so codes are bound the same way whichever path creates the
     * field.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition="", value="Identification of the condition, problem or diagnosis." )
    protected BoundCodeableConceptDt<HealthConditionGroupValueSet> ourCode;

    /**
     * Starts as CONFIRMED so a new instance already carries the required status; setValuesFromMap
     * replaces this default with whatever the map converts to, and the element is marked as a
     * modifier.
     */
    @Child(name = FIELD_VERIFICATIONSTATUS, min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeDt.class, modifier = true)
    @Description(shortDefinition="", value="The verification status to support the clinical status of the condition." )
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    // Parent elements that are not allowed in this profile
    @Child(name = "category", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourCategory;

    /**
     * None of these slots is assigned anywhere in this class, and all are left out of isEmpty and
     * getAllPopulatedChildElementsOfType, so they add nothing to output.
     */
    @Child(name = "severity", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourSeverity;

    @Child(name = "onset", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOnset;

    @Child(name = "abatement", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAbatement;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "asserter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAsserter;

    @Child(name = "stage", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourStage;

    @Child(name = "evidence", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEvidence;

    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;

    @Child(name = "clinicalStatus", min = 0, max=0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourClinicalStatus;

    @Child(name = "identifier", min = 0, max=0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "notes", min = 0, max=0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNotes;


    /**
     * True only when the parent's content and all ten of this class's elements are empty; because
     * verification status starts as CONFIRMED, a freshly built instance counts as non-empty until
     * that field is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil
                .isEmpty(ourIsRelevant, ourStatusReasonText, ourFollowUp, ourCitizenWish, ourUnfinished, ourIsActive, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus);
    }

    /**
     * Collects matching populated elements from this class's ten fields only; the disallowed
     * parent slots are not passed in.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theClass) {
        return ElementUtil.allPopulatedChildElements(theClass, ourIsRelevant, ourStatusReasonText, ourFollowUp, ourCitizenWish, ourUnfinished, ourIsActive, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus);
    }

    /**
     * Reading is not free of side effects: the first call stores an empty element, so the field is
     * no longer null. For example, after _getIsRelevant on a new instance, a search on isRelevant
     * enters its branch, gets a null string from the empty value, and the final removeAll drops
     * it, giving an empty list.
     */
    public BooleanDt _getIsRelevant() {
        if (ourIsRelevant == null) {
            ourIsRelevant = new BooleanDt();
        }
        return ourIsRelevant;
    }

    /**
     * Stores the argument as given and returns this for chaining; passing null clears the field,
     * and the next getter call recreates an empty one.
     */
    public CuraHealthConditionGroupFHIR _setIsRelevant(BooleanDt ourIsRelevant) {
        this.ourIsRelevant = ourIsRelevant;
        return this;
    }

    public StringDt _getStatusReasonText() {
        if (ourStatusReasonText == null) {
            ourStatusReasonText = new StringDt();
        }
        return ourStatusReasonText;
    }

    public CuraHealthConditionGroupFHIR _setStatusReasonText(StringDt ourStatusReasonText) {
        this.ourStatusReasonText = ourStatusReasonText;
        return this;
    }

    /**
     * Lazily created like the other getters; once created, follow-up searches reach the delegated
     * lookup even when it holds nothing.
     */
    public FollowUpDt _getFollowUp() {
        if (ourFollowUp == null) {
            ourFollowUp = new FollowUpDt();
        }
        return ourFollowUp;
    }

    public CuraHealthConditionGroupFHIR _setFollowUp(FollowUpDt ourFollowUp) {
        this.ourFollowUp = ourFollowUp;
        return this;
    }

    public StringDt _getCitizenWish() {
        if (ourCitizenWish == null) {
            ourCitizenWish = new StringDt();
        }
        return ourCitizenWish;
    }

    public CuraHealthConditionGroupFHIR _setCitizenWish(StringDt ourCitizenWish) {
        this.ourCitizenWish = ourCitizenWish;
        return this;
    }

    /**
     * Same lazy creation; a created but empty element makes unfinished searches delegate rather
     * than skip.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    public CuraHealthConditionGroupFHIR _setUnfinished(CuraUnfinishedDt ourUnfinished) {
        this.ourUnfinished = ourUnfinished;
        return this;
    }

    public BooleanDt _getIsActive() {
        if (ourIsActive == null) {
            ourIsActive = new BooleanDt();
        }
        return ourIsActive;
    }

    public CuraHealthConditionGroupFHIR _setIsActive(BooleanDt ourIsActive) {
        this.ourIsActive = ourIsActive;
        return this;
    }

    /**
     * Both PatientAware methods go through this getter, so they never see a null field; reading a
     * reference on a resource without one leaves an empty reference stored.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Replaces the whole reference object, unlike setPatientReference, which only changes the
     * reference inside the current one.
     */
    public CuraHealthConditionGroupFHIR _setPatient(ResourceReferenceDt theResourceReferenceDt) {
        this.ourPatient = theResourceReferenceDt;
        return this;
    }

    public DateDt _getDateRecorded() {
        if (ourDateRecorded == null) {
            ourDateRecorded = new DateDt();
        }
        return ourDateRecorded;
    }

    public CuraHealthConditionGroupFHIR _setDateRecorded(DateDt ourDateRecorded) {
        this.ourDateRecorded = ourDateRecorded;
        return this;
    }

    /**
     * Builds an empty concept with the value set binder, the same binder setValuesFromMap uses.
     */
    public BoundCodeableConceptDt<HealthConditionGroupValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(HealthConditionGroupValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    public CuraHealthConditionGroupFHIR _setCode(BoundCodeableConceptDt<HealthConditionGroupValueSet> ourCode) {
        this.ourCode = ourCode;
        return this;
    }

    /**
     * The field is null only after setValuesFromMap or other assignment left it so; the new code
     * carries the binder but no value. The inherited setVerificationStatus overloads throw, so
     * change status through the returned object or through setValuesFromMap.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if(ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    /**
     * Fills every field from a parsed map: id and contained resources first, then the six
     * extensions keyed by URL, then the four plain fields keyed by field name, and finally the
     * leftover extensions. Each field is overwritten, so a key missing from the map resets that
     * field to whatever the converter returns for a null input.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> values){
        this.setId(ValueFromObjectUtil.getIdFromObject(values));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(values.get("contained")));
        // The extension entry is expected to be a MultiValuedMap from URL to values; when it is
        // absent, null is passed both to the size check and to the converter for every extension.
        boolean hasExtensions = values.get("extension") != null;
        // For each extension the pattern is the same: check that the URL carries at most one
        // value, then convert its first value, or null when the URL is absent, passing the whole
        // map and this resource as context.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
        this.ourIsRelevant = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ISRELEVANT)).iterator().next() : null,
                BooleanDt.class,
                this
        );
        // Same pattern as above, converted to a string element.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_STATUSREASONTEXT) : null, EXTURL_STATUSREASONTEXT, 1);
        this.ourStatusReasonText = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_STATUSREASONTEXT) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_STATUSREASONTEXT)).iterator().next() : null,
                StringDt.class,
                this
        );
        // Same pattern, producing the composite follow-up element.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
        this.ourFollowUp = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_FOLLOWUP) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_FOLLOWUP)).iterator().next() : null,
                FollowUpDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_CITIZENWISH) : null, EXTURL_CITIZENWISH, 1);
        this.ourCitizenWish = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_CITIZENWISH) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_CITIZENWISH)).iterator().next() : null,
                StringDt.class,
                this
        );
        // Same pattern, producing the composite unfinished element.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null,
                CuraUnfinishedDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ISACTIVE) : null, EXTURL_ISACTIVE, 1);
        this.ourIsActive = ValueFromObjectUtil.getValueFromObject(
                values,
                hasExtensions && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_ISACTIVE) ? ((List<Object>)((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ISACTIVE)).iterator().next() : null,
                BooleanDt.class,
                this
        );
        // Plain fields may hold a single object or a list; after the at-most-one check, a list
        // yields its element 0 and anything else is used directly. A patient given as a one-item
        // list and one given as a bare map both end up as the same reference.
        ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        this.ourPatient = ValueFromObjectUtil.getValueFromObject(
                values,
                values.get(FIELD_PATIENT) instanceof List ? ((List<Object>)values.get(FIELD_PATIENT)).get(0) : values.get(FIELD_PATIENT),
                ResourceReferenceDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_DATERECORDED), FIELD_DATERECORDED, 1);
        this.ourDateRecorded = ValueFromObjectUtil.getValueFromObject(
                values,
                values.get(FIELD_DATERECORDED) instanceof List ? ((List<Object>)values.get(FIELD_DATERECORDED)).get(0) : values.get(FIELD_DATERECORDED),
                DateDt.class,
                this
        );
        // The code goes through the bound-concept converter with the value set binder instead of
        // the generic converter, and receives neither the whole map nor this resource.
        ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_CODE), FIELD_CODE, 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                values.get(FIELD_CODE) instanceof List ? ((List<Object>)values.get(FIELD_CODE)).get(0) : values.get(FIELD_CODE),
                HealthConditionGroupValueSet.VALUESET_BINDER
        );
        // Replaces the CONFIRMED default set at construction with the converted status.
        ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        this.ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                values.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List<Object>)values.get(FIELD_VERIFICATIONSTATUS)).get(0) : values.get(FIELD_VERIFICATIONSTATUS),
                ConditionVerificationStatusEnum.VALUESET_BINDER
        );
        // Runs last and receives the six URLs already read above, so those are told apart from any
        // other extension entries in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISRELEVANT, EXTURL_STATUSREASONTEXT, EXTURL_FOLLOWUP, EXTURL_CITIZENWISH, EXTURL_UNFINISHED, EXTURL_ISACTIVE), values);
    }

    /**
     * Returns the reference id part of the patient element, creating an empty element first when
     * none exists.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt ref) {
        this._getPatient().setReference(ref);
    }

    /**
     * Maps a search parameter name to the string values this resource holds for it; an unknown
     * name yields an empty list, and the result is never null.
     */
    public List<String> getFieldValuesForSearchParam(String theField) {
        List<String> returnList = new ArrayList<>();

        switch (theField) {
            // Uses the full id value as returned by getValue, skipped when the id is empty.
            case "_id":
                if (!getId().isEmpty()) {
                    returnList.add(getId().getValue());
                }
                break;
            case FIELD_ISRELEVANT:
                if (ourIsRelevant != null) {
                    returnList.add(ourIsRelevant.getValueAsString());
                }
                break;
            // Uses toString, not getValueAsString as the boolean and date branches do.
            case FIELD_STATUSREASONTEXT:
                if (ourStatusReasonText != null) {
                    returnList.add(ourStatusReasonText.toString());
                }
                break;
            case FIELD_CITIZENWISH:
                if (ourCitizenWish != null) {
                    returnList.add(ourCitizenWish.toString());
                }
                break;
            case FIELD_ISACTIVE:
                if (ourIsActive != null) {
                    returnList.add(ourIsActive.getValueAsString());
                }
                break;
            // The base Condition name for this search parameter is accepted as an alias, giving
            // the same value as the patient field name.
            case FIELD_PATIENT:
            case "subject":
                // An empty reference gives a null value here, which the final removeAll drops.
                if (ourPatient != null) {
                    returnList.add(ourPatient.getReference().getValue());
                }
                break;
            case FIELD_DATERECORDED:
                if (ourDateRecorded != null) {
                    returnList.add(ourDateRecorded.getValueAsString());
                }
                break;
            // Each coding adds "system|code"; when the system is null, both "null|X" and "|X" are
            // added for code X, so a search written with an empty system prefix still matches.
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt code : ourCode.getCoding()) {
                        String codeSystem = code.getSystem();
                        returnList.add(codeSystem + "|" + code.getCode());
                        if (codeSystem == null) {
                            returnList.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case FIELD_VERIFICATIONSTATUS:
                if (ourVerificationStatus != null) {
                    returnList.add(ourVerificationStatus.getValue());
                }
                break;
            // Strips the leading "followUp." (nine characters), so "followUp.followupDate" is
            // passed on as "followupDate".
            case "followUp.responsibleFollowupOrganization":
            case "followUp.followupDate":
                if (ourFollowUp != null) {
                    returnList.addAll(ourFollowUp.getFieldValuesForSearchParam(theField.substring((FIELD_FOLLOWUP + ".").length())));
                }
                break;
            // Strips the leading "unfinished." (eleven characters), so "unfinished.practitioner"
            // is passed on as "practitioner".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    returnList.addAll(ourUnfinished.getFieldValuesForSearchParam(theField.substring((FIELD_UNFINISHED + ".").length())));
                }
                break;
        }

        // Removes every occurrence of null, the literal string "null" and the empty string, which
        // is how empty elements created by the lazy getters drop out of the results.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    // Parent accessors that are not supported in this profile
    @Override
    @Deprecated
    public BoundCodeableConceptDt getCategory() {
        // Every override in this run throws without doing anything else, so code that reads or
        // writes this type through the typed Condition accessors fails at runtime; the annotated
        // fields and underscore accessors carry the data instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.api.IDatatype getOnset() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getSeverity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.api.IDatatype getAbatement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAsserter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Stage getStage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence getEvidenceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Condition.Evidence theEvidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(ca.uhn.fhir.model.api.IDatatype theAbatement) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setStage(Condition.Stage theStage) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt theBodySite) {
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
    public StringDt getNotesElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read status through _getVerificationStatus().getValue() instead.
     */
    @Override
    @Deprecated
    public String getVerificationStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setSeverity(CodeableConceptDt theSeverity) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns nothing here; use _getCode, which gives the bound concept stored in ourCode.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List theEvidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List theSite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setPatient or setPatientReference instead.
     */
    @Override
    @Deprecated
    public Condition setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(ConditionCategoryCodesEnum theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String theNotes) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt theNotes) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getDateRecordedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getClinicalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getDateRecorded, which returns the DateDt held in this class.
     */
    @Override
    @Deprecated
    public Date getDateRecorded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setClinicalStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecordedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theAsserter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(ca.uhn.fhir.model.api.IDatatype theOnset) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition.Evidence addEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new wrapper around this instance on every call.
     */
    @Override
    public CuraHealthConditionGroup wrap() {
        return new CuraHealthConditionGroup(this);
    }

    /**
     * Identity first, then an exact class match, then id equality; an instance with an empty id
     * equals only itself, so two unsaved groups with identical content still count as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraHealthConditionGroupFHIR that = (CuraHealthConditionGroupFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id only, which fits equals because equal instances share an id; changing the id
     * of an instance already in a hash-based collection moves it to a different bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
