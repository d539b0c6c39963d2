/*
 * Renders group-buy order rows: the title, the price with the group size, and a status label.
 */
package app.zalletix.a15841.view.groupOn;

import android.content.*;
import android.view.*;
import android.widget.*;

import app.zalletix.a15841.*;
import app.zalletix.a15841.model.javabean.groupOn.*;

import com.u1city.androidframe.common.text.*;
import com.u1city.module.util.*;

import java.text.*;

public class GroupOnListAdapter extends ArrayAdapter<GroupOnItemBean> {
    /**
     * Index 0 gives a blank label; a status outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] STATUS = {"", "待成团", "已成团", "拼团失败"};
    private final DecimalFormat df = new DecimalFormat("0.00");

    public GroupOnListAdapter(Context context) { super(context, 0); }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A recycled row is kept as it is and only its texts are set again.
        if (v == null) { v = LayoutInflater.from(getContext()).inflate(R.layout.item_groupon_order, parent, false); }
        GroupOnItemBean bean = getItem(position);
        TextHelper.setText((TextView) ViewHolder.get(v, R.id.order_title_tv), bean.getTitle());
        // Example: groupPrice 19.9 and groupNum 3 show ¥19.90  3人团.
        TextHelper.setText((TextView) ViewHolder.get(v, R.id.order_price_tv), "¥" + df.format(bean.getGroupPrice()) + "  " + bean.getGroupNum() + "人团");
        TextHelper.setText((TextView) ViewHolder.get(v, R.id.order_status_tv), STATUS[bean.getStatus()]);
        return v;
    }
}
