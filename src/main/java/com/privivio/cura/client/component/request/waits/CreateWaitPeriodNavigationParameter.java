/*
 * Marker parameter that makes the wait period dialog start a new period.
 */
package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateWaitPeriodNavigationParameter extends CreateNavigationParameter{
  
}
