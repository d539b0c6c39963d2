package app.zalletix.a15841.view;

import android.app.*;
import android.os.*;
import android.widget.*;

import app.zalletix.a15841.core.*;

/**
 * The plainest page, for screens outside this code: shows its label and what it was handed; a player (handed
 * a media URL) marks it playing.
 */
public class PlainPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) { text.append('\n').append(key).append(": ").append(extras.get(key)); }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
        String mediaUrl = getIntent().getStringExtra("EXTRA_MEDIA_URL");
        if (mediaUrl != null) { App.getContext().getLiveShowManager().play(mediaUrl); }
    }
}
