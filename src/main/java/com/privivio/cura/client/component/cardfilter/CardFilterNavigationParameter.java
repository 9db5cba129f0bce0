/*
 * Navigation parameter that carries the set of card codes offered to the card filter dialog; it
 * passes null to the parent's constructor.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

import java.util.Set;

public class CardFilterNavigationParameter extends EditNavigationParameter {
    public Set<String> availableCardCodes;

    public CardFilterNavigationParameter(Set<String> availableCardCodes) {
        super(null);
        this.availableCardCodes=availableCardCodes;
    }

}
