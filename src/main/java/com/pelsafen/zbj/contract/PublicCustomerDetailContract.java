/*
 * Pairs a single public customer screen with its presenter. The presenter loads the customer's
 * detail or deletes the customer, both by id plus an explicit company id. The View shows the
 * detail and the delete result.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.PublicCustomerDetail;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface PublicCustomerDetailContract {

    interface View extends BaseView<Presenter>{
        void displayAllInformation(PublicCustomerDetail publicCustomerDetail);

        void displayDeleteSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter{
        void loadAllInformation(String id, String companyId);

        void deleteCommonResource(String customerId, String companyId);

        String getCompanyId();

        String getUserId();
    }
}
