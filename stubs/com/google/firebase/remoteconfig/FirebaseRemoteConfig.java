// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served as a
// jar here): serves the in-app defaults read from an XML resource (<entry><key/><value/></entry>); there is no
// config server, so a fetch fails and the defaults stay active.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the defaults from the app's XML resource (the app is the process's, as Firebase finds it). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Map<String, String> values = new HashMap<>();
            XmlResourceParser parser = app.getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (type == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                        key = value = null;
                    }
                    tag = null;
                }
            }
            parser.close();
            synchronized (this) {
                mValues.putAll(values);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** There is no config server here: the fetch fails and nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("No remote config server"));
    }

    public synchronized String getString(String key) {
        String value = mValues.get(key);
        return value != null ? value : "";
    }

    public synchronized Map<String, String> getAll() {
        return new HashMap<>(mValues);
    }
}
