/*
 * A navigation parameter that carries a whole GenericCommunication object to the screen showing a
 * forwarded communication as HTML, rather than an ID to load it by.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ShowForwardCommunicationAsHTMLNavigationParameter implements NavigationParameter {

    private final GenericCommunication communication;

    public ShowForwardCommunicationAsHTMLNavigationParameter(GenericCommunication communication) {
        this.communication = communication;
    }

    public GenericCommunication getCommunication() {
        return communication;
    }

}
