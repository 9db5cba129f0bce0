/*
 * Turns letter recipient references into display rows of id, name and a display code. mapRecipient
 * picks a mapper by the class of the resolved resource: citizen, guardian and part representative
 * each get a name and their own display string, while an unresolved reference or any other
 * resource type falls back to just its id.
 */
package com.privivio.cura.client.core.domain.letter;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.PartRepresentative;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class RecipientDTO {
    public FHIRId id;
    public String name;
    public String display;

    /**
     * Instances come only from the static mappers.
     */
    private RecipientDTO(){}

    /**
     * One DTO per reference, in the same order as the input.
     */
    public static List<RecipientDTO> mapRecipients(List<Reference> recipientReferences) {
        List<RecipientDTO> result = new ArrayList<>(recipientReferences.size());

        for(Reference recipientReference : recipientReferences){
            result.add(mapRecipient(recipientReference));
        }

        return result;
    }

    public static RecipientDTO mapRecipient(Reference recipientReference) {
        FhirWrapper recipientWrapper = recipientReference.getResource();

        if(recipientWrapper != null){
            if (recipientWrapper instanceof CuraCitizen) {
                return mapCitizen((CuraCitizen) recipientWrapper);
            } else if (recipientWrapper instanceof Guardian) {
                return mapGuardian((Guardian) recipientWrapper);
            } else if (recipientWrapper instanceof PartRepresentative) {
                return mapPartRepresentative((PartRepresentative) recipientWrapper);
            } else {
                return mapReference(recipientReference);
            }
        } else {
            return mapReference(recipientReference);
        }
    }

    private static RecipientDTO mapCitizen(CuraCitizen recipientWrapper) {
        RecipientDTO result = new RecipientDTO();
        result.id = new FHIRId(recipientWrapper.getId());
        // Given and family names are joined with one space, whereas the guardian path builds its
        // name with NameHelper.
        result.name = recipientWrapper.getName().getGiven() + " " +
        recipientWrapper.getName().getFamily();
        result.display = "DOC2_MAIL.SENT_TO_CITIZEN";
        return result;
    }

    private static RecipientDTO mapGuardian(Guardian recipientWrapper) {
        RecipientDTO result = new RecipientDTO();
        result.id = new FHIRId(recipientWrapper.getId());
        result.name = NameHelper.getName(recipientWrapper.getName());
        // The display is a fixed prefix plus the guardian type's enum constant name, so a type X
        // gives GUARDIAN_TYPE_VALUE_SET.X.
        result.display = "GUARDIAN_TYPE_VALUE_SET." + recipientWrapper.getGuardianType().name();
        return result;
    }

    private static RecipientDTO mapPartRepresentative(PartRepresentative recipientWrapper) {
        RecipientDTO result = new RecipientDTO();
        result.id = new FHIRId(recipientWrapper.getId());
        result.name = recipientWrapper.getName().getGiven() + " " +
            recipientWrapper.getName().getFamily();
        result.display = "DOC2_MAIL.SENT_TO_PART_REPRESENTATIVE";
        return result;
    }

    /**
     * Name stays null and display is empty, so the row carries only the reference's id.
     */
    private static RecipientDTO mapReference(Reference reference) {
        RecipientDTO result = new RecipientDTO();
        result.id = new FHIRId(reference.getId());
        result.display = "";
        return result;
    }
}
