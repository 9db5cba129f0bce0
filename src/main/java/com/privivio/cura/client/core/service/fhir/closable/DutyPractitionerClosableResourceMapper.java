/*
 * Maps a duty practitioner to a closable-resource entry with the DUTY_PRACTITIONER type, the
 * practitioner's id and one label holding the display name.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates {@link ClosableResourceDTO} objects for {@link CuraPractitionerFHIR} resources
 */
public class DutyPractitionerClosableResourceMapper implements ClosableResourceMapper<CuraPractitionerFHIR, CuraPractitioner> {

    @Override
    public ClosableResourceDTO mapDTO(CuraPractitioner dutyPractitioner) {
        // No organization or owner list is set, unlike the contact-person mapper. Permission
        // depends on the extractor that the cleanup service passes along with this mapper.
        return ClosableResourceDTO.builder().withType(ClosableTypeEnum.DUTY_PRACTITIONER).withResourceId(new FHIRId(dutyPractitioner.getId()))
            .withResourceLabels(buildResourceLabel(dutyPractitioner)).createClosableResource();
    }

    private List<TranslatableResourceDTO> buildResourceLabel(CuraPractitioner dutyPractitioner) {
        List<TranslatableResourceDTO> list = new ArrayList<>();
        // isTranslatable is never called, so the flag keeps whatever default the builder has. The
        // single label is the name as NameHelper formats it.
        list.add(TranslatableResourceDTO.builder().withValue(NameHelper.getName(dutyPractitioner.getName())).createTranslatableResource());
        return list;
    }
}
