/*
 * Bundles one push message's id with its updated and deleted resource lists and its
 * created-or-updated pull resources. It also carries driving-list and citizen ids and
 * structure-definition profiles. Every field is final and set once by the constructor. The getters
 * hand back the stored collections themselves, so callers share them with this object.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PushMessage {
    private final Long id;
    private final List<String> updatedResources;
    private final List<String> deletedResources;
    private final Set<String> drivingListAndCitizenIds;
    private final Set<SynchronizationPushUpdateResourceDTO> createdAndUpdatedPullResources;
    private final Set<String> structureDefinitionProfiles;

    /**
     * Stores each argument as given, with no null checks or copies. The pull-resource set is the
     * fourth argument and the driving-list and citizen ids the fifth, which differs from the field
     * order.
     */
    public PushMessage(Long id, List<String> updatedResources, List<String> deletedResources,
                       Set<SynchronizationPushUpdateResourceDTO> createdAndUpdatedPullResources,
                       Set<String> drivingListAndCitizenIds, Set<String> structureDefinitionProfiles) {
        this.id = id;
        this.updatedResources = updatedResources;
        this.deletedResources = deletedResources;
        this.createdAndUpdatedPullResources = createdAndUpdatedPullResources;
        this.drivingListAndCitizenIds = drivingListAndCitizenIds;
        this.structureDefinitionProfiles = structureDefinitionProfiles;
    }

    public Long getId() {
        return id;
    }

    public List<String> getUpdatedResources() {
        return updatedResources;
    }

    public List<String> getDeletedResources() {
        return deletedResources;
    }

    public Set<String> getDrivingListAndCitizenIds() {
        return drivingListAndCitizenIds;
    }

    public Set<String> getStructureDefinitionProfiles() {
        return structureDefinitionProfiles;
    }

    public Set<SynchronizationPushUpdateResourceDTO> getCreatedAndUpdatedPullResources() {
        return createdAndUpdatedPullResources;
    }

    @Override
    public String toString() {
        // Prints only the ids of the pull resources, mapped through getId, or an empty string when
        // that set is null. The other collections use their own toString, and id is printed last.
        return "PushMessage{" +
                "updatedResources=" + updatedResources +
                ", deletedResources=" + deletedResources +
                ", createdAndUpdatedPullResources=" + (createdAndUpdatedPullResources != null ? createdAndUpdatedPullResources.stream().map(p -> p.getId()).collect(Collectors.toList()) : "") +
                ", drivingListAndCitizenIds=" + drivingListAndCitizenIds +
                ", structureDefinitionProfiles=" + structureDefinitionProfiles +
                ", id=" + id +
                '}';
    }
}
