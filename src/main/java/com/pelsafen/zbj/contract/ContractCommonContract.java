/*
 * View and presenter for contract lists: the presenter loads contracts for a Criteria, either for
 * a customer or for a sales chance, and both lists go to one view callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ContractDTO;
import com.pelsafen.zbj.model.http.entity.Criteria;

/**
 * 合同
 */
public interface ContractCommonContract {

    interface  View extends BaseView<Presenter>{

        void displayListContract(ContractDTO contractDTO1);

    }

    interface  Presenter extends BasePresenter{

        /**
         * Both list requests take a Criteria and deliver a ContractDTO through
         * displayListContract.
         */
        void getCustomerListContract(Criteria criteria);
        String getCompanyId();
        String getUserId();
        void getSalesChanceListContract(Criteria criteria);

    }

}
