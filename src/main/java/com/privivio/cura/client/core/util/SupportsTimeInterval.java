package com.privivio.cura.client.core.util;

/**
 * Lets a type expose and replace its TimeInterval.
 */
public interface SupportsTimeInterval {

	public TimeInterval getTimeInterval();

	public void setTimeInterval(TimeInterval timeInterval);
}
