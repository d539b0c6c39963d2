/*
 * A list of addresses, one two-line row per MapInfoBean.
 */
package app.zalletix.a15841.view.found;

import android.content.*;
import android.util.*;
import android.widget.*;

import app.zalletix.a15841.model.javabean.found.*;

import java.util.*;

public class GetMapCategoryView extends ListView {

    public GetMapCategoryView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Each call builds a fresh adapter, so its rows replace earlier ones; a null address part
     * shows as the text null.
     */
    public void setMapInfos(List<MapInfoBean> mapInfos) {
        ArrayAdapter<String> rows = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (MapInfoBean info : mapInfos) {
            rows.add(info.getLocationAddress() + "\n" + info.getLocationDetailAddress());
        }
        setAdapter(rows);
    }
}
