package tiktok.fansfollowreallike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Notice shown after a home option is chosen. The option is read from Global, where HomeActivity
 * stored it; the button continues to LikeActivity.
 */
public class NoticeActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice);
        TextView optionText = findViewById(R.id.txtOption);
        optionText.setText(getString(R.string.chosen_option, Global.getButtonText()));
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(NoticeActivity.this, LikeActivity.class));
            }
        });
    }
}
