/*
 * Date-and-time step for doctor-at-home bookings, inheriting everything from UIDateAndTimeFragment
 * unchanged.
 */
package com.renvobex.app.fragments.redesign;

import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;

public class DateTimeDoctorAtHomeFragment extends UIDateAndTimeFragment {
}
