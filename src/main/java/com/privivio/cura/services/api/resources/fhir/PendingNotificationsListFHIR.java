/*
 * Models a HAPI FHIR DSTU2 List profile that carries pending notifications: a status, a mode, a
 * required boolean extension saying whether more notifications exist, and a list of nested _Entry
 * blocks, each describing one notification. Parent List children that the profile does not use are
 * declared with max = 0, and their standard ListResource accessors are overridden to throw
 * UnsupportedOperationException. Callers therefore read and write data only through the
 * underscore-prefixed getters and setters. setValuesFromMap fills the fields from a parsed map in
 * which extensions sit in a MultiValuedMap keyed by URL, and it hands each entry to
 * _Entry.setValuesFromMap through ValueFromObjectUtil. getFieldValuesForSearchParam turns fields
 * into search strings, and equals and hashCode depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.PendingNotificationsList;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>PendingNotificationsListFHIR</b> Resource
 * (A list of pending notifications)
 *
 * <p>
 * <b>Definition:</b>
 * A list of pending notifications.
 * </p>
 */
@ResourceDef(
        name = PendingNotificationsListFHIR.FHIR_NAME,
        id = PendingNotificationsListFHIR.FHIR_ID,
        profile = PendingNotificationsListFHIR.FHIR_PROFILE)
@Description(
        shortDefinition = "",
        value = "A list of pending notifications.")
public class PendingNotificationsListFHIR extends ListResource implements CuraFhirResource {


    /**
     * Profile for the PendingNotificationsListFHIR FHIR resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/PendingNotificationsList";
    /**
     * Id for the PendingNotificationsListFHIR FHIR resource.
     */
    public static final String FHIR_ID = "PendingNotificationsList";
    /**
     * Name for the PendingNotificationsListFHIR FHIR resource.
     */
    public static final String FHIR_NAME = "List";

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_HASADDITIONALPENDINGNOTIFICATIONS = "hasAdditionalPendingNotifications";
    public static final String FIELD_ENTRY = "entry";

    // Elements of the parent resource that are hidden in this profile:
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCode;

