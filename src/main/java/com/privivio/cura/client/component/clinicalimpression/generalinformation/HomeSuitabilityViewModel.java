/*
 * Backs a dialog that shows, edits and saves one home suitability record for the current citizen,
 * with one field model per answer and one fixed label per question. Data comes in through
 * loadDataForReadOnly, which picks the newest of a list of versions, and through modelToViewModel,
 * which copies a HomeSuitabilityItem into the field models. viewModelToModel copies the edits back
 * onto an item, and saveModel sends that item to GeneralAssessmentService. The item stores
 * ownership type and bath type as several separate YES/NO/UNKNOWN fields, but the dialog edits
 * each as a group of boolean flags, so paired helpers convert each group in both directions.
 * hasUnsavedChanges compares the field models with an item and reports no changes in read-only
 * mode.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MultiVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

import java.util.List;

import javax.inject.Inject;

/**
 * ViewModel for home suitabilities
 */
public class HomeSuitabilityViewModel extends MultiVersionedDialogViewModel<HomeSuitabilityItem> {

    /**
     * Three-state answers, each copied to and from a YesNoUnknownValueSet field on the item
     * through setState and getState. floorDrainModel is the exception in one direction: it is
     * loaded inside initBathTypeModels, not in the main list in modelToViewModel.
     */
    private final YesNoUnknownViewModel kitchenSuitabilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel kitchenGasModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel kitchenElectricityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel livingRoomSuitabilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel bedRoomSuitabilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel houseModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel multistoryBuildingModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel listedPropertyModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel keyboxModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel accessibilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel internalStairsModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel externalStairsModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel elevatorModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel doorstepModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel levelDifferencesModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel bathRoomSuitabilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel toiletSuitabilityModel = new YesNoUnknownViewModel();
    private final YesNoUnknownViewModel floorDrainModel = new YesNoUnknownViewModel();
    /**
     * One flag per bath type. The item keeps four separate YES/NO/UNKNOWN fields for these, and
     * initBathTypeModels and setBathType translate between the two shapes. bathTypeUnknownModel
     * has no item field of its own; it stands for none of the four fields being YES.
     */
    private final BooleanViewModel bathtubModel = new BooleanViewModel();
    private final BooleanViewModel sittingBathtubModel = new BooleanViewModel();
    private final BooleanViewModel showerModel = new BooleanViewModel();
    private final BooleanViewModel sinkAndShowerModel = new BooleanViewModel();
    private final BooleanViewModel bathTypeUnknownModel = new BooleanViewModel();
    /**
     * One flag per ownership type, translated to and from the item's isPrivateProperty,
     * isRentedProperty and isSharedProperty fields. ownershipTypeUnknownModel has no item field;
     * it stands for none of the three being YES.
     */
    private final BooleanViewModel privatePropertyModel = new BooleanViewModel();
    private final BooleanViewModel rentedPropertyModel = new BooleanViewModel();
    private final BooleanViewModel sharedPropertyModel = new BooleanViewModel();
    private final BooleanViewModel ownershipTypeUnknownModel = new BooleanViewModel();
    /**
     * Holds the room count. viewModelToModel writes it back only when it is non-null, so clearing
     * it leaves the item's earlier value in place.
     */
    private final IntegerValueWidgetViewModel numberOfRoomsModel = new IntegerValueWidgetViewModel();
    /**
     * Free-text fields copied unchanged in both directions, with no trimming or length check in
     * this class.
     */
    private final TextValueWidgetViewModel kitchenCommentsModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel bathRoomCommentsModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel livingRoomCommentsModel = new TextValueWidgetViewModel();

    /**
     * Maps to ownerOrAdministrator on the item and is compared as a raw value in
     * hasUnsavedChanges.
     */
    private final TextValueWidgetViewModel ownerModel = new TextValueWidgetViewModel();

    /**
     * Maps to accessibilityComments on the item.
     */
    private final TextValueWidgetViewModel accessibilityCommentsModel = new TextValueWidgetViewModel();

    /**
     * Maps to bedRoomComments on the item.
     */
    private final TextValueWidgetViewModel bedRoomCommentsModel = new TextValueWidgetViewModel();

    /**
     * Injected collaborators: the service stores the item, the resource manager supplies every
     * label text, and the citizen context supplies the id that the save is filed under.
     */
    private final GeneralAssessmentService generalAssessmentService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;

