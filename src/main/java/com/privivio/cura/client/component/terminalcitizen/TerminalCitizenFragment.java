/*
 * Android screen for viewing and editing a citizen's terminal entry, backed by the
 * TerminalCitizenViewModel that the ServiceLocator returns. It inflates the save action into the
 * options menu and binds the notes field, the start-date picker and the two timestamp labels to
 * the view model's widgets. It also returns that view model as the unsaved-changes model, so
 * leaving the page can check for edits.
 */
package com.privivio.cura.client.component.terminalcitizen;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class TerminalCitizenFragment extends StandardFragment<TerminalCitizenViewModel, AbstractNavigationParameter>
   implements UnsavedChangesPage {

   public TerminalCitizenFragment() {
      super(R.layout.terminal_citizen_fragment);
   }

   @Override
   protected TerminalCitizenViewModel getViewModel() {
      // Taken from the ServiceLocator rather than constructed here, so the fragment gets whatever
      // instance the locator holds.
      return ServiceLocator.get().getTerminalCitizenViewModel();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_save_action, menu);
      // The view model is passed so the save_action item's icon can follow its state; this id must
      // exist in menu_save_action, which is inflated just above.
      ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
   }

   @Override
   protected void installViewAdapters(View view, TerminalCitizenViewModel viewModel) {
      // Read-only handling covers the whole view: it disables inputs and switches the background
      // between the read-only dialog colour and the normal window colour.
      ReadOnlyAdapter.installDisablingWhenReadOnly(view, viewModel.getReadOnlyViewModel());
      ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
      EditTextAdapter.installViewModel(view, R.id.terminal_citizen_notes, viewModel.getNotesViewModel());
      DateAndTimePickerAdapter.installViewModel(view, R.id.terminal_citizen_start_date, viewModel.getFromDateViewModel());
      TextViewAdapter.installViewModel(view, R.id.terminal_citizen_created_timestamp, viewModel.getCreatedTimetampViewModel());
      TextViewAdapter.installViewModel(view, R.id.terminal_citizen_updated_timestamp, viewModel.getUpdatedTimetampViewModel());

   }

   @Override
   public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
      // The same view model that drives the widgets answers the unsaved-changes check.
      return viewModel;
   }
}
