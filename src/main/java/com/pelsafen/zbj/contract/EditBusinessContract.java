/*
 * Pairs a business edit screen with its presenter. The presenter loads the business detail, the
 * pipeline stages and dictionary entries, and sends updates of either the whole record or only its
 * status. Every presenter action returns void, and the View has one result callback for each
 * action.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;

public interface EditBusinessContract {

    interface View extends BaseView<Presenter> {

        void displayInformation(BusinessDetail businessDetail);

        void loadStageResult(StageDTOWrap stageDTOWrap);

        /**
         * The code comes back with the dictionary, so the View can tell apart the answers to
         * several loadDictType calls.
         */
        void loadDictTypeResult(String code, DictDTO dictDTO);

        void updateBusinessResult(SimpleResult simpleResult);

        void updateStatusResult(SimpleResult simpleResult);

    }

    interface Presenter extends BasePresenter {

        void loadDetail(String id);

        void loadStage(String pipelineId);

        void loadDictType(String code);

        /**
         * The update takes the content entity nested in Business, not the BusinessDetail that
         * displayInformation receives.
         */
        void updateBusiness(Business.DataEntity.ContentEntity content);

        void updateStatus(BusinessStatus businessStatus);

        String getCompanyId();

        String getUserId();

        String getUserName();


    }
}
