/*
 * Pairs an outwork screen with its presenter. The presenter loads a person list, filter conditions
 * and the content for an id. The View shows each of these through its own callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;

public interface OutworkContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap person);

        void displayFilter(Condition condition);

        void displayContent(OutworkListDTO outworkListDTO);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadFilter();

        void loadContent(String id);

        String getCompanyId();

        String getUserId();
    }
}
