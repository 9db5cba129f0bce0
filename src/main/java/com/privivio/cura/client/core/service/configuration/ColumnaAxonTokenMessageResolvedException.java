/*
 * Wraps a ColumnaAxonTokenHttpException so that the user sees a localized title and message chosen
 * by its error code. The code CIS_ROLE_IS_NOT_CONFIGURED gets its own title and text resources.
 * Any other code gets the generic service-exception title and a text built from the
 * "service_exception" resource. If the error configuration has a non-empty unexpected-error
 * message, that message plus an "error_id" resource is used instead.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ColumnaAxonTokenHttpException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.UserMessageResolvedException;
import com.privivio.cura.services.api.configuration.errorconfiguration.ErrorConfiguration;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ColumnaAxonTokenMessageResolvedException extends ServiceException implements UserMessageResolvedException {

  private final ColumnaAxonTokenHttpException columnaAxonTokenHttpException;
  private final ErrorConfiguration errorConfiguration;

  public ColumnaAxonTokenMessageResolvedException(ColumnaAxonTokenHttpException columnaAxonTokenHttpException, ErrorConfiguration errorConfiguration) {
    super(columnaAxonTokenHttpException);
    this.columnaAxonTokenHttpException = columnaAxonTokenHttpException;
    this.errorConfiguration = errorConfiguration;
  }

  @Override
  public String getUserMessageTitle(ResourceManager resourceManager) {
    String errorCode = columnaAxonTokenHttpException.getErrorCode();
    // A String switch throws on a null code. ColumnaAxonService only creates the wrapped exception
    // with a non-blank code, so that path supplies a value here.
    switch (errorCode) {
      case "CIS_ROLE_IS_NOT_CONFIGURED":
        return resourceManager.getResource("columna_axon_no_roles_title");
      default:
        return resourceManager.getResource("service_exception_header");
    }
  }


  @Override
  public String getUserMessageText(ResourceManager resourceManager) {
    // This default text is built before the switch, so it is computed even when the role-specific
    // branch below returns something else.
    String errorMessage = resourceManager.getResource("service_exception", columnaAxonTokenHttpException.getErrorCode());
    Objects.nonNull(errorConfiguration);
    if (errorConfiguration != null && !StringUtils.isEmpty(errorConfiguration.getUnexpectedErrorMessage())) {
      // For example, a configured message "Try again. " is trimmed to "Try again.", and the
      // "error_id" resource formatted with the code is appended with no separator added.
      errorMessage = errorConfiguration.getUnexpectedErrorMessage().trim() + resourceManager.getResource("error_id", columnaAxonTokenHttpException.getErrorCode());
    }
    String errorCode = columnaAxonTokenHttpException.getErrorCode();
    switch (errorCode) {
      case "CIS_ROLE_IS_NOT_CONFIGURED":
        return resourceManager.getResource("columna_axon_no_roles_message");
      default:
        return errorMessage;
    }
  }
}
