/*
 * Fetches one page of pick-up stores and maps the three outcomes of the request callback onto the
 * two methods of OnStorePickListCallBack. Success parses storeList into beans and returns the
 * requested page number, so the caller knows which page arrived.
 */
package app.zalletix.a15841.model.modelWork.logistics;

import android.app.*;

import app.zalletix.a15841.api.*;
import app.zalletix.a15841.model.javabean.logstics.*;

import com.u1city.module.common.*;

import java.util.*;

public class SelfPickUpWork {

    public void getStorePickList(Activity activity, int pageNum, String keyWords, double longitude, double latitude,
                                 int orderType, int pageSize, OnStorePickListCallBack callBack) {
        StandardCallback callback = new StandardCallback(activity) {
            @Override
            public void onResult(ResultData resultData) { callBack.getStorePickListDataSuccess(new JsonResolver().parseList(resultData.getValue("storeList"), StoreSelfPickUpBean.class), pageNum); }

            // The server code must be numeric text; otherwise Integer.parseInt throws
            // NumberFormatException.
            @Override
            public void onError(ResultData resultData) { callBack.getStorePickListDataFail(resultData.getMessage(), Integer.parseInt(resultData.getCode())); }

            // There is no server code here, so the callback's state code takes its place, paired
            // with a fixed network-failure message.
            @Override
            public void onFailure(int stateCode) { callBack.getStorePickListDataFail("网络连接失败", stateCode); }
        };
        // The screen shows its own loading state.
        callback.setShowProgress(false);
        ApiClient.getInstance().getStorePickList(pageNum, keyWords, longitude, latitude, orderType, pageSize, callback);
    }

    public interface OnStorePickListCallBack {
        void getStorePickListDataSuccess(List<StoreSelfPickUpBean> storeList, int pageNum);

        void getStorePickListDataFail(String error, int code);
    }
}
