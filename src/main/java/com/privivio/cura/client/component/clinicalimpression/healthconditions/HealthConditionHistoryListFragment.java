/*
 * Shows a history list built from the list data model's problem area view models, with each row
 * created by HealthConditionProblemAreaHistoryViewAction. onCreateView registers the model for
 * events and binds the list. It then either restores a persisted model from the bundle, or
 * refreshes data using an optional scroll target from the navigation parameter. The model's
 * persistence object is saved to the bundle, and the model is unregistered in onDestroyView,
 * matching the registration made in onCreateView.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListPersistenceModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.problemarea.HealthConditionProblemAreaHistoryViewAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

public class HealthConditionHistoryListFragment extends Fragment {

    private static final String SAVED_INSTANCE = "HealthConditionsHistoryList";

    /**
     * Stays null unless the navigation parameter is a HealthConditionListNavigationParameter.
     */
    private HealthConditionScroller conditionForScroll;

    private HealthConditionListDataModel dataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_health_conditions_overview, container, false);

        dataModel = ServiceLocator.get().getHealthConditionListDataModel();
        dataModel.registerForEvents();

        final ObservableItems list = dataModel.getHealthConditionProblemAreaViewModels();

        LinearLayoutListAdapter.installAdapter(rootView,R.id.health_condition_overview_list, list, new HealthConditionProblemAreaHistoryViewAction());

        // Restores only when the bundle really contains the persisted model; otherwise the code
        // falls through to a fresh load.
        if (savedInstanceState != null && savedInstanceState.getSerializable(SAVED_INSTANCE)!= null){
            final HealthConditionListPersistenceModel persistenceModel = (HealthConditionListPersistenceModel) savedInstanceState.getSerializable(SAVED_INSTANCE);
            dataModel.restorePersistedModel(persistenceModel);
        } else {
            final NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(this.getActivity());
            // A null parameter is accepted and means there is no scroll target. Any other
            // parameter type throws IllegalArgumentException.
            if (navigationParameter instanceof HealthConditionListNavigationParameter) {
                this.conditionForScroll = ((HealthConditionListNavigationParameter) navigationParameter).getConditionScroller();
            } else if (navigationParameter != null) {
                throw new IllegalArgumentException(
                        "Navigation param must be a HealthConditionListNavigationParameter: " + navigationParameter);
            }
            // The first argument is true exactly when a scroll target was found. The scroll call
            // then receives that target, which may be null.
            dataModel.getActionModel().refreshData(this.conditionForScroll != null, true, dataModel.getCollapseExpandStateModel());
            dataModel.scrollToConditionIfExists(this.conditionForScroll);
        }

        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        final HealthConditionListPersistenceModel persistenceModel = dataModel.getModelForPersistence();
        outState.putSerializable(SAVED_INSTANCE,persistenceModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Balances registerForEvents from onCreateView. Each recreation of the view registers
        // again, so each registration is paired with this call.
        dataModel.unregister();
        super.onDestroyView();
    }
}