    /**
     * Set to the heading text on every modelToViewModel call, from the same resource key as
     * headerHomeSuitabilityLabelViewModel.
     */
    private final StringViewModel currentlyEditedHeaderModel;
    /**
     * Static labels for each question and section heading. Each is resolved once from a resource
     * key in the constructor and the final field is never reassigned, so the texts reflect the
     * resources as they stood when this instance was built.
     */
    private final LabelWidgetViewModel headerHomeSuitabilityLabelViewModel;
    private final LabelWidgetViewModel houseLabelViewModel;
    private final LabelWidgetViewModel multistoryBuildingLabelViewModel;
    private final LabelWidgetViewModel numberOfRoomsLabelViewModel;
    private final LabelWidgetViewModel ownershipTypeLabelViewModel;
    private final LabelWidgetViewModel privatePropertyLabelViewModel;
    private final LabelWidgetViewModel rentedPropertyLabelViewModel;
    private final LabelWidgetViewModel sharedPropertyLabelViewModel;
    private final LabelWidgetViewModel listedPropertyLabelViewModel;
    private final LabelWidgetViewModel ownerTypeUnknownLabelViewModel;
    private final LabelWidgetViewModel ownerLabelViewModel;
    private final LabelWidgetViewModel keyboxLabelViewModel;
    private final LabelWidgetViewModel accessibilityLabelViewModel;
    private final LabelWidgetViewModel internalStairsLabelViewModel;
    private final LabelWidgetViewModel externalStairsLabelViewModel;
    private final LabelWidgetViewModel elevatorLabelViewModel;
    private final LabelWidgetViewModel doorstepLabelViewModel;
    private final LabelWidgetViewModel levelDifferencesLabelViewModel;
    private final LabelWidgetViewModel accessibilityCommentsLabelViewModel;
    private final LabelWidgetViewModel kitchenSuitabilityLabelViewModel;
    private final LabelWidgetViewModel kitchenGasLabelViewModel;
    private final LabelWidgetViewModel kitchenElectricityLabelViewModel;
    private final LabelWidgetViewModel kitchenCommentsLabelViewModel;
    private final LabelWidgetViewModel livingRoomSuitabilityLabelViewModel;
    private final LabelWidgetViewModel livingRoomCommentsLabelViewModel;
    private final LabelWidgetViewModel bedroomSuitabilityLabelViewModel;
    private final LabelWidgetViewModel bedroomCommentsLabelViewModel;
    private final LabelWidgetViewModel bathroomSuitabilityLabelViewModel;
    private final LabelWidgetViewModel bathroomCommentsLabelViewModel;
    private final LabelWidgetViewModel toiletSuitabilityLabelViewModel;
    private final LabelWidgetViewModel bathTypeLabelViewModel;
    private final LabelWidgetViewModel bathtubLabelViewModel;
    private final LabelWidgetViewModel sittingBathtubLabelViewModel;
    private final LabelWidgetViewModel showerLabelViewModel;
    private final LabelWidgetViewModel sinkAndShowerLabelViewModel;
    private final LabelWidgetViewModel bathTypeUnknownLabelViewModel;
    private final LabelWidgetViewModel floorDrainLabelViewModel;

    /**
     * Built by injection. The field initializers above have already created every field model
     * before this body runs, so the group calls below can link existing instances.
     */
    @Inject
    public HomeSuitabilityViewModel(GeneralAssessmentService generalAssessmentService, ResourceManager resourceManager, CitizenContext citizenContext) {
        // The perf key goes to the base class, and Java requires that call to come first.
        super(CuraPerfKey.HOME_SUITABILTY_CREATE_EDIT);

        this.generalAssessmentService = generalAssessmentService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;

        this.currentlyEditedHeaderModel = new StringViewModel();

        // Links the four ownership flags and the five bath type flags into two groups. The load
        // helpers leave exactly one flag true in each group. The save helpers read the flags in a
        // fixed priority order, so a group with several true flags still saves as a single type.
        MutuallyExclusiveBooleanViewModels.group(privatePropertyModel, rentedPropertyModel, sharedPropertyModel, ownershipTypeUnknownModel);
        MutuallyExclusiveBooleanViewModels.group(bathtubModel, sittingBathtubModel, showerModel, sinkAndShowerModel, bathTypeUnknownModel);

        // Each label text is fetched with a fixed resource key. The heading key here is the one
        // modelToViewModel also uses for currentlyEditedHeaderModel.
        headerHomeSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability"));
        houseLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_house"));
        multistoryBuildingLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_multistory_building"));
        numberOfRoomsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_number_of_rooms"));
        ownershipTypeLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_ownership_type"));
        privatePropertyLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_private_property"));
        rentedPropertyLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_rented_property"));
        sharedPropertyLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_shared_property"));
        listedPropertyLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_listed_property"));
        ownerTypeUnknownLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_owner_type_unknown"));
        ownerLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_owner"));
        keyboxLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_keybox"));
        accessibilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_accessibility"));
        internalStairsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_internal_stairs"));
        externalStairsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_external_stairs"));
        elevatorLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_elevator"));
        doorstepLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_doorstep"));
        levelDifferencesLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_level_differences"));
        accessibilityCommentsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_accessibility_comments"));
        kitchenSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_kitchen_suitability"));
        kitchenGasLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_kitchen_gas"));
        kitchenElectricityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_kitchen_electricity"));
        kitchenCommentsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_kitchen_comments"));
        livingRoomSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_living_room_suitability"));
        livingRoomCommentsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_living_room_comments"));
        bedroomSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bedroom_suitability"));
        bedroomCommentsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bedroom_comments"));
        bathroomSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bathroom_suitability"));
        bathroomCommentsLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bathroom_comments"));
        toiletSuitabilityLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_toilet_suitability"));
        bathTypeLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bath_type"));
        bathtubLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bathtub"));
        sittingBathtubLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_sitting_bathtub"));
        showerLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_shower"));
        sinkAndShowerLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_sink_and_shower"));
        bathTypeUnknownLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_bath_type_unknown"));
        floorDrainLabelViewModel = new LabelWidgetViewModel(resourceManager.getResource("general_information_home_suitability_floor_drain"));
    }

