/*
 * Editor form for one related person of a citizen. onCreateView binds each input widget to a
 * sub-model of an EditCitizenRelatedPersonViewModel fetched from the ServiceLocator, and ties
 * field enabling and the background colour to its read-only model. It then either restores saved
 * state or initializes from the activity's navigation parameter. The save menu item and its icon
 * are driven by the same view model's save button and read-only models. Through
 * UnsavedChangesPage, the view model also serves as the unsaved-changes model that the hosting
 * activity reaches.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public class EditCitizenRelatedPersonFragment extends Fragment implements UnsavedChangesPage {

	/**
	 * Bundle key under which the view model's serializable save state is written and read back.
	 */
	private static final String MODEL_OBJECT = "EditCitizenRelatedPersonFragment";

	private EditCitizenRelatedPersonViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the framework would not call onCreateOptionsMenu and onOptionsItemSelected
		// for this fragment's save action.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_edit_citizen_related_person, container, true);

		this.viewModel = ServiceLocator.get().getEditCitizenRelatedPersonViewModel();

		CompoundButtonAdapter.installViewModel(view, R.id.related_person_primary_contact,
				this.viewModel.getPrimaryCheckBoxViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_name, this.viewModel.getNameValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_relationship,
				this.viewModel.getRelationTextWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_address,
				this.viewModel.getAddressTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_zip,
				this.viewModel.getZipCodeTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_city,
				this.viewModel.getCityTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_coaddress,
				this.viewModel.getCoAddressTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_comment,
				this.viewModel.getCommentTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.cpr_number, this.viewModel.getCprNumberTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_home_phone,
				this.viewModel.getHomePhoneTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_mobile_phone,
				this.viewModel.getMobilePhoneTextValueWidgetViewModel());
		EditTextAdapter.installViewModel(view, R.id.related_person_work_phone,
				this.viewModel.getWorkPhoneTextValueWidgetViewModel());

		ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(),
				com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
				com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
		// Only address, zip, city, coaddress, CPR number and the primary-contact box are disabled
		// in read-only mode; name, relationship, comment and the three phone fields are not
		// disabled here.
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.related_person_address, viewModel.getReadOnlyViewModel());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.related_person_zip, viewModel.getReadOnlyViewModel());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.related_person_city, viewModel.getReadOnlyViewModel());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.related_person_coaddress, viewModel.getReadOnlyViewModel());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.cpr_number, viewModel.getReadOnlyViewModel());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.related_person_primary_contact, viewModel.getReadOnlyViewModel());

		EditCitizenRelatedPersonViewModel viewModel = this.viewModel;

		// A non-null bundle means the fragment is being recreated, so the state written in
		// onSaveInstanceState is restored in place of initialization. On first creation, the
		// hosting activity's navigation parameter seeds the view model instead. In both cases the
		// widgets are already bound above.
		if (savedInstanceState != null) {
			viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
		} else {
			viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
		}

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_action) {
			// Clicking the save button model sends the menu action through the same path as that
			// button; returning true marks the item as handled.
			viewModel.getSaveRelatedPersonButtonViewModel().click();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save_action, menu);

		//Updates the view-icon depending of whether the read or edit-model is active.
		ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, new OKableDialogViewModel() {
			// The anonymous adapter reads the viewModel field on each call rather than capturing a
			// value, so it uses whatever onCreateView assigned.
			@Override
			public ReadOnlyViewModel getReadOnlyViewModel() {
				return viewModel.getReadOnlyViewModel();
			}

			@Override
			public ButtonViewModel getActionButtonModel() {
				return viewModel.getSaveRelatedPersonButtonViewModel();
			}
		});
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		// The view model doubles as the unsaved-changes model; it is null until onCreateView has
		// run.
		return viewModel;
	}
}
