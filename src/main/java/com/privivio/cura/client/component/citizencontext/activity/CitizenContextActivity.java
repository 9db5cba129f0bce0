/*
 * Hosts the citizen context screen. It shows a pager of pages supplied by the citizen context view
 * model, and type checks map each page view model to a fragment, a tab icon and a performance key.
 * The toolbar's options depend on the view model's rights and settings. onCreate binds the layout
 * and the inherited view fields, builds the pager adapter and restores saved view model state, and
 * only then hands over to the base class. The view model's state is written to the saved-instance
 * bundle under one class-named key and read back on recreation, and activity results that carry
 * data are also passed on to every attached fragment.
 */
package com.privivio.cura.client.component.citizencontext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextViewModel;
import com.privivio.cura.client.component.citizencontext.fragment.BasicInfoPageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.CalendarPageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.CaseManagementPageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.CitizenOverviewPageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.ClinicalImpressionPageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.CorrespondencePageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.MedicinePageFragment;
import com.privivio.cura.client.component.citizencontext.fragment.MyLifePageFragment;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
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

@NavigationName(value = NavigationNameValue.CITIZEN_CONTEXT)
public class CitizenContextActivity extends AbstractContextActivity<CitizenContextViewModel> {
    /**
     * Bundle key under which onSaveInstanceState stores the view model state and onCreate looks
     * for it.
     */
    private static final String STATE_KEY = CitizenContextActivity.class.getName();

    /**
     * Chooses the icon for a page from its view model class. isAssignableFrom is true when the
     * given class is the listed class or one of its supertypes, so the checks run top to bottom
     * and the first match wins. A class that matches none of the eight throws
     * IllegalArgumentException.
     */
    private static final class CitizenIconProvider implements IconicsIconAdapter.IconSelector<Class<? extends AbstractPageViewModel>> {

