/*
 * Keeps the state behind a context card that shows a list: the items, the empty text, the header
 * icon, popup actions, sorting, the notification count and the highlight. A fetch flows through
 * handleSuccessfulDataFetch in this order: hide the error, set sorter visibility, let subclasses
 * update the UI and notifications, sort with the chosen sorter, replace the items, fire
 * "SHOULD_SHOW_CHANGED", and switch to the empty view when an empty label is configured.
 * Visibility is not stored; it is worked out each time from authorization, item count, error label
 * and shouldShowEmptyLabel. The chosen sorter is shared state, set by getListSorters or by the
 * sorter callback and reused on every later fetch.
 */
package com.privivio.cura.client.component.context.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CardHeaderModel;
import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractContextCardListViewModel<T> extends AbstractContextCardViewModel<T> implements SupportsPropertyChangeListener {

    /**
     * Turned on or off only by setCardNotificationCount, following whether the count is above
     * zero.
     */
    private final BooleanViewModel cardHighlightViewModel = new BooleanViewModel(false);
    private final ViewSwitcherViewModel switcherViewModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    private final ObservableArrayList<T> itemViewModels = new ObservableArrayList<>();
    //String view model used for empty text. Should only be used if shouldShowEmptyLabel is configured to return true.
    protected final StringViewModel emptyViewModel = new StringViewModel();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final IntegerViewModel notificationCountModel = new IntegerViewModel(0);

    protected final List<FABAction> actions = new ArrayList<>();
    protected final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();

    /**
     * getHideWhenError is called while the fields are being initialized, before the constructor
     * body runs. Both models start gone.
     */
    protected final VisibilityAndEnablementViewModel popupVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getHideWhenError());
    protected final VisibilityAndEnablementViewModel iconHeaderVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getHideWhenError());
    /**
     * Replaced as a whole object by setMainHeaderIconButtonViewModel, so a view that has already
     * read the old instance keeps that one.
     */
    private ButtonViewModel iconHeaderButtonViewModel = ButtonViewModel.createGone(null);
    /**
     * Shares the header icon's visibility model, so the header text shows and hides together with
     * the icon.
     */
    private final TextValueWidgetViewModel iconHeaderTextViewModel = new TextValueWidgetViewModel(iconHeaderVisibilityModel);
    /**
     * Stays null until setMainHeaderIconButtonViewModel supplies a type.
     */
    private CardHeaderModel.CardHeaderIconType iconHeaderCardHeaderIconType = null;

    protected final AsyncExecutor asyncExecutor;
    protected final DialogService dialogService;


    private final VisibilityAndEnablementViewModel sorterVisibilityModel;
    /**
     * Null until a sorter is chosen. Once set, every later fetch sorts its new data with it.
     */
    private ListSorterModel<T> selectedListSorter;

    protected AbstractContextCardListViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, final UserContext context) {
        // asyncExecutor may be null here. The superclass then gets a null logger, and
        // setCardNotificationCount skips its error log.
        super(context, bus, asyncExecutor == null ? null : asyncExecutor.getCuraLogger(), dialogService);
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        sorterVisibilityModel = new VisibilityAndEnablementViewModel();
    }

    @Override
    protected final void fireShouldShowChangedEvent(boolean shouldBeVisible) {

        // Fires on every call, because the old value is null, and the value is not stored.
        // Listeners must ask shouldCardBeVisible or use the event value.
        propertyChangeSupport.firePropertyChange("SHOULD_SHOW_CHANGED", null, shouldBeVisible);
    }

    protected boolean shouldShow() {
        // A card is shown when it has items, has an error, or is configured to show empty text
        // when it has no items.
        return !isEmpty() || errorLabel.isEnabled() || shouldShowEmptyLabel();
    }

    public final boolean isEmpty() {
        return itemViewModels.isEmpty();
    }

    @Override
    public boolean shouldCardBeVisible() {
        return isUserAuthorized() && shouldShow();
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
    public final void addPropertyChangeListener(final PropertyChangeListener listener) {
        addShouldShowPropertyChangeListener(listener);
    }

    @Override
    public final void removePropertyChangeListener(final PropertyChangeListener listener) {
        removeShouldShowPropertyChangeListener(listener);
    }

    @Override
    protected void handleSuccessfulDataFetch(final FetchObject<T> object) {
        hideErrorShowOther();
        final List<T> data = object.data;
        // One item or none hides the sorter, for example size 1 means gone and size 2 means
        // visible.
        sorterVisibilityModel.setGone(data.size() < 2);
        updateUIComponentsOnSuccess(data);
        updateUIWithAdditionalData(object.additionalData);
        setNotificationsAndHighlight(data);

        // Sorts the fetched list in place before it reaches itemViewModels, so object.data itself
        // is reordered. Sorting in place needs a modifiable list.
        if(selectedListSorter != null){
            Collections.sort(data, selectedListSorter.getComparator());
        }

        // Items are replaced before the event fires, so shouldCardBeVisible and isEmpty already
        // reflect the new data.
        itemViewModels.replaceAll(data);
        fireShouldShowChangedEvent(shouldCardBeVisible());
        // The switcher value is true when the list is empty. It changes only for cards configured
        // to show an empty label.
        if (shouldShowEmptyLabel()) {
            switcherViewModel.setBooleanValue(isEmpty());
        }
    }


    @Override
    public final void unregister() {
        super.unregister();
        // Removes every registered listener so that none stays attached after unregistering.
        for (PropertyChangeListener listener : new ArrayList<>(Arrays.asList(propertyChangeSupport.getPropertyChangeListeners()))) {
            removeShouldShowPropertyChangeListener(listener);
        }
    }

    /**
     * Sets the notifications and highlight of the card.
     *
     * @param data the loaded data.
     */
    protected void setNotificationsAndHighlight(List<T> data) {
        // Does nothing by default. Cards that count notifications override this and usually call
        // setCardNotificationCount.
        return;
    }

    public ViewSwitcherViewModel getSwitcherViewModel() {
        return switcherViewModel;
    }

    public final ObservableItems<T> getItemViewModels() {
        return itemViewModels.getObservableItems();
    }

    public StringViewModel getEmptyViewModel() {
        return emptyViewModel;
    }


    @Override
    public final IntegerViewModel getNotificationCountModel() {
        return notificationCountModel;
    }

    @Override
    public void setCardNotificationCount(final int count) {
        // A positive count on a card without notifications is logged as an error but still
        // applied. For example, count 2 turns the highlight on and count 0 turns it off.
        if (!canHaveNotifications() && count > 0 && curaLogger != null) {
            String message = "Setting notifications on card which has not notifications enabled: " + this.getClass().getName();
            curaLogger.logError(message, new IllegalStateException(message));
        }
        notificationCountModel.setValue(count);
        cardHighlightViewModel.setValue(count > 0);
    }

    @Override
    public final List<? extends FABAction> getFABActions() {
        return actions;
    }

    public ObservableItems<PopupAction> getPopupActions() {
        return popupActions.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getPopupVisibilityModel() {
        return popupVisibilityModel;
    }

    public ButtonViewModel getMainHeaderIconButtonViewModel() {
        return iconHeaderButtonViewModel;
    }

    public TextValueWidgetViewModel getHeaderIconTextViewModel() {
        return iconHeaderTextViewModel;
    }

    /**
     * Only the text model is updated in place. The button and the icon type are swapped for new
     * values.
     */
    public void setMainHeaderIconButtonViewModel(final ButtonViewModel buttonViewModel, CardHeaderModel.CardHeaderIconType cardHeaderIconType, String textValue) {
        iconHeaderButtonViewModel = buttonViewModel;
        iconHeaderCardHeaderIconType = cardHeaderIconType;
        iconHeaderTextViewModel.setValue(textValue);
    }

    public VisibilityAndEnablementViewModel getHeaderMainIconVisibilityModel() {
        return iconHeaderVisibilityModel;
    }

    public CardHeaderModel.CardHeaderIconType getMainHeaderIconType() {
        return iconHeaderCardHeaderIconType;
    }

    @Override
    public BooleanViewModel getCardHighlightModel() {
        return cardHighlightViewModel;
    }


    /**
     * Reading the sorters also records which one is selected. If several toggles are selected, the
     * last one in the list wins. If none is selected, the previous choice stays.
     */
    public final List<ListSorterModel<T>> getListSorters() {
        final List<ListSorterModel<T>> listSorterModelsForCard = getListSorterModelsForCard();

        for (ListSorterModel<T> model : listSorterModelsForCard) {
            if (model.getToggleModel().isSelected()) {
                selectedListSorter = model;
            }
        }
        return listSorterModelsForCard;
    }

    public final ListSorterModel.ListSorterCallback<T> getListSorterCallback() {
        // The callback remembers the chosen sorter for later fetches and re-sorts the current
        // items at once.
        return listSorterModel -> {
            selectedListSorter = listSorterModel;
            itemViewModels.sort(listSorterModel.getComparator());
        };
    }

    /**
     * Method overridden by implementing card viewmodels to specify which listsorters are compatible and should be available in the sorting popup.
     *
     * @return the compatible list sorters.
     */
    protected List<ListSorterModel<T>> getListSorterModelsForCard() {
        // The empty default means no sorters are offered, and getListSorters leaves the selection
        // unchanged.
        return Collections.emptyList();
    }

    public VisibilityAndEnablementViewModel getSorterVisibilityModel() {
        return sorterVisibilityModel;
    }

    /**
     * Card implementations can override to provide support for filtering. The actual implementation logic is placed in the concrete card view models.
     *
     * @return The filter or null if no filtering is to be used.
     */
    public ListFilterViewModel<T> getListFiler() {
        // The null default means the card offers no filter.
        return null;
    }

}
