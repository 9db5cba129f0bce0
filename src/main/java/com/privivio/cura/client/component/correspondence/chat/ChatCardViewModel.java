/*
 * View model for a card that loads the current citizen's chats. getDataInBackground asks
 * ChatService for the chats of the citizen held in CitizenContext and wraps each one in a
 * ChatCardItemViewModel, which ChatCard then renders. The constructor also adds a create-chat
 * action that is handed the item list. getWrappersUsed names the chat and chat-message wrapper
 * types the card depends on.
 */
package com.privivio.cura.client.component.correspondence.chat;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.chat.ChatDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CuraCitizenAppConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatCardViewModel extends AbstractCitizenContextCardListViewModel<ChatCardItemViewModel> {

    private final ChatService chatService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final CuraCitizenAppConfigurationService curaCitizenAppConfigurationService;

    @Inject
    public ChatCardViewModel(final CuraBus bus, final AsyncExecutor asyncExecutor, final DialogService dialogService, final CitizenContext citizenContext,
                             final ChatService chatService, final NavigationService navigationService, final UserContext userContext,
                             final ResourceManager resourceManager, final CuraCitizenAppConfigurationService curaCitizenAppConfigurationService) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.chatService = chatService;
        this.navigationService = navigationService;
        // Kept here as well as passed to super, because getDataInBackground reads the current
        // citizen reference from it.
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.curaCitizenAppConfigurationService = curaCitizenAppConfigurationService;
        // The action gets the list from getItemViewModels() at construction time, before any chats
        // are loaded. Its label comes from the create_chat resource.
        actions.add(new CreateChatAction(resourceManager.getResource("create_chat"), navigationService, userContext, curaCitizenAppConfigurationService, getItemViewModels()));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.NO_HELP;
    }

    @Override
    protected List<ChatCardItemViewModel> getDataInBackground() throws ServiceException {

        // A ServiceException from this lookup propagates out unchanged, and no partial list is
        // returned.
        List<ChatDTO> chats = chatService.findChatsByCitizen(new FHIRId(citizenContext.getCurrentCitizenReference()));

        List<ChatCardItemViewModel> chatCardItemViewModels = new ArrayList<>();

        // Items keep the order the service returns, and an empty result gives an empty list.
        for (ChatDTO chat : chats) {
            chatCardItemViewModels.add(new ChatCardItemViewModel(chat,navigationService));
        }

        return chatCardItemViewModels;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // List.of gives an unmodifiable list of the two wrapper classes.
        return List.of(CuraChat.class, CuraChatMessage.class);
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }
}
