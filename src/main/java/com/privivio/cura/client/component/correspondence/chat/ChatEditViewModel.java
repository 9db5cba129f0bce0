/*
 * Drives a chat dialog. Loading a chat fills an observable message list and marks the fetched
 * messages as read. Sending turns the three text widgets into one new message, which the chat
 * message service creates. The work follows the DialogViewModel2 lifecycle: loadDataForEdit, then
 * modelToViewModel, then saveModel on save, with the action button validating the message, link
 * and title widgets first. An optional link section starts hidden. Its visibility model is shared
 * state that the link and title validators read, so those fields are checked only while the
 * section is shown, and hiding the section wipes their values.
 */
package com.privivio.cura.client.component.correspondence.chat;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.chat.ChatDTO;
import com.privivio.cura.client.core.domain.chat.ChatMessageDTO;
import com.privivio.cura.client.core.domain.chat.CreateChatMessageDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelWebLinkValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;

import java.util.ArrayList;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Edits a ChatDTO whose id names the chat and whose messages feed the view; the widgets never
 * write back into this model.
 */
public class ChatEditViewModel extends DialogViewModel2<ChatDTO> {
	
	/**
	 * Live list the view binds to; it stays the same object across loads, and only its contents
	 * are swapped by modelToViewModel.
	 */
	private final ObservableArrayList<ChatMessageDTO> messages = new ObservableArrayList<>();

	private final EditTextValueWidgetViewModel newMessage;
	private final EditTextValueWidgetViewModel newLink;
	private final EditTextValueWidgetViewModel newTitle;
	/**
	 * Starts as GONE and is flipped by the show-link button; while it is not gone, the link and
	 * title become required.
	 */
	private final VisibilityAndEnablementViewModel linkVisibilityViewModel;
	private final ButtonViewModel sendMessageButtonViewModel;

	private final ButtonViewModel showLinkSectionButtonViewModel;
	private final ChatMessageService chatMessageService;
    private final CitizenContext citizenContext;

