/*
 * Declares each backend endpoint as a Retrofit method that returns a cold RxJava Observable:
 * nothing is sent until a presenter subscribes through addDisposable, and each subscription sends
 * the request again. Most methods answer with the XBaseBean envelope, whose data is typed per
 * endpoint, while getYZM, login and RefToken map the whole response into a bean of their own.
 * Through RxJava2CallAdapterFactory, a non-2xx status fails the Observable with HttpException,
 * which XBaseObserver reports as BAD_NETWORK.
 */
package com.quaririx.guoguoyy.http.api;

import com.quaririx.guoguoyy.base.XBaseBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPresultBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRcountBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRrecBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.SaveBPBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BScountBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSrecBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSresultBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.SaveBSBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrcountBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrrecBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.SaveFhrBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.TransMp3Bean;
import com.quaririx.guoguoyy.module.check.temperature.bean.SaveTPBean;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPcountBean;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPrecBean;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPresultBean;
import com.quaririx.guoguoyy.module.check.weight.bean.SaveWGBean;
import com.quaririx.guoguoyy.module.check.weight.bean.WGcountBean;
import com.quaririx.guoguoyy.module.check.weight.bean.WGrecBean;
import com.quaririx.guoguoyy.module.check.weight.bean.WGresultBean;
import com.quaririx.guoguoyy.module.fun.report.bean.H5ParaBean;
import com.quaririx.guoguoyy.module.fun.report.bean.MoreBean;
import com.quaririx.guoguoyy.module.fun.report.bean.ReportBean;
import com.quaririx.guoguoyy.module.fun.search.bean.HotBean;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.home.bean.SetMsgAlreadyBean;
import com.quaririx.guoguoyy.module.home.bean.TodayWikiBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.AllFamListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.CallNameBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ChangeLimitReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.JoinFamilyRequest;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.LimitBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ModifyFamilyNameReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomDynamicBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.DelitemBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FdListBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.CheckMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.LoadHomeInspectBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.MainMsgBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.TodayMsgListBean;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.module.tab.project_tab.bean.ProjectBean;
import com.quaririx.guoguoyy.module.user.borncheck.bean.SaveUserBornCheckBean;
import com.quaririx.guoguoyy.module.user.borncheck.bean.UserBornCheckBean;
import com.quaririx.guoguoyy.module.user.login.bean.BindPhoneBean;
import com.quaririx.guoguoyy.module.user.login.bean.Login_bean;
import com.quaririx.guoguoyy.module.user.login.bean.RefTokenBean;
import com.quaririx.guoguoyy.module.user.login.bean.SaveUserMsgBeanOne;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.module.user.login.bean.YzmBean;
import com.quaririx.guoguoyy.module.user.setting.bean.SaveUserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;
import com.quaririx.guoguoyy.module.user.setting.feedback.bean.FeedBackReqBody;
import com.quaririx.guoguoyy.module.user.vip.bean.TicketBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.EatHomeBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.IDoListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.BuildFileReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.DelPicReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.DelReportReq;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BabyChangeBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BsuperBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregListBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ValueLabBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's backend interface, created through XBasePresenter.retrofitService.createRs(IApi.class).
 * Every path is "api/" plus the method's name, relative to XBaseRetrofitConfig.getBaseUrl(). The
 * bearer token goes in the "Authorization" header, request beans are JSON bodies, plain values of a
 * GET are query parameters and those of a POST are form fields. A null query, field or header value
 * is left out of the request.
 */
