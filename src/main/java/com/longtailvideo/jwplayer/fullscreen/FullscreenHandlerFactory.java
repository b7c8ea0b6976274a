/*
 * Builds an ExtensibleFullscreenHandler for a player view by pairing a system UI delegate and an
 * orientation delegate with a layout delegate chosen from the view's ancestors. It first looks for
 * a RecyclerView ancestor through reflection, then for a ListView ancestor, and otherwise falls
 * back to a dialog-based layout. The caller's Handler and Lifecycle are shared by the delegates
 * that take them.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.setup.c;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

public final class FullscreenHandlerFactory {
    public FullscreenHandlerFactory(c dependency) {
    }

    public final ExtensibleFullscreenHandler createHandler(
            Activity activity, Handler handler, Lifecycle lifecycle, View view, FullscreenDialog fullscreenDialog) {
        LayoutDelegate layoutDelegate;
        // System UI is driven through the fullscreen dialog's decor view, so the dialog must
        // already have a window when this runs.
        SystemUiDelegate systemUiDelegate =
                new SystemUiDelegate(
                        lifecycle, handler, fullscreenDialog.getWindow().getDecorView());
        DeviceOrientationDelegate deviceOrientationDelegate =
                new DeviceOrientationDelegate(activity, lifecycle, handler);
        ViewParent parent = view.getParent();
        String[] recyclerViewClassNames = {
            "androidx.recyclerview.widget.RecyclerView",
            "androidx.recyclerview.widget.RecyclerView"
        };
        // 0: plain container, 1: inside a ListView, 2: inside a RecyclerView
        int containerType = 0;
        Class recyclerViewClass = null;
        // RecyclerView is resolved by name so the factory works without that library on the
        // classpath; if loading fails, recyclerViewClass stays null and the RecyclerView search is
        // skipped.
        for (int index = 0; index < 2; index++) {
            try {
                recyclerViewClass = Class.forName(recyclerViewClassNames[index]);
                break;
            } catch (ClassNotFoundException ignored) {
                // RecyclerView is optional; try the next name
            }
        }
        findContainer:
        {
            if (recyclerViewClass != null) {
                // This walk consumes parent. A RecyclerView anywhere above the view wins even when
                // a ListView sits closer, because the ListView search runs only if this one finds
                // nothing.
                for (; parent != null; parent = parent.getParent()) {
                    if (recyclerViewClass.isInstance(parent)) {
                        containerType = 2;
                        break findContainer;
                    }
                }
            }
            // Starts again from the view's direct parent because the previous loop may have
            // advanced parent to null.
            for (ViewParent ancestor = view.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
                if (ancestor instanceof ListView) {
                    containerType = 1;
                    break;
                }
            }
        }

        // Example: a view inside a ListView, with no RecyclerView above it, gets a
        // ListViewLayoutDelegate; a view with neither ancestor gets a DialogLayoutDelegate bound
        // to the dialog.
        switch (containerType) {
            case 2:
                RecyclerViewLayoutDelegate recyclerViewLayoutDelegate =
                        new RecyclerViewLayoutDelegate(view);
                recyclerViewLayoutDelegate.c = handler;
                recyclerViewLayoutDelegate.d = fullscreenDialog;
                new c();
                layoutDelegate = recyclerViewLayoutDelegate;
                break;
            case 1:
                layoutDelegate = new ListViewLayoutDelegate(view, fullscreenDialog);
                break;
            default:
                layoutDelegate = new DialogLayoutDelegate(view, fullscreenDialog);
                break;
        }

        ExtensibleFullscreenHandler extensibleFullscreenHandler =
                new ExtensibleFullscreenHandler();
        extensibleFullscreenHandler.a = layoutDelegate;
        extensibleFullscreenHandler.b = deviceOrientationDelegate;
        extensibleFullscreenHandler.c = systemUiDelegate;
        return extensibleFullscreenHandler;
    }
}
