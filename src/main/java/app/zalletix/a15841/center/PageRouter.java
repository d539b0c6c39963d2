package app.zalletix.a15841.center;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.a15841.model.javabean.BaseModel;
import app.zalletix.a15841.presenter.liveShow.LiveShowRouter;
import app.zalletix.a15841.view.goods.GoodsDetailActivity;

import com.u1city.androidframe.common.text.StringUtil;

/** Opens the page a link points to. */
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

    public static void startGoodsDetail(Context context, String localItemId) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("localItemId", localItemId));
    }
}
