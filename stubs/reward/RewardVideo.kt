// Stand-in for the rewarded-video ad (GDT's SDK, not on Maven Central): no ad network here, so the
// video is never loaded or shown and no reward is earned through it.
package reward

/** [slot] numbers the ad placement that asks for the video. */
class RewardVideo(val slot: Int)
