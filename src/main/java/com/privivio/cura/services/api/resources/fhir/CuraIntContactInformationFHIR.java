/*
 * Defines a HAPI FHIR DSTU2 Basic resource whose data sits in eight extensions plus a required
 * code. The Basic elements author, created, identifier and subject are declared with zero
 * cardinality, and their accessors, like Basic's getCode and setCode, are overridden to throw.
 * Data arrives through setValuesFromMap, which reads the id, the contained resources, one value
 * per extension URL from a MultiValuedMap under "extension", and the code, converting each through
 * ValueFromObjectUtil. getFieldValuesForSearchParam then turns the stored fields into strings for
 * one named search parameter, and wrap hands the instance to a CuraIntContactInformation wrapper.
 * equals and hashCode rest on the resource id alone.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntContactInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The profile and id strings repeat FHIR_PROFILE and FHIR_ID, so a change to one must be made in
 * both places; name stays Basic, the resource type being extended.
 */
@ResourceDef(
        profile = "http://curafhir.dk/p/CuraIntContactInformation",
        id = "CuraIntContactInformation",
        name = "Basic"
)
@Description(
        value = "The intended use of this resource is to be able to edit citizen contact information in FSK (shared master card data)\nThe resource is not persisted in the FHIR service."
)
public class CuraIntContactInformationFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraIntContactInformation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntContactInformation";
    public static final String EXTURL_CPR = "http://curafhir.dk/x/CuraIntContactInformation/cpr";
    public static final String EXTURL_MOBILEPHONE = "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone";
    public static final String EXTURL_HOMEPHONE = "http://curafhir.dk/x/CuraIntContactInformation/homePhone";
    public static final String EXTURL_WORKPHONE = "http://curafhir.dk/x/CuraIntContactInformation/workPhone";
    public static final String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName";
    public static final String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType";
    public static final String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName";
    public static final String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime";

    // Search params
    public static final String FIELD_CPR = "cpr";
    /**
     * The FIELD_ names are the exact case labels in getFieldValuesForSearchParam; a parameter name
     * not listed there, other than "_id", gets an empty list.
     */
    public static final String FIELD_MOBILEPHONE = "mobilePhone";
    public static final String FIELD_HOMEPHONE = "homePhone";
    public static final String FIELD_WORKPHONE = "workPhone";
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
    /**
     * FIELD_CODE indexes the ourCode field of this class, not Basic's own code, whose getter here
     * throws.
     */
    public static final String FIELD_CODE = "code";

    // Hide inherited Basic elements that this resource does not use
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    /**
     * The CPR identifier is one of only two children here declared with min 1, the other being
     * code. Its search form joins system and value with a bar.
     */
    @Child(name = "cpr", min = 1, max = 1, type = {
            IdentifierDt.class})
    @Extension(url = EXTURL_CPR, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "The social security (CPR) number for this citizen."
    )
    protected IdentifierDt ourCpr;

    @Child(name = "mobilePhone", min = 0, max = 1, type = {
            StringDt.class})
    @Extension(url = EXTURL_MOBILEPHONE, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Citizen mobile phone number"
    )
    protected StringDt ourMobilePhone;

    @Child(name = "homePhone", min = 0, max = 1, type = {
            StringDt.class})
    @Extension(url = EXTURL_HOMEPHONE, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Citizen home phone number"
    )
    protected StringDt ourHomePhone;

    @Child(name = "workPhone", min = 0, max = 1, type = {
            StringDt.class})
    @Extension(url = EXTURL_WORKPHONE, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Citizen work phone number"
    )
    protected StringDt ourWorkPhone;

    /**
     * Held as a structured HumanNameDt rather than a string; for search it is indexed through its
     * toString form, not by separate name parts.
     */
    @Child(name = "dataEntererName", min = 0, max = 1, type = {
        HumanNameDt.class})
    @Extension(url = EXTURL_DATAENTERERNAME, definedLocally = false, isModifier = false)
    @Description(
        shortDefinition = "",
        value = "Citizen dentist name"
    )
    protected HumanNameDt ourDataEntererName;

    @Child(name = "dataEntererType", min = 0, max = 1, type = {
            StringDt.class})
    @Extension(url = EXTURL_DATAENTERERTYPE, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Type of data person who entered the information."
    )
    protected StringDt ourDataEntererType;

    @Child(name = "dataEntererOrganizationName", min = 0, max = 1, type = {
            StringDt.class})
    @Extension(url = EXTURL_DATAENTERERORGANIZATIONNAME, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Data enterer organization name"
    )
    protected StringDt ourDataEntererOrganizationName;

    /**
     * Indexed for search through getValueAsString, so the stored text form of the date-time is
     * what a search compares, not a Date object.
     */
    @Child(name = "dataEntererTime", min = 0, max = 1, type = {
            DateTimeDt.class})
    @Extension(url = EXTURL_DATAENTERERTIME, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "When the medication was given to the citizen."
    )
    protected DateTimeDt ourDataEntererTime;

    @Child(name = "code", order = -2, min = 1, max = 1, modifier = true, type = {
            CodeableConceptDt.class})
    @Description(
            shortDefinition = "",
            value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
    )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p",
            "CuraIntCitizenContactInformation");

    /**
     * Empty only when Basic's own content is empty and every field listed here is null or empty.
     * Because ourCode starts with one coding, a newly constructed instance is not empty until
     * ourCode is replaced or cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourCpr, ourMobilePhone, ourHomePhone, ourWorkPhone, ourDataEntererName, ourDataEntererType,
                ourDataEntererOrganizationName, ourDataEntererTime, ourCode);
    }

    /**
     * Lists the same nine fields as isEmpty; a new child field has to be added to both calls, or
     * it is skipped by HAPI's element traversal or by the emptiness check.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCpr, ourMobilePhone, ourHomePhone, ourWorkPhone, ourDataEntererName,
                ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime, ourCode);
    }

    /**
     * Each _get method creates and stores an empty element when the field is null, so it never
     * returns null. After any such call the field is non-null, so the null checks in
     * getFieldValuesForSearchParam pass for it.
     */
    public IdentifierDt _getCpr() {
        if (ourCpr == null) {
            ourCpr = new IdentifierDt();
        }
        return ourCpr;
    }

    /**
     * The _set methods store the given reference as-is, null included, and return this so that
     * calls can be chained.
     */
    public CuraIntContactInformationFHIR _setCpr(IdentifierDt theValue) {
        ourCpr = theValue;
        return this;
    }

    public StringDt _getMobilePhone() {
        if (ourMobilePhone == null) {
            ourMobilePhone = new StringDt();
        }
        return ourMobilePhone;
    }

    public CuraIntContactInformationFHIR _setMobilePhone(StringDt theValue) {
        ourMobilePhone = theValue;
        return this;
    }

    public StringDt _getHomePhone() {
        if (ourHomePhone == null) {
            ourHomePhone = new StringDt();
        }
        return ourHomePhone;
    }

    public CuraIntContactInformationFHIR _setHomePhone(StringDt theValue) {
        ourHomePhone = theValue;
        return this;
    }

    public StringDt _getWorkPhone() {
        if (ourWorkPhone == null) {
            ourWorkPhone = new StringDt();
        }
        return ourWorkPhone;
    }

    public CuraIntContactInformationFHIR _setWorkPhone(StringDt theValue) {
        ourWorkPhone = theValue;
        return this;
    }

    public HumanNameDt _getDataEntererName() {
        if (ourDataEntererName == null) {
            ourDataEntererName = new HumanNameDt();
        }
        return ourDataEntererName;
    }

    public CuraIntContactInformationFHIR _setDataEntererName(HumanNameDt theValue) {
        ourDataEntererName = theValue;
        return this;
    }

    public StringDt _getDataEntererType() {
        if (ourDataEntererType == null) {
            ourDataEntererType = new StringDt();
        }
        return ourDataEntererType;
    }

    public CuraIntContactInformationFHIR _setDataEntererType(StringDt theValue) {
        ourDataEntererType = theValue;
        return this;
    }

    public StringDt _getDataEntererOrganizationName() {
        if (ourDataEntererOrganizationName == null) {
            ourDataEntererOrganizationName = new StringDt();
        }
        return ourDataEntererOrganizationName;
    }

    public CuraIntContactInformationFHIR _setDataEntererOrganizationName(StringDt theValue) {
        ourDataEntererOrganizationName = theValue;
        return this;
    }

    public DateTimeDt _getDataEntererTime() {
        if (ourDataEntererTime == null) {
            ourDataEntererTime = new DateTimeDt();
        }
        return ourDataEntererTime;
    }

    public CuraIntContactInformationFHIR _setDataEntererTime(DateTimeDt theValue) {
        ourDataEntererTime = theValue;
        return this;
    }

    /**
     * The lazily created replacement has no coding. The _code default is only restored by
     * constructing a new instance, not by this getter.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * The order matters: id and contained are set first, then each extension field, then code, and
     * last the full map and the eight handled URLs go to handleUnknownExtensions. Every field is
     * reassigned on each call, so any value set earlier through a _set method is overwritten, even
     * when the map lacks that key.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public void setValuesFromMap(Map<String, Object> values) {
        setId(ValueFromObjectUtil.getIdFromObject(values));
        Object rawValue = values.get("contained");
        setContained(ValueFromObjectUtil.createContainedFromObject(rawValue));

        // Read once; when false, every extension field below gets a null raw value and is built
        // from that null alone.
        boolean hasExtensions = values.get("extension") != null;

        // The whole collection stored under the URL is passed to validateMaxSizeOfList with a
        // limit of one, so the count is checked before a single element is taken below. For
        // example, two mobilePhone values under one URL reach that check as a collection of size
        // two.
        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_CPR) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_CPR, 1);
        // containsKey guards the iterator: with the key present, the first value in the collection
        // is taken; otherwise the raw value is null.
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_CPR)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_CPR).iterator().next() : null;
        // The conversion receives the full map and this resource as well as the raw value, so
        // whatever it builds may depend on them; the result replaces ourCpr outright.
        ourCpr = ValueFromObjectUtil.getValueFromObject(values, rawValue, IdentifierDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_MOBILEPHONE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_MOBILEPHONE, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_MOBILEPHONE)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_MOBILEPHONE).iterator().next() : null;
        ourMobilePhone = ValueFromObjectUtil.getValueFromObject(values, rawValue, StringDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_HOMEPHONE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_HOMEPHONE, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_HOMEPHONE)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_HOMEPHONE).iterator().next() : null;
        ourHomePhone = ValueFromObjectUtil.getValueFromObject(values, rawValue, StringDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_WORKPHONE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_WORKPHONE, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_WORKPHONE)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_WORKPHONE).iterator().next() : null;
        ourWorkPhone = ValueFromObjectUtil.getValueFromObject(values, rawValue, StringDt.class, this);

        // Same three steps as for the phones, but the target type is HumanNameDt, so the raw value
        // is converted to a structured name.
        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERNAME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_DATAENTERERNAME, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_DATAENTERERNAME)) ?
            ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERNAME).iterator().next() : null;
        ourDataEntererName = ValueFromObjectUtil.getValueFromObject(values, rawValue, HumanNameDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERTYPE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_DATAENTERERTYPE, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_DATAENTERERTYPE)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERTYPE).iterator().next() : null;
        ourDataEntererType = ValueFromObjectUtil.getValueFromObject(values, rawValue, StringDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERORGANIZATIONNAME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_DATAENTERERORGANIZATIONNAME, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_DATAENTERERORGANIZATIONNAME)) ?
                ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERORGANIZATIONNAME).iterator().next() : null;
        ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(values, rawValue, StringDt.class, this);

        rawValue = hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERTIME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, EXTURL_DATAENTERERTIME, 1);
        rawValue = (hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_DATAENTERERTIME)) ?
            ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_DATAENTERERTIME).iterator().next() : null;
        ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(values, rawValue, DateTimeDt.class, this);

        // Unlike the extensions, code is a top-level key in the map. It may hold either a single
        // object or a list, and both shapes go through the same size check.
        rawValue = values.get("code");
        ValueFromObjectUtil.validateMaxSizeOfList(rawValue, "code", 1);
        // A list contributes its first element; any other object is used directly, so {"code": x}
        // and {"code": [x]} both build ourCode from x.
        rawValue = (values.get("code") instanceof List) ? ((List) values.get("code")).get(0) : values.get("code");
        ourCode = ValueFromObjectUtil.getValueFromObject(values, rawValue, CodeableConceptDt.class, this);

        // The eight URLs passed here are exactly those read above; a new extension field must also
        // be added to this list.
        ValueFromObjectUtil
                .handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CPR, EXTURL_MOBILEPHONE, EXTURL_HOMEPHONE, EXTURL_WORKPHONE,
                        EXTURL_DATAENTERERNAME, EXTURL_DATAENTERERTYPE, EXTURL_DATAENTERERORGANIZATIONNAME, EXTURL_DATAENTERERTIME), values);
    }

    /**
     * Builds a fresh list for each call, filled with the text forms of a single field. An unknown
     * parameter matches no case and yields an empty list.
     */
    @SuppressWarnings({"unchecked"})
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> allValuesToIndex = new ArrayList<>();
        switch(searchParam) {
            case FIELD_CPR:
                // With system "s" and value "123" this adds "s|123"; with no system, string
                // concatenation gives "null|123", which the final removeAll leaves in place
                // because only exact matches are removed.
                if(ourCpr != null) allValuesToIndex.add(ourCpr.getSystem() + "|" + ourCpr.getValue());
                break;
            case FIELD_MOBILEPHONE:
                if(ourMobilePhone != null) allValuesToIndex.add(ourMobilePhone.toString());
                break;
            case FIELD_HOMEPHONE:
                if(ourHomePhone != null) allValuesToIndex.add(ourHomePhone.toString());
                break;
            case FIELD_WORKPHONE:
                if(ourWorkPhone != null) allValuesToIndex.add(ourWorkPhone.toString());
                break;
            case FIELD_DATAENTERERNAME:
                if(ourDataEntererName != null) allValuesToIndex.add(ourDataEntererName.toString());
                break;
            case FIELD_DATAENTERERTYPE:
                if(ourDataEntererType != null) allValuesToIndex.add(ourDataEntererType.toString());
                break;
            case FIELD_DATAENTERERORGANIZATIONNAME:
                if(ourDataEntererOrganizationName != null) allValuesToIndex.add(ourDataEntererOrganizationName.toString());
                break;
            case FIELD_DATAENTERERTIME:
                // getValueAsString yields the stored text form of the date-time, so the indexed
                // string follows the precision and zone the value was set with.
                if(ourDataEntererTime != null) allValuesToIndex.add(ourDataEntererTime.getValueAsString());
                break;
            case FIELD_CODE:
                if(ourCode != null) {
                    // Each coding adds one entry. For system "s" and code "c" that is "s|c"; with
                    // a null system it adds both "null|c" and "|c".
                    for(CodingDt code : ourCode.getCoding()) {
                        String system = code.getSystem();
                        allValuesToIndex.add(system + "|" + code.getCode());
                        if(system == null) allValuesToIndex.add("|" + code.getCode());
                    }
                }
                break;
            // "_id" is not one of the FIELD_ constants; the id value is added only when getId() is
            // not empty.
            case "_id":
                if(!getId().isEmpty()) allValuesToIndex.add(getId().getValue());
                break;
        }
        // Removes every entry equal to null, the text "null" or the empty string. A "null|x" form
        // stays, because it matches none of the three exactly.
        allValuesToIndex.removeAll(Arrays.asList(null, "null", ""));
        return allValuesToIndex;
    }

    /**
     * This and the following overrides replace Basic's accessors for the four hidden elements and
     * for code. Each throws UnsupportedOperationException, so callers must use the
     * underscore-prefixed methods and the fields of this class instead.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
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

    /**
     * Basic's code accessors throw as well; _getCode reads the ourCode field declared in this
     * class.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new wrapper around this same instance rather than returning a cached one.
     */
    @Override
    public CuraIntContactInformation wrap() {
        return new CuraIntContactInformation(this);
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals a plain one, and
     * is decided by the resource id alone; field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // An instance with an empty id equals only itself, the reference check above, even when
        // another instance has identical content and also lacks an id.
        if(getId().isEmpty()) return false;
        CuraIntContactInformationFHIR that = (CuraIntContactInformationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal instances share a hash code. Changing the id while
        // the object is held in a hash-based collection changes its hash code.
        return Objects.hashCode(getId());
    }
}
