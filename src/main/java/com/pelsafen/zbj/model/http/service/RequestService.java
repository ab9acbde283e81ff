/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each method pairs one HTTP
 * verb and relative path with a typed response. Retrofit builds the implementation at runtime and
 * resolves each path against the base URL of the Retrofit instance that creates it. Every method
 * except getToken returns an RxJava 1 Observable, which sends its request only when subscribed and
 * sends it again on each new subscription, so callers set threads and error handling in their
 * subscribe chain. Values travel in three ways: @Query values are URL-encoded into the query
 * string, @Path values fill a braced segment, and @Body sends a caller-built OkHttp RequestBody as
 * is.
 */
package com.pelsafen.zbj.model.http.service;

import com.pelsafen.zbj.model.http.entity.AccessToken;
import com.pelsafen.zbj.model.http.entity.AppVersionInfo;
import com.pelsafen.zbj.model.http.entity.ApplicationPlugInDTO;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.Banner;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.BriefingAllocationDTO;
import com.pelsafen.zbj.model.http.entity.BriefingFollowDTO;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessReport;
import com.pelsafen.zbj.model.http.entity.ClueInfoDTO;
import com.pelsafen.zbj.model.http.entity.CompletionRateSimpleData;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.ContactListWrap;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.ContractDTO;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.CustomerConversionRate;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.CustomerDocumentDTOListWrap;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.CustomerReport;
import com.pelsafen.zbj.model.http.entity.CustomerSource;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.DocumentDTOWrap;
import com.pelsafen.zbj.model.http.entity.FollowWarmingDTO;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.MessageListDTO;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
import com.pelsafen.zbj.model.http.entity.NewPublicConditionDTO;
import com.pelsafen.zbj.model.http.entity.NewPublicCustomer;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.PublicCustomer;
import com.pelsafen.zbj.model.http.entity.PublicCustomerDetail;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentDTO;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentSaasDTO;
import com.pelsafen.zbj.model.http.entity.RecordWrap;
import com.pelsafen.zbj.model.http.entity.ReportPublicCustomerWrap;
import com.pelsafen.zbj.model.http.entity.ResultBriefing;
import com.pelsafen.zbj.model.http.entity.ResultBriefingDetail;
import com.pelsafen.zbj.model.http.entity.SaleFunnelWrap;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.model.http.entity.SupperAdminDTO;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.model.http.entity.TaskReport;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state and no default methods, so annotations alone decide each request's shape. A new
 * endpoint is just another annotated method. Its return type needs a call adapter on the Retrofit
 * instance: Call works natively, while Observable needs the RxJava adapter.
 */
public interface RequestService {

    /**
     * The only method returning a Call. It can run on the current thread with execute(), which
     * blocks until the response arrives, or with enqueue(). A Call runs only once, so a retry
     * needs clone() or a new call. The POST has no parameters, so Retrofit sends an empty body.
     */
    @POST("auth2/getTokenByClient")
    Call<AccessToken> getToken();

    /**
     * Hits the same endpoint as getToken and parses into the same AccessToken type, but as a lazy
     * Observable. Two subscriptions therefore make two token requests.
     */
    @POST("auth2/getTokenByClient")
    Observable<AccessToken> getTokenAsynch();

    /**
     * If userId is null, Retrofit leaves the parameter out of the URL instead of sending an empty
     * value, so the server sees no userId at all.
     */
    @GET("user/getUserListByUserId")
    Observable<PersonListWrap> getUserListByUserId(@Query("userId") String userId);


    /**
     * Retrofit encodes id before putting it into {id}, so a slash inside id cannot add a path
     * segment. A null id throws IllegalArgumentException when the method is invoked, before any
     * request is built.
     */
    @GET("user/{id}")
    Observable<UserInfo> getUserInfo(@Path("id") String id);


    /**
     * The caller builds the RequestBody, including its media type, and no converter touches it.
     * The bytes must therefore already be in the form the server expects.
     */
    @POST("user/findUsersExample")
    Observable<PersonListWrap> findUsersExample(@Body RequestBody requestBody);

