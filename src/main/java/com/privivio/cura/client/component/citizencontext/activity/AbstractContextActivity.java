/*
 * A base Android activity that shows a tabbed set of page view models in a ViewPager2 and keeps a
 * floating action button, a card filter button and a loading-progress banner in step with the
 * selected page. A subclass assigns viewModel, pagerAdapter, the views and iconProvider, then
 * calls initAfterInflate. That method decorates the views, registers page-change callbacks, builds
 * tab icons with notification badges and jumps to a tab named in the intent. onResume resumes the
 * current page's content and every page's notifications, and onPause pauses all pages. A
 * performance token is opened in onCreate, and again on each page change while showing, and is
 * closed after the pages resume.
 */
package com.privivio.cura.client.component.citizencontext.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.cardfilter.AbstractFilteredPageViewModel;
import com.privivio.cura.client.component.cardfilter.CardFilterDialogFragment;
import com.privivio.cura.client.component.cardfilter.CardFilterDialogNavigationParameter;
import com.privivio.cura.client.component.cardfilter.CardFilterPositionViewModel;
import com.privivio.cura.client.component.cardfilter.CardFilterViewModel;
import com.privivio.cura.client.component.cardfilter.WithCardFilter;
import com.privivio.cura.client.component.citizencontext.fragment.FloatingActionButtonBuilder;
import com.privivio.cura.client.component.context.overview.ContextViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.TabNotificationHelper;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class AbstractContextActivity<T extends ContextViewModel> extends ActivityBase
        implements EdgeToEdgeCompliant {

    /**
     * Maps a page's class to its tab icon; also handed to the FAB builder for each selected page.
     */
    protected IconicsIconAdapter.IconSelector<Class<? extends AbstractPageViewModel>> iconProvider;
    protected AbstractContextPagerAdapter pagerAdapter;
    protected FloatingActionButton fab;
    protected FloatingActionButton cardFilterButton;
    protected TextView bannerView;
    protected ViewPager2 viewPager;

    protected T viewModel;

    /**
     * Flipped on the first activity-level measurement so that only this one is tagged with
     * category "initial".
     */
    private boolean hasBeenShown = false;
    /**
     * Keyed by instance identity rather than equals, so two equal page objects are tracked
     * separately; a true entry means that page's first measurement was already tagged "initial".
     */
    private Map<PageViewModel, Boolean> hasPageBeenShown = new IdentityHashMap<>();
    /**
     * True between onResume and onPause; the banner listener and the page-change listener check it
     * before touching the UI or starting a measurement.
     */
    private boolean isShowing;
    /**
     * The open measurement, or null once resumePagesAndEndPerfMeasurement has ended it, so a token
     * is ended at most once.
     */
    private PerfToken perfToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // beginPerformanceMeasurement reaches viewModel through getLogger and
        // pagerAdapter/viewPager through getCurrentPage, so all three must be set by the time this
        // runs.
        perfToken = beginPerformanceMeasurement();
        updateSystemBarsSpacing();
    }

    @Override
    protected void onResume() {
        // Set before the pages resume, so banner updates triggered by that resume pass
        // SingleCardLoadListener's isShowing check.
        isShowing = true;
        super.onResume();

        updateSystemBarsSpacing();

        // Make sure we reload the pages on resume
        resumePagesAndEndPerfMeasurement();

    }

    @Override
    protected void onDestroy() {
        // Also removes the offline-icon listeners that onCreateOptionsMenu stored on the view
        // model.
        viewModel.unregister();
        viewModel.getNetworkConnectivityProblemIconViewModel()
                .unregisterPropertyChangeListeners(viewModel.getOfflineIconPropertyChangeListeners());
        super.onDestroy();
    }

    /**
     * Actions are combined in a fixed order (page actions, then context-wide actions, then page
     * custom actions) and a fresh builder applies the list to the shared fab for the page at this
     * position.
     */
    private void configureFAB(int position) {
        AbstractPageViewModel page = pagerAdapter.getPage(position);
        List<FABAction> actions = new ArrayList<>();
        actions.addAll(page.getFABActions());
        actions.addAll(viewModel.getGeneralContextFabActions());
        actions.addAll(page.getFABCustomActions());
        FloatingActionButtonBuilder fabBuilder = new FloatingActionButtonBuilder();
        fabBuilder.configureFab(actions, fab, iconProvider, page);
    }

    /**
     * On a filtered page, a card is enabled when any of its filter codes is enabled: a card with
     * codes [A, B] shows for enabled {B} and hides for enabled {}. The union of all card codes
     * then trims the filter positions to codes that some card on the page carries. On any other
     * page the button is hidden and its listener cleared.
     */
    private void configureCardFilter(int position) {
        AbstractPageViewModel page = pagerAdapter.getPage(position);
        if (page instanceof AbstractFilteredPageViewModel) {
            CardFilterViewModel cardFilterViewModel = ((AbstractFilteredPageViewModel) page).getCardFilterViewModel();
            Set<String> enabledCards = cardFilterViewModel.getEnabledCards();
            Set<String> availableCards = new HashSet<>();
            for (CardViewModel cvm : page.getCardViewModels()) {
                if (cvm instanceof WithCardFilter) {
                    WithCardFilter withCardFilter = (WithCardFilter) cvm;
                    List<String> filters = withCardFilter.getCardFilterCodesAsStrings();
                    boolean isVisible = filters.stream().anyMatch(enabledCards::contains);
                    withCardFilter.setCardFilterEnabled(isVisible);
                    availableCards.addAll(filters);
                }
            }

            List<CardFilterPositionViewModel> filtered = cardFilterViewModel.getPositionsViewModels().stream()
                    .filter(positionViewModel -> availableCards.contains(positionViewModel.getCode().getValue()))
                    .collect(Collectors.toList());
            // Replaces the positions with the trimmed list, so the filter dialog offers no code
            // that matches no card on this page.
            cardFilterViewModel.getPositionsViewModels().replaceAll(filtered);
            cardFilterButton.setVisibility(View.VISIBLE);
            // The dialog parameter is built at click time from the page's available card codes.
            cardFilterButton.setOnClickListener(v -> {
                CardFilterDialogNavigationParameter parameter = new CardFilterDialogNavigationParameter(((AbstractFilteredPageViewModel) page).getAvailableCardCodes());
                CardFilterDialogFragment dialog = CardFilterDialogFragment.newInstance(parameter);
                SpecializedDialogsUtil.showDialog(dialog, "card_filter_dialog_tag");
            });
        } else {
            // Cleared so that a click cannot open a dialog for the previously selected filtered
            // page.
            cardFilterButton.setOnClickListener(null);
            cardFilterButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The fetch status's listener is tied to the page current at this moment. The subclass is
     * notified and the custom-action data fetch is started before the measurement ends. A resume
     * without a fresh token skips the end step.
     */
    private void resumePagesAndEndPerfMeasurement() {
        resumePages(new CardFetchStatus(null, new SingleCardLoadListener(getCurrentPage())));

        // Notify of loading done
        finishedLoadingCardData();

        fetchDataForFABCustomActionWithDataInBackground();

        // End performance measure
        if (perfToken != null) {
            perfToken.setSuccess();
            getLogger().endPerfMeasurement(perfToken);
            perfToken = null;
        }
    }

    // Retrieve the data on a background thread
    private void fetchDataForFABCustomActionWithDataInBackground() {
        // Captured on the calling thread before the task is queued, so the background loop works
        // on the custom actions of the page that was current at this call.
        final List<? extends FABAction> fabCustomActions = getCurrentPage().getFABCustomActions();

        CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new NonBlockingCuraAsyncTask<Void>() {

            @Override
            public Void runBackground() throws ServiceException, PlatformServiceException {

                // Only actions of type FABCustomActionWithData fetch anything; other custom
                // actions are skipped.
                for (FABAction fabAction : fabCustomActions) {
                    if (fabAction instanceof FABCustomActionWithData) {
                        FABCustomActionWithData action = (FABCustomActionWithData) fabAction;
                        action.getDataInBackground();
                    }
                }
                return null;
            }

        });
    }

    /**
     * Only the current page resumes its content; every page resumes notifications so all tab
     * badges stay live. checkAllFinished runs after every page has registered with the status, and
     * is skipped when the status is null.
     */
    private void resumePages(CardFetchStatus fetchStatus) {
        AbstractPageViewModel currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.resumeShowingContent(fetchStatus);
        }

        for (AbstractPageViewModel page : getPages()) {
            page.resumeShowingNotifications(fetchStatus);
        }

        if (fetchStatus != null) {
            fetchStatus.checkAllFinished();
        }

    }

    protected final Collection<? extends AbstractPageViewModel> getPages() {
        return viewModel.getPages();
    }

    /**
     * Matches the exact runtime class, not subclasses, and returns the first such page or null.
     */
    public AbstractPageViewModel getPageViewModel(Class<? extends AbstractPageViewModel> cls) {
        for (AbstractPageViewModel page : getPages()) {
            if (page.getClass().equals(cls)) {
                return page;
            }
        }
        return null;
    }

    public List<CardViewModel> getCards(Class<? extends AbstractPageViewModel> cls) {
        AbstractPageViewModel page = getPageViewModel(cls);

        // An unknown page class yields an empty list rather than null.
        return page != null ? page.getCards() : Collections.emptyList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent may name a different tab, so the same navigation used at startup
        // runs again.
        navigateToTabUsingNavigationParameter(intent);
    }

    /**
     * Shows "x of y cards loaded" progress in the banner for the page that started the fetch. It
     * records that page's class when created and ignores results once another page is current, the
     * current page is paused, the activity is not showing, or no banner exists.
     */
    private class SingleCardLoadListener implements CardFetchStatus.CardLoadListener {

        final Class<? extends AbstractPageViewModel> clsLoaded;

        private SingleCardLoadListener(AbstractPageViewModel loadedPage) {
            this.clsLoaded = loadedPage != null ? loadedPage.getClass() : null;
        }

        @Override
        public void loaded(CardFetchStatus cardLoadingStatus) {
            setBannerText(cardLoadingStatus, clsLoaded);
        }

        private void setBannerText(CardFetchStatus cardLoadingStatus, Class<? extends AbstractPageViewModel> clsLoaded) {

            if (!isShowing) {
                return;
            }

            AbstractPageViewModel currentPage = getCurrentPage();

            if (currentPage == null || currentPage.isContentPaused() || !Objects.equals(currentPage.getClass(), clsLoaded)
                    || bannerView == null) {
                return;
            }

            // Failed cards count as completed. With 5 cards, 2 successful and 1 failed, the banner
            // reads 3 of 5; at 5 of 5, or with 0 cards, it is hidden.
            int completedCards = cardLoadingStatus.getFailedCards() + cardLoadingStatus.getSuccessfulCards();
            int totalCards = cardLoadingStatus.getTotalCards();

            if (completedCards != totalCards && totalCards > 0) {
                bannerView.setText(bannerView.getResources().getString(com.privivio.cura.client.androidcomponents.R.string.banner_load_data_for_cards,
                        String.valueOf((completedCards)), String.valueOf((totalCards))));
                bannerView.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    private AbstractPageViewModel getCurrentPage() {
        return pagerAdapter.getPage(viewPager.getCurrentItem());
    }

    @Override
    protected void onPause() {
        // Cleared before the pages pause, so banner callbacks arriving afterwards return early.
        isShowing = false;
        super.onPause();
        pausePages();
    }

    private void pausePages() {
        for (AbstractPageViewModel page : getPages()) {
            page.pauseShowingContent();
            page.pauseShowingNotifications();
        }
    }

    /**
     * The "TabNavigationParameter" extra holds a page class. An unknown class logs a warning and
     * leaves the current tab; a known one jumps there without smooth scrolling.
     */
    protected void navigateToTabUsingNavigationParameter(Intent intent) {
        if (intent != null) {
            Class<? extends AbstractPageViewModel> pageClass = (Class<? extends AbstractPageViewModel>) intent.getSerializableExtra("TabNavigationParameter");
            if (pageClass != null) {
                int position = pagerAdapter.getPositionForTab(pageClass);
                if (position == -1) {
                    getLogger().logWarning("Could not find position for page " + (pageClass) + ", navigatig to default page");
                    return;
                }
                viewPager.setCurrentItem(position, false);
            }
        }
    }

    /**
     * The activity-level token also measures garbage collection, which the per-page token does
     * not. On the first call the current page is marked shown, so its later page-level measurement
     * is not tagged "initial" a second time.
     */
    private PerfToken beginPerformanceMeasurement() {
        CuraPerformanceLogger.PerfTokenBuilder builder = new CuraPerformanceLogger.PerfTokenBuilder(getPerfKey())
                .auditLog(true)
                .measureUiThreadBusy(true)
                .measureOfflineSearch(true)
                .measureParseResources(true)
                .measureGarbageCollection(true);
        if (!hasBeenShown) {
            builder.category1("initial");
            hasBeenShown = true;
            AbstractPageViewModel page = getCurrentPage();
            if (page != null) {
                hasPageBeenShown.put(page, true);
            }
        }
        return getLogger().beginPerfMeasurement(builder);

    }

    protected abstract PerfKey getPerfKey();

    /**
     * Delegates to the view model, so it fails until viewModel is assigned.
     */
    protected final CuraLogger getLogger() {
        return viewModel.getLogger();
    }

    /**
     * Must run after fab, cardFilterButton, viewPager, pagerAdapter and iconProvider are set and
     * the layout containing the tabs view is inflated, since each is dereferenced here.
     */
    protected final void initAfterInflate() {
        updateSystemBarsSpacing();

        if (bannerView != null) {
            Drawable downloadIcon = new IconicsDrawableBuilder(bannerView.getContext())
                    .icon(CommunityMaterial.Icon.cmd_download)
                    .colorRes(R.color.curaColorAccent)
                    .sizeDp(28)
                    .build();

            bannerView.setCompoundDrawablesWithIntrinsicBounds(downloadIcon, null, null, null);
            bannerView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.bannerTextPadding));
        }

        fab.setImageDrawable(new IconicsDrawableBuilder(fab.getContext())
                .icon(CommunityMaterial.Icon3.cmd_plus)
                .color(Color.WHITE).sizeDp(25)
                .build());
        cardFilterButton.setImageDrawable(new IconicsDrawableBuilder(fab.getContext())
                .icon(CuraFont.Icon.Cura_font_icon_card_plus_outline)
                .color(Color.WHITE).sizeDp(25)
                .build());
        // Keeps the FAB actions and filter button matched to whichever page becomes selected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                configureFAB(position);
                configureCardFilter(position);
            }

        });

        // The other tabs must be loaded even if not visible
        viewPager.setOffscreenPageLimit(100);

        TabLayout tabs = findViewById(com.privivio.cura.client.androidcomponents.R.id.tabs);

        viewPager.setAdapter(pagerAdapter);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setTabGravity(TabLayout.GRAVITY_START);
        // With autoRefresh on and smooth scroll off; the empty configuration leaves tab text
        // unset, and icons are added by the loop below.
        new TabLayoutMediator(tabs, viewPager, true, false, (tab, position) -> {

        }).attach();
        // Posting defers the tab sync until the pager has settled on the new item, then scrolls
        // the strip and selects the tab only if it is not already selected, which avoids
        // re-selecting it.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // We need to wait for the viewpager to change page before the tabs
                viewPager.post(() -> {
                    int currentPosition = viewPager.getCurrentItem();
                    tabs.setScrollPosition(currentPosition,
                            0f,
                            true, true);
                    TabLayout.Tab tab = tabs.getTabAt(currentPosition);
                    if (tab != null && !tab.isSelected()) {
                        tab.select();
                    }
                });

            }
        });

        // Trigger initial configuration for first page
        configureFAB(0);
        configureCardFilter(0);

        // After attach the tab count follows the adapter, so tab i belongs to page i. Each tab
        // gets the provider's icon for that page class at toolbar size, plus a badge from the
        // page's notifications. A missing tab aborts setup.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab == null) {
                throw new IllegalStateException("Tab at index not found : " + i);
            }
            AbstractPageViewModel page = pagerAdapter.getPage(i);
            IIcon index = iconProvider.getIconImage(page.getClass());

            IconicsDrawable drawableIcon = ActionBarIcon.getDrawableIcon(tabs.getContext(), index);

            IconicsConvertersKt.setSizeRes(drawableIcon, R.dimen.curaToolbarIconSize);

            TabNotificationHelper.setIconAndAddBadge(
                    tabs, tab, drawableIcon, page.getNotifications());

        }

        // Runs after the tabs and icons exist, so the target position is valid in both the pager
        // and the tab strip.
        navigateToTabUsingNavigationParameter(getIntent());

        configureToolbar();

        // Registered last, after the intent-driven tab switch above.
        viewPager.registerOnPageChangeCallback(new LogOnTabChangeBehaviour(getClass(), pagerAdapter));
        viewPager.registerOnPageChangeCallback(new LoadPageContentPageChangeListener());
    }

    protected abstract void configureToolbar();

    protected abstract PerfKey getPerfKeyForPage(PageViewModel page);

    /**
     * On each selection every page is paused. Only while the activity is showing is a page-level
     * token opened and the pages resumed, which also ends that token; otherwise the pages stay
     * paused until onResume resumes them.
     */
    private class LoadPageContentPageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            pausePages();
            if (isShowing) {
                perfToken = beginPagePerformanceMeasurement(getCurrentPage());
                resumePagesAndEndPerfMeasurement();

            }
        }

        private PerfToken beginPagePerformanceMeasurement(PageViewModel page) {
            CuraPerformanceLogger.PerfTokenBuilder builder = new CuraPerformanceLogger.PerfTokenBuilder(getPerfKeyForPage(page))
                    .auditLog(true)
                    .measureUiThreadBusy(true)
                    .measureOfflineSearch(true)
                    .measureParseResources(true);
            // An absent entry reads as null, so the equals check treats a never-seen page as its
            // first showing.
            if (!Boolean.TRUE.equals(hasPageBeenShown.get(page))) {
                builder.category1("initial");
                hasPageBeenShown.put(page, true);
            }
            return getLogger().beginPerfMeasurement(builder);

        }
    }

    protected abstract void finishedLoadingCardData();

    /**
     * Writes an audit entry for each tab change, from the previous page class to the newly
     * selected one; the first entry has a null previous class because currentPageTab starts unset.
     */
    private static class LogOnTabChangeBehaviour extends ViewPager2.OnPageChangeCallback {

        private final Class<? extends CommonActivityBase> contextActivity;
        private final AbstractContextPagerAdapter adapter;
        private Class<? extends AbstractPageViewModel> currentPageTab;

        public LogOnTabChangeBehaviour(Class<? extends CommonActivityBase> contextActivity, AbstractContextPagerAdapter adapter) {
            this.contextActivity = contextActivity;
            this.adapter = adapter;
        }

        @Override
        public void onPageSelected(int position) {
            Class<? extends AbstractPageViewModel> pageClass = adapter.getPage(position).getClass();
            AuditLogger.instance().auditLog(contextActivity, null, null, currentPageTab, pageClass);
            currentPageTab = pageClass;
        }

    }

    /**
     * Supplies the layout ids and color that the edge-to-edge handling uses for the header and
     * protection area.
     */
    @Override
    public Integer getHeaderViewId() {
        return com.privivio.cura.client.androidcomponents.R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return com.privivio.cura.client.androidcomponents.R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(com.privivio.cura.client.androidcomponents.R.color.curaColorPrimary);
    }

    /**
     * Installs the offline indicator into the menu and keeps the returned listeners on the view
     * model, so onDestroy can unregister them.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean retValue = super.onCreateOptionsMenu(menu);
        viewModel.setOfflineIconPropertyChangeListeners(MenuItemAdapter.installNetworkConnectivityProblemIconViewModel(this, menu, viewModel.getNetworkConnectivityProblemIconViewModel()));
        return retValue;
    }

    /**
     * Pages are held by reference in tab order, so a position is simply a list index and the
     * pager, tabs and callbacks all share this ordering.
     */
    public static abstract class AbstractContextPagerAdapter extends FragmentStateAdapter {

        protected final List<AbstractPageViewModel> pages;

        protected AbstractContextPagerAdapter(FragmentActivity fa, List<AbstractPageViewModel> pages) {
            super(fa);
            this.pages = pages;
        }

        public final AbstractPageViewModel getPage(int position) {
            return pages.get(position);
        }

        @Override
        public final int getItemCount() {
            return pages.size();
        }

        /**
         * Exact class match, first hit wins; -1 when no page has that class, which
         * navigateToTabUsingNavigationParameter treats as "stay on the current tab".
         */
        public final int getPositionForTab(Class<? extends PageViewModel> cls) {
            for (int i = 0; i < getItemCount(); i++) {
                if (Objects.equals(getPage(i).getClass(), cls)) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public abstract Fragment createFragment(int position);
    }

}
