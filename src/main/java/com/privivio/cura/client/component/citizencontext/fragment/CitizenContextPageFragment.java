/*
 * Shows a citizen's context page as a grid of cards, with one RecyclerView item per CardViewModel
 * that a concrete subclass supplies. onCreateView inflates the page layout, lets the subclass
 * build a CitizenContextAdapter through createAdapter, and installs that adapter on the recycler
 * view. The adapter maps each card's exact class to a ViewType ordinal, finds a card of that class
 * again when RecyclerView asks for a holder, and builds the matching card view through an
 * instanceof chain. Two card types are set to span the full grid width. Activity results are
 * offered to the adapter's cards in list order until one of them claims the result.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardView;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardView;
import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardViewModel;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningCardView;
import com.privivio.cura.client.component.activities.activityplanning.card.ActivityPlanningCardViewModel;
import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.FFBConditionsCardListView;
import com.privivio.cura.client.component.assessmentconditions.cards.FSIIIFunctioningConditionsCardListView;
import com.privivio.cura.client.component.assessmentconditions.cards.FSIIIHealthConditionsCardListView;
import com.privivio.cura.client.component.assessmentconditions.cards.FSIIIPreventiveConditionsCardListView;
import com.privivio.cura.client.component.assessmentconditions.cards.FSIIITrainingConditionsCardListView;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardView;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardView;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenEnrollingsCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel;
import com.privivio.cura.client.component.citizeninfo.PaymentMunicipalityCardView;
import com.privivio.cura.client.component.citizeninfo.PaymentMunicipalityCardViewModel;
import com.privivio.cura.client.component.citizeninfo.card.CitizenAllergiesCardView;
import com.privivio.cura.client.component.citizeninfo.card.CitizenEnrollingsCardView;
import com.privivio.cura.client.component.citizeninfo.card.CitizenGeneralPractitionerCardView;
import com.privivio.cura.client.component.citizeninfo.card.CitizenMasterdataCardView;
import com.privivio.cura.client.component.citizeninfo.card.LinkedCitizenRecordCardView;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.CitizenFunctioningConditionCard;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.context.citizen.CitizenGeneralInformationViewCard;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.CitizenHealthConditionCard;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardView;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel;
import com.privivio.cura.client.component.consent.ConsentCard;
import com.privivio.cura.client.component.consent.ConsentCardViewModel;
import com.privivio.cura.client.component.consent.NegativeConsentCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenHospitalAdmissionCard;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenHospitalAdmissionCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOtherCommunicationCard;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOtherCommunicationCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenTopiclessHospitalMessageCard;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenTopiclessHospitalMessageCardViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatCard;
import com.privivio.cura.client.component.correspondence.chat.ChatCardViewModel;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardView;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardView;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.diagnosis.cards.CitizenDiagnosesListCardView;
import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardViewModel;
import com.privivio.cura.client.component.dutydistribution.OtherResponsiblePractitionersCardView;
import com.privivio.cura.client.component.dutydistribution.OtherResponsiblePractitionersCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationAbstractCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationCard;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationLifeCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.OtherVisitsCardView;
import com.privivio.cura.client.component.extraoracutevisit.OtherVisitsCardViewModel;
import com.privivio.cura.client.component.followup.cards.citizen.CitizenFollowupCardView;
import com.privivio.cura.client.component.followup.cards.citizen.CitizenFollowupCardViewModel;
import com.privivio.cura.client.component.guardian.card.GuardianCardView;
import com.privivio.cura.client.component.guardian.card.GuardianCardViewModel;
import com.privivio.cura.client.component.importantinfo.CitizenDeceasedCardView;
import com.privivio.cura.client.component.importantinfo.CitizenDeceasedCardViewModel;
import com.privivio.cura.client.component.internalcontacts.card.InternalContactsCardView;
import com.privivio.cura.client.component.internalcontacts.card.InternalContactsCardViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterCard;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenDrugAllergyCardView;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationAdministrationNotesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationDispenseView;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationGeneralInfoCard;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationGeneralInfoCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationOrdersCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationOrdersView;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationView;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenScheduledMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenScheduledMedicationAdministrationView;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.CitizenMedicationDispenseCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.AbstractObservationFlagCardView;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAbstractCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAllCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCard;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCitizenGraphCard;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationCitizenGraphCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.SubGoalObservationsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardView;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.preventivevisits.card.PreventiveVisitsCardView;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardViewModel;
import com.privivio.cura.client.component.professionalcontacts.card.ProfessionalContactsCardView;
import com.privivio.cura.client.component.professionalcontacts.card.ProfessionalContactsCardViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageCardView;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageCardViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardView;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.AbstractCitizenRequestCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenRequestCardView;
import com.privivio.cura.client.component.riskbehaviour.RiskBehaviourProfileCard;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourProfileCardViewModel;
import com.privivio.cura.client.component.subgoals.SubgoalsCardView;
import com.privivio.cura.client.component.subgoals.SubgoalsCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorresponcenceTasksView;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksView;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksView;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardView;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenCardView;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenCardViewModel;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardViewModel;
import com.privivio.cura.client.component.triage.cards.CitizenTriagePlanOverviewCard;
import com.privivio.cura.client.component.unsynchronizeddata.cards.citizen.CitizenUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.citizen.CitizenUnsynchronizedDataView;
import com.privivio.cura.client.component.useofforce.UseOfForceCardView;
import com.privivio.cura.client.component.useofforce.cards.UOFAbstractCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationLifePageCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationOverviewCard;
import com.privivio.cura.client.component.vum.SocialAssessmentActivityPartCardView;
import com.privivio.cura.client.component.vum.SocialAssessmentBodySocialCardView;
import com.privivio.cura.client.component.vum.SocialAssessmentEnvironmentCardView;
import com.privivio.cura.client.component.vum.SocialAssessmentTotalScoreCardView;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.RecyclerCardViewHolder;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.RecyclerViewCardAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Base fragment for one context page. Subclasses choose the cards by implementing createAdapter;
 * inflation, result routing and the card-to-view mapping stay here. Within the adapter,
 * onBindViewHolder and getItemViewType are final, so an adapter subclass cannot change how view
 * types are assigned or how full span is applied.
 */
