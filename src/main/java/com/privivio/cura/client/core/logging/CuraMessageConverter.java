/*
 * Masks digit runs of six digits, an optional hyphen and four digits in every formatted log
 * message before logback writes it.
 */
package com.privivio.cura.client.core.logging;

import ch.qos.logback.classic.pattern.MessageConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//This class is used for providing Cura specific MessageConverter.
public class CuraMessageConverter extends MessageConverter {
  /**
   * Word boundaries leave longer digit runs unmasked; "123456-7890" and "1234567890" both become
   * "xxxxxx-xxxx".
   */
  private static final Pattern cprMatchRegex = Pattern.compile("\\b\\d{6}-?\\d{4}\\b");

  @Override
  public String convert(ILoggingEvent event) {
    return filterCPR(super.convert(event));
  }

  private String filterCPR(String message) {
    if (message == null) {
      return null;
    }
    Matcher matcher = cprMatchRegex.matcher(message);
    return matcher.replaceAll("xxxxxx-xxxx");
  }
}
