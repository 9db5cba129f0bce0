/*
 * Sends the app's log calls to an SLF4J logger by mapping Android Log priority constants to SLF4J
 * levels, and forwards performance measurement calls to the injected CuraPerformanceLogger. Every
 * message and every rendered stack trace passes through maskCPR before it is written. In
 * production builds, logError also rewrites the throwable's own message to carry the environment
 * id, and it does so only after the throwable has been logged.
 */
package com.privivio.cura.client.core.logging;

import android.util.Log;

import com.privivio.cura.client.core.configuration.AndroidDeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidLogger implements CuraLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidLogger.class);

    private final CuraPerformanceLogger performanceLogger;

    @Inject
    public AndroidLogger(final CuraPerformanceLogger performanceLogger) {
        this.performanceLogger = performanceLogger;
    }

    @Override
    public void logDebug(String message) {
        logInternal(Log.DEBUG, message);
    }

    @Override
    public void logDebug(String message, Throwable throwable) {
        logInternal(Log.DEBUG, message, throwable);
    }

    @Override
    public void logInfo(String message) {
        logInternal(Log.INFO, message);
    }

    @Override
    public void logInfoWithArgs(final String message, final Object... args) {
        logInternal(Log.INFO, CuraLoggerUtil.getMessage(message, args));
    }

    @Override
    public void logInfo(String message, Throwable throwable) {
        logInternal(Log.INFO, message, throwable);
    }

    @Override
    public void logError(String message, Throwable throwable) {
        logInternal(Log.ERROR, message, throwable);
        // The throwable is changed only after logInternal has written it, so the logged stack
        // trace has no environment id and only later readers of the same exception see it. The
        // step is skipped when any exception in the cause chain is a subclass of ServiceException.
        if (throwable != null && BuildConfigReader.PRODUCTION && !isHandledServiceException(throwable)) {
            addEnvironmentIdToExceptionMessage(throwable);
        }
    }

    /**
     * Walks the throwable and all its causes, and only a strict subclass of ServiceException
     * counts. A chain holding only plain ServiceException instances returns false, while an
     * IllegalStateException caused by a subclass returns true.
     */
    private boolean isHandledServiceException(Throwable exception) {
        List<Throwable> throwableList = ExceptionUtils.getThrowableList(exception);
        for (Throwable throwable : throwableList) {
            if (throwable instanceof ServiceException) {
                if (!throwable.getClass().equals(ServiceException.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addEnvironmentIdToExceptionMessage(Throwable throwable) {
        try {
            // Throwable has no setter for its message, so the private detailMessage field is
            // written through reflection. Any failure, such as a missing or inaccessible field, is
            // swallowed and the exception stays as it was.
            Field field = Throwable.class.getDeclaredField("detailMessage");
            field.setAccessible(true);
            String originalMessage = (String) field.get(throwable);
            String environmentToAppend = "App Environment id(" + AndroidDeviceConfigurationProvider.getEnvironmentID() + ")";

            // A null message becomes only the environment line. Otherwise the environment line is
            // appended on a new line, so "timeout" becomes "timeout", a line separator, then "App
            // Environment id(...)".
            String messageToSet = originalMessage != null
                    ? originalMessage + System.lineSeparator() + environmentToAppend
                    : environmentToAppend;

            field.set(throwable, messageToSet);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void logWarning(String message) {
        logInternal(Log.WARN, message);
    }

    @Override
    public void logWarning(String message, Throwable throwable) {
        logInternal(Log.WARN, message, throwable);
    }

    @Override
    public void logVerbose(String message) {
        logVerbose(message, null);
    }

    @Override
    public void logVerbose(String message, Throwable throwable) {
        logInternal(Log.VERBOSE, message, throwable);
    }

    @Override
    public boolean isDevelopLog() {
        return BuildConfigReader.DEBUG;
    }

    @Override
    public boolean isVerbose() {
        return LOGGER.isTraceEnabled();
    }

    @Override
    public boolean isDebug() {
        return LOGGER.isDebugEnabled();
    }

    private void logInternal(int priority, String message) {
        logInternal(priority, message, null);
    }

    private void logInternal(int priority, String message, Throwable throwable) {
        // A non-null message is always handed to SLF4J, which makes the level check itself. A null
        // message skips this part, but a throwable passed with it is still logged.
        if (message != null) {
            String maskedMessage = maskCPR(message);
            log(priority, maskedMessage);
        }

        // The level is checked first so the stack trace is not rendered when it would be thrown
        // away. The trace is logged as a separate entry and is masked too, because exception
        // messages can hold the same numbers.
        if (throwable != null && isLoggable(priority)) {
            String stackTraceString = Log.getStackTraceString(throwable);
            String maskedMessage = maskCPR(stackTraceString);
            log(priority, maskedMessage);
        }
    }

    private void log(int priority, String message){
        // ASSERT shares the error level, and a priority outside these six constants is dropped
        // without output.
        switch (priority) {
            case Log.VERBOSE:
                LOGGER.trace(message);
                break;
            case Log.DEBUG:
                LOGGER.debug(message);
                break;
            case Log.INFO:
                LOGGER.info(message);
                break;
            case Log.WARN:
                LOGGER.warn(message);
                break;
            case Log.ERROR:
                LOGGER.error(message);
                break;
            case Log.ASSERT:
                LOGGER.error(message);
                break;
        }
    }

    private boolean isLoggable(int priority){
        switch (priority) {
            case Log.VERBOSE:
                return LOGGER.isTraceEnabled();
            case Log.DEBUG:
                return LOGGER.isDebugEnabled();
            case Log.INFO:
                return LOGGER.isInfoEnabled();
            case Log.WARN:
                return LOGGER.isWarnEnabled();
            case Log.ERROR:
                return LOGGER.isErrorEnabled();
            case Log.ASSERT:
                return LOGGER.isErrorEnabled();
        }
        // Unknown priorities report as not loggable, so no stack trace is built for them.
        return false;
    }

    /**
     * Compiled once and shared by all callers. The \b on both sides stops matches inside longer
     * digit runs: "1234567890123" is left alone, while "123456-7890" and "1234567890" both become
     * "xxxxxx-xxxx".
     */
    private static Pattern cprMatchRegex = Pattern.compile("\\b\\d{6}-?\\d{4}\\b");

    /**
     * Returns null for null input.
     */
    static String maskCPR(String message) {
        String result = null;
        if (message != null) {
            result = cprMatchRegex.matcher(message).replaceAll("xxxxxx-xxxx");
        }
        return result;
    }

    @Override
    public PerfToken beginPerfMeasurement(final PerfKey key) {
        return performanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(key));
    }

    @Override
    public PerfToken beginPerfMeasurement(final PerfKey key, final String subKey) {
        return performanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(key).subKey(subKey));
    }

    @Override
    public PerfToken beginPerfMeasurementAndAuditLog(final PerfKey key) {
        // Works like the single-key overload but also flags the token for audit logging.
        return performanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(key).auditLog(true));
    }

    @Override
    public PerfToken beginPerfMeasurement(final CuraPerformanceLogger.PerfTokenBuilder builder) {
        return performanceLogger.beginPerfMeasurement(builder);
    }

    @Override
    public void endPerfMeasurement(final PerfToken perfToken) {
        performanceLogger.endPerfMeasurement(perfToken);
    }

    @Override
    public void endPerfMeasurementAtScreenUnlock(final PerfToken perfToken) {
        performanceLogger.endPerfMeasurementAtScreenUnlock(perfToken);
    }

}
