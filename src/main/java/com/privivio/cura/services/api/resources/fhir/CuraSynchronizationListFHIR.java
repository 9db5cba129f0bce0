/*
 * Models a FHIR DSTU2 List resource narrowed to three children, status, mode and entry, where each
 * entry holds a single resource reference. The other inherited List elements are redeclared with
 * zero cardinality, and their inherited accessors throw UnsupportedOperationException, so callers
 * must use the underscore-prefixed accessors. setValuesFromMap fills the list from a parsed map
 * and hands each entry map to the nested _Entry class through ValueFromObjectUtil.
 * getFieldValuesForSearchParam turns fields into search strings and passes "entry.item" down to
 * each entry. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraSynchronizationList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A list of resource references. This resource is result from certain named searches on the FHIR-server.
 */
@ResourceDef(name = "List", profile = "http://curafhir.dk/p/CuraSynchronizationList", id = "CuraSynchronizationList")
@Description(shortDefinition = "", value = "A list of resource references. This resource is result from certain named searches on the FHIR-server.")
public class CuraSynchronizationListFHIR extends ListResource implements CuraFhirResource {

    public static final String FHIR_ID = "CuraSynchronizationList";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSynchronizationList";
    public static final String FHIR_NAME = "List";

    /**
     * setValuesFromMap uses the same three names as literal map keys, and
     * getFieldValuesForSearchParam uses two of them as literal search parameters, so renaming a
     * constant changes neither place.
     */
    public final static String FIELD_STATUS = "status";
    public final static String FIELD_MODE = "mode";
    public final static String FIELD_ENTRY = "entry";

