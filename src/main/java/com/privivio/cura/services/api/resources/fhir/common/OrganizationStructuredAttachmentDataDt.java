/*
 * Holds an attachment URL and a category coding as a HAPI FHIR block. Each of its two children
 * travels as an extension under a fixed URL. setValuesFromMap fills both fields from a parsed map,
 * checking each extension's count before taking its first value, and then passes the map to the
 * shared unknown-extension handling. Lazy getters, chained setters, the search-value lookup and
 * wrap all work on the same two fields.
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
import com.privivio.cura.services.api.resources.wrapper.common.OrganizationStructuredAttachmentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class OrganizationStructuredAttachmentDataDt extends BaseIdentifiableElement implements CuraFhirDataType {
   
    /**
     * Required child (min 1, max 1); its value is also what a url search returns.
     */
    @Child(name = FIELD_URL, type= UriDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_URL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "URL of the attachment. Must match an existing attachment on this resource")
    protected UriDt ourUrl;

    /**
     * Required coding child; it is searched as a system|code token.
     */
    @Child(name = FIELD_CATEGORYCODE, type= CodingDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_CATEGORYCODE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Category type")
    protected CodingDt ourCategoryCode;
    
    /**
     * These URLs are the map keys read in setValuesFromMap and the known set handed to
     * handleUnknownExtensions.
     */
    public static final String EXTURL_URL = "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url";
    public static final String EXTURL_CATEGORYCODE = "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode";
    
    public static final String FIELD_URL = "url";
    public static final String FIELD_CATEGORYCODE = "categoryCode";
    
    /**
     * Assigns a random UUID as element id only when none is present yet.
     */
    public OrganizationStructuredAttachmentDataDt() {
        if(getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    
    public OrganizationStructuredAttachmentDataDt(String theId) {
        this.setElementSpecificId(theId);;
    }
    
    /**
     * True only when the base parts and both children pass ElementUtil's emptiness test.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourUrl, ourCategoryCode);
    }

    @Override
    public <T  extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUrl, ourCategoryCode);
    }
    
    /**
     * Creates an empty UriDt on the first call, so the field is non-null afterwards;
     * _getCategoryCode does the same with a CodingDt.
     */
    public UriDt _getUrl(){
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }
    
    public OrganizationStructuredAttachmentDataDt _setUrl(UriDt theValue) {
        ourUrl = theValue;
        return this;
    }
    
    public CodingDt _getCategoryCode(){
        if (ourCategoryCode == null) {
            ourCategoryCode = new CodingDt();
        }
        return ourCategoryCode;
    }
    
    public OrganizationStructuredAttachmentDataDt _setCategoryCode(CodingDt theValue) {
        ourCategoryCode = theValue;
        return this;
    }
    

    @Override
    public void setValuesFromMap(Map<String, Object> wrapper, BaseResource parent) {
        // The id part read from the map replaces the id the constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(wrapper).getIdPart());
        boolean useExtension = (wrapper.get("extension") != null);

        // The URL's extension entries are checked against a limit of 1, then only the first
        // element of the list stored under the URL key is used. An empty list throws
        // NoSuchElementException, and a missing key passes null.
        ValueFromObjectUtil.validateMaxSizeOfList(useExtension ? ((MultiValuedMap<String, Object>) wrapper.get("extension")).get(EXTURL_URL) : null,
                EXTURL_URL, 1); //Validating to avoid users ignoring max:1 rule
        ourUrl = ValueFromObjectUtil.getValueFromObject(wrapper,
              wrapper.containsKey(EXTURL_URL) ? ((List) wrapper.get(EXTURL_URL)).iterator().next() : null,
                UriDt.class, parent);

        ValueFromObjectUtil.validateMaxSizeOfList(useExtension ? ((MultiValuedMap<String, Object>) wrapper.get("extension")).get(EXTURL_CATEGORYCODE) : null,
                EXTURL_CATEGORYCODE, 1); //Validating to avoid users ignoring max:1 rule
        ourCategoryCode = ValueFromObjectUtil.getValueFromObject(wrapper,
              wrapper.containsKey(EXTURL_CATEGORYCODE) ? ((List) wrapper.get(EXTURL_CATEGORYCODE)).iterator().next() : null,
                CodingDt.class, parent);

        // Runs last, with both known URLs listed so they are kept apart from other extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, parent, Arrays.asList(EXTURL_URL, EXTURL_CATEGORYCODE), wrapper);
    }

    /**
     * Any searchParam other than url or categoryCode gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            case FIELD_URL:
                if(ourUrl != null ) {
                    // A set UriDt holding no value adds null, which the filter below removes.
                    values.add(ourUrl.getValue());
                }
                break;
            // With system "s" and code "c" the result is ["s|c"]. A null system gives ["null|c",
            // "|c"]: string concatenation renders null as the text null, and the second entry adds
            // the token without a system. The filter below removes only the exact text "null", so
            // "null|c" stays.
            case FIELD_CATEGORYCODE:
                if(ourCategoryCode != null ) {
                    String system =  ourCategoryCode.getSystem();
                    values.add(system+"|"+ourCategoryCode.getCode());
                    if(system == null) {
                        values.add("|"+ourCategoryCode.getCode());
                    }
                }
                break;
        }
        // Drops null, "null" and empty entries before returning.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Builds a new OrganizationStructuredAttachmentData around this instance on every call.
     */
    public OrganizationStructuredAttachmentData wrap() {
        return new OrganizationStructuredAttachmentData(this);
    }
    

}
