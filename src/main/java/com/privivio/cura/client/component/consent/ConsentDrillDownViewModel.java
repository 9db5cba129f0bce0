/*
 * Shows a citizen's not-applicable consents for a date range as cards and lets the user move the
 * start of that range further back. initialize puts the view model in READONLY state and starts a
 * background load. The load merges the results of ConsentService and
 * NegativeConsentAgainstUserService for the day count between startDate and endDate, and onSuccess
 * replaces the observable card list and rewrites the header. onSaveStateRequested and stateChanged
 * pass the dates and consent DTOs through ConsentDrilDownExtraViewState, so a restore rebuilds the
 * screen without a reload.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentListDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ConsentDrillDownViewModel extends StateAwareViewModel<ConsentDrillDownViewModel.ConsentDrilDownExtraViewState> {
	/**
	 * Holds the "start - end" range text; only updateIntervalDisplayText sets it, after a load
	 * succeeds or a state is restored.
	 */
	private final StringViewModel headerViewModel = new StringViewModel();
	private final ButtonViewModel showMoreModel = new ButtonViewModel(new ShowMoreAction(), new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED));

	private final CitizenContext citizenContext;
	private final ResourceManager resourceManager;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final DateLabelWidgetViewModel startDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
	private final DateLabelWidgetViewModel endDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);

	private final ConsentService consentService;
	/**
	 * Card list the view binds to through getConsents; each load or restore replaces its whole
	 * contents instead of appending.
	 */
	private final ObservableArrayList<ConsentCardItemViewModel> consents = new ObservableArrayList<>();
	private final NegativeConsentAgainstUserService negativeConsentAgainstUserService;
	private NavigationService navigationService;

	@Inject
	public ConsentDrillDownViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService,
									 ResourceManager resourceManager, CitizenContext citizenContext, ConsentService consentService,
									 NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
		this.citizenContext = citizenContext;
		this.resourceManager = resourceManager;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.consentService = consentService;
		this.negativeConsentAgainstUserService = negativeConsentAgainstUserService;
		this.navigationService = navigationService;
		// Both dates are set before any fetch because fetchData reads them to compute the day
		// window; the range starts at DateUtil.addMonth(now, -1) and ends now.
		startDate.setValue(DateUtil.addMonth(new Date(), -1));
		endDate.setValue(new Date());
	}

	public StringViewModel getHeaderViewModel() {
		return this.headerViewModel;
	}

	public ObservableItems<ConsentCardItemViewModel> getConsents() {
		return this.consents.getObservableItems();
	}

	public ButtonViewModel getShowMoreModel() {
		return this.showMoreModel;
	}


	/**
	 * The parameter is passed on to fetchData but not read there, so the query depends only on the
	 * citizen context and the current dates.
	 */
	public void initialize(NavigationParameter parameter) {
		this.setState(CreateEditReadonlyState.READONLY);
		fetchData(parameter);
	}

	private void fetchData(NavigationParameter parameter) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ConsentListDTO>(dialogService.busyLock()) {

			@Override
			public ConsentListDTO runBackground() throws ServiceException {
				final Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
				// The services take a day count rather than dates, so only the span between start
				// and end reaches them.
				int daysBetween = DateUtil.daysBetween(startDate.getValue(), endDate.getValue());
				List<ConsentDTO> list = consentService.findNotApplicableConsentsByCitizen(currentCitizenReference, daysBetween);

				// Appends into the list returned by consentService, so that list has to accept
				// additions; ordinary consents come first in the cards, then the negative ones.
				list.addAll(negativeConsentAgainstUserService.findNotApplicableConsentsByCitizen(currentCitizenReference, daysBetween));
				return new ConsentListDTO(list);
			}

			@Override
			public void onSuccess(ConsentListDTO dto) {
				// Builds a new card for every DTO and swaps them all in; an empty result clears
				// the list.
				consents.replaceAll(getConsentCardItemViewModels(dto.getConsents()));
				updateIntervalDisplayText();
			}
		});
	}

	private void updateIntervalDisplayText() {
		// Uses each date widget's own display text, so the header follows the DATE_AND_TIME format
		// given to both widgets.
		headerViewModel.setValue(startDate.getValueViewModel().getDisplayText() + " - " + endDate.getValueViewModel().getDisplayText());
	}

	@Override
	protected void stateChanged(StateObject<ConsentDrilDownExtraViewState, CreateEditReadonlyState> object) {
		this.setState(object.getState());
		ConsentDrilDownExtraViewState model = object.getModel();
		startDate.setValue(model.startDate);
		endDate.setValue(model.endDate);
		consents.replaceAll(this.getConsentCardItemViewModels(model.consents));
		updateIntervalDisplayText();
	}

	@Override
	protected void onSaveStateRequested() {
		// Unwraps the cards back to their DTOs, because only DTOs go into the Serializable state
		// object; cards are rebuilt on restore.
		this.setModel(new ConsentDrilDownExtraViewState(startDate.getValue(), endDate.getValue(), getConsentDTOs(consents)));
	}

	private List<ConsentCardItemViewModel> getConsentCardItemViewModels(List<ConsentDTO> list) {
		List<ConsentCardItemViewModel> cards = new ArrayList<>(list.size());
		for (ConsentDTO consentDTO : list) {
			cards.add(new ConsentCardItemViewModel(consentDTO, resourceManager, navigationService, true));
		}
		return cards;
	}

	private ArrayList<ConsentDTO> getConsentDTOs(List<ConsentCardItemViewModel> list) {
		ArrayList<ConsentDTO> result = new ArrayList<>();
		for (ConsentCardItemViewModel consentCardItemViewModel : list) {
			result.add(consentCardItemViewModel.getConsentDTO());
		}
		return result;
	}

	private class ShowMoreAction implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			// LinkedHashMap keeps insertion order, so the options appear from one to six; if two
			// resource strings were equal, the later put would replace the earlier entry.
			LinkedHashMap<String, Date> dateLinkedHashMap = new LinkedHashMap<>();
			// Each offset counts back from the current startDate, not from now, so every new
			// choice moves the start further back.
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_one_month"), DateUtil.addMonth(startDate.getValue(), -1));
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_two_month"), DateUtil.addMonth(startDate.getValue(), -2));
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_three_month"), DateUtil.addMonth(startDate.getValue(), -3));
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_four_month"), DateUtil.addMonth(startDate.getValue(), -4));
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_five_month"), DateUtil.addMonth(startDate.getValue(), -5));
			dateLinkedHashMap.put(resourceManager.getResource("drill_down_show_more_six_month"), DateUtil.addMonth(startDate.getValue(), -6));
			String title = resourceManager.getResource("drill_down_show_more_title");

			dialogService.showOptionsList(dateLinkedHashMap, title, new ConfirmActionWithValue<Date>() {
				@Override
				public void execute(Date result) {
					// Set before the reload so that updateIntervalDisplayText in onSuccess shows
					// the new start; endDate is left unchanged.
					startDate.setValue(result);
					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<ConsentDTO>>(dialogService.busyLock()) {

						@Override
						public List<ConsentDTO> runBackground() throws ServiceException {
							final Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
							// Same merge of the two services as in fetchData, but the day count
							// runs from the chosen date to endDate, and the plain list is
							// returned.
							List<ConsentDTO> list = consentService.findNotApplicableConsentsByCitizen(currentCitizenReference,
									DateUtil.daysBetween(result, endDate.getValue()));
							list.addAll(negativeConsentAgainstUserService.findNotApplicableConsentsByCitizen(currentCitizenReference,
									DateUtil.daysBetween(result, endDate.getValue())));
							return list;
						}

						@Override
						public void onSuccess(List<ConsentDTO> list) {
							consents.replaceAll(getConsentCardItemViewModels(list));
							updateIntervalDisplayText();
						}
					});
				}
			});

		}

	}

	/**
	 * Snapshot used by the save and restore hooks; the outer class reads its private fields
	 * directly, and Java serialization of it also needs every ConsentDTO in the list to be
	 * serializable.
	 */
	static class ConsentDrilDownExtraViewState implements Serializable {
		private Date startDate;
		private Date endDate;
		private ArrayList<ConsentDTO> consents;

		ConsentDrilDownExtraViewState(Date startDate, Date endDate, ArrayList<ConsentDTO> consents) {
			this.startDate = startDate;
			this.endDate = endDate;
			this.consents = consents;
		}
	}
}
