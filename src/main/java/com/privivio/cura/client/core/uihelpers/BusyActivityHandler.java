/*
 * Keeps an activity's screen blocked while work runs, using a counter so that nested lock and
 * unlock calls pair up. The call that raises the count from 0 to 1 pins the screen orientation and
 * shows a non-cancelable dialog with a pulsing icon, a spinner and an optional progress text. The
 * call that brings the count back to 0 posts the teardown to the main thread, which dismisses the
 * dialog, releases the orientation and notifies registered listeners. Dialog work is routed to the
 * main thread, while the atomic counter lets callers lock and unlock from other threads. A
 * lifecycle callback resets the counter and dismisses the dialog if the blocked activity is
 * destroyed while locked.
 */
package com.privivio.cura.client.core.uihelpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.client.core.logging.BusyLockListener;
import com.privivio.cura.client.core.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lock mechanism when a activity is busy.
 * Call {@link #lock()} before a long running task is started
 * and call {@link #unlock()} when the long running task is done.
 * <p/>
 * The call to #lock can happen multiple times.
 * Multiple #unlocks can follow corresponding to the number of #lock calls.
 * For unlock to take effect, the number of #unlock calls must correspond to #lock.
 */
public class BusyActivityHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusyActivityHandler.class);

    /**
     * Set once per process when the class loads: true in debug builds during December, or on one
     * fixed day of every year in any build. Its only use is to pick the heart icon's image.
     */
    private static boolean isDecember;

    private final ActivityLifecycleCallbacksImplementation callback;

    /**
     * Nesting depth of lock calls, atomic because lock and unlock can come from any thread.
     * Surplus unlock calls can push it below zero, and it is set back to 0 when the activity is
     * destroyed.
     */
    private final AtomicInteger lockCount = new AtomicInteger(0);
    private final TextView textView;
    private final Activity context;
    private final OrientationLockUtility orientationLockUtil;
    /**
     * Created on the main thread by the first outer lock and reused by every later lock. It is
     * volatile so that unlock and showUpdateOnProgress, which read it from other threads, see that
     * write.
     */
    private volatile ProgressDialog progressDialog;
    /**
     * Set once an outer lock has asked for the dialog, which may still be pending on the main thread.
     */
    private volatile boolean dialogRequested;
    /**
     * One animation instance is used both when the icon is first created and when it is restarted
     * on the reused icon in later shows.
     */
    private final Animation pulse;
    private final List<BusyLockListener> busyLockListenerList;

    static {
        boolean marryChristmasBirthday;
        try {
            FastDateFormat dateFormat = FastDateFormat.getInstance("dd-MM-yyyy", Locale.getDefault());
            Date date = dateFormat.parse("24-12-2022");
            Date now = new Date();
            marryChristmasBirthday = DateUtil.isSameDayIgnoreYear(date, now);
        } catch (ParseException e) {
            LOGGER.debug("Could not parse date", e);
            marryChristmasBirthday = false;
        }
        // A parse failure leaves the fixed-day flag false, so in that case only the debug December
        // check can still turn the alternative icon on.
        isDecember = (BuildConfigReader.DEBUG && DateUtil.isSameMonthIgnoreYear(new Date(), Calendar.DECEMBER))
                || marryChristmasBirthday;
    }

    /**
     * Only builds helpers here; nothing is attached to the screen and no callback is registered
     * until lock is called.
     */
    public BusyActivityHandler(@NonNull Activity context) {
        this.context = context;
        pulse = AnimationUtils.loadAnimation(context, R.anim.heart_pulse);
        busyLockListenerList = new ArrayList<>();
        callback = new ActivityLifecycleCallbacksImplementation();
        orientationLockUtil = new OrientationLockUtility(context);
        textView = new TextView(context);
    }

    public void registerLockListener(@NonNull BusyLockListener lockListener){
        // Removing first keeps each listener in the list only once, and registering it again moves
        // it to the end of the notification order.
        busyLockListenerList.remove(lockListener);
        busyLockListenerList.add(lockListener);
    }

    public void unregisterLockListener(@NonNull BusyLockListener lockListener){
        busyLockListenerList.remove(lockListener);
    }

    private void showBlockingDialog(){

        final int cherwell_id = R.id.cherwell_id;
        final int citizen_id = R.id.citizen_id;
        final int cherwell_id_label = R.id.cherwell_id_label;

        // The shared text view is reset on every show, so text set through showUpdateOnProgress
        // during an earlier lock is hidden and cleared before the dialog appears again.
        textView.setId(cherwell_id_label);
        textView.setText("");
        textView.setVisibility(View.GONE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(context.getColor(R.color.curaColorPrimaryDark));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.bannerTextPadding);
        textView.setPaddingRelative(padding, padding, padding, padding);
        textView.setBackgroundResource(R.drawable.progress_load_box);

        if (progressDialog == null) {
            // The dialog is indeterminate and not cancelable, so the user cannot close it. Its
            // default content is replaced with the custom layout below.
            progressDialog = ProgressDialog.show(context, null, null, true, false);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, the value that turns on a rule without an anchor, such as
            // centring.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            int size = context.getResources().getDimensionPixelSize(R.dimen.curaMediumTextEditSize);
            RelativeLayout.LayoutParams progressBarContainerParams = new RelativeLayout.LayoutParams(size, size);
            progressBarContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            ProgressBar circular = new ProgressBar(new ContextThemeWrapper(context, R.style.Style_Cura_Progressbar));
            circular.setId(citizen_id);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The text sits below the spinner, with a gap of four times the banner padding. The
            // icon and the spinner are both centred in the parent, so they overlap.
            params.topMargin = padding * 4;
            params.addRule(RelativeLayout.BELOW, citizen_id);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, citizen_id);

            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.addView(createCuraHeartIcon(cherwell_id), layoutParams);
            relativeLayout.addView(circular, progressBarContainerParams);
            relativeLayout.addView(textView, params);

            progressDialog.setContentView(relativeLayout);
            // A transparent window background leaves only the custom layout visible instead of the
            // default dialog frame.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // On the reuse path the layout and the text view are already attached, so only the
            // pulse has to be restarted on the existing icon, which is found by its id.
            progressDialog.show();

            ImageView curaIcon = progressDialog.findViewById(cherwell_id);
            curaIcon.startAnimation(pulse);
        }

        // Runs on both paths, so every show also hides the soft keyboard and moves focus to the
        // root view.
        InputUtility.hideKeyboardAndRequestFocusOnRoot(context);
    }

    @NonNull
    private ImageView createCuraHeartIcon(int id) {
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        if (isDecember) {
            imageView.setImageResource(R.drawable.cura_heart_christmas);
        } else {
            imageView.setImageResource(R.drawable.cura_heart);
        }

        imageView.startAnimation(pulse);
        return imageView;
    }

    /**
     * Lock the GUI
     */
    public void lock() {
        if (LOGGER.isTraceEnabled()){
            LOGGER.trace("Lock "+(lockCount.get()+1)+", Activity: " + context.getTitle());
            LOGGER.trace("Lock", new Exception("Trace to caller"));
        }

        // Registered on every call, before the early return for nested locks, so the reset on
        // destroy can fire at any nesting depth.
        context.getApplication().registerActivityLifecycleCallbacks(callback);
        // Only the move from 0 to 1 does the real work. For example, if a surplus unlock has left
        // the count at -1, the next lock only brings it back to 0 and shows no dialog.
        if (lockCount.incrementAndGet() != 1) {
            return;
        }

        orientationLockUtil.lockScreenOrientation();

        // Set before the show is posted. An unlock that arrives before the posted show has run
        // still sees a pending dialog and does not throw.
        dialogRequested = true;
        ensureOnUIThread(this::showBlockingDialog);
    }


    /**
     * Unlock the GUI. Lock must have been called previously.
     */
    public void unlock() {
        if (LOGGER.isTraceEnabled()){
            LOGGER.trace("Unlock "+(lockCount.get()-1)+", Activity: " + context.getTitle());
            LOGGER.trace("Unlock", new Exception("Trace to caller"));
        }

        context.getApplication().unregisterActivityLifecycleCallbacks(callback);
        // The count is decremented first, so an unmatched unlock leaves it negative and only logs
        // here. Whether the call then throws depends on the dialog check below.
        if (lockCount.decrementAndGet() < 0) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Unlocked more then locked. Count: " + lockCount.get() + " THIS IS NOT THE ERROR YOUR ARE LOOKING FOR", new Exception("Trace to caller"));
            }else {
                LOGGER.debug("Unlocked more then locked. Count: " + lockCount.get());
            }
        }

        // Inner unlocks stop here; only the call that brings the count to 0 or below goes on to
        // the teardown.
        if (lockCount.get() > 0){
            return;
        }

        // Reaching the count of 0 without a dialog, shown or pending, means no outer lock ever ran.
        if (progressDialog == null && !dialogRequested) {
            throw new IllegalStateException("lock must be called prior to unlock.");
        }
        if (lockCount.get() <= 0){
            // Posted even when already on the main thread, so the dismiss runs after any show that
            // lock posted earlier from another thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(() -> {
                // Checked again on the main thread because a lock may have raised the count
                // between the post and this run; in that case the dialog stays up.
                if (lockCount.get() <= 0){
                    orientationLockUtil.unlockScreenOrientation();
                    progressDialog.dismiss();
                    if (busyLockListenerList != null){
                        // Listeners hear about a release only from this path; the reset on destroy
                        // does not call them.
                        for (BusyLockListener lockListener : busyLockListenerList) {
                            lockListener.unlocked();
                        }
                    }
                }
            });
        }
    }

    public boolean isLocked(){
        // A negative count left by surplus unlocks also reads as unlocked.
        return lockCount.get() > 0;
    }

    public void showUpdateOnProgress(@NonNull String message){
        // Text sent while the first dialog is still pending on the main thread is dropped, because
        // progressDialog is still null at that point.
        if (progressDialog != null){
            ensureOnUIThread(() -> showProgressTextOnUIThread(message));
        }
    }

    private void showProgressTextOnUIThread(@NonNull String message){
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(message);
    }

    private void ensureOnUIThread(Runnable runnable){
        Looper mainLooper = Looper.getMainLooper();
        // Runs inline on the main thread, so a lock called from the main thread shows the dialog
        // before it returns.
        if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
        } else {
            new Handler(mainLooper).post(runnable);
        }
    }

    private final class ActivityLifecycleCallbacksImplementation extends DefaultActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == context) {
                // Sets the counter to 0 outright, discarding every outstanding lock of this
                // activity. The orientation release and listener notification done by unlock do
                // not happen here.
                lockCount.set(0);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }
}
