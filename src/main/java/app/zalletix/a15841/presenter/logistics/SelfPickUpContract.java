/*
 * Contract pairing a self-pickup store list screen with its presenter: the presenter fetches a
 * page of nearby pickup points for the given keywords, coordinates, order type and page size, and
 * the view receives either that page's list with its page number or an error code.
 */
package app.zalletix.a15841.presenter.logistics;

import app.zalletix.a15841.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15841.presenter.logistics.base.BasePresenter;
import app.zalletix.a15841.presenter.logistics.base.BaseView;

import java.util.List;

public interface SelfPickUpContract {

    interface View extends BaseView<Presenter> {

        //获取自提点列表成功
        void getStorePickListSuccess(List<StoreSelfPickUpBean> storeList, int pageNum);

        //获取附近自提点列表失败
        void getStorePickListError(int code);
    }

    interface Presenter extends BasePresenter {

        //根据地址获取附近自提点列表
        void getStorePickList(int pageNum, String keyWords, double longitude,
                              double latitude, int orderType, int pageSize);


    }
}
