/*
 * Holds process-wide static logging settings: login name and organization, the performance audit
 * log threshold, and switches for measuring garbage collection and UI thread blocking. All are
 * plain static fields without synchronization, read and written through static accessors.
 */
package com.privivio.cura.client.core.logging;

public class CuraLoggerInfo {

  /**
   * Public and not final, so it can be reassigned; auditLogThreshold copies it only once at class
   * initialization, so a later change here leaves the threshold unchanged.
   */
  public static long AUDIT_LOG_PERFORMANCE_THRESHOLD_DEFAULT = 1000;
  private static String loginOrganization;
  private static String userLoginName;
  private static long auditLogThreshold = AUDIT_LOG_PERFORMANCE_THRESHOLD_DEFAULT;
  /**
   * Both measurements stay on until switched off.
   */
  private static boolean measureGarbageCollect = true;
  private static boolean measureUiThreadBlocked = true;

  public static String getUserLoginName() {
    return userLoginName;
  }

  public static void setUserLoginName(String userLoginName) {
    CuraLoggerInfo.userLoginName = userLoginName;
  }

  public static String getLoginOrganization() {
    return loginOrganization;
  }

  public static void setLoginOrganisation(String loginOrganization) {
    CuraLoggerInfo.loginOrganization = loginOrganization;
  }

  public static void setPerformanceAuditLogThreshold(long thresholdInMs) {
    CuraLoggerInfo.auditLogThreshold = thresholdInMs;
  }

  public static long getAuditLogThreshold() {
    return auditLogThreshold;
  }

  public static void setMeasureGarbageCollect(boolean measureGarbageCollect) {
    CuraLoggerInfo.measureGarbageCollect = measureGarbageCollect;
  }

  public static void setMeasureUiThreadBlocked(boolean measureUiThreadBlocked) {
    CuraLoggerInfo.measureUiThreadBlocked = measureUiThreadBlocked;
  }

  public static boolean isMeasureGarbageCollectEnabled() {
    return measureGarbageCollect;
  }

  public static boolean isMeasureUiThreadBlockedEnabled() {
    return measureUiThreadBlocked;
  }


}
