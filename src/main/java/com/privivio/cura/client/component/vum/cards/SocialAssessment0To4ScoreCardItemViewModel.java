/*
 * Builds the display model for one card row from a single social assessment theme. init copies the
 * theme's header text, last evaluation date and joined subtheme names into label widgets, then
 * turns the current, goal and previous scores into lists of RatingItem. The getters hand out those
 * same widget and list objects, so init fills them in place rather than replacing them. init must
 * run before getUnfinishedDocumentationViewModel, which reads the stored theme. init is written
 * for a single call: each run adds to the three lists without clearing them.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentThemeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.RatingItem;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialAssessment0To4ScoreCardItemViewModel implements SocialAssessmentScoreCardItemViewModel
{
   /**
    * The header and subthemes labels begin gone with empty text, and init fills them through
    * setValueAndChangeVisibility.
    */
   private LabelWidgetViewModel headerStringViewModel = LabelWidgetViewModel.createGone("");
   private DateLabelWidgetViewModel previousModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
   private DateLabelWidgetViewModel lastModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
   private LabelWidgetViewModel subthemes = LabelWidgetViewModel.createGone("");
   /**
    * Kept after init only for getUnfinishedDocumentationViewModel, which reads its pinned flag.
    */
   private SocialAssessmentThemeDTO<?> socialAssessmentThemeDTO;

   /**
    * These three rating rows hold the previous score, the current score on the fixed 0 to 4 scale,
    * and the goal. Each row stays empty when the matching score on the theme is null.
    */
   private ObservableArrayList<RatingItem> previousViewModel = new ObservableArrayList<>();
   private ObservableArrayList<RatingItem> scoreViewModel = new ObservableArrayList<>();
   private ObservableArrayList<RatingItem> goalViewModel = new ObservableArrayList<>();

   private final ResourceManager resourceManager;

   @Inject
   public SocialAssessment0To4ScoreCardItemViewModel(ResourceManager resourceManager)
   {
      this.resourceManager = resourceManager;
   }

   public void init(SocialAssessmentThemeDTO<?> socialAssessmentThemeDTO)
   {
      this.socialAssessmentThemeDTO = socialAssessmentThemeDTO;

      headerStringViewModel.setValueAndChangeVisibility(socialAssessmentThemeDTO.code.getCoding().codingDt.getDisplay());
      lastModifiedStringViewModel.setValue(socialAssessmentThemeDTO.lastEvaluationDate);

      // Joins the subtheme values with ", ", so ["A", "B", "C"] gives "A, B, C". An empty subtheme
      // list leaves the label text "".
      StringBuilder subthemesBuilder = new StringBuilder();
      for (int i = 0; i < socialAssessmentThemeDTO.subthemes.size(); i++)
      {
         CodeDTO codeDTO = socialAssessmentThemeDTO.subthemes.get(i);
         // The first value starts a fresh builder, so no leading separator is written.
         if (i == 0)
         {
            subthemesBuilder = new StringBuilder(codeDTO.value);
         } else
         {
            subthemesBuilder.append(", ").append(codeDTO.value);
         }
      }
      subthemes.setValueAndChangeVisibility(subthemesBuilder.toString());

      // This row always has five items named "0" to "4", and the one whose name equals the score
      // code is flagged as current. With code "2" the third item is flagged, and a code outside
      // "0" to "4" flags none.
      if (socialAssessmentThemeDTO.currentFunctionalScore != null)
      {
         List<RatingItem> items = new ArrayList<>();
         for (int i = 0; i < 5; i++)
         {
            RatingItem.RatingItemBuilder itemBuilder = new RatingItem.RatingItemBuilder().withName(String.valueOf(i));

            if (String.valueOf(i).equals(socialAssessmentThemeDTO.currentFunctionalScore.code))
            {
               itemBuilder.isCurrentValue(true);
            }

            items.add(itemBuilder.buildRating());
         }
         scoreViewModel.addAll(items);
      }

      if (socialAssessmentThemeDTO.futureFunctionalScore != null)
      {
         // Blank items up to the goal score, which is shown with a trophy
         List<RatingItem> items = new ArrayList<>();
         // The code must parse as a decimal integer, or Integer.valueOf throws
         // NumberFormatException. Code "3" gives four items: indices 0 to 2 are named " ", and
         // index 3 gets the trophy and no name. Code "0" gives a single trophy item, and a
         // negative code gives none.
         for (int i = 0; i <= Integer.valueOf(socialAssessmentThemeDTO.futureFunctionalScore.code); i++)
         {
            RatingItem.RatingItemBuilder itemBuilder = new RatingItem.RatingItemBuilder();

            if (String.valueOf(i).equals(socialAssessmentThemeDTO.futureFunctionalScore.code))
            {
               itemBuilder.withTrophyIcon(true);
            } else
            {
               itemBuilder.withName(" ");
            }
            items.add(itemBuilder.buildRating());
         }
         goalViewModel.addAll(items);
      }

      if (socialAssessmentThemeDTO.previousFunctionalScore != null)
      {
         // The previous date is set only here; when there is no previous score, the date widget is
         // hidden instead.
         previousModifiedStringViewModel.setValue(socialAssessmentThemeDTO.previousFunctionalScore.evaluationDate);
         List<RatingItem> items = new ArrayList<>();
         // This follows the same length rule as the goal row, but every item is blank and the last
         // one, whose index equals the code, is flagged current. For example, code "2" gives three
         // blank items with the third flagged.
         for (int i = 0; i <= Integer.valueOf(socialAssessmentThemeDTO.previousFunctionalScore.score.code); i++)
         {
            RatingItem.RatingItemBuilder itemBuilder = new RatingItem.RatingItemBuilder();
            itemBuilder.withName(" ");
            if (String.valueOf(i).equals(socialAssessmentThemeDTO.previousFunctionalScore.score.code))
            {
               itemBuilder.isCurrentValue(true);
            }
            items.add(itemBuilder.buildRating());
         }

         previousViewModel.addAll(items);
      } else
      {
         // Hides the previous date widget, and previousViewModel stays empty in this case.
         previousModifiedStringViewModel.setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
      }
   }

   @Override
   public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel()
   {
      // Reads socialAssessmentThemeDTO, so init must have run first.
      return UnfinishedDocumentationViewModel.createIconAndUserModel(socialAssessmentThemeDTO.pinned, resourceManager);
   }

   /**
    * Each getter returns the field itself, so callers see exactly what init put there.
    */
   @Override
   public LabelWidgetViewModel getHeaderStringViewModel()
   {
      return headerStringViewModel;
   }

   @Override
   public LabelWidgetViewModel getSubthemes()
   {
      return subthemes;
   }

   @Override
   public ObservableArrayList<RatingItem> getScoreViewModel()
   {
      return scoreViewModel;
   }

   @Override
   public ObservableArrayList<RatingItem> getGoalViewModel()
   {
      return goalViewModel;
   }

   @Override
   public ValueWidgetViewModel getLastModifiedViewModel()
   {
      return lastModifiedStringViewModel;
   }

   @Override
   public ValueWidgetViewModel getPreviousModifiedViewModel()
   {
      return previousModifiedStringViewModel;
   }

   @Override
   public ObservableArrayList<RatingItem> getPreviousViewModel()
   {
      return previousViewModel;
   }
}
