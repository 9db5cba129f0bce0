package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend: the OpenID Connect sign-in (authorize, token, logout) the app
 * runs through AppAuth. Sign-in is not rebuilt: there is no login page and no password; the
 * authorize endpoint signs in the seed account (seed/account.json) and sends the browser straight
 * back to the app's redirect URI with a code. The token endpoint trades the code (checking the
 * PKCE verifier) for tokens. The tokens are unsigned JWTs (alg "none"), which the app reads without
 * verifying; their claims come from the seed account and its practitioner: org (the first login
 * organization), role (the first practitioner role's code), user_role and exp. A sign-in with
 * acr_values=nsp (the national login) also gives the user a SOSI ID card (Backend.idCards).
 */
final class OidcServlet extends HttpServlet {
    /** How long the tokens are valid: a working shift. */
    static final Duration TOKEN_LIFETIME = Duration.ofHours(8);
    private static final Duration CODE_LIFETIME = Duration.ofMinutes(5);
    private static final String CLIENT_ID = "cura-app";

    private final Backend backend;
    /** Issued, not yet used authorization codes. */
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();

    private static final class Grant {
        final String redirectUri;
        final String nonce;
        final String scope;
        final String codeChallenge;
        final String codeChallengeMethod;
        final String acr;
        final Instant issued = Instant.now();

        Grant(String redirectUri, String nonce, String scope, String codeChallenge, String codeChallengeMethod, String acr) {
            this.redirectUri = redirectUri;
            this.nonce = nonce;
            this.scope = scope;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
            this.acr = acr;
        }
    }

    OidcServlet(Backend backend) {
        this.backend = backend;
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        switch (path) {
            case "/authorize":
                authorize(request, response);
                break;
            case "/logout":
                logout(request, response);
                break;
            default:
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if ("/token".equals(request.getPathInfo())) {
            token(request, response);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    /** Issues a code for the seed account and redirects to the redirect URI with it and the state. */
    private void authorize(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String redirectUri = request.getParameter("redirect_uri");
        String state = request.getParameter("state");
        if (redirectUri == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "redirect_uri missing");
            return;
        }
        String error = null;
        if (!CLIENT_ID.equals(request.getParameter("client_id"))) {
            error = "unauthorized_client";
        } else if (!"code".equals(request.getParameter("response_type"))) {
            error = "unsupported_response_type";
        } else if (backend.store.current("Practitioner", Json.text(backend.account, "practitioner")) == null) {
            error = "access_denied";
        }
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        if (error != null) {
            location.append("error=").append(error);
        } else {
            String code = UUID.randomUUID().toString();
            grants.put(code, new Grant(redirectUri, request.getParameter("nonce"), request.getParameter("scope"),
                    request.getParameter("code_challenge"), request.getParameter("code_challenge_method"), request.getParameter("acr_values")));
            location.append("code=").append(code);
            if ("nsp".equals(request.getParameter("acr_values"))) {
                // The national login: the user's SOSI ID card, which national services ask for.
                backend.idCards.put(Json.text(backend.account, "practitioner"), Instant.now().plus(Backend.ID_CARD_LIFETIME));
            }
        }
        if (state != null) {
            location.append("&state=").append(URLEncoder.encode(state, StandardCharsets.UTF_8));
        }
        response.setStatus(HttpServletResponse.SC_FOUND);
        response.setHeader("Location", location.toString());
    }

    /** Trades a code for access and id tokens (grant type authorization_code). */
    private void token(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String code = request.getParameter("code");
        Grant grant = code == null ? null : grants.remove(code);
        if (!"authorization_code".equals(request.getParameter("grant_type"))) {
            tokenError(response, "unsupported_grant_type");
            return;
        }
        if (grant == null || grant.issued.plus(CODE_LIFETIME).isBefore(Instant.now())
                || !grant.redirectUri.equals(request.getParameter("redirect_uri"))
                || !verifierMatches(grant, request.getParameter("code_verifier"))) {
            tokenError(response, "invalid_grant");
            return;
        }
        Store.Version practitioner = backend.store.current("Practitioner", Json.text(backend.account, "practitioner"));
        if (practitioner == null) {
            tokenError(response, "invalid_grant");
            return;
        }
        Instant now = Instant.now();
        Instant expiry = now.plus(TOKEN_LIFETIME);
        String issuer = issuer(request);

        ObjectNode access = baseClaims(issuer, practitioner, now, expiry);
        access.put("typ", "Bearer");
        access.put("scope", grant.scope);
        String organization = Json.text(backend.account, "organization");
        if (organization == null && !Backend.loginOrganizations(practitioner.resource).isEmpty()) {
            organization = Backend.loginOrganizations(practitioner.resource).get(0);
        }
        access.put("org", organization);
        access.put("role", roleCode(practitioner.resource));
        access.put("user_role", Json.text(backend.account, "userRole"));
        access.put("cura_api_version", apiVersion(grant.scope));
        if (grant.acr != null) {
            access.put("acr", grant.acr);
        }

        ObjectNode id = baseClaims(issuer, practitioner, now, expiry);
        id.put("typ", "ID");
        id.put("auth_time", now.getEpochSecond());
        if (grant.nonce != null) {
            id.put("nonce", grant.nonce);
        }

        ObjectNode body = Json.object();
        body.put("access_token", jwt(access));
        body.put("token_type", "Bearer");
        body.put("expires_in", TOKEN_LIFETIME.getSeconds());
        body.put("id_token", jwt(id));
        body.put("scope", grant.scope);
        response.setHeader("Cache-Control", "no-store");
        Json.send(response, HttpServletResponse.SC_OK, body);
    }

    /** Ends the session: sends the browser to the post-logout redirect URI, if given. */
    private void logout(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String redirect = request.getParameter("post_logout_redirect_uri");
        if (redirect == null) {
            Json.sendText(response, HttpServletResponse.SC_OK, "Signed out");
        } else {
            response.setStatus(HttpServletResponse.SC_FOUND);
            // Any URI is followed, and the state parameter is not passed back. OpenID Connect
            // logout redirects only to a registered post-logout URI and returns the state to it.
            response.setHeader("Location", redirect);
        }
    }

    private ObjectNode baseClaims(String issuer, Store.Version practitioner, Instant now, Instant expiry) {
        ObjectNode claims = Json.object();
        claims.put("jti", UUID.randomUUID().toString());
        claims.put("iss", issuer);
        claims.put("sub", practitioner.id);
        claims.put("aud", CLIENT_ID);
        claims.put("azp", CLIENT_ID);
        claims.put("iat", now.getEpochSecond());
        claims.put("exp", expiry.getEpochSecond());
        claims.put("preferred_username", Json.text(backend.account, "username"));
        return claims;
    }

    /**
     * The issuer named in the tokens. AppAuth accepts only an https issuer name; the app never
     * contacts it (there is no discovery), so it is this server's address under https.
     */
    private static String issuer(HttpServletRequest request) {
        return "https://" + request.getServerName() + ":" + request.getServerPort() + "/oidc";
    }

    /** The code of the practitioner's first role, preferring the PractitionerRole code system. */
    static String roleCode(JsonNode practitioner) {
        String first = null;
        for (JsonNode role : practitioner.path("practitionerRole")) {
            for (JsonNode coding : role.path("role").path("coding")) {
                if ("http://curafhir.dk/cs/PractitionerRole".equals(Json.text(coding, "system"))) {
                    return Json.text(coding, "code");
                }
                if (first == null) {
                    first = Json.text(coding, "code");
                }
            }
        }
        return first;
    }

    /** The version in the scope "cura_api_version:49.3"; the stand-in's own when the scope has none. */
    private static String apiVersion(String scope) {
        if (scope != null) {
            for (String part : scope.split(" ")) {
                if (part.startsWith("cura_api_version:")) {
                    return part.substring("cura_api_version:".length());
                }
            }
        }
        return Backend.API_VERSION;
    }

    /** PKCE: the verifier must match the challenge sent with the authorization request, if one was. */
    private static boolean verifierMatches(Grant grant, String verifier) {
        String challenge = grant.codeChallenge;
        if (challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        // A request without code_challenge_method is checked as S256 here, and so is any other
        // method name. PKCE takes a missing method as "plain" and rejects methods it does not
        // support.
        if ("plain".equals(grant.codeChallengeMethod)) {
            return challenge.equals(verifier);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).equals(challenge);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void tokenError(HttpServletResponse response, String error) throws IOException {
        ObjectNode body = Json.object();
        body.put("error", error);
        Json.send(response, HttpServletResponse.SC_BAD_REQUEST, body);
    }

    /** An unsigned JWT: header {"alg":"none"}, the claims, and an empty signature. */
    static String jwt(ObjectNode claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        return header + "." + encoder.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
