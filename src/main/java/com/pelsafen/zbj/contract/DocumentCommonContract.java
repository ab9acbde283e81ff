/*
 * Pairs a document view with its presenter. Three loaders, for business, customer and order
 * documents, each take an id, and all three share a single View callback that receives a
 * SimpleListResult.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;

public interface DocumentCommonContract {

    interface Presenter extends BasePresenter {
        String getCompanyId();
        void loadBusinessDocument(String id);
        void loadCustomerDocument(String id);
        void loadOrderDocument(String id);
    }

    interface View extends BaseView<Presenter> {
        void displayDocument(SimpleListResult simpleListResult);
    }
}
