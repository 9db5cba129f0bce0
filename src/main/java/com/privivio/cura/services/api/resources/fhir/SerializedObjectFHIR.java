/*
 * Represents a serialized Java object as a HAPI FHIR DSTU2 Basic resource. It holds the object's
 * bytes as base64 and its class name as a string, both carried in extensions, plus a code element.
 * setValuesFromMap fills the fields from a generic value map, getFieldValuesForSearchParam turns
 * them into strings for search matching, and wrap hands the resource to a SerializedObject
 * wrapper. The inherited Basic accessors for author, created, identifier, subject and code all
 * throw. Equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.SerializedObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard resource name Basic, with its own id and profile, so it serializes
 * as a Basic resource with a profile.
 */
@ResourceDef(name = SerializedObjectFHIR.FHIR_NAME, id = SerializedObjectFHIR.FHIR_ID, profile = SerializedObjectFHIR.FHIR_PROFILE)
@Description(value = "Fhir resource wrapping a serialized object")
public class SerializedObjectFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "SerializedObject";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/SerializedObject";

    /**
     * These names serve both as keys in the map read by setValuesFromMap and as search parameter
     * names in getFieldValuesForSearchParam.
     */
    public static final String FIELD_SERIALIZEDOBJECTCLASS = "serializedObjectClass";
    public static final String FIELD_SERIALIZEDOBJECT = "serializedObject";
    public static final String FIELD_CODE = "code";

    /**
     * These URLs are the keys looked up in the "extension" multi-valued map. They are also the
     * list passed to handleUnknownExtensions, so these two are kept out of the general extension
     * handling.
     */
    public static final String EXTURL_SERIALIZEDOBJECTCLASS = "http://curafhir.dk/x/SerializedObject/serializedObjectClass";
    public static final String EXTURL_SERIALIZEDOBJECT = "http://curafhir.dk/x/SerializedObject/serializedObject";

    //@formatter:off
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Like author above, REPLACE_PARENT with min and max of zero overrides the inherited Basic
     * child, so the element can take no value in this resource's model.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * The serialized bytes travel as a non-modifier extension at EXTURL_SERIALIZEDOBJECT, declared
     * with exactly one value.
     */
    @Child(name = FIELD_SERIALIZEDOBJECT, max = 1, min = 1, type = Base64BinaryDt.class)
            @Description(shortDefinition = "", value = "The data stream of the serialized object")
            @Extension(isModifier = false, definedLocally = false, url = SerializedObjectFHIR.EXTURL_SERIALIZEDOBJECT)
            protected Base64BinaryDt ourSerializedObject;

    @Child(name = FIELD_SERIALIZEDOBJECTCLASS, max = 1, min = 1, type = StringDt.class)
            @Description(shortDefinition = "", value = "The fully qualified classname of the serialized object")
            @Extension(isModifier = false, definedLocally = false, url = SerializedObjectFHIR.EXTURL_SERIALIZEDOBJECTCLASS)
            protected StringDt ourSerializedObjectClass;

    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Always \"SerializedObject\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    //@formatter:on

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the Basic part and all three own fields are
        // empty. An element created empty by the lazy getters below still counts as empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourSerializedObjectClass, ourSerializedObject, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the three own fields are reported. The inherited children that were zeroed out
        // above are not scanned.
        return ElementUtil.allPopulatedChildElements(theType,
                ourSerializedObjectClass,
                ourSerializedObject,
                ourCode);
    }

    /**
     * Creates an empty element on first call, so callers never get null back. The field is mutated
     * as a side effect.
     */
    public StringDt _getSerializedObjectClass() {
        if (ourSerializedObjectClass == null) ourSerializedObjectClass = new StringDt();
        return ourSerializedObjectClass;
    }

    public SerializedObjectFHIR _setSerializedObjectClass(StringDt theValue) {
        ourSerializedObjectClass = theValue;
        return this;
    }

    public Base64BinaryDt _getSerializedObject() {
        if (ourSerializedObject == null) ourSerializedObject = new Base64BinaryDt();
        return ourSerializedObject;
    }

    public SerializedObjectFHIR _setSerializedObject(Base64BinaryDt theValue) {
        ourSerializedObject = theValue;
        return this;
    }

    /**
     * This accessor is needed because getCode is overridden below to throw.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) ourCode = new CodeableConceptDt();
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are taken from the map before any field is read.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When present, the "extension" entry must be a MultiValuedMap keyed by extension URL; any
        // other type fails the casts below.
        boolean hasExtension = valueMap.get("extension") != null;
        MultiValuedMap<String, Object> extValue = null;
        // The check allows at most one value per URL. If the key exists, its first value is used;
        // if the key or the whole extension map is missing, null is passed to getValueFromObject
        // instead.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SERIALIZEDOBJECTCLASS) : extValue), EXTURL_SERIALIZEDOBJECTCLASS, 1);
        ourSerializedObjectClass = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SERIALIZEDOBJECTCLASS)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SERIALIZEDOBJECTCLASS).iterator().next() : extValue, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SERIALIZEDOBJECT) : extValue), EXTURL_SERIALIZEDOBJECT, 1);
        ourSerializedObject = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SERIALIZEDOBJECT)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SERIALIZEDOBJECT).iterator().next() : extValue, Base64BinaryDt.class, this);
        // The code may arrive either as a single object or as a list of at most one. In the list
        // case, element 0 is converted.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);
        //Extract all unknown hapi properties as general extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SERIALIZEDOBJECTCLASS, EXTURL_SERIALIZEDOBJECT), valueMap);
    }

    /**
     * Returns the string forms of one field for search matching. A parameter not handled by the
     * switch yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> retVal = new ArrayList<String>();
        switch (searchParam) {
            case "_id": {
                // "_id" is answered from the resource id's value, and only when the id is
                // non-empty.
                if (!getId().isEmpty()) retVal.add(getId().getValue());
                break;
            }
            // The class name is taken from the StringDt's toString.
            case FIELD_SERIALIZEDOBJECTCLASS: {
                if (ourSerializedObjectClass != null)
                    retVal.add(ourSerializedObjectClass.toString());
                break;
            }
            case FIELD_SERIALIZEDOBJECT: {
                // The serialized bytes are returned in their base64 string form.
                if (ourSerializedObject != null)
                    retVal.add(ourSerializedObject.getValueAsString());
                break;
            }
            case FIELD_CODE: {
                if (ourCode != null) {
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        String code = codingDt.getSystem();
                        retVal.add(code + "|" + codingDt.getCode());
                        if (code == null)
                            retVal.add("|" + codingDt.getCode());
                    }
                }
                break;
            }
        }
        // Filtering runs after every case, dropping null, the literal "null" and empty strings; an
        // entry such as "null|X" is not an exact match and stays.
        retVal.removeAll(Arrays.asList(null, "null", ""));
        return retVal;
    }

    /**
     * Every overridden Basic accessor from here on throws UnsupportedOperationException, because
     * its child is removed or replaced in this class; for the code, use _getCode.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theCreated, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public SerializedObject wrap() {
        // Each call builds a new wrapper around this same resource instance.
        return new SerializedObject(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance with an empty id equals only itself, and objects of another class never
        // compare equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        SerializedObjectFHIR that = (SerializedObjectFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash is derived from the id alone, matching equals. All instances without an id
        // therefore share a hash.
        return Objects.hashCode(getId());
    }
}
