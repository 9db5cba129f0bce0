/*
 * Wraps a CuraSlotFHIR resource as a slot with typed accessors, converting between plain Java
 * values (Date, Boolean, String, SlotStatusEnum, Reference) and the HAPI datatypes the resource
 * stores. Construction either adopts a given resource or creates an empty one, then makes sure its
 * meta carries this class's profile URL, rejecting a resource that lists other profiles but not
 * this one. Static search-parameter constants describe how slots can be queried, and a lazily
 * built static map turns a parameter name into its client parameter object, which getClientParam
 * serves for each instance.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.SlotStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSlotFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraSlot extends FhirWrapper<CuraSlotFHIR> {

    /**
     * Value returned by getFhirId.
     */
    public static final String FHIR_ID = "CuraSlot";
    
    /**
     * Profile URL written into, or required in, the wrapped resource's meta profiles by
     * registerProfile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSlot";
    
    public static final String FHIR_NAME = "Slot";
    
    public static final String VS_FREEBUSYTYPE = "http://hl7.org/fhir/ValueSet/slotstatus";

    /**
     * Each SP_ string is a search parameter name. initClientParamMap repeats the same strings as
     * literal keys, so changing one here means changing its key there as well.
     */
    @SearchParamDefinition(name="Slot-type", path="Slot.type")
    public static final String SP_TYPE = "type";
    @SearchParamDefinition(name="Slot-schedule", path="Slot.schedule")
    public static final String SP_SCHEDULE = "schedule";
    @SearchParamDefinition(name="Slot-freeBusyType", path="Slot.freeBusyType")
    public static final String SP_FREEBUSYTYPE = "freeBusyType";
    @SearchParamDefinition(name="Slot-start", path="Slot.start")
    public static final String SP_START = "start";
    @SearchParamDefinition(name="Slot-end", path="Slot.end")
    public static final String SP_END = "end";
    @SearchParamDefinition(name="Slot-overbooked", path="Slot.overbooked")
    public static final String SP_OVERBOOKED = "overbooked";
    @SearchParamDefinition(name="Slot-comment", path="Slot.comment")
    public static final String SP_COMMENT = "comment";
    @SearchParamDefinition(name="Slot-type-coding", path="Slot.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";
    @SearchParamDefinition(name="Slot-type-coding-system", path="Slot.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    @SearchParamDefinition(name="Slot-type-coding-version", path="Slot.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
    @SearchParamDefinition(name="Slot-type-coding-code", path="Slot.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";
    @SearchParamDefinition(name="Slot-type-coding-display", path="Slot.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    @SearchParamDefinition(name="Slot-type-coding-userSelected", path="Slot.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    @SearchParamDefinition(name="Slot-type-text", path="Slot.type.text")
    public static final String SP_TYPE_TEXT = "type.text";

    /**
     * Field names matching the searchable elements of the slot.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_SCHEDULE = "schedule";
    public static final String FIELD_FREEBUSYTYPE = "freeBusyType";
    public static final String FIELD_START = "start";
    public static final String FIELD_END = "end";
    public static final String FIELD_OVERBOOKED = "overbooked";
    public static final String FIELD_COMMENT = "comment";

    /**
     * Search parameter constant for type
     */
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);

    /**
     * Search parameter constant for type.coding
     */
    public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);

    /**
     * Search parameter constant for type.coding.system
     */
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);

    /**
     * Search parameter constant for type.coding.version
     */
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);

    /**
     * Search parameter constant for type.coding.code
     */
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);

    /**
     * Search parameter constant for type.coding.display
     */
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);

    /**
     * Search parameter constant for type.coding.userSelected
     */
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);

    /**
     * Search parameter constant for type.text
     */
    public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);

    /**
     * Search parameter constant for schedule
     */
    public static final FhirReferenceClientParam SCHEDULE = new FhirReferenceClientParam(SP_SCHEDULE);

    /**
     * Search parameter constant for freeBusyType
     */
    public static final StringClientParam FREEBUSYTYPE = new StringClientParam(SP_FREEBUSYTYPE);

    /**
     * Search parameter constant for start
     */
    public static final DateClientParam START = new DateClientParam(SP_START);

    /**
     * Search parameter constant for end
     */
    public static final DateClientParam END = new DateClientParam(SP_END);

    /**
     * Search parameter constant for overbooked
     */
    public static final TokenClientParam OVERBOOKED = new TokenClientParam(SP_OVERBOOKED);

    /**
     * Search parameter constant for comment
     */
    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
    
    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Slot:schedule</b>".
     */
    public static final ca.uhn.fhir.model.api.Include INCLUDE_SCHEDULE = new ca.uhn.fhir.model.api.Include("Slot:schedule");

    
    /**
     * Passing null makes the other constructor create a fresh CuraSlotFHIR, which then gets this
     * profile added.
     */
    public CuraSlot() {
        this(null);
    }

    /**
     * Constructor
     * @param fhir  Either provide the wrapped FHIR for this class, or if null is provided instantiate a new FHIR.
     */
    public CuraSlot(CuraSlotFHIR fhir) {
        // The superclass receives a resource that is never null, so registerProfile can read its
        // meta right away.
        super(fhir != null ? fhir : new CuraSlotFHIR());
        // Must run after super, since it reads and writes the fhir field. A profile mismatch makes
        // the constructor itself throw.
        registerProfile();
    }

    // Adds this profile when the FHIR has no profiles yet; otherwise this profile must already be among them
    private void registerProfile() {
        // Profile entries are turned into their string values so they can be compared with the
        // FHIR_PROFILE string.
        List<String> fhirProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // A newly created CuraSlotFHIR has no profiles, so it takes this branch and gets
        // FHIR_PROFILE added.
        if(fhirProfiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!fhirProfiles.contains(getFhirProfile())) {
            // For example, a resource whose only profile is some other URL ends up here, and no
            // wrapper is built for it.
            throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
        }
    }

    @Override
    public Reference<CuraSlot> getReference() {
        // The reference is built from this wrapper instance. A new Reference object is made on
        // each call.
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

    public CodeableConceptDt getType() {
        // The stored type is cast to CodeableConceptDt. A stored value of any other type would
        // raise ClassCastException here.
        return (CodeableConceptDt) fhir._getType();
    }
    
    /**
     * Every setter returns this, so calls can be chained, e.g. new
     * CuraSlot().setStart(a).setEnd(b).
     */
    public CuraSlot setType(CodeableConceptDt theValue) {
        fhir._setType(theValue);
        return this;
    }
    
    public Reference<CuraSchedule> getSchedule() {
        // Whatever schedule reference the resource holds is wrapped in a new
        // Reference<CuraSchedule> each time.
        return new Reference<CuraSchedule>( fhir._getSchedule() );
    }
    
    public CuraSlot setSchedule(Reference<CuraSchedule> theValue) {
        // Null clears the schedule. Otherwise the Reference's underlying HAPI reference datatype
        // is stored.
        fhir._setSchedule( theValue == null ? null : theValue.getBaseDt() );
        return this;
    }
    
    public SlotStatusEnum getFreeBusyType() {
        // An empty code gives null instead of attempting an enum lookup on it.
        if( fhir._getFreeBusyType().isEmpty() )
            return null;
        // The stored code is converted to its SlotStatusEnum constant through the bound code's
        // binder.
        return (SlotStatusEnum) fhir._getFreeBusyType().getValueAsEnum();
    }
    
    /**
     * The enum is stored as a BoundCodeDt bound to SlotStatusEnum.VALUESET_BINDER, which is what
     * lets getFreeBusyType map it back to an enum. Null clears the field.
     */
    public CuraSlot setFreeBusyType(SlotStatusEnum theValue) {
        ((CuraSlotFHIR)fhir)._setFreeBusyType( theValue == null ? null : new BoundCodeDt<>(SlotStatusEnum.VALUESET_BINDER, theValue) );
        return this;
    }
    
    public Date getStart() {
        // Unwraps the stored InstantDt to a java.util.Date.
        return fhir._getStart().getValue();
    }
    
    public CuraSlot setStart(Date theValue) {
        // Null clears the start. Otherwise the Date is stored as an InstantDt.
        fhir._setStart( theValue == null ? null : new InstantDt(theValue) );
        return this;
    }
    
    public Date getEnd() {
        // Unwraps the stored InstantDt to a java.util.Date, just as getStart does.
        return fhir._getEnd().getValue();
    }
    
    public CuraSlot setEnd(Date theValue) {
        // Null clears the end. Otherwise the Date is stored as an InstantDt.
        fhir._setEnd( theValue == null ? null : new InstantDt(theValue) );
        return this;
    }
    
    public Boolean getOverbooked() {
        // Unwraps the stored BooleanDt.
        return fhir._getOverbooked().getValue();
    }
    
    public CuraSlot setOverbooked(Boolean theValue) {
        // Null clears the flag. Otherwise the value is wrapped in a BooleanDt.
        fhir._setOverbooked( theValue == null ? null : new BooleanDt(theValue) );
        return this;
    }
    
    public String getComment() {
        // Unwraps the stored StringDt.
        return fhir._getComment().getValue();
    }
    
    public CuraSlot setComment(String theValue) {
        // Null clears the comment. Otherwise the text is wrapped in a StringDt.
        fhir._setComment( theValue == null ? null : new StringDt(theValue) );
        return this;
    }
    
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) { //NOSONAR
        // Looking up field values for a search parameter is handed entirely to the wrapped
        // resource.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    
    /* Client parameter map */
    
    private static Map<String,IParam> clientParamMap;
    
    /**
     * Maps each search parameter name to its client parameter constant, plus "_id" to the
     * inherited RES_ID. Called only from getClientParamMap while the map is still unset.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("type", TYPE);
        clientParamMap.put("type.coding", TYPE_CODING);
        clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
        clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
        clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
        clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
        clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
        clientParamMap.put("type.text", TYPE_TEXT);
        clientParamMap.put("schedule", SCHEDULE);
        clientParamMap.put("freeBusyType", FREEBUSYTYPE);
        clientParamMap.put("start", START);
        clientParamMap.put("end", END);
        clientParamMap.put("overbooked", OVERBOOKED);
        clientParamMap.put("comment", COMMENT);
    }
    
    /**
     * The method is synchronized, so the first callers on several threads cannot build the map at
     * the same time or see it half-filled. Callers get an unmodifiable view, so they cannot add or
     * remove entries in the shared map.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
        // The map is built on first use only. Later calls reuse the same static instance.
        if(clientParamMap == null) 
            initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String searchParam) {
        // The name is looked up in the shared map. For example, "start" gives the START
        // DateClientParam, while an unmapped name such as "status" gives null.
        return getClientParamMap().get(searchParam);
    }

}
