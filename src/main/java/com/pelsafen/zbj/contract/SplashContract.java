/*
 * Contract for the splash screen: one Presenter call loads with a Criteria, and the View receives
 * the result as a Task through displayAllInformation.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Task;

public interface SplashContract {

    interface View extends BaseView<Presenter> {
        void displayAllInformation(Task task);
    }

    interface Presenter extends BasePresenter {

        void loadAll(Criteria criteria);

    }

}
