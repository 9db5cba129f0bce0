/*
 * Wraps a profiled FHIR DSTU2 Bundle model (CuraIntEffectuationBundleFHIR) behind typed accessors
 * that convert between plain Java values and HAPI datatypes and return this for chaining.
 * Construction supplies an empty model when given null and then checks or stamps the Cura profile,
 * so every wrapper holds a model that carries FHIR_PROFILE. The nested Entry wrapper handles
 * bundle entries whose resources are read and written as medication effectuations. Static SP_ and
 * FIELD_ constants name the search parameters and fields, and a lazily built static map turns
 * search-parameter names into HAPI client parameters for query building.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntEffectuationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraIntEffectuationBundle extends FhirWrapper<CuraIntEffectuationBundleFHIR> {

    public CuraIntEffectuationBundle() {
        this(null);
    }

    public CuraIntEffectuationBundle(CuraIntEffectuationBundleFHIR fhir) {
        // registerProfile runs after super so that the inherited fhir field is already set;
        // wrapping a model whose profiles do not include FHIR_PROFILE fails here with
        // IllegalStateException.
        super((fhir == null) ? new CuraIntEffectuationBundleFHIR() : fhir);

        registerProfile();
    }

    private void registerProfile() {

        // Flattens the meta profile URIs to strings so they can be compared with getFhirProfile().
        List<String> profilesOnFhir = fhir.getMeta().getProfile()
                .stream()
                .map(x -> x.getValue())
                .collect(Collectors.toList());

        // A model with no profiles, such as the one made for a null argument, gets FHIR_PROFILE
        // added, which is how a fresh wrapper becomes profiled.
        if (profilesOnFhir.isEmpty()) {
            // If none are present we just add the main profile
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }

        // Profiles [A, FHIR_PROFILE] pass unchanged, while [A] alone throws; the profile is only
        // added when the list is empty, so it is never duplicated.
        if ( ! profilesOnFhir.contains(getFhirProfile()) ) {
            // If main profile is not present we throw an exception
            throw new IllegalStateException("Main profile not among profiles " + profilesOnFhir);
        }

        // profiles were present and main profile is among them - no more to do
    }

    /**
     * Returns a reference to this resource.
     */
    @Override
    public Reference<CuraIntEffectuationBundle> getReference() {
        return new Reference<CuraIntEffectuationBundle>(this);
    }

    /**
     * Wraps one Bundle.Entry; like the bundle, a null argument yields a new empty entry.
     */
    public static class Entry extends DtWrapper<Bundle.Entry> {

        public Entry() {
            this(null);
        }

        public Entry(Bundle.Entry fhir) {
            super((fhir == null) ? new Bundle.Entry() : fhir);
        }

        /**
         * Casts the stored resource to CuraIntMedicationEffectuationFHIR without a type check, so
         * an entry holding any other resource type fails with ClassCastException; each call builds
         * a new wrapper and Reference.
         */
        public Reference<?> getResource() {
            // FIXME: Do we need to check the resource type where we fetch references?

            return new Reference<CuraIntMedicationEffectuation>(
                   new CuraIntMedicationEffectuation((CuraIntMedicationEffectuationFHIR) fhir.getResource()));
        }

        public Entry setResource(final CuraIntMedicationEffectuation resource) {
            // Stores the wrapped model object of the resource; null clears the entry's resource.
            fhir.setResource((resource == null) ? null : resource.getFhirResource());
            return this;
        }

        public static final String FIELD_RESOURCE = "resource";

        @SearchParamDefinition(name="Bundle-entry-resource", path="Bundle.entry.resource")
        public static final String SP_RESOURCE = "entry.resource";
        /**
         * Also registered in the outer class's client parameter map under "entry.resource".
         */
        public static final FhirReferenceClientParam RESOURCE = new FhirReferenceClientParam(SP_RESOURCE);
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

    public static final String FHIR_ID = "CuraIntEffectuationBundle";

    public static final String FHIR_NAME = "Bundle";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntEffectuationBundle";

    public String getPaginationToken() {
        return fhir._getPaginationToken().getValue();
    }

    public CuraIntEffectuationBundle setPaginationToken(String paginationToken) {
        // Null clears the token instead of storing an empty StringDt.
        fhir._setPaginationToken((paginationToken==null)?null:new ca.uhn.fhir.model.primitive.StringDt(paginationToken));
        return this;
    }

    public ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum getType() {
        // Returns null when no code is set, so callers can tell an unset type from a real
        // BundleTypeEnum value.
        if (fhir._getType().isEmpty()) return null;
        return fhir._getType().getValueAsEnum();
    }

    public CuraIntEffectuationBundle setType(ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum type) {
        // The code is wrapped with the enum's value set binder so it stays bound to the
        // bundle-type codes; null clears it.
        fhir._setType((type==null)?null:new ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum>(ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum.VALUESET_BINDER, type));
        return this;
    }

    public ca.uhn.fhir.model.primitive.UnsignedIntDt getTotal() {
        return fhir._getTotal();
    }

    public CuraIntEffectuationBundle setTotal(ca.uhn.fhir.model.primitive.UnsignedIntDt total) {
        fhir._setTotal(total);
        return this;
    }

    /**
     * Builds new Entry wrappers on each call and returns them in a read-only list, so adding to or
     * removing from the result throws; null items in the model stay null here, and changes to the
     * list go through setEntries or addEntry.
     */
    public List<Entry> getEntries() {
        List<ca.uhn.fhir.model.dstu2.resource.Bundle.Entry> fhirChildren = fhir.getEntry();
        List<Entry> children = new ArrayList<Entry>();
        for(ca.uhn.fhir.model.dstu2.resource.Bundle.Entry item : fhirChildren) {
            children.add((item == null) ? null : new Entry(item));
        }
        return Collections.unmodifiableList(children);
    }

    public CuraIntEffectuationBundle setEntries(List<Entry> entry) {
        if (entry == null) {
            // A null list is passed through to the model as null rather than turned into an empty
            // list.
            fhir.setEntry(null);
        }
        else {
            List<ca.uhn.fhir.model.dstu2.resource.Bundle.Entry> fhirChildren = new ArrayList<ca.uhn.fhir.model.dstu2.resource.Bundle.Entry>();
            for(Entry item : entry) {
                // Each wrapper is unwrapped to its Bundle.Entry in the same order, keeping null
                // items as nulls.
                fhirChildren.add((item == null) ? null : item.getBaseDt());
            }

            fhir.setEntry(fhirChildren);
        }
        return this;
    }

    public CuraIntEffectuationBundle addEntry(Entry entry) {
        // Appends directly to the list the model returns from getEntry(); a null argument appends
        // a null element.
        fhir.getEntry().add((entry == null) ? null : entry.getBaseDt());
        return this;
    }

    /**
     * Creates an empty entry, appends it, and hands it back so the caller can fill it in.
     */
    public Entry addEntry() {
        Entry newEntry = new Entry();
        addEntry(newEntry);
        return newEntry;
    }

    public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/bundle-type";

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Built lazily on first use. getClientParamMap is synchronized, so the map is built once and
     * seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // Keys match the SP_ names; "_id" maps to RES_ID, which is not declared in this class.
        // Only called from the synchronized getClientParamMap.
        clientParamMap = new HashMap<String, IParam>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("paginationToken", PAGINATIONTOKEN);
        clientParamMap.put("type", TYPE);
        clientParamMap.put("total", TOTAL);
        clientParamMap.put("entry.resource", Entry.RESOURCE);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new read-only view, so callers cannot alter the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name not among the five registered keys.
        return getClientParamMap().get(searchParam);
    }

    @SearchParamDefinition(name="Bundle-paginationToken", path="Bundle.paginationToken")
    public static final String SP_PAGINATIONTOKEN = "paginationToken";

    public static final String FIELD_PAGINATIONTOKEN = "paginationToken";

    @SearchParamDefinition(name="Bundle-type", path="Bundle.type")
    public static final String SP_TYPE = "type";

    public static final String FIELD_TYPE = "type";

    @SearchParamDefinition(name="Bundle-total", path="Bundle.total")
    public static final String SP_TOTAL = "total";

    public static final String FIELD_TOTAL = "total";

    public static final String FIELD_ENTRY = "entry";

    public static final StringClientParam PAGINATIONTOKEN = new StringClientParam(SP_PAGINATIONTOKEN);
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
    public static final TokenClientParam TOTAL = new TokenClientParam(SP_TOTAL);

    /**
     * Include for the Bundle entry.resource search parameter, for asking a server to return the
     * referenced entry resources alongside the bundle.
     */
    public static final Include INCLUDE_ENTRY_RESOURCE = new Include("Bundle:entry.resource");
}