    @Inject
    public ChatEditViewModel(ResourceManager resourceManager, ChatMessageService chatMessageService, CitizenContext citizenContext) {
        // Must exist before the validators below are built, because their overrides read it on
        // every validation.
        this.linkVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        
        this.sendMessageButtonViewModel = new ButtonViewModel(new SendMessageButtonCallback(this));
        this.showLinkSectionButtonViewModel = new ButtonViewModel(new ShowLinkSectionButtonCallback(this));
        this.newMessage = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
        this.newLink = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
        this.newTitle = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
        this.chatMessageService = chatMessageService;
        this.citizenContext = citizenContext;

        // validators
        this.newMessage.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "communication_message_error"));
        // Makes a field required only while the link section is shown; with the section GONE an
        // empty link passes.
        ConditionallyMandatoryValueViewModelValidator<String> mandatoryValidator = new ConditionallyMandatoryValueViewModelValidator<String>(resourceManager, "field_must_be_filled") {
            @Override
            public boolean isMandatory() {
               return !linkVisibilityViewModel.isGone();
            }
        };
        // The override skips the web link check while the section is hidden, so null or leftover
        // text cannot block sending; while shown, a link fails if the web link check rejects it.
        this.newLink.addViewModelValidators(mandatoryValidator, new ValueViewModelWebLinkValidator(resourceManager) {
            @Override
            public boolean isValid(String network) {
            	return linkVisibilityViewModel.isGone() || super.isValid(network);
            }
        });      
        // The title is blank-checked here directly: with the section shown, "  " fails; with it
        // hidden, any value, null included, passes.
        this.newTitle.setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator<String>(resourceManager, "field_must_be_filled") {
            @Override
            public boolean isMandatory() {
               return !linkVisibilityViewModel.isGone();
            }
            
            @Override
            public boolean isValid(String network) {
            	return !isMandatory() || !StringUtils.isBlank(network);
            }            
        });      
        // Sending is blocked until all three widgets pass their validators; the message validator
        // has no visibility condition, unlike the link and title validators.
        getActionButtonModel().addModelsToValidate(newMessage, newLink, newTitle);
		newMessage.addViewModelCallback((first, second) -> {
		});
    }
    
	@Override
	protected void modelToViewModel(ChatDTO chatDTO) {
    	// Swaps contents in place so the views bound to the list see an update rather than a
    	// replaced list.
    	messages.replaceAll(chatDTO.messages);
	}

	@Override
	protected void saveModel(ChatDTO currentModel) throws ServiceException {
		// Built fresh from the widget values on each save, while the ChatDTO supplies only the
		// chat id; link and title are null when the toggle has hidden the section.
		CreateChatMessageDTO message = new  CreateChatMessageDTO();
		message.chatId = currentModel.id;
		message.message = newMessage.getValue();
		message.externalLink= newLink.getValue();
		message.externalLinkTitle= newTitle.getValue();
		// The citizen is taken from the current context at save time, not from the loaded chat.
		message.citizenId = citizenContext.getCurrentCitizenId();
    	chatMessageService.createMessage(message);
	}

	@Override
	protected boolean hasUnsavedChanges(ChatDTO currentModel) {
		// only a typed, unsent message counts as an unsaved change
		return !newMessage.isEmpty();
	}

	@Override	
	public void saveChanges() {
		super.saveChanges();
	}

	@Override
	protected ChatDTO loadDataForEdit(EditNavigationParameter editParameters) throws ServiceException {
		IdDt id = editParameters.getId();
		ChatDTO model = new ChatDTO();
		if (id != null) {
			model.id = new FHIRId(id);
			// Messages are fetched with a second FHIRId built from the same IdDt.
			model.messages = chatMessageService.findMessagesByChat(new FHIRId(editParameters.getId()));
			
			// mark all unread messages that are not assigned to a practitioner as read 
		   chatMessageService.markAsRead(
			        model.messages.stream()
			            .filter(message -> message.readTime == null && message.practitioner == null)
			            .map(message -> message.id)
			            .collect(Collectors.toList())
			    );			
		} else {			
			// A null id means there is no chat yet, so no service calls are made and the history
			// starts empty.
			model.messages = new ArrayList<>();
		}		
		return model;
	}





    @Override
	protected ChatDTO viewModelToModel(ChatDTO currentModel) {
		// Nothing is copied back, because saveModel reads the new message straight from the
		// widgets.
		return currentModel;
	}
    
    public VisibilityAndEnablementViewModel getLinkVisibilityViewModel() {
		return linkVisibilityViewModel;
	}

	public ObservableArrayList<ChatMessageDTO> getMessages() {
		return messages;
	}

	
	public EditTextValueWidgetViewModel getNewMessage() {
		return newMessage;
	}
	
	public EditTextValueWidgetViewModel getNewLink() {
		return newLink;
	}
	
	public EditTextValueWidgetViewModel getNewTitle() {
		return newTitle;
	}	
	
	public ButtonViewModel getLinkSectionButtonViewModel() {
		return showLinkSectionButtonViewModel;
	}
	
    public ButtonViewModel getSendMessageButtonViewModel() {
		return sendMessageButtonViewModel;
	}

    /**
     * The static nested callbacks hold an explicit parent reference instead of capturing the outer
     * instance.
     */
    private static class SendMessageButtonCallback implements ButtonViewModelCallback {

        private final ChatEditViewModel parent;

        public SendMessageButtonCallback(ChatEditViewModel parent) {
            this.parent = parent;
        }


        @Override
        public void onClick() {
            // The send button uses the same save path as the dialog's own saveChanges.
            parent.saveChanges();
        }
    }

    private static class ShowLinkSectionButtonCallback implements ButtonViewModelCallback {

        private final ChatEditViewModel parent;

        public ShowLinkSectionButtonCallback(ChatEditViewModel parent) {
            this.parent = parent;
        }


        @Override
        public void onClick() {
            // Flips visibility. For example, GONE to shown makes link and title mandatory, and
            // shown to GONE then clears both.
            parent.linkVisibilityViewModel.setGone(!parent.getLinkVisibilityViewModel().isGone());
            if (parent.linkVisibilityViewModel.isGone()) {
            	// clear the link and title data.
            	parent.newLink.setValue(null);
            	parent.newTitle.setValue(null);
            }
        }
    }

}
