/*
 * Supplies the default transaction timeout and a cutoff time that lies that many seconds before
 * now.
 */
package com.privivio.cura.services.internalapi;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class CommonServiceConstants {
	
	public static final int DEFAULT_TRANSACTION_TIMEOUT_IN_SECONDS = 120;
	
	@SuppressWarnings("java:S905")
	public static Date getNowMinusTransactionTimeout() {
		// A call at 10:02:00 returns 10:00:00; the zone round trip gives back the same instant.
		return Date.from(Instant.now().minus(CommonServiceConstants.DEFAULT_TRANSACTION_TIMEOUT_IN_SECONDS, ChronoUnit.SECONDS).atZone(ZoneId.systemDefault()).toInstant());
	}
}
