/*
 * A HAPI FHIR DSTU2 List resource is narrowed here to a reminder list: one citizen subject, a
 * status code, a mode code and entries that each reference one medication order. Every other
 * inherited List element is redeclared with zero cardinality, so it drops out of the resource
 * model. The inherited typed accessors are overridden to throw UnsupportedOperationException, so
 * callers must use the underscore-prefixed accessors, which read and write the fields declared
 * here. Data comes in through setValuesFromMap, which fills the list and then hands each raw entry
 * to _Entry.setValuesFromMap. getFieldValuesForSearchParam reads the stored values back as strings
 * for search.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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
import com.privivio.cura.services.api.resources.wrapper.CuraShoppingBasketReminderList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The resource name stays the base FHIR type "List", so an encoded instance still reads as a List.
 * The profile URL and id tell this custom type apart from a plain ListResource.
 */
@Description(value = "A reminder list of medication orders to be reordered for citizen")
@ResourceDef(name = CuraShoppingBasketReminderListFHIR.FHIR_NAME, id = CuraShoppingBasketReminderListFHIR.FHIR_ID,
        profile = CuraShoppingBasketReminderListFHIR.FHIR_PROFILE)
public class CuraShoppingBasketReminderListFHIR extends ListResource implements CuraFhirResource, PatientAware {
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraShoppingBasketReminderList";
    public static final String FHIR_NAME = "List";
    public static final String FHIR_ID = "CuraShoppingBasketReminderList";

    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_MODE = "mode";

    /**
     * Each hidden field redeclares an inherited List element with min and max of zero, replacing
     * the parent's definition so the element is left out of this resource's model. The fields
     * themselves are never read or written.
     */
    @Deprecated
    @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "code", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourCode;

    @Deprecated
    @Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "date", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourDate;

