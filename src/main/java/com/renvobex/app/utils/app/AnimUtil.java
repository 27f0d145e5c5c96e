package com.renvobex.app.utils.app;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Short attention animations (YoYo) for views: a shake for a field that needs fixing, a pulse for
 * a button to press.
 */
public class AnimUtil {

    private AnimUtil() {}

    public static YoYo.YoYoString animate(View view, Techniques technique) {
        return YoYo.with(technique).duration(700).playOn(view);
    }

    public static YoYo.YoYoString shake(View view) {
        return animate(view, Techniques.Shake);
    }

    /**
     * Pulses the view until the returned animation is stopped.
     */
    public static YoYo.YoYoString pulsate(View view) {
        return YoYo.with(Techniques.Pulse).duration(1000).repeat(YoYo.INFINITE).playOn(view);
    }
}
