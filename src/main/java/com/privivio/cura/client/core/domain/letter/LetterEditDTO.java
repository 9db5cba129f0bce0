/*
 * Holds the editable state of one letter for the letter editor: the template's fill-in fields plus
 * Doc2Mail sending options, recipients, attachments and the practitioner marked on the unfinished
 * letter. It is built in one of three ways: mapFromTemplate starts a new letter from a template
 * for a citizen, while mapFromLetter and mapFromDTLetter reload a stored template-based or
 * dynamic-template letter. Both reload paths first run mapCommon for the values every letter type
 * shares and then add or overwrite the type-specific ones, so anything they set after mapCommon
 * wins.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LetterEditDTO extends GeneratableLetter{

    public ClientTimestampsDTO clientTimestamps;
    public List<AttachmentReferenceDTO> attachments = new ArrayList<>();
    /**
     * Id of the practitioner recorded on the letter's unfinished marker; only the two reload paths
     * set it.
     */
    public FHIRId unfinishedBy;

    public String documentType;
    public String unitSender;
    public ReferenceDTO unitReceiver;
    public String responseSubject;
    public String responseAddress;
    public Doc2MailMailPriority priority;
    public Doc2MailDistributionChannel distributionChannel;
    public Boolean addReturnAddress;
    public boolean isDynamicTemplateLetter;
    /**
     * Stays 0 unless a dynamic-template letter's payload reports a size.
     */
    public long payloadSizeInBytes;
    public boolean isOmnidocsLetter;
    public String letterTemplateTitle;
    public List<RecipientDTO> recipients;

    /**
     * Linear search by exact, case-sensitive name that returns the first match or null; fields
     * must already be set, since iterating a null list throws.
     */
    public LetterFieldDTO getFieldByName(String name){
        for(LetterFieldDTO field : fields) {
            if(field.name.equals(name)){
                return field;
            }
        }
        return null;
    }

    /**
     * A new letter gets no id and starts as PROPOSED. The title comes from the template's subject,
     * letterTemplateTitle from its name, and the only recipient is the citizen the letter is for.
     * Fields are mapped without stored values, so dropdowns get their default option preselected.
     */
    public static LetterEditDTO mapFromTemplate(CuraLetterTemplateBasic letterTemplate, Reference<CuraCitizen> citizenReference) {
        LetterEditDTO letterEditDTO = new LetterEditDTO();
        letterEditDTO.citizenId = new FHIRId(citizenReference.getId());
        letterEditDTO.fields = LetterFieldDTO.map(letterTemplate.getTemplateFields());

        letterEditDTO.templateId = new FHIRId(letterTemplate.getId());
        letterEditDTO.letterTemplateCategoryValueSet = letterTemplate.getTemplateCategory();
        letterEditDTO.status = CommunicationRequestStatusEnum.PROPOSED;
        letterEditDTO.title = letterTemplate.getTemplateSubject();
        letterEditDTO.letterTemplateTitle = letterTemplate.getName();

        letterEditDTO.recipients = RecipientDTO.mapRecipients(Collections.singletonList(citizenReference));

        return letterEditDTO;
    }

    public static LetterEditDTO mapFromLetter(CuraLetterCommunicationRequest letter, ClientTimestampsDTO clientTimestampsDTO){
        LetterEditDTO letterEditDTO = mapCommon(letter, clientTimestampsDTO);

        // Requires the stored letter to carry an unfinished marker with a practitioner reference.
        letterEditDTO.unfinishedBy = new FHIRId(letter.getUnfinished().getPractitioner().getId());
        // The template must be resolved inside the letter's reference, because its fields decide
        // which stored values are shown.
        CuraLetterTemplateBasic letterTemplate = letter.getLetterTemplate().getResource(CuraLetterTemplateBasic.class);

        // Only template fields that have a stored replacement value with the same key come back,
        // in template order.
        letterEditDTO.fields = LetterFieldDTO.map(letterTemplate.getTemplateFields(), letter.getReplacementFields());
        letterEditDTO.templateId = new FHIRId(letterTemplate.getId());
        // Here the category is taken from the letter itself, not from the template as in
        // mapFromTemplate.
        letterEditDTO.letterTemplateCategoryValueSet = letter.getTemplateCategory();
        letterEditDTO.letterTemplateTitle = letterTemplate.getName();

        return letterEditDTO;
    }

    public static LetterEditDTO mapFromDTLetter(CuraDTLetterCommunicationRequest dtLetter, ClientTimestampsDTO clientTimestampsDTO){
        LetterEditDTO letterEditDTO = mapCommon(dtLetter, clientTimestampsDTO);

        letterEditDTO.unfinishedBy = new FHIRId(dtLetter.getUnfinished().getPractitioner().getId());

        // The category is decoded from the code of the first coding on the letter's category.
        letterEditDTO.letterTemplateCategoryValueSet = LetterTemplateCategoryValueSet.VALUESET_BINDER.fromCodeString(dtLetter.getCategory().getCodingFirstRep().getCode());
        letterEditDTO.letterTemplateTitle = dtLetter.getLetterName();

        // Keeps the stored subject when there is one and otherwise falls back to the letter name,
        // so the title is null only if both are.
        letterEditDTO.title = letterEditDTO.title != null ? letterEditDTO.title : dtLetter.getLetterName();

        if(dtLetter.getPayload().getContent().getSize() != null){
            letterEditDTO.payloadSizeInBytes = dtLetter.getPayload().getContent().getSize().intValue();
        }

        // This path maps no template id and no template fields.
        letterEditDTO.isDynamicTemplateLetter = true;

        return letterEditDTO;
    }

    /**
     * Copies the values both letter types share. Letter context ids keep their original order.
     * Recipients stay null when the letter returns no list rather than becoming empty, and the
     * mapped attachments replace the field's default empty list.
     */
    private static LetterEditDTO mapCommon(SupportsLetterCommunicationRequest letter, ClientTimestampsDTO clientTimestampsDTO) {
        LetterEditDTO letterEditDTO = new LetterEditDTO();

        letterEditDTO.id = new FHIRId(letter.getId());
        letterEditDTO.citizenId = new FHIRId(letter.getCitizen().getId());
        letterEditDTO.letterContextIds = new ArrayList<>(letter.getLetterContexts().size());
        for(Reference letterContext : letter.getLetterContexts()){
            letterEditDTO.letterContextIds.add(new FHIRId(letterContext.getId()));
        }
        letterEditDTO.status = letter.getStatus();
        letterEditDTO.title = letter.getSubjectTitle();
        letterEditDTO.responseAddress = letter.getResponseAddress();
        letterEditDTO.responseSubject = letter.getResponseSubject();
        letterEditDTO.addReturnAddress = letter.getAddReturnAddress();
        letterEditDTO.priority = letter.getMailPriority();
        letterEditDTO.distributionChannel = letter.getDistributionChannel();
        letterEditDTO.unitSender = letter.getUnitSender();
        letterEditDTO.documentType = letter.getDocumentType();

        letterEditDTO.attachments = AttachmentReferenceMapper.mapAll(letter.getLetterAttachments());

        if(letter.getRecipients() != null) {
            letterEditDTO.recipients = RecipientDTO.mapRecipients(letter.getRecipients());
        }
        letterEditDTO.clientTimestamps = clientTimestampsDTO;

        letterEditDTO.unitReceiver = ReferenceDTO.valueOf(letter.getUnitReceiver());

        return letterEditDTO;
    }
}