    /**
     * Read-only entry point. The parameter must be a
     * HomeSuitabilityItemReadOnlyNavigationParameter; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    protected HomeSuitabilityItem loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        // The whole list goes to setHistoryItems, so the base class holds every version. Only one
        // version is returned for display.
        List<HomeSuitabilityItem> homeSuitabilityItems = ((HomeSuitabilityItemReadOnlyNavigationParameter) parameter).getHomeSuitabilityItems();
        setHistoryItems(homeSuitabilityItems);
        // The last element is taken as the current version, so the list is expected in
        // oldest-to-newest order. With three items, index 2 is shown. With an empty list, size() -
        // 1 is -1 and get throws IndexOutOfBoundsException.
        return homeSuitabilityItems.get(homeSuitabilityItems.size() - 1);
    }

    /**
     * Fills every field model from the item. Plain answers are copied one to one. The ownership
     * and bath type groups go through helpers that pick one flag from several item fields.
     */
    @Override
    protected void modelToViewModel(HomeSuitabilityItem item) {
        // The heading is reset from resources on every load and does not come from the item.
        currentlyEditedHeaderModel.setDisplayText(resourceManager.getResource("general_information_home_suitability"));
        houseModel.setState(item.house);
        multistoryBuildingModel.setState(item.multistoryBuilding);
        numberOfRoomsModel.setValue(item.numberOfRoom);
        // Ownership is expanded from three item fields into four flags; initOwnershipTypeModels
        // decides which one is true.
        initOwnershipTypeModels(item);
        ownerModel.setValue(item.ownerOrAdministrator);
        listedPropertyModel.setState(item.listedProperty);
        keyboxModel.setState(item.keyboxPermitted);
        accessibilityModel.setState(item.accessibility);
        internalStairsModel.setState(item.internalStairs);
        externalStairsModel.setState(item.externalStairs);
        elevatorModel.setState(item.elevator);
        doorstepModel.setState(item.doorstep);
        levelDifferencesModel.setState(item.levelDifferences);
        accessibilityCommentsModel.setValue(item.accessibilityComments);
        kitchenSuitabilityModel.setState(item.kitchenSuitability);
        kitchenGasModel.setState(item.gas);
        kitchenElectricityModel.setState(item.electricity);
        kitchenCommentsModel.setValue(item.kitchenComments);
        livingRoomSuitabilityModel.setState(item.livingRoom);
        livingRoomCommentsModel.setValue(item.livingComments);
        bedRoomSuitabilityModel.setState(item.bedRoom);
        bedRoomCommentsModel.setValue(item.bedRoomComments);
        bathRoomSuitabilityModel.setState(item.bathRoom);
        toiletSuitabilityModel.setState(item.toiletPlacement);
        // Besides the five bath type flags, this helper also loads floorDrainModel, so the floor
        // drain answer is only filled while this call stays in place.
        initBathTypeModels(item);
        bathRoomCommentsModel.setValue(item.bathRoomComments);

        // After the field models are filled, the item's timestamp goes to the base class's client
        // timestamp holder.
        getClientUpdatedTimestamp().initialize(item.timestamp);
    }


    /**
     * Sets exactly one ownership flag from the item. It tests private, then rented, then shared,
     * and falls back to unknown. Example: isPrivateProperty NO, isRentedProperty YES and
     * isSharedProperty YES set only rentedPropertyModel, because rented is tested before shared.
     * Fields that are all NO, UNKNOWN or null set ownershipTypeUnknownModel.
     */
    private void initOwnershipTypeModels(HomeSuitabilityItem item) {
        // equals is called on the YES constant, so a null item field fails the test instead of
        // throwing NullPointerException.
        if (YesNoUnknownValueSet.YES.equals(item.isPrivateProperty)) {
            privatePropertyModel.setValue(true);
            rentedPropertyModel.setValue(false);
            sharedPropertyModel.setValue(false);
            ownershipTypeUnknownModel.setValue(false);
        } else if (YesNoUnknownValueSet.YES.equals(item.isRentedProperty)) {
            // Each branch writes all four flags, so no flag keeps a value left over from a
            // previously loaded item.
            this.privatePropertyModel.setValue(false);
            rentedPropertyModel.setValue(true);
            sharedPropertyModel.setValue(false);
            ownershipTypeUnknownModel.setValue(false);
        } else if (YesNoUnknownValueSet.YES.equals(item.isSharedProperty)) {
            this.privatePropertyModel.setValue(false);
            rentedPropertyModel.setValue(false);
            sharedPropertyModel.setValue(true);
            ownershipTypeUnknownModel.setValue(false);
        } else {
            // Reached when no field is YES, including when all three are NO. setOwnershipType
            // later saves this state as UNKNOWN for all three fields, not NO.
            privatePropertyModel.setValue(false);
            rentedPropertyModel.setValue(false);
            sharedPropertyModel.setValue(false);
            ownershipTypeUnknownModel.setValue(true);
        }
    }

