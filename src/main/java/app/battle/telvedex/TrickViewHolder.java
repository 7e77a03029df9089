/*
 * Fills one detail card row from a TrickData: the name, one or two damage values, the element
 * badges, usage counts and the limit. First-strike tricks get another text color. Because holders
 * are recycled, every field is set or cleared on each bind so that no text is left over from an
 * earlier row.
 */
package app.battle.telvedex;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import app.binding.DetailCardBinding;
import app.common.ExtensionsKt;

public final class TrickViewHolder extends RecyclerView.ViewHolder {

    private final DetailCardBinding binding;

    public TrickViewHolder(DetailCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(TrickData trickData) {
		DetailCardBinding binding = this.binding;
        // Collects the three texts that share the first-strike color, so both branches color the
        // same views.
        AutoShrinkTextView[] labels = new AutoShrinkTextView[3];
        binding.dateText.setText(trickData.getName());
        labels[0] = binding.dateText;
        labels[1] = binding.priceText;
        labels[2] = binding.ratingText;
        // First-strike tricks get their own text color (color resource ids).
        if (trickData.isFirst()) {
            for (AutoShrinkTextView label : labels) {
                ExtensionsKt.setTextColorRes(label, R.color.selectedAccent);
            }
        } else {
            for (AutoShrinkTextView label : labels) {
                ExtensionsKt.setTextColorRes(label, R.color.levelNormal);
            }
        }

        // Casting to long drops any fraction, but the builder has already rounded the damage.
        binding.priceText.setText(ExtensionsKt.formatLongWithLocale((long) trickData.getDamage1()));
        // The "+" and second damage show only for a positive second damage; otherwise both are
        // cleared.
        if (trickData.getDamage2() > 0.0) {
            binding.footerText.setText((CharSequence) "+");
            binding.ratingText.setText(ExtensionsKt.formatLongWithLocale((long) trickData.getDamage2()));
        } else {
            binding.footerText.setText((CharSequence) null);
            binding.ratingText.setText((CharSequence) null);
        }

        // Badges follow getElement, so an override element replaces the parsed one here.
        binding.coverImage.setImageResource(trickData.getElement().getBadgeRes());
        binding.thumbnailImage.setImageResource(trickData.getElement().getBadgeSelectedRes());
		boolean used = trickData.isUsed();
        // A count shows as "×n" only for a used trick with a non-null count; otherwise it shows
        // "-".
        if (used && trickData.getCount1() != null) {
            TextView countText = binding.titleText;
            countText.setText(new StringBuilder().append('×').append(trickData.getCount1()).toString());
        } else {
            binding.titleText.setText((CharSequence) "-");
        }

        if (used && trickData.getCount2() != null) {
            TextView countText = binding.subtitleText;
            countText.setText(new StringBuilder().append('×').append(trickData.getCount2()).toString());
        } else {
            binding.subtitleText.setText((CharSequence) "-");
        }

        if (used) {
            // The limit's color comes from getIconRes and changes once the use count passes the
            // limit.
            binding.totalDamageLabel.setText(ExtensionsKt.formatLongWithLocale(trickData.getLimit()));
            ExtensionsKt.setTextColorRes(binding.totalDamageLabel, trickData.getIconRes());
        } else {
            binding.totalDamageLabel.setText((CharSequence) null);
        }
    }
}
