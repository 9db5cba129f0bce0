/*
 * Base for widgets that wrap a typed ValueViewModel. Most methods simply forward to that model, so
 * validators, change listeners, the merge callback, the mandatory flag and error text all live
 * there, while visibility and enablement come from WidgetViewModel. getValidator hands out the
 * wrapped model itself as the ValidationViewModel. Subclasses read and write the value directly
 * through the protected field.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeCallback;

public abstract class ValueWidgetViewModel<TValueViewModel extends ValueViewModel<X>, X> extends WidgetViewModel implements HasValidator {

    /**
     * Final and set once by the constructor; subclasses use it for getValue and setValue.
     */
    protected final TValueViewModel valueViewModel;

    /**
     * Passes no visibility model, so until one is set, getVisibilityAndEnablementViewModel throws
     * and the delegating visibility methods fail.
     */
    public ValueWidgetViewModel(TValueViewModel valueViewModel) {
        this(valueViewModel, null);
    }

    public ValueWidgetViewModel(TValueViewModel valueViewModel, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
        this.valueViewModel = valueViewModel;
    }

    /**
     * Forwards with no validators to the value model's no-argument overload.
     */
    public void setViewModelValidators() {
        valueViewModel.setViewModelValidators();
    }

    /**
     * The fixed-arity overloads below let callers pass one to three validators without the
     * unchecked generic-array warning that this varargs form brings.
     */
    public void setViewModelValidators(ValueViewModelValidator<X>... callbacks) {
        valueViewModel.setViewModelValidators(callbacks);
    }

    public void setViewModelValidators(ValueViewModelValidator<X> validators) {
        valueViewModel.setViewModelValidators(validators);
    }

    public void setViewModelValidators(ValueViewModelValidator<X> validators1, ValueViewModelValidator<X> validators2) {
        valueViewModel.setViewModelValidators(validators1, validators2);
    }

    public void setViewModelValidators(ValueViewModelValidator<X> validators1, ValueViewModelValidator<X> validators2, ValueViewModelValidator<X> validators3) {
        valueViewModel.setViewModelValidators(validators1, validators2, validators3);
    }

    /**
     * The add overloads take one to five validators and forward each call unchanged to the
     * matching overload on the value model.
     */
    public void addViewModelValidators(ValueViewModelValidator<X> validators) {
        valueViewModel.addViewModelValidators(validators);
    }

    public void addViewModelValidators(ValueViewModelValidator<X> callbacks1, ValueViewModelValidator<X> callbacks2) {
        valueViewModel.addViewModelValidators(callbacks1, callbacks2);
    }

    public void addViewModelValidators(ValueViewModelValidator<X> callbacks1, ValueViewModelValidator<X> callbacks2, ValueViewModelValidator<X> callbacks3) {
        valueViewModel.addViewModelValidators(callbacks1, callbacks2, callbacks3);
    }

    public void addViewModelValidators(ValueViewModelValidator<X> callbacks1, ValueViewModelValidator<X> callbacks2, ValueViewModelValidator<X> callbacks3, ValueViewModelValidator<X> callbacks4) {
        valueViewModel.addViewModelValidators(callbacks1, callbacks2, callbacks3, callbacks4);
    }

    public void addViewModelValidators(ValueViewModelValidator<X> callbacks1, ValueViewModelValidator<X> callbacks2, ValueViewModelValidator<X> callbacks3, ValueViewModelValidator<X> callbacks4, ValueViewModelValidator<X> callbacks5) {
        valueViewModel.addViewModelValidators(callbacks1, callbacks2, callbacks3, callbacks4, callbacks5);
    }

    /**
     * Deprecated alias that forwards to the same call as setViewModelValidators with varargs.
     */
    @Deprecated(since = "23.0")
    public void setViewModelCallbacks(ValueViewModelValidator<X>... validators) {
        valueViewModel.setViewModelValidators(validators);
    }

    public void setViewModelCallback(ValueViewModelChangeListener<X> callback) {
        valueViewModel.setViewModelCallback(callback);
    }

    public void addViewModelCallback(ValueViewModelChangeListener<X> callback) {
        valueViewModel.addViewModelCallback(callback);
    }

    /**
     * Returns whatever the value model reports for the removal.
     */
    public boolean removeViewModelCallback(ValueViewModelChangeListener<X> callback) {
        return valueViewModel.removeViewModelCallback(callback);
    }

    public void setMergeCallback(MergeCallback mergeCallback) {
        valueViewModel.setMergeCallback(mergeCallback);
    }

    /**
     * Links the two wrapped value models, not the widgets. The argument must be non-null, because
     * its value model is read at once.
     */
    public void addDependingViewModel(ValueWidgetViewModel dependingModel) {
        valueViewModel.addDependingViewModel(dependingModel.getValueViewModel());
    }

    public CharSequence getErrorText() {
        return valueViewModel.getErrorText();
    }

    public TValueViewModel getValueViewModel() {
        return valueViewModel;
    }

    public boolean isValueMandatory() {
        return valueViewModel.isValueMandatory();
    }

    /**
     * Only null counts as no value, so an empty string still returns true.
     */
    public boolean hasValue() {
        return valueViewModel.getValue() != null;
    }

    /**
     * String.valueOf yields "null" rather than throwing when the wrapped model is null.
     */
    @Override
    public String toString() {
        return String.valueOf(valueViewModel);
    }

    /**
     * Returns the wrapped model, so validation state is shared with the value, not copied.
     */
    @Override
    public ValidationViewModel getValidator() {
        return valueViewModel;
    }
}
