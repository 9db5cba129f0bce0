/*
 * Maps a collapse or expand state to a chevron icon: down when collapsed, up when expanded.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel.CollapseExpandIconState;

public class CollapseExpandIconSelector implements IconicsIconAdapter.IconSelector<CollapseExpandIconState> {
    /**
     * When non-null, this fixed state replaces every state passed in, so the icon never changes.
     */
    private final CollapseExpandIconState initialState;

    public CollapseExpandIconSelector() {
        this.initialState = null;
    }

    public CollapseExpandIconSelector(CollapseExpandIconState collapseExpandState) {
        this.initialState = collapseExpandState;
    }

    @Override
    public IIcon getIconImage(CollapseExpandIconState state) {
        // when an initial state is specified we override the state.
        if (initialState != null) {
            state = initialState;
        }
        // With no fixed state, a null state passed in makes the enum switch throw a
        // NullPointerException.
        switch (state) {
            case SHOW_COLLAPSED_ICON:
                return CommunityMaterial.Icon.cmd_chevron_down;
            case SHOW_EXPANDED_ICON:
                return CommunityMaterial.Icon.cmd_chevron_up;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
