/*
 * Builds the application-wide Dagger component when the process starts and exposes it through a
 * static instance, so activities can reach it while building their own components; enterDetail
 * maps a push key to a detail screen.
 */
package com.pelsafen.zbj;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;

/**
 * The app's Application: keeps the one instance and the application-wide Dagger component.
 */
public class ZbjApplication extends Application {

    /**
     * Null until onCreate runs, then set once per process.
     */
    private static ZbjApplication instance;

    private ApplicationComponent applicationComponent;

    public static ZbjApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Uses the application context, so the graph never holds an activity; the component exists
        // only after this line, which runs before any activity's onCreate.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Opens the detail screen of the item a push or notification names: the key is the kind of
     * item (customer, salesChance, task, businessSalesOrder), the value its id.
     */
    public void enterDetail(Context context, String key, String value) {
        // A missing or empty key or value opens nothing.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        Intent intent;
        switch (key) {
            case "customer":
                intent = new Intent(context, CustomerDetailsActivity.class).putExtra(CustomerDetailsActivity.EXTRA_ID, value);
                break;
            case "salesChance":
                intent = new Intent(context, BusinessDetailActivity.class).putExtra(BusinessDetailActivity.EXTRA_ID, value);
                break;
            case "task":
                intent = new Intent(context, TaskDetailActivity.class).putExtra(TaskDetailActivity.TASK_ID, value);
                break;
            case "businessSalesOrder":
                intent = new Intent(context, OrderDetailActivity.class).putExtra(OrderDetailActivity.EXTRA_ID, value);
                break;
            // An unknown kind is ignored without starting anything; for example, key "contact"
            // returns here.
            default:
                return;
        }
        // Example: key "task" with value "42" starts TaskDetailActivity with
        // TaskDetailActivity.TASK_ID set to "42"; the other kinds put the id under their
        // activity's EXTRA_ID.
        context.startActivity(intent);
    }
}
