package com.renvobex.app.fragments;

import com.renvobex.app.fragments.redesign.LeadRedesignFragment;

/**
 * Base of the lead form steps in the fragments package. The lead, service and host activity come
 * from LeadRedesignFragment (a LeadGenRedesignActivity host).
 */
public class LeadFragment extends LeadRedesignFragment {
}
