/*
 * Declares a deprecated logging interface that extends CuraPerformanceLogger, with message methods
 * for the verbose, debug, info, warning and error levels, most of them with an optional throwable,
 * plus queries for debug, verbose and develop logging modes.
 */
package com.privivio.cura.client.core.logging;

@Deprecated(since = "36.0")
public interface CuraLogger extends CuraPerformanceLogger {

  void logVerbose(String message, Throwable error);

  void logVerbose(String message);

  void logDebug(String message, Throwable error);

  void logDebug(String message);

  void logInfo(String message, Throwable ex);

  void logInfo(String message);

  void logInfoWithArgs(String message, Object... args);

  void logWarning(String message, Throwable ex);

  void logWarning(String message);

  void logError(String message, Throwable error);

  boolean isDebug();

  boolean isVerbose();
  boolean isDevelopLog();

}
