/*
 * Defines a custom HAPI FHIR DSTU2 Condition profile for an assessment condition. It replaces the
 * base code, patient, severity and verification-status children, adds an area, four notes, a
 * last-asserted date and an unfinished marker as extensions, and sets the base elements it does
 * not allow to zero occurrences. Data comes in through setValuesFromMap, which reads a generic map
 * whose extensions are grouped by URL, or through the underscore accessors, which create elements
 * on first use. getFieldValuesForSearchParam turns the stored fields back into search strings, the
 * inherited base accessors throw, and equality and hashing rest on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the base type name, so the resource is handled under the Condition name,
 * while the profile constant tells this variant apart.
 */
@ResourceDef(name = ICSConditionFHIR.FHIR_NAME, id = ICSConditionFHIR.FHIR_ID, profile = ICSConditionFHIR.FHIR_PROFILE)
@Description(value = "A resource that represents a condition within ICS (Integrated Children´s System) assessment.")
public class ICSConditionFHIR extends Condition implements CuraFhirResource, PatientAware{

    /**
     * Resource definition id, used as the id argument of the annotation above.
     */
    public static final String FHIR_ID = "ICSCondition";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public static final String FIELD_AREA = "area";
    public static final String FIELD_NOTEFROMCHILD = "noteFromChild";
    public static final String FIELD_NOTEFROMPARENTS = "noteFromParents";
    public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
    public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    public static final String FIELD_SEVERITY = "severity";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Kept equal to the base resource name so the annotation does not register a separate resource
     * type.
     */
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ICSCondition";
    /**
     * Extension URLs for the four assessment-specific extensions; setValuesFromMap looks up the
     * extension map by these exact strings, and handleUnknownExtensions receives them as the known
     * set.
     */
    public static final String EXTURL_AREA = "http://curafhir.dk/x/ICSCondition/area";
    public static final String EXTURL_NOTEFROMCHILD = "http://curafhir.dk/x/ICSCondition/noteFromChild";
    public static final String EXTURL_NOTEFROMPARENTS = "http://curafhir.dk/x/ICSCondition/noteFromParents";
    public static final String EXTURL_NOTEFROMOTHERS = "http://curafhir.dk/x/ICSCondition/noteFromOthers";
    public static final String EXTURL_NOTEFROMPROFESSIONAL = "http://curafhir.dk/x/ICSCondition/noteFromProfessional";
    /**
     * Built from FIELD_LASTASSERTEDDATE, so renaming that field name also changes this extension
     * URL.
     */
    public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/" + FIELD_LASTASSERTEDDATE;
    /**
     * Like the lastAssertedDate URL, this one does not use the ICSCondition path segment.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    
    /**
     * REPLACE_PARENT makes this field take the place of the base Condition's code child; min and
     * max of 1 mark it as required and single.
     */
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Identification of the condition")
    protected CodeableConceptDt ourCode;

