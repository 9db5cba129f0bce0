/*
 * Single-method contract for audit-logging a navigation to login, given the login context.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.security.app.LoginContextHolder;

public interface OverviewAccessLogger {
  void auditLogNavigateToLogin(LoginContextHolder loginContextHolder);
}
