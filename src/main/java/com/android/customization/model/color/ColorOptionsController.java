package com.android.customization.model.color;

import android.os.Handler;
import android.view.View;

import java.util.Collections;

import unnamed.ColorOptionsManager;
import unnamed.ErrorCallback;
import unnamed.PostAction;

/** The colour section of the picker: its view, the listener told when a colour is applied, and the handler it posts on. */
public class ColorOptionsController {
    public View sectionView;
    public PostAction.Listener listener;
    public final Handler handler;
    /** The option picked in the section, the one an apply writes. */
    public ColorOption o;
    /** An apply of o is waiting (DispatchRunnable6 kind 10 runs it once). */
    public boolean I;

    public ColorOptionsController(Handler handler) {
        this.handler = handler;
    }

    /** With no option picked there is nothing to apply: the waiting flag is dropped. */
    public static void a(ColorOptionsController controller) {
        if (controller.o == null) {
            controller.I = false;
        }
    }

    /** Applies the option through the colour options manager; the callback hears how it went. */
    public void g(ColorOption option, ErrorCallback callback) {
        ColorOptionsManager.instance.apply(Collections.singletonList(option), callback);
    }
}