    /**
     * Query keys follow parameter order, giving for example ?currentUserId=a&companyId=c&userId=u.
     * currentUserId and userId are separate keys, so swapping the arguments changes the request
     * without any compile error.
     */
    @GET("report/getSalesChanceStageInfo")
    Observable<SaleFunnelWrap> getSalesChanceStageInfo(@Query("currentUserId") String currentUserId, @Query("companyId") String companyId,
                                                       @Query("userId") String userId);

    @GET("task/{id}")
    Observable<TaskDetailInfo> getTaskDetail(@Path("id") String id);

    /**
     * Returns RecordWrap, the same type as listBusinessRecord and listCustomerRecord, so one
     * parser serves task, sales-chance and customer record lists.
     */
    @POST("task/getTaskContactRecords")
    Observable<RecordWrap> getTaskContactRecords(@Body RequestBody body);

    /**
     * The salesChance, customer, task, outwork, sales-order and commonResource search-info
     * endpoints all parse into Condition. A change to Condition's fields affects every one of
     * them.
     */
    @GET("salesChance/salesChanceSearchInfo")
    Observable<Condition> salesChanceSearchInfo(@Query("companyId") String companyId, @Query("userId") String userId);

    /**
     * Parses into StageDTOWrap, as getStageList does, but is keyed only by salesChanceId, with no
     * companyId.
     */
    @GET("salesChance/stageRuntimeDetail")
    Observable<StageDTOWrap> stageRuntimeDetail(@Query("salesChanceId") String salesChanceId);

    @GET("customer/customerSearchInfo")
    Observable<Condition> customerSearchInfo(@Query("companyId") String companyId, @Query("userId") String userId);

    /**
     * Takes only companyId, unlike customerSearchInfo, and still parses into Condition.
     */
    @GET("customer/customerAddInfo")
    Observable<Condition> customerAddInfo(@Query("companyId") String companyId);

    @GET("task/taskSearchInfo")
    Observable<Condition> taskSearchInfo(@Query("companyId") String companyId, @Query("userId") String userId);

    /**
     * Sends its filters in the body. getTaskDetailByReport also yields Task, so both list forms
     * share one response type.
     */
    @POST("task/list")
    Observable<Task> getTaskList(@Body RequestBody body);

    /**
     * Mixes a path value and a query value, for example customer/42?userId=7.
     */
    @GET("customer/{id}")
    Observable<CustomerDetailWrap> getCustomerDetails(@Path("id") String id, @Query("userId") String userId);

    @GET("contactPerson/listByCustomerId")
    Observable<ContactListWrap> listByCustomerId(@Query("customerId") String customerId);

    /**
     * Same path-id pattern as the other detail lookups; a null id fails at call time.
     */
    @GET("contactPerson/{id}")
    Observable<ContactDetailInfo> contactDetail(@Path("id") String id);

    /**
     * Despite the method name, the path is salesChance/salesChanceRecord and the result is parsed
     * as RecordWrap.
     */
    @POST("salesChance/salesChanceRecord")
    Observable<RecordWrap> listBusinessRecord(@Body RequestBody body);

    @GET("salesChance/{id}")
    Observable<BusinessDetail> getBusinessDetail(@Path("id") String id);

    @POST("customer/listCustomerRecord")
    Observable<RecordWrap> listCustomerRecord(@Body RequestBody body);

    /**
     * phone and loginIp go in the query string. The result parses into LoginResult, the same type
     * that register and login return.
     */
    @GET("user/getByPhone")
    Observable<LoginResult> getByPhone(@Query("phone") String phone, @Query("loginIp") String loginIp);

    /**
     * A POST that carries only query parameters: Retrofit sends an empty body, so the server has
     * to read sex and userId from the URL. updateBirthday, updateName, updateEmail and uploadHead
     * below follow the same pattern.
     */
    @POST("user/updateSex")
    Observable<SimpleResult> updateSex(@Query("sex") String sex, @Query("userId") String userId);

    @POST("user/updateBirthday")
    Observable<SimpleResult> updateBirthday(@Query("birthday") String birthday, @Query("userId") String userId);

    @POST("user/updateName")
    Observable<SimpleResult> updateName(@Query("name") String name, @Query("userId") String userId);

    @POST("user/updateEmail")
    Observable<SimpleResult> updateEmail(@Query("email") String email, @Query("userId") String userId);

