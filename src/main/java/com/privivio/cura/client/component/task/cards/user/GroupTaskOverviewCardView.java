/*
 * Android card view for group task overview items, titled with the group_tasks_card_title string
 * resource. It uses TaskOverviewTypeIconProvider to choose item icons, and the rest of its
 * behaviour comes from AbstractOverviewCardView.
 */
package com.privivio.cura.client.component.task.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.component.task.cards.TaskOverviewTypeIconProvider;
import com.privivio.cura.client.component.task.items.TaskOverviewCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class GroupTaskOverviewCardView extends AbstractOverviewCardView<GroupTaskOverviewCardViewModel, TaskOverviewCardItemViewModel> {


    /**
     * Unlike the second constructor, this one passes neither a view model nor a title resource to
     * the base class.
     */
    public GroupTaskOverviewCardView(Context context) {
        super(context);
    }

    public GroupTaskOverviewCardView(Context context, GroupTaskOverviewCardViewModel groupTaskOverviewCardViewModel) {
        super(context, groupTaskOverviewCardViewModel, R.string.group_tasks_card_title);
    }

    @Override
    protected IconicsIconAdapter.IconSelector getIconSelector() {
        // A new icon provider is created on every call.
        return new TaskOverviewTypeIconProvider();
    }
}
