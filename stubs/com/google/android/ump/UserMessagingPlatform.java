// Stand-in for UserMessagingPlatform of Google's User Messaging Platform (consent): hands out the
// consent information. No consent form is ever needed: consent is not required here.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(ConsentInformation.NOT_REQUIRED);
        }
        return consentInformation;
    }
}
