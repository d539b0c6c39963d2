package app.zalletix.a15841.view.found;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.zalletix.a15841.model.javabean.found.MapInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A row per address: its name and detail. */
public class GetMapCategoryView extends ListView {

    public GetMapCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapInfos(List<MapInfoBean> mapInfos) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (MapInfoBean info : mapInfos) {
            Map<String, String> row = new HashMap<>();
            row.put("name", info.getLocationAddress());
            row.put("detail", info.getLocationDetailAddress());
            rows.add(row);
        }
        setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
