/*
 * Opens Plaid Link in a WebView and reacts to the pages it navigates to. onCreate puts the Link
 * settings in a map, and generateLinkInitializationUrl turns them into the start URL. The
 * WebViewClient catches plaidlink: URIs, uses parseLinkUriData to turn their query into a map,
 * logs the event data and reloads Link after "connected" or "exit". http and https pages open in
 * an outside app, and any other scheme loads inside the WebView.
 */
package com.gallatro.usalinksystem.gallaTro.PrototypingOrSandbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gallatro.usalinksystem.gallaTro.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class PlaidApiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.plaid_test_layout);

        // Set up data used to initialize Plaid Link
        HashMap<String,String> plaidSetupData = new HashMap<String,String>();
        // Every entry except "baseUrl" becomes a query parameter of the start URL; "baseUrl" is
        // the address the URL is built on.
        plaidSetupData.put("key", "[PRODUCTION OR DEVELOPMENT KEY]");
        plaidSetupData.put("product","auth");
        plaidSetupData.put("apiVersion", "v2");
        plaidSetupData.put("env","sandbox");
        plaidSetupData.put("clientName","Test App");
        plaidSetupData.put("selectAccount","true");
        plaidSetupData.put("webhook", "http://requestb.in");
        plaidSetupData.put("baseUrl", "https://cdn.plaid.com/link/v2/stable/link.html");

        // Generate the URL to initialize Plaid Link
        final Uri linkInitializationUrl = generateLinkInitializationUrl(plaidSetupData);

        // Initialize the in-app browser webview
        final WebView plaidLinkWebview = (WebView)findViewById(R.id.webview);

        //Set up the Webview
        final WebSettings webSettings = plaidLinkWebview.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page, and LOAD_NO_CACHE makes
        // each load fetch the page anew.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This is a static setting, so it turns on remote debugging for every WebView in the app
        // process.
        WebView.setWebContentsDebuggingEnabled(true);

        // Initialize Plaid Link
        plaidLinkWebview.loadUrl(linkInitializationUrl.toString());
        // Get callbacks from Link
        plaidLinkWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView currentWebview, String absoluteUrl) {
                Uri parsedUri = Uri.parse(absoluteUrl);
                if (parsedUri.getScheme().equals("plaidlink")) {
                    String action = parsedUri.getHost();
                    HashMap<String,String> linkData = parseLinkUriData(parsedUri);
                    if (action.equals("connected")) {
                        Log.d("Public token: ", linkData.get("public_token"));
                        Log.d("Account ID: ", linkData.get("account_id"));
                        Log.d("Account name: ", linkData.get("account_name"));
                        Log.d("Institution type: ",  linkData.get("institution_type"));
                        Log.d("Institution name: ",  linkData.get("institution_name"));
                        // After a finished connection the same start URL is loaded again, so Link
                        // starts over.
                        plaidLinkWebview.loadUrl(linkInitializationUrl.toString());
                    } else if (action.equals("exit")) {
                        // String.valueOf turns a missing key into the text "null" before it is
                        // logged.
                        Log.d("User status in flow: ",  String.valueOf(linkData.get("status")));
                        Log.d("Link request ID: ",  String.valueOf(linkData.get("link_request_id")));
                        Log.d("API request ID: ",  String.valueOf(linkData.get("plaid_api_request_id")));
                        plaidLinkWebview.loadUrl(linkInitializationUrl.toString());
                    } else {
                        Log.d("Link action detected: ", action);
                    }
                    // Returning true tells the WebView the URL was handled here, so it does not
                    // load it itself.
                    return true;
                } else if (parsedUri.getScheme().equals("https") ||
                        parsedUri.getScheme().equals("http")) {
                    // Web links open in an outside app through ACTION_VIEW, not inside the Link
                    // WebView.
                    currentWebview.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(absoluteUrl))
                    );
                    return true;
                }
                // Returning false lets the WebView load any other scheme itself.
                return false;
            }
        });
    }

    /**
     * Starts from baseUrl, adds isWebview and isMobile first, then the other entries in HashMap
     * order, which is not fixed; a map with product=auth gives
     * base?isWebview=true&isMobile=true&...product=auth....
     */
    public Uri generateLinkInitializationUrl(HashMap<String,String> linkParams) {

        // Specify hostname to open Link
        Uri.Builder builder = Uri.parse(linkParams.get("baseUrl")).buildUpon();

        // Add query parameters to URL
        builder.appendQueryParameter("isWebview","true");
        builder.appendQueryParameter("isMobile", "true");

        // Next, append any additional parameters (e.g. key, product, etc)
        Iterator itr = linkParams.keySet().iterator();
        while(itr.hasNext()) {
            String key = (String) itr.next();
            // baseUrl is skipped because it is already the URL the builder started from;
            // appendQueryParameter encodes each value.
            if (!key.equals("baseUrl")) {
                builder.appendQueryParameter(key, linkParams.get(key));
            }
        }

        // Build and return the URL
        return builder.build();
    }

    /**
     * Gives one map entry per distinct query name, holding the decoded first value for that name,
     * and an empty map when the URI has no query.
     */
    public HashMap<String,String> parseLinkUriData(Uri linkUri) {
        HashMap<String,String> linkData = new HashMap<String,String>();
        // Get names of all key-value pairs contained in Link's redirect
        Set<String> keys = linkUri.getQueryParameterNames();
        for (String key : keys) {
            // Get value corresponding to provided key
            String value = linkUri.getQueryParameter(key);
            linkData.put(key, value);
        }
        return linkData;
    }
}
