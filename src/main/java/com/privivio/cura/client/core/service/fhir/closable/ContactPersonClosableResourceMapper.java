/*
 * Turns an internal contact into a closable-resource entry labelled with the practitioner's name.
 * When set, a primary-contact marker and a responsibility code follow the name. mapDTO always
 * attaches the contact's organization, so the organization and practitioner references must both
 * resolve to loaded resources. The cleanup service's search includes provide them.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.services.api.resources.fhir.CitizenInternalContactFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates {@link ClosableResourceDTO} objects for {@link CitizenInternalContactFHIR} resources
 */
public class ContactPersonClosableResourceMapper implements ClosableResourceMapper<CitizenInternalContactFHIR, CitizenInternalContact> {

    @Override
    public ClosableResourceDTO mapDTO(CitizenInternalContact citizenInternalContact) {
        ClosableResourceDTO.ClosableResourceBuilder builder = ClosableResourceDTO.builder().withType(ClosableTypeEnum.CONTACT_PERSON).withResourceId(
            new FHIRId(citizenInternalContact.getId())).withResourceLabels(buildResourceLabel(citizenInternalContact));

        // Set with no null check, unlike the supplier handling for care-home tasks. A contact
        // lacking an organization reference or its loaded resource fails here.
        builder.withOrganization(new ReferenceDTO(new FHIRId(citizenInternalContact.getOrganization().getId()),
                                                  citizenInternalContact.getOrganization().getResource(CuraOrganization.class).getName()));

        return builder.createClosableResource();
    }

    /**
     * Package-private, so classes in this package can build the same labels without a full DTO.
     * The name always comes first, and the optional labels follow in a fixed order.
     */
    List<TranslatableResourceDTO> buildResourceLabel(CitizenInternalContact citizenInternalContact) {
        List<TranslatableResourceDTO> list = new ArrayList<>();
        // A null primary-contact flag counts as not primary.
        boolean isPrimaryContact = Boolean.TRUE.equals(citizenInternalContact.getPrimaryContact());

        boolean hasResponsibility = citizenInternalContact.getResponsibility() != null;
        // The comma after the name is added only when another label follows it. Example: a primary
        // contact with no responsibility gives "name," then "PRIMARY_CONTACT". A contact with
        // neither gives just the name.
        String addedSuffix = isPrimaryContact || hasResponsibility ? "," : "";

        list.add(TranslatableResourceDTO.builder()
                     .withValue(NameHelper.getName(citizenInternalContact.getPractitioner().getResource(CuraPractitioner.class).getName()) + addedSuffix)
                     .isTranslatable(false)
                     .createTranslatableResource());

        if (isPrimaryContact) {
            // A fixed literal flagged translatable, not free text.
            list.add(TranslatableResourceDTO.builder().withValue("PRIMARY_CONTACT").isTranslatable(true).createTranslatableResource());
        }

        if (hasResponsibility) {
            // The responsibility's code is flagged translatable, so the code value rather than a
            // display text is what gets shown through translation.
            list.add(TranslatableResourceDTO.builder().withValue(citizenInternalContact.getResponsibility().getCode()).isTranslatable(true).createTranslatableResource());
        }

        return list;
    }
}
