/*
 * Declares a View/Presenter pair that loads record lists from a Criteria object in three variants:
 * customer, business and task. User and company ids are returned directly as strings.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.RecordWrap;

public interface RecordCommonContract {

    interface View extends BaseView<Presenter> {
        /**
         * The View declares just this one callback, taking a RecordWrap, for all three list
         * queries below.
         */
        void displayListCustomerRecord(RecordWrap recordWrap);
    }

    interface Presenter extends BasePresenter {
        void getListCustomerRecord(Criteria criteria);

        void getListBusinessRecord(Criteria criteria);

        void getListTaskRecord(Criteria criteria);

        String getUserId();

        String getCompanyId();
    }
}
