/*
 * Holds an immutable pair of case-type codings: a first-level type and an optional second level
 * beneath it. The single-argument constructor leaves the second level null.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;

public class CaseTypeModel implements Serializable {

    /**
     * Both fields are final and public, so callers can read the pair directly but cannot reassign
     * it after construction.
     */
    public final Coding<CuraCaseTypes> caseTypeLevel1;
    public final Coding<CuraCaseTypes> caseTypeLevel2;

    public CaseTypeModel(Coding<CuraCaseTypes> caseTypeLevel1, Coding<CuraCaseTypes> caseTypeLevel2) {
        this.caseTypeLevel1 = caseTypeLevel1;
        this.caseTypeLevel2 = caseTypeLevel2;
    }

    public CaseTypeModel(Coding<CuraCaseTypes> caseTypeLevel1) {
        this(caseTypeLevel1, null);
    }
}
