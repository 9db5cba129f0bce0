/*
 * Presents one notice as a bulletin board card item: title, organizations, a date sub-header, an
 * expandable message and an importance highlight, all read from the notice given to setNotice. The
 * user's EditBulletinBoard permission is read once in the constructor. With it, the item gets edit
 * and remove popup actions, and its navigation button becomes active. Opening a notice fetches a
 * fresh copy on a background task, then navigates to the bulletin creation screen in edit or
 * read-only mode, returning to the bulletin board page afterwards. Deleting a notice runs the
 * service call on a background task.
 */
package com.privivio.cura.client.component.bulletinboard.cards;

import com.privivio.cura.client.component.bulletinboard.navigation.EditBulletinNavigationParameter;
import com.privivio.cura.client.component.bulletinboard.navigation.ReadOnlyBulletinNavParameter;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Date;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.time.FastDateFormat;

public class BulletinBoardCardItemViewModel {

    /**
     * Set after construction by setNotice and may be null for the empty-list placeholder; in that
     * case only getters that do not read it, such as getNoResultsTitle, can be used.
     */
    public NoticeDTO notice;
    /**
     * FastDateFormat is thread-safe, so one shared instance formats both dates of the sub-header.
     */
    private final FastDateFormat dateFormat = DateUtil.DATE_FULL_YEAR;
    /**
     * Filled only by the constructor and only when the user holds the edit permission; otherwise
     * it stays empty.
     */
    public ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();
    /**
     * The callback is created before the constructor body runs, but it reads the permission flag
     * and dialogService only on click, when both are set. Without the permission a click does
     * nothing; with it, the notice opens read-only.
     */
    ButtonViewModel navigationButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {

        @Override
        public void onClick() {
            if (hasCreateEditRemovePermission) {
                openNotice(false, dialogService);
            }
        }
    });

    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final NoticeService noticeService;
    private final DialogService dialogService;
    /**
     * Captured once at construction, so a later permission change does not affect an existing
     * item.
     */
    boolean hasCreateEditRemovePermission;

    @Inject
    public BulletinBoardCardItemViewModel(NavigationService navigationService, NoticeService noticeService, AsyncExecutor asyncExecutor,
            UserAuthorizer userAuthorizer, ResourceManager resourceManager, DialogService dialogService) {
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.noticeService = noticeService;
        this.dialogService = dialogService;
        this.hasCreateEditRemovePermission = userAuthorizer.hasPermission(CuraPermissions.EditBulletinBoard);

        // Labels are resolved now from resourceManager, which is not kept.
        if (hasCreateEditRemovePermission) {
            addActions(resourceManager);
        }
    }

    public ButtonViewModel getNavigationButtonViewModel() {
        return navigationButtonViewModel;
    }

    public void setNotice(NoticeDTO notice) {
        this.notice = notice;
    }

    public LabelWidgetViewModel getNoResultsTitle(ResourceManager resourceManager) {
        return new LabelWidgetViewModel(resourceManager.getResource("bulletin_board_no_results_last_7_days"));
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        // Recomputed on each call so the one highlight model follows the current notice: important
        // gives INFORMATION, anything else gives NO_HIGHLIGHT.
        highlightViewModel.setValue(notice.important ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
        return highlightViewModel;
    }

    public LabelWidgetViewModel getTitle() {
        return new LabelWidgetViewModel(notice.title);
    }

    public LabelWidgetViewModel getDetails() {
        // Upper-cases each organization's display name and joins them with a comma and a space;
        // for example, North and South give NORTH, SOUTH, and an empty list gives an empty label.
        return new LabelWidgetViewModel(notice.organization.stream().map(o -> o.display.toUpperCase()).collect(Collectors.joining(", ")));
    }

    public LabelWidgetViewModel getSubHeader(ResourceManager resourceManager) {
        // Builds one of two shapes. A future notice gives the start_future text, the start date
        // and the seen_by_user text, then " - ", the end text and the end date. Any other notice
        // gives the start text, the start date, the by text and the creator's name, then the same
        // end part. The non-future start part ends in a space, so the by text follows it directly.
        String start = resourceManager.getResource(isFutureNotice() ? "bulletin_board_item_start_future" : "bulletin_board_item_start") + " " + dateFormat.format(notice.startDate)
                + " "
                + (isFutureNotice() ? resourceManager.getResource("bulletin_board_item_seen_by_user") : "");
        String end = dateFormat.format(notice.endDate);
        return new LabelWidgetViewModel(start
                + (!isFutureNotice() ? resourceManager.getResource("bulletin_board_item_by") + " " + notice.creator.name : "") + " - " + resourceManager.getResource("bulletin_board_item_end") + " "
                + end);
    }

    public ExpandableTextViewModel getMessage() {
        return new ExpandableTextViewModel(notice.message);
    }

    public boolean isFutureNotice() {
        // Evaluated against the clock on every call, so getSubHeader checks it up to three times,
        // and a card moves from future to current with no change to the notice.
        return DateUtil.isAfterDay(notice.startDate, new Date());
    }

    private void openNotice(final boolean editMode, final DialogService dialogService) {
        // Runs on asyncExecutor under a busy lock from dialogService; navigation happens only in
        // onSuccess, after the fetch returns.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<NoticeDTO>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public NoticeDTO runBackground() throws ServiceException {
                // The notice is fetched again by its reference instead of reusing the card's copy,
                // so the next screen gets the service's current version.
                return noticeService.fetchSingleNotice(notice.id.getReference());
            }

            @Override
            public void onSuccess(NoticeDTO updatedNotice) {
                // editMode is true only from the edit popup action; the navigation button passes
                // false. Both branches target BULLETIN_CREATION and return to the bulletin board
                // page in the user context; only the parameter type chooses edit or read-only.
                if (editMode) {
                    EditBulletinNavigationParameter nav = new EditBulletinNavigationParameter(updatedNotice,
                            new NavigationTarget(NavigationNameValue.USER_CONTEXT, BulletinBoardPageViewModel.class));
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.BULLETIN_CREATION), nav);
                } else {
                    ReadOnlyBulletinNavParameter nav = new ReadOnlyBulletinNavParameter(updatedNotice,
                            new NavigationTarget(NavigationNameValue.USER_CONTEXT, BulletinBoardPageViewModel.class));
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.BULLETIN_CREATION), nav);
                }

            }
        });
    }

    private void deleteNotice(final DialogService dialogService) {
        // Only runBackground is overridden; the notice is removed by its reference id under a busy
        // lock.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                noticeService.deleteNotice(notice.id.getReference());
                return null;
            }
        });
    }

    private void addActions(ResourceManager resourceManager) {

        // Each action closes over this item, so it acts on whatever notice is set when it runs.
        actions.add(new DefaultPopupAction(resourceManager.getResource("bulletin_board_edit_notice")) {

            @Override
            public void execute() {
                openNotice(true, dialogService);
            }
        });
        actions.add(new DefaultPopupAction(resourceManager.getResource("bulletin_board_remove_notice")) {

            @Override
            public void execute() {
                deleteNotice(dialogService);
            }
        });
    }

}
