/*
 * Serializable holder for the fetched list of per-group status histories. It keeps the given list
 * reference as is, and Java serialization succeeds only if that list and its DTOs are
 * serializable.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusHistoryDTO;

import java.io.Serializable;
import java.util.List;

class HealthConditionGroupsStatusHistoryModel implements Serializable {

    public final List<ConditionGroupStatusHistoryDTO> conditionGroupsStatusHistory;

    public HealthConditionGroupsStatusHistoryModel(List<ConditionGroupStatusHistoryDTO> conditionGroupsStatusHistory) {
        this.conditionGroupsStatusHistory = conditionGroupsStatusHistory;
    }
}
