/*
 * Shows functioning conditions grouped by area in history mode, using
 * FunctionalAbilityAreaItemHistoryAction to build each area row. onCreateView registers the data
 * model for events, binds its area list, and then either restores a saved persistence model or
 * asks for a fresh load. onDestroyView unregisters what onCreateView registered.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.area.FunctionalAbilityAreaItemHistoryAction;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListPersistenceModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

public class FunctioningConditionHistoryListFragment extends Fragment {

    /**
     * Bundle key for the persistence model, which is stored directly in the Bundle rather than
     * through ViewModelStorage.
     */
    private static final String SAVED_INSTANCE = "FunctioningConditionsHistoryList";
    private FunctioningConditionListDataModel dataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_functional_ability_list, container, false);

        // Registration happens on every onCreateView and is undone in onDestroyView, so the two
        // must stay paired.
        this.dataModel = ServiceLocator.get().getFunctioningConditionListDataModel();
        dataModel.registerForEvents();
        ObservableItems areaViewModels = dataModel.getAreaViewModels();
        // The list is bound before any data is restored or loaded, so the areas fill in once the
        // model updates its observable items.
        LinearLayoutListAdapter.installAdapter(inflatedView, R.id.functional_abilities_list, areaViewModels, new FunctionalAbilityAreaItemHistoryAction());

        if (savedInstanceState != null && savedInstanceState.getSerializable(SAVED_INSTANCE) != null) {
            FunctioningConditionListPersistenceModel model = (FunctioningConditionListPersistenceModel) savedInstanceState.getSerializable(SAVED_INSTANCE);
            dataModel.restorePersistedModel(model);
        } else {
            NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());

            // A missing parameter is accepted just like a list parameter; any other parameter type
            // stops the screen with an exception.
            if (navigationParameter == null || navigationParameter instanceof FunctioningConditionListNavigationParameter) {
                // Passes true here, whereas the regular list fragment passes false for the same
                // call.
                dataModel.getActionModel().refreshData(true);
            } else {
                throw new IllegalArgumentException("Navigation param must be a FunctioningConditionListNavigationParameter: " + navigationParameter);
            }
        }
        return inflatedView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The whole persistence model goes into the Bundle, so it has to stay Serializable.
        outState.putSerializable(SAVED_INSTANCE, dataModel.getModelForPersistence());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super balances registerForEvents from onCreateView.
        dataModel.unregister();
        super.onDestroyView();
    }

}
