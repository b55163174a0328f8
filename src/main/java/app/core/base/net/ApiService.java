/*
 * Retrofit interface for the app server, built by HttpClient.create against the configured base
 * URL, so each path here is relative to that URL. Every call is a POST whose only argument is the
 * already-encoded body. Almost all replies come wrapped in BaseResultBean, with status 1 meaning
 * success and the payload typed by the generic argument. sendAward is the one exception and maps
 * the whole reply onto MTaskRewardLogid.
 */
package app.core.base.net;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.dt.MTaskBall;
import com.xq.qyad.bean.dt.MTaskLXSuccess;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.bean.dt.MTaskSuccess;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.home.MRecordList;
import com.xq.qyad.bean.home.MVersion;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXTips;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's calls. Each body is the request bean encoded by getRequestBody / toRequestBody.
 */
public interface ApiService {

    @POST("config/base")
    Call<BaseResultBean<MBaseConfig>> getBaseConfig(@Body RequestBody body);

    @POST("config/double")
    Call<BaseResultBean<MDoubleConfig>> getDoubleConfig(@Body RequestBody body);

    @POST("tixian/tips")
    Call<BaseResultBean<MTXTips>> getTxTips(@Body RequestBody body);

    @POST("app/version")
    Call<BaseResultBean<MVersion>> getVersion(@Body RequestBody body);

    /**
     * Raw BaseResultBean gives Gson no payload type, so callers of this and the other raw-typed
     * calls should read only status and msg.
     */
    @POST("report/daily")
    Call<BaseResultBean> reportDaily(@Body RequestBody body);

    @POST("taskcenter/ball")
    Call<BaseResultBean<MTaskBall>> getTaskBall(@Body RequestBody body);

    @POST("taskcenter/index")
    Call<BaseResultBean<MTaskListData>> getTaskInfo(@Body RequestBody body);

    @POST("taskcenter/finish")
    Call<BaseResultBean<MTaskSuccess>> sendFinish(@Body RequestBody body);

    @POST("taskcenter/award_task")
    Call<BaseResultBean> sendGetAward(@Body RequestBody body);

    /**
     * Not the same endpoint as videoLooked below: this one is under taskcenter and that one under
     * ad, though both answer with MAdSuccess.
     */
    @POST("taskcenter/video_looked")
    Call<BaseResultBean<MAdSuccess>> sendVideoLooked(@Body RequestBody body);

    @POST("taskcenter/voice_reward")
    Call<BaseResultBean<MTaskSuccess>> sendVoiceReward(@Body RequestBody body);

    @POST("taskcenter/lahuo")
    Call<BaseResultBean<MTaskLXSuccess>> submitLahuo(@Body RequestBody body);

    @POST("taskcenter/video_time")
    Call<BaseResultBean> reportVideoTime(@Body RequestBody body);

    /**
     * Not wrapped: status, msg and data of the reply land directly on MTaskRewardLogid, so success
     * must be checked with its own getStatus.
     */
    @POST("taskcenter/send_award")
    Call<MTaskRewardLogid> sendAward(@Body RequestBody body);

    @POST("sign/sign_in")
    Call<BaseResultBean<MTaskSuccess>> signIn(@Body RequestBody body);

    @POST("tixian/index")
    Call<BaseResultBean<MTXData>> getTxData(@Body RequestBody body);

    @POST("tixian/cash_out")
    Call<BaseResultBean> cashOut(@Body RequestBody body);

    @POST("user/center")
    Call<BaseResultBean<MMyCenter>> getMyCenter(@Body RequestBody body);

    @POST("user/login")
    Call<BaseResultBean<MLogin>> login(@Body RequestBody body);

    @POST("user/records")
    Call<BaseResultBean<MRecordList>> getRecords(@Body RequestBody body);

    @POST("ad/video_looked")
    Call<BaseResultBean<MAdSuccess>> videoLooked(@Body RequestBody body);

    @POST("ad/ecpm_reward")
    Call<BaseResultBean<MAdSuccess>> reportAdEcpm(@Body RequestBody body);

    @POST("ad/report_reward")
    Call<BaseResultBean> adReportReward(@Body RequestBody body);

    @POST("ad/report_error")
    Call<BaseResultBean> adReportError(@Body RequestBody body);
}
