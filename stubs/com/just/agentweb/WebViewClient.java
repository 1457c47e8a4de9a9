/* Stand-in for com.just.agentweb:agentweb (not served for the support library): only the members this app calls. */
package com.just.agentweb;

/** The library's base WebViewClient; it adds nothing to the platform's here. */
public class WebViewClient extends android.webkit.WebViewClient {
}
