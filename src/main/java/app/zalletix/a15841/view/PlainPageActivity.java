package app.zalletix.a15841.view;

import android.app.*;
import android.os.*;
import android.widget.*;

import app.zalletix.a15841.core.*;

/** A plain page for screens outside this code: its label and what it was handed; a player marks its media playing. */
public class PlainPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // Extras print as the Bundle's text, and tests read that text back.
        view.setText(getTitle() + (getIntent().getExtras() == null ? "" : "\n" + getIntent().getExtras()));
        setContentView(view);
        String mediaUrl = getIntent().getStringExtra("EXTRA_MEDIA_URL");
        // Any EXTRA_MEDIA_URL marks that media as playing in the app-wide LiveShowManager.
        if (mediaUrl != null) { App.getContext().getLiveShowManager().play(mediaUrl); }
    }
}
