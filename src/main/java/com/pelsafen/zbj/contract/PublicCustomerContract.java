/*
 * Pairs a public customer list screen with its presenter. The presenter loads filter conditions
 * and a list for a search given as a JSON string. The View shows both.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.PublicCustomer;

import java.util.Set;

public interface PublicCustomerContract {
    interface View extends BaseView<Presenter>{
        void displayCustomerCondition(Condition condition);

        void displayAllInformation(PublicCustomer publicCustomer);
    }

    interface Presenter extends BasePresenter{
        void loadCondition();

        void loadAll(String searchJson);

        String getCompanyId();
        String getUserId();

        /**
         * Returns a Set, so each value in it appears only once.
         */
        Set<String> getUserLimit();
    }
}
