// Stand-in for Firebase Sessions' ApplicationInfo (obfuscated): the app id with the app's details.
package unnamed;

public final class AndroidAppInfo {
    public final String appId;
    public final ApplicationMetadata androidAppInfo;

    public AndroidAppInfo(String appId, ApplicationMetadata androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }
}
