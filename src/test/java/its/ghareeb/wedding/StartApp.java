/*
 * Launches the app's launcher activity under Robolectric against a BackEnd started in the same
 * process, then lays out its window and draws it into target/start.png. The launcher class comes
 * from the package manager's launch intent rather than being named in the test. The NATIVE
 * graphics mode is what lets the drawn bitmap hold rendered pixels.
 */
package its.ghareeb.wedding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (`mvn -B test -Dtest=StartApp`): starts the back-end stand-in, points the app
 * at it, launches the manifest's launcher activity under Robolectric and draws its window into a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackEnd backEnd = BackEnd.start();
        // The app is pointed at the back end before the activity is built, because setup runs the
        // activity's start-up code.
        AppDriver.pointAppAt(backEnd);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("its.ghareeb.wedding");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View window = activity.getWindow().getDecorView();
        // Measure and then layout at the full screen size must come before draw; without them the
        // views have no size and nothing is drawn.
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen drawn to " + png);
        backEnd.stop();
    }
}
