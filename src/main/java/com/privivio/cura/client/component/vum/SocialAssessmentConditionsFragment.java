/*
 * Lists the social themes of one assessment category and lets the user collapse or expand all of
 * them from the options menu. onCreateView reads the category from the activity's navigation
 * parameter, sets it as title, initializes the shared category view model and binds its theme
 * list. onCreateOptionsMenu then binds the collapse and expand menu items to text and visibility
 * models on the same view model, and onOptionsItemSelected walks every theme to change its
 * collapsed state.
 */
package com.privivio.cura.client.component.vum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.vum.parameter.SocialAssessmentNavigationParameter;
import com.privivio.cura.client.component.vum.viewmodel.SocialAssessmentCategoryOverviewViewModel;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

/**
 * Associated fragment for VUM conditions and aids
 *
 */

public class SocialAssessmentConditionsFragment extends Fragment {
    /**
     * Category read from the navigation parameter; it is passed to the view model in onCreateView.
     */
    SocialAssessmentCategoryDTO socialAssessmentCategoryDTO;
    /**
     * Taken from the service locator in onCreateView; the menu methods rely on that having already
     * run.
     */
    SocialAssessmentCategoryOverviewViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {


        viewModel = ServiceLocator.get().getSocialAssessmentCategoryOverviewViewModel();
        // Because attachToRoot is true, inflate returns the container itself, so the list lookup
        // below and the returned view both work on the container.
        View socialAssessmentCategoriesOverviewLayout = layoutInflater.inflate(R.layout.vum_fragment, container, true);

        // The cast fails if the activity was opened with another parameter type, and a null
        // parameter fails at the next line.
        SocialAssessmentNavigationParameter navigationParameter =
                                    (SocialAssessmentNavigationParameter) ActivityBase.getNavigationParameter(getActivity());

        socialAssessmentCategoryDTO = navigationParameter.getSocialAssessmentCategoryDTO();
        // The category code value is used as the screen title.
        this.getActivity().setTitle(socialAssessmentCategoryDTO.code.value);



        /*Initializing the SocialAssessment view model in order to populate the view with data*/

        viewModel.initialize(socialAssessmentCategoryDTO);


        /* Installation of the list with the social themes. Each item is handled by the social theme view action */

        LinearLayoutListAdapter.installAdapter(socialAssessmentCategoriesOverviewLayout, R.id.vum_overview_list,
                viewModel.getSocialThemeViewModels(), new SocialAssessmentThemeViewAction());

        return socialAssessmentCategoriesOverviewLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment's options menu is never built, so collapse/expand would
        // not appear.
        setHasOptionsMenu(true); /* enables the option menu (three dots)*/
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_social_conditions_fragment, menu);

        // Both labels are uppercased with the default locale before being bound to their menu
        // items.
        viewModel.getCollapse_text().setValue(getContext().getResources().getString(R.string.social_collapse_all).toUpperCase());
        viewModel.getExpand_text().setValue(getContext().getResources().getString(R.string.social_expand_all).toUpperCase());
        MenuItemAdapter.installTextViewModel(this, menu, R.id.collapse_text, viewModel.getCollapse_text());
        MenuItemAdapter.installTextViewModel(this, menu, R.id.expand_text, viewModel.getExpand_text());
        MenuItemAdapter.installVisibilityModel(SocialAssessmentConditionsFragment.this,menu,R.id.collapse_text,viewModel.getCollapseBooleanViewModel());
        MenuItemAdapter.installVisibilityModel(SocialAssessmentConditionsFragment.this,menu,R.id.expand_text,viewModel.getExpandBooleanViewModel());



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Collapses every theme, then flips the two visibility models so the menu switches to
        // offering expand; with no themes only the flip happens.
        if(item.getItemId()==R.id.collapse_text) {
            for (int position = 0; position < viewModel.getSocialThemeViewModels().size(); position++) {
                viewModel.getSocialThemeViewModels().get(position).getCollapseExpandViewModel().setStateCollapsed(true);
            }

            viewModel.getExpandBooleanViewModel().setValue(true);
            viewModel.getCollapseBooleanViewModel().setValue(false);

        }

        // The mirror case: expands every theme and flips the visibility models back toward
        // collapse.
        if(item.getItemId()==R.id.expand_text){
            for(int position=0; position<viewModel.getSocialThemeViewModels().size(); position++){
                viewModel.getSocialThemeViewModels().get(position).getCollapseExpandViewModel().setStateCollapsed(false);
            }

            viewModel.getExpandBooleanViewModel().setValue(false);
            viewModel.getCollapseBooleanViewModel().setValue(true);
            return true;

        }


        // Any other item also returns true, so the event is reported as handled.
        return true;
    }


}