    /**
     * With REPLACE_PARENT and max = 0, each hidden parent child is removed from the profile's
     * model. None of these fields is assigned anywhere in this class.
     */
    @Child(name = "date", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDate;

    @Child(name = "emptyReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEmptyReason;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "orderedBy", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourOrderedBy;

    @Child(name = "source", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSource;

    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    @Child(name = "title", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourTitle;

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This is a required (min 1, max 1) extension, identified by
     * EXTURL_HASADDITIONALPENDINGNOTIFICATIONS rather than by an element name. The constant is
     * declared further down, which is legal because it is a static compile-time constant.
     */
    @Description(
            shortDefinition = "",
            value = "Whether there are more pending notifications for the subscription than included in this list.")
    @Extension(url = EXTURL_HASADDITIONALPENDINGNOTIFICATIONS, definedLocally = false, isModifier = false)
    @Child(name = FIELD_HASADDITIONALPENDINGNOTIFICATIONS, type = BooleanDt.class, min = 1, max = 1)
    protected BooleanDt ourHasAdditionalPendingNotifications;

    @Override
    @Deprecated
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getOrderedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * A new instance starts with status CURRENT. setValuesFromMap replaces the whole object with
     * whatever the map yields, and that result may be null.
     */
    @Description(
            shortDefinition = "status",
            value = "Indicates the current state of this list")
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    protected BoundCodeDt<ListStatusEnum> ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER,
            ListStatusEnum.CURRENT);

    @Override
    @Deprecated
    public CodeableConceptDt getEmptyReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * A new instance starts with mode CHANGE_LIST. As with status, setValuesFromMap overwrites it,
     * so the default only survives on instances built in code.
     */
    @Description(
            shortDefinition = "class",
            value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted")
    @Child(name = FIELD_MODE, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    protected BoundCodeDt<ListModeEnum> ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER,
            ListModeEnum.CHANGE_LIST);

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * This URL is the key used to look up the extension in the map's "extension" MultiValuedMap.
     * It is also in the list of known URLs passed to handleUnknownExtensions, so this extension is
     * not treated as unknown.
     */
    public static final String EXTURL_HASADDITIONALPENDINGNOTIFICATIONS = "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications";

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The field stays null until _getEntry, _setEntry or setValuesFromMap assigns it. Every reader
     * in this class either null-checks it or leaves the check to ElementUtil.
     */
    @Description(
            shortDefinition = "",
            value = "Entries of notifications of changed resources in this list. Entries are ordered with oldest notificaitons first.")
    @Child(name = FIELD_ENTRY, min = 0, max = Child.MAX_UNLIMITED, type = {_Entry.class}, order = Child.REPLACE_PARENT)
    protected List<_Entry> ourEntry;

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setOrderedBy(ListOrderCodesEnum theOrderedBy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setOrderedBy(BoundCodeableConceptDt theOrderedBy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setMode(BoundCodeDt theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setMode(ListModeEnum theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEmptyReason(CodeableConceptDt theEmptyReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The result is true only if the parent's elements are empty and all four profile fields are
     * empty according to ElementUtil. Status and mode are preset, so a freshly constructed
     * instance reports itself as non-empty.
     */
    public boolean isEmpty() {
        return super.isEmpty() &&
                ElementUtil.isEmpty(
                        ourHasAdditionalPendingNotifications,
                        ourStatus,
                        ourMode,
                        ourEntry);
    }

    @Override
    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource.Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource addEntry(ListResource.Entry theEntry) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource.Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEntry(List theEntry) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Only the four profile fields are scanned, in the same order as isEmpty. Populated parent
     * elements are not included in the result.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourHasAdditionalPendingNotifications,
                ourStatus,
                ourMode,
                ourEntry);
    }

    @Override
    @Deprecated
    public String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The getter creates an empty BooleanDt on first use so that callers can set its value in
     * place. After this call the field is never null, even if no value is ever set.
     */
    public BooleanDt _getHasAdditionalPendingNotifications() {
        if (ourHasAdditionalPendingNotifications == null) {
            ourHasAdditionalPendingNotifications = new BooleanDt();
        }
        return ourHasAdditionalPendingNotifications;
    }

    /**
     * Passing null clears the element. The next _getHasAdditionalPendingNotifications call then
     * creates an empty one.
     */
    public PendingNotificationsListFHIR _setHasAdditionalPendingNotifications(final BooleanDt ourHasAdditionalPendingNotifications) {
        this.ourHasAdditionalPendingNotifications = ourHasAdditionalPendingNotifications;
        return this;
    }

    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The lazily created code has no value. This differs from the field initializer, which presets
     * CURRENT, so a status that setValuesFromMap left null comes back unset rather than CURRENT.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    @Override
    @Deprecated
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Like _getStatus, this creates an unset code, not the CHANGE_LIST default from the field
     * initializer.
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The returned list is the field itself, so adding or removing items changes the entries of
     * this resource directly.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<>();
        }
        return ourEntry;
    }

    /**
     * <p>
     * Gets the wrapper for the fhir resource
     * </p>
     */
    @Override
    public PendingNotificationsList wrap() {
        // Each call builds a new wrapper around this same instance, so changes made through any
        // wrapper land in this object.
        return new PendingNotificationsList(this);
    }

    /**
     * The given list becomes the backing list, so later changes to it by the caller show up in
     * this resource. Null is accepted and is replaced by an empty list on the next _getEntry call.
     */
    public PendingNotificationsListFHIR _setEntry(final List<_Entry> ourEntry) {
        this.ourEntry = ourEntry;
        return this;
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Fields are filled in a fixed sequence: id, contained resources, the boolean extension,
     * status, mode, entries, and finally unknown extensions. Unknown extensions come last so that
     * the known URLs are already handled.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {

        // Id:
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Contained resources:
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions:
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                        ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASADDITIONALPENDINGNOTIFICATIONS)
                        : null,
                EXTURL_HASADDITIONALPENDINGNOTIFICATIONS, 1);
        // Only the first value stored under the URL is taken. If there is no "extension" key, or
        // the URL is missing from it, null is passed on, and this instance serves as both target
        // and parent resource. validateMaxSizeOfList is called with limit 1 before this read.
        this.ourHasAdditionalPendingNotifications = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("extension") != null &&
                        ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASADDITIONALPENDINGNOTIFICATIONS) ?
                        ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASADDITIONALPENDINGNOTIFICATIONS)).iterator().next()
                        :
                        null,
                BooleanDt.class,
                this);

        // Elements (min 1 and max 1 required):
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status may arrive either as a single value or as a List, and in the List case only
        // element 0 is used. For example, a map holding status = ["current"] passes "current" to
        // the ListStatusEnum binder.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS),
                ListStatusEnum.VALUESET_BINDER);

