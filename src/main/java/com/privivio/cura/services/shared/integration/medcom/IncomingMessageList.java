/*
 * Wraps a list of incoming message DTOs in one object, storing and returning the list as given.
 */
package com.privivio.cura.services.shared.integration.medcom;

import java.util.List;

public class IncomingMessageList {
    private List<IncomingMessageDto> messageList;

    public List<IncomingMessageDto> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<IncomingMessageDto> messageList) {
        this.messageList = messageList;
    }
}
