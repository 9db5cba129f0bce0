/*
 * Wraps a FHIR List resource held in a CuraUnplannedSupplierListFHIR object and exposes its fields
 * through typed getters and fluent setters. These methods convert between wrapper types
 * (Reference, value-set enums, Entry) and the underlying FHIR data types. Construction makes sure
 * the resource's meta carries FHIR_PROFILE before any accessor runs. Each field has a name
 * constant, a search-parameter constant and a client parameter, and a lazily built static map
 * collects them so getClientParam can look them up by key. Entries are wrapped in the nested Entry
 * class, whose item refers to an organization and whose search key is prefixed with "entry.".
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraUnplannedSupplierListFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * CuraUnplannedSupplierList Profile
 */
public class CuraUnplannedSupplierList extends FhirWrapper<CuraUnplannedSupplierListFHIR>{

    public static final String FHIR_NAME = "List";

    public static final String FHIR_ID = "CuraUnplannedSupplierList";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraUnplannedSupplierList";

    public CuraUnplannedSupplierList(){
        this(null);
    }

    public CuraUnplannedSupplierList(CuraUnplannedSupplierListFHIR fhir){
        // A null argument is replaced by a fresh empty resource, so fhir is never null for later
        // calls. registerProfile has to run after super, once the wrapped object is set.
        super(fhir == null ? new CuraUnplannedSupplierListFHIR() : fhir );
        registerProfile();
    }

    /**
     * Adds FHIR_PROFILE only when the resource has no profiles at all. If it already has some, one
     * of them must equal FHIR_PROFILE or construction fails. For example, a meta listing only some
     * other profile URL throws IllegalStateException, while an empty meta gains FHIR_PROFILE.
     */
    private void registerProfile(){
        List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
        if(profiles.isEmpty()){
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!profiles.contains(getFhirProfile())){ //Not ok, main profile not registered with resource.
            throw new IllegalStateException("Main profile not among profiles "+profiles);
        }
    }

    @Override
    public Reference<CuraUnplannedSupplierList> getReference(){
        return new Reference<>(this);
    }

    @Override
    public String getFhirName(){
        return FHIR_NAME;
    }

