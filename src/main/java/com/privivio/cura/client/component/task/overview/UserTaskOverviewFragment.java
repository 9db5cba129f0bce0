/*
 * Task-specific version of the user overview fragment: it gets its dialog view model from the
 * ServiceLocator and supplies the action that inflates and binds one view per
 * TaskOverviewItemViewModel. The list adapter calls that action for each item to build its rows.
 */
package com.privivio.cura.client.component.task.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.overview.AbstractUserOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.task.cards.TaskItemView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class UserTaskOverviewFragment extends AbstractUserOverviewFragment<TaskOverviewDialogViewModel, TaskOverviewItemViewModel> {

    @Override
    public TaskOverviewDialogViewModel initializeViewModel() {
        // Gets the view model through ServiceLocator rather than constructor injection; whether
        // each call gets a new instance depends on that locator.
        return ServiceLocator.get().getTaskOverviewDialogViewModel();
    }

    @Override
    protected LinearLayoutListAdapter.CreateListItemViewAction<TaskOverviewItemViewModel> getListItemCreateViewAction() {
        return new TaskItemCreateViewAction();
    }

    /**
     * Inner class, so each instance keeps a reference to its enclosing fragment.
     */
    private class TaskItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<TaskOverviewItemViewModel> {
        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, TaskOverviewItemViewModel item) {
            // Passes false for attachToRoot so the view is returned unattached and the adapter
            // decides where to add it; the parent is used only to resolve layout parameters.
            View taskItemView = layoutInflater.inflate(R.layout.item_task_overview, viewGroup, false);
            TaskItemView.setViewModelForOverview(taskItemView, item);
            return taskItemView;
        }
    }
}
