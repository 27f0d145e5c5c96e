/*
 * Wraps an androidx ActivityResultLauncher so that the result callback can be chosen at each
 * launch instead of at registration. The constructor registers the launcher with the caller and
 * sends every result to callOnActivityResult. That method passes the result to whichever callback
 * is stored when the result arrives. launch(input, callback) replaces the stored callback before
 * launching, and launch(input) reuses the last one.
 */
package com.renvobex.app.utils.app;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher registered once (as a field of an activity or fragment) whose
 * callback is given per launch.
 */
public class BetterActivityResult<Input, Result> {

    /**
     * Registers a launcher for startActivityForResult-style intents.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        // Null here means results are dropped until a launch supplies a callback.
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult(), null);
    }

    public static <Input, Result> BetterActivityResult<Input, Result> registerForActivityResult(
            ActivityResultCaller caller, ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        return new BetterActivityResult<>(caller, contract, onActivityResult);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    /**
     * The field is not final because each two-argument launch overwrites it, including with null,
     * and later one-argument launches reuse that last value.
     */
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // The method reference reads the field when the result arrives, not at registration, which
        // is what lets launch swap the callback.
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    /**
     * Launches input; the result goes to onActivityResult (null: ignored).
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // This is set before launcher.launch so the coming result reaches this callback.
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    public void launch(Input input) {
        launch(input, onActivityResult);
    }

    private void callOnActivityResult(Result result) {
        if (onActivityResult != null) onActivityResult.onActivityResult(result);
    }
}
