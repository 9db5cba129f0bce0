/*
 * Shows the citizen's tasks that have a deadline as a titled card list built on
 * CitizenTasksWithDeadlineCardViewModel. Row creation follows the same type-based choice as the
 * general citizen task card.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.task.cards.TaskItemView;
import com.privivio.cura.client.component.task.items.GenericCitizenOverviewTaskModelViewModel;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskViewModel;

public class CitizenTasksWithDeadlineCardView extends AbstractCitizenContextCardListView<CitizenTasksWithDeadlineCardViewModel, ISimpleTaskViewModel> {
    public CitizenTasksWithDeadlineCardView(Context context, CitizenTasksWithDeadlineCardViewModel contextCardViewModel) {
        // Uses the deadline card title resource; the context-only constructor supplies no title
        // and no view model.
        super(context, contextCardViewModel, R.string.tasks_with_deadline_citizen_context_card_title);
    }

    public CitizenTasksWithDeadlineCardView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, ISimpleTaskViewModel viewModel) {
        // Items that are not GenericCitizenOverviewTaskModelViewModel are cast to
        // SimpleTaskViewModel. An item of any other ISimpleTaskViewModel type fails with
        // ClassCastException instead of falling back to a default row.
        if (viewModel instanceof GenericCitizenOverviewTaskModelViewModel) {
            return TaskItemView.createCitizenTaskItem(parent, (GenericCitizenOverviewTaskModelViewModel) viewModel);
        } else {
            return TaskItemView.createSimpleTaskItem(parent, (SimpleTaskViewModel) viewModel);
        }
    }
}
