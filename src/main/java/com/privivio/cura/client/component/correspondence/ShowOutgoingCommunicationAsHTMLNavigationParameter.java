/*
 * A navigation parameter that identifies an outgoing communication by its FHIR ID together with
 * its GenericCommunicationType. The receiving screen therefore gets both the resource to load and
 * its communication type.
 */
package com.privivio.cura.client.component.correspondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ShowOutgoingCommunicationAsHTMLNavigationParameter implements NavigationParameter {

    private final IdDt id;
    private final GenericCommunicationType communicationType;

    public ShowOutgoingCommunicationAsHTMLNavigationParameter(IdDt id, GenericCommunicationType communicationType) {
        this.id = id;
        this.communicationType = communicationType;
    }

    public IdDt getId() {
        return id;
    }

    public GenericCommunicationType getCommunicationType() {
        return communicationType;
    }
}
