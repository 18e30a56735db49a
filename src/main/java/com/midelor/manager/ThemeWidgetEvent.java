package com.midelor.manager;

/** An event about the theme's widgets posted on the event bus; subclasses say what happened. */
public class ThemeWidgetEvent {
    public final Object payload;

    public ThemeWidgetEvent(Object payload) {
        this.payload = payload;
    }
}
