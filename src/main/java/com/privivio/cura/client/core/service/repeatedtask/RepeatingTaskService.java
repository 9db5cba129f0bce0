/*
 * Runs one Runnable over and over on a daemon java.util.Timer until it is stopped, paused, hits an
 * Error, or the user context reports logout. Each run schedules the next one itself, so the
 * interval is measured from the end of one run to the start of the next. Every run gets a new
 * one-shot Timer from scheduleNext. All public methods lock the instance, and the timer callback
 * locks the same monitor, so state, currentTimer and functionToExecute are shared safely between
 * caller threads and the timer thread. A start only works from stopped, pause only from started,
 * and resume only from paused.
 */
package com.privivio.cura.client.core.service.repeatedtask;

import com.privivio.cura.client.core.pull.JobStatus;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RepeatingTaskService {

    private static final Logger LOGGER = LoggerFactory.getLogger(RepeatingTaskService.class);
    private final UserContext userContext;

    private Timer currentTimer;

    private Runnable functionToExecute;

    /**
     * The default gap is 300000 ms, which is five minutes.
     */
    private long scheduleIntervalMillis = 300000;

    private JobStatus state = JobStatus.stopped;
    private final String name;

    public RepeatingTaskService(UserContext userContext, String name) {
        this.userContext = userContext;
        this.name = name;
    }

    /**
     * This affects only later scheduleNext calls; a timer that is already pending keeps the delay
     * it was given.
     */
    public synchronized void setSchedulingIntervalInMillis(long delayInMillis) {
        this.scheduleIntervalMillis = delayInMillis;
    }

    public synchronized JobStatus getState() {
        return state;
    }

    /**
     * Dropping the task here means resumeAndRunImmediately cannot restart the service afterwards;
     * it has to be started again.
     */
    public synchronized void stop() {
        cancelCurrentTimer();
        state = JobStatus.stopped;
        functionToExecute = null;
    }

    public synchronized void runPeriodicallyUntilLogout(Runnable functionToExecute) {
        startScheduling(functionToExecute, scheduleIntervalMillis);
    }

    public synchronized void runImmediatelyAndPeriodicallyUntilLogout(Runnable functionToExecute) {
        startScheduling(functionToExecute, 0);
    }

    /**
     * Nothing happens unless the state is stopped, so a second start while running or paused does
     * not replace the task or add a timer.
     */
    private void startScheduling(Runnable functionToExecute, long initialDelay) {
        if (state != JobStatus.stopped) {
            return;
        }
        this.functionToExecute = functionToExecute;
        state = JobStatus.started;
        LOGGER.debug("Starting " + name + " scheduling.");
        scheduleNext(initialDelay);
    }

    public synchronized void pause() {
        if (state != JobStatus.started) {
            return;
        }
        state = JobStatus.paused;
        cancelCurrentTimer();
        LOGGER.debug("Paused " + name + " scheduling.");
    }

    /**
     * Runs the task with no delay instead of waiting a full interval.
     */
    public synchronized void resumeAndRunImmediately() {
        if (state != JobStatus.paused || functionToExecute == null) {
            return;
        }
        state = JobStatus.started;
        LOGGER.debug("Resuming " + name + " scheduling - running task immediately.");
        scheduleNext(0);
    }

    private void scheduleNext(long delayInMillis) {
        // Cancelling first keeps at most one live timer per instance.
        cancelCurrentTimer();
        if (state != JobStatus.started || functionToExecute == null) {
            return;
        }
        // A daemon thread named after the service, so a pending timer does not keep the JVM alive.
        Timer timer = new Timer(name, true);
        currentTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    functionToExecute.run();
                } catch (java.lang.Error e) {
                    // After an Error the state is stopped and the rest of the callback is skipped,
                    // so only a new start call brings the task back.
                    synchronized (RepeatingTaskService.this) {
                        cancelCurrentTimer();
                        state = JobStatus.stopped;
                    }
                    LOGGER.error("Fatal error caught, e.g. Thread started during VM shutdown", e);
                    return;
                } catch (Exception e) {
                    // Other exceptions are only logged, and scheduling goes on.
                    LOGGER.warn("Error synchronizing " + name + " to server", e);
                }
                synchronized (RepeatingTaskService.this) {
                    // Either a newer timer replaced this one, or the service was paused or stopped
                    // while the task ran; in both cases this callback must not reschedule.
                    if (currentTimer != timer || state != JobStatus.started) {
                        // looks like thread have been stopped... or similar
                        return;
                    }
                    // Thread.interrupted also clears the interrupt flag of the timer thread.
                    if (!userContext.isLoggedIn() || Thread.interrupted()) {
                        LOGGER.debug("Logged out - will not schedule another " + name + " delivery");
                        state = JobStatus.stopped;
                        cancelCurrentTimer();
                        return;
                    }
                    try {
                        // Replaces this timer from inside its own task; Timer.cancel there lets
                        // the task that is running finish.
                        scheduleNext(scheduleIntervalMillis);
                    } catch (java.lang.InternalError e) {
                        cancelCurrentTimer();
                        LOGGER.debug("Fatal error caught, e.g. Thread started during VM shutdown", e);
                    }
                }
            }
        }, delayInMillis);
    }

    private void cancelCurrentTimer() {
        if (currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
        }
    }

}
