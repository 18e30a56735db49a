package com.android.customization.model.color;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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

    /** What the loaded options are shown with: the context, the default option and the theme state. */
    public Context context;
    public unnamed.ColorDefaultOption defaultOption;
    public unnamed.ThemeViewModel viewModel;
    /** With extendedOption the custom options are also grouped by tag (tags in first-seen order). */
    public boolean extendedOption;
    public final HashMap optionsByTag = new HashMap();
    public final ArrayList<String> tags = new ArrayList<>();
    public final ArrayList<Integer> tagIndexes = new ArrayList<>();
    /** The loaded options by kind, and the list the section shows. */
    public List schemeOptions = new ArrayList();
    public List seedOptions = new ArrayList();
    public List customOptions = new ArrayList();
    public final ArrayList displayedOptions = new ArrayList();
    /** Whether options were loaded before. */
    public boolean optionsReady;

    /** The options the section shows: the scheme options, then the seed ones, then the custom ones. */
    public List buildOptions(List scheme, List seed, List custom, boolean reloaded) {
        ArrayList all = new ArrayList(scheme);
        all.addAll(seed);
        all.addAll(custom);
        return all;
    }
}
