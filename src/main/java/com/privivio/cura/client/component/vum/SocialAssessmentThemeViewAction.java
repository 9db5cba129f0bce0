package com.privivio.cura.client.component.vum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

/**
 * Contains the theme information
 *
 */


public class SocialAssessmentThemeViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SocialThemeViewModel> {

    @Override
    /*Creates the view for an item in the list*/
        public View createView(ViewGroup parent, LayoutInflater layoutInflater,  SocialThemeViewModel item) {

        View row = layoutInflater.inflate(R.layout.area_social_assessments,parent,false);

        /* Indicating the view components within the parent layout by using the function installViewModel and
        passing the view, the id of the component from the xml and the viewmodel.*/

        TextViewAdapter.installViewModel(row,R.id.social_theme_name,item.getHeaderStringViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(row,R.id.collapse_expand_problem_area_icon,item.getCollapseExpandViewModel());


        /* During the expanded view, contents of categories of social assessment are shown as well as
        an icon (collapse, expand), which is installed with the collapse/expand model.*/


        View expandedArea = SocialAssessmentThemeViews.createExpandedArea(parent,layoutInflater,item);
        // Both areas are always inflated, even when the theme has no data, in which case they are
        // never attached.
        View collapsedArea = SocialAssessmentThemeViews.createCompactArea(parent,layoutInflater,item);

        // Only themes with data get a click handler and a view switcher; the others stay headers
        // that cannot be opened.
        if(item.doWeHaveData()) {

            ViewClickAdapter.installCollapseExpandViewModel(row, R.id.generalInformationHeader, R.id.collapse_expand_problem_area_icon,
                    item.getCollapseExpandViewModel().getClickListener(),
                    item.getCollapseExpandViewModel());

            ViewSwitcherAdapter.installNotifierOnSwitcher(row, R.id.general_information_area_switcher, expandedArea, collapsedArea, item.getCollapseExpandViewModel().getViewSwitcherModel());
        }
        else{
            // Themes without data hide the toggle icon and are drawn at 38% opacity, so they
            // appear disabled.
            item.getCollapseExpandViewModel().setInvisible();
            row.setAlpha(0.38f);
        }

        return row;
    }




}
