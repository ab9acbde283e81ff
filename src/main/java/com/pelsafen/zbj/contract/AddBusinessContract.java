/*
 * Pairs a view and a presenter for the screen that creates a business record. The presenter
 * fetches dictionaries, areas, provinces, stages and the saved user info, and submits the new
 * entity. The view declares a separate callback for each kind of result, plus one for the outcome
 * of the create request.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;

public interface AddBusinessContract  {

    interface  View extends BaseView<Presenter>{

        void createBusinessResult(SimpleResult simpleResult);

        /**
         * The level parameter matches the level argument of listByParentId, so one callback can
         * fill different tiers of the area hierarchy.
         */
        void displayArea(Area area,int level);

        void displayProvince(Area area);

        /**
         * The type string lets a single callback tell apart the answers to several loadDictType
         * calls.
         */
        void loadDictTypeResult(String type,DictDTO dictDto);

        void loadUserInfoResult(LoginResult.DataEntity dataEntity);

        void displayStage(StageDTOWrap list);
    }

    interface  Presenter extends BasePresenter{

        /**
         * This getter and the setter below read and write one boolean that the presenter keeps.
         */
        boolean getHasUsedBusiness();

        void setHasUsedBusiness(boolean hasUsed);

        void loadDictType(String type);

        void createBusiness(Business.DataEntity.ContentEntity entity);

        void listByParentId(String companyId, int level);

        void listProvince();

        // 获取登录保存的用户身份信息
        void loadUserInfo();

        void loadStage();

        /**
         * These three getters expose identity values the presenter holds, so the view can put them
         * into the entity it builds.
         */
        String getCompanyId();

        String getUserId();

        String getUserName();
    }
}
