package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * The keys and sizes must match those ExploreViewModel's loadBanners and loadRecommends write with.
 */
object ExploreCacheProvider : () -> Pair<ArrayList<Banner>, ArrayList<Recommend>> {
    override fun invoke(): Pair<ArrayList<Banner>, ArrayList<Recommend>> {
        // Read the locally cached banners and recommendations
        val banners = SolifyArrayList<Banner>("key_explore_banner", 4)
        val recommends = SolifyArrayList<Recommend>("key_explore_recommend", 10)
        return banners to recommends
    }
}
