/*
 * Hosts the reminder task screen: it sets the layout and installs the citizen context toolbars. It
 * reports the fragment at the reminder task fragment id as the page that handles unsaved changes.
 */
package com.privivio.cura.client.component.task.remindertask;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REMINDER_TASK)
public class ReminderTaskActivity extends ActivityBase {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_remindertask);
    installToolbarCitizenContext(R.id.action_context_top_toolbar,
        R.id.action_context_toolbar);
  }

  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    // The cast requires the fragment at this id to implement UnsavedChangesPage; if no fragment is
    // found, null is returned.
    return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(
        R.id.remindertask_fragment);
  }
}
