/*
 * Models a clinical information block carried as FHIR extensions, made of a text, a reference to
 * the signing practitioner and the role coding used when signing. The chained _set methods or
 * setValuesFromMap fill the three fields, the latter reading each value from a parsed map keyed by
 * the EXTURL constants. getFieldValuesForSearchParam renders one field, named by a FIELD constant,
 * as search strings. wrap hands the block to a ClinicalInformation wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class ClinicalInformationDt extends BaseIdentifiableElement  implements CuraFhirDataType {

    public static final String FIELD_TEXT = "text";
    public static final String FIELD_SIGNEDBY = "signedBy";
    public static final String FIELD_SIGNEDBYROLE = "signedByRole";
    public static final String EXTURL_TEXT = "http://curafhir.dk/x/clinicalInformation/text";
    public static final String EXTURL_SIGNEDBY = "http://curafhir.dk/x/clinicalInformation/signedBy";
    public static final String EXTURL_SIGNEDBYROLE = "http://curafhir.dk/x/clinicalInformation/signedByRole";

    /**
     * All three children are declared with min 1, so none is optional.
     */
    @Child(name = FIELD_TEXT, min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "The main contents of the clinical information.")
    @Extension(url = EXTURL_TEXT, isModifier = false, definedLocally = false)
    protected StringDt ourText;

    /**
     * Unlike the timestamp user, this reference allows only CuraPractitionerFHIR as target.
     */
    @Child(name = FIELD_SIGNEDBY, min = 1, max = 1, type = CuraPractitionerFHIR.class)
    @Description(shortDefinition = "", value = "A reference to the practitioner that signed the clinical information")
    @Extension(url = EXTURL_SIGNEDBY, isModifier = false, definedLocally = false )
    protected ResourceReferenceDt ourSignedBy;

    @Child(name = FIELD_SIGNEDBYROLE, min = 1, max = 1, type = CodingDt.class)
    @Description(shortDefinition = "", value = "The role of the practitioner when (s)he signed, will be set as JobTitle on the xdis message")
    @Extension(url = EXTURL_SIGNEDBYROLE, isModifier = false, definedLocally = false)
    protected CodingDt ourSignedByRole;

    /**
     * Assigns a random UUID string as element id when none is present yet.
     */
    public ClinicalInformationDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(
                    UUID.randomUUID().toString());
        }
    }

    /**
     * super() skips the UUID branch, so the id is exactly the argument, null included.
     */
    public ClinicalInformationDt(String theClaimItemFhirId) {
        super();
        this.setElementSpecificId(theClaimItemFhirId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part and all three children are empty as judged by ElementUtil.
        return super.isBaseEmpty()
                && ElementUtil.isEmpty(ourText, ourSignedBy, ourSignedByRole);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
            Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourText, ourSignedBy, ourSignedByRole);
    }

    /**
     * Creates and stores an empty StringDt on first call, so it never returns null and the field
     * stays non-null afterwards.
     */
    public StringDt _getText() {
        if (ourText == null) {
            ourText = new StringDt();
        }
        return ourText;
    }

    /**
     * Stores the argument as given, null included, and returns this for chaining.
     */
    public ClinicalInformationDt _setText(StringDt theValue) {
        ourText = theValue;
        return this;
    }

    public ResourceReferenceDt _getSignedBy(){
        if (ourSignedBy== null) {
            ourSignedBy= new ResourceReferenceDt();
        }
        return ourSignedBy;
    }

    public ClinicalInformationDt _setSignedBy(ResourceReferenceDt theValue) {
        ourSignedBy = theValue;
        return this;
    }

    public CodingDt _getSignedByRole() {
        if (ourSignedByRole == null) {
            ourSignedByRole = new CodingDt();
        }
        return ourSignedByRole;
    }

    public ClinicalInformationDt _setSignedByRole(CodingDt theValue ) {
        ourSignedByRole = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Computed before the id is set; the id line does not read it, so the order of these two
        // steps does not matter.
        boolean containsExtensions = (valueMap.get("extension") !=null);

        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        //text
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_TEXT) : null, EXTURL_TEXT, 1);
        // The value comes from the first element of the list stored directly under the URL key; an
        // absent key passes null, and an empty list throws NoSuchElementException.
        ourText  = ValueFromObjectUtil.getValueFromObject(valueMap,  valueMap.containsKey(
                EXTURL_TEXT) ?
                ((List<Object>) valueMap.get(EXTURL_TEXT)).iterator().next() : null,
                StringDt.class, parentResource
        );

        //signedBy
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_SIGNEDBY) : null, EXTURL_SIGNEDBY, 1);
        ourSignedBy  = ValueFromObjectUtil.getValueFromObject(valueMap,  valueMap.containsKey(
                EXTURL_SIGNEDBY) ?
                ((List<Object>) valueMap.get(EXTURL_SIGNEDBY)).iterator().next() : null,
                ResourceReferenceDt.class, parentResource
        );

        //signedByRole
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_SIGNEDBYROLE) : null, EXTURL_SIGNEDBYROLE, 1);
        // All three fields are reassigned on every call, possibly to null.
        ourSignedByRole = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(
                        EXTURL_SIGNEDBYROLE) ?
                        ((List<Object>) valueMap.get(EXTURL_SIGNEDBYROLE)).iterator().next() : null, CodingDt.class, parentResource);

        // Runs after the known fields are read, with the three URLs handled above.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.asList(
                        EXTURL_TEXT,
                        EXTURL_SIGNEDBY,
                        EXTURL_SIGNEDBYROLE
                ), valueMap);

    }

    /**
     * An unmatched searchParam yields an empty list. There is no case for any other name, and a
     * null searchParam throws NullPointerException from the String switch.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> toReturn = new ArrayList<>();

        switch (searchParam) {
            case FIELD_TEXT: {
                if (ourText!=null){
                    // Uses toString rather than getValueAsString.
                    toReturn.add(ourText.toString());
                }
                break;
            }
            case FIELD_SIGNEDBY: {
                if (ourSignedBy !=null){
                    toReturn.add(ourSignedBy.getReference().getValue());
                }
                break;
            }
            case FIELD_SIGNEDBYROLE: {
                if (ourSignedByRole!=null){
                    String system = ourSignedByRole.getSystem();
                    // With system "s" and code "c" this adds "s|c". With a null system it adds
                    // "null|c" and "|c", and only the second form can match a search without a
                    // system.
                    toReturn.add(system+"|"+ourSignedByRole.getCode());
                    if (system == null) {
                        toReturn.add("|"+ourSignedByRole.getCode());
                    }
                }

                break;
            }
        }

        // Drops whole entries equal to null, "null" or "" before returning.
        toReturn.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return toReturn;
    }

    /**
     * Returns a new wrapper around this instance on each call.
     */
    public ClinicalInformation wrap() {
        return new ClinicalInformation(this);
    }
}
