package com.renvobex.app.fragments.redesign;

import android.content.Context;
import android.view.View;

import com.renvobex.app.activities.redesign.LeadGenRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.fragments.BaseFragment;
import com.renvobex.app.fragments.SummaryFragment;

public class LeadRedesignFragment extends BaseFragment {
    public View view;
    protected OnNext formListener;

    /**
     * hand the current lead to the summary
     */
    public void saveStep() {
        SummaryFragment.setBooking(getLead());
    }

    /**
     * get lead instance held by activity containing fragment
     *
     * @return an instance of lead
     */
    public RequestCreateLead getLead() {
        // This returns null when the host is not a LeadGenRedesignActivity. Callers of saveStep()
        // rely on that to skip saving.
        return getLeadActivity() != null ? getLeadActivity().getLead() : null;
    }

    public void setLead(RequestCreateLead lead) {
        // Call this only while hosted by a LeadGenRedesignActivity.
        getLeadActivity().setLead(lead);
    }

    /**
     * get container activity as LeadGenRedesignActivity instance
     *
     * @return activity for container as LeadGenRedesignActivity instance, or null
     */
    public LeadGenRedesignActivity getLeadActivity() {
        return getActivity() instanceof LeadGenRedesignActivity ? (LeadGenRedesignActivity) getActivity() : null;
    }

    /**
     * get serviceId from lead activity
     *
     * @return service id of the lead activity
     */
    public int getServiceId() {
        return getLeadActivity().getServiceId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements OnNext must also be a LeadGenRedesignActivity, or this cast
        // throws.
        if (context instanceof LeadRedesignFragment.OnNext)
            formListener = (LeadGenRedesignActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // formListener is null after detach, so onNextRequest() and updateNextState() must only
        // run while attached.
        formListener = null;
    }


    /**
     * Request activity to show next form
     */
    public void onNextRequest() {
        formListener.onNext();
    }

    /**
     * Update form
     */
    public void updateForm(boolean isValid) {
        ((LeadGenRedesignActivity) getActivity()).updateForm(isValid);
    }

    /**
     * This does nothing by default, and subclasses may override it.
     */
    public void updateView() {

    }

    /**
     * callbacks implemented by the hosting activity
     */
    public interface OnNext {
        void onNext();

        void updateNextState(boolean isValid);
    }
}