        // Elements (min 1 and max 1 required):
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODE), FIELD_MODE, 1);
        // Mode is unwrapped the same way as status and bound through ListModeEnum.VALUESET_BINDER.
        this.ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get(FIELD_MODE) instanceof List ? ((List) valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE),
                ListModeEnum.VALUESET_BINDER);

        // List of complex elements:
        this.ourEntry = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ENTRY), _Entry.class, this);

        // Handle unknown extensions:
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_HASADDITIONALPENDINGNOTIFICATIONS),
                valueMap);
    }

    /**
     * Two switches run one after the other. The first covers the resource's own fields and the
     * second covers entry paths, and a name that matches neither returns an empty list. For
     * example, "status" on a new instance yields ["current"], and
     * "hasAdditionalPendingNotifications" yields ["true"] or ["false"] once the flag is set.
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchparamName) {

        final List<String> values = new ArrayList<>();

        switch (theSearchparamName) {
            case "_id":
                // If the resource has no id, nothing is added and the result for "_id" is empty.
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;

            case FIELD_STATUS:
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;

            case FIELD_MODE:
                if (ourMode != null) {
                    values.add(ourMode.getValue());
                }
                break;

            case FIELD_HASADDITIONALPENDINGNOTIFICATIONS:
                if (ourHasAdditionalPendingNotifications != null) {
                    values.add(ourHasAdditionalPendingNotifications.getValueAsString());
                }
                break;

            default:
                break;
        }

        // Add values from list entries:
        switch (theSearchparamName) {

            // Complex elements:
            case FIELD_ENTRY + "." + _Entry.FIELD_ITEM:
                // Only "entry.item" is forwarded at this level. Each entry receives the full
                // dotted name, which _Entry's switch also expects, and the results are
                // concatenated in list order. Other "entry.*" names return an empty list here.
                if (ourEntry != null) {
                    for (final _Entry _entry : ourEntry) {
                        values.addAll(_entry.getFieldValuesForSearchParam(theSearchparamName));
                    }
                }
                break;

            default:
                break;
        }

        // removeAll drops every occurrence of null, the literal string "null" and the empty
        // string. These arise, for example, from an element that a lazy getter created but that
        // was never given a value.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    @Override
    @Deprecated
    public ListResource setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setStatus(ListStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setTitle(StringDt theTitle) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setTitle(String theTitle) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setNote(StringDt theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setNote(String theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Two instances are equal only if they are of the same class and have the same non-empty id.
     * Field contents are never compared.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }

        // Instances are equal if they have the same id:
        if (getId().isEmpty()) {
            // Without an id, an instance equals only itself, because the identity check above is
            // the only way to get true.
            return false;
        }
        PendingNotificationsListFHIR that = (PendingNotificationsListFHIR) thatObject;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    @Deprecated
    public ListResource setSource(ResourceReferenceDt theSource) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The hash matches equals because both use only getId(). Changing the id of an instance
     * already stored in a hash-based collection therefore moves its bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    @Deprecated
    public ListResource addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ListResource setDate(DateTimeDt theDate) {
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

    /**
     * Replaces the parent List entry with a profiled block. It holds six notification extensions
     * plus a required item reference, and it hides the parent's date, deleted and flag children.
     * Like the outer class, it exposes data only through underscore accessors and fills itself
     * from a value map.
     */
    @Block
    public static class _Entry extends Entry implements CuraFhirDataType {


        /**
         * These names are the suffixes of the "entry.<name>" search parameters in
         * getFieldValuesForSearchParam. FIELD_ITEM also serves as the map key read for the
         * reference.
         */
        public static final String FIELD_NOTIFICATIONID = "notificationId";
        public static final String FIELD_RESOURCEVERSION = "resourceVersion";
        public static final String FIELD_MAINPROFILE = "mainProfile";
        public static final String FIELD_OPERATION = "operation";
        public static final String FIELD_ISFROMREPLAY = "isFromReplay";
        public static final String FIELD_CREATED = "created";
        public static final String FIELD_ITEM = "item";

        @Override
        @Deprecated
        public ListResource.Entry setFlag(CodeableConceptDt theFlag) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Each URL is the MultiValuedMap key for one extension in setValuesFromMap. All six are
         * passed to handleUnknownExtensions as known URLs.
         */
        public static final String EXTURL_NOTIFICATIONID = "http://curafhir.dk/x/Entry/notificationId";
        public static final String EXTURL_RESOURCEVERSION = "http://curafhir.dk/x/Entry/resourceVersion";
        public static final String EXTURL_MAINPROFILE = "http://curafhir.dk/x/Entry/mainProfile";
        public static final String EXTURL_OPERATION = "http://curafhir.dk/x/Entry/operation";
        public static final String EXTURL_ISFROMREPLAY = "http://curafhir.dk/x/Entry/isFromReplay";
        public static final String EXTURL_CREATED = "http://curafhir.dk/x/Entry/created";
        @Deprecated
        @Override
        public ListResource.Entry setItem(ResourceReferenceDt theItem) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        // Elements of the parent entry that are hidden in this profile:
        @Child(name = "date", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDate;

        @Child(name = "deleted", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDeleted;

        @Child(name = "flag", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourFlag;

        /**
         * This is a required single IdDt extension. The outer class does not forward it for
         * search, so only _Entry's own switch matches "entry.notificationId".
         */
        @Description(
                shortDefinition = "",
                value = "Unique id of the notification in this entry. Should be used to mark notification as processed.")
        @Extension(url = EXTURL_NOTIFICATIONID, definedLocally = false, isModifier = false)
        @Child(name = FIELD_NOTIFICATIONID, type = IdDt.class, min = 1, max = 1)
        protected IdDt ourNotificationId;

        @Description(
                shortDefinition = "",
                value = "Version of the resource the notification is about.")
        @Extension(url = EXTURL_RESOURCEVERSION, definedLocally = false, isModifier = false)
        @Child(name = FIELD_RESOURCEVERSION, type = IntegerDt.class, min = 1, max = 1)
        protected IntegerDt ourResourceVersion;

        @Description(
                shortDefinition = "",
                value = "The main profile for the resource in this entry.")
        @Extension(url = EXTURL_MAINPROFILE, definedLocally = false, isModifier = false)
        @Child(name = FIELD_MAINPROFILE, type = UriDt.class, min = 1, max = 1)
        protected UriDt ourMainProfile;

        /**
         * The operation is a code bound to EntityOperationValueSet and carried as an extension
         * rather than as a regular child.
         */
        @Description(
                shortDefinition = "",
                value = "The operation that was performed on the resource.")
        @Extension(url = EXTURL_OPERATION, definedLocally = false, isModifier = false)
        @Child(name = FIELD_OPERATION, type = CodeDt.class, min = 1, max = 1)
        protected BoundCodeDt<EntityOperationValueSet> ourOperation;

        @Override
        @Deprecated
        public DateTimeDt getDateElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Unlike the other extensions this one is optional (min 0), so null is a valid state after
         * parsing.
         */
        @Description(
                shortDefinition = "",
                value = "If this notification is created based on a replay operation (false if not present).")
        @Extension(url = EXTURL_ISFROMREPLAY, definedLocally = false, isModifier = false)
        @Child(name = FIELD_ISFROMREPLAY, type = BooleanDt.class, min = 0, max = 1)
        protected BooleanDt ourIsFromReplay;

        @Description(
                shortDefinition = "",
                value = "Date notification was created.")
        @Extension(url = EXTURL_CREATED, definedLocally = false, isModifier = false)
        @Child(name = FIELD_CREATED, type = DateDt.class, min = 1, max = 1)
        protected DateDt ourCreated;
        /**
         * The item is a regular child that replaces the parent's item, not an extension. It is
         * declared as a reference to any IResource.
         */
        @Description(
                shortDefinition = "",
                value = "Unversioned relative reference to the resource the notification is about.")
        @Child(name = FIELD_ITEM, type = IResource.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = false)
        protected ResourceReferenceDt ourItem;

        /**
         * The result is true only if the parent entry's elements are empty and all seven profile
         * fields are empty according to ElementUtil.
         */
        public boolean isEmpty() {
            return super.isEmpty() &&
                    ElementUtil.isEmpty(
                            ourNotificationId,
                            ourResourceVersion,
                            ourMainProfile,
                            ourOperation,
                            ourIsFromReplay,
                            ourCreated,
                            ourItem);
        }

        @Override
        @Deprecated
        public Date getDate() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The seven profile fields are scanned in the same order as isEmpty. Parent elements are
         * not included.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType,
                    ourNotificationId,
                    ourResourceVersion,
                    ourMainProfile,
                    ourOperation,
                    ourIsFromReplay,
                    ourCreated,
                    ourItem);
        }

        /**
         * Each of the _get methods in this block creates an empty element on first use and returns
         * the same object afterwards. Its value can therefore be set in place, but the field is no
         * longer null.
         */
        public IdDt _getNotificationId() {
            if (this.ourNotificationId == null) {
                this.ourNotificationId = new IdDt();
            }
            return this.ourNotificationId;
        }


        @Override
        @Deprecated
        public Entry setDate(DateTimeDt theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The _set methods store the given object as is and return this, so calls can be chained.
         * Passing null clears the element.
         */
        public _Entry _setNotificationId(final IdDt inNotificationId) {
            this.ourNotificationId = inNotificationId;
            return this;
        }


        @Override
        @Deprecated
        public Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        public IntegerDt _getResourceVersion() {
            if (this.ourResourceVersion == null) {
                this.ourResourceVersion = new IntegerDt();
            }
            return this.ourResourceVersion;
        }


        @Override
        @Deprecated
        public Entry setDateWithSecondsPrecision(Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        public _Entry _setResourceVersion(final IntegerDt inResourceVersion) {
            this.ourResourceVersion = inResourceVersion;
            return this;
        }


        @Override
        @Deprecated
        public Boolean getDeleted() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BooleanDt getDeletedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        public UriDt _getMainProfile() {
            if (this.ourMainProfile == null) {
                this.ourMainProfile = new UriDt();
            }
            return this.ourMainProfile;
        }


        @Override
        @Deprecated
        public Entry setDeleted(BooleanDt theDeleted) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        public _Entry _setMainProfile(final UriDt inMainProfile) {
            this.ourMainProfile = inMainProfile;
            return this;
        }


        /**
         * A lazily created operation is bound to EntityOperationValueSet.VALUESET_BINDER but
         * carries no code until one is set.
         */
        public BoundCodeDt<EntityOperationValueSet> _getOperation() {
            if (this.ourOperation == null) {
                this.ourOperation = new BoundCodeDt<>(EntityOperationValueSet.VALUESET_BINDER);
            }
            return this.ourOperation;
        }


        @Override
        @Deprecated
        public Entry setDeleted(boolean theDeleted) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        public _Entry _setOperation(final BoundCodeDt<EntityOperationValueSet> inOperation) {
            this.ourOperation = inOperation;
            return this;
        }

        public BooleanDt _getIsFromReplay() {
            if (this.ourIsFromReplay == null) {
                this.ourIsFromReplay = new BooleanDt();
            }
            return this.ourIsFromReplay;
        }

        public _Entry _setIsFromReplay(final BooleanDt inIsFromReplay) {
            this.ourIsFromReplay = inIsFromReplay;
            return this;
        }

        public DateDt _getCreated() {
            if (this.ourCreated == null) {
                this.ourCreated = new DateDt();
            }
            return this.ourCreated;
        }

        public _Entry _setCreated(final DateDt inCreated) {
            this.ourCreated = inCreated;
            return this;
        }

        public ResourceReferenceDt _getItem() {
            if (this.ourItem == null) {
                this.ourItem = new ResourceReferenceDt();
            }
            return this.ourItem;
        }

        public _Entry _setItem(final ResourceReferenceDt inItem) {
            this.ourItem = inItem;
            return this;
        }

        /**
         * Each extension is read in turn by looking up its URL in the "extension" MultiValuedMap,
         * checking it with validateMaxSizeOfList with limit 1, and taking the first value. Then
         * the item is read, and finally the remaining extensions go to handleUnknownExtensions.
         * Values are resolved against parentResource, which is the enclosing list resource, not
         * this entry.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {

            // Set's id of the element if there is one:
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Extensions:
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTIFICATIONID)
                            : null,
                    EXTURL_NOTIFICATIONID, 1);
            // A missing "extension" key or a missing URL both lead to null being passed, so the
            // field may end up null even though the element is declared min 1.
            this.ourNotificationId = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_NOTIFICATIONID) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTIFICATIONID)).iterator().next()
                            :
                            null,
                    IdDt.class,
                    parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESOURCEVERSION)
                            : null,
                    EXTURL_RESOURCEVERSION, 1);
            this.ourResourceVersion = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RESOURCEVERSION) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESOURCEVERSION)).iterator().next()
                            :
                            null,
                    IntegerDt.class,
                    parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MAINPROFILE)
                            : null,
                    EXTURL_MAINPROFILE, 1);
            this.ourMainProfile = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MAINPROFILE) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MAINPROFILE)).iterator().next()
                            :
                            null,
                    UriDt.class,
                    parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OPERATION)
                            : null,
                    EXTURL_OPERATION, 1);
            // Unlike the other extensions, the operation goes through
            // getValueFromObjectInBoundCode. Only the raw first value and the
            // EntityOperationValueSet binder are passed, not the value map or the parent.
            this.ourOperation = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OPERATION) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OPERATION)).iterator().next()
                            :
                            null,
                    EntityOperationValueSet.VALUESET_BINDER);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISFROMREPLAY)
                            : null,
                    EXTURL_ISFROMREPLAY, 1);
            this.ourIsFromReplay = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISFROMREPLAY) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISFROMREPLAY)).iterator().next()
                            :
                            null,
                    BooleanDt.class,
                    parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null
                            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CREATED)
                            : null,
                    EXTURL_CREATED, 1);
            this.ourCreated = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("extension") != null &&
                            ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CREATED) ?
                            ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CREATED)).iterator().next()
                            :
                            null,
                    DateDt.class,
                    parentResource);


            // Elements (min 1 and max 1 required):
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ITEM), FIELD_ITEM, 1);
            // As with status on the list, the item may arrive as a single value or as a List, and
            // in the List case element 0 is used.
            this.ourItem = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get(FIELD_ITEM) instanceof List ? ((List) valueMap.get(FIELD_ITEM)).get(0) : valueMap.get(FIELD_ITEM),
                    ResourceReferenceDt.class,
                    parentResource);

            // Handle unknown extensions:
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                    EXTURL_NOTIFICATIONID,
                    EXTURL_RESOURCEVERSION,
                    EXTURL_MAINPROFILE,
                    EXTURL_OPERATION,
                    EXTURL_ISFROMREPLAY,
                    EXTURL_CREATED),
                    valueMap);
        }

        /**
         * Every accepted name carries the "entry." prefix, matching what the outer list forwards.
         * For example, "entry.item" returns the reference string of this entry's item, and
         * "entry.resourceVersion" with version 3 returns ["3"].
         */
        public List<String> getFieldValuesForSearchParam(final String theSearchparamName) {

            final List<String> values = new ArrayList<>();

            switch (theSearchparamName) {

                case FIELD_ENTRY + "." + FIELD_CREATED:
                    if (ourCreated != null) {
                        values.add(ourCreated.getValueAsString());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_OPERATION:
                    if (ourOperation != null) {
                        values.add(ourOperation.getValue());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_NOTIFICATIONID:
                    if (ourNotificationId != null) {
                        values.add(ourNotificationId.toString());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_MAINPROFILE:
                    if (ourMainProfile != null) {
                        values.add(ourMainProfile.getValue());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_ISFROMREPLAY:
                    if (ourIsFromReplay != null) {
                        values.add(ourIsFromReplay.getValueAsString());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_RESOURCEVERSION:
                    if (ourResourceVersion != null) {
                        values.add(ourResourceVersion.getValueAsString());
                    }
                    break;

                case FIELD_ENTRY + "." + FIELD_ITEM:
                    if (ourItem != null) {
                        // getReference() returns the reference id element, and its getValue is the
                        // reference string. An item without a reference contributes null here, and
                        // that null is filtered out below.
                        values.add(ourItem.getReference().getValue());
                    }
                    break;

                default:
                    break;
            }

            // The same filtering as in the outer class removes nulls, "null" strings and empty
            // strings before returning.
            values.removeAll(Arrays.asList(null, "null", ""));

            return values;
        }

    }
}
