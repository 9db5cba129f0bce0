/*
 * Turns a modification message type into the key of a localized text resource and fills that text
 * with the given date, formatted as date and time.
 */
package com.privivio.cura.client.core.domain.communication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.valuesets.ModificationMessageType;

import java.util.Date;

public class SimpleTextCommunicationType {
  public static String getSimpleTextCommunicationRequestType(ResourceManager resourceManager, ModificationMessageType incomingType, Date date) {
    String resourceString;
    switch (incomingType) {
      case MODIFICATION:
        resourceString = "nemsms_type_modification";
        break;
      case CANCELLATION:
        resourceString = "nemsms_type_cancellation";
        break;
      case REMINDER:
      // Both reminder kinds share one text key.
      case SECOND_REMINDER:
        resourceString = "nemsms_type_reminder";
        break;
      default:
        // Enum constants without a case of their own end here, and a null type throws
        // NullPointerException at the switch.
        throw new IllegalArgumentException("Unknown type : " + incomingType);
    }
    return resourceManager.getResource(resourceString,  DateUtil.getDisplayDateString(date, DateUtil.DATE_AND_TIME));

  }
}
