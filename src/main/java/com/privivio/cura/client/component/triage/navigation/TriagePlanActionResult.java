/*
 * Serializable holder for a list of selected triage action codes, passed as the current value in
 * TriagePlanEditActionNavigationParameter.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.TriageAction;

import java.io.Serializable;
import java.util.List;

public class TriagePlanActionResult implements Serializable {
    public List<CodeDTO<TriageAction>> selectedActions;
}
