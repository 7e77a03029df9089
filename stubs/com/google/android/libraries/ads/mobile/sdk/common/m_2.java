// Stand-in for the base ad request builder of the Google Mobile Ads SDK (next-gen), under the name
// the project's code uses. It holds the ad unit id and the request settings, which stay at their
// empty defaults because the project sets none of them.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class m_2 {
    private final String adUnitId;
    private final Set firstSet = new LinkedHashSet();
    private final Map firstMap = new LinkedHashMap();
    private final Bundle bundle = new Bundle();
    private final Set secondSet = new LinkedHashSet();
    private final Set thirdSet = new LinkedHashSet();
    private final Map secondMap = new LinkedHashMap();
    private String firstText;
    private String secondText;
    private String thirdText;
    private long longValue;
    private boolean flag;

    protected m_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The builder itself, typed as the subclass. */
    protected abstract m_2 p();

    public final Map a() {
        return this.secondMap;
    }

    public final String d() {
        return this.adUnitId;
    }

    public final Set e() {
        return this.firstSet;
    }

    public final String f() {
        return this.firstText;
    }

    public final Map g() {
        return this.firstMap;
    }

    public final Bundle h() {
        return this.bundle;
    }

    public final Set i() {
        return this.secondSet;
    }

    public final Set j() {
        return this.thirdSet;
    }

    public final long k() {
        return this.longValue;
    }

    public final String l() {
        return this.secondText;
    }

    public final String m() {
        return this.thirdText;
    }

    public final boolean n() {
        return this.flag;
    }
}
