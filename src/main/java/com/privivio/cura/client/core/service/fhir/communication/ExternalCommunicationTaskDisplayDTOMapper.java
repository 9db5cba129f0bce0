/*
 * Converts a correspondence task whose subject, citizen and managing organization resources are
 * available on the task into an ExternalCommunicationTaskDisplayDTO. map first fills the ids,
 * type, date and subject from an IncomingCommunicationModel built from the task's subject. It then
 * adds fields that depend on the kind of communication, recipient data from the citizen, and the
 * organization name. mapWithAdmission runs map and then replaces only the citizen master data with
 * a version built with admission flags.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;

public class ExternalCommunicationTaskDisplayDTOMapper {
    /**
     * The citizen and managing organization sections each check for null, so a task without them
     * still maps, with those fields left null.
     */
    public static ExternalCommunicationTaskDisplayDTO map(CuraSimpleTask task, ValueSet<? extends ValueSetDeclaration> categoryValueSet) {
        ExternalCommunicationTaskDisplayDTO dto = new ExternalCommunicationTaskDisplayDTO();
        dto.setTaskId(new FHIRId(task.getId()));
        IncomingCommunicationModel incomingCommunicationModel = new IncomingCommunicationModel(task.getSubject().getResource());
        dto.setCorrespondenceId(new FHIRId(incomingCommunicationModel.getId()));
        dto.setCommunicationType(incomingCommunicationModel.getCommunicationType().name());
        dto.setReceivedDate(incomingCommunicationModel.getSendReceiveDate());
        dto.setCommunicationSubject(incomingCommunicationModel.getSubject());
        if (incomingCommunicationModel.getIncomingCommunication() instanceof CuraRehabilitationPlan) {
            CuraRehabilitationPlan curaRehabilitationPlan = (CuraRehabilitationPlan) incomingCommunicationModel.getIncomingCommunication();
            // Only the generalized rehabilitation plan type carries a subtype onto the DTO.
            if(curaRehabilitationPlan.getType() == RehabilitationPlanTypeValueSet.GENERALIZED) {
                dto.setRehabilitationPlanSubType(curaRehabilitationPlan.getSubType());
            }
        }
        if(incomingCommunicationModel.getIncomingCommunication() instanceof MedcomCareCommunication) {
            MedcomCareCommunication medcomCareCommunication = (MedcomCareCommunication) incomingCommunicationModel.getIncomingCommunication();
            // Looks up the care communication's category code in the supplied value set; when the
            // lookup gives null, the category becomes an empty string.
            CodeDTO category = CodeDTO.mapDTOOrNull(categoryValueSet.findCodingByCode(CodeDTO.mapDTO(medcomCareCommunication.getCategory()).getCode()));
            dto.setCategory(category != null ? category.getValue() : "");
            // Overwrites the subject that was set from the model a few lines above.
            dto.setCommunicationSubject(medcomCareCommunication.getCareCommunicationSubject());
        }

        CuraCitizen currentCitizen = (CuraCitizen) task.getCitizen().getResource(CuraCitizen.class);
        if(currentCitizen!= null) {
            CitizenMasterdataDTO masterdataDTO = CitizenMasterdataDTOMapper.toDTO(currentCitizen);
            dto.setCitizen(masterdataDTO);
            dto.setRecipientOfficialName(masterdataDTO.officialName);
            // The street and zip are always taken from the same address, so they never mix a
            // temporary street with a permanent zip code.
            if(doesCitizenCurrentlyHaveTemporaryAddress(masterdataDTO)) {
                dto.setRecipientAddressStreetAndNumber(masterdataDTO.currentTemporaryAddress.streetAndNo);
                dto.setRecipientAddressZipCode(dto.getCitizen().currentTemporaryAddress.address.postalCode);
            } else {
                dto.setRecipientAddressStreetAndNumber(masterdataDTO.address.streetAndNo);
                dto.setRecipientAddressZipCode(dto.getCitizen().address.address.postalCode);
            }
        }
        // When the managing organization resource is present, its name is formatted by
        // OrganizationUtil.getNameWithParentIfIncluded; otherwise the display name stays null.
        CuraOrganization managingOrganizationDTO = (CuraOrganization) task.getManagingOrganization().getResource(CuraOrganization.class);
        if(managingOrganizationDTO != null)
            dto.setManagingOrganizationDisplayName(OrganizationUtil.getNameWithParentIfIncluded(managingOrganizationDTO));

        return dto;
    }

    /**
     * True only when a temporary address exists and its start date is at or before now. For
     * example, an address starting tomorrow is ignored, and the permanent address is used instead.
     */
    private static boolean doesCitizenCurrentlyHaveTemporaryAddress(CitizenMasterdataDTO masterdataDTO) {
        return masterdataDTO.currentTemporaryAddress != null && masterdataDTO.currentTemporaryAddress.startDate != null && !masterdataDTO.currentTemporaryAddress.startDate.after(new Date());
    }

    /**
     * Calls map first so every other field is filled, then replaces only the citizen with master
     * data built with the admission flags.
     */
    public static ExternalCommunicationTaskDisplayDTO mapWithAdmission(CuraSimpleTask task, CitizenAdmissionFlagModel citizenAdmissionFlagModel, ValueSet<? extends ValueSetDeclaration> categoryValueSet) {
        ExternalCommunicationTaskDisplayDTO dto = map(task, categoryValueSet);

        CuraCitizen currentCitizen = (CuraCitizen) task.getCitizen().getResource(CuraCitizen.class);
        CitizenMasterdataDTO masterdataDTO = CitizenMasterdataDTOMapper.mapWithAdmission(currentCitizen, citizenAdmissionFlagModel);
        dto.setCitizen(masterdataDTO);
        return dto;
    }
}
