/*
 * Provides the letter context data for this letter type. The constructor forwards the user
 * context, FHIR access, resource manager and the related-person and guardian services to
 * BaseLetterDataService unchanged. getLetterContextData returns an empty list for every letter
 * without reading it.
 */
package com.privivio.cura.client.core.domain.letter.other;

import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.ArrayList;
import java.util.List;

public class OtherLetterDataService extends BaseLetterDataService {
    public OtherLetterDataService(UserContext userContext, FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
        super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
    }

    @Override
    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        // A new list is created on each call, so a caller that appends its own entries does not
        // share them with other calls.
        return new ArrayList<>();
    }
}
