/*
 * Binds the reminder task view model to the screen. On view creation it fetches the view model
 * from the service locator, links the comment edit field and the timestamp text to it, and then
 * either restores saved state or initializes from the activity's navigation parameter. The save
 * menu action calls the view model, which also serves as the unsaved changes model. State survives
 * recreation through a serializable entry stored under a key built from the class name.
 */
package com.privivio.cura.client.component.task.remindertask;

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
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class ReminderTaskFragment extends Fragment implements UnsavedChangesPage {

  private final static String MODEL_OBJECT =
      ReminderTaskFragment.class.getName() + "State";
  private ReminderTaskViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With attachToRoot true, the layout is added to the container and the returned view is the
    // container root, not the inflated child.
    View view = inflater.inflate(R.layout.fragment_reminder_task, container, true);

    viewModel = ServiceLocator.get().getReminderTaskViewModel();

    EditTextAdapter.installViewModel(view, R.id.reminder_task_comment, viewModel.getCommentModel());
    TextViewAdapter.installViewModel(view, R.id.reminder_task_user_timestamp,
        viewModel.getClientUpdatedTimestamp());

    // A non-null bundle means the fragment is being recreated, so the stored view model state is
    // used instead of the navigation parameter.
    if (savedInstanceState != null) {
      viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
    } else {
      viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
    }

    ReadOnlyAdapter.installBackgroundColorChange(
        view, viewModel.getReadOnlyViewModel(),
        com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
        com.privivio.cura.client.androidcore.R.color.curaWindowBackground
    );

    // Without this call, onCreateOptionsMenu is not invoked and the save action never appears.
    setHasOptionsMenu(true);
    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_reminder_task, menu);
    ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save_action) {
      viewModel.saveChanges();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    // Writes the view model state under the same key that onCreateView reads back.
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    return viewModel;
  }
}
