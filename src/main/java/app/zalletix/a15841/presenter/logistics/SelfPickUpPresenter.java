/*
 * Implements the self-pickup contract by forwarding getStorePickList to SelfPickUpWork, with
 * itself as the callback. It shows loading before the request and stops it on either outcome. On
 * success the list and page number are passed through unchanged; on failure the error text is
 * shown as a toast and then the code is reported.
 */
package app.zalletix.a15841.presenter.logistics;

import android.app.Activity;

import app.zalletix.a15841.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15841.model.modelWork.logistics.SelfPickUpWork;

import java.util.List;

public class SelfPickUpPresenter implements SelfPickUpWork.OnStorePickListCallBack, SelfPickUpContract.Presenter {

    private SelfPickUpContract.View view;
    private Activity activity;
    private SelfPickUpWork work;

    public SelfPickUpPresenter(SelfPickUpContract.View view, Activity activity, SelfPickUpWork work) {
        this.view = view;
        this.activity = activity;
        this.work = work;
    }

    /**
     * Nothing is loaded on start; loading begins only when getStorePickList is called.
     */
    @Override
    public void start() {

    }


    /**
     * <p>根据地址获取附近自提点列表</p>
     */
    @Override
    public void getStorePickList(int pageNum, String keyWords, double longitude, double latitude, int orderType, int pageSize) {
        view.startLoading();
        // The stored activity goes to the work object along with this presenter as the result
        // callback.
        work.getStorePickList(activity, pageNum, keyWords, longitude, latitude, orderType, pageSize, this);
    }

    @Override
    public void getStorePickListDataSuccess(List<StoreSelfPickUpBean> storeList, int pageNum) {
        view.stopLoading();
        view.getStorePickListSuccess(storeList, pageNum);
    }

    @Override
    public void getStorePickListDataFail(String error, int code) {
        // Loading is stopped before the toast and the error callback, so the view is not left
        // loading after a failure.
        view.stopLoading();
        view.showToast(error);
        view.getStorePickListError(code);
    }


}
