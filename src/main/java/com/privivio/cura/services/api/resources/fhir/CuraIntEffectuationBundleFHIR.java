/*
 * Defines a HAPI FHIR DSTU2 Bundle profile for effectuations found by a search, with its own type,
 * total and pagination-token fields in place of the inherited ones. The overridden inherited
 * accessors for link, signature, type and total all throw UnsupportedOperationException, so
 * callers read and write through the underscore-prefixed methods, which work on this class's
 * fields. The pagination token travels as an extension identified by its URL. setValuesFromMap
 * fills an instance from a generic map, getFieldValuesForSearchParam turns fields into strings for
 * search matching, and wrap hands the instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntEffectuationBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays Bundle, while the profile URL and id mark this specific shape.
 */
@ResourceDef(name = CuraIntEffectuationBundleFHIR.FHIR_NAME, profile = CuraIntEffectuationBundleFHIR.FHIR_PROFILE, id = CuraIntEffectuationBundleFHIR.FHIR_ID)
@Description(
        formalDefinition = "Bundle that contains effectuations that were searched for on FMK."
)
public class CuraIntEffectuationBundleFHIR extends Bundle implements CuraFhirResource {

    public static final String FHIR_ID = "CuraIntEffectuationBundle";
    public static final String FHIR_NAME = "Bundle";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntEffectuationBundle";

    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TOTAL = "total";
    public static final String FIELD_PAGINATIONTOKEN = "paginationToken";
    public static final String EXTURL_PAGINATIONTOKEN = "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken";

    // Removes the inherited link and signature elements from this profile
    @Child(
            name = "link",
            order = -2,
            min = 0,
            max = 0
    )
    @Deprecated
    protected IElement ourLink;

    @Child(
            name = "signature",
            order = -2,
            min = 0,
            max = 0
    )
    @Deprecated
    protected IElement ourSignature;

    /**
     * Cardinality 0..1, so at most one token is kept; setValuesFromMap reads only the first value
     * found under the extension URL.
     */
    @Description(
            shortDefinition = "",
            formalDefinition = "When supplied the integration uses this to paginate through the pages of effectuations for a citizen. Should contain the FMK ID of an effectuation" +
                    " " +
                    "or an UTC timestamp as a long."
    )
    @Child(
            name = FIELD_PAGINATIONTOKEN,
            type = {StringDt.class},
            min = 0,
            max = 1
    )
    @Extension(url = EXTURL_PAGINATIONTOKEN, definedLocally = false, isModifier = false)
    protected StringDt ourPaginationToken;

    /**
     * The three fields declared here are checked alongside the inherited state, so the bundle
     * counts as empty only when both are; ElementUtil treats a present but valueless element as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourPaginationToken, ourType, ourTotal);
    }

    /**
     * Only the three fields declared here are searched, so inherited children such as entries are
     * not part of this result.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (ElementUtil.allPopulatedChildElements(theType, ourPaginationToken, ourType, ourTotal));
    }

    /**
     * Creates an empty StringDt on first use, so this never returns null and a caller can set the
     * value in place; after this call the field is non-null even if no value is ever set.
     */
    public StringDt _getPaginationToken() {
        if (ourPaginationToken == null) {
            ourPaginationToken = new StringDt();
        }
        return ourPaginationToken;
    }

    public CuraIntEffectuationBundleFHIR _setPaginationToken(StringDt theValue) {
        ourPaginationToken = theValue;
        return this;
    }

    /**
     * Minimum 1 makes type required; summary true keeps it in summary output.
     */
    @Description(
            shortDefinition = "",
            formalDefinition = "Indicates the purpose of this bundle- how it was intended to be used"
    )
    @Child(
            name = FIELD_TYPE,
            order = -2,
            min = 1,
            max = 1,
            type = {CodeDt.class},
            summary = true
    )
    protected BoundCodeDt<BundleTypeEnum> ourType;

