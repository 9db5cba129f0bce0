/*
 * Base view model for context cards that loads a card's data on a background task and hands the
 * result to subclass hooks. Bus events for server synchronization and lock changes call
 * dataChanged. That method either fetches at once, when the card's content or notifications are
 * showing, or sets hasUpdatedData so the next resume fetches. fetchDataNow checks shouldFetchData
 * and isUserAuthorized, then submits a NonBlockingFetchDataAsyncTask and records its handle so
 * unregister can cancel it. The task calls getDataInBackground and getAdditionalData, reports to
 * the optional CardFetchStatus, and then either passes the data to handleSuccessfulDataFetch or
 * fills the error labels and hides the content. The @Inject fields are not set by the constructor,
 * so they are still null while it runs.
 */
package com.privivio.cura.client.component.context;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.AsyncTaskHandle;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.context.CustomCardDataModel;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.Permission;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.LockedResourcesChangedEvent;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class for the context card view models.
 * Follows the template method pattern: the data is fetched asynchronously through the
 * abstract methods implemented by the subclasses.
 *
 * @param <T> the type of the data items fetched by the card
 */
public abstract class AbstractContextCardViewModel<T> implements CuraBusUser , CardViewModel {

    /**
     * When true, every card's background fetch first sleeps a random time under two seconds (see
     * playSlowInDevelopMode); being static, it applies to all cards at once.
     */
    public static boolean PLAY_SLOW = false;
    private final static Logger LOGGER = LoggerFactory.getLogger(AbstractContextCardViewModel.class);
    @Inject
    AsyncExecutor asyncExecutor;
    @Inject
    HelpOnDemandWidgetViewModel helpOnDemandWidgetViewModel;
    @Inject
    LockedResourcesService lockedResourcesService;
    @Inject
    UserAuthorizer userAuthorizer;
    protected final UserContext userContext;

    protected final CuraBus curaBus;

    protected final CuraLogger curaLogger;
    private final DialogService dialogService;
    /**
     * Starts true so the first resume of content or notifications triggers a fetch; dataChanged
     * sets it while the card is hidden, and fetchDataResumeImpl clears it.
     */
    private boolean hasUpdatedData = true;
    private boolean isShowingContent = false;
    private boolean isShowingNotifications = false;
    /**
     * Handles of fetches still running, keyed by their task; an entry is removed when its result
     * reaches the view model, and all are cancelled by unregister. Every access locks the map
     * itself, because results arrive through task callbacks rather than the synchronized methods.
     */
    private final Map<NonBlockingFetchDataAsyncTask<?>,AsyncTaskHandle> asyncTaskHandles = new HashMap<>();

    protected final LabelWidgetViewModel errorLabel =
            LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel errorException =
            LabelWidgetViewModel.createGone("");
    /**
     * Made gone when a fetch fails and made visible again by hideErrorShowOther, so views bound to
     * it hide their normal content while the error shows.
     */
    private final VisibilityAndEnablementViewModel hideWhenError =
            new VisibilityAndEnablementViewModel(
                    VisibilityAndEnablement.VISIBLE_AND_ENABLED
            );
    /**
     * Runs during field initialization, before any subclass constructor body, so an override of
     * isCardExpandable must not rely on subclass fields. hideWhenError is declared above, so it is
     * already set when getHideWhenError is called here.
     */
    private final VisibilityAndEnablementViewModel collapseExpandVisibilityViewModel =
            new VisibilityAndEnablementViewModel(isCardExpandable() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED :
                    VisibilityAndEnablement.GONE, getHideWhenError());
    private final CollapseExpandViewModel collapseExpandViewModel = CollapseExpandViewModel.createCollapsed();

    /**
     * Registers with the bus right away, so events can reach this card as soon as it is built; a
     * null bus skips registration, and unregister checks for null the same way.
     */
    public AbstractContextCardViewModel(UserContext userContext, CuraBus curaBus, CuraLogger curaLogger, DialogService dialogService) {
        this.userContext = userContext;
        this.curaBus = curaBus;
        this.curaLogger = curaLogger;

        this.dialogService = dialogService;
        if (curaBus != null) {
            curaBus.registerReceiver(this);
        }
    }

