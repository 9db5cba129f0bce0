/*
 * Sends, lists and reads MedCom home care observation communication requests through
 * FhirServiceWrapper, and turns a DynamicObservation into plain text for letters. send saves the
 * model's underlying resource. findByCitizen searches by subject with recipient and sender
 * included and wraps each hit in an outgoing request model. findById reads one request with
 * sender, subject and observation included. getObservationOverviewText maps the observation to
 * letter data, then writes the title, each field that has a value, an optional comment and the
 * date, taking the label text from ResourceManager by key.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.domain.communication.homecareobservation.OutgoingHomeCareObservationRequestModel;
import com.privivio.cura.client.core.domain.letter.requestOrder.ObservationFieldLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ObservationLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ObservationLetterDataMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.HomeCareObservationModel;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Service to perform operations on MedComHomeCareObservationCommunicationRequest.
 */
public class HomeCareObservationService {

    /**
     * The wrapper handles every server call in this class; resourceManager is used only for label
     * text in getObservationOverviewText.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ResourceManager resourceManager;

    @Inject
    public HomeCareObservationService(FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;
    }

    /**
     * Saves the resource of homeCareObservationModel on the FHIR server.
     */
    public void send(HomeCareObservationModel homeCareObservationModel) throws ServiceException {
        // Only the wrapped resource goes to the wrapper; any ServiceException it throws passes
        // straight to the caller.
        fhirServiceWrapper.saveResource(homeCareObservationModel.getResource());
    }

    /**
     * Get all home care observation communication requests related to a given citizen
     */
    public List<OutgoingHomeCareObservationRequestModel> findByCitizen(IdDt citizenId) throws ServiceException {
        // Limits the search to requests whose SUBJECT reference matches citizenId, and asks for
        // the recipient and sender resources to be included with the results.
        List<MedcomHomeCareObservationComReq> results =
                fhirServiceWrapper.searchForType(MedcomHomeCareObservationComReq.class, Arrays.asList(new Include[]{MedcomHomeCareObservationComReq.INCLUDE_RECIPIENT, MedcomHomeCareObservationComReq.INCLUDE_SENDER}),
                        MedcomHomeCareObservationComReq.SUBJECT.hasId(citizenId));
        // Sized to the hit count and filled in search order; a search with no hits returns an
        // empty list.
        List<OutgoingHomeCareObservationRequestModel> homeCareObservationRequestModels = new ArrayList<>(results.size());
        for (MedcomHomeCareObservationComReq result : results) {
            homeCareObservationRequestModels.add(new OutgoingHomeCareObservationRequestModel(result));
        }
        return homeCareObservationRequestModels;
    }

    /**
     * Gets MedcomHomeCareObservationComReq by {@code id}, including sender, subject and observation.
     */
    public MedcomHomeCareObservationComReq findById(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(MedcomHomeCareObservationComReq.class, id,
                List.of(MedcomHomeCareObservationComReq.INCLUDE_SENDER,
                        MedcomHomeCareObservationComReq.INCLUDE_SUBJECT,
                        MedcomHomeCareObservationComReq.INCLUDE_OBSERVATION));
    }

    /**
     * Returns generated text for the present observations, mapped a DynamicObservation object
     *
     * @param observation DynamicObservation model that will be used to get a mapped ObservationLetterData.
     * @return string of generated text
     */
    public String getObservationOverviewText(DynamicObservation observation) {
        // A null observation, or one the mapper turns into null, gives the placeholder "-" instead
        // of partial text.
        if (observation == null) {
            return "-";
        }

        ObservationLetterData observationLetterData = ObservationLetterDataMapper.map(observation);

        if (observationLetterData == null) {
            return "-";
        }

        StringBuilder generatedText = new StringBuilder();
        String observationTitle = observation.getTitle();
        // The effective time is formatted up front with DateUtil.DATE_AND_TIME but written only at
        // the end, after the fields and the comment.
        String date = DateUtil.DATE_AND_TIME.format(observation.getEffectiveTime());
        String dynamicObservationComment = observation.getComment();

        generatedText.append(observationTitle).append("\n\n");

        if (observationLetterData.getObservationFields() != null) {
            for (ObservationFieldLetterData observationFieldLetterData : observationLetterData.getObservationFields()) {
                if (observationFieldLetterData == null) {
                    // Skip null entries in the observation field data.
                    continue;
                }
                // A null name or value is treated as an empty string, and both are trimmed, so a
                // value of only spaces counts as empty and is skipped below.
                String obsFieldName = observationFieldLetterData.getObservationFieldName() != null ? observationFieldLetterData.getObservationFieldName().trim() : "";
                String obsFieldVal = observationFieldLetterData.getObservationFieldValue() != null ? observationFieldLetterData.getObservationFieldValue().trim() : "";
                // Skip fields without values AND fields that only shows questions without answers
                if (obsFieldVal.isEmpty()) {
                    continue;
                }

                // Example: name "Pulse" with value " 72 " writes "Pulse: 72"; a blank name with
                // the same value writes only "72".
                if (!obsFieldName.isEmpty()) {
                    generatedText.append(obsFieldName).append(": ").append(obsFieldVal);
                } else {
                    generatedText.append(obsFieldVal);
                }
                generatedText.append('\n');
            }
        }

        // The comment line is added only when the comment is non-null and non-empty. It is not
        // trimmed, so a comment of only spaces is still written.
        if (!Strings.isNullOrEmpty(dynamicObservationComment)) {
            generatedText
                    .append(resourceManager.getResource("dynamic_observation_comment_field_label"))
                    .append(": ")
                    .append(dynamicObservationComment)
                    .append("\n");
        }
        // The date block is always appended after a blank line, whatever fields or comment came
        // before it.
        generatedText.append("\n")
                .append(resourceManager.getResource("observation_editor_date"))
                .append(": ")
                .append(date)
                .append("\n");

        if (generatedText.length() == 0) {
            generatedText = new StringBuilder("-");
        }
        return generatedText.toString();
    }
}
