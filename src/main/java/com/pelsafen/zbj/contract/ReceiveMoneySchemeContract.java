/*
 * Pairs a View and a Presenter for saving a receive-money scheme: the Presenter takes a
 * ReceiveMoneySchemeDTOWrap and returns void, and the View's display method receives the outcome
 * as a SimpleResult.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTOWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface ReceiveMoneySchemeContract {

    interface View extends BaseView<Presenter> {
        void displaySaveReceiveMoneyScheme(SimpleResult result);
    }

    interface Presenter extends BasePresenter {
        void saveReceiveMoneyScheme(ReceiveMoneySchemeDTOWrap contentEntity);
    }
}
