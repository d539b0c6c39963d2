/*
 * Drives the group-buy offer screen and the my-orders screen under Robolectric, through helpers
 * inherited from AppTest that sign in, open screens and wait. The first two tests cover the offer
 * list: its paging, row layout, sold-out marker, detail and share links, and the empty state for a
 * store that takes no part. The third checks the order tabs after a restore, then calls the
 * screen's list provider directly with this class as its callback, so every answer lands in one
 * shared list of totals that the last assertion reads in arrival order.
 */
package app.zalletix.a15841;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.content.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import app.zalletix.a15841.model.javabean.groupOn.*;
import app.zalletix.a15841.view.groupOn.*;

import com.u1city.androidframe.common.screen.*;
import com.u1city.androidframe.framework.model.preference.*;

import org.junit.*;
import org.robolectric.*;

import java.util.*;

/**
 * Implementing the callback lets the third test pass this instance to requestGroupOnList and
 * record what each call reports.
 */
public class GroupOnTest extends AppTest implements GroupOnListActivity.GroupOnListProvider.GetGroupOnCallback {
    /**
     * One entry per callback, in arrival order: the total for a success, -1 for an error.
     */
    private final List<Integer> totals = new ArrayList<>();

    @Test
    public void offersListPageByPageAndOpenShareAndBack() {
        // The three arguments reappear in the share link as shareCustomerId, storeId and
        // tmallShopId, as the assertion on the shared text shows.
        signIn(1001, "1", "2001");
        GroupOnActivity screen = open(GroupOnActivity.class, null);
        ListView list = pageToTheEnd(screen.findViewById(android.R.id.list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("拼团活动 纯棉T恤 ¥59.90 原价: ¥99.00 3人团 去开团 ", texts(screen.findViewById(R.id.tv_title)) + texts(row));
        // The row picture is expected to span the screen less 30 dp, with dpToPx rounding to the
        // nearest pixel.
        int width = DisplayUtils.getScreenWidth(app) - DisplayUtils.dpToPx(app, 30);
        ImageView image = row.findViewById(R.id.groupon_goods_iv);
        // Height must reach 60/80 of that width; multiplying first keeps integer division from
        // truncating the ratio to zero, e.g. 450 px gives 27000 / 80 = 337.
        waitFor(() -> image.getLayoutParams().height == 60 * width / 80);
        // Rebinding the row to position 2 at a 1 px size and then laying it out at 2 px checks
        // that a size change alone does not replace the drawable set during the bind.
        image.layout(0, 0, 1, 1);
        list.getAdapter().getView(2, row, list);
        Drawable placeholder = image.getDrawable();
        image.layout(0, 0, 2, 2);
        assertSame(placeholder, image.getDrawable());
        View soldOut = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.groupon_goods_saleout_iv).getVisibility());

        row.findViewById(R.id.groupon_item_ll).performClick();
        assertEquals(".view.goods.GoodsDetailActivity Bundle[{localItemId=103}]", started());
        screen.findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser, so the text is read from the intent it wraps under
        // EXTRA_INTENT.
        String shared = shadowOf(app).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Only the end of the link is pinned down, and the whole text is the failure message so a
        // mismatch shows it.
        assertTrue(shared, shared.endsWith("/easyPromotionGroup?app=1&storeId=1&tmallShopId=2001&shareCustomerId=1001"));
        screen.findViewById(R.id.ibt_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoreOutsideTheOffersSaysSoWithoutShare() {
        signIn(1002, "2", "2001");
        GroupOnActivity screen = open(GroupOnActivity.class, null);
        waitFor(screen.findViewById(android.R.id.empty)::isShown);
        assertEquals("您所在的门店暂时不参与该活动！ ", texts(screen.findViewById(R.id.textNoneData)));
        assertFalse(screen.findViewById(R.id.iv_share).isShown());
        // With the base URL on port 1 of localhost, where nothing is expected to answer, a fresh
        // screen must still reach its empty view.
        PreferenceUtil.save(app, "base_url", "http://localhost:1");
        waitFor(open(GroupOnActivity.class, null).findViewById(android.R.id.empty)::isShown);
    }

    @Test
    public void myOrdersTabsListTheirTypesAfterARestoreAndAPendingRequestIsNotSentTwice() {
        signIn(1001, "1", "2001");
        // setup() brings the activity to resumed, and recreate() destroys it and rebuilds it from
        // saved state, so the tabs below are the restored ones.
        GroupOnListActivity screen = Robolectric.buildActivity(GroupOnListActivity.class).setup().recreate().get();
        ViewGroup tabs = screen.findViewById(R.id.tab_strip);
        assertEquals("我的拼团 全部 待成团 已成团 拼团失败 ", texts(screen.findViewById(R.id.tv_title)) + texts(tabs));
        pageToTheEnd(tab(screen, 0));
        tabs.getChildAt(1).performClick();
        waitFor(() -> texts(tab(screen, 1)).equals("纯棉T恤 ¥59.90  3人团 待成团 台灯 ¥39.00  3人团 待成团 没有更多了 "));

        GroupOnListActivity.GroupOnListProvider provider = screen.getGroupOnListProvider();
        // Five calls give four totals: this call and the identical one made while it is pending
        // count once, the call after the pause adds a second 3, and the two calls after the base
        // URL moves to /down each add -1, giving [3, 3, -1, -1].
        provider.requestGroupOnList("2", "2", "0", this);
        provider.requestGroupOnList("2", "2", "0", this);
        settle(300);
        provider.requestGroupOnList("2", "2", "0", this);
        settle(300);
        // From here on the provider's requests end in onError, so each records -1.
        PreferenceUtil.save(app, "base_url", server.url() + "/down");
        provider.requestGroupOnList("2", "2", "0", this);
        settle(300);
        provider.requestGroupOnList("2", "2", "0", this);
        tabs.getChildAt(3).performClick();
        // The empty view sits beside the list in the page fragment, so it is looked up from the
        // list's parent.
        View empty = ((View) tab(screen, 3).getParent()).findViewById(android.R.id.empty);
        waitFor(empty::isShown);
        assertEquals("暂无相关拼团订单哦~ ", texts(empty));
        assertEquals("[3, 3, -1, -1]", totals.toString());
    }

    @Override
    public void onSuccess(List<GroupOnItemBean> orders, int total) { totals.add(total); }

    @Override
    public void onError(String message) { totals.add(-1); }

    /** Scrolls to the end until the 3 rows came. */
    private static ListView pageToTheEnd(ListView list) {
        // Each poll selects the next-to-last item, scrolling toward the end so more pages can
        // load, until the last item is the footer that reads 没有更多了 (no more).
        waitFor(() -> {
            list.setSelection(list.getCount() - 2);
            return list.getCount() > 1 && texts(list.getAdapter().getView(list.getCount() - 1, null, list)).equals("没有更多了 ");
        });
        // The pause lets a late page arrive before the count is checked: three rows plus the
        // footer.
        settle(300);
        assertEquals(3 + 1, list.getCount());
        return list;
    }

    private static ListView tab(GroupOnListActivity screen, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the fragment for that page and then its list.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_groupOn + ":" + position).getView()
                .findViewById(android.R.id.list);
    }
}