    /**
     * Passes the event's fetch status along so the fetch, if it starts, can register this card
     * with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    final public void serverSynchronized(ServerSynchronizedEvent event) {
        if (shouldFetchDataAfterSynch(event)) {
            dataChanged(event.getCardFetchStatus());
        }
    }

    /**
     * Computes this card's locks from the old and the new lock JSON and refreshes only when they
     * differ, so lock changes on unrelated resource types do not reload the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    final public void lockedResourcesChanged(LockedResourcesChangedEvent event){
        var currentLocks = lockedResourcesService.getLockedResourcesForCard(getWrappersUsed(),event.getCurrentLockedResourcesJson());
        var newLocks = lockedResourcesService.getLockedResourcesForCard(getWrappersUsed(),event.getNewLockedResourcesJson());
        if(!currentLocks.equals(newLocks)) {
            dataChanged();
        }
    }

    /**
     * Refreshes when the sync touched one of this card's wrapper types for the citizen it shows,
     * or when the subclass hook asks for it.
     */
    private boolean shouldFetchDataAfterSynch(ServerSynchronizedEvent event) {
        return event.wasSynchronized(getWrappersUsed(), getCitizenShownInCard())
                || shouldTriggerSpecialUpdate(event);
    }

    final protected synchronized void dataChanged() {
        dataChanged(null);
    }
    /**
     * Unlike dataChanged, this skips the visibility check and is not synchronized, so it fetches
     * even while the card is paused.
     */
    final protected void dataChangedByEvent() { fetchDataNow(null); }

    final protected synchronized void dataChanged(CardFetchStatus status){
        // Fetches now if content is showing, or if notifications are showing and the card supports
        // them; for example, with content paused, notifications showing and canHaveNotifications
        // false, the fetch is deferred to the next resume.
        if (!isShowingContent && !(canHaveNotifications() && isShowingNotifications)) {
            LOGGER.debug("Load data for View - datafetch delayed, fetch on resume " + getCardName(this.getClass()));
            hasUpdatedData = true;
        } else {
            LOGGER.debug("Load data for View - datafetch fetch now " + getCardName(this.getClass()));
            fetchDataNow(status);
        }

    }

    /**
     * Checks run in order and the first failure returns false; a missing annotation or empty role
     * override counts as passing, and the feature flag decides last.
     */
    final protected boolean isUserAuthorized() {
        Optional<Pair<List<Permission>,RequireType>> requiredPermissions = getRequiredPermissions();
        if (requiredPermissions.isPresent()) {
            final RequireType requireType = requiredPermissions.get().getValue();
            // ANY passes when the user holds at least one of the listed permissions; any other
            // require type needs all of them.
            if (RequireType.ANY == requireType) {
                if (!userAuthorizer.hasAnyPermission(requiredPermissions.get().getKey())) {
                    return false;
                }
            } else {
                if (!userAuthorizer.hasAllPermissions(requiredPermissions.get().getKey())) {
                    return false;
                }
            }
        }
        Optional<List<UserRole>> requiredUserRoles = getRequiredUserRoles();
        if (requiredUserRoles.isPresent()) {
            if (!userAuthorizer.hasAnyUserRole(requiredUserRoles.get())) {
                return false;
            }
        }
        Optional<FunctionalProfile> requiredFunctionalProfile = getRequiredFunctionalProfile();
        if (requiredFunctionalProfile.isPresent()) {
            if (!userAuthorizer.hasFunctionalProfile(requiredFunctionalProfile.get())) {
                return false;
            }
        }

        return isFeatureEnabled(userContext.getFeatureConfiguration());
    }

    private Optional<Pair<List<Permission>,RequireType>> getRequiredPermissions() {
        // Reads the annotation from the concrete subclass, since getClass returns the runtime
        // type; the regular and platform permissions are merged into one list that the single
        // require type applies to.
        RequiresPermissions requiresPermissions = this.getClass().getAnnotation(RequiresPermissions.class);
        if (requiresPermissions == null) {
            return Optional.empty();
        }
        final ArrayList<Permission> permissions = new ArrayList<>();
        permissions.addAll(Arrays.asList(requiresPermissions.value()));
        permissions.addAll(Arrays.asList(requiresPermissions.platformPermissions()));
        return Optional.of(Pair.of(permissions,requiresPermissions.requireType()));
    }

    private Optional<FunctionalProfile> getRequiredFunctionalProfile() {
        RequiresFunctionalProfile requiresPermissions = this.getClass().getAnnotation(RequiresFunctionalProfile.class);
        if (requiresPermissions == null) {
            return Optional.empty();
        }
        return Optional.of(requiresPermissions.value());
    }

