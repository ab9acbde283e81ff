/*
 * Contract for business stages: the Presenter loads a business's stage info and all of its stages
 * by id, updates the stage from a Business content entity and updates the status from a
 * BusinessStatus. Each load and each update has its own View method.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;

public interface StageContract {
    interface View extends BaseView<Presenter> {
        void displayInfo(StageDTOWrap dtoWrap);

        void displayAllStage(StageDTOWrap dtoWrap);

        void updateBusinessResult(SimpleResult simpleResult);

        void updateStatusResult(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {

        /**
         * loadInfo and loadAllStage both have View callbacks that take a StageDTOWrap, so the View
         * can tell them apart only by which display method is called.
         */
        void loadInfo(String id);

        void loadAllStage(String id);

        void updateBusinessStage(Business.DataEntity.ContentEntity contentEntity);

        void updateStatus(BusinessStatus businessStatus);

        String getUserId();

        String getCompanyId();

        String getUserName();

    }
}
