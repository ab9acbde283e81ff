/*
 * View and presenter for the customer list screen. The presenter loads left-side conditions,
 * filter options and content, each shown through its own view callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.LeftCondition;

public interface CustomerContract  {

    interface  View extends BaseView<Presenter>{
        void displayContent(Customer customer);
        void displayFilter(Condition condition);
        void displayLeftCondition(LeftCondition leftCondition);
    }

    interface  Presenter extends BasePresenter{
        String getUserId();
        String getCompanyId();
        void loadLeftCondition();
        /**
         * The criteria arrives as a String, not as the Criteria type.
         */
        void loadContent(String criteria);
        void loadFilter();
    }
}
