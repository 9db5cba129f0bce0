/*
 * Turns the expiration time of the current login token into scheduled user notifications through
 * Android AlarmManager listener callbacks. setupLoginTokenExpirationTimer reads the expiration
 * from the security token and schedules two one-shot alarms: a reminder that opens a dialog when
 * unsynchronized data exists, and a trigger that starts a one-minute countdown which reschedules
 * itself and posts alerts of rising severity. The alarm listeners and the rotation receiver are
 * kept in fields so removeLoginTokenExpirationTimer can cancel them. Setup always calls it first,
 * and each callback calls it once the user context reports a logout. A shared flag lets a
 * configuration-change broadcast re-open the reminder dialog while it is still unconfirmed.
 */
package com.privivio.cura.client.core.util;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AndroidLoginTokenExpirationNotificationService implements LoginTokenExpirationNotificationService {
    /**
     * Base unit for the millisecond limits below: 120 * ONE_MINUTE is 7,200,000 ms (2 hours) and
     * 30 * ONE_MINUTE is 1,800,000 ms.
     */
    private static final long ONE_MINUTE = 60_000;
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidLoginTokenExpirationNotificationService.class);
    private static final long aboutToExpireCountDownTimerTimeIntervalRepeatMillies = ONE_MINUTE;
    /**
     * The countdown compares the remaining time against these limits. At or under 2 hours alerts
     * may start, above 30 minutes they are blue, above 0 they are red about-to-expire, and at or
     * below 0 they report expiry.
     */
    private static final long aboutToExpireInformationCountDownLimitTimeIntervalMillies = 120 * ONE_MINUTE;
    private static final long aboutToExpireWarningCountDownLimitTimeIntervalMillies = 30 * ONE_MINUTE;
    private static final long expiredCountDownLimitTimeIntervalMillies = 0;
    private static final int aboutToExpireInitiateCountDownTimerTimeIntervalHours = 2;
    /**
     * Together with the minutes value below, this places the unsynchronized data reminder 4 h 30
     * min before expiration. The countdown start uses the 2-hour value above, and each tick is
     * rescheduled by the 1-minute value.
     */
    private static final int unsynchronizedDataReminderDialogTimerTimeIntervalHours = 4;
    private static final int unsynchronizedDataReminderDialogTimerTimeIntervalMinutes = 30;
    private static final int aboutToExpireCountDownTimerTimeIntervalMinutes = 1;

    private final SecurityService securityService;
    private final UserContext userContext;
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final DialogService dialogService;
    private final AlertService alertService;
    private final AuditLogLocalStorageService auditLogLocalStorageService;
    private final AlarmManager alarmManager;
    private final ResourceManager resourceManager;
    /**
     * Alarm listeners currently handed to AlarmManager. Each stays null until scheduled and is
     * reset to null when cancelled, so cancel is only called with a listener that was set.
     */
    private android.app.AlarmManager.OnAlarmListener aboutToExpireInitiateCountDownTimer;
    private android.app.AlarmManager.OnAlarmListener unsynchronizedDataReminderDialogTimer;
    private AlarmManager.OnAlarmListener aboutToExpireCountDownTimer;
    /**
     * Registered only on the normal setup path, not on the already-expired path.
     */
    private RotationBroadcastReceiver rotationBroadcastReceiver;

    /**
     * True from the moment the reminder dialog is opened until its OK callback runs; the rotation
     * receiver re-opens the dialog only while it is true.
     */
    private boolean shouldShowUnsyncronizedDataReminderDialogAfterRotation = false;

    @Inject
    AndroidLoginTokenExpirationNotificationService(SecurityService securityService, UserContext userContext, UnsynchronizedDataService unsynchronizedDataService, DialogService dialogService, AlertService alertService, AuditLogLocalStorageService auditLogLocalStorageService, AlarmManager alarmManager, ResourceManager resourceManager) {
        this.securityService = securityService;
        this.userContext = userContext;
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.dialogService = dialogService;
        this.alertService = alertService;
        this.auditLogLocalStorageService = auditLogLocalStorageService;
        this.alarmManager = alarmManager;
        this.resourceManager = resourceManager;
    }

    /**
     * Sets up two timers for the current login token. The first one fires 4 hours
     * and 30 minutes before the token expires and shows a reminder dialog if there
     * is unsynchronized data; the dialog is shown again after a device rotation.
     * The second one fires 2 hours before the token expires and starts a countdown
     * that runs every minute, showing alerts in the alert area of the application
     * until the user logs off.
     * <p>
     * If the token has already expired, the countdown is started right away.
     */
    @Override
    public void setupLoginTokenExpirationTimer() {
        // Clearing first keeps repeated setup calls from leaving earlier alarms or a second
        // receiver active.
        removeLoginTokenExpirationTimer();

        String loginToken = securityService.getSecurityToken();
        Date loginTokenExpiration = null;

        if (loginToken != null) {
            loginTokenExpiration = JwtTokenParserUtil.getExpiration(loginToken);
        }

        // A missing token and a token whose expiration cannot be read both end here, with nothing
        // scheduled.
        if (loginTokenExpiration == null) {
            LOGGER.debug("LoginTokenExpirationNotificationService. No login token available");
            return;
        }

        // An already expired token skips the two scheduled alarms and runs the countdown
        // immediately. For a logged-in user, its first tick shows the expired alert and writes the
        // audit entry.
        if (loginTokenExpiration.before(new Date())) {
            LOGGER.debug("LoginTokenExpirationNotificationService. User logged in but token is already expired. Expired at: " + formatDate(loginTokenExpiration));
            setupAboutToExpireCountDownTimer(loginTokenExpiration);
            return;
        }

        // Example: a token expiring at 18:00 gives a reminder at 13:30 and a countdown start at
        // 16:00. If expiration is less than 4 h 30 min away these times are already past, and
        // AlarmManager fires such alarms right away.
        Date unsynchronizedDataReminderTimeInterval = DateUtil.addHoursMinutes(loginTokenExpiration, -1 * unsynchronizedDataReminderDialogTimerTimeIntervalHours, -1 * unsynchronizedDataReminderDialogTimerTimeIntervalMinutes);
        Date aboutToExpireTimeInterval = DateUtil.addHours(loginTokenExpiration, -1 * aboutToExpireInitiateCountDownTimerTimeIntervalHours);

        // Effectively final copy so the lambdas below can capture it; loginTokenExpiration itself
        // is reassigned above.
        Date loginTokenExpirationFinalVariable = loginTokenExpiration;

        unsynchronizedDataReminderDialogTimer = () -> showUnsynchronizedDataReminderDialog(loginTokenExpirationFinalVariable);

        // RTC uses wall-clock milliseconds, matching Date.getTime(), and does not wake a sleeping
        // device.
        this.alarmManager.set(android.app.AlarmManager.RTC, unsynchronizedDataReminderTimeInterval.getTime(), "", unsynchronizedDataReminderDialogTimer, null);

        aboutToExpireInitiateCountDownTimer = () -> setupAboutToExpireCountDownTimer(loginTokenExpirationFinalVariable);

        this.alarmManager.set(android.app.AlarmManager.RTC, aboutToExpireTimeInterval.getTime(), "AboutToExpireInitiateCountDownTimer", aboutToExpireInitiateCountDownTimer, null);

        LOGGER.debug("LoginTokenExpirationNotificationService. Login Token Timers configured. Token expires at: " + formatDate(loginTokenExpiration) + ". Timer for unsynchronizedDataReminderDialogTimeInterval set to: " + formatDate(unsynchronizedDataReminderTimeInterval) + ". Timer for aboutToExpireTimeInterval set to: " + formatDate(aboutToExpireTimeInterval) + ".");

        // The receiver keeps its own copy of the expiration, so a re-opened dialog shows the same
        // time.
        rotationBroadcastReceiver = new RotationBroadcastReceiver(loginTokenExpiration);
        CuraApplication.getApplication().registerReceiver(rotationBroadcastReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }


    @Override
    public void removeLoginTokenExpirationTimer() {
        LOGGER.debug("LoginTokenExpirationNotificationService, removing timers");

        // Each listener is cancelled only if set and then cleared, so repeated calls never cancel
        // the same listener twice.
        if (unsynchronizedDataReminderDialogTimer != null) {
            alarmManager.cancel(unsynchronizedDataReminderDialogTimer);
            unsynchronizedDataReminderDialogTimer = null;
        }

        if (aboutToExpireInitiateCountDownTimer != null) {
            alarmManager.cancel(aboutToExpireInitiateCountDownTimer);
            aboutToExpireInitiateCountDownTimer = null;
        }

        if (aboutToExpireCountDownTimer != null) {
            alarmManager.cancel(aboutToExpireCountDownTimer);
            aboutToExpireCountDownTimer = null;
        }

        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, for example before the first setup or after the expired path. Only
        // exceptions whose message differs from the literal below are logged.
        try {
            CuraApplication.getApplication().unregisterReceiver(rotationBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver may not have been registered yet; that case is ignored
            if (!"Receiver not registered: null".equals(e.getMessage())) {
                LOGGER.debug("Unable to deregister rotation broadcast receiver", e);
            }
        }
    }

    private void showUnsynchronizedDataReminderDialog(Date loginTokenExpiration) {
        // The alarm can fire after a logout, so this tears everything down instead of opening the
        // dialog.
        if (!userContext.isLoggedIn()) {
            LOGGER.debug("LoginTokenExpirationNotificationService. User is logged off. Stop showing token expiration notification. loginTokenExpiration: " + formatDate(loginTokenExpiration));
            removeLoginTokenExpirationTimer();
            return;
        }

        try {
            // Only a positive unsynchronized count opens the dialog. An exception from the lookup
            // or the dialog is logged, and no dialog results.
            if (unsynchronizedDataService.getUnsynchronizedDataState().getCount() > 0) {

                // Set before showing, so a rotation while the dialog is open re-opens it; the OK
                // callback clears it.
                shouldShowUnsyncronizedDataReminderDialogAfterRotation = true;

                dialogService.showInformation(
                        resourceManager.getResource("unsynchronized_data_dialog_message", DateUtil.DATE_AND_TIME.format(loginTokenExpiration)),
                        resourceManager.getResource("unsynchronized_data_dialog_title"),
                        resourceManager.getResource("ok_button"),
                        () -> shouldShowUnsyncronizedDataReminderDialogAfterRotation = false);
            }
        } catch (Exception e) {
            LOGGER.error("Unable to verify for unsynchronizedData", e);
        }
    }

    private String formatDate(Date date) {
        // Log lines go through this method, so a null date prints N/A instead of failing.
        if (date == null) {
            return "N/A";
        }

        return DateUtil.invariantDateTimeFormat.format(date);
    }

    /**
     * Starts a countdown that runs every minute. Within 2 hours of expiration it shows
     * an informational (blue) alert if there is unsynchronized data, within 30 minutes
     * a warning (red) alert, and once the token has expired an expired (red) alert,
     * logging the expiration to the audit log once.
     */
    private void setupAboutToExpireCountDownTimer(Date loginTokenExpiration) {

        LOGGER.debug("LoginTokenExpirationNotificationService. Login token expiration notifications CountDown initiated, loginTokenExpiration: " + formatDate(loginTokenExpiration));
        // Mutable holder captured by the lambda so the expired audit entry is written once per
        // countdown. Each new countdown gets a fresh flag.
        AtomicBoolean loginExpiredLogged = new AtomicBoolean(false);
        aboutToExpireCountDownTimer = () -> {

            // Logout ends the countdown: no further alarm is scheduled, because this returns
            // before the rescheduling call.
            if (!userContext.isLoggedIn()) {
                removeLoginTokenExpirationTimer();
                LOGGER.debug("LoginTokenExpirationNotificationService. User is logged off. Stop showing token expiration notification. loginTokenExpiration: " + formatDate(loginTokenExpiration));
                return;
            }
            // Scheduling the next tick before the alert work keeps the countdown running even when
            // the checks below throw.
            calculateNextAlarm(aboutToExpireCountDownTimer);

            // A null expiration leaves -1, which the checks below treat as already expired.
            long timeIntervalUntilExpiration = -1;
            if (loginTokenExpiration != null) {
                timeIntervalUntilExpiration = loginTokenExpiration.getTime() - System.currentTimeMillis();
            }

            // Example with expiration at 18:00 and pending data. At 16:30 the remaining 5,400,000
            // ms passes this check and is above 1,800,000, so a blue alert shows. At 17:45 a red
            // about-to-expire alert shows, and at 18:05 the negative value gives the expired
            // alert. Before 16:00 nothing is shown.
            if (timeIntervalUntilExpiration <= aboutToExpireInformationCountDownLimitTimeIntervalMillies) {
                try {
                    // Without unsynchronized data, alerts appear only once the time is strictly
                    // negative. At exactly 0 an alert shows only if data is pending, and it is
                    // then the expired one.
                    if ((unsynchronizedDataService.getUnsynchronizedDataState().getCount() > 0) || (timeIntervalUntilExpiration < expiredCountDownLimitTimeIntervalMillies)) {
                        if (timeIntervalUntilExpiration > aboutToExpireWarningCountDownLimitTimeIntervalMillies) {
                            alertService.showLoginTokenExpirationAlert(resourceManager.getResource("login_about_to_expire_message", DateUtil.DATE_AND_TIME.format(loginTokenExpiration)), AlertService.AlertType.BLUE);
                        } else if (timeIntervalUntilExpiration > expiredCountDownLimitTimeIntervalMillies) {
                            alertService.showLoginTokenExpirationAlert(resourceManager.getResource("login_about_to_expire_message", DateUtil.DATE_AND_TIME.format(loginTokenExpiration)), AlertService.AlertType.RED);
                        } else {
                            alertService.showLoginTokenExpirationAlert(resourceManager.getResource("login_expired_warning", DateUtil.DATE_AND_TIME.format(loginTokenExpiration)), AlertService.AlertType.RED);
                            // The flag is set only after logging succeeds. If logLoginExpired
                            // throws, the catch below logs it and the next tick tries again.
                            if (!loginExpiredLogged.get()) {
                                logLoginExpired();
                                loginExpiredLogged.set(true);
                            }
                        }
                    }

                } catch (Exception e) {
                    LOGGER.error("LoginTokenExpirationNotificationService. Unable to log unsynchronized data", e);
                }
            }

        };
        // The first tick runs now on the caller's thread; later ticks come from the alarm
        // scheduled inside it.
        aboutToExpireCountDownTimer.onAlarm();
    }

    private void calculateNextAlarm(AlarmManager.OnAlarmListener aboutToExpireCountDownTimer) {
        // One-shot RTC alarm one minute from now, reusing the same listener for every tick.
        alarmManager.set(android.app.AlarmManager.RTC, DateUtil.addMinutes(new Date(), aboutToExpireCountDownTimerTimeIntervalMinutes).getTime(), "AboutToExpireCountDownTimer", aboutToExpireCountDownTimer, null);
    }


    private void logLoginExpired() throws ServiceException {
        // Records a local audit event of type loginTokenExpired; its ServiceException propagates
        // to the countdown's catch.
        auditLogLocalStorageService.auditLogLocalEventLoggedIn(AuditLogLocalStorageService.LocalEventType.loginTokenExpired);
    }

    /**
     * Listens for configuration-change broadcasts and re-opens the reminder dialog after a
     * rotation.
     */
    private class RotationBroadcastReceiver extends BroadcastReceiver {
        private final Date loginTokenExpiration;

        public RotationBroadcastReceiver(Date loginTokenExpiration) {
            this.loginTokenExpiration = loginTokenExpiration;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-opens the dialog only while the previous one is unconfirmed.
            // showUnsynchronizedDataReminderDialog then re-checks the login state and pending data
            // itself.
            if (Objects.equals(intent.getAction(), Intent.ACTION_CONFIGURATION_CHANGED) && shouldShowUnsyncronizedDataReminderDialogAfterRotation) {
                showUnsynchronizedDataReminderDialog(loginTokenExpiration);
            }
        }
    }
}
