/*
 * Builds the display labels and the follow-up organization reference for closable
 * area-documentation resources, for subclasses to use when filling a ClosableResourceDTO. A label
 * is a list of fragments, each flagged as literal text or as a key to be translated. The area text
 * always comes first, then a translated documentation key. Only when a follow-up date exists do a
 * translated follow-up key and the formatted date follow.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions;

import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseAreaClosableResourceMapper {
    /**
     * These three keys are only ever emitted with isTranslatable(true), so they are translation
     * keys rather than display text; COMMA is appended literally to the area text.
     */
    private static final String AREA_DOCUMENTATION = "AREA_DOCUMENTATION";
    private static final String AREA_DOCUMENTATION_WITH_COMMA = "AREA_DOCUMENTATION_WITH_COMMA";
    private static final String COMMA = ",";
    private static final String FOLLOW_UP_DATE = "FOLLOW_UP_DATE";


    /**
     * Returns null when there is no reference or its id has no id part. Otherwise it pairs the id
     * with the name of the resolved CuraOrganization. The reference's id must be non-null, since
     * getIdPart is called on it right after the null check.
     */
    protected ReferenceDTO getOrganization(Reference<CuraOrganization> followUpOrganization) {
        if (followUpOrganization != null && followUpOrganization.getId().getIdPart() != null) {
            return new ReferenceDTO(new FHIRId(followUpOrganization.getId()), followUpOrganization.getResource(CuraOrganization.class).getName());
        }
        return null;
    }


    /**
     * area must be non-null because concat is called on it. Example: area "Mobility" with a date
     * gives ["Mobility,", AREA_DOCUMENTATION_WITH_COMMA, FOLLOW_UP_DATE, formatted date]. Without
     * a date it gives ["Mobility,", AREA_DOCUMENTATION].
     */
    protected List<TranslatableResourceDTO> buildResourceLabel(String area, Date followupDate) {
        List<TranslatableResourceDTO> list = new ArrayList<>();
        list.add(
                TranslatableResourceDTO.builder()
                        .withValue(area.concat(COMMA))
                        .isTranslatable(false)
                        .createTranslatableResource()
        );
        // The key is chosen by whether a date follows, so the translated text can end with its own
        // comma before the follow-up fragments.
        list.add(
                TranslatableResourceDTO.builder()
                        .withValue(followupDate != null ? AREA_DOCUMENTATION_WITH_COMMA : AREA_DOCUMENTATION)
                        .isTranslatable(true)
                        .createTranslatableResource()
        );
        if (followupDate != null) {
            list.add(
                    TranslatableResourceDTO.builder()
                            .withValue(FOLLOW_UP_DATE)
                            .isTranslatable(true)
                            .createTranslatableResource()
            );
            // The date is formatted with DateUtil.DATE_ONLY and left untranslated so it shows
            // exactly as formatted.
            list.add(
                    TranslatableResourceDTO.builder()
                            .withValue(DateUtil.DATE_ONLY.format(followupDate))
                            .isTranslatable(false)
                            .createTranslatableResource()
            );
        }
        return list;
    }
}
