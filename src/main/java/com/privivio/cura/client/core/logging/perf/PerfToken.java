/*
 * Handle for one running measurement, which wraps its PerfData and the logger that ends it. Its
 * setters forward to the data. close, which try-with-resources calls, hands the token to the
 * logger's endPerfMeasurement, and the static helpers do the same for tokens that may be null.
 */
package com.privivio.cura.client.core.logging.perf;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;

import java.util.List;
import java.util.Optional;

public class PerfToken implements AutoCloseable {
    private PerfData data;
    private final CuraPerformanceLogger logger;

    public PerfToken(PerfData data, CuraPerformanceLogger logger) {
        this.data = data;
        this.logger = logger;
    }

    public PerfData getData() {
        return data;
    }

    /**
     * Sets success only to true; there is no way to set it back to false.
     */
    public void setSuccess() {
        this.data.setSuccess(true);
    }

    public boolean isSuccess() {
        return data.isSuccess();
    }

    public void setSize1(Long size) {
        this.data.setSize1(size);
    }

    public void setSize1(int size1) {
        setSize1(Long.valueOf(size1));
    }

    public void setSize2(Long size2) {
        this.data.setSize2(size2);
    }

    public void setSize2(int size2) {
        setSize2(Long.valueOf(size2));
    }

    public Long getSize1() {
        return data.getSize1();
    }

    public Long getSize2() {
        return data.getSize2();
    }

    public String getCategory1() {
        return data.getCategory1();
    }

    public void setCategory1(String category) {
        this.data.setCategory1(category);
    }

    public Optional<Long> getExternalOnlineCallDuration() {
        return this.data.getExternalOnlineCallDuration();
    }

    public void setExternalOnlineCallDuration(Optional<Long> externalOnlineCallDuration) {
        this.data.setExternalOnlineCallDuration(externalOnlineCallDuration);
    }

    public void setExternalOnlineCallDuration(long externalOnlineCallDuration) {
        this.data.setExternalOnlineCallDuration(Optional.of(externalOnlineCallDuration));
    }

    /**
     * Does nothing for a null token. Otherwise it stores the list size as size1 and marks success,
     * so the list must be non-null.
     */
    public static void success(PerfToken perfToken, List<?> resultList) {
        if (perfToken != null) {
            perfToken.setSize1(resultList.size());
            perfToken.setSuccess();
        }
    }

    /**
     * Ends the measurement through the CuraLogger passed in, not through the token's own logger.
     */
    public static void end(PerfToken perfToken, CuraLogger debug) {
        if (perfToken != null) {
            debug.endPerfMeasurement(perfToken);
        }
    }

    @Override
    public void close() {
        // Without a logger, close does nothing.
        if (logger != null) {
            logger.endPerfMeasurement(this);
        }
    }

    public CuraPerformanceLogger getLogger() {
        return logger;
    }
}
