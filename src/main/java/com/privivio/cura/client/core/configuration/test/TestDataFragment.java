/*
 * Builds a screen of test and debugging actions from an XML preference resource and wires every
 * entry in onCreateView. Outside a test environment the screen is cut down to one empty group.
 * Inside one, each entry either gets a click or change listener or is removed, mostly depending on
 * whether TestDataFactory reports a citizen in context when the screen is built. Most click
 * actions go through TestPrefsClickListener, which runs the work via the AsyncExecutor under the
 * dialog service's busy lock and reports the result with a toast. Editable numeric settings are
 * loaded into their fields asynchronously, and their change listeners save the new value as a
 * global setting before updating the field.
 */
package com.privivio.cura.client.core.configuration.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import ca.uhn.fhir.rest.server.exceptions.InternalErrorException;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationCreateNavigationParameter;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.citizencontext.DKCitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.configuration.AndroidDatabaseManager;
import com.privivio.cura.client.core.configuration.AndroidDeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.AssignCitizenToOrganizationTestGuiActivity;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.configuration.PopupWindows;
import com.privivio.cura.client.core.configuration.ShowObservationsForThemes;
import com.privivio.cura.client.core.configuration.TestCitizenDataUtil;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.configuration.TestMessageFactory;
import com.privivio.cura.client.core.configuration.compose.DemoComposeActivity;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class is built on the framework android.preference API (PreferenceFragment,
 * CheckBoxPreference, EditTextPreference), which is deprecated in the Android SDK; the annotation
 * silences those warnings for the whole class.
 */
