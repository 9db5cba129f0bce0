/*
 * Binds an AttachmentPicker to its attachment view model and widget view model, so that the edit
 * text shows the attachment's display text and the start and clear icons follow the models. Every
 * public entry point ends in install. install pushes the current state into the view once and then
 * registers listeners for later changes. The start icon follows the read-only model through a
 * listener added straight to that model. Value changes reach
 * AttachmentViewModelPropertyChangeListener through an attach-state listener on the edit text.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.util.viewmodel.AttachmentViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.AttachmentPickerWidgetViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class AttachmentPickerAdapter {

    public static void installViewModel(View view, @IdRes int attachmentPickerId, AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel) {
        AttachmentPicker attachmentPicker = view.findViewById(attachmentPickerId);
        // The attachment view model is taken from the widget view model, so both bindings come
        // from one source.
        installViewModel(attachmentPicker, attachmentPickerWidgetViewModel.getAttachmentViewModel(), attachmentPickerWidgetViewModel);
    }

    public static void installViewModel(@NotNull AttachmentPicker view, @NotNull AttachmentViewModel viewModel, AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel) {
        Objects.requireNonNull(view, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");
        install(view, viewModel, attachmentPickerWidgetViewModel);
    }

    public static void installViewModel(@NotNull AttachmentPicker view, @NotNull AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel) {
        Objects.requireNonNull(view, "view must not be null");
        Objects.requireNonNull(attachmentPickerWidgetViewModel, "viewModel must not be null");
        install(view, attachmentPickerWidgetViewModel.getAttachmentViewModel(), attachmentPickerWidgetViewModel);
    }

    private static void install(@NotNull AttachmentPicker view, @NotNull AttachmentViewModel viewModel, AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel) {
        // The attachment view model must be set first because the text below is read back through
        // view.getAttachmentViewModel(). Setting it later would show the text of whatever model
        // the picker held before.
        view.setAttachmentViewModel(viewModel);

        attachmentPickerWidgetViewModel.getReadOnlyViewModel().addPropertyChangeListener(event -> view.updateStartIcon());
        view.setAttachmentPickerWidgetViewModel(attachmentPickerWidgetViewModel);
        view.getAttachmentEditText().setReadOnlyViewModel(attachmentPickerWidgetViewModel.getReadOnlyViewModel());
        view.getAttachmentEditText().setText(view.getAttachmentViewModel().getDisplayText());
        // The widget view model goes to the value listener so that the listener can respect the
        // delete permission. The listener is handed to an attach-state listener on the edit text
        // instead of being added to the model directly.
        PropertyChangeListener propertyChangeListener = new AttachmentViewModelPropertyChangeListener(view, attachmentPickerWidgetViewModel);
        view.getAttachmentEditText().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewModel, propertyChangeListener));

        // The clear icon is hidden here when deletion is not allowed, and later value changes
        // keep it hidden.
        if (!attachmentPickerWidgetViewModel.isDeleteAttachmentAllowed()) {
            view.hideClearTextIcon();
        }
        // This sets the initial start icon, because the listeners only react to later changes.
        view.updateStartIcon();
    }

    private static final class AttachmentViewModelPropertyChangeListener implements PropertyChangeListener {

        private final AttachmentPicker view;
        private final AttachmentPickerWidgetViewModel widgetViewModel;

        private AttachmentViewModelPropertyChangeListener(AttachmentPicker view) {
            this(view, null);
        }

        private AttachmentViewModelPropertyChangeListener(AttachmentPicker view, AttachmentPickerWidgetViewModel widgetViewModel) {
            this.view = view;
            this.widgetViewModel = widgetViewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                view.updateStartIcon();
                view.getAttachmentEditText().setText(view.getAttachmentViewModel().getDisplayText());
                // A null new value means no attachment is left, so nothing can be cleared. For any
                // other value the clear icon appears only when no widget view model was given or
                // deletion is allowed.
                if (evt.getNewValue() == null) {
                    view.hideClearTextIcon();
                } else if (widgetViewModel == null || widgetViewModel.isDeleteAttachmentAllowed()) {
                    view.showClearTextIcon();
                }

            }
        }
    }
}
