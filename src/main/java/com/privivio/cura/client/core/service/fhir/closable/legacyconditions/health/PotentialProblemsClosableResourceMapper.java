/*
 * Maps one potential problems resource to a closable DTO of the legacy health condition type,
 * keyed by its id and with no follow-up organization. It has two labels: the area's display text
 * followed by a comma, then the translatable POTENTIAL_PROBLEMS value. For an area displayed as
 * Nutrition, the labels are "Nutrition," and POTENTIAL_PROBLEMS.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend a base mapper, so it builds its own label list.
 */
public class PotentialProblemsClosableResourceMapper {

    public static final String COMMA = ",";
    public static final String POTENTIAL_PROBLEMS = "POTENTIAL_PROBLEMS";

    public ClosableResourceDTO mapDTO(PotentialProblems potentialProblems) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.LEGACY_HEALTH_CONDITION)
                .withResourceId(new FHIRId(potentialProblems.getId()))
                .withResourceLabels(buildResourceLabel(potentialProblems))
                .createClosableResource();
    }

    private List<TranslatableResourceDTO> buildResourceLabel(PotentialProblems potentialProblems) {
        List<TranslatableResourceDTO> translatableResources = new ArrayList<>();
        translatableResources.add(
                TranslatableResourceDTO.builder()
                .withValue(potentialProblems.getArea().getResource(CuraHealthConditionGroup.class).getCode().getDisplay().concat(COMMA))
                .createTranslatableResource());
        translatableResources.add(
                TranslatableResourceDTO.builder()
                .withValue(POTENTIAL_PROBLEMS)
                .isTranslatable(true)
                .createTranslatableResource());

        return translatableResources;
    }
}
