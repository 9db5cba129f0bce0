/*
 * Exposes an aid datatype (AidDt) through typed Java getters and chaining setters, converting
 * between plain Java values and HAPI primitive datatypes. Each setter wraps its argument in a
 * StringDt, IntegerDt, DateDt or BoundCodeDt and hands it to the wrapped datatype, passing null
 * straight through, and each getter reads the stored element back. Status is a bound code mapped
 * to the AidActivityStatus enum. The ordered entity is handed out as an OrderedEntity wrapper.
 * Search parameter lookups are answered by the datatype itself.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;

import java.util.Date;
import java.util.List;

/**
 * Resource wrapper for the AidDt Datatype
 */
public class Aid extends DtWrapper<AidDt>

{

    /**
     * Public name strings for the datatype's elements, one for each element the accessors below
     * read and write.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_HMINUMBER = "hmiNumber";
    public static final String FIELD_ENTITYIDENTIFIERDISPLAY = "entityIdentifierDisplay";
    public static final String FIELD_HMINAME = "hmiName";
    public static final String FIELD_HMIPRODUCTNUMBER = "hmiProductNumber";
    public static final String FIELD_ISOGROUP = "isoGroup";
    public static final String FIELD_ISOGROUPDESCRIPTION = "isoGroupDescription";
    public static final String FIELD_LASTREQUISITIONID = "lastRequisitionId";
    public static final String FIELD_AIDENTITYID = "aidEntityId";
    public static final String FIELD_ORDEREDENTITY = "orderedEntity";
    public static final String FIELD_DELIVERYDATE = "deliveryDate";
    public static final String FIELD_RETURNDATE = "returnDate";
    /**
     * Value set identifier for the status code; setStatus binds codes through
     * AidActivityStatus.VALUESET_BINDER and does not read this constant.
     */
    public static final String VS_STATUS = "http://curafhir.dk/vs/aidActivityStatus";

    public Aid()
    {
        // Delegating with null makes the other constructor create an empty AidDt.
        this(null);
    }

    public Aid(AidDt baseDt)
    {
        // A null argument is replaced by a new AidDt, so the wrapper always starts with a datatype
        // to read and write.
        super(baseDt != null ? baseDt : new AidDt());
    }

    /**
     * Status
     *
     * <p>
     * <b>Definition:</b>
     * Status of activity
     * </p>
     */
    public com.privivio.cura.services.api.valuesets.AidActivityStatus getStatus()
    {
        // An empty status element yields null rather than an enum constant; otherwise the bound
        // code is turned into its enum value and cast to AidActivityStatus.
        if (fhir._getStatus().isEmpty())
            return null;
        else
            return ((AidActivityStatus) fhir._getStatus().getValueAsEnum());
    }

    public Aid setStatus(com.privivio.cura.services.api.valuesets.AidActivityStatus theValue)
    {
        // The enum is wrapped in a BoundCodeDt tied to the AidActivityStatus binder, so the code
        // carries its value set; null is passed on unwrapped.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<AidActivityStatus>(AidActivityStatus.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * HMI Number
     * Part of the HMI identifier (HMI_number without any leading zeros)
     */
    public java.lang.String getHmiNumber()
    {
        // Returns the stored string as it is; this getter strips no leading zeros itself.
        return fhir._getHmiNumber().getValue();
    }

    public Aid setHmiNumber(java.lang.String theValue)
    {
        // Non-null values are wrapped in a new StringDt, and this is returned so calls chain, e.g.
        // new Aid().setHmiNumber(...).setHmiName(...).
        fhir._setHmiNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Entity Identifier Display
     * Part of the HMI identifier (Pch_or_GLN_number)
     */
    public java.lang.String getEntityIdentifierDisplay()
    {
        return fhir._getEntityIdentifierDisplay().getValue();
    }

    public Aid setEntityIdentifierDisplay(java.lang.String theValue)
    {
        fhir._setEntityIdentifierDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * HMI Name
     * Label
     */
    public java.lang.String getHmiName()
    {
        return fhir._getHmiName().getValue();
    }

    public Aid setHmiName(java.lang.String theValue)
    {
        fhir._setHmiName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * HMI Product Number
     * Product number
     */
    public java.lang.Integer getHmiProductNumber()
    {
        // Reads the value of the stored IntegerDt as a boxed Integer.
        return fhir._getHmiProductNumber().getValue();
    }

    public Aid setHmiProductNumber(java.lang.Integer theValue)
    {
        // A null product number is passed on as null, not as an IntegerDt holding null.
        fhir._setHmiProductNumber(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * ISO group
     * ISO group
     */
    public java.lang.String getIsoGroup()
    {
        return fhir._getIsoGroup().getValue();
    }

    public Aid setIsoGroup(java.lang.String theValue)
    {
        fhir._setIsoGroup(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * ISO group description
     * ISO group description
     */
    public java.lang.String getIsoGroupDescription()
    {
        return fhir._getIsoGroupDescription().getValue();
    }

    public Aid setIsoGroupDescription(java.lang.String theValue)
    {
        fhir._setIsoGroupDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * lastRequisitionId
     */
    public java.lang.String getLastRequisitionId()
    {
        return fhir._getLastRequisitionId().getValue();
    }

    public Aid setLastRequisitionId(java.lang.String theValue)
    {
        fhir._setLastRequisitionId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * aid Entity Id
     * <p>
     * <b>Definition:</b>
     * Entity id - This is the internal id of the aid
     * </p>
     */
    public Aid setAidEntityId(java.lang.String theValue)
    {
        // The value is stored exactly as given, but getAidEntityId parses it on the way out, so a
        // full reference string comes back shortened to its id part.
        fhir._setAidEntityId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * ordered entity
     */
    public OrderedEntity getOrderedEntity()
    {
        // Builds a new OrderedEntity wrapper on every call around the element _getOrderedEntity
        // returns, so two calls give two distinct wrapper objects.
        return new OrderedEntity(fhir._getOrderedEntity());
    }

    public Aid setOrderedEntity(OrderedEntity theValue)
    {
        // Only the datatype inside the given wrapper is stored; the wrapper object itself is not
        // kept.
        fhir._setOrderedEntity((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * deliveryDate
     * <p>
     * <b>Definition:</b>
     * When the aid is issued
     * </p>
     */
    public Date getDeliveryDate()
    {
        return fhir._getDeliveryDate().getValue();
    }

    public Aid setDeliveryDate(Date theValue)
    {
        // A non-null Date is wrapped in a new DateDt; null is passed on as null.
        fhir._setDeliveryDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    /**
     * returnDate
     * <p>
     * <b>Definition:</b>
     * When the aid is returned
     * </p>
     */
    public Date getReturnDate()
    {
        return fhir._getReturnDate().getValue();
    }

    public Aid setReturnDate(Date theValue)
    {
        fhir._setReturnDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    /**
     * Returns the field values of the wrapped datatype for the given search param.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName)
    {
        // The wrapper adds nothing to search lookups and hands the parameter name to the datatype.
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

    /**
     * Get idPart of the logical id
     */
    public String getAidEntityId()
    {
        // An empty element yields null; otherwise the stored string is parsed as an IdDt and only
        // its id part is returned, e.g. a stored "Aid/123" gives "123", while a plain "123" stays
        // "123".
        return fhir._getAidEntityId().isEmpty() ? null : new IdDt(fhir._getAidEntityId().getValue()).getIdPart();
    }

}
