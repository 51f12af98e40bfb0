package tiktok.fansfollowreallike;

import android.app.Activity;
import android.os.Bundle;

/** Screen that LikeActivity's amount buttons open; it gets no extras. */
public class LikeStarActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.like_star);
    }
}
