/*
 * Hands out trick parsers; each create call returns a new TrickLineParser.
 */
package app.battle.telvedex;

public abstract class TrickParserFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final TrickParser create() {
            return new TrickLineParser();
        }
    }
}
