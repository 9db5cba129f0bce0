/*
 * Wraps one ChatDTO for a row on the chat card. The constructor builds the recipient, last-message
 * and send-time labels once, so later changes to the DTO do not reach them. The row reads these
 * labels, the bold flag and the click action, which opens the chat screen.
 */
package com.privivio.cura.client.component.correspondence.chat;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.core.domain.chat.ChatDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ChatCardItemViewModel {

    private final LabelWidgetViewModel lastMessage;
    private final LabelWidgetViewModel lastSendTime;
    private final LabelWidgetViewModel recipient;
    private final ChatDTO chat;
    private final NavigationService navigationService;

    public ChatCardItemViewModel(final ChatDTO chat, final NavigationService navigationService) {
        this.chat = chat;
        this.navigationService = navigationService;
        // Must come after chat is assigned, because getRecipientText reads that field.
        recipient = new LabelWidgetViewModel(getRecipientText());
        // A chat without messages has no lastMessage, so its message and time labels are empty.
        lastMessage = new LabelWidgetViewModel(chat.lastMessage != null ? chat.lastMessage.message : "");
        lastSendTime = new LabelWidgetViewModel(chat.lastMessage != null
                ? DateUtil.DATE_AND_TIME.format(chat.lastMessage.sentTime) : "");
    }

    /**
     * Joins the practitioner and organization names. For example, practitioner "Ann" and
     * organization "Clinic" give "Ann, Clinic", and with no practitioner the result is just
     * "Clinic". The organization is used without a null check.
     */
    private String getRecipientText() {
        return (chat.practitioner != null ? chat.practitioner.name + ", " : "" )+ chat.organization.name;
    }

    /**
     * True only when a last message exists, that message has no practitioner, and it has no read
     * time. A chat without messages returns false.
     */
    public boolean isLastMessageFromCitizenAndUnread() {
        return chat.lastMessage != null && chat.lastMessage.practitioner == null && chat.lastMessage.readTime == null;
    }

    public LabelWidgetViewModel getRecipient()  {
        return recipient;
    }

    public LabelWidgetViewModel getLastMessage() {
        return lastMessage;
    }

    public LabelWidgetViewModel getLastSendTime() {
        return lastSendTime;
    }

    public ChatDTO getChat() {
        return chat;
    }

    /**
     * Returns a new action on each call. The action opens CHAT for this chat's id and passes a
     * NavigationTarget that names the correspondence page of the citizen context.
     */
    public SimpleAction getOnClickAction() {
        return new SimpleAction() {
            @Override
            public void execute() {
                navigationService.navigateTo(NavigationNameValue.CHAT, new EditNavigationParameter(chat.id.getIdDt(),
                        new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
            }
        };
    }
}
