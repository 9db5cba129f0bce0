/*
 * Serializable description of a letter to be generated from a template, with the citizen, status,
 * context ids and fields it needs. The properties that come from the template are filled from a
 * CuraLetterTemplateBasic, either at construction or later through setTemplateProperties.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.io.Serializable;
import java.util.List;

public class GeneratableLetter implements Serializable {
    public FHIRId id;
    public FHIRId citizenId;
    public String title;
    /**
     * New letters start as PROPOSED unless a caller or deserialization sets another status.
     */
    public CommunicationRequestStatusEnum status = CommunicationRequestStatusEnum.PROPOSED;
    public FHIRId templateId;
    public LetterTemplateCategoryValueSet letterTemplateCategoryValueSet;
    public List<FHIRId> letterContextIds;
    public List<LetterFieldDTO> fields;

    /**
     * No-argument constructor marked for Jackson, which then fills the public fields.
     */
    @JsonCreator
    public GeneratableLetter() {
    }

    public GeneratableLetter(CuraLetterTemplateBasic letterTemplate) {
        setTemplateProperties(letterTemplate);
    }

    public void setTemplateProperties(CuraLetterTemplateBasic letterTemplate) {
        // Overwrites templateId, category, title and fields; id, citizenId, status and
        // letterContextIds are left unchanged. The title starts out as the template's name.
        templateId = new FHIRId(letterTemplate.getId());
        letterTemplateCategoryValueSet = letterTemplate.getTemplateCategory();
        title = letterTemplate.getName();
        fields = LetterFieldDTO.map(letterTemplate.getTemplateFields());
    }

    public FHIRId getTemplateId() {
        return templateId;
    }

    public LetterTemplateCategoryValueSet getLetterCategory() { return letterTemplateCategoryValueSet; }

    public FHIRId getId() {
        return id;
    }

    public FHIRId getCitizenId() {
        return citizenId;
    }

    public CommunicationRequestStatusEnum getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }


    public List<FHIRId> getLetterContextIds() {
        return letterContextIds;
    }
}
