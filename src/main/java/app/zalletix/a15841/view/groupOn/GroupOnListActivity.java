/*
 * Hosts the customer's group-buy orders in a ViewPager with four tabs, one GroupOnItemListFragment
 * per status type from 0 to 3, titled from categoryLabels. Each fragment loads its pages through
 * the GroupOnListProvider owned here. The provider keys each request by page, size and type, and
 * ignores a repeat while the same key is still pending. It then passes the parsed "groupOrderList"
 * or an error to the fragment's callback. getItem reads the fragments array, so initFragment must
 * fill it before the pager asks for a page.
 */
package app.zalletix.a15841.view.groupOn;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15841.R;
import app.zalletix.a15841.api.ApiClient;
import app.zalletix.a15841.core.AppState;
import app.zalletix.a15841.model.javabean.groupOn.GroupOnItemBean;
import app.zalletix.a15841.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.screen.DisplayUtils;
import com.u1city.androidframe.common.text.TextHelper;
import com.u1city.androidframe.customView.PagerSlidingTabStrip;
import com.u1city.module.common.JsonResolver;
import com.u1city.module.common.ResultData;
import com.u1city.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团
 */
public class GroupOnListActivity extends RealBaseActivity {

    /**
     * These three arrays are matched by index. fragments[i] gets types[i] and the tab title
     * categoryLabels[i], so all three must keep the same length.
     */
    private GroupOnItemListFragment[] fragments = new GroupOnItemListFragment[4];
    private String[] categoryLabels = new String[] {"全部", "待成团", "已成团","拼团失败"};
    private int[] types = new int[] {0, 1, 2,3};

    private GroupOnListProvider provider = new GroupOnListProvider(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_groupon_list, R.layout.title_default);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的拼团");
    }

    @Override
    public void initView() {
        super.initView();
        ViewPager viewPager = findViewById(R.id.vp_groupOn);
        PagerSlidingTabStrip tab = findViewById(R.id.tab_strip);
        // Opaque ARGB colour, used for both the selected tab text and the indicator.
        int mainColor = Color.argb(255, 0xff, 0x52, 0x52);
        tab.setCurrentTabTextColor(mainColor);
        tab.setIndicatorColor(mainColor);
        // Converts 15 dp to pixels for the tab text size.
        tab.setTextSize(DisplayUtils.dpToPx(this, 15.0f));
        viewPager.setAdapter(new GroupOnAdapter(getSupportFragmentManager()));
        tab.setViewPager(viewPager);
        initTitle();
    }

    private void initTitle() {
        TextView title = findViewById(R.id.tv_title);
        title.setText("我的拼团");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
        // Loading ends as soon as the fragments exist; each tab then loads its own data.
        stopLoading();
    }

    private void initFragment() {
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new GroupOnItemListFragment();
            fragments[i].setType(types[i]);
        }
    }

    private final class GroupOnAdapter extends FragmentPagerAdapter {
        public GroupOnAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryLabels[position];
        }
    }

    public GroupOnListProvider getGroupOnListProvider() {
        return provider;
    }


    /**
     * 拼团列表数据提供者
     */
    public static class GroupOnListProvider {
        private GroupOnListActivity activity;
        /**
         * Keys of the requests in flight. A key is removed on success, failure or server error, so
         * the same page can be requested again.
         */
        private List<String> pendingRequests = new ArrayList<>(5);

        public GroupOnListProvider(GroupOnListActivity activity) {
            this.activity = activity;
        }

        public void requestGroupOnList(final String indexPage, final String pageSize, final String type, final GetGroupOnCallback callback){
            // The key is the three strings joined; for example page "1", size "10" and type "2"
            // give "1102".
            final String key = buildRequestKey(indexPage,pageSize,type);
            // A duplicate call returns without calling back, so its caller never hears from this
            // request.
            if(pendingRequests.contains(key)){
                return;
            }
            pendingRequests.add(key);
            ApiClient.getInstance().getGroupOrderList(String.valueOf(AppState.getCustomerId(activity)), indexPage, pageSize, type, new StandardCallback(activity){

                @Override
                public void onFailure(int stateCode) {
                    pendingRequests.remove(key);
                    if (callback != null) {
                        callback.onError(String.valueOf(stateCode));
                    }
                }

                @Override
                public void onError(ResultData resultData) {
                    super.onError(resultData);
                    // Server errors go through onFailure, so the key is released and the
                    // callback's onError receives the error code as a string.
                    onFailure(Integer.parseInt(resultData.getCode()));
                }

                @Override
                public void onResult(ResultData resultData) {
                    pendingRequests.remove(key);
                    // Empty data ends without calling the callback; data that can't be parsed is a failure.
                    if (!TextHelper.isEmpty(resultData.getData())) {
                        try {
                            List<GroupOnItemBean> itemList = new JsonResolver().parseList(resultData.getValue("groupOrderList"), GroupOnItemBean.class);
                            if (callback != null) {
                                callback.onSuccess(itemList, resultData.getTotal());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // A parse failure releases the key a second time, which does no harm
                            // because removing an absent item leaves the list unchanged, and then
                            // reports the error with code -1.
                            onFailure(-1);
                        }
                    }
                }
            });
        }

        private String buildRequestKey(String indexPage, String pageSize, String type) {
            return indexPage+pageSize+type;
        }

        public interface GetGroupOnCallback{
            void onSuccess(List<GroupOnItemBean> groupOns, int recordCount);
            void onError(String errorMsg);
        }
    }
}