    @Override
    public String getFhirId(){
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile(){
        return FHIR_PROFILE;
    }

public static final String FIELD_GRANT = "grant";
    @SearchParamDefinition(name="List-grant", path="List.grant")
public static final String SP_GRANT = FIELD_GRANT;
public static final FhirReferenceClientParam GRANT = new FhirReferenceClientParam(FIELD_GRANT);

    public Reference<CuraGrantedProcedureRequest> getGrant(){
        // The Reference wraps whatever _getGrant returns, even when the grant was never set.
        return new Reference<>(fhir._getGrant());
    }

    public CuraUnplannedSupplierList setGrant(Reference<CuraGrantedProcedureRequest> theValue){
        // Passing null clears the grant rather than keeping the old value.
        this.fhir._setGrant(theValue ==null ? null : theValue.getBaseDt());
        return this;
    }

public static final String FIELD_PLANNINGSYSTEM = "planningSystem";
    @SearchParamDefinition(name="List-planningSystem", path="List.planningSystem")
public static final String SP_PLANNINGSYSTEM = FIELD_PLANNINGSYSTEM;
public static final StringClientParam PLANNINGSYSTEM = new StringClientParam(FIELD_PLANNINGSYSTEM);

public static final String VS_PLANNINGSYSTEM = "http://curafhir.dk/vs/planningSystem-valueSet";

    public PlanningSystemValueSet getPlanningSystem(){
        // An empty code returns null rather than casting an unset enum value.
        if(fhir._getPlanningSystem().isEmpty())
            return null;
        
        // The cast expects a PlanningSystemValueSet constant, which is what setPlanningSystem
        // stores through its binder.
        return (PlanningSystemValueSet)fhir._getPlanningSystem().getValueAsEnum();
    }
    public CuraUnplannedSupplierList setPlanningSystem(PlanningSystemValueSet theValue){
        // Wraps the enum in a BoundCodeDt tied to the value set's binder; null clears the field.
        fhir._setPlanningSystem(theValue == null ? null : new BoundCodeDt<>(PlanningSystemValueSet.VALUESET_BINDER, theValue  ));
        return this;
    }

public static final String FIELD_SUBJECT = "subject";
    @SearchParamDefinition(name="List-subject", path="List.subject")
public static final String SP_SUBJECT = FIELD_SUBJECT;
public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

    /**
     * The accessors are named for the citizen but read and write the FHIR subject field, and the
     * search parameter keeps the name subject.
     */
    public Reference<CuraCitizen> getCitizen(){
        return new Reference<>(fhir._getSubject());
    }

    public CuraUnplannedSupplierList setCitizen(Reference<CuraCitizen> theValue){
        this.fhir._setSubject(theValue ==null ? null : theValue.getBaseDt());
        return this;
    }


public static final String FIELD_STATUS = "status";
    @SearchParamDefinition(name="List-status", path="List.status")
public static final String SP_STATUS = FIELD_STATUS;
public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";

    /**
     * Status and mode have only getters; no method in this class writes them.
     */
    public ListStatusEnum getStatus(){
        if(fhir._getStatus().isEmpty())
            return null;
        
        return (ListStatusEnum)fhir._getStatus().getValueAsEnum();
    }
public static final String FIELD_MODE = "mode";
    @SearchParamDefinition(name="List-mode", path="List.mode")
public static final String SP_MODE = FIELD_MODE;
public static final StringClientParam MODE = new StringClientParam(FIELD_MODE);

public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";

    public ListModeEnum getMode(){
        if(fhir._getMode().isEmpty())
            return null;
        
        return (ListModeEnum)fhir._getMode().getValueAsEnum();
    }
public static final String FIELD_ENTRY = "entry";

/**
 * A null element in the FHIR list stays null in the result, so positions match. The returned list
 * is read-only, so add entries through addEntry or setEntries instead.
 */
public List<Entry> getEntries(){
    List<CuraUnplannedSupplierListFHIR._Entry> fhirField = fhir._getEntry();

    List<Entry> curaList = new ArrayList<>();
    for(CuraUnplannedSupplierListFHIR._Entry fieldValue : fhirField){
        curaList.add( fieldValue == null ? null 
                : new Entry(fieldValue) );
    }
    return Collections.unmodifiableList(curaList);
}

/**
 * Null clears all entries. Otherwise the FHIR list is rebuilt from each Entry's base element, and
 * null items are kept as null elements.
 */
public CuraUnplannedSupplierList setEntries( List<Entry> curaList ){
    if(curaList == null){
        fhir._setEntry(null);
        return this;
    } else{
        List<CuraUnplannedSupplierListFHIR._Entry> fhirList = new ArrayList<>();
        for(Entry curaObj : curaList){
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setEntry(fhirList);
        return this;
    }
}

public CuraUnplannedSupplierList addEntry( Entry curaObj ){
    // Appends to the list returned by _getEntry; a null argument appends a null element.
    fhir._getEntry().add( curaObj == null ? null : curaObj.getBaseDt() );
        return this;
}

    /**
     * Creates an empty Entry, appends it, and returns it so the caller can set its item
     * afterwards.
     */
    public Entry addEntry(){
        Entry rVal = new Entry();
        addEntry(rVal);
        return rVal;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName){
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

    /**
     * Shared by all instances and built on the first call to getClientParamMap; null means it has
     * not been built yet.
     */
    private static Map<String, IParam> clientParamMap = null;

    private static void initClientParamMap(){
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put( SP_GRANT, GRANT);
        clientParamMap.put( SP_PLANNINGSYSTEM, PLANNINGSYSTEM);
        clientParamMap.put( SP_SUBJECT, SUBJECT);
        clientParamMap.put( SP_STATUS, STATUS);
        clientParamMap.put( SP_MODE, MODE);
        clientParamMap.put( Entry.SP_ITEM, Entry.ITEM);
    }

    /**
     * Synchronized, so two threads cannot both see null and build the map at once. Callers receive
     * a read-only view, and "_id" maps to the inherited RES_ID.
     */
    public static synchronized Map<String, IParam> getClientParamMap(){
        if(clientParamMap == null)
            initClientParamMap();

        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParamKey){
        // Returns null for any key not registered. For example, "entry" alone finds nothing,
        // because only "entry.item" is mapped.
        return getClientParamMap().get(searchParamKey);
    }

    /**
     * Builds include strings of the form resource name, colon, search parameter, giving
     * "List:grant", "List:subject" and "List:entry.item".
     */
    public static final Include INCLUDE_GRANT = new Include(FHIR_NAME+':'+SP_GRANT);
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME+':'+SP_SUBJECT);
    public static final Include INCLUDE_ENTRY_ITEM = new Include(FHIR_NAME+':'+Entry.SP_ITEM);

    /**
     * BackboneElement CuraUnplannedSupplierList.entry (CuraUnplannedSupplierListFHIR._Entry)
     *
     */
    public static class Entry extends DtWrapper<CuraUnplannedSupplierListFHIR._Entry> {

    public static final String FIELD_ITEM = "item";

    @SearchParamDefinition(name="List-entry-item", path="List.entry.item")
	public static final String SP_ITEM = "entry." + FIELD_ITEM;

	public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);

        public Entry(){
            this(null);
        }

        public Entry(CuraUnplannedSupplierListFHIR._Entry fhir){
            // A null element is replaced with a new empty one, so accessors never work on null.
            super(fhir != null ? fhir : new CuraUnplannedSupplierListFHIR._Entry());
        }

        public Reference<CuraOrganization> getItem(){
            return new Reference<>(this.fhir._getItem());
        }

        /**
         * Passing null clears the item reference.
         */
        public Entry setItem(Reference<CuraOrganization> theValue){
            this.fhir._setItem(theValue ==null ? null : theValue.getBaseDt());
            return this;
        }

    }

}
