/*
 * Holds a fixed array of Android package names in a public static constant. The class is abstract
 * and declares nothing else, so it serves only as a holder for this list.
 */
package launcher.pie.launcher.badge.badgesetting;

public abstract class BadgeRecommendedAppsList {

    public static final String[] recommendedApps = {
            "com.google.android.gm",
            "com.instagram.android",
            "com.facebook.lite",
            "com.facebook.mlite",
            "com.facebook.orca",
            "com.twitter.android",
            "com.facebook.katana",
            "com.tencent.mm", // wechat
            "com.tencent.mobileqq",
            "com.whatsapp",
            "com.whatsapp.w4b",
            "org.telegram.messenger",
            "com.viber.voip",
            "com.imo.android.imous",
            "jp.naver.line.android",
            "com.snapchat.android"
    };
}
