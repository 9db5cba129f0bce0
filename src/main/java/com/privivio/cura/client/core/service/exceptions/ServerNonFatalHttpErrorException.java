package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import java.net.HttpURLConnection;

/**
 * Wrapper exception for server errors that are not 500s.
 * <p>
 * Note that exceptions of this class do wrap the underlying HttpErrorException, so if some special handling of
 * HttpErrorExceptions is needed, check getCause.
 */
public class ServerNonFatalHttpErrorException extends ServiceException {

  public ServerNonFatalHttpErrorException(HttpErrorException cause) {
    // The cause must not be null, since its error code is read straight afterwards.
    super(cause);
    // 500 responses are rejected here so they are handled as fatal errors elsewhere.
    if (cause.getErrorCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
      throw new IllegalArgumentException("This class must not wrap a '500' server error.");
    }
  }
}
