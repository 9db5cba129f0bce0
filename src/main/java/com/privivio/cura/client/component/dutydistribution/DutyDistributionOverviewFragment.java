/*
 * Shows the current practitioner's duty distribution as a list of citizen rows, with sort buttons
 * and a menu action that removes the practitioner's own stars. The view model comes from the
 * service locator in onCreateView. It either restores the serialized state saved under
 * MODEL_OBJECT or fetches fresh data, and the recycler view is bound to its observable citizen
 * list. Menu items forward touches to the view model's sort icons or to its confirmation flow.
 * onResume makes the view model refetch, and onDestroyView unregisters it from the event bus.
 */
package com.privivio.cura.client.component.dutydistribution;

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
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class DutyDistributionOverviewFragment extends Fragment {

	/**
	 * Bundle key for the view model's save state; onSaveInstanceState writes it and onCreateView
	 * reads it, so both must use the same key.
	 */
	private static final String MODEL_OBJECT = "DutyDistributionOverviewViewModel";
	private DutyDistributionOverviewViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the fragment would never receive onCreateOptionsMenu or
		// onOptionsItemSelected, and the sort and remove-stars items would not appear.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewModel = ServiceLocator.get().getDutyDistributionOverviewViewModel();

		View fragmentView = inflater.inflate(R.layout.fragment_duty_distribution, container, false);
		// A saved state means the fragment is being recreated, so the stored model is handed back
		// instead of starting a new server fetch.
		if (savedInstanceState != null) {
			viewModel.setSaveState(savedInstanceState.getSerializable(MODEL_OBJECT));
		} else {
			viewModel.fetchData();
		}
		// The adapter observes the view model's list, so each later replacement of that list
		// (after a fetch, a removal or a restore) shows up without rebinding here.
		RecyclerViewAdapter.installLinearAdapter(fragmentView, R.id.duty_distribution_list, new DutyDistributionOverviewRecyclerViewAdapter(viewModel.getAllCitizenViewModels()));
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		// The view model registered itself on the bus in its constructor, and this call detaches
		// it so its sync handler stops triggering fetches.
		viewModel.unregister();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_duty_distribution, menu);
		// Each sort menu item is tied to its own sorter icon model, and the remove-stars item's
		// visibility follows a flag that is true while at least one listed citizen is starred.
		ActionBarIcon.setSortingIcon(this, R.id.duty_distribution_sort_importance, menu, viewModel.getImportanceSelected());
		ActionBarIcon.setSortingIcon(this, R.id.duty_distribution_sort_citizen_id, menu, viewModel.getIdentifierSelected());
		ActionBarIcon.setSortingIcon(this, R.id.duty_distribution_sort_name, menu, viewModel.getNameSelected());
		MenuItemAdapter.installVisibilityModel(this, menu, R.id.duty_distribution_remove_my_stars_here, viewModel.getRemoveMyStarsVisibility());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch only forwards to the view model, and the return value comes from the base
		// class, which by default returns false, for handled items too.
		if (item.getItemId() == R.id.duty_distribution_sort_importance) {
			viewModel.getImportanceSelected().onIconTouch();
		} else if (item.getItemId() == R.id.duty_distribution_sort_citizen_id) {
			viewModel.getIdentifierSelected().onIconTouch();
		} else if (item.getItemId() == R.id.duty_distribution_sort_name) {
			viewModel.getNameSelected().onIconTouch();
		} else if (item.getItemId() == R.id.duty_distribution_remove_my_stars_here) {
			// Only shows a yes/no dialog; the stars are removed only if the user confirms.
			viewModel.removeResponsibleForAllShownCitizensButFirstConfirm();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		// The view model clears the selected citizen and fetches the distribution again, so the
		// list is refreshed each time the fragment comes back to the foreground.
		viewModel.onResume();

		super.onResume();
	}

	/**
	 * Rows alternate colors so that adjacent citizens can be told apart.
	 */
	private static class DutyDistributionOverviewRecyclerViewAdapter extends RecyclerViewListAdapterModel<DutyDistributionCitizenViewModel> {

		private DutyDistributionOverviewRecyclerViewAdapter(ObservableItems<DutyDistributionCitizenViewModel> items) {
			super(items, RecyclerViewListAdapterModel.RowRecognitionType.ALTERNATING_COLORS);
		}

		@Override
		protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
			// The row is wrapped so that installHighlightAdapter in setupViewModels can later mark
			// rows that have no responsible.
			return ItemHighlightAdapter.wrapWithoutAdapter(inflater.inflate(R.layout.duty_distribution_overview_citizen, parent, false), parent);
		}

		@Override
		protected void setupViewModels(View itemView, DutyDistributionCitizenViewModel rowModel, final List<Uninstaller> uninstallers) {
			uninstallers.addAll(CitizenNameAndIdAdapter.installViewModel(itemView, rowModel.getCitizenNameAndIdViewModel()));
			uninstallers.add(IconicsImageViewAdapter.installViewModel(itemView, R.id.duty_star_icon, rowModel.getStarIconViewModel(), new StarredColoredIconSelector()));
			// One visibility model controls both the "other responsibles" label and the list below
			// it, so the two are shown or hidden together.
			uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(itemView, R.id.citizen_other_dutifuls_label, rowModel.getOtherResponsiblesVisibilityModel()));
			// The item factory gets the same uninstaller list, so the bindings of the inner
			// responsible views are collected with the row's own.
			uninstallers.add(LinearLayoutListAdapter.installAdapter(itemView, R.id.citizen_other_dutifuls_list, rowModel.getResponsiblesViewModels(), new OtherResponsibleItemView(uninstallers)));
			uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(itemView, R.id.citizen_other_dutifuls_list, rowModel.getOtherResponsiblesVisibilityModel()));
			uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(itemView, rowModel.getNoResponsibleHighlightViewModel()));
			ViewClickAdapter.installViewModel(itemView, rowModel.getButtonViewModel());
			ViewClickAdapter.installViewModel(itemView, R.id.duty_star_icon, rowModel.getStarButtonViewModel());
		}

		/**
		 * Builds one inflated view per responsible in the row, showing the name and competence
		 * text and a trash-can button.
		 */
		private class OtherResponsibleItemView implements LinearLayoutListAdapter.CreateListItemViewAction<DutyDistributionResponsibleViewModel> {

			private final List<Uninstaller> uninstallers;

			public OtherResponsibleItemView(List<Uninstaller> uninstallers) {
				this.uninstallers = uninstallers;
			}

			@Override
			public View createView(ViewGroup parent, LayoutInflater inflater, DutyDistributionResponsibleViewModel model) {
				View view = inflater.inflate(R.layout.duty_distribution_overview_responsible, parent, false);
				uninstallers.add(TextViewAdapter.installViewModel(view, R.id.duty_distribution_practitioner_name, model.getPractitionerNameAndCompetenceStringModel()));
				ViewClickAdapter.installViewModel(view, R.id.duty_distribution_trash_can, model.getTrashCanButtonViewModel());
				return view;
			}
		}

	}
}
