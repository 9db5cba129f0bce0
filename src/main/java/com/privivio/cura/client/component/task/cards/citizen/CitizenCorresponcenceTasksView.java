/*
 * Card view listing a citizen's correspondence tasks. The view-model constructor supplies the card
 * title resource, and CitizenCorrespondenceTaskItemView builds each item row from the task view
 * model.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;

public class CitizenCorresponcenceTasksView extends AbstractCitizenContextCardListView<CitizenCorrespondenceTaskCardViewModel, AbstractTaskViewModel> {

	public CitizenCorresponcenceTasksView(Context context) {
		super(context);
	}

	public CitizenCorresponcenceTasksView(Context context, CitizenCorrespondenceTaskCardViewModel viewModel) {
		super(context, viewModel, R.string.citizen_correspondence_tasks_card_title);
	}

	@Override
	protected View createItemView(ViewGroup parent, LayoutInflater inflater, AbstractTaskViewModel viewModel) {
		// The supplied inflater is not passed on; the item factory gets only the parent and the
		// view model.
		return CitizenCorrespondenceTaskItemView.createTaskItem(parent, viewModel);
	}
}
