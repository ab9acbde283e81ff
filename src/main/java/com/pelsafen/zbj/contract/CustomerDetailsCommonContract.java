/*
 * View and presenter shared by customer-detail screens: the presenter loads one customer by id and
 * exposes the company id and a set of user limits.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;

import java.util.Set;

/**
 * 客户详情-通用
 */
public interface CustomerDetailsCommonContract {

    interface  View extends BaseView<Presenter>{


        void displayInfo(CustomerDetailWrap customerDetailInfo);
    }

    interface  Presenter extends BasePresenter{

        /*获取客户详情*/
        void loadInfo(String id);
        String getCompanyId();
        /**
         * Returns a Set, so each limit value appears at most once.
         */
        Set<String> getUserLimit();

    }

}
