/*
 * Shows the pause-activities dialog and binds its widgets to a PauseActivitiesViewModel taken from
 * the service locator: start and end date pickers, one checkbox row per pausable activity, a
 * reason combobox and the update timestamp. onCreateView binds the widgets, then fills the view
 * model either from the saved bundle or from the navigation parameter. onSaveInstanceState writes
 * that state back under the same key. The save menu item triggers saveChanges, and the view model
 * also serves as the model for the hosting activity's unsaved-changes handling.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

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
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Pause Activities dialog.
 */
public class PauseActivitiesFragment extends Fragment implements UnsavedChangesPage {

  /**
   * Bundle key shared by onSaveInstanceState and the restore in onCreateView; both must use it for
   * state to survive recreation.
   */
  public static final String PAUSE_ACTIVITIES_VIEW_MODEL = "PauseActivities";

  private PauseActivitiesViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Every later callback uses this field, so it is set before anything is bound.
    viewModel = ServiceLocator.get().getPauseActivitiesViewModel();
    View rootView = inflater.inflate(R.layout.pause_activities_fragment, container, false);

    DateAndTimePickerAdapter.installViewModel(rootView, R.id.pause_activities_start, viewModel.getPauseStartViewModel());
    DateAndTimePickerAdapter.installViewModel(rootView, R.id.pause_activities_end, viewModel.getPauseEndViewModel());
    LinearLayoutListAdapter.installAlternatingColorAdapter(rootView,
        R.id.pause_activities_activities_list,
        viewModel.getActivitiesForPausing(), new PauseActivitiesActivityItemAction());
    ComboboxAdapter.installViewModel(rootView, R.id.pause_activities_reason, viewModel.getReasonComboboxModel(),
        getString(R.string.label_pick));
    TextViewAdapter.installViewModel(rootView, R.id.pause_activities_updated_timestamp, viewModel.getClientUpdatedTimestamp());

    // A non-null bundle means the fragment is being recreated, so the saved view state is restored
    // instead of loading from the navigation parameter again.
    if (savedInstanceState != null) {
      viewModel.restoreInstanceState(savedInstanceState.getSerializable(PAUSE_ACTIVITIES_VIEW_MODEL));
    } else {
      viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
    }

    // Switches the dialog background between the two given colours as the read-only state changes.
    ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(),
        com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
        com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

    // Without this the save menu inflated in onCreateOptionsMenu is not shown.
    setHasOptionsMenu(true);
    return rootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_save_action, menu);
    ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save_action) {
      // Consumes the click; other items fall through to the default handling.
      viewModel.saveChanges();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable(PAUSE_ACTIVITIES_VIEW_MODEL, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    return viewModel;
  }

  /**
   * Builds one row per item view model. The row background follows the read-only state of the
   * outer view model, so the rows and the dialog change colour together.
   */
  private class PauseActivitiesActivityItemAction implements
      LinearLayoutListAdapter.CreateListItemViewAction<PauseActivitiesActivityItemViewModel> {
    @Override public View createView(ViewGroup parent, LayoutInflater inflater, PauseActivitiesActivityItemViewModel viewModelInList) {
      View itemView = inflater.inflate(R.layout.item_pause_activities_activity_item_view, parent, false);
      TextViewAdapter.installViewModel(itemView, R.id.activity_item__name, viewModelInList.getLabel());
      CompoundButtonAdapter.installViewModel(itemView, R.id.activity_item_checkbox, viewModelInList.getCheckBoxViewModel());
      ReadOnlyAdapter.installBackgroundColorChange(itemView, viewModel.getReadOnlyViewModel(),
          com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
          com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
      return itemView;
    }
  }
}
