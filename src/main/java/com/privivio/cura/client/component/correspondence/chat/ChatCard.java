/*
 * Card that lists a citizen's chats. The list-card base asks createItemView for one row per
 * ChatCardItemViewModel. Each row binds the item's recipient, last-message and send-time labels,
 * shows an unread citizen message in bold, and passes taps to the item's click action.
 */
package com.privivio.cura.client.component.correspondence.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class ChatCard extends AbstractCitizenContextCardListView<ChatCardViewModel, ChatCardItemViewModel> {

    public ChatCard(final Context context, final ChatCardViewModel viewModel) {
        // The string resource is passed to the list-card base as the card's title.
        super(context, viewModel,R.string.communication_chats);
    }

    @Override
    protected View createItemView(final ViewGroup parentView, final LayoutInflater inflater, final ChatCardItemViewModel model) {
        // Inflated with attachToRoot false, so the row is returned unattached and the caller adds
        // it.
        final View view = inflater.inflate(R.layout.item_chat, parentView, false);

        TextViewAdapter.installViewModel(view, R.id.chat_recipient, model.getRecipient());
        final TextView lastMessageTextView = (TextView) TextViewAdapter.installViewModel(view, R.id.chat_last_message, model.getLastMessage()).getView();

        // This only switches to bold and never resets the typeface, so a row that is not bold
        // keeps whatever the item_chat layout sets.
        if (model.isLastMessageFromCitizenAndUnread()) {
            lastMessageTextView.setTypeface(null, Typeface.BOLD);
        }

        TextViewAdapter.installViewModel(view, R.id.chat_last_message_time, model.getLastSendTime());

        ViewClickAdapter.installClickListener(view, model.getOnClickAction());

        return view;
    }
}
