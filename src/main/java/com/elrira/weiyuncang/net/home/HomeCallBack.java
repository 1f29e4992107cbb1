/*
 * Base callback for network results whose hooks are all empty, so a caller subclasses it and
 * overrides only the results it needs. Each dataTool parser that takes a response string calls one
 * hook with its parsed result.
 */
package com.elrira.weiyuncang.net.home;

import com.elrira.weiyuncang.bean.AddShopInfo;
import com.elrira.weiyuncang.bean.AddressListInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountProInfo;
import com.elrira.weiyuncang.bean.BannerInfo;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.bean.CarriageInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.CloudCreatePickupInfo;
import com.elrira.weiyuncang.bean.CloudSendInfo;
import com.elrira.weiyuncang.bean.CreatePickCodeInfo;
import com.elrira.weiyuncang.bean.DefaultAddressInfo;
import com.elrira.weiyuncang.bean.GoodsInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.MineInviteInfo;
import com.elrira.weiyuncang.bean.OpenAgencyInfo;
import com.elrira.weiyuncang.bean.PayDetailInfo;
import com.elrira.weiyuncang.bean.PickCodeInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.bean.StorageInfo;
import com.elrira.weiyuncang.bean.UsePickCodeInfo;
import com.elrira.weiyuncang.bean.UserInfo;

import java.util.List;

/**
 * 网络请求结果回调,按需重写
 */
public class HomeCallBack{

    /**
     * BannerData calls this even with an empty list, so an override should handle zero banners.
     */
    public void setBanner(List<BannerInfo> bannerInfoList) {

    }

    /**
     * Called from both the plain GET and the parameterised GET path when the goods list address is
     * requested.
     */
    public void setGoods(List<GoodsInfo> goodsInfoList) {

    }

    public void setAddShop(AddShopInfo addShopInfo) {

    }

    public void setUserInfo(UserInfo userInfo) {

    }

    public void setBindCode(BindCodeInfo bindCodeInfo) {

    }

    public void setPickCode(PickCodeInfo pickCodeInfo) {

    }

    /**
     * Receives the result of the pay-password existence check; the hook name and the bean name
     * differ.
     */
    public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {

    }

    /**
     * The bean carries the raw data object; AddressListInData can extract an address.list array
     * from such an object.
     */
    public void setAddressList(AddressListInfo addressListInfo) {

    }

    public void setRandom(RandomInfo randomInfo) {

    }

    public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {

    }

    public void setDefaultAddress(DefaultAddressInfo defaultAddressInfo) {

    }

    public void setCreatePickCode(CreatePickCodeInfo createPickCodeInfo) {

    }

    public void setAgencyDiscountPro(AgencyDiscountProInfo agencyDiscountProInfo) {

    }

    public void setStorage(StorageInfo storageInfo) {

    }

    public void setUsePickCode(UsePickCodeInfo usePickCodeInfo) {

    }

    public void setCloudSend(CloudSendInfo cloudSendInfo) {

    }

    public void setCarriage(CarriageInfo carriageInfo) {

    }

    public void setOpenAgency(OpenAgencyInfo openAgencyInfo) {

    }

    public void setCloudCreatePickup(CloudCreatePickupInfo cloudCreatePickupInfo) {

    }

    public void setPayDetail(PayDetailInfo payDetailInfo) {

    }

    public void setMineInvite(MineInviteInfo mineInviteInfo) {

    }
}
