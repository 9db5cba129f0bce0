/*
 * Shows the health-condition overview screen. It inflates a layout, takes the list data model from
 * the service locator and binds the model's observable problem-area items to a linear list, with a
 * view action for each row. On first creation it reads the activity's navigation parameter to get
 * an optional scroll target and per-area view types, then asks the model to refresh and scroll. On
 * recreation it instead rebuilds the model from view-model storage, using a pointer saved in the
 * bundle. Event registration lasts from onCreateView to onDestroyView, and two menu items hand
 * history navigation to the model.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListPersistenceModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.problemarea.HealthConditionProblemAreaViewAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;

import java.io.Serializable;
import java.util.Map;

public class HealthConditionListFragment extends Fragment {

    /**
     * Used both as the Bundle key for the storage pointer and as the name under which the
     * persisted model is stored, so save and restore must keep using this same constant.
     */
    private static final String PERSISTENT_MODEL = "HealthConditionsList";

    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();

    private HealthConditionListDataModel dataModel;
    /**
     * Set only on first creation from a HealthConditionListNavigationParameter. It stays null when
     * there is no navigation parameter and is not restored after recreation.
     */
    private HealthConditionScroller conditionForScroll;
    private Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> healthProblemAreaViewTypeMap;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_health_conditions_overview, containerView, false);
        dataModel = ServiceLocator.get().getHealthConditionListDataModel();
        // Paired with unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        dataModel.registerForEvents();
        final ObservableItems healthConditionProblemAreas = dataModel.getHealthConditionProblemAreaViewModels();
        LinearLayoutListAdapter.installAdapter(view, R.id.health_condition_overview_list, healthConditionProblemAreas, new HealthConditionProblemAreaViewAction());

        // A non-null bundle means the fragment is being recreated. The pointer written by
        // onSaveInstanceState is looked up and the model is rebuilt from it, which skips both the
        // navigation parameter and the refresh.
        if (savedInstanceState != null) {
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable restoredModel = viewModelStorage.retrieve(pointer);

            dataModel.restorePersistedModel((HealthConditionListPersistenceModel) restoredModel);
        } else {
            final NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());
            // A missing parameter is allowed and leaves both fields null. Any other parameter type
            // is rejected with an exception rather than ignored.
            if (navigationParameter instanceof HealthConditionListNavigationParameter) {
                final HealthConditionListNavigationParameter healthNavigationParameter = (HealthConditionListNavigationParameter) navigationParameter;
                this.conditionForScroll = healthNavigationParameter.getConditionScroller();
                this.healthProblemAreaViewTypeMap = healthNavigationParameter.getHealthProblemAreaViewTypeMap();
            } else if (navigationParameter != null) {
                throw new IllegalArgumentException("Unsupported navigation parameter: " + navigationParameter.getClass().getSimpleName());
            }

            // The first argument is true only when a scroll target exists. For example, a
            // HealthConditionListNavigationParameter with a non-null scroller passes true, while a
            // null navigation parameter passes false with a null map.
            dataModel.getActionModel().refreshData(conditionForScroll != null, false, healthProblemAreaViewTypeMap);
            dataModel.scrollToConditionIfExists(conditionForScroll);

        }

        return view;
    }

    /**
     * Returns the model set in onCreateView, which is null before the view has been created.
     */
    public HealthConditionListDataModel getListDataModelFromFragment() {
        return dataModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enables the options-menu callback below so the overview menu gets inflated.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_health_condition_overview, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Both history items are handled by the data model and consume the event. Any other item
        // id falls through to the default handling.
        if (menuItem.getItemId() == R.id.view_health_condition_history) {
            dataModel.navigateToHealthConditionHistory();
            return true;
        } else if (menuItem.getItemId() == R.id.view_health_condition_status_history) {
            dataModel.navigateToHealthConditionGroupStatusHistory();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the storage pointer goes into the bundle. The model itself is handed to view-model
        // storage, and onCreateView later retrieves it with this pointer.
        final HealthConditionListPersistenceModel modelForPersistence = dataModel.getModelForPersistence();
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
