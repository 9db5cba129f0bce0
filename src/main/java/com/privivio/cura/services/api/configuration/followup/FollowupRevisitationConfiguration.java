/*
 * Holds two message configurations, one for a single revisitation and one for a group
 * revisitation. Each one is null until it is set, and each is read back through its getter.
 */
package com.privivio.cura.services.api.configuration.followup;

import java.io.Serializable;

public class FollowupRevisitationConfiguration implements Serializable {
    /**
     * Both fields use FollowupMessageConfiguration. Because this class is Serializable, that type
     * must also be serializable whenever a non-null value is present and an instance is
     * serialized.
     */
    private FollowupMessageConfiguration revisitationMessage;
    private FollowupMessageConfiguration revisitationGroupMessage;

    public FollowupMessageConfiguration getRevisitationMessage() {
        return revisitationMessage;
    }

    public void setRevisitationMessage(FollowupMessageConfiguration revisitationMessage) {
        this.revisitationMessage = revisitationMessage;
    }

    public FollowupMessageConfiguration getRevisitationGroupMessage() {
        return revisitationGroupMessage;
    }

    public void setRevisitationGroupMessage(FollowupMessageConfiguration revisitationGroupMessage) {
        this.revisitationGroupMessage = revisitationGroupMessage;
    }
}
