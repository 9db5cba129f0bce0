/*
 * Backs an attachment field in a form. It wraps an AttachmentViewModel as its value view model and
 * keeps a read-only view model, flags for which attachment actions are allowed, and the ids of the
 * resource and field. Value reads and writes pass through the wrapped view model, and getMode
 * combines whether a value is present with the add flag to pick how the UI should show the field.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.util.viewmodel.AttachmentViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Map;

public class AttachmentPickerWidgetViewModel extends ValueWidgetViewModel<AttachmentViewModel, AttachmentReferenceDTO> {
    public enum AttachmentPickerMode {
        /**
         * The attachment field does NOT hold an attachment, and the UI is in a mode appropriate for picking one.
         */
        ADD_ATTACHMENT,
        /**
         * The attachment field already holds an attachment and the UI is appropriate for viewing it.
         */
        VIEW_ATTACHMENT,
        /**
         * The attachment field does NOT hold an attachment, and there is no option to select one.
         */
        NONE,
    }

    //read only
    private ReadOnlyViewModel readOnlyViewModel;

    /**
     * Read by isAddAttachmentAllowed; getMode also reads it to choose between ADD_ATTACHMENT and
     * NONE.
     */
    private boolean allowAttachments;
    /**
     * Left false by the one-argument constructor, which does not set it.
     */
    private boolean allowImageAttachments;
    private boolean allowVideoAndSoundAttachments;
    private boolean allowDeleteAttachment;
    private String resourceId;
    private String fieldIdentifier;

    /**
     * With this constructor adding is allowed but image, video and sound, and delete are all off,
     * and resourceId and fieldIdentifier stay null.
     */
    public AttachmentPickerWidgetViewModel(Map<String, String> contentTypeDisplayNameMap) {
        super(new AttachmentViewModel(contentTypeDisplayNameMap));
        this.allowAttachments = true;
        this.allowVideoAndSoundAttachments = false;
        this.allowDeleteAttachment = false;

        readOnlyViewModel = new ReadOnlyViewModel();
    }

    public AttachmentPickerWidgetViewModel(
            ReadOnlyViewModel readOnlyViewModel,
            boolean allowAttachments,
            boolean allowImageAttachments,
            boolean allowVideoAndSoundAttachments,
            boolean allowDeleteAttachment,
            String resourceId,
            String fieldIdentifier,
            Map<String, String> contentTypeDisplayNameMap
    ) {
        // Unlike the one-argument constructor, this one passes an explicit visible-and-enabled
        // visibility to the superclass.
        super(
                new AttachmentViewModel(contentTypeDisplayNameMap),
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED)
        );
        // May be null; isReadOnly treats a null read-only model as writable.
        this.readOnlyViewModel = readOnlyViewModel;
        this.allowAttachments = allowAttachments;
        this.allowImageAttachments = allowImageAttachments;
        this.allowVideoAndSoundAttachments = allowVideoAndSoundAttachments;
        this.allowDeleteAttachment = allowDeleteAttachment;
        this.resourceId = resourceId;
        this.fieldIdentifier = fieldIdentifier;
    }

    public AttachmentViewModel getAttachmentViewModel() {
        return this.valueViewModel;
    }

    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public boolean isReadOnly() {
        // Without a read-only model the field counts as editable instead of throwing.
        if (this.readOnlyViewModel == null) {
            return false;
        }

        return this.readOnlyViewModel.isReadOnly();
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getFieldIdentifier() {
        return fieldIdentifier;
    }

    /**
     * The cast to AttachmentViewModel gives access to setInitialValue and setValue on the wrapped
     * view model.
     */
    public void setInitialValue(AttachmentReferenceDTO value) {
        ((AttachmentViewModel) valueViewModel).setInitialValue(value);
    }

    public void setValue(AttachmentReferenceDTO value) {
        ((AttachmentViewModel) valueViewModel).setValue(value);
    }

    public AttachmentReferenceDTO getValue() {
        return valueViewModel.getValue();
    }

    public String getDisplayText() {
        return valueViewModel.getDisplayText();
    }

    /**
     * Returns the same value as getValue.
     */
    public AttachmentReferenceDTO getAttachment() {
        return valueViewModel.getValue();
    }

    @Override
    public String toString() {
        return valueViewModel.toString();
    }

    public boolean isAddAttachmentAllowed() {
        return allowAttachments;
    }

    public boolean isAddImageAttachmentAllowed() {
        return allowImageAttachments;
    }

    public boolean isAddVideoAndAudioAttachmentAllowed() {
        return allowVideoAndSoundAttachments;
    }

    public boolean isDeleteAttachmentAllowed() {
        return allowDeleteAttachment;
    }

    /**
     * A set value gives VIEW_ATTACHMENT whatever the flags say. With no value, adding allowed
     * gives ADD_ATTACHMENT, and adding not allowed gives NONE.
     */
    public AttachmentPickerMode getMode() {
        if (getValue() == null) {
            if (isAddAttachmentAllowed()) {
                return AttachmentPickerMode.ADD_ATTACHMENT;
            } else {
                return AttachmentPickerMode.NONE;
            }
        } else {
            return AttachmentPickerMode.VIEW_ATTACHMENT;
        }
    }
}
