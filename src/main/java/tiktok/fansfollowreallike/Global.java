package tiktok.fansfollowreallike;

/** The option chosen on the home screen, handed from HomeActivity to NoticeActivity. */
public class Global {

    private static String buttonText;

    public static void setButtonText(String text) {
        buttonText = text;
    }

    public static String getButtonText() {
        return buttonText;
    }
}
