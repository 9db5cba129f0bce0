/*
 * Android card that lists deceased-citizen items. For each item it inflates the
 * card_important_info layout and binds the note, date, note label and content area to that item's
 * view models through adapters. The card title is a string resource passed to the base class.
 */
package com.privivio.cura.client.component.importantinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenDeceasedCardView extends AbstractCitizenContextCardListView<CitizenDeceasedCardViewModel, CitizenDeceasedCardItemViewModel> {
	public CitizenDeceasedCardView(Context context) {
		super(context);
	}

	public CitizenDeceasedCardView(Context context, CitizenDeceasedCardViewModel viewModel) {
		super(context, viewModel, R.string.important_info_card_title);
	}

	@Override
	protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, CitizenDeceasedCardItemViewModel viewModel) {
		// With attachToRoot false the returned view is the inflated item itself rather than the
		// parent, and parent only supplies layout parameters.
		View view = layoutInflater.inflate(R.layout.card_important_info, parent, false);
		TextViewAdapter.installViewModel(view, R.id.decease_citizen_note, viewModel.getDeceaseNoteViewModel());
		TextViewAdapter.installViewModel(view, R.id.decease_citizen_date, viewModel.getDeceaseDateViewModel());
		VisibilityAdapter.installViewModel(view, R.id.decease_citizen_note_label, viewModel.getDeceaseNoteLabelVisibilityViewModel());
		ViewClickAdapter.installViewModel(view, R.id.decease_citizen_content_layout, viewModel.getDeceaseContentButtonViewModel());
		// The content layout has both a click binding and a visibility binding, so hiding it also
		// removes the tap target that opens the mark-deceased screen.
		VisibilityAdapter.installViewModel(view, R.id.decease_citizen_content_layout, viewModel.getDeceaseInfoVisibilityViewModel());

		return view;
	}
}
