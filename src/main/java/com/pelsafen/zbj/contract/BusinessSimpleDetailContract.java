/*
 * Minimal view and presenter that load one BusinessDetail by id and expose the company id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;

public interface BusinessSimpleDetailContract  {

    interface  View extends BaseView<Presenter>{
        void displayInfo(BusinessDetail businessDetail);
    }

    interface  Presenter extends BasePresenter{
        String getCompanyId();
        void loadInfo(String customerId);
    }
}
