/*
 * A clickable widget model that runs an optional pre-click hook, then checks a set of registered
 * validation models and either runs its callback or fires a VALIDATION_ERROR property change.
 * Models are kept in two groups: ones always checked, and ones handed this button's shared
 * enablement model so validation can be switched off with setDoValidation. Before each check both
 * groups are copied into one merged list, which the validator reads.
 * extractTriggeredValidationErrors reads that merged list as last rebuilt, so it reflects the
 * registrations at the last isValid, ensureValid or click.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A button view model is one that can do some action if validated and pressed, but can also be hidden or disabled as it is a widget
 */
public class ButtonViewModel extends WidgetViewModel implements SupportsPropertyChangeListener, ValidationViewModel {
    /**
     * Property name fired after a failed click; listeners receive old value false and new value
     * true.
     */
    public static final String VALIDATION_ERROR = "VALIDATION_ERROR";

    private ButtonViewModelCallback action;
    private SimpleAction beforeClickHandler;
    private BooleanViewModel enableValidationViewModel;

    /**
     * Merged list the validator reads; the constructors hand over this one instance, so its
     * contents are only replaced in place and the field is never reassigned.
     */
    private final List<ValidationViewModel> list = new ArrayList<>();

    /**
     * Checked whether or not the enablement model turns validation off, because they are never
     * given that model.
     */
    private final List<ValidationViewModel> mustAlwaysValidators = new ArrayList<>();

    /**
     * Models that share this button's enablement model, so setDoValidation(false) can switch off
     * their validation.
     */
    private final List<ValidationViewModel> disabledValidators = new ArrayList<>();

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

    private final ValidationViewModelValidator validator;

    public ButtonViewModel(ButtonViewModelCallback action) {
        this.validator = new ValidationViewModelValidator();
        this.action = action;
        this.validator.setValidationModelList(list);
    }

