/*
 * Defines a custom HAPI FHIR DSTU2 resource that travels on the wire as a Basic resource and
 * carries a related person's data for a citizen. Every custom field is stored as an extension
 * whose URL is the shared prefix plus the field name, so that URL is the key used for reading.
 * setValuesFromMap fills the fields from a parsed map, and getFieldValuesForSearchParam turns one
 * field into search tokens. Basic's own author, created, identifier and subject children are
 * switched off, and their accessors throw. Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntRelatedPerson;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Because name is Basic, the serialized resourceType is Basic, and the profile and id attributes
 * are what set this type apart from plain Basic resources.
 */
@ResourceDef( name = CuraIntRelatedPersonFHIR.FHIR_NAME, profile = CuraIntRelatedPersonFHIR.FHIR_PROFILE, id = CuraIntRelatedPersonFHIR.FHIR_ID)
@Description(value = "The intended use of this resource is to be able to edit the person that is involved in the care for a patient in FSK (shared master card data)\n" +
        "The resource is not persisted in the FHIR service.")
public class CuraIntRelatedPersonFHIR extends Basic implements CuraFhirResource {

    /**
     * The resource type on the wire. It must stay Basic, because this class extends Basic and
     * hides only some of its children.
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * Builds the profile URL and every extension URL below, so changing it renames every extension
     * key that setValuesFromMap and handleUnknownExtensions match on.
     */
    public static final String FHIR_ID = "CuraIntRelatedPerson";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Each extension URL is the fixed prefix, then FHIR_ID, then the field name. A new field needs
     * a URL here, a case in setValuesFromMap, an entry in the known-URL list passed to
     * handleUnknownExtensions, and entries in isEmpty and getAllPopulatedChildElementsOfType.
     */
    public static final String EXTURL_CPR = "http://curafhir.dk/x/" + FHIR_ID + "/cpr";
    public static final String EXTURL_INTERNALID = "http://curafhir.dk/x/" + FHIR_ID + "/internalId";
    public static final String EXTURL_FSKID = "http://curafhir.dk/x/" + FHIR_ID + "/fskId";
    public static final String EXTURL_NAME = "http://curafhir.dk/x/" + FHIR_ID + "/name";
    public static final String EXTURL_MOBILEPHONE = "http://curafhir.dk/x/" + FHIR_ID + "/mobilePhone";
    public static final String EXTURL_HOMEPHONE = "http://curafhir.dk/x/" + FHIR_ID + "/homePhone";
    public static final String EXTURL_WORKPHONE = "http://curafhir.dk/x/" + FHIR_ID + "/workPhone";
    public static final String EXTURL_NOTE = "http://curafhir.dk/x/" + FHIR_ID + "/note";
    public static final String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererName";
    public static final String EXTURL_RELATIONCODE = "http://curafhir.dk/x/" + FHIR_ID + "/relationCode";
    public static final String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererType";
    public static final String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererOrganizationName";
    public static final String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererTime";
    public static final String EXTURL_OPERATION = "http://curafhir.dk/x/" + FHIR_ID + "/operation";


    public static final String FIELD_CPR = "cpr";
    public static final String FIELD_INTERNALID = "internalId";
    public static final String FIELD_FSKID = "fskId";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_MOBILEPHONE = "mobilePhone";
    public static final String FIELD_HOMEPHONE = "homePhone";
    public static final String FIELD_WORKPHONE = "workPhone";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    public static final String FIELD_RELATIONCODE = "relationCode";
    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
    public static final String FIELD_OPERATION = "operation";
    /**
     * Has no extension URL because code is Basic's native element, read from the top-level "code"
     * key rather than from the extension map.
     */
    public static final String FIELD_CODE = "code";

    /**
     * The only custom child with min = 1, so a conforming resource must carry this identifier.
     */
    @Description(value = "The social security (CPR) number for this citizen.", shortDefinition = "")
    @Child(name = "cpr", max = 1, min  = 1, type = IdentifierDt.class)
    @Extension(url = EXTURL_CPR, definedLocally = false, isModifier = false)
    protected IdentifierDt ourCpr;

    @Description(value = "Fhir id of corresponding CuraRelatedPerson in Cura system", shortDefinition = "")
    @Child(name = "internalId", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_INTERNALID, definedLocally = false, isModifier = false)
    protected StringDt ourInternalId;

    @Description(value = "Citizen related person id in FSK system", shortDefinition = "")
    @Child(name = "fskId", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_FSKID, definedLocally = false, isModifier = false)
    protected StringDt ourFskId;

