/*
 * Handles external links in three ways. It signs a JWT through JWTSigningUtil, posts a JWT as
 * plain text to a URL to get a link string back, and fetches a token through ColumnaAxonService.
 * When that service throws ColumnaAxonTokenHttpException, the system ERROR_CONFIGURATION setting
 * is parsed from JSON. Both are then wrapped in a ColumnaAxonTokenMessageResolvedException, which
 * supplies the user-facing title and text.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.columnaaxon.ColumnaAxonService;
import com.privivio.cura.client.core.service.configuration.dto.JWTInfoDTO;
import com.privivio.cura.client.core.service.exceptions.ColumnaAxonTokenHttpException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.client.core.util.jwt.JWTSigningUtil;
import com.privivio.cura.services.api.configuration.errorconfiguration.ErrorConfiguration;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ExternalLinksConfigurationService {

  private final ColumnaAxonService columnaAxonService;
  private final SettingServiceWrapper settingServiceWrapper;

  @Inject
  public ExternalLinksConfigurationService(
      ColumnaAxonService columnaAxonService,
      SettingServiceWrapper settingServiceWrapper) {
    this.columnaAxonService = columnaAxonService;
    this.settingServiceWrapper = settingServiceWrapper;
  }

  public String createSignedJwt(JWTInfoDTO jwtInfo) {
    return JWTSigningUtil.createSignedJwt(jwtInfo);
  }

  public String makePostToGetLinkURL(String jwt, String url) throws ServiceException {
    OkHttpClient client = new OkHttpClient();
    // The JWT is sent unchanged as the request body, labelled as UTF-8 plain text.
    RequestBody body = RequestBody.create(
        MediaType.parse("text/plain; charset=utf-8"), jwt);
    Request request = new Request.Builder()
        .url(url)
        .post(body)
        .build();

    try (Response response = client.newCall(request).execute()) {
      if (!response.isSuccessful()) {
        // Any status outside 2xx becomes a ServiceException whose message names the URL and the
        // code, for example "got http error 404".
        throw new ServiceException("Could not open url " + url + ", got http error " + response.code());
      }
      // The body is read in full into a string before try-with-resources closes the response.
      return response.body().string();
    } catch (IOException e) {
      // Network and read failures are turned into a ServiceException by the shared translator,
      // just as ColumnaAxonService does.
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  public String getColumnaAxonToken(String axonUrl, String citizenId) throws ServiceException {
    try {
      return columnaAxonService.getColumnaAxonToken(axonUrl, citizenId);
    } catch (ColumnaAxonTokenHttpException e) {
      // The error configuration is parsed only on this failure path, so it is read again each time
      // a token request fails. The wrapping exception checks for a null configuration before using
      // it.
      ErrorConfiguration errorConfiguration = JacksonParser.fromJson(settingServiceWrapper.getSettingForSystem(SettingItem.ERROR_CONFIGURATION), ErrorConfiguration.class);
      throw new ColumnaAxonTokenMessageResolvedException(e, errorConfiguration);
    }
  }


}
