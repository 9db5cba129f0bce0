package com.privivio.cura.client.core.base;

/**
 * Toolbar options of the Cura app on top of {@link ToolbarFlag}; each turns on one menu entry of a
 * citizen's or the user's pages.
 */
public enum CuraToolbarFlag implements ToolbarOption {
    /**
     * Each entry's menu text key is "main_menu_" plus the lower-case name.
     */
    SHOW_LINKS_BOOKMARK,
    SHOW_DECEASED,
    SHOW_TERMINAL,
    SHOW_CITIZEN_LINK,
    SHOW_NSP_DATA,
    SHOW_NSP_CARE_PLANS,
    SHOW_NSP_QUESTIONNAIRES,
    SHOW_FLEXVIEW,
    SHOW_CITIZEN_SETTINGS_VIEW,
    SHOW_FSK_MASTERDATA_VIEW
}
