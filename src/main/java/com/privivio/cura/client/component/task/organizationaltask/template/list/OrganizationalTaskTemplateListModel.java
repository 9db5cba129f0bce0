/*
 * Serializable holder for the template list items, with add and remove-by-id helpers over one
 * mutable list.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationalTaskTemplateListModel implements Serializable {
    /**
     * Starts empty and mutable, so add works before any setter call.
     */
    private List<OrganizationTaskTemplateListItemDTO> templateListItemDTOs = new ArrayList<>();

    public List<OrganizationTaskTemplateListItemDTO> getTemplateListItemDTOs() {
        return templateListItemDTOs;
    }

    public void setTemplateListItemDTOs(List<OrganizationTaskTemplateListItemDTO> templateListItemDTOs) {
        // The given list is stored as is, so later add and remove calls change the caller's list.
        this.templateListItemDTOs = templateListItemDTOs;
    }

    public void addTemplateListItemDTO(OrganizationTaskTemplateListItemDTO dto) {
        this.templateListItemDTOs.add(dto);
    }

    public void removeTemplateListItemDTOById(FHIRId id) {
        // Matches on the id part alone and removes every entry with that id, so duplicates go too;
        // no match leaves the list unchanged.
        templateListItemDTOs.removeIf(dto -> dto.id.getIdPart().equals(id.getIdPart()));
    }
}
