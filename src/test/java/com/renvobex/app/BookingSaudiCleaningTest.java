/*
 * Robolectric tests drive Saudi home-cleaning bookings from a signed-in home screen against a
 * local BackendServer, then read back what the server stored through Peek. Each test gets a fresh
 * server in startBackend, which points the app's Preferences and Firebase storage at it and clears
 * old bookings; stopBackend shuts it down. openSaudiCleaning builds the common start: a saved
 * card, a first address optionally moved to Riyadh, Riyadh picked as city, and the cleaning tile
 * opened through openTile. The helpers frequency, tap and dateAndSlot fill the first step, after
 * which tests check toasts, screen titles and the stored booking JSON.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.FAQsActivity;
import com.renvobex.app.activities.ServiceSaudiCleaningActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.preferences.Preferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;

/** Home cleaning in a Saudi city (Riyadh), through the legacy ServiceActivity flow the Saudi tile opens. */
@RunWith(RobolectricTestRunner.class)
public class BookingSaudiCleaningTest {

    /**
     * A new server per test; its baseUrl is what the app and Firebase are pointed at.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        // Set before any activity starts, so every request the app makes in the test goes to this
        // server.
        Preferences.update("BASE_URL", server.baseUrl());
        // Firebase storage paths resolve under "files/" on the same server, so uploads land where
        // Peek can see them.
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Clearing bookings lets assertions such as a held size of 1, or an empty list, count only
        // this test's booking.
        Peek.clearBookings(server);
    }

    @After
    public void stopBackend() {
        // Stopped after each test so the next @Before can start its own server.
        server.stop();
    }

    /**
     * From the app's start, signed in with a saved address (in Riyadh when asked, else in Dubai) and a
     * card: Riyadh on the city picker, then the tile in the cleaning row.
     */
    private Activity openSaudiCleaning(boolean riyadhAddress) throws Exception {
        Activity home = BookingCleaningTest.signedInHome(app, server, true);
        // The card is what saudiCleaningBooksFromHomeByCard later expects as payment: CREDIT_CARD
        // with last digits 4242.
        Peek.addCard(server, BookingCleaningTest.EMAIL, "VISA", "4242", "12/30");
        // The first saved address is edited below; the tests later expect "Al Olaya" on the
        // address step and areaId 401 with city Riyadh in the booking, so these edits must be what
        // the app reads.
        JsonObject address = Peek.addresses(server, BookingCleaningTest.EMAIL).get(0);
        // With false the address is left as signedInHome made it, outside Riyadh, which
        // anAddressInAnotherCityIsNotOffered relies on.
        if (riyadhAddress) {
            address.addProperty("cityId", 4);
            address.addProperty("serviceLocationId", 4);
            address.addProperty("city", "Riyadh");
            address.addProperty("areaId", 401);
            address.addProperty("area", "Al Olaya");
            address.addProperty("areaTitle", "Al Olaya");
        }
        // pickCity hands back the home activity to use from now on, so home is replaced before the
        // tile lookup.
        home = CityTest.pickCity(app, home, "Riyadh");
        // Past the top header, whose own "Home Cleaning" card opens the redesigned flow: the cleaning row's tile.
        View tile = BookingCleaningTest.tile(home, "Home Cleaning", 1);
        // A missing tile fails here with a message, rather than later inside openTile.
        assertNotNull("no Saudi cleaning tile", tile);
        return openTile(app, tile);
    }

    /** Taps the Saudi cleaning tile (its clickable ancestor) and opens the ServiceSaudiCleaningActivity it starts. */
    static Activity openTile(Application app, View tile) throws Exception {
        // The tile itself may not take clicks, so the loop climbs parents until clickable returns
        // a view; if none does, the climb reaches a parent that is not a View and the cast throws.
        View target = null;
        for (View v = tile; target == null; v = (View) v.getParent()) target = BookingCleaningTest.clickable(v);
        target.performClick();
        StartApp.settle(300);
        // Under Robolectric the click only records the Intent; it is read back here and started by
        // hand.
        Intent started = StartApp.nextOwnActivity(app);
        assertEquals(ServiceSaudiCleaningActivity.class.getName(), started.getComponent().getClassName());
        Activity booking = StartApp.start(started);
        // The longer wait lets the new screen finish its first exchange with the server before
        // tests read it.
        StartApp.settle(2500);
        return booking;
    }

