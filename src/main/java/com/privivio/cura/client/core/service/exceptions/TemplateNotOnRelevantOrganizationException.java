package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Exception thrown when a template cannot be found, because the organization in which the template exists is not in the organizational hierarchy below the user.
 */
public class TemplateNotOnRelevantOrganizationException extends ServiceException implements UserMessageResolvedException {

  public TemplateNotOnRelevantOrganizationException(String templateIdPart) {
    // The message is for logs; users see the localized text from the resource keys below.
    super("Template with id: " + templateIdPart + " not found in local database. The template's target organization is likely not in the relevant organizational hierarchy for the user's login.");
  }
  
  @Override
  public String getMessage() {
    return super.getMessage();    
  }

  @Override
  public String getUserMessageText(ResourceManager resourceManager) {
    // Text and title come from a matching pair of resource keys and should be changed together.
    return resourceManager.getResource("task_organizational_template_no_longer_accessible_message");
  }

  @Override
  public String getUserMessageTitle(ResourceManager resourceManager) {
    return resourceManager.getResource("task_organizational_template_no_longer_accessible_title");
  }

}
