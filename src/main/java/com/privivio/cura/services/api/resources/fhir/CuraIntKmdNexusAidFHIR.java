/*
 * Models a citizen aid as a HAPI FHIR DSTU2 Device profile with its own hmi number, ordered date,
 * delivered date, type and status fields. setValuesFromMap fills these fields from a parsed
 * key/value map. It reads the three extension values by URL and the type and status as plain keys,
 * then passes any other extensions to a shared handler. getFieldValuesForSearchParam turns a
 * filled field into search strings, and wrap hands the instance to a wrapper type. The inherited
 * Device accessors throw, and the inherited Device children are redeclared with zero cardinality,
 * so callers must use the underscore-prefixed accessors.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Device;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntKmdNexusAid;
import com.privivio.cura.services.api.valuesets.KmdNexusAidStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is Device, while the id and profile URL differ from plain Device. A HAPI
 * context therefore sees this class as a Device subtype carrying this profile.
 */
@ResourceDef(name = CuraIntKmdNexusAidFHIR.FHIR_NAME, id = CuraIntKmdNexusAidFHIR.FHIR_ID, profile = CuraIntKmdNexusAidFHIR.FHIR_PROFILE)
@Description(value =
        "The intended use of this resource is to get citizen aids from KMD Nexus and display them in cura.\n"
                + "The resource is not persisted in the FHIR service.")
public class CuraIntKmdNexusAidFHIR extends Device implements CuraFhirResource {
    
    public static final String FHIR_NAME = "Device";
    public static final String FHIR_ID = "CuraIntKmdNexusAid";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntKmdNexusAid";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_HMINUMBER = "hmiNumber";
    public static final String FIELD_ORDEREDDATE = "orderedDate";
    public static final String FIELD_DELIVEREDDATE = "deliveredDate";
    public static final String FIELD_TYPE = "type";
    