public abstract class CitizenContextPageFragment extends Fragment {

    /**
     * Assigned by the subclass inside createAdapter and read by onCreateView and onActivityResult.
     * It stays null until onCreateView has run, so onActivityResult relies on the view having been
     * created before any result arrives.
     */
    protected CitizenContextAdapter adapter;

    /**
     * Hands an activity result to the cards, passing each one the request code, the result code
     * and the Serializable stored under Intent.EXTRA_RETURN_RESULT instead of the whole Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requireNonNull makes a result delivered without an Intent fail here with a
        // NullPointerException rather than inside a card. An Intent without that extra yields
        // null, and that null is still passed to the cards. Whatever Serializable is stored under
        // the key is forwarded as it is.
        Serializable modifiedTaskDelivery = Objects.requireNonNull(data).getSerializableExtra(Intent.EXTRA_RETURN_RESULT);

        // Stop at the first card that handles the result
        for (CardViewModel cardViewModel : adapter.getCards()) {
            // A card returns true to claim the result, and the cards after it in adapter order are
            // not asked. If two cards react to the same request code, only the one earlier in the
            // list sees the result. Cards that ignore a result cost one call each.
            if (cardViewModel.onActivityResult(requestCode, resultCode, modifiedTaskDelivery)) {
                break;
            }
        }
    }

    /**
     * Builds the page view in three steps: inflate the recycler layout, let the subclass create
     * the adapter, then hand both to installCardGridAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing the container still lets the root's layout params resolve
        // against it.
        View inflated = inflater.inflate(R.layout.fragment_context_recyclerview, container, false);
        // Must run before the next line, which reads the adapter field. The subclass is expected
        // to assign adapter during this call, because the install step uses whatever the field
        // holds afterwards.
        createAdapter();
        // Attaches the adapter to the view with id context_recyclerview inside the inflated
        // layout. onBindViewHolder casts item layout params to
        // StaggeredGridLayoutManager.LayoutParams, so the layout manager set up here must be a
        // staggered grid for full-span cards to bind.
        RecyclerViewAdapter.installCardGridAdapter(inflated, R.id.context_recyclerview, adapter);
        return inflated;
    }

    /**
     * Subclass hook that builds the card list for the page and stores a CitizenContextAdapter in
     * adapter. onCreateView calls it once for each view it creates.
     */
    protected abstract void createAdapter();

