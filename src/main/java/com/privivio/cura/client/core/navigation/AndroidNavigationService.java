/*
 * Opens app pages, tabs and external apps as Android activities. On first use, configure scans the
 * manifest's activities and fills two maps: NavigationNameValue to activity class, and wrapper
 * class name to NavigationName annotation. The initialized marker guards that scan so it runs
 * once. Every page navigation overload funnels into the private six-argument navigateTo. That
 * method requires a current activity and refuses tablet-only pages on small screens. It then
 * builds the intent's flags and extras, audit logs the move unless the target is the login
 * activity, and starts the activity, force-restarting the app if starting throws. The
 * multiplatform UI callbacks run synchronously on these same methods and return null.
 */
package com.privivio.cura.client.core.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.multiplatformui.MultiplatformUINavigationParameter;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.base.ScreenlockBroadcastReceiver;
import com.privivio.cura.client.core.configuration.AssignCitizenToOrganizationTestGuiActivity;
import com.privivio.cura.client.core.configuration.ShowObservationsForThemes;
import com.privivio.cura.client.core.configuration.compose.DemoComposeActivity;
import com.privivio.cura.client.core.configuration.test.SystemTestMessageSendingActivity;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.LoginRedirectUriReceiverActivity;
import com.privivio.cura.client.core.service.exceptions.AndroidPackageNotFoundException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINativeNavigationParameter;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * This class is responsible for navigating back and forth between pages (i.e. activities).
 *
 * What it does:
 * - Provides a simple way to navigate back, i.e. finish the current page.
 * - Provides means to navigate between pages, given a page name, tabname and/or NavigationParameter if present.
 */
public class AndroidNavigationService implements NavigationService {

    public static final String RESULT_PARAMETER = "ResultParameter";

    /**
     * Extra key under which the parameter travels in the intent; the started activity must read it
     * with the same key.
     */
    public static final String NAVIGATION_PARAMETER = "NavigationParameter";
    /**
     * Extra key for the PageViewModel class of the tab to open.
     */
    public static final String TAB_NAVIGATION_PARAMETER = "TabNavigationParameter";

    private final CuraLogger logger;
    private final DialogService dialogService;

    /**
     * Empty until configure has run, so it must be read through getPagesByKey, which triggers the
     * scan. The synchronized wrapper guards individual puts and gets.
     */
    private final Map<NavigationNameValue, Class<? extends CommonActivityBase>> pagesByKeyMaybeInitialized = Collections.synchronizedMap(new HashMap<>());

    /**
     * Holds only pages whose NavigationNameValue has a non-null class name, so navigateTo(String,
     * ...) cannot reach the other pages.
     */
    private final Map<String, NavigationName> pagesByWrapperClassNameMaybeInitialized = Collections.synchronizedMap(new HashMap<>());

    /**
     * Manifest activities skipped by configure(); any other activity under com.privivio.cura.
     * without a NavigationName annotation makes configuration throw.
     */
    public static final Set<String> activitiesToIgnore = new HashSet<>();

    static {
        // Entries are compared with ActivityInfo.name, which is a fully qualified class name,
        // hence getName() here.
        activitiesToIgnore.add(LoginRedirectUriReceiverActivity.class.getName());
        activitiesToIgnore.add(AssignCitizenToOrganizationTestGuiActivity.class.getName());
        activitiesToIgnore.add(ShowObservationsForThemes.class.getName());
        activitiesToIgnore.add(SystemTestMessageSendingActivity.class.getName());
        activitiesToIgnore.add(DemoComposeActivity.class.getName());
        activitiesToIgnore.add("android.support.v7.widget.TestActivity");
        activitiesToIgnore.add("com.citrix.MAM.Android.ManagedApp.CtxAppLocked");
        activitiesToIgnore.add("com.squareup.leakcanary.internal.RequestStoragePermissionActivity");
        activitiesToIgnore.add("leakcanary.internal.activity.LeakLauncherActivity");
    }

