/*
 * Builds its only view, a WebView with JavaScript on, in code and loads the extra's URL into it;
 * setting a plain WebViewClient keeps followed links inside this WebView instead of handing them
 * to another app.
 */
package com.prilabex.uniir;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the page named by the intent's "website" extra. */
public class WebBrowserView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String website = getIntent().getStringExtra("website");
        Utilities.Log("WebBrowserView::onCreate(" + website + ")");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(website);
    }
}
