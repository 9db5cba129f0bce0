/*
 * Base for a single-value view model that keeps a typed value and the value it started with, runs
 * an ordered list of validators into one error text, and reports through PropertyChangeSupport
 * events and typed change listeners. setValue fires VALUE_CHANGED and then, if the value really
 * differs, notifies the typed listeners and calls ensureValid. When the error is set or changes,
 * each depending view model is revalidated before ERROR_CHANGED fires. An attached merge-conflict
 * widget writes the chosen value back through setValue unless a custom callback was given first.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.MandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeCallback;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ValueViewModel<T> implements ValidationViewModel,SupportsPropertyChangeListener {

    public static final String ERROR_CHANGED = "ERROR_CHANGED";

    public static final String MANDATORY_CHANGED = "MANDATORY_CHANGED";

    public static final String VALUE_CHANGED = "VALUE_CHANGED";

    /**
     * PropertyChangeSupport drops an event whose old and new values are equal and non-null. So
     * VALUE_CHANGED is delivered for null to null, but not for an unchanged non-null value.
     */
    private final PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

    /**
     * A single replaceable listener slot, called before the listeners in changeListeners.
     */
    private ValueViewModelChangeListener<T> changeListener;

    private List<ValueViewModelChangeListener<T>> changeListeners = new ArrayList<>(1);

    private T initialValue;

    private String errorText;
    /**
     * Order matters, because ensureValid reports the text of the first failing validator. The
     * setters replace this list rather than edit it, and addViewModelValidators copies the current
     * entries first.
     */
    protected List<ValueViewModelValidator<T>> validators = new ArrayList<>();
    private T value;
    protected MergeConflictWidgetViewModel mergeConflictWidgetViewModel;
    private PropertyChangeListener mergeConflictChangeListener;
    private MergeCallback<T> mergeCallback;
    private final List<ValueViewModel<?>> dependingViewModels = new ArrayList<>();
    private BooleanViewModel enableValidationViewModel;
    /**
     * When true, setError fires ERROR_CHANGED and revalidates the dependents even when the error
     * was and stays null.
     */
    private boolean triggerProccesingDependingModels = false;


    public void setTriggerProccesingDependingModels(boolean triggerProccesingDependingModels) {
        this.triggerProccesingDependingModels = triggerProccesingDependingModels;
    }

    public ValueViewModel() {
        this(null);
    }

    /**
     * Goes through setValue via setInitialValue. No validators are registered yet, so the value is
     * stored with a null error.
     */
    public ValueViewModel(T value) {
        setInitialValue(value);
    }

    public void setMergeCallback(MergeCallback<T> callback) {
        this.mergeCallback = callback;
    }

    /**
     * The widget must not be null, because a callback is installed on it at once. A callback from
     * setMergeCallback is used only if it was set before this call; otherwise the default callback
     * is installed.
     */
    public void setMergeConflictWidgetViewModel(MergeConflictWidgetViewModel mergeConflictWidgetViewModel) {
        MergeConflictWidgetViewModel oldValue = this.mergeConflictWidgetViewModel;
        this.mergeConflictWidgetViewModel = mergeConflictWidgetViewModel;
        if (mergeCallback != null) {
            mergeConflictWidgetViewModel.setCallback(mergeCallback);
        } else {
            setDefaultMergeCallback();
        }
        if (mergeConflictChangeListener != null) {
            mergeConflictChangeListener.propertyChange(new PropertyChangeEvent(this, "MergeConflictWidgetViewModel", oldValue, mergeConflictWidgetViewModel));
        }
    }

    private void setDefaultMergeCallback() {
        mergeConflictWidgetViewModel.setCallback(new MergeCallback<T>() {

            @Override
            public void setSelectedValue(T value) {
                // A chosen merge value goes through setValue, so typed listeners and validation
                // run just as they do for user input.
                ValueViewModel.this.setValue(value);
            }

            @Override
            public void setConflict(String displayName, MergeOperationOutcome.SimpleMergeConflict mergeConflict, MergeConflicts mergeConflicts) {
                // Uses whatever widget the field holds when the conflict arrives, which may not be
                // the widget this callback was installed on.
                ValueViewModel.this.mergeConflictWidgetViewModel.setSimpleMergeConflict(displayName, mergeConflict);
            }

            @Override
            public void setConflict(String displayName, MergeOperationOutcome.ListMergeConflict mergeConflict, MergeConflicts mergeConflicts) {
                ValueViewModel.this.mergeConflictWidgetViewModel.setListMergeConflict(displayName, mergeConflict);
            }
        });
    }

    public void setMergeConflictChangeListener(PropertyChangeListener mergeConflictChangeListener) {
        this.mergeConflictChangeListener = mergeConflictChangeListener;
    }

    public MergeConflictWidgetViewModel getMergeConflictWidgetViewModel() {
        return mergeConflictWidgetViewModel;
    }

    /**
     * Checks the validators whatever the enablement and leaves the error text untouched. With no
     * validators the value is valid.
     */
    @Override
    public boolean isValid() {
        for (ValueViewModelValidator<T> validator : validators) {
            if (!validator.isValid(value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean ensureValid() {
        // With validation disabled, the error is cleared and true is returned even for a value the
        // validators reject.
        if (!isValidationEnabled()) {
            setError(null);
            return true;
        }
        for (ValueViewModelValidator<T> validator : validators) {
            if (!validator.isValid(value)) {
                String errorText = validator.getErrorText();
                setError(errorText);
                return false;
            }
        }
        setError(null);

        return true;
    }

    /**
     * The first validator of either mandatory kind decides. For example, [a conditional validator
     * that is not mandatory, MandatoryValueViewModel] gives false.
     */
    public boolean isValueMandatory() {
        for (ValueViewModelValidator<T> validator : validators) {
            if (validator instanceof MandatoryValueViewModel) {
                return true;
            }
            if (validator instanceof ConditionallyMandatoryValueViewModel) {
                return ((ConditionallyMandatoryValueViewModel) validator).isMandatory();
            }
        }
        return false;
    }

    public boolean isValueLengthLimited() {
        for (ValueViewModelValidator<T> validator : validators) {
            if (validator instanceof ValueViewModelMaxLengthString) {
                return true;
            }
        }
        return false;
    }

    /**
     * Revalidates a dependent for setError(String), and the seed list holds the model that
     * triggered the call. Unlike the public ensureValid, this returns isValid() rather than true
     * when validation is disabled.
     */
    private boolean ensureValid(ValueViewModel<?> valueViewModel) {
        if (!isValidationEnabled()) {
            setError(null);
            return isValid();
        }
        List<ValueViewModel<?>> list = new ArrayList<>();
        list.add(valueViewModel);
        return ensureValid(list);
    }

    /**
     * Does no enablement check. calledViewmodels collects the models already reached in this
     * cascade and is passed on, so a cycle of dependents stops.
     */
    private boolean ensureValid(List<ValueViewModel<?>> calledViewmodels) {
        for (ValueViewModelValidator<T> validator : validators) {
            if (!validator.isValid(value)) {
                setError(validator.getErrorText(), calledViewmodels);
                return false;
            }
        }
        setError(null, calledViewmodels);
        return true;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        T oldValue = this.value;
        this.value = value;
        propertyChange.firePropertyChange(VALUE_CHANGED, oldValue, value);
        // Typed listeners run before validation, so they still see the previous error text.
        if (!isOldValueEqualToValue(oldValue)) {
            fireValueChanged(oldValue);
            ensureValid();
        }
    }

    private void fireValueChanged(T oldValue) {
        if (changeListener != null) {
            changeListener.valueChanged(oldValue, value);
        }
        for (ValueViewModelChangeListener<T> viewModelChangeListener : changeListeners) {
            viewModelChangeListener.valueChanged(oldValue, value);
        }
    }

    /**
     * Skips only the typed change listeners; the VALUE_CHANGED event and validation still run.
     */
    public void setValueSilently(T value) {
        T oldValue = this.value;
        this.value = value;
        propertyChange.firePropertyChange(VALUE_CHANGED, oldValue, value);
        if (!isOldValueEqualToValue(oldValue)) {
            ensureValid();
        }
    }

    /**
     * Typed listeners are notified but no validator runs. An existing error is cleared, and that
     * still revalidates the dependents.
     */
    public void clearValueNoValidation() {
        T oldValue = this.value;
        this.value = null;
        propertyChange.firePropertyChange(VALUE_CHANGED, oldValue, null);
        if (!isOldValueEqualToValue(oldValue)) {
            fireValueChanged(oldValue);
            if (errorText != null) {
                setError(null);
            }
        }
    }

    protected void clearValueSilently() {
        this.value = null;
    }

    protected void fireEvent(PropertyChangeEvent evt) {
        propertyChange.firePropertyChange(evt);
    }

    /**
     * Subclasses can override this equality, which decides whether listeners fire and validation
     * runs after a value is set.
     */
    protected boolean isOldValueEqualToValue(T oldValue) {
        return Objects.equals(value, oldValue);
    }

    public abstract String getDisplayText();

    public abstract void setDisplayText(String displayText);

    private void setError(String errorText, List<ValueViewModel<?>> calledViewmodels) {
        String oldValue = this.errorText;
        this.errorText = errorText;
        // Skips work when the error was and stays null unless the trigger flag is set; the model
        // is added before visiting dependents so they do not call back into it.
        if (oldValue != null || errorText != null || triggerProccesingDependingModels) {
            calledViewmodels.add(this);
            for (ValueViewModel<?> valueViewModel : dependingViewModels) {
                if (!calledViewmodels.contains(valueViewModel)) {
                    valueViewModel.ensureValid(calledViewmodels);
                }
            }
            // Fired after the dependents are revalidated, so this model's listeners hear of the
            // change only once the dependents' errors are updated.
            propertyChange.firePropertyChange(ERROR_CHANGED, oldValue, this.errorText);
        }
    }

    /**
     * Starts a fresh cascade in which each dependent gets a new visited list seeded with this
     * model. If A and B depend on each other, a change to A's error revalidates B, and B then
     * skips A because A is already in the list.
     */
    private void setError(String errorText) {
        String oldValue = this.errorText;
        this.errorText = errorText;
        if (oldValue != null || errorText != null || triggerProccesingDependingModels) {
            for (ValueViewModel<?> valueViewModel : dependingViewModels) {
                valueViewModel.ensureValid(this);
            }
            propertyChange.firePropertyChange(ERROR_CHANGED, oldValue, this.errorText);
        }
    }

    /**
     * Notifies that mandatory changed
     */
    public void notifyMandatoryChange() {
        // Both values are null, and PropertyChangeSupport delivers such events, so every call
        // reaches the listeners.
        propertyChange.firePropertyChange(MANDATORY_CHANGED, null, null);
    }

    public String getErrorText() {
        return errorText;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Removing first keeps only one registration per listener, so a listener added twice still
        // gets each event once.
        propertyChange.removePropertyChangeListener(propertyChangeListener);
        propertyChange.addPropertyChangeListener(propertyChangeListener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChange.removePropertyChangeListener(propertyChangeListener);

    }

    public final void setViewModelCallback(ValueViewModelValidator<T> validator) {
        this.validators = Collections.singletonList(validator);
    }

    public final void setViewModelValidators(ValueViewModelValidator<T>... validators) {
        this.validators = Arrays.asList(validators);
    }

    public final void addViewModelValidators(ValueViewModelValidator<T>... validators) {
        List<ValueViewModelValidator<T>> list = new ArrayList<>(this.validators);
        list.addAll(Arrays.asList(validators));
        this.validators = Collections.unmodifiableList(list);
    }

    public List<ValueViewModelValidator<T>> getValidators() {
        return validators;
    }

    public void setViewModelCallback(ValueViewModelChangeListener<T> changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * There is no duplicate check: a listener added twice is called twice, and
     * removeViewModelCallback drops only one of its entries.
     */
    public void addViewModelCallback(ValueViewModelChangeListener<T> changeListener) {
        this.changeListeners.add(changeListener);
    }

    public boolean removeViewModelCallback(ValueViewModelChangeListener<T> changeListener) {
        return changeListeners.remove(changeListener);
    }

    public void setInitialValue(T value) {
        this.initialValue = value;
        // The baseline is set before setValue, so hasChanged returns false right after this call.
        setValue(value);
    }

    public boolean hasChanged() {
        // Equivalent to !Objects.equals(initialValue, value). For example, null and null give
        // false, and null and "x" give true.
        return (initialValue == null && value != null) //
            || (initialValue != null && value == null) //
            || (initialValue != null && !initialValue.equals(value));
    }

    /**
     * A dependent is revalidated whenever this model's error is set or changes. Adding the same
     * model twice is not prevented.
     */
    public void addDependingViewModel(ValueViewModel<?> dependingViewModel) {
        this.dependingViewModels.add(dependingViewModel);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Changing the enablement model does not trigger revalidation; the next ensureValid call reads
     * the new model.
     */
    @Override
    public void setValidationEnablementModel(BooleanViewModel validationEnablementModel) {
        this.enableValidationViewModel = validationEnablementModel;
    }

    @Override
    public BooleanViewModel getValidationEnablementModel() {
        return this.enableValidationViewModel;
    }
}
