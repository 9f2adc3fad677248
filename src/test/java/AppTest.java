/*
 * Robolectric tests that start the app's launcher activity through Launcher.start and check the
 * web page it hosts through the WebView shadow of its renderer view. They cover the first URL
 * loaded, the JavaScript interfaces, the notification permission request, the back key, which
 * links leave the app, and how push messages become notifications. The shared application shadow
 * carries granted permissions into later launches and queues the intents of started activities,
 * which getNextStartedActivity returns one at a time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import ir.obtevo.app.R;
import ir.ralnorio.core_pad.store.PluginStore;
import ir.ralnorio.core_pad.view.RalnoRio;
import ir.ralnorio.core_pad.view.Renderer;
import ir.rentetro.cardholder.tavanaCard.MainRenderer;
import ir.rentetro.cardholder.tavanaCard.MyFirebaseMessagingService;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Looks up the view with id renderer; the cast to Renderer lets shadowOf return a
     * ShadowWebView, so Renderer is a WebView subclass.
     */
    private static ShadowWebView page(Activity activity) {
        return shadowOf((Renderer) activity.findViewById(R.id.renderer));
    }

    @Test
    public void startLoadsPortalWithInterfacesAndAsksForNotifications() throws Exception {
        Activity activity = Launcher.start();
        assertTrue(activity instanceof MainRenderer);
        assertEquals("https://portal.example/", page(activity).getLastLoadedUrl());
        // Each name is also the assertion message, so a failure shows which interface was not
        // registered.
        for (String name : new String[] {"PluginStore", "MainRenderer", "RalnoRio"}) {
            assertTrue(name, page(activity).getJavascriptInterface(name) != null);
        }
        // The first launch requests exactly one permission, POST_NOTIFICATIONS.
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // With the permission granted, a second launch requests none, so the request depends on
        // the permission not being held.
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(Launcher.start()).getLastRequestedPermission());
    }

    @Test
    public void pluginStoreListsAndFindsPlugins() throws Exception {
        Activity activity = Launcher.start();
        PluginStore store = (PluginStore) page(activity).getJavascriptInterface("PluginStore");
        // getAllList returns a JSON array of names; Gson parses it into a List of Strings.
        List<?> names = new Gson().fromJson(store.getAllList(), List.class);
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("main", "RalnoRio")));
        // The name "main" maps to the activity itself, and an unknown name gives null rather than
        // an exception.
        assertSame(activity, store.get("main"));
        assertNull(store.get("missing"));

        // A RalnoRio built from the activity alone finds the same renderer view and the same
        // PluginStore instance that the page already exposes.
        RalnoRio byActivityOnly = new RalnoRio(activity);
        assertSame(activity.findViewById(R.id.renderer), byActivityOnly.getRenderer().getRenderer());
        assertSame(byActivityOnly.getPluginStore(), page(activity).getJavascriptInterface("PluginStore"));
    }

    @Test
    public void backAsksThePageWhichDecidesWhetherToClose() throws Exception {
        Activity activity = Launcher.start();
        // Back does not close the activity at once; it runs androidOnBackListener in the page,
        // which answers through onBackPressCallBack.
        activity.onBackPressed();
        assertEquals("javascript: androidOnBackListener()", page(activity).getLastLoadedUrl());
        RalnoRio ralnoRio = (RalnoRio) page(activity).getJavascriptInterface("RalnoRio");
        ralnoRio.onBackPressCallBack(false);
        assertFalse(activity.isFinishing());
        ralnoRio.onBackPressCallBack(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOffThePortalOriginOpenOutside() throws Exception {
        // Granting first means this launch makes no permission request.
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity activity = Launcher.start();
        Renderer renderer = activity.findViewById(R.id.renderer);
        WebViewClient client = page(activity).getWebViewClient();
        Uri other = Uri.parse("https://other.example/page");
        // The proxy answers every method call with the Uri, which serves getUrl for the request
        // overload.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> other);

        // Same scheme, host and port with a different path and query stays in the WebView, and no
        // activity is started.
        assertFalse(client.shouldOverrideUrlLoading(renderer, "https://portal.example/cards?id=1"));
        assertNull(app.getNextStartedActivity());
        // Same host with port 8443 counts as another origin, so the link is handed to an outside
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(renderer, "https://portal.example:8443/"));
        assertEquals(Uri.parse("https://portal.example:8443/"), app.getNextStartedActivity().getData());
        // The request overload does the same: a browsable ACTION_VIEW intent carrying the link.
        assertTrue(client.shouldOverrideUrlLoading(renderer, request));
        Intent opened = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(other, opened.getData());

        // Even while Robolectric checks that started intents resolve, the client still claims the
        // off-origin link.
        app.checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(renderer, other.toString()));
    }

    @Test
    public void pushWithNotificationPartIsPostedAndDataOnlyIsNot() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Bundle part = new Bundle();
        part.putString("title", "Balance");
        part.putString("body", "Your card was charged");
        Intent data = new Intent().putExtra("amount", "10");
        // These extras hold no "notification" Bundle, so the message has no notification part and
        // nothing is posted.
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        assertEquals(0, shadowOf(manager).size());

        Intent push = new Intent().putExtra("notification", part);
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 2);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).size());
        // The service posts on the channel "fcm_default_channel" and creates it with the name
        // "Default Channel".
        assertEquals("fcm_default_channel", posted.getChannelId());
        assertEquals("Default Channel", manager.getNotificationChannel("fcm_default_channel").getName());
        assertEquals("Balance", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your card was charged", posted.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens MainRenderer, the activity saved in its PendingIntent.
        assertEquals(MainRenderer.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