    /**
     * Loads the bath type flags with the same first-YES-wins rule as ownership, in the order
     * bathtub, sitting bathtub, shower, sink and shower, then unknown. It also loads the floor
     * drain answer.
     */
    private void initBathTypeModels(HomeSuitabilityItem item) {
        // All five flags are cleared before one is set true, so exactly one ends up true whichever
        // branch runs. Clearing after the branch would undo the flag that was just set.
        bathtubModel.setValue(false);
        sittingBathtubModel.setValue(false);
        showerModel.setValue(false);
        sinkAndShowerModel.setValue(false);
        bathTypeUnknownModel.setValue(false);
        // Example: hasBathtub NO and hasShower YES skip the first two tests and set showerModel.
        // If hasBathtub were also YES, only bathtubModel would be set.
        if (YesNoUnknownValueSet.YES.equals(item.hasBathtub)) {
            bathtubModel.setValue(true);
        } else if (YesNoUnknownValueSet.YES.equals(item.hasSittingBathtub)) {
            sittingBathtubModel.setValue(true);
        } else if (YesNoUnknownValueSet.YES.equals(item.hasShower)) {
            showerModel.setValue(true);
        } else if (YesNoUnknownValueSet.YES.equals(item.hasSinkAndShower)) {
            sinkAndShowerModel.setValue(true);
        } else {
            bathTypeUnknownModel.setValue(true);
        }
        // Floor drain is a plain three-state answer. It is set after the chain and runs whichever
        // branch was taken.
        floorDrainModel.setState(item.floorDrain);
    }

    /**
     * Stores the given item under the citizen currently held by CitizenContext. A ServiceException
     * from the service passes to the caller unchanged.
     */
    @Override
    protected void saveModel(HomeSuitabilityItem item) throws ServiceException {
        // The citizen id is looked up when the save runs, not at construction, so the save goes to
        // whichever citizen is current at that moment.
        generalAssessmentService.updateHomeSuitabilityItem(item, citizenContext.getCurrentCitizenReference().getId());
    }

    /**
     * Turns the four ownership flags back into the item's three YES/NO/UNKNOWN fields. The unknown
     * flag is checked first and wins over any other flag. Otherwise the first true flag in the
     * order private, rented, shared becomes YES and the other two become NO.
     */
    private void setOwnershipType(HomeSuitabilityItem item) {
        // Boolean.TRUE.equals treats a null flag value as false.
        if (Boolean.TRUE.equals(ownershipTypeUnknownModel.getValue())) {
            item.isPrivateProperty = YesNoUnknownValueSet.UNKNOWN;
            item.isRentedProperty = YesNoUnknownValueSet.UNKNOWN;
            item.isSharedProperty = YesNoUnknownValueSet.UNKNOWN;
        } else {
            // Example: private false, rented true and shared true give isPrivateProperty NO,
            // isRentedProperty YES and isSharedProperty NO.
            if (Boolean.TRUE.equals(privatePropertyModel.getValue())) {
                item.isPrivateProperty = YesNoUnknownValueSet.YES;
                item.isRentedProperty = YesNoUnknownValueSet.NO;
                item.isSharedProperty = YesNoUnknownValueSet.NO;
            } else if (Boolean.TRUE.equals(rentedPropertyModel.getValue())) {
                item.isPrivateProperty = YesNoUnknownValueSet.NO;
                item.isRentedProperty = YesNoUnknownValueSet.YES;
                item.isSharedProperty = YesNoUnknownValueSet.NO;
            } else if (Boolean.TRUE.equals(sharedPropertyModel.getValue())) {
                item.isPrivateProperty = YesNoUnknownValueSet.NO;
                item.isRentedProperty = YesNoUnknownValueSet.NO;
                item.isSharedProperty = YesNoUnknownValueSet.YES;
            } else {
                // When no flag is true at all, all three fields become UNKNOWN, the same result as
                // picking the unknown flag.
                item.isPrivateProperty = YesNoUnknownValueSet.UNKNOWN;
                item.isRentedProperty = YesNoUnknownValueSet.UNKNOWN;
                item.isSharedProperty = YesNoUnknownValueSet.UNKNOWN;
            }
        }
    }

