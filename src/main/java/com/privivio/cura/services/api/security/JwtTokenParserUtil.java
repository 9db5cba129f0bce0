/*
 * Reads claims from the payload of a JWT string and offers one getter for each claim of interest.
 * Each String-taking getter goes through parseTokenClaims, which keeps only the payload segment,
 * puts the fixed NO_AUTH header in front of it and parses the result with a shared unsecured
 * parser; claims of an expired token are still returned. Overloads that take Claims read from
 * claims already parsed, so a caller that needs several values can parse once and reuse the
 * result.
 */
package com.privivio.cura.services.api.security;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;

import java.util.Date;

public class JwtTokenParserUtil {

	/**
	 * Claim key names. Each getter reads its claim as a String, so a claim stored as another JSON
	 * type makes the typed lookup throw instead of converting.
	 */
	public static final String CURA_LOGIN_ID = "CuraLoginId";
	/**
	 * Fixed header segment, already ending in the dot separator, that replaces the token's own
	 * header before parsing.
	 */
	public static final String NO_AUTH = "eyJ0eXAiOiJKV1QiLCJhbGciOiJub25lIn0.";
	public static final String OAUTH2_CLIENTID = "clientId";
	public static final String OAUTH2_CLIENT_ID = "client_id";
	public static final String SERVICE_ACCOUNT_CLIENT_ID = "sac";
    public static final String SUBJECT_TYPE = "stp";
    public static final String AUTHORIZED_PARTY = "azp";
    public static final String ORGANIZATION = "org";
    public static final String ROLE = "role";
    public static final String SECURITY_COMPARTMENT = "scm";
	public static final String CURA_API_VERSION = "cura_api_version";
	public static final String AT_SUBJECT_TYPE = "sty";
	public static final String USER_ROLE = "user_role";
	public static final String SUBJECT_CONTEXT = "subject_context";
	
	/**
	 * Built once and shared by all calls; unsecured() lets it accept tokens without a signature,
	 * which is the form getUnsignedJwtFromJws produces.
	 */
	private static final JwtParser JWT_PARSER = Jwts.parser().unsecured().build();

	/**
	 * An expired token makes the parser throw ExpiredJwtException, and the claims are taken from
	 * that exception, so getExpiration still works for expired tokens and
	 * JwtTokenExpiryUtil.isValid returns false rather than throwing.
	 */
	public static Claims parseTokenClaims(String tokenString) {
		var unsignedToken = getUnsignedJwtFromJws(tokenString);
		try {
			return JWT_PARSER.parseUnsecuredClaims(unsignedToken).getPayload();
		} catch (ExpiredJwtException expiredJwtException) {
			return expiredJwtException.getClaims();
		}
	}

	/**
	 * Replaces the header of the token with {@link #NO_AUTH} and drops the signature, so that the claims
	 * can be read by the unsecured parser without verifying the signature.
	 *
	 * @param jwt The JWT token as a signed JWS.
	 * @return The unsigned JWT built from the payload of the given token.
	 */
	private static String getUnsignedJwtFromJws(String jwt) {
		// Splits on a literal dot: for a.b.c the result is NO_AUTH, then b, then a dot. A string
		// with no dot has no second element, so the index access throws
		// ArrayIndexOutOfBoundsException; a null string throws NullPointerException.
		String[] tokens = jwt.split("\\.");
		return NO_AUTH + tokens[1] + ".";
	}

	/**
	 * Returns null when the token has no exp claim.
	 */
	public static Date getExpiration(String tokenString) {
		return parseTokenClaims(tokenString).getExpiration();
	}

	public static String getCuraLoginId(String tokenString) {
		return parseTokenClaims(tokenString).get(CURA_LOGIN_ID, String.class);
	}

	/**
	 * The null check short-circuits, so a null token gives false instead of reaching the split in
	 * getUnsignedJwtFromJws.
	 */
	public static boolean hasCuraLoginId(String tokenString) {
		return tokenString != null && parseTokenClaims(tokenString).get(CURA_LOGIN_ID, String.class) != null;
	}

	public static String getCuraLoginId(Claims tokenClaims) {
		return tokenClaims.get(CURA_LOGIN_ID, String.class);
	}

	public static String getIssuer(String tokenString) {
		return parseTokenClaims(tokenString).getIssuer();
	}

	public static String getSubject(String tokenString) {
		return parseTokenClaims(tokenString).getSubject();
	}

	public static String getTokenId(String tokenString) {
		return parseTokenClaims(tokenString).getId();
	}

	/**
	 * Reads preferred_username, a key that is not among the constants above.
	 */
	public static String getPreferredUsername(String jws) {
		return JwtTokenParserUtil.parseTokenClaims(jws).get("preferred_username", String.class);
	}

	public static String get0AuthClientId(String tokenString) {
		return get0AuthClientId(parseTokenClaims(tokenString));
	}

	/**
	 * Checks clientId first and falls back to client_id, so a token carrying both returns the
	 * clientId value, and a token with neither returns null.
	 */
	public static String get0AuthClientId (Claims claims) {
        return claims.containsKey(OAUTH2_CLIENTID) ? claims.get(OAUTH2_CLIENTID, String.class) :
				claims.containsKey(OAUTH2_CLIENT_ID) ? claims.get(OAUTH2_CLIENT_ID, String.class) :
				null;
    }

	/**
	 * The service account client id and the subject type can only be read from parsed claims; they
	 * have no String overloads.
	 */
	public static String get0AuthSAC (Claims claims)  {
        return claims.get(SERVICE_ACCOUNT_CLIENT_ID, String.class);
    }
    public static String getSubjectType (Claims claims) {
        return claims.get(SUBJECT_TYPE, String.class);
    }
	
    public static String getAuthorizedParty(String tokenString) {
        return parseTokenClaims(tokenString).get(AUTHORIZED_PARTY, String.class);
    }
    
    public static String getOrganization(String tokenString) {
        return parseTokenClaims(tokenString).get(ORGANIZATION, String.class);
    }
    
    public static String getRole(String tokenString) {
        return parseTokenClaims(tokenString).get(ROLE, String.class);
    }

	/**
	 * user_role is a separate claim from the role key read by getRole.
	 */
	public static String getUserRole(String tokenString) {
		return parseTokenClaims(tokenString).get(USER_ROLE, String.class);
	}

    public static String getSecurityCompartment(String tokenString) {
        return parseTokenClaims(tokenString).get(SECURITY_COMPARTMENT, String.class);
    }
    
	public static String getCuraApiVersion(String tokenString) {
		return parseTokenClaims(tokenString).get(CURA_API_VERSION, String.class);
	}

	/**
	 * Reads sty, a different claim from the stp key read by getSubjectType.
	 */
	public static String getATSubjectType(String tokenString) {
		return parseTokenClaims(tokenString).get(AT_SUBJECT_TYPE, String.class);
	}

	public static String getSubjectContext(String tokenString) {
		return parseTokenClaims(tokenString).get(SUBJECT_CONTEXT, String.class);
	}
	/**
	 * Uses the same null short-circuit as hasCuraLoginId, but tests for the sty claim.
	 */
	public static boolean hasATSubjectType(String tokenString) {
		return tokenString != null && parseTokenClaims(tokenString).get(AT_SUBJECT_TYPE, String.class) != null;
	}
}
