/*
 * Builds the dynamic observation drill-down screen and binds its widgets to a
 * DynamicObservationDrillDownViewModel taken from the ServiceLocator. onCreateView restores the
 * model from a StoragePointer in the bundle, or initializes it from the activity's navigation
 * parameter. It then binds the period text, the condition and theme tree pickers, a view switcher,
 * the observation list, a type combobox and a graph toggle. Tree-picker results come back through
 * two launchers into updateConditions and updateThemeConditions. Each details-model change makes
 * showDetails rebuild the detail panel, and onSaveInstanceState moves the state into
 * ViewModelStorage.
 */
package com.privivio.cura.client.component.observations.drilldown;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewCreator;
import com.privivio.cura.client.component.treepicker.TreePickerActivity;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerData;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimeLineGraphAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

public class DynamicObservationDrillDownFragment extends Fragment {
    /**
     * Bundle key for the StoragePointer. The same string is also the slot name passed to
     * storeWithFragmentOverwrite.
     */
    private static final String STATE_KEY = DynamicObservationDrillDownFragment.class.getName() + "State";
    /**
     * Assigned in onCreateView. The launcher lambdas and the menu methods dereference it, so they
     * depend on onCreateView having run first.
     */
    private DynamicObservationDrillDownViewModel viewModel;
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    /**
     * Both launchers are created as field initializers during construction, before any lifecycle
     * callback. Each delivers a TreePickerData result: this one to updateThemeConditions, the next
     * to updateConditions. The viewModel field is read when the result arrives, not when the
     * launcher is built.
     */
    private final ActivityResultLauncher<Intent> themeTreeLauncher = ButtonAdapter.installLauncher(this, TreePickerData.class, (data) -> viewModel.updateThemeConditions(data));
    private final ActivityResultLauncher<Intent> conditionTreeLauncher = ButtonAdapter.installLauncher(this, TreePickerData.class, (data) -> viewModel.updateConditions(data));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getDynamicObservationDrillDownViewModel();

        // With attachToRoot set to true, LayoutInflater returns the container itself (or the
        // inflated layout when container is null). Every lookup below goes through that returned
        // view.
        View content = inflater.inflate(R.layout.fragment_observation_drill_down, container, true);

