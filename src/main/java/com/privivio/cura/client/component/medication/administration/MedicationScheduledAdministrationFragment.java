/*
 * Shows the scheduled medication administrations for one selected date, with back and forward
 * chevrons to change the date and a dosage table bound to the view model's line models. On first
 * creation the view model is initialized with an empty navigation parameter. After recreation its
 * state is restored from ViewModelStorage, using a pointer kept in the saved Bundle. The fragment
 * also answers effectuation dialog requests by delegating to the view model, serves as the unsaved
 * changes page, and unregisters the view model when it is destroyed.
 */
package com.privivio.cura.client.component.medication.administration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidSelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.SelectEffectuationForDispenseDialogDelegate;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;
import java.util.Date;

public class MedicationScheduledAdministrationFragment extends Fragment
                implements UnsavedChangesPage,
                SelectEffectuationForDispenseDialogDelegate {

	/**
	 * The same key names both the Bundle entry that holds the StoragePointer and the
	 * ViewModelStorage slot where the serialized view model is kept.
	 */
	private static final String MODEL_OBJECT = "MedicationScheduledAdministrationFragmentViewModel";

	private MedicationScheduledAdministrationViewModel viewModel;
	private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root =
		                inflater.inflate(R.layout.fragment_scheduled_medication_administration,
		                                container, false);
		viewModel = ServiceLocator.get().getMedicationScheduledAdministrationViewModel();
		// The dialog service is attached before initialize or restore runs, so it is already in
		// place during either path.
		viewModel.setSelectEffectuationForDispenseDialogService(
		                new AndroidSelectEffectuationForDispenseDialogService(this));

		// Only a StoragePointer goes into the Bundle; the serialized view model is fetched from
		// ViewModelStorage with it and then passed to restoreInstanceState.
		if (savedInstanceState != null) {
			StoragePointer storagePointer =
			                (StoragePointer) savedInstanceState.getSerializable(MODEL_OBJECT);
			Serializable serializedViewModel = viewModelStorage.retrieve(storagePointer);
			viewModel.restoreInstanceState(serializedViewModel);
		}
		else {
			viewModel.initialize(new MedicationScheduledAdministrationNavigationParameter());
		}

		// The chevron icons are wired to the view model's navigate-back and navigate-forward
		// objects, and the date label shows the view model's selected date text, so date changes
		// made there show up in these views.
		IconicsImageViewAdapter.installColoredIcon(root,
		                R.id.change_date_backwards,
		                CommunityMaterial.Icon.cmd_chevron_left,
		                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
		                viewModel.getNavigateDateBack());
		IconicsImageViewAdapter.installColoredIcon(root,
		                R.id.change_date_forwards,
		                CommunityMaterial.Icon.cmd_chevron_right,
		                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
		                viewModel.getNavigateDateForward());

		TextViewAdapter.installViewModel(root, R.id.selected_date, viewModel.getLabelForSelectedDate());

		bindView(root, viewModel);

		return root;
	}

	/**
	 * Renders getAdministrationLineViewModelsForNonStructured() as rows of the dosage table, using
	 * ScheduledMedicationAdministrationDosageTableView to build each row from the same view model.
	 */
	private void bindView(View root, MedicationScheduledAdministrationViewModel viewModel) {
		LinearLayout dosage_table = root.findViewById(R.id.scheduled_administration_dosage_table);
		ScheduledMedicationAdministrationDosageTableView tableView =
		                new ScheduledMedicationAdministrationDosageTableView(root.getContext(),
		                                dosage_table, viewModel);
		TableLayoutListAdapter.installAdapter(dosage_table, R.id.scheduled_administration_dosage_table,
		                viewModel.getAdministrationLineViewModelsForNonStructured(), tableView);

	}

	/**
	 * Forwards the planned date, planned dosage and administration to the view model, which
	 * supplies the callback the effectuation dialog reports back to.
	 */
	@Override
	public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(
	                MedicationDosageBagDispense dosageBagDispense, Date plannedDate,
	                Double plannedDosage, MedicationAdministration administration) {
		return viewModel.getSelectEffectuationDialogCallback(plannedDate, plannedDosage, administration);
	}

	@Override
	public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
		return viewModel;
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		Serializable data = viewModel.getSaveInstanceState();
		// Stores the current view model state under MODEL_OBJECT, overwriting any earlier entry
		// for this fragment, and keeps only the returned pointer in the Bundle, so onCreateView
		// can find the state again after recreation.
		StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(MODEL_OBJECT, data);
		bundle.putSerializable(MODEL_OBJECT, storagePointer);
		super.onSaveInstanceState(bundle);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the view model once the fragment is destroyed, after the superclass has run
		// its own teardown.
		viewModel.unregister();

	}
}
