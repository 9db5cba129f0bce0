/*
 * Area for FFB conditions, adding a partial-analysis text to the base area.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;

public class FFBConditionAreaDTO extends AssessmentConditionAreaDTO<FFBConditionLevel1> implements SingleVersionedModel {

    public String partialAnalysis;

    @Override
    public Long getModelResourceVersionId() {
        // Same rule as the base class: null unless the id has a version.
        return id != null && id.getVersion() != null ? Long.valueOf(id.getVersion()) : null;
    }
}
