/*
 * Drives a help button. init looks up the content for a help id in the user's help configuration
 * and stores it in a HelpOnDemandWidgetModel. The button is shown only when there is content to
 * display. A click navigates to the help-on-demand screen with the stored content and title. init
 * must run before any click, because the click handler reads the model that init creates.
 */
package com.privivio.cura.client.core.domain.helpondemand;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.helpondemand.HelpId;

import javax.inject.Inject;

public class HelpOnDemandWidgetViewModel {

    private HelpOnDemandWidgetModel model;
    /**
     * Starts hidden, so a widget whose init was never called stays invisible.
     */
    private VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private ButtonViewModel buttonViewModel = new ButtonViewModel(new HelpOnDemandButtonViewModelCallback());
    private final UserContext userContext;
    private final NavigationService navigationService;

    @Inject
    public HelpOnDemandWidgetViewModel(UserContext userContext, NavigationService navigationService) {
        this.userContext = userContext;
        this.navigationService = navigationService;
    }

    public HelpOnDemandWidgetViewModel init(HelpId helpId) {
        if (helpId == null) {
            // A null help id fails at once instead of producing a button with nothing behind it.
            throw new IllegalStateException("You must provide a help id for your component: https://wiki.example/display/docs/adding-help");
        } else {
            model = new HelpOnDemandWidgetModel(helpId.getHelpId());

            // The content is looked up with the help id's string key; null or empty content hides
            // the button in setupVisibility.
            model.setHelpContent(userContext.getHelpConfiguration().getHelpConfiguration().get(helpId.getHelpId()));

            // Visibility depends only on the id and the content, so it is settled before any title
            // is set.
            setupVisibility();
        }
        return this;
    }

    public HelpOnDemandWidgetViewModel init(HelpId helpId, String title) {
        // Runs the full lookup first so the model exists before the title is stored on it.
        init(helpId);
        model.setTitle(title);
        return this;
    }

    private void setupVisibility() {
        // Visible only when the id is not the reserved "NO_HELP" and the content is non-null and
        // non-empty; for example, any id with content "" gives GONE.
        if (!model.getHelpId().equals("NO_HELP") && model.getHelpContent() != null && !model.getHelpContent().isEmpty()) {
            visibilityAndEnablementViewModel.setVisibleAndEnabled();
        } else {
            visibilityAndEnablementViewModel.setGone();
        }
    }

    public HelpOnDemandWidgetModel getModel() {
        return model;
    }

    public ButtonViewModel getButtonViewModel() {
        return buttonViewModel;
    }

    public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
        return visibilityAndEnablementViewModel;
    }

    private class HelpOnDemandButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Reads the model at click time, so a title set after init is still passed along.
            HelpOnDemandReadOnlyNavigationParameter parameter = new HelpOnDemandReadOnlyNavigationParameter(model.getHelpContent(), model.getTitle());
            navigationService.navigateTo(NavigationNameValue.HELP_ON_DEMAND, parameter);
        }
    }
}
