/*
 * Builds and runs the widgets sheet and holds the table of the launcher's own widgets.
 * builtInWidgets names each widget with its group, cell size and a way to make its view.
 * addBuiltInWidgets puts those entries into the widgets model, bindWidgets reads them back from
 * the model to fill the sheet, and createWidgetView uses the same table to turn a saved provider
 * back into a view. show must run first: it adds the sheet, takes focus so Back arrives here, and
 * defers the binding. A row's tap goes through place, which searches the current page for room,
 * writes the item and binds it.
 */
package launcher.pie.launcher.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnorio.lib.battery.BlackYellowBatteryWidgetView;
import com.dalnorio.lib.battery.Capsule1BatteryWidgetView;
import com.dalnorio.lib.battery.Capsule2BatteryWidgetView;
import com.dalnorio.lib.battery.Capsule3BatteryWidgetView;
import com.dalnorio.lib.battery.CapsuleBatteryWidgetView;
import com.dalnorio.lib.battery.CatBatteryWidgetView;
import com.dalnorio.lib.battery.Cell1BatteryWidgetView;
import com.dalnorio.lib.battery.CellBatteryWidgetView;
import com.dalnorio.lib.battery.HeartBatteryWidgetView;
import com.dalnorio.lib.battery.HorseBatteryWidgetView;
import com.dalnorio.lib.battery.LottieBatteryWidgetView;
import com.dalnorio.lib.battery.RainbowBatteryWidgetView;
import com.dalnorio.lib.battery.RingBatteryWidgetView;
import com.dalnorio.lib.battery.SimpleCircle1BatteryWidgetView;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;
import com.dalnorio.lib.battery.WeekBatteryWidgetView;
import com.weather.widget.BatteryClockWeather4x2;
import com.weather.widget.CustomInspectLiuDigitalClock;
import com.weather.widget.GifView;
import com.weather.widget.LiuDigitalClock5;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import launcher.pie.launcher.AbstractFloatingView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppWidgetInfo;
import launcher.pie.launcher.LauncherAppWidgetProviderInfo;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.model.WidgetItem;
import launcher.pie.launcher.model.WidgetsModel;
import launcher.pie.launcher.slidingmenu.custom.StorageManageView;
import launcher.pie.launcher.wallpaperchange.WallpaperChangeWidget;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.pie.launcher.widget.custom.CalendarRemain3dWidgetView;
import launcher.pie.launcher.widget.custom.ClearViewIconCircle;
import launcher.pie.launcher.widget.custom.Clock3dWidgetView;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;
import launcher.pie.launcher.widget.custom.DrawerWidget;
import launcher.pie.launcher.widget.custom.Music3dWidgetView;
import launcher.pie.launcher.widget.custom.OSCalendarView;
import launcher.pie.launcher.widget.custom.Today3dWidgetView;
import launcher.pie.launcher.widget.custom.Weather3dWidgetView;
import launcher.pie.launcher.widget.custom.WeatherWrapView;

import unnamed.DispatchRunnable5;

/**
 * The widgets sheet, opened by the overview's Widgets button: the launcher's own widgets that the
 * model offers, under their groups, each with its size in cells. A tap on one puts it in the first
 * free span of the current page, where the model keeps it; Back closes the sheet. The list is
 * filled on a later pass of the main loop (DispatchRunnable5 kind 19 runs the deferred action).
 */
public class WidgetsFullSheet extends AbstractFloatingView {
    /**
     * This bit is what isOfType answers to when floating views are looked up by type mask.
     */
    private static final int TYPE_WIDGETS_FULL_SHEET = 1 << 4;
    /** The item type of a widget the launcher draws itself. */
    private static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;

    /**
     * This holds a single pending action; runDeferred clears it, so a second run does nothing.
     */
    public Runnable deferred;

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs the sheet's deferred action, if any, and drops it. */
    public static void runDeferred(WidgetsFullSheet sheet) {
        // The field is cleared before the action runs, so an action that leads back here cannot
        // run twice.
        Runnable action = sheet.deferred;
        sheet.deferred = null;
        if (action != null) {
            action.run();
        }
    }

