/*
 * Shows a paged pull-to-refresh list of group-buy activities for the logged-in customer's store,
 * and shares a link to them. The base activity calls onDataPrepare for each page. standardCallback
 * parses the "groupActivityList" value and passes the list, or null on any failure or error, to
 * executeOnLoadDataSuccess. onGetView binds each row from the first entry of the bean's item list.
 * It sizes the goods image to the screen width and switches the row between the normal and the
 * sold-out style. The title bar's back button closes the page and its share button opens the share
 * sheet.
 */
package app.zalletix.a15841.view.groupOn;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15841.R;
import app.zalletix.a15841.api.ApiClient;
import app.zalletix.a15841.center.PageRouter;
import app.zalletix.a15841.center.SharePlatforms;
import app.zalletix.a15841.core.AppState;
import app.zalletix.a15841.model.javabean.groupOn.GroupOnBean;
import app.zalletix.a15841.model.modelWork.share.ShareLinkBuilder;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.i;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.j;
import com.nostra13.universalimageloader.core.c;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.screen.DisplayUtils;
import com.u1city.androidframe.common.text.TextHelper;
import com.u1city.businessframe.framework.model.image.util.ImageOptionsHelper;
import com.u1city.businessframe.framework.model.image.util.ImageUrlHelper;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.common.JsonResolver;
import com.u1city.module.common.ResultData;
import com.u1city.module.common.StandardCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.u1city.module.util.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareEntity;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.PicEntity;

/**
 * 拼团活动列表
 */
