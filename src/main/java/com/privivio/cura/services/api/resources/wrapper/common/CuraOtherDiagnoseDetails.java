/*
 * Wraps a CuraOtherDiagnoseDetailsDt in the DtWrapper API, with no accessors of its own.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraOtherDiagnoseDetailsDt;

/**
 * CURA FHIR extended type 'OtherDiagnoseDetails'.
 */
public class CuraOtherDiagnoseDetails extends DtWrapper<CuraOtherDiagnoseDetailsDt> {

    public CuraOtherDiagnoseDetails() {
        this(null);
    }

    public CuraOtherDiagnoseDetails(CuraOtherDiagnoseDetailsDt theValue) {
        // A null argument is replaced by a new empty CuraOtherDiagnoseDetailsDt, so the superclass
        // always receives a non-null value.
        super(theValue != null ? theValue : new CuraOtherDiagnoseDetailsDt());
    }
}
