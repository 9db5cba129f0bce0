/*
 * Shows one VUM 1.0 theme through the item adapter. The service-located view model supplies the
 * data, the history menu icons and the toolbar title with its history number.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;

/**
 * Shows one VUM 1.0 theme read-only, reusing the list item layout with its title hidden.
 */
public class Vum1HistoryThemeDialogFragment extends StandardFragment<Vum1HistoryThemeDialogViewModel, NeverEditableNavigationParameter> {

	public Vum1HistoryThemeDialogFragment() {
		super(R.layout.vum_1_history_theme_item_view);
	}

	@Override
	protected void installViewAdapters(View view, Vum1HistoryThemeDialogViewModel viewModel) {
		// The item title is hidden because the same titleViewModel is shown in the toolbar below.
		Vum1HistoryThemeAdapter.installViewModel(view, viewModel.historyItem, false);
	}

	@Override
	protected Vum1HistoryThemeDialogViewModel getViewModel() {
		return ServiceLocator.get().getVum1HistoryThemeDialogViewModel();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// True means the history adapter handled the item, so the base handler is skipped.
		if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// History icons are added after the base has set up the menu.
		HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
	}

	@Override
	protected void configureTitleAdaptersWhenAttachedToParentActivity() {
		// The cast needs the host activity to be an AppCompatActivity; otherwise it throws
		// ClassCastException.
		ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(),
		        viewModel.getHistoryNumberViewModel());
	}
}