    public static final String EXTURL_HMINUMBER = "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber";
    @Child(name = FIELD_HMINUMBER, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Citizen aid hmi number.")
    @Extension(url = EXTURL_HMINUMBER, definedLocally = false, isModifier = false)
    protected StringDt ourHmiNumber;
    
    /**
     * The ordered and delivered dates are both extension children holding DateTimeDt. They differ
     * only by their URL and field name.
     */
    public static final String EXTURL_ORDEREDDATE = "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate";
    @Child(name = FIELD_ORDEREDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Citizen aid ordered date")
    @Extension(url = EXTURL_ORDEREDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourOrderedDate;
    public static final String EXTURL_DELIVEREDDATE = "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate";
    @Child(name = FIELD_DELIVEREDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Citizen aid delivered date")
    @Extension(url = EXTURL_DELIVEREDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourDeliveredDate;
    
    /**
     * The type is a regular child, not an extension, and it is required (min 1). It shadows
     * Device's own type, whose accessors below throw, so it is reached only through _getType and
     * _setType.
     */
    @Child(name = FIELD_TYPE, min = 1, max = 1, type = CodeableConceptDt.class, order = -2)
    @Description(shortDefinition = "", value = "Citizen aid name as CodeableConcept.display")
    protected CodeableConceptDt ourType;
    /**
     * The status is stored as a code bound to KmdNexusAidStatusEnum rather than to Device's status
     * enum. This is why setStatus, getStatus and getStatusElement from Device are overridden to
     * throw.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, min = 0, max = 1, summary = true, order = -2, modifier = true)
    @Description(shortDefinition = "", value = "Citizen aid status")
    protected BoundCodeDt<KmdNexusAidStatusEnum> ourStatus;
    
    
    public CuraIntKmdNexusAidFHIR() {
        super();
    }
    
    
    /**
     * Both the inherited Device elements and the five profile fields must be empty for the result
     * to be true. A resource holding only an id or a contained resource counts as non-empty
     * through super.isEmpty().
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourHmiNumber,
                ourOrderedDate, ourDeliveredDate, ourType, ourStatus);
    }
    
    /**
     * Only the five profile fields are searched here. Children inherited from Device are not added
     * to the returned list.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourHmiNumber, ourOrderedDate, ourDeliveredDate, ourType, ourStatus);
    }
    
    
    /**
     * This getter is lazy: on first call it stores a new empty StringDt, so the field is no longer
     * null afterwards. That matters to the null checks in getFieldValuesForSearchParam, which then
     * see a field that is present but empty.
     */
    public StringDt _getHmiNumber() {
        if (ourHmiNumber == null) {
            ourHmiNumber = new StringDt();
        }
        return ourHmiNumber;
    }
    /**
     * The setters return this so calls can be chained, and passing null clears the field.
     */
    public CuraIntKmdNexusAidFHIR _setHmiNumber(StringDt theValue) {
        ourHmiNumber = theValue;
        return this;
    }
    
    public DateTimeDt _getOrderedDate() {
        if (ourOrderedDate == null) {
            ourOrderedDate = new DateTimeDt();
        }
        return ourOrderedDate;
    }
    public CuraIntKmdNexusAidFHIR _setOrderedDate(DateTimeDt theValue) {
        ourOrderedDate = theValue;
        return this;
    }
    
    public DateTimeDt _getDeliveredDate() {
        if (ourDeliveredDate == null) {
            ourDeliveredDate = new DateTimeDt();
        }
        return ourDeliveredDate;
    }
    public CuraIntKmdNexusAidFHIR _setDeliveredDate(DateTimeDt theValue) {
        ourDeliveredDate = theValue;
        return this;
    }
    
    public CodeableConceptDt _getType() {
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }
        return ourType;
    }
    public CuraIntKmdNexusAidFHIR _setType(CodeableConceptDt theValue) {
        ourType = theValue;
        return this;
    }
    
    /**
     * A missing status is created with the enum's binder. A code later set on the returned element
     * is therefore bound to KmdNexusAidStatusEnum and never to DeviceStatusEnum.
     */
    public BoundCodeDt<KmdNexusAidStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(KmdNexusAidStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }
    public CuraIntKmdNexusAidFHIR _setStatus(BoundCodeDt<KmdNexusAidStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }
    
    
    /**
     * The map is expected to hold the id, a "contained" entry, an optional "extension"
     * MultiValuedMap keyed by extension URL, and "type" and "status" entries. Each of those last
     * two may be a single object or a list. Every profile field is overwritten, so a key missing
     * from the map leaves that field at whatever getValueFromObject returns for a null input.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        
        // When there is no extension map, every extension lookup below is skipped and null is
        // passed on instead. This keeps each cast to MultiValuedMap from running on a null value.
        boolean hasExt = valueMap.get("extension") != null;
        
        // For each extension URL the value list is first checked against a maximum size of 1. Only
        // then is the first value read, so a second value for the same URL is checked here and
        // never read silently.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExt ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_HMINUMBER) : null, EXTURL_HMINUMBER, 1);
        // Only when the URL key is present is the first value taken from the multimap's list,
        // using iterator().next(). For example, an extension map with one hmiNumber entry yields
        // that entry converted to StringDt, while a map without the key yields null.
        this.ourHmiNumber = ValueFromObjectUtil.<StringDt>getValueFromObject(valueMap, hasExt && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_HMINUMBER) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_HMINUMBER)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExt ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDEREDDATE) : null, EXTURL_ORDEREDDATE, 1);
        this.ourOrderedDate = ValueFromObjectUtil.<DateTimeDt>getValueFromObject(valueMap, hasExt && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ORDEREDDATE) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDEREDDATE)).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExt ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DELIVEREDDATE) : null, EXTURL_DELIVEREDDATE, 1);
        this.ourDeliveredDate = ValueFromObjectUtil.<DateTimeDt>getValueFromObject(valueMap, hasExt && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_DELIVEREDDATE) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DELIVEREDDATE)).iterator().next() : null, DateTimeDt.class, this);
        // The type may arrive as a list or as a single object. After the size check against 1, a
        // list contributes its element at index 0, and any other value is passed on as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
        this.ourType = ValueFromObjectUtil.<CodeableConceptDt>getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List<Object>)valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // The status follows the same list-or-single rule as type. It is converted by
        // getValueFromObjectInBoundCode with the enum's binder instead of by the generic
        // getValueFromObject.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), KmdNexusAidStatusEnum.VALUESET_BINDER);
        
        // The three URLs listed here are already stored in dedicated fields. They are passed as
        // known, so only the other extensions in the map reach the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_HMINUMBER,
                EXTURL_ORDEREDDATE,
                EXTURL_DELIVEREDDATE
        ), valueMap);
    }
    
    /**
     * The result is a list of strings for the named search parameter, and one with no values is
     * returned empty. An unknown parameter name falls to the default branch and also returns an
     * empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> list = new ArrayList<>();
        switch (searchParamName) {
        case FIELD_HMINUMBER:
            if (ourHmiNumber != null)
                list.add(ourHmiNumber.toString());
            break;
        // Dates contribute their string value, the same text getValueAsString gives for the stored
        // precision.
        case FIELD_ORDEREDDATE:
            if (ourOrderedDate != null)
                list.add(ourOrderedDate.getValueAsString());
            break;
        case FIELD_DELIVEREDDATE:
            if (ourDeliveredDate != null)
                list.add(ourDeliveredDate.getValueAsString());
            break;
        // Each coding of the type adds "system|code". For example, a coding with system S and code
        // C adds "S|C". When a coding has no system, "|code" is added as well, alongside the first
        // entry.
        case FIELD_TYPE:
            if (ourType != null) {
                for (CodingDt coding : ourType.getCoding()) {
                    String codestr = coding.getSystem();
                    list.add(codestr + "|" + coding.getCode());
                    if (codestr == null) {
                        list.add("|" + coding.getCode());
                    }
                }
            }
            break;
        case FIELD_STATUS:
            if (ourStatus != null)
                list.add(ourStatus.getValue());
            break;
        // "_id" is not one of the FIELD_ constants. The id is added only when it is non-empty, and
        // its full value string from getValue is used.
        case "_id":
            if (!this.getId().isEmpty())
                list.add(this.getId().getValue());
            break;
        default:
            break;
        }
        // This drops null, the literal text "null" and the empty string, so a field that is
        // present but blank adds nothing to the result.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }
    
    /**
     * Every inherited Device accessor from here down throws UnsupportedOperationException. Callers
     * reaching through a Device reference get an exception instead of touching the unused Device
     * storage.
     */
    @Override
    @Deprecated
    public AnnotationDt addNote() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public AnnotationDt getNoteFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }
    /**
     * Device's getType is blocked because the type lives in this class's ourType field. It is
     * reached through _getType.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getType() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public ContactPointDt addContact() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public ContactPointDt getContactFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public ResourceReferenceDt getLocation() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public ResourceReferenceDt getOwner() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device addContact(ContactPointDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device addNote(AnnotationDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setContact(List theContact) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setExpiry(DateTimeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setExpiry(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setExpiryWithSecondsPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setIdentifier(List theIdentifier) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setLocation(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setLotNumber(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setLotNumber(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setManufactureDate(DateTimeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setManufactureDate(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setManufactureDateWithSecondsPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setManufacturer(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setManufacturer(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setModel(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setModel(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setNote(List theNote) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setOwner(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setPatient(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    /**
     * Both Device setStatus overloads throw. A status is set with _setStatus using a BoundCodeDt
     * of KmdNexusAidStatusEnum.
     */
    @Override
    @Deprecated
    public Device setStatus(DeviceStatusEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setStatus(BoundCodeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setType(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setUdi(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setUdi(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setUrl(UriDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setUrl(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setVersion(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Device setVersion(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public DateTimeDt getExpiryElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public DateTimeDt getManufactureDateElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public StringDt getLotNumberElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public StringDt getManufacturerElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public StringDt getModelElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public StringDt getUdiElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public StringDt getVersionElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public UriDt getUrlElement() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getLotNumber() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getManufacturer() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getModel() { throw new UnsupportedOperationException("Deprecated method"); }
    /**
     * getStatus throws, so the status string is read through _getStatus().getValue(), as
     * getFieldValuesForSearchParam does with the field.
     */
    @Override
    @Deprecated
    public String getStatus() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getUdi() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getUrl() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public String getVersion() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Date getExpiry() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public Date getManufactureDate() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public List getContact() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }
    @Override
    @Deprecated
    public List getNote() { throw new UnsupportedOperationException("Deprecated method"); }
    
    /**
     * The wrapper is built around this very instance, passed as this.
     */
    @Override
    public CuraIntKmdNexusAid wrap() {
        return new CuraIntKmdNexusAid(this);
    }
    
    /**
     * Equality is decided only by the id and the runtime class. A resource with an empty id equals
     * nothing but itself, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The empty-id test happens after the class check. For example, two distinct instances
        // that both lack an id compare unequal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        CuraIntKmdNexusAidFHIR that = (CuraIntKmdNexusAidFHIR) o;
        return Objects.equals(getId(), that.getId());
    }
    
    /**
     * The hash uses only the id, which matches equals: instances that compare equal share an id
     * and so share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
    
    // Inherited Device elements that this profile does not allow (max = 0)
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "identifier",
            order = -2)
    protected IElement ourIdentifier;
    
    
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "udi",
            order = -2)
    protected IElement ourUdi;
    
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "expiry",
            order = -2)
    protected IElement ourExpiry;
    
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "lotNumber",
            order = -2)
    protected IElement ourLotNumber;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "manufacturer",
            order = -2)
    protected IElement ourManufacturer;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "model",
            order = -2)
    protected IElement ourModel;
    
    
    
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "version",
            order = -2)
    protected IElement ourVersion;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "manufactureDate",
            order = -2)
    protected IElement ourManufactureDate;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "patient",
            order = -2)
    protected IElement ourPatient;
    /**
     * The location entry follows the same pattern, written on one line. Its matching getLocation
     * and setLocation overrides above throw.
     */
    @Deprecated
    @Child(min = 0, max = 0, name = "location", order = -2)
    protected IElement ourLocation;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "contact",
            order = -2)
    protected IElement ourContact;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "url",
            order = -2)
    protected IElement ourUrl;
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "owner",
            order = -2)
    protected IElement ourOwner;
    /**
     * The note entry completes the redeclared Device children. Together with the throwing addNote,
     * setNote, getNote and getNoteFirstRep overrides, it leaves no route to a note through these
     * accessors.
     */
    @Deprecated
    @Child(
            min = 0,
            max = 0,
            name = "note",
            order = -2)
    protected IElement ourNote;
    
}