    /**
     * head is sent as a query string value, so whatever the caller passes, such as a reference to
     * an uploaded image, must fit in the URL once encoded.
     */
    @POST("user/uploadHead")
    Observable<SimpleResult> uploadHead(@Query("head") String head, @Query("userId") String userId);

    @GET("operation/getOperations")
    Observable<FunctionMenuWrap> getOperations(@Query("userId") String userId);

    /**
     * Unlike getOperations, which takes a userId, the save call sends everything in the body.
     */
    @POST("operation/saveOperations")
    Observable<SimpleResult> saveOperations(@Body RequestBody body);

    /**
     * Same StageDTOWrap result as stageRuntimeDetail, here narrowed by companyId as well.
     */
    @GET("salesChance/listStage")
    Observable<StageDTOWrap> getStageList(@Query("salesChanceId") String salesChanceId, @Query("companyId") String companyId);

    @GET("report/getCustomerSource")
    Observable<DictDTO> getCustomerSource(@Query("companyId") String companyId);

    /**
     * The same companyId and dictType pair is sent to both dict/listByDictType and
     * report/listByDictType, and both parse into DictDTO. The path prefix alone decides which
     * server handler answers.
     */
    @GET("dict/listByDictType")
    Observable<DictDTO> listByDictType(@Query("companyId") String companyId, @Query("dictType") String dictType);

    @GET("report/listByDictType")
    Observable<DictDTO> reportListByDictType(@Query("companyId") String companyId, @Query("dictType") String dictType);

    @GET("commonResource/getSearchInfo")
    Observable<Condition> getSearchInfo(@Query("companyId") String companyId);

    /**
     * Lists public-pool resources from body filters. The detail, assign and delete calls below
     * work on single items of that pool.
     */
    @POST("commonResource/list")
    Observable<PublicCustomer> commonResourceList(@Body RequestBody body);

    /**
     * A path id plus companyId in the query, for example commonResource/5?companyId=9.
     */
    @GET("commonResource/{id}")
    Observable<PublicCustomerDetail> commonResourceDetail(@Path("id") String id, @Query("companyId") String companyId);

    @POST("commonResource/assign")
    Observable<SimpleResult> commonResourceAssign(@Body RequestBody body);

    /**
     * The DELETE carries no body, so the acting user goes in the query string as updateUserId.
     * deleteContact and deleteTask use the same shape.
     */
    @DELETE("commonResource/{id}")
    Observable<SimpleResult> deleteCommonResource(@Path("id") String id, @Query("updateUserId") String updateUserId);

    @POST("salesChance/list")
    Observable<Business> salesChanceList(@Body RequestBody body);

    @GET("area/listProvince")
    Observable<Area> listProvince();

    /**
     * Only the annotation's key parentId reaches the server; the Java parameter name location has
     * no effect on the request.
     */
    @GET("area/listByParentId")
    Observable<Area> listByParentId(@Query("parentId") String location);

    /**
     * A POST whose single value travels in the URL, with an empty body.
     */
    @POST("passport/listCompanyByPassportId")
    Observable<BelongCompany> listCompanyByPassportId(@Query("passportId") String passportId);

    /**
     * The id fills the path segment and password goes in the query string, for example
     * user/modifyPassword/3?password=..., with an empty body.
     */
    @POST("user/modifyPassword/{id}")
    Observable<SimpleResult> modifyPassword(@Path("id") String id, @Query("password") String password);

    /**
     * The create, createRecord and update calls for sales chances, contacts, tasks and customers
     * all return SimpleResult, so callers read the outcome from that one type.
     */
    @POST("salesChance/create")
    Observable<SimpleResult> createBusiness(@Body RequestBody body);

    @POST("salesChance/createSalesChanceRecord")
    Observable<SimpleResult> createBusinessRecord(@Body RequestBody body);

    @POST("contactPerson/create")
    Observable<SimpleResult> createContact(@Body RequestBody body);

    @POST("customer/list")
    Observable<Customer> customerList(@Body RequestBody body);

    @DELETE("contactPerson/{id}")
    Observable<SimpleResult> deleteContact(@Path("id") String id, @Query("updateUserId") String updateUserId);


