/*
 * Models a goal-status record as a HAPI FHIR DSTU2 Observation profile: notes from the citizen and
 * from the supplier, a required link to the goal, a required subject and an optional
 * unfinished-draft marker, most carried as extensions. setValuesFromMap fills the fields from a
 * generic map whose extension entries are keyed by URL. The underscore getters create missing
 * elements on demand, and the setters return the instance for chaining.
 * getFieldValuesForSearchParam turns the same fields into strings for search matching, inherited
 * Observation accessors outside the profile throw, and equality rests on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.GoalStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(value="An object holding a status related information for the goal", shortDefinition="")
@ResourceDef(name=GoalStatusFHIR.FHIR_NAME, id=GoalStatusFHIR.FHIR_ID, profile=GoalStatusFHIR.FHIR_PROFILE)
public class GoalStatusFHIR extends Observation implements CuraFhirResource, PatientAware
{


    /**
     * Child element names; the same strings appear as literal case labels in
     * getFieldValuesForSearchParam, so renaming one here without changing the switch would stop
     * that field from being searchable.
     */
    public static final String FIELD_NOTESFROMSUPPLIER = "notesFromSupplier";
    public static final String FIELD_NOTESFROMCITIZEN = "notesFromCitizen";
    public static final String FIELD_RELATEDGOAL = "relatedGoal";
    public static final String FIELD_UNFINISHED = "unfinished";

    /**
     * The profile id also serves as the code in the default value of ourCode, so every instance
     * identifies its profile through its code element.
     */
    public static final String FHIR_ID = "GoalStatus"; //To be used with @ResourceDef(id=...)
    public static final String FHIR_NAME = "Observation"; //To be used with @ResourceDef(name=...)
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/GoalStatus";

    public static final String FIELD_CODE = "code";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_RELATEDGOAL = "http://curafhir.dk/x/GoalStatus/relatedGoal";
    public static final String EXTURL_NOTESFROMCITIZEN = "http://curafhir.dk/x/GoalStatus/notesFromCitizen";
    public static final String EXTURL_NOTESFROMSUPPLIER = "http://curafhir.dk/x/GoalStatus/notesFromSupplier";

    /**
     * Inherited Observation elements are redeclared with max 0 so this profile allows none of
     * them; the matching getters and setters further down throw instead of exposing the parent's
     * fields.
     */
    @Deprecated
    @Child(name = "bodySite", min = 0, max = 0, order = -2)
    protected IElement ourBodySite;

    @Deprecated
    @Child(name = "category", min = 0, max = 0, order = -2)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "comments", min = 0, max = 0, order = -2)
    protected IElement ourComments;

    @Deprecated
    @Child(name = "component", min = 0, max = 0, order = -2)
    protected IElement ourComponent;

    @Deprecated
    @Child(name = "dataAbsentReason", min = 0, max = 0, order = -2)
    protected IElement ourDataAbsentReason;

    @Deprecated
    @Child(name = "device", min = 0, max = 0, order = -2)
    protected IElement ourDevice;

    @Deprecated
    @Child(name = "effective", min = 0, max = 0, order = -2)
    protected IElement ourEffective;

    @Deprecated
    @Child(name = "encounter", min = 0, max = 0, order = -2)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "interpretation", min = 0, max = 0, order = -2)
    protected IElement ourInterpretation;

    @Deprecated
    @Child(name = "issued", min = 0, max = 0, order = -2)
    protected IElement ourIssued;

    @Deprecated
    @Child(name = "method", min = 0, max = 0, order = -2)
    protected IElement ourMethod;

    /**
     * Optional free-text note, at most one, carried as the notesFromCitizen extension rather than
     * as a core Observation element.
     */
    @Child(name = FIELD_NOTESFROMCITIZEN, type= StringDt.class, min=0, max=1)
    @Description(value="Information on how the citizen thinks he or she is doing with respect to the related goal", shortDefinition="")
    @Extension(url=EXTURL_NOTESFROMCITIZEN, definedLocally=false, isModifier=false)
    protected StringDt ourNotesFromCitizen;

    @Child(name = FIELD_NOTESFROMSUPPLIER, type= StringDt.class, min=0, max=1)
    @Description(value="Information on how the supplier thinks the citizen is doing with respect to the related goal", shortDefinition="")
    @Extension(url=EXTURL_NOTESFROMSUPPLIER, definedLocally=false, isModifier=false)
    protected StringDt ourNotesFromSupplier;

    @Deprecated
    @Child(name = "performer", min = 0, max = 0, order = -2)
    protected IElement ourPerformer;

    @Deprecated
    @Child(name = "referenceRange", min = 0, max = 0, order = -2)
    protected IElement ourReferenceRange;

    @Deprecated
    @Child(name = "related", min = 0, max = 0, order = -2)
    protected IElement ourRelated;

    /**
     * The declared child type is the goal resource class, while the field holds a reference to it;
     * min 1 makes the goal link mandatory in the profile.
     */
    @Child(name = FIELD_RELATEDGOAL, type=CuraInitiativeGoalFHIR.class, min=1, max=1)
    @Description(value="A reference to the goal this GoalStatus is describing", shortDefinition="")
    @Extension(url=EXTURL_RELATEDGOAL, definedLocally=false, isModifier=false)
    protected ResourceReferenceDt ourRelatedGoal;

    @Deprecated
    @Child(name = "specimen", min = 0, max = 0, order = -2)
    protected IElement ourSpecimen;

    /**
     * Redeclares the core subject element with the citizen resource as its only allowed target;
     * getPatientReference and setPatientReference work through this field.
     */
    @Child(name = FIELD_SUBJECT, type= CuraCitizenFHIR.class, order=-2, min=1, max=1, summary=true)
    @Description(value="The patient who is the subject of the order we're following up on", shortDefinition="who.focus")
    protected ResourceReferenceDt ourSubject;

    /**
     * Optional draft marker; its own date and practitioner values are reached by the search code
     * through the "unfinished." prefix.
     */
    @Child(name = FIELD_UNFINISHED, type=CuraUnfinishedDt.class, min=0, max=1)
    @Description(value="Setting this extension marks the resource as being an unfinished draft", shortDefinition="")
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_UNFINISHED)
    protected CuraUnfinishedDt ourUnfinished;

    @Deprecated
    @Child(name = "value", min = 0, max = 0, order = -2)
    protected IElement ourValue;

    /**
     * Starts at REGISTERED so a newly built instance already has the required status;
     * setValuesFromMap replaces it with whatever it reads from the map.
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, modifier = true, order = -2, summary = true, type = CodeDt.class)
    @Description(value="Workflow status of the order - fixed value", shortDefinition="status")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, ObservationStatusEnum.REGISTERED);

    /**
     * Starts with a single coding whose system is the profile base and whose code is FHIR_ID, so a
     * new instance carries its profile name without any setup.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, order = -2, summary = true, type = CodeableConceptDt.class)
    @Description(value="Fixed to always contain the name of profile", shortDefinition="what")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Both the parent's elements and this class's elements must be empty for the resource to count
     * as empty; because ourStatus and ourCode begin with values, a newly built instance is not
     * empty until those are cleared.
     */
    @Override
    public boolean isEmpty() { return super.isEmpty() &&
            ElementUtil.isEmpty(ourNotesFromSupplier, ourNotesFromCitizen, ourRelatedGoal, ourUnfinished,
                    ourStatus, ourCode, ourSubject);
    }

    /**
     * Collects populated elements only from this class's own fields and does not add the parent's;
     * a field left null or empty adds nothing.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourNotesFromSupplier, ourNotesFromCitizen,
                ourRelatedGoal, ourUnfinished, ourStatus, ourCode, ourSubject);
    }

    /**
     * Lazy getter: it never returns null, but calling it on a resource without notes stores an
     * empty StringDt, which isEmpty then checks as an element.
     */
    public StringDt _getNotesFromSupplier() {
        if (ourNotesFromSupplier == null) ourNotesFromSupplier = new StringDt();
        return ourNotesFromSupplier;
    }

    /**
     * Plain setter that accepts null and returns this for chaining; the other _set methods work
     * the same way.
     */
    public GoalStatusFHIR _setNotesFromSupplier(StringDt theValue) {
        this.ourNotesFromSupplier = theValue;
        return this;
    }

    public StringDt _getNotesFromCitizen() {
        if (ourNotesFromCitizen == null) ourNotesFromCitizen = new StringDt();
        return ourNotesFromCitizen;
    }

    public GoalStatusFHIR _setNotesFromCitizen(StringDt theValue) {
        this.ourNotesFromCitizen = theValue;
        return this;
    }

    /**
     * Creates an empty reference on first access so callers can set its reference in place without
     * a null check.
     */
    public ResourceReferenceDt _getRelatedGoal() {
        if (ourRelatedGoal == null) ourRelatedGoal = new ResourceReferenceDt();
        return ourRelatedGoal;
    }

    public GoalStatusFHIR _setRelatedGoal(ResourceReferenceDt theValue) {
        this.ourRelatedGoal = theValue;
        return this;
    }

    /**
     * Creates a blank CuraUnfinishedDt when none is set, so calling this getter only to read fills
     * in the field.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) ourUnfinished = new CuraUnfinishedDt();
        return ourUnfinished;
    }

    public GoalStatusFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        this.ourUnfinished = theValue;
        return this;
    }

    /**
     * ourStatus can be null only after setValuesFromMap assigns it; the replacement is bound to
     * the same value set but has no code.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if(ourStatus == null) {
            ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Unlike the field's initializer, the replacement built here has no coding, so the profile
     * name is not restored automatically.
     */
    public CodeableConceptDt _getCode() {
        if(ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Both patient-reference methods go through this getter, so reading the patient reference also
     * creates an empty subject when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }

    public GoalStatusFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * Fills the resource from a parsed map: top-level keys hold core elements, and the "extension"
     * key holds a MultiValuedMap from extension URL to values. Each field is checked to have at
     * most one value, then converted by ValueFromObjectUtil. Every field is reassigned regardless
     * of what the map contains, so earlier values do not survive a call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first; the later conversions receive this
        // instance.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions
        Boolean hasExtension = valueMap.get("extension") != null;

        // Checks the size first, so a map with two notesFromSupplier entries fails before any
        // value is taken. Without an extension map it checks null.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTESFROMSUPPLIER) : null, EXTURL_NOTESFROMSUPPLIER, 1);
        // For a MultiValuedMap, get returns a collection; it is cast to List and only the first
        // element is used, so with one entry under the URL that entry becomes the value, and
        // without the URL null is passed instead.
        this.ourNotesFromSupplier = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_NOTESFROMSUPPLIER) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTESFROMSUPPLIER)).iterator().next() : null,
                StringDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTESFROMCITIZEN) : null, EXTURL_NOTESFROMCITIZEN, 1);
        this.ourNotesFromCitizen = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_NOTESFROMCITIZEN) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTESFROMCITIZEN)).iterator().next() : null,
                StringDt.class,
                this);

        // The goal reference follows the same one-value rule as the notes, even though its @Child
        // declares min 1.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDGOAL) : null, EXTURL_RELATEDGOAL, 1);
        this.ourRelatedGoal = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELATEDGOAL) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDGOAL)).iterator().next() : null,
                ResourceReferenceDt.class,
                this);

        // The draft marker is read last among the known extensions.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null,
                CuraUnfinishedDt.class,
                this);

        // Core elements may arrive as a single value or as a list; validateMaxSizeOfList limits a
        // list to one item before index 0 is read on the next line.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status goes through the bound-code conversion with the Observation status binder rather
        // than the generic getValueFromObject, so the resulting code stays tied to that value set.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List)valueMap.get("status")).get(0) : valueMap.get("status"), ObservationStatusEnum.VALUESET_BINDER);

        // A list under "code" yields its first item, for example a list of one codeable concept
        // becomes that concept; a plain map is passed through as is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("code") instanceof List ? ((List<Object>)valueMap.get("code")).get(0) : valueMap.get("code"),
                CodeableConceptDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("subject") instanceof List ? ((List<Object>)valueMap.get("subject")).get(0) : valueMap.get("subject"),
                ResourceReferenceDt.class,
                this);
        // Runs after every known field is set; the four URLs listed are the ones already consumed
        // above, so only other extension URLs are handled here.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_NOTESFROMSUPPLIER,
                EXTURL_NOTESFROMCITIZEN,
                EXTURL_RELATEDGOAL,
                EXTURL_UNFINISHED), valueMap);
    }

    /**
     * The patient is the subject of this resource, so these two methods map the PatientAware
     * contract onto ourSubject.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Gives the string values a search parameter is matched against; the result holds zero or more
     * strings and an unknown parameter yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> ret = new ArrayList<>();
        switch(param) {
            case "_id":
                // A resource without an id contributes nothing to "_id".
                if (!getId().isEmpty()) {
                    ret.add(getId().getValue());
                }
                break;
            case "notesFromSupplier":
                if(ourNotesFromSupplier != null) {
                    ret.add(ourNotesFromSupplier.toString());
                }
                break;
            case "notesFromCitizen":
                if(ourNotesFromCitizen != null) {
                    ret.add(ourNotesFromCitizen.toString());
                }
                break;
            case "relatedGoal":
                // Uses only the reference id of the goal, so searches match on the referenced id
                // text and not on the goal's contents.
                if(ourRelatedGoal != null) {
                    ret.add(ourRelatedGoal.getReference().getValue());
                }
                break;
            // Both sub-parameters go to the marker itself: substring(11) removes "unfinished."
            // (eleven characters), so "unfinished.date" becomes "date" before being passed on.
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    ret.addAll(ourUnfinished.getFieldValuesForSearchParam(param.substring(11)));
                }
                break;
            // Yields the raw status code string.
            case "status":
                if(ourStatus != null) {
                    ret.add(ourStatus.getValue());
                }
                break;
            case "code":
                if(ourCode != null) {
                    // Each coding becomes "system|code". For example, system S with code
                    // GoalStatus gives "S|GoalStatus", so one concept with several codings adds
                    // several strings.
                    for (CodingDt coding : ourCode.getCoding()) {
                        String systemAndCode = coding.getSystem() + "|" + coding.getCode();
                        ret.add(systemAndCode);
                        if (coding.getSystem() == null) {
                            //The search might have an empty system
                            ret.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // "patient" is an alias for "subject"; both return the subject reference value.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    ret.add(ourSubject.getReference().getValue());
                }
        }
        // Drops null, the literal text "null" and empty strings in one pass, so a field that
        // exists but has no value does not show up as a match.
        ret.removeAll(Arrays.asList(null, "null", ""));
        return ret;
    }

    //The following methods are explicitly overshadowed to forbid usage of classes that are not part of the wrapper

    @Override
    @Deprecated
    public IDatatype getEffective() {
        // Every override from here on rejects an inherited Observation element that the profile
        // sets to max 0 or replaces with its own field.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // This class keeps its code in ourCode, so callers must use _getCode; the parent's getCode
        // would bypass the profile's field.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getMethod() {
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
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Use _getSubject, getPatientReference or setPatientReference instead; the subject is held
        // in this class's own ourSubject field.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation addComponent(Observation.Component theComponent) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation addReferenceRange(Observation.ReferenceRange theReferenceRange) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation addRelated(Observation.Related theRelated) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setBodySite(CodeableConceptDt theBodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setComments(StringDt theComments) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setComments(String theComments) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setComponent(List theComponent) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setDataAbsentReason(CodeableConceptDt theDataAbsentReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setDevice(ResourceReferenceDt theDevice) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setEffective(IDatatype theEffective) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setInterpretation(CodeableConceptDt theInterpretation) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setIssued(InstantDt theIssued) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setIssued(Date theIssued, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setIssuedWithMillisPrecision(Date theIssued) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setMethod(CodeableConceptDt theMethod) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setPerformer(List thePerformer) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setReferenceRange(List theReferenceRange) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setRelated(List theRelated) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setSpecimen(ResourceReferenceDt theSpecimen) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setStatus(ObservationStatusEnum theStatus) {
        // Both setStatus overloads throw, so the status can change only through _getStatus or
        // setValuesFromMap.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation setValue(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        // The string form of the status is available as _getStatus().getValue(), which the
        // "status" search case also uses.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new GoalStatus wrapper built around this resource on every call; the wrapper does
     * not replace the resource.
     */
    @Override
    public GoalStatus wrap() {
        return new GoalStatus(this);
    }

    /*
     * Compare using "getId()"; resources without an id are only equal to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // With an empty id, an instance equals only itself, caught by the identity check above, so
        // two unsaved instances with the same contents compare unequal.
        if(getId().isEmpty()) return false;

        GoalStatusFHIR that = (GoalStatusFHIR) o;
        // Same class and equal ids are enough, and no other field is compared, so two versions of
        // one record with different notes are equal.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Matches equals by hashing only the id; instances without an id all hash their empty id,
     * which still keeps hash codes consistent with equality.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }


}
