import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import static org.robolectric.Shadows.shadowOf;

import ir.obtevo.app.R;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does the host's part under Robolectric. It finds the app's launcher activity
 * through the manifest's MAIN/LAUNCHER intent, starts it as Android would (create, start,
 * resume, visible) and prints what it shows. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, and then the next
        // line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed so that getIntent inside the activity returns it.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Activity activity = start();
        WebView page = activity.findViewById(R.id.renderer);
        // Reads the shadow's private field by reflection. If Robolectric renames the field, this
        // fails.
        Map<String, Object> interfaces = ReflectionHelpers.getField(shadowOf(page), "javascriptInterfaces");
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        // The TreeMap sorts the names so the printed order is stable.
        System.out.println("JavaScript interfaces: " + new TreeMap<>(interfaces).keySet());
    }
}
