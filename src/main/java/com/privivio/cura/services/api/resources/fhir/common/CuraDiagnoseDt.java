/*
 * Models a discharge-summary diagnosis block with at most one main-diagnosis detail and any number
 * of other-diagnosis details, each under its own extension URL. A new block gets a random element
 * id. setValuesFromMap then replaces that id and both children with values read from a parsed map
 * keyed by extension URL. getFieldValuesForSearchParam sends dotted search names to the child
 * blocks and collects their values. The lazy getters, the chaining setters and HAPI's emptiness
 * and child walking all work on the same two fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraDiagnoseDt extends BaseIdentifiableElement implements IResourceBlock {

    public static final String EXTURL_MAINDIAGNOSEDETAILS = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails";
    public static final String EXTURL_OTHERDIAGNOSEDETAILS = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails";

    /**
     * These names prefix the dotted search names in getFieldValuesForSearchParam, so the text
     * before the dot must match them.
     */
    public static final String FIELD_MAINDIAGNOSEDETAILS = "mainDiagnoseDetails";
    public static final String FIELD_OTHERDIAGNOSEDETAILS = "otherDiagnoseDetails";

    @Child(name = FIELD_MAINDIAGNOSEDETAILS, min = 0, max = 1, type = CuraMainDiagnoseDetailsDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected CuraMainDiagnoseDetailsDt ourMainDiagnoseDetails;

    /**
     * An unbounded list; its order decides the order of the values returned for other-diagnosis
     * searches.
     */
    @Child(name = FIELD_OTHERDIAGNOSEDETAILS, min = 0, max = Child.MAX_UNLIMITED, type = CuraOtherDiagnoseDetailsDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected List<CuraOtherDiagnoseDetailsDt> ourOtherDiagnoseDetails;

    /**
     * Gives each new block a random UUID element id so it has an id before any data is loaded;
     * setValuesFromMap later overwrites it with the id found in the map.
     */
    public CuraDiagnoseDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base state is empty and both the main detail and the other-details
        // list are empty or null.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMainDiagnoseDetails, ourOtherDiagnoseDetails);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourMainDiagnoseDetails, ourOtherDiagnoseDetails);
    }

    /**
     * Creates and stores an empty main-detail block on first access, so the result is never null.
     */
    public CuraMainDiagnoseDetailsDt _getMainDiagnoseDetails() {
        if (this.ourMainDiagnoseDetails == null) {
            this.ourMainDiagnoseDetails = new CuraMainDiagnoseDetailsDt();
        }

        return this.ourMainDiagnoseDetails;
    }

    public CuraDiagnoseDt _setMainDiagnoseDetails(CuraMainDiagnoseDetailsDt theValue) {
        this.ourMainDiagnoseDetails = theValue;
        return this;
    }

    /**
     * Returns the stored list itself, creating an empty one on first access, so adding to the
     * result changes this block.
     */
    public List<CuraOtherDiagnoseDetailsDt> _getOtherDiagnoseDetails() {
        if (this.ourOtherDiagnoseDetails == null) {
            this.ourOtherDiagnoseDetails = new ArrayList<>();
        }

        return this.ourOtherDiagnoseDetails;
    }

    /**
     * Replaces the whole list; the caller's list is stored as is, and null clears it.
     */
    public CuraDiagnoseDt _setOtherDiagnoseDetails(List<CuraOtherDiagnoseDetailsDt> theValue) {
        this.ourOtherDiagnoseDetails = theValue;
        return this;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        valueMap.get("extension");
        // The value under the main-detail URL must be a List, and only its first element is read;
        // an empty list makes next() throw NoSuchElementException, while an absent key passes
        // null.
        this.ourMainDiagnoseDetails = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails")).iterator().next() : null), CuraMainDiagnoseDetailsDt.class, parentResource);
        // Unlike the main detail, the whole value under the other-details URL is passed on, so
        // each of its entries can become a list element.
        this.ourOtherDiagnoseDetails = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails") ? valueMap.get("http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails") : null), CuraOtherDiagnoseDetailsDt.class, parentResource);

    }


    /**
     * Dotted names are passed on unchanged to the child blocks. The main-detail path takes only
     * code and text. The other-details path also takes type code, description code and date, and
     * appends the values of each list entry in order. For example, two entries with one code each
     * give a two-item list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<String>();
        switch (searchParam) {
            case FIELD_MAINDIAGNOSEDETAILS + ".diagnoseCode":
            case FIELD_MAINDIAGNOSEDETAILS + ".diagnoseText":
                if (ourMainDiagnoseDetails != null) {
                    result.addAll(ourMainDiagnoseDetails.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseCode":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseText":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseTypeCode":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseDescriptionCode":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseDate":
                if (ourOtherDiagnoseDetails != null) {
                    for (CuraOtherDiagnoseDetailsDt t : ourOtherDiagnoseDetails) {
                        result.addAll(t.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
        }
        // Drops every null, "null" or empty entry collected from the children, so an unset child
        // field never shows up as a value.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    public CuraDiagnose wrap() {
        return new CuraDiagnose(this);
    }
}
