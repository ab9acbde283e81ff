/*
 * Pairs a view that shows a ClueInfoDTO with a presenter that loads it for one customer id and
 * exposes the current user and company ids.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ClueInfoDTO;

public interface PublicCustomerCommonContract {

    interface View extends BaseView<Presenter> {
        void displayAllInformation(ClueInfoDTO dto);
    }

    interface Presenter extends BasePresenter {
        void loadAll(String customerId);
        String getUserId();
        String getCompanyId();
    }
}
