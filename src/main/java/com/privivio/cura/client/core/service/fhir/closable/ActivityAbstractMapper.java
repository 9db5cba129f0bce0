/*
 * Helpers shared by activity mappers: they turn organization references into display DTOs and
 * owner id lists, and rewrite each closable resource's case-type subtype into a parent case type's
 * display text. Case-type lookup and replacement run as a separate static pass over already mapped
 * DTOs, using a case-type value set supplied by the caller.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityAbstractMapper{

    /**
     * Returns null unless both the reference and its loaded resource are present; the resource is
     * read as an organization only for its name, and the id comes from the reference.
     */
    protected ReferenceDTO getReferenceDTO(Reference<CuraOrganization> organization) {
        if (organization != null && organization.getResource() != null) {
            return new ReferenceDTO(new FHIRId(organization.getId()), organization.getResource(CuraOrganization.class).getName());
        }
        return null;
    }

    /**
     * Performer id part first, follow-up id part second, each skipped if the reference, its id or
     * its id part is null. Both null gives an empty list, and the same organization in both slots
     * gives two identical entries.
     */
    protected List<String> getOwnerOrganizations(Reference<CuraOrganization> performer, Reference<CuraOrganization> followUp) {
        ArrayList<String> owners = new ArrayList<>();
        if (performer != null && performer.getId() != null && performer.getId().getIdPart() != null) {
            owners.add(performer.getId().getIdPart());
        }
        if (followUp != null && followUp.getId() != null && followUp.getId().getIdPart() != null) {
            owners.add(followUp.getId().getIdPart());
        }
        return owners;
    }

    /**
     * Mutates the DTOs in place. Labels are matched against the old subtype before it is
     * overwritten, so the case-type label and the subtype stay in step; reversing the order would
     * leave labels untouched. When no coding is found, both the matching label and the subtype
     * become null.
     */
    public static void updateWithParentCaseTypes(List<ClosableResourceDTO> resources, ValueSet<CuraCaseTypes> caseTypesValueSet, boolean isPathway) throws ServiceException {
        for (ClosableResourceDTO dto : resources) {
            String curaCaseType = getCuraCaseType(caseTypesValueSet, dto, isPathway);
            for (TranslatableResourceDTO label : dto.resourceLabels) {
                if (label.value != null && label.value.equals(dto.resourceSubtype)) {
                    label.value = curaCaseType;
                }
            }
            dto.resourceSubtype = curaCaseType;
        }
    }

    /**
     * Outside a pathway, the parent of the subtype's coding is tried first, then the coding
     * itself, so a top-level type maps to its own display. For a pathway, only a parent of the
     * found coding counts, with no fallback to the coding.
     */
    private static String getCuraCaseType(ValueSet<CuraCaseTypes> caseTypesValueSet, ClosableResourceDTO resource, boolean isPathway) {
        Coding<CuraCaseTypes> parentCodingFromChildCoding = null;
        if (!isPathway) {
            parentCodingFromChildCoding = caseTypesValueSet.getParentCodingFromChildCoding(resource.resourceSubtype);
            if (parentCodingFromChildCoding == null) {
                parentCodingFromChildCoding = caseTypesValueSet.findCodingByCode(resource.resourceSubtype);
            }
        } else {
            Coding<CuraCaseTypes> coding = caseTypesValueSet.findCodingByCode(resource.resourceSubtype);
            if (coding != null) {
                parentCodingFromChildCoding = caseTypesValueSet.getParentCodingFromChildCoding(coding.getCode());
            }
        }
        if (parentCodingFromChildCoding != null) {
            return parentCodingFromChildCoding.getDisplay();
        }
        return null;
    }

}
