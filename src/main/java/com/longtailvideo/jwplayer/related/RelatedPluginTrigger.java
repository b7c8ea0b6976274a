/*
 * Sends related-feed events to the player's web view as a JavaScript call on the related plugin,
 * through a script executor.
 */
package com.longtailvideo.jwplayer.related;

import com.longtailvideo.jwplayer.bridge.ScriptExecutor;
import com.longtailvideo.jwplayer.player.PluginExtension;
import com.longtailvideo.jwplayer.script.args.ScriptArgument;

public final class RelatedPluginTrigger implements PluginExtension {

    public final ScriptExecutor webView;

    public RelatedPluginTrigger(ScriptExecutor webView) {
        this.webView = webView;
    }

    public final void triggerRelated(String eventName, String payload) {
        // The payload goes in raw as a JavaScript argument, so it must be valid JSON; for example
        // ("open", "{}") gives playerInstance.plugins.related.trigger('open',{});
        String script = "playerInstance.plugins.related.trigger('" + eventName + "'," + payload + ");";
        webView.evaluate(script, true, new ScriptArgument[0]);
    }
}
