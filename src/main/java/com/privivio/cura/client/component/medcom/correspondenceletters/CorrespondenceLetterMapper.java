/*
 * Turns one message DTO into a list-item view model: it builds the default action (if any) and all
 * popup actions through the action service, then fills a view model from the provider with them.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.component.medcom.shared.actions.items.CommunicationPopupAction;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;

import java.util.Date;
import java.util.List;

import javax.inject.Provider;

public class CorrespondenceLetterMapper {


    public static MedcomMessageListItemViewModel mapToViewModel(MedComMessageListItemDTO dto,
                                                                Date startDate, boolean isCareCommunication,
                                                                boolean isOverviewPage,
                                                                CorrespondenceLetterListActionService correspondenceLetterListActionService,
                                                                Provider<MedcomMessageListItemViewModel> itemViewModelProvider) {

        // A message without a default action gets null here. One with a default action goes
        // through the same switch as the list, so an unknown type throws here too.
        CommunicationPopupAction defaultAction = dto.getDefaultAction() != null ? correspondenceLetterListActionService.getActionForMessage(dto.getDefaultAction(), dto, startDate, isCareCommunication, isOverviewPage) : null;
        // The popup actions are built separately from the default action, so the same action type
        // may produce two distinct action objects.
        List<CommunicationPopupAction> actions = correspondenceLetterListActionService.getActionsForMessage(dto, startDate, isCareCommunication, isOverviewPage);
        // setModel returns the view model it was called on, which lets the provider call and the
        // fill happen in one expression.
        MedcomMessageListItemViewModel medcomMessageListItemViewModel = itemViewModelProvider.get()
                .setModel(dto, defaultAction, actions);
        return medcomMessageListItemViewModel;
    }

}
