package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvobex.app.R;
import com.renvobex.app.adapters.FragmentAdapter;
import com.renvobex.app.callbacks.ServiceItemCallback;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.BookableServices;
import com.renvobex.app.dal.models.outcomes.DataConstants;
import com.renvobex.app.dal.models.outcomes.ReferralReward;
import com.renvobex.app.dal.models.requests.RequestBookableServices;
import com.renvobex.app.dal.models.requests.RequestConstants;
import com.renvobex.app.dal.models.requests.RequestCustomServices;
import com.renvobex.app.dal.models.requests.RequestCountryCityArea;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestSupportedCities;
import com.renvobex.app.databinding.ActivityHomeBinding;
import com.renvobex.app.fragments.AccountFragment;
import com.renvobex.app.fragments.ViewBookingsFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelListFragmentRedesign;
import com.renvobex.app.ui.home.HomeFragmentRedesign;
import com.renvobex.app.ui.support_module.fragments.MyJobsNew;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.RatingUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home: five tabs in a pager that doesn't swipe (0 home, 1 bookings, 2 chat, 3 job
 * support, 4 account). It also takes the notification extras and deep links it is started with.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ServiceItemCallback {

    /** Set by screens that finish a booking; the next home resume asks for a rating once. */
    public static boolean SHOW_RATE_US = false;

    private static final String TAB = "TAB";

    ActivityHomeBinding binding;
    HomeFragmentRedesign homeFragment;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, boolean showRateUs) {
        SHOW_RATE_US = showRateUs;
        start(context, 0);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(TAB, tab);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        homeFragment = HomeFragmentRedesign.getInstance(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(ViewBookingsFragment.newInstance());
        fragments.add(new GroupChannelListFragmentRedesign());
        fragments.add(new MyJobsNew());
        fragments.add(new AccountFragment());
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        binding.tabHome.setOnClickListener(this);
        binding.tabBookings.setOnClickListener(this);
        binding.tabChat.setOnClickListener(this);
        binding.tabSupport.setOnClickListener(this);
        binding.tabAccount.setOnClickListener(this);

        // The pager adds the home tab only at its first layout, after this activity resumed: links
        // are handled each time the home tab resumes.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == homeFragment) handleDeepLink();
            }
        }, false);
        selectTab(getIntent().getIntExtra(TAB, 0));
        handleExtras(getIntent());
        fetchServicesIfMissing();
        fetchSupportedCities();
        fetchConstants();
        fetchCustomServices();
        getLatestVersion();
    }

    /** The served cities that LocationUtils reads (SUPPORTED_CITIES), fresh at every start. */
    private void fetchSupportedCities() {
        new RequestSupportedCities().send((cities, code, message) -> {
            if (cities != null) Preferences.updateObject("SUPPORTED_CITIES", cities.get());
        });
    }

    /** The server's constants that the review screen and the frequency lookups read, fresh at every start. */
    private void fetchConstants() {
        new RequestConstants().send((constants, code, message) -> {
            if (constants == null) return;
            DataConstants data = constants.get();
            Preferences.updateObject("DATA_CONSTANTS", data);
            // the legacy cleaning flows map frequencies through these (ServicesUtil, RequestSMBooking)
            Preferences.updateObject("booking_frequency", data.getConstants().getBookingFrequency());
            Preferences.updateObject("booking_frequency_constants", data.getConstants().getBookingFrequencyConstants());
        });
    }

    /** The custom services that the quote (lead) screens list (CUSTOM_SERVICES), fresh at every start. */
    private void fetchCustomServices() {
        new RequestCustomServices().send((services, code, message) -> {
            if (services != null) Preferences.updateObject("CUSTOM_SERVICES", services.get());
        });
    }

    /**
     * A home reached before the services were ever fetched (LoginActivity fetches them on the first
     * start) gets them with a guest token, then shows itself again with them.
     */
    private void fetchServicesIfMissing() {
        if (Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class) != null) return;
        new RequestLogin("public", "YOUR_CLIENT_SECRET").send((token, code, message) -> {
            if (token == null) return;
            if (!USER.isLoggedIn()) Preferences.update("AUTH_TOKEN", (AuthToken) token.get());
            new RequestBookableServices().send((services, code1, message1) -> {
                if (services == null) return;
                Preferences.updateObject("BOOKABLE_SERVICES", services.get());
                new RequestCountryCityArea().send((areas, code2, message2) -> {
                    if (areas != null) Preferences.updateObject("COUNTRY_CITY_AREA", areas.get());
                    recreate();
                });
            });
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra(TAB, binding.getSelected()));
        handleExtras(intent);
        handleDeepLink();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (SHOW_RATE_US) {
            SHOW_RATE_US = false;
            RatingUtils.INSTANCE.showRateUs(this, this, this);
        }
    }

    /**
     * Hands the intent's link, or the deferred link stored as "af_ddp_link", to the home tab once;
     * the intent's data is cleared after.
     */
    private void handleDeepLink() {
        String deferred = Preferences.getString("af_ddp_link");
        if (getIntent().getData() == null && !CUtils.isEmpty(deferred)) {
            getIntent().setData(Uri.parse(deferred));
        }
        if (getIntent().getData() != null && homeFragment.isAdded()) {
            homeFragment.handleDeepLink(getIntent());
        }
    }

    /** Notification taps: a referral reward, a notification's detail, or a promo link. */
    private void handleExtras(Intent intent) {
        if (intent.getBooleanExtra("REWARDED_RECEIVED", false)) {
            intent.removeExtra("REWARDED_RECEIVED");
            ReferralRewardNotificationHandlerActivity.start(this, (ReferralReward) intent.getSerializableExtra("NOTIFICATION_INFO"));
        } else if (intent.getBooleanExtra("OPENED_FROM_NOTIFICATION", false)) {
            intent.removeExtra("OPENED_FROM_NOTIFICATION");
            NotificationHandlerActivity.start(this, (NotificationInfo) intent.getSerializableExtra("NOTIFICATION_INFO"));
        } else if (intent.hasExtra("additional_data")) {
            String url = EFFJava.valueFromJson(intent.getStringExtra("additional_data"), "sm_promo_code_url");
            intent.removeExtra("additional_data");
            if (!CUtils.isEmpty(url)) intent.setData(Uri.parse(url));
        }
    }

    private void selectTab(int tab) {
        binding.setSelected(tab);
        binding.viewPager.setCurrentItem(tab, false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tabHome) selectTab(0);
        else if (id == R.id.tabBookings) selectTab(1);
        else if (id == R.id.tabChat) selectTab(2);
        else if (id == R.id.tabSupport) selectTab(3);
        else if (id == R.id.tabAccount) selectTab(4);
    }

    /** The chat tab's badge: hidden at zero. */
    public void updateUnreadMessages(int count) {
        binding.tvUnreadMessages.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnreadMessages.setText(String.valueOf(count));
    }

    @Override
    public void onListFragmentInteraction(SupportedService item) {
        ServiceProvider.openService(this, item);
    }
}
