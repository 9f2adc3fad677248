/*
 * Drives a WebView taken from the activity layout. The Activity constructor finds that view by id,
 * configures it, and installs a client that keeps links on the home page's origin and sends other
 * links to an outside app. Until setHtmlPath sets the home address, every link loads in place.
 * addPlugins makes objects visible to page scripts under their class's simple name.
 */
package ir.ralnorio.core_pad.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Renderer extends WebView {
    // WebView from the activity layout that all calls are delegated to
    Renderer renderer;

    private String padJsCoreName = "corepad";

    // address of the page loaded through setHtmlPath; navigation stays on its origin
    private String homeUrl;

    /**
     * The findViewById result is cast to Renderer, so the view with this id must itself be a
     * Renderer; this instance only forwards calls to that view.
     */
    public Renderer(Activity activity, int renderer) {
        super(activity);
        this.renderer = activity.findViewById(renderer);
        init();
    }

    /**
     * Used when the layout inflates its own view; it runs no setup, because the Activity
     * constructor configures that view instead.
     */
    public Renderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All settings go to the layout view, not to this instance. Where a setting is set twice, the
     * later call wins, so the plugin state ends as ON.
     */
    private void init() {

        renderer.getSettings().setJavaScriptEnabled(true);
        renderer.getSettings().setAllowUniversalAccessFromFileURLs(true);
        renderer.getSettings().setDomStorageEnabled(true);
        renderer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        renderer.getSettings().setUseWideViewPort(true);
        renderer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        renderer.getSettings().setAppCacheEnabled(true);
        renderer.setWebChromeClient(new WebChromeClient());
        renderer.getSettings().setAllowFileAccess(true);
        renderer.getSettings().setAllowContentAccess(true);

        renderer.getSettings().setEnableSmoothTransition(true);
        renderer.getSettings().setAllowUniversalAccessFromFileURLs(true);

        renderer.getSettings().setDomStorageEnabled(true);
        renderer.getSettings().setUseWideViewPort(true);

        renderer.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        renderer.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        renderer.getSettings().setAppCacheMaxSize(37748736L);
        renderer.getSettings().setDatabaseEnabled(true);

        renderer.getSettings().setPluginState(WebSettings.PluginState.ON);
        renderer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        renderer.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // The default handling cancels the load, so a page with a certificate error does not
            // open.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // Returning super's false lets the WebView load same-origin links itself; returning
            // true stops the load and hands the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (isHomeOrigin(request.getUrl())) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                openExternally(view, request.getUrl());
                return true;
            }

            // The same rule for the string form, which older Android versions call instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (isHomeOrigin(uri)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                openExternally(view, uri);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    /**
     * Scheme and host are compared ignoring case, and ports must match exactly. getPort gives -1
     * when no port is written, so a home address without a port and a link to port 443 on the same
     * host count as different origins.
     */
    private boolean isHomeOrigin(Uri uri) {
        if (homeUrl == null) {
            return true;
        }
        Uri home = Uri.parse(homeUrl);
        return sameText(home.getScheme(), uri.getScheme())
                && sameText(home.getHost(), uri.getHost())
                && home.getPort() == uri.getPort();
    }

    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * If no app accepts the link, the exception is swallowed and the tap does nothing.
     */
    private static void openExternally(WebView view, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * homeUrl is stored before the load, so the origin check already compares against the new
     * page.
     */
    public void setHtmlPath(String htmlAddress, String padJsCoreName) {
        this.homeUrl = htmlAddress;
        this.renderer.loadUrl(htmlAddress);

        this.padJsCoreName = padJsCoreName;
    }

    /**
     * A MainRenderer instance, for example, becomes window.MainRenderer in page script.
     */
    public void addPlugins(Object pluginInstance) {
        renderer.addJavascriptInterface(pluginInstance, pluginInstance.getClass().getSimpleName());
    }

    public void loadUrlRender(String htmlPath) {
        renderer.loadUrl(htmlPath);
    }

    public String getPadJsCoreName() {
        return padJsCoreName;
    }

    public Renderer getRenderer(){
        return this.renderer;
    }
}
