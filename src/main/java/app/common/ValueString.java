package app.common;

import U4.m_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueString {
    public abstract String getRawString();

    public final Double getDoubleValue() {
        return m_2.k(getRawString());
    }

    /**
     * Parts that are not integers are dropped, so "1,x,3" gives [1, 3]. The result is never null.
     */
    public final List getIntList() {
        List arrayList = new ArrayList();
        for (String part : (List<String>) m_2.t0(getRawString(), new String[]{","}, false, 0, 6, (Object) null)) {
            Integer intOrNull = m_2.m(part);
            if (intOrNull != null) {
                arrayList.add(Integer.valueOf(intOrNull.intValue()));
            }
        }
        return arrayList;
    }

    public final Long getLongValue() {
        return m_2.o(getRawString());
    }
}
