// Stand-in for io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip (Android Simple Tooltip,
// not served here): a PopupWindow holding the given content view, with the text put in the given
// TextView, placed beside the anchor view on the side the gravity names.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        View content = builder.contentView;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        TextView textView = content.findViewById(builder.textViewId);
        if (textView != null) {
            textView.setText(builder.text);
            textView.setTextColor(builder.textColor);
        }
        content.setBackgroundColor(builder.backgroundColor);

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setClippingEnabled(false);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popup.setFocusable(builder.dismissOnOutsideTouch);
        if (!builder.animated) {
            popup.setAnimationStyle(0);
        }
    }

    /** Pops the tooltip up beside the anchor once the anchor is laid out. */
    public void show() {
        View anchor = builder.anchorView;
        anchor.post(() -> {
            if (anchor.getWindowToken() == null) {
                return;
            }
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int gravity = Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection());
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.RIGHT:
                    x += anchor.getWidth();
                    y += (anchor.getHeight() - height) / 2;
                    break;
                case Gravity.LEFT:
                    x -= width;
                    y += (anchor.getHeight() - height) / 2;
                    break;
                default:
                    x += (anchor.getWidth() - width) / 2;
                    y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? y - height : y + anchor.getHeight();
                    break;
            }
            popup.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, x, y);
        });
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private View contentView;
        private int textViewId = View.NO_ID;
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;
        private boolean animated;
        private boolean showArrow;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Gravity.START/END/LEFT/RIGHT put it beside the anchor, TOP above and BOTTOM below. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        /** The tooltip's view; the text goes into its TextView with the given id. */
        public Builder contentView(View contentView, int textViewId) {
            this.contentView = contentView;
            this.textViewId = textViewId;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** This stand-in draws no arrow; the code only asks for none. */
        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        /** This stand-in draws no overlay; the code only asks for a transparent one. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            if (contentView == null) {
                throw new IllegalArgumentException("Content view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
