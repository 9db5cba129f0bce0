/*
 * Overview card that shows a TaskWithDeadlineOverviewCardViewModel under the tasks_with_deadlines
 * title. It lets TaskOverviewTypeIconProvider choose the icons for its items.
 */
package com.privivio.cura.client.component.task.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.component.task.cards.TaskOverviewTypeIconProvider;
import com.privivio.cura.client.component.task.items.TaskOverviewCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class TaskWithDeadlineOverviewCardView extends AbstractOverviewCardView<TaskWithDeadlineOverviewCardViewModel, TaskOverviewCardItemViewModel> {

    public TaskWithDeadlineOverviewCardView(Context context) {
        super(context);
    }

    /**
     * Passes the title string resource and the view model on to the overview-card base class.
     */
    public TaskWithDeadlineOverviewCardView(Context context, TaskWithDeadlineOverviewCardViewModel viewModel) {
        super(context, viewModel, R.string.tasks_with_deadlines);
    }

    /**
     * Creates a new icon provider on every call instead of keeping one.
     */
    @Override
    protected IconicsIconAdapter.IconSelector getIconSelector() {
        return new TaskOverviewTypeIconProvider();
    }
}
