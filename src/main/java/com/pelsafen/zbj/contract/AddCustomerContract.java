/*
 * View and presenter for the add-customer screen. The presenter fetches dictionary types,
 * provinces, sub-areas by parent id and level, stages and user info, then submits a
 * CustomerDetail. The view declares one callback per kind of result and one for the create
 * outcome.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;

public interface AddCustomerContract {

    interface  View extends BaseView<Presenter>{
        /**
         * The level argument matches the one passed to listByParentId, so the view can tell which
         * tier the returned areas belong to.
         */
        void displayArea(Area area,int level);

        void displayProvince(Area area);

        /**
         * The echoed type identifies which loadDictType request this dictionary answers.
         */
        void loadDictTypeResult(String type,DictDTO dictDto);

        void loadUserInfoResult(LoginResult.DataEntity dataEntity);

        void displayStage(StageDTOWrap list);

        void createCustomerResult(SimpleResult simpleResult);
    }

    interface  Presenter extends BasePresenter{
        void loadDictType(String type);

        void listByParentId(String companyId, int level);

        void listProvince();

        void loadUserInfo();

        void loadStage();

        void createCustomer(CustomerDetail customerDetail);

        /**
         * Only the user name is exposed here, unlike sibling contracts that also expose company
         * and user ids.
         */
        String getUserName();
    }
}
