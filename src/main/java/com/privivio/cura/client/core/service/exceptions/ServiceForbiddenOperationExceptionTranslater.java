/*
 * Maps authorization failures from the FHIR client and from HttpErrorException to security-related
 * ServiceException subtypes, returning rather than throwing so ServiceExceptionTranslater can
 * throw the result. Each overload checks its own evidence: outcome diagnostics and message, the
 * header error code, or the status code.
 */
package com.privivio.cura.client.core.service.exceptions;

import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.rest.server.exceptions.AuthenticationException;
import ca.uhn.fhir.rest.server.exceptions.ForbiddenOperationException;

import com.privivio.cura.client.core.service.httpclient.HttpErrorException;

import java.net.HttpURLConnection;
import java.util.Objects;

public class ServiceForbiddenOperationExceptionTranslater {

  public static ServiceException translate(ForbiddenOperationException e) {
    if (hasExceptionOperationOutcomeDiagnostics(e, "SECURITY_TOKEN_EXPIRED_IDENTIFIER")) {
      return new ServiceSecurityTokenExpiredException(e);
    }
    if (hasExceptionOperationOutcomeDiagnostics(e, "SECURITY_UNSUPPORTED_API_VERSION")) {
      return new ServiceSecurityUnsupportedApiException(e);
    }
    // Reached only when neither diagnostics check matched; a null message throws
    // NullPointerException.
    if(Objects.requireNonNull(e.getMessage()).contains("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID")) {
      return new ServiceSecurityException("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID", e);
    }
    
    return new ServiceSecurityException(e);
  }

  public static ServiceException translate(HttpErrorException e) {
    // Matching is exact, so a null or unknown header code gives the generic
    // ServiceSecurityException.
    String httpHeaderErrorCode = e.getHttpHeaderErrorCode();
    
    if ("SECURITY_TOKEN_EXPIRED_IDENTIFIER".equals(httpHeaderErrorCode)) {
      return new ServiceSecurityTokenExpiredException(e);
    }
    if ("SECURITY_UNSUPPORTED_API_VERSION".equals(httpHeaderErrorCode)) {
      return new ServiceSecurityUnsupportedApiException(e);
    }
    
    return new ServiceSecurityException(e);
  }

  public static ServiceException translate(AuthenticationException e) {
    // Every 401 is treated as an expired token; any other status becomes the generic security
    // exception.
    if (e.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
      return new ServiceSecurityTokenExpiredException(e);
    }
    return new ServiceSecurityException(e);
  }

  /**
   * False when the outcome is absent, is not a DSTU2 OperationOutcome, or holds any number of
   * issues other than one, so two issues whose first matches still yield false; diagnostics must
   * equal the constant exactly.
   */
  private static boolean hasExceptionOperationOutcomeDiagnostics(ForbiddenOperationException e, String constantToFind) {
    return e.getOperationOutcome() instanceof OperationOutcome && ((OperationOutcome) e.getOperationOutcome()).getIssue().size() == 1
        && constantToFind.equals(((OperationOutcome) e.getOperationOutcome()).getIssueFirstRep().getDiagnostics());
  }

}
