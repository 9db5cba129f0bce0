/*
 * Base page view model that owns a list of card view models and aggregates across them. It sums
 * the cards' notification counts into one label by listening to each card's count model. It also
 * gathers floating action button actions from all cards and forwards pause and resume calls for
 * content and notifications to every card. Page state is saved and restored as a map keyed by the
 * class of each card and of each custom action that carries data. Subclasses fill the card list
 * and then call registerToNotificationCountChanges; unregister undoes that listening.
 */
package com.privivio.cura.client.component.context.page;

import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The base class for {@link PageViewModel} implementations
 */
public abstract class AbstractPageViewModel implements PropertyChangeListener, PageViewModel, CuraBusUser {

    /**
     * Set only by pauseShowingContent and resumeShowingContent; pausing notifications does not
     * change it.
     */
    private boolean isContentPaused = false;

    protected ObservableArrayList<CardViewModel> cardViewModels = new ObservableArrayList<>();

    /**
     * Starts invisible and stays so until propertyChange finds a positive total.
     */
    protected LabelWidgetViewModel notificationLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));

    public ObservableArrayList<CardViewModel> getCards() {
        return cardViewModels;
    }

    public LabelWidgetViewModel getNotifications() {
        return notificationLabel;
    }

    /**
     * Listens on changes in the card view models.
     *
     * @param evt event
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // The event's own values are ignored and the total is recomputed from every card. With
        // counts 2, 0 and 3, the label becomes visible with text 5. When all counts are 0, the
        // label is hidden but its text is still set to 0.
        int count = 0;
        for (CardViewModel model : cardViewModels) {
            count += model.getNotificationCountModel().getValue();
        }

        LabelWidgetViewModel notificationsLabel = notificationLabel;

        if (count > 0) {
            notificationsLabel.setVisibleAndEnabled();
        } else {
            notificationsLabel.setInvisible();
        }
        notificationsLabel.setValue(Integer.toString(count));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends FABAction> getFABActions() {
        // Actions are copied in card order into a new list, so adding or removing entries in the
        // result leaves the cards' own lists unchanged.
        List<FABAction> actions = new ArrayList<>();
        for (CardViewModel cardViewModel : cardViewModels) {
            actions.addAll(cardViewModel.getFABActions());
        }
        return actions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends FABAction> getFABCustomActions() {
        // There are no page-level custom actions by default, and the returned empty list is
        // immutable.
        return Collections.emptyList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregister() {
        // Reverses registerToNotificationCountChanges for the cards now in the list, and also
        // unregisters each card that is itself a bus user.
        for (CardViewModel cardViewModel : cardViewModels) {
            if (cardViewModel instanceof CuraBusUser) {
                ((CuraBusUser) cardViewModel).unregister();
            }
            cardViewModel.getNotificationCountModel().removePropertyChangeListener(this);
        }
    }

    /**
     * Only cards present at call time are listened to. Call this after the card list is filled;
     * cards added later do not update the notification label.
     */
    protected void registerToNotificationCountChanges() {
        for (CardViewModel cardViewModel : cardViewModels) {
            cardViewModel.getNotificationCountModel().addPropertyChangeListener(this);
        }
    }

    /**
     * Resume content (in this case the cards in the column)
     */
    public void resumeShowingContent(CardFetchStatus fetchStatus) {
        isContentPaused = false;
        for (CardViewModel cardViewModel : cardViewModels) {
            cardViewModel.resumeShowingContent(fetchStatus);
        }
    }

    /**
     * Pause content (in this case the cards in the column)
     */
    public void pauseShowingContent() {
        isContentPaused = true;
        for (CardViewModel cardViewModel : cardViewModels) {
            cardViewModel.pauseShowingContent();
        }
    }

    /**
     * Pause notifications (in this case the cards in the column)
     */
    public void pauseShowingNotifications() {
        for (CardViewModel cardViewModel : cardViewModels) {
            cardViewModel.pauseShowingNotifications();
        }
    }

    /**
     * Resume notifications (in this case the cards in the column)
     */
    public void resumeShowingNotifications(CardFetchStatus cardFetchStatus) {
        for (CardViewModel cardViewModel : cardViewModels) {
            cardViewModel.resumeShowingNotifications(cardFetchStatus);
        }
    }

    public final boolean isContentPaused() {
        return isContentPaused;
    }

    public Serializable getState() {
        // Keys are classes, so two cards of the same class share one entry and the later card in
        // the list wins.
        HashMap<Class, Serializable> state = new HashMap<>();

        for (final CardViewModel card : cardViewModels) {
            state.put(card.getClass(), card.getState());
        }

        // Actions come from the current cards through getFABActions, and only custom actions that
        // carry data are saved.
        for (FABAction action : getFABActions()) {
            if (action instanceof FABCustomActionWithData) {
                state.put(action.getClass(), ((FABCustomActionWithData) action).getState());
            }
        }

        return state;
    }

    @SuppressWarnings("unchecked") // This method is really unsafe!
    public void restoreState(final Serializable state) {
        // The cast expects the map produced by getState; any other Serializable fails with a
        // ClassCastException.
        HashMap<Class, Serializable> serializeStateMap = (HashMap<Class, Serializable>) state;

        for (final CardViewModel card : cardViewModels) {
            if (serializeStateMap.containsKey(card.getClass())) {
                card.restoreState(serializeStateMap.get(card.getClass()));
            }
        }

        // Actions are looked up again from the current cards and matched by class, so their state
        // returns only if the same action classes are present again.
        for (FABAction action : getFABActions()) {
            if (action instanceof FABCustomActionWithData && serializeStateMap.containsKey(action.getClass())) {
                ((FABCustomActionWithData) action).restoreState(serializeStateMap.get(action.getClass()));
            }
        }
    }

    public ObservableArrayList<CardViewModel> getCardViewModels() {
        return cardViewModels;
    }

}
