// Stand-in for RewardItem of the Google Mobile Ads SDK (next-gen), under the package name the
// project's code uses: the reward handed to the app when a rewarded ad was watched.
package rewarded;

public final class RewardItem {
    RewardItem() {
    }
}
