// Stand-in for RewardedAdEventCallback of the Google Mobile Ads SDK (next-gen), under the package
// name the project's code uses. The project overrides none of its events, so it has no members.
package rewarded;

public interface RewardedAdEventCallback {
}
