/*
 * Builds the settings screen from an XML preference resource, binds click handlers to its entries
 * and removes the entries the current user may not use. onCreatePreferences reads the user context
 * once from the service locator and passes it to each configure method. Each of those methods
 * either removes its preference from the USER_SETTINGS category or attaches a listener. The
 * category is then dropped if it ended up empty, so that check must follow all removals. The log
 * and statistics entries copy log files to a public directory, list them in dialogs, query the
 * local FHIR database on a background task, or hand the results to email. Password change runs
 * through an activity-result launcher whose callback reports only errors.
 */
package com.privivio.cura.client.core.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.Preference.OnPreferenceClickListener;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.configuration.about.AboutTheAppActivity;
import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract;
import com.privivio.cura.client.core.database.LocalFHIRDBSQLiteOpenHelper;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.AndroidLogFileUtility;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import lombok.SneakyThrows;

import net.openid.appauth.AuthorizationException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main page for configuration.
 */
public class ConfigurationFragment extends PreferenceFragmentCompat
{
    /**
     * Key of the category holding per-user entries; the configure methods remove entries from it,
     * and updateCategory removes the category itself once it has no children.
     */
    public static final String USER_SETTINGS_CAT = "USER_SETTINGS";

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationFragment.class);
    /**
     * Registered during field initialization because fragments must register result launchers
     * before they are created; onPasswordChange receives the result of the authorization intent
     * launched from the password entry.
     */
    private final ActivityResultLauncher<Intent> changePasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPasswordChange);

    public ConfigurationFragment()
    {
    }

    /**
     * Order matters: the resource must be loaded before any findPreference lookup, and
     * updateCategory runs after the four user-setting configure calls so it sees the final child
     * count.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {

        // Load preferences from resource into this fragment
        addPreferencesFromResource(R.xml.configuration_screen);

        // Find values needed
        final PreferenceScreen screen = getPreferenceScreen();
        // Fetched once and shared by every configure call, so all visibility checks judge the same
        // login state and practitioner.
        UserContext userContext = CoreServiceLocator.get().getUserContext();

        // Bind click handlers
        configureOnBehalfOfClickListener(screen, screen.findPreference("CONFIGURATION_ON_BEHALF_ON"), userContext);
        configureTrustClickListener(screen, screen.findPreference("CONFIGURATION_TRUST"), userContext);
        configurePincodeClickListener(screen, screen.findPreference("CONFIGURATION_PINCODE"), userContext);
        configurePasswordClickListener(screen, screen.findPreference("CONFIGURATION_PASSWORD"), userContext);

        configureAboutClickListener(screen.findPreference("ABOUT"));

        // Update categories (root objects) to remove them if they are empty
        updateCategory(screen, USER_SETTINGS_CAT);

        configureLogButtons(screen);
        configureQuickGuideButton(screen);

    }

    /**
     * The on-behalf-of entry stays only when a user is logged in and CoreValuesUtil.isCare()
     * holds; otherwise it is removed from the user settings category and no listener is bound.
     */
    private void configureOnBehalfOfClickListener(PreferenceScreen screen, Preference onBehalfOnPreference, UserContext userContext)
    {
        //Show only if logged in and running as Care
        if (!userContext.isLoggedIn() || !CoreValuesUtil.isCare())
        {
            PreferenceCategory category = screen.findPreference(USER_SETTINGS_CAT);
            category.removePreference(onBehalfOnPreference);

            return;
        }

        onBehalfOnPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // Navigates to the on-behalf-of target and passes a create parameter naming the
                // user context.
                CoreServiceLocator.get().getNavigationService().navigate(new NavigationTarget(NavigationNameValue.MEDICATION_ON_BEHALF_OF),
                        new CreateNavigationParameter(NavigationNameValue.USER_CONTEXT));
                // Returning true marks the click as handled, so the preference framework does no
                // default processing for it.
                return true;
            }
        });
    }

    /**
     * Visibility comes from shouldShowTrustMenu; a hidden entry is removed from the user settings
     * category before any listener is attached.
     */
    private void configureTrustClickListener(PreferenceScreen screen, final Preference trustPreference, UserContext userContext)
    {
        if (!shouldShowTrustMenu(userContext))
        {
            final PreferenceCategory category = screen.findPreference(USER_SETTINGS_CAT);
            category.removePreference(trustPreference);

            return;
        }

        trustPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // The read-only parameter wraps null, so the trust target is opened without any
                // data attached.
                CoreServiceLocator.get().getNavigationService().
                        navigate(new NavigationTarget(NavigationNameValue.MEDICATION_TRUST), new ReadOnlyNavigationParameter(null));
                return true;
            }

        });
    }

    private void configurePincodeClickListener(PreferenceScreen screen, final Preference pinCodePreference, UserContext userContext)
    {
        // Offered only when logged in and PIN code login is not disabled by managed configuration
        if (!userContext.isLoggedIn() || ManagedAppConfigurationUtil.getManagedConfiguration().isNoPincodeLogin())
        {
            final PreferenceCategory category = screen.findPreference(USER_SETTINGS_CAT);
            category.removePreference(pinCodePreference);

            return;
        }

        pinCodePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                try
                {
                    // The dialog class is loaded by name at runtime, so this module needs no
                    // compile-time reference to it; the static newInstance(boolean) is then looked
                    // up by reflection.
                    final Class<?> clazz = Class.forName("com.privivio.cura.client.component.login.ConfigurePinCodeDialogFragment");
                    final Method method = clazz.getMethod("newInstance", boolean.class);
                    // Invoked with a null receiver because newInstance is static; it receives
                    // true, and the result is cast to SpecializedDialogFragment.
                    final SpecializedDialogFragment dialog = (SpecializedDialogFragment) method.invoke(null, new Object[]{true});
                    // Shown with this fragment as its target and 0 as the final argument; if any
                    // reflective step throws, the catch below swallows the exception, no dialog
                    // appears, and the click still counts as handled.
                    SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "configure_pincode_dialog_tag", ConfigurationFragment.this, 0);
                }
                catch (final ReflectiveOperationException ex)
                {
                }

                return true;
            }
        });
    }

    /**
     * Only an internal practitioner gets the password entry; a null practitioner, for example when
     * nobody is logged in, removes it just as a non-internal one does.
     */
    private void configurePasswordClickListener(PreferenceScreen screen, final Preference preference, final UserContext userContext)
    {
        if (userContext.getPractitioner() == null || !userContext.getPractitioner().isInternal())
        {
            final PreferenceCategory category = screen.findPreference(USER_SETTINGS_CAT);
            category.removePreference(preference);
        }
        else
        {
            preference.setOnPreferenceClickListener(clickedPreference -> {
                Map<String, String> additionalParameters = new HashMap<>();
                // kc_action=UPDATE_PASSWORD is added to the authorization request parameters,
                // asking the identity server to run its update-password action instead of a plain
                // login.
                additionalParameters.put("kc_action", "UPDATE_PASSWORD");
                Intent intent = CoreServiceLocator.get().getKeycloakService().makeIntentForKeycloakAuthorizationRequest(getContext(), additionalParameters);
                // Launching through changePasswordLauncher routes the outcome to onPasswordChange
                // instead of the hosting activity.
                changePasswordLauncher.launch(intent);
                return true;
            });
        }
    }

    private void onPasswordChange(ActivityResult result)
    {
        // Results other than OK (e.g. a cancelled flow) are ignored without user feedback;
        // only an error reported by the password change flow is shown.

        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
        {
            // AuthorizationException.fromIntent returns null when the returned intent carries no
            // error, so a successful change passes silently.
            AuthorizationException error = AuthorizationException.fromIntent(result.getData());

            if (error != null)
            {
                // Uses the server's errorDescription when present; otherwise the generic
                // change-password message is shown under the generic title.
                CoreServiceLocator.get().getDialogService().showError(
                        error.errorDescription == null ? getString(R.string.configuration_change_password_generic_error_message)
                                : error.errorDescription, getString(R.string.configuration_change_password_generic_error_title));
            }
        }
    }

    /**
     * Checks run in order: Care mode, logged in, FMK trust enabled in the user's feature
     * configuration, then a practitioner authorized for FMK. The first check that fails hides the
     * entry. Login is checked before the feature configuration and practitioner are read.
     */
    private boolean shouldShowTrustMenu(UserContext userContext)
    {
        if (!CoreValuesUtil.isCare())
        {
            return false;
        }

        if (!userContext.isLoggedIn())
        {
            return false;
        }

        if (!userContext.getFeatureConfiguration().getFmkTrustConfiguration().isFmkTrustEnabled())
        {
            return false;
        }

        Practitioner practitioner = userContext.getPractitioner();
        return practitioner != null && practitioner.isAuthorizedForFMK();
    }

    /**
     * Starts AboutTheAppActivity from the preference's own context, so no activity reference from
     * the fragment is needed.
     */
    private void configureAboutClickListener(Preference aboutPreference)
    {
        aboutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                Intent myIntent = new Intent(preference.getContext(), AboutTheAppActivity.class);
                preference.getContext().startActivity(myIntent);

                return true;
            }
        });
    }

    /**
     * Runs after the removals above, so a category whose entries were all removed disappears
     * instead of showing an empty header.
     */
    private void updateCategory(PreferenceScreen screen, String key)
    {
        PreferenceCategory internalPreferenceCategory = screen.findPreference(key);

        if (internalPreferenceCategory.getPreferenceCount() == 0)
        {
            screen.removePreference(internalPreferenceCategory);
        }
    }

    /**
     * Looks up seven log and statistics entries. The five general ones are always wired through
     * addClickListerner. The two reporting entries get listeners only when a user is logged in;
     * otherwise they are removed from LOG_FILES_CAT.
     */
    private void configureLogButtons(PreferenceScreen screen)
    {
        final Preference saveLogPreference = screen.findPreference("SAVE_LOG");
        final Preference showLogPreference = screen.findPreference("SHOW_LOG");
        final Preference sendLogPreference = screen.findPreference("SEND_LOG");
        final Preference sendStatsPreference = screen.findPreference("SEND_STATS");
        final Preference showStatsPreference = screen.findPreference("SHOW_STATS");
        final Preference reportReportErrorToSystematicPreference = screen.findPreference("SEND_ERROR_TO_SYSTEMATIC");
        final Preference ReportLocalDataToSystematicPreference = screen.findPreference("SEND_LOCAL_DATA_TO_SYSTEMATIC");

        final AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        final UserContext userContext = CoreServiceLocator.get().getUserContext();

        final DialogService dialogService = CoreServiceLocator.get().getDialogService();

        // A single listener class serves both entries: with send false it copies logs to the
        // public folder and shows a toast, while with send true (next lines) it also offers the
        // copies for email.
        addClickListerner(saveLogPreference, new SendLogFileClickListener(userContext, dialogService, false));
        addClickListerner(showLogPreference, new ShowLogClickListener(dialogService));
        addClickListerner(sendLogPreference, new SendLogFileClickListener(userContext, dialogService, true));
        // show false emails the statistics text, while show true displays it in a popup; both run
        // the same database query.
        addClickListerner(sendStatsPreference, new SendStatsClickListener(asyncExecutor, dialogService, userContext, false));
        addClickListerner(showStatsPreference, new SendStatsClickListener(asyncExecutor, dialogService, userContext, true));

        if (userContext.isLoggedIn())
        {
            addClickListerner(reportReportErrorToSystematicPreference, new ReportErrorToSystematicClickListener());
            addClickListerner(ReportLocalDataToSystematicPreference, new ReportLocalDataToSystematicClickListener());
        }
        else
        {
            final PreferenceCategory category = screen.findPreference("LOG_FILES_CAT");
            category.removePreference(reportReportErrorToSystematicPreference);
            category.removePreference(ReportLocalDataToSystematicPreference);
        }
    }

    /**
     * Tolerates null, so a key missing from the resource leaves nothing bound instead of throwing.
     */
    private void addClickListerner(Preference preference, OnPreferenceClickListener listener)
    {
        if (preference != null)
        {
            preference.setOnPreferenceClickListener(listener);
        }
    }

    /**
     * Every click delegates to the static showQuickGuide with the hosting activity, whose true
     * result marks the click handled.
     */
    private void configureQuickGuideButton(PreferenceScreen screen)
    {
        final Preference preference = screen.findPreference("QUICK_GUIDE");
        preference.setOnPreferenceClickListener(new ShowQuickGuide());
    }

    private class ShowQuickGuide implements OnPreferenceClickListener
    {
        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            return showQuickGuide(getActivity());
        }
    }

    /**
     * Reads the files under files/logs in the app data directory. File.listFiles returns null when
     * the directory is absent or unreadable, and that case becomes an empty array so callers can
     * loop without a check. File order is not defined.
     */
    private static final File[] getLogFilesInternal()
    {
        final File logDirectory = new File(CuraApplication.getApplication().getApplicationInfo().dataDir, "files/logs");
        final File[] logFiles = logDirectory.listFiles();
        if (logFiles == null)
        {
            LOGGER.info("No Files found in log directory : " + logDirectory);
            return new File[0];
        }
        return logFiles;
    }

    private class ShowLogClickListener implements Preference.OnPreferenceClickListener
    {
        private final DialogService dialogService;

        public ShowLogClickListener(DialogService dialogService)
        {
            this.dialogService = dialogService;
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            final File[] logFiles = getLogFilesInternal();

            // A locale-aware Collator sorts the labels. Each label is the name plus the size in MB
            // to two decimals: a 1,572,864-byte file gives 1572864 / 1024 / 1024 = 1.50, so the
            // label reads "name (1.50 mb)". The decimal separator follows the default locale.
            final SortedMap<String, File> sortedMap = new TreeMap<String, File>(Collator.getInstance());

            for (File logFile : logFiles)
            {
                float sizeInMb = logFile.length() / 1024f / 1024f;
                sortedMap.put(String.format(Locale.getDefault(), "%1$s (%2$.2f mb)", logFile.getName(), sizeInMb), logFile);
            }

            final String title = getString(R.string.configuration_showlog_select_file);

            // The file picked in the list is shown by PopupWindows.showFile on the current
            // activity.
            final ConfirmActionWithValue<File> confirmAction = selectedFile -> PopupWindows.showFile(getActivity(), selectedFile);

            dialogService.showOptionsList(sortedMap, title, confirmAction);
            return true;
        }
    }

    private class SendLogFileClickListener implements Preference.OnPreferenceClickListener
    {
        private final UserContext userContext;
        private DialogService dialogService;
        private boolean send;

        public SendLogFileClickListener(UserContext userContext, DialogService dialogService, boolean send)
        {
            this.userContext = userContext;
            this.dialogService = dialogService;
            this.send = send;
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Copies the logs on every click, in save or send mode; a null result means a toast
            // has already reported the failure.
            List<File> files = moveFilesToPublicFolder();
            if (send && files != null)
            {
                final SortedMap<String, Object> sortedMap = new TreeMap<String, Object>(
                        Collator.getInstance());

                for (File file : files)
                {
                    float sizeInMb = file.length() / 1024f / 1024f;
                    sortedMap.put(String.format(Locale.getDefault(), "%1$s (%2$.2f mb)", file.getName(), sizeInMb), file);
                }
                // Each selected copy becomes a content URI through FileProvider, with
                // BuildConfigReader.APPLICATION_ID as the authority. getUriForFile throws if no
                // provider with that authority covers the file's path.
                ConfirmActionWithValue<List<File>> confirmAction = (selectedFiles) ->
                {
                    FragmentActivity activity = getActivity();
                    ArrayList<Uri> fileUris = new ArrayList<Uri>();
                    for (File selectedFile : selectedFiles)
                    {
                        Uri uriForFile = FileProvider.getUriForFile(activity, BuildConfigReader.APPLICATION_ID, selectedFile);
                        fileUris.add(uriForFile);
                    }

                    AndroidLogFileUtility.sendErrorEmailViaIntent(activity, userContext, fileUris);
                };
                // The sorted map is copied into a LinkedHashMap so the dialog keeps collator
                // order; the title and button are passed as string keys, and confirmAction
                // receives the chosen files.
                DialogService.MultiSelectOptionDialogConfiguration<File> multiSelectOptionDialogConfiguration =
                        new DialogService.MultiSelectOptionDialogConfiguration(new LinkedHashMap<>(sortedMap), "send_files_using_email_title", "ok_continue", confirmAction);
                dialogService.showMultiSelectOptionsList(multiSelectOptionDialogConfiguration);
            }
            else if (!send && files != null)
            {
                // Save mode ends here with a confirmation toast, since the copies already sit in
                // the public folder.
                final Toast toast = Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_savelog_ok, Toast.LENGTH_SHORT);
                toast.show();
            }

            return true;
        }

        /**
         * Copies private logs into the public log directory. It checks that the directory exists,
         * deletes its current files, then copies each private file. It returns the destination
         * files, or null after showing an error toast.
         */
        private List<File> moveFilesToPublicFolder()
        {

            Logger logger = LoggerFactory.getLogger(ConfigurationFragment.class);
            try

            {
                File logDirectory = new File(CuraApplication.getApplication().getApplicationInfo().dataDir, "files/logs");
                File logDirectoryPublic = CuraApplication.getApplication().getLogFilePublicDirectory();
                if (logDirectoryPublic == null)
                {
                    Toast toast = Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_savelog_error, Toast.LENGTH_SHORT);
                    toast.show();

                    return null;
                }

                // Clearing earlier copies first keeps the public folder holding only the current
                // set of logs.
                File[] logFiles = logDirectoryPublic.listFiles();
                for (File logFile : logFiles)
                {
                    logFile.delete();
                }

                // A missing or empty private log directory shows the send-log error toast and
                // returns null, so neither mode proceeds.
                if (logDirectory.exists() && logDirectory.listFiles().length != 0)
                {
                    List<File> retFiles = new ArrayList();
                    for (File file : logDirectory.listFiles())
                    {
                        File fileInPublic = new File(logDirectoryPublic, file.getName());
                        retFiles.add(fileInPublic);
                        // The destination is added to the list before copying; an IOException
                        // partway leaves earlier copies in place and ends in the catch, which
                        // returns null.
                        FileUtils.copyFile(file, fileInPublic);
                    }

                    return retFiles;
                }
                else
                {
                    Toast toast = Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_sendlog_error, Toast.LENGTH_SHORT);
                    toast.show();
                    return null;
                }
            }
            catch (IOException e)
            {
                logger.error("Could not move log files", e);
                final Toast toast = Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_savelog_error, Toast.LENGTH_SHORT);
                toast.show();

                return null;
            }
        }
    }

    private class SendStatsClickListener implements Preference.OnPreferenceClickListener
    {
        private final AsyncExecutor asyncExecutor;
        private final DialogService dialogService;
        private final UserContext userContext;
        private boolean show;

        SendStatsClickListener(AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, boolean show)
        {
            this.asyncExecutor = asyncExecutor;
            this.dialogService = dialogService;
            this.userContext = userContext;
            this.show = show;
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // The query runs in a CuraProgressAsyncTask2 built with dialogService.busyLock();
            // onSuccess then receives the text that runBackground built.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
                // @SneakyThrows lets checked exceptions, such as those raised when the resources
                // close, leave runBackground without a throws clause.
                @SneakyThrows
                @Override
                public String runBackground()
                {
                    StringBuilder stringBuilder = new StringBuilder();

                    String TABLE_NAME = "FHIR_Resource";

                    // Try-with-resources closes the cursor, database and helper in reverse order.
                    // The query counts rows per citizen and resource name.
                    try (LocalFHIRDBSQLiteOpenHelper contentDBHelper = new LocalFHIRDBSQLiteOpenHelper(getContext(), AbstractLocalFHIRDBContract.Database.CONTENT, SqliteBackend.REQUERY);
                         SQLiteDatabaseInterface db = contentDBHelper.getReadableDatabase();
                         Cursor cursor = db.rawQuery("Select resource_name, citizen_id, COUNT(_id) FROM " + TABLE_NAME + " GROUP BY citizen_id, resource_name", null))
                    {
                        while (cursor.moveToNext())
                        {
                            String resource = cursor.getString(0);

                            // Keeps the last dot-separated segment: "a.b.Observation" becomes
                            // "Observation"; a name without dots is kept whole.
                            String[] spllited = resource.split("\\.");

                            resource = spllited[spllited.length - 1];

                            String citizenId = cursor.getString(1);

                            Integer count = cursor.getInt(2);

                            // Each row becomes "citizen, resource, count" plus CRLF. Citizen
                            // "Patient/42" with 7 Observation rows gives "42, Observation, 7"; a
                            // blank citizen prints as "null".
                            stringBuilder.append((StringUtils.isNotBlank(citizenId) ? citizenId.replace("Patient/", "") : "null") + ", " + resource + ", " + count + "\r\n");
                        }
                    }

                    return stringBuilder.toString();
                }

                @Override
                public void onSuccess(final String statistics)
                {
                    // show was fixed when the listener was built, so the same entry always takes
                    // the same branch.
                    if (show)
                    {
                        PopupWindows.showText(getOuterFragment().getActivity(), statistics);
                    }
                    else
                    {
                        sendLogFile(statistics);
                    }
                }
            });

            return true;
        }

        private void sendLogFile(String logFile)
        {
            AndroidLogFileUtility.sendErrorEmailViaIntent(getActivity(), userContext, logFile);
        }

        /**
         * Inside the anonymous task, this refers to the task, so the enclosing fragment is reached
         * through this accessor.
         */
        final ConfigurationFragment getOuterFragment()
        {
            return ConfigurationFragment.this;
        }
    }

    private static class ReportLocalDataToSystematicClickListener implements Preference.OnPreferenceClickListener
    {
        public ReportLocalDataToSystematicClickListener()
        {
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Shown over CommonActivityBase's current activity, so this static class needs no
            // reference to the fragment.
            SpecializedDialogFragment dialog = ReportLocalDataToSystematicFragment.newInstance();
            SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "configure_report_local_data_dialog_tag", CommonActivityBase.getCurrentActivity());
            return true;
        }
    }

    private static class ReportErrorToSystematicClickListener implements Preference.OnPreferenceClickListener
    {
        public ReportErrorToSystematicClickListener()
        {
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // The current log files are handed to the report dialog when it is created, so it sees
            // the files present at click time.
            File[] logFiles = getLogFilesInternal();
            SpecializedDialogFragment dialog = ReportErrorToSystematicFragment.newInstance(logFiles);
            SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "configure_report_error_dialog_tag", CommonActivityBase.getCurrentActivity());
            return true;
        }
    }

    /**
     * Inflates the quick guide layout with no parent, so its root layout parameters are not
     * applied. The close button's empty listener relies on AlertDialog dismissing the dialog when
     * a button is pressed. It always returns true so it can double as a click result.
     */
    public static boolean showQuickGuide(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.quick_guide_layout, null, false);

        final AlertDialog.Builder dialogPopup = new AlertDialog.Builder(context)
                .setTitle(R.string.configuration_about_quickguide_dialog_title)
                .setNeutralButton(R.string.button_close, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {

                    }
                }).setView(contentView);

        AlertDialog popup = dialogPopup.create();
        popup.show();

        // Set the dialog width to the quick guide width
        Window window = popup.getWindow();
        // Set after show(), once the dialog window exists, so the quick guide width dimension
        // applies; the height is kept from the window's current attributes.
        window.setLayout((int) context.getResources().getDimensionPixelSize(R.dimen.quickguide_width), popup.getWindow().getAttributes().height);
        return true;
    }
}
