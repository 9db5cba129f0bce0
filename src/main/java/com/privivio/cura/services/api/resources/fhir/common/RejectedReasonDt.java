/*
 * Holds the rejected-reason block of a requisition as a HAPI FHIR DSTU2 element with a required
 * reason coding and an optional free-text explanation, each tied to its own extension URL.
 * setValuesFromMap fills both children from a parsed value map: it reads the id first, then each
 * child under its URL key, then hands the known URLs to handleUnknownExtensions.
 * getFieldValuesForSearchParam turns one child into plain strings for searching, and wrap builds
 * the RejectedReason wrapper from the element.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.RejectedReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class RejectedReasonDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Used both as the child name in the annotation and as the case label in
     * getFieldValuesForSearchParam, so renaming it also renames the search key.
     */
    public static final String FIELD_REASON = "reason";
    /**
     * Serves as the extension URL, as the key into the extension multimap and as the direct key
     * into the value map in setValuesFromMap.
     */
    public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/reason";
    @Child(min = 1, max = 1, name = FIELD_REASON, type = CodingDt.class)
        @Extension(url = EXTURL_REASON,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "The reason code for having rejected this requisition")
        protected CodingDt ourReason;

    public static final String FIELD_EXPLANATION = "explanation";
    public static final String EXTURL_EXPLANATION = "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/explanation";
    @Child(min = 0, max = 1, name = FIELD_EXPLANATION, type = StringDt.class)
        @Extension(url = EXTURL_EXPLANATION,
                isModifier = false,
                definedLocally = false)
        @Description(shortDefinition = "",
                value = "Put any additional reasons for rejecting here as plain text")
        protected StringDt ourExplanation;

    /**
     * Each new instance starts with a random UUID as its element id; setValuesFromMap later
     * overwrites it with the id taken from the input map.
     */
    public RejectedReasonDt() {
        // Set up a default unique identifier for this element unless overridden in constructor.
        if(getElementSpecificId() == null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public RejectedReasonDt(String elementId){
        // No fallback here, so a null elementId leaves the element without an id.
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourReason, ourExplanation);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReason, ourExplanation);
    }

    /**
     * Creates and stores an empty CodingDt on the first call, so afterwards ourReason is non-null
     * and the null check in getFieldValuesForSearchParam no longer skips it.
     */
    public CodingDt _getReason() {
        if (ourReason == null)
            ourReason = new CodingDt();
        return ourReason;
    }

    public RejectedReasonDt _setReason(CodingDt theValue) {
        ourReason = theValue;
        return this;
    }

    public StringDt _getExplanation() {
        if (ourExplanation == null)
            ourExplanation = new StringDt();
        return ourExplanation;
    }

    public RejectedReasonDt _setExplanation(StringDt theValue) {
        ourExplanation = theValue;
        return this;
    }

    /**
     * The id is read before the children, and leftover extensions are handled only after both
     * known URLs have been read.
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Get ID
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // Handle extension(s)
        final Collection<Object> extensionsValue = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REASON) : null;
        final String reasonExtensionUrl = EXTURL_REASON;
        // The extension entries under this URL, or null when the map has no extension key, are
        // checked against a limit of one, matching max = 1 on the child.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsValue, reasonExtensionUrl, 1);
        // Only the first element of the list under the URL key is used; an absent key passes null,
        // while an empty list makes iterator().next() throw NoSuchElementException.
        this.ourReason = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_REASON) ? ((List) valueMap.get(EXTURL_REASON)).iterator().next() : null,
                CodingDt.class,
                parentResource);
        final Collection<Object> explanationExtensions = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXPLANATION) : null;
        final String explanationExtensionUrl = EXTURL_EXPLANATION;
        ValueFromObjectUtil.validateMaxSizeOfList(explanationExtensions, explanationExtensionUrl, 1);
        this.ourExplanation = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_EXPLANATION) ? ((List) valueMap.get(EXTURL_EXPLANATION)).iterator().next() : null,
                StringDt.class,
                parentResource);
        // Receives exactly the two URLs read above, so only extensions with other URLs are left to
        // this call.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_REASON,
                EXTURL_EXPLANATION
        ), valueMap);
    }

    /**
     * An unknown field name matches no case and gives an empty list; a null name makes the switch
     * throw NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName){
        List<String> valueList = new ArrayList<>();
        switch (theFieldName){
            case FIELD_REASON:
                if(this.ourReason != null) {
                    String codeSystem = this.ourReason.getSystem();
                    // Builds system|code: system s and code c give "s|c", while a null system
                    // gives "null|c" plus "|c" from the next line.
                    valueList.add(codeSystem + "|" + this.ourReason.getCode());
                    if(codeSystem == null){
                        valueList.add("|" + this.ourReason.getCode());
                    }
                }
                break;
            case FIELD_EXPLANATION:
                if(this.ourExplanation != null){
                    valueList.add(this.ourExplanation.toString());
                }
                break;
        }
        // Removes only entries that are exactly null, "null" or empty, so a pair like "null|c"
        // stays.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    public RejectedReason wrap() {
        return new RejectedReason(this);
    }
}
