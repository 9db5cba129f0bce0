/*
 * Wraps one web link of an activity for display: a text widget showing the link's formatted title,
 * a delete button and a way to open the edit-link dialog. The delete callback is bound to this
 * object, and setWeblink keeps the shown title in step with the stored link.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.deliveryinstruction.DeleteLinkCallback;
import com.privivio.cura.client.component.deliveryinstruction.EditLinkDialogNavigationParameter;
import com.privivio.cura.client.component.specializeddialog.EditLinkSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public final class ActivityLinkItemViewModel {

    private final ButtonViewModel deleteButtonViewModel;
    private final TextValueWidgetViewModel textValueWidgetViewModel;
    private LinkDTO weblink;
    private final EditLinkSpecializedDialogService editLinkSpecializedDialogService;

    public ActivityLinkItemViewModel(LinkDTO weblink,
                                     DeleteLinkCallback deleteLinkCallback,
                                     EditLinkSpecializedDialogService editLinkSpecializedDialogService) {
        this.weblink = weblink;
        // The title is shown as visible but disabled, so it can be read but not typed into.
        textValueWidgetViewModel = new TextValueWidgetViewModel(weblink.formattedTitle(),
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        // The callback is given this item before the button wraps it, so a delete click knows
        // which link item it belongs to.
        deleteLinkCallback.setViewModel(this);
        deleteButtonViewModel = new ButtonViewModel(deleteLinkCallback, new VisibilityAndEnablementViewModel());
        this.editLinkSpecializedDialogService = editLinkSpecializedDialogService;
    }

    public ButtonViewModel getDeleteButtonViewModel() {
        return deleteButtonViewModel;
    }

    public TextValueWidgetViewModel getTextValueWidgetViewModel() {
        return textValueWidgetViewModel;
    }

    public LinkDTO getWeblink() {
        return weblink;
    }

    /**
     * Replacing the link also updates the widget text; assigning the field alone would leave the
     * old title on screen.
     */
    public void setWeblink(LinkDTO weblink) {
        this.weblink = weblink;
        this.textValueWidgetViewModel.setValue(weblink.formattedTitle());
    }

    public void openEditLink() {
        // Passes this item itself in the dialog parameter, so the dialog works on this row's link.
        editLinkSpecializedDialogService.showDialog(new EditLinkDialogNavigationParameter(this));
    }
}
