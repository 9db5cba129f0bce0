/*
 * Hosts the organizational task template list fragment and feeds results from the template screens
 * back into the fragment's view model. onCreate inflates the layout, installs a toolbar without
 * citizen context and captures the fragment's view model. onActivityResult routes successful
 * results by request code to the view model's create or edit handlers. The view model must
 * therefore be captured in onCreate before any result can arrive.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * The NavigationName annotation binds this activity to ORGANIZATIONAL_TASK_TEMPLATE_LIST, so
 * navigating to that name opens this screen.
 */
@NavigationName(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE_LIST)
public class OrganizationalTaskTemplateListActivity extends ActivityBase {
    private OrganizationalTaskTemplateListViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizational_task_template_list);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        // The fragment is declared in the layout set just above, so this lookup must come after
        // setContentView; if the layout lacks this id, the cast yields null and the next line
        // fails.
        OrganizationalTaskTemplateListFragment organizationalTaskTemplateListFragment = (OrganizationalTaskTemplateListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.organizational_task_template_list_fragment);
        // The activity reuses the fragment's own view model instead of fetching one, so both act
        // on the same list state.
        viewModel = organizationalTaskTemplateListFragment.getViewModelFromFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results and OK results without an intent are ignored, leaving the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The returned template arrives as a Serializable extra under EXTRA_RETURN_RESULT
                // and is cast straight to the list item DTO.
                OrganizationTaskTemplateListItemDTO templateListItemDTO = (OrganizationTaskTemplateListItemDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                // 72056: template created, 72058: template opened for edit or viewing
                if (requestCode == 72056) {
                    viewModel.onTemplateCreated(templateListItemDTO);
                }
                else if (requestCode == 72058) {
                    // The item view model's navigateToEditPageForResult uses 72058 for both
                    // read-only and edit openings, so either returns here.
                    viewModel.onTemplateEdited(templateListItemDTO);
                }
            }
        }
        // The superclass is called after routing, on every path including unmatched request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
