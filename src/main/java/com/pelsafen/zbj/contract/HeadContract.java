/*
 * Pairs a head-image screen with its presenter. The presenter loads the head, fetches a token,
 * uploads a file by its path and saves a head by its URL. The View shows the head, the upload
 * result and the token result.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface HeadContract {

    interface View extends BaseView<Presenter> {

        void displayInformation(String head);

        void uploadHeadResult(SimpleResult simpleResult);

        void loadOOSTokenResult(OosBean oosBean);

    }

    interface Presenter extends BasePresenter {

        String getUserId();

        void load();

        void saveHead(String headUrl);

        /**
         * Unlike load, which returns nothing, this returns the head value directly.
         */
        String loadHead();

        void uploadHead(String filePath);

        void loadOOSToken();
    }

}
