/*
 * Live screen: a plain page that marks a media URL passed as EXTRA_MEDIA_URL as playing.
 */
package app.zalletix.a15841.view.liveShow;

import app.zalletix.a15841.view.*;

public class LiveShowRealTimeActivity extends PlainPageActivity {
}
