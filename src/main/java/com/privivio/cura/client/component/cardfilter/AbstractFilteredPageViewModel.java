/*
 * Keeps a page's filterable cards in step with the card filter. The instance joins the bus when it
 * is built and leaves it in unregister. While registered, each CardsFilterChanged event sets the
 * enablement of every WithCardFilter card from a code-to-boolean map. When content resumes, it
 * hands the codes of authorized cards to the filter view model so that model can fetch data for
 * them.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractFilteredPageViewModel extends AbstractPageViewModel implements CuraBusUser {
    private final CuraBus curaBus;
    private final CardFilterViewModel cardFilterViewModel;

    public AbstractFilteredPageViewModel(CuraBus curaBus, CardFilterViewModel cardFilterViewModel) {
        this.curaBus = curaBus;
        // Registering in the constructor means events can arrive as soon as the object exists, and
        // unregister must run to stop them.
        this.curaBus.registerReceiver(this);

        this.cardFilterViewModel = cardFilterViewModel;
    }

    /**
     * ThreadMode.MAIN makes the bus deliver this event on the main thread, so card view models are
     * updated there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void serverSynchronized(CardsFilterChanged cardsFilterChanged) {
        Map<String, Boolean> cardsStateMap = cardsFilterChanged.getCardsStatus();

        for(CardViewModel cvm : cardViewModels) {
            // A card with several codes is enabled if any of its mapped codes is true. Unmapped
            // codes are skipped, and if none is mapped the card keeps its state. Example: codes A
            // and B with map {A=false, B=true} give true; map {A=false} gives false; an empty map
            // changes nothing.
            if(cvm instanceof WithCardFilter) {
                ((WithCardFilter) cvm).getCardFilterCodesAsStrings().stream()
                        .map(cardCode -> cardsStateMap.get(cardCode))
                        .filter(Objects::nonNull)
                        .reduce((b1, b2) -> b1 || b2)
                        .ifPresent(show -> ((WithCardFilter) cvm).setCardFilterEnabled(show));
            }
        }
    }

    @Override
    public void resumeShowingContent(CardFetchStatus cardFetchStatus) {
        super.resumeShowingContent(cardFetchStatus);

        // Super runs first, then the fetch is limited to codes of cards the user is authorized
        // for.
        this.cardFilterViewModel.fetchDataNow(getAuthorizedCardCodes());
    }

    public Set<String> getAuthorizedCardCodes() {
        // The result is collected into a set, so a code shared by two cards appears once.
        return this.cardViewModels.stream()
                .filter(WithCardFilter.class::isInstance)
                .filter(cvm -> ((WithCardFilter) cvm).userAuthorized())
                .map(cvm -> ((WithCardFilter) cvm).getCardFilterCodesAsStrings())
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());
    }

    public Set<String> getAvailableCardCodes() {
        return this.cardViewModels.stream()
                .filter(WithCardFilter.class::isInstance)
                .filter(cvm -> ((WithCardFilter) cvm).userAuthorizedAndShouldShow())
                .map(cvm -> ((WithCardFilter) cvm).getCardFilterCodesAsStrings())
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());
    }

    public CardFilterViewModel getCardFilterViewModel() {
        return this.cardFilterViewModel;
    }

    @Override
    public void unregister() {
        super.unregister();
        // Bus removal comes after the parent's cleanup; without it, filter events would keep
        // reaching this instance.
        this.curaBus.unregisterReceiver(this);
    }
}