        // On recreation the bundle holds only the pointer written in onSaveInstanceState; the
        // state itself is read back from ViewModelStorage.
        if (savedInstanceState != null) {
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(STATE_KEY);
            Serializable value = viewModelStorage.retrieve(pointer);
            viewModel.setSaveState(value);
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        // Runs on both the restore path and the fresh path, so navigate-for-result mode is applied
        // again after a restore. It is switched on only when the activity was opened with a
        // communication-request parameter.
        if (CommonActivityBase.getNavigationParameter(getActivity()) instanceof DynamicObservationDrillDownCommunicationRequestNavigationParameter) {
            viewModel.getSubViewModel().setNavigateForResultUsed(true);
        }

        LinearLayout detailsLayout = content.findViewById(R.id.dynamic_observation_drill_down_details);
        // Every property change is sent to showDetails. AdapterViewAttachStateListener links this
        // listener to the details model through the view's attach state.
        PropertyChangeListener listener = event -> showDetails(detailsLayout, inflater, event);
        content.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewModel.getDetailsModel(), listener));
        TextViewAdapter.installViewModel(content, R.id.dynamic_observation_drill_down_period, viewModel.getPeriodViewModel());
        ButtonAdapter.installViewModel(content, R.id.dynamic_observation_drill_down_show_more, viewModel.getShowMoreModel());
        // The selected-conditions text uses the primary color when the picker is editable and the
        // faded color otherwise. Editability is read once here, so a later change does not recolor
        // the text.
        TextViewAdapter.installViewModel(content, R.id.selected_conditions, viewModel.getTreePickerConditionsViewModel().getSelectedValuesViewModel(), viewModel.getTreePickerConditionsViewModel().isEditable() ? com.privivio.cura.client.androidcore.R.color.curaColorPrimary : com.privivio.cura.client.androidcore.R.color.curaFadedTextColor);
        // The filter icon opens TreePickerActivity with the conditions from getCurrentConditions;
        // the result comes back through conditionTreeLauncher.
        ButtonAdapter.installNavigateForResult(content, R.id.dynamic_observation_condition_filter_icon, conditionTreeLauncher, TreePickerActivity.class, viewModel::getCurrentConditions);
        // Tapping the selected-conditions text fires a click on the filter icon, so both taps
        // share one launch path. The icon's visibility model is also handed to the click adapter.
        ViewClickAdapter.installClickListener(content.findViewById(R.id.selected_conditions), () -> content.findViewById(R.id.dynamic_observation_condition_filter_icon).callOnClick(), viewModel.getTreePickerConditionsViewModel().getTreePickerIconVisibility());
        VisibilityAdapter.installViewModel(content, R.id.dynamic_observation_condition_filter_icon, viewModel.getTreePickerConditionsViewModel().getTreePickerIconVisibility());
        IconicsImageViewAdapter.installIcon(content, R.id.dynamic_observation_condition_filter_icon, CuraFont.Icon.Cura_font_list_hierarchy);
        // Themes are wired the same way as conditions, using themeTreeLauncher and
        // getCurrentThemes. The whole themes section also has its own visibility model.
        TextViewAdapter.installViewModel(content, R.id.selected_themes, viewModel.getTreePickerThemesViewModel().getSelectedValuesViewModel(), viewModel.getTreePickerThemesViewModel().isEditable() ? com.privivio.cura.client.androidcore.R.color.curaColorPrimary : com.privivio.cura.client.androidcore.R.color.curaFadedTextColor);
        ButtonAdapter.installNavigateForResult(content, R.id.dynamic_observation_theme_filter_icon, themeTreeLauncher, TreePickerActivity.class, viewModel::getCurrentThemes);
        ViewClickAdapter.installClickListener(content.findViewById(R.id.selected_themes), () -> content.findViewById(R.id.dynamic_observation_theme_filter_icon).callOnClick(), viewModel.getTreePickerThemesViewModel().getTreePickerIconVisibility());
        VisibilityAdapter.installViewModel(content, R.id.dynamic_observation_theme_filter_icon, viewModel.getTreePickerThemesViewModel().getTreePickerIconVisibility());
        IconicsImageViewAdapter.installIcon(content, R.id.dynamic_observation_theme_filter_icon, CuraFont.Icon.Cura_font_list_hierarchy);
        VisibilityAdapter.installViewModel(content.findViewById(R.id.dynamic_observation_themes), viewModel.getTreePickerThemesViewModel().getTreePickerVisibility());
        ButtonAdapter.installViewModel(content, R.id.dynamic_observation_drill_show_list_screen, viewModel.getShowListViewScreen());
        ViewSwitcherAdapter.installNotifierOnSwitcher(content, R.id.dynamic_observation_drill_down_view_switcher, viewModel.getDetailsSwitcherModel());
        // Rows come from the view model's observable observation list through the nested adapter
        // at the end of this class.
        RecyclerViewAdapter.installLinearAdapter(content, R.id.dynamic_observation_drill_down_type_observation_list, new DynamicObservationDrillDownObservationAdapter(viewModel.getObservationList()));
        // The label of the type spinner follows the spinner's own visibility-and-enablement model.
        VisibilityAdapter.installViewModel(content, R.id.dynamic_observation_drill_down_select_type_spinner_label, viewModel.getObservationTypes().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(content, R.id.dynamic_observation_drill_down_select_type_spinner, viewModel.getObservationTypes(), getResources().getString(R.string.observation_drill_down_all_types));
        CompoundButtonAdapter.installViewModel(content, R.id.dynamic_observation_drill_down_graph, viewModel.getShowAsGraphModel());
        TimeLineGraphAdapter.installViewModels(content, R.id.dynamic_observation_drill_down_graph_layout, viewModel.getGraphModels());
        // Needed so that onCreateOptionsMenu runs and the save action is added.
        setHasOptionsMenu(true);
        // First render, with a null event. showDetails never reads the event, so this call fills
        // the panel for a details value that is already set before any change fires.
        showDetails(detailsLayout, inflater, null);

        return content;
    }

    private void showDetails(LinearLayout detailsLayout, LayoutInflater inflater, PropertyChangeEvent event) {
        // The panel is cleared on every call, so repeated changes never stack detail views. When
        // the details value is null, the panel stays empty.
        detailsLayout.removeAllViews();
        if (viewModel.getDetailsModel().getValue() != null) {
            // Records the current activity's navigation parameter as the back parameter of the
            // drill-down target before the detail view is built.
            new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN).setNavigateBackParameter(ActivityBase.getCurrentActivity().getNavigationParameter());
            DynamicObservationViewCreator viewCreator = new DynamicObservationViewCreator(this);
            viewCreator.createView(viewModel.getSubViewModel(), inflater, detailsLayout, true);

            // The sub view model is initialized after its view is created. The save-menu
            // visibility then takes the value of isSelectForLetter.
            viewModel.initializeSubViewModel();
            viewModel.getMenuVisibleBooleanViewModel().setValue(viewModel.isSelectForLetter());
        }
        detailsLayout.invalidate();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        // The save item's visibility is bound to the boolean model that showDetails sets, so it
        // follows isSelectForLetter once a detail has been shown.
        menuInflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel.getOkableDialogViewModelForSelectFields());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getMenuVisibleBooleanViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Save does not store anything directly. It clicks the sub view model's select-observation
        // button and returns true to consume the event.
        if (menuItem.getItemId() == R.id.save_action) {
            viewModel.getSubViewModel().getSelectObservationButtonViewModel().click();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so viewModel is already set when the title
        // bindings below read it.
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel());
        ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getSubTitleViewModel());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the pointer goes into the bundle. The state is stored in ViewModelStorage under
        // STATE_KEY, and onCreateView gets it back with retrieve.
        Serializable state = viewModel.getSaveState();
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(STATE_KEY, state);
        outState.putSerializable(STATE_KEY, pointer);
        super.onSaveInstanceState(outState);
    }

    /**
     * List adapter over the observable items, with list dividers between rows. Each row binding
     * adds its uninstaller to the list the base class supplies.
     */
    private static class DynamicObservationDrillDownObservationAdapter extends RecyclerViewListAdapterModel<DynamicObservationDrillDownItemViewModel> {

        DynamicObservationDrillDownObservationAdapter(ObservableItems<DynamicObservationDrillDownItemViewModel> observableItems) {
            super(observableItems, RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches row views
            // itself.
            return layoutInflater.inflate(R.layout.item_dynamic_observation_drilldown, parent, false);
        }

        @Override
        protected void setupViewModels(View viewHolder, DynamicObservationDrillDownItemViewModel viewModel, List<Uninstaller> uninstallers) {
            uninstallers.add(TextViewAdapter.installViewModel(viewHolder, R.id.observation_date, viewModel.getDate()));
            uninstallers.add(TextViewAdapter.installViewModel(viewHolder, R.id.observation_title, viewModel.getTitle()));
            uninstallers.add(UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(viewHolder, viewModel.getUnfinishedDocumentationViewModel()));
            // The row background switches between the list-entry color and the selected-entry
            // color according to the item's selected model.
            uninstallers.add(BackgroundColorChangeAdapter.installViewModel(viewHolder, viewModel.getSelected(), com.privivio.cura.client.androidcore.R.color.curaBrowserListEntry, com.privivio.cura.client.androidcore.R.color.curaBrowserSelectedListEntry));
            // The preliminary icon always gets the primary color; whether it is shown depends on
            // the separate visibility model bound on the next line.
            uninstallers.add(IconicsImageViewAdapter.installColoredIcon(viewHolder, R.id.preliminary_icon, CuraFont.Icon.Columna_font_Unfinished_Document, com.privivio.cura.client.androidcore.R.color.curaColorPrimary));
            uninstallers.add(VisibilityAdapter.installViewModel(viewHolder, R.id.preliminary_icon, viewModel.getPreliminaryIconVisibilityViewModel()));
            uninstallers.add(CompoundButtonAdapter.installViewModel(viewHolder, R.id.observation_item_checkbox, viewModel.getListItemCheckedViewModel()));
            ViewClickAdapter.installViewModel(viewHolder, R.id.observation_drill_down_card, viewModel.getListItemClickedViewModel());
        }
    }


}
