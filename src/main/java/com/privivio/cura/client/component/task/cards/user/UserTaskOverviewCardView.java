/*
 * Card view that shows the current user's task overview by handing its
 * UserTaskOverviewCardViewModel and a title string resource to AbstractOverviewCardView. Its only
 * behaviour of its own is choosing TaskOverviewTypeIconProvider to pick item icons.
 */
package com.privivio.cura.client.component.task.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.component.task.cards.TaskOverviewTypeIconProvider;
import com.privivio.cura.client.component.task.items.TaskOverviewCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class UserTaskOverviewCardView extends AbstractOverviewCardView<UserTaskOverviewCardViewModel, TaskOverviewCardItemViewModel> {

    public UserTaskOverviewCardView(Context context) {
        // Passes only the context, so no view model or title reaches the superclass through this
        // path.
        super(context);
    }

    public UserTaskOverviewCardView(Context context, UserTaskOverviewCardViewModel viewModel) {
        super(context, viewModel, R.string.user_tasks_card_title);
    }

    @Override
    protected IconicsIconAdapter.IconSelector getIconSelector() {
        // Returns a new provider on each call rather than a shared instance.
        return new TaskOverviewTypeIconProvider();
    }
}
