/*
 * Builds the starting SmdbQuestionnaireResponseDTO for a citizen and a questionnaire type. The
 * public method fills the fields shared by every type and creates an empty Jackson ObjectNode. A
 * switch on the type then picks one private method, which writes that type's default answers into
 * the node under fixed keys. The node is attached to the DTO after that method has run, and the
 * private methods only add keys.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.externalreporting.ReportingHelper;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbQuestionnaireResponseDTO;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.municipality.MunicipalityInformation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

import org.apache.commons.lang3.StringUtils;

public class SmdbReportingHelper extends ReportingHelper {
    /**
     * Used as the starting day count since the request in the IVAER answers.
     */
    private static final int VALUE_INT_0 = 0;
    private static final String INTERNAL_SUPPLIER_CODE = "internal";
    /**
     * Gender codes written to PersonKoenKode: male maps to 01 and female maps to 00.
     */
    private static final String MALE_CODE = "01";
    private static final String FEMALE_CODE = "00";

    /**
     * Every returned DTO gets the SMDB communication reason code, a citizenId taken from the
     * citizen's reference id, and the given type. municipalityInformation is read only for ANM and
     * may be null.
     */
    public SmdbQuestionnaireResponseDTO prepareDefaultQuestionnaireResponseDTO(CuraCitizen citizen, SmdbQuestionnaireType type, MunicipalityInformation municipalityInformation) {

        SmdbQuestionnaireResponseDTO responseDTO = new SmdbQuestionnaireResponseDTO();
        responseDTO.communicationReason = CommunicationReasonValueSet.SMDB.getCode();
        responseDTO.citizenId = new FHIRId(citizen.getReference().getId());
        responseDTO.smdbQuestionnaireType = type;

        ObjectNode questionnaireAnswers = JacksonParser.getObjectMapper().createObjectNode();
        Name citizenName = citizen.getName();

        // A type without a case here falls to default, which yields an empty answers object rather
        // than an error.
        switch (type) {
            case ANM:
                prepareDefaultAnswersAnmQuestionnaire(citizen, questionnaireAnswers, citizenName, municipalityInformation);
                break;
            case IVAER:
                prepareDefaultAnswersIvaerQuestionnaire(citizen, questionnaireAnswers);
                break;
            case TILB:
                prepareDefaultAnswersTilbQuestionnaire(questionnaireAnswers);
                break;
            case INDS:
                prepareDefaultAnswersIndsQuestionnaire(citizen, questionnaireAnswers, citizenName);
                break;
            case YDEL:
                prepareDefaultAnswersYdelQuestionnaire(questionnaireAnswers);
                break;
            case KVAL:
                prepareDefaultAnswersKvalQuestionnaire(citizen, questionnaireAnswers);
                break;
            default:
                break;
        }

        responseDTO.questionnaireAnswers = questionnaireAnswers;
        return responseDTO;
    }


    /**
     * KVAL defaults consist only of the gender code, and only when that code can be mapped.
     */
    private void prepareDefaultAnswersKvalQuestionnaire(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        setCitiznGender(citizen, questionnaireAnswers);
    }

    /**
     * YDEL starts with all five flags set to false, so each one is present in the JSON before any
     * answer is given.
     */
    private void prepareDefaultAnswersYdelQuestionnaire(ObjectNode questionnaireAnswers) {
        questionnaireAnswers.put("ErIndividuelYdelse", false);
        questionnaireAnswers.put("ErGruppeYdelse", false);
        questionnaireAnswers.put("ErFamilieYdelse", false);
        questionnaireAnswers.put("ErParYdelse", false);
        questionnaireAnswers.put("ErYdelseAfsluttet", false);
    }

    /**
     * Writes the identifier value, then the name as given name, a space and family name. Each key
     * is skipped when its source is null, so the key is absent rather than null.
     */
    private void prepareDefaultAnswersIndsQuestionnaire(CuraCitizen citizen, ObjectNode questionnaireAnswers, Name citizenName) {
        if (citizen.getIdentifier() != null) {
            questionnaireAnswers.put("PersonIdentifikator", citizen.getIdentifier().getValue());
        }
        if (citizenName != null) {
            questionnaireAnswers.put("PersonNavn", citizenName.getGiven() + " " + citizenName.getFamily());
        }
    }

    private void prepareDefaultAnswersTilbQuestionnaire(ObjectNode questionnaireAnswers) {
        questionnaireAnswers.put("PersonBehandlingFritValgIndikator", false);
    }

    private void prepareDefaultAnswersIvaerQuestionnaire(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        // Age in whole completed years: the birth date is converted to a local date in the JVM
        // default zone and compared with today. A birth date ten years and one day ago gives 10,
        // while one day short of ten years gives 9.
        Period difference = Period.between(citizen.getBirthDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
        questionnaireAnswers.put("PersonIvaerksatBehandlingAlderKvantitet", difference.getYears());
        questionnaireAnswers.put("IvaerksatBehandlingDageSidenAnmodningKvantitet", VALUE_INT_0);
    }

    private void prepareDefaultAnswersAnmQuestionnaire(CuraCitizen citizen, ObjectNode questionnaireAnswers, Name citizenName, MunicipalityInformation municipalityInformation) {
        if (citizen.getIdentifier() != null) {
            questionnaireAnswers.put("PersonIdentifikator", citizen.getIdentifier().getValue());
        }
        if (citizenName != null) {
            questionnaireAnswers.put("PersonNavn", citizenName.getGiven() + " " + citizenName.getFamily());
        }

        // The code is written only when it is present, not blank and made of digits only. It is
        // stored as a JSON number, so leading zeros are not kept (0101 is written as 101).
        if (municipalityInformation != null && StringUtils.isNotBlank(municipalityInformation.getMunicipalityCode()) && StringUtils.isNumeric(municipalityInformation.getMunicipalityCode())) {
            questionnaireAnswers.put("KommuneKode", Integer.parseInt(municipalityInformation.getMunicipalityCode()));
        }

        setCitiznGender(citizen, questionnaireAnswers);
    }

    /**
     * Only the exact lowercase codes male and female are mapped; a null gender or any other code
     * leaves PersonKoenKode unset.
     */
    private void setCitiznGender(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        if (citizen.getGender() != null) {
            if (citizen.getGender().getCode().equals("male")) {
                questionnaireAnswers.put("PersonKoenKode", MALE_CODE);
            } else if (citizen.getGender().getCode().equals("female")) {
                questionnaireAnswers.put("PersonKoenKode", FEMALE_CODE);
            }
        }
    }
}
