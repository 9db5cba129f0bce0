/*
 * Carries a rehabilitation plan's type and subtype value sets on top of the common DTO fields,
 * including the id that RehabilitationPlanMapper sets.
 */
package com.privivio.cura.client.core.domain.rehabilitationplan;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

public class RehabilitationPlanDTO extends DTO {

    public RehabilitationPlanTypeValueSet type;

    public RehabilitationPlanSubTypeValueSet subType;
}
