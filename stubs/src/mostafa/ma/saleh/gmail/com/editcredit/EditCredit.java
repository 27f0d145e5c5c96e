// Stand-in for mostafa.ma.saleh.gmail.com.editcredit.EditCredit (EditCredit library, not served
// here): an EditText for card numbers that keeps digits only, at most 16, grouped by four with a
// space between groups ("4111 1111 1111 1111", 19 characters).
package mostafa.ma.saleh.gmail.com.editcredit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditCredit extends AppCompatEditText {

    private static final int MAX_DIGITS = 16;
    private static final char SEPARATOR = ' ';

    private boolean formatting;

    public EditCredit(Context context) {
        super(context);
        init();
    }

    public EditCredit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditCredit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789" + SEPARATOR));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s);
                if (formatted.contentEquals(s)) {
                    return;
                }
                // Keep the cursor after the same number of digits as before.
                int cursor = getSelectionEnd() < 0 ? s.length() : getSelectionEnd();
                int digitsBeforeCursor = countDigits(s, Math.min(cursor, s.length()));
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
            }
        });
    }

    private static String format(CharSequence text) {
        StringBuilder out = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < text.length() && digits < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                if (digits > 0 && digits % 4 == 0) {
                    out.append(SEPARATOR);
                }
                out.append(c);
                digits++;
            }
        }
        return out.toString();
    }

    private static int countDigits(CharSequence text, int end) {
        int n = 0;
        for (int i = 0; i < end; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                n++;
            }
        }
        return n;
    }

    private static int positionAfterDigits(String formatted, int digits) {
        if (digits == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i)) && ++seen == digits) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