    /**
     * The declared type names the citizen resource as the reference target, while the field itself
     * holds only a reference element.
     */
    @Child(name = FIELD_PATIENT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
    protected ResourceReferenceDt ourPatient;

    /**
     * Carried as an extension rather than a base element; it is the only extension declared with
     * min 1.
     */
    @Child(name = FIELD_AREA, type = CodingDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Identification of the area the condition is within, e.g. family and network")
    @Extension(url = EXTURL_AREA, definedLocally = false, isModifier = false)
    protected CodingDt ourArea;

    /**
     * Each of the four note fields is an optional single string extension with its own URL.
     */
    @Child(name = FIELD_NOTEFROMCHILD, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Information provided by the child")
    @Extension(url = EXTURL_NOTEFROMCHILD, definedLocally = false, isModifier = false)
    protected StringDt ourNoteFromChild;

    @Child(name = FIELD_NOTEFROMPARENTS, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Information provided by the parents")
    @Extension(url = EXTURL_NOTEFROMPARENTS, definedLocally = false, isModifier = false)
    protected StringDt ourNoteFromParents;

    @Child(name = FIELD_NOTEFROMOTHERS, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Information provided by others than the child, parents or the professional")
    @Extension(url = EXTURL_NOTEFROMOTHERS, definedLocally = false, isModifier = false)
    protected StringDt ourNoteFromOthers;

    @Child(name = FIELD_NOTEFROMPROFESSIONAL, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Information provided by the professional/practitioner")
    @Extension(url = EXTURL_NOTEFROMPROFESSIONAL, definedLocally = false, isModifier = false)
    protected StringDt ourNoteFromProfessional;

    /**
     * Carried as an extension; getFieldValuesForSearchParam reports it through getValueAsString.
     */
    @Child(name = FIELD_LASTASSERTEDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Date and time when the assessment of the condition was last made")
    @Extension(url = EXTURL_LASTASSERTEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourLastAssertedDate;

    /**
     * Replaces the base severity child with the same type, so the base getSeverity and setSeverity
     * are switched off below.
     */
    @Child(name = FIELD_SEVERITY, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The severity (score) of the condition.")
    protected CodeableConceptDt ourSeverity;

    /**
     * Starts as CONFIRMED on every new instance, and the description marks this as a fixed value.
     * setValuesFromMap overwrites it with whatever the map yields, and because this value is set,
     * a freshly built instance is not empty.
     */
    @Child(name = FIELD_VERIFICATIONSTATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "The verification status to support the clinical status of the category, "
            + "fixed value = 'CONFIRMED', forced by base resource CONDITION")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * Holds the unfinished marker as an extension; its search values are delegated to
     * CuraUnfinishedDt.
     */
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the condition as unfinished")
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    // Base resource elements that are not allowed in this profile
    @Deprecated
    @Child(name = "onset", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourOnset;

    /**
     * Like ourOnset, these IElement fields exist only for their annotations. No method in the
     * class reads them, and neither isEmpty nor getAllPopulatedChildElementsOfType includes them.
     */
    @Deprecated
    @Child(name = "abatement", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAbatement;

    @Deprecated
    @Child(name = "stage", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourStage;

    @Deprecated
    @Child(name = "evidence", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEvidence;

    @Deprecated
    @Child(name = "notes", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourNotes;

    @Deprecated
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourBodySite;

    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "asserter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAsserter;

    @Deprecated
    @Child(name = "dateRecorded", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourDateRecorded;

    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    /**
     * Category and clinicalStatus are prohibited here too, and their inherited accessors throw
     * further down.
     */
    @Deprecated
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "clinicalStatus", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourClinicalStatus;

    /**
     * Empty only when the base part and all eleven profile fields are empty. A new instance
     * returns false because of the CONFIRMED default on verification status.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourLastAssertedDate, ourArea, ourNoteFromChild, 
                ourNoteFromParents, ourNoteFromOthers, ourNoteFromProfessional, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks the same eleven fields as isEmpty; a field added to the profile must be added to
        // both lists, or it is skipped by emptiness checks and child traversal.
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourLastAssertedDate, ourArea, ourNoteFromChild,
                ourNoteFromParents, ourNoteFromOthers, ourNoteFromProfessional, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
    }

    /**
     * Like the other underscore getters, this creates an empty element on first call and stores
     * it. After the call the field is non-null, so the null checks in getFieldValuesForSearchParam
     * treat it as present.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    /**
     * The underscore setters store the value as given, null included, and return this so calls can
     * be chained.
     */
    public ICSConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    public DateTimeDt _getLastAssertedDate() {
        if (ourLastAssertedDate == null) {
            ourLastAssertedDate = new DateTimeDt();
        }
        return ourLastAssertedDate;
    }

    public ICSConditionFHIR _setLastAssertedDate(DateTimeDt theValue) {
        ourLastAssertedDate = theValue;
        return this;
    }
    
    /**
     * Creates an empty coding when no area is set, so callers can fill system and code on the
     * returned object in place.
     */
    public CodingDt _getArea() {
        if (ourArea == null) {
            ourArea = new CodingDt();
        }
        return ourArea;
    }

    public ICSConditionFHIR _setArea(CodingDt theValue) {
        ourArea = theValue;
        return this;
    }
    
    public StringDt _getNoteFromChild() {
        if (ourNoteFromChild == null) {
            ourNoteFromChild = new StringDt();
        }
        return ourNoteFromChild;
    }

    public ICSConditionFHIR _setNoteFromChild(StringDt theValue) {
        ourNoteFromChild = theValue;
        return this;
    }

    public StringDt _getNoteFromParents() {
        if (ourNoteFromParents == null) {
            ourNoteFromParents = new StringDt();
        }
        return ourNoteFromParents;
    }

    public ICSConditionFHIR _setNoteFromParents(StringDt theValue) {
        ourNoteFromParents = theValue;
        return this;
    }

    public StringDt _getNoteFromOthers() {
        if (ourNoteFromOthers == null) {
            ourNoteFromOthers = new StringDt();
        }
        return ourNoteFromOthers;
    }

    public ICSConditionFHIR _setNoteFromOthers(StringDt theValue) {
        ourNoteFromOthers = theValue;
        return this;
    }

    public StringDt _getNoteFromProfessional() {
        if (ourNoteFromProfessional == null) {
            ourNoteFromProfessional = new StringDt();
        }
        return ourNoteFromProfessional;
    }

    public ICSConditionFHIR _setNoteFromProfessional(StringDt theValue) {
        ourNoteFromProfessional = theValue;
        return this;
    }

    /**
     * Backs both getPatientReference and setPatientReference, so either call leaves a patient
     * reference element in place.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public ICSConditionFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ICSConditionFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Only recreates the element when it was set to null, for example by setValuesFromMap; the new
     * element carries the binder but no code. There is no underscore setter, and the base setters
     * throw, so the status changes only through the returned object or setValuesFromMap.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
        if (ourVerificationStatus == null) {
            ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
        }
        return ourVerificationStatus;
    }

    public CodeableConceptDt _getSeverity() {
        if (ourSeverity == null) {
            ourSeverity = new CodeableConceptDt();
        }
        return ourSeverity;
    }

    public ICSConditionFHIR _setSeverity(CodeableConceptDt theValue) {
        ourSeverity = theValue;
        return this;
    }

    /**
     * Rebuilds the resource from a generic map. The id and contained resources are set first, then
     * each extension, then each direct field, and finally the remaining extensions. Every profile
     * field is reassigned, so a key missing from the map leaves whatever getValueFromObject
     * returns for a null input, not the previous value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extensions arrive as a multi-valued map keyed by extension URL; without an
        // "extension" key the map stays null and every extension lookup below passes null.
        final boolean hasExtension = valueMap.get("extension") != null;

        final MultiValuedMap<String, Map<String, Object>> extensionMap = hasExtension ? (MultiValuedMap) valueMap.get("extension") : null;

        // Each extension block follows the same pattern: the URL's values go to
        // validateMaxSizeOfList with a limit of 1, then the first value, or null when the URL is
        // absent, is converted to the target type.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_UNFINISHED)
                : null, EXTURL_UNFINISHED, 1);
        // iterator().next() is reached only after containsKey succeeds, so an absent URL yields
        // null here instead of a failed iteration.
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_UNFINISHED)
                ? extensionMap.get(EXTURL_UNFINISHED).iterator().next()
                : null, CuraUnfinishedDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_LASTASSERTEDDATE)
                : null, EXTURL_LASTASSERTEDDATE, 1);
        ourLastAssertedDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_LASTASSERTEDDATE)
                ? extensionMap.get(EXTURL_LASTASSERTEDDATE).iterator().next()
                : null, DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_AREA)
                : null, EXTURL_AREA, 1);
        ourArea = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_AREA)
                ? extensionMap.get(EXTURL_AREA).iterator().next()
                : null, CodingDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NOTEFROMCHILD)
                : null, EXTURL_NOTEFROMCHILD, 1);
        ourNoteFromChild = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_NOTEFROMCHILD)
                ? extensionMap.get(EXTURL_NOTEFROMCHILD).iterator().next()
                : null, StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NOTEFROMPARENTS)
                : null, EXTURL_NOTEFROMPARENTS, 1);
        ourNoteFromParents = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_NOTEFROMPARENTS)
                ? extensionMap.get(EXTURL_NOTEFROMPARENTS).iterator().next()
                : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NOTEFROMOTHERS)
                : null, EXTURL_NOTEFROMOTHERS, 1);
        ourNoteFromOthers = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_NOTEFROMOTHERS)
                ? extensionMap.get(EXTURL_NOTEFROMOTHERS).iterator().next()
                : null, StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NOTEFROMPROFESSIONAL)
                : null, EXTURL_NOTEFROMPROFESSIONAL, 1);
        ourNoteFromProfessional = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_NOTEFROMPROFESSIONAL)
                ? extensionMap.get(EXTURL_NOTEFROMPROFESSIONAL).iterator().next()
                : null, StringDt.class, this);
        
        // Direct fields may come as a single object or as a list. After the size check with limit
        // 1, a list contributes its element 0 and any other value is used as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_PATIENT) instanceof List ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
        // Uses the bound-code variant with the verification status binder and casts the result.
        // This replaces the CONFIRMED default even when the map has no verification status.
        ourVerificationStatus = (BoundCodeDt<ConditionVerificationStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
        ourSeverity = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_SEVERITY) instanceof List ? ((List) valueMap.get(FIELD_SEVERITY)).get(0) : valueMap.get(FIELD_SEVERITY), CodeableConceptDt.class, this);
        
        // Gets the seven extension URLs converted above, so only extensions outside that list are
        // passed on for separate handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_UNFINISHED, EXTURL_LASTASSERTEDDATE, 
                EXTURL_AREA, EXTURL_NOTEFROMCHILD, EXTURL_NOTEFROMPARENTS, EXTURL_NOTEFROMOTHERS, EXTURL_NOTEFROMPROFESSIONAL), valueMap);
    }

    /**
     * Reads through _getPatient, so asking for the reference on an empty resource creates an empty
     * patient reference element.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getPatient().setReference(id);
    }

    /**
     * Returns the string values that a search parameter should match against this resource.
     * Unknown parameters fall to the default case and give an empty list, and every branch skips
     * fields that are null.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
               break;
            // "patient" and "subject" read the same field, so both search names match the patient
            // reference.
            case FIELD_PATIENT:
            case "subject":
                if (ourPatient != null) {
                    values.add(ourPatient.getReference().getValue());
                }
                break;
            // Token form is system|code. With system "s" and code "c" the result is "s|c". With no
            // system, string concatenation gives "null|c", followed by an extra "|c" entry.
            case FIELD_AREA:
                if (ourArea != null) {
                    final String system = ourArea.getSystem();
                    values.add(system + "|" + ourArea.getCode());
                    if (system == null) {
                        values.add("|" + ourArea.getCode());
                    }
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    // Every coding in the code concept contributes its own token, so a concept
                    // with two codings yields at least two values.
                    for (final CodingDt codingDt : ourCode.getCoding()) {
                        final String system = codingDt.getSystem();
                        values.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            values.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            // The two unfinished parameters go to CuraUnfinishedDt with the prefix removed.
            // "unfinished." is 11 characters, so substring(11) turns "unfinished.date" into
            // "date".
            case "unfinished.date":
            case "unfinished.practitioner":
                if(ourUnfinished != null){
                    // strip the "unfinished." prefix
                    values.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(11)));
                }
                break;
            // Each note parameter returns the string form of its note element as a single value.
            case FIELD_NOTEFROMCHILD:
                if (ourNoteFromChild != null) {
                    values.add(ourNoteFromChild.toString());
                }
                break;
            case FIELD_NOTEFROMPARENTS:
                if (ourNoteFromParents != null) {
                    values.add(ourNoteFromParents.toString());
                }
                break;
            case FIELD_NOTEFROMOTHERS:
                if (ourNoteFromOthers != null) {
                    values.add(ourNoteFromOthers.toString());
                }
                break;
            case FIELD_NOTEFROMPROFESSIONAL:
                if (ourNoteFromProfessional != null) {
                    values.add(ourNoteFromProfessional.toString());
                }
                break;
            case FIELD_LASTASSERTEDDATE:
                if (ourLastAssertedDate != null) {
                    values.add(ourLastAssertedDate.getValueAsString());
                }
                break;
            case FIELD_SEVERITY:
                if (ourSeverity != null) {
                    // Severity codings are turned into tokens the same way as code codings,
                    // including the extra "|code" entry when no system is set.
                    for (final CodingDt severityCoding : ourSeverity.getCoding()) {
                        final String system = severityCoding.getSystem();
                        values.add(system + "|" + severityCoding.getCode());
                        if (system == null) {
                            values.add("|" + severityCoding.getCode());
                        }
                    }
                }
                break;
            // Adds the raw code string; a status element with no value adds null, which the
            // cleanup below removes.
            case FIELD_VERIFICATIONSTATUS:
                if (ourVerificationStatus != null) {
                    values.add(ourVerificationStatus.getValue());
                }
                break;
            default:
                break;
        }
        // Drops every null, the literal string "null" and the empty string. A composite such as
        // "null|c" is not an exact match and stays in the list.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * The inherited base accessors from here down all throw UnsupportedOperationException. They
     * cover elements the profile sets to zero occurrences, and elements the profile replaces with
     * its own fields.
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
     * Code has its own field in this profile, so the base accessor throws; use _getCode and
     * _setCode.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Severity has its own field in this profile; use _getSeverity and _setSeverity.
     */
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
     * The patient is held in ourPatient; use _getPatient, _setPatient or the PatientAware
     * reference methods.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addBodySite(CodeableConceptDt bodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addEvidence(Evidence evidence) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition addIdentifier(IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAbatement(IDatatype abatement) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setAsserter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setBodySite(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setCategory(BoundCodeableConceptDt<ConditionCategoryCodesEnum> theValue) {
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

    /**
     * Throws like the other base setters; _setCode stores the profile's code field.
     */
    @Override
    @Deprecated
    public Condition setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setDateRecorded(DateDt theValue) {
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
    public Condition setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setEvidence(List<Evidence> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setNotes(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setOnset(IDatatype onset) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; _setPatient or setPatientReference stores the profile's patient field.
     */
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
    public Condition setStage(Stage theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both verification status setters throw, so the status can change only through
     * setValuesFromMap or the object returned by _getVerificationStatus.
     */
    @Override
    @Deprecated
    public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Condition setVerificationStatus(BoundCodeDt<ConditionVerificationStatusEnum> theValue) {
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
    public BoundCodeDt<ConditionClinicalStatusCodesEnum> getClinicalStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The status element is read through _getVerificationStatus, which returns the profile's own
     * field.
     */
    @Override
    @Deprecated
    public BoundCodeDt<ConditionVerificationStatusEnum> getVerificationStatusElement() {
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

    /**
     * The string form of the status is not available through the base class either;
     * getFieldValuesForSearchParam exposes it as the search value.
     */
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
    public List<Evidence> getEvidence() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this same instance rather than a copy, so changes made through the wrapper reach this
     * resource.
     */
    @Override
    public ICSCondition wrap() {
        return new ICSCondition(this);
    }
    
    /**
     * Two distinct instances are equal only when they have the same class and equal ids. An
     * instance with an empty id equals only itself, even if every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        final ICSConditionFHIR that = (ICSConditionFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone, which matches equals. Changing the id after the object has been put in
     * a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
