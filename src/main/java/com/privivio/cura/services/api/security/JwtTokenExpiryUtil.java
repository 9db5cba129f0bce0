package com.privivio.cura.services.api.security;

import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Static expiry checks, made either against a supplied time with an advance margin or against the
 * current time.
 */
public class JwtTokenExpiryUtil {
	/**
	 * A token counts as expired once its expiration is before now plus the margin: with a
	 * 30-second margin, a token expiring 20 seconds from now already counts as expired.
	 */
	public static boolean isExpired(JwtToken token, Date now, int expiredSecondsInAdvance) {
		return token.getExpiration().toInstant().isBefore(now.toInstant().plus(expiredSecondsInAdvance, ChronoUnit.SECONDS));
	}

	public static boolean isExpired(String token) {
		return !isValid(token);
	}

	public static boolean isValid(String token) {
		return token != null && JwtTokenParserUtil.getExpiration(token).after(new Date());
	}
}
