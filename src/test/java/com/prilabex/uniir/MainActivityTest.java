/*
 * Each test builds a fresh MainActivity through start, which first rewrites the hosts file so that
 * the activity's network check comes out as the test wants. The test then clicks keys, changes
 * pages or picks menu items and reads back what Robolectric's shadows recorded: started intents,
 * loaded URLs or data, the latest dialog and log lines. Checks on MainActivity's static fields,
 * such as CHATENABLED, read them after start has run.
 */
package com.prilabex.uniir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** MainActivity's start, its web pages, the Share, Shop and Internet keys, page events and menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Compared exactly with the chat page's last loaded URL, so it must change along with
     * MainActivity's chat address.
     */
    private static final String CHAT = "http://www.remote-vendor.example/FireChat/website/indexl.html";

    /** The JVM resolves names from the jdk.net.hosts.file that surefire names: online when it has the look-up's name. */
    private static MainActivity start(boolean online) throws IOException {
        // Online maps the look-up's host to loopback, and offline writes an empty file so the
        // look-up fails; the property must be set by the test run, because Paths.get(null) throws
        // NullPointerException.
        Files.write(Paths.get(System.getProperty("jdk.net.hosts.file")), (online ? "127.0.0.1 google.com\n" : "").getBytes());
        // setup takes the activity through create, start and resume, so its views, pages and menu
        // exist before the test reads them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ShadowWebView chatPage(MainActivity activity) {
        // Reads MainActivity's rootOne field directly, so that field must stay visible within the
        // package.
        return shadowOf((WebView) activity.rootOne.findViewById(R.id.webview));
    }

    private static Intent pressAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the next queued intent, or null when the click started
        // nothing; a null then fails the caller with NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithTabsAndRemoteConfig() throws IOException {
        MainActivity activity = start(false);
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        // Offline, these static values come from the defaults resource alone, since fetch brings
        // nothing new and activateFetched changes nothing.
        assertEquals("TRUE", MainActivity.CHATENABLED);
        assertEquals("http://shop-host.example/wp-content/uploads/dstv/shop/shop.htm", MainActivity.SHOP_URL);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void chatTabLoadsItsPageOnlineAndBackGoesBack() throws IOException {
        MainActivity activity = start(true);
        // Online, the chat page loads CHAT by URL at start, before any page change.
        assertEquals(CHAT, chatPage(activity).getLastLoadedUrl());
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // With history reported, back must go back in the page once and keep the activity open;
        // without history, back finishes the activity.
        chatPage(activity).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, chatPage(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        chatPage(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatTabShowsTheErrorPageOffline() throws IOException {
        MainActivity activity = start(false);
        // Offline, the chat page is filled by loadData with an error text instead of loading a
        // URL, so the last load data is checked rather than the last URL.
        WebView page = (WebView) ((ViewPager) activity.findViewById(R.id.container)).getChildAt(1).findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("No Internet Connection!"));
    }

    @Test
    public void shopKeyOpensWebBrowserViewOnTheShop() throws IOException {
        Intent intent = pressAndGetStarted(start(false), R.id.SHOP);
        String website = intent.getStringExtra("website");
        // The ID part varies, so the URL is matched by pattern; passing website as the message
        // shows the actual URL when the match fails.
        assertTrue(website, website.matches("http://www\\.remote-vendor\\.example/dstv/shop\\.aspx\\?ID=\\d{14}"));
        // The same intent starts WebBrowserView, whose content view's only child is the WebView it
        // built, so the extra must reach loadUrl unchanged.
        WebBrowserView browser = Robolectric.buildActivity(WebBrowserView.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(website, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void internetKeyOpensThePickedWebsite() throws IOException {
        MainActivity activity = start(false);
        activity.findViewById(R.id.INTERNET).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Select Website", dialog.getTitle().toString());
        // Item index 3, the fourth entry, must open the URL below, so reordering the dialog's list
        // breaks this test.
        dialog.clickOnItem(3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserView.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.ted.com", intent.getStringExtra("website"));
    }

    @Test
    public void chatKeySharesTheApp() throws IOException {
        Intent chooser = pressAndGetStarted(start(false), R.id.CHAT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the opening words are checked, so the rest of the text can change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("This app on the play store"));
    }

    @Test
    public void pageChangeSendsItsEvent() throws IOException {
        MainActivity activity = start(false);
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            sent |= item.msg.contains("category=DSTVGUIDE");
        }
        assertTrue(sent);
    }

    @Test
    public void keyOnAPhoneWithNoIrEmitterSendsNothingAndGoesOn() throws IOException {
        MainActivity activity = start(false);
        // No IR service is added here, unlike in RemoteTabTest, so the key press must return
        // without throwing and the next key must still work.
        activity.findViewById(R.id.VOLUMEUP).performClick();
        activity.findViewById(R.id.EXPLORA).performClick();
        assertTrue(activity.bExploraMode);
    }

    @Test
    public void menuHasSettings() throws IOException {
        MainActivity activity = start(false);
        MenuItem settings = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);
        // True means the activity handled the settings item; the item must exist in the toolbar's
        // menu, or findItem gives null.
        assertTrue(activity.onOptionsItemSelected(settings));
    }
}
