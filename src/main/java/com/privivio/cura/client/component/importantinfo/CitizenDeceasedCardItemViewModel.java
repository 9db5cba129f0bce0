/*
 * Holds the display state for one deceased-citizen item and the action that reverses the deceased
 * marking. The constructor builds the label, date, visibility and button view models that the item
 * view binds to. updateDeceaseInfo copies the current citizen's deceased data into those models
 * and shows or hides both the content and the unmark menu entry. Unmarking asks for confirmation,
 * then runs the service call on a background task, swaps in the returned citizen here and in the
 * citizen context, and posts a toolbar update event when the task succeeds.
 */
package com.privivio.cura.client.component.importantinfo;

import static com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement.GONE;
import static com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement.VISIBLE_AND_ENABLED;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CitizenDeceasedCardItemViewModel {
	/**
	 * Popup actions the parent card shows for this item; filled once in the constructor, and the
	 * getter hands out this same list instance.
	 */
	private final List<PopupAction> cardActions = new ArrayList<>();
	private final CitizenContext citizenContext;
	private final CitizenService citizenService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final CuraBus curaBus;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;

	/**
	 * Not final because a successful unmark replaces it with the citizen returned by the service;
	 * updateDeceaseInfo and the toolbar event both read this field.
	 */
	private Citizen currentCitizen;
	/**
	 * Given to the unmark action's constructor, so setting it in updateDeceaseInfo shows or hides
	 * that menu entry; it starts false, so the entry stays hidden until data has been applied.
	 */
	private final BooleanViewModel actionVisibilityModel;
	private final VisibilityAndEnablementViewModel deceaseInfoVisibilityViewModel;
	/**
	 * Starts GONE and is passed to the note label model as well, so the note heading and the note
	 * text share one visibility state.
	 */
	private final VisibilityAndEnablementViewModel deceaseNoteLabelVisibilityViewModel;

	private final LabelWidgetViewModel deceaseNoteViewModel;
	private final DateLabelWidgetViewModel deceaseDateViewModel;
	private final ButtonViewModel deceaseContentButtonViewModel;

	public CitizenDeceasedCardItemViewModel(CitizenContext citizenContext,
	                                        CitizenService citizenService,
	                                        DialogService dialogService,
	                                        AsyncExecutor asyncExecutor,
	                                        CuraBus curaBus,
	                                        ResourceManager resourceManager,
	                                        NavigationService navigationService,
	                                        Citizen citizen) {
		this.citizenContext = citizenContext;
		this.citizenService = citizenService;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		this.curaBus = curaBus;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.currentCitizen = citizen;
		this.actionVisibilityModel = new BooleanViewModel(false);
		this.deceaseInfoVisibilityViewModel = new VisibilityAndEnablementViewModel();
		this.deceaseNoteLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(GONE);
		this.deceaseNoteViewModel = new LabelWidgetViewModel(deceaseNoteLabelVisibilityViewModel);
		this.deceaseDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
		this.deceaseContentButtonViewModel = new ButtonViewModel(new DeceaseContentButtonCallback());
		// Must come after resourceManager and actionVisibilityModel are assigned, because the
		// inner action's constructor reads both fields.
		cardActions.add(new UnmarkAsDeceasedCitizenAction());
	}

	public List<PopupAction> getCardActions() {
		return cardActions;
	}

	public DateLabelWidgetViewModel getDeceaseDateViewModel() {
		return deceaseDateViewModel;
	}

	public LabelWidgetViewModel getDeceaseNoteViewModel() {
		return deceaseNoteViewModel;
	}

	public VisibilityAndEnablementViewModel getDeceaseNoteLabelVisibilityViewModel() {
		return deceaseNoteLabelVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel getDeceaseInfoVisibilityViewModel() {
		return deceaseInfoVisibilityViewModel;
	}

	public ButtonViewModel getDeceaseContentButtonViewModel() {
		return deceaseContentButtonViewModel;
	}

	/**
	 * Menu entry whose title is a string resource and whose enablement follows
	 * actionVisibilityModel.
	 */
	private class UnmarkAsDeceasedCitizenAction extends EnablementPopupAction {
		public UnmarkAsDeceasedCitizenAction() {
			super(resourceManager.getResource("important_info_unmark_decease_menu_title"), actionVisibilityModel);
		}

		@Override
		public void execute() {
			// The four strings are resource keys for message, title, accept and cancel; only the
			// accept path is handled here, and it starts the background unmark.
			dialogService.showConfirmation("important_info_unmark_decease_confirmation_message", "important_info_unmark_decease_confirmation_title", "important_info_unmark_decease_confirmation_accept", "important_info_unmark_decease_confirmation_cancel", new PositiveAction() {
				@Override
				public void execute() {
					unmarkAsDeceaseBackgroundTask();
				}
			});
		}

	}

	/**
	 * Runs off the UI thread while holding the dialog service's busy lock; onSuccess runs only if
	 * runBackground completes, so a ServiceException means no toolbar event is posted.
	 */
	private void unmarkAsDeceaseBackgroundTask() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
			@Override
			public Void runBackground() throws ServiceException {
				unmarkAsDeceased();
				return null;
			}

			@Override
			public void onSuccess(Void aVoid) {
				// Reads currentCitizen after runBackground has replaced it, so the event carries
				// the reference of the citizen the service returned.
				curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(currentCitizen.getReference()));
			}
		});
	}

	/**
	 * The service is called first, so if it throws, neither currentCitizen nor the citizen context
	 * is changed.
	 */
	private void unmarkAsDeceased() throws ServiceException {
		Citizen unmarkAsDeceasedCitizen = citizenService.unmarkCitizenAsDeceased(currentCitizen);
		this.currentCitizen = unmarkAsDeceasedCitizen;
		citizenContext.setDataOfCurrentCitizen(unmarkAsDeceasedCitizen);
	}

	/**
	 * isBlank treats null, empty and whitespace-only notes the same way: a note of "   " gives
	 * GONE, while any note with visible text gives VISIBLE_AND_ENABLED.
	 */
	private VisibilityAndEnablement getDeceaseNoteVisibility() {
		if (!StringUtils.isBlank(currentCitizen.getDeceasedInfo().getNote())) {
			return VISIBLE_AND_ENABLED;
		}
		return GONE;
	}

	/**
	 * Called by the card view model after a successful load. The note visibility is set before the
	 * branch whatever the outcome; in the else branch the date and note values keep their old
	 * contents, but the whole content layout is hidden.
	 */
	public void updateDeceaseInfo() {
		deceaseNoteLabelVisibilityViewModel.setValue(getDeceaseNoteVisibility());
		if (currentCitizen.hasDeceasedInfo()) {
			actionVisibilityModel.setValue(true);
			deceaseInfoVisibilityViewModel.setVisibleAndEnabled();
			deceaseDateViewModel.setValue(currentCitizen.getDeceasedInfo().getDateTime());
			deceaseNoteViewModel.setValue(currentCitizen.getDeceasedInfo().getNote());
		} else {
			actionVisibilityModel.setValue(false);
			deceaseInfoVisibilityViewModel.setGone();
		}
	}

	private class DeceaseContentButtonCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// The follow-up target asks navigation to return to the citizen context's basic info
			// page once the mark-deceased screen is done.
			ReadOnlyNavigationParameter parameters = new ReadOnlyNavigationParameter(null);
			parameters.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class));
			navigationService.navigateTo(NavigationNameValue.MARK_CITIZEN_DECEASED, parameters);
		}
	}
}
