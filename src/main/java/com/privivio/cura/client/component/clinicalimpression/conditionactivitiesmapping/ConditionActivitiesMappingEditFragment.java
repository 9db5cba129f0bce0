/*
 * Fragment that shows and edits the activities linked to a condition. onCreateView gets the view
 * model from the ServiceLocator, then either restores it from the saved Bundle or initializes it
 * from the navigation parameter. It then binds the show-closed checkbox, the empty-list message
 * and the alternating-colour activity list. The toolbar title is installed in onActivityCreated,
 * the options menu offers an edit/save action unless the mode is NEVER_EDITABLE, and the view
 * model also serves as the unsaved-changes model. The hosting activity reaches the view model
 * through getViewModelFromFragment.
 */
package com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.component.conditionactivitymapping.ConditionActivityMappingAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ConditionActivitiesMappingEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model's state; onSaveInstanceState and onCreateView must both use
     * this same key.
     */
    private static final String MODEL_OBJECT = "ConditionActivitiesMappintEditViewModel";
    private ConditionActivitiesMappingEditViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel is set here and not in onCreate, so it stays null until the first
        // onCreateView. The menu callbacks and getViewModelFromFragment dereference or return it
        // and depend on that order.
        viewModel = ServiceLocator.get().getConditionActivitiesMappingEditViewModel();
        // A non-null bundle means the fragment is being recreated, so the saved state replaces
        // fresh initialization from the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }
        View mainView = inflater.inflate(R.layout.fragment_condition_activities_mapping, container, false);

        CheckboxAdapter.installViewModel(mainView, R.id.show_closed_activities_checkbox, viewModel.getShowClosedActivitiesButtonVisibilityModel());
        // The empty-list text is wrapped in a new fixed label model, and its visibility is bound
        // separately on the next line.
        TextViewAdapter.installViewModel(mainView, R.id.no_related_activities_text, new LabelWidgetViewModel(viewModel.getNoRelatedActivitiesString()));
        VisibilityAdapter.installViewModel(mainView, R.id.no_related_activities_text, viewModel.getNoRelatedActivitiesMessageVisibilityVM());
        // Each activity row is built by the ConditionActivityMappingAction returned from
        // getActivitiesListItemView.
        LinearLayoutListAdapter.installAlternatingColorAdapter(mainView, R.id.condition_activities_mapping_list, viewModel.getActivityItems(), getActivitiesListItemView());

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleToolViewModel());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In NEVER_EDITABLE mode no menu is inflated, so the edit action never appears. In every
        // other mode the view model drives the action's edit/save icon and its visibility.
        if (viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE) {
            inflater.inflate(R.menu.menu_condition_activities_mapping, menu);
            ActionBarIcon.setEditSaveIcon(this, R.id.condition_activities_mapping_edit_action, menu, viewModel);
            ActionBarIcon.setVisibility(this, R.id.condition_activities_mapping_edit_action, menu, viewModel.getEditSaveActionVisibilityVM());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.condition_activities_mapping_edit_action) {
            // Only this menu item is consumed here; any other item falls through to super.
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state stored under MODEL_OBJECT is what onCreateView later passes to
        // restoreInstanceState.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The same instance holds the edits and answers the unsaved-changes queries coming through
        // the activity's getUnsavedChangesFragment.
        return viewModel;
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<MappingListItemViewModel> getActivitiesListItemView() {
        // A new action is created on each call, and onCreateView calls this once per created view.
        return new ConditionActivityMappingAction();
    }

    /**
     * Returns null if called before onCreateView has run.
     */
    public ConditionActivitiesMappingEditViewModel getViewModelFromFragment() {
        return viewModel;
    }
}
