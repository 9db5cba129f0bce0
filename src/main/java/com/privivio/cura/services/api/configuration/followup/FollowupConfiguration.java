/*
 * Holds one revisitation message configuration, which is null until its setter is called.
 * FollowupRevisitationConfiguration holds the same field next to a group message.
 */
package com.privivio.cura.services.api.configuration.followup;

import java.io.Serializable;

public class FollowupConfiguration implements Serializable {
    private FollowupMessageConfiguration revisitationMessage;

    public FollowupMessageConfiguration getRevisitationMessage() {
        return revisitationMessage;
    }

    public void setRevisitationMessage(FollowupMessageConfiguration revisitationMessage) {
        this.revisitationMessage = revisitationMessage;
    }
}
