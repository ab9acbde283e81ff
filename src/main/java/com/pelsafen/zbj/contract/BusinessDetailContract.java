/*
 * View and presenter for one business's detail screen. The presenter loads the business info and
 * its customer info by id and updates the status from a BusinessStatus. The view receives each
 * result, with the update outcome as a SimpleResult.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface BusinessDetailContract  {

    interface  View extends BaseView<Presenter>{
        void displayInfo(BusinessDetail businessDetail);
        void displayCustomerInfo(CustomerDetailWrap detailWrap);
        void updateStatusResult(SimpleResult simpleResult);
    }

    interface  Presenter extends BasePresenter{

        String getUserId();
        String getCompanyId();
        void loadInfo(String id);
        void loadCustomerInfo(String id);
        /**
         * The outcome reaches the view as a SimpleResult through updateStatusResult.
         */
        void updateStatus(BusinessStatus businessStatus);
    }
}
