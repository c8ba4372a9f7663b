/*
 * Runs a phone-based infrared remote for a set-top decoder: a swipeable pager whose first page is
 * a keypad and whose other pages are embedded web views, with ads and analytics around them.
 * onCreate first copies URL and chat-flag values from Firebase Remote Config into static fields,
 * then builds the pager, whose adapter reads those fields to decide the page count and the URLs
 * the web fragments load. Every keypad button shares one click listener, which resolves the
 * current Manufacturer from the Explora flag or the toggle switch and sends the matching IRCommand
 * through the GenericService created in onStart. Fragments write their inflated roots back into
 * the activity's rootZero to rootSeven fields, and GetManufacturer, SetExploraMode and
 * onBackPressed depend on those fields already being set. The Explora flag is saved in the "DSTV"
 * shared preferences when toggled and read back each time the keypad fragment builds its view.
 */
package com.prilabex.uniir;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    /**
     * Default page URLs. getURL overwrites them with Remote Config values during onCreate, and a
     * web fragment reads the field only while it builds its view, so a later change does not
     * reload a page that is already built.
     */
    public static String GOSSIP_URL="http://www.remote-vendor.example/dstv/dstv.aspx";
    public static String DSTV_URL="http://guide.dstv.com/";
    public static String IMDB_URL="http://m.imdb.com/";
    public static String SUPERSPORT_URL="http://mobi.supersport.com/";
    public static String SOCCER_URL="http://www.soccerladuma.co.za/";
    public static String SHOP_URL="http://shop-host.example/wp-content/uploads/dstv/shop/shop.htm";
    public static String CHAT_URL="http://www.remote-vendor.example/FireChat/website/indexl.html";
    /**
     * Compared with "TRUE" using equals, so any other value, including a different case, counts as
     * disabled. It sets the pager's page count and which branch onCreate takes for the floating
     * button.
     */
    public static String CHATENABLED="FALSE";

    /**
     * When false, the click listener shows a toast and sends nothing. Nothing in this class sets
     * it to false.
     */
    Boolean bhasIR=true;
    /**
     * Selects the button set in GetManufacturer and takes priority over the toggle switch. The
     * EXPLORA button flips it, it is saved under "bExploraMode", and the keypad fragment restores
     * it.
     */
    public Boolean bExploraMode=false;

    /**
     * Package and service action that isChromeCustomTabsSupported binds to when it probes for the
     * custom tabs service.
     */
    private static final String CHROME_PACKAGE = "com.android.chrome";
    private static final String SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    /**
     * Static so that TrackEvent and the page-change listener can reach them. They are assigned in
     * onCreate, before the pager can report a page selection.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    /**
     * Replaced on every GetManufacturer call, so it always holds the button set chosen for the
     * most recent command.
     */
    private Manufacturer manufacturer;
    private CodeManager codeManager;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    /**
     * Overwritten by whichever fragment most recently built its view, keypad or web, so it does
     * not point to any particular page.
     */
    public View rootView;

    //USED FOR CHILD RELATED BUTTON LISTENER
    public View rootZero;
    /**
     * Web page roots set by PlaceHolder_Web for sections 2 to 8. Pager position n maps to rootN,
     * for example position 1 is section 2 and is stored in rootOne. Each stays null until that
     * page's view has been created.
     */
    public View rootOne;
    public View rootTwo;
    public View rootThree;
    public View rootFour;
    public View rootFive;
    public View rootSix;
    public View rootSeven;
    /**
     * Created anew in every onStart, so sendCommand depends on onStart having run before any
     * button is pressed.
     */
    private GenericService service;

    /**
     * Keys in a three-digit channel by sending three digit commands in order. Each ChangeChannel
     * call resolves the manufacturer again, so all three digits use the current mode. Example:
     * Preset("ONE","ZERO","ONE") sends 1, then 0, then 1.
     */
    private void Preset(String first,String second,String third)
    {
        ChangeChannel(first);
        ChangeChannel(second);
        ChangeChannel(third);
    }
    /**
     * Does nothing. The switch's state is read only later, when GetManufacturer runs for a
     * command.
     */
    public void onToggleClicked(View view) {
    }
    @Override
    protected void onStart() {
        super.onStart();
        Utilities.Log("MainActivity::onStart");
        service = new GenericService(this);
    }

    /**
     * Picks the button set in a fixed order. Explora mode always wins; otherwise the switch on the
     * keypad page picks "DSTV HDPVR2" when checked and "DSTV HDPVR" when not. It reads the switch
     * from rootZero, so it needs the keypad fragment's view to exist already. Example: with
     * bExploraMode false and the switch checked, it returns getManufacturer("DSTV HDPVR2").
     */
    private Manufacturer GetManufacturer(){
        SwitchCompat oSwitch= rootZero.findViewById(R.id.togglebutton);
        Manufacturer manufacturer;

        if (bExploraMode) {
            Utilities.Log("ExploraMode=TRUE");
            manufacturer = CodeManager.getInstance().getManufacturer("EXPLORA");
        }
        else
        {
            if (oSwitch.isChecked()) {
                Utilities.Log("SWTICH=TV2");
                manufacturer = CodeManager.getInstance().getManufacturer("DSTV HDPVR2");
            } else {
                Utilities.Log("SWTICH=TV1");
                manufacturer = CodeManager.getInstance().getManufacturer("DSTV HDPVR");
            }
        }
        return manufacturer;
    }


    /**
     * Thin pass-through to the service created in onStart.
     */
    private void sendCommand(IRCommand comm) {
            service.sendCommand(comm);
    }

    /**
     * On a web page, Back first moves back through that page's WebView history and only leaves the
     * activity when there is no history left. Page 0, the keypad, always takes the default
     * behaviour.
     */
    @Override
    public  void onBackPressed()
    {
        Utilities.Log("Back Pressed ("+ mViewPager.getCurrentItem() +")");
        // Pager index n uses rootN. A page whose view has not been built leaves pageRoot null and
        // falls through to the default handling below.
        if (mViewPager.getCurrentItem() >0)
        {
            View pageRoot=null;
            if (mViewPager.getCurrentItem() == 1)
            {
                pageRoot=rootOne;
            }
            else if (mViewPager.getCurrentItem() == 2)
            {
                pageRoot=rootTwo;
            }
            else if (mViewPager.getCurrentItem() == 3)
            {
                pageRoot=rootThree;
            }
            else if (mViewPager.getCurrentItem() == 4)
            {
                pageRoot=rootFour;
            }
            else if (mViewPager.getCurrentItem() == 5)
            {
                pageRoot=rootFive;
            }
            else if (mViewPager.getCurrentItem() == 6)
            {
                pageRoot=rootSix;
            }
            else if (mViewPager.getCurrentItem() == 7)
            {
                pageRoot=rootSeven;
            }

            if (pageRoot!=null) {
                WebView myWebView = pageRoot.findViewById(R.id.webview);
                // Returning here uses up the back press, so the activity stays open while the page
                // moves back one step in its history.
                if (myWebView.canGoBack()) {
                    myWebView.goBack();
                    return;
                }
            }
        }
        // Reached on the keypad page, on a page with no history, or on a page whose root is still
        // null.
        super.onBackPressed();
    }

    /**
     * Sends the command for the first button whose name equals the digit word, then stops
     * scanning. If the word is not one of ONE to ZERO, or the current manufacturer has no such
     * button, nothing is sent and nothing is reported. Every button name checked before the match
     * is written to the debug log.
     */
    private void ChangeChannel(String digit) {
        manufacturer = GetManufacturer();
        for (IRButton button : manufacturer.getButtons()) {
            Log.d(getClass().getCanonicalName(), button.getName());
            if (button.getName().equals("ONE")&&digit.equals("ONE")) {
                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("TWO")&&digit.equals("TWO")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("THREE")&&digit.equals("THREE")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("FOUR")&&digit.equals("FOUR")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("FIVE")&&digit.equals("FIVE")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("SIX")&&digit.equals("SIX")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("SEVEN")&&digit.equals("SEVEN")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("EIGHT")&&digit.equals("EIGHT")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("NINE")&&digit.equals("NINE")) {

                sendCommand(button.getCommand());
                break;

            }
            if (button.getName().equals("ZERO")&&digit.equals("ZERO")) {

                sendCommand(button.getCommand());
                break;

            }
        }

    }



    /**
     * Short toast on the application context, so it does not depend on this activity's window.
     */
    public void ShowToast(String msg) {

        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Relabels the five coloured keys on rootZero. In Explora mode they get function names such as
     * CATCHUP and GUIDE; in standard mode each label becomes a single space. Only the text
     * changes: each key still sends its RED, BLUE, WHITE, YELLOW or GREEN command.
     */
    public void SetExploraMode(View rotView,boolean bState)
    {
        Utilities.Log("MainActivity::SetExploraMode");
        if (bState) {
            Utilities.Log("Setting State to Explora");
            ((Button) rootZero.findViewById(R.id.RED)).setText("CATCHUP");
            ((Button) rootZero.findViewById(R.id.BLUE)).setText("PLAYLST");
            ((Button) rootZero.findViewById(R.id.WHITE)).setText("BXOFFICE");
            ((Button) rootZero.findViewById(R.id.YELLOW)).setText("GUIDE");
            ((Button) rootZero.findViewById(R.id.GREEN)).setText("SEARCH");
        }
        else
        {
            Utilities.Log("Setting State to Standard");
            ((Button) rootZero.findViewById(R.id.RED)).setText(" ");
            ((Button) rootZero.findViewById(R.id.BLUE)).setText(" ");
            ((Button) rootZero.findViewById(R.id.WHITE)).setText(" ");
            ((Button) rootZero.findViewById(R.id.YELLOW)).setText(" ");
            ((Button) rootZero.findViewById(R.id.GREEN)).setText(" ");
        }
    }
    /**
     * Sends one analytics event built from the category, action and label. Source is used only in
     * the log line. Any exception from building or sending is logged and not rethrown, so tracking
     * can never interrupt the UI action that called it.
     */
    private void TrackEvent(String Category,String Action,String Label,int Source)
    {
        try {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(Category)
                    .setAction(Action)
                    .setLabel(Label)
                    .build());
            Utilities.Log("CATEGORY (" + Category + ")>> Action (" + Action + ")>> Label (" + Label + ") -" + Source);
        }
        catch (Exception ex)
        {
            Utilities.Log(ex.getMessage());
        }
    }

    /**
     * Copies the Remote Config value for key into the static field with the same name, then starts
     * a fetch. The value read here is whatever is active at this moment, either the XML default or
     * an earlier activated fetch. Values from this call's fetch are activated only in the callback
     * below, so they appear in the fields on a later getURL call, for example the next onCreate.
     */
    public void getURL(String key)
    {

        if (key == "GOSSIP_URL") {
            GOSSIP_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "DSTV_URL") {
            DSTV_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "IMDB_URL") {
            IMDB_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "SUPERSPORT_URL") {
            SUPERSPORT_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "SOCCER_URL") {
            SOCCER_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "SHOP_URL") {
            SHOP_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "CHAT_URL") {
            CHAT_URL = mFirebaseRemoteConfig.getString(key);
        }
        if (key == "CHATENABLED") {
            CHATENABLED = mFirebaseRemoteConfig.getString(key);
        }


        // Logs the value Remote Config holds for the key at this point, before the fetch below.
        Utilities.Log("PRE-" + key +"-URL/" + mFirebaseRemoteConfig.getString(key));

        // Cached values older than cacheExpiration seconds are refetched from Remote Config;
        // developer mode always fetches fresh values.
        long cacheExpiration = 5; // 5 seconds
        // onCreate turns developer mode on, so the expiration used in practice is 0 and every call
        // asks for fresh values.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Asynchronous: the method returns before the fetch finishes. A failed fetch is ignored,
        // and the previously active values stay in use.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                    }
                });

    }


    /**
     * Order matters. Remote Config gets its settings and defaults before getURL reads from it, and
     * CHATENABLED is set before the adapter is attached, because getCount reads it when the pager
     * first asks for the page count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       Utilities.Log("MainActivity::OnCreate");

        setContentView(R.layout.activity_main);

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Create Remote Config Setting to enable developer mode.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        // Developer mode here is what makes getURL use a cache expiration of 0.
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Set default Remote Config values from the xml resource.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config);

        // Each call copies the currently active value for that key into its static field and
        // starts its own fetch.
        getURL("GOSSIP_URL");
        getURL("DSTV_URL");
        getURL("IMDB_URL");
        getURL("SUPERSPORT_URL");
        getURL("SOCCER_URL");
        getURL("SHOP_URL");
        getURL("CHATENABLED");


        // The local dispatch period is set in seconds, so hits are queued and sent in batches
        // rather than one by one.
        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // Exception reporting, advertising-ID collection and automatic activity screen tracking
        // all go through this one tracker.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // The permit-all thread policy turns off every StrictMode thread check, so main-thread
        // disk and network access is not flagged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The toolbar becomes the support action bar and is then hidden at once, so
        // getSupportActionBar must not be null here. The tab strip stays visible.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        // When the adapter is set, the pager calls getCount and getItem, which build the fragments
        // that fill rootZero and the web roots.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Sends one analytics event per page selection, with category, action and label all equal.
        // Positions above 7 send nothing.
        mViewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is the pager index starting at 0. The web fragment at index p
                        // was created with section number p + 1.
                        Utilities.Log("ViewChange ("+ position +")");

                        if (position==0)
                        {
                            TrackEvent("REMOTE","REMOTE","REMOTE",1);
                        }

                        if (position==1)
                        {
                            TrackEvent("DSTVGUIDE","DSTVGUIDE","DSTVGUIDE",1);
                        }

                        if (position==2)
                        {
                            TrackEvent("IMDB","IMDB","IMDB",1);
                        }

                        if (position==3)
                        {
                            TrackEvent("GOSSIP","GOSSIP","GOSSIP",1);
                        }

                        if (position==4)
                        {
                            TrackEvent("SUPERSPORT","SUPERSPORT","SUPERSPORT",1);
                        }

                        if (position==5)
                        {
                            TrackEvent("SOCCER","SOCCER","SOCCER",1);
                        }

                        if (position==6)
                        {
                            TrackEvent("SHOP","SHOP","SHOP",1);
                        }

                        if (position==7)
                        {
                            TrackEvent("CHAT","CHAT","CHAT",1);
                        }

                    }
                });


        // Tab labels come from SectionsPagerAdapter.getPageTitle, one per page that getCount
        // reports.
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        // The ads SDK is initialized before the banner's first request is built and loaded.
        MobileAds.initialize(getApplicationContext(),  "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Both branches hide the button. INVISIBLE keeps its space in the layout, while GONE
        // removes it from the layout.
        FloatingActionButton fab = findViewById(R.id.fab);

        // Taken only on API 17 or later and when CHATENABLED is exactly "TRUE".
        if (isJellyBean() && CHATENABLED.equals("TRUE")) {
            Utilities.Log(CHAT_URL);
            Utilities.Log(CHATENABLED);
            Utilities.Log("ChromeTabs supported");
            fab.setVisibility(View.INVISIBLE);
        }
        else
        {
            Utilities.Log(CHATENABLED);
            Utilities.Log(CHAT_URL);
            Utilities.Log("ChromeTabs not supported");
            fab.setVisibility(View.GONE);
        }


    }

    /**
     * Returns true on API level 17 (JELLY_BEAN_MR1) or later and logs which case applied. On older
     * levels it returns false.
     */
    private static boolean isJellyBean(){
        boolean bSupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {


            Utilities.Log("JellyBean!");
            bSupported = true;

        }
        else
        {
            Utilities.Log("Not JellyBean?!?!?!");
        }


        return bSupported;
    }
     /**
      * Probes for the custom tabs service in the Chrome package by trying to bind to it.
      * bindService returns true when a matching service is found, and the connection is released
      * right away, so only that boolean is kept.
      */
     private static boolean isChromeCustomTabsSupported(@NonNull final Context context) {
        Intent serviceIntent = new Intent(SERVICE_ACTION);
        serviceIntent.setPackage(CHROME_PACKAGE);
        CustomTabsServiceConnection serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean customTabsSupported = context.bindService(serviceIntent, serviceConnection,
                Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        context.unbindService(serviceConnection);
        return customTabsSupported;
    }


    /**
     * Looks the button up in the activity's own layout. On an xlarge tablet with a density that
     * isTabletDevice accepts, it resizes the button to 300 by 300 pixels before attaching the
     * shared click listener.
     */
    private void SetListener(int ID) {
        Button button = findViewById(ID);
        if(isTabletDevice(getApplicationContext()))
        {
            button.getLayoutParams().width = 300;
            button.getLayoutParams().height = 300;

        }
        button.setOnClickListener(onClickListener);
    }

    /**
     * Searches inside the fragment's root instead of the activity, because during onCreateView the
     * inflated view is not attached yet and the activity's findViewById cannot reach it.
     */
    private void SetListener(View rootView, MainActivity activity, int ID) {
        Button btn = rootView.findViewById(ID);
        btn.setOnClickListener(activity.onClickListener);
    }

    /**
     * One listener handles every keypad button, keyed by view id. CHAT, SHOP and EXPLORA run their
     * own actions. INTERNET opens a site picker. Every id other than INTERNET, including CHAT,
     * SHOP, EXPLORA and PRESET, then reaches the else branch, which scans the manufacturer's
     * buttons and sends the IR command whose name matches the id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            Utilities.Log("MainActivity::OnClickListener");

            // Without IR support nothing below runs, not even the share, shop or site actions.
            if (!bhasIR)
            {
                ShowToast("Your device does not seem to have an IR Blaster. If your device does have an IR Blaster, you need to be using Android KitKat and higher.");
            }
            else {

                 if (R.id.CHAT == v.getId()) {

                    // Opens the system share chooser with a plain-text subject and body that
                    // recommend the app.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Control your DSTV decoder.");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "This app on the play store allows you control your DSTV decoder using your phone. Great if you can't find your remote! Not too bad? https://play.google.com/store/apps/details?id=com.example.remote&hl=en");
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));

                }

                if (R.id.SHOP == v.getId())
                {
                    Intent i=new Intent(getApplicationContext(), WebBrowserView.class);

                    // The ID is a 14-digit local timestamp, year down to seconds, so each shop
                    // page request carries a value that changes every second.
                    Date date = new Date();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String ID = dateFormat.format(date);
                    i.putExtra("website","http://www.remote-vendor.example/dstv/shop.aspx?ID=" + ID);
                    startActivity(i);

                }

                if (R.id.EXPLORA == v.getId())
                {
                    TrackEvent("REMOTE","DEVICE","EXPLORA",2);
                    Utilities.Log("Explora button selected.");
                    // Private "DSTV" preferences, the same file the keypad fragment reads
                    // bExploraMode from.
                    SharedPreferences settings = getSharedPreferences("DSTV", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();

                    // Flips the mode, relabels the keys, shows a toast and stages the new value.
                    // Both branches write the value after changing it, so the stored flag always
                    // matches the field.
                    if (bExploraMode)
                    {   Utilities.Log("Explora mode=True");

                        SetExploraMode(v,false);
                        bExploraMode=false;
                        ShowToast("Standard Mode On");
                        editor.putBoolean("bExploraMode", bExploraMode);

                    }
                    else
                    {
                        Utilities.Log("Explora mode=False");
                        SetExploraMode(v,true);
                        bExploraMode=true;
                        ShowToast("Explora Mode On");
                        editor.putBoolean("bExploraMode", bExploraMode);
                    }

                    // commit writes synchronously before returning, so the flag is saved even if
                    // the activity is closed right after the tap.
                    editor.commit();

                }
                if (R.id.INTERNET == v.getId()) {

                    // Each label's index in this array must match the which value checked in the
                    // dialog callback below.
                    final CharSequence[] websites = {"TMZ", "INTERNET MOVIE DATABASE","PEREZHILTON","TED","MY BROADBAND","DSTV","IOL","SPORT24"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Select Website");
                    builder.setItems(websites, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index of the tapped label, 0 to 7. Every index sets a
                            // "website" extra before WebBrowserView is started.
                            Intent i=new Intent(getApplicationContext(), WebBrowserView.class);
                            if (which==0) {
                                i.putExtra("website","http://www.tmz.com");
                            }
                            if (which==1) {
                                i.putExtra("website","http://www.imdb.com");
                            }
                            if (which==2) {
                                i.putExtra("website","http://www.perezhilton.com");
                            }
                            if (which==3) {
                                i.putExtra("website","http://www.ted.com");
                            }
                            if (which==4) {
                                i.putExtra("website","http://mybroadband.co.za/news/?mobile=true");
                            }
                            if (which==5) {
                                i.putExtra("website","http://www.dstv.com");
                            }
                            if (which==6) {
                                i.putExtra("website","http://www.iol.co.za");
                            }
                            if (which==7) {
                                i.putExtra("website","http://www.sport24.co.za");
                            }
                            startActivity(i);
                        }

                    });
                    builder.show();

                 }
                else
                  {

                      // show() returns at once. The digits are sent later, when the user picks a
                      // channel. The scan that follows sends nothing for PRESET, because no
                      // comparison in it uses the PRESET id.
                      if (R.id.PRESET == v.getId()) {
                          final CharSequence[] channels = {"MNET",
                                  "MNET PREMIUM",
                                  "MNET COMEDY",
                                  "UNIVERSAL",
                                  "BBC E",
                                  "DISCOVERY",
                                  "COMEDY CENTRAL",
                                  "E!",
                                  "SONY MAX",
                                  "MTV",
                                  "kykNET",
                                  "kykNET+Kie",
                                  "CRIME",
                                  "DISCOVERY ID",
                                  "STYLE",
                                  "FOOD",
                                  "NATIONAL GEO",
                                  "NET GEO WILD",
                                  "BBC K",
                                  "SABC 1",
                                  "SABC 2",
                                  "SABC 3",
                                  "eTV",
                                  "SUPER BLITZ",
                                  "SUPERSPORT 1",
                                  "SUPERSPORT 2",
                                  "SUPERSPORT 3",
                                  "CN",
                                  "BLOOMBERG",
                                  "DISNEY",
                                  "NICKELODEON",
                                  "cBEEBIES",
                                  "CHANNEL 0",
                                  "MTV B",
                                  "VH1 CLASSIC",
                                  "TRACE",
                                  "BBC WORLD",
                                  "CNN",
                                  "SKY NEWS"};
                          AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                          builder.setTitle("Select Channel");
                          builder.setItems(channels, new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {

                                  // Each list index becomes three digit presses through Preset.
                                  // For example, index 3 sends 1, 1, 7 and index 23 sends 2, 0, 0.
                                  // Indexes beyond 38 send nothing, and adding a channel to the
                                  // list needs a matching branch here.
                                  if (which == 0) {
                                      Preset("ONE", "ZERO", "ONE");
                                  }
                                  if (which == 1) {
                                      Preset("ONE", "ZERO", "THREE");
                                  }
                                  if (which == 2) {
                                      Preset("ONE", "ZERO", "FOUR");
                                  }
                                  if (which == 3) {
                                      Preset("ONE", "ONE", "SEVEN");
                                  }
                                  if (which == 4) {
                                      Preset("ONE", "TWO", "ZERO");
                                  }
                                  if (which == 5) {
                                      Preset("ONE", "TWO", "ONE");
                                  }
                                  if (which == 6) {
                                      Preset("ONE", "TWO", "TWO");
                                  }
                                  if (which == 7) {
                                      Preset("ONE", "TWO", "FOUR");
                                  }
                                  if (which == 8) {
                                      Preset("ONE", "TWO", "EIGHT");
                                  }
                                  if (which == 9) {
                                      Preset("ONE", "THREE", "ZERO");
                                  }
                                  if (which == 10) {
                                      Preset("ONE", "FOUR", "FOUR");
                                  }
                                  if (which == 11) {
                                      Preset("ONE", "FOUR", "FIVE");
                                  }
                                  if (which == 12) {
                                      Preset("ONE", "SEVEN", "ZERO");
                                  }
                                  if (which == 13) {
                                      Preset("ONE", "SEVEN", "ONE");
                                  }
                                  if (which == 14) {
                                      Preset("ONE", "SEVEN", "THREE");
                                  }
                                  if (which == 15) {
                                      Preset("ONE", "SEVEN", "FIVE");
                                  }
                                  if (which == 16) {
                                      Preset("ONE", "EIGHT", "ONE");
                                  }
                                  if (which == 17) {
                                      Preset("ONE", "EIGHT", "TWO");
                                  }
                                  if (which == 18) {
                                      Preset("ONE", "EIGHT", "FOUR");
                                  }
                                  if (which == 19) {
                                      Preset("ONE", "NINE", "ONE");
                                  }
                                  if (which == 20) {
                                      Preset("ONE", "NINE", "TWO");
                                  }
                                  if (which == 21) {
                                      Preset("ONE", "NINE", "THREE");
                                  }
                                  if (which == 22) {
                                      Preset("ONE", "NINE", "FOUR");
                                  }
                                  if (which == 23) {
                                      Preset("TWO", "ZERO", "ZERO");
                                  }
                                  if (which == 24) {
                                      Preset("TWO", "ZERO", "ONE");
                                  }
                                  if (which == 25) {
                                      Preset("TWO", "ZERO", "TWO");
                                  }
                                  if (which == 26) {
                                      Preset("TWO", "ZERO", "THREE");
                                  }
                                  if (which == 27) {
                                      Preset("THREE", "ZERO", "ONE");
                                  }
                                  if (which == 28) {
                                      Preset("THREE", "ZERO", "TWO");
                                  }
                                  if (which == 29) {
                                      Preset("THREE", "ZERO", "THREE");
                                  }
                                  if (which == 30) {
                                      Preset("THREE", "ZERO", "FIVE");
                                  }
                                  if (which == 31) {
                                      Preset("THREE", "ZERO", "SIX");
                                  }
                                  if (which == 32) {
                                      Preset("THREE", "TWO", "ZERO");
                                  }
                                  if (which == 33) {
                                      Preset("THREE", "TWO", "TWO");
                                  }
                                  if (which == 34) {
                                      Preset("THREE", "TWO", "THREE");
                                  }
                                  if (which == 35) {
                                      Preset("THREE", "TWO", "FIVE");
                                  }
                                  if (which == 36) {
                                      Preset("FOUR", "ZERO", "ZERO");
                                  }
                                  if (which == 37) {
                                      Preset("FOUR", "ZERO", "ONE");
                                  }
                                  if (which == 38) {
                                      Preset("FOUR", "ZERO", "TWO");
                                  }
                              }

                          });
                          builder.show();
                      }

                      // Resolved at click time, so a change of mode or switch takes effect on the
                      // very next press.
                      manufacturer = GetManufacturer();


                      // No break: every button whose name and id both match sends its command. A
                      // set with two buttons of the same name would send twice, and a button the
                      // current manufacturer lacks sends nothing.
                      for (IRButton button : manufacturer.getButtons()) {

                          if (button.getName().equals("PLAYPAUSE") && R.id.PLAYPAUSE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("INFO") && R.id.INFO == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("EXIT") && R.id.EXIT == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("VOLUMEUP") && R.id.VOLUMEUP == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("VOLUMEDOWN") && R.id.VOLUMEDOWN == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("PROGRAMUP") && R.id.PROGRAMUP == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("PROGRAMDOWN") && R.id.PROGRAMDOWN == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("OK") && R.id.OK == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("NAVIGATIONUP") && R.id.NAVIGATIONUP == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("NAVIGATIONDOWN") && R.id.NAVIGATIONDOWN == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("NAVIGATIONLEFT") && R.id.NAVIGATIONLEFT == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("NAVIGATIONRIGHT") && R.id.NAVIGATIONRIGHT == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("RED") && R.id.RED == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("BLUE") && R.id.BLUE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("YELLOW") && R.id.YELLOW == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("GREEN") && R.id.GREEN == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("WHITE") && R.id.WHITE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("ONE") && R.id.ONE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("TWO") && R.id.TWO == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("THREE") && R.id.THREE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("FOUR") && R.id.FOUR == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("FIVE") && R.id.FIVE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("SIX") && R.id.SIX == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("SEVEN") && R.id.SEVEN == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("EIGHT") && R.id.EIGHT == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("NINE") && R.id.NINE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("ZERO") && R.id.ZERO == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("REC") && R.id.REC == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("POWER") && R.id.POWER == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("STOP") && R.id.STOP == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("FORWARD") && R.id.FORWARD == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("REWIND") && R.id.REWIND == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("GUIDE") && R.id.GUIDE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("MUTE") && R.id.MUTE == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("ARC") && R.id.ARC == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("TV") && R.id.TV == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("ALT") && R.id.ALT == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("MENU") && R.id.MENU == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }

                          if (button.getName().equals("HELP") && R.id.HELP == v.getId()) {
                              Log.d(getClass().getCanonicalName(), button.getName());
                              sendCommand(button.getCommand());
                          }


                      }
                  }
            }
        }
    };

    /**
     * Inflates menu_main, though the action bar that would show it was hidden in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // The settings item is consumed without any action; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing the remote control view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them.
         * Arguments travel through the Bundle set in newInstance, never through constructor
         * parameters.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number is stored in the arguments Bundle, so it survives when the
            // fragment is recreated.
            Utilities.Log("PlaceholderFragment::newInstance::Section("+sectionNumber+")");
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            Utilities.Log("PlaceHolderFragment::onCreateView");
            // Stored as both rootView and rootZero. GetManufacturer and SetExploraMode read the
            // switch and the coloured keys through rootZero, so this must happen before any keypad
            // command is sent.
            View rootView = inflater.inflate(R.layout.fragment_remote2, container, false);
            MainActivity activity = (MainActivity) getActivity();
            activity.rootView=rootView;
            activity.rootZero=rootView;



            ((Button) rootView.findViewById(R.id.BLANK)).setBackgroundColor(Color.BLACK);

            // Routes every keypad button to the activity's shared listener. An id missing from
            // this list stays unwired and does nothing when tapped.
            activity.SetListener(rootView,activity,R.id.PLAYPAUSE);
            activity.SetListener(rootView,activity,R.id.INFO);
            activity.SetListener(rootView,activity,R.id.EXIT);
            activity.SetListener(rootView,activity,R.id.VOLUMEUP);
            activity.SetListener(rootView,activity,R.id.VOLUMEDOWN);
            activity.SetListener(rootView,activity,R.id.PROGRAMUP);
            activity.SetListener(rootView,activity,R.id.PROGRAMDOWN);
            activity.SetListener(rootView,activity,R.id.NAVIGATIONUP);
            activity.SetListener(rootView,activity,R.id.NAVIGATIONDOWN);
            activity.SetListener(rootView,activity,R.id.NAVIGATIONLEFT);
            activity.SetListener(rootView,activity,R.id.NAVIGATIONRIGHT);
            activity.SetListener(rootView,activity,R.id.OK);
            activity.SetListener(rootView,activity,R.id.RED);
            activity.SetListener(rootView,activity,R.id.BLUE);
            activity.SetListener(rootView,activity,R.id.WHITE);
            activity.SetListener(rootView,activity,R.id.YELLOW);
            activity.SetListener(rootView,activity,R.id.GREEN);
            activity.SetListener(rootView,activity,R.id.REC);
            ((Button) rootView.findViewById(R.id.REC)).setTextColor(Color.RED);
            activity.SetListener(rootView,activity,R.id.POWER);

            activity.SetListener(rootView,activity,R.id.STOP);
            activity.SetListener(rootView,activity,R.id.REWIND);
            activity.SetListener(rootView,activity,R.id.FORWARD);
            activity.SetListener(rootView,activity,R.id.MUTE);
            activity.SetListener(rootView,activity,R.id.PRESET);

            activity.SetListener(rootView,activity,R.id.ONE);
            activity.SetListener(rootView,activity,R.id.TWO);
            activity.SetListener(rootView,activity,R.id.THREE);
            activity.SetListener(rootView,activity,R.id.FOUR);
            activity.SetListener(rootView,activity,R.id.FIVE);
            activity.SetListener(rootView,activity,R.id.SIX);
            activity.SetListener(rootView,activity,R.id.SEVEN);
            activity.SetListener(rootView,activity,R.id.EIGHT);
            activity.SetListener(rootView,activity,R.id.NINE);
            activity.SetListener(rootView,activity,R.id.ZERO);

            activity.SetListener(rootView,activity,R.id.ALT);
            activity.SetListener(rootView,activity,R.id.TV);

            activity.SetListener(rootView,activity,R.id.EXPLORA);
            activity.SetListener(rootView,activity,R.id.GUIDE);
            activity.SetListener(rootView,activity,R.id.ARC);
            activity.SetListener(rootView,activity,R.id.MENU);
            activity.SetListener(rootView,activity,R.id.HELP);
            activity.SetListener(rootView,activity,R.id.CHAT);
            activity.SetListener(rootView,activity,R.id.SHOP);
            activity.SetListener(rootView,activity,R.id.INTERNET);


            ((SwitchCompat) rootView.findViewById(R.id.togglebutton)).setTextColor(Color.WHITE);

            // Reads the saved flag, defaulting to standard mode when none is stored, so the key
            // labels and the manufacturer survive a restart. A toast is shown on every rebuild of
            // this view.
            SharedPreferences settings = activity.getSharedPreferences("DSTV", Context.MODE_PRIVATE);
            activity.bExploraMode = settings.getBoolean("bExploraMode", false);

            if (activity.bExploraMode ) {
                activity.SetExploraMode(activity.rootZero,true);
                activity.ShowToast("Explora Mode On");
            }
            else
            {
                activity.SetExploraMode(activity.rootZero,false);
                activity.ShowToast("Standard Mode On");
            }

            // Calls the context-taking CodeManager.getInstance, while GetManufacturer later uses
            // the no-argument form. Any exception thrown here is dropped, and the view is still
            // returned.
            try {

                CodeManager.getInstance(PlaceholderFragment.this.getContext());
            }
            catch (Exception ex)
            {

            }
            return rootView;
        }
    }

    /**
     * Web page fragment. Its section number picks which static URL it loads and which activity
     * root field it fills for onBackPressed.
     */
    public static class PlaceHolder_Web extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";
        @NonNull
        public static PlaceHolder_Web newInstance(int sectionNumber) {
            Utilities.Log("PlaceHolder_Web::newInstance::Section(" + sectionNumber + ")");
            PlaceHolder_Web fragment = new PlaceHolder_Web();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // The section number is the pager position plus 1, so section 2 is position 1 and is
            // stored in rootOne.
            Utilities.Log("PlaceHolder_Web::onCreateView(" + getArguments().getInt(ARG_SECTION_NUMBER, 0) +")");
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
             MainActivity activity = (MainActivity) getActivity();
            WebView myWebView = rootView.findViewById(R.id.webview);
             WebSettings webSettings = myWebView.getSettings();
             // JavaScript, DOM storage and built-in zoom are turned on for every page this
             // fragment loads.
             webSettings.setJavaScriptEnabled(true);
             webSettings.setBuiltInZoomControls(true);
             webSettings.setDomStorageEnabled(true);
             // Before KitKat an explicit database path is set inside the app's data directory;
             // later levels skip this call.
             if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                 myWebView.getSettings().setDatabasePath("/data/data/" + myWebView.getContext().getPackageName() + "/databases/");
             }
             myWebView.requestFocusFromTouch();
             webSettings.setPluginState(WebSettings.PluginState.ON);

             // Loads each clicked link in this same view, so navigation stays inside the pager and
             // builds the history that onBackPressed walks back through.
             myWebView.setWebViewClient(new WebViewClient() {
                 @Override
                 public boolean shouldOverrideUrlLoading(WebView view, String url) {
                     Utilities.Log(url);
                     view.loadUrl(url);
                     return false;
                }
            });

             myWebView.setWebChromeClient(new WebChromeClient() {
                 public boolean shouldOverrideUrlLoading(WebView view, String url) {
                     view.loadUrl(url);
                     return false;
                 }
             });
            // When offline, no URL is loaded and no rootN field is set for this section, so Back
            // on that page falls through to the default handling.
            if (Utilities.isInternetAvailable()) {
                // Section numbers 2 to 8 pick the URL and the root field. Any other number loads
                // nothing, though rootView is still updated below.
                if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 2) {
                    Utilities.Log("URL>>" + DSTV_URL);
                    myWebView.loadUrl(DSTV_URL);
                    myWebView.loadUrl("http://www.remote-vendor.example/FireChat/website/indexl.html");
                    activity.rootOne = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 3) {
                    Utilities.Log("URL>>" + IMDB_URL);
                    myWebView.loadUrl(IMDB_URL);
                    activity.rootTwo = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 4) {
                    Utilities.Log("URL>>" + GOSSIP_URL);
                    myWebView.loadUrl(GOSSIP_URL);
                    activity.rootThree = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 5) {
                    Utilities.Log("URL>>" + SUPERSPORT_URL);
                    myWebView.loadUrl(SUPERSPORT_URL);
                    activity.rootFour = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 6) {
                    Utilities.Log("URL>>" + SOCCER_URL);
                    myWebView.loadUrl(SOCCER_URL);
                    activity.rootFive = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 7) {
                    Utilities.Log("URL>>" + SHOP_URL);
                    myWebView.loadUrl(SHOP_URL);
                    activity.rootSix = rootView;
                } else if (getArguments().getInt(ARG_SECTION_NUMBER, 0) == 8) {
                    Utilities.Log("URL>>" + CHAT_URL);
                    myWebView.loadUrl(CHAT_URL);
                    activity.rootSeven = rootView;
                }
            }
            else
            {
                // Shown when there is no connection; loadData renders it in place without any
                // network request.
                String customHTML = "<html><body><h1>Error</h1><h1><hr></h1><P><B>No Internet Connection!</B></P> </body></html>";

                myWebView.loadData(customHTML, "text/html", "UTF-8");
            }
             // Set for every web section, so rootView ends up holding whichever fragment was built
             // last.
             activity.rootView = rootView;
             return rootView;
        }
    }

    /**
     * A device counts as a tablet only when its screen layout is XLARGE and its density is exactly
     * one of the listed constants. Example: an xlarge screen at 320 dpi returns true; the same
     * screen at 480 dpi, or any non-xlarge screen, returns false.
     */
    public static boolean isTabletDevice(Context activityContext) {
        // Verifies if the Generalized Size of the device is XLARGE to be
        // considered a Tablet
        boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE);

        // If XLarge, checks the Generalized Density
        if (xlarge) {
            // Needs an Activity context when the screen is xlarge, because the context is cast
            // here to reach the window manager and read the display metrics.
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // MDPI=160, DEFAULT=160, DENSITY_HIGH=240, DENSITY_MEDIUM=160,
            // DENSITY_TV=213, DENSITY_XHIGH=320
            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {


                return true;
            }
        }

        return false;
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps every fragment it has created in memory, so each page's
         * WebView and its history stay alive while the user swipes between pages.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 gives the keypad fragment, and positions 1 to 7 give web fragments with
         * section number position + 1. Example: position 4 gives PlaceHolder_Web with section 5,
         * which loads SUPERSPORT_URL and fills rootFour.
         */
        @Override
        public android.support.v4.app.Fragment getItem(final int position) {               // getItem is called to instantiate the fragment for the given page.
            Utilities.Log("SectionsPagerAdapter::getItem, position ("+ position +")");

            if ((position == 1 ) ||
                (position == 2 ) ||
                (position == 3 ) ||
                (position == 4 ) ||
                (position == 5 ) ||
                (position == 6 ) ||
                (position == 7 )    ) {

                Utilities.Log("LOADING PlaceHolder_Web(" + position + ")");
                return PlaceHolder_Web.newInstance(position + 1);
            }
            else {
                    Utilities.Log("LOADING PlaceHolder_Web(" + position + ")");
                return PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // Two pages when CHATENABLED equals "TRUE", otherwise only the keypad. This limits
            // which getItem positions the pager ever asks for.
            if (MainActivity.CHATENABLED.equals("TRUE")) {
                return 2;
            }else
            {
                return 1;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels the tabs by pager index; indexes outside 0 to 7 get null.
            Utilities.Log("SectionsPagerAdapter::PageTitle::Page("+ position + ")");
            switch (position) {
                case 0:
                    return "REMOTE";
                case 1:
                    return "CHAT";
                case 2:
                    return "IMDB";
                case 3:
                    return "GOSSIP";
                case 4:
                    return "SUPERSPORT";
                case 5:
                    return "SOCCER";
                case 6:
                    return "SHOP";
                case 7:
                    return "CHAT";
            }
            return null;
        }
    }
}
