/*
 * Loads the latest theme by id and data type from the navigation parameter and copies it into
 * historyItem, which the fragment binds to its view. Nothing can be edited: viewModelToModel hands
 * back the loaded theme unchanged, and hasUnsavedChanges always returns false.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import javax.inject.Inject;

/**
 * Read-only dialog model for the latest VUM 1.0 theme, with its earlier versions; it never edits or
 * saves.
 */
public class Vum1HistoryThemeDialogViewModel extends SingleVersionedDialogViewModel<Vum1ThemeDTO> {

	private final Vum1ThemeService vum1ThemeService;
	/**
	 * Public so the fragment can bind it; built once in the constructor.
	 */
	public final Vum1HistoryThemeItemViewModel historyItem;

	@Inject
	public Vum1HistoryThemeDialogViewModel(final Vum1ThemeService vum1ThemeService, final ResourceManager resourceManager) {
		super(vum1ThemeService);
		this.vum1ThemeService = vum1ThemeService;
		this.historyItem = new Vum1HistoryThemeItemViewModel(resourceManager);
	}

	/**
	 * The navigation parameter says which kind of VUM 1 theme the id belongs to.
	 */
	@Override
	protected Vum1ThemeDTO loadDataForNeverEditable(NeverEditableNavigationParameter parameters) throws ServiceException {
		// The cast requires callers to pass a Vum1HistoryNavigationParameter; any other subtype
		// throws ClassCastException.
		Vum1HistoryNavigationParameter navigationParameter = (Vum1HistoryNavigationParameter) parameters;
		return vum1ThemeService.getLatestTheme(new FHIRId(navigationParameter.getId()), navigationParameter.dataTypeEnum);
	}

	@Override
	protected void modelToViewModel(final Vum1ThemeDTO theme) {
		historyItem.loadVum1Theme(theme);
	}

	@Override
	protected Vum1ThemeDTO viewModelToModel(final Vum1ThemeDTO originalModel) {
		return originalModel;
	}

	@Override
	protected void saveModel(final Vum1ThemeDTO modelToPersist) throws ServiceException {
		// Reaching this throws, so nothing may call save on this dialog.
		throw new UnsupportedOperationException("Saving of VUM 1.0 theme not supported");
	}

	@Override
	public StringViewModel getTitleViewModel() {
		// The toolbar title and the hidden item title share this one model.
		return historyItem.titleViewModel;
	}

	@Override
	protected boolean hasUnsavedChanges(final Vum1ThemeDTO originalModel) {
		return false;
	}
}
