/*
 * Shows a chat as a vertical list of message bubbles and binds the compose inputs (message text,
 * link URL and link title) and the show-link and send buttons to a ChatEditViewModel taken from
 * ServiceLocator. installViewAdapters connects each view id to one part of the model, and the list
 * adapter calls ChatMessageItem.createView to build a row for each message. Each row is styled by
 * whether the message has a practitioner: practitioner rows are aligned to the end with white
 * text, and other rows are aligned to the start with black text. After layout, the scroll view
 * jumps to the bottom one time only, controlled by initialScrollDone.
 */
package com.privivio.cura.client.component.correspondence.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.domain.chat.ChatMessageDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ChatFragment extends StandardFragment<ChatEditViewModel, EditNavigationParameter> {

    /**
     * Set by the first posted scroll. Nothing in this class resets it, so later layout passes (new
     * messages, resizing) leave the scroll position alone.
     */
    private boolean initialScrollDone = false;

    public ChatFragment() {
        // The layout must contain chat_scroll_view, because scrollToBottom dereferences the result
        // of findViewById without a null check.
        super(R.layout.fragment_chat);
    }

    @Override
    protected void installViewAdapters(View rootView, ChatEditViewModel viewModel) {
        // Keeps the model in the inherited field, so the fragment holds the same instance the
        // adapters below bind to.
        this.viewModel = viewModel;
        // The adapter follows the observable message items and builds a view for each
        // ChatMessageDTO through ChatMessageItem.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.chat_message_list, viewModel.getMessages().getObservableItems(), new ChatMessageItem());
        EditTextAdapter.installViewModel(rootView, R.id.chat_link, viewModel.getNewLink());
        EditTextAdapter.installViewModel(rootView, R.id.chat_title, viewModel.getNewTitle());
        // The link section's visibility comes from the view model, so showing or hiding it is
        // decided there and not in this fragment.
        VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.chat_link_section, viewModel.getLinkVisibilityViewModel());
        IconicsButtonAdapter.installColoredIcon(rootView, R.id.chat_show_link, CuraFont.Icon.Cura_font_link, R.color.chat_buttons, viewModel.getLinkSectionButtonViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.chat_new_message, viewModel.getNewMessage());
        IconicsButtonAdapter.installColoredIcon(rootView, R.id.chat_send_message, CommunityMaterial.Icon3.cmd_send, R.color.chat_buttons, viewModel.getSendMessageButtonViewModel());
        // Runs after the list adapter is installed, so the scroll waits for a layout pass that
        // already contains the bound messages.
        scrollToBottom(rootView);
    }


    @Override
    protected ChatEditViewModel getViewModel() {
        // Every call returns the chat view model held by the service locator; this fragment does
        // not construct one.
        return ServiceLocator.get().getChatEditViewModel();
    }

    /**
     * The global layout listener is never removed, so it fires on every layout pass while the view
     * lives, and the flag limits scrolling to the first pass. Posting fullScroll defers it until
     * the current layout has finished, when child heights are final.
     */
    private void scrollToBottom(View parent) {
        NestedScrollView scrollView = parent.findViewById(R.id.chat_scroll_view);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!initialScrollDone) {
                            initialScrollDone = true; // Only the initial call should scroll to bottom automatically.
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                });
            }
        });
    }

    /**
     * Empty override, so this screen adds no options menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Builds one row view per message; the presence of a practitioner decides colors, alignment
     * and whether the role line is shown.
     */
    private static class ChatMessageItem implements LinearLayoutListAdapter.CreateListItemViewAction<ChatMessageDTO> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, ChatMessageDTO message) {
            View chatItem = inflater.inflate(R.layout.item_chat_message, parent, false);
            // A message counts as sent by staff exactly when practitioner is set; citizen and
            // related-person messages share the other style.
            boolean isPractitioner = message.practitioner != null;

            int background = ContextCompat.getColor(chatItem.getContext(), isPractitioner ? R.color.chat_practitioner : R.color.chat_citizen);
            int textColor = isPractitioner ? Color.WHITE : Color.BLACK;
            // Practitioner rows align to END. Other rows align to the start edge, with LEFT also
            // set in the same flags.
            int gravity = isPractitioner ? Gravity.END : Gravity.START | Gravity.LEFT;

            // The trailing comma and space join the sender name with the sent-time label that
            // follows it in the header.
            TextViewAdapter.installViewModel(chatItem, R.id.chat_sender, new LabelWidgetViewModel(getSenderName(message) + ", "));
            TextViewAdapter.installViewModel(chatItem, R.id.chat_sentTime, new LabelWidgetViewModel(DateUtil.DATE_AND_TIME.format(message.sentTime)));
            TextView messageField = (TextView) TextViewAdapter.installViewModel(
                    chatItem, R.id.chat_message, new LabelWidgetViewModel(message.message)
            ).getView();
            // Each view gets its own drawable from getRoundedDrawable, so the message bubble and
            // the link bubble do not share one drawable.
            messageField.setBackground(getRoundedDrawable(background));
            messageField.setTextColor(textColor);

            // External Link
            if (message.externalLink != null) {
                // The link is shown only when externalLink is set. Its label is externalLinkTitle,
                // not the URL itself; rows without a link keep the visibility the layout gives the
                // link view.
                TextView externalLinkField = (TextView) TextViewAdapter.installViewModel(
                        chatItem, R.id.chat_link, new LabelWidgetViewModel(message.externalLinkTitle)
                ).getView();
                externalLinkField.setVisibility(View.VISIBLE);
                externalLinkField.setBackground(getRoundedDrawable(background));
                externalLinkField.setTextColor(textColor);
                // OR-ing into the existing flags adds underlining and keeps any other paint flags
                // already on the view.
                externalLinkField.setPaintFlags(externalLinkField.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                LinearLayout.LayoutParams paramsExternalLink = (LinearLayout.LayoutParams) externalLinkField.getLayoutParams();
                paramsExternalLink.gravity = gravity;
                // Layout margins are in raw pixels, so this 8 is not scaled by screen density.
                paramsExternalLink.topMargin = 8;
                externalLinkField.setLayoutParams(paramsExternalLink);
                externalLinkField.setOnClickListener(v -> {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(message.externalLink
                                    .replaceFirst("(?i)^https://", "https://") //The ?i is to enable CASE_INSENSITIVE mode for the "http(s)://" part of the regexp. 
                                    .replaceFirst("(?i)^http://", "http://")));
                            try {
                                v.getContext().startActivity(browserIntent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app can open this link, so the tap does nothing.
                            }
                        }
                );
            }

            // Alignment
            LinearLayout header = chatItem.findViewById(R.id.chat_header);
            // The header, message bubble, link and role line all use the same gravity, so the
            // whole row sits on one side.
            header.setGravity(gravity);
            setViewGravity(messageField, gravity);
            TextView role = chatItem.findViewById(R.id.chat_role);
            // Only practitioner rows show the role line; other rows use GONE, so the line takes no
            // space.
            if (isPractitioner) {
                TextViewAdapter.installViewModel(chatItem, R.id.chat_role, new LabelWidgetViewModel(getSenderRole(message)));
                role.setGravity(gravity);
                role.setVisibility(View.VISIBLE);
            } else {
                role.setVisibility(View.GONE);
            }

            return chatItem;
        }

        private PaintDrawable getRoundedDrawable(int backgroundColor) {
            PaintDrawable drawable = new PaintDrawable(backgroundColor);
            // The 16f radius is in pixels and applies to all four corners.
            drawable.setCornerRadius(16f);
            return drawable;
        }

        private void setViewGravity(TextView view, int gravity) {
            // Casts to LinearLayout.LayoutParams, so the view must sit directly inside a
            // LinearLayout, otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.gravity = gravity;
            view.setLayoutParams(params);
        }

        /**
         * Chooses the sender name in this order: the practitioner's name, then relatedPersonName,
         * then the citizen's given and family names joined by a space. The last case requires
         * citizen to be non-null.
         */
        private String getSenderName(ChatMessageDTO message) {
            if(message.practitioner != null) {
                return message.practitioner.name;
            } else if (message.relatedPersonName != null){
                return message.relatedPersonName;
            } else {
                return message.citizen.given + " " + message.citizen.family;
            }
        }

        private String getSenderRole(ChatMessageDTO message) {
            if (message.practitioner != null) {
                // Gives the practitioner's role and login organization from createdTimestamp,
                // joined by ", ".
                return message.createdTimestamp.practitionerRole + ", " + message.createdTimestamp.loginOrganization;
            } else {
                return "";
            }
        }

    }
}
