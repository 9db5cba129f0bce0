/*
 * Shows every dialog, toast, picker and browser view the app needs, always against the activity
 * that is in front when the UI step actually runs. Each public method prepares its texts and
 * callbacks on the calling thread, then hands an activity action to onUi, which runs it at once on
 * the main thread or posts it there through mainHandler. Texts pass through text(), so bundle keys
 * and ready strings can be mixed freely. Results come back only through the given callbacks, which
 * fire from button, item or picker listeners on the main thread. Busy locks, option lists, input
 * forms and the unsaved-changes chooser all follow this same route.
 */
package com.privivio.cura.client.core.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.dialogconfigurations.BottomActionSheetConfiguration;
import com.privivio.cura.client.core.dialogconfigurations.ImageDialogConfiguration;
import com.privivio.cura.client.core.dialogs.ImageDialogFragment;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.labelprinter.LabelPrintPreviewDialogFragment;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.service.exceptions.UserMessageResolvedException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.dialog.InputDialogConfiguration;
import com.privivio.cura.client.core.util.unsaved.FinalAndPreliminaryModel;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.SaveAsNewVersionModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedDialogButton;
import com.privivio.cura.client.core.util.unsaved.UnsavedDialogLayout;
import com.privivio.cura.client.core.util.unsaved.action.ContinueWithChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.LeaveChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.PinChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.SaveChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.SaveFinalVersionAction;
import com.privivio.cura.client.core.util.unsaved.action.SaveNewVersionAction;
import com.privivio.cura.client.core.util.unsaved.action.SavePreliminaryVersionAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesCancelAction;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeBusyLock;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.Lazy;
import kotlin.coroutines.Continuation;

/**
 * The dialogs of the app, shown as alert dialogs on the activity in front. Texts given as bundle
 * keys are looked up; a text that is no key is shown as it is, so resolved texts can be passed to
 * every method. Of the two first texts the first is the message and the second the title, as all
 * callers pass them. Everything is run on the main thread.
 */
public class AndroidDialogService implements DialogService {

    private final CuraLogger logger;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final Lazy<LogoutAction> logoutAction;
    private final Lazy<LoginContextService> loginContextService;
    private final SecurityService securityService;
    private final MedicationPrescriptionFormatter medicationPrescriptionFormatter;
    private final UserContext userContext;
    private final AuditLogLocalStorageService auditLogLocalStorageService;

    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread in the
     * order it was posted. onUi uses it only when it is called from another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Built by Dagger. The two Lazy dependencies are resolved on their first get(), not when this
     * service is created.
     */
    @Inject
    public AndroidDialogService(CuraLogger logger, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                                Lazy<LogoutAction> logoutAction, Lazy<LoginContextService> loginContextService,
                                SecurityService securityService, MedicationPrescriptionFormatter medicationPrescriptionFormatter,
                                UserContext userContext, AuditLogLocalStorageService auditLogLocalStorageService) {
        this.logger = logger;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.logoutAction = logoutAction;
        this.loginContextService = loginContextService;
        this.securityService = securityService;
        this.medicationPrescriptionFormatter = medicationPrescriptionFormatter;
        this.userContext = userContext;
        this.auditLogLocalStorageService = auditLogLocalStorageService;
    }

    // ---- helpers

    /**
     * The text of a bundle key, or the given text itself when it is no key.
     */
    private String text(String keyOrText) {
        // The key and the default are the same string, so a key with no entry comes back as the
        // text that was given. Null stays null, and the builder then shows no title or message.
        // The lookup runs on every call, so an already resolved string that is passed back in (as
        // showInformation with timestamps does) is simply shown again.
        return keyOrText == null ? null : resourceManager.getResourceWithDefault(keyOrText, keyOrText);
    }

    private static Activity activity() {
        // Read anew at each call, so a dialog goes to whatever activity is in front at that
        // moment, not to the one that started the operation.
        return CommonActivityBase.getCurrentActivity();
    }

    /**
     * Runs the action with the activity in front on the main thread; without an activity the
     * dialog is not shown.
     */
    private void onUi(ActivityAction action) {
        // The activity is looked up inside the runnable, so a posted action uses the activity that
        // is in front when it runs. If there is none, or it is finishing, the action is dropped
        // and none of its callbacks ever fire.
        Runnable runnable = () -> {
            Activity activity = activity();
            if (activity != null && !activity.isFinishing()) {
                action.run(activity);
            }
        };
        // On the main thread the action runs synchronously, so anything it assigns (such as
        // DialogHolder.dialog) is set before the calling method returns. When called from other
        // threads, the action runs only later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Lets onUi defer work that needs a live activity until it is on the main thread.
     */
    private interface ActivityAction {
        void run(Activity activity);
    }

    /**
     * Both texts are resolved through text() here, so callers can pass keys or resolved strings
     * alike.
     */
    private AlertDialog.Builder builder(Activity activity, String message, String title) {
        return new AlertDialog.Builder(activity).setTitle(text(title)).setMessage(text(message));
    }

    /**
     * Common body of the one-button messages. With html set to true, the resolved text is parsed
     * as legacy HTML; otherwise it is shown as plain text. A null closeKey falls back to the
     * "button_close" key. The dialog is not cancelable, so back and outside taps do nothing and
     * onClose runs only from that button. A null onClose just closes the dialog.
     */
    private void showMessage(String message, String title, String closeKey, SimpleAction onClose, boolean html) {
        onUi(activity -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(text(title));
            builder.setMessage(html ? Html.fromHtml(text(message), Html.FROM_HTML_MODE_LEGACY) : text(message));
            builder.setPositiveButton(text(closeKey == null ? "button_close" : closeKey), (dialog, which) -> {
                if (onClose != null) {
                    onClose.execute();
                }
            });
            builder.setCancelable(false);
            builder.show();
        });
    }

