/*
 * Converts any exception raised by a service call into a ServiceException subtype, always by
 * throwing it. translateException tests the runtime type in a fixed order, then reads the status
 * code, a header error code or the message text to pick a subtype. Authorization failures are
 * handed to ServiceForbiddenOperationExceptionTranslater, which returns the exception for this
 * class to throw. Anything unmatched is wrapped as a plain ServiceException, and the class keeps
 * no state.
 */
package com.privivio.cura.client.core.service.exceptions;

import ca.uhn.fhir.rest.client.exceptions.FhirClientConnectionException;
import ca.uhn.fhir.rest.server.exceptions.AuthenticationException;
import ca.uhn.fhir.rest.server.exceptions.ForbiddenOperationException;
import ca.uhn.fhir.rest.server.exceptions.InvalidRequestException;
import ca.uhn.fhir.rest.server.exceptions.PreconditionFailedException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;
import ca.uhn.fhir.rest.server.exceptions.UnclassifiedServerFailureException;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.service.httpclient.HttpErrorException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

public class ServiceExceptionTranslater {

  /**
   * Every path ends in a throw, so the method never returns normally; the ServiceException return
   * type lets a caller write throw translateException(e) where the compiler needs the branch to
   * end.
   */
  public static ServiceException translateException(Exception e) throws ServiceException {

    if (e instanceof ServiceException) {
      // Tested first so an exception that is already translated is rethrown as the same instance
      // instead of being wrapped again.
      throw (ServiceException) e;

    } else if (e instanceof IOException) {
      // The null first argument means there is no outer exception, unlike the
      // FhirClientConnectionException branch below, which passes the wrapper along with its
      // IOException cause.
      throw ServerConnectionException.translateIOException(null, (IOException) e);

    } else if (e instanceof FhirClientConnectionException) {
      if (e.getCause() instanceof IOException) {
        throw ServerConnectionException.translateIOException(e, (IOException) e.getCause());
      } else {
        // A connection failure whose cause is not an IOException, including a null cause, becomes
        // ServiceNoConnectionException.
        throw new ServiceNoConnectionException(e);
      }

    } else if (e instanceof AuthenticationException) {
      throw ServiceForbiddenOperationExceptionTranslater.translate((AuthenticationException) e);
    } else if (e instanceof UnclassifiedServerFailureException) {
      UnclassifiedServerFailureException unclassifiedException = ((UnclassifiedServerFailureException) e);
      // Only 503 and the LOCKED code get their own types; any other status, such as 500, is
      // wrapped as a plain ServiceException.
      if (unclassifiedException.getStatusCode() == 503) {
        throw new ServerNotAvailableException("Server unavailable. Cause reason: " + e.getMessage(), e);
      } else if (unclassifiedException.getStatusCode() == HttpErrorCodes.LOCKED.getHttpErrorCode()) {
        throw new ServiceLockedResourceException(e);
      } else {
        throw new ServiceException(e);
      }
    } else if (e instanceof HttpErrorException) {
      
      HttpErrorException httpErrorException = (HttpErrorException)e;
      // Any status not tested below, such as 404, ends as ServerNonFatalHttpErrorException, while
      // 500 leaves the chain and is wrapped as a plain ServiceException at the end.
      int errorCode = httpErrorException.getErrorCode();
      String httpHeaderErrorCode = httpErrorException.getHttpHeaderErrorCode();
      
      // The order decides the result: 401, 403 and 503 are tested before the header code, so a
      // LOCKED status carrying the SECURITY_UNSUPPORTED_API_VERSION header becomes
      // ServiceSecurityUnsupportedApiException, not a locked-resource exception.
      if(errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
        
        throw ServiceForbiddenOperationExceptionTranslater.translate((HttpErrorException)e);
        
      }else if(errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
        
        throw ServiceForbiddenOperationExceptionTranslater.translate((HttpErrorException)e);
        
      }else if (errorCode == HttpURLConnection.HTTP_UNAVAILABLE) {
        throw new ServerNotAvailableException((HttpErrorException)e);
      
      }else if("SECURITY_UNSUPPORTED_API_VERSION".equals(httpHeaderErrorCode)){
        throw new ServiceSecurityUnsupportedApiException((HttpErrorException)e);
      
      }
      else if(errorCode == HttpErrorCodes.LOCKED.getHttpErrorCode()){
        throw new ServiceLockedResourceException((HttpErrorException)e);
      
      }else if(errorCode == HttpErrorCodes.UNPROCESSSABLE_ENTITY.getHttpErrorCode()){
        throw new ServiceUnprocessableEntityException((HttpErrorException)e);
      
      }else if(errorCode == HttpURLConnection.HTTP_BAD_REQUEST){
        throw new ServiceBadRequestException((HttpErrorException)e);
      
      }else if(errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR){
        //Internal server errors get the default handling below
      }else{
        //Default handling for all other errors
        throw new ServerNonFatalHttpErrorException((HttpErrorException)e);
      }
      
    } else if (e instanceof ForbiddenOperationException) {
      throw ServiceForbiddenOperationExceptionTranslater.translate((ForbiddenOperationException) e);
    } else if(e instanceof ResourceNotFoundException) {
      throw new ServiceResourceNotFoundException(e);
    
    }else if (e instanceof InvalidRequestException) {
      throw new ServiceBadRequestException(e);

    } else if (e instanceof UnprocessableEntityException) {
      // The match is case-sensitive and may fall anywhere in the message;
      // ServiceUniqueConstraintException still counts as a ServiceUnprocessableEntityException for
      // callers catching the wider type.
      if (e.getMessage().contains("Unique constraint")) {//Depends on the wording of the server's constraint error message
        throw new ServiceUniqueConstraintException(e);
      } else {
        throw new ServiceUnprocessableEntityException(e);
      }
    }
    else if(e instanceof PreconditionFailedException) {
      // A null message throws NullPointerException here, and a message without this text falls out
      // of the chain to the plain ServiceException below.
      if(Objects.requireNonNull(e.getMessage()).contains("SOSI xml fejl: ID card is not valid in time")) {
        // The new exception carries only this code as its message and keeps no cause.
        throw new ServiceSecurityException("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID");
      }
    }
    
    // Reached for types not tested above, for HTTP 500, and for precondition failures without the
    // matching text.
    throw new ServiceException(e);
  }

  /**
   * Chosen at compile time when the argument's static type is ReflectiveOperationException; it
   * skips every type check and always wraps in a plain ServiceException.
   */
  public static ServiceException translateException(ReflectiveOperationException e) throws ServiceException {
    throw new ServiceException(e);
  }

}
