/*
 * Address picker: reads the mapInfo extra and turns its delivery areas into Polygons. It hands
 * both, with the list and location views, to a NearbyPoiSearcher. It searches around the mapInfo
 * point with no keyword when data loads, then again with each keyword submitted from the search
 * box.
 */
package app.zalletix.a15841.view.found;

import android.os.*;
import android.widget.*;

import app.zalletix.a15841.*;
import app.zalletix.a15841.model.javabean.found.*;
import app.zalletix.a15841.view.*;

import com.amap.api.maps2d.model.*;

import java.util.*;

public class GetMapAddressesActivity extends RealBaseActivity {
    private NearbyPoiSearcher searcher;
    private MapInfoBean mapInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState, R.layout.activity_get_map_addresses, R.layout.title_default); }

    @Override
    public void initView() {
        initTitle("选择收货地址");
        // The intent must carry mapInfo; without it the next line throws NullPointerException.
        mapInfo = (MapInfoBean) getIntent().getSerializableExtra("mapInfo");
        List<Polygon> deliveryPolygons = new ArrayList<>();
        if (mapInfo.getLatLngs() != null) {
            for (List<LatLng> area : mapInfo.getLatLngs()) { deliveryPolygons.add(new Polygon(area)); }
        }
        searcher = new NearbyPoiSearcher(this, findViewById(R.id.category_view), mapInfo,
                deliveryPolygons, findViewById(R.id.tv_location));
        ((EditText) findViewById(R.id.et_search)).setOnEditorActionListener((v, actionId, event) -> {
            // The center always stays the mapInfo point; only the trimmed keyword changes.
            searcher.searchAt(mapInfo.getLatitude(), mapInfo.getLongitude(), v.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void initData() { searcher.searchAt(mapInfo.getLatitude(), mapInfo.getLongitude(), ""); }
}
