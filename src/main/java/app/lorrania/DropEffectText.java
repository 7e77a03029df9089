/*
 * Turns a drop-conversion skill effect into a description string. describe reads string options
 * through getOption and picks a branch from the ConvertMode found for the type option. Each branch
 * appends fixed text fragments and formatted element lists to one StringBuilder. Comma-separated
 * element options are split and rendered by ItemTextFormatter, or resolved through
 * PalletElement.LOOKUP when exactly one target is given. The local text variable holds counts as
 * scratch until the builder's content replaces it, so an empty string comes back whenever the type
 * option is missing, not an integer, or unknown.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.ConvertMode;
import app.puzzle.Position;
import app.puzzle.ShapeKind;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Adds only the text rendering on top of EffectItem; every value it prints comes from getOption
 * for the wrapped EffectSet.
 */
public final class DropEffectText extends EffectItem {
    public DropEffectText(EffectSet createItem) {
        super(createItem);
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        // Starts empty and doubles as scratch: the generate branch stores the count here and the
        // shapeConversion branch stores a column suffix. It becomes the description only after the
        // switch, so every exit before that point returns an empty string.
        String text = "";
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String typeOption = getOption(SkillOption.type);
        // A missing type option, or one that toIntOrNull cannot parse (for example "a" or "1.5"),
        // skips the whole switch and returns the empty text.
        if (typeOption != null) {
            Integer typeId = StringsKt.toIntOrNull(typeOption);
            if (typeId != null) {
                ConvertMode mode = (ConvertMode) ((EnumLookup) ConvertMode.lookup).findByValue(typeId);
                // An integer with no matching ConvertMode yields an empty string rather than an
                // exception.
                if (mode == null) {
                    return "";
                }
                switch (mode) {
                    case normal: {
                        String baseOption = getOption(SkillOption.convertBaseElement);
                        if (baseOption != null) {
                            // Split keeps empty pieces and spaces, so "1,2" gives two ids and "1,
                            // 2" gives "1" and " 2". The formatted base list is followed by a
                            // fixed one-character suffix.
                            List<String> baseElements = StringsKt.split(baseOption, new String[]{","}, false, 0);
                            builder.append(ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, baseElements, false, 2, null) + "\u3092");
                        }
                        String toOption = getOption(SkillOption.convertToElement);
                        if (toOption != null) {
                            List<String> toElements = StringsKt.split(toOption, new String[]{","}, false, 0);
                            // Any count other than one, such as the two targets from "1,2", uses
                            // the random wording around the formatted list. Exactly one target is
                            // described through its PalletElement text instead.
                            if (toElements.size() != 1) {
                                builder.append("\u30e9\u30f3\u30c0\u30e0\u3067"
                                        + ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, toElements, false, 2, null)
                                        + "\u306b\u5909\u5316");
                            } else {
                                PalletElement element = (PalletElement) PalletElement.LOOKUP.fromName(toElements.get(0));
                                // A name the lookup does not know appends nothing for the target
                                // part.
                                if (element != null) {
                                    builder.append(element.getText() + "\u30c9\u30ed\u30c3\u30d7\u306b\u5909\u5316");
                                }
                            }
                        }
                        break;
                    }
                    case allDropConvert: {
                        // Only the target option is read, so without it this mode produces an
                        // empty description.
                        String toOption = getOption(SkillOption.convertToElement);
                        if (toOption != null) {
                            List<String> toElements = StringsKt.split(toOption, new String[]{","}, false, 0);
                            String toText = ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, toElements, false, 2, null);
                            builder.append("\u5168\u30c9\u30ed\u30c3\u30d7\u3092" + toText + "\u306b\u5909\u5316");
                        }
                        break;
                    }
                    case refresh:
                        // Needs no options; the text is a fixed sentence.
                        builder.append("\u30e9\u30f3\u30c0\u30e0\u3067\u30c9\u30ed\u30c3\u30d7\u3092\u5165\u308c\u66ff\u3048\u308b");
                        break;
                    case generate: {
                        String exceptOption = getOption(SkillOption.convertExceptBaseElement);
                        if (exceptOption != null) {
                            List<String> exceptElements = StringsKt.split(exceptOption, new String[]{","}, false, 0);
                            // Every case-sensitive occurrence of one fixed word is removed from
                            // the formatted exclusion list before the suffix is added; that same
                            // word then appears once, inside the suffix.
                            builder.append(StringsKt.replace(ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, exceptElements, false, 2, null),
                                    "\u30c9\u30ed\u30c3\u30d7", "", false)
                                    + "\u4ee5\u5916\u306e\u30c9\u30ed\u30c3\u30d7\u304b\u3089");
                        }
                        String toOption = getOption(SkillOption.convertToElement);
                        if (toOption != null) {
                            List<String> toElements = StringsKt.split(toOption, new String[]{","}, false, 0);
                            String toText = ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, toElements, false, 2, null);
                            // The count comes from intValue. When it is absent, text stays empty
                            // and the counter suffix is appended with no number in front.
                            String countOption = getOption(SkillOption.intValue);
                            if (countOption != null) {
                                text = countOption;
                            }
                            builder.append("\u30e9\u30f3\u30c0\u30e0\u3067" + toText + "\u3092");
                            // With minIntValue present, the count reads as a range: minIntValue
                            // "1" and intValue "3" put "1", a separator, "3" and the counter into
                            // the builder.
                            String minOption = getOption(SkillOption.minIntValue);
                            if (minOption != null) {
                                builder.append(minOption + "\u301c");
                            }
                            builder.append(text + "\u500b");
                            // The extra per-target suffix is added only for two or more targets.
                            if (toElements.size() > 1) {
                                builder.append("\u305a\u3064");
                            }
                            builder.append("\u751f\u6210");
                        }
                        break;
                    }
                    case shapeConversion: {
                        // The raw option goes to fromName even when it is absent. A null shape
                        // skips the header below and sends the target text to the
                        // otherDropShapeString branch.
                        ShapeKind shape = (ShapeKind) ShapeKind.lookup.fromName(getOption(SkillOption.dropShapeConversionType));
                        String count = getOption(SkillOption.intValue);
                        // A missing count becomes "0", which later parses to countNumber 0.
                        if (count == null) {
                            count = "0";
                        }
                        Position startPoint = (Position) Position.companion.fromName(getOption(SkillOption.positionStartPoint));
                        String positionOption = getOption(SkillOption.position);
                        // start line of a column or row shape
                        if (startPoint != null && positionOption != null && shape != null) {
                            // Only column and row shapes get a header; every other shape falls to
                            // default and adds nothing here.
                            switch (shape) {
                                case column:
                                    switch (startPoint) {
                                        case left:
                                        case right:
                                        case center:
                                            // Position "1" uses the short form with just the start
                                            // side. Any other value, such as "3", is inserted
                                            // between two fixed fragments after the start side.
                                            if ("1".equals(positionOption)) {
                                                builder.append(startPoint.getText());
                                                builder.append('\u7e26');
                                            } else {
                                                builder.append(startPoint.getText());
                                                builder.append("\u304b\u3089");
                                                builder.append(positionOption);
                                                builder.append("\u5217\u76ee\u7e26");
                                            }
                                            builder.append(count).append("\u5217\u3092");
                                            break;
                                        // These start points have no column wording, so both the
                                        // header and the count are left out.
                                        case top:
                                        case bottom:
                                        case leftTop:
                                        case leftBottom:
                                        case rightTop:
                                        case rightBottom:
                                            break;
                                        default:
                                            // Reached only by a Position constant not listed in
                                            // these cases.
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    break;
                                case row:
                                    switch (startPoint) {
                                        case left:
                                        case right:
                                        case leftTop:
                                        case leftBottom:
                                        case rightTop:
                                        case rightBottom:
                                            break;
                                        // A centred row ignores positionOption and prints only the
                                        // count.
                                        case center:
                                            builder.append("\u4e2d\u592e\u6a2a" + count + "\u5217\u3092");
                                            break;
                                        case top:
                                        case bottom:
                                            // For top or bottom, position "1" uses a prefixed
                                            // form. Other positions follow the same
                                            // side-then-value layout as columns.
                                            if ("1".equals(positionOption)) {
                                                builder.append('\u6700');
                                                builder.append(startPoint.getText());
                                                builder.append("\u6bb5\u6a2a");
                                            } else {
                                                builder.append(startPoint.getText());
                                                builder.append("\u304b\u3089");
                                                builder.append(positionOption);
                                                builder.append("\u6bb5\u76ee\u306e\u6a2a");
                                            }
                                            builder.append(count).append("\u5217\u3092");
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        String toOption = getOption(SkillOption.convertToElement);
                        if (toOption != null) {
                            List<String> toElements = StringsKt.split(toOption, new String[]{","}, false, 0);
                            String toText = ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, toElements, false, 2, null);
                            // countNumber falls back to 0 when count is not an integer. The
                            // unparsed count string is still what the printing branches show.
                            Integer countValue = StringsKt.toIntOrNull(count);
                            int countNumber = countValue != null ? countValue : 0;
                            if (shape != null) {
                                switch (shape) {
                                    case cross:
                                    case l:
                                    case square:
                                    case corners:
                                    case t:
                                        builder.append(shape.getText() + "\u306b" + toText + "\u3092" + count + "\u500b");
                                        // corners always gets the per-target suffix, even with one
                                        // target; the other listed shapes need two or more
                                        // targets.
                                        if (toElements.size() > 1 || shape == ShapeKind.corners) {
                                            builder.append("\u305a\u3064");
                                        }
                                        builder.append("\u751f\u6210");
                                        break;
                                    case outerCircumference:
                                        // The count is shown only above one. Count "2" puts "2"
                                        // and a unit into text, while "1" or "0" leaves text
                                        // empty, so the shape name stands alone.
                                        if (countNumber > 1) {
                                            text = count + "\u5217";
                                        }
                                        builder.append(shape.getText() + text + "\u3092" + toText + "\u306b\u5909\u5316");
                                        break;
                                    case banmenCross:
                                        if (countNumber > 1) {
                                            text = count + "\u5217";
                                        }
                                        builder.append(shape.getText() + "\u578b\u306b" + toText + "\u3092" + text + "\u751f\u6210");
                                        break;
                                    default:
                                        // Shapes not listed above describe only the target. One
                                        // known element uses its label, not getText as in normal
                                        // mode; several use the random wording.
                                        if (toElements.size() == 1) {
                                            PalletElement element = (PalletElement) PalletElement.LOOKUP.fromName(toElements.get(0));
                                            if (element != null) {
                                                builder.append(element.getLabel() + "\u30c9\u30ed\u30c3\u30d7\u306b\u5909\u5316");
                                            }
                                        } else {
                                            builder.append("\u30e9\u30f3\u30c0\u30e0\u3067"
                                                    + ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, toElements, false, 2, null)
                                                    + "\u306b\u5909\u5316");
                                        }
                                        break;
                                }
                            } else {
                                // With no recognised shape, free text from otherDropShapeString
                                // names the shape; without that option, nothing about the target
                                // is written.
                                String otherShape = getOption(SkillOption.otherDropShapeString);
                                if (otherShape != null) {
                                    builder.append(otherShape + "\u306b" + toText + "\u3092");
                                    // The count is printed only when it parses to a positive
                                    // number, so the default "0" never appears.
                                    if (countNumber > 0) {
                                        builder.append(count + "\u3064");
                                    }
                                    builder.append("\u751f\u6210");
                                }
                            }
                        }
                        break;
                    }
                    // Any other mode appends nothing, and the result is empty.
                    default:
                        break;
                }
                // Replaces the scratch value, so a count stored in text during generate or
                // shapeConversion is never returned on its own.
                text = builder.toString();
            }
        }
        return text;
    }

}