    /** Taps the tab (or the text) reading text under the view with this id. */
    private static void tap(Activity booking, int id, String text) throws Exception {
        // withText finds the view under this id that reads the text, so a tab is picked by its
        // label, not its position.
        HomeTest.withText(booking.findViewById(id), text).performClick();
        StartApp.settle(300);
    }

    /** The frequency from the step's menu. */
    static void frequency(Activity booking, String label) throws Exception {
        // The frequency field opens a popup menu; Robolectric keeps the most recent popup window,
        // which is read next.
        booking.findViewById(R.id.tvCleaningFrequency).performClick();
        StartApp.settle(300);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content holds its ListView somewhere below the root, so listIn searches for
        // it.
        android.widget.ListView items = listIn(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched on the MenuItem title, so label must equal the shown text exactly,
            // e.g. "Once" or "Every week".
            if (label.equals(String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                // The position doubles as the item id in the simulated click.
                items.performItemClick(null, i, i);
                StartApp.settle(300);
                return;
            }
        }
        // No matching title fails the test and names the label asked for.
        throw new AssertionError("no frequency " + label);
    }

    /**
     * Depth-first search returning the first ListView found, or null when the tree holds none.
     */
    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A day some days ahead that is not a Friday, on the step's date picker, then the slot. */
    static java.util.Calendar dateAndSlot(Activity booking, int slot) throws Exception {
        // Three days after today, moved one more day when that lands on a Friday: run on a
        // Tuesday, +3 is Friday, so Saturday is used.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 3);
        if (day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.FRIDAY) day.add(java.util.Calendar.DATE, 1);
        booking.findViewById(R.id.tvDate).performClick();
        StartApp.settle(500);
        // The date dialog is a support fragment found by the tag string the step uses when showing
        // it.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((androidx.fragment.app.FragmentActivity) booking).getSupportFragmentManager()
                        .findFragmentByTag(booking.getString(R.string.tag_date_dialog));
        picker.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
                day.get(java.util.Calendar.DAY_OF_MONTH));
        // Selecting a day alone does not commit it; the dialog's OK button does.
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        StartApp.settle(500);
        booking.findViewById(R.id.tvTime).performClick();
        StartApp.settle(300);
        // The slot list is the most recent dialog; slot indexes its items, and the positive button
        // confirms the choice.
        androidx.appcompat.app.AlertDialog slots = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        slots.getListView().performItemClick(null, slot, slot);
        slots.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(300);
        // The day is returned so callers can compare it with the booking's serviceDate.
        return day;
    }

