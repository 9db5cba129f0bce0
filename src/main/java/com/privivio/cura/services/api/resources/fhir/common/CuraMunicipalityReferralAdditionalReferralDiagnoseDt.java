/*
 * Holds one additional referral diagnose as a HAPI FHIR DSTU2 block with two 1..1 extension
 * children. The first is a description type code bound to the
 * MunicipalityReferralAdditionalDiagnoseDescriptionType value set, and the second is a diagnose
 * coding. setValuesFromMap fills both from a parsed map: it checks that each URL appears at most
 * once in the extension multimap and takes the first value under the matching top-level key. The
 * fields are then read by isEmpty, the child listing, getFieldValuesForSearchParam and wrap, and
 * the getters create an empty value on first read.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralAdditionalReferralDiagnose;
import com.privivio.cura.services.api.valuesets.MunicipalityReferralAdditionalDiagnoseDescriptionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI reads the Child and Extension annotations below to map each field to its extension URL,
 * cardinality and datatype.
 */
@Block
public class CuraMunicipalityReferralAdditionalReferralDiagnoseDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Both URLs appear in the field annotations and also serve as keys of the data map in
     * setValuesFromMap.
     */
    public static final String EXTURL_DIAGNOSEDESCRIPTIONTYPE = "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType";
    public static final String EXTURL_DIAGNOSE = "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose";

    /**
     * The annotation names CodeDt as the type, while the field is a BoundCodeDt tied to the
     * description type value set.
     */
    @Child(max = 1, min = 1, name = FIELD_DIAGNOSEDESCRIPTIONTYPE, type = CodeDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DIAGNOSEDESCRIPTIONTYPE)
    @Description(shortDefinition = "", value = "Additional diagnose description type (additional diagnose, operation, x-ray examination, etc.).")
    protected BoundCodeDt<MunicipalityReferralAdditionalDiagnoseDescriptionType> ourDiagnoseDescriptionType;

    @Child(max = 1, min = 1, name = FIELD_DIAGNOSE, type = CodingDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DIAGNOSE)
    @Description(shortDefinition = "", value = "Additional referral diagnose.")
    protected CodingDt ourDiagnose;

    /**
     * These are the names getFieldValuesForSearchParam switches on; any other name yields an empty
     * list.
     */
    public static final String FIELD_DIAGNOSEDESCRIPTIONTYPE = "diagnoseDescriptionType";
    public static final String FIELD_DIAGNOSE = "diagnose";

    @SuppressWarnings("rawtypes")
    @Override
    public boolean isEmpty() {
        // Empty only when the base id and extensions and both children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseDescriptionType, ourDiagnose);
    }

    /**
     * Get values for all child elements.
     * @return all child elements.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Limited to the two fields, so a new child has to be added here and in isEmpty.
        return ElementUtil.allPopulatedChildElements(theType, ourDiagnoseDescriptionType, ourDiagnose);
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @return Additional diagnose description type (additional diagnose, operation, x-ray examination, etc.).
     */
    public BoundCodeDt<MunicipalityReferralAdditionalDiagnoseDescriptionType> _getDiagnoseDescriptionType() {
        if (ourDiagnoseDescriptionType == null) {
            // The empty bound code is created with VALUESET_BINDER so it carries the description
            // type value set; the field stays non-null from then on.
            ourDiagnoseDescriptionType = new BoundCodeDt<MunicipalityReferralAdditionalDiagnoseDescriptionType>(MunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER);
        }
        return ourDiagnoseDescriptionType;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @param theValue Additional diagnose description type (additional diagnose, operation, x-ray examination, etc.).
     */
    public CuraMunicipalityReferralAdditionalReferralDiagnoseDt _setDiagnoseDescriptionType(BoundCodeDt<MunicipalityReferralAdditionalDiagnoseDescriptionType> theValue) {
        // Null unsets the child; returns this for chaining.
        this.ourDiagnoseDescriptionType = theValue;
        return this;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @return Additional referral diagnose.
     */
    public CodingDt _getDiagnose() {
        // Lazily stores an empty coding on first read.
        if (ourDiagnose == null) {
            ourDiagnose = new CodingDt();
        }
        return ourDiagnose;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @param theValue Additional referral diagnose.
     */
    public CuraMunicipalityReferralAdditionalReferralDiagnoseDt _setDiagnose(CodingDt theValue) {
        this.ourDiagnose = theValue;
        return this;
    }

    /**
     * Default constructor for deserializer.
     */
    public CuraMunicipalityReferralAdditionalReferralDiagnoseDt() {
        super();
        // Falls back to a random UUID so that an id exists after construction.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * @param plId Identifier if element is contained or in a sub-element.
     */
    public CuraMunicipalityReferralAdditionalReferralDiagnoseDt(String plId) {
        super();
        // Takes plId as given, null included.
        setElementSpecificId(plId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> dataMap, BaseResource parentResource) {
        boolean extensionListExists = dataMap.get("extension") != null;
        // The id from the map replaces the one set in the constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(dataMap).getIdPart());

        // Validation of cardinality.
        Collection<Object> extensionListDiagnoseDescriptionType = extensionListExists?((MultiValuedMap<String, Object>) dataMap.get("extension")).get(EXTURL_DIAGNOSEDESCRIPTIONTYPE):null;
        // At most one occurrence is accepted, counted in the extension multimap rather than under
        // the top-level key read next.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionListDiagnoseDescriptionType, EXTURL_DIAGNOSEDESCRIPTIONTYPE, 1);
        // Unlike the coding, the code goes through the bound-code helper with VALUESET_BINDER and
        // receives neither dataMap nor parentResource; only the first list element is read.
        this.ourDiagnoseDescriptionType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
            dataMap.containsKey(EXTURL_DIAGNOSEDESCRIPTIONTYPE) ? ((List<Object>) dataMap.get(EXTURL_DIAGNOSEDESCRIPTIONTYPE)).iterator().next() : null, MunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER);
        // Validation of cardinality.
        Collection<Object> extensionListDiagnose = extensionListExists?((MultiValuedMap<String, Object>) dataMap.get("extension")).get(EXTURL_DIAGNOSE):null;
        ValueFromObjectUtil.validateMaxSizeOfList(extensionListDiagnose, EXTURL_DIAGNOSE, 1);
        // First element under the diagnose key, or null when the key is absent.
        this.ourDiagnose = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.containsKey(EXTURL_DIAGNOSE) ? ((List<Object>) dataMap.get(EXTURL_DIAGNOSE)).iterator().next() : null, CodingDt.class, parentResource);
        // Receives the two known URLs so they are kept apart from any other extension in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DIAGNOSEDESCRIPTIONTYPE, EXTURL_DIAGNOSE), dataMap);
    }

    /**
     * For the description type, the stored code string becomes the single entry; for the diagnose,
     * the result is system|code, plus a system-less variant.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> resultList = new ArrayList<>();
        switch (fieldName) {
            case FIELD_DIAGNOSEDESCRIPTIONTYPE:
                if (ourDiagnoseDescriptionType != null) {
                    resultList.add(ourDiagnoseDescriptionType.getValue());
                }
                break;
            case FIELD_DIAGNOSE:
                if (ourDiagnose != null) {
                    String targetValue = ourDiagnose.getSystem();
                    // Example: system urn:example with code X1 gives urn:example|X1; a missing
                    // system makes this entry null|X1.
                    resultList.add(targetValue + "|" + ourDiagnose.getCode());
                    // Add also option without | if no system is set
                    if (targetValue == null) {
                        // Also adds |X1, so a search with an empty system part matches.
                        resultList.add("|" + ourDiagnose.getCode());
                    }
                }
                break;
            default:
                break;
        }
        // Removes entries that are null, exactly the text null, or empty, such as an unset code;
        // null|X1 stays.
        resultList.removeAll(Arrays.asList(null, "null", ""));

        return resultList;

    }

    public CuraMunicipalityReferralAdditionalReferralDiagnose wrap() {
        // Returns a new wrapper built from this element on each call.
        return new CuraMunicipalityReferralAdditionalReferralDiagnose(this);
    }

}
