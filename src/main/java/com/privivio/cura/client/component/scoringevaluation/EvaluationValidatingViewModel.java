/*
 * An abstract base for evaluation view models that must hold a value. A subclass supplies
 * getState, and the model counts as valid whenever that state is non-null. ensureValid shows the
 * localized "evaluation_mandatory" message on an error label when validation is enabled and the
 * state is missing; otherwise it clears and hides the label.
 */
package com.privivio.cura.client.component.scoringevaluation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public abstract class EvaluationValidatingViewModel<T> implements ValidationViewModel {

	protected final ResourceManager resourceManager;
	/**
	 * The label starts with empty text and GONE, so no error shows before ensureValid first fails.
	 */
	private final LabelWidgetViewModel validationErrorModel = new LabelWidgetViewModel("",new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private BooleanViewModel enableValidationViewModel;

	protected EvaluationValidatingViewModel(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	protected abstract T getState();

	public LabelWidgetViewModel getValidationErrorModel() {
		return validationErrorModel;
	}

	@Override
	public boolean isValid() {
		return getState() != null;
	}

	@Override
	public boolean ensureValid() {
		// When validation is disabled, the method returns true and hides the message even if the
		// state is null.
		if (isValidationEnabled() && !isValid()) {
			validationErrorModel.setValue(resourceManager.getResource("evaluation_mandatory"));
			validationErrorModel.setVisibleAndEnabled();
			return false;
		} else {
			// The text is cleared as well as the label being hidden, so a stale message cannot
			// reappear if the label is made visible elsewhere.
			validationErrorModel.setValue(null);
			validationErrorModel.setGone();
			return true;
		}
	}

	@Override
	public void setValidationEnablementModel(BooleanViewModel validationEnablementViewModel) {
		this.enableValidationViewModel = validationEnablementViewModel;
	}

	@Override
	public BooleanViewModel getValidationEnablementModel() {
		return enableValidationViewModel;
	}
}
