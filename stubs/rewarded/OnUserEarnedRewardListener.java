// Stand-in for OnUserEarnedRewardListener of the Google Mobile Ads SDK (next-gen), under the package
// name the project's code uses.
package rewarded;

public interface OnUserEarnedRewardListener {
    public void onUserEarnedReward(RewardItem rewardItem);
}