    /**
     * Should be overridden by subclasses if the card requires the user to have any particular roles
     */
    protected Optional<List<UserRole>> getRequiredUserRoles() {
        return Optional.empty();
    }

    @Override
    final public void fetchDataNow() {
        fetchDataNow(null);
    }

    /**
     * The status registers this card only after both checks pass; each registered card later
     * reports to it once, from onSuccess or onFailure of the task.
     */
    @Override
    final public void fetchDataNow(CardFetchStatus status) {
        if (shouldFetchData()) {
            if (isUserAuthorized()) {
                LOGGER.trace("Load data for View - Fetching data for card 'fetchDataNow': " + getCardName(this.getClass()));
                if (status != null) {
                    status.registerCard();
                }

                NonBlockingFetchDataAsyncTask<T> task = new NonBlockingFetchDataAsyncTask<>(getClass(), status, this);
                AsyncTaskHandle handle = asyncExecutor.executeAsyncTask(task);
                // The handle only exists after submission, so it is stored afterwards; a task that
                // completes before this put removes nothing, and its entry stays until
                // cancelAsyncTasks clears the map.
                synchronized (asyncTaskHandles) {
                    asyncTaskHandles.put(task, handle);
                }

            }

        }
    }

    @Override
    public void unregister(){
        if (curaBus != null){
            curaBus.unregisterReceiver(this);
        }
        cancelAsyncTasks();
    }

    /**
     * Cancels each handle and also flags its task, so a callback that still arrives returns before
     * touching this view model; the map is then emptied.
     */
    private void cancelAsyncTasks() {
        synchronized (asyncTaskHandles){
            if (asyncTaskHandles.isEmpty()){
                return;
            }
            for (Map.Entry<NonBlockingFetchDataAsyncTask<?>, AsyncTaskHandle> entry : asyncTaskHandles.entrySet()) {
                entry.getValue().cancelAndInterrupt();
                entry.getKey().isCancelled = true;
            }
            LOGGER.debug("Load data for View - Cancelling "+ asyncTaskHandles.size() +  " tasks (" + getCardName(this) + ")");
            asyncTaskHandles.clear();
        }
    }

    @Override
    public synchronized void resumeShowingContent(CardFetchStatus status) {
        isShowingContent = true;
        if (hasUpdatedData){
            fetchDataResumeImpl(status);
        }
    }

    @Override
    public synchronized void pauseShowingContent() {
        isShowingContent= false;
    }

    @Override
    public synchronized void resumeShowingNotifications(CardFetchStatus status) {
        isShowingNotifications = true;
        // Resuming notifications fetches only for cards that support notifications; otherwise only
        // the flag is set.
        if (canHaveNotifications()) {
            if (hasUpdatedData) {
                fetchDataResumeImpl(status);
            }
        }
    }

    private void fetchDataResumeImpl(CardFetchStatus status) {
        LOGGER.debug("Load data for View - datafetch fetch on resume " +getCardName(this.getClass()));
        fetchDataNow(status);
        // Cleared even when fetchDataNow skipped the fetch because shouldFetchData or
        // authorization failed, so later resumes do nothing until dataChanged marks the data
        // again.
        hasUpdatedData = false;
    }

    @Override
    public synchronized void pauseShowingNotifications() {
        isShowingNotifications = false;
    }

    /**
     * A null logger is allowed; messages are then dropped.
     */
    protected void logVerbose(String message) {
        if(curaLogger==null){
            return;
        }
        curaLogger.logVerbose(message);

    }

    protected void logDebug(String message) {
        if(curaLogger==null){
            return;
        }
        curaLogger.logDebug(message);

    }
    /**
     * Drops the task's handle, shows the error text from the dialog service and the stack trace,
     * hides the normal content, and lets the subclass re-evaluate whether the card should be
     * shown.
     */
    private void internalHandleCardFailed(ServiceException e, NonBlockingFetchDataAsyncTask<T> task) {
        synchronized (asyncTaskHandles) {
            asyncTaskHandles.remove(task);
        }

        String error = dialogService.getErrorStringAndLog(e);
        errorLabel.setValueAndChangeVisibility(error);
        errorException.setValueAndChangeVisibility(ExceptionUtils.getStackTrace(e));
        getHideWhenError().setGone();
        fireShouldShowChangedEvent(shouldCardBeVisible());
    }

