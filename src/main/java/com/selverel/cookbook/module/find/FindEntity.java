package com.selverel.cookbook.module.find;

import com.alsania.base.BaseParams;

import java.util.List;

/**
 * Holds the banner and recommendation lists that arrive from two separate requests, so both can be
 * applied together once loading completes. Each list stays null until a non-empty response for it
 * arrives.
 */
public class FindEntity extends BaseParams {
    private List<Banner> mBannerList;
    private List<Recommend> mRecommendList;

    public List<Banner> getBannerList() {
        return mBannerList;
    }

    public List<Recommend> getRecommendList() {
        return mRecommendList;
    }

    public void setBannerList(List<Banner> mList) {
        this.mBannerList = mList;
    }

    public void setRecommendList(List<Recommend> mRecommendList) {
        this.mRecommendList = mRecommendList;
    }
}