    /**
     * Stays null until a scan finishes its loop. If configure catches an exception or throws, it
     * remains null and the next lookup scans again, on top of whatever was already put into the
     * maps.
     */
    private Object initialized;

    @Inject
    public AndroidNavigationService(CuraLogger logger, DialogService dialogService) {
        this.logger = logger;
        this.dialogService = dialogService;
    }

    @Nullable
    @Override
    public Object goBackFromMultiplatformUI(@NonNull Continuation<? super Unit> continuation) {
        // Runs synchronously and returns null instead of suspending the continuation. Closes the
        // host activity directly: a back press would reach the dialog's own back handler again.
        closeNoSave();
        return null;
    }

    @Nullable
    @Override
    public Object navigateToMultiplatformUI(@NonNull MultiplatformUINavigationRoute multiplatformUINavigationRoute, @NonNull Continuation<? super Unit> continuation) {
        // Wraps the route in a parameter and opens the MULTIPLATFORM_UI page. Like the other
        // callbacks, it completes before returning null.
        navigateTo(NavigationNameValue.MULTIPLATFORM_UI, new MultiplatformUINavigationParameter(multiplatformUINavigationRoute));
        return null;
    }

    @Nullable
    @Override
    public Object navigateToNativePage(@NonNull MultiplatformUINativeNavigationParameter multiplatformUINativeNavigationParameter, @NonNull Continuation<? super Unit> continuation) {
        try {
            // Only ServiceException is turned into an error dialog, and the current activity stays
            // open. Other exceptions propagate to the caller.
            MultiplatformUINativeNavigationHelper.handle(multiplatformUINativeNavigationParameter, this);
        } catch (ServiceException e) {
             dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(e);
        }
        return null;
    }

    public void goBack() {
        ActivityBase.goBack();
    }

    public void closeNoSave() {
        ActivityBase.finishCurrentActivity();
    }

