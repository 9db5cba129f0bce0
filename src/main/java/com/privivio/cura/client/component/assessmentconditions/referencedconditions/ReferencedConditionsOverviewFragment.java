/*
 * A fragment that binds the overview view model to its layout. The view model's title string is
 * tied to the activity title, and its observable functional-area items fill a linear list whose
 * rows are handled by a functional-area view action. The view model instance comes from the
 * service locator.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.functionalarea.ReferencedConditionsFunctionalAreaViewAction;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class ReferencedConditionsOverviewFragment extends StandardFragment<ReferencedConditionsOverviewViewModel, NavigationParameter> {

    public ReferencedConditionsOverviewFragment() {
        super(R.layout.referenced_conditions_overview_fragment);
    }

    @Override
    protected void installViewAdapters(View rootView,
                                       ReferencedConditionsOverviewViewModel assessmentConditionsReferencedOverviewViewModel) {
        // The title is bound through the adapter, so the fragment never sets the activity title
        // directly.
        FragmentChangeActivityTitleAdapter.installViewModel(this,
                rootView, viewModel.getReferencedDialogTitleViewModel());
        // The list with this id mirrors the observable functional-area items, and a new view
        // action object is handed to the adapter for those rows.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.referenced_conditions_overview_list, viewModel.getFunctionalAreaObservableItems(),
                new ReferencedConditionsFunctionalAreaViewAction());
    }

    @Override
    protected ReferencedConditionsOverviewViewModel getViewModel() {
        // The view model is fetched from the service locator rather than created here, so the
        // fragment uses whatever instance the locator hands out.
        return ServiceLocator.get().getReferencedConditionsOverviewViewModel();
    }
}