    // ---- busy locks

    @Override
    public BusyLock busyLock() {
        // When an error is passed to unlock, the current activity stays open after the error
        // dialog is closed.
        return new ActivityBusyLock(false);
    }

    @Override
    public BusyLock busyLockFinishActivityOnError() {
        // When an error is passed to unlock, the activity in front is finished when the close
        // button of the error dialog is pressed.
        return new ActivityBusyLock(true);
    }

    @Override
    public Object getBusyLockFromMultiplatformUI(Continuation<? super IMultiplatformUINativeBusyLock> continuation) {
        // Takes the lock at once and returns it as a plain value, which the Kotlin caller receives
        // as an immediate result rather than as a suspension.
        BusyLock lock = busyLock();
        lock.lock();
        return lock;
    }

    /**
     * Shows the activity that is in front when the lock is taken as busy until the lock is
     * released; an error given on release is shown.
     */
    private final class ActivityBusyLock implements BusyLock {
        /**
         * Chooses which error path unlock takes: true finishes the activity when the error dialog
         * is closed.
         */
        private final boolean finishActivityOnError;
        /**
         * The activity that was in front at lock(). Unlock and progress updates go to this same
         * activity even if another one has come to the front since. It is null before lock, after
         * unlock, or when no activity was in front.
         */
        private CommonActivityBase lockedActivity;

        private ActivityBusyLock(boolean finishActivityOnError) {
            this.finishActivityOnError = finishActivityOnError;
        }

        @Override
        public void lock() {
            // If no activity is in front, no busy state is shown, but the lock still works: unlock
            // then only reports an error.
            lockedActivity = CommonActivityBase.getCurrentActivity();
            if (lockedActivity != null) {
                lockedActivity.getBusyActivityHandler().lock();
            }
        }

        @Override
        public void unlock(ServiceException error) {
            if (lockedActivity != null) {
                lockedActivity.getBusyActivityHandler().unlock();
                // Clearing the field makes a second unlock leave the handler alone. An error
                // passed to that second call is still shown.
                lockedActivity = null;
            }
            // The busy state is released first, and the error dialog is queued after it. A null
            // error just ends the lock.
            if (error != null) {
                if (finishActivityOnError) {
                    showErrorWhenOnUIThread(error);
                } else {
                    showErrorWhenOnUIThreadWithoutFinishingActivity(error);
                }
            }
        }

        @Override
        public void showUpdateOnProgress(String text) {
            // Updates are dropped while the lock is not held.
            if (lockedActivity != null) {
                lockedActivity.getBusyActivityHandler().showUpdateOnProgress(text);
            }
        }

        @Override
        public Object unlockFromMultiplatformUI(Continuation<? super kotlin.Unit> continuation) {
            // Always unlocks without an error, so no dialog follows. It returns Unit at once, so
            // the Kotlin caller does not suspend.
            unlock(null);
            return kotlin.Unit.INSTANCE;
        }
    }

    // ---- errors and information

    @Override
    public void showError(String titleKey, String messageKey) {
        // A null close key makes showMessage use "button_close".
        showError(titleKey, messageKey, null);
    }

    @Override
    public void showError(String titleKey, String messageKey, String closeActionKey) {
        // Errors and plain information are built the same way: the first text is the message, the
        // second the title, with one close button and no callback.
        showMessage(titleKey, messageKey, closeActionKey, null, false);
    }

    @Override
    public void showInformation(String titleKey, String messageKey, String closeActionKey) {
        showMessage(titleKey, messageKey, closeActionKey, null, false);
    }

    @Override
    public void showInformation(String titleKey, String messageKey, String closeActionKey, ClientTimestampsDTO timestamps) {
        // The first text is resolved once here, then each present timestamp is added on its own
        // line in date-and-time form. Example: "Saved" with both timestamps set gives "Saved", a
        // line for the creation time and a line for the update time. With timestamps null, only
        // "Saved" is shown.
        StringBuilder message = new StringBuilder(text(titleKey));
        if (timestamps != null) {
            appendTimestamp(message, timestamps.clientCreatedTimestamp);
            appendTimestamp(message, timestamps.clientUpdatedTimestamp);
        }
        showMessage(message.toString(), messageKey, closeActionKey, null, false);
    }

    private static void appendTimestamp(StringBuilder message, TimestampDTO timestamp) {
        // A missing timestamp, or one without a time, adds no line, so no empty lines appear.
        if (timestamp != null && timestamp.time != null) {
            message.append("\n").append(DateUtil.getDisplayDateString(timestamp.time, DateUtil.DATE_AND_TIME));
        }
    }

    @Override
    public void showInformation(String titleKey, String messageKey, String closeActionKey, PositiveAction action) {
        showMessage(titleKey, messageKey, closeActionKey, action, false);
    }

    @Override
    public void showInformation(String titleKey, String messageKey, String closeActionKey, ConfirmAction action) {
        // The close button reports true. The dialog cannot be cancelled, so false is never passed
        // from here.
        showMessage(titleKey, messageKey, closeActionKey, () -> action.execute(true), false);
    }

    @Override
    public void showInformationWithResources(String titleKey, String messageKey, String closeActionKey, PositiveAction action) {
        // Same as the plain overload; texts are resolved by text() either way.
        showInformation(titleKey, messageKey, closeActionKey, action);
    }

    @Override
    public void showInformationWithResources(String titleKey, String messageKey, String closeActionKey, ConfirmAction action) {
        showInformation(titleKey, messageKey, closeActionKey, action);
    }

    @Override
    public void showInformationWithResources(String titleKey, String messageKey, String closeActionKey) {
        showInformation(titleKey, messageKey, closeActionKey);
    }