    /**
     * Converts the five bath type flags into the four item fields. The unknown flag is checked
     * first, then bathtub, sitting bathtub, shower, and sink and shower. All four fields become
     * UNKNOWN when no flag is true. Example: with only showerModel true, hasShower becomes YES and
     * the other three NO.
     */
    private void setBathType(HomeSuitabilityItem item) {
        if (Boolean.TRUE.equals(bathTypeUnknownModel.getValue())) {
            item.hasBathtub = YesNoUnknownValueSet.UNKNOWN;
            item.hasSittingBathtub = YesNoUnknownValueSet.UNKNOWN;
            item.hasShower = YesNoUnknownValueSet.UNKNOWN;
            item.hasSinkAndShower = YesNoUnknownValueSet.UNKNOWN;
        } else {
            // Within this branch the unknown flag is already known to be false or null, so only
            // the four per-type flags decide the result.
            if (Boolean.TRUE.equals(bathtubModel.getValue())) {
                item.hasBathtub = YesNoUnknownValueSet.YES;
                item.hasSittingBathtub = YesNoUnknownValueSet.NO;
                item.hasShower = YesNoUnknownValueSet.NO;
                item.hasSinkAndShower = YesNoUnknownValueSet.NO;
            } else if (Boolean.TRUE.equals(sittingBathtubModel.getValue())) {
                item.hasBathtub = YesNoUnknownValueSet.NO;
                item.hasSittingBathtub = YesNoUnknownValueSet.YES;
                item.hasShower = YesNoUnknownValueSet.NO;
                item.hasSinkAndShower = YesNoUnknownValueSet.NO;
            } else if (Boolean.TRUE.equals(showerModel.getValue())) {
                item.hasBathtub = YesNoUnknownValueSet.NO;
                item.hasSittingBathtub = YesNoUnknownValueSet.NO;
                item.hasShower = YesNoUnknownValueSet.YES;
                item.hasSinkAndShower = YesNoUnknownValueSet.NO;
            } else if (Boolean.TRUE.equals(sinkAndShowerModel.getValue())) {
                item.hasBathtub = YesNoUnknownValueSet.NO;
                item.hasSittingBathtub = YesNoUnknownValueSet.NO;
                item.hasShower = YesNoUnknownValueSet.NO;
                item.hasSinkAndShower = YesNoUnknownValueSet.YES;
            } else {
                // Reached only when every flag is false or null. Loading an item whose four fields
                // are all NO sets bathTypeUnknownModel, so saving it again writes all four back as
                // UNKNOWN.
                item.hasBathtub = YesNoUnknownValueSet.UNKNOWN;
                item.hasSittingBathtub = YesNoUnknownValueSet.UNKNOWN;
                item.hasShower = YesNoUnknownValueSet.UNKNOWN;
                item.hasSinkAndShower = YesNoUnknownValueSet.UNKNOWN;
            }
        }
    }

    /**
     * Get house model
     *
     * @return
     */
    public YesNoUnknownViewModel getHouseModel() {
        // Returned to callers and also read through this getter by hasUnsavedChanges.
        return houseModel;
    }

    /**
     * Get multistory building model
     *
     * @return
     */
    public YesNoUnknownViewModel getMultistoryBuildingModel() {
        return multistoryBuildingModel;
    }

    /**
     * Get number of rooms
     *
     * @return
     */
    public IntegerValueWidgetViewModel getNumberOfRoomsModel() {
        // hasUnsavedChanges reads the room count through this getter and compares the raw value
        // with UnsavedChangesFinder.hasValueChanged.
        return numberOfRoomsModel;
    }

    /**
     * Get private property model
     *
     * @return
     */
    public BooleanViewModel getPrivatePropertyModel() {
        // Returns the same flag instance that initOwnershipTypeModels writes and setOwnershipType
        // reads.
        return privatePropertyModel;
    }

    /**
     * Get rented property mode
     *
     * @return
     */
    public BooleanViewModel getRentedPropertyModel() {
        return rentedPropertyModel;
    }

    /**
     * Get shared property model
     *
     * @return
     */
    public BooleanViewModel getSharedPropertyModel() {
        return sharedPropertyModel;
    }

    /**
     * Get ownership type unknown model
     *
     * @return
     */
    public BooleanViewModel getOwnershipTypeUnknownModel() {
        // setOwnershipType reads this flag, but hasUnsavedChanges does not pass it in; that check
        // compares only the three per-type ownership flags with the item.
        return ownershipTypeUnknownModel;
    }

    /**
     * Get owner model
     *
     * @return
     */
    public TextValueWidgetViewModel getOwnerModel() {
        // hasUnsavedChanges compares this value as a raw value.
        return ownerModel;
    }

    /**
     * Get listed property model
     *
     * @return
     */
    public YesNoUnknownViewModel getListedPropertyModel() {
        return listedPropertyModel;
    }

    /**
     * Get keybox model
     *
     * @return
     */
    public YesNoUnknownViewModel getKeyboxModel() {
        return keyboxModel;
    }

    /**
     * Get accessibility model
     *
     * @return
     */
    public YesNoUnknownViewModel getAccessibilityModel() {
        return accessibilityModel;
    }

    /**
     * Get internal stairs model
     *
     * @return
     */
    public YesNoUnknownViewModel getInternalStairsModel() {
        return internalStairsModel;
    }

