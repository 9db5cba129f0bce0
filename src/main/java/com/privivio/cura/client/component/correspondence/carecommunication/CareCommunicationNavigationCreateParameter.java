/*
 * Holds the data that a navigation to create a care communication passes to its target. It can
 * carry an existing communication id, a topic id, the direction of the message, reply details
 * (sender, subject and earlier message body), a forward flag, an offline-sync flag and a
 * general-practitioner flag. Every constructor ends by calling the target-only constructor, which
 * hands the target to CreateNavigationParameter. The richer constructors delegate to simpler ones
 * and then fill in their own fields. Any field a constructor does not take keeps its Java default
 * of null or false, and only the reply identifier can change after construction.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class CareCommunicationNavigationCreateParameter extends CreateNavigationParameter {

    /**
     * This is the only field with a setter, so it stays null unless a caller sets it after
     * construction.
     */
    private String replyToMessageCuraIdentifier;

    private IdDt careCommunicationId;
    private boolean isIncomingCommunication;
    private String topicId;

    private Reference<CuraExternalOrganization> sender;
    private String subject;
    private String previousMessagesBody;
    private boolean isAnswerToOtherCommunication;
    private boolean syncResourcesToOfflineStorage;
    /**
     * This is boxed and is set only by the two constructors that take a forward argument; every
     * other constructor leaves it null.
     */
    private Boolean isForward;

    /**
     * This is set only by the two-argument constructor; every other path leaves it null.
     */
    private Boolean isForGeneralPractitioner;

    public CareCommunicationNavigationCreateParameter(NavigationTarget target) {
        super(target);
    }

    public CareCommunicationNavigationCreateParameter(Boolean isForGeneralPractitioner, NavigationTarget target) {
        super(target);
        this.isForGeneralPractitioner = isForGeneralPractitioner;
    }

    /**
     * This is the shared base for the reply and forward constructors, and it leaves the sender,
     * subject, body, flags and isForward at null or false.
     */
    public CareCommunicationNavigationCreateParameter(IdDt careCommunicationId, String topicId, boolean isIncomingCommunication, NavigationTarget target) {
        this(target);
        this.careCommunicationId = careCommunicationId;
        this.isIncomingCommunication = isIncomingCommunication;
        this.topicId = topicId;
    }

    public CareCommunicationNavigationCreateParameter(IdDt careCommunicationId, String topicId, boolean isIncomingCommunication, Boolean isForward, NavigationTarget target) {
        // This delegates with syncResourcesToOfflineStorage fixed at false, so only the
        // six-argument form can turn offline syncing on.
        this(careCommunicationId, topicId, isIncomingCommunication, false, isForward, target);
    }

    public CareCommunicationNavigationCreateParameter(IdDt careCommunicationId, String topicId, boolean isIncomingCommunication,
            boolean syncResourcesToOfflineStorage, Boolean isForward, NavigationTarget target) {
        this(target);
        this.careCommunicationId = careCommunicationId;
        this.isIncomingCommunication = isIncomingCommunication;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
        this.isForward = isForward;
        this.topicId = topicId;
    }

    public CareCommunicationNavigationCreateParameter(String topicId, boolean isIncomingCommunication, Reference<CuraExternalOrganization> sender, String subject, String previousMessagesBody, boolean isAnswerToOtherCommunication, NavigationTarget target) {
        // This passes a null communication id to the four-argument constructor, so
        // getCareCommunicationId returns null for parameters built here, while topic and direction
        // are still set.
        this(null, topicId, isIncomingCommunication, target);
        this.sender = sender;
        this.subject = subject;
        this.previousMessagesBody = previousMessagesBody;
        this.isAnswerToOtherCommunication = isAnswerToOtherCommunication;
    }

    public CareCommunicationNavigationCreateParameter(IdDt careCommunicationId, String topicId, boolean isIncomingCommunication, Reference<CuraExternalOrganization> sender, String subject, String previousMessagesBody, boolean isAnswerToOtherCommunication, NavigationTarget target) {
        // This is the same as the nine-argument form, with syncResourcesToOfflineStorage fixed at
        // false.
        this(careCommunicationId, topicId, isIncomingCommunication, sender, subject, previousMessagesBody, isAnswerToOtherCommunication, false, target);
    }

    public CareCommunicationNavigationCreateParameter(IdDt careCommunicationId, String topicId, boolean isIncomingCommunication, Reference<CuraExternalOrganization> sender, String subject, String previousMessagesBody, boolean isAnswerToOtherCommunication, boolean syncResourcesToOfflineStorage, NavigationTarget target) {
        // This reuses the four-argument constructor for the id, topic and direction and then adds
        // the reply details; isForward and isForGeneralPractitioner stay null on this path.
        this(careCommunicationId, topicId, isIncomingCommunication, target);
        this.sender = sender;
        this.subject = subject;
        this.previousMessagesBody = previousMessagesBody;
        this.isAnswerToOtherCommunication = isAnswerToOtherCommunication;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
    }

    public boolean isIncomingCommunication() {
        return isIncomingCommunication;
    }

    public String getTopicId() {
        return topicId;
    }

    public IdDt getCareCommunicationId() {
        return careCommunicationId;
    }

    public Reference<CuraExternalOrganization> getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public String getPreviousMessagesBody() {
        return previousMessagesBody;
    }

    public boolean isAnswerToOtherCommunication() {
        return isAnswerToOtherCommunication;
    }

    /**
     * This can return null, so a caller that unboxes it directly in a condition would throw a
     * NullPointerException for parameters built without a forward argument.
     */
    public Boolean isForward() {
        return isForward;
    }

    /**
     * This returns null unless the two-argument constructor supplied a value.
     */
    public Boolean getForGeneralPractitioner() {
        return isForGeneralPractitioner;
    }

    public boolean isSyncResourcesToOfflineStorage() {
        return syncResourcesToOfflineStorage;
    }

    public String getReplyToMessageCuraIdentifier() {
        return replyToMessageCuraIdentifier;
    }

    public void setReplyToMessageCuraIdentifier(String replyToMessageCuraIdentifier) {
        this.replyToMessageCuraIdentifier = replyToMessageCuraIdentifier;
    }
}
