/*
 * Fetches a form for a citizen from the server's FMK online endpoint after recording an audit
 * entry for opening it. The citizen is looked up first so its reference can go into the audit log,
 * and the form-encoded POST is sent only after the audit call returns. An exception from either
 * earlier step therefore means no request is sent. The response body is returned as text.
 * Unsuccessful or bodiless responses and I/O errors are converted to service exceptions.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtility;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicationFmkOnlineService {

  private static final Logger LOGGER = LoggerFactory.getLogger(MedicationFmkOnlineService.class);

  /**
   * Appended to the configured FHIR server base to form the request URL.
   */
  private static final String GET_FORM_FOR_FMK_ONLINE = "/fmk-online/form";

  private static final String CITIZEN_ID = "citizenId";

  private final ConfigurationService configurationService;

  private final OkHttpClient okHttpClient;

  private final CitizenService citizenService;

  private final AuditLogService auditLogService;

  @Inject
  public MedicationFmkOnlineService(
      ConfigurationService configurationService,
      CitizenService citizenService,
      OkHttpClient okHttpClient,
      AuditLogService auditLogService) {
    this.okHttpClient = okHttpClient;
    this.citizenService = citizenService;
    this.configurationService = configurationService;
    this.auditLogService = auditLogService;
  }

  /**
   * Method to get the form for FMK online
   * @param citizenId - citizenId
   * @return form with the data.
   * @throws ServiceException - if the request was not successful.
   */
  public String getFmkOnlineForm(String citizenId) throws ServiceException {
    // A fresh random id per call goes only into the audit parameters, not into the HTTP request.
    String logId = UUID.randomUUID().toString();
    CuraCitizen citizen = citizenService.findCitizenById(new IdDt(citizenId));
    // Map.of yields an immutable map, so logOpeningOfExternalLink copies it before adding its own
    // entry.
    Map<String, String> extraOpenLinkData = Map.of("LogId", logId, "FmkOnline", "true");
    logOpeningOfExternalLink(
        citizen.getReference(),
        "FmkOnline",
        extraOpenLinkData);

    FormBody formBody = new FormBody.Builder().add(CITIZEN_ID, citizenId).build();
    String requestUrl = configurationService.getFhirServerBase() + GET_FORM_FOR_FMK_ONLINE;
    Request request = new Request.Builder()
        .url(requestUrl)
        .addHeader("ContentType", "application/x-www-form-urlencoded")
        .post(formBody)
        .build();
    String url;

    // Try-with-resources closes the response on every path, including when an exception is thrown.
    try (Response response = okHttpClient.newCall(request).execute()) {
      // Both an unsuccessful status and a missing body are handed to OKHttpUtility for translation
      // before anything is read.
      if (!response.isSuccessful() || response.body() == null) {
        throw OKHttpUtility.translateException(response);
      }
      url = OKHttpUtility.responseBodyToString(response);
      LOGGER.info("Request sent to access fmk online solutions is: {}", url);
      return url;
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  private void logOpeningOfExternalLink(
      Reference<CuraCitizen> citizen, String externalUrl, Map<String, String> customParams) throws ServiceException {
    // With parameters, the copy gets an ExternalUrl entry that replaces any existing value under
    // that key. Without parameters, only that single entry is logged.
    if (customParams != null) {
      Map<String, String> finalParams = new HashMap<>(customParams);
      finalParams.put("ExternalUrl", externalUrl);
      auditLogService.auditCustomLog(finalParams, citizen);
      return;
    }

    auditLogService.auditCustomLog(Map.of("ExternalUrl", externalUrl), citizen);
  }
}
