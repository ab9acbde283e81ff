/*
 * Contract for briefing detail lists covering outwork, orders, allocation, follow-up and
 * customers. Each kind has two Presenter loads that take a region string: one for its show
 * condition and one for the list itself. The five show-condition loads share the single
 * displayShowCondition callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BriefingAllocationDTO;
import com.pelsafen.zbj.model.http.entity.BriefingFollowDTO;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;

public interface ResultBriefingListContract {
    interface View extends BaseView<Presenter> {
        void displayShowCondition(LeftCondition leftCondition);

        void displayOutworkList(OutworkListDTO outworkListDTO);

        void displayOrder(DataBackupsDTO order);

        void displayAllocation(BriefingAllocationDTO briefingAllocationDTO);

        void displayFollow(BriefingFollowDTO briefingFollowDTO);

        void displayCustomer(Customer customer);
    }

    interface Presenter extends BasePresenter {
        /**
         * The show-condition load and the list load for a kind are separate calls. Because every
         * show-condition result uses one View method, the method alone does not tell the View
         * which kind a LeftCondition belongs to.
         */
        void loadOutworkShowCondition(String region);

        void loadOutwork(String region);

        void loadOrderShowCondition(String region);

        void loadOrder(String region);

        void loadAllocationShowCondition(String region);

        void loadAllocation(String region);

        void loadFollowShowCondition(String region);

        void loadFollow(String region);

        void loadCustomerShowCondition(String region);

        void loadCustomer(String region);

        String getUserId();

        String getCompanyId();
    }
}
