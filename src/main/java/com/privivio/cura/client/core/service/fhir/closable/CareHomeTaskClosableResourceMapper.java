/*
 * Turns a care-home task into a closable-resource entry for the cleanup lists. mapDTO fills a
 * ClosableResourceDTO builder with a fixed type tag, the task id and three labels from
 * buildResourceLabel. It adds the supplier organization only when that reference has a loaded
 * resource. It then adds the task kind as the subtype and the actual start date when one is set.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates {@link ClosableResourceDTO} objects for {@link CuraCareHomeTaskFHIR} resources
 */
public class CareHomeTaskClosableResourceMapper implements ClosableResourceMapper<CuraCareHomeTaskFHIR, CuraCareHomeTask> {

    @Override
    public ClosableResourceDTO mapDTO(CuraCareHomeTask careHomeTask) {
        // Labels are built first, inside this builder chain, so buildResourceLabel runs before the
        // getKind() call further down.
        ClosableResourceDTO.ClosableResourceBuilder builder = ClosableResourceDTO.builder().withType(ClosableTypeEnum.APPOINTMENT).withResourceId(
            new FHIRId(careHomeTask.getId())).withResourceLabels(buildResourceLabel(careHomeTask));

        // The reference and its loaded resource must both be present. A supplier reference whose
        // resource was not included leaves the entry with no organization and an empty owner list.
        if (careHomeTask.getSupplier() != null && careHomeTask.getSupplier().getResource() != null) {
            builder.withOrganization(new ReferenceDTO(new FHIRId(careHomeTask.getSupplier().getId()),
                                                  careHomeTask.getSupplier().getResource(CuraOrganization.class).getName()));
            // Owners hold only the id part of the supplier reference, as a one-element list.
            // Example: a supplier id of Organization/42 stores just "42".
            builder.withOwnerOrganizations(Arrays.asList(careHomeTask.getSupplier().getId().getIdPart()));
        } else {
            // An empty list rather than no value keeps the owner field set for tasks without a
            // loaded supplier.
            builder.withOwnerOrganizations(new ArrayList<>());
        }

        // getKind() is used unguarded, so a task without a kind throws NullPointerException here.
        // The enum constant's name becomes the subtype.
        builder.withResourceSubtype(careHomeTask.getKind().name());
        if (careHomeTask.getActualStartDate() != null) {
            builder.withStartDate(careHomeTask.getActualStartDate());
        }

        return builder.createClosableResource();
    }

    /**
     * Returns labels in a fixed order: activity displays, then kind, then period. Consumers that
     * read labels by position rely on this order.
     */
    private List<TranslatableResourceDTO> buildResourceLabel(CuraCareHomeTask curaSimpleTask) {
        List<TranslatableResourceDTO> list = new ArrayList<>();

        StringBuilder activities = new StringBuilder();
        // Each activity's display text is followed by one space. Example: displays "Bath" and
        // "Meal" give "Bath Meal " with a trailing space, and no activities give an empty string.
        for (Coding code : curaSimpleTask.getActivities()) {
            activities.append(code.getDisplay()).append(" ");
        }
        list.add(TranslatableResourceDTO.builder().withValue(activities.toString()).isTranslatable(false).createTranslatableResource());
        // String.valueOf gives "null" for a missing kind instead of throwing. It is the only label
        // flagged translatable here.
        list.add(TranslatableResourceDTO.builder().withValue(String.valueOf(curaSimpleTask.getKind())).isTranslatable(true).createTranslatableResource());
        // Start and end dates are passed through as they are, so either may be null. How a missing
        // date is rendered is decided by DateUtil.getTodayPeriodString.
        list.add(
            TranslatableResourceDTO.builder().withValue(DateUtil.getTodayPeriodString(curaSimpleTask.getActualStartDate(), curaSimpleTask.getActualEndDate())).isTranslatable(
                    false)
                .createTranslatableResource());

        return list;
    }


}