    private void internalHandleCardSuccess(FetchObject<T> items, NonBlockingFetchDataAsyncTask<T> task){
        synchronized (asyncTaskHandles) {
            asyncTaskHandles.remove(task);
        }
        handleSuccessfulDataFetch(items);
    }


    final public LabelWidgetViewModel getErrorLabel() {
        return errorLabel;
    }

    final public LabelWidgetViewModel getErrorException() {
        return errorException;
    }

    final public VisibilityAndEnablementViewModel getHideWhenError() {
        return hideWhenError;
    }

    final protected void hideErrorShowOther() {
        // Acts only when the content is currently hidden after a failure; it clears both error
        // texts and shows the content again.
        if(!getHideWhenError().isEnabled()) {
            errorLabel.setValueAndChangeVisibility("");
            errorException.setValueAndChangeVisibility("");
            getHideWhenError().setVisibleAndEnabled();
        }
    }

    /**
     * Runs on the background thread inside runBackground; an interrupt, for example from
     * cancelAndInterrupt, ends the sleep early and the fetch goes on.
     */
    protected void playSlowInDevelopMode() {

        if (PLAY_SLOW) {
            try {
                // Math.random gives a value in [0,1), so the delay is in [0,2) seconds; for
                // example, 0.37 gives 0.74 s, which sleeps 740 ms.
                double delay = Math.max(0, Math.random() * 2.0);
                LOGGER.debug("Load data for View - Delayed for card " + getCardName(this.getClass()) + " for " + delay +" seconds");
                Thread.sleep((long) (delay * 1000));
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Accepts either a Class or an instance; an instance recurses once with its Class, so both
     * give the simple class name.
     */
    private static String getCardName(Object card) {
        if (card instanceof Class){
            return ((Class<?>) card).getSimpleName();
        }
        return getCardName(card.getClass());
    }




    public HelpOnDemandWidgetViewModel getHelpOnDemandWidgetViewModel() {
        // Initializes the shared widget with this card's help id on every call.
        return helpOnDemandWidgetViewModel.init(getHelpId());
    }



    public VisibilityAndEnablementViewModel getCollapseExpandVisibilityViewModel() {
        return collapseExpandVisibilityViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    /**
     * Override this if the model should be updated when a change is received AND
     * the card is currently visible.
     *
     * @return {@code true} if notifications should also be enabled
     */
    protected boolean canHaveNotifications() {
        return false;
    }

    /**
     * Checked first in fetchDataNow; false means no fetch and no status registration.
     */
    protected abstract boolean shouldFetchData();

    protected boolean shouldShowEmptyLabel() {
        return false;
    }

    protected boolean shouldTriggerSpecialUpdate(ServerSynchronizedEvent e) {
        return false;
    }

    /**
     * Override this if the card needs to update its UI with additional data.
     */
    protected void updateUIWithAdditionalData(Object additionalData) {
        //To be overridden by subclasses
    }

    /**
     * Whether the card can be collapsed and expanded.
     */
    protected boolean isCardExpandable() {
        return false;
    }

    /**
     * This method is called before displaying the card to check if the card should be
     * displayed based on feature flags.
     */
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        return true;
    }

    @Override
    public Serializable getState() {
        return null;
    }

    @Override
    public void restoreState(Serializable state) {
        //state is not used
    }

    /**
     * Called after a failed fetch with the result of shouldCardBeVisible.
     */
    protected abstract void fireShouldShowChangedEvent(boolean shouldShow);

    protected Object getAdditionalData() throws ServiceException, PlatformServiceException {
        return null;
    }

    protected abstract Reference<CuraCitizen> getCitizenShownInCard();

    /**
     * Runs on the background thread; a ServiceException thrown here reaches onFailure.
     */
    protected abstract List<T> getDataInBackground() throws ServiceException, PlatformServiceException;

    /**
     * Used to filter both server sync events and lock changes to those that affect this card.
     */
    protected abstract List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed();

    protected abstract void handleSuccessfulDataFetch(FetchObject<T> items)  ;

    protected void updateUIComponentsOnSuccess(List<T> items)  {

    }

    /**
     * Static, so it holds only a weak reference to the card; if the card is collected mid-fetch,
     * runBackground returns an empty FetchObject and the callbacks return early.
     */
    private static class NonBlockingFetchDataAsyncTask<T> extends NonBlockingCuraAsyncTask<FetchObject<T>> {
        boolean isCancelled = false;
        private final CardFetchStatus status;
        private final String cardName;
        private final WeakReference<AbstractContextCardViewModel<T>> cardRef;

        public NonBlockingFetchDataAsyncTask(Class<?> clazz, CardFetchStatus status, AbstractContextCardViewModel<T> cardViewModel) {
            super(clazz);
            this.status = status;
            // The name is taken now so log lines still have it after the card is collected.
            cardName = getCardName(cardViewModel);
            cardRef = new WeakReference<>(cardViewModel);
        }

        @Override
        public FetchObject<T> runBackground() throws ServiceException, PlatformServiceException {
            AbstractContextCardViewModel<T> cardViewModel = cardRef.get();
            if (cardViewModel == null){
                return new FetchObject<>();
            }
            cardViewModel.playSlowInDevelopMode();
            // FAB custom actions load their data before the card's own data; an exception from
            // them stops the fetch before getDataInBackground runs.
            fetchDataForFABActions(cardViewModel);
            LOGGER.trace("Load data for View Non-Blocking : " + cardName + " begin");
            List<T> data = cardViewModel.getDataInBackground();

            Object additionalData = cardViewModel.getAdditionalData();
            // The timestamp is taken after loading ends, so getTimeDiff in onSuccess measures the
            // delivery delay, not the loading time.
            return new FetchObject<>(data, additionalData, System.nanoTime());
        }


        private void fetchDataForFABActions(AbstractContextCardViewModel<T> cardViewModel)   throws ServiceException, PlatformServiceException {
            List<? extends FABAction> fabActions = cardViewModel.getFABActions();
            if (fabActions != null && !fabActions.isEmpty()){
                for (FABAction fabAction : fabActions) {
                    if (fabAction instanceof FABCustomActionWithData){
                        ((FABCustomActionWithData)fabAction ).getDataInBackground();
                    }
                }
            }
        }
        @Override
        public void onSuccess(FetchObject<T> items) {
            // The status is told before the cancel and collection checks, so every registered card
            // reports to it even when its result is discarded.
            if (status != null) {
                status.cardSuccesful(getDataSize(items.data));
            }
            if (isCancelled) {

                return;
            }
            AbstractContextCardViewModel<T> cardViewModel = cardRef.get();
            if (cardViewModel == null) {
                return;
            }

            if (items == null) {
                LOGGER.debug("Load data for View Non-Blocking : " + cardName + " end : 0ms");
            } else {
                LOGGER.debug("Load data for View Non-Blocking : " + cardName + " end : " + items.getTimeDiff() + "ms");
            }
            cardViewModel.internalHandleCardSuccess(items, this);
        }

        /**
         * A Collection gives its size, a CustomCardDataModel its own size, and null or anything
         * else gives 0; for example, a list of three items gives 3.
         */
        private static int getDataSize(Object val) {
            if (val instanceof Collection) {
                return ((Collection<?>) val).size();
            } else if (val instanceof CustomCardDataModel) {
                return ((CustomCardDataModel)val).getSize();
            }
            return 0;
        }


        @Override
        public void onFailure(ServiceException e) {
            // Reported before the cancel check for the same reason as in onSuccess.
            if (status != null) {
                status.cardFailed();
            }
            if (isCancelled) {

                LOGGER.debug("Load data for View Non-Blocking : " + cardName + " fail - Task cancelled");
                return;
            }
            LOGGER.debug("Load data for View Non-Blocking : " + cardName + " fail");
            AbstractContextCardViewModel<T> cardViewModel = cardRef.get();
            if (cardViewModel == null) {
                return;
            }
            cardViewModel.internalHandleCardFailed(e, this);
        }
    }

    /**
     * Carries one fetch's result from the background thread to the callbacks; the no-argument form
     * has an empty list, no additional data and a zero start time.
     */
    public static final class FetchObject<T> implements Serializable {

        public final List<T> data;
        public final Object additionalData;
        public final long startNano;

        public FetchObject(List<T> data, Object additionalData, long startNano) {
            this.data = data;
            this.additionalData = additionalData;
            this.startNano = startNano;
        }

        public FetchObject() {
            this(Collections.emptyList(), null, 0);
        }

        private long getTimeDiff() {
            // Converts nanoseconds to milliseconds with integer division; for example, 2,500,000
            // ns gives 2 ms.
            return (System.nanoTime() - startNano) / 1000000;
        }

    }
}
