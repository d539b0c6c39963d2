/*
 * Goods detail screen, a plain page listing extras such as localItemId.
 */
package app.zalletix.a15841.view.goods;

import app.zalletix.a15841.view.*;

public class GoodsDetailActivity extends PlainPageActivity {
}
