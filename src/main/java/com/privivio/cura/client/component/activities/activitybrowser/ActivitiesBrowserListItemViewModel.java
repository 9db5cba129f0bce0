/*
 * One entry in the activities browser list, holding either an activity configuration or a pathway
 * configuration, depending on which public constructor is used. getStringToMatch builds the
 * entry's matching text from whichever configuration is set. A click moves the selection mark from
 * the previously selected entry to this one and records this entry on the parent browser. It then
 * resets the browser's details view model and loads this entry's configuration into it.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.component.browser.BrowserListItemViewModel;
import com.privivio.cura.client.component.browser.BrowserWithDetailsViewModel;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

/**
 *  Model for activity or pathway.
 */
public class ActivitiesBrowserListItemViewModel
extends BrowserListItemViewModel<ActivitiesBrowserListViewModel> {

    private final ActivityConfiguration activityConfiguration;
    private final PathwayConfiguration pathwayConfiguration;

    public ActivitiesBrowserListItemViewModel(BrowserWithDetailsViewModel<?, ActivitiesBrowserListItemViewModel, ?> listViewModel, ActivityConfiguration activityConfiguration) {
        this(listViewModel, activityConfiguration, null);
    }

    public ActivitiesBrowserListItemViewModel(BrowserWithDetailsViewModel<?, ActivitiesBrowserListItemViewModel, ?> listViewModel, PathwayConfiguration pathwayConfiguration) {
        this(listViewModel, null, pathwayConfiguration);
    }

    /**
     * Through the public constructors one configuration is passed and the other is null. The click
     * view model is built around the parent browser so that a click can change the browser's
     * shared selection and details.
     */
    private ActivitiesBrowserListItemViewModel(BrowserWithDetailsViewModel<?, ActivitiesBrowserListItemViewModel, ?> listViewModel, ActivityConfiguration activityConfiguration, PathwayConfiguration pathwayConfiguration) {
        this.activityConfiguration = activityConfiguration;
        this.pathwayConfiguration = pathwayConfiguration;

        listItemClickedViewModel = new ButtonViewModel(new ItemButtonViewModelCallback(listViewModel));
        init();
    }

    public ActivityConfiguration getActivityConfiguration() {
        return activityConfiguration;
    }

    public PathwayConfiguration getPathwayConfiguration() {
        return pathwayConfiguration;
    }

    /**
     * An activity display text of "Walk" with variant "short" gives "Walk, short", and "Walk"
     * alone when there is no variant. The pathway name is used only when there is no activity.
     */
    @Override
    public String getStringToMatch() {
        if (activityConfiguration != null) {
            String text = activityConfiguration.getActivity().getDisplayText();
            if (activityConfiguration.getVariant() != null) {
                return text + ", " + activityConfiguration.getVariant();
            } else {
                return text;
            }
        } else {
            // This is reached only when a public constructor was given a null configuration.
            if (pathwayConfiguration == null) {
                throw new IllegalStateException("Neither ActivityConfiguration or PathwayConfiguration filled in for ActivitiesBrowserListItemViewModel");
            }
            return pathwayConfiguration.getName();
        }
    }

    public class ItemButtonViewModelCallback implements ButtonViewModelCallback {

        final BrowserWithDetailsViewModel<?, ActivitiesBrowserListItemViewModel, ?> parentViewModel;

        public ItemButtonViewModelCallback(BrowserWithDetailsViewModel<?, ActivitiesBrowserListItemViewModel, ?> parentViewModel) {
            this.parentViewModel = parentViewModel;
        }

        @Override
        public void onClick() {
            // The old entry is cleared before this one is marked, so at most one entry shows as
            // selected. Clicking the already selected entry sets it false and then true again.
            ActivitiesBrowserListItemViewModel oldSelectedItem = parentViewModel.getSelectedListItem();
            if (oldSelectedItem != null) {
                oldSelectedItem.getIsSelectedViewModel().setValue(false);
            }
            parentViewModel.setSelectedListItem(ActivitiesBrowserListItemViewModel.this);
            isSelectedViewModel.setValue(true);
            // The cast assumes the parent browser's details view model is an
            // ActivitiesBrowserDetailsViewModel; otherwise it throws ClassCastException.
            ActivitiesBrowserDetailsViewModel detailsViewModel = (ActivitiesBrowserDetailsViewModel) parentViewModel.getDetailsViewModel();

            detailsViewModel.resetItem();

            // The details are reset first and then given one configuration. The activity takes
            // precedence, and the pathway is used only when there is no activity.
            if (activityConfiguration != null) {
                detailsViewModel.setActivityConfiguration(activityConfiguration);
            } else {
                if (pathwayConfiguration != null) {
                    detailsViewModel.setPathwayConfiguration(pathwayConfiguration);
                }
            }
        }
    }

}
