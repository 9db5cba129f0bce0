/*
 * Builds a history of health condition group statuses for one citizen, grouped by group code. It
 * loads the citizen's current groups and fetches all their past versions online in one history
 * request. Each current version is prepended when it changed after the start date.
 * TimestampService then supplies a client-updated timestamp for every collected version.
 * HealthConditionGroupsStatuses turns each version into a ConditionGroupStatusDTO keyed by code,
 * and the public method wraps each code's collection in a ConditionGroupStatusHistoryDTO.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusDTO;
import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusHistoryDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryBundle;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HealthConditionGroupStatusService {
    private final HealthConditionService healthConditionService;
    private final HistoryService historyService;
    private final TimestampService timestampService;

    @Inject
    public HealthConditionGroupStatusService(HealthConditionService healthConditionService, HistoryService historyService, TimestampService timestampService) {
        this.healthConditionService = healthConditionService;
        this.historyService = historyService;
        this.timestampService = timestampService;
    }

    /**
     * Convenience overload that passes DateUtil.minDate() as the start date used to decide whether
     * current versions are included.
     */
    public List<ConditionGroupStatusHistoryDTO> getConditionGroupsStatusHistory(Reference<CuraCitizen> citizenRef) throws ServiceException {
        return getConditionGroupsStatusHistory(citizenRef, DateUtil.minDate());
    }

    /**
     * Produces one DTO per distinct group code among the collected versions. Each value collection
     * is copied into a new ArrayList, so the DTO does not share the multimap's collection.
     */
    public List<ConditionGroupStatusHistoryDTO> getConditionGroupsStatusHistory(Reference<CuraCitizen> citizenRef, Date historyStartDate) throws ServiceException {
        List<CuraHealthConditionGroup> conditionGroups = healthConditionService.getAllHealthConditionGroups(citizenRef.getId());
        HealthConditionGroupsStatuses groupsStatuses = getConditionGroupsStatuses(conditionGroups, historyStartDate);
        List<ConditionGroupStatusHistoryDTO> resultList = new ArrayList<>();
        for (Map.Entry<HealthConditionGroupValueSet, ? extends Collection<ConditionGroupStatusDTO>> healthConditionGroupValueSetMapEntry : groupsStatuses.statusMap.entrySet()) {
            resultList.add(new ConditionGroupStatusHistoryDTO(healthConditionGroupValueSetMapEntry.getKey(), new ArrayList<>(healthConditionGroupValueSetMapEntry.getValue())));
        }
        return resultList;
    }

    private HealthConditionGroupsStatuses getConditionGroupsStatuses(List<CuraHealthConditionGroup> conditionGroups, Date historyStartDate) throws ServiceException {
        List<CuraHealthConditionGroup> allConditions = getAllConditionGroupsVersions(conditionGroups, historyStartDate);
        // Timestamps are keyed by the version objects themselves. The same instances must
        // therefore reach the status builder for the lookups to match.
        Map<? extends FhirWrapper, TimestampDTO> versionToTimestamp = timestampService.getClientUpdatedTimestampFor(allConditions);
        return new HealthConditionGroupsStatuses(allConditions, versionToTimestamp);
    }

    private List<CuraHealthConditionGroup> getAllConditionGroupsVersions(List<CuraHealthConditionGroup> conditionGroups, Date historyStartDate) throws ServiceException {
        // History for all groups comes from a single online call starting at DateUtil.minDate(),
        // regardless of historyStartDate. Past versions are therefore added unfiltered.
        HistoryBundle conditionGroupsHistory = getConditionGroupsHistory(conditionGroups);
        List<CuraHealthConditionGroup> resultList = new ArrayList<>();
        for (CuraHealthConditionGroup healthCondition : conditionGroups) {
            List<CuraHealthConditionGroup> healthConditionGroupVersions = conditionGroupsHistory.getHistory(CuraHealthConditionGroup.class, healthCondition.getId());
            CuraHealthConditionGroup currentVersion = healthCondition;
            // Only the current version is checked against historyStartDate. It is inserted at
            // index 0 of the whole result, not of its own group's run. With groups A then B, both
            // passing, this gives [B current, A current, A history..., B history...].
            if (currentVersion.getLastUpdateTime().after(historyStartDate)){
                resultList.add(0,currentVersion);
            }
            resultList.addAll(healthConditionGroupVersions);
        }
        return resultList;
    }

    private HistoryBundle getConditionGroupsHistory(List<CuraHealthConditionGroup> conditionGroups) throws ServiceException {
        List<IdDt> ids = FHIRResourceHelper.getIdsFromResources(conditionGroups);
        return historyService.getHistoryOnline(ids, DateUtil.minDate());
    }


    /**
     * Holds every version's status grouped by group code; it is filled entirely in the
     * constructor.
     */
    private static class HealthConditionGroupsStatuses {
        private MultiMap<HealthConditionGroupValueSet, ConditionGroupStatusDTO> statusMap = new LinkedHashMultiMap<>();
        public HealthConditionGroupsStatuses(List<CuraHealthConditionGroup> allConditionGroupVersions, Map<? extends FhirWrapper, TimestampDTO> versionToTimestamp) {
            for (CuraHealthConditionGroup conditionGroup : allConditionGroupVersions) {
                // A version with no entry in versionToTimestamp gets a null timestamp, since
                // Map.get returns null for a missing key.
                ConditionGroupStatusDTO status = new ConditionGroupStatusDTO(conditionGroup.getId(), conditionGroup.getIsRelevant(), conditionGroup.getStatusReasonText(), versionToTimestamp.get(conditionGroup));
                // Versions sharing a code, including those of different groups with the same code,
                // accumulate under one key.
                statusMap.put(conditionGroup.getCode(), status);
            }
        }
    }
}
