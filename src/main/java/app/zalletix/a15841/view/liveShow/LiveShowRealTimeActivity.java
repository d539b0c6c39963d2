package app.zalletix.a15841.view.liveShow;

import app.zalletix.a15841.view.PlainPageActivity;

/** Outside this code: a plain page. */
public class LiveShowRealTimeActivity extends PlainPageActivity {
}
