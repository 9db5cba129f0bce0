/*
 * Card view for the correspondence task overview. It binds CorrespondenceTaskOverviewCardViewModel
 * through AbstractOverviewCardView, sets the correspondence title string, and provides a
 * TaskOverviewTypeIconProvider as the icon selector.
 */
package com.privivio.cura.client.component.task.cards.user;

import android.content.Context;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.cards.AbstractOverviewCardView;
import com.privivio.cura.client.component.task.cards.TaskOverviewTypeIconProvider;
import com.privivio.cura.client.component.task.items.TaskOverviewCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class CorrespondenceTaskOverviewCardView extends AbstractOverviewCardView<CorrespondenceTaskOverviewCardViewModel, TaskOverviewCardItemViewModel> {
    public CorrespondenceTaskOverviewCardView(Context context){
        super(context);
    }

    public CorrespondenceTaskOverviewCardView(Context context, CorrespondenceTaskOverviewCardViewModel viewModel){
        // Only this constructor passes a view model and the correspondence title resource; the
        // single-argument constructor passes just the context.
        super(context, viewModel, R.string.correspondence_tasks_card_title);
    }

    @Override
    protected IconicsIconAdapter.IconSelector getIconSelector() {
        // A new provider is created on every call rather than being cached.
        return new TaskOverviewTypeIconProvider();
    }

}
