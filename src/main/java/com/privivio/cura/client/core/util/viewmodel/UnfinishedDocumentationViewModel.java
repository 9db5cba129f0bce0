/*
 * Holds the widget state for an unfinished-documentation indicator: a label text, an expanded text
 * and two visibility models, one for the whole indicator and one for its icon. Static factories
 * build an instance from a display model, a DTO or a fixed mode, deriving text and visibility
 * through UnfinishedDocumentation. The setup methods and setVisble later rewrite the same widget
 * models in place. Every shown method gives both visibility models the same state.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDisplayModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class UnfinishedDocumentationViewModel {

    private final LabelWidgetViewModel labelWidgetViewModel;
    /**
     * Visibility of the whole indicator. The getters hand it out apart from the icon's model, so
     * only callers can make the two differ.
     */
    private final VisibilityAndEnablementViewModel visibilityViewModel;
    private final VisibilityAndEnablementViewModel iconVisibilityViewModel;
    private final TextValueWidgetViewModel expandedTextViewModel;

    /**
     * Private, so instances come only from the static factories. Each factory creates all four
     * widget models, so no field is null.
     */
    private UnfinishedDocumentationViewModel(LabelWidgetViewModel labelWidgetViewModel, VisibilityAndEnablementViewModel visibilityViewModel, VisibilityAndEnablementViewModel iconVisibilityViewModel, TextValueWidgetViewModel expandedTextViewModel) {
        this.labelWidgetViewModel = labelWidgetViewModel;
        this.visibilityViewModel = visibilityViewModel;
        this.iconVisibilityViewModel = iconVisibilityViewModel;
        this.expandedTextViewModel = expandedTextViewModel;
    }

    public LabelWidgetViewModel getLabelWidgetViewModel() {
        return labelWidgetViewModel;
    }

    public TextValueWidgetViewModel getExpandedTextViewModel() {
        return expandedTextViewModel;
    }

    public VisibilityAndEnablementViewModel getVisibilityViewModel() {
        return visibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getIconVisibilityViewModel() {
        return iconVisibilityViewModel;
    }

    /**
     * Refreshes only the label and the two visibility models; the expanded text keeps its value.
     * Visibility follows isUnfinished(): for example, false gives hidden = true and both models go
     * through setInvisible, while the DTO overloads use setGone instead.
     */
    public void setupUnfinished(UnfinishedDocumentationModel unfinishedDocumentationModel, ResourceManager resourceManager) {
        getLabelWidgetViewModel().setValue(UnfinishedDocumentation.getUnfinishedDocumentationText(unfinishedDocumentationModel, resourceManager));
        var hidden = !unfinishedDocumentationModel.isUnfinished();
        visibilityViewModel.setInvisible(hidden);
        iconVisibilityViewModel.setInvisible(hidden);
    }

    /**
     * A null DTO means nothing to show, so both models get setGone(true); a non-null one gets
     * setGone(false). The label text is computed from the DTO either way.
     */
    public void setupUnfinished(UnfinishedDocumentationDTO pinned, ResourceManager resourceManager) {
        getLabelWidgetViewModel().setValue(UnfinishedDocumentation.getUnfinishedDocumentationText(pinned, resourceManager));
        visibilityViewModel.setGone(pinned == null);
        iconVisibilityViewModel.setGone(pinned == null);
    }

    /**
     * Same visibility rule as the DTO overload of setupUnfinished, but it writes the expanded text
     * and leaves the label unchanged.
     */
    public void setupUnfinishedWithExtendedTextAndIcon(UnfinishedDocumentationDTO pinned, ResourceManager resourceManager) {
        getExpandedTextViewModel().setValue(UnfinishedDocumentation.getUnfinishedDocumentationExpandedText(pinned, resourceManager));
        visibilityViewModel.setGone(pinned == null);
        iconVisibilityViewModel.setGone(pinned == null);
    }

    /**
     * Label and expanded text start empty. Each visibility model is its own instance, built by a
     * separate getUnfinishedVisibility call on the same model.
     */
    public static UnfinishedDocumentationViewModel createIconOnlyModel(UnfinishedDocumentationDisplayModel unfinishedDocumentationModel) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(unfinishedDocumentationModel)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(unfinishedDocumentationModel)),
                new TextValueWidgetViewModel());
    }

    public static UnfinishedDocumentationViewModel createIconOnlyModel(UnfinishedDocumentationDTO dto) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new TextValueWidgetViewModel());
    }

    /**
     * Fills the label at construction with the same text setupUnfinished would write; the expanded
     * text stays empty.
     */
    public static UnfinishedDocumentationViewModel createIconAndUserModel(UnfinishedDocumentationDisplayModel unfinishedDocumentationModel, ResourceManager resourceManager) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(UnfinishedDocumentation.getUnfinishedDocumentationText(unfinishedDocumentationModel, resourceManager)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(unfinishedDocumentationModel)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(unfinishedDocumentationModel)),
                new TextValueWidgetViewModel());
    }

    public static UnfinishedDocumentationViewModel createIconAndUserModel(UnfinishedDocumentationDTO dto, ResourceManager resourceManager) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(UnfinishedDocumentation.getUnfinishedDocumentationText(dto, resourceManager)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new TextValueWidgetViewModel());
    }

    /**
     * The reverse of createIconAndUserModel: the expanded text is filled and the label stays
     * empty, which matches what setupUnfinishedWithExtendedTextAndIcon rewrites later.
     */
    public static UnfinishedDocumentationViewModel createIconAndExpandedTextModel(UnfinishedDocumentationDTO dto, ResourceManager resourceManager) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new VisibilityAndEnablementViewModel(UnfinishedDocumentation.getUnfinishedVisibility(dto)),
                new TextValueWidgetViewModel(UnfinishedDocumentation.getUnfinishedDocumentationExpandedText(dto, resourceManager)));
    }

    /**
     * Both visibility models are separate instances built from the same mode, and both texts start
     * empty.
     */
    public static UnfinishedDocumentationViewModel createEmpty(VisibilityAndEnablement viewMode) {
        return new UnfinishedDocumentationViewModel(new LabelWidgetViewModel(),
                new VisibilityAndEnablementViewModel(viewMode),
                new VisibilityAndEnablementViewModel(viewMode),
                new TextValueWidgetViewModel());
    }

    /**
     * Defaults to VisibilityAndEnablement.GONE, the same value setVisble(false) writes.
     */
    public static UnfinishedDocumentationViewModel createEmpty() {
        return createEmpty(VisibilityAndEnablement.GONE);
    }

    /**
     * Sets enablement before the visibility value, first on the icon and then on the whole
     * indicator. True gives VISIBLE_AND_ENABLED and false gives GONE; the label and expanded text
     * are left as they are.
     */
    public void setVisble(boolean isUnfinished) {
        iconVisibilityViewModel.setEnablement(isUnfinished);
        visibilityViewModel.setEnablement(isUnfinished);
        iconVisibilityViewModel.setValue(isUnfinished ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        visibilityViewModel.setValue(isUnfinished ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

}
