/*
 * Read-only dialog view model for the latest VUM 1 total score. It loads the score by the id in
 * the navigation parameter and pushes it into historyItem, whose view models the fragment binds.
 * viewModelToModel returns the original model, hasUnsavedChanges always reports false, and
 * saveModel throws, so the dialog offers nothing to persist.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import javax.inject.Inject;

public class Vum1HistoryTotalScoreDialogViewModel extends SingleVersionedDialogViewModel<Vum1TotalScoreDTO> {

	private final Vum1TotalScoreService vum1Service;
	/**
	 * Built once in the constructor, so the fragment can bind to it before any data is loaded.
	 */
	public final Vum1HistoryTotalScoreItemViewModel historyItem;

	@Inject
	public Vum1HistoryTotalScoreDialogViewModel(final Vum1TotalScoreService vum1Service, final ResourceManager resourceManager) {
		super(vum1Service);
		this.vum1Service = vum1Service;
		this.historyItem = new Vum1HistoryTotalScoreItemViewModel(resourceManager);
	}

	@Override
	protected Vum1TotalScoreDTO loadDataForNeverEditable(NeverEditableNavigationParameter parameters) throws ServiceException {
		// The navigation parameter's id is wrapped in a FHIRId, and the service returns the latest
		// score for that id.
		return vum1Service.getLatestScore(new FHIRId(parameters.getId()));
	}

	@Override
	protected void modelToViewModel(final Vum1TotalScoreDTO score) {
		historyItem.loadVum1TotalScore(score);
	}

	@Override
	protected Vum1TotalScoreDTO viewModelToModel(final Vum1TotalScoreDTO originalModel) {
		return originalModel;
	}

	@Override
	protected void saveModel(final Vum1TotalScoreDTO modelToPersist) throws ServiceException {
		// This throws instead of persisting, so any save path that reaches it fails with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("Saving of VUM 1.0 theme not supported");
	}

	@Override
	public StringViewModel getTitleViewModel() {
		// The item's title model also feeds the toolbar title installed by the fragment.
		return historyItem.titleViewModel;
	}

	@Override
	protected boolean hasUnsavedChanges(final Vum1TotalScoreDTO originalModel) {
		return false;
	}
}
