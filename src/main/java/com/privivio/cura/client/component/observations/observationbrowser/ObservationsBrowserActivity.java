/*
 * Android screen for browsing observation definitions, filtering them through a search fragment
 * and starting creation from the save menu action. onCreate either restores the shared view model
 * from a storage pointer kept in the saved bundle or initializes it from a navigation parameter.
 * It then binds the list, the search fragment and the toolbar to that view model.
 * onSaveInstanceState writes the view model's snapshot to ViewModelStorage and puts only the
 * returned pointer into the bundle, under the key onCreate reads back. The nested adapter binds
 * each row's widgets to its item view model, and the icon selector maps headline states to icons.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.browser.BrowserListViewModel;
import com.privivio.cura.client.component.browser.BrowserSearchFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

@NavigationName(NavigationNameValue.OBSERVATIONS_BROWSER)
public class ObservationsBrowserActivity extends ActivityBase {
    /**
     * Serves both as the bundle key for the storage pointer and as the storage slot name, so
     * onCreate and onSaveInstanceState must use this same value.
     */
    private static final String OBSERVATIONS_BROWSER = "OBSERVATIONS_BROWSER";
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    /**
     * Assigned from the service locator in onCreate, so every other member assumes onCreate has
     * already run.
     */
    private ObservationsBrowserViewModel viewModel;
    /**
     * Set only on a fresh start. It stays null when onCreate restores from a saved bundle.
     */
    private OpenObservationBrowserNavigationParameter navigationParameter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.observations_browser_activity);

        // The view model comes from the service locator rather than from the bundle, so restoring
        // means refilling it from the stored snapshot.
        viewModel = ServiceLocator.get().getObservationsBrowserViewModel();
        if (savedInstanceState != null) {
            // The bundle holds only a pointer. The snapshot itself lives in ViewModelStorage,
            // where onSaveInstanceState wrote it under the same key.
            final StoragePointer componentViewModelStoragePointer = (StoragePointer) savedInstanceState.getSerializable(OBSERVATIONS_BROWSER);
            viewModel.restoreState((ObservationBrowserPersistanceModel) viewModelStorage.retrieve(componentViewModelStoragePointer));
        } else {
            // On a fresh start, a parameter from navigation or the intent selects the
            // parameterized initialize, and without one the default initialize runs.
            navigationParameter = getObservationsBrowserNavigationParameter();
            if (navigationParameter != null) {
                viewModel.initialize(navigationParameter);
            } else {
                viewModel.initialize();
            }
        }

        final RecyclerView componentsBrowserList = findViewById(R.id.observations_browser_observations_list);
        // Rows are created from the list view model's observable items through the nested adapter
        // below.
        RecyclerViewAdapter.installLinearAdapter(componentsBrowserList,
                new ObservationsBrowserRecyclerViewAdapter(viewModel.getListViewModel().getItems().getObservableItems()));

        ((BrowserSearchFragment) getSupportFragmentManager().findFragmentById(R.id.browser_search_fragment)).setViewModel(viewModel.getSearchViewModel());
        // The hint is applied to the edit text label inside the same fragment that was just given
        // the search view model.
        final String observationHint = getResources().getString(R.string.observations_browser_search_hint);
        EditTextAdapter.setHintText(findViewById(R.id.browser_search_fragment), R.id.browser_search_edit_text_label, observationHint);

        // The toolbar variant depends on whether a citizen context is active, and both variants
        // use the same two toolbar ids.
        if (ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        } else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // The menu has a single save action, and its icon is set explicitly after inflation.
        menuInflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // The save action starts creation, and its boolean result is returned as the handled flag,
        // so a false result leaves the item unconsumed.
        if (id == R.id.save_action) {
            return viewModel.navigateCreation();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The snapshot goes to ViewModelStorage with fragment overwrite under
        // OBSERVATIONS_BROWSER, and only the pointer it returns is serialized into the bundle.
        super.onSaveInstanceState(outState);
        final ObservationBrowserPersistanceModel browserPersistanceModel = viewModel.saveState();
        outState.putSerializable(OBSERVATIONS_BROWSER, viewModelStorage.storeWithFragmentOverwrite(OBSERVATIONS_BROWSER, browserPersistanceModel));
    }

    /**
     * Prefers the navigation parameter of the activity that ActivityBase reports as current, when
     * it is an OpenObservationBrowserNavigationParameter. Otherwise it falls back to the intent's
     * Parameter extra, and it throws IllegalStateException when there is no intent at all. The
     * result can be null, which onCreate handles with the default initialize.
     */
    public OpenObservationBrowserNavigationParameter getObservationsBrowserNavigationParameter() {
        final NavigationParameter param = ActivityBase.getCurrentActivity().getNavigationParameter();
        if (param != null && param instanceof OpenObservationBrowserNavigationParameter) {
            return (OpenObservationBrowserNavigationParameter) param;

        } else {
            if (getIntent() == null) {
                throw new IllegalStateException("Unsupported navigation parameter: " + param);
            }
            // The cast throws ClassCastException if the extra holds a different type.
            return (OpenObservationBrowserNavigationParameter) getIntent().getExtras().get("Parameter");
        }
    }

    /**
     * Binds one row per list item view model, with list dividers. Each binding's Uninstaller is
     * added to the list that the base class supplies.
     */
    private static class ObservationsBrowserRecyclerViewAdapter extends RecyclerViewListAdapterModel<ObservationsBrowserListItemViewModel> {

        public ObservationsBrowserRecyclerViewAdapter(final ObservableItems<ObservationsBrowserListItemViewModel> modelsList) {
            super(modelsList, RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(final LayoutInflater layoutInflater, final ViewGroup container, final int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return layoutInflater.inflate(R.layout.observations_browser_list_view, container, false);
        }

        @Override
        protected void setupViewModels(final View view, final ObservationsBrowserListItemViewModel viewModel, final List<Uninstaller> viewModelUninstallerList) {
            // The preliminary icon glyph is fixed, and only its visibility follows the item, which
            // shows it for stepwise definitions.
            viewModelUninstallerList.add(IconicsImageViewAdapter.installIcon(view, R.id.preliminary_icon, CuraFont.Icon.Columna_font_Unfinished_Document));
            viewModelUninstallerList.add(VisibilityAdapter.installViewModel(view, R.id.preliminary_icon, viewModel.getPreliminaryIconVisibilityViewModel()));

            viewModelUninstallerList.add(TextViewAdapter.installViewModel(view, R.id.observations_browser_list_item_name, viewModel.getNameLabelWidgetViewModel()));
            // The row background switches between the normal and selected browser colors as the
            // item's selected flag changes.
            viewModelUninstallerList.add(BackgroundColorChangeAdapter.installViewModel(view, viewModel.getIsSelectedViewModel(),
                    com.privivio.cura.client.androidcore.R.color.curaBrowserListEntry,
                    com.privivio.cura.client.androidcore.R.color.curaBrowserSelectedListEntry));
            // The headline label and icon are bound on every row, but the headline group is shown
            // only where the list view model made it visible on the first item of a group.
            viewModelUninstallerList.add(TextViewAdapter.installViewModel(view, R.id.observations_browser_list_headline, viewModel.getHeadlineLabelWidgetViewModel()));
            viewModelUninstallerList.add(IconicsImageViewAdapter.installViewModel(view, R.id.observations_browser_list_headline_icon,
                    viewModel.getHeadlineIcon(), new CatalogIconSelector()));
            viewModelUninstallerList.add(VisibilityAdapter.installViewModel(view, R.id.observations_browser_list_headline_group, viewModel.getHeadlineVisibilityViewModel()));

            // Only the item name reacts to clicks, and a click selects the item through its click
            // view model.
            ViewClickAdapter.installViewModel(view, R.id.observations_browser_list_item_name, viewModel.getListItemClickedViewModel());
        }
    }

    /**
     * Maps a headline's catalog state to an icon: ALL_ITEMS gets the services glyph and SUGGESTED
     * gets a star. Any other state throws IllegalArgumentException.
     */
    private static class CatalogIconSelector implements IconicsIconAdapter.IconSelector<BrowserListViewModel.CatalogIconState> {

        @Override
        public IIcon getIconImage(final BrowserListViewModel.CatalogIconState catalogIconState) {
            switch (catalogIconState) {
                case ALL_ITEMS:
                    return CuraFont.Icon.Cura_font_Services;
                case SUGGESTED:
                    return CommunityMaterial.Icon3.cmd_star;
                default:
                    throw new IllegalArgumentException("Unknown state: " + catalogIconState);
            }
        }
    }
}