    /** Opens the sheet over the home screen; its list shows once the main loop comes back to it. */
    public static void show(Launcher launcher) {
        // The sheet is inflated without being attached, so its own layout params apply, and it is
        // then added to the drag layer explicitly.
        WidgetsFullSheet sheet = (WidgetsFullSheet) LayoutInflater.from(launcher)
                .inflate(R.layout.widgets_full_sheet, launcher.getDragLayer(), false);
        launcher.getDragLayer().addView(sheet);
        sheet.mIsOpen = true;
        // The sheet needs focus so that Back key events are sent to dispatchKeyEvent.
        sheet.setFocusableInTouchMode(true);
        sheet.requestFocus();
        // The list is not built during show; it is built when the posted runnable runs the
        // deferred action on a later pass.
        sheet.deferred = () -> sheet.bindWidgets(launcher);
        sheet.post(new DispatchRunnable5(19, sheet));
    }

    /** The model's widgets, one row each under its group's title, the groups in the order they come. */
    private void bindWidgets(Launcher launcher) {
        // A LinkedHashMap keeps the groups in the order their first widget appears in the model,
        // so the sheet shows the groups in that order.
        Map<Integer, List<BuiltInWidget>> groups = new LinkedHashMap<>();
        for (WidgetItem item : launcher.getModel().getBgDataModel().widgetsModel.widgets) {
            // Widgets other than these built-in entries are skipped, so the sheet lists only the
            // launcher's own widgets.
            if (item.widgetInfo instanceof BuiltInWidget) {
                BuiltInWidget widget = (BuiltInWidget) item.widgetInfo;
                List<BuiltInWidget> group = groups.get(widget.group);
                if (group == null) {
                    groups.put(widget.group, group = new ArrayList<>());
                }
                group.add(widget);
            }
        }
        ViewGroup list = findViewById(R.id.widgets_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Map.Entry<Integer, List<BuiltInWidget>> group : groups.entrySet()) {
            TextView title = (TextView) inflater.inflate(R.layout.widgets_list_header, list, false);
            // The key is a string resource id, so this is TextView.setText(int), which shows the
            // group's name.
            title.setText(group.getKey());
            list.addView(title);
            for (BuiltInWidget widget : group.getValue()) {
                View row = inflater.inflate(R.layout.widgets_list_row, list, false);
                ((TextView) row.findViewById(R.id.widget_name)).setText(widget.label);
                ((TextView) row.findViewById(R.id.widget_dims)).setText(
                        getResources().getString(R.string.widget_dims_format, widget.spanX, widget.spanY));
                // Each listener captures its own widget, so a row always places the entry it
                // shows.
                row.setOnClickListener(v -> place(launcher, widget));
                list.addView(row);
            }
        }
    }

