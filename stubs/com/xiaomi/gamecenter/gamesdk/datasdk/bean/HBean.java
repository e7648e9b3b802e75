// Replacement for the data SDK's shared header, written with every event.
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class HBean {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setSdkType(int sdkType) {
        fields.put("sdkType", sdkType);
    }

    public void setAndroid(String android) {
        fields.put("android", android);
    }

    public void setOs(String os) {
        fields.put("os", os);
    }

    public void setLang(String lang) {
        fields.put("lang", lang);
    }

    public void setRegion(String region) {
        fields.put("region", region);
    }

    public void setTimeZone(String timeZone) {
        fields.put("timeZone", timeZone);
    }

    public void setImeiMd5(String imeiMd5) {
        fields.put("imeiMd5", imeiMd5);
    }

    public void setImeiSha1(String imeiSha1) {
        fields.put("imeiSha1", imeiSha1);
    }

    public void setImeiSha2(String imeiSha2) {
        fields.put("imeiSha2", imeiSha2);
    }

    public void setUa(String ua) {
        fields.put("ua", ua);
    }

    public void setOaid(String oaid) {
        fields.put("oaid", oaid);
    }

    public void setDevAppId(String devAppId) {
        fields.put("devAppId", devAppId);
    }

    public void setSdkJarVersion(String sdkJarVersion) {
        fields.put("sdkJarVersion", sdkJarVersion);
    }

    public void setSdkServiceVersion(String sdkServiceVersion) {
        fields.put("sdkServiceVersion", sdkServiceVersion);
    }

    public void setClientVersion(String clientVersion) {
        fields.put("clientVersion", clientVersion);
    }

    public void setLocalTime(long localTime) {
        fields.put("localTime", localTime);
    }

    public void setNetwork(String network) {
        fields.put("network", network);
    }

    public void setFuid(String fuid) {
        fields.put("fuid", fuid);
    }

    public JSONObject toJson() {
        return new JSONObject(fields);
    }
}
