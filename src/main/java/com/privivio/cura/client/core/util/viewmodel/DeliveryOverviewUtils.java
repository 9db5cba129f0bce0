package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.communication.SimpleTextCommunicationType;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Util methods used in several delivery overview classes
 */
public class DeliveryOverviewUtils {

    /**
     * Creates the string to display on the flow task, which is "starttime - endtime"
     *
     * @param curaCareHomeTask CuraCareHomeTask
     * @return String
     */
    public static String getTimeIntervalString(CuraCareHomeTask curaCareHomeTask) {
        String fromDateStr = DateUtil.getDisplayDateString(curaCareHomeTask.getActualStartDate(), DateUtil.TIME_ONLY);
        String toDateStr = DateUtil.getDisplayDateString(curaCareHomeTask.getActualEndDate(), DateUtil.TIME_ONLY);

        // When start and end show the same time only one is returned, for example "08:00" instead
        // of "08:00 - 08:00".
        if (fromDateStr.equals(toDateStr)) {
            return fromDateStr;
        }

        return String.format("%s - %s", fromDateStr, toDateStr);
    }

    /**
     * Returns {@link TimestampDTO} specified on modified delivery instructions
     *
     * @param curaProcedureRequest {@link CuraGrantedProcedureRequest} instance
     * @return {@link TimestampDTO} for the model
     */
    public static TimestampDTO getUpdatedDeliveryInstructionsTimestampDTO(final CuraGrantedProcedureRequest curaProcedureRequest){
        final DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromExisting(curaProcedureRequest);
        return deliveryInstructions.getModifiedTimestamp();
    }

    /**
     * Creates delivery instruction string from delivery instruction object
     *
     * @param deliveryInstructions {@link CuraDeliveryInstructions}
     * @return The goal as {@link String}
     */
    public static String getDeliveryInstructionsGoalString(CuraDeliveryInstructions deliveryInstructions){
        if(StringUtils.isBlank(deliveryInstructions.getGoal())){
            return "";
        }
        return deliveryInstructions.getGoal();
    }

    /**
     * Creates delivery instruction description string from delivery instruction object
     *
     * @param deliveryInstructions {@link CuraDeliveryInstructions}
     * @return The description as {@link String}
     */
    public static String getDeliveryInstructionsDescriptionString(CuraDeliveryInstructions deliveryInstructions){
        if(StringUtils.isBlank(deliveryInstructions.getDescription())){
            return "";
        }
        return deliveryInstructions.getDescription();
    }

    /**
     * Creates delivery instruction follow up date string from an activity object
     *
     * @param curaProcedureRequest {@link CuraGrantedProcedureRequest}
     * @return The follow up date as {@link String}
     */
    public static String getDeliveryInstructionsFollowupDateFromActivityString(final CuraGrantedProcedureRequest curaProcedureRequest){
        if(curaProcedureRequest.getFollowUpDate() != null){
            return DateUtil.DATE_ONLY.format(curaProcedureRequest.getFollowUpDate());
        }else{
            return "";
        }
    }

    /**
     * Creates delivery instructions from delivery instructions objects
     *
     * @param deliveryInstructions {@link CuraDeliveryInstructions}
     * @return A list of all the links shared as a delivery instruction
     */
    public static List<String> getDeliveryInstructionsLinkses(CuraDeliveryInstructions deliveryInstructions){
        if(deliveryInstructions.getLinkses().isEmpty()){
            return Collections.emptyList();
        }

        // Each link becomes "title ( uri )", or "uri ( uri )" when the title is null; trim removes
        // the trailing space.
        return deliveryInstructions.getLinkses().stream()
                .map(link -> (new StringBuilder()
                        .append((link.getTitle() != null ? link.getTitle() : link.getUri())+ " ( " + link.getUri() + " ) ")).toString().trim())
                .collect(Collectors.toList());

    }

    /**
     * Creates a string with delivery instructions consent if it has a one
     *
     * @param curaProcedureRequest the procedure request holding the delivery instructions
     * @param resourceManager the resource manager
     * @return The string for the delivery instructions consent
     */
    public static String getDeliveryInstructionConsentString(CuraGrantedProcedureRequest curaProcedureRequest, ResourceManager resourceManager){
        List<CuraDeliveryInstructions> curaDeliveryInstructionses = curaProcedureRequest.getCuraDeliveryInstructionses();
        if (curaDeliveryInstructionses.isEmpty()) {
            // With no instructions, a procedure that needs consent reports that no consent was
            // given.
            if (Boolean.TRUE.equals(curaProcedureRequest.getNeedsConsent())) {
                return resourceManager.getResource("delivery_overview_delivery_instruction_no_given_consent");
            }
            return "";
        } else {
            // Only the last instructions entry in the list decides the consent text.
            CuraDeliveryInstructions deliveryInstructions = curaDeliveryInstructionses.get((curaDeliveryInstructionses.size() - 1));
            // Consent text is produced only when the procedure needs consent; otherwise the result
            // is empty even if consent was given.
            if (Boolean.TRUE.equals(curaProcedureRequest.getNeedsConsent())) {
                if (Boolean.TRUE.equals(deliveryInstructions.getConsentGiven())) {
                    return resourceManager.getResource("delivery_overview_delivery_instruction_has_given_consent");
                } else {
                    return resourceManager.getResource("delivery_overview_delivery_instruction_no_given_consent");
                }
            }
            return "";
        }
    }

