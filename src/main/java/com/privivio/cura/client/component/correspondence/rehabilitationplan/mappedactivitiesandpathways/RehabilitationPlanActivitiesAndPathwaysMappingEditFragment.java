/*
 * Shows an editing screen for the pathways and activities mapped to a rehabilitation plan. It
 * binds two lists, a show-closed checkbox, an empty-state view and two headers to a view model
 * that it takes from the service locator. Both lists use the same filter object and the same kind
 * of row factory from that view model. The save and add menu items only hand their work to the
 * view model, which also serves as the model the hosting page uses for unsaved-change checks.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.MappedResourceAndCreatedResourceResultDTO;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

/**
 * Fragment for displaying dialog for editing the pathways and activities mapped to a rehabilitation plan.
 *
 */
public class RehabilitationPlanActivitiesAndPathwaysMappingEditFragment extends StandardFragment<MappedActivitiesAndPathwaysEditDialogViewModel, MappedActivitiesAndPathwaysNavigationParameter> implements UnsavedChangesPage {

  /**
   * Hands the layout resource to the base fragment, which uses it for this fragment's view.
   */
  public RehabilitationPlanActivitiesAndPathwaysMappingEditFragment() {
    super(R.layout.rehabilitation_plan_activities_and_pathways_mapping_edit_fragment);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_rehabilitation_plan_activities_and_pathways, menu);
    if (viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE) {
      ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, this.viewModel);
    } else {
      ActionBarIcon.setVisibility(this, R.id.save_action, menu, false);
    }

    ActionBarIcon.setIconWithVisibilityModel(this, R.id.pathways_and_activities_action, menu, CommunityMaterial.Icon3.cmd_plus, viewModel.getVisibilityOfAddActivityOrPathwayIcon());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Hides the add icon first and then starts the save, so the add action is no longer offered
    // once save is pressed. It stays hidden until the view model's visibility model is set visible
    // again.
    if (item.getItemId() == R.id.save_action) {
      viewModel.getVisibilityOfAddActivityOrPathwayIcon().setGone();
      this.viewModel.saveChanges();
      return true;
    } else if (item.getItemId() == R.id.pathways_and_activities_action) {
      // Returning true marks the item as handled; any other item falls through to the base class.
      viewModel.addActivityOrPathway();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void installViewAdapters(View view, MappedActivitiesAndPathwaysEditDialogViewModel viewModel) {
    // Pathways and activities are separate lists but share one filter object, so a change to that
    // filter applies to both lists at once.
    LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.rehabilitation_plan_pathways_mapping_list,
            this.viewModel.getMappedPathways().getObservableItems(),
            getActivitiesAndPathwaysListItemView(),
            this.viewModel.getShowClosedListFilter());
    LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.rehabilitation_plan_activities_mapping_list,
            this.viewModel.getMappedActivities().getObservableItems(),
            getActivitiesAndPathwaysListItemView(),
            this.viewModel.getShowClosedListFilter());
    // The same checkbox view is bound twice: once for its checked value and once for whether it is
    // shown or enabled.
    CheckboxAdapter.installViewModel(view,R.id.show_closed_activities_and_pathways_checkbox, this.viewModel.getShowClosedActivitiesAndPathwaysCheckboxViewModel());
    VisibilityAndEnablementAdapter.installViewModel(view, R.id.show_closed_activities_and_pathways_checkbox, this.viewModel.getShowClosedActivitiesAndPathwaysCheckboxVisibilityViewModel());
    VisibilityAndEnablementAdapter.installViewModel(view, R.id.no_ordered_pathways_and_activities, this.viewModel.getNoRelatedActivitiesAndPathwaysVisibilityViewModel());
    VisibilityAndEnablementAdapter.installViewModel(view, R.id.related_pathways_header, this.viewModel.getPathwaysHeaderVisibilityViewModel());
    VisibilityAndEnablementAdapter.installViewModel(view, R.id.related_activities_header, this.viewModel.getActivitiesHeaderVisibilityViewModel());
  }

  /**
   * Unpacks the result into the mapped resource id and the created resource id and passes both to
   * the view model. Reading the fields throws a NullPointerException if the result itself is null.
   */
  protected void createMapping(MappedResourceAndCreatedResourceResultDTO mappedResourceAndCreatedResourceResultDTO) {
    viewModel.createMapping(mappedResourceAndCreatedResourceResultDTO.mappedResourceId, mappedResourceAndCreatedResourceResultDTO.createdResourceId);
  }

  @Override
  protected MappedActivitiesAndPathwaysEditDialogViewModel getViewModel() {
    // The view model comes from the service locator rather than being built here.
    return ServiceLocator.get().getMappedActivitiesAndPathwaysEditDialogViewModel();
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    // Returns the fragment's own view model, so the unsaved-change handling of the page reads the
    // dialog view model's state.
    return viewModel;
  }

  private LinearLayoutListAdapter.CreateListItemViewAction<MappedActivityOrPathwayEditDialogViewModel> getActivitiesAndPathwaysListItemView() {
    // Each call creates a new action object, so the two lists do not share a row-factory instance.
    return new RehabilitationPlanActivitiesAndPathwaysMappingAction();
   }
}
