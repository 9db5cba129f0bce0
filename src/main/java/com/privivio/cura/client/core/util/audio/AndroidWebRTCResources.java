package com.privivio.cura.client.core.util.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Map each WebRTC resource to a shutdown function, allowing convenient cleanup of these resources on termination of the
 * stream.
 */
public class AndroidWebRTCResources {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidWebRTCResources.class);

    /**
     * Guarded by this object's monitor; register and close may run on different threads.
     */
    private final List<Runnable> cleanupTasks = new ArrayList<>();

    public synchronized void register(Runnable cleanupTask) {
        cleanupTasks.add(cleanupTask);
    }

    public synchronized void close() {
        // Copy and clear first, so a second close runs no task twice and tasks registered later
        // are kept for the next close.
        var tasks = new ArrayList<>(cleanupTasks);
        cleanupTasks.clear();
        Collections.reverse(tasks); // run tasks in reverse order of registration
        tasks.forEach(cleanupTask -> {
            try {
                // Each task's failure is logged and skipped so the rest still run.
                cleanupTask.run();
            } catch (Exception e) {
                LOGGER.warn("Error during resource cleanup", e);
            }
        });
    }
}