        @Override
        public IIcon getIconImage(Class<? extends AbstractPageViewModel> data) {
            if (data.isAssignableFrom(CitizenOverviewPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Citizen;
            }
            else if (data.isAssignableFrom(MedicinePageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Medicine;
            }
            else if (data.isAssignableFrom(CorrespondencePageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Correspondence;
            }
            else if (data.isAssignableFrom(ClinicalImpressionPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_HealthEvaluation;
            }
            else if (data.isAssignableFrom(BasicInfoPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_info;
            }
            else if (data.isAssignableFrom(MyLifePageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Life_Of_Citizen;
            }
            else if (data.isAssignableFrom(CitizenCalendarPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Calendar;
            }
            else if (data.isAssignableFrom(CaseManagementPageViewModel.class)) {
                return CuraFont.Icon.Cura_font_Mylife;
            }

            throw new IllegalArgumentException("Unknown page : " + data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_citizen_context);

        // The view model comes from the service locator. finish() does not end this method, so
        // when no citizen is in context the view lookups, adapter, state restore and super calls
        // below still run while the activity closes.
        viewModel = ServiceLocator.get().getCitizenContextViewModel();
        if (viewModel.isNotInCitizenContext()) {
            finish();
        }

        // These fields are not declared in this class; they are inherited from the base activity.
        // All of them are assigned before the base-class calls at the end of this method.
        bannerView = findViewById(R.id.citizen_context_banner);
        viewPager = findViewById(R.id.pager);
        iconProvider = new CitizenIconProvider();
        fab = findViewById(R.id.floating_action_menu);
        cardFilterButton = findViewById(R.id.card_filter_action_menu);

        // The page list is read once, here, and passed to the base adapter.
        pagerAdapter = new CitizenContextPagerAdapter(this, viewModel.getPages());

        //Apply states
        if (savedInstanceState != null) {
            // State is restored only if the bundle holds this class's key, so a bundle saved
            // without it leaves the view model as it is. Restoring happens before super.onCreate
            // is called.
            if (savedInstanceState.containsKey(STATE_KEY)) {
                viewModel.restoreState(savedInstanceState.getSerializable(STATE_KEY));
            }
        }

        // The base-class onCreate and initAfterInflate run last, after the layout, the inherited
        // fields, the adapter and any restored state are all in place.
        super.onCreate(savedInstanceState);
        super.initAfterInflate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written after the base-class state, under STATE_KEY, so onCreate can hand it back to the
        // view model when the activity is recreated. The value must be Serializable to go into the
        // bundle.
        outState.putSerializable(STATE_KEY, viewModel.getState());
    }

    @Override
    protected void configureToolbar() {
        installToolbarCitizenContext(R.id.action_context_top_toolbar, -1, getToolbarOptionFlags());
    }

    /**
     * Nothing happens here when card data finishes loading, and final stops subclasses from adding
     * behaviour.
     */
    @Override
    protected final void finishedLoadingCardData() {
    }

    /**
     * Builds the fragment for each pager position from the type of the page view model at that
     * index. Each fragment is created with no arguments, and an unknown page type throws
     * IllegalArgumentException.
     */
    private static final class CitizenContextPagerAdapter extends AbstractContextActivity.AbstractContextPagerAdapter {
        private CitizenContextPagerAdapter(FragmentActivity activity, List<AbstractPageViewModel> pages) {
            super(activity, pages);
        }

        @Override
        public Fragment createFragment(int position) {
            AbstractPageViewModel viewModel = pages.get(position);

            if (viewModel instanceof BasicInfoPageViewModel) {
                return new BasicInfoPageFragment();
            }
            else if (viewModel instanceof CitizenOverviewPageViewModel) {
                return new CitizenOverviewPageFragment();
            }
            else if (viewModel instanceof ClinicalImpressionPageViewModel) {
                return new ClinicalImpressionPageFragment();
            }
            else if (viewModel instanceof CorrespondencePageViewModel) {
                return new CorrespondencePageFragment();
            }
            else if (viewModel instanceof MedicinePageViewModel) {
                return new MedicinePageFragment();
            }
            else if (viewModel instanceof MyLifePageViewModel) {
                return new MyLifePageFragment();
            }
            else if (viewModel instanceof CitizenCalendarPageViewModel) {
                return new CalendarPageFragment();
            }
            else if (viewModel instanceof CaseManagementPageViewModel) {
                return new CaseManagementPageFragment();
            }

            throw new IllegalArgumentException("Unknown page " + viewModel);
        }
    }

    /**
     * Eight options are always present, and seven more are each added when the matching view model
     * check returns true. For example, with only NSP master data rights and citizen settings
     * enabled, the set holds ten options. The set returned by asSet must accept add for this to
     * work.
     */
    private Set<ToolbarOption> getToolbarOptionFlags() {
        Set<ToolbarOption> flags = CollectionUtil.asSet(
                ToolbarFlag.SHOW_CONFIGURATION,
                ToolbarFlag.SHOW_CITIZEN_SEARCH,
                ToolbarFlag.SHOW_LOGOUT,
                ToolbarFlag.SHOW_NETWORK_PROBLEMS,
                ToolbarFlag.SHOW_SYNCHRONIZE_CITIZEN,
                CuraToolbarFlag.SHOW_DECEASED,
                CuraToolbarFlag.SHOW_TERMINAL,
                CuraToolbarFlag.SHOW_CITIZEN_LINK
        );

        addFlag(flags, viewModel.hasNspMasterDataRights(), CuraToolbarFlag.SHOW_NSP_DATA);
        addFlag(flags, viewModel.hasNspCarePlansRights(), CuraToolbarFlag.SHOW_NSP_CARE_PLANS);
        addFlag(flags, viewModel.hasNspQuestionnairesRights(), CuraToolbarFlag.SHOW_NSP_QUESTIONNAIRES);
        addFlag(flags, viewModel.isArchiveLookupVisible(), CuraToolbarFlag.SHOW_FLEXVIEW);
        addFlag(flags, viewModel.isExternalLinksEnabled(), CuraToolbarFlag.SHOW_LINKS_BOOKMARK);
        addFlag(flags, viewModel.isCitizenSettingsEnabled(), CuraToolbarFlag.SHOW_CITIZEN_SETTINGS_VIEW);
        addFlag(flags, viewModel.isLoadFSKMasterDataViewVisible(), CuraToolbarFlag.SHOW_FSK_MASTERDATA_VIEW);

        return flags;
    }

    /**
     * Adds the flag only when the condition holds; adding a flag that is already present leaves
     * the set unchanged.
     */
    private void addFlag(Set<ToolbarOption> flags, boolean condition, CuraToolbarFlag flag) {
        if (condition) {
            flags.add(flag);
        }
    }

    /**
     * Performance key for the activity as a whole; getPerfKeyForPage supplies the per-page keys.
     */
    @Override
    protected final PerfKey getPerfKey() {
        return CuraPerfKey.CITIZEN_OVERVIEW_PERFORMANCE;
    }

    /**
     * Maps each page view model type to its own performance key, using the same eight types as the
     * pager adapter. Any other type throws IllegalStateException.
     */
    @Override
    protected final PerfKey getPerfKeyForPage(PageViewModel pageViewModel) {
        if (pageViewModel instanceof BasicInfoPageViewModel) {
            return CuraPerfKey.CITIZEN_BASIC_INFO_PAGE;
        }
        else if (pageViewModel instanceof CitizenOverviewPageViewModel) {
            return CuraPerfKey.CITIZEN_OVERVIEW_PAGE;
        }
        else if (pageViewModel instanceof ClinicalImpressionPageViewModel) {
            return CuraPerfKey.CITIZEN_CLINICAL_IMPRESSION_PAGE;
        }
        else if (pageViewModel instanceof CorrespondencePageViewModel) {
            return CuraPerfKey.CITIZEN_CORRESPONDENCE_PAGE;
        }
        else if (pageViewModel instanceof MedicinePageViewModel) {
            return CuraPerfKey.CITIZEN_MEDICINE_PAGE;
        }
        else if (pageViewModel instanceof MyLifePageViewModel) {
            return CuraPerfKey.CITIZEN_MY_LIFE_PAGE;
        }
        else if (pageViewModel instanceof CitizenCalendarPageViewModel) {
            return CuraPerfKey.CITIZEN_CALENDAR_PAGE;
        }
        else if (pageViewModel instanceof CaseManagementPageViewModel) {
            return CuraPerfKey.CITIZEN_CASE_MANAGEMENT_PAGE;
        }

        throw new IllegalStateException("Unhandled view model: " + pageViewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null Intent go to the base class only. Otherwise every fragment currently
        // held by the support fragment manager receives the same request code, result code and
        // data, whether or not that fragment started the request.
        if(data !=null){
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