public class GroupOnActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private c options = ImageOptionsHelper.getOptions(R.drawable.list_loading_goods2);
    /**
     * Formats prices with exactly two decimals; for example 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private ImageView ivShare;
    private TextView noRecordTextView;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_groupon, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_product_list);
        noRecordTextView = findViewById(R.id.textNoneData);
        // The empty-list text set here can later be replaced by the store message in onError.
        noRecordTextView.setText("暂无相关商品，先去其他地方逛逛吧~");
        noRecordTextView.setTextSize(16.0f);
        noRecordTextView.setTextColor(getResources().getColor(R.color.light_text_color));
        findViewById(R.id.ibt_back).setOnClickListener(this);
        title = findViewById(R.id.tv_title);
        title.setText("拼团活动");
        ivShare = findViewById(R.id.iv_share);
        ivShare.setImageResource(R.drawable.ic_title_share);
        ivShare.setOnClickListener(this);
        ivShare.setVisibility(View.VISIBLE);
        pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(true);
        setFooterViewBgColor(R.color.background_color);
        initAdapter();
    }

    @Override
    public View onGetView(int position, View v, ViewGroup parent) {
        // Every field of the row comes from getItemList().get(0), so each bean needs at least one
        // item.
        final GroupOnBean bean = (GroupOnBean) getModels().get(position);
        if (v == null) {
            v = LayoutInflater.from(this).inflate(R.layout.item_group_on, null);
        }
        final ImageView goodsImageView = (ImageView) ViewHolder.get(v, R.id.groupon_goods_iv);
        TextView goodsOriginPrice = (TextView) ViewHolder.get(v, R.id.groupon_goods_orgin_price_tv);
        final TextView goodsPrice = (TextView) ViewHolder.get(v, R.id.groupon_price_tv);
        final TextView groupNum = (TextView) ViewHolder.get(v, R.id.groupon_peopleNum_tv);
        final ImageView saleOutImg = (ImageView) ViewHolder.get(v, R.id.groupon_goods_saleout_iv);
        TextView goodsTitle = (TextView) ViewHolder.get(v, R.id.groupon_goods_title);
        final ImageView groupOn = (ImageView) ViewHolder.get(v, R.id.groupon_buy_iv);
        View groupOnLine = ViewHolder.get(v, R.id.item_group_on_line);
        View groupon_item_ll = ViewHolder.get(v, R.id.groupon_item_ll);

        /*item点击*/
        groupon_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods detail page for the first item's local id, the same item the row
                // shows.
                PageRouter.startGoodsDetail(GroupOnActivity.this, bean.getItemList().get(0).getLocalItemId());
            }
        });
        if (bean != null) {
            // Asks for an 800-pixel sized version of the picture; both image loads below use this
            // URL.
            String imageUrl = ImageUrlHelper.getSizedUrl(this, bean.getItemList().get(0).getPicUrl(), 800);
            // Shows the picture at once with a loading placeholder. The Glide load that follows
            // fetches the same URL as a Bitmap so the view's height can be fitted to the picture.
            ImageLoaderHelper.getInstance().displayImage(imageUrl, R.drawable.list_loading_goods2,goodsImageView);


            // Target width in pixels: the screen width minus 30 dp. On a 1080 px screen at density
            // 3, 30 dp is 90 px, so w is 990.
            final int w = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 30.0f);
            i.a(this).a(imageUrl).g().b(R.drawable.list_loading_goods2).f().a(new j(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(final Object resource, final GlideAnimation glideAnimation) {
                    applyBitmap((Bitmap) resource, glideAnimation);
                }

                public void applyBitmap(final Bitmap resource, final GlideAnimation  glideAnimation) {

                    // 拿到图片的宽和高
                    int dWidth = resource.getWidth();
                    int dHeight = resource.getHeight();
                    ViewGroup.LayoutParams params = goodsImageView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 高度按图片宽度撑满可用宽度的比例计算
                    params.height = dHeight * w / dWidth;
                    goodsImageView.setLayoutParams(params);

                    // 布局变化后再设置图片
                    goodsImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                                   int oldBottom) {
                            // The bitmap is set only after a layout pass, so it is drawn at the
                            // new height, and only once, so a recycled row gets no earlier bitmap.
                            v.removeOnLayoutChangeListener(this);
                            goodsImageView.setImageBitmap(resource);
                        }
                    });

                }
            });

            TextHelper.setText(goodsOriginPrice, "原价: ¥" + df.format(bean.getItemList().get(0).getPrice()));
            // setFlags replaces all paint flags with these two, so the original price is drawn
            // struck through and anti-aliased.
            goodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextHelper.setText(goodsPrice, "¥" + df.format(bean.getGroupPrice()));
            TextHelper.setText(groupNum, bean.getGroupNum() + "人团");
            TextHelper.setText(goodsTitle, bean.getItemList().get(0).getTitle());
            // Item status 2 gives the row the grey, sold-out look. Any other value restores the
            // red look. Both branches set every view they touch, so a recycled row keeps no style
            // from an earlier item.
            if(bean.getItemList().get(0).getItemStatus() == 2){
                saleOutImg.setVisibility(View.VISIBLE);
                groupOn.setImageResource(R.drawable.img_button_gray);
                groupNum.setTextColor(getResources().getColor(R.color.light_text_color));
                goodsPrice.setTextColor(getResources().getColor(R.color.light_text_color));
                groupOnLine.setBackgroundColor(getResources().getColor(R.color.light_text_color));
            }else{
                groupOn.setImageResource(R.drawable.img_button_red);
                saleOutImg.setVisibility(View.GONE);
                groupNum.setTextColor(getResources().getColor(R.color.main_color));
                goodsPrice.setTextColor(getResources().getColor(R.color.main_color));
                groupOnLine.setBackgroundColor(getResources().getColor(R.color.main_color));
            }
        }
        return v;
    }

    private StandardCallback standardCallback = new StandardCallback(this) {

        @Override
        public void onFailure(int stateCode) {
            // A transport failure ends loading with an empty page, so the list's loading state is
            // cleared.
            executeOnLoadDataSuccess(null, 0, isDrawDown());
        }

        @Override
        public void onResult(ResultData resultData) throws Exception {

            // A result that is not a success falls through without calling
            // executeOnLoadDataSuccess.
            if (resultData.isSuccess()) {
                List<GroupOnBean> itemList = new JsonResolver().parseList(resultData.getValue("groupActivityList"), GroupOnBean.class);
                executeOnLoadDataSuccess(itemList, resultData.getTotal(), isDrawDown());
            }
        }

        @Override
        public void onError(ResultData resultData) {
            super.onError(resultData);
            // Only code "001" changes the empty-list text, to a message that the store is not
            // taking part. The new text stays for later loads.
            if(resultData.getCode().equals("001")){
                noRecordTextView.setText("您所在的门店暂时不参与该活动！");
            }
            // The share button is hidden after any server error and is not shown again by this
            // class.
            ivShare.setVisibility(View.GONE);
            executeOnLoadDataSuccess(null, 0, isDrawDown());
        }
    };

    @Override
    protected void onDataPrepare(boolean isRefresh) {
        // Loads run without a progress dialog; the pull-to-refresh list shows its own state.
        standardCallback.setShowProgress(false);
        // The page index and page size come from the base list activity, and the customer id is
        // sent as a string.
        ApiClient.getInstance().getGroupActivityList(AppState.loginCustomer.getCustomerId()+"", getIndexPage(), getPageSize(), standardCallback);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share:
                ShareEntity shareEntity = new ShareEntity();
                // Builds the store's group-buy page URL from the base URL, the store id and the
                // business id, then passes it through ShareLinkBuilder before sharing.
                String url = String.format("%s/easyPromotionGroup?app=1&storeId=%s&tmallShopId=%s", AppState.getBaseUrl(), AppState.loginCustomer.getGuideBean().getStoreId(),AppState.loginCustomer.getGuideBean().getBusinessId());
                url = ShareLinkBuilder.build(url);
                shareEntity.setTitle(AppState.loginCustomer.getGuideBean().getBusinessName() + "拼团活动火热开启！");
                shareEntity.setLinkMsgPictureUrl(AppState.loginCustomer.getGuideBean().getBusinessLogo());
                shareEntity.setLinkMsgTitle("快来加入拼团行动，更多拼团特惠商品邀您与好友共享~");
                shareEntity.setLinkMsgUrl(url);

                PicEntity picEntity = new PicEntity();
                picEntity.setContent("扫码查看更多商品信息");
                shareEntity.setPic(picEntity);
                //分享的平台
                Platform[] platforms = SharePlatforms.getPlatforms(shareEntity);

                ShareManager.getInstance().share(this, shareEntity, platforms, null,null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same page name, so the statistics time each visit to
        // this page.
        StatService.onPageStart(this, "拼团活动页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "拼团活动页");
    }
}
