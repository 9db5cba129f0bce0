/*
 * Attaches two daily rolling file appenders to the logback root logger, one taking DEBUG and above
 * and one taking only ERROR, both writing into the given storage directory. Each appender gets a
 * threshold filter and a pattern encoder whose message part goes through CuraMessageConverter. It
 * also gets a header carrying the application log info and a time-based rolling policy. Every
 * component is started before the appender that uses it.
 */
package com.privivio.cura.client.core.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.filter.ThresholdFilter;
import ch.qos.logback.core.CoreConstants;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import com.privivio.cura.client.core.CuraApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

// This class is used for providing Cura specific logging configuration.
// Currently only Cura specific RollingFileAppender configuration and deployment is provided.
public class CuraLogbackConfiguration {
    /**
     * Calling configure again adds another pair of appenders to the root logger.
     */
    public void configure(File rootStorageDirectory) {
        final Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
        rootLogger.addAppender(getCuraRollingFileAppender(rootStorageDirectory, "debug"));
        rootLogger.addAppender(getCuraRollingFileAppender(rootStorageDirectory, "error"));
    }

    private RollingFileAppender getCuraRollingFileAppender(File rootStorageDirectory, String levelStringLowerCase) {
        LoggerContext context = (LoggerContext)LoggerFactory.getILoggerFactory();

        RollingFileAppender curaRollingFileAppender = new RollingFileAppender();
        // Names become "DEBUG_FILE" and "ERROR_FILE".
        curaRollingFileAppender.setName(levelStringLowerCase.toUpperCase() + "_FILE");
        curaRollingFileAppender.setContext(context);

        ThresholdFilter filter = new ThresholdFilter();
        // Level.valueOf maps the lowercase string case-insensitively, so "error" gives ERROR,
        // whose levelStr "ERROR" sets the filter threshold.
        filter.setLevel(Level.valueOf(levelStringLowerCase).levelStr);
        filter.start();

        // The curaMsg conversion word must be registered in the context before encoder.start()
        // parses the pattern; the registry map is created on the first call and reused by the
        // second appender.
        @SuppressWarnings("unchecked")
        Map<String, String> patternRules = (Map<String, String>) context.getObject(CoreConstants.PATTERN_RULE_REGISTRY);
        if (patternRules == null) {
            patternRules = new HashMap<>();
            context.putObject(CoreConstants.PATTERN_RULE_REGISTRY, patternRules);
        }
        patternRules.put("curaMsg", CuraMessageConverter.class.getName());

        final PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setPattern("%date %-4relative [%thread] %-1level [%file:%line] %logger - %curaMsg%n");
        encoder.setContext(context);
        encoder.start();

        final PatternLayout layout = (PatternLayout)encoder.getLayout();
        layout.setFileHeader("CuraLogbackConfiguration: \n" + CuraApplication.getLogInfoMessage());
        layout.setFileFooter("CuraLogbackConfiguration: File has rolled over.");

        TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy();
        // With "debug" the files are named debug.<day>.log in the given directory, rolling over
        // daily because the day is the pattern's finest unit; no fixed file name is set, so the
        // active file also follows this pattern.
        String fileName = rootStorageDirectory.getPath() + "/" + levelStringLowerCase + ".%d{yyyy-MM-dd}.log";
        rollingPolicy.setFileNamePattern(fileName);
        // maxHistory counts rollover periods, here days, while the cap limits the total archive
        // size.
        rollingPolicy.setMaxHistory(7); // one week max
        rollingPolicy.setTotalSizeCap(FileSize.valueOf("50MB")); // 50mb max in total
        // The policy needs its parent appender before it starts, and the appender starts last,
        // after filter, encoder and policy are attached.
        rollingPolicy.setParent(curaRollingFileAppender);
        rollingPolicy.setContext(context);
        rollingPolicy.start();

        curaRollingFileAppender.addFilter(filter);
        curaRollingFileAppender.setEncoder(encoder);
        curaRollingFileAppender.setRollingPolicy(rollingPolicy);
        curaRollingFileAppender.start();

        // Prints the context's internal status messages, including any configuration errors raised
        // by the starts above.
        StatusPrinter.print(context);

        return curaRollingFileAppender;
    }
}
