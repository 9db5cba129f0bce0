/*
 * Base for citizen-context card lists that the card filter can hide. A card is visible only when
 * the parent's own visibility test passes and its filter flag, which starts as true, is set.
 * setCardFilterEnabled changes the flag, and each change fires a should-show event with the
 * combined value.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public abstract class FilteredCitizenContextCardListViewModel<T> extends AbstractCitizenContextCardListViewModel<T> implements WithCardFilter {

    private final BooleanViewModel cardFilterEnabled = new BooleanViewModel(true);

    protected FilteredCitizenContextCardListViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.cardFilterEnabled.addPropertyChangeListener(event ->
                fireShouldShowChangedEvent(
                shouldCardBeVisible() && this.cardFilterEnabled.getValue()
        ));
    }

    @Override
    public boolean userAuthorized() {
        return isUserAuthorized();
    }

    @Override
    public boolean userAuthorizedAndShouldShow() {
        // Unlike userAuthorized, this also requires shouldShow.
        return isUserAuthorized() && shouldShow();
    }

    @Override
    public boolean shouldCardBeVisible() {
        // Example: the parent says the card is visible but the filter flag is false, so the card
        // is hidden.
        return super.shouldCardBeVisible() && cardFilterEnabled.getValue();
    }

    @Override
    public void setCardFilterEnabled(Boolean enabled) {
        cardFilterEnabled.setValue(enabled);
    }

}
