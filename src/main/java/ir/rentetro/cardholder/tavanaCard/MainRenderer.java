/*
 * Hosts the web front end. onCreate inflates the layout, asks for notification permission on
 * Android 13 and later, builds a RalnoRio over the layout's WebView, loads the home page and
 * registers this activity and the RalnoRio object as plugins. The back button is passed to page
 * script.
 */
package ir.rentetro.cardholder.tavanaCard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.obtevo.app.R;
import ir.ralnorio.core_pad.view.RalnoRio;

public class MainRenderer extends AppCompatActivity {


    public static final int CAMERA_PERMISSION_CODE = 500;


    RalnoRio ralnoRio;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before RalnoRio is built, since Renderer looks up its WebView by
        // id in it.
        setContentView(R.layout.main_renderer);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);

        this.ralnoRio = new RalnoRio(this, R.id.renderer);

        this.ralnoRio.getRenderer().setHtmlPath("https://portal.example/", "ralnorio");


        // Scripts see these objects as MainRenderer and RalnoRio, their class names, not as the
        // keys given here.
        this.ralnoRio.getPluginStore().add("main", this);
        this.ralnoRio.getPluginStore().add("RalnoRio", this.ralnoRio);

    }

    /**
     * Super is not called, so back never closes the activity directly. It runs the page's
     * androidOnBackListener, and the activity closes only if script calls
     * RalnoRio.onBackPressCallBack(true).
     */
    @Override
    public void onBackPressed() {

        this.ralnoRio.getRenderer().loadUrlRender("javascript: androidOnBackListener()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
