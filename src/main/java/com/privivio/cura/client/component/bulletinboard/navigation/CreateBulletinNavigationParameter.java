/*
 * Adds no state to its create-navigation base; only its type differs.
 */
package com.privivio.cura.client.component.bulletinboard.navigation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateBulletinNavigationParameter extends CreateNavigationParameter {

}
