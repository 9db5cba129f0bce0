/*
 * Defines a trimmed FHIR DSTU2 ValueSet resource for the HAPI model that keeps only the id,
 * contained resources, url and status, plus two extensions: a hash string and a last-modified
 * date/time. Parent children it does not use are re-declared with zero cardinality. The overridden
 * parent accessors for those children, and for url and status, all throw, so values go through the
 * underscore-prefixed accessors instead. setValuesFromMap fills the fields from a generic map, and
 * getFieldValuesForSearchParam turns the same fields back into strings for search matching.
 * Equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.ValueSet;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCompactValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the standard ValueSet, so the resource keeps that resource type when
 * serialized, while the profile URL is built by appending FHIR_ID to the profile base.
 */
@ResourceDef(
        name = CuraCompactValueSetFHIR.FHIR_NAME,
        id = CuraCompactValueSetFHIR.FHIR_ID,
        profile = CuraCompactValueSetFHIR.FHIR_PROFILE
)

/**
 * Curas custom ValueSet implementation carrying a hash and a last modified date as extensions
 */
public class CuraCompactValueSetFHIR extends ValueSet implements CuraFhirResource {

    /**
     * These names serve both as keys read from the value map in setValuesFromMap and as search
     * parameter names matched in getFieldValuesForSearchParam.
     */
    public static final String FIELD_URL = "url";
    public static final String FIELD_STATUS = "status";


    /**
     * FHIR_ID also forms the tail of FHIR_PROFILE, so changing it changes the declared profile URL
     * too.
     */
    public static final String FHIR_NAME = "ValueSet";
    public static final String FHIR_ID = "cura-code-set";
    public static final String FHIR_PROFILE = "http://curafhir.dk/sd/" + FHIR_ID;