    private static String title(Activity booking) {
        return ((TextView) booking.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void saudiCleaningBooksFromHomeByCard() throws Exception {
        Activity booking = openSaudiCleaning(true);
        assertEquals("Home Cleaning", title(booking));
        // Frequency, then cleaners and hours, then date and slot: the order the step checks them,
        // as stepOneNamesWhatIsMissingInTurn shows.
        frequency(booking, "Once");
        tap(booking, R.id.lytNoOfCleaners, "2");
        tap(booking, R.id.lytNoOfHours, "5");
        java.util.Calendar day = dateAndSlot(booking, 1);
        // Continue stays in the same activity and moves to the address step.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // the address step offers the saved Riyadh address; cleaning material asked for
        assertTrue(((TextView) booking.findViewById(R.id.tvAddress)).getText().toString().contains("Al Olaya"));
        // rbYes asks for cleaning material, later stored as needMaterial 1.
        booking.findViewById(R.id.rbYes).performClick();
        StartApp.settle(300);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // The summary, unlike the earlier steps, is its own activity and is started by hand.
        Intent summary = StartApp.nextOwnActivity(app);
        assertEquals(BookingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity sum = StartApp.start(summary);
        StartApp.settle(2500);
        // Saudi prices are in riyals, and the saved card is the payment
        assertTrue(((TextView) sum.findViewById(R.id.tvDiscountedCost)).getText().toString().startsWith("SAR "));
        sum.findViewById(R.id.btnConfirm).performClick();
        StartApp.settle(2500);

        List<JsonObject> held = Peek.bookings(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        JsonObject b = held.get(0);
        assertEquals("PM", b.getAsJsonObject("service").get("serviceCode").getAsString());
        assertEquals("RUH", b.getAsJsonObject("serviceLocation").get("code").getAsString());
        assertEquals("ONCE", b.get("frequency").getAsString());
        // Formatted with a US locale so the digits and pattern match the stored yyyy-MM-dd string.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime()),
                b.get("serviceDate").getAsString());
        // the second of the two fixed slots, 2 PM - 4 PM
        assertEquals("14:00", b.get("serviceTime").getAsString());
        // duration is stored as the string "5", while numberOfCleaners is read as an int.
        assertEquals("5", b.get("duration").getAsString());
        assertEquals(2, b.get("numberOfCleaners").getAsInt());
        assertEquals(1, b.get("needMaterial").getAsInt());
        assertEquals("CREDIT_CARD", b.get("paymenttype").getAsString());
        assertEquals("4242", b.getAsJsonObject("creditCard").get("cardLastFourDigits").getAsString());
        // areaId 401 comes from the edit made in openSaudiCleaning.
        assertEquals(401, b.getAsJsonObject("address").get("areaId").getAsInt());
        assertEquals("Riyadh", b.getAsJsonObject("address").get("city").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
        // the amount booked is the total the summary showed
        assertEquals(((TextView) sum.findViewById(R.id.tvDiscountedCost)).getText().toString(), "SAR " + com.renvobex.app.utils.CUtils.round(b.get("payment").getAsDouble()));
    }

    /** The legacy step asks for frequency, then date, then time, offers two fixed slots, and a new hour count drops the time. */
    @Test
    public void stepOneNamesWhatIsMissingInTurn() throws Exception {
        Activity booking = openSaudiCleaning(true);
        // Continue with nothing chosen: the first missing item named is the frequency.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(300);
        assertEquals(app.getString(R.string.please_select_cleaning_frequency), BookingCleaningTest.toastText());
        frequency(booking, "Once");
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(300);
        // With a frequency set, the next missing item is the date.
        assertEquals(app.getString(R.string.choose_date_first), BookingCleaningTest.toastText());
        dateAndSlot(booking, 0);
        // The latest dialog is still the slot list dateAndSlot opened, so its adapter shows the
        // two fixed slots.
        android.widget.ListAdapter slots = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView().getAdapter();
        assertEquals(2, slots.getCount());
        assertEquals("8 AM - 10 AM", slots.getItem(0).toString());
        assertEquals("2 PM - 4 PM", slots.getItem(1).toString());
        assertEquals("8 AM - 10 AM", ((TextView) booking.findViewById(R.id.tvTime)).getText().toString());
        // A new hour count of 6 resets the time field to its placeholder text.
        tap(booking, R.id.lytNoOfHours, "6");
        assertEquals(app.getString(R.string.select_time), ((TextView) booking.findViewById(R.id.tvTime)).getText().toString());
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(300);
        // Continue now names the time slot; the title and visible date show the flow stayed on the
        // first step.
        assertEquals(app.getString(R.string.select_time_slot), BookingCleaningTest.toastText());
        assertEquals("Home Cleaning", title(booking));
        assertTrue(booking.findViewById(R.id.tvDate).isShown());
    }

    /** A weekly clean that a plan covers gets the plans step, a monthly summary with its FAQs, and books a subscription. */
    @Test
    public void weeklyCleaningOffersAMonthlyPlan() throws Exception {
        Activity booking = openSaudiCleaning(true);
        frequency(booking, "Every week");
        tap(booking, R.id.lytNoOfCleaners, "1");
        tap(booking, R.id.lytNoOfHours, "4");
        dateAndSlot(booking, 0);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // rbNo declines material, so the subscription is stored with needMaterial 0.
        booking.findViewById(R.id.rbNo).performClick();
        StartApp.settle(300);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1500);
        // the seed's weekly plan for one cleaner and four hours covers it
        assertEquals(app.getString(R.string.cleaning_plans), title(booking));
        // The plans step shows a monthly total in riyals.
        assertTrue(((TextView) booking.findViewById(R.id.tvTotalMonthly1)).getText().toString().contains("SAR"));
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1500);
        Intent summary = StartApp.nextOwnActivity(app);
        assertEquals(BookingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity sum = StartApp.start(summary);
        StartApp.settle(2500);
        assertEquals(app.getString(R.string.total_monthly), ((TextView) sum.findViewById(R.id.tvTotal)).getText().toString());
        // A subscription summary hides the one-off Confirm button; btnStartSubscription books
        // instead.
        assertFalse(sum.findViewById(R.id.btnConfirm).isShown());
        sum.findViewById(R.id.tvExtraInfo).performClick();
        StartApp.settle(300);
        // The FAQ Intent is kept and started only after the booking checks below.
        Intent faq = StartApp.nextOwnActivity(app);
        assertEquals(FAQsActivity.class.getName(), faq.getComponent().getClassName());
        sum.findViewById(R.id.btnStartSubscription).performClick();
        StartApp.settle(2500);

        JsonObject b = Peek.bookings(server, BookingCleaningTest.EMAIL).get(0);
        assertEquals("EVERY_WEEK", b.get("frequency").getAsString());
        // Booking through the plan marks the stored booking as a subscription.
        assertTrue(b.get("subscription").getAsBoolean());
        assertEquals(0, b.get("needMaterial").getAsInt());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());

        // The FAQs the summary's link opened, answers shown from their HTML.
        RecyclerView faqs = StartApp.start(faq).findViewById(R.id.rvFAQs);
        StartApp.settle(500);
        // Five FAQs are listed; the third is checked by question and by the start of its answer's
        // plain text.
        assertEquals(5, faqs.getAdapter().getItemCount());
        View third = faqs.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Can I change or cancel a booking?", ((TextView) third.findViewById(R.id.tvQ)).getText().toString());
        String answer = ((TextView) third.findViewById(R.id.tvA)).getText().toString();
        assertTrue(answer, answer.startsWith("Open the booking under My Jobs to reschedule it"));
    }

    /** The legacy step takes a promo code itself, once a date is chosen, and checks it with the server. */
    @Test
    public void promoCodeIsCheckedOnTheFirstStep() throws Exception {
        Activity booking = openSaudiCleaning(true);
        frequency(booking, "Once");
        EditText code = booking.findViewById(R.id.etPromocode);
        TextView apply = booking.findViewById(R.id.tvApply);
        code.setText("CLEAN15");
        apply.performClick();
        StartApp.settle(300);
        // Applying a code before a date is chosen only shows this toast.
        assertEquals("Please choose date first and then apply the discount code.", BookingCleaningTest.toastText());
        dateAndSlot(booking, 0);
        TextView price = booking.findViewById(R.id.summary);
        String full = price.getText().toString();
        // Spaces and lower case are entered on purpose; the field then reads "CLEAN15", and the
        // button turns to Cancel once the server accepts it.
        code.setText(" clean15 ");
        apply.performClick();
        StartApp.settle(1500);
        assertEquals("Cancel", apply.getText().toString());
        assertEquals("CLEAN15", code.getText().toString());
        // An accepted code changes the shown price from the full one saved before applying.
        assertNotEquals(full, price.getText().toString());
        // cancelled, the full price is back; a code the server refuses is not kept
        apply.performClick();
        StartApp.settle(1000);
        assertEquals(full, price.getText().toString());
        code.setText("NOSUCHCODE");
        apply.performClick();
        StartApp.settle(1500);
        // A refused code leaves the button as Apply and the price full.
        assertEquals("Apply", apply.getText().toString());
        assertEquals(full, price.getText().toString());
    }

    /** Saved addresses outside the booked city are not offered: Continue sends the user to add one. */
    @Test
    public void anAddressInAnotherCityIsNotOffered() throws Exception {
        // false keeps the saved address outside Riyadh.
        Activity booking = openSaudiCleaning(false);
        frequency(booking, "Once");
        dateAndSlot(booking, 0);
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // With no saved address in the booked city, the address block is hidden.
        assertFalse(booking.findViewById(R.id.lytAddress).isShown());
        // Continue then opens AddressActivity to add one, and no booking reaches the server.
        booking.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(500);
        Intent choose = StartApp.nextOwnActivity(app);
        assertEquals(AddressActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(Peek.bookings(server, BookingCleaningTest.EMAIL).isEmpty());
    }
}