    /**
     * Uses PUT, whereas updateCustomer and updateBusinessStatus use POST. The verb has to match
     * what the server maps for each path.
     */
    @PUT("contactPerson/update")
    Observable<SimpleResult> updateContactPerson(@Body RequestBody body);

    @POST("contactPerson/list")
    Observable<Contact> contactList(@Body RequestBody body);

    @POST("task/create")
    Observable<SimpleResult> createTask(@Body RequestBody body);

    /**
     * Takes no parameters, so every call makes the identical request.
     */
    @GET("index/findIndexImage")
    Observable<Banner> findIndexImage();

    @POST("task/createTaskRecord")
    Observable<SimpleResult> createTaskRecord(@Body RequestBody body);

    @PUT("task/update")
    Observable<SimpleResult> updateTask(@Body RequestBody body);

    @POST("customer/create")
    Observable<SimpleResult> createCustomer(@Body RequestBody body);

    @POST("customer/createCustomerRecord")
    Observable<SimpleResult> createCustomerRecord(@Body RequestBody body);

    @POST("customer/update")
    Observable<SimpleResult> updateCustomer(@Body RequestBody body);

    @POST("salesChance/updateStatus")
    Observable<SimpleResult> updateBusinessStatus(@Body RequestBody body);

    @PUT("salesChance/update")
    Observable<SimpleResult> updateBusiness(@Body RequestBody body);

    /**
     * Three query values and an empty body, for example
     * task/updateStatus?id=1&status=2&updateUserId=3.
     */
    @POST("task/updateStatus")
    Observable<SimpleResult> updateTaskStatus(@Query("id") String id, @Query("status") String status,@Query("updateUserId") String updateUserId);

    @GET("passport/checkPhone")
    Observable<SimpleResult> checkPhone(@Query("phone") String phone);

    @POST("passport/setDefaultCompany")
    Observable<SimpleResult> setDefaultCompany(@Query("companyId") String companyId, @Query("passportId") String passportId);

    /**
     * A GET that returns UserInfo, the same type as getUserInfo, but looked up by account and
     * phone.
     */
    @GET("passport/userBindPassport")
    Observable<UserInfo> userBindPassport(@Query("account") String account, @Query("phone") String phone);

    /**
     * Parses into LoginResult, the same type as login and getByPhone, so one handler can process
     * all three sign-in responses.
     */
    @POST("user/register")
    Observable<LoginResult> register(@Query("phone") String phone, @Query("companyName") String companyName, @Query("loginIp") String loginIp);

    @POST("user/login")
    Observable<LoginResult> login(@Query("account") String account, @Query("password") String password, @Query("loginIp") String loginIp);

    /**
     * operationType and phone are both required by position; swapping them still compiles because
     * both are Strings.
     */
    @GET("sms/getSMS")
    Observable<SimpleResult> getSMS(@Query("operationType") String operationType, @Query("phone") String phone);

    @POST("user/changePhone")
    Observable<SimpleResult> changePhone(@Query("phone") String phone, @Query("userId") String userId);

    /**
     * Two customer document lookups share customerId but return different wrappers,
     * CustomerDocumentDTOListWrap and DocumentDTOWrap.
     */
    @GET("customerDocument/listByCustomerId")
    Observable<CustomerDocumentDTOListWrap> getCustomerDocumentList(@Query("customerId") String customerId);

    @GET("customerDocument/findCustomerDocuments")
    Observable<DocumentDTOWrap> findCustomerDocuments(@Query("customerId") String customerId);

    /**
     * Unlike deleteTask and deleteContact, the id here goes in the query string, not the path, for
     * example receivedPayment/delete?id=8&updateUserId=3.
     */
    @DELETE("receivedPayment/delete")
    Observable<SimpleResult> deleteReceivedPaymentc(@Query("id") String id, @Query("updateUserId") String updateUserId);

    @POST("receivedPayment/save")
    Observable<SimpleResult> saveReceivedPayment(@Body RequestBody body);

    /**
     * Returns SimpleListResult, the same type as getUploadFileBySalesChanceId, getOrderDocument
     * and getSearchHistory.
     */
    @GET("customer/getUploadFileByCustomerId")
    Observable<SimpleListResult> getUploadFileByCustomerId(@Query("customerId") String customerId);