    /**
     * Get external stairs model
     *
     * @return
     */
    public YesNoUnknownViewModel getExternalStairsModel() {
        return externalStairsModel;
    }

    /**
     * Get elevator model
     *
     * @return
     */
    public YesNoUnknownViewModel getElevatorModel() {
        return elevatorModel;
    }

    /**
     * Get doorstep
     *
     * @return
     */
    public YesNoUnknownViewModel getDoorstepModel() {
        return doorstepModel;
    }

    /**
     * Get level differences model
     *
     * @return
     */
    public YesNoUnknownViewModel getLevelDifferencesModel() {
        return levelDifferencesModel;
    }

    /**
     * Get accessibilityComments model
     *
     * @return
     */
    public TextValueWidgetViewModel getAccessibilityCommentsModel() {
        return accessibilityCommentsModel;
    }

    /**
     * Get kitchen suitability model
     *
     * @return
     */
    public YesNoUnknownViewModel getKitchenSuitabilityModel() {
        return kitchenSuitabilityModel;
    }

    /**
     * Get kitchen gas model
     *
     * @return
     */
    public YesNoUnknownViewModel getKitchenGasModel() {
        return kitchenGasModel;
    }

    /**
     * Get kitchen electricity model
     *
     * @return
     */
    public YesNoUnknownViewModel getKitchenElectricityModel() {
        return kitchenElectricityModel;
    }

    /**
     * Get kitchen comments model
     *
     * @return
     */
    public TextValueWidgetViewModel getKitchenCommentsModel() {
        return kitchenCommentsModel;
    }

    /**
     * Get living room suitability model
     *
     * @return
     */
    public YesNoUnknownViewModel getLivingRoomSuitabilityModel() {
        return livingRoomSuitabilityModel;
    }

    /**
     * Get living room comments model
     *
     * @return
     */
    public TextValueWidgetViewModel getLivingRoomCommentsModel() {
        return livingRoomCommentsModel;
    }

    /**
     * Get bed room suitability model
     *
     * @return
     */
    public YesNoUnknownViewModel getBedRoomSuitabilityModel() {
        return bedRoomSuitabilityModel;
    }

    public TextValueWidgetViewModel getBedRoomCommentsModel() {
        // Returns the instance that modelToViewModel fills and that viewModelToModel and
        // hasUnsavedChanges read.
        return bedRoomCommentsModel;
    }

    /**
     * Get bath room suitability model
     *
     * @return
     */
    public YesNoUnknownViewModel getBathRoomSuitabilityModel() {
        return bathRoomSuitabilityModel;
    }

    /**
     * Get toilet suitability model
     *
     * @return
     */
    public YesNoUnknownViewModel getToiletSuitabilityModel() {
        return toiletSuitabilityModel;
    }

    /**
     * Get bathtub model
     *
     * @return
     */
    public BooleanViewModel getBathtubModel() {
        // The bath type flags returned by these getters are the instances that initBathTypeModels
        // writes and setBathType reads.
        return bathtubModel;
    }

    /**
     * Get sitting bathtub model
     *
     * @return
     */
    public BooleanViewModel getSittingBathtubModel() {
        return sittingBathtubModel;
    }

    /**
     * Get shower model
     *
     * @return
     */
    public BooleanViewModel getShowerModel() {
        return showerModel;
    }

    /**
     * Get sink and shower model
     *
     * @return
     */
    public BooleanViewModel getSinkAndShowerModel() {
        return sinkAndShowerModel;
    }

    /**
     * Get bath type unknown model
     *
     * @return
     */
    public BooleanViewModel getBathTypeUnknownModel() {
        // setBathType reads this flag, but hasUnsavedChanges compares only the four per-type bath
        // flags with the item.
        return bathTypeUnknownModel;
    }

    /**
     * Get floor drain model
     *
     * @return
     */
    public YesNoUnknownViewModel getFloorDrainModel() {
        // Floor drain is loaded inside initBathTypeModels but saved directly in viewModelToModel.
        return floorDrainModel;
    }

    /**
     * Get bathRoomComments
     *
     * @return
     */
    public TextValueWidgetViewModel getBathRoomCommentsModel() {
        return bathRoomCommentsModel;
    }

