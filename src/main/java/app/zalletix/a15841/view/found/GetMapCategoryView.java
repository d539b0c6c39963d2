package app.zalletix.a15841.view.found;

import android.content.*;
import android.util.*;
import android.widget.*;

import app.zalletix.a15841.model.javabean.found.*;

import java.util.*;

public class GetMapCategoryView extends ListView {

    public GetMapCategoryView(Context context, AttributeSet attrs) { super(context, attrs); }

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
