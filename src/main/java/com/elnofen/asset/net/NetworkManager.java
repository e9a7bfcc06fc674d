/*
 * Declares every backend call as a Retrofit method that returns an RxJava Observable, and builds
 * the one shared implementation behind them. getInstance() creates the client lazily through
 * Holder.create(). That client has three parts: an OkHttp interceptor that stamps each request
 * with the current Loginer's token, a ResponseFactory that sends every response body through
 * CustomGsonResponseBodyConverter, and the RxJava call adapter. The instance lives in
 * Holder.instance, guarded by Holder's class lock, and release() clears it so that the next
 * getInstance() rebuilds against whatever getBaseUrl() returns at that moment. No request leaves
 * until a caller subscribes to the returned Observable.
 */
package com.elnofen.asset.net;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.ApprovalProgressBean;
import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;
import com.elnofen.asset.entity.Banner;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudHistory;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.entity.InspectBudDetail;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectHistoryInMap;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.entity.NoticeBean;
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.entity.OssBean;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.RoadLine;
import com.elnofen.asset.entity.SystemDic;
import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.entity.TownMsg;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.entity.UnrentData;
import com.elnofen.asset.entity.UpdateMsgs;
import com.elnofen.asset.entity.UserDetail;
import com.elnofen.asset.entity.Versionbean;
import com.elnofen.asset.entity.WechatBindMsg;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.ApprovalEditContractData;
import com.elnofen.asset.entity.process.AssetInfo;
import com.elnofen.asset.entity.process.BynamicData;
import com.elnofen.asset.entity.process.ChargeDetailData;
import com.elnofen.asset.entity.process.ConstactRecordBean;
import com.elnofen.asset.entity.process.DefineRent;
import com.elnofen.asset.entity.process.Dic;
import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.PublicHouseBean;
import com.elnofen.asset.entity.process.RentUnitListData;
import com.elnofen.asset.entity.process.RenterMsgData;
import com.elnofen.asset.entity.process.RestoreRentReason;
import com.elnofen.asset.entity.report.ReportBean;
import com.elnofen.asset.util.BuildConfigUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's Retrofit client (one method per backend call).
 *
 * Path convention: "/app/{area}/{method name}", area = the screen group that owns the call:
 * auth, home, asset, location (locating, photos, OSS, uploads), inspect, bud, fix, approval,
 * mine (mine, settings, messages, reports, WeChat). A method with a RequestBody is POST with that
 * JSON body; every other method is GET with its arguments as query parameters (null ones are
 * left out). The only other paths are the agreement pages "/system/app/agreement/getUserAgreement"
 * and "/system/app/agreement/getPrivacy", loaded in a WebView from getBaseUrl().
 * Public (no token): /app/auth/*, loginByWechat, bindWechat and the agreement pages. All other
 * calls carry "Authorization: Bearer {access_token}" of the current Loginer.
 */
public interface NetworkManager {

    /**
     * Builds the client lazily under Holder's class lock, so concurrent first callers end up
     * sharing one instance. Every later call returns that cached instance until release() nulls
     * it. release() takes the same lock, so it cannot slip in between the null check and the
     * assignment.
     */
    static NetworkManager getInstance() {
        synchronized (Holder.class) {
            if (Holder.instance == null) {
                Holder.instance = Holder.create();
            }
            return Holder.instance;
        }
    }

    /**
     * Drops the client, so the next getInstance() builds a new one (with the current base URL).
     */
    static void release() {
        // Instances already handed out keep working, because nothing here shuts them down. Only
        // getInstance() calls made after this point see a new client.
        synchronized (Holder.class) {
            Holder.instance = null;
        }
    }

    /**
     * No trailing slash. The system property asset.baseUrl (e.g. http://127.0.0.1:8080) wins.
     */
    static String getBaseUrl() {
        String url = System.getProperty("asset.baseUrl");
        return url != null ? url : "http://" + BuildConfigUtil.baseUrlIP + BuildConfigUtil.baseUrlPort;
    }

