/*
 * Serializable transfer shape of one potential problem for a citizen, exposing the version part of
 * its id as a Long to satisfy SingleVersionedModel.
 */
package com.privivio.cura.client.core.domain.potentialproblems;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;

import java.io.Serializable;

public class PotentialProblemsDTO implements Serializable, SingleVersionedModel
{
    public FHIRId id;
    public FHIRId citizenId;
    public String description;
    public HealthProblemArea healthProblemArea;
    public boolean isActive;
    public ClientTimestampsDTO clientTimestampsDTO;

    /**
     * Gives null when there is no id or the id carries no version; otherwise the version is
     * converted with Long.valueOf.
     */
    @Override
    public Long getModelResourceVersionId()
    {
        if(id != null && id.getVersion() != null)
            return Long.valueOf(id.getVersion());

        return null;
    }
}
