// Stand-in for ConsentInformation of Google's User Messaging Platform (consent): the user's consent
// status and whether ads may be requested.
package com.google.android.ump;

public final class ConsentInformation {
    /** Consent status values as the platform numbers them. */
    static final int NOT_REQUIRED = 1;
    static final int OBTAINED = 3;

    private final int consentStatus;

    ConsentInformation(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public boolean canRequestAds() {
        return this.consentStatus == NOT_REQUIRED || this.consentStatus == OBTAINED;
    }
}
