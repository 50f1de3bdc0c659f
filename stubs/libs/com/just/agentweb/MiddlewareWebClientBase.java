package com.just.agentweb;

/**
 * Stand-in for AgentWeb's com.just.agentweb.MiddlewareWebClientBase: a WebViewClient the app's own client extends.
 * It adds nothing, so every callback is the framework WebViewClient's.
 */
public class MiddlewareWebClientBase extends android.webkit.WebViewClient {
}
