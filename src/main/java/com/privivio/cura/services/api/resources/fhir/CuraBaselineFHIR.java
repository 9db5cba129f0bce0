/*
 * Defines a restricted DSTU2 List resource, a "baseline", that keeps a required subject, date,
 * status and mode, plus an optional note, a context reference carried as an extension, and a list
 * of entries that each point at one item. Children of the inherited List that the profile does not
 * use are replaced by zero-cardinality placeholders. Values arrive through setValuesFromMap, which
 * reads a field-name map field by field, and are read back through the underscore accessors, which
 * create empty elements on first use. Almost every inherited ListResource getter and setter is
 * overridden to throw, so callers must use the underscore methods. getFieldValuesForSearchParam
 * turns fields into search strings, and the nested entry type does the same for "entry.item".
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under FHIR_ID with the base name "List" and FHIR_PROFILE as its
 * profile, so parsers and serializers treat it as a List that claims this profile.
 */
@Description(value = "A baseline list of resources, used to document a snapshot in time, which could be used e.g. as the foundation for an assessment/decision.")
@ResourceDef(id = CuraBaselineFHIR.FHIR_ID, name = CuraBaselineFHIR.FHIR_NAME, profile = CuraBaselineFHIR.FHIR_PROFILE)
public class CuraBaselineFHIR extends ListResource implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraBaseline";
    public static final String FHIR_NAME = "List";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBaseline";
    /**
     * Extension URL under which the context reference is read and written; setValuesFromMap also
     * excludes it from unknown-extension handling.
     */
    public static final String EXTURL_CONTEXT = "http://curafhir.dk/x/CuraBaseline/context";

    /**
     * Keys looked up in the incoming map by setValuesFromMap, and search parameter names matched
     * by getFieldValuesForSearchParam.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CONTEXT = "context";

    /**
     * Each placeholder with min = 0, max = 0 and REPLACE_PARENT takes the place of the inherited
     * child of the same name, removing it from this resource's model; the fields themselves are
     * never read or written here.
     */
    @Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * Optional reference to the resource this baseline was made in; it may point at any of the
     * four listed types and is carried as an extension rather than a core List child.
     */
    @Child(name = "context", min = 0, max = 1,
            type = {CuraRequestOrderFHIR.class, CuraProfessionalAssessmentFHIR.class, ChildAssessmentFHIR.class, CuraRequestFHIR.class})
    @Description(shortDefinition = "", value = "Context in which list is created")
    @Extension(url = EXTURL_CONTEXT, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourContext;

    /**
     * Required, single-valued; it replaces the inherited date so that the summary flag and
     * cardinality apply to this field.
     */
    @Child(name = "date", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, summary = true)
    @Description(shortDefinition = "when.recorded", value = "When the list was prepared")
    protected DateTimeDt ourDate;

    @Child(name = "code", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCode;

    @Child(name = "source", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSource;

    @Child(name = "orderedBy", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOrderedBy;

    @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "emptyReason", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEmptyReason;

    /**
     * Required reference to the citizen; getPatientReference and setPatientReference go through
     * this field.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class}, summary = true)
    @Description(shortDefinition = "who.focus", value = "The common subject (or patient) of the resources that are in the list, if there is one")
    protected ResourceReferenceDt ourSubject;

    @Child(name = "title", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTitle;

    @Child(name = "status", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CodeDt.class}, summary = true, modifier = true)
    @Description(shortDefinition = "status", value = "Indicates the current state of this list")
    protected BoundCodeDt<ListStatusEnum> ourStatus;

    /**
     * Defaults to SNAPSHOT_LIST when the object is built, but setValuesFromMap overwrites it with
     * whatever the map yields for "mode".
     */
    @Child(name = "mode", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CodeDt.class}, summary = true, modifier = true)
    @Description(shortDefinition = "class", value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted")
    protected BoundCodeDt<ListModeEnum> ourMode = new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER, ListModeEnum.SNAPSHOT_LIST);

    @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
    @Description(shortDefinition = "", value = "Textual description of the entries. Can e.g. hold the Professional Assessment Foundation as text and be used in CuraLetters and Dynamic Template letters.")
    protected StringDt ourNote;

    /**
     * Entries use the nested _Entry type, not the inherited Entry, so each one holds exactly one
     * item reference and no flag, date or deleted marker.
     */
    @Child(name = "entry", order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = {_Entry.class})
    @Description(shortDefinition = "", value = "Entries in this list")
    protected List<_Entry> ourEntry;

    @Override
    public boolean isEmpty() {
        // Because the replacing fields live in this class, the inherited check alone would not see
        // them; the resource is empty only when both the parent part and all seven of these fields
        // are empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourContext, ourSubject, ourStatus, ourDate, ourMode, ourNote, ourEntry);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists only this class's own children, so data in the replaced inherited fields is not
        // reported.
        return ElementUtil.allPopulatedChildElements(theType, ourContext, ourSubject, ourStatus, ourDate, ourMode, ourNote, ourEntry);
    }


    /**
     * Never returns null: the first call stores a new empty reference, so afterwards ourContext is
     * non-null even if nothing was set, which changes the null checks in
     * getFieldValuesForSearchParam.
     */
    public ResourceReferenceDt _getContext() {
        if (ourContext == null) {
            ourContext = new ResourceReferenceDt();
        }
        return ourContext;
    }

    /**
     * Setters return this so calls can be chained; passing null clears the field, and the next
     * getter call creates an empty element again.
     */
    public CuraBaselineFHIR _setContext(ResourceReferenceDt theValue) {
        ourContext = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraBaselineFHIR _setSubject(ResourceReferenceDt subjectFHIR) {
        this.ourSubject = subjectFHIR;
        return this;
    }

    /**
     * A newly created status is bound to the List status value set but holds no code until one is
     * set.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraBaselineFHIR _setStatus(BoundCodeDt<ListStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraBaselineFHIR _setDate(DateTimeDt theValue) {
        ourDate = theValue;
        return this;
    }

    /**
     * There is no matching setter; mode comes only from the field initializer or from
     * setValuesFromMap, or by changing the element this getter returns.
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    public StringDt _getNote() {
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    public CuraBaselineFHIR _setNote(StringDt theValue) {
        ourNote = theValue;
        return this;
    }

    /**
     * The returned list is the stored one, so adding to it adds entries to the resource directly.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<_Entry>();
        }
        return ourEntry;
    }

    public CuraBaselineFHIR _setEntry(List<_Entry> theValue) {
        ourEntry = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> resMap) {
        setId(ValueFromObjectUtil.getIdFromObject(resMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(resMap.get("contained")));
        // The "extension" value, when present, must be a MultiValuedMap keyed by extension URL;
        // any other type fails this cast.
        MultiValuedMap<String, Object> extensionFieldValuesMap = resMap.get("extension") != null ? (MultiValuedMap) resMap.get("extension") : null;
        // The context extension is checked against a limit of 1 before its first value is taken
        // below.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionFieldValuesMap != null ? extensionFieldValuesMap.get(EXTURL_CONTEXT) : null, EXTURL_CONTEXT, 1);
        // Only the first value stored under EXTURL_CONTEXT is used; with no extension map or no
        // such key, null is passed to the converter.
        this.ourContext = ValueFromObjectUtil.getValueFromObject(resMap, extensionFieldValuesMap != null && extensionFieldValuesMap.containsKey(EXTURL_CONTEXT)
                ? extensionFieldValuesMap.get(EXTURL_CONTEXT).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Each single-valued field may arrive as a bare value or as a List; for a List, element 0
        // is used, e.g. subject given as a one-element list holding a reference map becomes that
        // map.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(resMap, resMap.get(FIELD_SUBJECT) instanceof List ? ((List) resMap.get(FIELD_SUBJECT)).get(0) : resMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status and mode go through the bound-code converter with their value-set binder instead
        // of the generic converter, so the result is typed to the matching enum.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(resMap.get(FIELD_STATUS) instanceof List ? ((List) resMap.get(FIELD_STATUS)).get(0) : resMap.get(FIELD_STATUS), ListStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_DATE), FIELD_DATE, 1);
        this.ourDate = ValueFromObjectUtil.getValueFromObject(resMap, resMap.get(FIELD_DATE) instanceof List ? ((List) resMap.get(FIELD_DATE)).get(0) : resMap.get(FIELD_DATE), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_MODE), FIELD_MODE, 1);
        this.ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(resMap.get(FIELD_MODE) instanceof List ? ((List) resMap.get(FIELD_MODE)).get(0) : resMap.get(FIELD_MODE), ListModeEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_NOTE), FIELD_NOTE, 1);
        this.ourNote = ValueFromObjectUtil.getValueFromObject(resMap, resMap.get(FIELD_NOTE) instanceof List ? ((List) resMap.get(FIELD_NOTE)).get(0) : resMap.get(FIELD_NOTE), StringDt.class, this);
        // Entries are passed as the whole raw value, and this resource is given as the parent for
        // each converted entry.
        this.ourEntry = ValueFromObjectUtil.getValueFromObjectInList(resMap, resMap.get(FIELD_ENTRY), _Entry.class, this);

        // Leftover extensions are handled apart from EXTURL_CONTEXT, which is left out because it
        // was already read into ourContext.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CONTEXT), resMap);
    }

    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt idDt) {
        this._getSubject().setReference(idDt);
    }

    /**
     * Returns the string values of one field for searching; an unrecognised parameter name gives
     * an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        final List<String> result = new ArrayList<>();
        switch (searchParam) {
            // "patient" is an alias for "subject"; both return the subject reference, e.g.
            // "Patient/123" gives ["Patient/123"].
            case "patient":
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    result.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "_id":
                // Only a non-empty id is added, so an unsaved resource contributes nothing for
                // "_id".
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;
            case FIELD_DATE:
                if (ourDate != null) {
                    result.add(this.ourDate.getValueAsString());
                }
                break;
            // Entry values come from each entry's own search method, one reference per entry, in
            // list order.
            case "entry.item":
                if (ourEntry != null) {
                    for (_Entry entry : this.ourEntry) {
                        result.addAll(entry.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case FIELD_MODE:
                if (ourMode != null) {
                    result.add(this.ourMode.getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    result.add(this.ourStatus.getValue());
                }
                break;
            case FIELD_NOTE:
                if (ourNote != null) {
                    // The note is read through toString() rather than its primitive value.
                    result.add(this.ourNote.toString());
                }
                break;
            case FIELD_CONTEXT:
                if (ourContext != null) {
                    result.add(this.ourContext.getReference().getValue());
                }
                break;
        }
        // Every null, literal "null" string and empty string is removed, e.g. a subject reference
        // holding no value or an empty context created by _getContext adds nothing to the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Each inherited ListResource accessor below throws UnsupportedOperationException, so generic
     * List code that calls these methods fails on this type; use the underscore methods instead.
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt getOrderedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getEmptyReason() {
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
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getSubject is blocked too, so the subject is reached only through _getSubject, _setSubject
     * or the patient-reference methods.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource addEntry(Entry theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All date setters throw; set the date with _setDate or by changing the element returned by
     * _getDate.
     */
    @Override
    @Deprecated
    public ListResource setDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEmptyReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEntry(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both mode setters throw, and with no _setMode the value can change only through _getMode's
     * element or setValuesFromMap.
     */
    @Override
    @Deprecated
    public ListResource setMode(ListModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setMode(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setOrderedBy(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setOrderedBy(ListOrderCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setSource(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setStatus(ListStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setTitle(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setTitle(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw entry list is reachable only through _getEntry, which returns the _Entry list.
     */
    @Override
    @Deprecated
    public List getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraBaseline wrap() {
        return new CuraBaseline(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource with an empty id equals only itself, so two unsaved baselines with the same
        // content are never equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraBaselineFHIR that = (CuraBaselineFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * One entry of the baseline; it keeps only the item reference and hides the inherited flag,
     * deleted and date children.
     */
    @Block
    public static class _Entry extends ListResource.Entry implements CuraFhirDataType {

        public static final String FIELD_ITEM = "item";

        @Child(name = "flag", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourFlag;

        @Child(name = "deleted", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDeleted;

        @Child(name = "date", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDate;

        /**
         * Required reference to the resource that was captured in the baseline; it may point at
         * any of the listed Cura types.
         */
        @Child(name = "item", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {ChildAssessmentFHIR.class, CuraActivitiesParticipationConditionFHIR.class, CuraActivityPaymentsFHIR.class, CuraActivityRateFHIR.class, CuraBodySocialConditionFHIR.class, CuraDiagnosisConditionFHIR.class, CuraDynamicObservationFHIR.class, CuraEnvironmentalFactorsConditionFHIR.class, CuraGrantedProcedureRequestFHIR.class, CuraInitiativeGoalFHIR.class, CuraInitiativePurposeFHIR.class, CuraOrganizationFHIR.class, CuraOtherAllergyIntoleranceFHIR.class, CuraPeriodRateFHIR.class, CuraProfessionalAssessmentFHIR.class, CuraRequestFHIR.class, CuraSocialAssessmentTotalScoreFHIR.class, FFBCategoryFHIR.class, FFBThemeFHIR.class, ICSConditionFHIR.class, ICSConditionAreaFHIR.class})
        @Description(shortDefinition = "", value = "A reference to the actual resource from which data was derived")
        protected ResourceReferenceDt ourItem;

        @Override
        public boolean isEmpty() {
            // The entry counts as empty only when both the inherited part and the item are empty,
            // because the item lives in this class.
            return super.isEmpty() && ElementUtil.isEmpty(ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourItem);
        }

        /**
         * Creates and stores an empty reference on first call, so it never returns null.
         */
        public ResourceReferenceDt _getItem() {
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        public _Entry _setItem(ResourceReferenceDt theValue) {
            ourItem = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> resMap, BaseResource parentResource) {
            // The map's id is reduced to its id part and stored as this element's own id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(resMap).getIdPart());
            // Item may be a bare value or a List checked against a limit of 1; for a List, element
            // 0 is converted.
            ValueFromObjectUtil.validateMaxSizeOfList(resMap.get(FIELD_ITEM), FIELD_ITEM, 1);
            this.ourItem = ValueFromObjectUtil.getValueFromObject(resMap, resMap.get(FIELD_ITEM) instanceof List ? ((List) resMap.get(FIELD_ITEM)).get(0) : resMap.get(FIELD_ITEM), ResourceReferenceDt.class, parentResource);

            // No extension URL is claimed by the entry, so every extension in its map is passed to
            // unknown-extension handling.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), resMap);
        }

        /**
         * Answers only "entry.item", giving the item reference or nothing; any other name gives an
         * empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            final List<String> result = new ArrayList<>();
            switch (searchParam) {
                case "entry.item":
                    if (ourItem != null) {
                        result.add(this.ourItem.getReference().getValue());
                    }
                    break;
            }
            // The same filtering as the resource method, so an item with no reference value adds
            // nothing.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * The inherited entry accessors below throw UnsupportedOperationException; read and write
         * the item with _getItem and _setItem.
         */
        @Override
        @Deprecated
        public CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setDate(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setDateWithSecondsPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setDeleted(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setDeleted(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ListResource.Entry setFlag(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * setItem is blocked as well, so an item must be set through _setItem or by changing the
         * reference returned from _getItem.
         */
        @Override
        @Deprecated
        public ListResource.Entry setItem(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BooleanDt getDeletedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public DateTimeDt getDateElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Boolean getDeleted() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Date getDate() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
