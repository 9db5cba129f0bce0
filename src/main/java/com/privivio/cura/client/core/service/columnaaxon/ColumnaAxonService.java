/*
 * Gets a token for a given axonUrl and citizenId by sending a GET to the configured FHIR server
 * base plus a fixed token path, and returns the response body as a string. A failed response with
 * a non-blank error-code header becomes a ColumnaAxonTokenHttpException holding the status and
 * that code. Other failed responses go through OKHttpUtility, and I/O errors go through
 * ServiceExceptionTranslater.
 */
package com.privivio.cura.client.core.service.columnaaxon;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ColumnaAxonTokenHttpException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtility;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ColumnaAxonService {

  /**
   * This path is appended to the FHIR server base exactly as it stands, so a base ending in "/"
   * gives a path beginning "//columnaaxon/token".
   */
  private static final String AXON_JWT_TOKEN_URL = "/columnaaxon/token";

  private final ConfigurationService configurationService;
  private final OkHttpClient okHttpClient;

  @Inject
  public ColumnaAxonService(ConfigurationService configurationService, OkHttpClient okHttpClient) {
    this.configurationService = configurationService;
    this.okHttpClient = okHttpClient;
  }

  public String getColumnaAxonToken(String axonUrl, String citizenId) throws ServiceException, ColumnaAxonTokenHttpException {
    // HttpUrl.parse returns null for a string it cannot parse, and newBuilder would then throw.
    // addQueryParameter percent-encodes both values, so they can contain characters such as "&" or
    // spaces.
    HttpUrl url = HttpUrl.parse(configurationService.getFhirServerBase()+AXON_JWT_TOKEN_URL)
        .newBuilder()
        .addQueryParameter("axonUrl", axonUrl)
        .addQueryParameter("citizenId", citizenId)
        .build();

    final Request request = new Request.Builder()
        .url(url)
        .get()
        .build();

    // Try-with-resources closes the response and releases its connection on every path, including
    // the two throws inside.
    try (final Response response = okHttpClient.newCall(request).execute()) {
      if (!response.isSuccessful()) {
        String errorCode = response.header("HTTP_HEADER_ERROR_CODE_KEY");
        // The header is checked before the generic translation so that callers can tell a
        // server-reported error code apart from a plain HTTP failure. An absent or blank header
        // falls through to OKHttpUtility.
        if (StringUtils.isNotBlank(errorCode)) {
          throw new ColumnaAxonTokenHttpException(response.code(), errorCode);
        }
        throw OKHttpUtility.translateException(response);
      }
      return OKHttpUtility.responseBodyToString(response);
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }
}