    /**
     * follow and unFollow take the same two query values, so the path alone decides which way the
     * watch state changes.
     */
    @POST("customerWatch/follow")
    Observable<SimpleResult> attention(@Query("customerId") String customerId, @Query("userId") String userId);

    @POST("customerWatch/unFollow")
    Observable<SimpleResult> cancelAttention(@Query("customerId") String customerId, @Query("userId") String userId);

    /**
     * Sends a PUT, not a DELETE, to salesChance/{id} with both the path id and a caller-built
     * body. The placeholder binds through the annotation name id, so the Java parameter name
     * salesChanceId does not matter.
     */
    @PUT("salesChance/{id}")
    Observable<SimpleResult> deleteBusiness(@Path("id") String salesChanceId, @Body RequestBody body);

    @GET("salesChance/getUploadFileBySalesChanceId")
    Observable<SimpleListResult> getUploadFileBySalesChanceId(@Query("salesChanceId") String salesChanceId);

    @DELETE("task/{id}")
    Observable<SimpleResult> deleteTask(@Path("id") String id, @Query("updateUserId") String updateUserId);

    /**
     * The query key is customerId; the Java name member_id is never sent.
     */
    @GET("clueInfo/listByCustomerId")
    Observable<ClueInfoDTO> clueInfoListByCustomerId(@Query("customerId") String member_id);

    @GET("authorizeInfo/{id}")
    Observable<OrderDetailSaasDTO> authorizeInfoId(@Path("id") String id);

    @GET("authorizeInfo/getAuthorizeDetail")
    Observable<ApplicationPlugInDTO> getAuthorizeDetail(@Query("id") String id);


    @GET("businessSalesOrder/getUploadFile")
    Observable<SimpleListResult> getOrderDocument(@Query("id") String id);
    /**
     * The value passed as target_id reaches the server under the key code.
     */
    @GET("authorizeInfo/getReceivedPaymentByCode")
    Observable<ReceivedPaymentSaasDTO> getReceivedPaymentByCode(@Query("code") String target_id);

    @GET("businessSalesOrder/{id}")
    Observable<OrderDetailSimpleDTO> businessSalesOrderId(@Path("id") String id);

    /**
     * Hits the same PUT endpoint as updateBusinessSalesOrder and sends the caller's body
     * unchanged. Only the parsed response type differs: DataBackupsDTO here, SimpleResult there.
     */
    @PUT("businessSalesOrder/update")
    Observable<DataBackupsDTO> businessSalesOrderUpdate(@Body RequestBody body);

    @PUT("businessSalesOrder/update")
    Observable<SimpleResult> updateBusinessSalesOrder(@Body RequestBody body);

    /**
     * Parses into DataBackupsDTO, the same type as getSalesOrderDetailByReport.
     */
    @POST("businessSalesOrder/list")
    Observable<DataBackupsDTO> businessSalesOrderList(@Body RequestBody body);

    @POST("businessSalesOrder/create")
    Observable<SimpleResult> createbusinessSalesOrder(@Body RequestBody body);

    @GET("businessSalesOrder/businessSalesOrderSearchInfo")
    Observable<Condition> businessSalesOrderSearchInfo(@Query("companyId") String companyId);

    /**
     * Both status changes and deletion of sales orders use POST with a body rather than PUT or
     * DELETE.
     */
    @POST("businessSalesOrder/disableStatus")
    Observable<SimpleResult> businessSalesOrderDisableStatus(@Body RequestBody body);

    @POST("businessSalesOrder/delete")
    Observable<SimpleResult> businessSalesOrderDelete(@Body RequestBody body);

    @GET("outwork/outworkSearchInfo")
    Observable<Condition> outworkSearchInfo(@Query("companyId") String companyId, @Query("userId") String userId);

    /**
     * Takes only userId and returns SimpleResult.
     */
    @GET("outwork/getOutworkDateCount")
    Observable<SimpleResult> getOutworkDateCount(@Query("userId") String userId);

    @POST("outwork/create")
    Observable<SimpleResult> outworkCreate(@Body RequestBody body);

    @GET("contactPerson/listSuperAdmin")
    Observable<SupperAdminDTO> listSuperAdmin(@Query("companyId") String companyId, @Query("currentUserId") String currentUserId);

