/*
 * Shows the citizen's tasks as a titled card list built on CitizenTaskCardViewModel. For each row
 * it picks a layout according to the runtime type of the item's view model.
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

public class CitizenTasksView extends AbstractCitizenContextCardListView<CitizenTaskCardViewModel, ISimpleTaskViewModel> {
    public CitizenTasksView(Context context, CitizenTaskCardViewModel contextCardViewModel) {
        // The title resource is passed only by this constructor; the single-argument one leaves it
        // to the superclass.
        super(context, contextCardViewModel, R.string.citizen_tasks_card_title);
    }

    public CitizenTasksView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, ISimpleTaskViewModel viewModel) {
        // Overview-task view models get the citizen task row. Every other item is cast to
        // SimpleTaskViewModel, so any other ISimpleTaskViewModel implementation throws
        // ClassCastException here.
        if (viewModel instanceof GenericCitizenOverviewTaskModelViewModel) {
            return TaskItemView.createCitizenTaskItem(parent, (GenericCitizenOverviewTaskModelViewModel) viewModel);
        } else {
            return TaskItemView.createSimpleTaskItem(parent, (SimpleTaskViewModel) viewModel);
        }
    }
}