    /**
     * Returns whether there has been given consent for the delivery instructions
     * @param curaProcedureRequest the procedure request holding the instructions
     * @param resourceManager the resource manage
     * @return whether there has been given consent for the delivery instructions
     */
    public static boolean getDeliveryInstructionHasConsent(CuraGrantedProcedureRequest curaProcedureRequest, ResourceManager resourceManager){
        List<CuraDeliveryInstructions> curaDeliveryInstructionses = curaProcedureRequest.getCuraDeliveryInstructionses();
        if (curaDeliveryInstructionses.isEmpty()) {
            return false;
        } else {
            CuraDeliveryInstructions deliveryInstructions = curaDeliveryInstructionses.get((curaDeliveryInstructionses.size() -1));
            // True only when consent is needed and the last instructions entry has it given;
            // resourceManager is not used.
            return Boolean.TRUE.equals(curaProcedureRequest.getNeedsConsent()) && Boolean.TRUE.equals(deliveryInstructions.getConsentGiven());
        }
    }

    /**
     * Creates a string representation of all subactivities that are present in the granted procedure request
     *
     * @param curaGrantedProcedureRequest an activity
     * @return where each subactivity is in its own line
     */
    public static String getSubactivitiesString(final CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
        return getSubactivitiesString(new Activity(curaGrantedProcedureRequest));
    }

    /**
     * Creates a string representation of all subactivities
     *
     * @param grantedActivity an activity
     * @return where each subactivity is in its own line
     */
    public static String getSubactivitiesString(Activity grantedActivity) {
        StringBuilder subactivitiesBuilder = new StringBuilder();
        for (String subactivityName : grantedActivity.getSubactivities()) {
            // Each item is placed on its own line with a "- " prefix; trim removes the leading
            // newline, so two items give "- a\n- b", and no items give an empty string.
            subactivitiesBuilder.append("\n").append("- ").append(subactivityName);
        }
        return subactivitiesBuilder.toString().trim();
    }

    /**
     * Creates a sks codes string from a picker model
     *
     * @param sksModel the sks picker model
     * @return the sks codes string
     */
    public static String getSksCodesString(final SksPickerModel sksModel) {
        return buildSksCodesString(sksModel.getSelected());
    }

    /**
     * Creates a string of all activities
     *
     * @param activities all activities in the subactivities object to be displayed in the list for the flow task
     * @return String of all activities on different lines
     */
    public static String getActivitiesString(List<Coding> activities) {
        StringBuilder activitiesBuilder = new StringBuilder();
        for (Coding activity : activities) {
            activitiesBuilder.append("\n").append("- ").append(activity.getDisplay());
        }
        return activitiesBuilder.toString().trim();
    }

    /**
     * Creates a sks picker model according to parameters.
     * If no procedure is given then a new SksPickerModel is returned
     * otherwise the sks codes provided in the procedure are preselected.
     *
     * @param grantedReq the granted request
     * @param procedure   procedure holding sks codes
     * @param sksConfigs codes configurations to build sks picker model
     *
     * @return SksPickerModel model
     */
    public static SksPickerModel createSksPickerModel(CuraGrantedProcedureRequest grantedReq, Procedure procedure, List<ActivityConfiguration.SksCodeConfiguration> sksConfigs) {
        // Null or empty configurations fall back to those derived from the granted request.
        if (sksConfigs == null || sksConfigs.isEmpty()) {
            sksConfigs = Activity.getSksConfigs(grantedReq);
        }
        // Any non-null procedure counts as having codes, even when its code list is empty.
        if(sksCodesAreDefined(procedure)) {
            return SksPickerModel.fromConfigAndChosenCodes(sksConfigs, procedure.getSksCodes());
        }
        return SksPickerModel.fromConfig(sksConfigs);
    }

    /**
     * Returns the sks codes as a multiline string
     *
     * @param sksCodes the codes to add to the string
     * @return the specific string
     */
    public static String buildSksCodesString(List<SksCode> sksCodes) {
        // Entries are joined with the platform line separator, each as "code description".
        return Iterables.join(sksCodes, System.lineSeparator(), new Func<SksCode, String>() {
            @Override
            public String apply(SksCode sksCode) {
                return sksCode.getCodeString() + " " + sksCode.getDescription();
            }
        });
    }

    /**
     * Gets the correct displaytext that represents the type and time of the last sent sms
     *
     * @param resourceManager the resource manager
     * @param simpleTextCommunicationRequest the CuraSimpleTextCommunicationRequest
     *
     * @return the display text that represents the last sent sms
     */
    public static String getLastSentSmsDisplayText(ResourceManager resourceManager, CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest) {
        // A missing request shows as an empty string.
        if(simpleTextCommunicationRequest == null) {
            return "";
        }
        return SimpleTextCommunicationType.getSimpleTextCommunicationRequestType(resourceManager,
                simpleTextCommunicationRequest.getType(), simpleTextCommunicationRequest.getScheduled());
    }

    /**
     * Returns whether sks codes are defined
     *
     * @param procedure the procedure to check
     * @return whether the procedure is present
     */
    private static boolean sksCodesAreDefined(Procedure procedure) {
        return procedure != null;
    }
}
