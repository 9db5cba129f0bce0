/*
 * Wraps a FHIR List resource that holds shopping-basket reminders, giving typed getters and
 * setters that read and write the generated FHIR object kept in the inherited fhir field. Both
 * constructors end up with a non-null FHIR object and then call registerProfile, which either
 * stamps the profile URL into meta or rejects a resource tagged only with other profiles. Each
 * list entry is handled through the nested Entry wrapper, whose item points to a
 * CuraMedicationOrder. Search names are tied to typed client parameters through a static map that
 * is built lazily on first use.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraShoppingBasketReminderListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraShoppingBasketReminderListFHIR._Entry;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraShoppingBasketReminderList extends FhirWrapper<CuraShoppingBasketReminderListFHIR> {

    /**
     * These three identifiers are what getFhirId, getFhirName and getFhirProfile return, and
     * FHIR_PROFILE is the URL that registerProfile writes or checks in meta.
     */
    public static final String FHIR_ID = "CuraShoppingBasketReminderList";
    public static final String FHIR_NAME = "List";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraShoppingBasketReminderList";

    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    // collection of all VALUESETs used by this resource
    public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";

    // FHIR SearchParams supported by this CuraWrapper
    @SearchParamDefinition(name = "List-subject", path = "List.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "List-status", path = "List.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "List-mode", path = "List.mode")
    public static final String SP_MODE = "mode";

    /**
     * Each client parameter uses the same name as the matching SP_ constant, and that same name is
     * its key in clientParamMap.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final StringClientParam MODE = new StringClientParam("mode");

    public static final Include INCLUDE_SUBJECT = new Include("List:subject");
    public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");

    /**
     * Wraps one _Entry of the list, and its only exposed field is the item reference.
     */
    public static class Entry extends DtWrapper<_Entry> {
        // FHIR SearchParams supported by this CuraWrapper
        public static final String FIELD_ITEM = "item";
        @SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
        public static final String SP_ITEM = "entry.item";

        public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam("entry.item");

        public Entry() {
            this(null);
        }

        public Entry(_Entry fhir) {
            // A null argument is replaced by a fresh _Entry, so getItem and setItem can always
            // dereference fhir.
            super(fhir == null ? new _Entry() : fhir);
        }

        public Reference<CuraMedicationOrder> getItem() {
            return new Reference<>(fhir._getItem());
        }

        public Entry setItem(Reference<CuraMedicationOrder> theValue) {
            // Passing null clears the item instead of storing an empty reference.
            fhir._setItem(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

    }

    public CuraShoppingBasketReminderList() {
        this(null);
    }

    public CuraShoppingBasketReminderList(CuraShoppingBasketReminderListFHIR fhir) {
        super(fhir == null ? new CuraShoppingBasketReminderListFHIR() : fhir);
        // This runs after super(...) has set fhir, because registerProfile reads fhir.getMeta().
        registerProfile();
    }

    /**
     * When meta has no profiles, FHIR_PROFILE is added. When it has profiles but not this one, the
     * method throws: meta profiles [X], with X differing from FHIR_PROFILE, raise
     * IllegalStateException with the message "Main profile not among profiles [X]". A resource
     * already tagged with this profile is left unchanged.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(p -> p.getValue())
                .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException(
                        "Main profile not among profiles " + profiles);
            }
        }
    }
    
    @Override
    public Reference<CuraShoppingBasketReminderList> getReference() {
        return new Reference<CuraShoppingBasketReminderList>(this);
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

    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the List's subject field.
        return new Reference<>(fhir._getSubject());
    }

    public CuraShoppingBasketReminderList setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public ListStatusEnum getStatus() {
        // An empty status gives null rather than an enum value, so callers must handle null. The
        // same holds for getMode.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    public ListModeEnum getMode() {
        return fhir._getMode().isEmpty() ? null : fhir._getMode().getValueAsEnum();
    }

    public List<Entry> getEntries() {
        List<_Entry> _entries = fhir._getEntry();
        List<Entry> _outlist = new ArrayList<>();
        // A fresh Entry wrapper is built for each element on every call, and null elements stay
        // null in the result.
        for (_Entry item : _entries) {
            _outlist.add(item == null ? null : new Entry(item));
        }

        // The returned list is read-only, so entries are added through addEntry or setEntries and
        // not through this list.
        return Collections.unmodifiableList(_outlist);
    }

    public CuraShoppingBasketReminderList setEntries(List<Entry> curaList) {
        // A null list clears the entries by passing null to _setEntry.
        if (curaList == null) {
            fhir._setEntry(null);
            return this;
        }
        List<_Entry> _inlist = new ArrayList<>();
        for (Entry curaObj : curaList) {
            _inlist.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setEntry(_inlist);

        return this;
    }

    public CuraShoppingBasketReminderList addEntry(Entry curaObj) {
        // Appends to the list returned by _getEntry(), and a null argument adds a null element.
        fhir._getEntry().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Entry addEntry() {
        // Builds an empty Entry, appends it, and returns it so the caller can set its item
        // afterwards.
        Entry curaObj = new Entry();
        addEntry(curaObj);
        return curaObj;
    }

    // Search Support
    @Override
    public List<String> getFieldValuesForSearchParam(String name) {
        return fhir.getFieldValuesForSearchParam(name);
    }

    /**
     * Stays null until the first call to getClientParamMap, and is only read or written inside
     * that synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // RES_ID is not declared in this class. It is mapped under the standard "_id" search name.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("mode", MODE);
        // The nested search name "entry.item" maps to the Entry class's ITEM parameter.
        clientParamMap.put("entry.item", Entry.ITEM);
    }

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

    @Override
    public IParam getClientParam(String name) {
        // Returns null for a name that is not in the map.
        return getClientParamMap().get(name);
    }
}
