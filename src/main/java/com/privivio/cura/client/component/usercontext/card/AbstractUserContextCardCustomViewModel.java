/*
 * Base for custom-layout card view models on the user's own screen: it keeps the citizen context
 * handed in for subclasses, fetches data only while the user is logged in, and by default links
 * the card to no citizen.
 */
package com.privivio.cura.client.component.usercontext.card;

import com.privivio.cura.client.component.context.cards.AbstractContextCardCustomViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public abstract class AbstractUserContextCardCustomViewModel<T> extends AbstractContextCardCustomViewModel<T> {
    protected final CitizenContext citizenContext;

    protected AbstractUserContextCardCustomViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService,
            UserContext userContext, CitizenContext citizenContext) {
        super(bus, executor, dialogService, userContext);
        this.citizenContext = citizenContext;
    }

    @Override
    protected boolean shouldFetchData() {
        return userContext.isLoggedIn();
    }

    /**
     * Returns null because these cards show no single citizen; subclasses may override this,
     * unlike in the list variant.
     */
    @Override
    protected Reference<CuraCitizen> getCitizenShownInCard() {
        return null;
    }
}
