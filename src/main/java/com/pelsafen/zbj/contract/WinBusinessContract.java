/*
 * Contract with a no-argument Presenter load whose result the View receives as a plain String
 * through displayInformation.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;

public interface WinBusinessContract {

    interface View extends BaseView<Presenter> {
        void displayInformation(String info);
    }


    interface Presenter extends BasePresenter {
        void load();

    }
}
