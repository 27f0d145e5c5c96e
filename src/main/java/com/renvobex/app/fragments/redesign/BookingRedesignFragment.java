package com.renvobex.app.fragments.redesign;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.PhotoAdapter;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.fragments.BaseFragment;
import com.renvobex.app.fragments.SummaryFragment;

/**
 * Base class for the booking steps hosted by ServiceRedesignActivity. Its defaults (false, no-ops)
 * are meant to be overridden by each step.
 */
public class BookingRedesignFragment extends BaseFragment implements
        PhotoAdapter.IPhotoOption {

    public View view;

    /**
     * insure if the user has completed all the required data
     */
    public boolean isComplete() {
        // Defaults to false, so a step that does not override this never counts as complete.
        return false;
    }

    /**
     * Used to check if user entered data are valid or not
     */
    public boolean isValid() {
        return false;
    }

    /**
     * update the view of each fragment
     */
    public void updateView() {
    }

    /**
     * save booking details after user complete each step
     */
    public void saveStep() {
        // Passes the running booking to SummaryFragment so the summary shows the data from the
        // latest step.
        SummaryFragment.setBooking(getBooking());
    }

    /**
     * get the running booking
     */
    public Request getBooking() {
        // Returns null while the fragment is detached or hosted by another activity type, so
        // callers must handle null.
        return getServiceActivity()!=null? getServiceActivity().getBooking() : null;
    }

    public Request getLastBooking() {
        return getServiceActivity()!=null? getServiceActivity().getLastBooking() : null;
    }

    public void setLastBooking(Request lastBooking) {
        if (getServiceActivity() != null)
            getServiceActivity().setLastBooking(lastBooking);
    }

    /**
     * update the booking
     *
     * @param booking new required information
     */
    public void setBooking(Request booking) {
        ((ServiceRedesignActivity) getActivity()).setBooking(booking);
    }

    public void updateCost(boolean summary) {
        ((ServiceRedesignActivity) getActivity()).updateCost(summary, this);
    }

    public ServiceRedesignActivity getServiceActivity() {
        // Returns null instead of casting when the host is not a ServiceRedesignActivity.
        return getActivity() instanceof ServiceRedesignActivity ? (ServiceRedesignActivity) getActivity() : null;
    }

    public int getServiceId() {
        return getServiceActivity().getServiceId();
    }

    /**
     * attached activity must implement {@link OnNext}
     */
    public OnNext formListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNext) {
            // Set only when the host implements OnNext. Otherwise it stays null, and onNextRequest
            // depends on it being set.
            formListener = (ServiceRedesignActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        formListener = null;
    }

    /**
     * By default the next step is the activity's step 2. Steps that lead elsewhere override this.
     */
    public Fragment getNextStep() {
        return getServiceActivity().getStep2();
    }

    /**
     * used to notify the activity to move to next step in the booking process
     */
    public void onNextRequest() {
        formListener.onNext();
    }

    /**
     * notify the activity with the total number of steps
     * (used to adjust the steps progress bar)
     *
     * @param totalSteps total number of steps
     */
    public void setTotalSteps(int totalSteps) {
        getServiceActivity().setTotalSteps(totalSteps);
    }

    /**
     * notify the activity with current step number
     * (used to adjust the steps progress bar)
     *
     * @param currentStep current step number
     */
    public void setCurrentStep(int currentStep) {
        if (getServiceActivity() != null)
            getServiceActivity().setCurrentStep(currentStep);
    }

    /**
     * activity has to implement this to set the listener to notify
     */
    public interface OnNext {

        /**
         * update the status of next button
         *
         * @param state new next state
         */
        void updateNextState(boolean state);

        /**
         * notify the activity to move to next step
         */
        void onNext();

        void setQuote(boolean quote);

        boolean isQuote();

        void setSubscription(boolean subscription);
    }

    /**
     * The photo callbacks do nothing here. Steps that upload photos override them.
     */
    @Override
    public void onRemove(int position) {
    }

    @Override
    public void onUploadAgain(int position) {
    }

    @Override
    public void onCamera() {
    }

    @Override
    public void onGallery() {
    }

    public void showOverlay() {
        View top = getServiceActivity().findViewById(R.id.overlayTop);
        View bottom = getServiceActivity().findViewById(R.id.overlayBottom);
        // One animation instance is started on both overlay views so they fade together.
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_in);
        top.setVisibility(View.VISIBLE);
        top.startAnimation(animation);
        bottom.setVisibility(View.VISIBLE);
        bottom.startAnimation(animation);
    }

    public void hideOverlay() {
        View top = getServiceActivity().findViewById(R.id.overlayTop);
        View bottom = getServiceActivity().findViewById(R.id.overlayBottom);
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_out);
        top.setVisibility(View.GONE);
        top.startAnimation(animation);
        bottom.setVisibility(View.GONE);
        bottom.startAnimation(animation);
    }
}
