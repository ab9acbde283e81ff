/*
 * View and presenter for field clock-in: fetch an OOS token, then submit an OutworkDTO. The
 * outcome comes back as a result or as a failure signal.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface ClockInContract {

    interface  View extends BaseView<Presenter>{
        void loadOOSTokenResult(OosBean oosBean);
        void submitResult(SimpleResult simpleResult);
        /**
         * Takes no argument, so the view gets no error detail.
         */
        void submitFailure();
    }

    interface  Presenter extends BasePresenter{
        void loadOOSToken();
        void clockIn(OutworkDTO outworkDTO);

        String getCompanyId();
        String getUserId();
    }

}
