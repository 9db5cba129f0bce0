/*
 * A floating-action-button action that opens the chat screen for the logged-in organization's chat
 * with the citizen. show scans the loaded chat cards for one owned by the login organization that
 * has no practitioner, then navigates to CHAT with that chat's id and a target that returns to the
 * correspondence page of the citizen context. getDataInBackground reads the system configuration
 * to set employeeCanInitiateChat, which isEnabled reports. getState and restoreState carry that
 * flag across recreation.
 */
package com.privivio.cura.client.component.correspondence.chat;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.domain.chat.ChatDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.configuration.CuraCitizenAppConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.configuration.curacitizenapp.CuraCitizenAppConfiguration;

import java.io.Serializable;

public class CreateChatAction extends FABCustomActionWithData {

    private final NavigationService navigationService;
    private final ObservableItems<ChatCardItemViewModel> itemViewModels;

    /**
     * This visibility model is always visible and enabled; the configuration flag is exposed
     * separately through isEnabled.
     */
    private final VisibilityAndEnablementViewModel visibleAndEnabled = VisibilityAndEnablementViewModel.createVisibleAndEnabled();

    private final UserContext userContext;

    private final CuraCitizenAppConfigurationService curaCitizenAppConfigurationService;

    /**
     * Stays false until getDataInBackground or restoreState sets it.
     */
    private boolean employeeCanInitiateChat;

    public CreateChatAction(String title,
                            NavigationService navigationService,
                            UserContext userContext,
                            CuraCitizenAppConfigurationService curaCitizenAppConfigurationService,
                            ObservableItems<ChatCardItemViewModel> itemViewModels) {
        super(title);
        this.navigationService = navigationService;
        this.itemViewModels = itemViewModels;
        this.userContext = userContext;
        this.curaCitizenAppConfigurationService = curaCitizenAppConfigurationService;
    }

    @Override
    public void show() {
        // Ownership is compared by id part only, so two full ids with the same id part count as
        // the same organization.
        String ownerOfTheChat = userContext.getLoginOrganization().getId().getIdPart();
        IdDt chatToDisplay = null;
        for (ChatCardItemViewModel itemViewModel : itemViewModels) {
            ChatDTO chatItem = itemViewModel.getChat();
            // Chats with a practitioner set are skipped, and the break makes the first matching
            // card win.
            if (chatItem.organization.id.getIdDt().getIdPart().equals(ownerOfTheChat) && chatItem.practitioner == null) {
                chatToDisplay = chatItem.id.getIdDt();
                break;
            }
        }
        // chatToDisplay is still null when no card matched, and it is passed on in that state.
        navigationService.navigateTo(NavigationNameValue.CHAT, new EditNavigationParameter(chatToDisplay, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
    }

    @Override
    public void getDataInBackground() throws ServiceException {
        CuraCitizenAppConfiguration curaCitizenAppConfiguration = curaCitizenAppConfigurationService.getSystemConfiguration();
        // A missing configuration, or a flag that is null or false, gives false; only Boolean.TRUE
        // enables the action.
        employeeCanInitiateChat = curaCitizenAppConfiguration != null && Boolean.TRUE.equals(curaCitizenAppConfiguration.employeeCanInitiateChat);
    }

    @Override
    public VisibilityAndEnablementViewModel getVisibility() {
        return visibleAndEnabled;
    }

    @Override
    public Serializable getState() {
        // The boolean is autoboxed to Boolean, which is Serializable.
        return employeeCanInitiateChat;
    }

    @Override
    public void restoreState(Serializable state) {
        // Expects the Boolean produced by getState; a null state would throw when it is unboxed
        // into the primitive field.
        employeeCanInitiateChat = (Boolean) state;
    }

    @Override
    public boolean isEnabled() {
        return employeeCanInitiateChat;
    }
}
