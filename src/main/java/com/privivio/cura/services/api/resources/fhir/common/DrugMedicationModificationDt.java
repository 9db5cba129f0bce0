/*
 * Models one changed drug within an external medication change flag as a HAPI FHIR DSTU2 block
 * element with three extension-backed children. These are a required external reference id, an
 * optional name with strength, and an optional flag type bound to
 * ExternalMedicationFlagTypeValueSet. setValuesFromMap fills the children from a parsed field map,
 * limiting each extension URL to one entry and giving the known URLs to handleUnknownExtensions.
 * Lazy getters and fluent setters work on the same fields, getFieldValuesForSearchParam turns them
 * into search strings, and wrap hands the element to its DrugMedicationModification wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DrugMedicationModification;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DrugMedicationModificationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    // ******************************************************************************
    // *                           FIELD NAMES
    // ******************************************************************************

    public static final String FIELD_EXTERNALREFERENCEID = "externalReferenceId";
    public static final String FIELD_NAMEWITHSTRENGTH = "nameWithStrength";
    public static final String FIELD_FLAGTYPE = "flagType";


    // ******************************************************************************
    // *                           EXTENSION URLS
    // ******************************************************************************
    public static final String EXTURL_EXTERNALREFERENCEID = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/externalReferenceId";
    public static final String EXTURL_NAMEWITHSTRENGTH = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/nameWithStrength";
    public static final String EXTURL_FLAGTYPE = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/flagType";


    // ******************************************************************************
    // *                           PROPERTIES
    // ******************************************************************************

    @Child(name = FIELD_EXTERNALREFERENCEID, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The reference id to external FMK system of changed drug.")
    @Extension(url = EXTURL_EXTERNALREFERENCEID, definedLocally = false, isModifier = false)
    protected StringDt ourExternalReferenceId;

    /**
     * Declared to HAPI as CodeableConceptDt but held as a BoundCodeableConceptDt. Both the getter
     * and setValuesFromMap build it with ExternalMedicationFlagTypeValueSet.VALUESET_BINDER.
     */
    @Child(name = FIELD_FLAGTYPE, type = CodeableConceptDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The type of flag for this modification.")
    @Extension(url = EXTURL_FLAGTYPE, definedLocally = false, isModifier = false)
    protected BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> ourFlagType;

    @Child(name = FIELD_NAMEWITHSTRENGTH, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The name with strength of changed drug.")
    @Extension(url = EXTURL_NAMEWITHSTRENGTH, definedLocally = false, isModifier = false)
    protected StringDt ourNameWithStrength;

    // ******************************************************************************
    // *                           METHODS
    // ******************************************************************************

    /**
     * Constructor for the <b>DrugMedicationModification</b> element.
     */
    public DrugMedicationModificationDt() {
        // Generates a random UUID as the element id when none is set yet. If setValuesFromMap is
        // called later, it replaces this with the id from the map.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }

    }

    /**
     * Constructor for the <b>DrugMedicationModification</b> element.
     */
    public DrugMedicationModificationDt(String theElementId) {
        // Uses the caller's id as given, with no UUID fallback.
        this.setElementSpecificId(theElementId);
    }

    /**
     * Indicates whether this resource or element is empty.
     */
    @Override
    public boolean isEmpty() {
        // Empty only when the base-class state and all three children are empty. A child created
        // by a lazy getter but left unfilled still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourExternalReferenceId, ourNameWithStrength, ourFlagType);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Reads the same three fields as isEmpty, so a new child has to be added to both lists.
        return (List) ElementUtil.allPopulatedChildElements(theType, new Object[]{this.ourExternalReferenceId, this.ourNameWithStrength, this.ourFlagType});
    }


    /**
     * Returns the <b>FIELD_EXTERNALREFERENCEID</b> property.
     */
    public StringDt _getExternalReferenceId() {
        // Creates an empty StringDt on first access so callers can set its value in place. From
        // then on the field is non-null for the checks in getFieldValuesForSearchParam.
        if (ourExternalReferenceId == null) {
            ourExternalReferenceId = new StringDt();
        }
        return this.ourExternalReferenceId;
    }

    /**
     * Sets the <b>FIELD_EXTERNALREFERENCEID</b> property.
     *
     * @param theValue A reference to the <b>externalReferenceId</b> property.
     */
    public DrugMedicationModificationDt _setExternalReferenceId(StringDt theValue) {
        // Keeps the given reference, so passing null clears the child; returns this for chaining.
        this.ourExternalReferenceId = theValue;
        return this;
    }

    /**
     * Returns the <b>FIELD_NAMEWITHSTRENGTH</b> property.
     */
    public StringDt _getNameWithStrength() {
        if (ourNameWithStrength == null) {
            ourNameWithStrength = new StringDt();
        }
        return this.ourNameWithStrength;
    }

    /**
     * Sets the <b>FIELD_NAMEWITHSTRENGTH</b> property.
     *
     * @param theValue A reference to the <b>nameWithStrength</b> property.
     */
    public DrugMedicationModificationDt _setNameWithStrength(StringDt theValue) {
        this.ourNameWithStrength = theValue;
        return this;
    }


    /**
     * The lazily created value is built with VALUESET_BINDER, the same binder setValuesFromMap
     * passes. Both paths therefore yield a concept bound to ExternalMedicationFlagTypeValueSet.
     */
    public BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> _getFlagType() {
        if (ourFlagType == null) {
            ourFlagType = new BoundCodeableConceptDt<>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER);
        }
        return this.ourFlagType;
    }

    /**
     * Sets the <b>FIELD_FLAGTYPE</b> property.
     *
     * @param theValue A reference to the <b>flagType</b> property.
     */
    public DrugMedicationModificationDt _setFlagType(BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> theValue) {
        this.ourFlagType = theValue;
        return this;
    }

    /**
     * Set resource values from map
     *
     * @param theFields         Resource fields
     * @param theParentResource Hapi parent resource
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theFields, BaseResource theParentResource) {
        // Runs unconditionally, so the id from the map replaces the UUID set by the no-argument
        // constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theFields).getIdPart());

        // Extensions sit under "extension" as a MultiValuedMap keyed by URL. Without that key,
        // each size check receives null.
        boolean extensionsExists = theFields.get("extension") != null;

        // FIELD_EXTERNALREFERENCEID
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_EXTERNALREFERENCEID) : null, EXTURL_EXTERNALREFERENCEID, 1);
        // The value comes from a top-level list keyed by the URL, not from the extension map
        // checked above. Only its first element is read, and an empty list there would throw
        // NoSuchElementException.
        ourExternalReferenceId = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_EXTERNALREFERENCEID) ? ((List<Object>) theFields.get(EXTURL_EXTERNALREFERENCEID)).iterator().next() : null, StringDt.class, theParentResource);

        // FIELD_NAMEWITHSTRENGTH
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_NAMEWITHSTRENGTH) : null, EXTURL_NAMEWITHSTRENGTH, 1);
        ourNameWithStrength = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_NAMEWITHSTRENGTH) ? ((List<Object>) theFields.get(EXTURL_NAMEWITHSTRENGTH)).iterator().next() : null, StringDt.class, theParentResource);

        // FIELD_FLAGTYPE
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_FLAGTYPE) : null, EXTURL_FLAGTYPE, 1);
        // The flag type goes through the bound-concept helper, which takes only the raw object and
        // the binder, not theFields or the parent resource as the string fields do.
        ourFlagType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(theFields.containsKey(EXTURL_FLAGTYPE) ? ((List<Object>) theFields.get(EXTURL_FLAGTYPE)).iterator().next() : null, ExternalMedicationFlagTypeValueSet.VALUESET_BINDER);


        // Gives handleUnknownExtensions the three URLs already consumed, together with this
        // element, the parent and the full field map.
        ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_EXTERNALREFERENCEID, EXTURL_NAMEWITHSTRENGTH, EXTURL_FLAGTYPE), theFields);

    }

    /**
     * Returns the set values for one search parameter. An unknown name gives an empty list, and a
     * null name throws NullPointerException from the String switch.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> returnValue = new ArrayList<>();
        switch (theSearchParam) {

            case (FIELD_EXTERNALREFERENCEID):
                if (ourExternalReferenceId != null) {
                    returnValue.add(ourExternalReferenceId.toString());
                }
                break;

            case (FIELD_NAMEWITHSTRENGTH):
                if (ourNameWithStrength != null) {
                    returnValue.add(ourNameWithStrength.toString());
                }
                break;

            case (FIELD_FLAGTYPE):
                if (ourFlagType != null){
                    // Each coding adds system|code. String concatenation renders a missing system
                    // as null, so code A without a system yields "null|A", and the check below
                    // also adds "|A".
                    for (CodingDt coding : ourFlagType.getCoding()) {
                        String system = coding.getSystem();
                        returnValue.add(system + "|" + coding.getCode());
                        if (system == null) {
                            returnValue.add("|" + coding.getCode());
                        }
                    }
                }

        }

        // Removes only exact matches of null, "null" or "". Composite entries such as "null|A" do
        // not match and stay in the list.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        return returnValue;
    }

    /**
     * Each call builds a new DrugMedicationModification wrapper from this element.
     */
    public DrugMedicationModification wrap() {
        return new DrugMedicationModification(this);
    }
}
