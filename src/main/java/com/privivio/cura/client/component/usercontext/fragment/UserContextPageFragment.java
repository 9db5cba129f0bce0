/*
 * Shows one page of user-context cards in a recycler grid: each concrete subclass implements
 * createAdapter, which fills the shared adapter field from the hosting activity's cards for one
 * page type, and onCreateView then installs that adapter into the inflated layout. The nested
 * adapter turns each card model into an integer view type through the ViewType enum, recovers a
 * model from that integer when a holder is needed, picks the matching card view by model type, and
 * on binding widens full-span cards across the grid.
 */
package com.privivio.cura.client.component.usercontext.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletin.user.BulletinCardView;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.component.calendar.user.UserCalendarCardView;
import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.card.CitizensWaitingForSyncListCardView;
import com.privivio.cura.client.component.citizeninfo.card.OfflineCitizensListCardView;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardView;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.drivinglist.cards.user.DrivingListCard;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardView;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardView;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardView;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardView;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCard;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCard;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel;
import com.privivio.cura.client.component.request.card.user.UserRequestCardView;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardView;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardView;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTasksView;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardView;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardView;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationView;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataView;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.RecyclerCardViewHolder;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.RecyclerViewCardAdapter;

import java.util.List;

public abstract class UserContextPageFragment extends Fragment {

    /**
     * Assigned by createAdapter during onCreateView and null before that, so nothing should read
     * it until the view has been created.
     */
    protected UserContextAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params resolve.
        View rootView = inflater.inflate(R.layout.fragment_context_recyclerview, container, false);

        // Must run before the install call below, otherwise a null adapter is handed to the grid;
        // on each view recreation this builds a fresh adapter from the activity's current cards.
        createAdapter();

