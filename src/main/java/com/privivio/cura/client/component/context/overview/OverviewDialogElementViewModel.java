/*
 * Holds the view model for one element row of the overview list, built once from an element model.
 * The constructor converts each element item into a content view model through the supplied
 * creator, then picks either a citizen name header or an invisible one. It also chooses the
 * highlight and sets the tap action. The tap action either comes from a custom navigation callback
 * or switches to the element's citizen and opens the given tab. The action button click and
 * visibility models are passed in by the caller, while the button text comes from the creator. The
 * nested creator class supplies per-item view models, with defaults that mean no action button.
 */
package com.privivio.cura.client.component.context.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameIdAndAddressViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class OverviewDialogElementViewModel<IVM, EIM extends OverviewDialogElementItemModel> extends AbstractOverviewDialogItemViewModel {

    private final ObservableArrayList<IVM> contentViewModels;
    private final CitizenNameIdAndAddressViewModel citizenNameIdAndAddressViewModel;
    private final ButtonViewModel onTouchViewModel;
    private final OverviewDialogElementModel element;
    private final CitizenSwitcherService citizenSwitcherService;
    private final Class<? extends PageViewModel> navigationTabName;
    private final VisibilityAndEnablementViewModel actionButtonVisibilityViewModel;
    private final Optional<ButtonViewModel> actionButtonViewModel;
    private final StringViewModel actionButtonTextViewModel;
    private final ItemHighlightViewModel highlightViewModel;

    /**
     * Every field is set here and never changes afterwards; the content list is built once, in
     * element item order.
     */
    OverviewDialogElementViewModel(OverviewDialogElementModel<EIM> element, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, OverviewItemViewModelCreator<IVM, EIM> viewModelCreator,
                                   Class<? extends PageViewModel> navigationTabName, OverviewDialogItemViewModelFactory.OverviewItemViewNavigationFactory<EIM> navigationFactory,
                                   Optional<ButtonViewModel> actionButtonViewModel, VisibilityAndEnablementViewModel actionButtonVisibilityViewModel) {
        super(OverviewItemType.ELEMENT);
        this.contentViewModels = new ObservableArrayList<>();
        this.actionButtonTextViewModel = new StringViewModel();
        this.highlightViewModel = new ItemHighlightViewModel();
        this.element = element;
        this.citizenSwitcherService = citizenSwitcherService;
        this.navigationTabName = navigationTabName;
        // An element without a citizen gets an invisible name header, and tapping it then does
        // nothing.
        if (element.getCitizen() != null) {
            this.citizenNameIdAndAddressViewModel = new CitizenNameIdAndAddressViewModel(element.getCitizen(), citizenContext, element.getAdmissionFlagModel());
        } else {
            //Invisible
            this.citizenNameIdAndAddressViewModel = CitizenNameIdAndAddressViewModel.createInvisible();
        }
        // The list is sized to the item count, and replaceAll then publishes all converted items
        // to the observable list at once.
        final List<IVM> contentItems = new ArrayList<>(element.getElementItems().size());
        for (EIM model : element.getElementItems()) {
            contentItems.add(viewModelCreator.createViewModel(model));
        }
        this.contentViewModels.replaceAll(contentItems);
        // Priority is custom highlight, then important, then informative; an element marked both
        // important and informative gets IMPORTANT, and an element with none of these keeps the
        // default highlight value.
        if (element.hasCustomHighlight()) {
            this.highlightViewModel.setValue(element.getCustomHighlight());
        } else if (element.isHighlightAsImportant()) {
            this.highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        } else if (element.isHighlightAsInformative()) {
            this.highlightViewModel.setValue(ItemHighlightType.INFORMATION);
        }
        // With custom navigation, the navigation factory's callback for this element replaces the
        // citizen switch.
        if (element.useCustomNavigation()) {
            this.onTouchViewModel = new ButtonViewModel(navigationFactory.createCallbackForElement(element));
        } else {
            this.onTouchViewModel = new ButtonViewModel(new OverviewElementTouchAction());
        }
        this.actionButtonViewModel = actionButtonViewModel;
        this.actionButtonVisibilityViewModel = actionButtonVisibilityViewModel;
        // The base creator returns an empty string, so the button has no text unless a subclass
        // overrides createActionButtonText.
        this.actionButtonTextViewModel.setValue(viewModelCreator.createActionButtonText(element));
    }

    /**
     * Subclasses must build a view model for each element item; the action button hooks default to
     * no button, a gone button and empty text.
     */
    public abstract static class OverviewItemViewModelCreator<IVM, EIM extends OverviewDialogElementItemModel> {

        protected abstract IVM createViewModel(EIM overviewItem);

        protected Optional<ButtonViewModel> createActionButtonViewModel(OverviewDialogElementModel<EIM> element) {
            return Optional.empty();
        }

        protected VisibilityAndEnablementViewModel createActionButtonVisibilityViewModel(OverviewDialogElementModel<EIM> element) {
            // By default the action button is gone.
            return VisibilityAndEnablementViewModel.createGone();
        }

        protected String createActionButtonText(OverviewDialogElementModel<EIM> element) {
            return "";
        }

    }

    public ObservableItems<IVM> getContentViewModels() {
        return contentViewModels.getObservableItems();
    }

    public OverviewDialogElementModel getElement() {
        return element;
    }

    public CitizenNameIdAndAddressViewModel getCitizenNameIdAndAddressViewModel() {
        return citizenNameIdAndAddressViewModel;
    }

    public ButtonViewModel getOnTouchViewModel() {
        return onTouchViewModel;
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public VisibilityAndEnablementViewModel getActionButtonVisibilityViewModel() {
        return actionButtonVisibilityViewModel;
    }

    public ButtonViewModel getActionButtonClickViewModel() {
        // With no action button model, each call returns a new ButtonViewModel whose click does
        // nothing.
        return actionButtonViewModel.orElse(new ButtonViewModel(() -> {
        }));
    }

    public StringViewModel getActionButtonTextViewModel() {
        return actionButtonTextViewModel;
    }

    private class OverviewElementTouchAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // A tap switches to the element's citizen by reference and targets the citizen context
            // with the tab class given at construction.
            if (element.getCitizen() != null) {
                citizenSwitcherService.switchToDifferentCitizen(element.getCitizen().getReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, navigationTabName));
            }
        }
    }
}