    public ButtonViewModel(ButtonViewModelCallback action, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel);
        this.validator = new ValidationViewModelValidator();
        this.action = action;
        this.validator.setValidationModelList(list);
    }

    public static ButtonViewModel createVisibleAndEnabled(ButtonViewModelCallback action) {
        return new ButtonViewModel(action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    public static ButtonViewModel createVisibleAndDisabled(ButtonViewModelCallback action) {
        return new ButtonViewModel(action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    }

    public static ButtonViewModel createGone(ButtonViewModelCallback action) {
        return new ButtonViewModel(action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    /**
     * The hook runs before validation, so any values it changes are seen by the check.
     */
    public void click() {
        if (this.beforeClickHandler != null) {
            this.beforeClickHandler.execute();
        }

        // ensureValid rebuilds the merged list first, so models added or removed since the last
        // check are counted.
        if (ensureValid()) {
            action.onClick();
        } else {
            fireValidationError();
        }
    }

    public void fireValidationError() {
        // Old and new values differ, so PropertyChangeSupport notifies on every call rather than
        // dropping the event as unchanged.
        propertyChange.firePropertyChange(VALIDATION_ERROR, false, true);
    }

    public void setBeforeClickHandler(SimpleAction value) {
        beforeClickHandler = value;
    }

    @Override
    public boolean isValid() {
        syncValidationList();
        return validator.isValid();
    }

    @Override
    public boolean ensureValid() {
        syncValidationList();

        return validator.ensureValid();
    }

    /**
     * Always-validated models come first; a model registered in both groups appears twice and is
     * checked twice.
     */
    private void syncValidationList() {
        list.clear();
        list.addAll(mustAlwaysValidators);
        list.addAll(disabledValidators);
    }

    @Override
    public void setValidationEnablementModel(BooleanViewModel enableValidationViewModel) {
        // Identity check: passing the model already held does nothing, and only the second group
        // ever receives it.
        if (this.enableValidationViewModel != enableValidationViewModel) {
            this.enableValidationViewModel = enableValidationViewModel;
            // Imposed the new member onto the existing disabled validators.
            for (ValidationViewModel model : disabledValidators) {
                model.setValidationEnablementModel(enableValidationViewModel);
            }
        }
    }

    @Override
    public BooleanViewModel getValidationEnablementModel() {
        return this.enableValidationViewModel;
    }

    /**
     * Add the model to validate by default and when {@link #setDoValidation(boolean)} is true
     */
    public void addModelToValidate(final ValidationViewModel validationViewModel) {
        addDisabledValidator(validationViewModel);
    }

    /**
     * Add a model which is always validated, without giving it this button's enablement model.
     */
    public void addModelToAlwaysValidate(final ValidationViewModel validationViewModel) {
        // Removing first keeps one copy and moves a repeated model to the end of the list.
        mustAlwaysValidators.remove(validationViewModel);
        mustAlwaysValidators.add(validationViewModel);
    }

    public void addModelToValidateUnlessExists(final ValidationViewModel validationViewModel) {
        // The check uses equals, and only against the enablement-controlled group.
        if (!disabledValidators.contains(validationViewModel)) {
            addDisabledValidator(validationViewModel);
        }
    }

    public void removeModelFromValidation(final ValidationViewModel validationViewModel) {
        disabledValidators.remove(validationViewModel);
        // The enablement model is cleared on the argument even when it was not registered here.
        validationViewModel.setValidationEnablementModel(null);
    }

    /**
     * Remove a model which is always validated
     */
    public void removeModelFromAlwaysValidation(final ValidationViewModel validationViewModel) {
        mustAlwaysValidators.remove(validationViewModel);
    }

    /**
     * @see #removeModelFromValidation(ValidationViewModel)
     */
    public void removeModelsFromValidation(ValidationViewModel... validationViewModels) {
        // Unlike the single-model removal, the removed models keep their enablement model.
        disabledValidators.removeAll(Arrays.asList(validationViewModels));
    }

    /**
     * @see #addModelsToValidate(ValidationViewModel...)
     */
    public void removeAllModelsFromValidation() {
        // Removed models keep their enablement model; always-validated models are untouched.
        disabledValidators.clear();
    }

    /**
     * @see #addModelToValidate(ValidationViewModel)
     */
    public void addModelsToValidate(ValidationViewModel... validationViewModels) {
        addModelsToValidate(Arrays.asList(validationViewModels));
    }

    /**
     * @see #addModelToValidate(ValidationViewModel)
     */
    public void addModelsToValidate(List<? extends ValidationViewModel> validationViewModels) {
        addDisabledValidators(validationViewModels);
    }

    /**
     * Add the validators and allow for expanding the disabled validators without replacing them and the change handlers.
     */
    private void addDisabledValidators(List<? extends ValidationViewModel> validationViewModels) {
        // No duplicate check, so adding the same model twice makes it appear twice in the merged
        // list.
        disabledValidators.addAll(validationViewModels);

        for (ValidationViewModel model : validationViewModels) {
            model.setValidationEnablementModel(getValidationEnablementModel());
        }
    }

    private void addDisabledValidator(ValidationViewModel validationViewModel) {
        this.disabledValidators.add(validationViewModel);
        validationViewModel.setValidationEnablementModel(getValidationEnablementModel());
    }

    public void setDoValidation(boolean doValidation) {
        if (getValidationEnablementModel() == null) {
            // Created lazily and passed through the setter, so every model already in the second
            // group gets it; models added later get it in addDisabledValidator. Example:
            // setDoValidation(false), then addModelToValidate(x) hands x the same model, which
            // holds false.
            setValidationEnablementModel(new BooleanViewModel());
        }

        //noinspection ConstantConditions
        getValidationEnablementModel().setValue(doValidation);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Skips listeners equal to one already registered, since PropertyChangeSupport itself
        // would add a second copy and notify it twice.
        final PropertyChangeListener[] propertyChangeListeners = propertyChange.getPropertyChangeListeners();
        for (PropertyChangeListener al : propertyChangeListeners) {
            if (al.equals(propertyChangeListener)) {
                return;
            }
        }

        propertyChange.addPropertyChangeListener(propertyChangeListener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChange.removePropertyChangeListener(propertyChangeListener);
    }

    /**
     * Runs ensureValid again on each model in the merged list as last rebuilt, without rebuilding
     * it, and gathers one message for each model that fails.
     */
    public List<String> extractTriggeredValidationErrors() {
        List<String> validationErrors = new ArrayList<>();
        for (ValidationViewModel vm : this.list) {
            if (!vm.ensureValid()) {
                // The model's own message wins; a failing model with no message and neither value
                // type adds nothing.
                if (vm.getValidationErrorMessage() != null) {
                    validationErrors.add(vm.getValidationErrorMessage());
                } else if (vm instanceof ValueWidgetViewModel) {
                    validationErrors.add(((ValueWidgetViewModel<?, ?>) vm).getValueViewModel().getErrorText());
                } else if (vm instanceof ValueViewModel) {
                    validationErrors.add(((ValueViewModel<?>) vm).getErrorText());
                }
            }
        }

        return validationErrors;
    }
}
