/*
 * Validates that at least one subtheme view model in the list has its checkbox value equal to
 * Boolean.TRUE, so null and false count as unchecked and an empty list fails.
 * ensureValidKnowingValidationIsEnabled shows or hides a label carrying the error message;
 * clearErrors empties and hides it.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ConditionalValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * At least one subTheme must be checked before validation returns true
 */
public class AtLeastOneSubThemeCheckedValidator extends ConditionalValidationViewModel {
	/**
	 * Starts with empty text and GONE, so no error shows before the first validation.
	 */
	private final LabelWidgetViewModel validationErrorModel = new LabelWidgetViewModel("", new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	/**
	 * Kept by reference, so subthemes added to the list later are included in each check.
	 */
	private final ObservableArrayList<FFBConditionsSubthemeEditDialogViewModel> subThemeViewModels;
	private final String errorMessage;

	public AtLeastOneSubThemeCheckedValidator(ObservableArrayList<FFBConditionsSubthemeEditDialogViewModel> subThemeViewModels, String errorMessage) {
		this.subThemeViewModels = subThemeViewModels;
		this.errorMessage = errorMessage;
	}

	@Override
	public boolean isValid() {
		return subThemeViewModels.stream().anyMatch(model -> Boolean.TRUE.equals(model.checkedViewModel.getValue()));
	}

	@Override
	public boolean ensureValidKnowingValidationIsEnabled() {
		boolean isValid = isValid();
		// On success the label text is nulled and hidden; on failure it shows errorMessage.
		validationErrorModel.setValue(isValid ? null : errorMessage);
		if (isValid) {
			validationErrorModel.setGone();
		} else {
			validationErrorModel.setVisibleAndEnabled();
		}
		return isValid;
	}

	@Override
	public void clearErrors() {
		validationErrorModel.setValue(null);
		validationErrorModel.setGone();
	}

	@Override
	public String getValidationErrorMessage() {
		return errorMessage;
	}

	public LabelWidgetViewModel getValidationErrorModel() {
		return validationErrorModel;
	}
}
