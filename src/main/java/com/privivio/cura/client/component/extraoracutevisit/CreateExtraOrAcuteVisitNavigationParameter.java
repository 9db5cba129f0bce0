/*
 * Creation navigation parameter that records whether the visit to create is acute or extra.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateExtraOrAcuteVisitNavigationParameter extends CreateNavigationParameter {

   private boolean isAcute;

   public CreateExtraOrAcuteVisitNavigationParameter(boolean isAcute) {
      this.isAcute = isAcute;
   }

   public boolean isAcute() {
      return isAcute;
   }
}
