/*
 * Kinds of floating side menu; ASSESSMENT is the sole constant.
 */
package com.privivio.cura.client.core.domain.floatingsidemenu;

public enum FloatingSideMenuType {
    ASSESSMENT;
}
