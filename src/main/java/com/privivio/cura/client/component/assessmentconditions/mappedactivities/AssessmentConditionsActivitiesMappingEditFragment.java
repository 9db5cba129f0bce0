/*
 * Shows and edits the list of mapped activities through a MappedActivitiesEditDialogViewModel
 * fetched from the ServiceLocator. installViewAdapters binds the list, filtered by the show-closed
 * setting, to the view model, together with the show-closed checkbox and the empty-list notice.
 * The options menu offers a save action that calls saveChanges and is hidden in never-editable
 * mode. The view model also serves as the unsaved-changes model, which the hosting activity
 * reaches through this fragment.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

public class AssessmentConditionsActivitiesMappingEditFragment extends StandardFragment<MappedActivitiesEditDialogViewModel, NavigationParameter> implements UnsavedChangesPage {

	public AssessmentConditionsActivitiesMappingEditFragment()
	{
		super( R.layout.assessment_conditions_activities_edit_mapping_fragment );
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		inflater.inflate( R.menu.menu_save_action, menu );

		// The save item is hidden only in never-editable mode; every other mode gets the edit/save
		// icon driven by the view model.
		if ( viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE )
		{
			ActionBarIcon.setEditSaveIcon( this, R.id.save_action, menu, viewModel );
		}
		else
		{
			ActionBarIcon.setVisibility( this, R.id.save_action, menu, false );
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Handles only the save item; other items go to the base class, and its return value is
		// passed on.
		if ( item.getItemId() == R.id.save_action )
		{
			viewModel.saveChanges();
			return true;
		}
		else
		{
			return super.onOptionsItemSelected( item );
		}
	}

	@Override
	protected void installViewAdapters( View view, MappedActivitiesEditDialogViewModel viewModel )
	{
		// Each list item is built by AssessmentConditionsActivityMappingAction, and the
		// show-closed filter decides which items appear.
		LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.assessment_conditions_activities_mapping_list, this.viewModel.getMappedAcitivities().getObservableItems(), getActivitiesListItemView(), this.viewModel.getShowClosedListFilter());
		CheckboxAdapter.installViewModel(view, R.id.show_closed_activities_checkbox, this.viewModel.getShowClosedCheckboxViewModel() );
		VisibilityAndEnablementAdapter.installViewModel( view, R.id.show_closed_activities_checkbox, this.viewModel.getShowClosedCheckboxVisibilityViewModel() );
		VisibilityAndEnablementAdapter.installViewModel( view, R.id.assessment_conditions_no_related_activities, this.viewModel.getNoRelatedActivitiesVisibilityViewModel() );
	}

	private LinearLayoutListAdapter.CreateListItemViewAction<MappedActivityEditDialogViewModel> getActivitiesListItemView() {
		return new AssessmentConditionsActivityMappingAction();
	}

	@Override
	protected MappedActivitiesEditDialogViewModel getViewModel()
	{
		return ServiceLocator.get().getMappedActivitiesEditDialogViewModel();
	}

	@Override
	protected void configureTitleAdaptersWhenAttachedToParentActivity()
	{
		// Binds the activity title to the view model's title once the fragment is attached to its
		// parent activity.
		FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), viewModel.getTitleViewModel());
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return viewModel;
	}
}
