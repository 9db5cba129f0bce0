/*
 * Hosts the move-task screen and hands the fragment found by id to the unsaved-changes handling.
 */
package com.privivio.cura.client.component.task.movetask;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.task.items.MoveTaskViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.MOVE_TASK)
public class MoveTaskActivity extends ActivityBase {

    private MoveTaskViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_task);
        // The MoveTaskViewModel from ServiceLocator decides which toolbar variant is installed,
        // with or without a citizen context.
        viewModel = ServiceLocator.get().getMoveTaskViewModel();
        if (viewModel.getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        } else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }

    }

    /**
     * Returns the fragment under move_task_fragment. The cast fails at run time if that fragment
     * does not implement UnsavedChangesPage.
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.move_task_fragment);
    }
}
