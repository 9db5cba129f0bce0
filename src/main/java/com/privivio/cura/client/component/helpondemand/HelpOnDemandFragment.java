/*
 * Binds the help-on-demand overview view model to its layout: the title goes to the hosting
 * activity's title and the help text goes to a text view. The view model comes from the service
 * locator rather than being created here.
 */
package com.privivio.cura.client.component.helpondemand;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Shows the help text under its title.
 */
public class HelpOnDemandFragment extends StandardFragment<HelpOnDemandOverviewViewModel, HelpOnDemandReadOnlyNavigationParameter> {

    public HelpOnDemandFragment() {
        super(R.layout.help_on_demand_fragment_layout);
    }

    @Override
    protected void installViewAdapters(View view, HelpOnDemandOverviewViewModel viewModel) {
        // The title is shown as the activity title, not as a view in this layout.
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());
        TextViewAdapter.installViewModel(view, R.id.help_content, viewModel.getHelpContentViewModel());
    }

    @Override
    protected HelpOnDemandOverviewViewModel getViewModel() {
        return ServiceLocator.get().getHelpOnDemandOverviewViewModel();
    }
}
