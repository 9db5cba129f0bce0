/*
 * Models a FHIR DSTU2 List that holds one patient's medication dispenses for a given period, built
 * on the HAPI ListResource. It hides the inherited List children in two ways: it redeclares them
 * with max = 0, and it makes the inherited accessors throw UnsupportedOperationException. Callers
 * must therefore use the underscore-prefixed accessors, which read and write this class's own
 * fields. Data comes in through setValuesFromMap, which reads the period and unfinished values
 * from URL-keyed extensions and the subject, status, mode and entry values from plain keys, then
 * passes any other extensions to a helper. getFieldValuesForSearchParam turns fields into search
 * strings, passing some keys on to the unfinished element and to each _Entry, while equals and
 * hashCode depend on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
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
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the base type "List"; the profile URL, built from FHIR_ID, is what marks
 * this variant apart from a plain List.
 */
@ResourceDef(name = CuraMedicationDispensePeriodListFHIR.FHIR_NAME, profile = CuraMedicationDispensePeriodListFHIR.FHIR_PROFILE, id = CuraMedicationDispensePeriodListFHIR.FHIR_ID)
@Description("A list of CuraMedicationDispenses registered in Cura.")
public class CuraMedicationDispensePeriodListFHIR extends ListResource implements CuraFhirResource, PatientAware {
    /**
     * The name of this resource.
     */
    public static final String FHIR_NAME = "List";
    /**
     * The id of this resource.
     */
    public static final String FHIR_ID = "CuraMedicationDispensePeriodList";
    /**
     * The url to the profile of this resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_UNFINISHED = "unfinished";

    /**
     * The extension URLs are the keys looked up in the "extension" multimap in setValuesFromMap.
     * The same two URLs form the known list passed to handleUnknownExtensions, so a new extension
     * has to be added in both places.
     */
    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    // Fields that should be empty
    @Child(name = "code", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCode;
    /**
     * Each placeholder, like the "code" one above it, uses max = 0 with REPLACE_PARENT to replace
     * the inherited child of the same name with one that allows no occurrences. None of these
     * fields is assigned anywhere in this class.
     */
    @Child(name = "date", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDate;
    @Child(name = "emptyReason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEmptyReason;
    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "note", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNote;
    @Child(name = "orderedBy", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOrderedBy;
    @Child(name = "source", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSource;
    @Child(name = "title", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTitle;
    // Fields that can be populated
    @Child(name = FIELD_ENTRY, type = _Entry.class, min = 0, max = -1, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Entries in this list")
    protected List<_Entry> ourEntry;

    /**
     * The period is required (min = 1) but is carried as the EXTURL_PERIOD extension rather than
     * as a core List element. Unlike the other populated fields, it has no REPLACE_PARENT order.
     */
    @Child(name = FIELD_PERIOD, type = PeriodDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The period the dispense is made over.")
    @Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false)
    protected PeriodDt ourPeriod;

    /**
     * Optional; when present it marks the list as a draft. Its date and practitioner search values
     * come from the element itself through getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Setting this extension marks the resource as being an unfinished draft")
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * The field holds a plain reference, but the declared target type is CuraCitizenFHIR.
     * getPatientReference and setPatientReference both go through this field.
     */
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "who.focus", value = "The common subject (or patient) of the resources that are in the list, if there is one")
    protected ResourceReferenceDt ourSubject;

    /**
     * Bound to ListStatusEnum and null until set. _getStatus creates an empty bound code if none
     * exists.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, modifier = true)
    @Description(shortDefinition = "status", value = "Indicates the current state of this list")
    protected BoundCodeDt<ListStatusEnum> ourStatus;

    /**
     * This is the only field with an initial value, so a newly built list reports working-list
     * mode. setValuesFromMap replaces it with whatever it parses from the "mode" key.
     */
    @Child(name = FIELD_MODE, type = CodeDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, modifier = true)
    @Description(shortDefinition = "class", value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted")
    protected BoundCodeDt<ListModeEnum> ourMode= new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER, ListModeEnum.WORKING_LIST);

    @Override
    public boolean isEmpty() {
        // The redeclared fields are separate from the parent's storage, so the parent's check
        // alone would call a list empty even when only these fields are filled. Both checks must
        // pass.
        return super.isEmpty() && ElementUtil.isEmpty(ourPeriod, ourUnfinished, ourSubject, ourStatus, ourMode, ourEntry);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only this class's own fields are scanned. Anything held in the inherited List storage is
        // not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourUnfinished, ourSubject, ourStatus, ourMode, ourEntry);
    }

    /**
     * Lazy getter: the first call stores a new empty PeriodDt. After that, the null checks in
     * getFieldValuesForSearchParam no longer skip the period.
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Stores the given instance as is; passing null makes the period absent again. Returns this so
     * calls can be chained.
     */
    public CuraMedicationDispensePeriodListFHIR _setPeriod(PeriodDt ourPeriod) {
        this.ourPeriod = ourPeriod;
        return this;
    }

    /**
     * Lazy getter like _getPeriod. Calling it on a list with no unfinished element leaves an empty
     * one behind.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    /**
     * Stores the given instance directly and returns this for chaining; passing null clears the
     * draft marker.
     */
    public CuraMedicationDispensePeriodListFHIR _setUnfinished(CuraUnfinishedDt ourUnfinished) {
        this.ourUnfinished = ourUnfinished;
        return this;
    }

    /**
     * Lazy getter. getPatientReference and setPatientReference rely on it, so either call leaves a
     * non-null subject.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Stores the reference as given and returns this for chaining.
     */
    public CuraMedicationDispensePeriodListFHIR _setSubject(ResourceReferenceDt ourSubject) {
        this.ourSubject = ourSubject;
        return this;
    }

    /**
     * Creates the bound code with the ListStatusEnum binder but no value, so a "status" search
     * stays empty until a code is set.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Stores the bound code as given and returns this for chaining.
     */
    public CuraMedicationDispensePeriodListFHIR _setStatus(BoundCodeDt<ListStatusEnum> ourStatus) {
        this.ourStatus = ourStatus;
        return this;
    }

    /**
     * Mode has no setter here, so it changes only through the initial value, setValuesFromMap, or
     * the returned object. If the field was nulled, the new bound code has no value and does not
     * restore the WORKING_LIST default.
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    /**
     * Returns the live backing list, so adding to the result adds entries to the resource.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<>();
        }
        return ourEntry;
    }

    /**
     * The caller's list is stored itself, not copied, so later changes the caller makes to it show
     * up here. Returns this for chaining.
     */
    public CuraMedicationDispensePeriodListFHIR _setEntry(List<_Entry> theValue) {
        ourEntry = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        // The id and contained resources are set before any field is read. Each later
        // getValueFromObject call receives this resource as its last argument.
        super.setId(ValueFromObjectUtil.getIdFromObject(map));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // The "extension" value is cast to a MultiValuedMap keyed by extension URL; a value of any
        // other type fails the cast. hasExtension keeps the lookups from running on a missing key.
        boolean hasExtension = map.get("extension") != null;
        // The period extension values, or null, are checked against a limit of one. Then the first
        // value is taken through the iterator if the URL is present; otherwise null is passed on.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_PERIOD) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_PERIOD).iterator().next() : null, PeriodDt.class, this);
        // The same check-then-take-first pattern is used for the unfinished extension.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("subject"), FIELD_SUBJECT, 1);
        // The subject may come as a single object or as a list. For a list, only element 0 is
        // used, once the size limit of one has been checked.
        ourSubject = ValueFromObjectUtil.getValueFromObject(map, (map.get("subject") instanceof List) ? ((List<Object>) map.get("subject")).get(0) : map.get("subject"), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("status"), FIELD_STATUS, 1);
        // Unwrapped the same way as subject, then turned into a BoundCodeDt using the
        // ListStatusEnum binder.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((map.get("status") instanceof List) ? ((List<Object>) map.get("status")).get(0) : map.get("status"), ListStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("mode"), FIELD_MODE, 1);
        // Same unwrapping as status, but with the ListModeEnum binder. This overwrites the
        // WORKING_LIST initial value.
        ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode((map.get("mode") instanceof List) ? ((List<Object>) map.get("mode")).get(0) : map.get("mode"), ListModeEnum.VALUESET_BINDER);
        
        // The raw entry value is passed whole, with _Entry.class as the element type, and the
        // result replaces any existing entry list.
        ourEntry = ValueFromObjectUtil.getValueFromObjectInList(map, map.get("entry"), _Entry.class, this);

        /* Handle unknown extensions */
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_PERIOD, EXTURL_UNFINISHED), map);
    }

    @Override
    public IdDt getPatientReference() {
        // Reads through _getSubject, so asking a fresh list for its patient creates an empty
        // subject reference.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientReference) {
        // Writes into the reference object held in ourSubject, creating it first if it is null.
        _getSubject().setReference(patientReference);
    }

    /**
     * Returns the string values a search key matches on; an unrecognised key gives an empty list.
     * Each branch adds only when its field is non-null, and the final filter drops null, the
     * literal "null", and empty strings.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> list = new ArrayList<>();
        switch (fieldName) {
            case "_id":
                // Uses the parent's id. An empty id adds nothing.
                if (!super.getId().isEmpty()) {
                    list.add(super.getId().getValue());
                }
                break;
            // "subject" and "patient" are two names for the same key, and both give the subject's
            // reference value.
            case FIELD_SUBJECT:
            case "patient":
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;
            case FIELD_MODE:
                if (ourMode != null) {
                    list.add(ourMode.getValue());
                }
                break;
            // The single-bound keys return one side of the period. The plain "period" key joins
            // both sides with '|', so a start S and an end E give "S|E".
            case "period.start":
                if (ourPeriod != null) {
                    list.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    list.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_PERIOD:
                if (ourPeriod != null) {
                    list.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "unfinished.date":
            case "unfinished.practitioner":
                // Strip the "unfinished." prefix before delegating
                if (ourUnfinished != null) {
                    list.addAll(ourUnfinished.getFieldValuesForSearchParam(fieldName.substring(FIELD_UNFINISHED.length() + 1)));
                }
                break;
            // Each entry gets the full key "entry.item" unchanged, which is the key _Entry matches
            // on, and all of their results are gathered together.
            case "entry.item":
                if (ourEntry != null) {
                    for (_Entry l : ourEntry) {
                        list.addAll(l.getFieldValuesForSearchParam(fieldName));
                    }
                }
        }
        // removeAll drops every matching element, not just the first. For example, a status bound
        // code with no value adds null, which is removed here.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /**
     * Like every override below, this inherited accessor throws. It keeps callers from writing to
     * or reading from the parent's storage, which isEmpty and getAllPopulatedChildElementsOfType
     * never look at.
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

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // The subject is read through _getSubject, not through this inherited getter.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource addEntry(Entry theValue) {
        // Entries are added through the list returned by _getEntry.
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

    @Override
    @Deprecated
    public ListResource setMode(ListModeEnum theValue) {
        // Mode can only be changed through the object returned by _getMode or through
        // setValuesFromMap.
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

    @Override
    @Deprecated
    public List getEntry() {
        // Entries are read through _getEntry, which returns the typed _Entry list.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraMedicationDispensePeriodList wrap() {
        // Returns a new wrapper built around this resource on every call.
        return new CuraMedicationDispensePeriodList(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only instances of exactly the same class can be equal, and only when this instance's id
        // is non-empty. Two different objects with empty ids are never equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        CuraMedicationDispensePeriodListFHIR that = (CuraMedicationDispensePeriodListFHIR) o;
        // Equality depends on the id alone; period, subject, entries and the other fields are
        // ignored.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal objects share an id. Changing the id while the object sits
        // in a hash-based collection means it can no longer be found there.
        return Objects.hashCode(getId());
    }

    /**
     * One entry of the list, pointing to a single medication dispense. The inherited date, deleted
     * and flag children are hidden here just as the list hides its own.
     */
    @Block()
    public static class _Entry extends Entry implements CuraFhirDataType {

        public static final String FIELD_ITEM = "item";

        /**
         * Like the list's placeholders, these use max = 0 with REPLACE_PARENT and are never
         * assigned.
         */
        @Child(name = "date", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourDate;
        @Child(name = "deleted", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourDeleted;
        @Child(name = "flag", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourFlag;

        /**
         * Exactly one item is required, and its declared target type is
         * CuraMedicationDispenseFHIR.
         */
        @Child(name = FIELD_ITEM, type = CuraMedicationDispenseFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        @Description(shortDefinition = "", value = "A reference to the actual resource from which data was derived")
        protected ResourceReferenceDt ourItem;

        @Override
        public boolean isEmpty() {
            // The item field is separate from the parent Entry's storage, so both the parent check
            // and this field must be empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only ourItem is scanned; the inherited Entry storage is not.
            return ElementUtil.allPopulatedChildElements(theType, ourItem);
        }

        /**
         * Lazy getter: an empty reference is created and stored on the first call.
         */
        public ResourceReferenceDt _getItem() {
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        /**
         * Stores the reference as given and returns this entry for chaining.
         */
        public _Entry _setItem(ResourceReferenceDt ourItem) {
            this.ourItem = ourItem;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> map, BaseResource parentResource) {
            // Only the id part of the parsed id is used as the element id.
            super.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
            ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_ITEM), FIELD_ITEM, 1);
            // The item is unwrapped like the list's subject, a single object or the first element
            // of a list. The owning resource, not the entry, is passed as the resource argument.
            ourItem = ValueFromObjectUtil.getValueFromObject(map, (map.get(FIELD_ITEM) instanceof List) ? ((List<Object>) map.get(FIELD_ITEM)).get(0) : map.get(FIELD_ITEM), ResourceReferenceDt.class, parentResource);
            // An empty known list is passed, because an entry defines no extensions of its own.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), map);
        }

        /**
         * Only the key "entry.item" is recognised, the same full key the list passes through
         * unchanged. Any other key returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String fieldName) {
            List<String> list = new ArrayList<>();
            switch (fieldName) {
                case "entry.item":
                    if (ourItem != null) {
                        // Gives the item's reference value. A null, "null" or empty value is
                        // removed by the filter below.
                        list.add(ourItem.getReference().getValue());
                    }
                    break;
            }
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        @Override
        @Deprecated
        public CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getItem() {
            // The item is read through _getItem, not through this inherited getter.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setDate(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setDateWithSecondsPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setDeleted(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setDeleted(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setFlag(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setItem(ResourceReferenceDt theValue) {
            // The item is set through _setItem, which stores it in the field that isEmpty checks.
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
