/*
 * Checks the self pick-up store list and the map address picker around a point at latitude 30.28,
 * longitude 120.15. Stores come nearest first, narrow by keyword and refuse keywords over 20
 * characters. The address picker marks the current spot as inside or outside a delivery area given
 * as one rectangle, and lists nearby places, including searches that find nothing or come in quick
 * succession.
 */
package app.zalletix.a15841;

import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import app.zalletix.a15841.model.javabean.found.*;
import app.zalletix.a15841.view.found.*;
import app.zalletix.a15841.view.logistics.*;

import com.amap.api.maps2d.model.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.util.*;

public class NearbyTest extends AppTest {

    @Test
    public void pickUpStoresNearestFirstPageByPageAndByKeyword() {
        View screen = open(SelfPickUpActivity.class, new Intent(app, SelfPickUpActivity.class).putExtra("longitude", 120.15)
                .putExtra("latitude", 30.28)).findViewById(R.id.et_keyword).getRootView();
        ListView list = screen.findViewById(R.id.lv_stores);
        waitFor(() -> list.getCount() == 4);
        // Items print as name, two spaces, distance, a line break and address; the fourth and last
        // store is 142.2 km away.
        assertEquals("西湖店  0.0km\n文三路1号 宁波店  142.2km\n中山路6号", list.getItemAtPosition(0) + " " + list.getItemAtPosition(3));
        search(screen.findViewById(R.id.et_keyword), "滨江");
        waitFor(() -> list.getCount() == 1);
        // This keyword is 24 characters, over the limit of 20, so no search runs and the list
        // keeps the single 滨江 store checked below.
        search(screen.findViewById(R.id.et_keyword), "一个超过二十个字的关键字一个超过二十个字的关键字");
        waitFor(() -> "搜索关键字不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("滨江店  9.7km\n江南大道3号 ", texts(list));
    }

    @Test
    public void addressesNearAPointTellWhetherItIsDelivered() {
        View outside = addresses(29.8, 121.5, 29.9, 121.6);
        // The box from 29.8 to 29.9 north and 121.5 to 121.6 east does not hold the point, so the
        // current spot is marked outside the delivery area.
        waitFor(() -> texts(outside).contains("当前位置(不在配送范围) 文三路口\n"));
        // This box does hold 30.28, 120.15, so the spot is listed plainly, followed by the nearby
        // places.
        View screen = addresses(30.27, 120.14, 30.29, 120.16);
        waitFor(() -> texts(screen).endsWith("当前位置 文三路口\n西湖区文三路 黄龙体育中心\n西湖区黄龙路1号 钱江新城\n上城区富春路 "));
        search(screen.findViewById(R.id.et_search), "没有的地方");
        waitFor(screen.findViewById(R.id.bottom_empty_view)::isShown);
        // Two searches are sent back to back; the final text must hold only the 黄龙 result, so the
        // earlier answer must not be what stays shown.
        search(screen.findViewById(R.id.et_search), "文三");
        search(screen.findViewById(R.id.et_search), "黄龙");
        waitFor(() -> !screen.findViewById(R.id.bottom_empty_view).isShown());
        settle(300);
        assertEquals("黄龙体育中心\n西湖区黄龙路1号 ", texts(screen.findViewById(R.id.category_view)));
    }

    private View addresses(double south, double west, double north, double east) {
        MapInfoBean point = new MapInfoBean();
        point.setLatitude(30.28);
        point.setLongitude(120.15);
        // One ring with corners in order south-west, south-east, north-east, north-west;
        // setLatLngs takes a list of such rings.
        point.setLatLngs(Collections.singletonList(Arrays.asList(new LatLng(south, west), new LatLng(south, east),
                new LatLng(north, east), new LatLng(north, west))));
        return open(GetMapAddressesActivity.class, new Intent(app, GetMapAddressesActivity.class).putExtra("mapInfo", point))
                .findViewById(R.id.et_search).getRootView();
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // onEditorAction hands the action to the field's editor action listener, as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