    /**
     * Holds a whole HumanNameDt, so its search token is that object's toString, not separate name
     * parts.
     */
    @Description(value = "The relative's name", shortDefinition = "")
    @Child(name = "name", max = 1, min  = 0, type = HumanNameDt.class)
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected HumanNameDt ourName;

    /**
     * A single coding, not a CodeableConcept, so there is at most one system and code pair to
     * search on.
     */
    @Description(value = "The relative's relation to the patient", shortDefinition = "")
    @Child(name = "relationCode", max = 1, min  = 0, type = CodingDt.class)
    @Extension(url = EXTURL_RELATIONCODE, definedLocally = false, isModifier = false)
    protected CodingDt ourRelationCode;

    @Description(value = "The relative's mobile phone number", shortDefinition = "")
    @Child(name = "mobilePhone", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_MOBILEPHONE, definedLocally = false, isModifier = false)
    protected StringDt ourMobilePhone;

    @Description(value = "The relative's home phone number", shortDefinition = "")
    @Child(name = "homePhone", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_HOMEPHONE, definedLocally = false, isModifier = false)
    protected StringDt ourHomePhone;

    @Description(value = "The relative's work phone number", shortDefinition = "")
    @Child(name = "workPhone", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_WORKPHONE, definedLocally = false, isModifier = false)
    protected StringDt ourWorkPhone;

    @Description(value = "The relative's note", shortDefinition = "")
    @Child(name = "note", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_NOTE, definedLocally = false, isModifier = false)
    protected StringDt ourNote;

    @Description(value = "Citizen dentist name", shortDefinition = "")
    @Child(name = "dataEntererName", max = 1, min  = 0, type = HumanNameDt.class)
    @Extension(url = EXTURL_DATAENTERERNAME, definedLocally = false, isModifier = false)
    protected HumanNameDt ourDataEntererName;

    @Description(value = "Type of data person who entered the information.", shortDefinition = "")
    @Child(name = "dataEntererType", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_DATAENTERERTYPE, definedLocally = false, isModifier = false)
    protected StringDt ourDataEntererType;

    @Description(value = "Data enterer organization name", shortDefinition = "")
    @Child(name = "dataEntererOrganizationName", max = 1, min  = 0, type = StringDt.class)
    @Extension(url = EXTURL_DATAENTERERORGANIZATIONNAME, definedLocally = false, isModifier = false)
    protected StringDt ourDataEntererOrganizationName;

    /**
     * Stored as a DateTimeDt, and searched through its string value rather than its Java date.
     */
    @Description(value = "When the medication was given to the citizen.", shortDefinition = "")
    @Child(name = "dataEntererTime", max = 1, min  = 0, type = DateTimeDt.class)
    @Extension(url = EXTURL_DATAENTERERTIME, definedLocally = false, isModifier = false)
    protected DateTimeDt ourDataEntererTime;

    /**
     * The child is typed as CodeDt while the field is a BoundCodeDt, so the code is tied to
     * EntityOperationValueSet through its binder when it is read.
     */
    @Description(value = "The operation that was performed on the resource.", shortDefinition = "")
    @Child(name = "operation" ,  min = 0, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_OPERATION, definedLocally = false, isModifier = false)
    protected BoundCodeDt<EntityOperationValueSet> ourOperation;

