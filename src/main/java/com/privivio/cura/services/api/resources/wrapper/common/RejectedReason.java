/*
 * Wraps a RejectedReasonDt that pairs a coded reason with a free-text explanation. The reason
 * travels as a Coding wrapper around the stored element, and the explanation as a plain string
 * wrapped in StringDt. Setters return this for chaining. Search-parameter lookups go to the
 * wrapped value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RejectedReasonDt;

import java.util.List;

public class RejectedReason extends DtWrapper<RejectedReasonDt> {

    final public static String FIELD_REASON = "reason";
    final public static String FIELD_EXPLANATION = "explanation";
    
    public RejectedReason() {
        this(null);
    }

    /**
     * A null argument gives an empty RejectedReasonDt, so fhir is never null.
     */
    public RejectedReason(RejectedReasonDt dt) {
        super(dt == null ? new RejectedReasonDt() : dt);
    }

    public Coding getReason() {
        // Each call builds a new Coding around the element currently stored in the data type.
        return new Coding(fhir._getReason());
    }

    public RejectedReason setReason(Coding reason) {
        // Stores the base data type of the given Coding. A null Coding is forwarded as null.
        fhir._setReason(reason == null ? null : reason.getBaseDt());
        return this;
    }
    public String getExplanation() {
        return fhir._getExplanation().getValue();
    }

    public RejectedReason setExplanation(String explanation) {
        // A non-null explanation becomes a StringDt, and null is passed through.
        fhir._setExplanation(explanation == null ? null : new StringDt(explanation));
        return this;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
