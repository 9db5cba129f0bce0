/*
 * Builds a new chat, a first message sent by the current citizen and a new-message task, and
 * submits all three through transactionalResourceBundle. The citizen comes from the citizen
 * context and the organization from the user's login organization. With a practitioner, the
 * message goes to that practitioner and the task is owned by them and set in progress; without
 * one, the message goes to the organization and the task keeps the factory's owner and status.
 */
package com.privivio.cura.client.core.domain.chat;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.task.SimpleTaskFactory;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestChatFactory {

    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ResourceManager resourceManager;

    public TestChatFactory(CitizenContext citizenContext, UserContext userContext, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ResourceManager resourceManager) {
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.resourceManager = resourceManager;
    }


    /**
     * Uses the logged-in user's own practitioner reference as the recipient.
     */
    public void sendMessageFromCitizenToPractitioner(String message) throws ServiceException {
        sendMessageFromCitizen(userContext.getPractitionerReference(), message);
    }

    public void sendMessageFromCitizenToOrganization(String message) throws ServiceException {
        // A null practitioner routes the message to the login organization and leaves the task's
        // owner, status and description as SimpleTaskFactory made them.
        sendMessageFromCitizen(null, message);
    }

    private void sendMessageFromCitizen(Reference<CuraPractitioner> practitioner, String message) throws ServiceException {
        List<FhirWrapper> fhirWrapperList = createMessageFromCitizen(practitioner, message);
        fhirServiceOnlineWrapper.transactionalResourceBundle(fhirWrapperList);
    }

    /**
     * Returns the chat, message and task in that order without saving them; the message points to
     * the chat and the chat's last message points back to the message, and sendMessageFromCitizen
     * submits all three in one bundle.
     */
    public List<FhirWrapper> createMessageFromCitizen(Reference<CuraPractitioner> practitioner, String message) {
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        Reference<CuraOrganization> organizationReferences = userContext.getLoginOrganization();

        CuraChat chat = createChat(citizenReference, organizationReferences, practitioner);
        CuraChatMessage chatMessageFromCitizen = createChatMessageFromCitizen(chat, practitioner, organizationReferences, message);
        // Set only after the message is built, since the chat's last-message link needs the
        // message's reference.
        chat.setLastMessage(chatMessageFromCitizen.getReference());

        return Arrays.asList(chat, chatMessageFromCitizen, createNewMessageTask(citizenReference, organizationReferences, practitioner, chatMessageFromCitizen.getReference()));
    }

    private CuraChatMessage createChatMessageFromCitizen(CuraChat chat, Reference<CuraPractitioner> practitioner, Reference<CuraOrganization> organizationReference, String message) {
        CuraChatMessage cm = new CuraChatMessage();
        cm.setCitizen(chat.getCitizen());
        cm.setSenderAsCitizen(chat.getCitizen());

        cm.setRequestDetail(chat.getReference());
        // The sent time is the client's clock at the moment of creation.
        cm.setSent(new Date());
        cm.setPayload(new CuraChatMessage.Payload().setContent(message));

        // The message gets a single recipient, the practitioner when given and otherwise the
        // organization, while the chat itself lists the organization and also the practitioner
        // when given.
        if (practitioner != null) {
            cm.setRecipientAsPractitioner(practitioner);
        } else {
            cm.setRecipientAsOrganization(organizationReference);
        }

        return cm;
    }

    private CuraChat createChat(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReferences, Reference<CuraPractitioner> practitioner) {
        CuraChat chat = new CuraChat();
        chat.setCitizen(citizenReference);
        // The organization is always a chat recipient; the practitioner is added as a second one
        // only when given.
        chat.addRecipientAsOrganization(organizationReferences);

        if (practitioner != null) {
            chat.addRecipientAsPractitioner(practitioner);
        }

        return chat;
    }

    private CuraSimpleTask createNewMessageTask(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReferences, Reference<CuraPractitioner> practitioner, Reference<CuraChatMessage> messageReference) {
        // The task's subject is the new message and its requester the citizen, so it points at the
        // message that triggered it.
        CuraSimpleTask task = SimpleTaskFactory.createTask(TaskType.NEW_MESSAGE_IN_CHAT, citizenReference, organizationReferences);
        task.setSubject(messageReference);
        task.setRequesterAsCitizen(citizenReference);

        if (practitioner != null) {
            task.setOwner(practitioner);
            task.setStatus(TaskStatus.IN_PROGRESS);
            // The description is the localized "chat_message_for" text, a space, then the
            // practitioner's name read from the resource held by the reference.
            task.setDescription(String.format("%s %s", resourceManager.getResource("chat_message_for"), new Practitioner(practitioner.getResource(CuraPractitioner.class)).getName()));
        }

        return task;
    }
}