    /**
     * Both values travel in the URL with an empty body. Only the key names distinguish customerId
     * from the contact's id.
     */
    @POST("contactPerson/setFirstContactPerson")
    Observable<SimpleResult> setFirstContactPerson(@Query("customerId") String customerId, @Query("id") String id);

    /**
     * The salesChance and customer prefixes both return ContractDTO, so sales-order lists from
     * either source share one parser.
     */
    @POST("salesChance/listSalesOrder")
    Observable<ContractDTO> salesChanceListSalesOrder(@Body RequestBody body);

    @POST("customer/listSalesOrder")
    Observable<ContractDTO> customerListSalesOrder(@Body RequestBody body);

    @GET("businessSalesOrder/getReceivedPaymentWithRecord")
    Observable<ReceivedPaymentDTO> getReceivedPaymentWithRecord(@Query("id") String id);

    /**
     * Report endpoints from here on mostly POST their filters in a body and return chart or
     * ranking types.
     */
    @POST("report/getTargetCompletionRate")
    Observable<CompletionRateSimpleData> getTargetCompletionRate(@Body RequestBody body);

    @POST("report/getTargetCompletionRateByYear")
    Observable<TrendChartSimpleData> getTargetCompletionRateByYear(@Body RequestBody body);

    /**
     * Takes no parameters.
     */
    @GET("report/getYearAndMonth")
    Observable<YearAndMonth> getYearAndMonth();

    /**
     * The sales-target, new-customer and sales-order rankings all return CustomerList.
     */
    @POST("report/getSalesTargetRankingList")
    Observable<CustomerList> getSalesTargetRankingList(@Body RequestBody body);

    /**
     * A GET keyed by the caller and company only, unlike the body-based ranking calls.
     */
    @GET("report/getSalesTargetDepartment")
    Observable<DepartmentListWrap> getSalesTargetDepartment(@Query("currentUserId") String currentUserId, @Query("companyId") String companyId);

    @POST("report/getAddCustomersRankingList")
    Observable<CustomerList> getAddCustomersRankingList(@Body RequestBody body);

    @POST("report/getCustomerReport")
    Observable<CustomerReport> getCustomerReport(@Body RequestBody body);

    @POST("report/getSalesChanceReport")
    Observable<BusinessReport> getSalesChanceReport(@Body RequestBody body);

    @POST("report/getTaskTypeReport")
    Observable<TaskReport> getTaskTypeReport(@Body RequestBody body);

    @POST("customer/batchAssign")
    Observable<SimpleResult> batchAssign(@Body RequestBody body);

    /**
     * The no-principal-user family: a body-filtered list, a companyId-scoped search info and a
     * parameterless simple search info.
     */
    @POST("customer/listNoPrincipalUser")
    Observable<NewPublicCustomer> listNoPrincipalUser(@Body RequestBody body);

    @GET("customer/customerSearchInfoWithNoPrincipalUser")
    Observable<Condition> customerSearchInfoWithNoPrincipalUser(@Query("companyId") String companyId);

    @GET("customer/customerSimpleSearchInfoWithNoPrincipalUser")
    Observable<NewPublicConditionDTO> customerSimpleSearchInfoWithNoPrincipalUser();

    /**
     * Paths differ only by prefix, salesChance versus customer, and both return LeftCondition. The
     * count*ByUser calls below share that type too.
     */
    @GET("salesChance/countByStage")
    Observable<LeftCondition> countByStageForBusiness(@Query("companyId") String companyId, @Query("userId") String userId);

    @GET("customer/countByStage")
    Observable<LeftCondition> countByStage(@Query("companyId") String companyId, @Query("userId") String userId);

    @POST("report/countSalesChanceChangeByType")
    Observable<TrendChartCustomer> countSalesChanceChangeByType(@Body RequestBody body);

    @POST("report/countReceivePayment")
    Observable<TrendChartCustomer> countReceivePayment(@Body RequestBody body);

    /**
     * The count calls from here to countContactRecordsByUser take body filters and all parse into
     * LeftCondition, whatever they count.
     */
    @POST("report/countOutTimeRecordByUsers")
    Observable<LeftCondition> countOutTimeRecordByUsers(@Body RequestBody body);

    @POST("customer/countCustomerGroupByUser")
    Observable<LeftCondition> countCustomerGroupByUser(@Body RequestBody body);