    /**
     * A cardinality of 0..0 declares that this profile allows no "code" value; the nine fields
     * after it follow the same pattern, and none of them is read or written anywhere in this
     * class.
     */
    @Child(name = "code", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourCode;

    /**
     * Another element held to zero cardinality like "code"; the deprecated getDate and setDate
     * overrides below throw rather than touch it.
     */
    @Child(name = "date", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourDate;

    @Child(name = "orderedBy", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourOrderedBy;

    @Child(name = "encounter", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "note", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "identifier", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "title", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourTitle;

    @Child(name = "emptyReason", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourEmptyReason;

    @Child(name = "source", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourSource;

    /**
     * Last of the element fields held to zero cardinality; only ourStatus, ourMode and ourEntry
     * are checked by isEmpty and walked by getAllPopulatedChildElementsOfType.
     */
    @Child(name = "subject", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Indicates the current state of this list
     */
    @Child(name = "status", min = 1, order = -2, max = 1, summary = true, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "status", value = "Indicates the current state of this list")
    protected BoundCodeDt<ListStatusEnum> ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER, ListStatusEnum.CURRENT);

    /**
     * The synchronization list represents a snapshot of a list of items from another source
     */
    @Child(name = "mode", min = 1, order = -2, max = 1, summary = true, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "class", value = "The synchronization list represents a snapshot of a list of items from another source")
    protected BoundCodeDt<ListModeEnum> ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER, ListModeEnum.SNAPSHOT_LIST);

    /**
     * Entries in this list
     */
    @Child(name = "entry", order = -2, min = 0, max = Child.MAX_UNLIMITED, type = {CuraSynchronizationListFHIR._Entry.class})
    @Description(shortDefinition = "", value = "Entries in this list")
    protected List<CuraSynchronizationListFHIR._Entry> ourEntry;

    /**
     * Empty only when the base resource and all three own fields are empty, so the deprecated
     * fields never count. Because ourStatus and ourMode start holding CURRENT and SNAPSHOT_LIST
     * codes, a freshly built instance is not empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourMode, ourEntry);
    }

    /**
     * Only the three live fields are searched for child elements of the requested type, and null
     * fields are allowed here.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourMode, ourEntry);
    }

    /**
     * Indicates the current state of this list
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        // Recreates the code only when the field has become null, for example after
        // setValuesFromMap assigned null. The replacement has no code value, so the CURRENT
        // default from the field initializer is not restored.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * The synchronization list represents a snapshot of a list of items from another source
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        // Same lazy rule as _getStatus: a nulled field comes back empty, not as SNAPSHOT_LIST.
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    /**
     * Entries in this list
     */
    public List<CuraSynchronizationListFHIR._Entry> _getEntry() {
        // The live field is returned, not a copy, so adding to the result adds entries to this
        // resource.
        if (ourEntry == null) {
            ourEntry = new ArrayList<>();
        }
        return ourEntry;
    }

    /**
     * Entries in this list
     */
    public CuraSynchronizationListFHIR _setEntry(List<CuraSynchronizationListFHIR._Entry> theValue) {
        // Stores the given list itself, null included; a later _getEntry call replaces null with a
        // new empty list.
        ourEntry = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is read first, then contained resources, then each field in turn; each call
        // overwrites the current value rather than merging with it.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        //extension
        valueMap.get("extension");
        //id is already gotten

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"),"status", 1);
        // The status may arrive as a bare value or as a list. The list form is checked against a
        // maximum size of 1 and then its element 0 is used, so {"status":"current"} and
        // {"status":["current"]} are read the same way.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("status") instanceof List) ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), ListStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("mode"),"mode", 1);
        // Mode follows the same single-value-or-list rule as status, with the mode value set as
        // binder.
        ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("mode") instanceof List) ? ((List) valueMap.get("mode")).get(0) : valueMap.get("mode"), ListModeEnum.VALUESET_BINDER);
        // Each element of the "entry" value becomes an _Entry, and this list is passed as the
        // parent resource so it can reach each entry's setValuesFromMap.
        ourEntry = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("entry"), CuraSynchronizationListFHIR._Entry.class, this);
        // Runs last, after every known field has been assigned, with this instance as both the
        // target and the parent resource.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns the string values used when matching this resource against a search parameter. An
     * unknown parameter gives an empty list. For example, "entry.item" on a list whose two entries
     * reference "Patient/1" and "Patient/2" gives ["Patient/1", "Patient/2"].
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> rval = new ArrayList<>();
        switch (searchParam) {
            // Each entry adds its own values in list order; a list that has never had entries adds
            // nothing.
            case "entry.item" -> {
                if (ourEntry != null) {
                    for (CuraSynchronizationListFHIR._Entry item : ourEntry) {
                        rval.addAll(item.getFieldValuesForSearchParam(searchParam));
                    }
                }
            }
            case "status" -> {
                if (ourStatus != null) {
                    // Adds the code string of the bound value, for example "current" for the
                    // default status.
                    rval.add(ourStatus.getValue());
                }
            }
            case "mode" -> {
                if (ourMode != null) {
                    rval.add(ourMode.getValue());
                }
            }
            case "_id" -> {
                // An id with no value is skipped here, so "_id" on an unsaved resource yields an
                // empty list.
                if (!this.getId().isEmpty()) {
                    rval.add(this.getId().getValue());
                }
            }
            default -> {
                //do nothing
            }
        }

        // removeAll drops every occurrence of null, the text "null" and the empty string, so a
        // missing code or reference never reaches the caller. The cast makes null a list element
        // instead of a null varargs array.
        rval.removeAll(Arrays.asList((String) null, "null", ""));//drop empty values
        return rval;
    }

    /**
     * Every inherited ListResource accessor overridden from here on throws, including getStatus,
     * getMode and getEntry; code must use _getStatus, _getMode, _getEntry and _setEntry instead.
     */
    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt getOrderedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getEmptyReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Entries must be added through _getEntry().add with _Entry instances; the inherited
     * ListResource.Entry form is refused.
     */
    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource addEntry(ca.uhn.fhir.model.dstu2.resource.ListResource.Entry theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource addIdentifier(ca.uhn.fhir.model.dstu2.composite.IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setCode(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setDate(ca.uhn.fhir.model.primitive.DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setDate(java.util.Date theValue,TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setDateWithSecondsPrecision(java.util.Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setEmptyReason(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setEncounter(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw-typed inherited setter is refused; _setEntry takes a typed list of _Entry instead.
     */
    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setEntry(java.util.List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setIdentifier(java.util.List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status and mode can only be changed through the live objects returned by _getMode and
     * _getStatus, since both inherited setter pairs throw.
     */
    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setMode(ListModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setMode(ca.uhn.fhir.model.primitive.BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setNote(ca.uhn.fhir.model.primitive.StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setNote(java.lang.String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setOrderedBy(ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setOrderedBy(ListOrderCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setSource(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setStatus(ListStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setStatus(ca.uhn.fhir.model.primitive.BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setSubject(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setTitle(ca.uhn.fhir.model.primitive.StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource setTitle(java.lang.String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.primitive.BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.primitive.BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.primitive.DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.primitive.StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public ca.uhn.fhir.model.primitive.StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The String getters for mode and status throw too; read _getMode().getValue() or
     * _getStatus().getValue() instead.
     */
    @Deprecated@Override
    public java.lang.String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public java.lang.String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public java.lang.String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public java.lang.String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public List getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated@Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new wrapper around this instance on every call, so two calls give two separate
     * wrapper objects.
     */
    @Override
    public CuraSynchronizationList wrap() {
        return new CuraSynchronizationList(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // With an empty id, two distinct instances never compare equal even if all their fields
        // match; only the same instance, caught by the identity check above, is equal.
        if (getId().isEmpty()) return false;// without an id only identical instances are equal
        CuraSynchronizationListFHIR someThing = (CuraSynchronizationListFHIR) o;
        // Ids are compared with IdDt equality, so any difference in the id value makes the lists
        // unequal.
        return Objects.equals(getId(), someThing.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal lists share an id and so a hash, while id-less instances
        // may share a hash without being equal.
        return java.util.Objects.hashCode(getId());
    }

//########################################################################################### ENTRY

    /**
     * Block class for child element: <b>CuraSynchronizationListFHIR._Entry</b> ()
     * Entries in this list
     */
    @Block()
    public static class _Entry extends ListResource.Entry implements CuraFhirDataType{

        /**
         * Same key that _Entry.setValuesFromMap reads as a literal.
         */
        public final static String FIELD_ITEM = "item";

        /**
         * The entry's flag, deleted and date elements are held to zero cardinality, like the
         * unused fields of the outer list.
         */
        @Child(name = "flag", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourFlag;

        @Child(name = "deleted", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourDeleted;

        @Child(name = "date", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourDate;

        /**
         * A reference to the actual resource from which data was derived
         */
        @Child(name = "item", order = -2, min = 1, max = 1, type = {IResource.class})
        @Description(shortDefinition = "", value = "A reference to the actual resource from which data was derived")
        protected ResourceReferenceDt ourItem;

        /**
         * The entry is empty only when the base entry and ourItem are both empty; the deprecated
         * fields are ignored.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only ourItem is searched, so a null item yields no children.
            return ElementUtil.allPopulatedChildElements(theType, ourItem);
        }

        /**
         * Gets the value(s) for <b>item</b> ().
         * creating it if it does
         * not exist. Will not return <code>null</code>.
         * A reference to the actual resource from which data was derived
         */
        public ResourceReferenceDt _getItem() {
            // Creates an empty reference on first use, and the returned object is the live field.
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        /**
         * Stores the reference as given, null included; _getItem later replaces null with an empty
         * reference.
         */
        public _Entry _setItem(ResourceReferenceDt theValue) {
            ourItem = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap( Map<String,  Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept as this element's own id, unlike the outer
            // list, which sets its full id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            //extension
            valueMap.get("extension");
            //id is already gotten

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("item"),"item", 1);
            // Item uses the same single-value-or-list rule as status, and the enclosing resource
            // is passed on as parentResource rather than this entry.
            ourItem = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("item") instanceof List) ? ((List) valueMap.get("item")).get(0) : valueMap.get("item"), ResourceReferenceDt.class, parentResource);
            // This entry is the target, but the enclosing resource is passed as the parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only "entry.item", with the reference string of this entry; every other
         * parameter gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> rval = new ArrayList<>();
            switch (searchParam) {
                case "entry.item" -> {
                    if (ourItem != null) {
                        // A reference whose value is null is added here and then removed by the
                        // filter below, so the entry contributes nothing.
                        rval.add(ourItem.getReference().getValue());
                    }
                }
                default -> {
                    //do nothing
                }
            }

            // The same filter as the outer list, which keeps a list-level "entry.item" result free
            // of null, "null" and empty strings.
            rval.removeAll(Arrays.asList((String) null, "null", ""));//drop empty values
            return rval;
        }

        /**
         * Every inherited Entry accessor below throws, getItem and setItem included; use _getItem
         * and _setItem.
         */
        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Throws even though an item is stored; the reference lives in ourItem and is reached only
         * through _getItem.
         */
        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setDate(ca.uhn.fhir.model.primitive.DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setDate(java.util.Date theValue, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setDateWithSecondsPrecision(java.util.Date theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setDeleted(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setDeleted(ca.uhn.fhir.model.primitive.BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setFlag(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * An item is set only through _setItem, which also accepts null.
         */
        @Deprecated@Override
        public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry setItem(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.primitive.BooleanDt getDeletedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated@Override
        public ca.uhn.fhir.model.primitive.DateTimeDt getDateElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The deleted flag is held to zero cardinality, so both of its getters and both of its
         * setters throw.
         */
        @Deprecated@Override
        public java.lang.Boolean getDeleted() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The entry date is held to zero cardinality as well; its getter and its three setter
         * forms above all throw.
         */
        @Deprecated@Override
        public Date getDate() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
