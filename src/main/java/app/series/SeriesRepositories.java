/*
 * Entry point for getting a SeriesRepository. instance.create() returns a new SeriesRepositoryImpl
 * on every call, each built with its own SeriesRepositories token, which the implementation only
 * checks for null.
 */
package app.series;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeriesRepositories {
    public static final Factory instance = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SeriesRepository create() {
            return new SeriesRepositoryImpl(new SeriesRepositories(null));
        }
    }

    private SeriesRepositories() {
    }

    public SeriesRepositories(DefaultConstructorMarker marker) {
        this();
    }
}