    /**
     * Holds the shared instance; its class object is also the lock that getInstance() and
     * release() synchronize on.
     */
    final class Holder {
        /**
         * Null until the first getInstance() and again after release(). This file reads and writes
         * it only inside synchronized (Holder.class) blocks.
         */
        static NetworkManager instance;

        /**
         * Builds a fresh OkHttp client and Retrofit implementation on every call and keeps nothing
         * itself; caching is left to getInstance(), which is the only caller here and calls it
         * under the lock.
         */
        static NetworkManager create() {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // The login is read for each request: sign-in stores it after the client was built.
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // GFGJApplication.INSTANCE must already be set by the time a request runs.
                    // When nobody is signed in, the request goes out unchanged with no
                    // Authorization header.
                    Loginer loginer = GFGJApplication.INSTANCE.getLoginer();
                    if (loginer == null) {
                        return chain.proceed(chain.request());
                    }
                    // header() replaces any Authorization value the request already carried
                    // instead of adding a second one. The token is read from the Loginer at send
                    // time, so a new login from chooseCompany takes effect once the app stores it.
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + loginer.getAccess_token()).build());
                }
            });
            // Only one converter factory is registered, so every response type, including
            // JsonElement, Object and Boolean, is parsed by the custom converter.
            // RxJavaCallAdapterFactory.create() runs each call on the thread that subscribes, so
            // callers pick the thread with subscribeOn.
            return new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client.build())
                    .addConverterFactory(new ResponseFactory(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(NetworkManager.class);
        }
    }

    /**
     * Hands every response to CustomGsonResponseBodyConverter. Request bodies are already
     * okhttp3.RequestBody, which Retrofit sends as they are.
     */
    final class ResponseFactory extends Converter.Factory {
        /**
         * One Gson instance shared by every converter this factory creates.
         */
        private final Gson gson;

        ResponseFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Asks Gson for an adapter for the method's full generic response type, for example
            // BaseObjectModel<List<UnitBean>> for getUnit, so nested generics survive parsing. The
            // annotations and the Retrofit instance are ignored, so every endpoint gets the same
            // converter.
            return new CustomGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
        }
    }

    // ---------------- auth (public)
    @GET("/app/auth/getVersion")
    Observable<BaseObjectModel<Versionbean>> getVersion(@Query("type") int type);

    /**
     * Takes only the phone number; loginByPhone and getTempToken later send that same phone back
     * together with a code.
     */
    @GET("/app/auth/getCaptcha")
    Observable<BaseObjectModel<String>> getCaptcha(@Query("phone") String phone);

    // Passwords go in a form body, never in the URL, which servers and proxies log.
    @FormUrlEncoded
    @POST("/app/auth/loginByAccount")
    Observable<BaseObjectModel<Loginer>> loginByAccount(@Field("username") String username, @Field("password") String password,
                                                        @Field("grantType") String grantType, @Field("tenantId") String tenantId);

    /**
     * Unlike loginByAccount, this call puts its credentials (phone and code) in query parameters
     * rather than a form body.
     */
    @GET("/app/auth/loginByPhone")
    Observable<BaseObjectModel<Loginer>> loginByPhone(@Query("phone") String phone, @Query("code") String code,
                                                      @Query("grantType") String grantType);

    /**
     * Takes the same phone and code pair as loginByPhone, but yields a plain String instead of a
     * Loginer.
     */
    @GET("/app/auth/getTempToken")
    Observable<BaseObjectModel<String>> getTempToken(@Query("phone") String phone, @Query("code") String code);

    // The second argument is the temporary token from getTempToken.
    @FormUrlEncoded
    @POST("/app/auth/resetPwd")
    Observable<BaseObjectModel<Object>> resetPwd(@Field("password") String password, @Field("token") String token);

    // ---------------- home
    @GET("/app/home/getBanner")
    Observable<BaseListModel<Banner>> getBanner();

    /**
     * code is a String, so passing null leaves the parameter out of the URL entirely.
     */
    @GET("/app/home/getSystemDic")
    Observable<BaseObjectModel<SystemDic>> getSystemDic(@Query("code") String code);

    @GET("/app/home/getBaseInfo")
    Observable<BaseObjectModel<BaseUser>> getBaseInfo();

    /**
     * The list arrives inside the object envelope (BaseObjectModel<List<...>>), not as a
     * BaseListModel like getBanner, so the converter sees a different outer shape for the two
     * calls.
     */
    @GET("/app/home/getUnit")
    Observable<BaseObjectModel<List<UnitBean>>> getUnit(@Query("account") String account, @Query("type") String type);

    /**
     * Returns a whole new Loginer for the chosen tenant. The interceptor uses it only once the app
     * stores it as the current login, because it reads GFGJApplication's Loginer on every request.
     */
    @GET("/app/home/chooseCompany")
    Observable<BaseObjectModel<Loginer>> chooseCompany(@Query("tenantId") String tenantId);

    /**
     * The JSON body is built by the caller and sent as it is.
     */
    @POST("/app/home/PushRegister")
    Observable<BaseObjectModel<Object>> PushRegister(@Body RequestBody body);

    // ---------------- asset
    @GET("/app/asset/AssetBase")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetBase(@Query("id") long id);

    /**
     * Like AssetBase above, this call and the four after it take the asset's id as a long and all
     * yield AssetBaseInfo, so one entity class receives each of these responses.
     */
    @GET("/app/asset/AssetBasic")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetBasic(@Query("id") long id);

    @GET("/app/asset/AssetFinance")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetFinance(@Query("id") long id);

    @GET("/app/asset/AssetLicense")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetLicense(@Query("id") long id);

    @GET("/app/asset/AssetManage")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetManage(@Query("id") long id);

    @GET("/app/asset/AssetSafe")
    Observable<BaseObjectModel<AssetBaseInfo>> AssetSafe(@Query("id") long id);

    /**
     * status and type are boxed Integer and the coordinates are Strings, so a null in any of them
     * drops that parameter. current and size are primitives and are always sent.
     */
    @GET("/app/asset/getAssetList")
    Observable<BaseObjectModel<AssetList>> getAssetList(@Query("category") String category, @Query("keywords") String keywords,
                                                        @Query("current") int current, @Query("size") int size,
                                                        @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                        @Query("status") Integer status, @Query("type") Integer type);

    /**
     * Yields the same RecordsBean type that getAssetList pages through, looked up by id instead of
     * by page.
     */
    @GET("/app/asset/getSingleAsset")
    Observable<BaseObjectModel<AssetList.RecordsBean>> getSingleAsset(@Query("id") long id, @Query("longitude") String longitude,
                                                                      @Query("latitude") String latitude);

    // Device position first, then the map point asked for.
    @GET("/app/asset/getlistCoordinate")
    Observable<BaseObjectModel<AssetList>> getlistCoordinate(@Query("myLongitude") double myLongitude, @Query("myLatitude") double myLatitude,
                                                             @Query("longitude") double longitude, @Query("latitude") double latitude,
                                                             @Query("current") int current, @Query("size") int size,
                                                             @Query("category") String category, @Query("status") int status);

    /**
     * Takes the map centre, radius and zoom. getListMapPrice below takes the same four values but
     * no category.
     */
    @GET("/app/asset/getListMapNum")
    Observable<BaseListModel<AssetMap>> getListMapNum(@Query("longitude") double longitude, @Query("latitude") double latitude,
                                                      @Query("radius") double radius, @Query("zoom") double zoom,
                                                      @Query("category") String category);

    @GET("/app/asset/getListMapPrice")
    Observable<BaseListModel<AssetMap>> getListMapPrice(@Query("longitude") double longitude, @Query("latitude") double latitude,
                                                        @Query("radius") double radius, @Query("zoom") double zoom);

    /**
     * No parameters; the Authorization header alone identifies whose folders come back.
     */
    @GET("/app/asset/getCollection")
    Observable<BaseListModel<CollectionBean>> getCollection();

    // Creates a collection folder with this name.
    @GET("/app/asset/createForAssets")
    Observable<BaseObjectModel<Object>> createForAssets(@Query("label") String label);

    // Renames folder id to label.
    @GET("/app/asset/editFavorite")
    Observable<BaseObjectModel<Object>> editFavorite(@Query("id") String id, @Query("label") String label);

    /**
     * Deletion goes over GET, and the Boolean in the envelope is the server's answer.
     */
    @GET("/app/asset/deleteFavorite")
    Observable<BaseObjectModel<Boolean>> deleteFavorite(@Query("id") String id);

    @POST("/app/asset/AddFavorites")
    Observable<BaseObjectModel<Object>> AddFavorites(@Body RequestBody body);

    /**
     * Unlike getAssetList, size comes before current in this signature, so positional callers must
     * keep that order.
     */
    @GET("/app/asset/collectionAssetList")
    Observable<BaseObjectModel<AssetList>> collectionAssetList(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                               @Query("favoritesId") String favoritesId, @Query("size") int size,
                                                               @Query("current") int current);

    /**
     * Both ids are Strings here, while the asset calls above take long ids.
     */
    @GET("/app/asset/deleteColletion")
    Observable<BaseObjectModel<Object>> deleteColletion(@Query("favoritesId") String favoritesId, @Query("targetId") String targetId);

    // ---------------- location (locating, photos, OSS, uploads)
    @POST("/app/location/location")
    Observable<BaseObjectModel<Object>> location(@Body RequestBody body);

    /**
     * Both keys are Strings, and either one left null is omitted from the query.
     */
    @GET("/app/location/getAssetImage")
    Observable<BaseListModel<images>> getAssetImage(@Query("menuCode") String menuCode, @Query("businessId") String businessId);

    @POST("/app/location/uploadAssetImage")
    Observable<BaseObjectModel<Object>> uploadAssetImage(@Body RequestBody body);

    @POST("/app/location/upLoadFile")
    Observable<BaseObjectModel<Object>> upLoadFile(@Body RequestBody body);

    // type 0 = files, 1 = avatars.
    @GET("/app/location/getOssMessage")
    Observable<BaseObjectModel<OssBean>> getOssMessage(@Query("type") int type);

    /**
     * Resolves one path; getOssUrls below posts a body and gets a list of Strings back.
     */
    @GET("/app/location/getOssUrl")
    Observable<BaseObjectModel<String>> getOssUrl(@Query("path") String path, @Query("style") String style);

    @POST("/app/location/getOssUrls")
    Observable<BaseListModel<String>> getOssUrls(@Body RequestBody body);

    // ---------------- inspect
    @POST("/app/inspect/addInspect")
    Observable<BaseObjectModel> addInspect(@Body RequestBody body);

    /**
     * No parameters. The number comes back as a boxed Long, so a caller that unboxes it must
     * handle null.
     */
    @GET("/app/inspect/getAssetInspectRange")
    Observable<BaseObjectModel<Long>> getAssetInspectRange();

    /**
     * status is a primitive int here and so is always sent, unlike the nullable status in
     * getAssetList.
     */
    @GET("/app/inspect/getInspectList")
    Observable<BaseObjectModel<InspectList>> getInspectList(@Query("keywords") String keywords, @Query("current") int current,
                                                            @Query("size") int size, @Query("longitude") String longitude,
                                                            @Query("latitude") String latitude, @Query("status") int status);

    /**
     * Paging parameter names differ from call to call (page, current, pageNum, pageNo,
     * pageNumber), and each one must match what its own path expects.
     */
    @GET("/app/inspect/getInspected")
    Observable<BaseObjectModel<Inspected>> getInspected(@Query("keywords") String keywords, @Query("page") int page, @Query("size") int size);

    @GET("/app/inspect/getInspectHistoryInMap")
    Observable<BaseListModel<InspectHistoryInMap>> getInspectHistoryInMap(@Query("page") int page);

    @GET("/app/inspect/getInspectHsitory")
    Observable<BaseListModel<InspectHistory>> getInspectHsitory(@Query("current") int current, @Query("size") int size);

    /**
     * pid is a long and is always sent; name and type are Strings and can be omitted by passing
     * null.
     */
    @GET("/app/inspect/getInspectingList")
    Observable<BaseListModel<InspectList.RecordsBean>> getInspectingList(@Query("pid") long pid, @Query("name") String name,
                                                                         @Query("type") String type);

    @GET("/app/inspect/getInspectRecord")
    Observable<BaseObjectModel<InspectRecord>> getInspectRecord(@Query("pageNum") int pageNum, @Query("size") int size, @Query("id") long id);

    /**
     * Pages with pageNo and pageSize, unlike the inspect list calls around it.
     */
    @GET("/app/inspect/getInspectUser")
    Observable<BaseObjectModel<Person>> getInspectUser(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A POST that returns a BaseListModel; the filter travels in the caller's JSON body.
     */
    @POST("/app/inspect/getLine")
    Observable<BaseListModel<RoadLine>> getLine(@Body RequestBody body);

    @GET("/app/inspect/getInspectBudDetail")
    Observable<BaseObjectModel<InspectBudDetail>> getInspectBudDetail(@Query("id") long id);

    // ---------------- bud (hidden dangers)
    @POST("/app/bud/addBud")
    Observable<BaseObjectModel<Object>> addBud(@Body RequestBody body);

    @POST("/app/bud/addNote")
    Observable<BaseObjectModel<Object>> addNote(@Body RequestBody body);

    @POST("/app/bud/EditBud")
    Observable<BaseObjectModel<Object>> EditBud(@Body RequestBody body);

    @POST("/app/bud/fixBud")
    Observable<BaseObjectModel<Object>> fixBud(@Body RequestBody body);

    /**
     * Deletion goes over GET with the danger's long id, unlike the POST calls above it.
     */
    @GET("/app/bud/deleteBud")
    Observable<BaseObjectModel<Object>> deleteBud(@Query("id") long id);

    /**
     * Coordinates are primitive doubles, so they are always sent; a caller without a position
     * still has to pass some value.
     */
    @GET("/app/bud/getBudAssetDetail")
    Observable<BaseObjectModel<BudAssetDetail>> getBudAssetDetail(@Query("id") long id, @Query("longitude") double longitude,
                                                                  @Query("latitude") double latitude);

    @GET("/app/bud/getBudDailyList")
    Observable<BaseObjectModel<BudDailyList>> getBudDailyList(@Query("current") int current, @Query("size") int size, @Query("id") long id);

    /**
     * Yields the same RecordsBean that getBudList pages through, which is the type
     * BudDetailFragment.showBudDetail displays.
     */
    @GET("/app/bud/getBudDetail")
    Observable<BaseObjectModel<BudList.RecordsBean>> getBudDetail(@Query("id") long id);

    @GET("/app/bud/getBudHistroy")
    Observable<BaseObjectModel<BudHistory>> getBudHistroy(@Query("id") long id, @Query("current") int current, @Query("size") int size);

    /**
     * status and the coordinates are boxed, so null leaves them out. The search parameter here is
     * "keyword", where the asset and inspect calls use "keywords".
     */
    @GET("/app/bud/getBudList")
    Observable<BaseObjectModel<BudList>> getBudList(@Query("current") int current, @Query("size") int size,
                                                    @Query("status") Integer status, @Query("keyword") String keyword,
                                                    @Query("longitude") Double longitude, @Query("latitude") Double latitude,
                                                    @Query("assetType") String assetType);

    /**
     * The map viewport is sent as two corners, top-left and bottom-right, each given as longitude
     * then latitude.
     */
    @GET("/app/bud/getBudMap")
    Observable<BaseListModel<BudMapIcon>> getBudMap(@Query("leftTopLongitude") double leftTopLongitude,
                                                    @Query("leftTopLatitude") double leftTopLatitude,
                                                    @Query("rightBottomLongitude") double rightBottomLongitude,
                                                    @Query("rightBottomLatitude") double rightBottomLatitude,
                                                    @Query("type") String type);

    @GET("/app/bud/getDictByCode")
    Observable<BaseListModel<ErrorType>> getDictByCode(@Query("code") String code, @Query("parentCode") String parentCode);

    @GET("/app/bud/getErrorCode")
    Observable<BaseObjectModel<ErrorCode>> getErrorCode(@Query("code") String code);

    // ---------------- fix (repairs)
    @POST("/app/fix/fixApply")
    Observable<BaseObjectModel<Object>> fixApply(@Body RequestBody body);

    /**
     * Same shape as fixApply: a JSON body in, an untyped Object envelope out.
     */
    @POST("/app/fix/commitFix")
    Observable<BaseObjectModel<Object>> commitFix(@Body RequestBody body);

    /**
     * All four parameters are primitive ints, so each one is always sent.
     */
    @GET("/app/fix/getFixApplyList")
    Observable<BaseObjectModel<FixApplyList>> getFixApplyList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                              @Query("projectFixIsConfig") int projectFixIsConfig, @Query("kind") int kind);

    /**
     * projectId is a boxed Long, so passing null leaves it out of the query.
     */
    @GET("/app/fix/getFixAsset")
    Observable<BaseObjectModel<FixAssetList>> getFixAsset(@Query("page") int page, @Query("pageSize") int pageSize,
                                                          @Query("keyWord") String keyWord, @Query("projectId") Long projectId);

    @GET("/app/fix/getFixDetail")
    Observable<BaseObjectModel<FixApplyDetail>> getFixDetail(@Query("id") long id);

    @GET("/app/fix/getFixType")
    Observable<BaseListModel<FixType>> getFixType();

    // ---------------- approval
    @GET("/app/approval/getApprovalList")
    Observable<BaseObjectModel<ApprovalBean>> getApprovalList(@Query("current") int current, @Query("size") int size,
                                                              @Query("keywords") String keywords);

    /**
     * The search text goes out as "query" here, not "keywords" as in getApprovalList.
     */
    @GET("/app/approval/getCopyToMeList")
    Observable<BaseObjectModel<TaskReciverBean>> getCopyToMeList(@Query("current") int current, @Query("size") int size,
                                                                 @Query("query") String query);

    @GET("/app/approval/getReceiveTask")
    Observable<BaseObjectModel<TaskReciverBean>> getReceiveTask(@Query("page") int page, @Query("size") int size,
                                                                @Query("tskType") String tskType, @Query("situation") int situation);

    /**
     * Takes exactly the same parameters as getReceiveTask, but parses into TaskBeanList instead of
     * TaskReciverBean.
     */
    @GET("/app/approval/getSendTask")
    Observable<BaseObjectModel<TaskBeanList>> getSendTask(@Query("page") int page, @Query("size") int size,
                                                          @Query("tskType") String tskType, @Query("situation") int situation);

    @GET("/app/approval/stopProcessInstanceById")
    Observable<BaseObjectModel<Boolean>> stopProcessInstanceById(@Query("processInstanceId") String processInstanceId,
                                                                 @Query("userId") String userId);

    // The approval's business data, shaped like the entity.process class of its business key.
    @GET("/app/approval/getProcessData")
    Observable<BaseObjectModel<JsonElement>> getProcessData(@Query("processInstanceId") String processInstanceId);

    /**
     * Keyed by the same processInstanceId as getProcessData.
     */
    @GET("/app/approval/getProgress")
    Observable<BaseListModel<ApprovalProgressBean>> getProgress(@Query("processInstanceId") String processInstanceId);

    /**
     * agree, refuse and returnToLast all post a caller-built JSON body and ignore the result type.
     */
    @POST("/app/approval/agree")
    Observable<BaseObjectModel<Object>> agree(@Body RequestBody body);

    @POST("/app/approval/refuse")
    Observable<BaseObjectModel<Object>> refuse(@Body RequestBody body);

    @POST("/app/approval/returnToLast")
    Observable<BaseObjectModel<Object>> returnToLast(@Body RequestBody body);

    /**
     * Keyed by process instance, like getEvaluationAssets below.
     */
    @GET("/app/approval/getPriceAssets")
    Observable<BaseListModel<MortgageAssetBean>> getPriceAssets(@Query("processInstanceId") String processInstanceId);

    @GET("/app/approval/getEvaluationAssets")
    Observable<BaseListModel<EvaluationAssetBean>> getEvaluationAssets(@Query("processInstanceId") String processInstanceId);

    // assetId: comma-separated asset ids.
    @GET("/app/approval/getApprovalAssets")
    Observable<BaseListModel<NormalAssetBean>> getApprovalAssets(@Query("assetId") String assetId);

    // Body: JSON array of ids; mark = typeId 0/1/2 of the caller.
    @POST("/app/approval/getRentUnits")
    Observable<BaseListModel<RentUnitListData>> getRentUnits(@Body RequestBody body, @Query("mark") int mark);

    @GET("/app/approval/getAreaByTown")
    Observable<BaseObjectModel<TownMsg>> getAreaByTown(@Query("city") String city);

    /**
     * No parameters; the list sits inside the object envelope.
     */
    @GET("/app/approval/getBynamicData")
    Observable<BaseObjectModel<List<BynamicData>>> getBynamicData();

    @GET("/app/approval/getCompanyName")
    Observable<BaseObjectModel<String>> getCompanyName(@Query("organizationId") String organizationId);

    @GET("/app/approval/getConstactRecordBean")
    Observable<BaseObjectModel<ConstactRecordBean>> getConstactRecordBean(@Query("id") String id);

    @GET("/app/approval/getDealRenter")
    Observable<BaseObjectModel<ApprovalEditContractData.ProcessDataBean.DealRenter>> getDealRenter(@Query("contractId") String contractId);

    /**
     * Takes the rent unit ids as a single String parameter.
     */
    @GET("/app/approval/getDefine")
    Observable<BaseObjectModel<DefineRent>> getDefine(@Query("rentUnitIds") String rentUnitIds);

    @GET("/app/approval/getDic")
    Observable<BaseObjectModel<Dic>> getDic(@Query("tenantId") String tenantId);

    @GET("/app/approval/getEditAssetData")
    Observable<BaseObjectModel<AssetInfo>> getEditAssetData(@Query("assetId") String assetId);

    // dealId may be null: then the contract is looked up by id alone.
    @GET("/app/approval/getEditConstractBeforBean")
    Observable<BaseObjectModel<EditConstractBeforBean>> getEditConstractBeforBean(@Query("dealId") String dealId, @Query("id") String id);

    @GET("/app/approval/getPublicHouseBean")
    Observable<BaseObjectModel<PublicHouseBean>> getPublicHouseBean(@Query("dealId") String dealId);

    /**
     * Takes the ids as a single String parameter.
     */
    @GET("/app/approval/getRecordHistoryRent")
    Observable<BaseObjectModel<ChargeDetailData>> getRecordHistoryRent(@Query("ids") String ids);

    @GET("/app/approval/getRenterMsg")
    Observable<BaseObjectModel<ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO>> getRenterMsg(@Query("id") String id);

    @GET("/app/approval/getRentMsgData")
    Observable<BaseObjectModel<RenterMsgData>> getRentMsgData(@Query("id") String id);

    /**
     * A POST whose list arrives inside the object envelope rather than as a BaseListModel.
     */
    @POST("/app/approval/getRestoreRentList")
    Observable<BaseObjectModel<List<RestoreRentReason>>> getRestoreRentList(@Body RequestBody body);

    @GET("/app/approval/getUnrentData")
    Observable<BaseObjectModel<List<UnrentData>>> getUnrentData(@Query("processInstanceId") String processInstanceId);

    @GET("/app/approval/getUserDetail")
    Observable<BaseObjectModel<UserDetail>> getUserDetail(@Query("userId") String userId);

    // ---------------- mine (mine, settings, messages, reports, WeChat)
    @GET("/app/mine/getAllVersion")
    Observable<BaseObjectModel<List<UpdateMsgs>>> getAllVersion();

    /**
     * Form-encoded like loginByAccount and resetPwd; unlike resetPwd it needs no temporary token,
     * because the interceptor supplies the signed-in user's token.
     */
    @FormUrlEncoded
    @POST("/app/mine/newPwd")
    Observable<BaseObjectModel<Object>> newPwd(@Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * Takes only a path String; no file bytes travel with this call.
     */
    @GET("/app/mine/uploadAvatar")
    Observable<BaseObjectModel<String>> uploadAvatar(@Query("path") String path);

    /**
     * Pages with pageNumber and pageSize, as getNoticeBean does.
     */
    @GET("/app/mine/getMsg")
    Observable<BaseObjectModel<MsgBean>> getMsg(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * The count comes back as a boxed Integer, so a caller that unboxes it must handle null.
     */
    @GET("/app/mine/getNewpm")
    Observable<BaseObjectModel<Integer>> getNewpm(@Query("category") String category);

    /**
     * Takes the message id as a String; its result is ignored.
     */
    @GET("/app/mine/watchMsg")
    Observable<BaseObjectModel<Object>> watchMsg(@Query("id") String id);

    @GET("/app/mine/getNotice")
    Observable<BaseObjectModel<NoticeBean>> getNotice();

    @GET("/app/mine/getNoticeBean")
    Observable<BaseObjectModel<NoticeListBean>> getNoticeBean(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    // The report lists send their page and page size (ReportFragment: adapter.getCurrent(), 10).
    @GET("/app/mine/getReport")
    Observable<BaseObjectModel<ReportBean>> getReport(@Query("current") int current, @Query("size") int size, @Query("type") int type);

    // Public. code = the WeChat auth code (or, after binding, the openid); every caller passes null as loginCode.
    @GET("/app/mine/loginByWechat")
    Observable<BaseObjectModel<Loginer>> loginByWechat(@Query("source") String source, @Query("code") String code,
                                                       @Query("grantType") String grantType, @Query("loginCode") String loginCode);

    // Public: binds a WeChat openid to an account before sign-in.
    @GET("/app/mine/bindWechat")
    Observable<BaseObjectModel<Boolean>> bindWechat(@Query("username") String username, @Query("password") String password,
                                                    @Query("openid") String openid, @Query("tenantId") String tenantId);

    /**
     * Takes the auth code as "authCode", where loginByWechat names the same kind of value "code".
     */
    @GET("/app/mine/bindWechatInSet")
    Observable<BaseObjectModel<WechatBindMsg>> bindWechatInSet(@Query("authCode") String authCode);

    /**
     * No parameters, so the Authorization header alone identifies the account.
     */
    @GET("/app/mine/unBindWechat")
    Observable<BaseObjectModel<Boolean>> unBindWechat();
}
