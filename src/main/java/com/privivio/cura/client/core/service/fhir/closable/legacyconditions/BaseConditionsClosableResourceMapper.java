/*
 * Builds the display labels and the follow-up organization reference for closable condition
 * resources, for subclasses to call while mapping a condition into a ClosableResourceDTO. The
 * condition and its area are joined into one literal fragment. When a follow-up date exists, the
 * fragment gains a trailing comma and is followed by a translated follow-up key and the formatted
 * date.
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

public abstract class BaseConditionsClosableResourceMapper {
    private static final String CLOSE_PARENTHESIS = ")";
    private static final String COMMA = ",";
    private static final String FOLLOW_UP_DATE = "FOLLOW_UP_DATE";
    private static final String OPEN_PARENTHESIS = "(";
    private static final String SPACE = " ";

    /**
     * Null when the reference is absent or its id has no id part; otherwise the id plus the
     * resolved organization's name. getId() must be non-null for the check itself to run.
     */
    protected ReferenceDTO getOrganization(Reference<CuraOrganization> followUpOrganization) {
        if (followUpOrganization != null && followUpOrganization.getId().getIdPart() != null) {
            return new ReferenceDTO(new FHIRId(followUpOrganization.getId()), followUpOrganization.getResource(CuraOrganization.class).getName());
        }
        return null;
    }

    /**
     * Example: condition "Walking", area "Mobility" and a date give ["Walking (Mobility),",
     * FOLLOW_UP_DATE, formatted date]; without a date the result is just ["Walking (Mobility)"].
     * StringBuilder writes a null condition or area as the text "null".
     */
    protected List<TranslatableResourceDTO> buildResourceLabels(String condition, String area, Date followupDate) {
        List<TranslatableResourceDTO> list = new ArrayList<>();
        StringBuilder builder = new StringBuilder()
                .append(condition)
                .append(SPACE)
                .append(OPEN_PARENTHESIS)
                .append(area)
                .append(CLOSE_PARENTHESIS);

        // The comma is only added when further fragments follow, so a label without a date has no
        // dangling separator.
        if (followupDate != null) {
            builder.append(COMMA);
        }
        list.add(
                TranslatableResourceDTO.builder()
                        .withValue(builder.toString())
                        .isTranslatable(false)
                        .createTranslatableResource()
        );
        if(followupDate != null) {
            list.add(
                TranslatableResourceDTO.builder()
                        .withValue(FOLLOW_UP_DATE)
                        .isTranslatable(true)
                        .createTranslatableResource()
            );
            // This fragment does not call isTranslatable, so its flag stays at whatever the
            // builder defaults to.
            list.add(
                TranslatableResourceDTO.builder()
                        .withValue(DateUtil.DATE_ONLY.format(followupDate))
                        .createTranslatableResource()
            );
        }
        return list;
    }
}
