/*
 * Builds the letter context data for a preventive visit letter from one appointment.
 * getLetterContextData reads the appointment named by the letter's first context id through the
 * FHIR wrapper inherited from BaseLetterDataService. It turns the appointment's start and end into
 * a PreventiveLetterData, lets LetterDataAppointment.fill add the appointment details for the
 * letter's citizen, and returns the result as a one-element list. Letters without context ids
 * yield an empty list, and the dynamic template lookup always returns an empty map.
 */
package com.privivio.cura.client.core.domain.letter.preventiveVisists;

import ca.uhn.fhir.model.api.Include;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.domain.letter.data.LetterDataAppointment;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class PreventiveVisitsService extends BaseLetterDataService {
    public PreventiveVisitsService(UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
                                   ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
        super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
    }

    @Override
    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        var result = new ArrayList<LetterData>();

        // Only the first context id is used and any further ids are ignored; a null or empty list
        // skips the read and returns the empty result.
        if (CollectionUtils.isNotEmpty(letter.letterContextIds)) {
            // These includes request the participant actors, the order and the participant grant
            // together with the appointment in the same read.
            List<Include> includes = Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_GRANT);
            var appointment = fhirServiceWrapper.readWithId(CuraAppointment.class, letter.letterContextIds.get(0).getIdDt(), includes);
            var contextData = new PreventiveLetterData(appointment.getStart(), appointment.getEnd());
            // The citizen reference is built from the letter's citizen id as a CuraCitizen
            // reference and handed to fill along with the new data object.
            LetterDataAppointment.fill(contextData, appointment, letter.getCitizenId().getReference(CuraCitizen.class));

            result.add(contextData);
        }
        return result;
    }

    @Override
    public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId resourceId) throws ServiceException {
        return new HashMap<>();
    }

}
