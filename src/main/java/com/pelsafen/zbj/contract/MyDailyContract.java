/*
 * Pairs a view that shows a MyDailySource with a presenter that loads it from a Criteria object
 * and exposes the current user and company ids.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;

public interface MyDailyContract {

    interface View extends BaseView<Presenter> {
        void displayMyDaily(MyDailySource dailySource);
    }

    interface Presenter extends BasePresenter {
        void loadMyDaily(Criteria criteria);
        String getUserId();
        String getCompanyId();
    }
}
