/*
 * Converts an InitiativePurposeDTO into InitiativePurposeLetterData, copying its public fields
 * through the matching setters. The status is turned into display text with the given
 * ResourceManager.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;

public class InitiativePurposeLetterDataMapper
{
    public static InitiativePurposeLetterData map(InitiativePurposeDTO input, ResourceManager resourceManager)
    {
        // The DTO's id is reused as is, and input must be non-null.
        InitiativePurposeLetterData result = new InitiativePurposeLetterData(input.id);

        // The DTO's comment fills the description, and its description fills the title.
        result.setDescription(input.comment);

        result.setTitle(input.description);

        result.setCitizensMotivation(input.citizensMotivation);

        result.setCitizensWishesForTheFuture(input.citizensMotivation);

        result.setStartDate(input.startDate);

        result.setEndDate(input.endDate);

        result.setStatus(input.status, resourceManager);

        return result;
    }
}
