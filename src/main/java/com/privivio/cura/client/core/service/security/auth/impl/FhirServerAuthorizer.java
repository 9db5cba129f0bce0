/*
 * Resolves a login against the FHIR server. It fetches the current practitioner, and the
 * organizations they may log in to, from the server's userinfo endpoint, and it turns a chosen
 * practitioner, organization and role plus a security token into LoginInfo. getCurrentPractitioner
 * calls getCurrentPractitionerWithOrganization, which sends an authorized GET and checks the
 * status in parseResponse. It then reads the body as JSON and parses the embedded FHIR
 * practitioner and each login-organization resource with the shared FHIR context. The authorize
 * methods take the user role from the token through the JWT parser and everything else from the
 * request.
 */
package com.privivio.cura.client.core.service.security.auth.impl;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.IDToken;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;
import com.privivio.cura.client.core.service.security.auth.Authorizer;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;
import com.privivio.cura.services.api.security.UserinfoResponseJson;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FhirServerAuthorizer implements Authorizer {

    private final ConfigurationService configurationService;
    private final CuraFhirContext fhirContext;
    private final TenantContextAdapter tenantContextAdapter;

    @Inject
    public FhirServerAuthorizer(final ConfigurationService configurationService,
                                final CuraFhirContext fhirContext,
                                final TenantContextAdapter tenantContextAdapter) {
        this.configurationService = configurationService;
        this.fhirContext = fhirContext;
        this.tenantContextAdapter = tenantContextAdapter;
    }

    @Override
    public LoginInfo authorize(final AuthorizationRequest request, final SecurityTokenJson token) throws ServiceException {
        // Same as the three-argument form, with no previous ID token.
        return authorize(request, token, null);
    }

    /**
     * The login info of the practitioner, role and organization of the request, under the user
     * role that the token names.
     */
    @Override
    public LoginInfo authorize(final AuthorizationRequest request, final SecurityTokenJson token, final IDToken lastIdTokenIn) throws ServiceException {
        Practitioner practitioner = new Practitioner(request.getPractitioner());
        // The user role comes from the token, not from the request; its name is mapped to a
        // UserRole constant.
        UserRole userRole = ValueSetEnumUtil.enumForName(UserRole.class, JwtTokenParserUtil.getUserRole(token.getSecurityToken()));
        // Argument order matters here: organization id part, then organization display, then
        // practitioner id part. Only the first coding's code of the request's practitioner role is
        // kept; any further codings are dropped.
        return new LoginInfo(token, lastIdTokenIn, userRole.getCode(), practitioner.getName(),
                request.getOrganization().getId().getIdPart(), request.getOrganization().getDisplay(),
                practitioner.getId().getIdPart(), request.getPractitionerRole().getRole().getCodingFirstRep().getCode());
    }

    @Override
    public Practitioner getCurrentPractitioner(final SecurityTokenJson token) throws ServiceException {
        // Only IOException is wrapped into ServiceException. A non-success HTTP status surfaces as
        // the IllegalStateException from parseResponse and passes through unwrapped.
        try {
            return getCurrentPractitionerWithOrganization(token);
        } catch (IOException e) {
            throw new ServiceException("Could not read the practitioner of the token", e);
        }
    }

    public Practitioner getCurrentPractitionerWithOrganization(final SecurityTokenJson userLoginTokenJson) throws IOException {

        String serverUrl = configurationService.getFhirServerBase() + "/auth/userinfo";

        OkHttpClient client = new OkHttpClient().newBuilder().build();
        // The bearer token authenticates the user. Requesting identity encoding asks the server to
        // send the body uncompressed.
        Request.Builder builder = new Request.Builder()
                .url(serverUrl)
                .get()
                .addHeader("Authorization", "Bearer " + userLoginTokenJson.getSecurityToken())
                .addHeader("Accept-Encoding", "identity");

        // When the adapter has no tenant identifier, the tenant header is omitted entirely.
        if (tenantContextAdapter.getTenantIdentifier() != null) {
            builder.addHeader("tenantIdentifier", tenantContextAdapter.getTenantIdentifier());
        }

        // The API key from configuration is sent on every request, whether or not a tenant header
        // was added.
        builder.addHeader("CURA-API-KEY", configurationService.getCuraApiKey());
        // try-with-resources closes the response on every path, including when parsing throws.
        try (Response response = client.newCall(builder.build()).execute()) {

            UserinfoResponseJson userinfoResponseJson = parseResponse(response, UserinfoResponseJson.class);

            // The practitioner field is FHIR JSON carried inside the Jackson-parsed userinfo body,
            // so it needs a second parse with the FHIR parser. The cast expects that resource to
            // be a practitioner.
            CuraPractitionerFHIR curaPractitionerFHIR = (CuraPractitionerFHIR) fhirContext.getContext().newJsonParser().parseResource(userinfoResponseJson.getPractitioner());
            Practitioner practitioner = new Practitioner(new CuraPractitioner(curaPractitionerFHIR));
            // The login organizations are attached to the practitioner's wrapper, so the returned
            // practitioner carries them to the caller.
            practitioner.getWrapper().setLoginOrganizations(parseLoginOrganizations(userinfoResponseJson.getPractitionerLoginOrganizations()));
            return practitioner;
        }
    }

    private <T> T parseResponse(final Response response, final Class<T> result) throws IOException {
        // A non-success status throws before the body is read. The message includes the code and
        // the reason, for example "code 401 and message Unauthorized".
        if (!response.isSuccessful()) {
            throw new IllegalStateException("User authentication failed. Server returned code " + response.code() + " and message " + response.message());
        } else {

            // Reads the whole body into a string, hands it to Jackson, and closes the body
            // afterwards.
            try (ResponseBody responseBody = response.body()) {
                return JacksonParser.fromJson(responseBody.string(), result);
            }
        }
    }

    /**
     * Turns each FHIR organization JSON string into a reference whose display is set to the
     * organization's name, keeping the input order. An empty list gives an empty result, and a
     * null list throws at size().
     */
    private List<Reference<CuraOrganization>> parseLoginOrganizations(final List<String> practitionerLoginOrganizationsJson) {
        List<Reference<CuraOrganization>> loginOrganizations = new ArrayList<>(practitionerLoginOrganizationsJson.size());

        for (String practitionerLoginOrganizationJson : practitionerLoginOrganizationsJson) {
            CuraOrganizationFHIR curaOrganizationFHIR = (CuraOrganizationFHIR) fhirContext.getContext().newJsonParser().parseResource(practitionerLoginOrganizationJson);
            CuraOrganization curaOrganization = new CuraOrganization(curaOrganizationFHIR);
            loginOrganizations.add(curaOrganization.getReference().setDisplay(curaOrganization.getName()));
        }
        return loginOrganizations;
    }
}
