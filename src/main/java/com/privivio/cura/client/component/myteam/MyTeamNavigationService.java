/*
 * Single-method contract for navigating to My Team given a URL.
 */
package com.privivio.cura.client.component.myteam;

public interface MyTeamNavigationService {
    void navigateToMyTeam(String url);
}
