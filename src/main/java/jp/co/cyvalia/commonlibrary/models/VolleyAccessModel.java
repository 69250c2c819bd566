package jp.co.cyvalia.commonlibrary.models;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public interface VolleyAccessModel {
    void execute(BaseRequestParams requestParams);
}
