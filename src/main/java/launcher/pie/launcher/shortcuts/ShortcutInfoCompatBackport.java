package launcher.pie.launcher.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A static app shortcut read from an app's shortcuts XML (the "android.app.shortcuts" resource),
 * for systems without the shortcut service: the parser stands on a &lt;shortcut&gt; tag; its id,
 * labels and icon are read, then its &lt;intent&gt; children up to the closing tag. The last
 * intent is the one the shortcut starts.
 */
public class ShortcutInfoCompatBackport {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final String mId;
    private final String mPackageName;
    private final ComponentName mActivity;
    private final CharSequence mShortLabel;
    private final int mIconResId;
    private final boolean mEnabled;
    private Intent mIntent;

    public ShortcutInfoCompatBackport(Context context, Resources resources, String packageName,
            ComponentName activity, XmlResourceParser parser) throws XmlPullParserException, IOException {
        mPackageName = packageName;
        mActivity = activity;
        mId = parser.getAttributeValue(ANDROID_NS, "shortcutId");
        mEnabled = parser.getAttributeBooleanValue(ANDROID_NS, "enabled", true);
        mIconResId = parser.getAttributeResourceValue(ANDROID_NS, "icon", 0);
        int labelRes = parser.getAttributeResourceValue(ANDROID_NS, "shortcutShortLabel", 0);
        mShortLabel = labelRes != 0 ? resources.getString(labelRes)
                : parser.getAttributeValue(ANDROID_NS, "shortcutShortLabel");
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "intent".equals(parser.getName())) {
                Intent intent = new Intent(parser.getAttributeValue(ANDROID_NS, "action"));
                String targetPackage = parser.getAttributeValue(ANDROID_NS, "targetPackage");
                String targetClass = parser.getAttributeValue(ANDROID_NS, "targetClass");
                if (targetPackage != null && targetClass != null) {
                    intent.setComponent(new ComponentName(targetPackage, targetClass));
                }
                String data = parser.getAttributeValue(ANDROID_NS, "data");
                if (data != null) {
                    intent.setData(Uri.parse(data));
                }
                mIntent = intent;
            }
        }
    }

    public String getId() {
        return mId;
    }

    public String getPackage() {
        return mPackageName;
    }

    public ComponentName getActivity() {
        return mActivity;
    }

    public CharSequence getShortLabel() {
        return mShortLabel;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** The shortcut's intent, new task, with its id as the shortcut id extra; an empty intent if it declared none. */
    public Intent makeIntent() {
        Intent intent = mIntent != null ? new Intent(mIntent) : new Intent(Intent.ACTION_MAIN);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("shortcut_id", mId);
    }

    /** A copy of the intent with no package, so that it resolves by its action and component only. */
    public static Intent stripPackage(Intent intent) {
        Intent copy = new Intent(intent);
        copy.setPackage(null);
        return copy;
    }
}