    @Override
    public void showInformationWithResources(String titleKey, String messageKey, String closeActionKey, SimpleAction cancelAction, String cancelActionKey) {
        // Unlike showMessage, this dialog stays cancelable. Back, an outside tap and the negative
        // button all run cancelAction, while the close button only closes the dialog. The first
        // text is the message and the second the title, as in builder.
        onUi(activity -> builder(activity, titleKey, messageKey)
                .setPositiveButton(text(closeActionKey), null)
                .setNegativeButton(text(cancelActionKey), (dialog, which) -> cancelAction.execute())
                .setOnCancelListener(dialog -> cancelAction.execute())
                .show());
    }

    @Override
    public void showInformationWithHtmlFormatMessage(String titleKey, String formattedMessageKey, String closeActionKey) {
        showMessage(titleKey, formattedMessageKey, closeActionKey, null, true);
    }

    @Override
    public void showHtmlMessage(String message, String titleKey, String btnKey, boolean closeAllowed) {
        // With closeAllowed false, the dialog has no button and ignores back and outside taps, so
        // nothing here closes it. With true, a single button closes it without any callback.
        onUi(activity -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(text(titleKey))
                    .setMessage(Html.fromHtml(text(message), Html.FROM_HTML_MODE_LEGACY))
                    .setCancelable(closeAllowed);
            if (closeAllowed) {
                builder.setPositiveButton(text(btnKey), null);
            }
            builder.show();
        });
    }

    @Override
    public void showErrorWhenOnUIThread(ServiceException exception) {
        showServiceError(exception, true);
    }

    @Override
    public void showErrorWhenOnUIThreadWithoutFinishingActivity(ServiceException exception) {
        showServiceError(exception, false);
    }

    /**
     * Shows the error of a failed operation. An expired sign-in is not shown as an error: the app
     * restarts at the sign-in.
     */
    private void showServiceError(ServiceException exception, boolean finishActivity) {
        // Runs before the expired-login check, so expired logins are logged too even though no
        // dialog follows.
        String message = getErrorStringAndLog(exception);
        if (exception instanceof ServiceSecurityTokenExpiredException) {
            // Hands over to the application's restart path and shows nothing. finishActivity has
            // no effect in this case.
            CuraApplication.getApplication().forceRestartWhenInForegroundDueToExpiredLogin((ServiceSecurityTokenExpiredException) exception);
            return;
        }
        // Resolved-message exceptions supply their own title. Every other error uses the
        // "service_exception_header" key, which builder resolves.
        String title = exception instanceof UserMessageResolvedException
                ? ((UserMessageResolvedException) exception).getUserMessageTitle(resourceManager)
                : "service_exception_header";
        // The message was fixed on the calling thread, so the dialog shows the text computed at
        // the moment of failure. The dialog cannot be cancelled; only its close button ends it.
        onUi(activity -> builder(activity, message, title)
                .setCancelable(false)
                .setPositiveButton(text("button_close"), (dialog, which) -> {
                    // The activity finished is the one the dialog was shown on, which need not be
                    // the one that started the operation.
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .show());
    }

    @Override
    public void showErrorWithResources(String messageKey) {
        // The given key or text is the message; the title is always the generic service error
        // header.
        showMessage(messageKey, "service_exception_header", null, null, false);
    }

    @Override
    public String getErrorStringAndLog(ServiceException exception) {
        // Every failure is logged first, whatever text is then chosen.
        logger.logError("Operation failed: " + exception.getMessage(), exception);
        // Order of precedence: a resolved user message wins over validation errors, and both win
        // over the generic text. Example: an exception with validation errors but no resolved
        // message gets its errors listed. One with neither gets the "service_exception" text
        // filled with its request id.
        if (exception instanceof UserMessageResolvedException) {
            return ((UserMessageResolvedException) exception).getUserMessageText(resourceManager);
        }
        if (exception.hasValidationErrors()) {
            return exception.getErrorsAsString(resourceManager);
        }
        return resourceManager.getResource("service_exception", exception.getRequestId());
    }

    @Override
    public void showToast(String messageKey, boolean showShort) {
        // showShort picks the short toast duration and false the long one. With no activity in
        // front, no toast is shown.
        onUi(activity -> Toast.makeText(activity, text(messageKey), showShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show());
    }

    // ---- confirmations

    @Override
    public void showConfirmation(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey, ConfirmAction positiveAction) {
        // The dialog is not cancelable, so the user must pick. The positive button calls the
        // action with true and the negative button with false; each closes the dialog.
        onUi(activity -> builder(activity, titleKey, messageKey)
                .setCancelable(false)
                .setPositiveButton(text(positiveActionKey), (dialog, which) -> positiveAction.execute(true))
                .setNegativeButton(text(negativeActionKey), (dialog, which) -> positiveAction.execute(false))
                .show());
    }

    @Override
    public void showConfirmation(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey,
                                 String cancelActionKey, ConfirmAction positiveAction, SimpleAction cancelAction) {
        // The neutral button runs cancelAction instead of the confirm action, so exactly one of
        // the two callbacks fires per dialog.
        onUi(activity -> builder(activity, titleKey, messageKey)
                .setCancelable(false)
                .setPositiveButton(text(positiveActionKey), (dialog, which) -> positiveAction.execute(true))
                .setNegativeButton(text(negativeActionKey), (dialog, which) -> positiveAction.execute(false))
                .setNeutralButton(text(cancelActionKey), (dialog, which) -> cancelAction.execute())
                .show());
    }

    @Override
    public void showConfirmation(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey, PositiveAction positiveAction) {
        // Adapts to the ConfirmAction form: only true runs the action, and the negative button
        // just closes the dialog.
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, confirmed -> {
            if (confirmed) {
                positiveAction.execute();
            }
        });
    }

    @Override
    public void showConfirmation(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey,
                                 String cancelActionKey, PositiveAction positiveAction, SimpleAction cancelAction) {
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, cancelActionKey, confirmed -> {
            if (confirmed) {
                positiveAction.execute();
            }
        }, cancelAction);
    }

    @Override
    public void showConfirmationWithAcceptItem(String titleKey, String messageKey, String yesConfirmKey, String noConfirmKey,
                                               String openKey, ConfirmAction confirmAction) {
        // The neutral button has no listener. It closes the dialog without calling confirmAction,
        // so the caller gets no answer in that case.
        onUi(activity -> builder(activity, titleKey, messageKey)
                .setCancelable(false)
                .setPositiveButton(text(yesConfirmKey), (dialog, which) -> confirmAction.execute(true))
                .setNegativeButton(text(noConfirmKey), (dialog, which) -> confirmAction.execute(false))
                .setNeutralButton(text(openKey), null)
                .show());
    }

    @Override
    public void showConfirmationWithResolvedMessage(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey, ConfirmAction positiveAction) {
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, positiveAction);
    }

    @Override
    public void showConfirmationWithResolvedMessage(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey, PositiveAction positiveAction) {
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, positiveAction);
    }

    @Override
    public void showConfirmationWithResolvedMessage(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey,
                                                    PositiveAction positiveAction, SimpleAction cancelAction) {
        // Turns the boolean into two callbacks: the positive button runs positiveAction and the
        // negative one runs cancelAction.
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, confirmed -> {
            if (confirmed) {
                positiveAction.execute();
            } else {
                cancelAction.execute();
            }
        });
    }

    @Override
    public void showConfirmationWithResolvedMessageAndTitle(String titleKey, String messageKey, String positiveActionKey, String negativeActionKey, PositiveAction positiveAction) {
        showConfirmation(titleKey, messageKey, positiveActionKey, negativeActionKey, positiveAction);
    }

    // ---- options

    @Override
    public <T> void showOptionsList(Map<? extends CharSequence, T> optionAndNames, String titleKey, ConfirmActionWithValue<T> action) {
        showOptionsListOnUIThread(optionAndNames, titleKey, action);
    }

    @Override
    public <T> void showOptionsListOnUIThread(Map<? extends CharSequence, T> optionAndNames, String titleKey, ConfirmActionWithValue<T> action) {
        // Both lists come from the same map, whose key and value views iterate in the same order,
        // so index which of a tapped name selects the matching value. The lists are copied before
        // the UI step, so later changes to the map do not reach the dialog.
        List<CharSequence> names = new ArrayList<>(optionAndNames.keySet());
        List<T> values = new ArrayList<>(optionAndNames.values());
        // The list dialog stays cancelable, and dismissing it without a tap calls nothing. A tap
        // closes the dialog and passes on the value.
        onUi(activity -> new AlertDialog.Builder(activity).setTitle(text(titleKey))
                .setItems(names.toArray(new CharSequence[0]), (dialog, which) -> action.execute(values.get(which)))
                .show());
    }

    @Override
    public <T> void showOptionsListsWithHeaders(Map<CharSequence, Map<CharSequence, T>> optionsByHeader, String titleKey, ConfirmActionWithValue<T> action) {
        // Headers are dropped, and all sections are joined in order into one flat list. A name
        // that appears in two sections keeps its first position but takes the later section's
        // value, as LinkedHashMap.put does for an existing key.
        Map<CharSequence, T> options = new LinkedHashMap<>();
        for (Map<CharSequence, T> section : optionsByHeader.values()) {
            options.putAll(section);
        }
        showOptionsListOnUIThread(options, titleKey, action);
    }

    /**
     * Both lists and the flag array are built on the calling thread and shared with the listeners,
     * so all three stay in the same index order.
     */
    @Override
    public <T> DialogHandle showMultiSelectOptionsList(MultiSelectOptionDialogConfiguration<T> configuration) {
        List<CharSequence> names = new ArrayList<>(configuration.optionAndNames.keySet());
        List<T> values = new ArrayList<>(configuration.optionAndNames.values());
        // One flag per option. The dialog starts from these flags and writes each tick back into
        // the same array before calling the item listener, so the positive button reads the
        // current selection from it.
        boolean[] checked = new boolean[values.size()];
        for (int i = 0; i < checked.length; i++) {
            // preselectAllItems overrides the preselected set. Otherwise an option starts ticked
            // only when its value is in preselectedItems.
            checked[i] = configuration.preselectAllItems || configuration.preselectedItems.contains(values.get(i));
        }
        DialogHolder holder = new DialogHolder();
        onUi(activity -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(text(configuration.titleKey))
                    .setCancelable(configuration.allowForCancel)
                    .setMultiChoiceItems(names.toArray(new CharSequence[0]), checked, (dialog, which, isChecked) -> {
                        // A tap on a non-selectable item is undone both in the array and in the
                        // list view, so that item keeps whatever state it started with, such as
                        // ticked from preselection.
                        if (configuration.nonSelectableItems.contains(values.get(which))) {
                            checked[which] = !isChecked;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, !isChecked);
                        }
                    })
                    .setPositiveButton(text(configuration.buttonTextKey), (dialog, which) -> {
                        // Collects the ticked values in list order.
                        List<T> selected = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                selected.add(values.get(i));
                            }
                        }
                        // When nothing is ticked and an empty selection is not allowed, the action
                        // is skipped. The dialog still closes, as builder buttons do, so the
                        // caller gets no result.
                        if (selected.isEmpty() && !configuration.allowEmptySelection) {
                            return;
                        }
                        configuration.action.execute(selected);
                    });
            if (configuration.negativeButtonTextKey != null) {
                // This button only closes the dialog; no callback runs.
                builder.setNegativeButton(text(configuration.negativeButtonTextKey), null);
            }
            holder.dialog = builder.show();
        });
        // When called off the main thread, the handle is returned before the dialog exists, and
        // dismissDialog does nothing until the UI step has run.
        return holder;
    }

    /**
     * Handle of a dialog that may not have been shown yet when it is returned.
     */
    private static final class DialogHolder implements DialogHandle {
        /**
         * Set on the main thread once the dialog is shown. It stays null until then, or for good
         * when no activity was in front.
         */
        private AlertDialog dialog;

        @Override
        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public <T> void showOptionsListWithConfirmation(LinkedHashMap<? extends CharSequence, T> optionAndNames, int preselectedIndex,
                                                    String titleKey, String buttonTextKey, ConfirmActionWithValue<T> action) {
        // The index picks a position in the map's iteration order.
        OptionDialogConfiguration<T> configuration = new OptionDialogConfiguration<>(optionAndNames, titleKey, buttonTextKey, action);
        configuration.preselectedItem = preselectedIndex;
        showOptionsListWithConfirmation(configuration);
    }

    @Override
    public <T> void showOptionsListWithConfirmation(LinkedHashMap<? extends CharSequence, T> optionAndNames, String titleKey,
                                                    String buttonTextKey, ConfirmActionWithValue<T> action) {
        showOptionsListWithConfirmation(new OptionDialogConfiguration<>(optionAndNames, titleKey, buttonTextKey, action));
    }

    @Override
    public <T> DialogHandle showOptionsListWithConfirmation(OptionDialogConfiguration<T> configuration) {
        List<CharSequence> names = new ArrayList<>(configuration.optionAndNames.keySet());
        List<T> values = new ArrayList<>(configuration.optionAndNames.values());
        // A one-element array so the listeners can change the remembered choice. It starts at the
        // preselected position, which is also the item ticked when the dialog opens.
        int[] selected = {configuration.preselectedItem};
        DialogHolder holder = new DialogHolder();
        onUi(activity -> holder.dialog = new AlertDialog.Builder(activity).setTitle(text(configuration.titleKey))
                .setCancelable(configuration.allowForCancel)
                .setSingleChoiceItems(names.toArray(new CharSequence[0]), configuration.preselectedItem, (dialog, which) -> {
                    // A non-selectable item cannot take the selection: the previous choice is
                    // ticked again and the remembered index stays as it was.
                    if (configuration.nonSelectableItems.contains(values.get(which))) {
                        ((AlertDialog) dialog).getListView().setItemChecked(selected[0], true);
                    } else {
                        selected[0] = which;
                    }
                })
                .setPositiveButton(text(configuration.buttonTextKey), (dialog, which) -> {
                    // A negative index means nothing was chosen, so the button just closes the
                    // dialog. Example: with a start index of -1 and a tap on the button without
                    // choosing, no action runs.
                    if (selected[0] >= 0) {
                        configuration.action.execute(values.get(selected[0]));
                    }
                })
                .show());
        return holder;
    }

    @Override
    public <T> void showOptionsListWithIcons(OptionWithIconDialogConfiguration<T> configuration) {
        // Shown as a plain list; only the names, values, title and action of the configuration are
        // used.
        showOptionsListOnUIThread(configuration.optionAndNames, configuration.titleKey, configuration.action);
    }

    @Override
    public <T> void showCodeMultiSelectionDialog(String titleKey, List<Coding<T>> codes, ConfirmActionWithValue<List<Coding<T>>> action) {
        LinkedHashMap<CharSequence, Coding<T>> options = new LinkedHashMap<>();
        // Each code is listed under its display text. Codes with the same display collapse into
        // one entry holding the later code.
        for (Coding<T> code : codes) {
            options.put(code.getDisplay(), code);
        }
        // Uses the "ok_button" key for the confirm button and takes the remaining options from the
        // configuration's defaults.
        showMultiSelectOptionsList(new MultiSelectOptionDialogConfiguration<>(options, titleKey, "ok_button", action));
    }

    @Override
    public <T> void showBottomSheetActionMenu(BottomActionSheetConfiguration<T> configuration) {
        LinkedHashMap<CharSequence, T> options = new LinkedHashMap<>();
        // Each item's translation becomes the name shown, and its action parameter is the value
        // passed back on tap. Items with the same translation collapse into one entry.
        for (BottomActionSheetConfiguration<T>.BottomActionSheetItem item : configuration.getBottomActionSheetItems()) {
            options.put(item.getTranslation(), item.getActionParameter());
        }
        showOptionsListOnUIThread(options, configuration.getTitle(), configuration.getAction());
    }

    // ---- images and web content

    @Override
    public void showImageDialog(ImageDialogConfiguration configuration) {
        // The activity in front must be a FragmentActivity, or the cast throws on the main thread.
        // The fragment manager then owns the dialog under the tag "image_dialog_tag".
        onUi(activity -> ImageDialogFragment.newInstance(configuration)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "image_dialog_tag"));
    }

    @Override
    public void showLabelPrintPreview(ImageDialogConfiguration configuration) {
        showLabelPrintPreview(configuration, null);
    }

    @Override
    public void showLabelPrintPreview(ImageDialogConfiguration configuration, LabelPrintCallback printListener) {
        onUi(activity -> {
            LabelPrintPreviewDialogFragment fragment = LabelPrintPreviewDialogFragment.newInstance(configuration);
            // A null callback is allowed here; the one-argument overload passes null.
            fragment.setLabelPrintCallback(printListener);
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), LabelPrintPreviewDialogFragment.TAG);
        });
    }

    @Override
    public void showCustomTab(String urlToHtmlContent, int color) {
        // Only the toolbar colour of the default scheme is set; the URL is parsed as given.
        onUi(activity -> new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build())
                .build()
                .launchUrl(activity, Uri.parse(urlToHtmlContent)));
    }

    @Override
    public void openHtmlContentInBrowser(String urlToHtmlContent) {
        // Hands the URL to whichever app handles ACTION_VIEW. With no activity in front, nothing
        // is opened.
        onUi(activity -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToHtmlContent))));
    }

    // ---- dates and times

    @Override
    public void showDatePicker(Date prefillDate, ConfirmActionWithValue<Date> action) {
        // The calendar is built on the calling thread, from the prefill or, when that is null,
        // from the current time.
        Calendar calendar = calendarOf(prefillDate);
        onUi(activity -> new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // Calendar and the picker both count months from 0, so the values pass straight
            // through. set keeps the prefill's time of day. The calendar is shared with the dialog
            // and is changed on every pick.
            calendar.set(year, month, dayOfMonth);
            action.execute(DateUtil.createAlignedDate(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    public void showTimePicker(Date prefillTime, ConfirmActionWithValue<Date> action) {
        Calendar calendar = calendarOf(prefillTime);
        // The picker uses the 24-hour form. The chosen hour and minute are applied to the
        // prefill's date, or to today's date when the prefill is null.
        onUi(activity -> new TimePickerDialog(activity, (view, hourOfDay, minute) ->
                action.execute(DateUtil.createMinuteAlignedDate(calendar.getTime(), hourOfDay, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show());
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Null means now, so the picker opens on the current date or time.
        calendar.setTime(date == null ? new Date() : date);
        return calendar;
    }

    /**
     * Picks the date (unless time only), then the time (if asked for), then checks the validators;
     * a date a validator rejects is reported and not handed on.
     */
    @Override
    public void showDateAndTimePicker(DateAndTimePickerDialogConfiguration configuration) {
        // Validators run in list order. The first one that rejects the date shows its error text
        // in a service error dialog and stops, so the action is called only for a date that every
        // validator accepts. An empty list accepts every date.
        ConfirmActionWithValue<Date> validated = date -> {
            for (ValueViewModelValidator<Date> validator : configuration.dateValidators) {
                if (!validator.isValid(date)) {
                    showErrorWithResources(validator.getErrorText());
                    return;
                }
            }
            configuration.action.execute(date);
        };
        // timeOnly is checked first and wins over dataAndTime.
        if (configuration.timeOnly) {
            showTimePicker(configuration.prefillDate, validated);
        } else if (configuration.dataAndTime) {
            // The time picker opens on the picked day at the prefill's time of day, or at the
            // current time when there is no prefill. Only its result is validated, never the bare
            // date.
            showDatePicker(configuration.prefillDate, date -> showTimePicker(
                    DateUtil.createAlignedDateToTimeOfDate(date, configuration.prefillDate == null ? new Date() : configuration.prefillDate), validated));
        } else {
            showDatePicker(configuration.prefillDate, validated);
        }
    }

    @Override
    public void showDateAndTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                      ConfirmActionWithValue<Date> action) {
        // includeTime is true here, so both pickers are shown in turn.
        showDateOrDateTimePickerWithConfirmation(title, message, positiveButtonLabel, negativeButtonLabel, action, true);
    }

    @SafeVarargs
    @Override
    public final void showDateAndTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                            ConfirmActionWithValue<Date> action, ValueViewModelValidator<Date>... validators) {
        DateAndTimePickerDialogConfiguration configuration = new DateAndTimePickerDialogConfiguration(title, positiveButtonLabel, negativeButtonLabel, action);
        configuration.messageKey = message;
        // The varargs array is added to the configuration's list in the given order.
        configuration.dateValidators.addAll(Arrays.asList(validators));
        showDateAndTimePicker(configuration);
    }

    @Override
    public void showDateOrDateTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
                                                         ConfirmActionWithValue<Date> action, boolean includeTime) {
        DateAndTimePickerDialogConfiguration configuration = new DateAndTimePickerDialogConfiguration(title, positiveButtonLabel, negativeButtonLabel, action);
        configuration.messageKey = message;
        configuration.dataAndTime = includeTime;
        showDateAndTimePicker(configuration);
    }

    @Override
    public void showDatePickerWithConfirmation(String title, String message, String positiveButtonLabel,
                                               DatePickerWidgetViewModel viewModel, ConfirmActionWithValue<Date> action) {
        DateAndTimePickerDialogConfiguration configuration = new DateAndTimePickerDialogConfiguration(title, positiveButtonLabel, null, action);
        // The picker starts on the view model's value and checks the view model's own date
        // validators; no time is asked for.
        configuration.prefillDate = viewModel.getValue();
        configuration.dataAndTime = false;
        configuration.dateValidators.addAll(viewModel.getDateViewModel().getDateValidators());
        showDateAndTimePicker(configuration);
    }

    @SafeVarargs
    @Override
    public final void showManualAdmissionDialog(PositiveActionWithValue<HospitalEncounterService.ManualAdmissionInfo> action,
                                                ValueViewModelValidator<Date>... validators) {
        // Chains two dialogs. After a valid date, a text dialog asks for a description, and only
        // then is the admission info built from both. The arguments go through the reordering in
        // showTextEditDialog, so the text dialog gets "ok_button" as its positive button,
        // "cancel_meaning_do_nothing" as its negative button and no message. Cancelling the text
        // dialog drops the date.
        showDateAndTimePickerWithConfirmation("manual_admission_dialog_title", null, "ok_button", "cancel_meaning_do_nothing",
                date -> showTextEditDialog("manual_admission_dialog_title", "ok_button", "cancel_meaning_do_nothing", null, true,
                        description -> action.execute(new HospitalEncounterService.ManualAdmissionInfo(date, description))),
                validators);
    }

    // ---- text input

    @Override
    public void showNumericalInputDialog(String titleKey, String messageKey, String positiveBtnKey, String negativeBtnKey,
                                         ConfirmActionWithValue<Integer> action) {
        // The input type only shapes the keyboard; the value still arrives as a string and is
        // parsed here.
        showEditText(titleKey, messageKey, positiveBtnKey, negativeBtnKey, null, InputType.TYPE_CLASS_NUMBER, value -> {
            try {
                // Spaces around the number are trimmed, so " 42 " gives 42. Empty input, a lone
                // minus sign or a value beyond int range such as "3000000000" throws
                // NumberFormatException; the warning is logged and the action is not called.
                action.execute(Integer.valueOf(value.trim()));
            } catch (NumberFormatException e) {
                logger.logWarning("Not a number: " + value);
            }
        });
    }

    /**
     * The resulting mapping into showEditText: the message slot gets negativeBtnKey, the positive
     * button gets messageKey and the negative button gets positiveBtnKey. The field allows several
     * lines.
     */
    @Override
    public void showTextEditDialog(String titleKey, String messageKey, String positiveBtnKey, String negativeBtnKey,
                                   String initialText, ConfirmActionWithValue<String> action) {
        // The callers pass the title, the positive button, the negative button, then the message
        // (hint), whatever the declaration's names say.
        showEditText(titleKey, negativeBtnKey, messageKey, positiveBtnKey, initialText,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, action);
    }

    /**
     * Same mapping as the overload above. With supportMultiline false, only the plain text class
     * is set, so the field stays on one line.
     */
    @Override
    public void showTextEditDialog(String titleKey, String messageKey, String positiveBtnKey, String negativeBtnKey,
                                   boolean supportMultiline, ConfirmActionWithValue<String> action) {
        // Same order as above: title, positive button, negative button, message.
        showEditText(titleKey, negativeBtnKey, messageKey, positiveBtnKey, null,
                InputType.TYPE_CLASS_TEXT | (supportMultiline ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0), action);
    }

    private void showEditText(String titleKey, String messageKey, String positiveBtnKey, String negativeBtnKey, String initialText,
                              int inputType, ConfirmActionWithValue<String> action) {
        onUi(activity -> {
            EditText editText = new EditText(activity);
            // These flags decide the keyboard and whether Enter adds lines.
            editText.setInputType(inputType);
            if (initialText != null) {
                editText.setText(initialText);
            }
            // The positive button hands over the raw text, untrimmed and possibly empty. The
            // negative button and back only close the dialog, with no callback.
            new AlertDialog.Builder(activity).setTitle(text(titleKey)).setMessage(text(messageKey)).setView(editText)
                    .setPositiveButton(text(positiveBtnKey), (dialog, which) -> action.execute(editText.getText().toString()))
                    .setNegativeButton(text(negativeBtnKey), null)
                    .show();
        });
    }

    @Override
    public void showInputDialog(InputDialogConfiguration configuration) {
        onUi(activity -> {
            // A vertical LinearLayout wraps the field as the dialog's view.
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            EditText editText = new EditText(activity);
            editText.setHint(text(configuration.hintKey));
            editText.setText(configuration.textToEdit);
            // At least one line is shown even when noOfLines is 0 or less. maxLines is applied
            // only when it is positive; otherwise the field has no upper bound.
            editText.setMinLines(Math.max(1, configuration.noOfLines));
            if (configuration.maxLines > 0) {
                editText.setMaxLines(configuration.maxLines);
            }
            // passwordMask hides the characters and drops the multi-line flag. Otherwise the field
            // accepts several lines.
            editText.setInputType(configuration.passwordMask
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            layout.addView(editText);
            // extraText is set as it is, without a key lookup.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(text(configuration.titleKey))
                    .setMessage(configuration.extraText).setView(layout);
            if (configuration.positiveTextKey != null) {
                // Null listeners here: these two buttons get their real handlers after show(),
                // once the buttons exist.
                builder.setPositiveButton(text(configuration.positiveTextKey), null);
            }
            if (configuration.neutralTextKey != null) {
                builder.setNeutralButton(text(configuration.neutralTextKey), null);
            }
            if (configuration.negativeTextKey != null) {
                // The negative button closes the dialog and passes the current text to
                // negativeAction. A null negativeAction just closes the dialog.
                builder.setNegativeButton(text(configuration.negativeTextKey), (dialog, which) -> {
                    if (configuration.negativeAction != null) {
                        configuration.negativeAction.execute(editText.getText().toString());
                    }
                });
            }
            // Back or an outside tap cancels the dialog and reports the current text to
            // dismissAction. A button click does not count as a cancel.
            builder.setOnCancelListener(dialog -> {
                if (configuration.dismissAction != null) {
                    configuration.dismissAction.execute(editText.getText().toString());
                }
            });
            AlertDialog dialog = builder.show();
            // The positive and neutral buttons close the dialog only when a mandatory value is given.
            if (configuration.positiveTextKey != null) {
                // Replacing the button's own listener after show() removes the automatic dismiss
                // that builder buttons have, so onInputButton decides whether to close. getButton
                // returns null before show(), so this order is required.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onInputButton(dialog, editText,
                        configuration, configuration.positiveButtonValidation, configuration.positiveAction));
            }
            if (configuration.neutralTextKey != null) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> onInputButton(dialog, editText,
                        configuration, configuration.neutralButtonValidation, configuration.neutralAction));
            }
        });
    }

    private void onInputButton(AlertDialog dialog, EditText editText, InputDialogConfiguration configuration, boolean validate,
                               ConfirmActionWithValue<String> action) {
        String value = editText.getText().toString();
        // Validation runs only when the button asks for it and a mandatory key is set, and text
        // made only of spaces counts as empty. On failure the field shows the error and the dialog
        // stays open.
        if (validate && configuration.mandatoryValueKey != null && value.trim().isEmpty()) {
            editText.setError(text(configuration.mandatoryValueKey));
            return;
        }
        // The dialog is closed before the action runs, and the action gets the text untrimmed.
        dialog.dismiss();
        if (action != null) {
            action.execute(value);
        }
    }

    // ---- unsaved changes

    @Override
    public void showUnsavedChangesDialog(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        // The save choices are followed by leaving without saving. There is no cancel, and the
        // dialog cannot be dismissed, so the user must pick one. Example: a plain model gives
        // SaveChangesAction then LeaveChangesAction. The actions use the ResourceManager passed
        // in, while the title comes from the service's own.
        List<UnsavedChangesAction> actions = saveActions(resourceManager, model, callback);
        actions.add(new LeaveChangesAction(resourceManager, model, callback));
        showUnsavedChangesActions(actions);
    }

    @Override
    public void showUnsavedChangesDialogContinue(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        List<UnsavedChangesAction> actions = new ArrayList<>();
        // Offers only going on with the changes or leaving them; there is no save choice.
        actions.add(new ContinueWithChangesAction(resourceManager, model, callback));
        actions.add(new LeaveChangesAction(resourceManager, model, callback));
        showUnsavedChangesActions(actions);
    }

    @Override
    public void showUnsavedChangesDialogCancel(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        // The full choice, with cancel last. Example: a pinnable plain model with pinning enabled
        // gives save, pin, leave, then cancel.
        List<UnsavedChangesAction> actions = saveActions(resourceManager, model, callback);
        actions.add(new LeaveChangesAction(resourceManager, model, callback));
        actions.add(new UnsavedChangesCancelAction(resourceManager, model, callback));
        showUnsavedChangesActions(actions);
    }

    @Override
    public void showSaveDialog(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback) {
        // Save choices plus cancel, without the option to leave the changes.
        List<UnsavedChangesAction> actions = saveActions(resourceManager, model, callback);
        actions.add(new UnsavedChangesCancelAction(resourceManager, model, callback));
        showUnsavedChangesActions(actions);
    }

    /**
     * The save choices the model offers: final and preliminary versions, a new version, pinning, or
     * a plain save.
     */
    private static List<UnsavedChangesAction> saveActions(ResourceManager resourceManager, UnsavedChangesModel model,
                                                          UnsavedChangesActionSelectedCallback callback) {
        List<UnsavedChangesAction> actions = new ArrayList<>();
        // Final and preliminary versions replace the plain save only when the model enables them.
        // A FinalAndPreliminaryModel with them disabled falls through to the new-version check and
        // then to the plain save.
        if (model instanceof FinalAndPreliminaryModel && ((FinalAndPreliminaryModel) model).isFinalPreliminaryEnabled()) {
            actions.add(new SaveFinalVersionAction(resourceManager, (FinalAndPreliminaryModel) model, callback));
            actions.add(new SavePreliminaryVersionAction(resourceManager, (FinalAndPreliminaryModel) model, callback));
        } else if (model instanceof SaveAsNewVersionModel) {
            actions.add(new SaveNewVersionAction(resourceManager, (SaveAsNewVersionModel) model, callback));
        } else {
            actions.add(new SaveChangesAction(resourceManager, model, callback));
        }
        // Pinning is added after whichever save choices apply, never in place of them.
        if (model instanceof PinnableUnsavedChangesModel && ((PinnableUnsavedChangesModel) model).isPinUsavedChangesEnabled()) {
            actions.add(new PinChangesAction(resourceManager, (PinnableUnsavedChangesModel) model, callback));
        }
        return actions;
    }

    private void showUnsavedChangesActions(List<UnsavedChangesAction> actions) {
        onUi(activity -> {
            UnsavedDialogLayout layout = new UnsavedDialogLayout(activity, null);
            // The dialog is created but not yet shown, so each button can be handed it before
            // display. It cannot be cancelled, so only these buttons end it.
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(text("unsaved_changes_title"))
                    .setView(layout.getLayout()).setCancelable(false).create();
            // Buttons are added in list order, which sets their order on screen.
            for (UnsavedChangesAction action : actions) {
                layout.addButton(new UnsavedDialogButton(activity, layout, dialog, action));
            }
            dialog.show();
        });
    }

    // ---- medication

    @Override
    public void showPrescriptionOrderStatusDialog(MedicationReorderModel medicationReorderModel) {
        // The details are used as HTML. Each ordered prescription follows on a new line through a
        // <br>, and the whole string is parsed as HTML when shown. Example: details plus two
        // prescriptions gives details<br>first<br>second.
        StringBuilder message = new StringBuilder(medicationReorderModel.getHtmlDetails());
        for (CuraOrderedPrescription prescription : medicationReorderModel.getOrderedPrescriptions()) {
            message.append("<br>").append(medicationPrescriptionFormatter.formatMedicationPrescription(prescription));
        }
        // The built string is in first place, so it becomes the message, while
        // "prescription_order_status_title" becomes the title.
        showInformationWithHtmlFormatMessage(message.toString(), "prescription_order_status_title", "button_close");
    }

    /** A dialog button that only closes the dialog. */
    public static class DoNothingOnClick implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Nothing to do; the dialog closes by itself.
        }
    }
}
