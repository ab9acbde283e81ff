/*
 * Contract for editing single fields: the Presenter saves mail, name or sex for a user id and
 * calls update with a user id. Saves report a String, and newVision receives an AppVersionInfo.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.AppVersionInfo;

public interface SetSimpleItemContract {
    interface View extends BaseView<Presenter> {
        void saveResult(String result);

        void newVision(AppVersionInfo versionInfo);
    }

    interface Presenter extends BasePresenter {
        void saveMail(String mail, String userId);

        void saveName(String name, String userId);

        void saveSex(String sex, String userId);

        void update(String userId);

        /**
         * These getters return values directly as strings, without a View callback.
         */
        String getMail();

        String getSex();

        String getName();

        String getUserId();
    }

}
