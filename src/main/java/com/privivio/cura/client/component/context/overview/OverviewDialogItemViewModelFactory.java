/*
 * Turns overview dialog models into one flat list of item view models for a dialog list. The group
 * path emits a header view model for each group, followed by one element view model for each
 * element in that group. The element path emits element view models only. For every element, the
 * supplied creator is first asked for an optional action button and its visibility model. That
 * creator, the citizen context, the switcher service, the page class and the navigation factory
 * are then handed to each element view model. The shorter overloads pass null for the page class,
 * the navigation factory, or both.
 */
package com.privivio.cura.client.component.context.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogGroupModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Holds only static factory methods and the nested navigation factory type, and keeps no state
 * between calls.
 */
public final class OverviewDialogItemViewModelFactory {

    public static <GT extends Enum, IT extends Enum, IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForGroups(
            final List<OverviewDialogGroupModel<GT, IT, EIM>> groups,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator) {
        // Delegates with both the page view model class and the navigation factory set to null.
        return createViewModelsForGroups(groups, citizenContext, citizenSwitcherService, modelCreator, null, null);
    }

    public static <GT extends Enum, IT extends Enum, IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForGroups(
            final List<OverviewDialogGroupModel<GT, IT, EIM>> groups,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator,
            final OverviewItemViewNavigationFactory<EIM> navigationFactory) {
        // Delegates with a null page view model class and keeps the given navigation factory.
        return createViewModelsForGroups(groups, citizenContext, citizenSwitcherService, modelCreator, null, navigationFactory);
    }

    public static <GT extends Enum, IT extends Enum, IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForGroups(
            final List<OverviewDialogGroupModel<GT, IT, EIM>> groups,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator,
            final Class<? extends PageViewModel> pageViewModel) {
        // Delegates with a null navigation factory and keeps the given page view model class.
        return createViewModelsForGroups(groups, citizenContext, citizenSwitcherService, modelCreator, pageViewModel, null);

    }

    public static <GT extends Enum, IT extends Enum, IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForGroups(
            final List<OverviewDialogGroupModel<GT, IT, EIM>> groups,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator,
            final Class<? extends PageViewModel> pageViewModel,
            final OverviewItemViewNavigationFactory<EIM> navigationFactory) {
        // The result follows the input order. For group A with two elements and group B with one,
        // the list is A header, A1, A2, B header, B1, which is five entries in all. A group with
        // no elements still contributes its header.
        List<AbstractOverviewDialogItemViewModel> resultList = new ArrayList<>();

        for (OverviewDialogGroupModel<GT, IT, EIM> group : groups) {
            // The raw cast lets the group reach the group view model constructor without matching
            // its generic parameters.
            resultList.add(new OverviewDialogGroupViewModel<>((OverviewDialogGroupModel) group));

            for (OverviewDialogElementModel<EIM> element : group.getElements()) {

                // Both action-button models are built for each element before its view model is
                // constructed, so the creator is asked twice per element in addition to being
                // stored in the element view model.
                Optional<ButtonViewModel> actionButtonViewModel = modelCreator.createActionButtonViewModel(element);
                VisibilityAndEnablementViewModel actionButtonVisibilityViewModel = modelCreator.createActionButtonVisibilityViewModel(element);
                resultList.add(new OverviewDialogElementViewModel<>(element, citizenContext, citizenSwitcherService, modelCreator, pageViewModel, navigationFactory,
                        actionButtonViewModel, actionButtonVisibilityViewModel));
            }
        }

        return resultList;
    }

    public static <IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForElements(
            final List<OverviewDialogElementModel<EIM>> elementList,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator,
            final Class<? extends PageViewModel> pageViewModel) {
        // Delegates with a null navigation factory.
        return createViewModelsForElements(elementList, citizenContext, citizenSwitcherService, modelCreator, pageViewModel,  null);
    }

    public static <IVM, EIM extends OverviewDialogElementItemModel> List<AbstractOverviewDialogItemViewModel> createViewModelsForElements(
            final List<OverviewDialogElementModel<EIM>> elementList,
            final CitizenContext citizenContext,
            final CitizenSwitcherService citizenSwitcherService,
            final OverviewDialogElementViewModel.OverviewItemViewModelCreator<IVM, EIM> modelCreator,
            final Class<? extends PageViewModel> pageViewModel,
            final OverviewItemViewNavigationFactory<EIM> navigationFactory) {
        // Produces exactly one element view model per input element, in input order, with no group
        // headers. An empty input list gives an empty result.
        List<AbstractOverviewDialogItemViewModel> resultList = new ArrayList<>();

        for (OverviewDialogElementModel<EIM> element : elementList) {
            Optional<ButtonViewModel> actionButtonViewModel = modelCreator.createActionButtonViewModel(element);
            VisibilityAndEnablementViewModel actionButtonVisibilityViewModel = modelCreator.createActionButtonVisibilityViewModel(element);
            resultList.add(new OverviewDialogElementViewModel(element, citizenContext, citizenSwitcherService, modelCreator, pageViewModel, navigationFactory,
                    actionButtonViewModel, actionButtonVisibilityViewModel));
        }

        return resultList;
    }

    /**
     * Creates callbacks for a given element.
     */
    public static abstract class OverviewItemViewNavigationFactory<EIM extends OverviewDialogElementItemModel> {
        /**
         * An implementation returns the button callback for one element. The factory instance is
         * passed unchanged to every element view model built above.
         */
        public abstract ButtonViewModelCallback createCallbackForElement(final OverviewDialogElementModel<EIM> element);
    }
}
