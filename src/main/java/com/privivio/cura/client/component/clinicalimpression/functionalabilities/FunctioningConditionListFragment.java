/*
 * Shows all functioning conditions grouped by area, with FunctionalAbilityAreaItemCreateAction
 * building each area row and the data model handling every action. onCreateView registers the data
 * model, binds its list, then restores saved state through a ViewModelStorage pointer or loads
 * fresh data and optionally scrolls to one condition. The hosting activity reaches the model
 * through getListDataModelFromFragment, and onDestroyView unregisters the model.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.area.FunctionalAbilityAreaItemCreateAction;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListPersistenceModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

import java.io.Serializable;

/**
 * Fragment showing all functioning conditions. All actions should be handled by the dataModel.
 */
public class FunctioningConditionListFragment extends Fragment {

    /**
     * Bundle key for the storage pointer to the saved persistence model.
     */
    private static final String PERSISTENT_MODEL = "EditedValues";
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    /**
     * Taken from the navigation parameter on a fresh start; it stays null when there is no
     * parameter or when the state is restored.
     */
    private FunctionalConditionScroller conditionToShow;
    private FunctioningConditionListDataModel dataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_functional_ability_list, container, false);

        this.dataModel = ServiceLocator.get().getFunctioningConditionListDataModel();
        // Paired with unregister in onDestroyView, so each created view registers once.
        dataModel.registerForEvents();
        ObservableItems areaViewModels = dataModel.getAreaViewModels();
        LinearLayoutListAdapter.installAdapter(inflatedView, R.id.functional_abilities_list, areaViewModels, new FunctionalAbilityAreaItemCreateAction());

        if (savedInstanceState != null && savedInstanceState.getSerializable(PERSISTENT_MODEL) != null) {
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable savedInstance = viewModelStorage.retrieve(pointer);
            // The stored value is the persistence model written in onSaveInstanceState, so the
            // cast matches.
            dataModel.restorePersistedModel((FunctioningConditionListPersistenceModel) savedInstance);
        } else {
            NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());

            // A FunctioningConditionListNavigationParameter supplies the condition to show, a null
            // parameter leaves conditionToShow null, and any other type throws.
            if (navigationParameter instanceof FunctioningConditionListNavigationParameter) {
                conditionToShow = ((FunctioningConditionListNavigationParameter) navigationParameter).getConditionToShow();
            } else if (navigationParameter != null) {
                throw new IllegalArgumentException("Navigation param must be a FunctioningConditionListNavigationParameter: " + navigationParameter);
            }
            // Loads the data first and then sets the condition to show; with no parameter,
            // setConditionToShow receives null.
            dataModel.getActionModel().refreshData(false);
            dataModel.setConditionToShow(conditionToShow);
        }
        return inflatedView;
    }

    /**
     * Used by FunctioningConditionListActivity to apply activity-mapping results to the same model
     * this list displays.
     */
    public FunctioningConditionListDataModel getListDataModelFromFragment() {
        return dataModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set in onCreate so the framework calls the menu callbacks for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_health_condition_overview, menu);
        // The overview menu also carries a status history item, which this screen hides.
        menu.findItem(R.id.view_health_condition_status_history).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.view_health_condition_history) {
            // Opening the history is delegated to the data model's button model instead of being
            // navigated from here.
            dataModel.getViewHistoryButtonModel().click();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        FunctioningConditionListPersistenceModel modelForPersistence = dataModel.getModelForPersistence();
        // The model itself goes into storage, and the Bundle keeps only the pointer read back in
        // onCreateView.
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, modelForPersistence);
        outState.putSerializable(PERSISTENT_MODEL, storagePointer);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        dataModel.unregister();
        super.onDestroyView();
    }
}
