/*
 * View and presenter for adding a follow-up record. The presenter loads dictionary data, stages
 * and timing for a company, fetches an OOS token and submits one RecordDTO type to three targets.
 * Submission ends in either submitResult or submitFailure on the view.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;

public interface AddRecordContract {

    interface  View extends BaseView<Presenter>{
        void displayInformation(DictDTO companyId);
        void displayStage(final StageDTOWrap stageDTOWrap);
        void displayTime(SimpleResult simpleResult);
        void loadOOSTokenResult(OosBean oosBean);
        void submitResult(SimpleResult simpleResult);
        /**
         * Takes no argument, so the view gets no error detail.
         */
        void submitFailure();
    }

    interface  Presenter extends BasePresenter{
        /**
         * Takes both a task id and a company id; its SimpleResult comes back through displayTime.
         */
        void loadTime(String assistantTaskId, String companyId);
        void load(String dictType, String companyId);
        void loadOOSToken();
        void loadStage(String companyId);
        /**
         * The three submit methods take the same RecordDTO and differ only in the target:
         * customer, business or task.
         */
        void submitForCustomer(RecordDTO recordDTO);
        void submitForBusiness(RecordDTO recordDTO);
        void submitForTask(RecordDTO recordDTO);

        String getCompanyId();
        String getUserId();
        String getUserName();
    }

}
