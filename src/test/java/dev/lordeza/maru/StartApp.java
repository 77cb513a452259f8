/*
 * Runs the app once and reports what its first screen shows. It creates the launcher activity,
 * advances the main looper's clock five seconds in steps, prints the navigation destination's
 * label and every visible non-empty text, and renders the window into a PNG. Native graphics mode
 * makes the drawing produce real pixels for the file.
 */
package dev.lordeza.maru;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test (surefire's default names leave it out): starts the app
 * as the launcher does, lets the first screen settle, prints the destination and the texts on
 * screen, and writes target/screen.png of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, as a launch does.
        MaruActivity activity = Robolectric.buildActivity(MaruActivity.class).setup().get();
        // Ten steps of 500 ms advance the looper clock by five seconds, letting delayed work such
        // as a splash timer run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        System.out.println("Destination: " + nav.getCurrentDestination().getLabel());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap matches the decor view's laid-out size, so the whole window is drawn. A zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/screen.png");
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, printing texts in child order. A view that is not VISIBLE ends
     * the walk for its whole subtree, since its children cannot be on screen.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their texts are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
