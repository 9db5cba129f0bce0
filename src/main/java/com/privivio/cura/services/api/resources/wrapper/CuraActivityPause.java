/*
 * Wraps a CuraActivityPauseFHIR list resource in typed accessors for a pause: start and end dates,
 * a code, the citizen subject, status, mode, and entries that each reference a granted procedure
 * request. The constructors make sure a backing resource exists and that its meta profiles include
 * FHIR_PROFILE, adding it when none are set. Setters turn plain values into FHIR datatypes such as
 * DateTimeDt and BoundCodeDt, turn null into null, and return this so calls can be chained. Static
 * search-parameter names, client parameters and includes describe how the resource can be queried.
 * A lazily built, synchronized map looks up client parameters by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPauseFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every accessor reads or writes the inherited fhir object, so the wrapper keeps no field values
 * of its own.
 */
public class CuraActivityPause extends FhirWrapper<CuraActivityPauseFHIR> {

    /**
     * Passing null lets the other constructor create a fresh, empty resource.
     */
    public CuraActivityPause() {
        this(null);
    }

    public CuraActivityPause(CuraActivityPauseFHIR theFHIR) {
        // A null argument is replaced by a new CuraActivityPauseFHIR, so registerProfile and the
        // accessors always have a resource to work on.
        super(theFHIR != null ? theFHIR : new CuraActivityPauseFHIR());
        // Runs after super so that fhir is set. A resource whose profiles are present but omit
        // FHIR_PROFILE makes the constructor throw IllegalStateException.
        registerProfile();
    }

