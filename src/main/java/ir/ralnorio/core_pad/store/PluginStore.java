/*
 * Keeps named plugin objects in a map and exposes each one to page scripts through the Renderer.
 * The constructor registers the store itself, so pages can reach get and getAllList. Map keys and
 * script names can differ: add("main", activity) stores the object under "main", but scripts see
 * it under its class's simple name.
 */
package ir.ralnorio.core_pad.store;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import ir.ralnorio.core_pad.view.Renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookups by unknown name return null.
 */
public class PluginStore {
    Map<String, Object> plugins = new HashMap<>();
    Renderer renderer;

    public PluginStore(Renderer renderer) {
        this.renderer = renderer;
        renderer.addPlugins(this);
    }

    public void add(String name, Object object) {
        this.plugins.put(name, object);
        this.renderer.addPlugins(object);
    }

    @JavascriptInterface
    public Object get(String name) {
        return this.plugins.get(name);
    }

    /**
     * Returns a JSON array of the keys, e.g. ["main","RalnoRio"], in the unspecified order of the
     * HashMap.
     */
    @JavascriptInterface
    public String getAllList() {
        List<String> list = new ArrayList<>();
        for (String s : this.plugins.keySet()) {
            list.add(s);
        }
        return new Gson().toJson(list);
    }
}
