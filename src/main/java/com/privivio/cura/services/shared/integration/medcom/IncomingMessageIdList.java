/*
 * Wraps a list of incoming message id strings in one object; the setter stores the given list
 * itself rather than a copy.
 */
package com.privivio.cura.services.shared.integration.medcom;

import java.util.List;

public class IncomingMessageIdList {
    private List<String> incomingMessageIdList;

    public List<String> getIncomingMessageIdList() {
        return incomingMessageIdList;
    }

    public void setIncomingMessageIdList(List<String> incomingMessageIdList) {
        this.incomingMessageIdList = incomingMessageIdList;
    }
}
