// Stand-in for VideoOptions of the Google Mobile Ads SDK (next-gen), under the name the project's
// code uses. The project only passes it along, so it has no members.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class D_2 {
}
