/*
 * Runs the activity browser screen and wires it to a view model taken from the service locator. On
 * a fresh start the view model is initialized from the current navigation parameter, or with no
 * arguments when there is none. On recreation its state is read back from view-model storage,
 * using a pointer kept in the saved bundle. The list, details and search fragments and the
 * catalogue widgets are then bound to its sub-view-models, and the save menu action asks it to
 * create the selected item. onSaveInstanceState stores the state and puts the returned pointer in
 * the bundle for onCreate to resolve later.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.browser.BrowserSearchFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

@NavigationName(NavigationNameValue.ACTIVITIES_BROWSER)
public class ActivitiesBrowserActivity extends ActivityBase {

    /**
     * Serves as both the storage name and the bundle key, so the save and restore paths find the
     * same entry.
     */
    private static final String ACTIVITIES_BROWSER = "ACTIVITIES_BROWSER";
    /**
     * Field initializers run before onCreate, so the storage is ready in both onCreate and
     * onSaveInstanceState.
     */
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    private ActivitiesBrowserViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_browser_activity);
        viewModel = ServiceLocator.get().getActivitiesBrowserViewModel();

        // A non-null bundle means the activity is being recreated, so the restored state is used
        // and the navigation parameter is not applied again. The cast expects the object that
        // onSaveInstanceState stored under this key.
        if (savedInstanceState != null) {
            StoragePointer restoredViewModelId = (StoragePointer) savedInstanceState.getSerializable(ACTIVITIES_BROWSER);
            ActivityBrowserPersistanceModel persistenceModel = (ActivityBrowserPersistanceModel) viewModelStorage.retrieve(restoredViewModelId);
            viewModel.restoreState(persistenceModel);
        } else {
            // The parameter is read through ActivityBase.getCurrentActivity(), not through this
            // instance.
            NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            if (navigationParameter != null) {
                // Only the browser's own parameter type is accepted; any other non-null parameter
                // fails at once with IllegalStateException instead of showing an uninitialized
                // screen.
                if (navigationParameter instanceof OpenActivityBrowserNavigationParameter) {
                    viewModel.initialize((OpenActivityBrowserNavigationParameter) navigationParameter);
                } else {
                    throw new IllegalStateException("Unsupported navigation parameter: " + navigationParameter);
                }
            } else {
                viewModel.initialize();
            }
        }

        // Binding happens after initialize or restore, so each fragment attaches to state that is
        // already filled in. Each lookup expects the content layout to hold that fragment; a null
        // result would throw on the setViewModel call.
        FragmentManager fragmentManager = getSupportFragmentManager();

        ActivitiesBrowserListFragment listFragment = (ActivitiesBrowserListFragment) fragmentManager.findFragmentById(R.id.activities_browser_list_fragment);
        listFragment.setViewModel(viewModel.getListViewModel());

        ActivitiesBrowserDetailsFragment detailsFragment = (ActivitiesBrowserDetailsFragment) fragmentManager.findFragmentById(R.id.activities_browser_details_fragment);
        detailsFragment.setViewModel(viewModel.getDetailsViewModel());

        BrowserSearchFragment searchFragment = (BrowserSearchFragment) fragmentManager.findFragmentById(R.id.browser_search_fragment);
        searchFragment.setViewModel(viewModel.getSearchViewModel());

        View parentView = findViewById(R.id.activities_browser);
        ButtonAdapter.installViewModel(parentView, R.id.activity_catalogues_selection, viewModel.getCataloguesSelectionButtonViewModel());
        TextViewAdapter.installViewModel(parentView, R.id.selected_catalogues, viewModel.getSelectedCataloguesViewModel());
        // The whole selected-catalogues row takes its visibility from the label view model's own
        // visibility, so hiding that label hides the row.
        VisibilityAndEnablementAdapter.installViewModel(parentView,
                R.id.selected_catalogues_layout,
                viewModel.getSelectedCataloguesViewModel().getVisibilityAndEnablementViewModel());

        installToolbarCitizenContext(R.id.action_context_top_toolbar,
                R.id.action_context_toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_action, menu);
        // Returning true makes the inflated menu show.
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.save_action) {
            viewModel.createSelectedItem();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a pointer goes into the bundle. The state object stays in view-model storage, and
        // onCreate resolves the pointer through that same storage.
        super.onSaveInstanceState(outState);
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(ACTIVITIES_BROWSER, viewModel.saveState());
        outState.putSerializable(ACTIVITIES_BROWSER, storagePointer);
    }
}