    public void closeWithResult(Serializable result) {
        Intent resultIntent = new Intent();
        // The caller receives the value under EXTRA_RETURN_RESULT with RESULT_OK in its
        // onActivityResult.
        resultIntent.putExtra(Intent.EXTRA_RETURN_RESULT, result);

        CommonActivityBase activity = ActivityBase.getCurrentActivity();
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Navigate to the page specified by the target parameter
     *
     * @param navigationTarget the specific page to navigate to.
     */
    public void navigate(NavigationTarget navigationTarget) {
        navigate(navigationTarget, null);
    }

    public void navigate(NavigationTarget navigationTarget, NavigationParameter parameter) {
        // A non-null tab name selects the tab path. Otherwise the target's page opens with its
        // default tab, if it has one.
        if (navigationTarget.getTabName() != null) {
            navigateToTabOnPage(navigationTarget.getPage(), navigationTarget.getTabName(), parameter);
        } else {
            navigateTo(navigationTarget.getPage(), parameter);
        }
    }

    public void navigateForResult(NavigationTarget navigationTarget, NavigationParameter parameter, int requestCode) {
        // Only the page is used; a tab name on the target is not passed on. A non-null requestCode
        // keeps the NEW_TASK flag off and starts the activity for a result.
        navigateTo(navigationTarget.getPage(), parameter, null, requestCode, false, false);
    }

    public void navigateTo(NavigationNameValue page) {
        navigateTo(page, null);
    }

    public void navigateTo(NavigationNameValue page, NavigationParameter parameter) {
        navigateTo(page, parameter, null, null, false, false);
    }

    public void navigateToAndForwardResult(NavigationNameValue page, NavigationParameter parameter) {
        // The new activity's result goes to whoever started the current activity, and the current
        // activity finishes right after the start.
        navigateTo(page, parameter, null, null, false, true);
    }

    public void navigateTo(String pageClassName, NavigationParameter parameter) {
        // This lookup triggers the lazy scan. The key is the wrapper class name stored by
        // configure, not the activity class name.
        if (!getPagesByWrapperClassName().containsKey(pageClassName)) {
            throw new IllegalArgumentException("Page not configured: " + pageClassName);
        }
        NavigationNameValue page = getPagesByWrapperClassName().get(pageClassName).value();
        navigateTo(page, parameter);
    }

    private void verifyCurrentActivityExists() {
        if (ActivityBase.getCurrentActivity() == null) {
            throw new IllegalStateException("No CurrentActivity found");
        }
    }

    @Nullable
    private Class<? extends PageViewModel> getDefaultTabOrNull(NavigationNameValue page) {
        // Supplies the tab opened when a caller names none. Pages not listed here open without a
        // tab extra.
        switch (page) {
            case CITIZEN_CONTEXT:
                return CitizenOverviewPageViewModel.class;
            case USER_CONTEXT:
                return UserOverviewPageViewModel.class;
            default:
                return null;
        }
    }

    @Override
    public void navigateToScreenLock() {
        // Does nothing if the lock screen is already showing. It falls back to the application
        // context when no activity is current.
        if (!ActivityBase.isActiveScreenLock()) {
            ContextWrapper context;
            if (ActivityBase.hasCurrentActivity()) {
                context = ActivityBase.getCurrentActivity();
            } else {
                context = CuraApplication.getApplication();
            }

            Class<? extends CommonActivityBase> clazz = getPagesByKey().get(NavigationNameValue.SCREENLOCK);
            Intent intent = new Intent(context, clazz);
            // NEW_TASK is set unconditionally because the context may be the application rather
            // than an activity. REORDER_TO_FRONT is added afterwards since setFlags replaces all
            // earlier flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(NAVIGATION_PARAMETER, new ScreenlockBroadcastReceiver.ScreenlockNavigationParameter());

            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            context.startActivity(intent);
        }
    }

    /**
     * Starts the activity of the given page type, optionally on a given tab, and audit logs the navigation.
     * The parameter is available through the NavigationParameter property of the new activity.
     */
    private void navigateTo(NavigationNameValue page, NavigationParameter parameter, Class<? extends PageViewModel> tabPageViewModel, Integer requestCode, boolean openExisting, boolean forwardResult) {
        // Fails fast with IllegalStateException before the screen-size check reads the activity's
        // resources.
        verifyCurrentActivityExists();

        CommonActivityBase currentActivity = getCurrentActivityInternal();
        if (page.getTargetDeviceSize() == TargetDeviceSize.TABLET_10_INCH) {
            DisplayMetrics metrics = currentActivity.getResources().getDisplayMetrics();
            // Sizes are converted to dp. For example, 1920×1200 px at density 2.0 gives 960×600
            // dp; both are under 1000, so an information dialog replaces the navigation. A
            // 1280×800 px screen at density 1.0 passes, because its width alone is at least 1000.
            if (metrics.widthPixels / metrics.density < 1000 && metrics.heightPixels / metrics.density < 1000) {
                dialogService.showInformation(currentActivity.getResources().getString(R.string.navigate_not_possible_wrong_device_message),
                        currentActivity.getResources().getString(R.string.navigate_not_possible_wrong_device_title),
                        currentActivity.getResources().getString(R.string.button_close));
                return;
            }
        }

        // Make sure we have reasonable pages
        if (!getPagesByKey().containsKey(page)) {
            throw new IllegalArgumentException("Page not configured: " + page + " - most likely, it is not an activity mentioned in AndroidManifest.xml, or not annotated with NavigationName");
        }
        Class<? extends CommonActivityBase> activityClass = getPagesByKey().get(page);

        Intent intent = new Intent(currentActivity, activityClass);

        // setFlags clears any earlier flags. CLEAR_TOP reuses an existing instance of the target
        // and finishes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is added only for a plain start: not when a result is expected, forwarded, or
        // the caller asked to stay in the existing task.
        if (requestCode == null && !openExisting && !forwardResult) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (forwardResult) {
            // Works together with the finish() in startActivityUnsafe, which hands the current
            // activity's caller over to the new activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }

        if (parameter != null) {
            intent.putExtra(NAVIGATION_PARAMETER, parameter);
        }

        if (tabPageViewModel == null) {
            // For example, CITIZEN_CONTEXT with no tab gets CitizenOverviewPageViewModel. This
            // defaulted value is also what the audit log receives.
            tabPageViewModel = getDefaultTabOrNull(page);
        }

        if (tabPageViewModel != null) {
            intent.putExtra(TAB_NAVIGATION_PARAMETER, tabPageViewModel);
        }

        // Navigation to the login page is not audit logged
        if (!Objects.equals(activityClass.getName(), "com.privivio.cura.client.component.login.LoginActivity")) {
            String fromRoute = null;
            String toRoute = null;
            String toNavigationParameterName = null;
            Class<? extends NavigationParameter> toNavigationParameterClass = null;

            if (parameter != null) {
                toNavigationParameterClass = parameter.getClass();
            }
            if (currentActivity.getNavigationParameter() != null) {
                NavigationParameter fromNavParam = currentActivity.getNavigationParameter();
                // A route name for the origin exists only when the current page is itself a
                // multiplatform page.
                if (fromNavParam instanceof MultiplatformUINavigationParameter) {
                    MultiplatformUINavigationParameter multiplatformUINavigationParameter = (MultiplatformUINavigationParameter) fromNavParam;
                    MultiplatformUINavigationRoute multiplatformUINavigationRoute = multiplatformUINavigationParameter.getMultiplatformUINavigationRoute();
                    fromRoute = multiplatformUINavigationRoute.getRouteName();
                }
            }
            if (parameter instanceof MultiplatformUINavigationParameter) {
                MultiplatformUINavigationParameter multiplatformUINavigationParameter = (MultiplatformUINavigationParameter) parameter;
                MultiplatformUINavigationRoute multiplatformUINavigationRoute = multiplatformUINavigationParameter.getMultiplatformUINavigationRoute();
                toRoute = multiplatformUINavigationRoute.getRouteName();
                toNavigationParameterName = multiplatformUINavigationRoute.getNavParam().getNavParamName();
            }

            // Mixed cases fall back per side. For example, going from a multiplatform route to a
            // native page logs the route as origin and the target activity class name as
            // destination. The parameter name then comes from
            // AuditLogger.getNavigationParameterName, or is empty when no parameter was given.
            // Purely native moves use the class-based auditLog, which includes the tab.
            if (toRoute != null || fromRoute != null) {
                if (toNavigationParameterName == null) {
                    toNavigationParameterName = toNavigationParameterClass != null
                            ? AuditLogger.getNavigationParameterName(toNavigationParameterClass)
                            : "";
                }
                AuditLogger.instance().logMultiplatformUINavigation(
                        fromRoute == null ? currentActivity.getClass().getName() : fromRoute,
                        toRoute == null ? activityClass.getName() : toRoute,
                        toNavigationParameterName);
            } else {
                AuditLogger.instance().auditLog(
                        currentActivity.getClass(),
                        activityClass,
                        toNavigationParameterClass,
                        null,
                        tabPageViewModel);
            }
        }
        // Any RuntimeException from starting the activity, such as no matching activity, is logged
        // and ends in a forced app restart carrying a text reason.
        try {
            startActivityUnsafe(currentActivity, intent, requestCode, forwardResult);
        } catch (RuntimeException e) {
            logger.logError("Runtime exception caught while trying to start new activity. Shutting down.", e);

            String reason = this.getCrashReason(currentActivity, e);
            CuraApplication.getApplication().forceRestartCura(reason);
        }
    }

    /**
     * Builds lines such as "Activity: X", then "RuntimeException: msg". A "Cause:" line appears
     * only when a cause exists, and the full stack trace comes last. With no activity, the name
     * reads N/A.
     */
    private String getCrashReason(CommonActivityBase current, RuntimeException e) {
        StringBuilder reason = new StringBuilder();
        String activityName = "N/A";
        if (current != null) {
            activityName = current.getLocalClassName();
        }
        reason.append("Activity: " + activityName);
        reason.append("\nRuntimeException: ").append(e.getMessage());
        if (e.getCause() != null) {
            reason.append("\nCause: ").append(e.getCause().getMessage());
        }
        String stacktrace = ExceptionUtils.getStackTrace(e);
        reason.append("\nStacktrace: ").append(stacktrace);
        return reason.toString();
    }

    private void startActivityUnsafe(CommonActivityBase currentActivity, Intent intent, Integer requestCode, boolean forwardResult) {
        // While the lock screen is active, the target is started and then the current activity's
        // own intent is restarted with REORDER_TO_FRONT, bringing it back in front. requestCode
        // and forwardResult are not applied in this branch. addFlags changes the activity's own
        // intent object.
        if (ActivityBase.isActiveScreenLock()) {
            Intent backIntent = currentActivity.getIntent();
            backIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            currentActivity.startActivity(intent);
            currentActivity.startActivity(backIntent);
        } else if (requestCode != null) {
            currentActivity.startActivityForResult(intent, requestCode);
        } else {
            currentActivity.startActivity(intent);
            if (forwardResult) {
                // Finishing here is what lets FORWARD_RESULT pass the result back to the original
                // caller.
                currentActivity.finish();
            }
        }
    }

    public void navigateToTabOnPage(NavigationNameValue page, Class<? extends PageViewModel> tabPageViewModel, NavigationParameter parameter) {
        verifyCurrentActivityExists();
        // The check above repeats one that navigateTo performs anyway. A null tab falls back to
        // the page's default tab.
        navigateTo(page, parameter, tabPageViewModel, null, false, false);
    }

    public void navigateToTabOnPage(NavigationNameValue page, Class<? extends PageViewModel> tabPageViewModel) {
        verifyCurrentActivityExists();
        navigateTo(page, null, tabPageViewModel, null, false, false);
    }

    @Override
    public void openURLInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A null resolveActivity means no installed app handles the URI, so the user sees a dialog
        // instead of a start failure.
        if (intent.resolveActivity(getCurrentActivityInternal().getPackageManager()) != null) {
            getCurrentActivityInternal().startActivity(intent);
        } else {
            logger.logError("openURLInBrowser called with invalid link: " + url, null);
            dialogService.showInformation(
                    getCurrentActivityInternal().getResources().getString(R.string.open_url_not_possible_unknown_intent),
                    getCurrentActivityInternal().getResources().getString(R.string.open_url_not_possible_title),
                    getCurrentActivityInternal().getResources().getString(R.string.button_close));
        }
    }

    @Override
    public void openAppByPackageId(String packageId)
            throws AndroidPackageNotFoundException {
        PackageManager manager = ActivityBase.getCurrentActivity().getPackageManager();

        try {
            Intent launchIntent = manager.getLaunchIntentForPackage(packageId);
            // A null launch intent is turned into NameNotFoundException so both failure cases end
            // as AndroidPackageNotFoundException.
            if (launchIntent == null)
                throw new PackageManager.NameNotFoundException();

            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityBase.getCurrentActivity().startActivity(launchIntent);
        } catch (PackageManager.NameNotFoundException e) {
            String errorMessage = "Error while trying to open app with provided package name: " + packageId;
            logger.logError(errorMessage, e);
            throw new AndroidPackageNotFoundException(errorMessage);
        }
    }

    public void openGoogleMaps(String address) {
        // Uri.encode escapes spaces and other special characters in the address. The geo:0,0?q=
        // form asks for a search by query rather than by coordinates.
        Uri uri = Uri.parse(String.format("geo:0,0?q=%s", Uri.encode(address)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricts the intent to the single package named here.
        intent.setPackage("com.google.android.apps.maps");
        getCurrentActivityInternal().startActivity(intent);
    }

    @Override
    public boolean checkCallPermission() {
        // Returns the permission state at call time. When permission is missing, the request is
        // asynchronous, so this call still returns false. The answer arrives in the activity's
        // onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
        boolean hasPermissions = ActivityCompat.checkSelfPermission(getCurrentActivityInternal(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermissions) {
            ActivityCompat.requestPermissions(
                    getCurrentActivityInternal(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CODE_ASK_PERMISSIONS
            );
        }
        return hasPermissions;
    }

    /**
     * Identifies the CALL_PHONE request in the activity's permission callback.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    @Override
    public void callPhoneNumber(String phoneNumber) {
        // ACTION_CALL places the call immediately and needs CALL_PHONE already granted, which
        // checkCallPermission checks and requests.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        getCurrentActivityInternal().startActivity(callIntent);
    }

    private synchronized void configure() {
        // The getters test initialized without the lock. This second test inside the synchronized
        // method stops two threads from both scanning.
        if (initialized != null) return; // Double locked.
        try {
            ActivityInfo[] activityInfosList = getAllActivities();
            for (ActivityInfo item : activityInfosList) {
                // Ignored names are skipped before Class.forName, so those classes are never
                // loaded by the scan.
                if (activitiesToIgnore.contains(item.name)) continue;
                // A ClassNotFoundException stops the whole scan and is only logged, leaving the
                // maps partly filled.
                Class<? extends CommonActivityBase> aClass = (Class<? extends CommonActivityBase>) Class.forName(item.name);
                NavigationName navigationNameAnnotation = aClass.getAnnotation(NavigationName.class);
                // An activity must be both annotated and a CommonActivityBase subclass. An
                // annotated class under the app's own package that fails the subclass check also
                // throws below.
                if (navigationNameAnnotation != null && CommonActivityBase.class.isAssignableFrom(aClass)) {
                    pagesByKeyMaybeInitialized.put(navigationNameAnnotation.value(), aClass);
                    if (navigationNameAnnotation.value().getClassName() != null) pagesByWrapperClassNameMaybeInitialized.put(navigationNameAnnotation.value().getClassName(), navigationNameAnnotation);
                } else if (item.name != null && item.name.startsWith("com.privivio.cura.")) {
                    throw new IllegalArgumentException("Activity must define navigation name annotation or be ignored using 'activitiesToIgnore': " + aClass);
                }
            }
            // Set only after every activity has been handled, so any abort leaves the service
            // unconfigured.
            initialized = new Object();
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            logger.logError("Error configuring AndroidNavigationService, unable to reflect on activities", e);
        }
    }

    private ActivityInfo[] getAllActivities()
            throws PackageManager.NameNotFoundException {
        CuraApplication app = CuraApplication.getApplication();
        // Without an application the scan finds nothing, yet still marks the service initialized.
        // Every later page lookup then fails with "Page not configured".
        if (app == null) return new ActivityInfo[0];
        PackageManager pm = app.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        return packageInfo.activities;
    }

    protected CommonActivityBase getCurrentActivityInternal() {
        // navigateTo and the helper methods go through this method, but
        // verifyCurrentActivityExists, navigateToScreenLock, closeWithResult and
        // openAppByPackageId read ActivityBase directly.
        return ActivityBase.getCurrentActivity();
    }

    /**
     * Navigates to the page without requesting a new task.
     */
    public void navigateToExistingTask(NavigationNameValue page) {
        // openExisting only suppresses the NEW_TASK flag; CLEAR_TOP still applies.
        navigateTo(page, null, null, null, true, false);
    }

    private Map<String, NavigationName> getPagesByWrapperClassName() {
        // Runs the scan on first use. The returned map stays empty if the scan never completes.
        if (initialized == null) {
            configure();
        }
        return pagesByWrapperClassNameMaybeInitialized;
    }

    private Map<NavigationNameValue, Class<? extends CommonActivityBase>> getPagesByKey() {
        if (initialized == null) {
            configure();
        }
        return pagesByKeyMaybeInitialized;
    }

    @Override
    public void initialize() {
        // Lets callers run the manifest scan eagerly instead of on the first navigation.
        if (initialized == null) {
            configure();
        }
    }
}
