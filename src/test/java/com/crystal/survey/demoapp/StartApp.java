/*
 * Starts the survey server on its fixed port, builds the launcher MainActivity under Robolectric,
 * prints the text of every shown TextView, and draws the whole window into a PNG under target.
 */
package com.crystal.survey.demoapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crystal.survey.server.SurveyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: the survey-server stand-in on this machine, then the launcher screen under
 * Robolectric, printed and drawn to target/MainActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is stopped in the finally block, so a failure while building, printing or
        // drawing still frees the port.
        SurveyServer server = SurveyServer.start(SurveyServer.PORT);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/MainActivity.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen drawn to target/MainActivity.png");
        } finally {
            server.stop();
        }
    }

    static void print(View view) {
        // TextView is checked before ViewGroup, so buttons and edit fields, which are TextViews,
        // print their text; a hidden TextView prints nothing, and the children of a hidden group
        // fail isShown as well.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("| " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
