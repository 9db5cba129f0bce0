/*
 * Runs logcat once per call to dump the art log lines written since a given time, then totals the
 * garbage collection figures in those lines. readInfo starts the process and uses two pool threads
 * to drain standard output through parseLines and standard error into a string. It then waits for
 * the exit code and turns a non-zero exit, an interruption or a task failure into an IOException.
 * parseLines matches each line against one pattern, sums the freed sizes and times, keeps the
 * largest heap figures, and returns null when no line matched.
 */
package com.privivio.cura.client.core.logging.perf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

/**
 * Class for reading the logcat log and parsing garbage collector information.
 */
public class GarbageCollectorInfoReader {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. The format has a
     * month, day and time down to milliseconds, and no year.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_AND_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        }
    };
    /**
     * The groups are: 1 the text before "GC freed", used as the description; 2 the AllocSpace
     * freed size; 3 the LOS freed size; 4 and 5 the two sizes of the "used/total" pair; 6 the
     * pause time; 7 the total time. Group 2 requires at least one M or K.
     */
    private final static Pattern pattern = Pattern.compile("I art\\s+:(.+)GC freed\\s+\\d+\\((\\d+[MK]+B)\\)\\s+AllocSpace objects,\\s+\\d+\\((\\d+[MK]?B)\\)\\s+LOS objects,.+,\\s+(\\d+[MK]?B)\\/(\\d+[MK]?B),\\s+paused\\s+([\\d.]+[mu]s)\\s+total\\s+([\\d.]+[mu]s)");

    public GarbageCollectorInfo readInfo(final Date sinceTime) throws IOException {
        try {
            String[] command = createCommand(sinceTime);
            final Process process = Runtime.getRuntime().exec(command);
            // Output and error are drained at the same time, so a full pipe on either stream
            // cannot block the process while waitFor is waiting.
            ExecutorService threadPool = Executors.newFixedThreadPool(2);
            Future<GarbageCollectorInfo> future = threadPool.submit(new Callable<GarbageCollectorInfo>() {
                @Override
                public GarbageCollectorInfo call() throws Exception {
                    return parseLines(
                            new BufferedReader(
                                    new InputStreamReader(
                                            process.getInputStream())),
                            sinceTime);
                }
            });
            Future<String> errorFuture = threadPool.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return IOUtils.toString(process.getErrorStream());
                }
            });
            // shutdown accepts no new tasks but lets both submitted tasks run to completion.
            threadPool.shutdown();

            int result = process.waitFor();
            if (result != 0) {
                // The error text is only collected when the exit code is non-zero.
                String errorOutput = errorFuture.get();
                throw new IOException("Error running logcat with command line '" + String.join(" ", command) + "': (" + process.exitValue() + ") " + errorOutput);
            }

            // An IOException thrown by parseLines reaches here wrapped in an ExecutionException,
            // and the catch below wraps it again.
            return future.get();
        } catch (IllegalThreadStateException | InterruptedException | ExecutionException e) {
            throw new IOException(e);
        }
    }

    private String[] createCommand(Date date) {
        // -d dumps the log and exits, -T limits output to lines since the formatted time, and the
        // filters keep art messages at info level while silencing all other tags.
        return new String[]{"logcat", "-d", "-T", DATE_AND_TIME_FORMAT.get().format(date), "art:I", "*:S"};
    }

    GarbageCollectorInfo parseLines(BufferedReader reader, Date sinceTime) throws IOException {

        Set<String> descriptions = new HashSet<>();
        long freedMb = 0;
        long freedLosMb = 0;
        double gcPauseTime = 0;
        double gcTime = 0;
        long maxHeapUsage = 0;
        long maxHeapSize = 0;
        String line;
        String logLines = "";
        while ((line = reader.readLine()) != null) {
            logLines += line + "\n";
            Matcher matcher = pattern.matcher(line);
            // find allows a match anywhere in the line, so logcat's timestamp and process prefix
            // do not prevent a match.
            if (matcher.find()) {
                try {
                    descriptions.add(matcher.group(1).trim());
                    // For example, "GC freed 1234(12MB) AllocSpace objects, 3(1MB) LOS objects,
                    // 40% free, 20MB/34MB, paused 500us total 12.5ms" adds 12 to freedMb and 1 to
                    // freedLosMb, raises the maximums to 20 and 34, and adds 0.5 ms of pause and
                    // 12.5 ms of total time.
                    freedMb += parseByteSize(matcher.group(2));
                    freedLosMb += parseByteSize(matcher.group(3));
                    maxHeapUsage = Math.max(maxHeapUsage, parseByteSize(matcher.group(4)));
                    maxHeapSize = Math.max(maxHeapSize, parseByteSize(matcher.group(5)));
                    gcPauseTime += parseTime(matcher.group(6));
                    gcTime += parseTime(matcher.group(7));
                } catch (NumberFormatException e) {
                    throw new IOException("Exception parsing number in line " + line, e);
                }
            }
        }

        // An empty set means no line matched, and the null result leaves the caller's running
        // total unchanged.
        if (!descriptions.isEmpty()) {
            // Times are summed as doubles and truncated only once here, so 0.5 ms plus 0.7 ms
            // becomes 1 ms rather than 0.
            return new GarbageCollectorInfo(freedMb, freedLosMb, (long) gcTime, (long) gcPauseTime, maxHeapUsage, maxHeapSize, descriptions);
        } else {
            return null;
        }
    }

    /**
     * Only megabyte values count: "12MB" gives 12, while "512KB" or "0B" gives 0.
     */
    private long parseByteSize(String size) throws IOException {
        try {
            if (size.endsWith("MB")) {
                return Long.parseLong(size.substring(0, size.length() - 2));
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            throw new IOException("Exception parsing number in group " + size, e);
        }
    }

    /**
     * "500us" gives 0.5 and "12.5ms" gives 12.5; any other suffix throws an IOException.
     */
    private double parseTime(String time) throws IOException {
        try {
            if (time.endsWith("us")) {
                // microseconds => milliseconds
                return Double.parseDouble(time.substring(0, time.length() - 2)) / 1000;
            } else if (time.endsWith("ms")) {
                return Double.parseDouble(time.substring(0, time.length() - 2));
            } else {
                throw new IOException("Unknown time format: " + time);
            }
        } catch (NumberFormatException e) {
            throw new IOException("Exception parsing number in group " + time, e);
        }
    }
}
