/*
 * Wraps a list of incoming message citizen DTOs in one object, with a plain getter and setter that
 * store and return the list as given.
 */
package com.privivio.cura.services.shared.integration.medcom;

import java.util.List;

public class IncomingMessageCitizenList {
    private List<IncomingMessageCitizenDto> messageList;

    public List<IncomingMessageCitizenDto> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<IncomingMessageCitizenDto> messageList) {
        this.messageList = messageList;
    }
}
