/*
 * Assembles the web front end for one activity: it builds a Renderer over the layout's WebView,
 * then a PluginStore bound to it. The activity is kept so page script can close it.
 */
package ir.ralnorio.core_pad.view;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import ir.ralnorio.core_pad.store.PluginStore;

public class RalnoRio {
    private Activity activity;

    private PluginStore pluginStore;

    private Renderer renderer;

    /**
     * The Renderer is built first because the PluginStore constructor registers itself through it.
     */
    public RalnoRio(Activity activity, int renderer) {
        this.renderer = new Renderer(activity, renderer);

        this.pluginStore = new PluginStore(this.renderer);

        this.activity = activity;
    }

    /**
     * Finds the view id by its resource name "renderer" in the activity's own package, instead of
     * taking a compiled id.
     */
    public RalnoRio(Activity activity) {
        this.renderer = new Renderer(activity, activity.getResources().getIdentifier("renderer", "id", activity.getPackageName()));

        this.pluginStore = new PluginStore(this.renderer);

        this.activity = activity;

    }

    public Renderer getRenderer() {
        return this.renderer;
    }

    @JavascriptInterface
    public PluginStore getPluginStore() {
        return this.pluginStore;
    }

    /**
     * Called from page script: true finishes the activity, false leaves it open.
     */
    @JavascriptInterface
    public void onBackPressCallBack(boolean status) {
        if (status)
            this.activity.finish();
    }
}
