/*
 * Pairs a public customer search screen with its presenter. The presenter runs a keyword search
 * and loads two kinds of filter conditions. The View has a callback for the search result and one
 * for each condition type.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.NewPublicConditionDTO;
import com.pelsafen.zbj.model.http.entity.NewPublicCustomer;

import java.util.Set;

public interface NewPublicCustomerContract {
    interface View extends BaseView<Presenter> {
        void displaySearch(NewPublicCustomer newPublicCustomer);

        void displayNewCondition(Condition condition);

        void displayTopCondition(NewPublicConditionDTO condition);
    }

    interface Presenter extends BasePresenter {
        void loadSearch(String keyword);

        void loadNewCondition();

        void loadTopCondition();

        String getUserId();
        String getCompanyId();

        /**
         * Returns a Set, so each value in it appears only once.
         */
        Set<String> getUserLimit();
    }
}
