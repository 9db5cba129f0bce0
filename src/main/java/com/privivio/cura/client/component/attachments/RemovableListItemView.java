/*
 * Builds one list row for a removable attachment and wires it to a RemovableListItemViewModel.
 * Both the leading icon and the name text run the item's show action, while a trailing remove icon
 * runs the remove action. The remove icon appears only when editing was enabled at the moment the
 * row was built.
 */
package com.privivio.cura.client.component.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class RemovableListItemView {
    public static View createAttachmentItemView(@LayoutRes int resource, ViewGroup parent, LayoutInflater inflater, RemovableListItemViewModel viewModel, IIcon icon) {
        View view = inflater.inflate(resource, parent, false);

        // The show icon is always visible, whatever the edit state.
        VisibilityAdapter.installViewModel(view, R.id.show_item_icon, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        ViewClickAdapter.installClickListener(view, R.id.show_item_icon, viewModel.getShowAttachmentAction());
        IconicsImageView showIconicsImageView = view.findViewById(R.id.show_item_icon);
        // Replaces the glyph on the IconicsImageView's existing drawable, so the layout must
        // declare an IconicsImageView that already has an icon.
        showIconicsImageView.getIcon().setIcon(icon);

        TextViewAdapter.installViewModel(view, R.id.attachment_text, viewModel.getName());
        ViewClickAdapter.installClickListener(view, R.id.attachment_text, viewModel.getShowAttachmentAction());

        // Enablement is read once here and copied into a new view model, so later changes to the
        // item's editEnabled, including removal, do not hide or show this row's remove icon.
        VisibilityAndEnablementViewModel visibleOrGone = viewModel.getEditEnabled().isEnabled()
                ? VisibilityAndEnablementViewModel.createVisibleAndEnabled()
                : VisibilityAndEnablementViewModel.createGone();
        VisibilityAdapter.installViewModel(view, R.id.remove_attachment_icon, visibleOrGone);
        ViewClickAdapter.installClickListener(view, R.id.remove_attachment_icon, viewModel.getRemoveAttachmentAction());

        return view;
    }
}
