/*
 * Turns the delivery instructions of a granted procedure request into label-and-text rows for the
 * overview: goal, description, follow-up date and each link, each labelled with a text from
 * ResourceManager.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.general.LabelWithTextItemViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DeliveryInstructionsUtils {

    public static List<LabelWithTextItemViewModel> getDeliveryInstructionsComponentsViewModels(CuraGrantedProcedureRequest curaGrantedProcedureRequest,
                                                                                        ResourceManager resourceManager) {
        List<LabelWithTextItemViewModel> res = new ArrayList<>();
        List<CuraDeliveryInstructions> deliveryInstructionsList = curaGrantedProcedureRequest.getCuraDeliveryInstructionses();

        // With no instructions the result is empty, and the follow-up date is skipped as well,
        // even though it is read from the request and not from the instructions.
        if (!deliveryInstructionsList.isEmpty()) {
            // Only the last entry of the list is shown, and earlier instructions are ignored.
            CuraDeliveryInstructions instructions = deliveryInstructionsList.get(deliveryInstructionsList.size() - 1);

            String goalText = DeliveryOverviewUtils.getDeliveryInstructionsGoalString(instructions);
            // Blank or null texts add no row. For example, a goal made only of spaces is dropped
            // while the description can still appear.
            if (StringUtils.isNotBlank(goalText)) {
                // The goal and description rows pass true as the last argument, while the
                // follow-up and link rows pass false.
                res.add(new LabelWithTextItemViewModel(resourceManager.getResource("delivery_overview_delivery_instructions_goal"), goalText, true));
            }

            String descriptionText = DeliveryOverviewUtils.getDeliveryInstructionsDescriptionString(instructions);
            if (StringUtils.isNotBlank(descriptionText)) {
                res.add(new LabelWithTextItemViewModel(resourceManager.getResource("delivery_overview_delivery_instructions_description"), descriptionText,
                        true));
            }

            String followupText = DeliveryOverviewUtils.getDeliveryInstructionsFollowupDateFromActivityString(curaGrantedProcedureRequest);
            if (StringUtils.isNotBlank(followupText)) {
                res.add(new LabelWithTextItemViewModel(resourceManager.getResource("delivery_overview_delivery_instructions_followup"), followupText,
                        false));
            }

            // Links are added after the other rows, in the order returned, one row each under the
            // same label and without a blank check.
            DeliveryOverviewUtils.getDeliveryInstructionsLinkses(instructions)
                    .forEach(link -> res.add(new LabelWithTextItemViewModel(resourceManager.getResource("delivery_overview_delivery_instructions_link"), link,
                                                                            false)));
        }

        return res;
    }
}