    /**
     * This URL is the key looked up in the "extension" multi-valued map when loading, and it is
     * excluded from unknown-extension handling.
     */
    public static final String EXTURL_HASH = "http://curafhir.dk/x/simple-string/hash";
    /**
     * The search parameter name for the hash extension, distinct from its extension URL.
     */
    public static final String FIELD_HASH = "hash";
    /**
     * min and max of 1 declare the hash extension as required and single-valued in the model.
     */
    @Child(name = FIELD_HASH, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_HASH, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Hash code for the contents (expansion) of the value set")
    protected StringDt hash;

    /**
     * The key for the last-modified extension in the incoming "extension" map, also passed on as
     * an already-handled extension.
     */
    public static final String EXTURL_LASTMODIFIEDDATE = "http://curafhir.dk/x/simple-date/lastModifiedDate";
    public static final String FIELD_LASTMODIFIEDDATE = "lastModifiedDate";
    /**
     * The extension is typed as DateTimeDt, so its search string comes from getValueAsString
     * rather than toString.
     */
    @Child(name = FIELD_LASTMODIFIEDDATE, min = 1, max = 1, type = DateTimeDt.class)
    @Extension(url = EXTURL_LASTMODIFIEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Hash code for the contents (expansion) of the value set")
    protected DateTimeDt lastModifiedDate;

    // parent elements not used by this profile (max = 0)
    @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;
    /**
     * Each of these fields uses REPLACE_PARENT with max 0, which overrides the inherited child of
     * the same name so it is not part of this model; the fields themselves are never read.
     */
    @Child(name = "version", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourVersion;
    @Child(name = "date", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDate;
    @Child(name = "useContext", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourUseContext;
    @Child(name = "copyright", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCopyright;
    @Child(name = "requirements", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourRequirements;
    @Child(name = "contact", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourContact;
    @Child(name = "name", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourName;
    @Child(name = "publisher", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPublisher;
    @Child(name = "description", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDescription;
    @Child(name = "immutable", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourImmutable;
    @Child(name = "extensible", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourExtensible;
    @Child(name = "experimental", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourExperimental;
    @Child(name = "lockedDate", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourLockedDate;
    @Child(name = "codeSystem", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCodeSystem;
    @Child(name = "compose", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCompose;
    /**
     * Leaving out expansion and compose means the value set carries no codes of its own in this
     * model; content identity is left to the hash extension.
     */
    @Child(name = "expansion", max = 0, min = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourExpansion;

    /**
     * This replaces the parent's status child with a required, summary-level code bound to the
     * conformance status values, held in this class's own field.
     */
    @Child(name = FIELD_STATUS, summary = true, order = Child.REPLACE_PARENT, type = {CodeDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "status", formalDefinition = "The status of the value set")
    protected BoundCodeDt<ConformanceResourceStatusEnum> ourStatus;
    /**
     * This replaces the parent's url child with a required, summary-level URI held locally, which
     * is why the parent's getUrl and setUrl are not used.
     */
    @Child(name = FIELD_URL, summary = true, order = Child.REPLACE_PARENT, type = {UriDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "id", formalDefinition = "An absolute URL that is used to identify this value set when it is referenced in a specification, model, design or an instance. This SHALL be a URL, SHOULD be globally unique, and SHOULD be an address at which this value set is (or will be) published")
    protected UriDt url;

    /**
     * Empty only when the parent reports empty and all four local fields (hash, lastModifiedDate,
     * url, status) are empty as well.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(hash, lastModifiedDate, url, ourStatus);
    }

    /**
     * Only the four local fields are searched, so populated elements held by the parent are not
     * reported here.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, hash, lastModifiedDate, url, ourStatus);
    }


    /**
     * Lazily creates an empty StringDt, so callers can set a value on the result without a null
     * check; after the first call the field is no longer null.
     */
    public StringDt _getHash() {
        if (hash == null) {
            hash = new StringDt();
        }
        return hash;
    }

    /**
     * Returns this so setters can be chained, for example _setHash(h)._setUrl(u).
     */
    public CuraCompactValueSetFHIR _setHash(StringDt theValue) {
        hash = theValue;
        return this;
    }

    /**
     * Same lazy creation as _getHash: the first call stores a new, empty DateTimeDt in the field.
     */
    public DateTimeDt _getLastModifiedDate() {
        if (lastModifiedDate == null) {
            lastModifiedDate = new DateTimeDt();
        }
        return lastModifiedDate;
    }

    public CuraCompactValueSetFHIR _setLastModifiedDate(DateTimeDt theValue) {
        lastModifiedDate = theValue;
        return this;
    }


    /**
     * Lazy accessor used instead of the parent's getUrl and getUrlElement, which throw.
     */
    public UriDt _getUrl() {
        if (url == null)
            url = new UriDt();
        return url;
    }

    public CuraCompactValueSetFHIR _setUrl(UriDt theValue) {
        this.url = theValue;
        return this;
    }

    /**
     * A newly created status is bound to the value-set status binder, so its value is limited to
     * the ConformanceResourceStatusEnum codes.
     */
    public BoundCodeDt<ConformanceResourceStatusEnum> _getStatus() {

        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ConformanceResourceStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Takes the place of the parent's setStatus overloads, which throw.
     */
    public CuraCompactValueSetFHIR _setStatus(BoundCodeDt<ConformanceResourceStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }


    /**
     * Steps run in a fixed order: id and contained resources first, then the two known extensions,
     * url and status, and finally unknown extensions with the two handled URLs excluded. That
     * exclusion keeps hash and lastModifiedDate from being added a second time as generic
     * extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is expected to be a MultiValuedMap keyed by extension URL; without
        // it, both extension values below are passed on as null.
        boolean hasExtensions = valueMap.get("extension") != null;
        // The map's values for a URL are cast to a List and only the first is used. For example,
        // two hash entries under EXTURL_HASH yield only the first one.
        hash = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASH) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASH)).iterator().next() : null, StringDt.class, this);
        lastModifiedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTMODIFIEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTMODIFIEDDATE)).iterator().next() : null, DateTimeDt.class, this);


        // url may arrive as a single value or as a List; for a List only element 0 is used, and an
        // empty List throws IndexOutOfBoundsException.
        this.url = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_URL) instanceof List ? ((List) valueMap.get(FIELD_URL)).get(0) : valueMap.get(FIELD_URL), UriDt.class, this);

        // status gets the same single-or-first-of-List treatment and is converted into a
        // BoundCodeDt through the value-set status binder.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ConformanceResourceStatusEnum.VALUESET_BINDER);

        // Every extension URL consumed above must appear here, or it would also be handled as an
        // unknown extension.
        String[] handledExtensions = new String[]{EXTURL_HASH, EXTURL_LASTMODIFIEDDATE};
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(handledExtensions), valueMap);

    }


    /**
     * Returns the string values of one searchable field, with no entries for absent or empty
     * fields; an unrecognized parameter name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        final List<String> list = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // getId() is read without a null check, so this relies on the parent returning an
                // id element even when none is set.
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;
            case FIELD_URL:
                if (this.url != null) {
                    list.add(this.url.getValue());
                }
                break;
            case FIELD_STATUS:
                if (this.ourStatus != null) {
                    list.add(this.ourStatus.getValue());
                }
                break;
            case FIELD_HASH:
                if (this.hash != null) {
                    // The hash is added through toString rather than getValue, and the cleanup at
                    // the end removes a literal "null" if that is what it produces.
                    list.add(this.hash.toString());
                }
                break;
            case FIELD_LASTMODIFIEDDATE:
                if (this.lastModifiedDate != null) {
                    // The date is added in its FHIR string form, so comparisons are textual and
                    // depend on the stored precision.
                    list.add(this.lastModifiedDate.getValueAsString());
                }
                break;
        }
        // Removes every null, the text "null" and every empty string; for example [null] from an
        // unset status value becomes an empty list.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    //============ not supported methods ============//

    @Override
    @Deprecated
    public CodeableConceptDt addUseContext() {
        // Each override in this section throws, so inherited children that the profile drops
        // cannot be read or written through the parent's API.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getUseContextFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet addContact(ValueSet.Contact theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet addUseContext(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setCodeSystem(ValueSet.CodeSystem theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setCompose(ValueSet.Compose theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setContact(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setCopyright(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setCopyright(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setExpansion(ValueSet.Expansion theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setExperimental(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setExperimental(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setExtensible(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setExtensible(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setImmutable(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setImmutable(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setLockedDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setLockedDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setLockedDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setName(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setPublisher(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setPublisher(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setRequirements(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setRequirements(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; status is written only through _setStatus or
     * setValuesFromMap.
     */
    @Override
    @Deprecated
    public ValueSet setStatus(ConformanceResourceStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setUrl overloads throw, because url lives in this class's own field rather than the
     * parent's; use _setUrl.
     */
    @Override
    @Deprecated
    public ValueSet setUrl(UriDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setUrl(String theUri) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setUseContext(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setVersion(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet setVersion(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet.CodeSystem getCodeSystem() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet.Compose getCompose() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet.Contact addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ValueSet.Expansion getExpansion() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getExperimentalElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getExtensibleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getImmutableElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getStatusElement throws too, since the status element is held locally; use _getStatus.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getLockedDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCopyrightElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getPublisherElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getRequirementsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getVersionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * url is read through _getUrl, which also creates the element when it is absent.
     */
    @Override
    @Deprecated
    public UriDt getUrlElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getExperimental() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getExtensible() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getImmutable() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getCopyright() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getPublisher() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getRequirements() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getStatus throws; the status code string is read through _getStatus().getValue(), as
     * getFieldValuesForSearchParam does.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getUrl() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getVersion() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getLockedDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getUseContext() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Wraps this instance in a CuraCompactValueSet by passing it to the wrapper's constructor.
     */
    @Override
    public CuraCompactValueSet wrap() {
        return new CuraCompactValueSet(this);
    }


    /**
     * Equality uses the resource id alone and requires the exact same class, so hash, url, status
     * and dates are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // When the id is empty the result is false, so an instance without an id equals only
        // itself, through the identity check above.
        if (getId().isEmpty()) return false;
        CuraCompactValueSetFHIR that = (CuraCompactValueSetFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id element, which matches equals: two instances with equal ids produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
