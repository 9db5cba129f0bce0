/*
 * A navigation parameter that names an incoming communication by its FHIR ID. It also carries a
 * flag telling the target screen whether replying is permitted.
 */
package com.privivio.cura.client.component.correspondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ShowIncomingCommunicationAsHTMLNavigationParameter implements NavigationParameter {

    private final IdDt id;
    private final boolean replyAllowed;

    /**
     * Replying is allowed by default when only an ID is given.
     */
    public ShowIncomingCommunicationAsHTMLNavigationParameter(IdDt id) {
        this(id, true);
    }

    public ShowIncomingCommunicationAsHTMLNavigationParameter(IdDt id, boolean replyAllowed) {
        this.id = id;
        this.replyAllowed = replyAllowed;
    }

    public IdDt getId() {
        return id;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }
}