    @Deprecated
    @Child(name = "source", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourSource;

    @Deprecated
    @Child(name = "orderedBy", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourOrderedBy;

    @Deprecated
    @Child(name = "emptyReason", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourEmptyReason;

    @Deprecated
    @Child(name = "note", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourNote;

    @Deprecated
    @Child(name = "title", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourTitle;

    /**
     * The subject is required and single, and its reference target is restricted to the citizen
     * resource type; getPatientReference and setPatientReference go through it.
     */
    @Description(shortDefinition = "who.focus", value = "The citizen that current shopping basket reminder is related to")
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class}, min = 1, max = 1,
            summary = true)
    protected ResourceReferenceDt ourSubject;

    /**
     * The status is bound to the list status value set and marked as a modifier, so readers must
     * not ignore it.
     */
    @Description(shortDefinition = "status", value = "Status set to \"Current\" (unused from Cura)")
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1,
            summary = true, modifier = true)
    protected BoundCodeDt<ListStatusEnum> ourStatus;

    @Description(shortDefinition = "class", value = "Mode set to \"Working\" (unused from Cura)")
    @Child(name = FIELD_MODE, order = Child.REPLACE_PARENT, type = {CodeDt.class}, min = 1, max = 1,
            summary = true, modifier = true)
    protected BoundCodeDt<ListModeEnum> ourMode;

    /**
     * The entry list replaces the parent's entry child with the _Entry block type, which has zero
     * or more items.
     */
    @Description(shortDefinition = "", value = "A list of added references to external medication orders")
    @Child(name = FIELD_ENTRY, type = _Entry.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<_Entry> ourEntry;

    /**
     * The defaults CURRENT and WORKING_LIST give a new instance values for both required codes
     * before any data is loaded.
     */
    public CuraShoppingBasketReminderListFHIR() {
        ourStatus = new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, ListStatusEnum.CURRENT);
        ourMode = new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER, ListModeEnum.WORKING_LIST);
    }

    @Override
    public boolean isEmpty() {
        // The parent's check alone would not see the fields declared here, because they shadow the
        // parent's children. A freshly built instance already holds status and mode values, so it
        // does not count as empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourSubject, ourStatus, ourMode, ourEntry);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the four children declared here are reported, so populated values held in the
        // hidden parent fields are not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourSubject, ourStatus, ourMode, ourEntry);
    }

    /**
     * This creates an empty reference the first time it is called, so even a read leaves
     * ourSubject non-null afterwards.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * This stores the given reference as is, null included, and returns this so calls can be
     * chained.
     */
    public CuraShoppingBasketReminderListFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Unlike the constructor, the lazily created code has its binder but no value.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * As with status, a code created lazily here has no value, not the WORKING_LIST default.
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    /**
     * The live list is returned, so adding to it changes the resource directly.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<_Entry>();
        }
        return ourEntry;
    }

    /**
     * The given list is stored as the field itself, so later changes to the caller's list show up
     * in this resource.
     */
    public CuraShoppingBasketReminderListFHIR _setEntry(List<_Entry> theValue) {
        ourEntry = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id and contained resources are set first, before the fields that may reference them.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");
        // Each single-valued field may arrive as a bare value or as a list. The size check rejects
        // lists longer than one, and then element 0 is taken. For example, a map holding subject
        // as a one-element list is reduced to that list's only element.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ?
                        ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class,
                this);

        // The decoded status replaces the constructor default outright, and the same holds for
        // mode below.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS)  instanceof List ?
                ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ListStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODE), FIELD_MODE, 1);
        ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_MODE)  instanceof List ?
                ((List) valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE), ListModeEnum.VALUESET_BINDER);
        // Each raw entry is converted to an _Entry, with this list passed as the parent resource.
        ourEntry = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ENTRY), _Entry.class, this);

        // Unknown extensions are handled last, after every known field has been read, with an
        // empty list of known extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // This goes through _getSubject, so asking for the patient reference creates an empty
        // subject when none exists.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Setting the reference also creates the subject first when it is missing, so it never
        // fails on a resource without a subject.
        _getSubject().setReference(id);
    }

    /**
     * This maps a search parameter name to the string values this resource holds for it. An
     * unknown name gives an empty list. For example, "patient" and "subject" both give the subject
     * reference, and "entry.item" gathers the item reference from each entry.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList<>();

        switch (searchParam) {
            case "entry.item":
                if (ourEntry != null) {
                    for (_Entry entry : ourEntry) {
                        list.addAll(entry.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    // A subject created by a lazy getter but never given a reference adds a null
                    // here, which the clean-up at the end removes.
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case "status":
                if (ourStatus != null ) {
                    list.add(ourStatus.getValue());
                }
                break;
            case "_id":
                // The id is added only when it is set, so a new resource with no id gives no value
                // for "_id".
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;
            case "mode":
                if (ourMode != null ) {
                    list.add(ourMode.getValue());
                }
                break;
        }
        // ArrayList.removeAll drops every occurrence of null, of the literal string "null" and of
        // the empty string. For example, [null, "Patient/1", ""] becomes ["Patient/1"].
        list.removeAll(Arrays.asList(null,"null",""));
        return list;
    }

    /**
     * All of the inherited accessors from here on throw instead of reading or writing the hidden
     * parent fields, so a call meant for the base ListResource fails loudly.
     */
    @Deprecated
    @Override
    public BoundCodeableConceptDt getOrderedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getEmptyReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The subject has to be read through _getSubject, because the parent's subject field is not
     * the one this resource fills.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource addEntry(ListResource.Entry theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDate(DateTimeDt theDateTime) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setEmptyReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Lists of the parent's Entry type are rejected; _setEntry takes the _Entry type used here.
     */
    @Deprecated
    @Override
    public ListResource setEntry(List<Entry> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Mode is changed through the BoundCodeDt returned by _getMode.
     */
    @Deprecated
    @Override
    public ListResource setMode(ListModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setMode(BoundCodeDt<ListModeEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setOrderedBy(BoundCodeableConceptDt<ListOrderCodesEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setOrderedBy(ListOrderCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setSource(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status is changed through the BoundCodeDt returned by _getStatus.
     */
    @Deprecated
    @Override
    public ListResource setStatus(ListStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setStatus(BoundCodeDt<ListStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setTitle(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setTitle(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * For the mode as a string, read the value of _getMode() instead.
     */
    @Deprecated
    @Override
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent's entry list is not used, so entries are read through _getEntry.
     */
    @Deprecated
    @Override
    public List<Entry> getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraShoppingBasketReminderList wrap() {
        // A fresh wrapper is built around this instance on every call.
        return new CuraShoppingBasketReminderList(this);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only if they have the same class, a non-empty id and equal ids.
        // Two separate instances without an id are never equal, even when their contents match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraShoppingBasketReminderListFHIR fhir = (CuraShoppingBasketReminderListFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {

        // Because the hash comes only from the id, changing the id after the object is put into a
        // hash-based collection leaves it under the wrong hash.
        return Objects.hashCode(getId());
    }

    /**
     * This entry block replaces the parent's entry type: only the item reference is kept, and
     * date, deleted and flag are hidden the same way as at list level.
     */
    @Block
    public static class _Entry extends Entry implements CuraFhirDataType {

        /**
         * The key serves both as the child name and as the map key read in setValuesFromMap.
         */
        public static final String FIELD_ITEM = "item";

        @Deprecated
        @Child(name = "date", max = 0, min = 0, order = Child.REPLACE_PARENT)
        protected IElement ourDate;

        @Deprecated
        @Child(name = "deleted", max = 0, min = 0, order = Child.REPLACE_PARENT)
        protected IElement ourDeleted;

        @Deprecated
        @Child(name = "flag", max = 0, min = 0, order = Child.REPLACE_PARENT)
        protected IElement ourFlag;

        /**
         * The item is required and single, and its target is restricted to the medication order
         * resource type.
         */
        @Description(shortDefinition = "", value = "A reference to CuraMedicationOrder")
        @Child(name = FIELD_ITEM, order = Child.REPLACE_PARENT, type = {CuraMedicationOrderFHIR.class}, min = 1, max = 1)
        protected ResourceReferenceDt ourItem;

        @Override
        public boolean isEmpty() {
            // As at list level, the own item has to be checked on top of the parent's check,
            // because it shadows the parent's item.
            return super.isEmpty() && ElementUtil.isEmpty(ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourItem);
        }

        /**
         * This creates an empty reference on first call, so after a read the item is no longer
         * null.
         */
        public ResourceReferenceDt _getItem() {
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        /**
         * This stores the reference as given, null included, and returns the entry for chaining.
         */
        public _Entry _setItem(ResourceReferenceDt theValue) {
            ourItem = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Only the id part of the map's id is kept, as the element id of this block.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // Item may be a bare value or a list of at most one element, and element 0 is taken
            // when it is a list.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ITEM), FIELD_ITEM, 1);
            ourItem = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ITEM) instanceof List ?
                            ((List) valueMap.get(FIELD_ITEM)).get(0) : valueMap.get(FIELD_ITEM), ResourceReferenceDt.class,
                    parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only "entry.item" is recognised here, and it gives this entry's item reference; every
         * other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
            switch (searchParam) {
                case "entry.item":
                    if (ourItem != null) {
                        list.add(ourItem.getReference().getValue());
                    }
                    break;
            }
            // The same clean-up as at list level removes nulls, the literal "null" and empty
            // strings, so an item without a reference adds nothing.
            list.removeAll(Arrays.asList(null,"null",""));
            return list;
        }

        /**
         * From here on, the inherited entry accessors throw, just like the list-level ones.
         */
        @Deprecated
        @Override
        public CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ResourceReferenceDt getItem() {
            // The item is read through _getItem, which returns the field this block actually
            // fills.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setDate(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setDateWithSecondsPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setDeleted(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setDeleted(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setFlag(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Entry setItem(ResourceReferenceDt theValue) {
            // The item is set through _setItem, which takes the same ResourceReferenceDt and
            // returns this _Entry.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BooleanDt getDeletedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public DateTimeDt getDateElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Boolean getDeleted() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Date getDate() {
            // Date reads fail too, because the date element is hidden from this block.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