    @POST("report/countPrincipalChangeByUser")
    Observable<LeftCondition> countPrincipalChangeByUser(@Body RequestBody body);

    @POST("businessSalesOrder/countSalesOrderGroupByUser")
    Observable<LeftCondition> countSalesOrderGroupByUser(@Body RequestBody body);

    @POST("report/countContactRecordsByUser")
    Observable<LeftCondition> countContactRecordsByUser(@Body RequestBody body);

    /**
     * Same three-key query layout as getSalesChanceStageInfo, but the result is a LeftCondition.
     */
    @GET("report/getContactRecordAndOutTimeInfo")
    Observable<LeftCondition> getContactRecordAndOutTimeInfo(@Query("currentUserId") String currentUserId, @Query("companyId") String companyId, @Query("userId") String userId);

    @POST("report/getDailyPaper")
    Observable<MyDailySource> getDailyPaper(@Body RequestBody body);

    /**
     * Same body shape convention and MyDailySource result as getDailyPaper; only the path differs.
     */
    @POST("report/getDailyPaperByUser")
    Observable<MyDailySource> getDailyPaperByUser(@Body RequestBody body);

    /**
     * The monthly and daily versions share TrendChartSimpleData, so one chart type serves both
     * granularities.
     */
    @POST("report/getAddCustomersInfoByMonth")
    Observable<TrendChartSimpleData> getAddCustomersInfoByMonth(@Body RequestBody body);

    @POST("report/getAddCustomersInfoByDay")
    Observable<TrendChartSimpleData> getAddCustomersInfoByDay(@Body RequestBody body);

    @POST("report/getSourceAnalysis")
    Observable<CustomerSource> getSourceAnalysis(@Body RequestBody body);

    /**
     * Grouping by source, type or level is chosen by path alone, and each returns
     * TrendChartCustomer.
     */
    @POST("report/getAddCustomersGroupBySource")
    Observable<TrendChartCustomer> getAddCustomersGroupBySource(@Body RequestBody body);

    @POST("report/getAddCustomersGroupByType")
    Observable<TrendChartCustomer> getAddCustomersGroupByType(@Body RequestBody body);

    @POST("report/getAddCustomersGroupByLevel")
    Observable<TrendChartCustomer> getAddCustomersGroupByLevel(@Body RequestBody body);

    @POST("report/getSalesOrderInfoByMonth")
    Observable<TrendChartSimpleData> getSalesOrderInfoByMonth(@Body RequestBody body);

    /**
     * Despite its name, the company filter goes in the request body, not in a companyId query
     * value.
     */
    @POST("user/listByCompanyId")
    Observable<Sharer> listByCompanyId(@Body RequestBody body);

    @POST("report/getSalesOrderRankingList")
    Observable<CustomerList> getSalesOrderRankingList(@Body RequestBody body);

    /**
     * Three query values; both currentUserId and userId are sent, as keys of their own.
     */
    @GET("report/getPrincipalChangeInfo")
    Observable<ReportPublicCustomerWrap> getPrincipalChangeInfo(@Query("currentUserId") String currentUserId, @Query("companyId") String companyId, @Query("userId") String userId);

    @POST("report/getPrincipalChangeDetail")
    Observable<BriefingAllocationDTO> getPrincipalChangeDetail(@Body RequestBody body);

    @POST("report/getCustomerChangeInfo")
    Observable<CustomerConversionRate> getCustomerChangeInfo(@Body RequestBody body);

    @POST("report/getContactRecordDetail")
    Observable<BriefingFollowDTO> getContactRecordDetail(@Body RequestBody body);

    @POST("report/getOutTimesRecord")
    Observable<OutworkListDTO> getOutTimesRecord(@Body RequestBody body);

    /**
     * The index/ prefix serves the summary report and its detail. The detail adds currentUserId
     * alongside userId.
     */
    @GET("index/getCurrentUserSalesSimpleReport")
    Observable<ResultBriefing> getCurrentUserSalesSimpleReport(@Query("userId") String userId, @Query("companyId") String companyId);

    @GET("index/getSalesSimpleReportDetail")
    Observable<ResultBriefingDetail> getSalesSimpleReportDetail(@Query("currentUserId") String currentUserId, @Query("companyId") String companyId, @Query("userId") String userId);