    // Adds the main profile when none is set, otherwise requires it to be present.
    private void registerProfile() {
        // Profile URIs are compared as strings with equals. For example, [] gets FHIR_PROFILE
        // added, ["x"] throws, and ["x", FHIR_PROFILE] is accepted unchanged.
        List<String> profiles = fhir.getMeta()
                .getProfile()
                .stream()
                .map(theUri -> theUri.getValue())
                .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraActivityPause> getReference() {
        // A new reference wrapping this object is built on each call.
        return new Reference<CuraActivityPause> (this);
    }


    public static final String FHIR_ID = "CuraActivityPause";

    /**
     * The base resource type, which also prefixes the search paths such as "List.code" and the
     * include specs such as "List:subject".
     */
    public static final String FHIR_NAME = "List";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityPause";

    public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";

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


    public Date getStart() {
        // Unwraps the DateTimeDt held by the resource into a java.util.Date.
        return fhir._getStart().getValue();
    }

    public CuraActivityPause setStart(Date theValue) {
        // Null clears the field rather than storing a DateTimeDt with no value.
        fhir._setStart(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Date getEnd() {
        return fhir._getEnd().getValue();
    }

    public CuraActivityPause setEnd(Date theValue) {
        // Same null handling as setStart.
        fhir._setEnd(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    public CuraActivityPause setCode(CodeableConceptDt theValue) {
        fhir._setCode(theValue);
        return this;
    }

    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the FHIR subject field, which is why FIELD_SUBJECT and
        // SP_SUBJECT, not a "citizen" name, refer to it.
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    public CuraActivityPause setCitizen(Reference<CuraCitizen> theValue) {
        // Only the reference's base datatype is stored, and null clears the subject.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public ListStatusEnum getStatus() {
        // An empty status code yields null instead of being cast. Otherwise the bound enum value
        // is cast to ListStatusEnum.
        return fhir._getStatus().isEmpty() ? null : (ListStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    public CuraActivityPause setStatus(ListStatusEnum theValue) {
        // VALUESET_BINDER binds the code to ListStatusEnum, which lets getStatus read it back as
        // that enum type.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt (ListStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }  

    public ListModeEnum getMode() {
        // Same empty-to-null rule as getStatus, here for ListModeEnum.
        return fhir._getMode().isEmpty() ? null : (ListModeEnum) fhir._getMode().getValueAsEnum();
    }

    public CuraActivityPause setMode(ListModeEnum theValue) {
        fhir._setMode(theValue == null ? null : new BoundCodeDt (ListModeEnum.VALUESET_BINDER, theValue));
        return this;
    }  

    /**
     * Wraps one list entry, whose item references a granted procedure request.
     */
    public static class Entry extends DtWrapper<CuraActivityPauseFHIR._Entry> {
        public static final String FIELD_ITEM = "item";

        @SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
        public static final String SP_ITEM = "entry.item";

        public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam("entry.item");

        public Entry() {
            this(null);
        }
            
        public Entry(CuraActivityPauseFHIR._Entry theFHIR) {
            // Null is replaced by a new empty entry, as in the outer constructor.
            super(theFHIR != null ? theFHIR : new CuraActivityPauseFHIR._Entry());
        }

        public Reference<CuraGrantedProcedureRequest> getItem() {
            return new Reference<CuraGrantedProcedureRequest>(fhir._getItem());
        }

        public Entry setItem(Reference<CuraGrantedProcedureRequest> theValue) {
            fhir._setItem(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
    }

    public static final String FIELD_CODE = "code";
    
    public static final String FIELD_END = "end";
    
    public static final String FIELD_ENTRY = "entry";
    
    public static final String FIELD_MODE = "mode";
    
    public static final String FIELD_START = "start";
    
    public static final String FIELD_STATUS = "status";
    
    public static final String FIELD_SUBJECT = "subject";

    public List<CuraActivityPause.Entry> getEntries() {
        // New Entry wrappers are built on each call around the stored entry objects. Null elements
        // stay null at the same positions.
        List<CuraActivityPauseFHIR._Entry> fhirEntries = fhir._getEntry();
        List<Entry> res = new ArrayList<>();
        for (CuraActivityPauseFHIR._Entry f : fhirEntries) {
            res.add(f == null ? null : new CuraActivityPause.Entry(f));
        }
        // The returned list is read-only, so add or remove throws UnsupportedOperationException.
        // Use addEntry or setEntries to change entries.
        return Collections.unmodifiableList(res);
    }

    public CuraActivityPause setEntries(List<CuraActivityPause.Entry> theValues) {
        if (theValues == null) {
            // Null is passed through to _setEntry instead of being turned into an empty list.
            fhir._setEntry(null);
        } else {
            List<CuraActivityPauseFHIR._Entry> fhirEntries = new ArrayList<>();
            for (CuraActivityPause.Entry v : theValues) {
                // Each wrapper contributes its base object, and null elements are kept as nulls.
                fhirEntries.add(v == null ? null : v.getBaseDt());
            }
            fhir._setEntry(fhirEntries);
        }
        return this;
    }

    public CuraActivityPause addEntry(CuraActivityPause.Entry theObj) {
        // Appends to the list returned by _getEntry(), and null is appended as a null element.
        fhir._getEntry().add(theObj == null ? null : theObj.getBaseDt());
        return this;
    }

    public CuraActivityPause.Entry addEntry() {
        // Creates an empty entry, appends it, and returns the wrapper so the caller can set its
        // item.
        CuraActivityPause.Entry res = new CuraActivityPause.Entry();
        addEntry(res);
        return res;
    }


    @Override
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        // Search-parameter values come from the FHIR object, not from this wrapper.
        return fhir.getFieldValuesForSearchParam(theParamName);
    }
        
    /**
     * Each SP_ name is registered with a FHIR path under List. The name string matches the key
     * used in clientParamMap.
     */
    @SearchParamDefinition(name = "List-code", path = "List.code")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name = "List-code-coding", path = "List.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name = "List-code-coding-code", path = "List.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name = "List-code-coding-display", path = "List.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name = "List-code-coding-system", path = "List.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name = "List-code-coding-userSelected", path = "List.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name = "List-code-coding-version", path = "List.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name = "List-code-text", path = "List.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    @SearchParamDefinition(name = "List-end", path = "List.end")
    public static final String SP_END = "end";

    @SearchParamDefinition(name = "List-mode", path = "List.mode")
    public static final String SP_MODE = "mode";

    @SearchParamDefinition(name = "List-start", path = "List.start")
    public static final String SP_START = "start";

    @SearchParamDefinition(name = "List-status", path = "List.status")
    public static final String SP_STATUS = "status";

    @SearchParamDefinition(name = "List-subject", path = "List.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Each client parameter is built from the same string as its SP_ constant and is listed under
     * that key in clientParamMap.
     */
    public static final DateClientParam START = new DateClientParam("start");

    public static final DateClientParam END = new DateClientParam("end");

    public static final TokenClientParam CODE = new TokenClientParam("code");

    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

    public static final StringClientParam STATUS = new StringClientParam("status");

    public static final StringClientParam MODE = new StringClientParam("mode");


    /**
     * Include specs for pulling in the subject, or each entry's item, alongside search results.
     */
    public static final Include INCLUDE_SUBJECT = new Include("List:subject");

    public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");


    /**
     * Stays null until the first getClientParamMap call and is assigned only in
     * initClientParamMap.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // RES_ID is inherited and lets "_id" be looked up like the other parameters.
        clientParamMap.put("_id", RES_ID);
        
        clientParamMap.put("start", START);
        
        clientParamMap.put("end", END);
        
        clientParamMap.put("code", CODE);
        
        clientParamMap.put("code.coding", CODE_CODING);
        
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        
        clientParamMap.put("code.text", CODE_TEXT);
        
        clientParamMap.put("subject", SUBJECT);
        
        clientParamMap.put("status", STATUS);
        
        clientParamMap.put("mode", MODE);
        
        // The entry item parameter is defined in the nested Entry class and keyed by its path
        // "entry.item".
        clientParamMap.put("entry.item", Entry.ITEM);
            
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Built lazily on the first call and never rebuilt. The method is synchronized, so the
        // map is seen only when filled.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // A new read-only view is made on each call, so callers cannot put or remove parameters.
        return Collections.unmodifiableMap(clientParamMap);
    }
        
    @Override
    public IParam getClientParam(String theName) {
        // Unknown names give null. For example, "start" returns START, while "foo" returns null.
        return getClientParamMap().get(theName);
    }
        
}