@SuppressWarnings("deprecation")
public class TestDataFragment extends PreferenceFragment {
    /**
     * Used by the failure handlers of TestPrefsClickListener and of the create-citizen dialog to
     * record the ServiceException after the failure toast is shown.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TestDataFragment.class);

    /**
     * These services are resolved from CoreServiceLocator once, when the fragment instance is
     * constructed, and are captured by the lambdas and anonymous listeners below. Several methods
     * and all nested static classes look the same services up again locally, because static nested
     * classes cannot reach these instance fields.
     */
    private final NavigationService navigationService = CoreServiceLocator.get().getNavigationService();
    private final DialogService dialogService = CoreServiceLocator.get().getDialogService();
    private final AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
    /**
     * Read only by the EMULATE_EXPIRED_LOGIN and EMULATE_INVALID_SECURITY_TOKEN handlers in
     * addEmulateExpiredLogin.
     */
    private final EmulateExpiredLoginTestService emulateExpiredLogin = CoreServiceLocator
            .get()
            .getEmulateExpiredLoginTestService();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The XML is inflated before super.onCreateView, so getPreferenceScreen below already
        // returns the full hierarchy. Every configure method finds its entries in that hierarchy
        // by key string.
        addPreferencesFromResource(R.xml.test_data_screen);
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        PreferenceScreen screen = getPreferenceScreen();
        // Only this branch installs listeners. Both factories are fetched here, so they are only
        // requested from the locator in a test environment.
        if (AndroidDeviceConfigurationProvider.isInTestEnvironment()) {
            final TestDataFactory testDataFactory = CoreServiceLocator.get()
                    .getTestDataFactory();
            final TestMessageFactory testMessageFactory = CoreServiceLocator.get()
                    .getTestMessageFactory();
            // Both calls search the same root screen. In android.preference,
            // PreferenceGroup.findPreference also searches nested groups, so keys of deeply nested
            // entries and subgroups can be looked up from the root.
            configureTestSettings(screen, testDataFactory);
            configureOtherButtons(screen, testDataFactory, testMessageFactory);
            return root;
        }
        // Outside test environments only the emptied test settings group remains
        PreferenceGroup onlyGroup = (PreferenceGroup) screen.findPreference("TEST_SETTINGS");
        screen.removeAll();
        onlyGroup.removeAll();
        screen.addPreference(onlyGroup);
        return root;
    }

    /**
     * Sets up the always-present test settings groups: the data loading buttons, the followup day
     * ranges, the care home plan settings, the database tools, early identification and the
     * framework switches. Each subgroup is looked up by key from the root and handed to its own
     * configure method.
     */
    private void configureTestSettings(PreferenceGroup screen, TestDataFactory testDataFactory) {
        PreferenceGroup group = (PreferenceGroup) screen.findPreference("TEST_SETTINGS");
        configureLoadTestdataButton(group, testDataFactory);
        configureAssignCitizenToOrganizationButton(group);

        // The followup and care home subgroups each start an async load when configured, so
        // opening the screen schedules three background reads of current setting values.
        PreferenceGroup followupScreen = (PreferenceGroup) screen.findPreference("TEST_SETTINGS_FOLLOWUP");
        configureImmidiateFutureFollowupDaysRange(followupScreen);
        configureNearFutureFollowupDaysRange(followupScreen);

        PreferenceGroup carehomePlanScreen = (PreferenceGroup) screen.findPreference("TEST_SETTINGS_CAREHOME");
        configureCareHomePlanRollOutLimit(carehomePlanScreen);
        configureCareHomePlanTestCard(carehomePlanScreen);

        PreferenceGroup metaScreens = (PreferenceGroup) screen.findPreference("TEST_SETTINGS_META");
        configureDatabaseManagerButton(metaScreens);
        configureAnalyzeDatabaseButton(metaScreens);
        // The early identification group is passed together with the root screen, because outside
        // citizen context the whole group is removed from the screen rather than just its button.
        configureEarlyIdentificationButton(
                screen,
                testDataFactory,
                (PreferenceGroup) screen.findPreference("TEST_DATA_EARLY_IDENTIFICATION"));
        // Receives the root screen rather than a subgroup, so its keys are found wherever they sit
        // in the hierarchy.
        configureAndroidFrameworkButtons(screen, testDataFactory);
    }

    /**
     * Wires switches that change process state directly (draft storage, slow card playback) and
     * buttons for heap dumps, the parser performance test and login/error emulation.
     */
    private void configureAndroidFrameworkButtons(final PreferenceGroup screen, final TestDataFactory testDataFactory) {
        HybridViewModelStorage storage = CoreServiceLocator.get().getHybridViewModelStorage();
        // The checkbox is filled from the live storage flag rather than from its persisted
        // preference value, so it shows the state currently in effect.
        CheckBoxPreference saveDraftToDisk = (CheckBoxPreference) screen.findPreference("ALWAYS_SAVE_SCREEN_DATA_TO_DISK");
        configureHeapDumpButton(screen);
        saveDraftToDisk.setChecked(storage.getAlwaysSaveToDisk());
        // Returning true accepts the change so the checkbox keeps the new tick; the flag on
        // HybridViewModelStorage is updated in the same step.
        saveDraftToDisk.setOnPreferenceChangeListener((preference, newValue) -> {
            storage.setAlwaysSaveToDisk((Boolean) newValue);
            return true;
        });
        CheckBoxPreference playSlow = (CheckBoxPreference) screen.findPreference("PLAY_SLOW");
        // PLAY_SLOW is a static field on AbstractContextCardViewModel. Ticking the box changes it
        // for the whole process, and this code does not restore it when the screen closes.
        playSlow.setChecked(AbstractContextCardViewModel.PLAY_SLOW);
        playSlow.setOnPreferenceChangeListener((preference, newValue) -> {
            AbstractContextCardViewModel.PLAY_SLOW = (Boolean) newValue;
            return true;
        });
        // The no-argument listener constructor allows the action in citizen context, so the parser
        // test runs whether or not a citizen is selected.
        screen.findPreference("RUN_FHIR_PARSER_PERFORMANCE_TEST")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() {
                        testDataFactory.runParserPerformanceTest();
                    }
                });
        addEmulateExpiredLogin(screen);
    }

    private void addEmulateExpiredLogin(PreferenceGroup screen) {
        // Emulation is switched on before the current activity is finished, so the next screen the
        // user reaches already sees the emulated expired login.
        screen.findPreference("EMULATE_EXPIRED_LOGIN").setOnPreferenceClickListener((preference) -> {
            emulateExpiredLogin.activateForTwoMinutes();
            Toast.makeText(getContext(), "\uD83D\uDC4D Tick tock \uD83D\uDC4D", Toast.LENGTH_LONG).show();
            android.app.Activity activity = ActivityBase.getCurrentActivity();
            activity.finish();
            return true;
        });
        // Same flow as the expired login button, but switches on the invalid security token
        // emulation instead.
        screen.findPreference("EMULATE_INVALID_SECURITY_TOKEN").setOnPreferenceClickListener((preference) -> {
            emulateExpiredLogin.activateInvalidSecurityTokenForTwoMinutes();
            Toast.makeText(getContext(), "\uD83D\uDC4D Tick tock \uD83D\uDC4D", Toast.LENGTH_LONG).show();
            android.app.Activity activity = ActivityBase.getCurrentActivity();
            activity.finish();
            return true;
        });
        // These two buttons only show an error dialog and leave the activity open. The first wraps
        // a HAPI FHIR InternalErrorException in a ServiceException, the second uses the
        // no-connection exception type, so the two error presentations can be compared.
        screen.findPreference("EMULATE_UNEXPECTED_ERROR").setOnPreferenceClickListener((preference) -> {
            dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(new ServiceException(new InternalErrorException("Unknown error")));
            return true;
        });
        screen.findPreference("EMULATE_SPECIFIC_ERROR").setOnPreferenceClickListener((preference) -> {
            dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(new ServiceNoConnectionException("Connection issue"));
            return true;
        });
    }

    /**
     * Configures the message and data groups that depend on citizen context. The delivery group is
     * always kept, because configureDelivery decides entry by entry; the other groups are either
     * fully wired or removed from the root screen.
     */
    private void configureOtherButtons(final PreferenceGroup screen,
                                       final TestDataFactory testDataFactory,
                                       final TestMessageFactory testMessageFactory) {
        // All groups are fetched before the context check, so the else branch can remove them by
        // reference.
        PreferenceGroup hospitalGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_HOSPITAL");
        PreferenceGroup otherCommunicationsGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_OTHER_COM");
        PreferenceGroup hospitalMedComGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_MEDCOM_HOSPITAL");
        PreferenceGroup clinicalEmailGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_CE");
        PreferenceGroup failedMessageGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_FAILED_MESSAGES");
        PreferenceGroup lettersGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_LETTERS");
        PreferenceGroup requestsAndCasesGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_REQUESTS_AND_CASES");
        PreferenceGroup deliveryGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_DELIVERY");
        PreferenceGroup demographicsGroup = (PreferenceGroup) screen.findPreference("TEST_DATA_CITIZEN_MASTERDATA");
        PreferenceGroup faultyDataGroup = (PreferenceGroup) screen.findPreference("TEST_FAULTY_DATA");

        configureDelivery(testDataFactory, deliveryGroup);

        // Evaluated once when the screen is built; if the citizen context changes later, the
        // screen keeps showing the groups chosen here until it is created again.
        if (testDataFactory.isInCitizenContext()) {
            configureHomecareHospitalCommunicationButtons(testMessageFactory, hospitalGroup);
            configureClinicalEmailCommunicationButtons(testMessageFactory, clinicalEmailGroup);
            configureMedComCommunicationButtons(testMessageFactory, hospitalMedComGroup);
            configureFailedCommunicationButtons(testMessageFactory, failedMessageGroup);
            // The failed message group hosts two features, so it is passed to two configure
            // methods.
            configureNoReceiverCommunicationButtons(testMessageFactory, failedMessageGroup);
            configureOtherCommunicationButtons(testMessageFactory, otherCommunicationsGroup);
            configureLettersButtons(testMessageFactory, lettersGroup);
            configureRequestsAndCases(testDataFactory, requestsAndCasesGroup);
            configureCitizenMasterdataButtons(testDataFactory, demographicsGroup);
            addGrantedProcedureReqNoSupplier(testDataFactory, faultyDataGroup);
        } else {
            screen.removePreference(hospitalGroup);
            screen.removePreference(clinicalEmailGroup);
            screen.removePreference(failedMessageGroup);
            screen.removePreference(otherCommunicationsGroup);
            screen.removePreference(lettersGroup);
            screen.removePreference(requestsAndCasesGroup);
            screen.removePreference(demographicsGroup);
            screen.removePreference(faultyDataGroup);
        }

    }

    /**
     * The digital post button uses TestMessageClickListener and shows no success toast. The DT
     * letter button uses TestInitializationClickListener and does show one. Failures toast in both
     * cases.
     */
    private void configureLettersButtons(TestMessageFactory testMessageFactory, PreferenceGroup group) {
        group.findPreference("TEST_DATA_GENERATE_OUTGOING_AND_INCOMING_DIGITAL_POST_AND_DOC2MAIL")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    protected void doStuff() throws ServiceException {
                        testMessageFactory.generateOutgoingAndIncomingDigitalPost();
                    }
                });
        group.findPreference("TEST_DATA_CREATE_DT_LETTER")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.createDtLetter();
                    }
                });
    }

    /**
     * Only reached in citizen context, because configureOtherButtons removes the whole
     * demographics group otherwise.
     */
    private void configureCitizenMasterdataButtons(TestDataFactory factory, PreferenceGroup group) {
        group.findPreference("TEST_DATA_ADD_PARENTAL_RIGHTS_HOLDERS").setOnPreferenceClickListener(new TestInitializationClickListener() {
            @Override
            public void doStuff() throws ServiceException {
                factory.createParentalRightsHoldersForCitizen();
            }
        });
    }

    /**
     * The revert entry uses a dedicated listener that shows the text returned by the factory in a
     * popup instead of a toast.
     */
    private void configureRequestsAndCases(TestDataFactory testDataFactory, PreferenceGroup group) {
        group.findPreference("TEST_DATA_ADD_RELEVANT_REQUESTS_AND_CASES")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testDataFactory.createUserRelevantRequestsAndCasesForCitizen();
                    }
                });
        group.findPreference("TEST_DATA_REVERT_TO_OLD_DECISION_TIME_MODELLING")
                .setOnPreferenceClickListener(new RevertRandomDecisionToOldTimestampModelling(testDataFactory));
    }

    /**
     * The appointment and SKS code entries need a citizen and are removed without one. The lunch
     * appointment and the delete-marking entries are wired in either context.
     */
    private void configureDelivery(final TestDataFactory testDataFactory,
                                   final PreferenceGroup group) {
        Preference appointment = group.findPreference("TEST_DATA_ADD_APPOINTMENT");
        Preference procedureSksCodesToday = group.findPreference("TEST_DATA_SHOW_SKS_CODES_FOR_CITIZENS_PROCEDURES_TODAY");
        if (!testDataFactory.isInCitizenContext()) {
            group.removePreference(appointment);
            group.removePreference(procedureSksCodesToday);
        } else {
            appointment.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addPlannedAppointment();
                }
            });
            // ShowCitizensProcedureSksCodesToday fetches a text in the background step and shows
            // it in a popup on success.
            procedureSksCodesToday.setOnPreferenceClickListener(new ShowCitizensProcedureSksCodesToday(testDataFactory));
        }
        group.findPreference("TEST_DATA_ADD_LUNCH_APPOINTMENT")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testDataFactory.addLunchAppointment();
                    }
                });
        group.findPreference("TEST_DATA_ " +
                "MARK_LATEST_TODAY_PLANNED_APPOINTMENT_AS_DELETED")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testDataFactory.markLatestTodayPlannedAppointmentAsDeleted();
                    }
                });
    }

    /**
     * Wires the main data-loading group. Entries created with allowedInCitizenContext false refuse
     * to run when a citizen is in context: the click then finishes the current activity instead of
     * loading data. Entries shown only for one context are removed from the group here.
     */
    private void configureLoadTestdataButton(final PreferenceGroup group, final TestDataFactory testDataFactory) {
        // One TestServerInitialization instance serves the FMK, app-only and care home buttons.
        final TestServerInitialization testServerInitialization = new TestServerInitialization();

        // Passing false means that, with a citizen in context, TestInitializationClickListener
        // finishes the current activity and skips initFMK.
        group.findPreference("TEST_DATA_FMK").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testServerInitialization.initFMK();
            }
        });

        group.findPreference("TEST_DATA_APP").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testServerInitialization.initAppOnly();
            }
        });

        // doStuff only schedules a nested task and returns, so the outer click task completes,
        // with its success toast, without waiting for the save. The nested task writes the literal
        // text as the feature configuration setting, bypassing the JSON conversion.
        group.findPreference("TEST_DATA_APP_FEATURE_SETTING").setOnPreferenceClickListener(new TestInitializationClickListener(true) {
            @Override
            public void doStuff() {
                CoreServiceLocator.get().getSettingServiceWrapper();
                LocalMasterDataFHIRDBService localMasterDataFHIRDBService = CoreServiceLocator.get().getLocalMasterDataFHIRDBService();
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
                    @Override
                    public String runBackground() throws ServiceException {
                        localMasterDataFHIRDBService.saveValueForSettingWithoutConvertToJson(SettingItem.FEATURE_CONFIGURATION.getSettingName(), "$ i am so broken");
                        return null;
                    }
                });
            }
        });

        group.findPreference("TEST_DATA_CAREHOME").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testServerInitialization.initCarehome();
            }
        });

        // A plain lambda with no citizen-context gate. It opens a free-text dialog prefilled with
        // a sample line in the format the parser below expects: identifier, given name, family
        // name.
        group.findPreference("CREATE_TEST_CITIZEN").setOnPreferenceClickListener(preference -> {
            dialogService.showTextEditDialog("Create Test Citizen", "ok_button", "cancel",
                    "0101011234 Anna Eksempel", true, new ConfirmActionWithValue<String>() {
                        @Override
                        public void execute(String positiveConfirmation) {
                            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
                                @Override
                                public String runBackground() throws ServiceException {
                                    // Splitting on single spaces yields empty tokens for repeated
                                    // spaces; the filter drops them. For example, "1111111111 Test
                                    // Demo Person" becomes [1111111111, Test, Demo, Person].
                                    List<String> parts = Arrays.stream(positiveConfirmation.split(" "))
                                            .filter(name -> name.trim().length() > 0)
                                            .collect(Collectors.toList());
                                    // Fewer than three tokens throws inside the background step,
                                    // so the creation never runs and the task takes its failure
                                    // path.
                                    if (parts.size() < 3) {
                                        throw new MissingDataServiceException("Must specify at least 'cpr given family': " + parts);
                                    }
                                    // Only the length of the first token is checked, not that it
                                    // holds digits; a 10-character token passes.
                                    if (parts.get(0).length() != 10) {
                                        throw new MissingDataServiceException("Specify cpr with 10 " +
                                                "digits " + parts.get(0));
                                    }
                                    // Tokens from index 2 to the end are joined with single spaces
                                    // into the family name, so [1111111111, Test, Demo, Person]
                                    // creates given name "Test" and family name "Demo Person".
                                    testDataFactory.getTestCitizenDataUtil().createNewCitizen(parts.get(0), parts.get(1), StringUtils.join(parts, " ", 2, parts.size()));
                                    return null;
                                }
                            });
                        }
                    });
            // Returns as soon as the dialog is requested; the citizen is created later, after the
            // user confirms.
            return true;
        });


        // currentCitizen stays null outside citizen context. Every later use sits behind
        // inCitizenContext in a short-circuit &&, so isDeceased is only called on a fetched
        // citizen.
        final boolean inCitizenContext = testDataFactory.isInCitizenContext();
        final Citizen currentCitizen = inCitizenContext ? testDataFactory.getCurrentCitizen() : null;

        Preference citizenDeath = group.findPreference("TEST_DATA_CITIZEN_DEATH");
        // Keeps the death entry only for a living citizen in context. Together with the revive
        // check below, at most one of the two entries survives: none outside citizen context,
        // death for a living citizen, revive for a deceased one.
        if (!(inCitizenContext && !currentCitizen.isDeceased())) {
            group.removePreference(citizenDeath);
        } else {
            citizenDeath.setOnPreferenceClickListener(new TestInitializationClickListener(true) {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.markCitizenAsDead();
                }
            });
        }

        Preference citizenRevive = group.findPreference("TEST_DATA_CITIZEN_REVIVE");
        if (!(inCitizenContext && currentCitizen.isDeceased())) {
            group.removePreference(citizenRevive);
        } else {
            citizenRevive.setOnPreferenceClickListener(new TestInitializationClickListener(true) {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.reviveDeadCitizen();
                }
            });
        }

        // The two helpers keep or remove an entry by context and run the passed CallMethod inside
        // a TestInitializationClickListener. The method references are only invoked on click.
        configureMenuItemForCitizenContext("TEST_DATA_CREATE_EXTRA_VISIT", group, testDataFactory, testDataFactory::addExtraAppointments);
        configureMenuItemForUserContext("TEST_DATA_ADD_ITEMS_FOR_ALL", group, testDataFactory, testDataFactory::addTestDataForCareHome);
        // The dialog is not opened here directly. The call runs in the click task's background
        // step, and showCreateCitizenDialog schedules another task whose onSuccess shows the
        // dialog. The outer listener still shows its own success toast when that step returns.
        configureMenuItemForUserContext("TEST_DATA_CREATE_CITIZEN", group, testDataFactory, () -> showCreateCitizenDialog(testDataFactory, dialogService, asyncExecutor));

        // The opposite of most entries: only available without a citizen in context. The listener
        // is also built with false, so the context is checked a second time at click time.
        Preference menuItem = group.findPreference("TEST_DATA_CITIZENS_WITH_FOLLOWUP");
        if (!inCitizenContext) {
            menuItem.setOnPreferenceClickListener(new TestInitializationClickListener(false) {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.createCitizensWithFollowup();
                }
            });
        } else {
            group.removePreference(menuItem);
        }

        configureMarkCitizenWithExternalMedicationChange(group, testDataFactory);
        configureCreateFskSyncronizationFlagOnCitizen(group, testDataFactory);

        // The organization, notice and user-attachment entries stay visible in every context, but
        // with false they finish the current activity instead of running when a citizen is in
        // context at click time.
        group.findPreference("TEST_DATA_ORGANIZATIONS").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testDataFactory.createOrganizations();
            }
        });

        group.findPreference("TEST_DATA_NOTICE").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testDataFactory.createNotices();
            }
        });

        group.findPreference("TEST_DATA_ORGANIZATIONS_TO_USER").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testDataFactory.attachOrganizationsToUser();
            }
        });

        group.findPreference("TEST_DATA_PRACTITIONER_ROLES_TO_USER").setOnPreferenceClickListener(new TestInitializationClickListener(false) {
            @Override
            public void doStuff() throws ServiceException {
                testDataFactory.attachPractitionerRolesToUser();
            }
        });

        Preference testDataGraph = group.findPreference("TEST_DATA_GRAPH_OBSERVATIONS");
        if (inCitizenContext) {
            testDataGraph.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addTestDataGraph();
                }
            });
        } else {
            group.removePreference(testDataGraph);
        }
        Preference testThemesData = group.findPreference("TEST_DATA_SHOW_OBSERVATIONS_FOR_THEMES");
        if (inCitizenContext) {
            testThemesData.setOnPreferenceClickListener(new ShowObservationsForThemesClickListener());
        } else {
            group.removePreference(testThemesData);
        }


        final Preference testObservationDefinitionData = group.findPreference("TEST_DATA_CITIZEN_OBSERVATION");
        if (inCitizenContext) {
            // The services are looked up again inside the lambda; these locals shadow the fragment
            // fields of the same name and type.
            testObservationDefinitionData.setOnPreferenceClickListener(preference -> {
                AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
                DialogService dialogService = CoreServiceLocator.get().getDialogService();
                NavigationService navigationService = CoreServiceLocator.get().getNavigationService();

                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DynamicObservationDefinition>(dialogService.busyLock()) {
                    @Override
                    public DynamicObservationDefinition runBackground() throws ServiceException {
                        // The definition is fetched in the background step, and only its profile
                        // is used on success to open the dynamic observation screen.
                        return testDataFactory.getCitizenObservation();
                    }
                    @Override
                    public void onSuccess(DynamicObservationDefinition dynamicObservationDefinition) {
                        // The navigation parameter is built from the fetched definition's profile,
                        // with null for the second argument and an empty list for the third, and
                        // is then used to navigate to the DYNAMIC_OBSERVATION target.
                        final DynamicObservationCreateNavigationParameter param = new DynamicObservationCreateNavigationParameter(
                                dynamicObservationDefinition.getProfile(),
                                null,
                                Collections.emptyList()
                        );
                        navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), param);
                    }
                });
                return true;
            });
        } else {
            group.removePreference(testObservationDefinitionData);
        }

        // The historical data entries are mutually exclusive: the citizen version is kept only in
        // citizen context, the organization-wide version only outside it.
        final Preference historicalCreatorMenuItemForCitizen = group.findPreference("TEST_DATA_HISTORICAL_CREATOR");
        if (inCitizenContext) {
            historicalCreatorMenuItemForCitizen.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.createAndSaveHistoricalTestDataForCitizenInContext();
                }
            });
        } else {
            group.removePreference(historicalCreatorMenuItemForCitizen);
        }

        final Preference historicalCreatorMenuItemForOrganization = group.findPreference("TEST_DATA_HISTORICAL_CREATOR_ORGANIZATION");
        if (!inCitizenContext) {
            historicalCreatorMenuItemForOrganization.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.createAndSaveHistoricalTestDataForAllCitizensInCurrentLoginOrganization();
                }
            });
        } else {
            group.removePreference(historicalCreatorMenuItemForOrganization);
        }

        final Preference appointmentMenuItem = group.findPreference("TEST_DATA_APPOINTMENTS");
        if (inCitizenContext) {
            appointmentMenuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addAppointments();
                }
            });
        } else {
            group.removePreference(appointmentMenuItem);
        }

        final Preference tentativeAppointmentMenuItem = group.findPreference("TEST_DATA_TENTATIVE_APPOINTMENTS");
        if (inCitizenContext) {
            tentativeAppointmentMenuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addTentativeAppointments();
                }
            });
        } else {
            group.removePreference(tentativeAppointmentMenuItem);
        }

        // Attachment browser, icon showroom and Compose demo have no context condition and open
        // their screens directly, without an async task or toast.
        Preference attachmentBrowser = group.findPreference("TEST_ATTACHMENT_BROWSER");
        attachmentBrowser.setOnPreferenceClickListener((preference) -> {
            navigationService.navigateTo(NavigationNameValue.ATTACHMENT_TEST_BROWSER);
            return true;
        });

        Preference iconShowroom = group.findPreference("TEST_ICONS_SHOWROOM");
        iconShowroom.setOnPreferenceClickListener((preference) -> {
            Intent intent = new Intent(preference.getContext(), IconsShowroomActivity.class);
            preference.getContext().startActivity(intent);
            return true;
        });

        Preference composePlayGround = group.findPreference("DEMO_JETPACK_COMPOSE");
        composePlayGround.setOnPreferenceClickListener((preference) -> {
            Intent intent = new Intent(preference.getContext(), DemoComposeActivity.class);
            preference.getContext().startActivity(intent);
            return true;
        });

        // The message sending screen is offered only when a citizen is selected; it is started as
        // a plain activity intent.
        Preference messageSendingActivity = group.findPreference("MESSAGE_SENDING_MENU");
        if (inCitizenContext) {
            messageSendingActivity.setOnPreferenceClickListener((preference) -> {
                Intent intent = new Intent(preference.getContext(), SystemTestMessageSendingActivity.class);
                preference.getContext().startActivity(intent);
                return true;
            });
        } else {
            group.removePreference(messageSendingActivity);
        }

        final Preference functioningConditionForCitizen = group.findPreference("TEST_DATA_FUNCTIONING_CONDITION");
        if (inCitizenContext) {
            functioningConditionForCitizen.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addFunctioningConditionsForCitizen();
                }
            });
        } else {
            group.removePreference(functioningConditionForCitizen);
        }

        final Preference healthConditionForCitizen = group.findPreference("TEST_DATA_HEALTH_CONDITION");
        if (inCitizenContext) {
            healthConditionForCitizen.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.addHealthConditionsForCitizen();
                }
            });
        } else {
            group.removePreference(healthConditionForCitizen);
        }

        final Preference printMedicationTestLabelForCitizen = group.findPreference("TEST_DATA_PRINT_MEDICATION_TEST_LABEL");
        if (inCitizenContext) {
            printMedicationTestLabelForCitizen.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.printMedicationTestLabel();
                }

                // onSuccess is overridden to drop the success toast, while failures still show the
                // failure toast from performClick.
                @Override
                protected void onSuccess() {
                    // no success toast
                }
            });
        } else {
            group.removePreference(printMedicationTestLabelForCitizen);
        }

        final Preference generateAllTasks = group.findPreference("TEST_DATA_GENERATE_ALL_TASKS");
        if (inCitizenContext) {
            generateAllTasks.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.generateAllTasks();
                }
            });
        } else {
            group.removePreference(generateAllTasks);
        }

        final Preference generateRiskBehaviour = group.findPreference("TEST_DATA_RISK_BEHAVIOUR");
        if (inCitizenContext) {
            generateRiskBehaviour.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    testDataFactory.createRiskBehaviourProfileAndAssessments();
                }
            });
        } else {
            group.removePreference(generateRiskBehaviour);
        }
    }

    /**
     * Keeps the entry only when a citizen is in context and runs the callback inside a
     * TestInitializationClickListener with the default allowedInCitizenContext true. Without a
     * citizen, the entry is removed from the group. Any ServiceException from the callback reaches
     * the task's failure path.
     */
    private void configureMenuItemForCitizenContext(String key, final PreferenceGroup group, final TestDataFactory testDataFactory, final CallMethod callback) {
        Preference menuItem = group.findPreference(key);
        if (testDataFactory.isInCitizenContext()) {
            menuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    callback.executeMethod();
                }
            });
        } else {
            group.removePreference(menuItem);
        }
    }

    /**
     * Mirror of the citizen-context helper: keeps the entry only when no citizen is in context.
     * The entry is removed otherwise.
     */
    private void configureMenuItemForUserContext(String key, final PreferenceGroup group, final TestDataFactory testDataFactory, final CallMethod callback) {
        Preference menuItem = group.findPreference(key);
        if (!testDataFactory.isInCitizenContext()) {
            menuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    callback.executeMethod();
                }
            });
        } else {
            group.removePreference(menuItem);
        }
    }

    /**
     * Every hospital message button uses TestMessageClickListener, so a successful click shows no
     * toast, while a failing one shows the failure toast and is logged.
     */
    private void configureHomecareHospitalCommunicationButtons(
            final TestMessageFactory testMessageFactory,
            final PreferenceGroup hospitalGroup) {
        hospitalGroup.findPreference("TEST_DATA_ADMIT")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveNotificationOfAdmission();
                    }

                });
        hospitalGroup.findPreference("TEST_DATA_ADD_POCP")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveProgressOfCarePlan();
                    }
                });
        hospitalGroup.findPreference("TEST_DATA_ADD_NOTE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveNotificationOfTreatmentEnded();
                    }
                });
        hospitalGroup.findPreference("TEST_DATA_ADD_ROD")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveReportOfDischarge();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_DISCHARGE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveNotificationOfDischarge();
                    }
                });
    }

    /**
     * The first four buttons call the same admission method with a different
     * HospitalNotificationType. Discharge uses a separate method with the FDIS notification
     * version.
     */
    private void configureMedComCommunicationButtons(final TestMessageFactory testMessageFactory,
                                                     final PreferenceGroup hospitalGroup) {
        hospitalGroup.findPreference("TEST_DATA_MEDCOM_HOSPITAL_ADMIT")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveMedComNotificationOfAdmission(HospitalNotificationType.ADMITTED);
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_MEDCOM_HOSPITAL_ADMIT_ACUTE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveMedComNotificationOfAdmission(HospitalNotificationType.ACUTE_OUTPATIENT);
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_MEDCOM_HOSPITAL_START_LEAVE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveMedComNotificationOfAdmission(HospitalNotificationType.START_LEAVE);
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_MEDCOM_HOSPITAL_END_LEAVE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveMedComNotificationOfAdmission(HospitalNotificationType.END_LEAVE);
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_MEDCOM_HOSPITAL_DISCHARGE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveNotificationOfDischarge(HospitalNotificationVersion.FDIS);
                    }

                });

    }

    /**
     * Both clinical email buttons simulate incoming messages and, like the hospital buttons, show
     * no success toast.
     */
    private void configureClinicalEmailCommunicationButtons(final TestMessageFactory testMessageFactory, final PreferenceGroup clinicalEmailGroup) {
        clinicalEmailGroup.findPreference("TEST_DATA_ADD_CE")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveClinicalEmail();
                    }
                });
        clinicalEmailGroup.findPreference("TEST_DATA_ADD_CARE_COM")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.receiveCareCommunication();
                    }
                });
    }

    /**
     * This doStuff declares no checked exception, so a failure here can only come from an
     * unchecked exception, not from the ServiceException failure path.
     */
    private void configureFailedCommunicationButtons(final TestMessageFactory testMessageFactory, final PreferenceGroup failedMessageGroup) {
        failedMessageGroup.findPreference("TEST_DATA_MESSAGE_FAIL")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() {
                        testMessageFactory.markOutgoingMessageAsFailed();
                    }
                });
    }

    private void configureNoReceiverCommunicationButtons(final TestMessageFactory testMessageFactory, final PreferenceGroup failedMessageGroup) {
        failedMessageGroup.findPreference("TEST_DATA_NO_RECEIVER_COMMUNICATION")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.addNoReceiverCommunicationRequest();
                    }
                });
    }


    /**
     * Most entries here use TestInitializationClickListener and toast on success. The last one,
     * the answer to the latest outgoing request with a topic id, uses TestMessageClickListener and
     * does not.
     */
    private void configureOtherCommunicationButtons(final TestMessageFactory testMessageFactory, final PreferenceGroup hospitalGroup) {
        hospitalGroup.findPreference("TEST_DATA_LETTER_USING_CURA_LETTER_COMMUNICATION_REQUEST")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.sendLetterUsingCuraLetterCommunicationRequest();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_ADD_GOP")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.addRehabilitationPlan();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_ADD_REF")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.addReferral();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_ADD_MUNICIPALITY_REF")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.addMunicipalityReferral();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_ADD_ACUTE_MUNICIPALITY_REF")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testMessageFactory.addEmergencyMunicipalityReferral();
                    }
                });

        hospitalGroup.findPreference("TEST_DATA_ADD_ANSWER_TO_LATEST_OUTGOING_WITH_TOPIC_ID")
                .setOnPreferenceClickListener(new TestMessageClickListener() {
                    @Override
                    protected void doStuff() throws ServiceException {
                        testMessageFactory.addAnswerToLatestCommunicationRequestThatHasTopicID();
                    }
                });

    }

    /**
     * Opens AndroidDatabaseManager through an intent from the preference's own context.
     */
    private void configureDatabaseManagerButton(PreferenceGroup screen) {
        Preference databaseManager = screen.findPreference("DATABASE_MANAGER");
        databaseManager.setOnPreferenceClickListener(new OpenDatabaseManagerClickListener());
    }

    /**
     * The click schedules analyze on both local FHIR databases under the busy lock.
     */
    private void configureAnalyzeDatabaseButton(PreferenceGroup screen) {
        Preference analyzeDatabase = screen.findPreference("ANALYZE_DATABASE");
        analyzeDatabase.setOnPreferenceClickListener(new AnalyzeDatabaseClickListener());
    }

    /**
     * Without a citizen in context the whole early identification group is removed from the root
     * screen, not just its button.
     */
    private void configureEarlyIdentificationButton(final PreferenceGroup screen,
                                                    final TestDataFactory testDataFactory,
                                                    final PreferenceGroup group) {
        if (testDataFactory.isInCitizenContext()) {
            configureCreateEarlyIdentificationButton(group, testDataFactory);
        } else {
            screen.removePreference(group);
        }
    }

    private void configureCreateEarlyIdentificationButton(
            final PreferenceGroup group,
            final TestDataFactory testDataFactory) {
        group.findPreference("TEST_DATA_CREATE_EARLY_IDENTIFICATION")
                .setOnPreferenceClickListener(new TestInitializationClickListener() {
                    @Override
                    public void doStuff() throws ServiceException {
                        testDataFactory.createEarlyIdentificationsForCitizen();
                    }
                });
    }

    /**
     * Available only in citizen context, where it marks the selected citizen as having an external
     * medication change.
     */
    private void configureMarkCitizenWithExternalMedicationChange(
            final PreferenceGroup group,
            final TestDataFactory factory) {
        final Preference menuItem = group.findPreference("TEST_DATA_EXTERNAL_MEDICATION_CHANGE");
        if (!factory.isInCitizenContext()) {
            group.removePreference(menuItem);
        } else {
            menuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    factory.markCitizenWithExternalMedicationChange();
                }
            });
        }
    }

    /**
     * Available only in citizen context, where it adds the FSK citizen flag to the selected
     * citizen.
     */
    private void configureCreateFskSyncronizationFlagOnCitizen(
            final PreferenceGroup group,
            final TestDataFactory factory) {
        final Preference menuItem = group.findPreference("TEST_DATA_CREATE_FSK_SYNC_FLAG");
        if (!factory.isInCitizenContext()) {
            group.removePreference(menuItem);
        } else {
            menuItem.setOnPreferenceClickListener(new TestInitializationClickListener() {
                @Override
                public void doStuff() throws ServiceException {
                    factory.addFskCitizenFlagToCitizen();
                }
            });
        }
    }

    private void configureAssignCitizenToOrganizationButton(final PreferenceGroup group) {
        group.findPreference("ASSIGN_CITIZEN_TO_ORG")
                .setOnPreferenceClickListener(new AssignCitizenToOrganizationClickListener());
    }

    private void configureHeapDumpButton(final PreferenceGroup group) {
        group.findPreference("CREATE_HEAP_DUMP")
                .setOnPreferenceClickListener(new CreateHeapDumpClickListener());
    }

    /**
     * The change listener is installed first, and then the current value is loaded asynchronously.
     * Until onSuccess runs, the field shows whatever the XML or earlier persisted state gave it.
     */
    private void configureImmidiateFutureFollowupDaysRange(final PreferenceGroup followupGroup) {
        final EditTextPreference preference = (EditTextPreference) followupGroup.findPreference("FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE");
        SettingServiceOnline settingServiceOnline = CoreServiceLocator.get().getSettingServiceOnline();
        DialogService dialogService = CoreServiceLocator.get().getDialogService();
        AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        UpcomingFollowupService upcomingFollowupService = CoreServiceLocator.get().getUpcomingFollowupService();
        preference.setOnPreferenceChangeListener(new UpcomingFollowupImmidiateFuturePreferenceChangeListener(settingServiceOnline));
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                // The service returns an int; it is turned into a String because
                // EditTextPreference stores and shows text. For example, 3 becomes "3", which
                // setTextOnField writes into the summary, default value and text.
                return Integer.toString(upcomingFollowupService.getImmediateFutureFollowupDaysInRange());
            }

            @Override
            public void onSuccess(String dataAsString) {
                setTextOnField(preference, dataAsString);
            }
        });
    }

    /**
     * Same load-and-listen pattern as the immediate future range, for the near future day range
     * setting.
     */
    private void configureNearFutureFollowupDaysRange(final PreferenceGroup followupGroup) {
        final EditTextPreference preference = (EditTextPreference) followupGroup.findPreference("FOLLOWUP_NEAR_FUTURE_DAYS_RANGE");
        SettingServiceOnline settingServiceOnline = CoreServiceLocator.get().getSettingServiceOnline();
        final UpcomingFollowupService upcomingFollowupService = CoreServiceLocator.get().getUpcomingFollowupService();
        preference.setOnPreferenceChangeListener(new UpcomingFollowupNearFuturePreferenceChangeListener(settingServiceOnline));
        final AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        final DialogService dialogService = CoreServiceLocator.get().getDialogService();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                return Integer.toString(upcomingFollowupService.getNearFutureFollowupDaysInRange());
            }

            @Override
            public void onSuccess(String dataAsString) {
                setTextOnField(preference, dataAsString);
            }
        });

    }

    @SuppressWarnings("SameParameterValue")
    private void configureCareHomePlanRollOutLimit(PreferenceGroup planGroup) {
        // Same pattern again, but the value comes from CareHomeTaskService and is saved through
        // SettingServiceWrapper instead of SettingServiceOnline.
        final EditTextPreference preference = (EditTextPreference) planGroup.findPreference("CARE_HOME_PLAN_ROLL_OUT_LIMIT");
        SettingServiceWrapper settingServiceWrapper = CoreServiceLocator.get().getSettingServiceWrapper();
        final CareHomeTaskService careHomeTaskService = CoreServiceLocator.get().getCareHomeTaskService();
        preference.setOnPreferenceChangeListener(new CareHomePlanLimitPreferenceChangeListener(settingServiceWrapper));
        final AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        final DialogService dialogService = CoreServiceLocator.get().getDialogService();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                return Integer.toString(careHomeTaskService.getPlanRollOutLimit());
            }

            @Override
            public void onSuccess(String dataAsString) {
                setTextOnField(preference, dataAsString);
            }
        });

    }

    /**
     * Writes one value to three places: the summary shows it on the list row, the default value,
     * and the text prefilled in the edit dialog. It is shared by the initial loads and by the
     * change listeners after a successful save.
     */
    private static void setTextOnField(final EditTextPreference preference, String dataAsString) {
        preference.setSummary(dataAsString);
        preference.setDefaultValue(dataAsString);
        preference.setText(dataAsString);
    }

    /**
     * The checkbox mirrors a static flag on CareHomeTaskService; its change listener writes ticks
     * straight back to that flag.
     */
    private void configureCareHomePlanTestCard(final PreferenceGroup group) {
        CheckBoxPreference careHomePlanTestCard = (CheckBoxPreference) group.findPreference("CARE_HOME_PLAN_TEST_CARD");
        careHomePlanTestCard.setOnPreferenceChangeListener(new CareHomePlanTestCardPreferenceChangeListener());
        careHomePlanTestCard.setChecked(CareHomeTaskService.shouldShowCareHomeTaskTestCard);
    }

    /**
     * Extends TestPrefsClickListener directly, so it has no citizen-context gate and shows its
     * result in a popup instead of the default toast.
     */
    private class RevertRandomDecisionToOldTimestampModelling extends TestPrefsClickListener {
        private String content;
        private final TestDataFactory testDataFactory;

        private RevertRandomDecisionToOldTimestampModelling(TestDataFactory testDataFactory) {
            super();
            this.testDataFactory = testDataFactory;
        }

        @Override
        public void runBackground() throws ServiceException {
            // The text is stored in a field because the result has to pass from the background
            // step to onSuccess; performClick's task itself returns Void.
            content = this.testDataFactory.revertRandomDecisionToOldTimestampModelling();
        }

        @Override
        protected void onSuccess() {
            PopupWindows.showText(TestDataFragment.this.getActivity(), content);
        }
    }

    /**
     * Same structure as the revert listener: fetch a text in the background step, keep it in
     * content, and show it in a popup on success.
     */
    private class ShowCitizensProcedureSksCodesToday extends TestPrefsClickListener {
        private String content;
        private final TestDataFactory testDataFactory;

        private ShowCitizensProcedureSksCodesToday(TestDataFactory testDataFactory) {
            super();
            this.testDataFactory = testDataFactory;
        }

        @Override
        public void runBackground() throws ServiceException {
            content = this.testDataFactory.getCitizensProcedureSksCodesToday();
        }

        @Override
        protected void onSuccess() {
            PopupWindows.showText(TestDataFragment.this.getActivity(), content);
        }
    }

    /**
     * Base for click actions that run on the AsyncExecutor. It implements both the framework and
     * the androidx click listener interfaces, so one instance can be attached to either kind of
     * preference. Subclasses supply runBackground and may replace onSuccess or getSuccessMessage.
     */
    public abstract static class TestPrefsClickListener implements Preference.OnPreferenceClickListener, androidx.preference.Preference.OnPreferenceClickListener {
        /**
         * Read only by TestInitializationClickListener at click time; the base class stores it but
         * does not act on it.
         */
        protected final boolean allowedInCitizenContext;
        protected final AsyncExecutor asyncExecutor;
        protected final DialogService dialogService;
        protected final CitizenContext citizenContext;

        /**
         * Services are looked up once per listener instance, when the listener is created during
         * screen setup.
         */
        private TestPrefsClickListener(boolean allowedInCitizenContext) {
            this.allowedInCitizenContext = allowedInCitizenContext;
            this.asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
            this.dialogService = CoreServiceLocator.get().getDialogService();
            this.citizenContext = CoreServiceLocator.get().getCitizenContext();
        }

        /**
         * Listeners built without an argument default to being allowed in citizen context.
         */
        private TestPrefsClickListener() {
            this(true);
        }

        /**
         * Both interface methods forward to performClick, so behaviour is the same on either
         * preference API.
         */
        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            return performClick();
        }

        @Override
        public boolean onPreferenceClick(androidx.preference.Preference preference) {
            return performClick();
        }

        /**
         * Subclasses override this to suppress or replace the toast. TestMessageClickListener and
         * the popup listeners do.
         */
        protected void onSuccess() {
            defaultOnSuccess();
        }

        /**
         * A non-null success message is shown with getToastLength, which always gives
         * LENGTH_SHORT. A null message falls back to the load_ok string.
         * TestInitializationClickListener returns that same string, so both branches show the same
         * text for it.
         */
        private void defaultOnSuccess() {
            if (getSuccessMessage() != null) {
                Toast.makeText(CuraApplication.getApplication().getApplicationContext(), getSuccessMessage(), getToastLength()).show();
            } else {
                Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_test_settings_load_ok, Toast.LENGTH_SHORT).show();
            }
        }


        /**
         * Wraps the subclass's work in a CuraProgressAsyncTask2 under the busy lock. A
         * ServiceException from runBackground goes to onFailure, which shows the failure toast and
         * logs the error; a normal return goes to the overridable onSuccess.
         */
        private boolean performClick() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(TestDataFragment.class, dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    TestPrefsClickListener.this.runBackground();
                    return null;
                }

                @Override
                public void onSuccess(Void dataAsString) {
                    TestPrefsClickListener.this.onSuccess();
                }

                @Override
                public boolean onFailure(ServiceException serviceException) {
                    Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_test_settings_load_fail, Toast.LENGTH_SHORT).show();
                    LOGGER.error("Server error while handling test data", serviceException);
                    // Returning true from onFailure signals that the failure was handled here with
                    // the toast and the log line.
                    return true;
                }
            });
            // Returns true at once to mark the click as handled; the actual work finishes later on
            // the executor.
            return true;
        }

        /**
         * The ToastLength annotation limits the return value to the two Toast constants for lint
         * checks.
         */
        @ToastLength
        private int getToastLength() {
            return Toast.LENGTH_SHORT;
        }

        /**
         * The unit of work for one click; a thrown ServiceException takes the failure path in
         * performClick.
         */
        protected abstract void runBackground() throws ServiceException;

        protected String getSuccessMessage() {
            return null;
        }

    }

    /**
     * Adds the citizen-context gate in front of doStuff and supplies the load_ok text as the
     * success message.
     */
    public abstract static class TestInitializationClickListener extends TestPrefsClickListener {

        TestInitializationClickListener() {
            super();
        }

        TestInitializationClickListener(boolean allowedInCitizenContext) {
            super(allowedInCitizenContext);
        }

        @Override
        protected void runBackground() throws ServiceException {
            // When the action is not allowed with a citizen in context, it finishes the current
            // activity and returns without calling doStuff. The return is normal, so performClick
            // still reaches onSuccess and shows the success toast, although no data was loaded.
            if (!allowedInCitizenContext && citizenContext.isInCitizenContext()) {
                android.app.Activity activity = ActivityBase.getCurrentActivity();
                activity.finish();
                return;
            }
            doStuff();
        }

        protected abstract void doStuff() throws ServiceException;

        protected String getSuccessMessage() {
            return CuraApplication.getApplication().getApplicationContext().getString(R.string.configuration_test_settings_load_ok);
        }
    }

    /**
     * Keeps the context gate but replaces onSuccess with an empty body, so only failures produce a
     * toast.
     */
    public abstract static class TestMessageClickListener extends TestInitializationClickListener {

        TestMessageClickListener() {
            super();
        }

        public TestMessageClickListener(boolean allowedInCitizenContext) {
            super(allowedInCitizenContext);
        }

        @Override
        protected void onSuccess() {
            // no success toast
        }
    }

    /**
     * Saves an edited immediate-future day range as the global configuration value, then writes it
     * back into the field.
     */
    private static class UpcomingFollowupImmidiateFuturePreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener {

        private final SettingServiceOnline settingServiceOnline;

        private UpcomingFollowupImmidiateFuturePreferenceChangeListener(SettingServiceOnline settingServiceOnline) {
            this.settingServiceOnline = settingServiceOnline;
        }

        /**
         * Returning true lets the EditTextPreference accept the new value at once. The global
         * setting is saved afterwards in the task, and the summary is only updated after that save
         * succeeds.
         */
        @Override
        public boolean onPreferenceChange(final android.preference.Preference preference, final Object newValue) {
            AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
            DialogService dialogService = CoreServiceLocator.get().getDialogService();
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    // newValue is cast to String because EditTextPreference delivers its text as a
                    // String. The value is passed on as typed, without numeric checks here.
                    settingServiceOnline.setGlobalConfigurationObject(SettingItem.FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE, (String) newValue);
                    return null;
                }

                @Override
                public void onSuccess(Void dataAsString) {
                    setTextOnField((EditTextPreference) preference, (String) newValue);
                }
            });
            return true;
        }
    }

    /**
     * Same flow as the immediate-future listener, for the FOLLOWUP_NEAR_FUTURE_DAYS_RANGE setting
     * item.
     */
    private static class UpcomingFollowupNearFuturePreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener {

        private final SettingServiceOnline settingServiceOnline;

        private UpcomingFollowupNearFuturePreferenceChangeListener(SettingServiceOnline settingServiceOnline) {
            this.settingServiceOnline = settingServiceOnline;
        }

        @Override
        public boolean onPreferenceChange(final android.preference.Preference preference, final Object newValue) {
            AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
            DialogService dialogService = CoreServiceLocator.get().getDialogService();

            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    settingServiceOnline.setGlobalConfigurationObject(SettingItem.FOLLOWUP_NEAR_FUTURE_DAYS_RANGE, (String) newValue);
                    return null;
                }

                @Override
                public void onSuccess(Void dataAsString) {
                    setTextOnField((EditTextPreference) preference, (String) newValue);
                }
            });

            return true;
        }
    }

    /**
     * Same save-then-refresh flow for the care home plan roll-out limit, but through
     * SettingServiceWrapper.
     */
    private static class CareHomePlanLimitPreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
        private final SettingServiceWrapper settingService;

        private CareHomePlanLimitPreferenceChangeListener(SettingServiceWrapper settingService) {
            this.settingService = settingService;
        }

        @Override
        public boolean onPreferenceChange(final android.preference.Preference preference, final Object newValue) {
            AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
            DialogService dialogService = CoreServiceLocator.get().getDialogService();
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    settingService.setGlobalConfigurationObject(SettingItem.CARE_HOME_PLAN_ROLL_OUT_LIMIT, (String) newValue);
                    return null;
                }

                @Override
                public void onSuccess(Void dataAsString) {
                    setTextOnField((EditTextPreference) preference, (String) newValue);
                }
            });
            return true;
        }

    }

    /**
     * Copies the tick state into the static CareHomeTaskService flag and accepts the change, so it
     * takes effect for the whole process at once.
     */
    private static class CareHomePlanTestCardPreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(final android.preference.Preference preference, final Object newValue) {
            CareHomeTaskService.shouldShowCareHomeTaskTestCard = (boolean) newValue;
            return true;
        }
    }

    /**
     * Extends TestPrefsClickListener directly, so it runs in any context and shows the default
     * success toast after the dump.
     */
    private static class CreateHeapDumpClickListener extends TestPrefsClickListener {
        @Override
        protected void runBackground() throws ServiceException {
            // Requests a garbage collection before dumping, so objects that are already
            // unreachable are less likely to appear in the heap snapshot.
            System.gc();
            File logFileDirectory = CuraApplication.getApplication().getLogFilePublicDirectory();
            // The file name carries the current time in epoch milliseconds, for example
            // dump-123456789.hprof, so repeated dumps do not overwrite each other.
            File dumpFile = new File(logFileDirectory, "dump-" + new Date().getTime() + ".hprof");
            try {
                // An IOException is only printed here, so the task still completes normally and
                // shows the success toast.
                Debug.dumpHprofData(dumpFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implements only the framework listener and starts its own task instead of extending
     * TestPrefsClickListener, so it shows no toast on success or failure.
     */
    private static class AnalyzeDatabaseClickListener implements android.preference.Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
            DialogService dialogService = CoreServiceLocator.get().getDialogService();
            LocalMasterDataFHIRDBService localMasterDataFHIRDBService = CoreServiceLocator.get().getLocalMasterDataFHIRDBService();
            LocalContentFHIRDBService localContentFHIRDBService = CoreServiceLocator.get().getLocalContentFHIRDBService();
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() {
                    localMasterDataFHIRDBService.analyze();
                    localContentFHIRDBService.analyze();
                    return null;
                }
            });
            return true;
        }
    }

    /**
     * Implements only the framework click listener and starts the activity directly from the
     * preference's context.
     */
    private static class OpenDatabaseManagerClickListener implements android.preference.Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            Intent databaseManager = new Intent(preference.getContext(), AndroidDatabaseManager.class);
            preference.getContext().startActivity(databaseManager);
            return true;
        }
    }

    /**
     * Opens the assign-citizen-to-organization test screen with a plain intent, without an async
     * task.
     */
    private static class AssignCitizenToOrganizationClickListener implements android.preference.Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            Intent assignCitizenToOrganaisation = new Intent(preference.getContext(), AssignCitizenToOrganizationTestGuiActivity.class);
            preference.getContext().startActivity(assignCitizenToOrganaisation);
            return true;
        }
    }

    /**
     * Opens the ShowObservationsForThemes screen; it is only attached in citizen context.
     */
    private static class ShowObservationsForThemesClickListener implements android.preference.Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            Intent showObservationsForThemes = new Intent(preference.getContext(), ShowObservationsForThemes.class);
            preference.getContext().startActivity(showObservationsForThemes);
            return true;
        }
    }

    /**
     * Lets method references and lambdas that may throw ServiceException be passed to the menu
     * helpers, which a plain Runnable would not allow.
     */
    @FunctionalInterface
    public interface CallMethod {
        void executeMethod() throws ServiceException;
    }

    /**
     * Source-retention IntDef: it only constrains values for tooling and leaves nothing in the
     * compiled class.
     */
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastLength {
    }

    /**
     * Builds a three-field dialog for identifier, first name and last name, each bound to a view
     * model with a validator. It shows the dialog through an async task and creates the citizen
     * only when all three fields pass the checks done on the create button.
     */
    private void showCreateCitizenDialog(TestDataFactory testDataFactory, DialogService dialogService, AsyncExecutor asyncExecutor) {
        // @formatter:off
        final ResourceManager resourceManager = testDataFactory.getResourceManager();
        final TestCitizenDataUtil testCitizenDataUtil = testDataFactory.getTestCitizenDataUtil();
        // The identifier is checked against the DK citizen identifier format model, both in the
        // field validator and again on the create button.
        final CitizenIdentifierFormatModel formatModel = new DKCitizenIdentifierFormatModel();

        final CommonActivityBase activity = ActivityBase.getCurrentActivity();
        // The same padding value is used on the left, right and bottom of each labelled field.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.curaDialogPadding);

        final LabelWidgetViewModel viewModelIdentifier = new LabelWidgetViewModel();
        // The validator rejects blank input, strips identifier separators with the format model
        // and then checks the cleaned value, so a value is judged without its separators.
        viewModelIdentifier.setViewModelValidators(new ValueViewModelValidator<String>() {
            @Override public String getErrorText() { return resourceManager.getResource("citizensearch_identifier_invalid"); }
            @Override public boolean isValid(String value) {
                if (StringUtils.isBlank(value)) return false;
                value = formatModel.cleanIdentiferSeparators(value);
                return formatModel.isIdentifierValid(value);
            }
        });

        // Each field is an AppCompatEditText wrapped in a FloatingLabelView marked mandatory.
        // TextViewAdapter connects the text view to its view model so the validator runs on the
        // entered text.
        final FloatingLabelView labelViewIdentifier = new FloatingLabelView(activity);
        final AppCompatEditText editTextIdentifier = new AppCompatEditText(activity);
        editTextIdentifier.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        labelViewIdentifier.addView(editTextIdentifier);
        labelViewIdentifier.setHint(resourceManager.getResource("new_citizen_identifier"));
        labelViewIdentifier.setPadding(padding, 0, padding, padding);
        labelViewIdentifier.setMandatory(true);
        TextViewAdapter.installViewModel(editTextIdentifier, viewModelIdentifier);


        final LabelWidgetViewModel viewModelFirstName = new LabelWidgetViewModel();
        viewModelFirstName.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        final FloatingLabelView labelViewFirstName = new FloatingLabelView(activity);
        final AppCompatEditText editTextFirstName = new AppCompatEditText(activity);
        editTextFirstName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        labelViewFirstName.addView(editTextFirstName);
        labelViewFirstName.setHint(resourceManager.getResource("new_citizen_first_name"));
        labelViewFirstName.setPadding(padding, 0, padding, padding);
        labelViewFirstName.setMandatory(true);
        TextViewAdapter.installViewModel(editTextFirstName, viewModelFirstName);


        final LabelWidgetViewModel viewModelLastName = new LabelWidgetViewModel();
        viewModelLastName.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        final FloatingLabelView labelViewLastName = new FloatingLabelView(activity);
        final AppCompatEditText editTextLastName = new AppCompatEditText(activity);
        editTextLastName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        labelViewLastName.addView(editTextLastName);
        labelViewLastName.setHint(resourceManager.getResource("new_citizen_last_name"));
        labelViewLastName.setPadding(padding, 0, padding, padding);
        labelViewLastName.setMandatory(true);
        TextViewAdapter.installViewModel(editTextLastName, viewModelLastName);

        // The three labelled fields are stacked vertically in the order identifier, first name,
        // last name.
        LinearLayout dialogLayout = new LinearLayout(activity);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.addView(labelViewIdentifier);
        dialogLayout.addView(labelViewFirstName);
        dialogLayout.addView(labelViewLastName);
        // Both buttons are given DoNothingOnClick handlers. The positive button's real handling is
        // attached after the dialog is shown.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(resourceManager.getResource("new_citizen_title"))
                .setView(dialogLayout)
                .setPositiveButton(resourceManager.getResource("create_button"), new AndroidDialogService.DoNothingOnClick())
                .setNegativeButton(resourceManager.getResource("cancel_meaning_do_nothing"), new AndroidDialogService.DoNothingOnClick());

        // The background step does nothing. Showing the dialog is deferred to onSuccess, so it
        // runs after the executor finishes the task under the busy lock.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(TestDataFragment.class, dialogService.busyLock()) {
            @Override public Void runBackground() {
                return null;
            }
            @Override public void onSuccess(Void data) {
                final AlertDialog dialog = builder.show();
                // On an AlertDialog, the built-in click handling of a button set through the
                // builder dismisses the dialog. Replacing the button's View.OnClickListener after
                // show keeps the dialog open until dismiss is called below, so invalid input can
                // be corrected.
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {

                        // All three fields are checked before deciding, so every invalid field is
                        // flagged in one click rather than stopping at the first one.
                        boolean hasInvalidValues = false;

                        // The create-time check uses the trimmed text of the label view directly.
                        String identifier = labelViewIdentifier.getText().trim();
                        if (StringUtils.isBlank(identifier) || !formatModel.isIdentifierValid(identifier)) {
                            viewModelIdentifier.ensureValid();
                            hasInvalidValues = true;
                        } else {
                            ((StringViewModel) viewModelIdentifier.getValueViewModel()).clearValueNoValidation();
                        }

                        String firstName = labelViewFirstName.getText().trim();
                        if (StringUtils.isBlank(firstName)) {
                            viewModelFirstName.ensureValid();
                            hasInvalidValues = true;
                        } else {
                            ((StringViewModel) viewModelFirstName.getValueViewModel()).clearValueNoValidation();
                        }

                        String lastName = labelViewLastName.getText().trim();
                        if (StringUtils.isBlank(lastName)) {
                            viewModelLastName.ensureValid();
                            hasInvalidValues = true;
                        } else {
                            ((StringViewModel) viewModelLastName.getValueViewModel()).clearValueNoValidation();
                        }

                        // Only when no field was flagged does creation start. The dialog is then
                        // closed right away, and the toast from this inner task reports success or
                        // failure later.
                        if (!hasInvalidValues) {
                            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(TestDataFragment.class, dialogService.busyLock()) {
                                @Override public Void runBackground() throws ServiceException {
                                    testCitizenDataUtil.createNewCitizen(identifier, firstName, lastName);
                                    return null;
                                }
                                @Override public void onSuccess(Void data) {
                                    Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_test_settings_load_ok, Toast.LENGTH_SHORT).show();
                                }
                                @Override public boolean onFailure(ServiceException serviceException) {
                                    Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_test_settings_load_fail, Toast.LENGTH_SHORT).show();
                                    LOGGER.error("Server error while creating a test citizen", serviceException);
                                    return true;
                                }
                            });
                            // Dismissal happens after scheduling creation, not after it completes,
                            // so a failed creation is only reported by toast and log line and the
                            // entered values are not kept.
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds two faulty-data scenarios for the citizen in context. The method is only called from
     * the citizen-context branch of configureOtherButtons, and both buttons use the default
     * listener, which allows citizen context and toasts on success.
     */
    private void addGrantedProcedureReqNoSupplier(final TestDataFactory factory, final PreferenceGroup group) {
        Preference noSupplierPreference = group.findPreference("TEST_PROCEDURE_REQUEST_NO_PROVIDER");
        noSupplierPreference.setOnPreferenceClickListener(new TestInitializationClickListener() {
            @Override protected void doStuff() throws ServiceException {
                factory.createGrantedProcedureRequestWithoutDraftSupplier();
            }
        });
        Preference bandlessPlanPreference = group.findPreference("TEST_ACTIVE_BANDLESS_PLAN_BUT_GRANT_IS_FINISH");
        bandlessPlanPreference.setOnPreferenceClickListener(new TestInitializationClickListener() {
            @Override protected void doStuff() throws ServiceException {
                factory.createBandlessPlanWithFinishedGrant();
            }
        });
    }

}
