/*
 * Models the diagnosis part of a discharge summary as a HAPI FHIR block element with one optional
 * main-diagnosis child and a list of other-diagnosis children, each carried as an extension at a
 * fixed URL. setValuesFromMap sets the id, size-checks the single-valued child and converts both
 * children from a generic map. getFieldValuesForSearchParam takes dotted names such as
 * "mainDiagnoseDetails.diagnoseCode" and forwards the full name to the matching children,
 * gathering their strings.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Diagnose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DiagnoseDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_MAINDIAGNOSEDETAILS = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails";
    public static final String EXTURL_OTHERDIAGNOSEDETAILS = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails";

    public static final String FIELD_MAINDIAGNOSEDETAILS = "mainDiagnoseDetails";
    public static final String FIELD_OTHERDIAGNOSEDETAILS = "otherDiagnoseDetails";

    @Child(max = 1, min = 0, name = FIELD_MAINDIAGNOSEDETAILS, type = MainDiagnoseDetailsDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_MAINDIAGNOSEDETAILS)
    @Description(shortDefinition = "", value = "Diagnosis as given in discharge summary (MedCom)")
    protected MainDiagnoseDetailsDt ourMainDiagnoseDetails;

    /**
     * max = -1 makes this child unbounded, which is why it is a list and gets no size check in
     * setValuesFromMap.
     */
    @Child(max = -1, min = 0, name = FIELD_OTHERDIAGNOSEDETAILS, type = OtherDiagnoseDetailsDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_OTHERDIAGNOSEDETAILS)
    @Description(shortDefinition = "", value = "Other Diagnosis as given in the discharge summary (MedCom)")
    protected List<OtherDiagnoseDetailsDt> ourOtherDiagnoseDetails;


    /**
     * Assigns a random UUID as element id when none is set; setValuesFromMap later overwrites it.
     */
    public DiagnoseDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public DiagnoseDt(String theElementSpecificId) {
        this.setElementSpecificId(theElementSpecificId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base element and both children are empty; keep this list in step
        // with getAllPopulatedChildElementsOfType.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMainDiagnoseDetails, ourOtherDiagnoseDetails);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourMainDiagnoseDetails, ourOtherDiagnoseDetails);
    }

    public MainDiagnoseDetailsDt _getMainDiagnoseDetails() {
        if (ourMainDiagnoseDetails == null) {
            ourMainDiagnoseDetails = new MainDiagnoseDetailsDt();
        }
        return ourMainDiagnoseDetails;
    }

    public DiagnoseDt _setMainDiagnoseDetails(MainDiagnoseDetailsDt theValue) {
        ourMainDiagnoseDetails = theValue;
        return this;
    }

    /**
     * Creates and stores an empty list on first access, so adding to the returned list changes
     * this element.
     */
    public List<OtherDiagnoseDetailsDt> _getOtherDiagnoseDetails() {
        if (ourOtherDiagnoseDetails == null) {
            ourOtherDiagnoseDetails = new ArrayList<>();
        }
        return ourOtherDiagnoseDetails;
    }

    public DiagnoseDt _setOtherDiagnoseDetails(List<OtherDiagnoseDetailsDt> theValue) {
        ourOtherDiagnoseDetails = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> objectValues, BaseResource theParentResource) {

        // Replaces the element id with the id part read from the map.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(objectValues).getIdPart());

        // validate that we do not get more values than the cardinality allows
        final boolean useExtensionMap = objectValues.get("extension") != null;
        // Only the main child is checked for at most one occurrence in the extension multimap;
        // null is passed when the map has no "extension" entry.
        Collection<Object> extension = useExtensionMap ?
                ((MultiValuedMap<String, Object>) objectValues.get("extension")).get(EXTURL_MAINDIAGNOSEDETAILS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_MAINDIAGNOSEDETAILS, 1);
        // Takes just the first element of the list under the main-details URL, or null when the
        // key is absent.
        ourMainDiagnoseDetails = ValueFromObjectUtil.getValueFromObject(objectValues, objectValues.containsKey(EXTURL_MAINDIAGNOSEDETAILS) ?
                ((List<Object>) objectValues.get(EXTURL_MAINDIAGNOSEDETAILS)).iterator().next() : null, MainDiagnoseDetailsDt.class, theParentResource);

        // The whole value under the other-details URL goes to getValueFromObjectInList, which
        // builds the list of entries rather than taking the first one.
        ourOtherDiagnoseDetails = ValueFromObjectUtil.getValueFromObjectInList(objectValues, objectValues.containsKey(EXTURL_OTHERDIAGNOSEDETAILS) ? objectValues.get(EXTURL_OTHERDIAGNOSEDETAILS) : null, OtherDiagnoseDetailsDt.class, theParentResource);

        // Extensions whose URL is neither of these two are handled as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_MAINDIAGNOSEDETAILS, EXTURL_OTHERDIAGNOSEDETAILS), objectValues);

    }

    public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
        final List<String> values = new ArrayList<>();
        // Each case forwards the full dotted name, prefix included, to the child's own
        // getFieldValuesForSearchParam.
        switch (theSearchParamName) {
            case FIELD_MAINDIAGNOSEDETAILS + ".diagnoseText":
            case FIELD_MAINDIAGNOSEDETAILS + ".diagnoseCode":

                if (ourMainDiagnoseDetails != null) {
                    values.addAll(ourMainDiagnoseDetails.getFieldValuesForSearchParam(theSearchParamName));
                }
                break;
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseCode":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseDate":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseDescriptionCode":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseText":
            case FIELD_OTHERDIAGNOSEDETAILS + ".diagnoseTypeCode":
                if (ourOtherDiagnoseDetails != null) {
                    // Values from each other-diagnosis entry are appended in list order, so two
                    // entries with one code each give two strings.
                    for (OtherDiagnoseDetailsDt otherDiagnosis : ourOtherDiagnoseDetails) {
                        values.addAll(otherDiagnosis.getFieldValuesForSearchParam(theSearchParamName));
                    }
                }
                break;
            default:
                break;
        }
        // Remove unwanted values
        values.removeAll(Arrays.asList(null, "null", ""));
        // The removal drops every null, literal "null" and empty string, so an unknown parameter
        // name or a missing child gives an empty list.
        return values;
    }

    /**
     * Passes this instance itself to the Diagnose wrapper.
     */
    public Diagnose wrap() {
        return new Diagnose(this);
    }

}
