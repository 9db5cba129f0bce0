/*
 * Turns unsuccessful OkHttp responses into service exceptions and reads response bodies as
 * strings. Every body read uses try-with-resources, so the body is closed after it is read.
 */
package com.privivio.cura.client.core.service.httpclient;

import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKHttpUtility {

  /**
   * For 503 it throws ServerNotAvailableException, and for 403 it returns a
   * ServiceSecurityException instead of throwing it. Any other status throws a ServiceException
   * with a message such as "Could not perform http call 500 - " followed by the body.
   */
  public static ServiceException translateException(Response response) throws ServiceException, IOException {
    if (response.code() == 503) {
      throw new ServerNotAvailableException(response.message(), null);
    }
    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
      return handleForbiddenException(response);
    }
    throw new ServiceException("Could not perform http call " + response.code() + " - " + responseBodyToStringNoError(response));
  }

  /**
   * Maps a 403 (Forbidden) response to a ServiceSecurityException. If the body contains
   * SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID or SOR_NUMBER_NOT_VALID, that text becomes the message.
   */
  private static ServiceSecurityException handleForbiddenException(Response response) throws ServiceException {
    try (ResponseBody body = response.body()) {
      if (body == null) {
        return new ServiceSecurityException("Forbidden");
      }
      // Reads the whole body into memory before the checks for known error markers.
      String message = body.string();
      if (message.contains("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID")) {
        return new ServiceSecurityException("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID");
      }
      if (message.contains("SOR_NUMBER_NOT_VALID")) {
        return new ServiceSecurityException("SOR_NUMBER_NOT_VALID");
      }
    } catch (IOException e) {
      // A read failure becomes a thrown ServiceException rather than a returned security
      // exception.
      throw ServiceExceptionTranslater.translateException(e);
    }
    // Reached when the body contains neither marker.
    return new ServiceSecurityException("Forbidden");
  }

  /**
   * Any IOException while reading is passed through ServiceExceptionTranslater and thrown.
   */
  public static String responseBodyToString(Response response) throws ServiceException {
    try (ResponseBody body = response.body()) {
      return body.string();
    } catch (IOException e) {
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  /**
   * On a read failure it returns text that includes the IOException message instead of throwing.
   * This keeps error-message building in translateException from failing a second time.
   */
  private static String responseBodyToStringNoError(Response response) {
    try (ResponseBody body = response.body()) {
      return body.string();
    } catch (IOException e) {
      return "No Body found " + e.getMessage();
    }
  }
}
