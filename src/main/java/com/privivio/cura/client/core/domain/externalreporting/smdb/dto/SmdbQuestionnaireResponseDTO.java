package com.privivio.cura.client.core.domain.externalreporting.smdb.dto;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

/**
 * Data carrier for one SMDB questionnaire response; the mapper fills it from the resource and
 * writes it back, and the communication fields are set separately.
 */
public class SmdbQuestionnaireResponseDTO extends DTO {

    /**
     * The wrapped resource as it was read; writing back goes through the separate fields, not this
     * one.
     */
    public SmdbQuestionnaireResponse resource;

    //A business identifier unique for the specific SMDB questionnaire
    public Identifier identifier;

    //This is a FHIR QuestionnaireResponse.status field
    public QuestionnaireResponseStatusEnum questionnaireStatus;

    //This is the resource type, and it is based on the SmdbQuestionnaireType value set
    public SmdbQuestionnaireType smdbQuestionnaireType;

    //This is a reference to the first questionnaire of the chain
    public ReferenceDTO initial;

    //This is a reference to the previous questionnaire in the chain
    public ReferenceDTO previous;

    //Answers to the questionnaire
    public ObjectNode questionnaireAnswers;

    /**
     * Not set by the mapper's resource-to-DTO mapping.
     */
    public TimestampDTO createdTimestamp;

    public TimestampDTO updatedTimestamp;

    //Below are the communication properties of the Smdb questionnaire response
    public CommunicationStatusEnum communicationStatus;

    /**
     * Display texts of the communication's status reason codings joined by newlines, or empty when
     * there are none.
     */
    public String communicationReason;

}
