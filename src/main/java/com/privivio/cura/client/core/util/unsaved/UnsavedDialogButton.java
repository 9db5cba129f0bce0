/*
 * Builds one action row for the unsaved-changes dialog from an UnsavedChangesAction. The
 * constructor inflates the row and wires three parts: an icon picked from the action's type, a
 * label from its display text, and a click handler that closes the dialog and then runs the
 * action. The row is not attached to the layout, so the caller adds the view returned by getButton
 * to the dialog layout itself.
 */
package com.privivio.cura.client.core.util.unsaved;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class UnsavedDialogButton {

    private final View button;

    public UnsavedDialogButton(Context context, UnsavedDialogLayout layout, AlertDialog dialog, UnsavedChangesAction action) {
        // The layout's view group is passed only so that layout parameters resolve; attachToRoot
        // is false, which leaves placement to the caller.
        this.button = LayoutInflater.from(context).inflate(R.layout.dialog_unsaved_changes_button, layout.getLayout(), false);
        IconicsImageViewAdapter.installViewModel(this.button, R.id.unsaved_dialog_button_image, new IconViewModel<>(action.getActionType()), new IconicsIconAdapter.IconSelector<UnsavedChangesAction.UnsavedChangesActionType>() {
            @Override
            public IIcon getIconImage(UnsavedChangesAction.UnsavedChangesActionType state) {
                // Every action type needs a case here. SAVE and SAVE_AS_FINAL share the check
                // icon, and a type that is not listed falls to the default and throws
                // IllegalArgumentException.
                switch (state) {
                    case SAVE:
                        return CommunityMaterial.Icon.cmd_check;
                    case SAVE_AS_FINAL:
                        return CommunityMaterial.Icon.cmd_check;
                    case CONTINUE_WITH_CHANGES:
                        return CommunityMaterial.Icon.cmd_arrow_right;
                    case DISCARD:
                        return CommunityMaterial.Icon.cmd_delete;
                    case PIN:
                        return CommunityMaterial.Icon3.cmd_pin;
                    case SAVE_AS_NEW_VERSION:
                        return CommunityMaterial.Icon.cmd_content_duplicate;
                    case SAVE_AS_PRELIMINARY:
                        return CuraFont.Icon.Columna_font_Unfinished_Document;
                    case CANCEL:
                        return CommunityMaterial.Icon.cmd_arrow_left;
                    default:
                        throw new IllegalArgumentException("Unknown state: " + state);
                }
            }
        });
        TextViewAdapter.installViewModel(button, R.id.unsaved_dialog_button_text, new LabelWidgetViewModel(action.getDisplayText()));
        ViewClickAdapter.installViewModel(button, new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // Dismissing first means the dialog is already closed when the action runs, and if
                // execute throws, the dialog stays dismissed.
                dialog.dismiss();
                action.execute();
            }
        }));
    }

    /**
     * Returns the same inflated view on every call.
     */
    public View getButton() {
        return button;
    }

}