        // Binds the adapter to the recycler view with id context_recyclerview inside rootView; the
        // grid layout itself is set up by installCardGridAdapter.
        RecyclerViewAdapter.installCardGridAdapter(rootView, R.id.context_recyclerview, adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implementations must assign adapter here; each one calls getActivity(), so it only works
     * while attached, and casts the host to UserContextActivity.
     */
    protected abstract void createAdapter();

    /**
     * Holders are typed over UserContextViewCard of any CardViewModel subtype, so one adapter
     * class serves every card kind on every page.
     */
    protected static class UserContextAdapter extends RecyclerViewCardAdapter<RecyclerCardViewHolder<UserContextViewCard<? extends CardViewModel>>> {

        public UserContextAdapter(List<CardViewModel> cards) {
            super(cards);
        }

        @Override
        public RecyclerCardViewHolder<UserContextViewCard<? extends CardViewModel>> onCreateViewHolder(ViewGroup parent, final int viewType) {
            RecyclerCardViewHolder<UserContextViewCard<? extends CardViewModel>> recyclerCardViewHolder = createCardViewHolderByType(parent, getCardByViewType(viewType));
            recyclerCardViewHolder.getItemView().inflate();
            return recyclerCardViewHolder;
        }

        /**
         * Chooses the view with instanceof; all 20 model classes listed in ViewType have a branch
         * here, and a class added to ViewType without a branch ends in the exception below.
         */
        private RecyclerCardViewHolder<UserContextViewCard<? extends CardViewModel>> createCardViewHolderByType(ViewGroup parent, CardViewModel model) {
            UserContextViewCard card;
            // Only the calendar branch sets this, so calendar cards are the only ones widened
            // across the grid in onBindViewHolder.
            boolean fullSpan = false;
            if (model instanceof MyStarredCitizensCardViewModel) {
                card = new MyStarredCitizensCardView(parent.getContext(), (MyStarredCitizensCardViewModel) model);

            } else if (model instanceof GroupTaskOverviewCardViewModel) {
                card = new GroupTaskOverviewCardView(parent.getContext(), (GroupTaskOverviewCardViewModel) model);

            } else if (model instanceof OrganizationalTaskCardViewModel) {
                card = new OrganizationalTasksView(parent.getContext(), (OrganizationalTaskCardViewModel) model);

            } else if (model instanceof CorrespondenceTaskOverviewCardViewModel) {
                card = new CorrespondenceTaskOverviewCardView(parent.getContext(), (CorrespondenceTaskOverviewCardViewModel) model);

            } else if (model instanceof UnfinishedDocumentationCardViewModel) {
                card = new UnfinishedDocumentationView(parent.getContext(), (UnfinishedDocumentationCardViewModel) model);

            } else if (model instanceof DrivingListCardViewModel) {
                card = new DrivingListCard(parent.getContext(), (DrivingListCardViewModel) model);

            } else if (model instanceof UserUnsynchronizedDataCardViewModel) {
                card = new UserUnsynchronizedDataView(parent.getContext(), (UserUnsynchronizedDataCardViewModel) model);

            } else if (model instanceof OfflineCitizenListCardViewModel) {
                card = new OfflineCitizensListCardView(parent.getContext(), (OfflineCitizenListCardViewModel) model);

            } else if (model instanceof UserExternalMedicationChangeCardViewModel) {
                card = new UserExternalMedicationChangeCard(parent.getContext(), (UserExternalMedicationChangeCardViewModel) model);

            } else if (model instanceof UserRequestCardViewModel) {
                card = new UserRequestCardView(parent.getContext(), (UserRequestCardViewModel) model);
            } else if (model instanceof UserFollowupCardViewModel) {
                card = new UserFollowupCardView(parent.getContext(), (UserFollowupCardViewModel) model);
            } else if (model instanceof UserCalendarCardViewModel) {
                card = new UserCalendarCardView(parent.getContext(), (UserCalendarCardViewModel) model);
                fullSpan = true;
            } else if (model instanceof UserExtraOrAcuteCardViewModel) {
                card = new UserExtraOrAcuteCardView(parent.getContext(), (UserExtraOrAcuteCardViewModel) model);
            } else if (model instanceof UserDistributionCardViewModel) {
                card = new UserDistributionCardView(parent.getContext(), (UserDistributionCardViewModel) model);
            } else if (model instanceof CitizenWaitingForSyncListCardViewModel) {
                card = new CitizensWaitingForSyncListCardView(parent.getContext(), (CitizenWaitingForSyncListCardViewModel) model);
            } else if (model instanceof UserTaskOverviewCardViewModel) {
                card = new UserTaskOverviewCardView(parent.getContext(), (UserTaskOverviewCardViewModel) model);
            } else if (model instanceof TaskWithDeadlineOverviewCardViewModel) {
                card = new TaskWithDeadlineOverviewCardView(parent.getContext(), (TaskWithDeadlineOverviewCardViewModel) model);
            } else if (model instanceof BulletinBoardCardViewModel) {
                // The bulletin card alone also receives the resource manager, fetched from the
                // ServiceLocator each time such a holder is created.
                card = new BulletinCardView(parent.getContext(), (BulletinBoardCardViewModel) model, ServiceLocator.get().getResourceManager());
            } else if (model instanceof ContactPersonsCardViewModel) {
                card = new ContactPersonsCardView(parent.getContext(), (ContactPersonsCardViewModel) model);
            } else if (model instanceof UserObservationOverviewCardViewModel) {
                card = new UserObservationOverviewCard(parent.getContext(), (UserObservationOverviewCardViewModel) model);
            } else {
                // Reached only for a model with no branch above; the message includes the model's
                // string form.
                throw new IllegalArgumentException("Unknown card type: " + model);
            }
            // fullSpan goes to the holder, whose isFullSpan() is what onBindViewHolder checks
            // instead of re-testing the model type.
            return new RecyclerCardViewHolder<>(card, fullSpan);
        }

        @Override
        public final void onBindViewHolder(RecyclerCardViewHolder<UserContextViewCard<? extends CardViewModel>> holder, int position) {
            if (holder.isFullSpan()) {
                // The cast expects the grid's StaggeredGridLayoutManager params; they are null
                // when the card view was created in code and not yet laid out in a parent.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
                if (layoutParams == null) {
                    // Width matches the parent and height wraps the card; the params are set on
                    // the view so the same object is the one marked full-span below.
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    holder.getItemView().setLayoutParams(layoutParams);
                }

                // Makes the item occupy every span of the staggered grid instead of a single
                // column.
                layoutParams.setFullSpan(true);
            }
        }

        /**
         * Example: viewType 13 is USER_CALENDAR, so this returns the first card in the list whose
         * exact class is UserCalendarCardViewModel; with two cards of that class, both holders are
         * built from the first one.
         */
        private CardViewModel getCardByViewType(int viewType) {
            // viewType comes from getItemViewType as an ordinal, so it indexes values() directly;
            // an integer outside 0 to 19 would throw ArrayIndexOutOfBoundsException.
            ViewType foundViewType = ViewType.values()[viewType];
            for (CardViewModel card : getCardsIterator()) {
                // Exact class equality rather than instanceof, so a subclass of a listed model
                // never matches here or in getItemViewType.
                if (card.getClass().equals(foundViewType.cardViewModelClass)) {
                    return card;
                }
            }

            // Thrown when the current list holds no card of the requested class at the moment a
            // holder is created.
            throw new IllegalArgumentException("ViewType not defined " + viewType);
        }

        @Override
        public final int getItemViewType(int position) {
            CardViewModel cardAtIndex = getCardAtIndex(position);
            for (ViewType viewType : ViewType.values()) {
                if (viewType.cardViewModelClass.equals(cardAtIndex.getClass())) {
                    return viewType.ordinal();
                }
            }

            // Thrown for any card whose class has no ViewType constant, so a new card model must
            // be added to the enum before it can appear on a page.
            throw new IllegalArgumentException("Unknown viewType at position " + position + " looking for class: " + cardAtIndex.getClass());
        }

        /**
         * One constant per supported model class; constant order only sets the integer codes, and
         * the constants correspond one-to-one with the branches of createCardViewHolderByType.
         */
        private enum ViewType {

            BULLETIN_BOARD_CARD(BulletinBoardCardViewModel.class),
            GROUP_TASK(GroupTaskOverviewCardViewModel.class),
            ORGANIZATIONAL_TASK(OrganizationalTaskCardViewModel.class),
            COMMUNICATION_TASK(CorrespondenceTaskOverviewCardViewModel.class),
            DRIVING_LIST(DrivingListCardViewModel.class),
            EXTERNAL_MEDICATION_CHANGED(UserExternalMedicationChangeCardViewModel.class),
            UNFINISHED_DOCUMENTATION(UnfinishedDocumentationCardViewModel.class),
            UNSYNCRONIZED_DATA(UserUnsynchronizedDataCardViewModel.class),
            OFFLINE_CITIZENS_LIST(OfflineCitizenListCardViewModel.class),
            IMPORTANT_DUTY_DISTRIBUTION(UserDistributionCardViewModel.class),
            MY_STARRED_CITIZENS(MyStarredCitizensCardViewModel.class),
            RELEVANT_REQUEST_CARDS(UserRequestCardViewModel.class),
            USER_FOLLOWUP(UserFollowupCardViewModel.class),
            USER_CALENDAR(UserCalendarCardViewModel.class),
            USER_EXTRA_ACUTE(UserExtraOrAcuteCardViewModel.class),
            CITIZENS_WAITING_FOR_SYNC_LIST(CitizenWaitingForSyncListCardViewModel.class),
            MY_TASK_OVERVIEW(UserTaskOverviewCardViewModel.class),
            TASKS_WITH_DEADLINE(TaskWithDeadlineOverviewCardViewModel.class),
            CITIZEN_CONTACT(ContactPersonsCardViewModel.class),
            OBSERVATION_OVERVIEW(UserObservationOverviewCardViewModel.class),
            ;

            /**
             * Compared against getClass() in both lookups, so it must name the concrete model
             * class, not a supertype.
             */
            private final Class<? extends CardViewModel> cardViewModelClass;

            ViewType(Class<? extends CardViewModel> cardViewModelClass) {
                this.cardViewModelClass = cardViewModelClass;
            }
        }
    }
}
