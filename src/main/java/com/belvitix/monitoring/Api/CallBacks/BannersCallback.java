/*
 * Delivers a list of BannerData on success or a string on error; responseInfoBlock passes an
 * info-block string through its own method.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.BannersModel.BannerData;

import java.util.ArrayList;

public interface BannersCallback {
    void successGetBanners(ArrayList<BannerData> banners);
    void errorGetBanners(String infoBlock);
    void responseInfoBlock(String infoBlockData);
}
