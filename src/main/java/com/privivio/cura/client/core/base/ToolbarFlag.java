/*
 * Fixed set of toolbar option constants; because the enum implements ToolbarOption, each value can
 * be passed wherever a ToolbarOption is accepted.
 */
package com.privivio.cura.client.core.base;

public enum ToolbarFlag implements com.privivio.cura.client.core.base.ToolbarOption {
	SHOW_CITIZEN_SEARCH,
        SHOW_CONFIGURATION,
        SHOW_CONFIGURE_LOGIN_ORGS,
        SHOW_LOGOUT,
        SHOW_NETWORK_PROBLEMS,
        SHOW_RESET_AND_SYNCHRONIZE,
        SHOW_SYNCHRONIZE_CITIZEN,
        HIDE_CONTEXT
}
