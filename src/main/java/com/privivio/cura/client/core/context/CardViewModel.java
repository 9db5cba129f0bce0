package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

/**
 * Provides a sub set of methods to interact with the corresponding Card
 */
public interface CardViewModel {

    /**
     * Property name under which should-show changes are published to listeners added with
     * addShouldShowPropertyChangeListener.
     */
    String SHOULD_SHOW_CHANGED = "SHOULD_SHOW_CHANGED";

    /**
     * Variant with no CardFetchStatus, so the fetch result is not counted anywhere.
     */
    void fetchDataNow();

    /**
     * Tell the card to fetch its data and log the fetch status to the provider CardFetchStatus
     * parameter
     */
    void fetchDataNow(CardFetchStatus status);

    BooleanViewModel getCardHighlightModel();

    IntegerViewModel getNotificationCountModel();

    /**
     * Floating action buttons that the card offers while it is shown.
     */
    List<? extends FABAction> getFABActions();

    /**
     * Restore the ViewModel state from a previous saved Serializable in CardViewModel.getState();
     * @param state
     */
    void restoreState(Serializable state);

    /**
     * Get the ViewModel state
     */
    Serializable getState();

    void addShouldShowPropertyChangeListener(PropertyChangeListener listener);

    void removeShouldShowPropertyChangeListener(PropertyChangeListener listener);

    /** Each card is responsible to define whether or not it should be shown on the dashboard. This might depend on the users permissions to
    /* see the content */
    boolean shouldCardBeVisible();

    /**
     * Identifies the help-on-demand topic for this card.
     */
    HelpIdEnum getHelpId();

    /**
     * Called when the Fragment in which this card's View resides, goes out of view. Should be used
     * to stop any processes that are being carried out and no longer required.
     */
    void pauseShowingContent();

    /**
     * Called when the Fragment in which this card's View resides, goes out of view. Should be used
     * to stop any processes that are being carried out related to showing notifications.
     */
    void pauseShowingNotifications();

    /**
     * Called when the Fragment in which this card's View resides comes back into view. Should be used
     * to re-instate any processes that were paused.
     */
    void resumeShowingContent(CardFetchStatus status);

    /**
     * Called when the Fragment in which this card's View resides comes back into view. Should be used
     * to re-instate any processes related to showing notifications that were paused.
     */
    void resumeShowingNotifications(CardFetchStatus status);

    /**
     * Set notification count for Card
     * @param currentNotificationCount
     */
    void setCardNotificationCount(int currentNotificationCount);

    /**
     * Override for cards that need to intercept activity results.
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     * @return boolean indicate whether the data was intercepted
     */
    default boolean onActivityResult(int requestCode, int resultCode, Serializable data) {
        return false;
    };
}
