/*
 * Renders the terminal-citizen card titled by terminal_citizen_card_title. Each row is inflated
 * from terminal_citizen_card_item, and its date, note, note label, click handling and content
 * visibility are bound through adapters to one TerminalCitizenCardItemViewModel.
 */
package com.privivio.cura.client.component.terminalcitizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class TerminalCitizenCardView extends AbstractCitizenContextCardListView<TerminalCitizenCardViewModel, TerminalCitizenCardItemViewModel> {

    public TerminalCitizenCardView(Context context, TerminalCitizenCardViewModel viewModel) {
        super(context, viewModel, R.string.terminal_citizen_card_title);
    }

    /**
     * Creates the view without a view model or a card title.
     */
    public TerminalCitizenCardView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, TerminalCitizenCardItemViewModel rowViewModel) {
        // attachToRoot is false, so the row is not added to the parent here and is only returned
        // to the caller.
        final View view = inflater.inflate(R.layout.terminal_citizen_card_item, parent, false);
        TextViewAdapter.installViewModel(view, R.id.terminal_citizen_date, rowViewModel.getTerminalDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.terminal_citizen_note, rowViewModel.getTerminalNoteViewModel());
        // The label uses the same visibility model as the note text, so both are hidden when the
        // notes are blank.
        VisibilityAdapter.installViewModel(view, R.id.terminal_citizen_note_label, rowViewModel.getTerminalNoteLabelVisibilityViewModel());
        ViewClickAdapter.installViewModel(view, R.id.terminal_citizen_content_layout, rowViewModel.getTerminalContentButtonViewModel());
        // The content layout carries both the click model and the visibility model, so a row set
        // gone by updateTerminalInfo is hidden and cannot be tapped.
        VisibilityAdapter.installViewModel(view, R.id.terminal_citizen_content_layout, rowViewModel.getTerminalInfoVisibilityViewModel());
        return view;
    }
}
