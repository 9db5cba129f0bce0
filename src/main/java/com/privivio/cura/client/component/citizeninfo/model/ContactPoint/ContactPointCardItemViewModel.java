/*
 * Read-only view model for one contact point on a card. init turns a ContactPointDTO into label
 * models for its type, display text and value, plus a primary flag, and the getters expose them.
 * init must run before the getters, which otherwise return null labels, and it returns this so it
 * can be chained after creation.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.domain.contactpoint.ContactPointTypeResources;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class ContactPointCardItemViewModel {

    private final ResourceManager resourceManager;

    private LabelWidgetViewModel contactTypeStringModel;

    private LabelWidgetViewModel contactDisplayStringModel;

    private LabelWidgetViewModel contactValueStringModel;

    /**
     * Starts false and is updated in place by init, so anything bound to this object keeps the
     * same instance.
     */
    private BooleanViewModel primaryBooleanModel = new BooleanViewModel(false);

    @Inject
    public ContactPointCardItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ContactPointCardItemViewModel init(ContactPointDTO contactPoint) {

        // A null contact gives empty type and value labels and a false primary flag; otherwise the
        // type label is the localized system name followed by a colon.
        contactTypeStringModel = new LabelWidgetViewModel(contactPoint != null
                ? ContactPointTypeResources.getResource(contactPoint.system, resourceManager) + ":"
                : "");

        contactDisplayStringModel = new LabelWidgetViewModel(ContactPointHelper.formatContactPointDisplay(contactPoint, resourceManager));

        contactValueStringModel = new LabelWidgetViewModel(contactPoint != null ? contactPoint.value : "");

        this.primaryBooleanModel.setValue(contactPoint != null && contactPoint.isPrimary);

        return this;
    }

    public LabelWidgetViewModel getTypeViewModel() {
        return contactTypeStringModel;
    }

    public LabelWidgetViewModel getDisplayViewModel() {
        return contactDisplayStringModel;
    }

    public LabelWidgetViewModel getValueViewModel() {
        return contactValueStringModel;
    }

    public BooleanViewModel getPrimaryBooleanModel() {
        return primaryBooleanModel;
    }
}
