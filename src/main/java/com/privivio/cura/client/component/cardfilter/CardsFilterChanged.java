/*
 * Bus event that carries card codes mapped to their checked state; the card filter dialog sends it
 * on load and on save.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

import java.util.Map;

public class CardsFilterChanged extends CuraBus.DataChangedEvent {

    private Map<String, Boolean> cardsStatus;

    public CardsFilterChanged(Map<String, Boolean> cardsStatus) {
        this.cardsStatus = cardsStatus;
    }

    public Map<String, Boolean> getCardsStatus() {
        return cardsStatus;
    }

}
