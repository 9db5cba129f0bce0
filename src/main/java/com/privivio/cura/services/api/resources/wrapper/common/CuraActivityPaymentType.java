/*
 * Wraps a CuraActivityPaymentTypeDt element that holds a payment price, an attachment, a coded
 * payment type and an update timestamp. Price and attachment pass to and from the element as HAPI
 * types, unchanged. The type goes through a Coding wrapper and the timestamp through a plain Date.
 * Every setter returns this for chaining and passes a null argument on as null.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPaymentTypeDt;

import java.util.Date;
import java.util.List;

public class CuraActivityPaymentType extends DtWrapper<CuraActivityPaymentTypeDt> {

    public static final String FIELD_PAYMENTPRICE = "paymentPrice";
    public static final String FIELD_PAYMENTATTACHMENT = "paymentAttachment";
    public static final String FIELD_PAYMENTTYPE = "paymentType";
    public static final String FIELD_PAYMENTUPDATEDDATE = "paymentUpdatedDate";

    public CuraActivityPaymentType() {
        this(null); // no null-pointer-exception
    }

    public CuraActivityPaymentType(CuraActivityPaymentTypeDt fhir) {
        super(fhir == null ? new CuraActivityPaymentTypeDt() : fhir);
    }

    /**
     * Returns the element's DecimalDt as is, not a number, so callers unwrap it themselves;
     * getPaymentAttachment hands out its AttachmentDt the same way.
     */
    public DecimalDt getPaymentPrice() {
        return fhir._getPaymentPrice();
    }

    public CuraActivityPaymentType setPaymentPrice(DecimalDt value) {
        fhir._setPaymentPrice(value);
        return this;
    }

    public AttachmentDt getPaymentAttachment() {
        return fhir._getPaymentAttachment();
    }

    public CuraActivityPaymentType setPaymentAttachment(AttachmentDt value) {
        fhir._setPaymentAttachment(value);
        return this;
    }

    public Coding getPaymentType() {
        return new Coding(fhir._getPaymentType());
    }

    public CuraActivityPaymentType setPaymentType(Coding obj) {
        fhir._setPaymentType(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public Date getPaymentUpdatedDate() {
        return fhir._getPaymentUpdatedDate().getValue();
    }

    public CuraActivityPaymentType setPaymentUpdatedDate(Date value) {
        // Stored as DateTimeDt rather than DateDt, so, with HAPI's default second precision, the
        // time of day is kept along with the date.
        fhir._setPaymentUpdatedDate(value == null ? null : new DateTimeDt(value));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
}
