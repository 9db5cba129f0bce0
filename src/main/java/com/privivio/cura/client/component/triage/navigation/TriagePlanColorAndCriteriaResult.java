/*
 * Serializable snapshot of a triage color, its red, yellow and green criterion codes and a lock
 * flag, carried by TriagePlanEditColorNavigationParameter.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsGreen;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsRed;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsYellow;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TriagePlanColorAndCriteriaResult implements Serializable {
    public TriageColorValueSet currentColor;
    /**
     * The three criteria lists start empty rather than null, so callers can add to them without
     * checking first.
     */
    public List<CodeDTO<TriageReasonsRed>> redCriterias = new ArrayList<>();
    public List<CodeDTO<TriageReasonsYellow>> yellowCriterias = new ArrayList<>();
    public List<CodeDTO<TriageReasonsGreen>> greenCriterias = new ArrayList<>();
    public boolean isColorLocked;
}
