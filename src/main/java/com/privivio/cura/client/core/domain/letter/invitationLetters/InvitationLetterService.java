/*
 * Supplies the merge data for invitation letters. getLetterContextData treats the letter's context
 * ids as appointment ids and reads them all in one call through the inherited fhirServiceWrapper,
 * with participant actor, order and participant grant included. It turns each appointment into a
 * LetterDataAppointment for the letter's citizen and collects the results into one
 * InvitationLetterData. When the letter has no context ids, it returns an empty list. For dynamic
 * templates it supplies no context resources, returning an empty map.
 */
package com.privivio.cura.client.core.domain.letter.invitationLetters;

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
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class InvitationLetterService extends BaseLetterDataService {

    /**
     * Instantiates a new invitation letter service.
     *
     * @param userContext           {@link UserContext}
     * @param fhirServiceWrapper    {@link FhirServiceWrapper}
     * @param resourceManager       {@link ResourceManager}
     * @param relatedPersonsService {@link RelatedPersonsService}
     * @param guardianService       {@link GuardianService}
     */
    @Inject
    public InvitationLetterService(UserContext userContext,
                                    FhirServiceWrapper fhirServiceWrapper,
                                    ResourceManager resourceManager,
                                    RelatedPersonsService relatedPersonsService,
                                    GuardianService guardianService) {
        super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
    }

    /**
     * Null or empty context ids give an empty list, so no appointment data is merged; otherwise
     * the list holds exactly one element.
     */
    @Override
    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        List<LetterData> entries = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(letter.getLetterContextIds())) {
            entries.add(getAppointmentPeriods(letter, letter.getCitizenId().getReference()));
        }
        return entries;
    }

    /**
     * Returns a new empty map for any appointment id, including null.
     */
    @Override
    public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId appointmentId) throws ServiceException {
        return new HashMap<>();
    }

    private LetterData getAppointmentPeriods(GeneratableLetter letter, Reference<CuraCitizen> citizen) throws ServiceException {
        InvitationLetterData letterDataAppointmentList = new InvitationLetterData();

        // Only the id value of each context reference is kept for the bulk read.
        List appointmentIds = letter.getLetterContextIds().stream().map(curaAppointmentReference -> curaAppointmentReference.getIdDt()).collect
                (Collectors.toList());

        List<Include> include = Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                CuraAppointment.INCLUDE_ORDER,
                CuraAppointment.INCLUDE_PARTICIPANT_GRANT);

        // All appointments are read in one call, and the includes request each appointment's
        // participant actors, order and participant grant along with it.
        List<CuraAppointment> appointments = fhirServiceWrapper.readWithIds(CuraAppointment.class, appointmentIds, include);

        // Entries follow the order returned by readWithIds, and each one is built with the same
        // citizen reference.
        letterDataAppointmentList.entries =
                appointments.stream().map(appointment -> LetterDataAppointment.create(appointment, citizen)).collect(Collectors.toList());

        return letterDataAppointmentList;
    }


}
