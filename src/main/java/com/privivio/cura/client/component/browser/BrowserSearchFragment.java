/*
 * Shows the search bar layout and binds it to a BrowserSearchViewModel: the edit text to the
 * search string, a fixed magnify icon, and a close icon whose visibility and click handling come
 * from the view model.
 */
package com.privivio.cura.client.component.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.IconicsFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class BrowserSearchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflater does not attach the view to the container; the fragment
        // framework attaches it.
        return inflater.inflate(R.layout.fragment_browser_search, container, false);
    }

    public void setViewModel(BrowserSearchViewModel browserSearchViewModel) {
        // getView returns null until onCreateView has run, so setViewModel must be called after
        // the view exists.
        View view = getView();

        EditTextAdapter.installViewModel(view, R.id.browser_search_edit_text, browserSearchViewModel.getSearchStringVWVM());

        // Icons are fixed and need no view model.
        IconicsImageViewAdapter.installIcon(view, R.id.browser_search_icon, IconicsFont.cmd_magnify);
        IconicsImageViewAdapter.installIcon(view, R.id.browser_clear_icon, CommunityMaterial.Icon.cmd_close);
        VisibilityAdapter.installViewModel(view, R.id.browser_clear_icon, browserSearchViewModel.getClearIconVisibilityVM());
        ViewClickAdapter.installViewModel(view, R.id.browser_clear_icon, browserSearchViewModel.getClearIconButtonVM());
    }
}
