/*
 * Edits one remark on a group-session appointment. The navigation parameter supplies the remark
 * text, appointment id, remark type and a title resource key, which are loaded into a model,
 * copied into the remark widget and title, and read back into a fresh model on save. The remark
 * type decides which of two group-session service calls stores the text: one for a single citizen
 * participant, one for the session itself. The overrides act as hooks of DialogViewModel2, whose
 * common enablement the remark widget is built on.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Edits the remark of one group-session appointment, either the session's own remark or that of a
 * single citizen participant, depending on the RemarkType carried in the navigation parameter.
 */
public class GroupSessionDeliveryOverviewRemarkViewModel extends DialogViewModel2<GroupSessionDeliveryOverviewRemarkModel> {

    private final GroupSessionDeliveryService groupSessionDeliveryService;
    private final ResourceManager resourceManager;
    /**
     * The widget's visibility and enablement wrap the base class's common enablement view model
     * rather than a standalone state.
     */
    private final TextValueWidgetViewModel remark = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final StringViewModel viewModelTitle = new StringViewModel();

    @Inject
    public GroupSessionDeliveryOverviewRemarkViewModel(GroupSessionDeliveryService groupSessionDeliveryService, ResourceManager resourceManager) {
        this.groupSessionDeliveryService = groupSessionDeliveryService;
        this.resourceManager = resourceManager;
    }

    @Override
    protected GroupSessionDeliveryOverviewRemarkModel loadDataForEdit(EditNavigationParameter param) {
        // The cast assumes the dialog was opened with a
        // GroupSessionDeliveryOverviewRemarkNavigationParameter; any other EditNavigationParameter
        // throws ClassCastException here.
        GroupSessionDeliveryOverviewRemarkNavigationParameter navigationParameter = (GroupSessionDeliveryOverviewRemarkNavigationParameter) param;
        return new GroupSessionDeliveryOverviewRemarkModel(navigationParameter.getRemark(), navigationParameter.getId(),
                navigationParameter.getRemarkType(), navigationParameter.getViewModelTitle());
    }

    @Override
    protected void modelToViewModel(GroupSessionDeliveryOverviewRemarkModel model) {
        remark.setValue(model.getRemark());
        // The stored title is a resource key that is resolved to display text only here, so the
        // model can carry the key on unchanged.
        viewModelTitle.setValue(resourceManager.getResource(model.getViewModelTitle()));
    }

    @Override
    protected GroupSessionDeliveryOverviewRemarkModel viewModelToModel(GroupSessionDeliveryOverviewRemarkModel oldModel) {
        // Only the remark comes from the widget; appointment id, remark type and title key are
        // copied from the loaded model.
        return new GroupSessionDeliveryOverviewRemarkModel(remark.getValue(), oldModel.getAppointmentId(), oldModel.getRemarkType(), oldModel.getViewModelTitle());
    }

    /**
     * An empty remark and no remark count as the same.
     */
    @Override
    protected boolean hasUnsavedChanges(GroupSessionDeliveryOverviewRemarkModel originalModel) {
        // Example: an original null and a field value of "" both become "", so nothing counts as
        // unsaved; an original "ok" and a field value of "ok " differ, because whitespace is not
        // trimmed.
        return !StringUtils.equals(StringUtils.defaultString(originalModel.getRemark()), StringUtils.defaultString(remark.getValue()));
    }

    @Override
    protected void saveModel(GroupSessionDeliveryOverviewRemarkModel model) throws PlatformServiceException {
        RemarkType remarkType = model.getRemarkType();
        // A citizen remark also needs the citizen id held by the CitizenRemarkType; a null type
        // matches neither instanceof test and reaches the exception.
        if (remarkType instanceof RemarkType.CitizenRemarkType) {
            groupSessionDeliveryService.registerRemarkOnGroupSessionCitizenParticipant(model.getAppointmentId(),
                    ((RemarkType.CitizenRemarkType) remarkType).citizenId, model.getRemark());
        } else if (remarkType instanceof RemarkType.GroupSessionRemarkType) {
            groupSessionDeliveryService.registerRemarkOnGroupSession(model.getAppointmentId(), model.getRemark());
        } else {
            throw new IllegalStateException("Unknown remark type: " + remarkType);
        }
    }

    public TextValueWidgetViewModel getRemark() {
        return remark;
    }

    public StringViewModel getViewModelTitle() {
        return viewModelTitle;
    }
}
