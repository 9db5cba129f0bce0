/*
 * Holds the delivery choices for a prescription order: message, pharmacy reference, an alternative
 * address, delivery date and delivery method. It has no setters, so values are fixed once
 * constructed. It is Serializable and compares by value, with equality and hashing over all seven
 * fields.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.domain.prescription.PrescriptionDeliveryMethod;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public final class OrderingInformation implements Serializable {

    private String deliveryMessage;
    /**
     * Reference to the chosen pharmacy organisation, exposed as
     * getCuraExternalOrganizationForPharmacy.
     */
    private Reference<CuraExternalOrganization> pharmacy;
    private String otherAddressName;
    private String otherAddressPostalCode;
    private String otherAddressAddress;
    private Date deliveryDate;
    private PrescriptionDeliveryMethod deliveryMethod;

    /**
     * Package-private, so only code in this package can create instances; any argument may be
     * null, and equals treats two nulls as equal.
     */
    OrderingInformation(String deliverymessage, 
                        Reference<CuraExternalOrganization> pharmacy, 
                        String otherAddressName,
                        String otherAddressPostalCode,
                        String otherAddressAddress,
                        Date deliveryDate,
                        PrescriptionDeliveryMethod deliveryMethod
    ) {
        this.deliveryMessage = deliverymessage;
        this.pharmacy = pharmacy;
        this.otherAddressName = otherAddressName;
        this.otherAddressPostalCode = otherAddressPostalCode;
        this.otherAddressAddress = otherAddressAddress;
        this.deliveryDate = deliveryDate;
        this.deliveryMethod = deliveryMethod;
    }
    
    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public Reference<CuraExternalOrganization> getCuraExternalOrganizationForPharmacy() {
        return pharmacy;
    }
    
    public PrescriptionDeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getOtherAddressName() {
        return otherAddressName;
    }

    /**
     * Returns the postal code field, under a getter name that differs from the field name.
     */
    public String getOtherAddressPostcode() {
        return otherAddressPostalCode;
    }

    public String getOtherAddressAddress() {
        return otherAddressAddress;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only objects of exactly this class can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        OrderingInformation that = (OrderingInformation) o;
        return Objects.equals(deliveryMessage, that.deliveryMessage) &&
               Objects.equals(pharmacy, that.pharmacy) &&
               Objects.equals(otherAddressName, that.otherAddressName) &&
               Objects.equals(otherAddressPostalCode, that.otherAddressPostalCode) &&
               Objects.equals(otherAddressAddress, that.otherAddressAddress) &&
               Objects.equals(deliveryDate, that.deliveryDate) &&
               deliveryMethod == that.deliveryMethod;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(deliveryMessage, pharmacy, otherAddressName, otherAddressPostalCode, otherAddressAddress, deliveryDate, deliveryMethod);
    }
}
