/*
 * Opens the screen a link points to, chosen by its link type, passing the link id to that screen.
 */
package app.zalletix.a15841.center;

import android.content.*;
import android.net.*;

import app.zalletix.a15841.model.javabean.*;
import app.zalletix.a15841.presenter.liveShow.*;
import app.zalletix.a15841.view.goods.*;

import com.u1city.androidframe.common.text.*;

public class PageRouter {

    public static void route(Context context, BaseModel model) {
        if ("1".equals(model.getLinkType())) {
            startGoodsDetail(context, model.getLinkId());
        } else if ("2".equals(model.getLinkType())) {
            LiveShowRouter.create(context, model.getLinkId()).start();
        } else if (!StringUtil.isEmpty(model.getLinkId())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLinkId())));
        }
    }

    /**
     * The goods screen receives the id as the localItemId extra.
     */
    public static void startGoodsDetail(Context context, String localItemId) { context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("localItemId", localItemId)); }
}
