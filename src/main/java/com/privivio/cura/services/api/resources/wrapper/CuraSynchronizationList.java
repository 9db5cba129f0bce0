/*
 * Wraps a FHIR List resource held as a CuraSynchronizationListFHIR, exposing its status and mode
 * read-only and its entries through Entry wrappers around the underlying _Entry elements. Each
 * constructor ends in registerProfile, so a wrapped resource either gains FHIR_PROFILE or must
 * already declare it. getEntries builds fresh wrappers on every call, while setEntries and
 * addEntry write element objects back into the resource. For searching, the string constants tie
 * field paths to client parameters through a static map that is built lazily and read by
 * getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSynchronizationListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSynchronizationListFHIR._Entry;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraSynchronizationList extends FhirWrapper<CuraSynchronizationListFHIR> {

    /** Constants defined by the resource profile definition, or the FHIR specification */
    public static final String FHIR_ID = "CuraSynchronizationList";
    public static final String FHIR_NAME = "List";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSynchronizationList";

    // Fields
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_ENTRY = "entry";

    // Search parameters
    @SearchParamDefinition(name = "List-mode", path = "List.mode")
    public static final String SP_MODE = "mode";
    @SearchParamDefinition(name = "List-status", path = "List.status")
    public static final String SP_STATUS = "status";

    // Client search parameters
    public static final StringClientParam STATUS = new StringClientParam("status"); // status
    public static final StringClientParam MODE = new StringClientParam("mode"); // mode

    // Includes
    public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");

    /** ValueSets */
    // http://hl7.org/fhir/ValueSet/list-status
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
    // http://hl7.org/fhir/ValueSet/list-mode
    public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";

    public CuraSynchronizationList() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource, so the inherited fhir field is never
     * null when registerProfile runs.
     */
    public CuraSynchronizationList(CuraSynchronizationListFHIR fhir) {
        super(fhir != null ? fhir : new CuraSynchronizationListFHIR());
        registerProfile();
    }

    private void registerProfile() {
        // Validate profile if present, add otherwise
        List<String> profileList = fhir.getMeta().getProfile().stream().map(uriType -> uriType.getValue()).collect(Collectors.toList());
        // A resource with no profiles, including every newly created one, gets this class's
        // profile added.
        if (profileList.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // For example, a resource declaring only some other profile URI throws here, so a List
            // of a different profile cannot be wrapped; extra profiles alongside FHIR_PROFILE are
            // accepted.
            if (!profileList.contains(getFhirProfile())) throw new IllegalStateException("Main profile not among profiles " + profileList);
        }
    }

    @Override
    public Reference<CuraSynchronizationList> getReference() {
        return new Reference<CuraSynchronizationList>(this);
    }

    @Override
    public String getFhirName() {
        return CuraSynchronizationList.FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return CuraSynchronizationList.FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return CuraSynchronizationList.FHIR_PROFILE;
    }

    /*
     * Property - immutable (no set method)
     */
    public ListStatusEnum getStatus() {
        // An unset status yields null rather than an enum value.
        if (fhir._getStatus().isEmpty()) return null;
        return fhir._getStatus().getValueAsEnum();
    }

    /*
     * Property - immutable (no set method)
     */
    public ListModeEnum getMode() {
        // An unset mode yields null rather than an enum value.
        if (fhir._getMode().isEmpty()) return null;
        return fhir._getMode().getValueAsEnum();
    }


    /*
     * Property - List
     */
    public List<Entry> getEntries() {
        List<_Entry> baseDtList = fhir._getEntry();
        List<Entry> curaDtList = new ArrayList<>();
        // Order is preserved, and a null element stays null at the same position instead of being
        // wrapped.
        for (_Entry baseDt : baseDtList) {
            Entry curaDt = baseDt == null ? null : new Entry(baseDt);
            curaDtList.add(curaDt);
        }
        // The returned list rejects changes; adding or replacing entries has to go through
        // setEntries or addEntry.
        return Collections.unmodifiableList(curaDtList);
    }

    public CuraSynchronizationList setEntries(List<Entry> curaList) {
        if (curaList == null) {
            // Passing null hands null to the resource setter rather than an empty list.
            fhir._setEntry(null);
        } else {
            List<_Entry> baseDtList = new ArrayList<>();
            for (Entry curaDt : curaList) {
                // Each wrapper contributes its underlying element via getBaseDt, cast to _Entry;
                // null wrappers are stored as null.
                _Entry baseDt = curaDt == null ? null : (_Entry) curaDt.getBaseDt();
                baseDtList.add(baseDt);
            }
            fhir._setEntry(baseDtList);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public CuraSynchronizationList addEntry(Entry curaObj) {
        // The raw list type lets getBaseDt's result be added without the cast used in setEntries.
        @SuppressWarnings("rawtypes")
        List baseDtList = fhir._getEntry();
        // Appends to the list returned by _getEntry, so the entry is stored only if that list is
        // the resource's own modifiable list.
        baseDtList.add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Entry addEntry() {
        // The new entry is empty and is returned after being added so the caller can set its item
        // afterwards.
        Entry curaObj = new Entry();
        addEntry(curaObj);
        return curaObj;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    public static class Entry extends DtWrapper<_Entry> {
        /*
         * Constants
         */
        public static final String FIELD_ITEM = "item";

        // Search parameters
        @SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
        public static final String SP_ITEM = "entry.item";
        @SearchParamDefinition(name = "List-entry-item-display", path = "List.entry.item.display")
        public static final String SP_ITEM_DISPLAY = "entry.item.display";
        @SearchParamDefinition(name = "List-entry-item-reference", path = "List.entry.item.reference")
        public static final String SP_ITEM_REFERENCE = "entry.item.reference";

        // Client search parameters
        public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);
        /**
         * The reference path is searched as a token parameter, while the display path is searched
         * as a string.
         */
        public static final TokenClientParam ITEM_REFERENCE = new TokenClientParam(SP_ITEM_REFERENCE);
        public static final StringClientParam ITEM_DISPLAY = new StringClientParam(SP_ITEM_DISPLAY);
        
        
        public Entry() {
            this(null);
        }

        public Entry(_Entry dt) {
            super(dt != null ? dt : new _Entry());
        }

        /*
         * Property - ResourceReference
         */
        public Reference<?> getItem() {
            // A new Reference is built around the item on each call, even when no item is set.
            return new Reference<>(fhir._getItem());
        }

        public Entry setItem(Reference<?> theValue) {
            // A null value clears the item; otherwise the reference's underlying element is
            // stored.
            fhir._setItem(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

    }

    // subclasses: Entry

    /** Client search parameters */
    private static Map<String, IParam> clientParamMap;

    /**
     * Keys are dotted field paths; for example FIELD_ENTRY, '.', FIELD_ITEM, '.', "reference"
     * concatenate to "entry.item.reference", which maps to Entry.ITEM_REFERENCE.
     */
    private static void initClientParamMap() {
		// Input client params given here, to indicate the created search parameter names
		clientParamMap = new HashMap<>();
		// RES_ID comes from the superclass and serves the resource id parameter.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(CuraSynchronizationList.FIELD_STATUS, STATUS);
		clientParamMap.put(CuraSynchronizationList.FIELD_MODE, MODE);
		clientParamMap.put(FIELD_ENTRY + '.' + Entry.FIELD_ITEM, Entry.ITEM);
		clientParamMap.put(FIELD_ENTRY + '.' + Entry.FIELD_ITEM + '.' + "reference", Entry.ITEM_REFERENCE);
		clientParamMap.put(FIELD_ENTRY + '.' + Entry.FIELD_ITEM + '.' + "display", Entry.ITEM_DISPLAY);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Built lazily on first use under the class lock, so the map is built once and seen only
        // when filled.
        if (clientParamMap == null) initClientParamMap();
        // Callers get a read-only view of the single shared map, so no lookup can alter it.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // A search parameter name that is not among the map's keys yields null.
        return getClientParamMap().get(searchParam);
}
}
