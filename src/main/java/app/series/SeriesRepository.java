/*
 * Looks up series by keyword or by id through an Android Context.
 */
package app.series;

import android.content.Context;

import java.util.List;

public interface SeriesRepository {
    List searchSeries(String keyword, Context context);

    String findSeriesName(int seriesId, Context context);
}
