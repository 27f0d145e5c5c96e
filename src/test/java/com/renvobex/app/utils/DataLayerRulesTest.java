/*
 * Checks, without any server, the rules the data layer relies on. These cover Preferences storing
 * objects and typed lists, USER's values as a guest and after sign-in, CUtils' number and
 * emptiness checks, MAPPER's status and constant lookups, and when a booking can be reviewed.
 * Inputs are built directly, often through Gson, and read back through the same classes the app
 * uses.
 */
package com.renvobex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvobex.app.dal.models.outcomes.Area;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.ZohoBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.USER;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the data layer's jobs rest on: the store, the signed-in user, number checks, mappings. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerRulesTest {

    @Test
    public void preferencesGiveBackObjectsAndTypedLists() {
        // Areas are built by Gson from JSON, the form in which they come from the backend.
        Area marina = new Gson().fromJson("{\"id\":101,\"title\":\"Dubai Marina\"}", Area.class);
        Area jumeirah = new Gson().fromJson("{\"id\":103,\"title\":\"Jumeirah\"}", Area.class);
        Preferences.updateObject("AREAS", Arrays.asList(marina, jumeirah));
        @SuppressWarnings("unchecked")
        List<Area> areas = Preferences.getList("AREAS");
        assertEquals("Jumeirah", areas.get(1).getTitle());

        Preferences.update("AUTH_TOKEN", new Gson().fromJson("{\"access_token\":\"t1\",\"token_type\":\"bearer\"}", AuthToken.class));
        assertEquals("t1", Preferences.getObject("AUTH_TOKEN", AuthToken.class).getAccessToken());
        // After delete, getObject gives null, while a key that was never stored gives an empty
        // list rather than null.
        Preferences.delete("AUTH_TOKEN");
        assertNull(Preferences.getObject("AUTH_TOKEN", AuthToken.class));
        assertTrue(Preferences.getList("NEVER_STORED").isEmpty());
    }

    @Test
    public void userIsAGuestUntilSignedIn() {
        // With nothing stored, USER gives guest defaults: an empty name, id 0 and Dubai as the
        // city.
        assertFalse(USER.isLoggedIn());
        assertEquals("", USER.getFullName());
        assertEquals(0, USER.getCustomerId());
        assertEquals("Dubai", USER.getCurrentCity());

        Preferences.update("IS_LOGGED_IN", true);
        // The profile's id is the string 42, yet getCustomerId must return the int 42, and the
        // full name joins first and last names with a space.
        Preferences.updateObject("USER_PROFILE", new Gson().fromJson("{\"id\":\"42\",\"firstName\":\"Sara\",\"lastName\":\"Ali\"}", Profile.class));
        USER.setCurrentCity("Abu Dhabi");
        assertTrue(USER.isLoggedIn());
        assertEquals("Sara Ali", USER.getFullName());
        assertEquals(42, USER.getCustomerId());
        assertEquals("Abu Dhabi", USER.getCurrentCity());
    }

    @Test
    public void numbersAndEmptinessAsTheScreensCheckThem() {
        // Text made only of whitespace counts as empty.
        assertTrue(CUtils.isEmpty("  "));
        assertFalse(CUtils.isEmpty("x"));
        // getInt truncates 12.7 to 12 and gives 0 for text that is not a number.
        assertEquals(12, CUtils.getInt("12.7"));
        assertEquals(0, CUtils.getInt("abc"));
        // round keeps at most two decimals and drops them for a whole number, so 12.0 becomes 12.
        assertEquals("12.35", CUtils.round(12.345));
        assertEquals("12", CUtils.round(12.0));
    }

    @Test
    public void mapperTranslatesStatusesAndConstants() {
        assertEquals("Cancelled", MAPPER.getStatus("BOOKING_STATUS_CANCELLED"));
        // The lower-case change requested still maps, and a status with no mapping comes back
        // unchanged.
        assertEquals("Change Requested", MAPPER.getStatus("change requested"));
        assertEquals("Unknown status", MAPPER.getStatus("Unknown status"));
        // getConstantId gives a non-zero id for a known constant and 0 for an unknown one.
        int id = MAPPER.getConstantId("booking_status", "BOOKING_STATUS_CANCELLED");
        assertTrue(id != 0);
        assertEquals(0, MAPPER.getConstantId("booking_status", "NO_SUCH_CONSTANT"));
        assertEquals("Local Move", MAPPER.getRenvoBexToZohoName("moving"));
    }

    @Test
    public void carpetCleaningGetsTheCleaningCardNotThePetOne() {
        // Carpet cleaning must map to the cleaning card.
        assertEquals(com.renvobex.app.R.drawable.card_cleaning, MAPPER.getServiceImage("Carpet cleaning"));
    }

    @Test
    public void anAcceptedJobOnTheLastDayOfAPastMonthCanBeReviewed() {
        // Only the status and the required date are set, and the date always falls in a past year.
        ZohoBooking job = new ZohoBooking();
        job.setBookingStatus("Accepted");
        // the 31st, so no day of this month comes after it
        job.setRequiredOn((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1) + "-01-31T10:00:00+04:00");
        assertTrue(job.isReviewable());
    }
}
