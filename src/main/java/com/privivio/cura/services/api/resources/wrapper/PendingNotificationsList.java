/*
 * Wraps a PendingNotificationsListFHIR resource in typed accessors that convert between plain Java
 * values (Boolean, Integer, Date, String, enums) and the FHIR primitive datatypes held by the
 * resource. The nested Entry class wraps each list element in the same way: getEntries builds a
 * fresh Entry around each element, while setEntries and addEntry unwrap Entry objects through
 * getBaseDt before storing them. Construction always runs a profile check, so every instance
 * carries FHIR_PROFILE among its meta profiles or the constructor throws. Static SP_ names pair
 * with client parameter objects, and getClientParamMap gathers them into a lazily built, shared
 * lookup table used by getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PendingNotificationsListFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PendingNotificationsList extends FhirWrapper<PendingNotificationsListFHIR> {

    /**
     * The resource is exchanged as the standard FHIR "List" type; FHIR_ID and FHIR_PROFILE are
     * what set this variant apart from other List resources.
     */
    public static final String FHIR_NAME = "List";
    public static final String FHIR_ID = "PendingNotificationsList";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/PendingNotificationsList";

    /**
     * Each SP_ string is both the search name and the key under which its client parameter is
     * stored in clientParamMap; the client parameter class sets the query form, token for the
     * boolean and string for status and mode.
     */
    @SearchParamDefinition(name = "List-hasAdditionalPendingNotifications", path = "List.hasAdditionalPendingNotifications")
    public static final String SP_HASADDITIONALPENDINGNOTIFICATIONS = "hasAdditionalPendingNotifications";
    public static final TokenClientParam HASADDITIONALPENDINGNOTIFICATIONS = new TokenClientParam(SP_HASADDITIONALPENDINGNOTIFICATIONS);

    @SearchParamDefinition(name = "List-status", path = "List.status")
    public static final String SP_STATUS = "status";
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    @SearchParamDefinition(name = "List-mode", path = "List.mode")
    public static final String SP_MODE = "mode";
    public static final StringClientParam MODE = new StringClientParam(SP_MODE);

    public static final String FIELD_HASADDITIONALPENDINGNOTIFICATIONS = "hasAdditionalPendingNotifications";
    public static final String FIELD_STATUS = "status";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";

    public static final String FIELD_MODE = "mode";

    public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";

    /**
     * Lets a search also return the resources that the entries' item references point to.
     */
    public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");
    public static final String FIELD_ENTRY = "entry";

    /**
     * Delegates with null so the other constructor creates an empty resource and registers the
     * profile.
     */
    public PendingNotificationsList() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource, so the wrapper always has a resource
     * object to work on before registerProfile reads its meta.
     */
    public PendingNotificationsList(PendingNotificationsListFHIR fhir) {
        super(fhir == null ? new PendingNotificationsListFHIR() : fhir);
        // Add the main profile if none is set, otherwise require it to be among the profiles
        registerProfile();
    }

    /**
     * Reads the profile URIs from the resource meta; an empty list gets FHIR_PROFILE added, while
     * a non-empty list must already contain it. For example, a resource that carries only some
     * other profile X fails with "Main profile not among profiles [X]", and one that already has
     * FHIR_PROFILE is left untouched, so the profile is never added twice.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<PendingNotificationsList> getReference() {
        // The reference is built from this wrapper itself.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;

    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

 
    public Boolean getHasAdditionalPendingNotifications() {
        return fhir._getHasAdditionalPendingNotifications().getValue();
    }
 
    /**
     * Null is passed on as null instead of being wrapped in a BooleanDt, which clears the field;
     * the setter returns this so calls can be chained.
     */
    public PendingNotificationsList setHasAdditionalPendingNotifications(Boolean theValue) {
        fhir._setHasAdditionalPendingNotifications(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

 
    /**
     * An empty code yields null here rather than being converted to an enum constant.
     */
    public ListStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return fhir._getStatus().getValueAsEnum();
    }

 
    /**
     * Same empty-to-null rule as getStatus, applied to the list mode code.
     */
    public ListModeEnum getMode() {
        if (fhir._getMode().isEmpty()) {
            return null;
        }
        return fhir._getMode().getValueAsEnum();
    }
   
    /**
     * Builds a new Entry around each underlying element, keeping null elements as null at the same
     * index. The returned list is unmodifiable, so adding to it throws
     * UnsupportedOperationException; use addEntry or setEntries to change the entries.
     */
    public List<Entry> getEntries() {
        List<PendingNotificationsListFHIR._Entry> collection = fhir._getEntry();
        List<Entry> result = new ArrayList<>();
        for (PendingNotificationsListFHIR._Entry agg : collection) {
            result.add(agg == null ? null : new Entry(agg));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * A null argument clears all entries. Otherwise the whole entry list is replaced by a new list
     * of the unwrapped elements, with null Entry objects kept as null elements in place.
     */
    public PendingNotificationsList setEntries(List<Entry> curaList) {
        if (curaList == null) {
            fhir._setEntry(null);
            return this;
        }
        List<PendingNotificationsListFHIR._Entry> result = new ArrayList<>();
        for (Entry curaObj : curaList) {
            result.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        this.fhir._setEntry(result);
        return this;
    }

    /**
     * Appends the unwrapped element to the list returned by _getEntry; a null Entry appends a null
     * element.
     */
    public PendingNotificationsList addEntry(Entry curaObj) {
        fhir._getEntry().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Entry, appends it and hands back the wrapper so the caller can fill in its
     * fields.
     */
    public Entry addEntry() {
        Entry newCuraObj = new Entry();
        addEntry(newCuraObj);
        return newCuraObj;
    }

    /**
     * Wraps one list element; like the outer class, it converts between Java values and FHIR
     * datatypes, returns this from setters and treats null in a setter as clearing the field.
     */
    public static class Entry extends DtWrapper<PendingNotificationsListFHIR._Entry> {

        /**
         * Entry search names carry the "entry." prefix so they address the nested element path;
         * the prefixed name is the key used in clientParamMap.
         */
        @SearchParamDefinition(name = "List-entry-notificationId", path = "List.entry.notificationId")
        public static final String SP_NOTIFICATIONID = "entry.notificationId";
        public static final TokenClientParam NOTIFICATIONID = new TokenClientParam(SP_NOTIFICATIONID);

        @SearchParamDefinition(name = "List-entry-resourceVersion", path = "List.entry.resourceVersion")
        public static final String SP_RESOURCEVERSION = "entry.resourceVersion";
        public static final TokenClientParam RESOURCEVERSION = new TokenClientParam(SP_RESOURCEVERSION);

        @SearchParamDefinition(name = "List-entry-mainProfile", path = "List.entry.mainProfile")
        public static final String SP_MAINPROFILE = "entry.mainProfile";
        public static final UriClientParam MAINPROFILE = new UriClientParam(SP_MAINPROFILE);

        @SearchParamDefinition(name = "List-entry-operation", path = "List.entry.operation")
        public static final String SP_OPERATION = "entry.operation";
        public static final StringClientParam OPERATION = new StringClientParam(SP_OPERATION);

        @SearchParamDefinition(name = "List-entry-isFromReplay", path = "List.entry.isFromReplay")
        public static final String SP_ISFROMREPLAY = "entry.isFromReplay";
        public static final TokenClientParam ISFROMREPLAY = new TokenClientParam(SP_ISFROMREPLAY);

        @SearchParamDefinition(name = "List-entry-created", path = "List.entry.created")
        public static final String SP_CREATED = "entry.created";
        public static final DateClientParam CREATED = new DateClientParam(SP_CREATED);

        @SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
        public static final String SP_ITEM = "entry.item";
        /**
         * The item reference can be searched as a whole, or through its reference and display
         * parts using the two parameters below.
         */
        public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);

        @SearchParamDefinition(name = "List-entry-item-reference", path = "List.entry.item.reference")
        public static final String SP_ITEM_REFERENCE = "entry.item.reference";
        public static final TokenClientParam ITEM_REFERENCE = new TokenClientParam(SP_ITEM_REFERENCE);

        @SearchParamDefinition(name = "List-entry-item-display", path = "List.entry.item.display")
        public static final String SP_ITEM_DISPLAY = "entry.item.display";
        public static final StringClientParam ITEM_DISPLAY = new StringClientParam(SP_ITEM_DISPLAY);

        public static final String FIELD_NOTIFICATIONID = "notificationId";

        public static final String FIELD_RESOURCEVERSION = "resourceVersion";

        public static final String FIELD_MAINPROFILE = "mainProfile";

        public static final String FIELD_OPERATION = "operation";

        public static final String VS_OPERATION = "http://curafhir.dk/vs/entity-operation-valueSet";

        public static final String FIELD_ISFROMREPLAY = "isFromReplay";

        public static final String FIELD_CREATED = "created";

        public static final String FIELD_ITEM = "item";

        public Entry() {
            this(null);
        }

        /**
         * A null argument gets a new empty element, so the wrapper never holds a null element.
         */
        public Entry(PendingNotificationsListFHIR._Entry fhir) {
            super(fhir == null ? new PendingNotificationsListFHIR._Entry() : fhir);
        }

     
        /**
         * The notification id is exchanged as an IdDt directly, with no conversion to a Java type,
         * unlike the other fields.
         */
        public IdDt getNotificationId() {
            return fhir._getNotificationId();
        }

     
        public Entry setNotificationId(IdDt theValue) {
            fhir._setNotificationId(theValue);
            return this;
        }

     
        /**
         * Unwraps the IntegerDt held by the element into an Integer.
         */
        public Integer getResourceVersion() {
            return fhir._getResourceVersion().getValue();
        }

     
        public Entry setResourceVersion(Integer theValue) {
            fhir._setResourceVersion(theValue == null ? null : new IntegerDt(theValue));
            return this;
        }

     
        public String getMainProfile() {
            return fhir._getMainProfile().getValue();
        }

     
        public Entry setMainProfile(String theValue) {
            fhir._setMainProfile(theValue == null ? null : new UriDt(theValue));
            return this;
        }

     
        /**
         * An empty operation code gives null; otherwise the bound enum value is cast to
         * EntityOperationValueSet.
         */
        public EntityOperationValueSet getOperation() {
            if (fhir._getOperation().isEmpty()) {
                return null;
            }
            return (EntityOperationValueSet) fhir._getOperation().getValueAsEnum();
        }

     
        public Entry setOperation(EntityOperationValueSet theValue) {
            // The code is bound through EntityOperationValueSet.VALUESET_BINDER, which is what
            // converts between the enum constant and its code.
            fhir._setOperation(theValue == null ? null : new BoundCodeDt<EntityOperationValueSet>(EntityOperationValueSet.VALUESET_BINDER, theValue));
            return this;
        }

     
        public Boolean getIsFromReplay() {
            return fhir._getIsFromReplay().getValue();
        }

     
        public Entry setIsFromReplay(Boolean theValue) {
            fhir._setIsFromReplay(theValue == null ? null : new BooleanDt(theValue));
            return this;
        }

     
        public Date getCreated() {
            return fhir._getCreated().getValue();
        }

   
        public Entry setCreated(Date theValue) {
            fhir._setCreated(theValue == null ? null : new DateDt(theValue));
            return this;
        }

     
        /**
         * This method never returns null: it always builds a new Reference around whatever
         * _getItem returns, even when no item is set.
         */
        public Reference<?> getItem() {
            return new Reference<>(fhir._getItem());
        }

     
        /**
         * A null Reference clears the item; otherwise its underlying datatype is stored.
         */
        public Entry setItem(Reference<?> theValue) {
            fhir._setItem(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

    }

    /**
     * Delegates to the resource, which resolves the search parameter to field values.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Builds the table of 13 entries: "_id" maps to the shared RES_ID parameter and each SP_ name
     * maps to its client parameter. It is called only from getClientParamMap, under that method's
     * lock.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();

        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_HASADDITIONALPENDINGNOTIFICATIONS, HASADDITIONALPENDINGNOTIFICATIONS);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_MODE, MODE);
        clientParamMap.put(PendingNotificationsList.Entry.SP_NOTIFICATIONID, PendingNotificationsList.Entry.NOTIFICATIONID);
        clientParamMap.put(PendingNotificationsList.Entry.SP_RESOURCEVERSION, PendingNotificationsList.Entry.RESOURCEVERSION);
        clientParamMap.put(PendingNotificationsList.Entry.SP_MAINPROFILE, PendingNotificationsList.Entry.MAINPROFILE);
        clientParamMap.put(PendingNotificationsList.Entry.SP_OPERATION, PendingNotificationsList.Entry.OPERATION);
        clientParamMap.put(PendingNotificationsList.Entry.SP_ISFROMREPLAY, PendingNotificationsList.Entry.ISFROMREPLAY);
        clientParamMap.put(PendingNotificationsList.Entry.SP_CREATED, PendingNotificationsList.Entry.CREATED);
        clientParamMap.put(PendingNotificationsList.Entry.SP_ITEM, PendingNotificationsList.Entry.ITEM);
        clientParamMap.put(PendingNotificationsList.Entry.SP_ITEM_REFERENCE, PendingNotificationsList.Entry.ITEM_REFERENCE);
        clientParamMap.put(PendingNotificationsList.Entry.SP_ITEM_DISPLAY, PendingNotificationsList.Entry.ITEM_DISPLAY);
    }

    /**
     * Shared by all instances; it stays null until the first getClientParamMap call.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Built lazily on first call; the method is synchronized, so the map is built once and seen
     * only when filled. Callers get a read-only view.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Unknown names return null. For example, "entry.created" returns the CREATED date parameter,
     * while "created" returns null because the stored key carries the "entry." prefix.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

}
