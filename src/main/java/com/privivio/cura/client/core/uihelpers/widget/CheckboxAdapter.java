/*
 * Binds a CuraCheckbox to a CheckBoxValueWidgetViewModel. The inner check box is bound through
 * CompoundButtonAdapter with merge support, and the shared widget behaviour comes from
 * WidgetViewAdapter. The mandatory marker is managed here. Its visibility is decided once, when
 * its listener is built, from whether the value is mandatory. Its colour follows error events from
 * the value view model, and the returned Uninstaller covers only this marker listener.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.annotation.IdRes;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CheckboxAdapter {

    public static Uninstaller installViewModel(View view, @IdRes int checkBoxId, CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel) {
        CuraCheckbox curaCheckbox = view.findViewById(checkBoxId);
        return installViewModel(curaCheckbox, checkBoxValueWidgetViewModel);
    }

    public static Uninstaller installViewModel(@NotNull CuraCheckbox curaCheckbox, @NotNull CheckBoxValueWidgetViewModel viewModel) {
        Objects.requireNonNull(curaCheckbox, "checkbox must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");
        CompoundButtonAdapter.installViewModelWithMergeSupport(curaCheckbox.getCheckBox(), viewModel);
        WidgetViewAdapter.installWidgetViewModel(curaCheckbox, viewModel);
        PropertyChangeListener mandatoryMarkerViewModelChangeListener = new CheckboxMandatoryMarkerPropertyChangeListener(curaCheckbox, viewModel);
        // Listen to the view model only while the mandatory marker is attached to the window
        AdapterViewAttachStateListener attachListener = new AdapterViewAttachStateListener(
                viewModel.getValueViewModel(), mandatoryMarkerViewModelChangeListener);
        curaCheckbox.getMandatoryMarker().addOnAttachStateChangeListener(attachListener);
        // The Uninstaller pairs the attach listener with the marker, because that is the view the
        // listener was registered on.
        return new Uninstaller(attachListener, curaCheckbox.getMandatoryMarker());
    }

    private static final class CheckboxMandatoryMarkerPropertyChangeListener implements PropertyChangeListener {
        private final CuraCheckbox checkbox;
        private final CheckBoxValueWidgetViewModel viewModel;

        public CheckboxMandatoryMarkerPropertyChangeListener(CuraCheckbox checkbox, CheckBoxValueWidgetViewModel mandatoryMarkerViewModel) {
            this.checkbox = checkbox;
            this.viewModel = mandatoryMarkerViewModel;
            // Visibility is set only here. Later changes to whether the value is mandatory do not
            // update the marker.
            setMandatoryVisibility();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only error changes are handled, and the colour depends on the widget view model's
            // current error text rather than on the event's value.
            if ("ERROR_CHANGED".equals(evt.getPropertyName())) {
                // Null or empty error text counts as no error and restores the normal text colour.
                // Any non-empty text turns the marker the error colour.
                if (StringUtils.isNotEmpty(viewModel.getErrorText())) {
                    checkbox.getMandatoryMarker().setTextColor(this.checkbox.getResources().getColor(R.color.curaErrorColor));
                } else {
                    checkbox.getMandatoryMarker().setTextColor(this.checkbox.getResources().getColor(R.color.disableable_text));
                }
            }
        }

        private void setMandatoryVisibility() {
            if (viewModel.isValueMandatory()) {
                checkbox.getMandatoryMarker().setVisibility(View.VISIBLE);
            } else {
                checkbox.getMandatoryMarker().setVisibility(View.GONE);
            }
        }
    }
}
