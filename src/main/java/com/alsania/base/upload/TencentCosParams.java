/*
 * Holds the Tencent COS upload fields (app id, bucket, COS path and signature) as plain strings,
 * each with a getter and a setter. It adds them on top of whatever BaseParams supplies and has no
 * checks of its own.
 */
package com.alsania.base.upload;

import com.alsania.base.BaseParams;

/**
 * 腾讯云文件上传参数
 */
public class TencentCosParams extends BaseParams {
    private String appid;
    private String bucket;
    private String cosPath;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
