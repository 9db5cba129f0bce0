/*
 * Holds a request's case opening answers: yes/no questions, free-text fields and a representation
 * type. VUMCaseOpeningDTOMapper copies them one-to-one to and from a CuraRequest.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.RequestCitizenRepresentationType;

public class VUMCaseOpeningDTO extends DTO
{
    /**
     * Boxed Booleans keep null, so an unanswered question stays distinct from false through the
     * round trip.
     */
    public Boolean clearCase;

    public Boolean guardianshipConsidered;

    public Boolean guardianshipNeedExamination;

    public Boolean citizenRightForRepresentation;

    public Boolean citizenHasRepresentation;

    public Boolean consentConsidered;

    public Boolean citizenReceivedGuidance;

    public Boolean executiveMunicipalityConsidered;

    public Boolean paymentMunicipalityConsidered;

    public String medicalDiagnosis;

    public String citizenWishes;

    public String purpose;

    public String agreements;

    public String powerOfAttorney;

    public String guidance;

    public String mattersOfCollaboration;

    public RequestCitizenRepresentationType citizenRepresentationType;

    public String requests;

    public String relevantInformation;
}
