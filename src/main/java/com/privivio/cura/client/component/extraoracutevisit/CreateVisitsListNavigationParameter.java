/*
 * Creation navigation parameter with no data of its own.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateVisitsListNavigationParameter extends CreateNavigationParameter {
}
