/*
 * Holds a guardian's letter data under merge-field objects named Vaerge and Guardian: given and
 * family name, email and phone taken from the guardian's contact points, and a guardian type. The
 * constructor is package-private, so other packages get an instance through builder(guardian). The
 * builder creates the object at once, lets withGuardianType set the type, and build returns that
 * same instance.
 */
package com.privivio.cura.client.core.domain.letter.data;

import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataPerson;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.List;

@MergeFieldObjects({
  @MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Vaerge"),
  @MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Guardian")
})
public class LetterDataGuardian extends LetterDataPerson {
  // The guardian type stays null unless withGuardianType is called on the builder.
  @MergeFields({
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Vaergemaalstype"),
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Værgemålstype"),
    @MergeField(language = MergeFieldLanguage.ENGLISH, value = "GuardianType")
  })
  private String guardianType;

  // Email and phone are picked out of the contact point list by LetterDataHelper before the person
  // fields are set.
  LetterDataGuardian(String firstname, String lastname, List<CuraContactPoint> contactPoints) {
    super(firstname, lastname, LetterDataHelper.getEmail(contactPoints), LetterDataHelper.getPhone(contactPoints));
  }

  public String getGuardianType() {
    return guardianType;
  }

  public static LetterDataGuardianBuilder builder(Guardian guardian) {
    return new LetterDataGuardianBuilder(guardian);
  }

  // The builder holds a single instance for its whole life. Calling build twice returns the same
  // object, and a withGuardianType call after build still changes it.
  public static class LetterDataGuardianBuilder {
    private LetterDataGuardian letterData;

    private LetterDataGuardianBuilder(Guardian guardian) {
      letterData = new LetterDataGuardian(guardian.getName().getGiven(), guardian.getName().getFamily(), guardian.getTelecoms());
    }

    public LetterDataGuardianBuilder withGuardianType(String guardianType) {
      letterData.guardianType = LetterData.safeString(guardianType);
      return this;
    }

    public LetterDataGuardian build() {
      return letterData;
    }
  }
}
