package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;

import java.util.List;
import java.util.stream.Collectors;

public interface WithCardFilter {

    // Used to enable and disable cards within card filter menu.
    List<CardFilterCode> getCardFilterCodes();

    /**
     * Returns the filter codes as strings, in the same order as getCardFilterCodes.
     */
    default List<String> getCardFilterCodesAsStrings() {
        return getCardFilterCodes().stream().map(CardFilterCode::getValue).collect(Collectors.toList());
    }

    // Used to do the actual removal of the cards, e.g. by making an explicit call to the card.
    void setCardFilterEnabled(Boolean enabled);

    boolean userAuthorized();

    boolean userAuthorizedAndShouldShow();

}
