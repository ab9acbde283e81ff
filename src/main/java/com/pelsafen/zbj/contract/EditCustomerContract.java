/*
 * Pairs a customer edit screen with its presenter. The presenter loads the customer detail,
 * dictionary entries, user info and regions, and sends the update. Each result reaches its own
 * View callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface EditCustomerContract {
    interface View extends BaseView<Presenter>{

        void displayDetail(CustomerDetailWrap customerDetailWrap);

        void displayProvince(Area area);

        void displayArea(Area area, int currentTab);

        void updateCustomerResult(SimpleResult simpleResult);

        /**
         * The code comes back with the dictionary, so one callback serves several loadDictType
         * requests.
         */
        void displayDictType(String code, DictDTO dictDTO);

        void displayUserInfo(LoginResult.DataEntity dataEntity);
    }
    interface Presenter extends BasePresenter{

        void loadDetail(String customerId);

        void loadDictType(String code);

        void listProvince();

        /**
         * displayArea takes the same currentTab value, so a child-area list can be matched to the
         * tab that asked for it. listProvince has no such value and has a callback of its own.
         */
        void listByParentId(String parentId, int currentTab);

        void updateCustomer(CustomerDetail customerDetail);

        void loadUserInfo();

        String getUserName();
    }
}