    public LabelWidgetViewModel getHeaderHomeSuitabilityLabelViewModel() {
        // The label getters return the instances created in the constructor. Labels take no part
        // in loading, saving or change detection.
        return headerHomeSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getHouseLabelViewModel() {
        return houseLabelViewModel;
    }

    public LabelWidgetViewModel getMultistoryBuildingLabelViewModel() {
        return multistoryBuildingLabelViewModel;
    }

    public LabelWidgetViewModel getNumberOfRoomsLabelViewModel() {
        return numberOfRoomsLabelViewModel;
    }

    public LabelWidgetViewModel getOwnershipTypeLabelViewModel() {
        return ownershipTypeLabelViewModel;
    }

    public LabelWidgetViewModel getPrivatePropertyLabelViewModel() {
        return privatePropertyLabelViewModel;
    }

    public LabelWidgetViewModel getRentedPropertyLabelViewModel() {
        return rentedPropertyLabelViewModel;
    }

    public LabelWidgetViewModel getSharedPropertyLabelViewModel() {
        return sharedPropertyLabelViewModel;
    }

    public LabelWidgetViewModel getListedPropertyLabelViewModel() {
        return listedPropertyLabelViewModel;
    }

    public LabelWidgetViewModel getOwnerTypeUnknownLabelViewModel() {
        return ownerTypeUnknownLabelViewModel;
    }

    public LabelWidgetViewModel getOwnerLabelViewModel() {
        return ownerLabelViewModel;
    }

    public LabelWidgetViewModel getKeyboxLabelViewModel() {
        return keyboxLabelViewModel;
    }

    public LabelWidgetViewModel getAccessibilityLabelViewModel() {
        return accessibilityLabelViewModel;
    }

    public LabelWidgetViewModel getInternalStairsLabelViewModel() {
        return internalStairsLabelViewModel;
    }

    public LabelWidgetViewModel getExternalStairsLabelViewModel() {
        return externalStairsLabelViewModel;
    }

    public LabelWidgetViewModel getElevatorLabelViewModel() {
        return elevatorLabelViewModel;
    }

    public LabelWidgetViewModel getDoorstepLabelViewModel() {
        return doorstepLabelViewModel;
    }

    public LabelWidgetViewModel getLevelDifferencesLabelViewModel() {
        return levelDifferencesLabelViewModel;
    }

    public LabelWidgetViewModel getAccessibilityCommentsLabelViewModel() {
        return accessibilityCommentsLabelViewModel;
    }

    public LabelWidgetViewModel getKitchenSuitabilityLabelViewModel() {
        return kitchenSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getKitchenGasLabelViewModel() {
        return kitchenGasLabelViewModel;
    }

    public LabelWidgetViewModel getKitchenElectricityLabelViewModel() {
        return kitchenElectricityLabelViewModel;
    }

    public LabelWidgetViewModel getKitchenCommentsLabelViewModel() {
        return kitchenCommentsLabelViewModel;
    }

    public LabelWidgetViewModel getLivingRoomSuitabilityLabelViewModel() {
        return livingRoomSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getLivingRoomCommentsLabelViewModel() {
        return livingRoomCommentsLabelViewModel;
    }

    public LabelWidgetViewModel getBedroomSuitabilityLabelViewModel() {
        return bedroomSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getBedroomCommentsLabelViewModel() {
        return bedroomCommentsLabelViewModel;
    }

    public LabelWidgetViewModel getBathroomSuitabilityLabelViewModel() {
        return bathroomSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getBathroomCommentsLabelViewModel() {
        return bathroomCommentsLabelViewModel;
    }

    public LabelWidgetViewModel getToiletSuitabilityLabelViewModel() {
        return toiletSuitabilityLabelViewModel;
    }

    public LabelWidgetViewModel getBathTypeLabelViewModel() {
        return bathTypeLabelViewModel;
    }

    public LabelWidgetViewModel getBathtubLabelViewModel() {
        return bathtubLabelViewModel;
    }

    public LabelWidgetViewModel getSittingBathtubLabelViewModel() {
        return sittingBathtubLabelViewModel;
    }

    public LabelWidgetViewModel getShowerLabelViewModel() {
        return showerLabelViewModel;
    }

    public LabelWidgetViewModel getSinkAndShowerLabelViewModel() {
        return sinkAndShowerLabelViewModel;
    }

    public LabelWidgetViewModel getBathTypeUnknownLabelViewModel() {
        return bathTypeUnknownLabelViewModel;
    }

    public LabelWidgetViewModel getFloorDrainLabelViewModel() {
        // Last of the label getters; like the others, it returns a constructor-created instance
        // that nothing else in this class changes.
        return floorDrainLabelViewModel;
    }

    /**
     * Copies the field models onto the given item and returns that same item, so any item field
     * this method does not set keeps its earlier value.
     */
    @Override
    protected HomeSuitabilityItem viewModelToModel(HomeSuitabilityItem item) {
        // Text fields are stored with whatever the widget returns, null included, and replace what
        // the item held.
        item.ownerOrAdministrator = ownerModel.getValue();
        // Three-state answers are read with getState, the counterpart of the setState calls in
        // modelToViewModel.
        item.house = houseModel.getState();
        item.multistoryBuilding = multistoryBuildingModel.getState();
        // A null room count is skipped rather than written. If the item holds 4 and the widget is
        // cleared, the item still holds 4 afterwards.
        if (numberOfRoomsModel.getValue() != null) {
            item.numberOfRoom = numberOfRoomsModel.getValue();
        }
        item.listedProperty = listedPropertyModel.getState();
        item.keyboxPermitted = keyboxModel.getState();
        item.accessibility = accessibilityModel.getState();
        item.internalStairs = internalStairsModel.getState();
        item.externalStairs = externalStairsModel.getState();
        item.elevator = elevatorModel.getState();
        item.doorstep = doorstepModel.getState();
        item.levelDifferences = levelDifferencesModel.getState();
        item.accessibilityComments = accessibilityCommentsModel.getValue();
        item.kitchenSuitability = kitchenSuitabilityModel.getState();
        item.gas = kitchenGasModel.getState();
        item.electricity = kitchenElectricityModel.getState();
        item.kitchenComments = kitchenCommentsModel.getValue();
        item.livingRoom = livingRoomSuitabilityModel.getState();
        item.livingComments = livingRoomCommentsModel.getValue();
        item.bedRoom = bedRoomSuitabilityModel.getState();
        item.bedRoomComments = bedRoomCommentsModel.getValue();
        item.bathRoom = bathRoomSuitabilityModel.getState();
        item.bathRoomComments = bathRoomCommentsModel.getValue();
        item.toiletPlacement = toiletSuitabilityModel.getState();
        item.floorDrain = floorDrainModel.getState();
        // The grouped fields are derived last from their flags. Nothing above writes those item
        // fields, so moving these two calls does not change their result.
        setOwnershipType(item);
        setBathType(item);
        return item;
    }

    /**
     * Compares each field model with the matching item field. The terms are joined with
     * short-circuit ||, so evaluation stops at the first difference.
     */
    @Override
    protected boolean hasUnsavedChanges(HomeSuitabilityItem item) {
        // In read-only mode the comparisons are skipped and false is returned.
        if (getMode() == DialogViewModel2.DialogMode.READONLY) {
            return false;
        } else {
            // Three-state answers use the model's own hasChanged, text and number fields use
            // UnsavedChangesFinder.hasValueChanged on raw values, and each ownership and bath type
            // item field is compared with its own boolean flag through hasModelChanged.
            return getHouseModel().hasChanged(item.house) ||
                    getMultistoryBuildingModel().hasChanged(item.multistoryBuilding) ||
                    UnsavedChangesFinder.hasValueChanged(item.numberOfRoom, getNumberOfRoomsModel().getValue()) ||
                    UnsavedChangesFinder.hasModelChanged(item.isPrivateProperty, getPrivatePropertyModel()) ||
                    UnsavedChangesFinder.hasModelChanged(item.isRentedProperty, getRentedPropertyModel()) ||
                    UnsavedChangesFinder.hasModelChanged(item.isSharedProperty, getSharedPropertyModel()) ||
                    UnsavedChangesFinder.hasValueChanged(item.ownerOrAdministrator, getOwnerModel().getValue()) ||
                    getListedPropertyModel().hasChanged(item.listedProperty) ||
                    getKeyboxModel().hasChanged(item.keyboxPermitted) ||
                    getAccessibilityModel().hasChanged(item.accessibility) ||
                    getInternalStairsModel().hasChanged(item.internalStairs) ||
                    getExternalStairsModel().hasChanged(item.externalStairs) ||
                    getElevatorModel().hasChanged(item.elevator) ||
                    getDoorstepModel().hasChanged(item.doorstep) ||
                    getLevelDifferencesModel().hasChanged(item.levelDifferences) ||
                    UnsavedChangesFinder.hasValueChanged(item.accessibilityComments, getAccessibilityCommentsModel().getValue()) ||
                    getKitchenSuitabilityModel().hasChanged(item.kitchenSuitability) ||
                    getKitchenGasModel().hasChanged(item.gas) ||
                    getKitchenElectricityModel().hasChanged(item.electricity) ||
                    UnsavedChangesFinder.hasValueChanged(item.kitchenComments, getKitchenCommentsModel().getValue()) ||
                    getLivingRoomSuitabilityModel().hasChanged(item.livingRoom) ||
                    UnsavedChangesFinder.hasValueChanged(item.livingComments, getLivingRoomCommentsModel().getValue()) ||
                    getBedRoomSuitabilityModel().hasChanged(item.bedRoom) ||
                    UnsavedChangesFinder.hasValueChanged(item.bedRoomComments, getBedRoomCommentsModel().getValue()) ||
                    getBathRoomSuitabilityModel().hasChanged(item.bathRoom) ||
                    getToiletSuitabilityModel().hasChanged(item.toiletPlacement) ||
                    UnsavedChangesFinder.hasModelChanged(item.hasBathtub, getBathtubModel()) ||
                    UnsavedChangesFinder.hasModelChanged(item.hasSittingBathtub, getSittingBathtubModel()) ||
                    UnsavedChangesFinder.hasModelChanged(item.hasShower, getShowerModel()) ||
                    UnsavedChangesFinder.hasModelChanged(item.hasSinkAndShower, getSinkAndShowerModel()) ||
                    getFloorDrainModel().hasChanged(item.floorDrain) ||
                    UnsavedChangesFinder.hasValueChanged(item.bathRoomComments, getBathRoomCommentsModel().getValue());
        }
    }
}
