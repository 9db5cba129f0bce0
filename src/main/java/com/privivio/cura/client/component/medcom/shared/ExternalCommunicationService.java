/*
 * Loads MedCom messages for display and navigation. Given a message list item, it can copy the
 * FHIR resources the item refers to from the online service into offline storage. It can also pick
 * one of four lookups by message type and direction and wrap the result in a GenericCommunication
 * model. Separately, it chooses which screen the correspondence view opens, depending on whether a
 * MedCom deletion date is present. The four injected collaborators are kept for the instance's
 * lifetime, and no other state is kept between calls.
 */
package com.privivio.cura.client.component.medcom.shared;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterReadOnlyNavigationParameter;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingClinicalEmailModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExternalCommunicationService {

    /**
     * The online wrapper is the source that syncMissingResourcesToOfflineStorage reads from, and
     * the offline wrapper below is where the same sync writes.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final CareCommunicationService careCommunicationService;
    private final ClinicalEmailService clinicalEmailService;

    @Inject
    public ExternalCommunicationService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, CareCommunicationService careCommunicationService, ClinicalEmailService clinicalEmailService) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.careCommunicationService = careCommunicationService;
        this.clinicalEmailService = clinicalEmailService;
    }

    /**
     * Reads the resources referenced by the message item online and writes those not yet present to the offline storage.
     *
     * @param medComMessageListItemDTO the message item from which to sync resources
     * @throws ServiceException if the resources could not be read
     */
    public void syncMissingResourcesToOfflineStorage(MedComMessageListItemDTO medComMessageListItemDTO) throws ServiceException {

        // Only the id part of each resource id is passed on, so the online read gets plain id
        // strings rather than Id objects.
        List<String> resourceIds = medComMessageListItemDTO.getResourceIds()
                .stream()
                .map(Id::getIdPart)
                .collect(Collectors.toList());

        // All ids go in a single read even when they point at different resource types. If this
        // throws ServiceException, nothing is written offline, because the next line is not
        // reached.
        List fhirResources = fhirServiceOnlineWrapper.readMixedTypesWithIds(resourceIds);

        fhirServiceOfflineWrapper.syncResourcesToOfflineStorageIfNotExists(fhirResources);
    }

    /**
     * Gets the relevant communication resources based on the supplied message item.
     *
     * @param medComMessageListItemDTO the message item of the specific communication
     */
    public GenericCommunication getGenericCommunication(MedComMessageListItemDTO medComMessageListItemDTO) throws ServiceException {
        // The id is converted once here and shared by whichever of the four lookups below runs.
        final IdDt idDt = KotlinHelper.convertToIdDt(medComMessageListItemDTO.getId());

        // Any type other than CARE_COMMUNICATION is handled as a clinical email by the outer else
        // branch.
        if (MedComMessageType.CARE_COMMUNICATION.equals(medComMessageListItemDTO.getType())) {
            if (medComMessageListItemDTO.isOutgoing()) {
                // An outgoing care communication is read as the sent communication request and
                // wrapped in the outgoing care model.
                MedcomCareCommunicationComReq medcomCareCommunicationComReqById = careCommunicationService.getSentMedcomCareCommunicationComReqById(idDt);
                return new OutgoingCareCommunicationModel(medcomCareCommunicationComReqById);

            } else {
                MedcomCareCommunication receivedMedcomCareCommunicationById = careCommunicationService.getReceivedMedcomCareCommunicationById(idDt);
                return new IncomingCommunicationModel<MedcomCareCommunication>(receivedMedcomCareCommunicationById);
            }
        } else {
            if (medComMessageListItemDTO.isOutgoing()) {
                // An outgoing clinical email comes back as a CuraCommunicationRequest, while the
                // incoming one below is read as a CuraClinicalEmail. Both incoming cases share the
                // generic IncomingCommunicationModel.
                CuraCommunicationRequest curaCommunicationRequest = clinicalEmailService.getClinicalEmailById(idDt);
                return new OutgoingClinicalEmailModel(curaCommunicationRequest);
            } else {
                CuraClinicalEmail incomingClinicalEmailById = clinicalEmailService.getIncomingClinicalEmailById(idDt);
                return new IncomingCommunicationModel<CuraClinicalEmail>(incomingClinicalEmailById);
            }
        }
    }

    /**
     * A non-null date leads to the letter overview, with the date carried in its parameter. A null
     * date leads to the citizen context showing CorrespondencePageViewModel.
     */
    public NavigationTarget getNavigationTarget(Date medComDeletiondate) {
        // With a MedCom deletion date set, the correspondence letters are shown read-only
        if(medComDeletiondate != null){
            CorrespondenceLetterReadOnlyNavigationParameter parameter = new CorrespondenceLetterReadOnlyNavigationParameter(medComDeletiondate);
            return new NavigationTarget(NavigationNameValue.CORRESPONDENCE_LETTER_OVERVIEW, parameter);
        } else {
            return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class);
        }
    }
}
