/*
 * Holds the visibility, notification and highlight state for context cards whose subclasses fill
 * their own models from fetched data. Visibility changes go to listeners as "SHOULD_SHOW_CHANGED"
 * events through one PropertyChangeSupport. The last fired value is kept so that
 * shouldCardBeVisible can answer later. The notification count drives the highlight: any count
 * above zero turns it on. After a successful fetch, the data goes to transferDataToModel before
 * the error label is hidden.
 */
package com.privivio.cura.client.component.context.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class for custom context card view models.
 */
public abstract class AbstractContextCardCustomViewModel<T> extends AbstractContextCardViewModel<T> {

    protected final AsyncExecutor asyncExecutor;
    protected final DialogService dialogService;

    protected final IntegerViewModel notificationCountModel = new IntegerViewModel(0);
    protected final List<FABAction> fabActions = new ArrayList<>();

    private final BooleanViewModel highlightViewModel = new BooleanViewModel(false);


    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    //The latest 'shouldBeVisible' value fired to the listeners
    private boolean lastFiredVisible = true;

    /**
     * The logger is read from asyncExecutor before anything else, so a null asyncExecutor throws
     * here.
     */
    protected AbstractContextCardCustomViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, final UserContext userContext) {
        super(userContext, bus, asyncExecutor.getCuraLogger(), dialogService);
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
    }

    @Override
    protected final void fireShouldShowChangedEvent(boolean shouldBeVisible) {

        // Hiding a card that supports notifications resets its count to zero, which also turns the
        // highlight off through setCardNotificationCount.
        if (!shouldBeVisible && canHaveNotifications()) {
            setCardNotificationCount(0);
        }

        // With null as the old value the event always fires, even when the value has not changed.
        // lastFiredVisible is stored only after the listeners have run.
        propertyChangeSupport.firePropertyChange("SHOULD_SHOW_CHANGED", null, shouldBeVisible);
        lastFiredVisible = shouldBeVisible;
    }

    @Override
    public final boolean shouldCardBeVisible() {
        // An enabled error label keeps the card visible even when the user is not authorized or
        // the last fired value was false. Because lastFiredVisible starts true, an authorized card
        // counts as visible before any event is fired.
        return (isUserAuthorized() && lastFiredVisible) || errorLabel.isEnabled();
    }


    @Override
    public final void addShouldShowPropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public final void removeShouldShowPropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public final void unregister() {
        super.unregister();
        // Removes every registered listener so that none stays attached after unregistering.
        for (PropertyChangeListener listener : new ArrayList<>(Arrays.asList(propertyChangeSupport.getPropertyChangeListeners()))) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }


    @Override
    public final IntegerViewModel getNotificationCountModel() {
        return notificationCountModel;
    }

    @Override
    public void setCardNotificationCount(final int count) {
        // A positive count on a card without notifications is logged as an error, with an
        // exception attached for its stack trace, but the count is still applied. Zero is always
        // accepted quietly. For example, count 3 sets the highlight to true and count 0 sets it to
        // false.
        if (!canHaveNotifications() && count > 0 && curaLogger != null) {
            String message = "Setting notifications on card which has not notifications enabled: " + this.getClass().getName();
            curaLogger.logError(message, new IllegalStateException(message));
        }
        notificationCountModel.setValue(count);
        highlightViewModel.setValue(count > 0);
    }

    @Override
    public final List<FABAction> getFABActions() {
        return fabActions;
    }

    @Override
    public final BooleanViewModel getCardHighlightModel() {
        return highlightViewModel;
    }

    @Override
    protected void handleSuccessfulDataFetch(final FetchObject<T> object) {
        // The subclass models are filled before the error is hidden and the other content is
        // shown.
        transferDataToModel(object.data);
        hideErrorShowOther();
    }

    /**
     * Transfer data to model.
     *
     * @param data the data
     */
    protected abstract void transferDataToModel(List<T> data);

}
