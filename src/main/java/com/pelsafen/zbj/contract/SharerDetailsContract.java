/*
 * Contract for a details screen: the Presenter loads by a string id, and the View receives the
 * result as a UserInfo through displayInformation.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.UserInfo;

public interface SharerDetailsContract {
    interface View extends BaseView<Presenter> {
        void displayInformation(UserInfo userInfo);
    }

    interface Presenter extends BasePresenter {
        void load(String id);
    }

}
