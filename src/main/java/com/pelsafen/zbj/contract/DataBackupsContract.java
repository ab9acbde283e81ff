/*
 * Pairs a data backup screen with its presenter. The presenter loads backup info for a company id
 * and restores one content entry. The View receives the info and the restore outcome.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface DataBackupsContract {

    interface View extends BaseView<Presenter> {
        void displayInfo(DataBackupsDTO info);
        void restoreSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {
        String getUserId();
        String getCompanyId();
        void loadInfo(String companyId);
        /**
         * The entry type is nested inside DataBackupsDTO, the same type that displayInfo receives.
         */
        void restoreAction(DataBackupsDTO.DataBean.ContentBean content);
    }
}
