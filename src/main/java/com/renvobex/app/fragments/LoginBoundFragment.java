package com.renvobex.app.fragments;

/**
 * Base of the home tabs whose content belongs to a signed-in user (bookings, chat); each checks
 * USER.isLoggedIn() itself before it loads.
 */
public class LoginBoundFragment extends BaseFragment {
}
