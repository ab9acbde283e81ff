/*
 * Contract for search: the Presenter adds to, clears and loads a search history keyed by a type
 * string, and runs condition-string searches over customers, tasks, businesses and orders. Adding
 * to and clearing the history report a SimpleResult, and the history itself arrives as a
 * SimpleListResult.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.Task;

public interface SearchContract {

    interface View extends BaseView<Presenter> {
        void displayAddSearchHistory(SimpleResult result);

        void displayClearSearchHistory(SimpleResult result);

        void displaySearchHistory(SimpleListResult result);

        void displayCustomerContent(Customer customer);

        void displayTaskContent(Task task);

        void displayBusinessContent(Business business);

        void displayOrderContent(DataBackupsDTO order);
    }

    interface Presenter extends BasePresenter {
        void addSearchHistory(String type, String keyword);

        void clearSearchHistory(String type);

        void loadSearchHistory(String type);

        /**
         * Search results reuse the entities of the other screens, Customer, Task, Business and
         * DataBackupsDTO, rather than a search-specific type.
         */
        void loadCustomerContent(String condition);

        void loadTaskContent(String condition);

        void loadBusinessContent(String condition);

        void loadOrderContent(String condition);

        String getUserId();

        String getCompanyId();
    }
}