    /**
     * Replaces the parent's code child, and starts out holding one fixed coding, so every new
     * instance already names its own kind. Because of that coding, a freshly built instance is not
     * empty to isEmpty until ourCode is replaced.
     */
    @Description(value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.", shortDefinition = "")
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraIntCitizenRelatedPerson");

    // Inherited Basic children that this profile removes
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Like author, max = 0 keeps these children out of the profile, and the matching overrides
     * further down throw if they are called.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;


    /**
     * Empty only when Basic's own content and every custom field are empty. Fields left null, or
     * created by a lazy getter but never given a value, do not count as content.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourCpr, ourInternalId, ourFskId, ourName, ourRelationCode, ourMobilePhone, ourHomePhone, ourWorkPhone, ourNote, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime, ourOperation, ourCode );
    }


    /**
     * Lists the same fields as isEmpty, so tools that walk the resource also reach elements nested
     * in the custom fields. Keep both lists in step when adding a field.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCpr, ourInternalId, ourFskId, ourName, ourRelationCode, ourMobilePhone, ourHomePhone, ourWorkPhone, ourNote, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime, ourOperation, ourCode );
    }

    /**
     * Like every _get accessor here, this creates an empty element the first time it is called and
     * stores it, so callers can fill it in place and never receive null.
     */
    public  IdentifierDt _getCpr(){
        if (ourCpr == null) ourCpr = new IdentifierDt();
        return ourCpr;
    }

    /**
     * Like every _set method here, this replaces the field and returns this, so calls can be
     * chained. Passing null clears the field, and the next _get call then creates a fresh empty
     * element.
     */
    public  CuraIntRelatedPersonFHIR _setCpr(IdentifierDt theValue){
        ourCpr = theValue;
        return this;
    }

    public  StringDt _getInternalId(){
        if (ourInternalId == null) ourInternalId = new StringDt();
        return ourInternalId;
    }

    public  CuraIntRelatedPersonFHIR _setInternalId(StringDt theValue){
        ourInternalId = theValue;
        return this;
    }

    public  StringDt _getFskId(){
        if (ourFskId == null) ourFskId = new StringDt();
        return ourFskId;
    }

    public  CuraIntRelatedPersonFHIR _setFskId(StringDt theValue){
        ourFskId = theValue;
        return this;
    }

    public  HumanNameDt _getName(){
        if (ourName == null) ourName = new HumanNameDt();
        return ourName;
    }

    public  CuraIntRelatedPersonFHIR _setName(HumanNameDt theValue){
        ourName = theValue;
        return this;
    }

    public  CodingDt _getRelationCode(){
        if (ourRelationCode == null) ourRelationCode = new CodingDt();
        return ourRelationCode;
    }

    public  CuraIntRelatedPersonFHIR _setRelationCode(CodingDt theValue){
        ourRelationCode = theValue;
        return this;
    }

    public  StringDt _getMobilePhone(){
        if (ourMobilePhone == null) ourMobilePhone = new StringDt();
        return ourMobilePhone;
    }

    public  CuraIntRelatedPersonFHIR _setMobilePhone(StringDt theValue){
        ourMobilePhone = theValue;
        return this;
    }

    public  StringDt _getHomePhone(){
        if (ourHomePhone == null) ourHomePhone = new StringDt();
        return ourHomePhone;
    }

    public  CuraIntRelatedPersonFHIR _setHomePhone(StringDt theValue){
        ourHomePhone = theValue;
        return this;
    }

    public  StringDt _getWorkPhone(){
        if (ourWorkPhone == null) ourWorkPhone = new StringDt();
        return ourWorkPhone;
    }

    public  CuraIntRelatedPersonFHIR _setWorkPhone(StringDt theValue){
        ourWorkPhone = theValue;
        return this;
    }

    public  StringDt _getNote(){
        if (ourNote == null) ourNote = new StringDt();
        return ourNote;
    }

    public  CuraIntRelatedPersonFHIR _setNote(StringDt theValue){
        ourNote = theValue;
        return this;
    }

    public  HumanNameDt _getDataEntererName(){
        if (ourDataEntererName == null) ourDataEntererName = new HumanNameDt();
        return ourDataEntererName;
    }

    public  CuraIntRelatedPersonFHIR _setDataEntererName(HumanNameDt theValue){
        ourDataEntererName = theValue;
        return this;
    }

    public  StringDt _getDataEntererType(){
        if (ourDataEntererType == null) ourDataEntererType = new StringDt();
        return ourDataEntererType;
    }

    public  CuraIntRelatedPersonFHIR _setDataEntererType(StringDt theValue){
        ourDataEntererType = theValue;
        return this;
    }

    public  StringDt _getDataEntererOrganizationName(){
        if (ourDataEntererOrganizationName == null) ourDataEntererOrganizationName = new StringDt();
        return ourDataEntererOrganizationName;
    }

    public  CuraIntRelatedPersonFHIR _setDataEntererOrganizationName(StringDt theValue){
        ourDataEntererOrganizationName = theValue;
        return this;
    }

    public  DateTimeDt _getDataEntererTime(){
        if (ourDataEntererTime == null) ourDataEntererTime = new DateTimeDt();
        return ourDataEntererTime;
    }

    public  CuraIntRelatedPersonFHIR _setDataEntererTime(DateTimeDt theValue){
        ourDataEntererTime = theValue;
        return this;
    }

    public BoundCodeDt<EntityOperationValueSet> _getOperation(){
        // The new element gets EntityOperationValueSet's binder, so its code text can be matched
        // to that value set.
        if (ourOperation == null) ourOperation = new BoundCodeDt<>(EntityOperationValueSet.VALUESET_BINDER);
        return ourOperation;
    }

    public CuraIntRelatedPersonFHIR _setOperation(BoundCodeDt<EntityOperationValueSet> theValue){
        ourOperation = theValue;
        return this;
    }

    /**
     * The only way to read code, since the overridden getCode throws. A null field is replaced by
     * an empty CodeableConceptDt, not by the default coding set at field creation.
     */
    public  CodeableConceptDt _getCode(){
        if (ourCode == null) ourCode = new CodeableConceptDt();
        return ourCode;
    }

    /**
     * Reassigns every field from a map that has already been parsed. It sets the id and the
     * contained resources, then reads each custom field from the "extension" entry. That entry is
     * cast to MultiValuedMap on every access, so it must be one. For each URL, the list size is
     * checked against a limit of 1 before the first value is taken. Without that check,
     * iterator().next() would quietly pick one of several values. A URL that is missing, or no
     * extension map at all, passes null into the conversion.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        boolean hasExtension = valueMap.get("extension") != null;
        // Pattern used for each field: check at most one value under EXTURL_CPR, then convert the
        // first value, if there is one, into an IdentifierDt for this resource.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_CPR) : null, EXTURL_CPR, 1);
        ourCpr = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_CPR)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_CPR).iterator().next() : null, IdentifierDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_INTERNALID) : null, EXTURL_INTERNALID, 1);
        ourInternalId = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_INTERNALID)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_INTERNALID).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_FSKID) : null, EXTURL_FSKID, 1);
        ourFskId = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_FSKID)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_FSKID).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_NAME)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_NAME).iterator().next() : null, HumanNameDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_RELATIONCODE) : null, EXTURL_RELATIONCODE, 1);
        ourRelationCode = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_RELATIONCODE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_RELATIONCODE).iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_MOBILEPHONE) : null, EXTURL_MOBILEPHONE, 1);
        ourMobilePhone = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_MOBILEPHONE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_MOBILEPHONE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_HOMEPHONE) : null, EXTURL_HOMEPHONE, 1);
        ourHomePhone = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_HOMEPHONE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_HOMEPHONE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_WORKPHONE) : null, EXTURL_WORKPHONE, 1);
        ourWorkPhone = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_WORKPHONE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_WORKPHONE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_NOTE) : null, EXTURL_NOTE, 1);
        ourNote = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_NOTE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_NOTE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERNAME) : null, EXTURL_DATAENTERERNAME, 1);
        ourDataEntererName = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_DATAENTERERNAME)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERNAME).iterator().next() : null, HumanNameDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERTYPE) : null, EXTURL_DATAENTERERTYPE, 1);
        ourDataEntererType = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_DATAENTERERTYPE)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERTYPE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERORGANIZATIONNAME) : null, EXTURL_DATAENTERERORGANIZATIONNAME, 1);
        ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_DATAENTERERORGANIZATIONNAME)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERORGANIZATIONNAME).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERTIME) : null, EXTURL_DATAENTERERTIME, 1);
        ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_DATAENTERERTIME)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_DATAENTERERTIME).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_OPERATION) : null, EXTURL_OPERATION, 1);
        // Operation goes through the bound-code conversion with the value set's binder. Unlike the
        // other fields, it does not receive valueMap or this.
        ourOperation = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtension && ((MultiValuedMap<String, Object> )valueMap.get("extension")).containsKey(EXTURL_OPERATION)) ? ((MultiValuedMap<String, Object> )valueMap.get("extension")).get(EXTURL_OPERATION).iterator().next() : null, EntityOperationValueSet.VALUESET_BINDER);
        // Code is read from the top level, not from the extensions. It may come as a list, which
        // is limited to one entry here, or as a single object.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // Accepts either shape: a List gives its element at index 0, and anything else is passed
        // on as it is. For example, "code" holding a one-element list and "code" holding that
        // element directly produce the same ourCode.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List) valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);

        // Gives the list of extension URLs this class handles itself, so any other extension in
        // the map can be dealt with separately. Code is not in the list because it is not an
        // extension.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CPR, EXTURL_INTERNALID, EXTURL_FSKID, EXTURL_NAME, EXTURL_RELATIONCODE, EXTURL_MOBILEPHONE, EXTURL_HOMEPHONE, EXTURL_WORKPHONE, EXTURL_NOTE, EXTURL_DATAENTERERNAME, EXTURL_DATAENTERERTYPE, EXTURL_DATAENTERERORGANIZATIONNAME, EXTURL_DATAENTERERTIME, EXTURL_OPERATION), valueMap);
    }

    /**
     * Returns the string forms of the field named by searchParam, for matching against search
     * values. An unknown name matches no case, and a null field adds nothing, so both return an
     * empty list.
     */
    @SuppressWarnings("common-java:DuplicatedBlocks")
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // A new list on each call, which callers receive and may change.
        List<String> theReturnValue = new ArrayList<>(); //NOSONAR
        switch (searchParam){
            case "_id" :
                // Uses the id's plain value, without its type or version parts.
                if (!getId().isEmpty()) theReturnValue.add(this.getId().getValue());
                break;
            case FIELD_CPR :
                // Gives a "system|value" token. For example, system s and value 123 give "s|123".
                // If both are null, the token "null|null" is not among the strings the final
                // cleanup removes.
                if (ourCpr != null) theReturnValue.add(ourCpr.getSystem()+"|"+ourCpr.getValue());
                break;
            case FIELD_INTERNALID :
                if (ourInternalId != null) theReturnValue.add(ourInternalId.toString());
                break;
            case FIELD_FSKID :
                if (ourFskId != null) theReturnValue.add(ourFskId.toString());
                break;
            case FIELD_NAME :
                if (ourName != null) theReturnValue.add(ourName.toString());
                break;
            case FIELD_RELATIONCODE :
                if (ourRelationCode != null) {
                    String system = ourRelationCode.getSystem();
                    // The token always starts with the system text. For example, system s and code
                    // c give one token, "s|c".
                    theReturnValue.add(system +"|"+ourRelationCode.getCode());
                    // When the system is null, the first token is "null|c", and "|c" is added as
                    // well, so a search using the empty-system form "|c" still matches.
                    if (system == null) theReturnValue.add("|"+ourRelationCode.getCode());
                }
                break;
            case FIELD_MOBILEPHONE :
                if (ourMobilePhone != null) theReturnValue.add(ourMobilePhone.toString());
                break;
            case FIELD_HOMEPHONE :
                if (ourHomePhone != null) theReturnValue.add(ourHomePhone.toString());
                break;
            case FIELD_WORKPHONE :
                if (ourWorkPhone != null) theReturnValue.add(ourWorkPhone.toString());
                break;
            case FIELD_NOTE :
                if (ourNote != null) theReturnValue.add(ourNote.toString());
                break;
            case FIELD_DATAENTERERNAME :
                if (ourDataEntererName != null) theReturnValue.add(ourDataEntererName.toString());
                break;
            case FIELD_DATAENTERERTYPE :
                if (ourDataEntererType != null) theReturnValue.add(ourDataEntererType.toString());
                break;
            case FIELD_DATAENTERERORGANIZATIONNAME :
                if (ourDataEntererOrganizationName != null) theReturnValue.add(ourDataEntererOrganizationName.toString());
                break;
            case FIELD_DATAENTERERTIME :
                // Uses the element's FHIR string form, keeping the precision it was stored with,
                // rather than a Java Date string.
                if (ourDataEntererTime != null) theReturnValue.add(ourDataEntererTime.getValueAsString());
                break;
            case FIELD_OPERATION :
                // The raw code text of the operation. If it is null, the final cleanup drops it.
                if (ourOperation != null) theReturnValue.add(ourOperation.getValue());
                break;
            case FIELD_CODE :
                // Each coding of the concept adds tokens by the same rule as relationCode. With
                // the default code set at field creation, this case yields one "system|code"
                // token.
                final CodeableConceptDt dt = ourCode;
                if (dt != null)
                    for (CodingDt coding : dt.getCoding()) {
                        String system = coding.getSystem();
                        theReturnValue.add(system + "|" + coding.getCode());
                        if (system == null) theReturnValue.add("|" + coding.getCode());
                    }
                break;
        }
        // Removes each entry that is null, the literal text "null", or empty. For example,
        // ["null|c", "|c", null] becomes ["null|c", "|c"], because only exact matches are removed.
        theReturnValue.removeAll(Arrays.asList(null,"null",""));
        return theReturnValue;
    }

    /**
     * This override and those below block access to Basic's own accessors. getCode throws here,
     * and _getCode reads this class's code. Author, created, identifier and subject have no
     * replacement, since the profile sets them to max = 0.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Code can only be set through _getCode, which changes it in place, or through
     * setValuesFromMap.
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theCreated, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new wrapper around this same instance on every call. It is not cached, so two calls
     * give two wrapper objects over shared state.
     */
    @Override
    public CuraIntRelatedPerson wrap() {
        return new CuraIntRelatedPerson(this);
    }

    /**
     * Two instances are equal only when they are the same class and have equal ids. Field contents
     * are not compared. An instance with an empty id equals nothing except itself, through the
     * identity check, so two new unsaved instances never compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Checks only this side's id. The other side's id can still be compared below, because an
        // empty id here has already returned false.
        if (getId().isEmpty()) return false;
        CuraIntRelatedPersonFHIR that = (CuraIntRelatedPersonFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which matches equals. Because the hash changes when the id changes,
        // the id must not be changed while the instance is stored in a hash-based collection.
        return Objects.hashCode(getId());
    }
}
