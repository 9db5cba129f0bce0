/*
 * Base view model for list cards in the citizen context. It fetches data only while a citizen is
 * in context, uses the current citizen's reference as the card's subject, and holds the card
 * title, which subclasses and views can fill.
 */
package com.privivio.cura.client.component.citizencontext.card;

import com.privivio.cura.client.component.context.cards.AbstractContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public abstract class AbstractCitizenContextCardListViewModel<T> extends AbstractContextCardListViewModel<T> {
    protected final StringViewModel cardTitleViewModel = new StringViewModel();
    protected final CitizenContext citizenContext;

    protected AbstractCitizenContextCardListViewModel(CuraBus eventBus,
                                                      AsyncExecutor asyncExecutor,
                                                      DialogService dialogService,
                                                      CitizenContext citizenContext,
                                                      UserContext userContext) {
        super(eventBus, asyncExecutor, dialogService, userContext);

        this.citizenContext = citizenContext;
    }

    @Override
    protected boolean shouldFetchData() {
        return citizenContext.isInCitizenContext();
    }

    @Override
    protected Reference<CuraCitizen> getCitizenShownInCard() {
        // The reference is read from the context on each call, so the card follows whichever
        // citizen is current at that moment.
        return citizenContext.getCurrentCitizenReference();
    }

    public StringViewModel getCardTitleViewModel() {
        return cardTitleViewModel;
    }

    /**
     * Fills only an empty title, so a title set earlier wins. Calling this twice keeps the first
     * value, for example "A" then "B" leaves "A".
     */
    public void setDefaultTitle(String title) {
        if (cardTitleViewModel.isEmpty()) {
            cardTitleViewModel.setValue(title);
        }
    }
}
