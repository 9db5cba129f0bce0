/*
 * Shows two selectable lists of band activities for a citizen, new ones and existing ones, bound
 * to an ActivityPlanningEditBandActivitiesViewModel from ServiceLocator. onCreateView restores the
 * view model from the saved Bundle or initializes it from the current activity's
 * EditNavigationParameter, then installs one RecyclerView adapter per list. onSaveInstanceState
 * writes the model back under the same key. A save menu item clicks the view model's action
 * button. New-activity rows can launch ActivityPlanningAlternativeNameActivity, and its result is
 * fed back through alternativeNamesAdded. The view model also serves as the fragment's
 * unsaved-changes model.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.List;

public class ActivityPlanningEditBandActivitiesFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key used both to write the view model's state in onSaveInstanceState and to read it
     * back in onCreateView; the two must stay identical.
     */
    private static final String MODEL_OBJECT = "ActivityPlanningEditBandActivitiesFragment";

    /**
     * Assigned in onCreateView, not in the constructor, so the launcher result callback and the
     * menu callbacks depend on the view having been created first.
     */
    private ActivityPlanningEditBandActivitiesViewModel viewModel;
    private final ActivityResultLauncher<Intent> activityLauncher;

    public ActivityPlanningEditBandActivitiesFragment() {
        activityLauncher = ButtonAdapter.installLauncher(this, ActivityAlternativeNameResult.class, activityResult -> {
            // Dereferences viewModel at the moment a result arrives; it is null until onCreateView
            // has run.
            viewModel.alternativeNamesAdded(activityResult);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_planning_edit_band_activities_fragment, container, false);
        // The view model's state comes from either the saved Bundle or the navigation parameter,
        // never both.
        viewModel = ServiceLocator.get().getActivityPlanningEditBandActivitiesViewModel();
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // A saved Bundle takes priority, so after recreation the restored selections are used and
        // initialize is not called again.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            if (navigationParameter instanceof EditNavigationParameter) {
                viewModel.initialize(navigationParameter);
            } else {
                // Any other parameter type, including null since instanceof is false for it, stops
                // the screen with an exception rather than showing an empty model.
                throw new IllegalStateException("Unsupported navigation: " + navigationParameter);
            }
        }
        // Only the new-activities adapter receives the shared launcher, because only its rows
        // carry the add-task button.
        RecyclerViewAdapter.installLinearAdapter(root, R.id.activities_list, new CreateActivitiesListItemAdapter(viewModel.getNewActivitiesForCitizen(), activityLauncher));
        RecyclerViewAdapter.installLinearAdapter(root, R.id.existing_activities_list, new ExistingActivitiesListItemAdapter(viewModel.getExistingActivitiesForCitizen()));

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing getViewLifecycleOwner removes this menu provider when the view is destroyed, so
        // recreating the view does not add a second save item.
        requireActivity().addMenuProvider(

                new MenuProvider() {

                    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                        menuInflater.inflate(R.menu.menu_save_action, menu);
                        // ActionBarIcon receives an adapter object whose only content is the view
                        // model's action button model; it has no read-only model.
                        ActionBarIcon.setSaveIcon(ActivityPlanningEditBandActivitiesFragment.this, R.id.save_action, menu,
                                new OKableDialogViewModel() {

                                    @Override
                                    public ButtonViewModel getActionButtonModel() {
                                        return viewModel.getActionButtonViewModel();
                                    }

                                    @Override
                                    public ReadOnlyViewModel getReadOnlyViewModel() {
                                        return null;
                                    }
                                });
                    }

                    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                        // Only the save item is consumed; returning false for other items leaves
                        // them to other menu providers or the activity.
                        if (menuItem.getItemId() == R.id.save_action) {
                            viewModel.getActionButtonViewModel().click();
                            return true;
                        }
                        return false;
                    }
                }, getViewLifecycleOwner());
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The stored value must be Serializable for putSerializable, and it is read back with the
        // same key in onCreateView.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The activity reaches this through getUnsavedChangesFragment, so the view model itself
        // decides whether there are unsaved changes.
        return viewModel;
    }






    /**
     * Binds rows of the new-activities list, including a distributed amount, an add-task button
     * and a nested list of alternative names per row.
     */
    private static class CreateActivitiesListItemAdapter extends RecyclerViewListAdapterModel<EditBandItemViewModel>{

        private final ActivityResultLauncher<Intent> activityLauncher;

        public CreateActivitiesListItemAdapter(ObservableItems<EditBandItemViewModel> data, ActivityResultLauncher<Intent> activityLauncher) {
            super(data, RowRecognitionType.NONE);
            this.activityLauncher = activityLauncher;
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.activity_planning_activity_selector, parent, false);
        }

        @Override
        protected void setupViewModels(View rowView, EditBandItemViewModel item, List<Uninstaller> uninstall) {
            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.activity_newActivityDivider, item.getNewActivityDividerVisibilityViewModel()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_name, item.getActivityNameLabelWVM()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_supplier,item.getActivitySupplierWVM()));
            uninstall.add(TextViewAdapter.installViewModel(rowView,R.id.activity_period,item.getActivityPeriodViewModel()));
            // The period text switches between the primary text colour and the accent colour
            // depending on whether the period starts in the future; TextColorChangeAdapter decides
            // which colour goes with true.
            uninstall.add(TextColorChangeAdapter.installViewModel(rowView,R.id.activity_period,item.getActivityPeriodStartInTheFutureBooleanViewModel(), com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_overall_amount, item.getActivityOverallAmountLabelWVM()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_distributed_amount, item.getActivityDistributedLabelWVM()));
            uninstall.add(CompoundButtonAdapter.installViewModel(rowView, R.id.activity_checkbox,item.getActivitySelectedCheckBoxWVM()));
            // The lambda calling item.addAlternativeNameActivity is handed to
            // installNavigateForResult together with the target activity. The result comes back
            // through the fragment's launcher to viewModel.alternativeNamesAdded, not to this row.
            ButtonAdapter.installNavigateForResult(rowView, R.id.add_task_button, activityLauncher, ActivityPlanningAlternativeNameActivity.class, () -> item.addAlternativeNameActivity());

            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.add_task_button, item.getShowAddTaskButtonVisibility()));
            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.label_activity_overall_amount, item.getActivityOverallAmountVisibilityViewModel()));
            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.label_activity_supplier_amount, item.getActivitySupplierAmountVisibilityViewModel()));

            // Alternative names under a row are laid out with a LinearLayoutListAdapter instead of
            // a nested RecyclerView, each child built by the factory below.
            uninstall.add(LinearLayoutListAdapter.installAdapter(rowView, R.id.alternativeNames, item.getAlternativeNames(), getCreateAlternativeNameItemView()));

            ViewClickAdapter.installViewModel(rowView, item.getActivityClickedVM());
        }

        private LinearLayoutListAdapter.CreateListItemViewAction<ActivityAlternativeNameItemViewModel> getCreateAlternativeNameItemView() {
            // Each child view is inflated separately and bound to one alternative name's text,
            // checkbox and click action.
            return (parent, inflater, item) -> {
                View alternativeNameItem = inflater.inflate(R.layout.activity_planning_alternative_name, parent,false);
                TextViewAdapter.installViewModel(alternativeNameItem, R.id.alternative_name, item.getAlternativeName());
                CompoundButtonAdapter.installViewModel(alternativeNameItem, R.id.alternative_name_checkbox, item.getAlternativeNameChecked());
                ViewClickAdapter.installClickListener(alternativeNameItem, item.getViewClickAction());


                return alternativeNameItem;
            };
        }
    }

    /**
     * Binds rows of the existing-activities list. Unlike new-activity rows, these show a performer
     * and have no distributed amount, add-task button or alternative names.
     */
    private static class ExistingActivitiesListItemAdapter extends RecyclerViewListAdapterModel<EditBandItemViewModel>{

        public ExistingActivitiesListItemAdapter(ObservableItems<EditBandItemViewModel> data) {
            super(data, RowRecognitionType.NONE);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.activity_planning_existing_activity_selector, parent, false);
        }

        @Override
        protected void setupViewModels(View rowView, EditBandItemViewModel item, List<Uninstaller> uninstall) {
            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.activity_newActivityDivider, item.getNewActivityDividerVisibilityViewModel()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_name, item.getActivityNameLabelWVM()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_supplier,item.getActivitySupplierWVM()));
            // The performer caption's visibility follows the performer text's own
            // visibility-and-enablement model, so caption and value show and hide together.
            uninstall.add(VisibilityAdapter.installViewModel(rowView, R.id.activity_performer_label, item.getActivityPerformerLabelWVM().getVisibilityAndEnablementViewModel()));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_performer,item.getActivityPerformerLabelWVM()));
            uninstall.add(TextViewAdapter.installViewModel(rowView,R.id.activity_period,item.getActivityPeriodViewModel()));
            uninstall.add(TextColorChangeAdapter.installViewModel(rowView,R.id.activity_period,item.getActivityPeriodStartInTheFutureBooleanViewModel(), com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent));
            uninstall.add(TextViewAdapter.installViewModel(rowView, R.id.activity_overall_amount, item.getActivityOverallAmountLabelWVM()));
            uninstall.add(CompoundButtonAdapter.installViewModel(rowView,R.id.activity_checkbox,item.getActivitySelectedCheckBoxWVM()));
            ViewClickAdapter.installViewModel(rowView, item.getActivityClickedVM());
        }
    }
}
