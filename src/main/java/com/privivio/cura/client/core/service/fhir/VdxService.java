/*
 * Calls two video-meeting endpoints under the configured FHIR server base: one returns a meeting
 * link for an appointment and the current practitioner, and the other asks the server to resend an
 * SMS. Both build the URL with OkHttp's HttpUrl and send a GET with the injected client. A non-2xx
 * status or an I/O failure is turned into an exception by the project's translators. Whether the
 * feature is enabled is read separately from the feature configuration.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtility;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VdxService {

    private final ConfigurationService configurationService;

    private final FeatureConfigurationService featureConfigurationService;

    private final OkHttpClient okHttpClient;

    private final UserContext userContext;

    @Inject
    public VdxService(ConfigurationService configurationService, FeatureConfigurationService featureConfigurationService, OkHttpClient okHttpClient, UserContext userContext){
        this.configurationService = configurationService;
        this.featureConfigurationService = featureConfigurationService;
        this.okHttpClient = okHttpClient;
        this.userContext = userContext;
    }

    /**
     * Reads the flag from the feature configuration on each call. Neither endpoint method in this
     * class consults it before sending a request.
     */
    public boolean isVDXFeatureEnabled() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getMedComVdxVideoMeetingsConfiguration().isFeatureEnabled();
    }

    public String fetchVDXUrl(String appointmentIdPart) throws ServiceException {
        // HttpUrl.parse returns null for a string that is not a valid http or https URL, such as a
        // base without a scheme. requireNonNull turns that case into a NullPointerException
        // carrying this message.
        HttpUrl url = HttpUrl.parse(configurationService.getFhirServerBase() + "/vdx/getLink");
        Objects.requireNonNull(url, "Url for reaching fhir server /vdx/getLink should not be null");

        // The builder percent-encodes the query values. userId is the id part of the practitioner
        // reference held by UserContext.
        url = url.newBuilder()
                .addQueryParameter("appointmentId", appointmentIdPart)
                .addQueryParameter("userId", userContext.getPractitionerReference().getId().getIdPart())
                .build();

        Request request = new Request.Builder().url(url).get().build();

        // Try-with-resources closes the response on every path, which releases the connection.
        try(Response response = okHttpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                // A 2xx status returns the whole response body as a string.
                return OKHttpUtility.responseBodyToString(response);
            }

            // Any non-2xx status is thrown as the exception built from the response.
            throw OKHttpUtility.translateException(response);
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Follows the same request pattern as fetchVDXUrl but ignores the response body. Success is
     * signalled only by returning normally.
     */
    public void resendVdxSms(String citizenId, String appointmentId, String telephoneNumber) throws ServiceException {
        HttpUrl url = HttpUrl.parse(configurationService.getFhirServerBase() + "/vdx/resendSms");
        Objects.requireNonNull(url, "Url for reaching fhir server /vdx/resendSms should not be null");

		// The number is sent as the phoneNumber query parameter exactly as given, with no
		// formatting or validation here.
		url = url.newBuilder()
		        .addQueryParameter("citizenId", citizenId)
		        .addQueryParameter("appointmentId", appointmentId)
				.addQueryParameter("phoneNumber", telephoneNumber)
		        .build();

        Request request = new Request.Builder().url(url).get().build();

        try (Response response = okHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw OKHttpUtility.translateException(response);
            }
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
