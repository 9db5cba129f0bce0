/*
 * Binds a CompoundButton to view models in both directions. The label binding sets the text once
 * and hands a listener that re-reads the label to an attach-state listener. The value binding
 * first clears old listeners and pushes the current BooleanViewModel value into the button. It
 * then installs checked-change listeners that write user changes back to the model and, when a
 * CheckBoxValueWidgetViewModel is given, report them through checkedChanged. Model-to-button
 * updates go through CheckBoxPropertyChangeListener, which is handed to an attach-state listener
 * as well. An IndeterminateCheckBox gets extra handling so that a null model value maps to its
 * indeterminate state.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.CompoundButton;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.CompoundUninstaller;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class CompoundButtonAdapter {

    /**
     * Looks the button up by id inside view; the cast throws ClassCastException if the id names a
     * view that is not a CompoundButton.
     */
    public static void installLabelViewModel(View view, int resourceid, StringViewModel labelViewModel) {
        installLabelViewModel((CompoundButton) view.findViewById(resourceid), labelViewModel);
    }

    public static void installLabelViewModel(CompoundButton compoundButton, StringViewModel labelViewModel) {
        Objects.requireNonNull(compoundButton);
        Objects.requireNonNull(labelViewModel);

        LabelPropertyChangeListener labelPropertyChangeListener = new LabelPropertyChangeListener(compoundButton, labelViewModel);

        compoundButton.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(labelViewModel, labelPropertyChangeListener));
        // The current label is set at once, so the button shows it even if no change event ever
        // arrives; later changes reach the button through labelPropertyChangeListener.
        compoundButton.setText(labelViewModel.getValue());

    }

    /**
     * Binds the button to the widget view model's own value model and returns the uninstaller;
     * visibility and enablement are included when the widget view model has them.
     */
    public static Uninstaller installViewModel(View view, int compundButtonId, CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel){
        return installViewModel((CompoundButton) view.findViewById(compundButtonId), checkBoxValueWidgetViewModel, checkBoxValueWidgetViewModel.getValueViewModel());
    }

    public static void installViewModelWithMergeSupport(CompoundButton compoundButton, CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel){
        installViewModel(compoundButton, checkBoxValueWidgetViewModel, checkBoxValueWidgetViewModel.getValueViewModel());
        // The WidgetViewAdapter call is the variant that leaves out enablement and visibility,
        // which installViewModel above already binds when the widget view model has them.
        WidgetViewAdapter.installWidgetViewModelButNotEnablementAndVisibility(compoundButton, checkBoxValueWidgetViewModel);
    }

    /**
     * Binds a bare boolean model, so there is no checkedChanged callback, the property listener is
     * never silent, and no visibility or enablement binding is made.
     */
    public static Uninstaller installViewModel(CompoundButton compoundButton, BooleanViewModel booleanViewModel) {
        return installViewModel(compoundButton, null, booleanViewModel);
    }

    public static Uninstaller installViewModel(CompoundButton compoundButton, CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel, BooleanViewModel booleanViewModel) {
        Objects.requireNonNull(compoundButton);
        Objects.requireNonNull(booleanViewModel);
        FocusRemovingAdapter.installListener(compoundButton);

        // Old listeners are removed before the initial state is set, so pushing the model value
        // into the button cannot fire a listener left from an earlier binding. The new listeners
        // are attached only afterwards, so the initial value is not written back to the model.
        compoundButton.setOnCheckedChangeListener(null);
        if(isIndeterminateCheckBox(compoundButton)) {
            ((IndeterminateCheckBox) compoundButton).setOnStateChangedListener(null);
        }

        // A null model value on an IndeterminateCheckBox shows the indeterminate state; on any
        // other button, and for non-null values, the checked state comes from isSelected.
        if(isIndeterminateCheckBox(compoundButton) && booleanViewModel.getValue() == null) {
            ((IndeterminateCheckBox)compoundButton).setIndeterminate(true);
        } else {
            compoundButton.setChecked(booleanViewModel.isSelected());
        }

        CheckBoxCheckedChangeListener checkBoxCheckedChangeListener;

        if(checkBoxValueWidgetViewModel == null) {
            checkBoxCheckedChangeListener = new CheckBoxCheckedChangeListener(booleanViewModel);
        } else {
            checkBoxCheckedChangeListener = new CheckBoxCheckedChangeListener(checkBoxValueWidgetViewModel, booleanViewModel);
        }
        compoundButton.setOnCheckedChangeListener(checkBoxCheckedChangeListener);

        if(isIndeterminateCheckBox(compoundButton)) {
            IndeterminateCheckBoxCheckedChangeListener indeterminateCheckBoxCheckedChangeListener;
            if(checkBoxValueWidgetViewModel == null) {
                indeterminateCheckBoxCheckedChangeListener = new IndeterminateCheckBoxCheckedChangeListener(booleanViewModel);
            } else {
                indeterminateCheckBoxCheckedChangeListener = new IndeterminateCheckBoxCheckedChangeListener(checkBoxValueWidgetViewModel, booleanViewModel);
            }
            ((IndeterminateCheckBox) compoundButton).setOnStateChangedListener(indeterminateCheckBoxCheckedChangeListener);
        }

        CompoundUninstaller compoundUninstaller = new CompoundUninstaller();

        // Silent mode is on only when a widget view model is given and it has an action assigned.
        // With a bare BooleanViewModel it is off, so a model update pushed into the button by
        // setChecked also flows back through the checked-change listener.
        CheckBoxPropertyChangeListener checkBoxPropertyChangeListener = new CheckBoxPropertyChangeListener(compoundButton, booleanViewModel, checkBoxCheckedChangeListener,
                checkBoxValueWidgetViewModel != null && checkBoxValueWidgetViewModel.isActionAssigned());

        // The property listener is not added to the model here; it is handed with the model to an
        // attach-state listener, and that attach-state listener is what the first uninstaller is
        // built from.
        AdapterViewAttachStateListener attachStateListener = new AdapterViewAttachStateListener(booleanViewModel, checkBoxPropertyChangeListener);
        compoundButton.addOnAttachStateChangeListener(attachStateListener);
        compoundUninstaller.addUninstaller(new Uninstaller(attachStateListener, compoundButton));

        // Visibility and enablement bindings are added only when the widget view model carries a
        // view model for them, and each one goes into the same CompoundUninstaller.
        if(checkBoxValueWidgetViewModel != null && checkBoxValueWidgetViewModel.hasVisibilityAndEnablementViewModel()) {
            compoundUninstaller.addUninstaller(VisibilityAdapter.installViewModel(compoundButton, checkBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel()));
            compoundUninstaller.addUninstaller(EnablementAdapter.installViewModel(compoundButton, checkBoxValueWidgetViewModel.getVisibilityAndEnablementViewModel()));
        }

        return compoundUninstaller;
    }

    private static boolean isIndeterminateCheckBox(CompoundButton compoundButton) {
        return compoundButton instanceof IndeterminateCheckBox;
    }

    /**
     * Ignores the event's contents and re-reads the whole label, so any property change on the
     * label model refreshes the text.
     */
    private static class LabelPropertyChangeListener implements PropertyChangeListener {
        private final CompoundButton checkBox;
        private final StringViewModel labelStringViewModel;

        public LabelPropertyChangeListener(CompoundButton checkBox, StringViewModel labelStringViewModel) {
            this.checkBox = checkBox;
            this.labelStringViewModel = labelStringViewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            checkBox.setText(labelStringViewModel.getValue());
        }

    }

    /**
     * Pushes the model value into the button on every property change, reading the model's current
     * value rather than the event's new value.
     */
    private static class CheckBoxPropertyChangeListener implements PropertyChangeListener {

        private final CompoundButton checkBox;
        private final BooleanViewModel valueViewModel;
        private final CheckBoxCheckedChangeListener checkedChangeListener;
        private final boolean isSilent;

        public CheckBoxPropertyChangeListener(CompoundButton checkBox, BooleanViewModel valueViewModel, CheckBoxCheckedChangeListener checkedChangeListener) {
            this(checkBox,valueViewModel,checkedChangeListener, false);
        }

        public CheckBoxPropertyChangeListener(CompoundButton checkBox, BooleanViewModel valueViewModel, CheckBoxCheckedChangeListener checkedChangeListener, boolean isSilent) {
            this.checkBox = checkBox;
            this.valueViewModel = valueViewModel;
            this.checkedChangeListener = checkedChangeListener;
            this.isSilent = isSilent;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // In silent mode the checked-change listener is detached while the button is updated,
            // so setChecked does not call setValue or checkedChanged back. Only that listener is
            // detached, so an IndeterminateCheckBox keeps its state listener.
            if(isSilent) {
                checkBox.setOnCheckedChangeListener(null);
            }

            if(isIndeterminateCheckBox(checkBox)) {
                if (valueViewModel.getValue() == null) {
                    ((IndeterminateCheckBox) checkBox).setIndeterminate(true);
                } else {
                    checkBox.setChecked(valueViewModel.isSelected());
                }
            } else {
                checkBox.setChecked(valueViewModel.isSelected());
            }

            // Reattaches the same listener instance that installViewModel registered, which
            // restores the handling of user input.
            if(isSilent) {
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
            }

        }
    }

    private static class IndeterminateCheckBoxCheckedChangeListener implements IndeterminateCheckBox.OnStateChangedListener {

        private final CheckBoxValueWidgetViewModel viewModel;
        private final BooleanViewModel valueViewModel;

        public IndeterminateCheckBoxCheckedChangeListener(BooleanViewModel valueViewModel) {
            this(null, valueViewModel);
        }

        public IndeterminateCheckBoxCheckedChangeListener(CheckBoxValueWidgetViewModel viewModel, BooleanViewModel valueViewModel) {
            this.viewModel = viewModel;
            this.valueViewModel = valueViewModel;
        }

        @Override
        public void onStateChanged(IndeterminateCheckBox checkBox, Boolean isChecked) {
            // Writes only when leaving the indeterminate state, that is, when the new state is
            // non-null while the model still holds null. A move into indeterminate (null) is never
            // stored, and changes while the model already has a value are left to
            // CheckBoxCheckedChangeListener.
            if(isChecked != null && valueViewModel.getValue() == null) {
                valueViewModel.setValue(isChecked);
                if (viewModel != null) {
                    viewModel.checkedChanged(isChecked);
                }
            }
        }

    }

    private static class CheckBoxCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private final CheckBoxValueWidgetViewModel viewModel;
        private final BooleanViewModel valueViewModel;

        public CheckBoxCheckedChangeListener(BooleanViewModel valueViewModel) {
            this(null, valueViewModel);
        }

        public CheckBoxCheckedChangeListener(CheckBoxValueWidgetViewModel viewModel, BooleanViewModel valueViewModel) {
            this.viewModel = viewModel;
            this.valueViewModel = valueViewModel;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each check change is written to the model first and then reported to the widget view
            // model, if there is one.
            valueViewModel.setValue(isChecked);
            if(viewModel != null) {
                viewModel.checkedChanged(isChecked);
            }

        }
    }
}
