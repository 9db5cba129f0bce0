/*
 * Times one main span and any number of intermediate spans in wall-clock milliseconds, then
 * renders them as text. start creates a new main watch, while reset keeps that watch and only
 * clears its fields. Intermediate spans run one at a time: only the current one is held, and it
 * joins the printed list when stopped. start must come before stop or reset, and
 * startIntermediateTime before stopIntermediateTime; otherwise the watch is null.
 */
package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StopWatchUtil {

	private StopWatch mainStopWatch;
	private List<StopWatch> intermediatesTimes = new ArrayList<>();
	private StopWatch currentIntermediateTime;

	public void start(final String name) {
		mainStopWatch = new StopWatch();
		mainStopWatch.start(name);
	}

	public void stop() {
		mainStopWatch.stop(null);
	}

	public void stop(final String additionalInfo) {
		mainStopWatch.stop(additionalInfo);
	}

	public void reset() {
		// Clears the main watch in place and replaces the intermediate list. Any running
		// intermediate watch is left as it is.
		mainStopWatch.reset();
		intermediatesTimes = new ArrayList<>();
	}

	public void startIntermediateTime(final String name) {
		currentIntermediateTime = new StopWatch();
		currentIntermediateTime.start(name);
	}

	public void stopIntermediateTime() {
		stopIntermediateTime(null);
	}

	public void stopIntermediateTime(final String additionalInfo) {
		currentIntermediateTime.stop(additionalInfo);
		// Stopping the same intermediate twice adds it to the list twice.
		intermediatesTimes.add(currentIntermediateTime);
	}

	public String toPrint() {
		final StringBuilder sb = new StringBuilder();
		if (mainStopWatch != null) {
			// The main line is printed unindented, and each intermediate follows on its own line
			// prefixed with " - ".
			sb.append(mainStopWatch.toPrint()).append("\n");
		}
		for (final StopWatch watch : intermediatesTimes) {
			sb.append(" - ").append(watch.toPrint()).append("\n");
		}
		return sb.toString();
	}

	protected static class StopWatch {

		public String name;
		public String additionalInfo;
		public double duration;
		public long start;
		public long end;

		protected void start(final String name) {
			reset();
			if (StringUtils.isBlank(name)) {
				// A blank name gets a name built from the identity hash code, so unnamed watches
				// can still be told apart.
				this.name = "StopWatch #" + this.hashCode();
			} else {
				this.name = name;
			}
			start = System.currentTimeMillis();
		}

		protected void stop() {
			stop(null);
		}

		protected void stop(final String additionalInfo) {
			end = System.currentTimeMillis();
			// Duration is kept in milliseconds. toPrint divides it by 1000, so 1500 prints as "1.5
			// secs.".
			duration = end - start;
			this.additionalInfo = additionalInfo;
		}

		protected void reset() {
			name = null;
			end = 0;
			duration = 0;
			start = 0;
		}

		protected String toPrint() {
			final boolean isAdditionalInfoPresent = !StringUtils.isBlank(additionalInfo);
			return isAdditionalInfoPresent
					? String.format("%s (%s) - %s secs.", name, additionalInfo, (double) duration / 1000)
					: String.format("%s - %s secs.", name, (double) duration / 1000);
		}
	}
}