    /**
     * The report detail calls reuse the list types Customer, Business, DataBackupsDTO and Task
     * from customerList, salesChanceList, businessSalesOrderList and getTaskList.
     */
    @POST("report/getCustomersDetailByReport")
    Observable<Customer> getCustomersDetailByReport(@Body RequestBody body);

    @POST("report/getSalesChancesDetailByReport")
    Observable<Business> getSalesChancesDetailByReport(@Body RequestBody body);

    @POST("report/getSalesOrderDetailByReport")
    Observable<DataBackupsDTO> getSalesOrderDetailByReport(@Body RequestBody body);

    @POST("report/getTaskDetailByReport")
    Observable<Task> getTaskDetailByReport(@Body RequestBody body);

    @GET("notifications/listNoReadByUserId")
    Observable<MessageNoRead> listNoReadByUserId(@Query("userId") String userId);

    /**
     * Returns MessageListDTO, the same type as getAndRead, so one message reads through the same
     * parser as a page of messages.
     */
    @POST("notifications/userListByPage")
    Observable<MessageListDTO> userListByPage(@Body RequestBody body);

    /**
     * A GET that, going by its path, both fetches and reads. Since each subscription resends it,
     * resubscribing repeats the server-side effect.
     */
    @GET("notifications/getAndRead")
    Observable<MessageListDTO> getAndRead(@Query("id") String id,@Query("userId") String userId);

    /**
     * Takes no parameters.
     */
    @GET("contactRemind/list")
    Observable<FollowWarmingDTO> contactRemindList();

    @POST("outwork/list")
    Observable<OutworkListDTO> outworkList(@Body RequestBody body);

    /**
     * refId and type together select the record.
     */
    @GET("contactRecord/getNextContactTimeByRefIdAndType")
    Observable<SimpleResult> getNextContactTimeByRefIdAndType(@Query("refId") String refId, @Query("type") String type);

    /**
     * A GET that adds history. The value passed as keyword is sent under the key content and
     * URL-encoded, so spaces or an ampersand in it stay part of the one value.
     */
    @GET("searchHistory/add")
    Observable<SimpleResult> addSearchHistory(@Query("type") String type, @Query("userId") String userId, @Query("content") String keyword);

    /**
     * Removes history for the same type and userId pair that add and getSearchHistory use.
     */
    @GET("searchHistory/clean")
    Observable<SimpleResult> clearSearchHistory(@Query("type") String type, @Query("userId") String userId);

    @GET("searchHistory/getContent")
    Observable<SimpleListResult> getSearchHistory(@Query("type") String type, @Query("userId") String userId);

    /**
     * kind is the only selector for which package info comes back.
     */
    @GET("apkInfo/getLastApkByKind")
    Observable<AppVersionInfo> getLastApkByKind(@Query("kind")  String kind);

    /**
     * The sales-target calls: a permission check by currentUserId, then create, detail and update,
     * each of which carries its data in a body.
     */
    @GET("salesTarget/hasAddSalesTargetUserPermission")
    Observable<SimpleResult> hasAddSalesTargetUserPermission(@Query("currentUserId") String currentUserId);

    @POST("salesTarget/create")
    Observable<SimpleResult> createSalesTarget(@Body RequestBody body);

    @POST("salesTarget/getSalesTargetDetail")
    Observable<TargetDetail> getSalesTargetDetail(@Body RequestBody body);

    @POST("salesTarget/update")
    Observable<SimpleResult> updateSalesTarget(@Body RequestBody body);

    /**
     * Takes no parameters and parses into OosBean.
     */
    @GET("token/getOosToken")
    Observable<OosBean> getOosToken();

    /**
     * The Java parameter id is sent under the key contactPersonId, and head goes in the URL, with
     * an empty POST body.
     */
    @POST("contactPerson/uploadHead")
    Observable<SimpleResult> contactUploadHead(@Query("contactPersonId") String id, @Query("head") String head);

    /**
     * A POST with a caller-built body that returns the ContactPersonType counts.
     */
    @POST("contactPerson/contactPersonCount")
    Observable<ContactPersonType> contactPersonCount(@Body RequestBody contactBodyRequest);



}