    /**
     * Puts the widget in the first free span of the current page (rows from the top, cells from
     * the left), stores it and shows it, then closes the sheet and leaves the overview. A page
     * without room for it keeps the sheet open and says so.
     */
    private void place(Launcher launcher, BuiltInWidget widget) {
        Workspace workspace = launcher.getWorkspace();
        int page = workspace.getCurrentPage();
        // The current page is searched as a CellLayout; a null result means no block of that size
        // is empty.
        int[] cell = findFreeSpan((CellLayout) workspace.getPageAt(page), widget.spanX, widget.spanY);
        // With no room, the sheet stays open so the user can switch pages or pick a smaller
        // widget.
        if (cell == null) {
            Toast.makeText(launcher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo();
        info.itemType = ITEM_TYPE_CUSTOM_APPWIDGET;
        info.providerName = widget.provider;
        // Every built-in widget gets the same shared id; createWidgetView tells them apart by the
        // provider set on the line before.
        info.appWidgetId = LauncherAppWidgetInfo.CUSTOM_WIDGET_ID;
        info.spanX = widget.spanX;
        info.spanY = widget.spanY;
        // The screen id comes from the screen order at the current page index, and cell holds the
        // x, y that findFreeSpan found.
        launcher.getModelWriter().addItemToDatabase(info, -100L, workspace.getScreenOrder().get(page), cell[0], cell[1]);
        launcher.bindAppWidget(info);
        // The widget is bound before the sheet closes and the workspace shows, so it is already on
        // the page when the page comes into view.
        close(true);
        launcher.showWorkspace(true);
    }

    private static int[] findFreeSpan(CellLayout layout, int spanX, int spanY) {
        // The bounds let only origins whose whole span fits be tried. For example, a 4 by 2 widget
        // on a 4 by 5 page tries x = 0 only and y from 0 to 3.
        for (int y = 0; y + spanY <= layout.getCountY(); y++) {
            for (int x = 0; x + spanX <= layout.getCountX(); x++) {
                if (isFree(layout, x, y, spanX, spanY)) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /**
     * Every cell of the block is checked, and the first occupied one rejects the whole block.
     */
    private static boolean isFree(CellLayout layout, int cellX, int cellY, int spanX, int spanY) {
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (layout.getChildAt(x, y) != null) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up of Back are consumed so they go no further; the sheet closes
        // only on the up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                close(true);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean isOfType(int typeMask) {
        return (typeMask & TYPE_WIDGETS_FULL_SHEET) != 0;
    }

    @Override
    protected void handleClose(boolean animate) {
        // Closing just takes the sheet out of its parent; the animate flag makes no difference
        // here.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Makes a widget's view: the one its class names, or one the entry builds. */
    interface ViewMaker {
        /**
         * Reflective failures are declared here so that viewOf's constructor call can raise them;
         * createWidgetView wraps them.
         */
        View make(Context context) throws ReflectiveOperationException;
    }

    /** One of the launcher's own widgets: its group in the sheet and how its view is made. */
    public static final class BuiltInWidget extends LauncherAppWidgetProviderInfo {
        /**
         * group is a string resource id, used as the map key and as the title text in bindWidgets.
         */
        final int group;
        final ViewMaker maker;

        /** A widget whose provider is the descriptor. */
        BuiltInWidget(Context context, int group, CustomAppWidget descriptor, ViewMaker maker) {
            // The descriptor's label and cell size become this provider info's label and span.
            super(context, descriptor);
            this.group = group;
            this.maker = maker;
        }

        /** A widget whose provider is its view's class. */
        BuiltInWidget(Context context, int group, int label, int spanX, int spanY, Class<? extends View> view,
                ViewMaker maker) {
            // The label is resolved now; the descriptor is an anonymous subclass made only to
            // carry the label and span.
            this(context, group, new CustomAppWidget(context.getString(label), spanX, spanY) {
            }, maker);
            // The provider is replaced by the view's class name; this is the name that
            // createWidgetView matches against.
            provider = new ComponentName(context, view.getName());
        }

        BuiltInWidget(Context context, int group, int label, int spanX, int spanY, Class<? extends View> view) {
            // Without an explicit maker, the view is built by reflection from the class.
            this(context, group, label, spanX, spanY, view, viewOf(view));
        }
    }

    private static ViewMaker viewOf(Class<? extends View> view) {
        // The class needs a public constructor taking (Context, AttributeSet); it is called with
        // null attributes, and if that fails a ReflectiveOperationException reaches the caller.
        return context -> view.getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
    }

    /**
     * The launcher's own widgets, by group. The built-in widgets that LauncherPreviewRenderer
     * names show the view of their kind; WeatherWidget5 and FunctionWidget have none and are not
     * offered.
     */
    public static List<BuiltInWidget> builtInWidgets(Context c) {
        int clock = R.string.widget_group_clock;
        int weather = R.string.widget_group_weather;
        int calendar = R.string.widget_group_calendar;
        int battery = R.string.widget_group_battery;
        int tools = R.string.widget_group_tools;
        int media = R.string.widget_group_media;
        // Widgets are added to the model in this order, so within a group the sheet lists them in
        // this order.
        return Arrays.asList(
                new BuiltInWidget(c, clock, new Clock3dWidget(c), viewOf(Clock3dWidgetView.class)),
                new BuiltInWidget(c, clock, new DigitalClockWidget(c), viewOf(LiuDigitalClock5.class)),
                new BuiltInWidget(c, weather, new WeatherWidget(c), viewOf(LiuDigtalClock.class)),
                new BuiltInWidget(c, weather, new WeatherWidget2(c), viewOf(LiuDigtalClock7.class)),
                new BuiltInWidget(c, weather, new WeatherWidget3(c), viewOf(BatteryClockWeather4x2.class)),
                new BuiltInWidget(c, weather, new WeatherWidget4(c), viewOf(WeatherWrapView.class)),
                new BuiltInWidget(c, weather, new WeatherAdaptiveWidget6(c), viewOf(CustomInspectLiuDigitalClock.class)),
                new BuiltInWidget(c, weather, new Weather3dWidget6(c), viewOf(Weather3dWidgetView.class)),
                new BuiltInWidget(c, calendar, R.string.widget_today, 2, 2, Today3dWidgetView.class),
                new BuiltInWidget(c, calendar, R.string.os_calendar, 2, 2, OSCalendarView.class),
                new BuiltInWidget(c, calendar, R.string.widget_calendar_clock, 2, 2, CalendarClock3dWidgetView.class),
                new BuiltInWidget(c, calendar, R.string.widget_calendar_remain, 2, 2, CalendarRemain3dWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_ring_battery, 2, 2, RingBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_rainbow_battery, 2, 2, RainbowBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_week_battery, 2, 2, WeekBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_simple_circle_battery, 2, 2, SimpleCircleBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_simple_circle_1_battery, 2, 2, SimpleCircle1BatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_capsule_battery, 2, 2, CapsuleBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_capsule_1_battery, 2, 2, Capsule1BatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_capsule_2_battery, 2, 2, Capsule2BatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_capsule_3_battery, 2, 2, Capsule3BatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_cell_battery, 2, 2, CellBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_cell_1_battery, 2, 2, Cell1BatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_cat_battery, 2, 2, CatBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_heart_battery, 2, 2, HeartBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_horse_battery, 2, 2, HorseBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_black_yellow_battery, 2, 2, BlackYellowBatteryWidgetView.class),
                new BuiltInWidget(c, battery, R.string.lib_lottie_battery, 2, 2, LottieBatteryWidgetView.class),
                new BuiltInWidget(c, tools, new SearchWidget(c), context -> searchBar(context)),
                new BuiltInWidget(c, tools, new DrawerWidget(), context -> drawerButton(context)),
                new BuiltInWidget(c, tools, new ChangerWallpaperWidget(c), viewOf(WallpaperChangeWidget.class)),
                new BuiltInWidget(c, tools, R.string.boost, 1, 1, ClearViewIconCircle.class),
                new BuiltInWidget(c, tools, R.string.widget_storage, 2, 2, StorageManageView.class,
                        context -> LayoutInflater.from(context).inflate(R.layout.sidebar_storage_manage, null)),
                new BuiltInWidget(c, media, R.string.widget_music, 2, 2, Music3dWidgetView.class),
                new BuiltInWidget(c, media, R.string.widget_video, 2, 2, CustomVideoWidgetView.class),
                new BuiltInWidget(c, media, R.string.widget_gif, 2, 2, GifView.class, context -> {
                    // The GIF widget is not built by reflection; it starts out showing a
                    // placeholder image from raw resources.
                    GifView gif = new GifView(context);
                    gif.setImageResource(R.raw.gif_view_placeholder);
                    return gif;
                }));
    }

    /** Offers the launcher's own widgets in the model's list of placeable widgets, each once. */
    public static void addBuiltInWidgets(Context context, WidgetsModel model) {
        // The check and the adds happen under the model's lock, so another thread holding that
        // lock cannot see the list half filled.
        synchronized (model) {
            for (BuiltInWidget widget : builtInWidgets(context)) {
                // An entry whose provider the model already has is skipped, so calling this again
                // adds nothing more.
                if (model.getWidgetProviderInfoByProviderName(widget.provider) == null) {
                    model.widgets.add(new WidgetItem(widget));
                }
            }
        }
    }

    /** The view of the launcher's own widget of this provider; null for any other provider. */
    public static View createWidgetView(Context context, ComponentName provider) {
        // The whole table is rebuilt on each call. Only the class name is compared, not the
        // package, and the first match wins.
        for (BuiltInWidget widget : builtInWidgets(context)) {
            if (widget.provider.getClassName().equals(provider.getClassName())) {
                try {
                    return widget.maker.make(context);
                } catch (ReflectiveOperationException e) {
                    // A failed reflective build becomes an unchecked IllegalStateException instead
                    // of a null view.
                    throw new IllegalStateException(e);
                }
            }
        }
        // A null return lets the caller deal with providers that are not built-in.
        return null;
    }

    /** The search widget: a bar whose tap opens the web search. */
    private static View searchBar(Context context) {
        // Inflating with no parent leaves the layout params to whoever adds the view.
        TextView bar = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_search_bar, null);
        // The launcher is looked up from the view's context when the tap happens, not when the
        // view is made.
        bar.setOnClickListener(v -> Launcher.getLauncher(v.getContext())
                .startActivitySafely(v, new Intent(Intent.ACTION_WEB_SEARCH), null));
        return bar;
    }

    /** The app drawer widget: a button whose tap opens the app drawer. */
    private static View drawerButton(Context context) {
        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_drawer_button, null);
        // The tap opens the app drawer through the launcher found from the tapped view's context.
        button.setOnClickListener(v -> Launcher.getLauncher(v.getContext()).showAppsView(true));
        return button;
    }
}
