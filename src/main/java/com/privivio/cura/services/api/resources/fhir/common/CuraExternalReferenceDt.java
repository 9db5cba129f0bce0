/*
 * Models a reference to an external item through a reference id and a version, both stored as
 * extensions and both declared with min and max of one. The no-argument constructor assigns a
 * random UUID as the element id, and the other constructor takes the id from the caller.
 * setValuesFromMap fills the block from a map-shaped source: it sets the id, checks how many
 * entries each extension URL has, reads both values and then passes the remaining extensions on
 * for unknown-extension handling. getFieldValuesForSearchParam exposes either field as search
 * text, and wrap hands the block to its wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraExternalReferenceDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_VERSION = "http://curafhir.dk/x/externalReference/version";
    public static final String EXTURL_REFERENCEID = "http://curafhir.dk/x/externalReference/referenceId";

    public static final String FIELD_VERSION = "version";
    public static final String FIELD_REFERENCEID = "referenceId";

    /**
     * min = 1 marks the reference id as required in the model, even though the Java field may
     * still be null.
     */
    @Child(name = FIELD_REFERENCEID, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_REFERENCEID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reference id")
    protected StringDt ourReferenceId;

    /**
     * The version is declared with the same required cardinality as the reference id.
     */
    @Child(name = FIELD_VERSION, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_VERSION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reference version")
    protected StringDt ourVersion;

    public CuraExternalReferenceDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is stored as is, with no UUID fallback, so a null argument leaves the block
     * without an id.
     */
    public CuraExternalReferenceDt(String elementId) {
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only if the base part and both the reference id and the version are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourReferenceId, ourVersion);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReferenceId, ourVersion);
    }

	  /* ------------------------------------------- ReferenceId -------------------------------------------------*/

    /**
     * Gets the reference id. This getter method will never return <code>null</code>.
     */
    public StringDt _getReferenceId() {
        // Creating the child on demand lets callers assign the id text in place.
        if (ourReferenceId == null) {
            ourReferenceId = new StringDt();
        }
        return ourReferenceId;
    }

    public CuraExternalReferenceDt _setReferenceId(StringDt theValue) {
        ourReferenceId = theValue;
        return this;
    }

	  /* ------------------------------------------- Version -------------------------------------------------*/

    /**
     * Gets the version. This getter method will never return <code>null</code>.
     */
    public StringDt _getVersion() {
        // Same lazy creation as _getReferenceId.
        if (ourVersion == null) {
            ourVersion = new StringDt();
        }
        return ourVersion;
    }

    public CuraExternalReferenceDt _setVersion(StringDt theVersion) {
        ourVersion = theVersion;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, BaseResource parentResource) {
        // The id from the map replaces whatever id the constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // An "extension" entry must be a MultiValuedMap or the cast fails at run time, and a
        // missing entry leaves extensions null.
        final MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null
                ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;

        // Looks up the entries under the reference-id URL in the extension map.
        Collection<Object> newValues = extensions != null ? extensions.get(EXTURL_REFERENCEID) : null;

        // The check uses a limit of 1, which matches the max = 1 cardinality declared on the
        // field.
        ValueFromObjectUtil.validateMaxSizeOfList(newValues, EXTURL_REFERENCEID, 1);

        // The value is read from the top-level key, not from the extension map. That entry must be
        // a List: another type throws ClassCastException, and an empty list throws
        // NoSuchElementException from next(). When the key is absent, null is passed in as the
        // source value.
        ourReferenceId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_REFERENCEID)
                ? ((List<Object>) valueMap.get(EXTURL_REFERENCEID)).iterator().next() : null, StringDt.class, parentResource);

        newValues = extensions != null ? extensions.get(EXTURL_VERSION) : null;

        // Applies the same size check to the version entries as to the reference id.
        ValueFromObjectUtil.validateMaxSizeOfList(newValues, EXTURL_VERSION, 1);

        // Keeps track of which elements are known.
        List<String> ignoreExtensionValues = Arrays.asList(EXTURL_REFERENCEID, EXTURL_VERSION);

        // Reads the version in the same way as the reference id and is subject to the same List
        // requirement.
        ourVersion = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_VERSION)
                ? ((List<Object>) valueMap.get(EXTURL_VERSION)).iterator().next() : null, StringDt.class, parentResource);

        // Runs last, with the two handled URLs excluded, so only extensions this block does not
        // model are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, ignoreExtensionValues, valueMap);

    }


    /**
     * Returns at most one entry, for "referenceId" or "version", and an empty list for any other
     * name. For example, "version" with the version set to 3 returns [3].
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValue = new ArrayList<>();
        switch (searchParam) {
            case FIELD_REFERENCEID:
                if (ourReferenceId != null) {
                    fieldValue.add(ourReferenceId.toString());
                }
                break;
            case FIELD_VERSION:
                if (ourVersion != null) {
                    fieldValue.add(ourVersion.toString());
                }
                break;
        }
        // Filters out null, the literal "null" and empty text, so a child that was created but
        // never given a value is dropped.
        fieldValue.removeAll(Arrays.asList(null, "null", ""));
        return fieldValue;
    }

    /**
     * Creates a new wrapper around this block on every call.
     */
    public CuraExternalReference wrap() {
        return new CuraExternalReference(this);
    }
}
