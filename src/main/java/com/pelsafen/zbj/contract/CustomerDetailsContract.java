/*
 * View and presenter for a customer's detail screen: the presenter loads the customer by id and
 * exposes the company id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;

/**
 * 客户详情
 */
public interface CustomerDetailsContract {

    interface  View extends BaseView<Presenter>{


        void displayInfo(CustomerDetailWrap customerDetailInfo);
    }

    interface  Presenter extends BasePresenter{

        /*获取客户详情*/
        void loadInfo(String id);
        String getCompanyId();

    }

}
