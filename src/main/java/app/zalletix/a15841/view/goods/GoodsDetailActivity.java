package app.zalletix.a15841.view.goods;

import app.zalletix.a15841.view.PlainPageActivity;

/** Outside this code: a plain page. */
public class GoodsDetailActivity extends PlainPageActivity {
}
