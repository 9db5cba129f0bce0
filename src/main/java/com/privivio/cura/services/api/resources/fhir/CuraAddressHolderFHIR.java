/*
 * Defines a FHIR DSTU2 Basic resource that holds a list of addresses, carried as an extension, and
 * a fixed type code that replaces the parent's code element. Data comes in through
 * setValuesFromMap, which reads the id, contained resources, address extension entries and code
 * from a parsed value map. getFieldValuesForSearchParam turns those fields back into search
 * strings, and wrap hands the resource to its wrapper class. The inherited Basic accessors
 * overridden here throw, and fields with max 0 hide those elements from the model. Equality and
 * hashing depend only on the resource id.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAddressHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * CuraAddressHolder
 */
@Description(value = "A bundle of address resources."
)
@ResourceDef(name = CuraAddressHolderFHIR.FHIR_NAME,
        id = CuraAddressHolderFHIR.FHIR_ID,
        profile = CuraAddressHolderFHIR.FHIR_PROFILE
)
public class CuraAddressHolderFHIR extends Basic implements CuraFhirResource {
    /**
     * FIELD_CODE is both a key in the value map and a search parameter name; FIELD_ADDRESS is used
     * only as a search parameter name.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ADDRESS = "address";
    /**
     * Address entries are read from the extension multimap under this URL, and the URL is also
     * excluded from unknown-extension handling.
     */
    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraAddressHolder/address";
    public static final String FHIR_ID = "CuraAddressHolder";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAddressHolder";
    /**
     * The resource type code, replacing the parent's code element.
     */
    @Child(max = 1,
            min = 1,
            modifier = true,
            name = "code",
            order = Child.REPLACE_PARENT,
            type = {CodeableConceptDt.class})
    @Description(shortDefinition = "",
            value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
    )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraAddressHolder");

    /**
     * Counts as empty only when the parent's elements, the address list and the code are all
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourAddress, ourCode);
    }

    /**
     * Covers only this class's own children, address and code, and not the parent's elements.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourAddress, ourCode);
    }

    @Child(max = Child.MAX_UNLIMITED,
            min = 0,
            name = "address",
            type = {CuraAddressDt.class})
    @Description(
            shortDefinition = "",
            value = "The current address of this citizen."
    )
    @Extension(url = CuraAddressHolderFHIR.EXTURL_ADDRESS,
            definedLocally = false,
            isModifier = false)
    protected List<CuraAddressDt> ourAddress;

    /**
     * Creates the list lazily and returns the live field, so callers can add addresses to it
     * directly.
     */
    public List<CuraAddressDt> _getAddress() {
        if (ourAddress == null) {
            ourAddress = new ArrayList<>();
        }
        return this.ourAddress;
    }

    /**
     * Stores the given list as is, null included, and returns this for chaining.
     */
    public CuraAddressHolderFHIR _setAddress(final List<CuraAddressDt> theValue) {
        this.ourAddress = theValue;
        return this;
    }

    /**
     * Returns the code element, creating an empty one if none is set.
     *
     * @return the code element of this resource
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return this.ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Steps run in the order id, contained, addresses, code and then leftover extensions, and
        // each step overwrites its field.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // If there is no "extension" entry, or its multimap lacks EXTURL_ADDRESS, null is passed
        // as the source; otherwise every value under that URL is converted to a CuraAddressDt.
        ourAddress = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (valueMap.get("extension") != null && (((MultiValuedMap) valueMap.get("extension")).containsKey(CuraAddressHolderFHIR.EXTURL_ADDRESS)) ? ((MultiValuedMap) valueMap.get("extension")).get(CuraAddressHolderFHIR.EXTURL_ADDRESS) : null), CuraAddressDt.class, this);

        // The code may arrive as a list, so its size is checked against a limit of 1 before the
        // first element is taken below.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraAddressHolderFHIR.FIELD_CODE), CuraAddressHolderFHIR.FIELD_CODE, 1);
        // Takes element 0 when the code is a list and the raw value otherwise, so the default code
        // set at construction is always replaced here.
        ourCode = ValueFromObjectUtil
                .getValueFromObject(valueMap, valueMap.get(CuraAddressHolderFHIR.FIELD_CODE) instanceof List ? ((List) valueMap.get(CuraAddressHolderFHIR.FIELD_CODE)).get(0) : valueMap.get(CuraAddressHolderFHIR.FIELD_CODE), CodeableConceptDt.class, this);


        // EXTURL_ADDRESS is listed as already consumed, so only the remaining extensions are
        // passed on as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraAddressHolderFHIR.EXTURL_ADDRESS), valueMap);
    }

    /**
     * Returns the indexable strings for one search parameter; an unrecognised name falls to
     * default and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> fieldValues = new ArrayList<>();

        switch (fieldName) {

            case FIELD_CODE:
                if (ourCode != null) {
                    // Each coding yields "system|code"; for a null system with code "X" this gives
                    // "null|X" plus an extra "|X", so a search without a system can still match.
                    for (CodingDt code : ourCode.getCoding()) {
                        String system = code.getSystem();
                        fieldValues.add(system + "|" + code.getCode());
                        if (system == null) {
                            fieldValues.add("|" + code.getCode());
                        }
                    }
                }
                break;

            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    for (CuraAddressDt address : ourAddress) {
                        // Address values are indexed by their toString form.
                        fieldValues.add(address.toString());
                    }
                }
                break;

            case "_id":
                // The id is indexed only when one is set.
                if (!this.getId().isEmpty()) {
                    fieldValues.add(this.getId().getValue());
                }
                break;

            default:

                break;
        }

        // Drops every exact null, "null" or empty entry; a composite such as "null|X" is not an
        // exact match and stays.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * These inherited Basic accessors all throw, so the code element is reached through _getCode
     * and identifier, author, subject and created cannot be used.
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
    public Basic addIdentifier(IdentifierDt theValue) {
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
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier access is blocked in both directions, as is created and its precision variants
     * above.
     */
    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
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
     * These max-0 children replace the parent's created, author, identifier and subject
     * definitions, so the model allows no occurrences of them.
     */
    @Child(max = 0,
            min = 0,
            name = "created",
            order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCreated;

    @Child(max = 0,
            min = 0,
            name = "author",
            order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    @Child(max = 0,
            min = 0,
            name = "identifier",
            order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(max = 0,
            min = 0,
            name = "subject",
            order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Each call builds a new wrapper around this same instance.
     */
    @Override
    public CuraAddressHolder wrap() {
        return new CuraAddressHolder(this);
    }

    /**
     * Instances are equal only when the class and a non-empty id match; an instance without an id
     * equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (this.getId().isEmpty())
            return false;
        CuraAddressHolderFHIR that = (CuraAddressHolderFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes by id alone, which matches equals; every id-less instance gets the same hash.
        return Objects.hashCode(getId());
    }
}
