/*
 * An empty subclass of AgentWeb's MiddlewareWebClientBase that adds no behavior.
 */
package com.quaririx.guoguoyy.module.web.client;

import com.just.agentweb.MiddlewareWebClientBase;

public class WebViewClient  extends MiddlewareWebClientBase {
}
