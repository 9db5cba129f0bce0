package com.privivio.cura.client.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.privivio.cura.client.core.configuration.providers.CitizenSettingsActionProvider;
import com.privivio.cura.client.core.configuration.providers.ConfigurationActionProvider;
import com.privivio.cura.client.core.configuration.providers.ExtendedCitizenSearchDialogActionProvider;
import com.privivio.cura.client.core.configuration.providers.FSKMasterDataViewActionProvider;
import com.privivio.cura.client.core.configuration.providers.FetchNspCarePlansActionProvider;
import com.privivio.cura.client.core.configuration.providers.FetchNspQuestionnairesActionProvider;
import com.privivio.cura.client.core.configuration.providers.FlexviewActionProvider;
import com.privivio.cura.client.core.configuration.providers.GoToLinkedCitizenActionProvider;
import com.privivio.cura.client.core.configuration.providers.LogOutActionProvider;
import com.privivio.cura.client.core.configuration.providers.MarkAsDeceasedActionProvider;
import com.privivio.cura.client.core.configuration.providers.PullActionProvider;
import com.privivio.cura.client.core.configuration.providers.SynchronizeActionProvider;
import com.privivio.cura.client.core.configuration.providers.TerminalCitizenActionProvider;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.BusyActivityHandler;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of every activity of the app. It keeps track of the activity in front (the current
 * activity), hands out the navigation parameter the activity was started with, routes back presses
 * through {@link #onBackPressedCallbackAction()}, and installs the toolbar with the menu entries
 * that the {@link ToolbarOption}s ask for.
 */
public abstract class CommonActivityBase extends AppCompatActivity {

    /**
     * Held weakly so this static field never keeps a destroyed activity alive; get() yields null
     * once it is collected or cleared.
     */
    private static WeakReference<CommonActivityBase> currentActivity = new WeakReference<>(null);

    /**
     * Insertion order is the order of the menu entries; an option given twice still yields one
     * entry.
     */
    private final Set<ToolbarOption> toolbarOptions = new LinkedHashSet<>();
    private BusyActivityHandler busyActivityHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass continues, so its onCreate can read its own navigation parameter
        // through getCurrentActivity().
        setCurrentActivity(this);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCallbackAction();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so that returning to an earlier activity makes it current once more.
        setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this is still current. A newer activity may already have resumed, and
        // clearing would lose it.
        if (currentActivity.get() == this) {
            setCurrentActivity(null);
        }
        super.onDestroy();
    }

    private static synchronized void setCurrentActivity(CommonActivityBase activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * The activity in front, or null when no activity of the app is alive.
     */
    public static CommonActivityBase getCurrentActivity() {
        return currentActivity.get();
    }

    public static boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    /**
     * Leaves the current activity as a back press would, so its own back handling (unsaved changes,
     * confirmations) applies.
     */
    public static void goBack() {
        // Read once into a local so the null check and the later use see the same activity even if
        // the current one changes.
        CommonActivityBase activity = getCurrentActivity();
        if (activity != null) {
            // The back dispatcher must run on the UI thread, and goBack may be called from any
            // thread.
            activity.runOnUiThread(() -> activity.getOnBackPressedDispatcher().onBackPressed());
        }
    }

    /**
     * Closes the current activity without its back handling.
     */
    public static void finishCurrentActivity() {
        CommonActivityBase activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * True while the screen lock is the activity in front.
     */
    public static boolean isActiveScreenLock() {
        CommonActivityBase activity = getCurrentActivity();
        // A missing parameter is null, and null is never an instance, so this is false then.
        return activity != null && activity.getNavigationParameter() instanceof ScreenlockBroadcastReceiver.ScreenlockNavigationParameter;
    }

    /**
     * The navigation parameter the activity was started with, or null.
     */
    public static NavigationParameter getNavigationParameter(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        // Null when the extra is missing; an extra of another Serializable type fails the cast.
        return (NavigationParameter) activity.getIntent().getSerializableExtra(AndroidNavigationService.NAVIGATION_PARAMETER);
    }

    public NavigationParameter getNavigationParameter() {
        return getNavigationParameter(this);
    }

    /**
     * Whether the screen lock is shown over this activity when the screen has been off for the
     * configured time.
     */
    protected boolean isActivityScreenlockProtected() {
        return true;
    }

    /**
     * What a back press (or the toolbar's up button) does; by default the activity is closed.
     */
    public void onBackPressedCallbackAction() {
        finish();
    }

    /**
     * The handler that shows this activity as busy while work runs in the background.
     */
    public BusyActivityHandler getBusyActivityHandler() {
        // Created on first use and then reused for the life of this activity.
        if (busyActivityHandler == null) {
            busyActivityHandler = new BusyActivityHandler(this);
        }
        return busyActivityHandler;
    }

    // ---- toolbar

    /**
     * Installs the toolbar of a page without a citizen: the page title, the signed-in user as
     * subtitle (unless {@link ToolbarFlag#HIDE_CONTEXT}) and a menu entry per option.
     *
     * @param toolbarId       the toolbar that becomes the action bar
     * @param secondToolbarId a second toolbar showing the page title, or -1
     */
    protected void installToolbarNoCitizenContext(int toolbarId, int secondToolbarId, ToolbarOption... options) {
        // Duplicate options collapse into one and keep their first position.
        installToolbarNoCitizenContext(toolbarId, secondToolbarId, new LinkedHashSet<>(Arrays.asList(options)));
    }

    protected void installToolbarNoCitizenContext(int toolbarId, int secondToolbarId, Set<ToolbarOption> options) {
        Toolbar toolbar = installActionBar(toolbarId, secondToolbarId, options);
        // HIDE_CONTEXT only controls the subtitle; it never becomes a menu entry.
        if (!options.contains(ToolbarFlag.HIDE_CONTEXT)) {
            UserContext userContext = CoreServiceLocator.get().getUserContext();
            // When no one is logged in, the subtitle is left as it was.
            if (userContext.isLoggedIn()) {
                toolbar.setSubtitle(userContext.getLoginUserNameDisplay() + " - " + userContext.getLoginUserRoleAndOrganizationDisplay());
            }
        }
    }

    /**
     * Makes the toolbar the action bar with an up button, shows the page title on the second
     * toolbar when there is one, and remembers the options for the menu.
     */
    protected Toolbar installActionBar(int toolbarId, int secondToolbarId, Set<ToolbarOption> options) {
        Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // -1 means there is no second toolbar.
        if (secondToolbarId != -1) {
            Toolbar secondToolbar = findViewById(secondToolbarId);
            if (secondToolbar != null) {
                secondToolbar.setTitle(getTitle());
            }
        }
        // Replaces the options of any earlier install. invalidateOptionsMenu rebuilds the menu
        // through onCreateOptionsMenu.
        toolbarOptions.clear();
        toolbarOptions.addAll(options);
        invalidateOptionsMenu();
        return toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ResourceManager resourceManager = CoreServiceLocator.get().getResourceManager();
        for (ToolbarOption option : toolbarOptions) {
            // Checked before the resource key, since toolbarOptionResourceKey returns null for
            // this option.
            if (option == ToolbarFlag.SHOW_NETWORK_PROBLEMS) {
                // The offline icon; the screen binds its visibility, colour and click to its
                // offline-issue view model (MenuItemAdapter.installNetworkConnectivityProblemIconViewModel).
                menu.add(Menu.NONE, com.privivio.cura.client.androidcore.R.id.general_app_action_bar_network_connectivity_lost, Menu.NONE,
                        resourceManager.getResource("main_menu_show_network_problems")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                continue;
            }
            String key = toolbarOptionResourceKey(option);
            if (key == null) {
                continue;
            }
            if (option == ToolbarFlag.SHOW_CONFIGURE_LOGIN_ORGS) {
                // The screen handles this entry's click in its own onOptionsItemSelected.
                menu.add(Menu.NONE, com.privivio.cura.client.androidcore.R.id.general_app_action_bar_configure_login_organizations, Menu.NONE,
                        resourceManager.getResource(key)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                continue;
            }
            // The item has no id, so only its action provider or click listener tells it apart.
            MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, resourceManager.getResource(key));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            if (option == CuraToolbarFlag.SHOW_LINKS_BOOKMARK) {
                item.setOnMenuItemClickListener(CoreServiceLocator.get().getLinksBookmarkItemClickListener());
            } else {
                // Throws for an option without a case in createActionProvider. Every keyed option
                // other than SHOW_LINKS_BOOKMARK and SHOW_CONFIGURE_LOGIN_ORGS needs one.
                MenuItemCompat.setActionProvider(item, createActionProvider(option));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button goes through the dispatcher, so it behaves exactly like a back press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The resource key of the menu entry of an option, or null for an option without an entry.
     */
    private static String toolbarOptionResourceKey(ToolbarOption option) {
        if (option == ToolbarFlag.HIDE_CONTEXT || option == ToolbarFlag.SHOW_NETWORK_PROBLEMS) {
            return null;
        }
        // Every ToolbarOption must be an enum, or this cast fails. Example: SHOW_LOGOUT gives
        // "main_menu_show_logout".
        return "main_menu_" + ((Enum<?>) option).name().toLowerCase();
    }

    private androidx.core.view.ActionProvider createActionProvider(ToolbarOption option) {
        if (option instanceof ToolbarFlag) {
            switch ((ToolbarFlag) option) {
                case SHOW_CITIZEN_SEARCH:
                    return new ExtendedCitizenSearchDialogActionProvider(this);
                case SHOW_CONFIGURATION:
                    return new ConfigurationActionProvider(this);
                case SHOW_LOGOUT:
                    return new LogOutActionProvider(this);
                case SHOW_RESET_AND_SYNCHRONIZE:
                    return new SynchronizeActionProvider(this);
                case SHOW_SYNCHRONIZE_CITIZEN:
                    return new PullActionProvider(this);
                default:
                    break;
            }
        } else if (option instanceof CuraToolbarFlag) {
            switch ((CuraToolbarFlag) option) {
                case SHOW_DECEASED:
                    return new MarkAsDeceasedActionProvider(this);
                case SHOW_TERMINAL:
                    return new TerminalCitizenActionProvider(this);
                case SHOW_CITIZEN_LINK:
                    return new GoToLinkedCitizenActionProvider(this);
                case SHOW_NSP_DATA:
                    return new NavigateActionProvider(this, NavigationNameValue.CITIZEN_NSP_MASTER_DATA);
                case SHOW_NSP_CARE_PLANS:
                    return new FetchNspCarePlansActionProvider(this);
                case SHOW_NSP_QUESTIONNAIRES:
                    return new FetchNspQuestionnairesActionProvider(this);
                case SHOW_FLEXVIEW:
                    return new FlexviewActionProvider(this);
                case SHOW_CITIZEN_SETTINGS_VIEW:
                    return new CitizenSettingsActionProvider(this);
                case SHOW_FSK_MASTERDATA_VIEW:
                    return new FSKMasterDataViewActionProvider(this);
                default:
                    break;
            }
        }
        // Reached for any option that has no case above.
        throw new IllegalArgumentException("No menu action for toolbar option " + option);
    }

    /**
     * Menu action that opens a page without a parameter.
     */
    private static final class NavigateActionProvider extends com.privivio.cura.client.core.util.CuraDefaultActionProvider {
        private final NavigationNameValue page;

        NavigateActionProvider(Activity activity, NavigationNameValue page) {
            super(activity);
            this.page = page;
        }

        @Override
        public boolean onPerformDefaultAction() {
            CoreServiceLocator.get().getNavigationService().navigateTo(page);
            return true;
        }
    }
}
