/*
 * Contract for a sharer screen: the Presenter loads a Sharer by Criteria and assigns a follower by
 * id, one at a time or in a batch. User id, company id and user name are read directly.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface SharerContract {
    interface View extends BaseView<Presenter> {
        void displayInformation(Sharer sharer);

        void assignFollowerSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {
        String getUserId();

        String getCompanyId();

        void load(Criteria criteria);

        void assignFollower(String id);

        /**
         * batchAssign takes a single id string just as assignFollower does, and the View has only
         * assignFollowerSuccess for assignment results.
         */
        void batchAssign(String id);

        String getUserName();
    }

}
