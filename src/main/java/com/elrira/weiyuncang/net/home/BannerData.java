/*
 * Turns a banner response into a list of BannerInfo and calls HomeCallBack.setBanner with it, even
 * when no banners were found.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        List<BannerInfo> bannerInfoList = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        JSONObject data = jsonObject.getJSONObject("data");
        JSONArray bannerArray = data == null ? null : data.getJSONArray("banner.list");
        // The null test in the loop condition means a missing data object or banner.list array
        // gives an empty list rather than an exception, so the callback still runs.
        for (int i = 0; bannerArray != null && i < bannerArray.size(); i++) {
            BannerInfo infoBean = bannerArray.getObject(i, BannerInfo.class);
            bannerInfoList.add(infoBean);

        }

        homeCallBack.setBanner(bannerInfoList);
    }

}
