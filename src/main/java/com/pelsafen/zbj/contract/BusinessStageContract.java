/*
 * View and presenter for submitting a business stage as order data, with the outcome returned to
 * the view as a SimpleResult.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface BusinessStageContract  {

    interface  View extends BaseView<Presenter>{
        void submitResult(SimpleResult simpleResult);
    }

    interface  Presenter extends BasePresenter{
        String getUserId();
        String getCompanyId();
        /**
         * Takes the same OrderDetailSimpleDTO.DataBean as AddOrderContractContract's submitOrder.
         */
        void submitOrder(OrderDetailSimpleDTO.DataBean dataBean);
    }
}