    /**
     * Adapter whose holders each wrap a CitizenContextViewCard built for one card view model.
     * RecyclerView view types are ordinals of ViewType, so holders are pooled per card class. A
     * holder recycled for a position therefore always shows the same kind of card, with the same
     * span setting.
     */
    protected static class CitizenContextAdapter extends RecyclerViewCardAdapter<RecyclerCardViewHolder<CitizenContextViewCard<? extends CardViewModel>>> {
        /**
         * Passes the card list to the base adapter; getCards, getCardsIterator and getCardAtIndex
         * below read the cards through that base class.
         */
        public CitizenContextAdapter(List<CardViewModel> cards) {
            super(cards);
        }

        /**
         * Turns a view type back into a card, builds the holder and view card for it, and inflates
         * the card's layout once, at creation. After that, onBindViewHolder only adjusts layout
         * params and never touches card content.
         */
        @NonNull @Override
        public RecyclerCardViewHolder<CitizenContextViewCard<? extends CardViewModel>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The card found for the view type is the one the new view card is built around. When
            // several cards of the same class are on the page, this is always the first of them in
            // list order, whatever position the holder is later bound to.
            RecyclerCardViewHolder<CitizenContextViewCard<? extends CardViewModel>> holder = createViewHolderFromType(parent, getCardByViewType(viewType));
            // onBindViewHolder never inflates, so this is the only inflate call a holder receives
            // from this adapter. It runs before the holder is returned to RecyclerView.
            holder.getItemView().inflate();
            return holder;
        }

        /**
         * Reverses getItemViewType: it takes the ordinal, gets the ViewType constant, and returns
         * the first card in the list whose exact runtime class equals that constant's class.
         * Example: view type 6 is CITIZEN_CALENDAR, so the first CitizenCalendarCardViewModel in
         * the list is returned.
         */
        private CardViewModel getCardByViewType(int viewType) {
            // values()[viewType] would throw ArrayIndexOutOfBoundsException for an ordinal outside
            // the enum. The ordinals come from getItemViewType, which only returns ordinals of
            // existing constants.
            ViewType type = ViewType.values()[viewType];
            // Classes are compared with equals, not instanceof, to match getItemViewType, so a
            // subclass of a listed class is not found here either.
            for (CardViewModel card : getCardsIterator()) {
                if (card.getClass().equals(type.cardViewModelClass)) {
                    return card;
                }
            }
            // Reached only if no card of that exact class is in the list at this moment, for
            // example when the list no longer holds the card whose type was computed earlier.
            throw new IllegalArgumentException("ViewType not defined " + viewType);
        }

