/*
 * Hosts the user's own start screen: a swipeable pager of page view models taken from the shared
 * user context view model, with no citizen selected. onCreate fetches the view model from the
 * service locator, inflates the layout, and assigns the views, icon provider and pager adapter to
 * the base class fields before handing over to the base onCreate. Fragments, page icons and
 * performance keys are each chosen by the page view model's type, and each of the three mappings
 * throws on a type it does not list.
 */
package com.privivio.cura.client.component.usercontext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.activity.AbstractContextActivity;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.login.LoginAction;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.component.usercontext.fragment.BulletinBoardFragment;
import com.privivio.cura.client.component.usercontext.fragment.UserCalendarFragment;
import com.privivio.cura.client.component.usercontext.fragment.UserContextCitizenPageFragment;
import com.privivio.cura.client.component.usercontext.fragment.UserOverviewPageFragment;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.base.CuraToolbarFlag;
import com.privivio.cura.client.core.base.ToolbarFlag;
import com.privivio.cura.client.core.base.ToolbarOption;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.util.CollectionUtil;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

import java.util.List;
import java.util.Set;

@NavigationName(NavigationNameValue.USER_CONTEXT)
public class UserContextActivity extends AbstractContextActivity<UserContextViewModel> {

    /**
     * Builds one fragment per page, in the order of the list given to the constructor. A page
     * whose view model is none of the four handled types throws, so a new page type needs a branch
     * here, in UserIconProvider and in getPerfKeyForPage.
     */
    private static final class UserContextPagerAdapter extends AbstractContextPagerAdapter {
        private UserContextPagerAdapter(FragmentActivity view, List<AbstractPageViewModel> pages) {
            super(view, pages);
        }

        @Override
        public Fragment createFragment(int position) {
            AbstractPageViewModel pageViewModel = pages.get(position);
            if (pageViewModel instanceof UserContextCitizenPageViewModel) {
                return new UserContextCitizenPageFragment();
            } else if (pageViewModel instanceof UserOverviewPageViewModel) {
                return new UserOverviewPageFragment();
            } else if (pageViewModel instanceof UserCalendarPageViewModel) {
                return new UserCalendarFragment();
            } else if (pageViewModel instanceof BulletinBoardPageViewModel) {
                return new BulletinBoardFragment();
            } else {
                throw new IllegalArgumentException("Unknown page " + pageViewModel);
            }
        }
    }

    /**
     * page.isAssignableFrom(X.class) holds when page is X itself or a supertype of X, so passing
     * UserCalendarPageViewModel.class yields the calendar icon. When a class could match more than
     * one branch, the first one wins.
     */
    private static final class UserIconProvider implements IconicsIconAdapter.IconSelector<Class<? extends AbstractPageViewModel>> {
        @Override
        public IIcon getIconImage(Class<? extends AbstractPageViewModel> page) {
            if (page.isAssignableFrom(UserOverviewPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Home;
            } else if (page.isAssignableFrom(UserContextCitizenPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Citizens;
            } else if (page.isAssignableFrom(UserCalendarPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Calendar;
            } else if (page.isAssignableFrom(BulletinBoardPageViewModel.class)) {
                return CommunityMaterial.Icon2.cmd_home_city;
            } else {
                throw new IllegalArgumentException("Unknown page : " + page);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The view model comes from the service locator, and the current citizen is cleared first
        // so the user context starts with no citizen selected.
        this.viewModel = ServiceLocator.get().getUserContextViewModel();
        viewModel.clearCurrentCitizen();
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_user_context);
        this.bannerView = findViewById(R.id.user_context_banner);
        this.viewPager = findViewById(R.id.pager);
        this.iconProvider = new UserIconProvider();
        this.fab = findViewById(R.id.floating_action_menu);
        this.cardFilterButton = findViewById(R.id.card_filter_action_menu);
        this.pagerAdapter = new UserContextPagerAdapter(this, viewModel.getPages());

        // Every field above is assigned before the base onCreate runs, so new setup that the base
        // class reads belongs above this call.
        super.onCreate(savedInstanceState);
        initAfterInflate();

        // Closes the login timing measurement as successful once this screen has been built.
        LoginAction.endLoginPerfMeasurementSuccess(getLogger());
    }

    @Override
    public void onBackPressedCallbackAction() {
        // Back does not leave the screen directly; the view model is asked to show a confirmation
        // dialog instead.
        viewModel.showCloseComfirmationDialog();
    }

    @Override
    protected void configureToolbar() {
        installToolbarNoCitizenContext(R.id.action_context_toolbar, -1, getToolbarOptionFlags());
    }

    /**
     * Always holds five toolbar options; the links bookmark is added only when external links are
     * enabled, giving six.
     */
    private Set<ToolbarOption> getToolbarOptionFlags() {
        Set<ToolbarOption> flags = CollectionUtil.asSet(ToolbarFlag.SHOW_CITIZEN_SEARCH,
            ToolbarFlag.SHOW_CONFIGURATION, ToolbarFlag.SHOW_LOGOUT, ToolbarFlag.SHOW_NETWORK_PROBLEMS,
            ToolbarFlag.SHOW_RESET_AND_SYNCHRONIZE);
        if (viewModel.isExternalLinksEnabled()) {
            flags.add(CuraToolbarFlag.SHOW_LINKS_BOOKMARK);
        }
        return flags;
    }

    @Override
    protected final void finishedLoadingCardData() {
        // Background synchronization starts only after the card data has finished loading.
        viewModel.startBackgroundSynchronization();
    }

    @Override
    protected void onResume() {
        // Cleared again on every resume, before the base resume, so a citizen chosen while this
        // screen was in the background is not kept when it returns.
        viewModel.clearCurrentCitizen();
        super.onResume();
    }

    @Override
    protected final PerfKey getPerfKey() {
        return CuraPerfKey.USER_OVERVIEW_PERFORMANCE;
    }

    @Override
    protected final PerfKey getPerfKeyForPage(PageViewModel pageViewModel) {
        // Handles the same four types as the pager adapter; any other page view model throws
        // IllegalStateException.
        if (pageViewModel instanceof UserContextCitizenPageViewModel) {
            return CuraPerfKey.USER_CITIZEN_PAGE;
        } else if (pageViewModel instanceof UserOverviewPageViewModel) {
            return CuraPerfKey.USER_OVERVIEW_PAGE;
        } else if (pageViewModel instanceof UserCalendarPageViewModel) {
            return CuraPerfKey.USER_CALENDAR_PAGE;
        } else if (pageViewModel instanceof BulletinBoardPageViewModel) {
            return CuraPerfKey.USER_BULLETIN_BOARD_PAGE;
        } else {
            throw new IllegalStateException("Unhandled view model: " + pageViewModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A request code matching the organizational task
        // message or the task template message shows the matching confirmation text, and any other
        // code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode()) {
                ServiceLocator.get().getAlertService().showMessage(
                    ServiceLocator.get().getResourceManager().getResource("organizational_task_edited"));
            } else if (requestCode == UserContextViewModel.UserContextMessages.ORG_TASK_TEMPLATE_SAVED_SUCCESSFULLY.getRequestCode()) {
                ServiceLocator.get().getAlertService().showMessage(
                    ServiceLocator.get().getResourceManager().getResource("organizational_task_template_edited"));
            }
        }
    }
}
