package com.renvobex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.USER;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Common helpers: empty checks, number parsing and rounding, keyboard, toasts and form marking.
 */
public class CUtils {

    private CUtils() {}

    /**
     * True for null, or a string that is empty after trimming.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * True for null, an empty (trimmed) text, a text view with empty text, or an empty collection
     * or map.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof TextView) return isEmpty(((TextView) value).getText());
        if (value instanceof CharSequence) return value.toString().trim().isEmpty();
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        return value.toString().trim().isEmpty();
    }

    /**
     * The number a Number or numeric text holds; 0 for null or text that is no number.
     */
    public static double getDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value == null) return 0;
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The whole part of getDouble(value), e.g. "12.7" gives 12.
     */
    public static int getInt(Object value) {
        if (value instanceof Integer) return (Integer) value;
        return (int) getDouble(value);
    }

    /**
     * value rounded half-up to at most two decimals, without trailing zeros: 12.345 gives "12.35",
     * 12.50 gives "12.5", 12.0 gives "12".
     */
    public static String round(Object value) {
        return round(value, 2);
    }

    public static String round(Object value, int places) {
        return format(roundAsDouble(getDouble(value), places), places);
    }

    public static double roundAsDouble(double value) {
        return roundAsDouble(value, 2);
    }

    public static double roundAsDouble(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0;
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Same as round(value): at most two decimals.
     */
    public static String roundTwoDecimals(Object value) {
        return round(value, 2);
    }

    private static String format(double value, int places) {
        StringBuilder pattern = new StringBuilder("0");
        if (places > 0) pattern.append('.');
        for (int i = 0; i < places; i++) pattern.append('#');
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * "moving my HOME" gives "Moving My Home"; null gives "".
     */
    public static String toTitleCase(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the home screen as the only screen of the task.
     */
    public static void backToHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showToast(Context context, String text) {
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Enables the button, or disables and dims it.
     */
    public static void enableButton(View button, boolean enable) {
        if (button == null) return;
        button.setEnabled(enable);
        button.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * Tints the field red and shakes it. Always true, so it can end a chain of validity checks.
     */
    public static boolean markRed(Context context, TextView field) {
        if (field == null) return true;
        ViewCompat.setBackgroundTintList(field, ColorStateList.valueOf(Color.RED));
        AnimUtil.shake(field);
        return true;
    }

    /**
     * Marks the field red when it is empty; true when it was empty.
     */
    public static boolean markRedIfEmpty(Context context, TextView field) {
        if (isEmpty(field)) {
            markRed(context, field);
            return true;
        }
        return false;
    }

    /**
     * Marks the field red when its text is no email address; true when it was invalid.
     */
    public static boolean markIfInvalidEmail(Context context, TextView field) {
        String text = field == null ? "" : field.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            markRed(context, field);
            return true;
        }
        return false;
    }

    /**
     * Keeps the given characters from being typed into the field.
     */
    public static void setFiltersOnEditText(EditText editText, final String blockedCharacters) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (blockedCharacters.indexOf(source.charAt(i)) < 0) kept.append(source.charAt(i));
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A map marker made from a vector drawable.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, vectorResId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Reloads the signed-in user's profile into USER_PROFILE.
     */
    public static void updateProfilePrefrence(Activity activity) {
        if (!USER.isLoggedIn()) return;
        new RequestProfile().send((outcome, code, message) -> {
            if (outcome != null) {
                Preferences.updateObject("USER_PROFILE", outcome.get());
            }
        });
    }
}
