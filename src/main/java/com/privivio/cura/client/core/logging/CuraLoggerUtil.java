/*
 * Formats log messages with MessageFormat after turning each argument into text.
 */
package com.privivio.cura.client.core.logging;

import ca.uhn.fhir.model.primitive.IdDt;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CuraLoggerUtil {

  /**
   * Null becomes the literal 'none' and an IdDt gives only its id part, so "{0} saved by {1}" with
   * an IdDt for "Patient/7/_history/2" and null yields "7 saved by 'none'".
   */
  public static String getMessage(String template, Object... arguments) {
    List<String> parameters = new ArrayList<>();
    for (Object argument : arguments) {
      if (null == argument) {
        parameters.add("'none'");
      } else {
        if(argument instanceof IdDt) {
          parameters.add(((IdDt) argument).getIdPart());
        } else {
          parameters.add(argument.toString());
        }
      }
    }
    return MessageFormat.format(template, parameters.toArray(new Object[parameters.size()]));
  }

}
