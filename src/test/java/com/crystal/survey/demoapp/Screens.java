package com.crystal.survey.demoapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives the app's screens for the tests the way a surveyor does: opens the screen that a tap
 * started, picks spinner answers, types, taps menu items and the YES of the confirm dialog, and
 * hands a finished screen's result back to the one that opened it.
 */
public final class Screens {

    /**
     * Each opened screen's controller, so back() can pause and resume the parent; never cleared.
     */
    static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    static void idle() {
        // Runs everything queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Uploads run their background step at once, so a test reads their outcome after idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the screen through create, start and resume, so it is on show.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Opens the screen that `from` started last, with the intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Peeked first, so a wrong screen fails before the start is used up.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        // Used up, so the next call sees the screen started after this one.
        shadowOf(from).getNextStartedActivity();
        return open(expected, intent);
    }

    /** Hands the finished `child`'s result to `parent`, which then shows again. */
    static void back(Activity parent, Activity child) {
        ActivityController<? extends Activity> controller = controllers.get(parent);
        // Paused before the result and resumed after, so the parent gets the result and then
        // refreshes on resume.
        controller.pause();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        controller.resume();
        idle();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void choose(Activity screen, int id, String label) {
        Spinner spinner = (Spinner) screen.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        fail("no answer " + label);
    }

    /** Taps a menu item of the screen's own menu resource. */
    static void menu(Activity screen, int id) {
        // The menu is built anew from the screen's own onCreateOptionsMenu on every call.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        assertNotNull("no menu item", menu.findItem(id));
        screen.onOptionsItemSelected(menu.findItem(id));
        idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static void yes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Answers every visible question that is still open: the first real choice of each spinner and
     * "1" in each empty field, repeated while answers open follow-up questions.
     */
    static void fill(Activity screen) {
        // At most 5 rounds, because each round can show follow-up questions; stops at the first
        // round that changes nothing.
        for (int round = 0; round < 5; round++) {
            if (!fill(screen.getWindow().getDecorView())) {
                return;
            }
            idle();
        }
    }

    private static boolean fill(View view) {
        boolean changed = false;
        // A hidden view and all its children are skipped.
        if (!view.isShown()) {
            return false;
        }
        // Position 0 counts as unanswered; a spinner with a single item is left as it is.
        if (view instanceof Spinner && ((Spinner) view).getSelectedItemPosition() == 0 && ((Spinner) view).getCount() > 1) {
            ((Spinner) view).setSelection(1);
            changed = true;
        } else if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText("1");
            changed = true;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                changed |= fill(((ViewGroup) view).getChildAt(i));
            }
        }
        return changed;
    }

    /** Answers the camera intent that the photo screen sent with a small picture. */
    static void camera(Activity photoScreen) {
        Intent request = shadowOf(photoScreen).getNextStartedActivityForResult().intent;
        // A 4x4 blue picture, returned in the "data" extra.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        shadowOf(photoScreen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        idle();
    }

    /** A finger on a list row: a tap, or a press held past the long-press time. */
    static void touch(View list, View row, boolean longPress) {
        // Time passes between touches, so two taps are never taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        long now = SystemClock.uptimeMillis();
        // The middle of the row, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share the same down time, so they form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
