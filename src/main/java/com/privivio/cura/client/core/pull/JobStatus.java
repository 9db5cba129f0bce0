/*
 * States of the repeating pull task that gate start, pause and resume.
 */
package com.privivio.cura.client.core.pull;

public enum JobStatus {
        started,
        stopped,
        paused
}