public interface IApi {
    /** Activates a VIP card by the code scanned from it. */
    @FormUrlEncoded
    @POST("api/activateVip")
    Observable<XBaseBean<String>> activateVip(@Header("Authorization") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/BindPhone")
    Observable<XBaseBean<BindPhoneBean>> BindPhone(@Header("Authorization") String token, @Field("phone") String phone, @Field("code") String code);

    @POST("api/buildUserFile")
    Observable<XBaseBean<String>> buildUserFile(@Header("Authorization") String token, @Body BuildFileReq bean);

    /**
     * An int field is always sent, as decimal text; unlike a String one, it can't be left out by
     * passing null.
     */
    @FormUrlEncoded
    @POST("api/cancelPregNotice")
    Observable<XBaseBean<String>> cancelPregNotice(@Header("Authorization") String token, @Field("type") int type, @Field("inspectId") int inspectId);

    /**
     * A null userNo drops the field, so the server receives a form with no userNo at all.
     */
    @FormUrlEncoded
    @POST("api/changeFamily")
    Observable<XBaseBean<String>> changeFamily(@Header("Authorization") String token, @Field("userNo") String userNo);

    @POST("api/changeLimit")
    Observable<XBaseBean<String>> changeLimit(@Header("Authorization") String token, @Body ChangeLimitReq bean);

    @FormUrlEncoded
    @POST("api/CreatFamily")
    Observable<XBaseBean<String>> CreatFamily(@Header("Authorization") String token, @Field("familyName") String familyName);

    /**
     * data is declared Object, so Gson picks a map, list, string, number or boolean for it; the
     * caller only learns whether the call succeeded.
     */
    @POST("api/delFriends")
    Observable<XBaseBean<Object>> delFriends(@Header("Authorization") String token, @Body DelitemBean bean);

    @POST("api/delReport")
    Observable<XBaseBean<String>> delReport(@Header("Authorization") String token, @Body DelReportReq bean);

    @POST("api/delReportPic")
    Observable<XBaseBean<String>> delReportPic(@Header("Authorization") String token, @Body DelPicReq bean);

    @POST("api/feedBack")
    Observable<XBaseBean<String>> feedBack(@Header("Authorization") String token, @Body FeedBackReqBody bean);

    /**
     * Paging here uses page and pageSize, while other lists name it current/size or
     * pageIndex/pageSize; each name must match what that endpoint reads.
     */
    @GET("api/geMomDynamic")
    Observable<XBaseBean<ArrayList<MomDynamicBean>>> geMomDynamic(@Header("Authorization") String token, @Query("momUserNo") String momUserNo, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Only the token is sent; the server decides whose families to return.
     */
    @GET("api/getAllFam")
    Observable<XBaseBean<ArrayList<AllFamListBean>>> getAllFam(@Header("Authorization") String token);

    @GET("api/getBabyCange")
    Observable<XBaseBean<ArrayList<BabyChangeBean>>> getBabyCange(@Header("Authorization") String token, @Query("labelId") int labelId);

    /**
     * The count endpoints take no date range; the matching Rec endpoints below take one.
     */
    @GET("api/getBPcount")
    Observable<XBaseBean<BPcountBean>> getBPcount(@Header("Authorization") String token);

    /**
     * startTime and endTime are passed through as given strings; a null bound is left out of the
     * URL.
     */
    @GET("api/getBPRec")
    Observable<XBaseBean<BPrecBean>> getBPRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * id is a String here, as in every Result endpoint; momUserNo may be null, which leaves it out
     * of the URL.
     */
    @GET("api/getBpResult")
    Observable<XBaseBean<BPresultBean>> getBpResult(@Header("Authorization") String token, @Query("id") String id, @Query("momUserNo") String momUserNo);

    @GET("api/getBRcount")
    Observable<XBaseBean<BRcountBean>> getBRcount(@Header("Authorization") String token);

    @GET("api/getBRRec")
    Observable<XBaseBean<BRrecBean>> getBRRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/getBScount")
    Observable<XBaseBean<BScountBean>> getBScount(@Header("Authorization") String token);

    @GET("api/getBSRec")
    Observable<XBaseBean<BSrecBean>> getBSRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/getBSResult")
    Observable<XBaseBean<BSresultBean>> getBSResult(@Header("Authorization") String token, @Query("id") String id, @Query("momUserNo") String momUserNo);

    @GET("api/getBsuperData")
    Observable<XBaseBean<ArrayList<BsuperBean>>> getBsuperData(@Header("Authorization") String token, @Query("week") int week);

    /**
     * data is a plain list of Integer, which can be passed as week to getBsuperData.
     */
    @GET("api/getBsuperWeek")
    Observable<XBaseBean<ArrayList<Integer>>> getBsuperWeek(@Header("Authorization") String token);

    @GET("api/getCheckMsg")
    Observable<XBaseBean<CheckMsgBean>> getCheckMsg(@Header("Authorization") String token, @Query("momUserNo") String momUserNo);

    /**
     * Same paging names as geMomDynamic: page and pageSize.
     */
    @GET("api/getFa_Dy")
    Observable<XBaseBean<ArrayList<FdListBean>>> getFa_Dy(@Header("Authorization") String token, @Query("momUserNo") String momUserNo, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/getFhrcount")
    Observable<XBaseBean<FhrcountBean>> getFhrcount(@Header("Authorization") String token);

    @GET("api/getfhrRec")
    Observable<XBaseBean<FhrrecBean>> getfhrRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/getFhrResult")
    Observable<XBaseBean<FhrresultBean>> getFhrResult(@Header("Authorization") String token, @Query("id") String id, @Query("momUserNo") String momUserNo);

    /**
     * id and type are always sent, userNo only when not null.
     */
    @GET("api/getH5Para")
    Observable<XBaseBean<H5ParaBean>> getH5Para(@Header("Authorization") String token, @Query("id") int id, @Query("type") int type, @Query("userNo") String userNo);

    @GET("api/getHomeMsg")
    Observable<XBaseBean<HomeMsgBean>> getHomeMsg(@Header("Authorization") String token, @Query("momUserNo") String momUserNo);

    @GET("api/getHomeWiki")
    Observable<XBaseBean<MainMsgBean>> getHomeWiki(@Header("Authorization") String token, @Query("momUserNo") String momUserNo);

    @GET("api/getHot")
    Observable<XBaseBean<HotBean>> getHot(@Header("Authorization") String token);

    /**
     * familyNo is a String and itemId an int, so only familyNo can be left out by passing null.
     */
    @GET("api/getLimit")
    Observable<XBaseBean<LimitBean>> getLimit(@Header("Authorization") String token, @Query("familyNo") String familyNo, @Query("itemId") int itemId);

    @GET("api/getloadHomeInspect")
    Observable<XBaseBean<ArrayList<LoadHomeInspectBean>>> getloadHomeInspect(@Header("Authorization") String token, @Query("momUserNo") String momUserNo);

    /**
     * Retrofit repeats a List query parameter once per element, so types [1, 3] becomes
     * types=1&types=3; null elements are skipped and an empty list adds no parameter.
     */
    @GET("api/getMoreData")
    Observable<XBaseBean<ArrayList<MoreBean>>> getMoreData(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("types") List<Integer> types);

    @Multipart
    @POST("api/getPicUrl")
    Observable<XBaseBean<ArrayList<String>>> getPicUrl(@Header("Authorization") String token, @Part MultipartBody.Part[] files);

    @GET("api/getPregDti")
    Observable<XBaseBean<PregDtiBean>> getPregDti(@Header("Authorization") String token, @Query("inspectId") int inspectId);

    @GET("api/getPregList")
    Observable<XBaseBean<ArrayList<PregListBean>>> getPregList(@Header("Authorization") String token, @Query("type") int type);

    @GET("api/getPregpj")
    Observable<XBaseBean<PjBean>> getPregpj(@Header("Authorization") String token, @Query("id") String id);

    @GET("api/getProjectData")
    Observable<XBaseBean<ProjectBean>> getProjectData(@Header("Authorization") String token, @Query("momUserNo") String momUserNo);

    @GET("api/getReportDtl")
    Observable<XBaseBean<ReportDtlBean>> getReportDtl(@Header("Authorization") String token, @Query("id") int id, @Query("momUserNo") String momUserNo);

    /**
     * Paging here is current and size; type is always sent.
     */
    @GET("api/getReportList")
    Observable<XBaseBean<ReportBean>> getReportList(@Header("Authorization") String token, @Query("userNo") String userNo, @Query("current") int current, @Query("size") int size, @Query("type") int type);

    /**
     * mainType is a boxed Integer, so passing null leaves it out of the URL, while the int
     * parameters are always sent.
     */
    @GET("api/getSeach")
    Observable<XBaseBean<SearchBean>> getSeach(@Header("Authorization") String token, @Query("searchKey") String searchKey, @Query("current") int current, @Query("size") int size, @Query("mainType") Integer mainType);

    @GET("api/getSharePara")
    Observable<XBaseBean<String>> getSharePara(@Header("Authorization") String token, @Query("path") String path, @Query("type") int type);

    @GET("api/getTicket")
    Observable<XBaseBean<ArrayList<TicketBean>>> getTicket(@Header("Authorization") String token);

    /**
     * getTodayMsg and getTodayMsg1 differ in parameters and in response type, so neither can stand
     * in for the other.
     */
    @GET("api/getTodayMsg")
    Observable<XBaseBean<TodayMsgListBean>> getTodayMsg(@Header("Authorization") String token, @Query("userNo") String userNo, @Query("pageSize") int pageSize);

    @GET("api/getTodayMsg1")
    Observable<XBaseBean<TodayWikiBean>> getTodayMsg1(@Header("Authorization") String token, @Query("momUserNo") String momUserNo, @Query("dayAfter") int dayAfter);

    @GET("api/getTPcount")
    Observable<XBaseBean<TPcountBean>> getTPcount(@Header("Authorization") String token);

    @GET("api/getTPRec")
    Observable<XBaseBean<TPrecBean>> getTPRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/getTpResult")
    Observable<XBaseBean<TPresultBean>> getTpResult(@Header("Authorization") String token, @Query("id") String id, @Query("momUserNo") String momUserNo);

    /**
     * type is a String here, so a null type leaves it out, unlike the int type of getReportList.
     */
    @GET("api/GetUserInspectPageList")
    Observable<XBaseBean<ReportListBean>> GetUserInspectPageList(@Header("Authorization") String token, @Query("momUserNo") String momUserNo, @Query("page") int page, @Query("size") int size, @Query("type") String type);

    @GET("api/getUserMsg")
    Observable<XBaseBean<UserMsgBean>> getUserMsg(@Header("Authorization") String token);

    /**
     * No Authorization header is sent with this request.
     */
    @GET("api/getValueBookLab")
    Observable<XBaseBean<ValueLabBean>> getValueBookLab(@Query("type") int type);

    @GET("api/getWeiMai")
    Observable<XBaseBean<String>> getWeiMai(@Header("Authorization") String token, @Query("mediaType") int mediaType);

    @GET("api/getWGcount")
    Observable<XBaseBean<WGcountBean>> getWGcount(@Header("Authorization") String token);

    @GET("api/getWGRec")
    Observable<XBaseBean<WGrecBean>> getWGRec(@Header("Authorization") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("api/getWGResult")
    Observable<XBaseBean<WGresultBean>> getWGResult(@Header("Authorization") String token, @Query("id") String id, @Query("momUserNo") String momUserNo);

    /**
     * The response is mapped straight into YzmBean instead of the XBaseBean envelope, so callers
     * read its fields themselves.
     */
    @FormUrlEncoded
    @POST("api/getYZM")
    Observable<YzmBean> getYZM(@Header("Authorization") String token, @Field("phone") String phone);

    @GET("api/getZhiShiLable")
    Observable<XBaseBean<ArrayList<ZhiShiLableBean>>> getZhiShiLable(@Header("Authorization") String token);

    /**
     * searchKey is the only parameter that can be left out, by passing null; labelId and mainType
     * are ints and are always sent.
     */
    @GET("api/getZhiShiTwo")
    Observable<XBaseBean<ZhiShiTwoBean>> getZhiShiTwo(@Header("Authorization") String token, @Query("current") int current, @Query("size") int size, @Query("mainType") int mainType, @Query("searchKey") String searchKey, @Query("labelId") int labelId);

    @POST("api/joinFamilyInvite")
    Observable<XBaseBean<String>> joinFamilyInvite(@Header("Authorization") String token, @Body JoinFamilyRequest bean);

    /**
     * sex is an int, so it is always part of the URL.
     */
    @GET("api/loadCallNameConfig")
    Observable<XBaseBean<ArrayList<CallNameBean>>> loadCallNameConfig(@Header("Authorization") String token, @Query("userNo") String userNo, @Query("sex") int sex);

    @GET("api/loadInspectNameList")
    Observable<XBaseBean<InspectNameListBean>> loadInspectNameList(@Header("Authorization") String token, @Query("inspectType") String inspectType);

    /**
     * appType is a String here, while login sends appType as an int field.
     */
    @GET("api/loadLatestAppVersion")
    Observable<XBaseBean<VersionBean>> loadLatestAppVersion(@Header("Authorization") String token, @Query("appType") String appType);

    /**
     * Paging here is pageIndex and pageSize.
     */
    @GET("api/loadMesList")
    Observable<XBaseBean<ArrayList<SystemBean>>> loadMesList(@Header("Authorization") String token, @Query("type") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/loadUserBornCheckList")
    Observable<XBaseBean<ArrayList<UserBornCheckBean>>> loadUserBornCheckList(@Header("Authorization") String token, @Query("type") int type, @Query("userNo") String userNo);

    @GET("api/loadUserFamily")
    Observable<XBaseBean<UserFamilyBean>> loadUserFamily(@Header("Authorization") String token, @Query("familyId") String familyId);

    @GET("api/loadUserOwnFile")
    Observable<XBaseBean<UserOwnFileBean>> loadUserOwnFile(@Header("Authorization") String token);

    /**
     * No Authorization header: the credentials travel as form fields. umToken is sent even when
     * empty, as an empty field; only null drops it. The answer is a Login_bean rather than an
     * XBaseBean.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<Login_bean> login(@Field("scope") String scope, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("loginType") int loginType, @Field("loginWay") int loginWay, @Field("umToken") String umToken, @Field("appType") int appType);

    /**
     * All three ints are always sent, so dealStatus must be set by the caller each time.
     */
    @FormUrlEncoded
    @POST("api/pregClock")
    Observable<XBaseBean<String>> pregClock(@Header("Authorization") String token, @Field("type") int type, @Field("inspectId") int inspectId, @Field("dealStatus") int dealStatus);

    @GET("api/queryActHomeLabel")
    Observable<XBaseBean<EatHomeBean>> queryActHomeLabel(@Header("Authorization") String token);

    @GET("api/queryEatHomeLabel")
    Observable<XBaseBean<EatHomeBean>> queryEatHomeLabel(@Header("Authorization") String token);

    /**
     * A null searchTxt leaves the parameter out; current and size are always sent.
     */
    @GET("api/queryEsWikiPageList")
    Observable<XBaseBean<IDoListBean>> queryEsWikiPageList(@Header("Authorization") String token, @Query("searchTxt") String searchTxt, @Query("current") int current, @Query("size") int size);

    @FormUrlEncoded
    @POST("api/quitFamily")
    Observable<XBaseBean<String>> quitFamily(@Header("Authorization") String token, @Field("familyId") String familyId);

    /**
     * No Authorization header: refresh_token goes in the form, and the answer is a RefTokenBean
     * rather than an XBaseBean.
     */
    @FormUrlEncoded
    @POST("api/RefToken")
    Observable<RefTokenBean> RefToken(@Field("scope") String scope, @Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);

    /**
     * Both identifiers are form fields; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/removePeople")
    Observable<XBaseBean<String>> removePeople(@Header("Authorization") String token, @Field("familyNo") String familyNo, @Field("familyUserNo") String familyUserNo);

    /**
     * The Save endpoints send a JSON bean and answer with a String in data.
     */
    @POST("api/SaveBP")
    Observable<XBaseBean<String>> SaveBP(@Header("Authorization") String token, @Body SaveBPBean bean);

    @POST("api/SaveBS")
    Observable<XBaseBean<String>> SaveBS(@Header("Authorization") String token, @Body SaveBSBean bean);

    @POST("api/saveFhr")
    Observable<XBaseBean<String>> saveFhr(@Header("Authorization") String token, @Body SaveFhrBean bean);

    @POST("api/SaveTP")
    Observable<XBaseBean<String>> SaveTP(@Header("Authorization") String token, @Body SaveTPBean bean);

    /**
     * A POST can mix both: userNo goes into the URL as a query parameter, while the bean is the
     * body.
     */
    @POST("api/saveUserBornCheck")
    Observable<XBaseBean<String>> saveUserBornCheck(@Header("Authorization") String token, @Query("userNo") String userNo, @Body SaveUserBornCheckBean bean);

    @POST("api/SaveUserMsg")
    Observable<XBaseBean<String>> SaveUserMsg(@Header("Authorization") String token, @Body SaveUserMsgBean bean);

    @POST("api/SaveUserMsg1")
    Observable<XBaseBean<String>> SaveUserMsg1(@Header("Authorization") String token, @Body SaveUserMsgBeanOne bean);

    @POST("api/saveUserOwnInspect")
    Observable<XBaseBean<String>> saveUserOwnInspect(@Header("Authorization") String token, @Body UploadReportRequest bean);

    @POST("api/SaveWG")
    Observable<XBaseBean<String>> SaveWG(@Header("Authorization") String token, @Body SaveWGBean bean);

    /**
     * data is an Integer here, the only Integer answer among these endpoints.
     */
    @POST("api/setMsgAlready")
    Observable<XBaseBean<Integer>> setMsgAlready(@Header("Authorization") String token, @Body SetMsgAlreadyBean bean);

    /**
     * time is sent as the caller formats it; a null time leaves the field out.
     */
    @FormUrlEncoded
    @POST("api/setPregTime")
    Observable<XBaseBean<String>> setPregTime(@Header("Authorization") String token, @Field("type") int type, @Field("inspectId") int inspectId, @Field("time") String time);

    /**
     * Like delFriends, data is an untyped Object.
     */
    @POST("api/shareFriends")
    Observable<XBaseBean<Object>> shareFriends(@Header("Authorization") String token, @Body AddNewFriendsReq bean);

    @POST("api/updateFamilyName")
    Observable<XBaseBean<String>> updateFamilyName(@Header("Authorization") String token, @Body ModifyFamilyNameReq bean);

    /**
     * data travels as a URL-encoded form field, so characters outside the unreserved set are
     * percent-escaped and grow the body. length is a field of its own and isn't derived from data
     * here.
     */
    @FormUrlEncoded
    @POST("api/uploadBtFhr")
    Observable<XBaseBean<TransMp3Bean>> uploadBtFhr(@Header("Authorization") String token, @Field("data") String data, @Field("type") int type, @Field("length") int length);

    /**
     * A null objectNo or familyNo leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("api/zanF")
    Observable<XBaseBean<String>> zanF(@Header("Authorization") String token, @Field("objectNo") String objectNo, @Field("familyNo") String familyNo);
}
