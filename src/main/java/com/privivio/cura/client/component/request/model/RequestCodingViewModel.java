/*
 * Builds the view model for one row in a list of codings: a search field preloaded with the row's
 * coding, and a delete button. The constructor gives the delete callback this row before the
 * button is built around it. It wraps the caller's search enablement model in a new one for this
 * row's field. It also registers a mandatory-value check that uses the caller's message. getCoding
 * reads the current pick back from the search model.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class RequestCodingViewModel implements HasValidator {

	/**
	 * Validates only the search field, which is registered at the end of the constructor; the
	 * delete button takes no part in validation.
	 */
	private final ValidationViewModelValidator validator = new ValidationViewModelValidator();

	private final ButtonViewModel deleteItemButtonViewModel;

	private final RequestCodingSearchViewModel activitySearchViewModel;



	RequestCodingViewModel(Coding coding, List<Coding> allCodings, VisibilityAndEnablementViewModel searchEnablementModel, RequestDialogViewModel.DeleteItemCallback deleteItemCallback, VisibilityAndEnablementViewModel deleteItemEnablementModel, String mandatoryNotNullMessage, ResourceManager resourceManager) {

		// This runs before the button is created, so the callback already refers to this row
		// whenever the button can use it.
		deleteItemCallback.setViewModel(this);
		deleteItemButtonViewModel = new ButtonViewModel(deleteItemCallback);
		// Each row gets its own VisibilityAndEnablementViewModel built from the shared search
		// enablement model, instead of using the shared model directly.
		activitySearchViewModel = new RequestCodingSearchViewModel(new VisibilityAndEnablementViewModel(searchEnablementModel), allCodings);

		// Preloads the search with the given coding; a null or empty coding leaves the field
		// without a value.
		activitySearchViewModel.setInfixResult(coding);

		deleteItemButtonViewModel.setVisibilityAndEnablementViewModel(deleteItemEnablementModel);
		// Attaches the not-null check to the search model before the validator is pointed at it.
		activitySearchViewModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager, mandatoryNotNullMessage));
		validator.setValidationModels(activitySearchViewModel);

	}

	public RequestCodingSearchViewModel getCodingSearchViewModel() {
		return activitySearchViewModel;
	}

	public ButtonViewModel getDeleteItemButtonViewModel() {
		return deleteItemButtonViewModel;
	}

	/**
	 * Returns whatever the search model holds now, so it reflects later picks and not just the
	 * constructor's coding.
	 */
	public Coding getCoding() {
		return activitySearchViewModel.getInfixResult();
	}

	@Override
	public ValidationViewModelValidator getValidator() {
		return validator;
	}

}
