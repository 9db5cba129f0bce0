/*
 * Copies the case-opening fields of a CuraRequest into a CaseOpeningLetterData. The representation
 * type enum is turned into localized text from ResourceManager resource keys, while the other
 * values go to the setters as they are.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.valuesets.RequestCitizenRepresentationType;

public class CaseOpeningDataMapper {

    public static CaseOpeningLetterData map(CuraRequest nccpRequest, ResourceManager resourceManager) {
        CaseOpeningLetterData caseOpening = new CaseOpeningLetterData();
        caseOpening.setCitizenWishes(nccpRequest.getCitizenWishes());
        // The representation text is looked up only when a type is set; otherwise
        // citizenRepresentation keeps its empty default.
        if (nccpRequest.getCitizenRepresentationType() != null) {
            caseOpening.setCitizenRepresentation(getCitizenRepresentationTypeString(nccpRequest.getCitizenRepresentationType(), resourceManager));
        }
        caseOpening.setCitizenHasRepresentation(nccpRequest.getCitizenHasRepresentation(), resourceManager);
        caseOpening.setPowerOfAttorney(nccpRequest.getPowerOfAttorney());
        caseOpening.setMedicalDiagnosis(nccpRequest.getMedicalDiagnosis());
        return caseOpening;
    }

    static String getCitizenRepresentationTypeString(RequestCitizenRepresentationType citizenRepresentation, ResourceManager resourceManager) {
        // The enum is matched on its toString value; any value other than the two handled names
        // throws a RuntimeException and aborts the whole mapping.
        return switch(citizenRepresentation.toString()) {
            case "PARTY_REPRESENTATIVE" -> resourceManager.getResource("citizen_party_representative_representation_type");
            case "SUPPORT_PERSON" -> resourceManager.getResource("citizen_support_person_representation_type");
            default -> throw new RuntimeException("Unexpected citizen representation type");
        };
    }
}
