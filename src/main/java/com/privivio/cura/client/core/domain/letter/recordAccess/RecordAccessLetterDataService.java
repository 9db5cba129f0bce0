/*
 * Provides the letter context data for record access letters. The constructor passes every
 * collaborator straight to BaseLetterDataService. getLetterContextData ignores the letter and
 * returns an empty list, so this class adds no context-specific merge objects.
 */
package com.privivio.cura.client.core.domain.letter.recordAccess;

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

public class RecordAccessLetterDataService extends BaseLetterDataService {
    public RecordAccessLetterDataService(UserContext userContext, FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
        super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
    }

    @Override
    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        // A fresh ArrayList is returned each time, so callers can add entries to it without
        // affecting other calls.
        return new ArrayList<>();
    }
}
