// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK 2.x
// API; only 6.x is served here): one search result, its text with the matched parts styled.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import java.util.List;

public final class AutocompletePrediction {

    private final String primaryText;
    private final String fullText;
    /** Pairs of [start, end) offsets into fullText that matched the query. */
    private final List<int[]> matches;

    public AutocompletePrediction(String primaryText, String fullText, List<int[]> matches) {
        this.primaryText = primaryText;
        this.fullText = fullText;
        this.matches = matches;
    }

    /** The whole description; with a style, the matched parts carry it. */
    public SpannableString getFullText(@Nullable CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    /** The place's own name; with a style, the matched parts carry it. */
    public SpannableString getPrimaryText(@Nullable CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    private SpannableString styled(String text, @Nullable CharacterStyle style) {
        SpannableString spannable = new SpannableString(text);
        if (style != null) {
            for (int[] match : matches) {
                if (match[1] <= text.length()) {
                    spannable.setSpan(CharacterStyle.wrap(style), match[0], match[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
