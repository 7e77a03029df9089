/*
 * Maps each SearchOption to its row model. The drop option gets a DropIntOption, which sets its
 * own type, while the cross and simple-count options each get a CountOption carrying that option.
 * Each model reads its stored value from preferences as it is built.
 */
package app.options;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

public abstract class OptionItemFactory {
    public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final OptionItem create(Context ctx, SearchOption option) {
            OptionItem result;
            switch (option) {
                case multipleByDropJustIntValueOption:
                    result = new DropIntOption(ctx);
                    break;
                case multipleCrossOption:
                    result = new CountOption(ctx, option);
                    break;
                case multipleSimpleCountOption:
                    result = new CountOption(ctx, option);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return result;
        }
    }
}
