/*
 * Holds a consent verification, whether it was verified and when, as a HAPI FHIR block element
 * carried by two extensions with fixed URLs. It follows the same flow as the incident element:
 * setValuesFromMap sets the id, checks each extension count and reads each value from the first
 * entry under its URL, then leaves other URLs to handleUnknownExtensions. Lazy getters and fluent
 * setters give direct access, getFieldValuesForSearchParam renders one field as strings, and wrap
 * builds the wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraVerification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraVerificationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_VERIFIED = "http://curafhir.dk/x/CuraConsent/verification/verified";
    public static final String FIELD_VERIFIED = "verified";

    public static final String EXTURL_VERIFICATIONDATE = "http://curafhir.dk/x/CuraConsent/verification/verificationDate";
    public static final String FIELD_VERIFICATIONDATE = "verificationDate";

    @Child(name = FIELD_VERIFIED, type = BooleanDt.class, min = 1, max = 1)
    @Extension(url =  EXTURL_VERIFIED, isModifier=false, definedLocally=false)
    @Description(shortDefinition="", value="Has been verified (e.g. patient informed about the possibility to withdraw).")
    protected BooleanDt ourVerified;

    @Child(name = FIELD_VERIFICATIONDATE, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url =  EXTURL_VERIFICATIONDATE, isModifier=false, definedLocally=false)
    @Description(shortDefinition="", value="When consent verified.")
    protected DateTimeDt ourVerificationDate;


    /**
     * A new element gets a random UUID as its element-specific id unless one is already set;
     * setValuesFromMap later overwrites it.
     */
    public CuraVerificationDt()
    {
        if (getElementSpecificId() == null)
            setElementSpecificId(UUID.randomUUID().toString());
    }

    public CuraVerificationDt(String theId)
    {
        setElementSpecificId(theId);
    }


    @Override
    public boolean isEmpty() {
        // Counts as empty only when the base part and both children are empty; an unset flag
        // counts as empty, not as false.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourVerified, ourVerificationDate);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourVerified, ourVerificationDate);
    }


    /**
     * Creates an empty BooleanDt on first call, so reading its value before setting one gives no
     * value rather than false.
     */
    public BooleanDt _getVerified() {
        if (ourVerified == null)
            ourVerified = new BooleanDt();
        return ourVerified;
    }

    public CuraVerificationDt _setVerified(BooleanDt theVerified) {
        this.ourVerified = theVerified;
        return this;
    }


    public DateTimeDt _getVerificationDate() {
        if (ourVerificationDate == null)
            ourVerificationDate = new DateTimeDt();
        return ourVerificationDate;
    }

    public CuraVerificationDt _setVerificationDate(DateTimeDt theVerificationDate) {
        this.ourVerificationDate= theVerificationDate;
        return this;
    }


    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The id from the input map replaces the UUID set by the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());

        boolean hasExtensions = theValues.get("extension") != null;
        MultiValuedMap<String, Object> extensions = hasExtensions ? (MultiValuedMap<String, Object>) theValues.get("extension") : null;

        String field = EXTURL_VERIFIED;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        // Only the first element of the list under the URL is used, and an empty list there makes
        // next() throw NoSuchElementException.
        ourVerified = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, BooleanDt.class, theResource);

        field = EXTURL_VERIFICATIONDATE;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(field) : null, field, 1);
        ourVerificationDate = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(field) ? ((List<Object>) theValues.get(field)).iterator().next() : null, DateTimeDt.class, theResource);

        // Only URLs outside these two are treated as unknown, so a new field needs its URL listed
        // here too.
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_VERIFIED, EXTURL_VERIFICATIONDATE), theValues);
    }

    public List<String> getFieldValuesForSearchParam(String theFieldname)
    {
        List<String> theFieldValues = new ArrayList<>();
        switch (theFieldname)
        {
            case FIELD_VERIFIED:
                if (ourVerified != null)
                    theFieldValues.add(ourVerified.getValueAsString());
                break;
            case FIELD_VERIFICATIONDATE:
                if (ourVerificationDate != null)
                    theFieldValues.add(ourVerificationDate.getValueAsString());
                break;
        }
        // Strips null, the literal text "null" and empty strings, so an unknown field name or an
        // unset child gives an empty list.
        theFieldValues.removeAll(Arrays.asList(null, "null", ""));
        return theFieldValues;
    }


    public CuraVerification wrap()
    {
        return new CuraVerification(this);
    }
}
