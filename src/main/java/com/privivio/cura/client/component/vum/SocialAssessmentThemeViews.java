package com.privivio.cura.client.component.vum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.rating.RatingViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 *
 *   Associated views for both collapsed/expanded modes
 *
 */
public class SocialAssessmentThemeViews {


    /* Procedure that establishes the expanded view of the item responsible for showing the information that
     * the user has documented for a specific theme.
     *
     *  It uses a function called inflate that , as the name suggests, inflates a xml file, i.e., putting the file onto the corresponding layout*/


    public static View createExpandedArea (ViewGroup parent, LayoutInflater layoutInflater, SocialThemeViewModel themeViewModel){


       /* Inflater (layoutInflater) inflates any layout given its XML file.
        * The file to inflate is indicated with R.layout.social_assesment_layout_expanded
        * ViewGroup is the parent view (the main view under which everything has to be layout) */

       View expandedView = layoutInflater.inflate(R.layout.social_assesment_layout_expanded,parent,false);


       /* The installViewModel function is used to bind a string from the viewmodel to its correspondent component
       within the expandedView layout */


        TextViewAdapter.installViewModel(expandedView,R.id.content_info_from_citizen,themeViewModel.getInformationFromCitizen());
        // Each text field binds to its own view model, so edits made by the model refresh the
        // expanded view while it is shown.
        TextViewAdapter.installViewModel(expandedView,R.id.content_info_from_others,themeViewModel.getInformationFromOthers());
        TextViewAdapter.installViewModel(expandedView,R.id.content_info_from_social_worker,themeViewModel.getRemarksFromSocialWorker());
        TextViewAdapter.installViewModel(expandedView,R.id.last_modified,themeViewModel.getLastModifiedViewModel());
        TextViewAdapter.installViewModel(expandedView,R.id.previous_modified,themeViewModel.getPreviousModifiedViewModel());


        // The three rating rows read observable item lists; the ids match the score card layout,
        // so the same rating adapter can drive both.
        RatingViewAdapter.installViewModel(expandedView,R.id.previous,themeViewModel.getPreviousViewModel().getObservableItems());
        RatingViewAdapter.installViewModel(expandedView,R.id.score,themeViewModel.getScoreViewModel().getObservableItems());
        RatingViewAdapter.installViewModel(expandedView,R.id.goal,themeViewModel.getGoalViewModel().getObservableItems());
        TextViewAdapter.installViewModel(expandedView,R.id.subthemes_list,themeViewModel.getSubthemes());
        // The unfinished documentation marker is bound here as well, so it is visible only while
        // the theme is expanded.
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(expandedView, themeViewModel.getUnfinishedDocumentationViewModel());

        return expandedView;

    }







    /**
     * The compact view binds no data; it is only a placeholder that the view switcher shows while
     * the theme is collapsed.
     */
    public static View createCompactArea(ViewGroup parent, LayoutInflater layoutInflater,SocialThemeViewModel themeViewModel)
    {

        /* Similar to the previous case, the function inflate is used to have the layout of the compacted (collapsed) area*/
        View compactView = layoutInflater.inflate(R.layout.social_assesment_layout_collapsed,parent,false);
        // Returned unattached (attachToRoot false); the view switcher adds it to the row.
        return compactView;
    }














}
