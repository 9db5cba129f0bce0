/*
 * Defines a HAPI FHIR block element for an activity's payment details: a payment-type coding, an
 * attachment, a decimal price and an update date-time, each carried as an extension under its own
 * fixed URL. The no-argument constructor gives a new instance a random UUID as its element id.
 * setValuesFromMap replaces that id and all four fields from a parsed field map, in the order
 * price, attachment, type, updated date, and checks that each URL has at most one extension value.
 * getFieldValuesForSearchParam turns one named field into search strings, and wrap builds the
 * wrapper type around this element.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPaymentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraActivityPaymentTypeDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /*
  - Activity payment type consists of a single item of paymentType.
  - The associated paymentAttachment and paymentPrice is attached to the paymentType and is single item as well.
    */

    public static final String EXTURL_PAYMENTATTACHMENT = "http://curafhir.dk/x/ActivityPaymentType/paymentAttachment";
    public static final String EXTURL_PAYMENTPRICE = "http://curafhir.dk/x/ActivityPaymentType/paymentPrice";
    public static final String EXTURL_PAYMENTTYPE = "http://curafhir.dk/x/ActivityPaymentType/paymentType";
    public static final String EXTURL_PAYMENTUPDATEDDATE = "http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate";

    // - Payments
    public static final String FIELD_PAYMENTTYPE = "paymentType";
    /**
     * The payment type is required, with exactly one coding, and is serialized under
     * EXTURL_PAYMENTTYPE.
     */
    @Child(name = FIELD_PAYMENTTYPE, type = CodingDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_PAYMENTTYPE, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "The type of payment")
    protected CodingDt ourPaymentType;

    public static final String FIELD_PAYMENTATTACHMENT = "paymentAttachment";
    /**
     * The attachment is declared with a cardinality of exactly one and is serialized under
     * EXTURL_PAYMENTATTACHMENT.
     */
    @Child(name = FIELD_PAYMENTATTACHMENT, type = AttachmentDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_PAYMENTATTACHMENT, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "The spreadsheet file used to calculate the price for the activity")
    protected AttachmentDt ourPaymentAttachment;

    public static final String FIELD_PAYMENTPRICE = "paymentPrice";
    /**
     * The price is declared with a cardinality of exactly one and is kept as a DecimalDt, so
     * fractional amounts survive.
     */
    @Child(name = FIELD_PAYMENTPRICE, type = DecimalDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_PAYMENTPRICE, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "The price calculated for this activity using the spreadsheet attachment.")
    protected DecimalDt ourPaymentPrice;
    
    public static final String FIELD_PAYMENTUPDATEDDATE = "paymentUpdatedDate";
    /**
     * The update date-time is declared with a cardinality of exactly one, and this class only
     * stores it and never sets it itself.
     */
    @Child(name = FIELD_PAYMENTUPDATEDDATE, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url=EXTURL_PAYMENTUPDATEDDATE, definedLocally=false, isModifier=false)
    @Description(shortDefinition = "", value = "The date the activity payment type was updated")
    protected DateTimeDt ourPaymentUpdatedDate;


    /**
     * Instances built in code get a random UUID as their id, which setValuesFromMap later
     * overwrites with the id from the map.
     */
    public CuraActivityPaymentTypeDt () {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    public CuraActivityPaymentTypeDt (String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Null fields count as empty, so a new instance whose getters were never called is empty
        // if its base parts are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPaymentPrice, ourPaymentAttachment, ourPaymentType, ourPaymentUpdatedDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPaymentPrice, ourPaymentAttachment, ourPaymentType, ourPaymentUpdatedDate);
    }

    /**
     * This getter and the three like it below create the field on demand, so calling any of them
     * makes that field non-null, and isEmpty and the search values then see it.
     */
    public DecimalDt _getPaymentPrice() {
        if (ourPaymentPrice == null) {
            ourPaymentPrice = new DecimalDt();
        }
        return ourPaymentPrice;
    }

    public CuraActivityPaymentTypeDt _setPaymentPrice(DecimalDt value) {
        ourPaymentPrice = value;
        return this;
    }

    public AttachmentDt _getPaymentAttachment() {
        if (ourPaymentAttachment == null) {
            ourPaymentAttachment = new AttachmentDt();
        }
        return ourPaymentAttachment;
    }

    public CuraActivityPaymentTypeDt _setPaymentAttachment(AttachmentDt value) {
        ourPaymentAttachment = value;
        return this;
    }

    public CodingDt _getPaymentType() {
        if (ourPaymentType == null) {
            ourPaymentType = new CodingDt();
        }
        return ourPaymentType;
    }

    public CuraActivityPaymentTypeDt _setPaymentType(CodingDt value) {
        ourPaymentType = value;
        return this;
    }

    public DateTimeDt _getPaymentUpdatedDate() {
        if (ourPaymentUpdatedDate == null) {
            ourPaymentUpdatedDate = new DateTimeDt();
        }
        return ourPaymentUpdatedDate;
    }

    public CuraActivityPaymentTypeDt _setPaymentUpdatedDate(DateTimeDt value) {
        ourPaymentUpdatedDate = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> fieldValuesMap, BaseResource parentResource) {

        // elementSpecificId
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(fieldValuesMap).getIdPart());

        // Each of the four fields repeats the same three steps: count the extension values under
        // its URL, take the first value in the top-level list under that URL, and convert it to
        // the field's type.
        boolean hasExtensions = fieldValuesMap.get("extension") != null;

        // paymentPrice
        Collection<?> valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_PAYMENTPRICE) : null;
        // valueList is null when there is no extension entry, and more than one price value goes
        // past the allowed maximum of one.
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_PAYMENTPRICE, 1);
        // An empty list under the URL makes next() throw NoSuchElementException, and a missing key
        // passes null to the converter instead.
        Object value = fieldValuesMap.containsKey(EXTURL_PAYMENTPRICE) ?
                ((List<?>) fieldValuesMap.get(EXTURL_PAYMENTPRICE)).iterator().next() : null;
        ourPaymentPrice = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, DecimalDt.class, parentResource);

        // paymentAttachment
        valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_PAYMENTATTACHMENT) : null;
        // Like the price, the attachment allows at most one value under its URL.
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_PAYMENTATTACHMENT, 1);
        value = fieldValuesMap.containsKey(EXTURL_PAYMENTATTACHMENT) ?
                ((List<?>) fieldValuesMap.get(EXTURL_PAYMENTATTACHMENT)).iterator().next() : null;
        ourPaymentAttachment = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, AttachmentDt.class, parentResource);

        // paymentType
        valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_PAYMENTTYPE) : null;
        // Like the fields above, the payment type allows at most one value under its URL.
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_PAYMENTTYPE, 1);
        value = fieldValuesMap.containsKey(EXTURL_PAYMENTTYPE) ?
                ((List<?>) fieldValuesMap.get(EXTURL_PAYMENTTYPE)).iterator().next() : null;
        ourPaymentType = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, CodingDt.class, parentResource);

        // paymentUpdatedDate
        valueList = hasExtensions ?
                ((MultiValuedMap<String, ?>) fieldValuesMap.get("extension")).get(EXTURL_PAYMENTUPDATEDDATE) : null;
        // The same single-value rule applies to the update date under its URL.
        ValueFromObjectUtil.validateMaxSizeOfList(valueList, EXTURL_PAYMENTUPDATEDDATE, 1);
        value = fieldValuesMap.containsKey(EXTURL_PAYMENTUPDATEDDATE) ?
                ((List<?>) fieldValuesMap.get(EXTURL_PAYMENTUPDATEDDATE)).iterator().next() : null;
        ourPaymentUpdatedDate = ValueFromObjectUtil.getValueFromObject(fieldValuesMap, value, DateTimeDt.class, parentResource);

        // Warning on unknown extensions
        List<String> knownExtensions = Arrays.asList(
                EXTURL_PAYMENTPRICE,
                EXTURL_PAYMENTATTACHMENT,
                EXTURL_PAYMENTTYPE,
                EXTURL_PAYMENTUPDATEDDATE
        );
        // All four URLs must be listed here, or extensions this class reads would be handed on as
        // unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, knownExtensions, fieldValuesMap);
    }

    /**
     * Returns the strings used to match a search parameter named after a field, and any other name
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {

        List<String> values = new ArrayList<>();

        switch(searchParamName) {

            case FIELD_PAYMENTTYPE:
                // With system "urn:s" and code "B" this gives ["urn:s|B"], and with a null system
                // it also adds "|B", so a search on the code alone with an empty system can match.
                if (ourPaymentType != null) {
                    String codeSystem = ourPaymentType.getSystem();
                    values.add(codeSystem + "|" + ourPaymentType.getCode());
                    if (codeSystem == null) {
                        values.add("|" + ourPaymentType.getCode());
                    }
                }
                break;

            case FIELD_PAYMENTATTACHMENT:
                // The attachment is matched by its whole toString() form rather than by a single
                // part of it.
                if (ourPaymentAttachment != null) values.add(ourPaymentAttachment.toString());
                break;

            case FIELD_PAYMENTPRICE:
                // The price is matched by the string form of the decimal, and an unset value gives
                // null, which the clean-up step removes.
                if (ourPaymentPrice != null) values.add(ourPaymentPrice.getValueAsString());
                break;
            case FIELD_PAYMENTUPDATEDDATE:
                // The date is matched by its stored string form, so the match depends on the
                // precision the value was given with.
                if (ourPaymentUpdatedDate != null) values.add(ourPaymentUpdatedDate.getValueAsString());
                break;
        }

        // Remove null and empty values
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /**
     * Each call creates a new CuraActivityPaymentType around this element.
     */
    public CuraActivityPaymentType wrap() {
        return new CuraActivityPaymentType(this);
    }
}
