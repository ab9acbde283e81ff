/*
 * Loads three kinds of contact records (customer, task and business) for a view that shows them
 * through one callback. Each loader posts the given Criteria as a JSON body to its own endpoint
 * and passes the returned RecordWrap to displayListCustomerRecord, so the callback does not say
 * which loader answered. getCompanyId and getUserId read stored login values that callers can put
 * into the Criteria. All request subscriptions share one CompositeSubscription, which unSubscribe
 * clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.RecordCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.RecordWrap;
import com.pelsafen.zbj.model.preference.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Has no injection annotation, so callers build it with new and pass in the context and view.
 */
public class RecordCommonPresenter implements RecordCommonContract.Presenter {

  private final Context context;
  /**
   * Not final, unlike the context, though nothing here reassigns it.
   */
  private RecordCommonContract.View rcView;

  private CompositeSubscription subscriptions;

  public RecordCommonPresenter(
      Context context,
      RecordCommonContract.View rcView
  ) {
    this.context = context;
    this.rcView = rcView;
    this.subscriptions = new CompositeSubscription();
    this.rcView.setPresenter(this);
  }

  @Override
  public String getCompanyId() {
    // Reads the value that RegisterPresenter.saveUserInfo writes under the same "company_Id" key.
    // The spelling of the key must match that writer.
    return SPUtil.newInstance(context).getString("company_Id");
  }

  @Override
  public String getUserId() {
    return SPUtil.newInstance(context).getString("id");
  }

  @Override
  public void getListCustomerRecord(Criteria criteria) {
    Subscription subscription = ApiClient.requestService.listCustomerRecord(requestBody(criteria))
        .compose(RxSchedulerUtils.<RecordWrap>normalSchedulersTransformer())
        .subscribe(new Subscriber<RecordWrap>() {
          @Override
          public void onCompleted() {

          }

          // A failed request produces no view callback and no message.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(RecordWrap record) {
            rcView.displayListCustomerRecord(record);
          }
        });
    subscriptions.add(subscription);
  }

  @Override
  public void getListTaskRecord(Criteria criteria) {
    // Same flow as the customer loader but against the task record endpoint; the result still goes
    // to displayListCustomerRecord.
    Subscription subscription = ApiClient.requestService.getTaskContactRecords(requestBody(criteria))
        .compose(RxSchedulerUtils.<RecordWrap>normalSchedulersTransformer())
        .subscribe(new Subscriber<RecordWrap>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(RecordWrap record) {
            rcView.displayListCustomerRecord(record);
          }
        });
    subscriptions.add(subscription);
  }

  @Override
  public void getListBusinessRecord(Criteria criteria) {
    // Business records use the same Criteria body and the same view callback.
    Subscription subscription = ApiClient.requestService.listBusinessRecord(requestBody(criteria))
        .compose(RxSchedulerUtils.<RecordWrap>normalSchedulersTransformer())
        .subscribe(new Subscriber<RecordWrap>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(RecordWrap record) {
            rcView.displayListCustomerRecord(record);
          }
        });
    subscriptions.add(subscription);
  }

  private RequestBody requestBody(Criteria criteria) {
    return RequestBody
        .create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
  }

  @Override
  public void subscribe() {

  }

  @Override
  public void unSubscribe() {
    // clear() cancels in-flight loads and leaves the composite ready for the next one.
    subscriptions.clear();
  }
}
