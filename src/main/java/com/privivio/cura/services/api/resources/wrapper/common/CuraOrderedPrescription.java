/*
 * Reads the fields of a CuraOrderedPrescriptionDt through the fhir value inherited from DtWrapper.
 * Both constructors ensure that value is never null. Identifiers come back in a new Identifier on
 * each call, text and dates as the primitives' raw values, and the two coded fields as value-set
 * enums.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraOrderedPrescriptionDt;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrderStatusValueSet;

import java.util.Date;

/**
 * CURA FHIR extended type 'OrderedPrescription': a prescription ordered for a medication order.
 */
public class CuraOrderedPrescription extends DtWrapper<CuraOrderedPrescriptionDt> {

    public CuraOrderedPrescription() {
        // Delegates to the other constructor, which substitutes an empty datatype for null.
        this(null);
    }

    public CuraOrderedPrescription(CuraOrderedPrescriptionDt theValue) {
        super(theValue != null ? theValue : new CuraOrderedPrescriptionDt());
    }

    public Identifier getMedicationOrderIdentifier() {
        return new Identifier(fhir._getMedicationOrderIdentifier());
    }

    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }

    public String getOrderedBy() {
        // The raw value of the string primitive; it is null while the field is unset.
        return fhir._getOrderedBy().getValue();
    }

    public FmkOrderStatusValueSet getStatus() {
        // An empty code gives null rather than an enum lookup.
        if (fhir._getStatus().isEmpty()) return null;
        // getValueAsEnum maps the stored code onto the FmkOrderStatusValueSet enum.
        return fhir._getStatus().getValueAsEnum();
    }

    public Date getOrderedDateTime() {
        // The primitive's Date value; it is null while no date is set.
        return fhir._getOrderedDateTime().getValue();
    }

    public DeliveryPriorityValueSet getDeliveryType() {
        // An empty code gives null rather than an enum lookup.
        if (fhir._getDeliveryType().isEmpty()) return null;
        return fhir._getDeliveryType().getValueAsEnum();
    }

    public String getDisplayAddress() {
        return fhir._getDisplayAddress().getValue();
    }

    public String getCancelledBy() {
        return fhir._getCancelledBy().getValue();
    }

    public String getCancellationReason() {
        return fhir._getCancellationReason().getValue();
    }
}
