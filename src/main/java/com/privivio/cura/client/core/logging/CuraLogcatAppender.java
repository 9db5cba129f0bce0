package com.privivio.cura.client.core.logging;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;

// LogCat truncates long log messages, so long messages are split into chunks of at most logLimit characters.
public class CuraLogcatAppender extends LogcatAppender {
    /**
     * Messages longer than this many characters are split into chunks, each logged separately.
     */
    private static final int logLimit = 4000;
    private static final int minimumMeaningfulLine = 10; // Prefer splitting between lines

    @Override
    public void append(ILoggingEvent event) {
        if (isStarted()) {
            String tag = getTag(event);

            // Levels not listed, such as OFF, are dropped without output.
            switch (event.getLevel().levelInt) {
                case Level.ALL_INT:
                case Level.TRACE_INT:
                    log(event, tag, Log.VERBOSE);
                    break;
                case Level.DEBUG_INT:
                    log(event, tag, Log.DEBUG);
                    break;
                case Level.INFO_INT:
                    log(event, tag, Log.INFO);
                    break;
                case Level.WARN_INT:
                    log(event, tag, Log.WARN);
                    break;
                case Level.ERROR_INT:
                    log(event, tag, Log.ERROR);
                    break;
                default:
                    break;
            }
        }
    }

    // Logs the message in chunks, so most of the time it breaks at line breaks rather than in the middle of words.
    private void log(ILoggingEvent event, String tag, int priority)
    {
        if (getCheckLoggable() && !Log.isLoggable(tag, priority)) {
            return;
        }

        String msg = getEncoder().getLayout().doLayout(event);
        logInChunksIfNeeded(priority, tag, msg);
    }

    /**
     * Returns the sum of Log.println results across chunks. Each chunk is prefixed with its
     * offsets, for example "Message offset 0-3990: ".
     */
    private int logInChunksIfNeeded(int priority, String tag, String msg) {
        if (msg.length() <= logLimit) {
            return Log.println(priority, tag, msg);
        }
        else {
            int totalResult = 0;

            int from = 0;
            while (from < msg.length()) {
                int to = Math.min(from + logLimit, msg.length());
                int next;

                //Split between lines for readability
                int lineBreak = msg.lastIndexOf('\n', to);
                // A line break is used only when it falls at least minimumMeaningfulLine
                // characters past the chunk start; otherwise the chunk would be uselessly short.
                if (lineBreak >= from + minimumMeaningfulLine) {
                    to = lineBreak;
                    if (msg.charAt(lineBreak - 1) == '\r') {
                        //Leave the \r of a \r\n line break out of the chunk
                        to -= 1;
                    }
                    //Skip the line break, the next chunk starts right after it
                    next = lineBreak + 1;
                } else {
                    //Chunk was too big to include a line-break anywhere -- will break mid-word
                    next = to;
                }

                totalResult += Log.println(priority, tag, "Message offset " + from + "-" + to + ": " + msg.substring(from, to));
                from = next;
            }
            return totalResult;
        }
    }
}
