package tiktok.fansfollowreallike;

/** Native ad placement ids: each network's published test id. */
public class AdIds {
    public static String facebookNativeId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
}
