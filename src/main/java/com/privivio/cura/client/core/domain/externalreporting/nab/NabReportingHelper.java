/*
 * Builds the JSON answer object of a NAB questionnaire response from citizen and treatment data.
 * prepareDefaultQuestionnaireResponseDTO creates a new in-progress DTO and prefills answers from
 * the citizen, the citizen configuration and the configured organization.
 * setTreatmentActivitiesToQuestionnaireAnswers then adds treatment date ranges to an answers node.
 * For this it groups granted procedure requests by treatment type through a concept map. The
 * private helpers reduce a set of requests to one formatted start or end date, and turn a
 * treatment coding into its display text. updateBirthdate, updateNationality and
 * addAddressProperties are inherited from ReportingHelper.
 */
package com.privivio.cura.client.core.domain.externalreporting.nab;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Iterables;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.externalreporting.ReportingHelper;
import com.privivio.cura.client.core.service.fhir.ConceptMapHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.realvaluesets.NabTreatmentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.shared.configuration.featureconfiguration.CitizenConfiguration;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class NabReportingHelper extends ReportingHelper {

    public NabReportingHelper() {
    }

    /**
     * The citizen-derived fields are written only when their source object on the citizen is
     * non-null, so a missing part of the record leaves that key out of the answers.
     */
    public QuestionnaireResponseDTO prepareDefaultQuestionnaireResponseDTO(CuraCitizen citizen, CitizenConfiguration citizenConfiguration, CuraOrganization configuredOrganization) {
        var citizenQuestionnaireResponseDTO = new QuestionnaireResponseDTO();
        // A freshly prepared response always starts out IN_PROGRESS.
        citizenQuestionnaireResponseDTO.questionnaireStatus = QuestionnaireResponseStatusEnum.IN_PROGRESS;
        citizenQuestionnaireResponseDTO.citizenId = new FHIRId(citizen.getReference().getId());

        var citizenAnswers = JacksonParser.getObjectMapper().createObjectNode();

        var name = citizen.getName();

        if (citizen.getIdentifier() != null) {
            citizenAnswers.put("schemaPersonCivilRegistrationIdentifier", citizen.getIdentifier().getValue());
        }

        if (name != null) {
            citizenAnswers.put("firstName", name.getGiven());
            citizenAnswers.put("surName", name.getFamily());
        }

        if (citizen.getBirthDate() != null) {
            updateBirthdate(citizen, citizenAnswers);

        }

        // Only the codes male and female are written, capitalized, so "female" becomes "Female";
        // any other gender code leaves the key out.
        if (citizen.getGender() != null && (citizen.getGender().getCode().equals("male") || citizen.getGender().getCode().equals("female"))) {
            citizenAnswers.put("gender", StringUtils.capitalize(citizen.getGender().getCode()));
        }

        if (citizen.getNationality() != null) {
            updateNationality(citizen, citizenAnswers);
        }

        // The client number is shown only when the configuration makes the sequence id visible,
        // even if the citizen has one.
        if (citizen.getSequenceId() != null && citizenConfiguration.isCitizenSequenceIdVisible()) {
            citizenAnswers.put("clientNumber", citizen.getSequenceId());
        }

        addAddressProperties(citizen, citizenAnswers);

        if (configuredOrganization != null) {
            // The first organization identifier whose system equals the SOR system value supplies
            // sorCode; with no such identifier the key is not set.
            configuredOrganization.getIdentifiers().stream().filter(i -> i.getSystem().equals(SORIdentifierTypeEnum.SOR.value())).map(Identifier::getValue).findFirst().ifPresent(s -> citizenAnswers.put("sorCode", s));
        }

        citizenQuestionnaireResponseDTO.questionnaireAnswers = citizenAnswers;

        return citizenQuestionnaireResponseDTO;
    }

    /**
     * Each request's first code is mapped through the concept map to zero or more treatment types.
     * A request that maps to two types is counted under both, and one with no mapping is ignored.
     * Keys are removed when there is nothing to report, so values already in the node are not left
     * behind. The passed node is changed in place and returned.
     */
    public ObjectNode setTreatmentActivitiesToQuestionnaireAnswers(ObjectNode questionnaireAnswersNode, Date effectivePeriodEnd, ValueSet<NabTreatmentType> nabTreatmentTypeValueSet, CuraConceptMap nabActivityToNabTreatmentTypeMap, List<CuraGrantedProcedureRequest> procedureRequests) {
        var treatmentTypesWithProcedureRequests = new HashMultiMap<Coding<NabTreatmentType>, CuraGrantedProcedureRequest>();
        procedureRequests.forEach(procedureRequest -> {
            var mappingValues = ConceptMapHelper.getMappingValues(nabActivityToNabTreatmentTypeMap, procedureRequest.getCode().getCodingFirstRep().getCode());
            mappingValues.forEach(val -> treatmentTypesWithProcedureRequests.put(new Coding<NabTreatmentType>(val.getCodeSystem(), val.getCode()), procedureRequest));
        });

        // Taking this type out of the map before the panel loop keeps clarifying conversations out
        // of treatmentsPanel. They are reported only through the convAbuse date fields.
        var convAbuseRequests = treatmentTypesWithProcedureRequests.remove(new Coding<NabTreatmentType>("http://curafhir.dk/cs/NabTreatmentType", "clarifyingConversation"));

        if (!convAbuseRequests.isEmpty()) {
            getStartDateDisplay(convAbuseRequests).ifPresent(d -> questionnaireAnswersNode.put("convAbuseDateBegin", d));
            getEndDateDisplay(convAbuseRequests, effectivePeriodEnd).ifPresent(d -> questionnaireAnswersNode.put("convAbuseDateEnd", d));
        } else {
            questionnaireAnswersNode.remove("convAbuseDateBegin");
            questionnaireAnswersNode.remove("convAbuseDateEnd");
        }

        if (!treatmentTypesWithProcedureRequests.isEmpty()) {
            // putArray replaces any existing treatmentsPanel, so the panel is rebuilt on each call
            // rather than appended to.
            var treatmentsArrayNode = questionnaireAnswersNode.putArray("treatmentsPanel");
            for (var entry : treatmentTypesWithProcedureRequests.entrySet()) {
                var coding = entry.getKey();
                var requests = entry.getValue();
                var treatmentNode = JacksonParser.getObjectMapper().createObjectNode();
                var treatmentTypeAsString = getTreatmentTypeDisplay(nabTreatmentTypeValueSet, coding.getSystem(), coding.getCode());
                treatmentNode.put("treatmentType", treatmentTypeAsString);
                getStartDateDisplay(requests).ifPresent(d -> treatmentNode.put("startDate", d));
                getEndDateDisplay(requests, effectivePeriodEnd).ifPresent(d -> treatmentNode.put("endDate", d));
                treatmentsArrayNode.add(treatmentNode);
            }
        } else {
            questionnaireAnswersNode.remove("treatmentsPanel");
        }

        return questionnaireAnswersNode;
    }

    /**
     * Throws when the value set lacks the coding, so every treatment type the concept map can
     * return must exist in the value set.
     */
    private String getTreatmentTypeDisplay(ValueSet<NabTreatmentType> nabTreatmentTypeValueSet, String treatmentTypeCodeSystem, String treatmentTypeCode) {
        var treatmentTypetWrapper = nabTreatmentTypeValueSet.findCodingBySystemAndCode(treatmentTypeCodeSystem, treatmentTypeCode);
        if (treatmentTypetWrapper == null) {
            throw new IllegalArgumentException("Could not find coding by system: " + treatmentTypeCodeSystem + " and code: " + treatmentTypeCode);
        }

        return treatmentTypetWrapper.getDisplay();
    }

    /**
     * Returns the earliest start among the requests, formatted dd/MM/yyyy, for example the 5th of
     * March as 05/03 plus the year. An empty set gives an empty result.
     */
    private Optional<String> getStartDateDisplay(Set<CuraGrantedProcedureRequest> procedureRequests) {
        var sortedProcedureRequests = procedureRequests.stream().sorted(Comparator.comparing(p -> p.getPeriod().getStart())).collect(Collectors.toList());
        if (sortedProcedureRequests.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(new SimpleDateFormat("dd/MM/yyyy").format(sortedProcedureRequests.get(0).getPeriod().getStart()));
    }

    /**
     * nullsLast puts requests with no end last, so one open-ended request makes the whole result
     * empty. The result is also empty when the latest end is after the cutoff according to
     * DateUtil.isAfterDay; otherwise that end is formatted dd/MM/yyyy.
     */
    private Optional<String> getEndDateDisplay(Set<CuraGrantedProcedureRequest> procedureRequests, Date endDateCutoff) {
        var sortedProcedureRequests = procedureRequests.stream().sorted(Comparator.comparing(p -> p.getPeriod().getEnd(), Comparator.nullsLast((Comparator.naturalOrder())))).collect(Collectors.toList());

        if (sortedProcedureRequests.isEmpty()) {
            return Optional.empty();
        }

        var endDate = Iterables.getLast(sortedProcedureRequests).getPeriod().getEnd();
        if (endDate == null) {
            return Optional.empty();
        }

        if (DateUtil.isAfterDay(endDate, endDateCutoff)) {
            return Optional.empty();
        }

        return Optional.of(new SimpleDateFormat("dd/MM/yyyy").format(endDate));
    }
}
