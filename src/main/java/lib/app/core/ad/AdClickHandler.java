/*
 * Reports a click on the native banner as a shared singleton. Each call sends one request with the
 * banner scene 24 and type 2, and the server's answer is only logged in either outcome. Nothing is
 * retried, and nothing stops the same click from being reported twice.
 */
package lib.app.core.ad;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.CAdreportReward;

import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.shared.core.net.RequestUtils;

/**
 * The native banner's action button: the click is reported to the server (type 2, a click).
 */
public class AdClickHandler {
    public static final AdClickHandler instance = new AdClickHandler();
    public static final int BANNER_SCENE = 24;

    public static AdClickHandler getInstance() {
        return instance;
    }

    public void handleClick() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.adReportReward(RequestUtils.toRequestBody(new CAdreportReward(BANNER_SCENE, 2))), new HttpClient.Callback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                Logger.log("AdClickHandler", "click reported " + result.doesSuccess());
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("AdClickHandler", "click report failed");
            }
        });
    }
}
