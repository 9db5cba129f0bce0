/*
 * Carries the card codes that a card filter dialog should fetch data for.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

import java.util.Set;

public class CardFilterDialogNavigationParameter extends EditNavigationParameter {
    private Set<String> cardCodes;

    public CardFilterDialogNavigationParameter(Set<String> cardCodes) {
        // The base constructor receives null, and cardCodes is the only value this class sets.
        super(null);

        this.cardCodes = cardCodes;
    }

    public Set<String> getCardCodes() {
        return cardCodes;
    }
}
