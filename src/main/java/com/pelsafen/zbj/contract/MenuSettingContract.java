/*
 * Pairs a menu settings screen with its presenter. The presenter loads the function menu and
 * uploads the chosen menu ids as a single String. The View shows the menu and the upload result.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface MenuSettingContract {

    interface View extends BaseView<Presenter>{
        void displayFunctionMenu(FunctionMenuWrap functionMenu);

        void uploadFunctionMenuResult(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter{
        void loadFunctionMenu();

        void uploadFunctionMenu(String menuIds);

        String getUserId();
    }
}
