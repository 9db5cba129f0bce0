/*
 * Wraps a CuraOrderedEffectuationDt in DtWrapper. Both constructors guarantee a non-null wrapped
 * value, and an empty one is created when none is given.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraOrderedEffectuationDt;

/**
 * CURA FHIR extended type 'OrderedEffectuation'.
 */
public class CuraOrderedEffectuation extends DtWrapper<CuraOrderedEffectuationDt> {

    public CuraOrderedEffectuation() {
        this(null);
    }

    public CuraOrderedEffectuation(CuraOrderedEffectuationDt theValue) {
        super(theValue != null ? theValue : new CuraOrderedEffectuationDt());
    }
}
