/*
 * Renders the deadline-tasks card: the base list view receives the card's view model and its title
 * resource, and this class supplies how each task row is built.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.task.cards.TaskItemView;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskViewModel;

public class CitizenDeadlineTasksView extends AbstractCitizenContextCardListView<CitizenDeadlineTasksCardViewModel, ISimpleTaskViewModel> {

    protected CitizenDeadlineTasksView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, ISimpleTaskViewModel taskViewModel) {
        // The cast requires every item from the view model to be a SimpleTaskViewModel; any other
        // ISimpleTaskViewModel implementation throws ClassCastException here.
        return TaskItemView.createSimpleTaskItem(parent, (SimpleTaskViewModel) taskViewModel);
    }

    public CitizenDeadlineTasksView(Context context, CitizenDeadlineTasksCardViewModel viewModel) {
        super(context, viewModel, R.string.citizen_deadline_tasks_card_title);
    }
}
