/*
 * Serializable holder for the selected health and functioning condition codes, carried by
 * TriagePlanEditConditionsNavigationParameter.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIIFunctioningCondition;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIIHealthCondition;

import java.io.Serializable;
import java.util.List;

public class TriagePlanConditionsResult implements Serializable {
    /**
     * Neither list has an initializer, so both stay null until a caller assigns them.
     */
    public List<CodeDTO<TriageFSIIIHealthCondition>> selectedHealthConditions;
    public List<CodeDTO<TriageFSIIIFunctioningCondition>> selectedFunctioningConditions;
}
