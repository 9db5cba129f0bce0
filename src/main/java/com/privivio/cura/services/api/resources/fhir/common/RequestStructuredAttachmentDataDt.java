/*
 * Holds one structured-data entry for a request attachment: a required URI pointing at an
 * attachment and a required category coding, each mapped to an extension URL. The flow matches the
 * sibling blocks: setValuesFromMap sets the id, reads each child from the value map under its URL,
 * then passes the known URLs to handleUnknownExtensions. getFieldValuesForSearchParam produces
 * search strings per field, and wrap builds the RequestStructuredAttachmentData wrapper. Lazy
 * getters create empty children on demand.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RequestStructuredAttachmentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RequestStructuredAttachmentDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Matched as a case label in getFieldValuesForSearchParam as well as naming the child.
     */
    public static final String FIELD_URL = "url";
    /**
     * Also used as the lookup key both in the extension multimap and directly in the value map.
     */
    public static final String EXTURL_URL = "http://curafhir.dk/x/CuraRequest/attachmentData/url";
    @Child(min = 1, max = 1, name = FIELD_URL, type = UriDt.class)
        @Extension(url = EXTURL_URL,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "URL of the attachment. Must match an existing attachment on this resource")
        protected UriDt ourUrl;

    public static final String FIELD_CATEGORYCODE = "categoryCode";
    public static final String EXTURL_CATEGORYCODE = "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode";
    /**
     * Both children are declared 1..1, so neither is optional in this block.
     */
    @Child(min = 1, max = 1, name = FIELD_CATEGORYCODE, type = CodingDt.class)
        @Extension(url = EXTURL_CATEGORYCODE,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "Category type")
        protected CodingDt ourCategoryCode;

    /**
     * A random UUID is the default id until setValuesFromMap replaces it with the id from the
     * input.
     */
    public RequestStructuredAttachmentDataDt() {
        // Set up a default unique identifier for this element unless overridden in constructor.
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is stored as is, null included.
     */
    public RequestStructuredAttachmentDataDt(String elementId){
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourUrl, ourCategoryCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUrl, ourCategoryCode);
    }

    /**
     * Stores a new empty UriDt on first access, so afterwards the URL branch of the search method
     * always runs.
     */
    public UriDt _getUrl() {
        if (ourUrl == null)
            ourUrl = new UriDt();
        return ourUrl;
    }

    public RequestStructuredAttachmentDataDt _setUrl(UriDt theValue) {
        ourUrl = theValue;
        return this;
    }

    public CodingDt _getCategoryCode() {
        if (ourCategoryCode == null)
            ourCategoryCode = new CodingDt();
        return ourCategoryCode;
    }

    public RequestStructuredAttachmentDataDt _setCategoryCode(CodingDt theValue) {
        ourCategoryCode = theValue;
        return this;
    }

    /**
     * Steps run in order: id, then URL, then category code, then the unknown-extension pass that
     * depends on both URLs being known.
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Get ID
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // Handle extension(s)
        final Collection<Object> extensionsValue = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_URL) : null;
        final String urlExtensionUrl = EXTURL_URL;
        // The multimap entries under the URL extension are checked against a limit of one,
        // mirroring max = 1.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsValue, urlExtensionUrl, 1);
        // Takes only the first item of the list stored under the URL key; a missing key passes
        // null and an empty list throws NoSuchElementException.
        this.ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_URL) ? ((List) valueMap.get(EXTURL_URL)).iterator().next() : null,
                UriDt.class,
                parentResource);
        final Collection<Object> categoryCodeExtensions = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CATEGORYCODE) : null;
        final String categoryCodeExtensionUrl = EXTURL_CATEGORYCODE;
        ValueFromObjectUtil.validateMaxSizeOfList(categoryCodeExtensions, categoryCodeExtensionUrl, 1);
        this.ourCategoryCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_CATEGORYCODE) ? ((List) valueMap.get(EXTURL_CATEGORYCODE)).iterator().next() : null,
                CodingDt.class,
                parentResource);
        // Given the two URLs already consumed, so that only other extension URLs reach this call.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_URL,
                EXTURL_CATEGORYCODE
        ), valueMap);
    }

    /**
     * An unknown field name gives an empty list, and a null name throws NullPointerException from
     * the switch.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName){
        List<String> valueList = new ArrayList<>();
        switch (theFieldName){
            case FIELD_URL:
                if(this.ourUrl != null){
                    // The raw URI string is added, and a null value is dropped by the removeAll
                    // below.
                    valueList.add(this.ourUrl.getValue());
                }
                break;
            case FIELD_CATEGORYCODE:
                if(this.ourCategoryCode != null) {
                    String codeSystem = this.ourCategoryCode.getSystem();
                    // Example: system s and code c give "s|c"; with no system the list holds
                    // "null|c" and "|c".
                    valueList.add(codeSystem + "|" + this.ourCategoryCode.getCode());
                    if(codeSystem == null){
                        valueList.add("|" + this.ourCategoryCode.getCode());
                    }
                }
                break;
        }
        // Matches whole entries only, so null, "null" and "" go while "null|c" remains.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    public RequestStructuredAttachmentData wrap() {
        return new RequestStructuredAttachmentData(this);
    }
}