        /**
         * Picks the concrete view for a card through an instanceof chain and decides whether its
         * holder spans all grid columns. Because the checks use instanceof, branches on abstract
         * types such as AbstractCitizenRequestCardViewModel,
         * DynamicObservationAbstractCardViewModel, EarlyIdentificationAbstractCardViewModel and
         * UOFAbstractCardViewModel accept every subclass. The first matching branch wins, so a
         * more specific type placed after its supertype's branch is never reached.
         */
        private RecyclerCardViewHolder<CitizenContextViewCard<? extends CardViewModel>>
        createViewHolderFromType(ViewGroup parent, CardViewModel cardViewModel) {
            CitizenContextViewCard<? extends CardViewModel> viewCard;
            // Full span is decided per card class and stored in the holder, so it stays the same
            // for every position that view type is bound to.
            boolean toFullSpan = false;
            // Adding a card type takes two steps: a branch here and its exact class in ViewType. A
            // class listed in ViewType that matches no branch reaches the IllegalArgumentException
            // at the end when RecyclerView first asks for its holder.
            if (cardViewModel instanceof CitizenMasterdataCardViewModel) {
                viewCard = new CitizenMasterdataCardView(parent.getContext(), (CitizenMasterdataCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenGeneralPractitionerCardViewModel) {
                viewCard = new CitizenGeneralPractitionerCardView(parent.getContext(), (CitizenGeneralPractitionerCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenDiagnosesCardViewModel) {
                viewCard = new CitizenDiagnosesListCardView(parent.getContext(), (CitizenDiagnosesCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenCalendarCardViewModel) {
                viewCard = new CitizenCalendarCardView(parent.getContext(), (CitizenCalendarCardViewModel) cardViewModel);
                // The calendar is one of the two cards set to full width. Every other branch
                // leaves toFullSpan false, so the card takes one grid column.
                toFullSpan = true;
            } else if (cardViewModel instanceof CitizenEnrollingsCardViewModel) {
                viewCard = new CitizenEnrollingsCardView(parent.getContext(), (CitizenEnrollingsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ProfessionalContactsCardViewModel) {
                viewCard = new ProfessionalContactsCardView(parent.getContext(), (ProfessionalContactsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof PreventiveHomeCareCardViewModel) {
                viewCard = new PreventiveHomeCareCardView(parent.getContext(), (PreventiveHomeCareCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof PreventiveVisitsCardViewModel) {
                viewCard = new PreventiveVisitsCardView(parent.getContext(), (PreventiveVisitsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof InternalContactsCardViewModel) {
                viewCard = new InternalContactsCardView(parent.getContext(), (InternalContactsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof AbstractCitizenRequestCardViewModel) {
                // Any subclass of the abstract request view model ends up here, so one view class
                // serves every request card variant.
                viewCard = new CitizenRequestCardView(parent.getContext(), (AbstractCitizenRequestCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenUnsynchronizedDataCardViewModel) {
                viewCard = new CitizenUnsynchronizedDataView(parent.getContext(), (CitizenUnsynchronizedDataCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenMedicationOrdersCardViewModel) {
                viewCard = new CitizenMedicationOrdersView(parent.getContext(), (CitizenMedicationOrdersCardViewModel) cardViewModel);
                // Medication orders is the second full-width card.
                toFullSpan = true;
            } else if (cardViewModel instanceof DeliveryCardViewModel) {
                viewCard = new DeliveryCardView(parent.getContext(), (DeliveryCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof TaskDeliveryTestCardViewModel) {
                viewCard = new TaskDeliveryTestCardView(parent.getContext(), (TaskDeliveryTestCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof DynamicObservationAbstractCardViewModel) {
                // Every subclass of the abstract dynamic observation view model shares this one
                // view. DynamicObservationCitizenGraphCardViewModel has its own branch further
                // down, which is reached only if that graph model is not such a subclass.
                viewCard = new DynamicObservationCard(parent.getContext(), (DynamicObservationAbstractCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof EarlyIdentificationAbstractCardViewModel) {
                viewCard = new EarlyIdentificationCard(parent.getContext(), (EarlyIdentificationAbstractCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof BasicInfoObservationFlagsCardViewModel) {
                // The two flag views are nested classes of AbstractObservationFlagCardView, one
                // for each flag card model.
                viewCard = new AbstractObservationFlagCardView.BasicInfoObservationFlagsCardView(parent.getContext(), (BasicInfoObservationFlagsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ImportantObservationFlagsCardViewModel) {
                viewCard = new AbstractObservationFlagCardView.ImportantObservationFlagsCardView(parent.getContext(), (ImportantObservationFlagsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ActivitiesCardViewModel) {
                viewCard = new ActivitiesCardView(parent.getContext(), (ActivitiesCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof PathwaysCardViewModel) {
                viewCard = new PathwaysCardView(parent.getContext(), (PathwaysCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ActivityPlanningCardViewModel) {
                viewCard = new ActivityPlanningCardView(parent.getContext(), (ActivityPlanningCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenHospitalAdmissionCardViewModel) {
                viewCard = new CitizenHospitalAdmissionCard(parent.getContext(), (CitizenHospitalAdmissionCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenTopiclessHospitalMessageCardViewModel) {
                viewCard = new CitizenTopiclessHospitalMessageCard(parent.getContext(), (CitizenTopiclessHospitalMessageCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenOtherCommunicationCardViewModel) {
                viewCard = new CitizenOtherCommunicationCard(parent.getContext(), (CitizenOtherCommunicationCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CorrespondenceLetterCardViewModel) {
                viewCard = new CorrespondenceLetterCard(parent.getContext(), (CorrespondenceLetterCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ChatCardViewModel) {
                viewCard = new ChatCard(parent.getContext(), (ChatCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenTriagePlanCardViewModel) {
                viewCard = new CitizenTriagePlanOverviewCard(parent.getContext(), (CitizenTriagePlanCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof RiskBehaviourProfileCardViewModel) {
                viewCard = new RiskBehaviourProfileCard(parent.getContext(), (RiskBehaviourProfileCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FSIIIPreventiveConditionsCardViewModel) {
                viewCard = new FSIIIPreventiveConditionsCardListView(parent.getContext(), (FSIIIPreventiveConditionsCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FSIIITrainingConditionsCardViewModel) {
                viewCard = new FSIIITrainingConditionsCardListView(parent.getContext(), (FSIIITrainingConditionsCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FSIIIHealthConditionsCardViewModel) {
                viewCard = new FSIIIHealthConditionsCardListView(parent.getContext(), (FSIIIHealthConditionsCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FSIIIFunctioningConditionsCardViewModel) {
                viewCard = new FSIIIFunctioningConditionsCardListView(parent.getContext(), (FSIIIFunctioningConditionsCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FFBConditionsCardViewModel) {
                viewCard = new FFBConditionsCardListView(parent.getContext(), (FFBConditionsCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof FunctioningConditionCardViewModel) {
                viewCard = new CitizenFunctioningConditionCard(parent.getContext(), (FunctioningConditionCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof HealthConditionCardViewModel) {
                viewCard = new CitizenHealthConditionCard(parent.getContext(), (HealthConditionCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof ResultOfEvaluationCardViewModel) {
                viewCard = new ResultOfEvaluationCardView(parent.getContext(), (ResultOfEvaluationCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof GeneralInformationCardViewModel) {
                viewCard = new CitizenGeneralInformationViewCard(parent.getContext(), (GeneralInformationCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenMedicationDispenseCardViewModel) {
                viewCard = new CitizenMedicationDispenseView(parent.getContext(), (CitizenMedicationDispenseCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenScheduledMedicationAdministrationCardViewModel) {
                viewCard = new CitizenScheduledMedicationAdministrationView(parent.getContext(), (CitizenScheduledMedicationAdministrationCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenPNMedicationAdministrationCardViewModel) {
                viewCard = new CitizenPNMedicationAdministrationView(parent.getContext(), (CitizenPNMedicationAdministrationCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof DynamicObservationCitizenGraphCardViewModel) {
                viewCard = new DynamicObservationCitizenGraphCard(parent.getContext(), (DynamicObservationCitizenGraphCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenAllergiesCardViewModel) {
                viewCard = new CitizenAllergiesCardView(parent.getContext(), (CitizenAllergiesCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenDrugAllergiesCardViewModel) {
                viewCard = new CitizenDrugAllergyCardView(parent.getContext(), (CitizenDrugAllergiesCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenMedicationGeneralInfoCardViewModel) {
                viewCard = new CitizenMedicationGeneralInfoCard(parent.getContext(), (CitizenMedicationGeneralInfoCardViewModel)cardViewModel);
            } else if (cardViewModel instanceof CitizenTaskCardViewModel) {
                viewCard = new CitizenTasksView(parent.getContext(), (CitizenTaskCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenDeadlineTasksCardViewModel) {
                viewCard = new CitizenDeadlineTasksView(parent.getContext(), (CitizenDeadlineTasksCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenTasksWithDeadlineCardViewModel) {
                viewCard = new CitizenTasksWithDeadlineCardView(parent.getContext(), (CitizenTasksWithDeadlineCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenCorrespondenceTaskCardViewModel) {
                viewCard = new CitizenCorresponcenceTasksView(parent.getContext(), (CitizenCorrespondenceTaskCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenRelationshipsCardViewModel) {
                viewCard = new CitizenRelationshipsCardView(parent.getContext(), (CitizenRelationshipsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof GuardianCardViewModel) {
                viewCard = new GuardianCardView(parent.getContext(), (GuardianCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenDeceasedCardViewModel) {
                viewCard = new CitizenDeceasedCardView(parent.getContext(), (CitizenDeceasedCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof TerminalCitizenCardViewModel) {
                viewCard = new TerminalCitizenCardView(parent.getContext(), (TerminalCitizenCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CitizenFollowupCardViewModel) {
                viewCard = new CitizenFollowupCardView(parent.getContext(), (CitizenFollowupCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof PaymentMunicipalityCardViewModel) {
                viewCard = new PaymentMunicipalityCardView(parent.getContext(), (PaymentMunicipalityCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof CareHomeTasksDeliveryCardViewModel) {
                viewCard = new CareHomeTasksDeliveryCardView(parent.getContext(), (CareHomeTasksDeliveryCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof OtherResponsiblePractitionersCardViewModel) {
                viewCard = new OtherResponsiblePractitionersCardView(parent.getContext(), (OtherResponsiblePractitionersCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof OtherVisitsCardViewModel) {
                viewCard = new OtherVisitsCardView(parent.getContext(), (OtherVisitsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof ConsentCardViewModel) {
                // Consent and negative consent both build a ConsentCard, each from its own model
                // type.
                viewCard = new ConsentCard(parent.getContext(), (ConsentCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof NegativeConsentCardViewModel) {
                viewCard = new ConsentCard(parent.getContext(), (NegativeConsentCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof SocialAssessmentTotalScoreCardViewModel) {
                viewCard = new SocialAssessmentTotalScoreCardView(parent.getContext(), (SocialAssessmentTotalScoreCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof SocialAssessmentBodySocialCardViewModel) {
                viewCard = new SocialAssessmentBodySocialCardView(parent.getContext(), (SocialAssessmentBodySocialCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof SocialAssessmentEnvironmentCardViewModel) {
                viewCard = new SocialAssessmentEnvironmentCardView(parent.getContext(), (SocialAssessmentEnvironmentCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof SocialAssessmentActivityPartCardViewModel) {
                viewCard = new SocialAssessmentActivityPartCardView(parent.getContext(), (SocialAssessmentActivityPartCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof SubgoalsCardViewModel) {
                viewCard = new SubgoalsCardView(parent.getContext(), (SubgoalsCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof LinkedCitizenRecordCardViewModel) {
                // Unlike every other branch, this view also takes the resource manager, fetched
                // from the global ServiceLocator when the holder is created.
                viewCard = new LinkedCitizenRecordCardView(parent.getContext(), (LinkedCitizenRecordCardViewModel) cardViewModel, ServiceLocator.get().getResourceManager());
            } else if (cardViewModel instanceof UOFAbstractCardViewModel) {
                // Any subclass of the abstract use-of-force model builds a UseOfForceCardView.
                // ViewType lists six separate use-of-force classes, each with its own view type
                // and holder pool.
                viewCard = new UseOfForceCardView(parent.getContext(), (UOFAbstractCardViewModel) cardViewModel);
            } else if (cardViewModel instanceof RecordAccessUsageCardViewModel) {
                viewCard = new RecordAccessUsageCardView(parent.getContext(), (RecordAccessUsageCardViewModel) cardViewModel);
            } else {
                // Reached for a card that no branch above matches. The message includes the card's
                // string form so the failing type can be identified.
                throw new IllegalArgumentException("Unknown card type: " + cardViewModel);
            }
        // The holder keeps the full-span flag that onBindViewHolder reads on every bind.
        return new RecyclerCardViewHolder<>(viewCard, toFullSpan);
    }

        /**
         * Only sets layout params. Full-span holders get setFullSpan(true) so the staggered grid
         * lays them across every column, and the position argument is not used. Holders without
         * the flag are left untouched. Full-span and single-column cards never share a view type,
         * so a holder never has to be switched back.
         */
        @Override
        public final void onBindViewHolder(RecyclerCardViewHolder<CitizenContextViewCard<? extends CardViewModel>> holder, int i) {
            if (holder.isFullSpan()) {
                // This cast throws ClassCastException if the item view's params come from a
                // different layout manager, which ties this adapter to a staggered grid.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
                // On first binding the item view may have no params yet. Creating them here, as
                // match-parent width and wrap-content height, gives the full-span flag an object
                // to live on.
                if (layoutParams == null) {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The new params object is attached to the view first; the next step then
                    // changes that same object, so the flag reaches the view.
                    holder.getItemView().setLayoutParams(layoutParams);
                }
                // Applied on every bind, so the flag still holds if the view's params object was
                // replaced since the last binding.
                layoutParams.setFullSpan(true);
            }
        }

        /**
         * Returns the ordinal of the ViewType whose class equals the card's exact runtime class. A
         * card that is only a subclass of a listed class gets no type and triggers the exception
         * below. Example: a DynamicObservationAllCardViewModel returns 19, the index of
         * DYNAMIC_OBSERVATION_ALL.
         */
        @Override
        public final int getItemViewType(int position) {
            CardViewModel card = getCardAtIndex(position);
            // A linear scan over all constants on every call. The order of the constants only
            // changes the numbers handed out, because getCardByViewType decodes them with the same
            // enum.
            for (ViewType viewType : ViewType.values()) {
                if (viewType.cardViewModelClass.equals(card.getClass())) {
                    return viewType.ordinal();
                }
            }
            // Raised for any card class missing from ViewType, such as a card added to a page
            // without a matching constant.
            throw new IllegalArgumentException("Unknown viewType at position " + position + " looking for class: " + card.getClass());
        }

        /**
         * Registry of every card view model class this adapter can show; each constant's ordinal
         * is the RecyclerView view type for cards of exactly that class. If two constants named
         * the same class, getItemViewType would always stop at the first, and the second would
         * never be used.
         */
        private enum ViewType {
            /**
             * The constants follow no required order and new ones can go anywhere, since the
             * ordinals are used only inside the running adapter and are never stored.
             */
            ACTIVITIES(ActivitiesCardViewModel.class),
            ACTIVITY_PLANNING(ActivityPlanningCardViewModel.class),
            ALLERGIES(CitizenAllergiesCardViewModel.class),
            BASIC_INFO_OBSERVATION_FLAG(BasicInfoObservationFlagsCardViewModel.class),
            CARE_HOME_TASKS(CareHomeTasksDeliveryCardViewModel.class),
            CHAT(ChatCardViewModel.class),
            /**
             * Ordinal 6, the view type decoded in the getCardByViewType example above.
             */
            CITIZEN_CALENDAR(CitizenCalendarCardViewModel.class),
            CITIZEN_ENROLLINGS(CitizenEnrollingsCardViewModel.class),
            CITIZEN_FOLLOWUP(CitizenFollowupCardViewModel.class),
            CITIZEN_MASTERDATA(CitizenMasterdataCardViewModel.class),
            CITIZEN_RELATIONSHIPS(CitizenRelationshipsCardViewModel.class),
            CITIZEN_TASKS(CitizenTaskCardViewModel.class),
            CITIZEN_DEADLINE_TASKS(CitizenDeadlineTasksCardViewModel.class),
            CITIZEN_TASKS_WITH_DEADLINE(CitizenTasksWithDeadlineCardViewModel.class),
            CONSENT(ConsentCardViewModel.class),
            CORRESPONDENCE_TASKS(CitizenCorrespondenceTaskCardViewModel.class),
            DELIVERY(DeliveryCardViewModel.class),
            DIAGNOSES(CitizenDiagnosesCardViewModel.class),
            DRUG_ALLERGIES(CitizenDrugAllergiesCardViewModel.class),
            /**
             * Ordinal 19, the view type returned in the getItemViewType example above.
             */
            DYNAMIC_OBSERVATION_ALL(DynamicObservationAllCardViewModel.class),
            DYNAMIC_OBSERVATION_GRAPH(DynamicObservationCitizenGraphCardViewModel.class),
            DYNAMIC_OBSERVATION_ROLE_BASED(DynamicObservationRoleBasedCardViewModel.class),
            DYNAMIC_OBSERVATION_SUBGOALS(SubGoalObservationsCardViewModel.class),
            EARLY_IDENTIFICATION_CONTEXT(EarlyIdentificationLifeCardViewModel.class),
            EARLY_IDENTIFICATION_OVERVIEW(EarlyIdentificationOverviewCardViewModel.class),
            FUNCTIONING_CONDITION(FunctioningConditionCardViewModel.class),
            CITIZEN_TRIAGE_PLAN_OVERVIEW(CitizenTriagePlanCardViewModel.class),
            RISK_BEHAVIOUR_PROFILE(RiskBehaviourProfileCardViewModel.class),
            FSIII_PREVENTIVE_CONDITION_CARD(FSIIIPreventiveConditionsCardViewModel.class),
            FSIII_TRAINING_CONDITION_CARD(FSIIITrainingConditionsCardViewModel.class),
            FSIII_HEALTH_CONDITION_CARD(FSIIIHealthConditionsCardViewModel.class),
            FSIII_FUNCTIONING_CONDITION_CARD(FSIIIFunctioningConditionsCardViewModel.class),
            FFB_CONDITIONS_CARD(FFBConditionsCardViewModel.class),
            GENERAL_INFORMATION(GeneralInformationCardViewModel.class),
            GENERAL_MEDICINE_INFORMATION(CitizenMedicationGeneralInfoCardViewModel.class),
            GENERAL_PRACTITIONER(CitizenGeneralPractitionerCardViewModel.class),
            CORRESPONDENCE_LETTERS_CARD(CorrespondenceLetterCardViewModel.class),
            GUARDIANS(GuardianCardViewModel.class),
            HEALTH_CONDITION(HealthConditionCardViewModel.class),
            HOSPITAL_HOMECARE_COMMUNICATION(CitizenHospitalAdmissionCardViewModel.class),
            TOPICLESS_HOSPITAL_HOMECARE_COMMUNICATION(CitizenTopiclessHospitalMessageCardViewModel.class),
            CITIZEN_DECEASED_INFORMATION(CitizenDeceasedCardViewModel.class),
            CITIZEN_TERMINAL(TerminalCitizenCardViewModel.class),
            IMPORTANT_OBSERVATION_FLAGS(ImportantObservationFlagsCardViewModel.class),
            MEDICATION_SCHEDULED_ADMINISTRATION(CitizenScheduledMedicationAdministrationCardViewModel.class),
            MEDICATION_PN_ADMINISTRATION(CitizenPNMedicationAdministrationCardViewModel.class),
            MEDICATION_ORDERS(CitizenMedicationOrdersCardViewModel.class),
            MEDICIN_DISPENSE(CitizenMedicationDispenseCardViewModel.class),
            MEDICATION_ADMINISTRATION_NOTES(CitizenMedicationAdministrationNotesCardViewModel.class),
            NEGATIVE_CONSENT(NegativeConsentCardViewModel.class),
            OTHER_COMMUNICATION(CitizenOtherCommunicationCardViewModel.class),
            OTHER_RESPONSIBLE_PRACTITIONERS(OtherResponsiblePractitionersCardViewModel.class),
            OTHER_VISITS(OtherVisitsCardViewModel.class),
            PROFESSIONAL_CONTACTS(ProfessionalContactsCardViewModel.class),
            PREVENTIVE_VISITS(PreventiveVisitsCardViewModel.class),
            PREVENTIVE_HOME_CARE(PreventiveHomeCareCardViewModel.class),
            INTERNAL_CONTACTS(InternalContactsCardViewModel.class),
            /**
             * This constant names a concrete request class; its view is chosen in
             * createViewHolderFromType by the first instanceof branch it matches.
             */
            ALL_REQUESTS(CitizenAllRequestsCardViewModel.class),
            RESULT_OF_EVALUATION(ResultOfEvaluationCardViewModel.class),
            TASK_DELIVERY(TaskDeliveryTestCardViewModel.class),
            UNSYNCHRONIZED_DATA(CitizenUnsynchronizedDataCardViewModel.class),
            PAYMENT_MUNICIPALITY(PaymentMunicipalityCardViewModel.class),
            PATHWAYS(PathwaysCardViewModel.class),
            /**
             * The three numbered VUM constants map, in order, to the body-social, environment and
             * activity-part models; the total score has its own constant below.
             */
            VUM_CARD1(SocialAssessmentBodySocialCardViewModel.class),
            VUM_CARD2(SocialAssessmentEnvironmentCardViewModel.class),
            VUM_CARD3(SocialAssessmentActivityPartCardViewModel.class),
            SOCIAL_ASSESSMENT_TOTAL_SCORE(SocialAssessmentTotalScoreCardViewModel.class),
            SUB_GOALS(SubgoalsCardViewModel.class),
            INVALID_RECORDS(LinkedCitizenRecordCardViewModel.class),
            /**
             * These six constants name page card classes rather than classes ending in ViewModel.
             * The enum constructor accepts only CardViewModel subclasses, so each of them must be
             * one for this to compile.
             */
            USE_OF_FORCE_CARD1(UOFRelocationLifePageCard.class),
            USE_OF_FORCE_CARD2(UOFRelocationOverviewCard.class),
            USE_OF_FORCE_CARD3(UOFAcuteOverviewCard.class),
            USE_OF_FORCE_CARD4(UOFAcuteLifePageCard.class),
            USE_OF_FORCE_CARD5(UOFApplicationLifePageCard.class),
            USE_OF_FORCE_CARD6(UOFApplicationOverviewCard.class),
            RECORD_ACCESS_USAGE(RecordAccessUsageCardViewModel.class);

            /**
             * Exact class matched with equals in both lookups; its subclasses are not covered by
             * this constant.
             */
            private final Class<? extends CardViewModel> cardViewModelClass;

            /**
             * Stores the class the constant stands for. The generic bound limits constants to
             * CardViewModel subclasses at compile time.
             */
            ViewType(Class<? extends CardViewModel> cardViewModelClass) {
                this.cardViewModelClass = cardViewModelClass;
            }
        }
    }
}
