package com.privivio.cura.client.component.helpondemand;

import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandReadOnlyNavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Shows the configured help text of a component, opened from its help button. The text and title
 * come with the navigation parameter, so nothing is loaded.
 */
public class HelpOnDemandOverviewViewModel extends OverviewViewModel<HelpOnDemandOverviewViewModel.HelpContent, HelpOnDemandReadOnlyNavigationParameter> {

    private final StringViewModel titleViewModel = new StringViewModel();
    private final StringViewModel helpContentViewModel = new StringViewModel();

    /**
     * Empty because the base class members are set after construction. Nothing that needs them may
     * run here.
     */
    @Inject
    public HelpOnDemandOverviewViewModel() {
    }

    @Override
    protected HelpContent loadDataForReadOnly(HelpOnDemandReadOnlyNavigationParameter navigationParameter) {
        // HelpContent takes the help text first and the title second, the reverse of the view
        // order.
        return new HelpContent(navigationParameter.getHelpContent(), navigationParameter.getTitle());
    }

    @Override
    protected void modelToViewModel(HelpContent model) {
        titleViewModel.setValue(model.title);
        helpContentViewModel.setValue(model.helpContent);
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public StringViewModel getHelpContentViewModel() {
        return helpContentViewModel;
    }

    /**
     * The help text and the title it is shown under.
     */
    public static final class HelpContent implements Serializable {
        /**
         * Read directly by the outer class. Both fields are Strings, so HelpContent stays
         * serializable.
         */
        private final String helpContent;
        private final String title;

        public HelpContent(String helpContent, String title) {
            this.helpContent = helpContent;
            this.title = title;
        }
    }
}
