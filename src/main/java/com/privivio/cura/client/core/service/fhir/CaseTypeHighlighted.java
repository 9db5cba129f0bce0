/*
 * Immutable pair of a case type coding and a flag saying whether that case type is highlighted;
 * both values are fixed in the constructor and only read afterwards.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

/**
 * Simply wrapper for the caseType and if it is highlighted
 */
public class CaseTypeHighlighted {
    private final Coding<CuraCaseTypes> caseType;
    private final boolean highlighted;

    public CaseTypeHighlighted(Coding<CuraCaseTypes> caseType, boolean highlighted) {
        this.caseType = caseType;
        this.highlighted = highlighted;
    }

    public Coding<CuraCaseTypes> getCaseType() {
        return caseType;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
