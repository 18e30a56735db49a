/*
 * Robolectric tests of notification badges on home-screen icons and of the badge settings screen
 * that controls them, using native graphics so drawn pixels can be read. Notifications are handed
 * straight to the launcher's notification listener; the test finds icons by title and samples the
 * pixel where a badge of a given size and corner should be drawn. It changes the position, size
 * and style rows through their dialogs, picking rows with a helper that lays out the dialog's
 * ListView, and checks that the icons redraw to match. Gmail's badge is checked separately because
 * it depends on two more preferences.
 */
package launcher.pie.launcher.badge.badgesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.notification.NotificationListener;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeSettingActivityTest {
    /** The default badge colour (pref_badge_color unset). */
    private static final int BADGE_COLOR = 0xFFFE0000;

    /** The system hands the launcher's notification listener a notification of the app. */
    private static void post(String packageName, int id) {
        // Each call sets up a fresh service instance. The notification needs a small icon for the
        // builder to build it, and it goes on the messages channel.
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        Notification notification = new Notification.Builder(listener, "messages")
                .setSmallIcon(android.R.drawable.ic_dialog_email).build();
        // The package name also serves as the op package, the id keeps separate posts apart, and
        // the notification belongs to the current user.
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, id, null, 0, 0, 0,
                notification, Process.myUserHandle(), 0));
    }

    /** The home screen's icon with this title. */
    private static BubbleTextView icon(ViewGroup group, String title) {
        // Depth-first search of the view tree for the first BubbleTextView whose text equals the
        // title; it returns null when nothing matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleTextView && title.equals(((TextView) child).getText().toString())) {
                return (BubbleTextView) child;
            }
            // When a child group holds a match, the search runs on it a second time to return that
            // match.
            if (child instanceof ViewGroup && icon((ViewGroup) child, title) != null) {
                return icon((ViewGroup) child, title);
            }
        }
        return null;
    }

    /**
     * The colour the icon's page (or hotseat) shows at the middle of a badge of 1/fraction of the
     * icon's size in the corner (0 top left, 1 top right, 2 bottom left, 3 bottom right).
     */
    private static int badgePixel(BubbleTextView icon, int corner, int fraction) {
        // The whole parent layout is drawn into a bitmap of its own size, so the badge is read as
        // the page or hotseat actually paints it.
        View page = (View) icon.getParent();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        int size = icon.getIconSize();
        // Half the badge's width, which is the distance from the icon's edge to the badge centre;
        // with a 96 px icon and fraction 4 it is 12.
        int half = size / fraction / 2;
        // The icon is centred across its view and starts at the top padding, and even corners are
        // on the left; for corner 1 with the 96 px icon, x is left plus (width − 96) / 2 plus 84
        // and y is top plus the padding plus 12.
        int x = icon.getLeft() + (icon.getWidth() - size) / 2 + (corner % 2 == 0 ? half : size - half);
        int y = icon.getTop() + icon.getPaddingTop() + (corner < 2 ? half : size - half);
        return bitmap.getPixel(x, y);
    }

    @Test
    public void aNotificationShowsABadgeWhereAndAsTheBadgeSettingsSay() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Start.installApp("com.google.android.gm", "Gmail");
        Launcher launcher = (Launcher) Start.launch("", "");
        BubbleTextView mail = icon(launcher.getDragLayer(), "Mail");
        BubbleTextView gmail = icon(launcher.getDragLayer(), "Gmail");
        // Before any notification, the top-right sample must not already be the badge colour, so
        // the check after posting means something.
        assertNotEquals(BADGE_COLOR, badgePixel(mail, 1, 4));
        // The check right after posting shows the badge is drawn without idling the looper.
        post("com.example.mail", 1);
        // By default a medium dot at the top right.
        assertEquals(BADGE_COLOR, badgePixel(mail, 1, 4));

        // Settings -> App badges: bottom left, large.
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_badge_title));
        BadgeSettingActivity badges = HomeTouch.nextStarted(settings);
        // Picks the bottom-left position and opens the size dialog; the third row (index 2) is
        // Large.
        HomeTouch.tap(badges.findViewById(R.id.badge_position_bottom_left));
        HomeTouch.tap(badges.findViewById(R.id.ll_badge_size));
        pick(2);
        assertEquals("Large", ((TextView) badges.findViewById(R.id.tv_badge_size)).getText().toString());
        HomeTouch.back(badges);
        // Back from the badge screen, a badge one third of the icon's size now sits at the bottom
        // left and none at the top right.
        assertEquals(BADGE_COLOR, badgePixel(mail, 2, 3));
        assertNotEquals(BADGE_COLOR, badgePixel(mail, 1, 3));

        // Gmail's unread count shows once it is switched on (Settings -> Unread Gmail).
        post("com.google.android.gm", 2);
        // With the two Gmail preferences off, a Gmail notification leaves the icon unbadged.
        assertNotEquals(BADGE_COLOR, badgePixel(gmail, 2, 3));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_unread_gmail_title));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_more_unread_gmail_count_title));
        assertEquals(BADGE_COLOR, badgePixel(gmail, 2, 3));
    }

    @Test
    public void theBadgeScreenScrollsToItsStyleRow() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_badge_title));
        BadgeSettingActivity badges = HomeTouch.nextStarted(settings);
        // A 300 px upward swipe scrolls the badge screen so that the style row can be reached.
        HomeTouch.swipe(badges, 160, 400, 160, 100);
        HomeTouch.tap(badges.findViewById(R.id.ll_badge_style));
        // The second row (index 1) of the style dialog sets the style whose label is the badge_num
        // string.
        pick(1);
        assertEquals(badges.getString(R.string.badge_num), ((TextView) badges.findViewById(R.id.tv_badge_style)).getText().toString());
    }

    /** Taps row {@code position} of the list in the dialog just shown. */
    private static void pick(int position) {
        // The dialog must still be showing, or there would be no list to pick from.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        // The list has no laid-out rows until it is measured (0 is an unspecified size) and given
        // a 1000 × 1000 frame, and performItemClick needs those rows; the looper idle then runs
        // what the click posts.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first ListView under the view, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
