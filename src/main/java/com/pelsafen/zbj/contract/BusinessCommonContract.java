/*
 * View and presenter shared by business screens: the presenter fetches the list of businesses for
 * a company and the details of one business by id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;

public interface BusinessCommonContract  {

    interface  View extends BaseView<Presenter>{


        void displayBusinessInfo(BusinessDetail businessDetail);
        void displayListBusiness(Business listBusiness);
    }

    interface  Presenter extends BasePresenter{

        /*获取业务名称*/
        void getListBusiness(String companyId);
        /**
         * These getters expose the ids that callers pass back, such as the company id for
         * getListBusiness.
         */
        String getUserId();
        String getCompanyId();
        /*获取业务详情*/
        void getBusinessInfo(String id);

    }
}
