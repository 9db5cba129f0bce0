/*
 * Drives the bulletin board list. It loads upcoming notices together with the most recent week,
 * then pages backwards one week at a time through the show-more button, appending each batch to
 * the observable noticeList. getDaysInPast is the paging cursor shared by getStartEndDate,
 * getMoreItems and getShowMoreText, and it is saved with the filter lists in the extra view state,
 * so a restored view resumes from the same week. Each row offers edit and delete actions, which
 * call the notice service in the background and then navigate or update the list.
 */
package com.privivio.cura.client.component.bulletinboard.overview;

import com.privivio.cura.client.component.bulletinboard.navigation.BulletinBoardAddFilterNavigationParameter;
import com.privivio.cura.client.component.bulletinboard.navigation.EditBulletinNavigationParameter;
import com.privivio.cura.client.component.bulletinboard.navigation.SearchBulletinBoardNavigationParameter;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class BulletinBoardOverview extends OverviewViewModel<BulletinBoardOverviewModel, AbstractNavigationParameter> {

	private final StringViewModel showMoreTextViewModel = new StringViewModel();
	private final ObservableArrayList<BulletinBoardItemViewModel> noticeList = new ObservableArrayList<>();
	private NoticeService noticeService;
	private AsyncExecutor asyncExecutor;
	private UserAuthorizer authorizer;
	private DialogService dialogService;
	private ResourceManager resourceManager;
	private NavigationService navigationService;
	/**
	 * Start of the oldest week loaded so far. It stays null until the first getMoreItems call,
	 * which is why getStartEndDate begins from the current time.
	 */
	private Date getDaysInPast;
	private final ButtonViewModel showMoreViewModel;
	private UserContext userContext;
	/**
	 * Organizations whose notices are fetched. It equals organisationsForFilter unless
	 * allOrganizations is set, in which case it holds every possible organization.
	 */
	private List<Reference<CuraOrganization>> organisationList;
	/**
	 * The selection passed to the filter screen.
	 */
	private List<Reference<CuraOrganization>> organisationsForFilter;
	private boolean allOrganizations;
	private ButtonViewModelCallback showMoreCallback;
	/**
	 * Nothing here changes it, so the filter control stays visible and enabled.
	 */
	private VisibilityAndEnablementViewModel filterOrganizations = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	@Inject
	public BulletinBoardOverview(NoticeService noticeService, AsyncExecutor asyncExecutor, UserAuthorizer authorizer, DialogService dialogService, ResourceManager resourceManager, NavigationService navigationService, UserContext userContext) {
		this.noticeService = noticeService;
		this.asyncExecutor = asyncExecutor;
		this.authorizer = authorizer;
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.userContext = userContext;

		// The show-more button starts hidden; updateShowModeButtonModel makes it visible once a
		// model is applied.
		this.showMoreViewModel = new ButtonViewModel(this::loadMoreData, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));


	}

	@Override
	protected void modelToViewModel(BulletinBoardOverviewModel model) {
		// The batch is sorted in place, so items are newest first within each batch, and later
		// batches, which hold older weeks, are appended after earlier ones.
		sortItems(model.getItems());
		noticeList.addAll(model.getItems());
		updateShowModeButtonModel();
	}

	@Override
	protected Serializable getExtraViewState() {
		// Saves the paging cursor and filter state alongside the base view state; the lists are
		// stored as references.
		ExtraInfo info = new ExtraInfo();
		info.getDaysInPast = getDaysInPast;
		info.organisationsForFilter = organisationsForFilter;
		info.organisationList = organisationList;
		info.allOrganizations = allOrganizations;
		return info;
	}

	@Override
	protected void setExtraViewState(Serializable extra) {
		// Any other value, including null, leaves the current state untouched.
		if (extra instanceof ExtraInfo) {
			ExtraInfo extraInfo = (ExtraInfo) extra;
			this.getDaysInPast = extraInfo.getDaysInPast;
			this.organisationsForFilter = extraInfo.organisationsForFilter;
			this.organisationList = extraInfo.organisationList;
			this.allOrganizations = extraInfo.allOrganizations;
		}
	}

	@Override
	protected BulletinBoardOverviewModel loadDataForReadOnly(AbstractNavigationParameter navigationParameter) throws ServiceException {
		// A search parameter limits both the fetch and the filter selection to the login
		// organization alone. Any other parameter must be a
		// BulletinBoardAddFilterNavigationParameter, or the cast throws ClassCastException.
		if (navigationParameter instanceof SearchBulletinBoardNavigationParameter) {
			organisationsForFilter = organisationList = Collections.singletonList(userContext.getLoginOrganization());
		} else {
			BulletinBoardAddFilterNavigationParameter parameter = (BulletinBoardAddFilterNavigationParameter) navigationParameter;
			allOrganizations = parameter.allOrganizations;
			organisationsForFilter = parameter.getChosenOrganizations();
			// With all organizations chosen, notices come from every possible organization, while
			// the filter screen still receives the user's own selection.
			if (allOrganizations) {
				organisationList = parameter.getAllPossibleOrganizations();
			}else {
				organisationList = organisationsForFilter;
			}
		}
		// Future notices come first, then the first week of current notices from getMoreItems. The
		// combined list is sorted later in modelToViewModel, and hasMoreItems comes only from the
		// weekly fetch.
		var futureBulletins = noticeService.fetchOwnFutureNotices(organisationList).stream().map(BulletinBoardItemViewModel::create).collect(Collectors.toCollection(ArrayList::new));
		var currentBulletinsModel = getMoreItems();
		futureBulletins.addAll(currentBulletinsModel.getItems());
		return BulletinBoardOverviewModel.create(futureBulletins, currentBulletinsModel.getHasMoreItems());
	}

	public ObservableItems<BulletinBoardItemViewModel> getObservableItems() {
		return noticeList.getObservableItems();
	}

	public void setShowMoreCallback(ButtonViewModelCallback showMoreCallback) {
		this.showMoreCallback = showMoreCallback;
	}

	/**
	 * Builds a new list on every call, with edit before delete, and both actions report themselves
	 * enabled.
	 */
	public ObservableArrayList<PopupAction> getActionsForItem(BulletinBoardItemViewModel item) {
		ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
		actions.add(new EditPopupAction(item));
		actions.add(new DeletePopupAction(item));
		return actions;
	}



	public StringViewModel getShowMoreTextViewModel() {
		return showMoreTextViewModel;
	}

	public ButtonViewModel getShowMoreViewModel() {
		return showMoreViewModel;
	}

	public VisibilityAndEnablementViewModel getFilterOrganizationsVisibilityModel() {
		return filterOrganizations;
	}

	public void openFilterScreen() {
		// allPossibleOrganizations is not set here, so the filter screen receives only the current
		// selection and the flag.
		BulletinBoardAddFilterNavigationParameter parameter = new BulletinBoardAddFilterNavigationParameter();
		parameter.setChosenOrganizations(organisationsForFilter);
		parameter.allOrganizations = allOrganizations;

		// The target after the filter screen is the bulletin list, and it carries this same
		// parameter object as its back parameter.
		NavigationTarget parentAfter = new NavigationTarget(NavigationNameValue.BULLETIN_LIST);
		parentAfter.setNavigateBackParameter(parameter);
		parameter.setNavigateToAfter(parentAfter);
		navigationService.navigate(new NavigationTarget(NavigationNameValue.BULLETIN_FILTER), parameter);
	}

	private void loadMoreData() {
		// Runs the next weekly fetch off the UI thread under a busy lock.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<BulletinBoardOverviewModel>(dialogService.busyLockFinishActivityOnError()) {

			@Override
			public BulletinBoardOverviewModel runBackground() throws ServiceException {
				return getMoreItems();
			}

			@Override
			public void onSuccess(BulletinBoardOverviewModel model) {
				// The stored model is updated before modelToViewModel because
				// updateShowModeButtonModel reads hasMoreItems from getModel(), not from the new
				// batch. Only the new batch is passed on, so only its items are appended to
				// noticeList.
				getModel().getItems().addAll(model.getItems());
				getModel().setHasMoreItems(model.getHasMoreItems());
				modelToViewModel(model);
				// The callback is optional and runs after the list and the button have been
				// updated.
				if (showMoreCallback != null) {
					showMoreCallback.onClick();
				}
			}

		});
	}

	private BulletinBoardOverviewModel getMoreItems() throws ServiceException {
		// getDaysInPast moves to the start of the week being fetched before the count query runs,
		// so the count is taken from that date, and any result above zero means more items.
		TimeInterval startEndDate = getStartEndDate();
		getDaysInPast = startEndDate.getStart();
		return BulletinBoardOverviewModel.create(noticeService.fetchNotices(organisationList,
						startEndDate.getStart(), startEndDate.getEnd())
				.stream().map(BulletinBoardItemViewModel::create).collect(Collectors.toCollection(ArrayList::new)), noticeService.countDownNoticesFromDate(organisationList, getDaysInPast) > 0);
	}

	// The week before the oldest loaded day, or the week up to now on first load
	private TimeInterval getStartEndDate() {
		// On a first load at time T, startDay is T and endDay is T minus seven days, giving the
		// interval from T-7 to T. getMoreItems then stores T-7, so the next call yields T-15 to
		// T-8. The interval's start is always the earlier day.
		Date startDay = getDaysInPast == null ? new Date() : DateUtil.addDays(getDaysInPast, -1);
		Date endDay = DateUtil.addDays(startDay, -7);
		return new TimeInterval(endDay, startDay);
	}

	/**
	 * getDaysInPast has already moved by the time this runs, so a visible button shows the week
	 * the next click would load. Otherwise the text shows the no-results resource followed by the
	 * oldest loaded day.
	 */
	private String getShowMoreText(boolean visible) {
		if (visible) {
			TimeInterval timeInterval = getStartEndDate();
			String startDateString = DateUtil.getDisplayDateString(timeInterval.getStart(), DateUtil.DATE_FULL_YEAR);
			String endDateString = DateUtil.getDisplayDateString(timeInterval.getEnd(), DateUtil.DATE_FULL_YEAR);
			return resourceManager.getResource("bulletin_board_show_more") + " (" + startDateString + " - " + endDateString + ")";
		}
		String end = DateUtil.getDisplayDateString(getDaysInPast, DateUtil.DATE_FULL_YEAR);
		return resourceManager.getResource("bulletin_board_no_results") + " " + end;
	}

	private void updateShowModeButtonModel() {
		boolean hasMoreItems = getModel().getHasMoreItems();
		// The button stays visible in both cases and is disabled only when no more notices exist;
		// the text tells which state applies.
		if (!hasMoreItems) {
			showMoreViewModel.getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
		} else {
			showMoreViewModel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
		}
		showMoreTextViewModel.setDisplayText(getShowMoreText(hasMoreItems));
	}

	private class EditPopupAction extends DefaultPopupAction {

		BulletinBoardItemViewModel item;

		EditPopupAction(BulletinBoardItemViewModel item) {
			// The label is resolved once, when the action is created.
			super(resourceManager.getResource("bulletin_board_edit_notice"));
			this.item = item;
		}

		@Override
		public void execute() {
			executeEdit(item);

		}

		@Override
		public boolean isEnable() {
			return true;
		}
	}

	private void executeEdit(BulletinBoardItemViewModel item) {
		// Loads the full notice by reference before opening the editor, since the row keeps only
		// display data.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<NoticeDTO>(dialogService.busyLockFinishActivityOnError()) {

			@Override
			public NoticeDTO runBackground() throws ServiceException {
				return noticeService.fetchSingleNotice(item.getReference());
			}

			@Override
			public void onSuccess(NoticeDTO noticeDTO) {
				// After editing, navigation returns to the user-context page for
				// BulletinBoardPageViewModel.
				EditBulletinNavigationParameter parameter = new EditBulletinNavigationParameter(noticeDTO, new NavigationTarget(NavigationNameValue.USER_CONTEXT, BulletinBoardPageViewModel.class));
				navigationService.navigate(new NavigationTarget(NavigationNameValue.BULLETIN_CREATION), parameter);
			}
		});
	}

	private class DeletePopupAction extends DefaultPopupAction {
		BulletinBoardItemViewModel item;

		DeletePopupAction(BulletinBoardItemViewModel item) {
			super(resourceManager.getResource("bulletin_board_remove_notice"));
			this.item = item;
		}

		@Override
		public void execute() {
			executeDelete(item);
		}

		@Override
		public boolean isEnable() {
			return true;
		}
	}

	// Newest first
	private void sortItems(List<BulletinBoardItemViewModel> items) {
		// Negating compareTo reverses the natural date order; a null start date throws here.
		items.sort((a, b) -> -a.getStartDate().compareTo(b.getStartDate()));
	}

	private void executeDelete(BulletinBoardItemViewModel item) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

			@Override
			public Void runBackground() throws ServiceException {
				noticeService.deleteNotice(item.getReference());
				return null;
			}

			@Override
			public void onSuccess(Void result) {
				// Removal matches this same instance, since BulletinBoardItemViewModel does not
				// override equals.
				noticeList.remove(item);
			}
		});
	}

	/**
	 * Snapshot of the paging cursor and filter state, written by getExtraViewState and read back
	 * by setExtraViewState.
	 */
	static class ExtraInfo implements Serializable {
		Date getDaysInPast;
		List<Reference<CuraOrganization>> organisationList;
		List<Reference<CuraOrganization>> organisationsForFilter;
		boolean allOrganizations;
	}
}
