/*
 * Contract for a detail screen that loads one customer, business, task or order by its string id.
 * Each load maps to its own display method, and the order arrives as a DataBackupsDTO.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.Task;

public interface ReportSimpleDetailContract {

    interface View extends BaseView<Presenter> {

        void displayCustomer(Customer customer);

        void displayBusiness(Business business);

        void displayTask(Task task);

        void displayOrder(DataBackupsDTO order);

    }

    interface Presenter extends BasePresenter {

        void loadCustomer(String customerId);

        void loadBusiness(String businessId);

        void loadTask(String taskId);

        void loadOrder(String orderId);

        /**
         * These ids are returned directly, unlike the four loads above, which return void.
         */
        String getUserId();

        String getCompanyId();

    }
}