    /**
     * The VALUESET_BINDER ties the code to BundleTypeEnum, so codes are read and written as that
     * enum's values.
     */
    public BoundCodeDt<BundleTypeEnum> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt(BundleTypeEnum.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraIntEffectuationBundleFHIR _setType(BoundCodeDt<BundleTypeEnum> theValue) {
        ourType = theValue;
        return this;
    }

    @Description(
            shortDefinition = "",
            formalDefinition = "Contains the total number of effectuations available."
    )
    @Child(
            name = FIELD_TOTAL,
            order = -2,
            min = 0,
            max = 1,
            type = {UnsignedIntDt.class},
            summary = true
    )
    protected UnsignedIntDt ourTotal;

    /**
     * Creates an empty UnsignedIntDt on first call; like the other underscore getters it never
     * returns null.
     */
    public UnsignedIntDt _getTotal() {
        if (ourTotal == null) {
            ourTotal = new UnsignedIntDt();
        }
        return ourTotal;
    }

    public CuraIntEffectuationBundleFHIR _setTotal(UnsignedIntDt theValue) {
        ourTotal = theValue;
        return this;
    }

    /**
     * Overwrites id, contained resources, pagination token, type, total and entries from the map;
     * each field is replaced, not merged, so a missing key yields whatever ValueFromObjectUtil
     * produces for null.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension value is expected to be a MultiValuedMap keyed by extension URL; when the
        // pagination URL has several values, only the first one the iterator returns is used.
        if (valueMap.get("extension") != null) {
            MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");
            Object paginationTokenObject = extensions.containsKey(EXTURL_PAGINATIONTOKEN) ? extensions.get(EXTURL_PAGINATIONTOKEN).iterator().next() : null;
            this.ourPaginationToken = ValueFromObjectUtil.getValueFromObject(valueMap, paginationTokenObject, StringDt.class, this);
        } else {
            this.ourPaginationToken = ValueFromObjectUtil.getValueFromObject(valueMap, null, StringDt.class, this);
        }

        // type and total may arrive as a single value or a list; for a list only element 0 is
        // used, so [a, b] gives a, and an empty list fails with IndexOutOfBoundsException.
        boolean typeList = valueMap.get("type") instanceof List;
        Object typeValue = valueMap.get("type");
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(typeList ? ((List) typeValue).get(0) : typeValue, BundleTypeEnum.VALUESET_BINDER);

        boolean totalList = valueMap.get("total") instanceof List;
        Object totalValue = valueMap.get("total");
        this.ourTotal = ValueFromObjectUtil.getValueFromObject(valueMap, totalList ? ((List) totalValue).get(0) : totalValue, UnsignedIntDt.class, this);

        this.setEntry(ValueFromObjectUtil.createEntryListFromObject(valueMap.get("entry"), this));

        // The pagination URL is named here as already handled, and the other extensions in the map
        // are passed to handleUnknownExtensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{EXTURL_PAGINATIONTOKEN}), valueMap);
    }

    /**
     * Returns the string values of one field for a search parameter name; an unknown name, or a
     * field that is unset, yields an empty list, while a total of 5 under "total" yields ["5"].
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnList = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // getId() is checked for emptiness first, so a resource without an id contributes
                // nothing rather than a null.
                if (!this.getId().isEmpty()) {
                    returnList.add(this.getId().getValue());
                }
                break;
            case FIELD_TYPE:
                if (ourType != null) {
                    returnList.add(ourType.getValue());
                }
                break;
            case FIELD_TOTAL:
                if (ourTotal != null) {
                    // The plain string form of the number is used; an unset total gives null,
                    // which is stripped below.
                    returnList.add(ourTotal.getValueAsString());
                }
                break;
            case FIELD_PAGINATIONTOKEN:
                if (ourPaginationToken != null) {
                    // toString() of the StringDt is used, unlike the other cases, which call
                    // getValue or getValueAsString.
                    returnList.add(ourPaginationToken.toString());
                }
                break;

            default:
        }

        // Strips null, the literal string "null" and empty strings, so only usable values reach
        // the caller even when a field exists without content.
        returnList.removeAll(Arrays.asList(null, "null", ""));

        return returnList;
    }

    /**
     * Throwing here keeps callers off the inherited Bundle accessors; reads and writes must go
     * through the underscore methods so they reach the fields that isEmpty, search and
     * setValuesFromMap use.
     */
    @Override
    @Deprecated
    public SignatureDt getSignature() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle addLink(Link link) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setLink(List link) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setSignature(SignatureDt signature) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setTotal instead; this override and the int one below both throw.
     */
    @Override
    @Deprecated
    public Bundle setTotal(UnsignedIntDt total) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setTotal(int total) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setType instead; both inherited type setters throw.
     */
    @Override
    @Deprecated
    public Bundle setType(BundleTypeEnum type) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setType(BoundCodeDt type) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link addLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLink(String theRelation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLinkFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLinkOrCreate(String theRelation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getTypeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public UnsignedIntDt getTotalElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getTotal, which returns the UnsignedIntDt field, creating it if absent.
     */
    @Override
    @Deprecated
    public Integer getTotal() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new wrapper around this instance on each call.
     */
    @Override
    public CuraIntEffectuationBundle wrap() {
        return new CuraIntEffectuationBundle(this);
    }

    /**
     * Equality needs the same runtime class and a non-empty id on this side; two bundles without
     * ids are never equal unless they are the same object, while two with id "42" are equal
     * regardless of their contents.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(this.getId().isEmpty()) return false;
        CuraIntEffectuationBundleFHIR fhir = (CuraIntEffectuationBundleFHIR) o;
        return Objects.equals(this.getId(), fhir.getId());
    }

    /**
     * Hashes only the id, matching equals, since bundles that compare equal share an id and so
     * share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
