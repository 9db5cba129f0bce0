/*
 * A navigation parameter that carries the full GenericCommunication to the
 * ShowFs3DataExchangeSetLetterAsHTML screen. It holds the object itself, not an identifier.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter implements NavigationParameter {

    private final GenericCommunication communication;

    public ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter(GenericCommunication communication) {
        this.communication = communication;
    }

    public GenericCommunication getCommunication() {
        return communication;
    }

}
