/*
 * Wraps one inflated screen layout whose root is a LinearLayout and gives callers typed, final
 * references to 93 of its descendant views, so they need no id lookups of their own. Control
 * enters through the static bind method. It looks up each view by id in a fixed order, stops at
 * the first one that is absent and throws an error naming it, and otherwise passes every found
 * view to the private constructor. The constructor only copies its arguments into fields, so a
 * binding object exists only when all lookups succeeded. getRoot returns the same view that was
 * passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.view.OnOffButton;

/**
 * Implements the androidx ViewBinding contract, whose one required member is getRoot. The class is
 * final and its constructor private, so bind is the only way to get an instance and no subclass
 * can add a way around its null checks.
 */
public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * The view handed to bind, kept private and reached only through getRoot. bind casts it to
     * LinearLayout after all child lookups pass. The child search never returns the root itself,
     * so this is never one of the public fields.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound from label_text, the first view bind searches for. If the view given to bind is not a
     * ViewGroup, the library search returns null here and the error names this id.
     */
    @NonNull
    public final AutoShrinkTextView labelText;

    /**
     * Bound from thumbnail_image, the second lookup. The result is cast to CacheImageView, so a
     * layout that gives this id to another view class throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final CacheImageView thumbnailImage;

    /**
     * Bound from radio_option_1, third in lookup order. It is final, so it keeps pointing at the
     * object found at bind time even if the layout later replaces that view.
     */
    @NonNull
    public final MyRadioButton radioOption1;

    /**
     * Bound from radio_option_2, the fourth lookup. It is searched only after the three ids before
     * it have all resolved.
     */
    @NonNull
    public final MyRadioButton radioOption2;

    /**
     * Bound from radio_option_3, the fifth lookup. It is stored as its own field, and the binding
     * records no tie between it and the other radio options.
     */
    @NonNull
    public final MyRadioButton radioOption3;

    /**
     * RadioGroup bound from option_group, the sixth lookup. The binding stores only the reference
     * and leaves checked state and listeners to callers.
     */
    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Bound from guideline_top, the seventh lookup. Guidelines go through the same null check as
     * visible views, so a layout without this one breaks bind like any other missing view.
     */
    @NonNull
    public final Guideline guidelineTop;

    /**
     * Bound from guideline_start, the eighth lookup. Its type is the constraintlayout Guideline
     * brought in by the imports.
     */
    @NonNull
    public final Guideline guidelineStart;

    /**
     * Bound from guideline_end, the ninth lookup. Callers get the Guideline object itself, not a
     * position value.
     */
    @NonNull
    public final Guideline guidelineEnd;

    /**
     * Bound from guideline_bottom, the tenth lookup and the last of the four outer guidelines. The
     * mid guidelines come much later in the order.
     */
    @NonNull
    public final Guideline guidelineBottom;

    /**
     * Bound from value_text_1, the eleventh lookup. AutoShrinkTextView is the declared type, so
     * code reading this field needs no cast of its own.
     */
    @NonNull
    public final AutoShrinkTextView valueText1;

    /**
     * Bound from value_text_2, the twelfth lookup. It is read directly as a public final field;
     * there is no getter.
     */
    @NonNull
    public final AutoShrinkTextView valueText2;

    /**
     * Plain platform Button bound from action_button_1, the thirteenth lookup. No click handling
     * is set up here.
     */
    @NonNull
    public final Button actionButton1;

    /**
     * DialogSpinner bound from dialog_spinner_1, the fourteenth lookup. The binding calls no
     * method on it, so any setup is up to the code that reads this field.
     */
    @NonNull
    public final DialogSpinner dialogSpinner1;

    /**
     * Platform TextView bound from caption_text_1, the fifteenth lookup. Because the cast names
     * the base class, any TextView subclass carrying this id binds.
     */
    @NonNull
    public final TextView captionText1;

    /**
     * Bound from value_text_3, the sixteenth lookup. If it is absent, the error names value_text_3
     * even though fifteen views before it were found.
     */
    @NonNull
    public final AutoShrinkTextView valueText3;

    /**
     * Bound from action_button_2, the seventeenth lookup. It is typed as Button, so any Button
     * subclass carrying this id passes the cast.
     */
    @NonNull
    public final Button actionButton2;

    /**
     * Bound from value_text_4, the eighteenth lookup. Value texts are interleaved with other views
     * in the order, so the number in a name does not give its search position.
     */
    @NonNull
    public final AutoShrinkTextView valueText4;

    /**
     * Bound from aspect_frame, the nineteenth lookup and the only field of type AspectView.
     */
    @NonNull
    public final AspectView aspectFrame;

    /**
     * Bound from value_text_5, the twentieth lookup. It is assigned once, in the constructor, and
     * never reassigned.
     */
    @NonNull
    public final AutoShrinkTextView valueText5;

    /**
     * Bound from frame_container_1, the twenty-first lookup. The cast to FrameLayout also accepts
     * subclasses of FrameLayout.
     */
    @NonNull
    public final FrameLayout frameContainer1;

    /**
     * Bound from value_text_6, the twenty-second lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText6;

    /**
     * Bound from value_text_7, the twenty-third lookup. There is no fallback: if it is missing,
     * the whole bind fails.
     */
    @NonNull
    public final AutoShrinkTextView valueText7;

    /**
     * Bound from frame_container_2, the twenty-fourth lookup. It closes the first mixed run of
     * views before the mid guidelines.
     */
    @NonNull
    public final FrameLayout frameContainer2;

    /**
     * Bound from guideline_mid_1, the twenty-fifth lookup. It is checked after many other views,
     * not next to the outer guidelines.
     */
    @NonNull
    public final Guideline guidelineMid1;

    /**
     * Bound from guideline_mid_2, the twenty-sixth lookup.
     */
    @NonNull
    public final Guideline guidelineMid2;

    /**
     * Bound from guideline_mid_3, the twenty-seventh lookup and the last of the seven Guideline
     * fields in search order.
     */
    @NonNull
    public final Guideline guidelineMid3;

    /**
     * Bound from dialog_spinner_2, the twenty-eighth lookup. It is the second of two DialogSpinner
     * fields and is bound independently of the first.
     */
    @NonNull
    public final DialogSpinner dialogSpinner2;

    /**
     * Bound from value_text_8, the twenty-ninth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText8;

    /**
     * Bound from caption_text_2, the thirtieth lookup. Like the other captions, it uses the base
     * TextView type.
     */
    @NonNull
    public final TextView captionText2;

    /**
     * Bound from value_text_9, the thirty-first lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText9;

    /**
     * Bound from toggle_switch_1, the thirty-second lookup and the first of four OnOffButton
     * fields.
     */
    @NonNull
    public final OnOffButton toggleSwitch1;

    /**
     * Bound from linear_container_1, the thirty-third lookup. It is a different object from the
     * root LinearLayout, which is never looked up by id.
     */
    @NonNull
    public final LinearLayout linearContainer1;

    /**
     * Bound from frame_container_3, the thirty-fourth lookup. It starts a run of six frame
     * containers checked back to back, numbered 3 through 8.
     */
    @NonNull
    public final FrameLayout frameContainer3;

    /**
     * Bound from frame_container_4, the thirty-fifth lookup.
     */
    @NonNull
    public final FrameLayout frameContainer4;

    /**
     * Bound from frame_container_5, the thirty-sixth lookup.
     */
    @NonNull
    public final FrameLayout frameContainer5;

    /**
     * Bound from frame_container_6, the thirty-seventh lookup.
     */
    @NonNull
    public final FrameLayout frameContainer6;

    /**
     * Bound from frame_container_7, the thirty-eighth lookup.
     */
    @NonNull
    public final FrameLayout frameContainer7;

    /**
     * Bound from frame_container_8, the thirty-ninth lookup and the end of the six-container run.
     */
    @NonNull
    public final FrameLayout frameContainer8;

    /**
     * Bound from radio_option_4, the fortieth lookup. It is searched far from radio options 1 to
     * 3.
     */
    @NonNull
    public final MyRadioButton radioOption4;

    /**
     * Bound from radio_option_5, the forty-first lookup.
     */
    @NonNull
    public final MyRadioButton radioOption5;

    /**
     * Bound from action_button_3, the forty-second lookup.
     */
    @NonNull
    public final Button actionButton3;

    /**
     * Bound from toggle_switch_2, the forty-third lookup and the second OnOffButton.
     */
    @NonNull
    public final OnOffButton toggleSwitch2;

    /**
     * Bound from caption_text_3, the forty-fourth lookup.
     */
    @NonNull
    public final TextView captionText3;

    /**
     * Bound from radio_option_6, the forty-fifth lookup. It opens a run of three radio options
     * searched together.
     */
    @NonNull
    public final MyRadioButton radioOption6;

    /**
     * Bound from radio_option_7, the forty-sixth lookup.
     */
    @NonNull
    public final MyRadioButton radioOption7;

    /**
     * Bound from radio_option_8, the forty-seventh lookup.
     */
    @NonNull
    public final MyRadioButton radioOption8;

    /**
     * Bound from caption_text_4, the forty-eighth lookup.
     */
    @NonNull
    public final TextView captionText4;

    /**
     * Bound from option_group_2, the forty-ninth lookup and the second of three RadioGroup fields.
     */
    @NonNull
    public final RadioGroup optionGroup2;

    /**
     * Bound from thumbnail_image_2, the fiftieth lookup. It starts a long stretch dominated by
     * CacheImageView fields.
     */
    @NonNull
    public final CacheImageView thumbnailImage2;

    /**
     * Bound from thumbnail_image_3, the fifty-first lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage3;

    /**
     * Bound from thumbnail_image_4, the fifty-second lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage4;

    /**
     * Bound from caption_text_5, the fifty-third lookup and the last of five caption fields.
     */
    @NonNull
    public final TextView captionText5;

    /**
     * Bound from thumbnail_image_5, the fifty-fourth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage5;

    /**
     * Bound from option_group_3, the fifty-fifth lookup and the last RadioGroup field.
     */
    @NonNull
    public final RadioGroup optionGroup3;

    /**
     * Bound from thumbnail_image_6, the fifty-sixth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage6;

    /**
     * Bound from value_text_10, the fifty-seventh lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText10;

    /**
     * Bound from thumbnail_image_7, the fifty-eighth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage7;

    /**
     * Bound from value_text_11, the fifty-ninth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText11;

    /**
     * Bound from thumbnail_image_8, the sixtieth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage8;

    /**
     * Bound from value_text_12, the sixty-first lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText12;

    /**
     * Bound from thumbnail_image_9, the sixty-second lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage9;

    /**
     * Bound from value_text_13, the sixty-third lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText13;

    /**
     * Bound from thumbnail_image_10, the sixty-fourth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage10;

    /**
     * Bound from value_text_14, the sixty-fifth lookup. It ends the alternation of images and
     * value texts.
     */
    @NonNull
    public final AutoShrinkTextView valueText14;

    /**
     * Bound from thumbnail_image_11, the sixty-sixth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage11;

    /**
     * Bound from thumbnail_image_12, the sixty-seventh lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage12;

    /**
     * Bound from thumbnail_image_13, the sixty-eighth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage13;

    /**
     * Bound from thumbnail_image_14, the sixty-ninth lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage14;

    /**
     * Bound from value_text_15, the seventieth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText15;

    /**
     * Bound from thumbnail_image_15, the seventy-first lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage15;

    /**
     * Bound from thumbnail_image_16, the seventy-second lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage16;

    /**
     * Bound from thumbnail_image_17, the seventy-third lookup.
     */
    @NonNull
    public final CacheImageView thumbnailImage17;

    /**
     * Bound from thumbnail_image_18, the seventy-fourth lookup and the last of eighteen
     * CacheImageView fields.
     */
    @NonNull
    public final CacheImageView thumbnailImage18;

    /**
     * Bound from value_text_16, the seventy-fifth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText16;

    /**
     * Bound from value_text_17, the seventy-sixth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText17;

    /**
     * Bound from value_text_18, the seventy-seventh lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText18;

    /**
     * Bound from frame_container_9, the seventy-eighth lookup.
     */
    @NonNull
    public final FrameLayout frameContainer9;

    /**
     * Bound from value_text_19, the seventy-ninth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText19;

    /**
     * Bound from value_text_20, the eightieth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText20;

    /**
     * Bound from value_text_21, the eighty-first lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText21;

    /**
     * Bound from value_text_22, the eighty-second lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText22;

    /**
     * Bound from scroll_container, the eighty-third lookup and the only NestedScrollView field.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Bound from linear_container_2, the eighty-fourth lookup. It is the second inner LinearLayout
     * and is separate from the root.
     */
    @NonNull
    public final LinearLayout linearContainer2;

    /**
     * Bound from toggle_switch_3, the eighty-fifth lookup.
     */
    @NonNull
    public final OnOffButton toggleSwitch3;

    /**
     * Bound from radio_option_9, the eighty-sixth lookup and the last of nine MyRadioButton
     * fields.
     */
    @NonNull
    public final MyRadioButton radioOption9;

    /**
     * Bound from toggle_switch_4, the eighty-seventh lookup and the last OnOffButton.
     */
    @NonNull
    public final OnOffButton toggleSwitch4;

    /**
     * Bound from frame_container_10, the eighty-eighth lookup and the last of ten FrameLayout
     * fields.
     */
    @NonNull
    public final FrameLayout frameContainer10;

    /**
     * Bound from value_text_23, the eighty-ninth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText23;

    /**
     * Bound from value_text_24, the ninetieth lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText24;

    /**
     * Bound from action_button_4, the ninety-first lookup and the last of four Button fields.
     */
    @NonNull
    public final Button actionButton4;

    /**
     * Bound from value_text_25, the ninety-second lookup.
     */
    @NonNull
    public final AutoShrinkTextView valueText25;

    /**
     * Bound from value_text_26, the ninety-third and final lookup. Only when it is found does bind
     * reach the constructor.
     */
    @NonNull
    public final AutoShrinkTextView valueText26;

    private ScreenLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull AutoShrinkTextView labelText,
            @NonNull CacheImageView thumbnailImage, @NonNull MyRadioButton radioOption1,
            @NonNull MyRadioButton radioOption2, @NonNull MyRadioButton radioOption3,
            @NonNull RadioGroup optionGroup, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineBottom, @NonNull AutoShrinkTextView valueText1,
            @NonNull AutoShrinkTextView valueText2, @NonNull Button actionButton1,
            @NonNull DialogSpinner dialogSpinner1, @NonNull TextView captionText1,
            @NonNull AutoShrinkTextView valueText3, @NonNull Button actionButton2,
            @NonNull AutoShrinkTextView valueText4, @NonNull AspectView aspectFrame,
            @NonNull AutoShrinkTextView valueText5, @NonNull FrameLayout frameContainer1,
            @NonNull AutoShrinkTextView valueText6, @NonNull AutoShrinkTextView valueText7,
            @NonNull FrameLayout frameContainer2, @NonNull Guideline guidelineMid1,
            @NonNull Guideline guidelineMid2, @NonNull Guideline guidelineMid3,
            @NonNull DialogSpinner dialogSpinner2, @NonNull AutoShrinkTextView valueText8,
            @NonNull TextView captionText2, @NonNull AutoShrinkTextView valueText9,
            @NonNull OnOffButton toggleSwitch1, @NonNull LinearLayout linearContainer1,
            @NonNull FrameLayout frameContainer3, @NonNull FrameLayout frameContainer4,
            @NonNull FrameLayout frameContainer5, @NonNull FrameLayout frameContainer6,
            @NonNull FrameLayout frameContainer7, @NonNull FrameLayout frameContainer8,
            @NonNull MyRadioButton radioOption4, @NonNull MyRadioButton radioOption5,
            @NonNull Button actionButton3, @NonNull OnOffButton toggleSwitch2, @NonNull TextView captionText3,
            @NonNull MyRadioButton radioOption6, @NonNull MyRadioButton radioOption7,
            @NonNull MyRadioButton radioOption8, @NonNull TextView captionText4, @NonNull RadioGroup optionGroup2,
            @NonNull CacheImageView thumbnailImage2, @NonNull CacheImageView thumbnailImage3,
            @NonNull CacheImageView thumbnailImage4, @NonNull TextView captionText5,
            @NonNull CacheImageView thumbnailImage5, @NonNull RadioGroup optionGroup3,
            @NonNull CacheImageView thumbnailImage6, @NonNull AutoShrinkTextView valueText10,
            @NonNull CacheImageView thumbnailImage7, @NonNull AutoShrinkTextView valueText11,
            @NonNull CacheImageView thumbnailImage8, @NonNull AutoShrinkTextView valueText12,
            @NonNull CacheImageView thumbnailImage9, @NonNull AutoShrinkTextView valueText13,
            @NonNull CacheImageView thumbnailImage10, @NonNull AutoShrinkTextView valueText14,
            @NonNull CacheImageView thumbnailImage11, @NonNull CacheImageView thumbnailImage12,
            @NonNull CacheImageView thumbnailImage13, @NonNull CacheImageView thumbnailImage14,
            @NonNull AutoShrinkTextView valueText15, @NonNull CacheImageView thumbnailImage15,
            @NonNull CacheImageView thumbnailImage16, @NonNull CacheImageView thumbnailImage17,
            @NonNull CacheImageView thumbnailImage18, @NonNull AutoShrinkTextView valueText16,
            @NonNull AutoShrinkTextView valueText17, @NonNull AutoShrinkTextView valueText18,
            @NonNull FrameLayout frameContainer9, @NonNull AutoShrinkTextView valueText19,
            @NonNull AutoShrinkTextView valueText20, @NonNull AutoShrinkTextView valueText21,
            @NonNull AutoShrinkTextView valueText22, @NonNull NestedScrollView scrollContainer,
            @NonNull LinearLayout linearContainer2, @NonNull OnOffButton toggleSwitch3,
            @NonNull MyRadioButton radioOption9, @NonNull OnOffButton toggleSwitch4,
            @NonNull FrameLayout frameContainer10, @NonNull AutoShrinkTextView valueText23,
            @NonNull AutoShrinkTextView valueText24, @NonNull Button actionButton4,
            @NonNull AutoShrinkTextView valueText25, @NonNull AutoShrinkTextView valueText26) {
        // The root is stored without any check. bind supplies the exact object it was given, only
        // cast to LinearLayout.
        this.rootLayout = rootLayout;
        // Each assignment copies a reference. No view is inspected or changed, so building the
        // binding has no effect on the layout.
        this.labelText = labelText;
        this.thumbnailImage = thumbnailImage;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.optionGroup = optionGroup;
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.actionButton1 = actionButton1;
        this.dialogSpinner1 = dialogSpinner1;
        this.captionText1 = captionText1;
        this.valueText3 = valueText3;
        this.actionButton2 = actionButton2;
        this.valueText4 = valueText4;
        this.aspectFrame = aspectFrame;
        this.valueText5 = valueText5;
        this.frameContainer1 = frameContainer1;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.frameContainer2 = frameContainer2;
        this.guidelineMid1 = guidelineMid1;
        this.guidelineMid2 = guidelineMid2;
        this.guidelineMid3 = guidelineMid3;
        this.dialogSpinner2 = dialogSpinner2;
        this.valueText8 = valueText8;
        this.captionText2 = captionText2;
        this.valueText9 = valueText9;
        this.toggleSwitch1 = toggleSwitch1;
        this.linearContainer1 = linearContainer1;
        this.frameContainer3 = frameContainer3;
        this.frameContainer4 = frameContainer4;
        this.frameContainer5 = frameContainer5;
        this.frameContainer6 = frameContainer6;
        this.frameContainer7 = frameContainer7;
        this.frameContainer8 = frameContainer8;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.actionButton3 = actionButton3;
        this.toggleSwitch2 = toggleSwitch2;
        this.captionText3 = captionText3;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.radioOption8 = radioOption8;
        this.captionText4 = captionText4;
        this.optionGroup2 = optionGroup2;
        this.thumbnailImage2 = thumbnailImage2;
        this.thumbnailImage3 = thumbnailImage3;
        this.thumbnailImage4 = thumbnailImage4;
        this.captionText5 = captionText5;
        this.thumbnailImage5 = thumbnailImage5;
        this.optionGroup3 = optionGroup3;
        this.thumbnailImage6 = thumbnailImage6;
        this.valueText10 = valueText10;
        this.thumbnailImage7 = thumbnailImage7;
        this.valueText11 = valueText11;
        this.thumbnailImage8 = thumbnailImage8;
        this.valueText12 = valueText12;
        this.thumbnailImage9 = thumbnailImage9;
        this.valueText13 = valueText13;
        this.thumbnailImage10 = thumbnailImage10;
        this.valueText14 = valueText14;
        this.thumbnailImage11 = thumbnailImage11;
        this.thumbnailImage12 = thumbnailImage12;
        this.thumbnailImage13 = thumbnailImage13;
        this.thumbnailImage14 = thumbnailImage14;
        this.valueText15 = valueText15;
        this.thumbnailImage15 = thumbnailImage15;
        this.thumbnailImage16 = thumbnailImage16;
        this.thumbnailImage17 = thumbnailImage17;
        this.thumbnailImage18 = thumbnailImage18;
        this.valueText16 = valueText16;
        this.valueText17 = valueText17;
        this.valueText18 = valueText18;
        this.frameContainer9 = frameContainer9;
        this.valueText19 = valueText19;
        this.valueText20 = valueText20;
        this.valueText21 = valueText21;
        this.valueText22 = valueText22;
        this.scrollContainer = scrollContainer;
        this.linearContainer2 = linearContainer2;
        this.toggleSwitch3 = toggleSwitch3;
        this.radioOption9 = radioOption9;
        this.toggleSwitch4 = toggleSwitch4;
        this.frameContainer10 = frameContainer10;
        this.valueText23 = valueText23;
        this.valueText24 = valueText24;
        this.actionButton4 = actionButton4;
        this.valueText25 = valueText25;
        // Last of the 94 assignments. Many neighbouring parameters share a type, so a swap in
        // argument order here or in bind's call would still compile but point fields at the wrong
        // views. Keep both orders in step.
        this.valueText26 = valueText26;
    }

    /**
     * The return type is narrowed from View to LinearLayout, which Java allows as a covariant
     * return, so callers get the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object passed to bind. Attaching it to a parent therefore attaches
        // every bound field's view along with it.
        return rootLayout;
    }

    /**
     * Looks up all 93 views below view in a fixed order and builds the binding only if each is
     * found. The first absent view ends the search and the method throws, so it never returns
     * null. Example: with label_text and thumbnail_image present but radio_option_1 missing, two
     * lookups succeed, the third returns null, and the error names radio_option_1; later ids are
     * never searched. Passing null makes the first lookup return null, after which
     * view.getResources() throws a NullPointerException with no message.
     */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be named in the error.
        int id;
        // id is written just before each search, not after it, so when any check fails id already
        // holds the id that was not found. Moving that write would make the error name the wrong
        // view.
        id = R.id.label_text;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when view is not a ViewGroup. A leaf view passed to bind therefore fails right here.
        AutoShrinkTextView labelText = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.label_text);
        if (labelText != null) {
            id = R.id.thumbnail_image;
            // A null here skips every remaining nested block at once and falls to the error path
            // with id set to thumbnail_image. labelText, already found, is dropped along with the
            // other locals.
            CacheImageView thumbnailImage = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image);
            if (thumbnailImage != null) {
                id = R.id.radio_option_1;
                // Each lookup starts again from view rather than from the previous match, so these
                // searches do not depend on where earlier views sit in the tree.
                MyRadioButton radioOption1 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_1);
                if (radioOption1 != null) {
                    id = R.id.radio_option_2;
                    // If two descendants shared radio_option_2, the search would return the first
                    // one it reached in child order, and the other would never be bound.
                    MyRadioButton radioOption2 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_2);
                    if (radioOption2 != null) {
                        id = R.id.radio_option_3;
                        // The cast runs before the null test. That is harmless on a miss, because
                        // casting null succeeds in Java; only a non-null view of the wrong class
                        // throws.
                        MyRadioButton radioOption3 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_3);
                        if (radioOption3 != null) {
                            id = R.id.option_group;
                            // A ClassCastException from this cast escapes bind directly and never
                            // passes through the missing-id message, so type errors and absence
                            // errors look different to callers.
                            RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.option_group);
                            if (optionGroup != null) {
                                id = R.id.guideline_top;
                                // Six views are held as locals at this point, and none is stored
                                // anywhere yet. A failure here leaves no partly built binding
                                // behind.
                                Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_top);
                                if (guidelineTop != null) {
                                    id = R.id.guideline_start;
                                    // Guidelines use the same lookup call as every other view, so
                                    // they must be real descendants in the inflated tree to pass.
                                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                                    if (guidelineStart != null) {
                                        id = R.id.guideline_end;
                                        // Nesting depth grows by one block per view. The success
                                        // path is only the innermost block, reached after 93
                                        // non-null results in a row.
                                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
                                        if (guidelineEnd != null) {
                                            id = R.id.guideline_bottom;
                                            // A null here ends bind with an error naming
                                            // guideline_bottom. The nine earlier successes make no
                                            // difference to that outcome.
                                            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_bottom);
                                            if (guidelineBottom != null) {
                                                id = R.id.value_text_1;
                                                // The order of these blocks alone decides which id
                                                // is reported when several are absent. Example: if
                                                // value_text_1 and value_text_2 are both missing,
                                                // only value_text_1 appears in the message.
                                                AutoShrinkTextView valueText1 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_1);
                                                if (valueText1 != null) {
                                                    id = R.id.value_text_2;
                                                    // Reached only when value_text_1 resolved. A miss
                                                    // here reports value_text_2, and nothing after it is
                                                    // searched.
                                                    AutoShrinkTextView valueText2 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_2);
                                                    if (valueText2 != null) {
                                                        id = R.id.action_button_1;
                                                        // Casting to Button accepts any subclass of Button
                                                        // that carries action_button_1, so a layout that
                                                        // switches to such a subclass still binds.
                                                        Button actionButton1 = (Button) ViewBindings.findChildViewById(view, R.id.action_button_1);
                                                        if (actionButton1 != null) {
                                                            id = R.id.dialog_spinner_1;
                                                            // The search ignores type entirely. Whether this
                                                            // view really is a DialogSpinner is checked only by
                                                            // the cast.
                                                            DialogSpinner dialogSpinner1 = (DialogSpinner) ViewBindings.findChildViewById(view, R.id.dialog_spinner_1);
                                                            if (dialogSpinner1 != null) {
                                                                id = R.id.caption_text_1;
                                                                // A caption is cast to the platform TextView.
                                                                // Searching costs the same for any class; only the
                                                                // cast depends on the view's type.
                                                                TextView captionText1 = (TextView) ViewBindings.findChildViewById(view, R.id.caption_text_1);
                                                                if (captionText1 != null) {
                                                                    id = R.id.value_text_3;
                                                                    // Fifteen locals are live at this point. Each is
                                                                    // only a reference into the tree, so the views keep
                                                                    // their own state and parent as inflated.
                                                                    AutoShrinkTextView valueText3 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_3);
                                                                    if (valueText3 != null) {
                                                                        id = R.id.action_button_2;
                                                                        // If action_button_2 is missing, the error text
                                                                        // reads "Missing required view with ID: " followed
                                                                        // by the resource name ending in id/action_button_2.
                                                                        Button actionButton2 = (Button) ViewBindings.findChildViewById(view, R.id.action_button_2);
                                                                        if (actionButton2 != null) {
                                                                            id = R.id.value_text_4;
                                                                            // Example: with every view present except
                                                                            // value_text_4 and aspect_frame, control stops here
                                                                            // and reports value_text_4. aspect_frame is never
                                                                            // searched and goes unreported.
                                                                            AutoShrinkTextView valueText4 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_4);
                                                                            if (valueText4 != null) {
                                                                                id = R.id.aspect_frame;
                                                                                // The only lookup cast to AspectView. If a layout
                                                                                // gave this id to a view of another class, the cast,
                                                                                // not the null check, would fail.
                                                                                AspectView aspectFrame = (AspectView) ViewBindings.findChildViewById(view, R.id.aspect_frame);
                                                                                if (aspectFrame != null) {
                                                                                    id = R.id.value_text_5;
                                                                                    // Each call walks the subtree afresh from view's
                                                                                    // children, so the total work of bind grows with the
                                                                                    // 93 ids times the size of the tree.
                                                                                    AutoShrinkTextView valueText5 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_5);
                                                                                    if (valueText5 != null) {
                                                                                        id = R.id.frame_container_1;
                                                                                        // No check is optional. Dropping frame_container_1
                                                                                        // from a layout while keeping this block makes every
                                                                                        // call to bind throw for that layout.
                                                                                        FrameLayout frameContainer1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_1);
                                                                                        if (frameContainer1 != null) {
                                                                                            id = R.id.value_text_6;
                                                                                            // Any number of views may be missing at once, but
                                                                                            // the message names only the first in this order.
                                                                                            // Fixing one id can reveal the next missing one on
                                                                                            // the following run.
                                                                                            AutoShrinkTextView valueText6 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_6);
                                                                                            if (valueText6 != null) {
                                                                                                id = R.id.value_text_7;
                                                                                                // value_text_7 is either found or the chain ends. No
                                                                                                // default view is substituted for a missing id.
                                                                                                AutoShrinkTextView valueText7 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_7);
                                                                                                if (valueText7 != null) {
                                                                                                    id = R.id.frame_container_2;
                                                                                                    // A miss here reports frame_container_2 before any
                                                                                                    // of the three mid guidelines has been searched.
                                                                                                    FrameLayout frameContainer2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_2);
                                                                                                    if (frameContainer2 != null) {
                                                                                                        id = R.id.guideline_mid_1;
                                                                                                        // guideline_mid_1 is searched far from the outer
                                                                                                        // guidelines. The order of these blocks need not
                                                                                                        // follow where views sit on screen.
                                                                                                        Guideline guidelineMid1 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_mid_1);
                                                                                                        if (guidelineMid1 != null) {
                                                                                                            id = R.id.guideline_mid_2;
                                                                                                            // A null for guideline_mid_2 reports that id even if
                                                                                                            // guideline_mid_3 is also absent, since the next
                                                                                                            // block is never entered.
                                                                                                            Guideline guidelineMid2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_mid_2);
                                                                                                            if (guidelineMid2 != null) {
                                                                                                                id = R.id.guideline_mid_3;
                                                                                                                // The last Guideline search. After it, only widgets
                                                                                                                // and containers remain.
                                                                                                                Guideline guidelineMid3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_mid_3);
                                                                                                                if (guidelineMid3 != null) {
                                                                                                                    id = R.id.dialog_spinner_2;
                                                                                                                    // The second DialogSpinner, bound by its own id.
                                                                                                                    // Nothing links it to dialogSpinner1 in this class.
                                                                                                                    DialogSpinner dialogSpinner2 = (DialogSpinner) ViewBindings.findChildViewById(view, R.id.dialog_spinner_2);
                                                                                                                    if (dialogSpinner2 != null) {
                                                                                                                        id = R.id.value_text_8;
                                                                                                                        // On a miss here, id holds value_text_8. The integer
                                                                                                                        // is turned into a readable name only on the error
                                                                                                                        // path, never on success.
                                                                                                                        AutoShrinkTextView valueText8 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_8);
                                                                                                                        if (valueText8 != null) {
                                                                                                                            id = R.id.caption_text_2;
                                                                                                                            // caption_text_2 uses the base TextView cast like
                                                                                                                            // the other captions, so any TextView subclass
                                                                                                                            // carrying the id binds.
                                                                                                                            TextView captionText2 = (TextView) ViewBindings.findChildViewById(view, R.id.caption_text_2);
                                                                                                                            if (captionText2 != null) {
                                                                                                                                id = R.id.value_text_9;
                                                                                                                                // Every view follows the same steps: write id,
                                                                                                                                // search, cast, test for null, then nest. Adding a
                                                                                                                                // view means adding one such triple at the chosen
                                                                                                                                // point, plus a matching field, constructor
                                                                                                                                // parameter and constructor argument.
                                                                                                                                AutoShrinkTextView valueText9 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_9);
                                                                                                                                if (valueText9 != null) {
                                                                                                                                    id = R.id.toggle_switch_1;
                                                                                                                                    // The first OnOffButton search. A view of another
                                                                                                                                    // class under toggle_switch_1 throws
                                                                                                                                    // ClassCastException from this cast.
                                                                                                                                    OnOffButton toggleSwitch1 = (OnOffButton) ViewBindings.findChildViewById(view, R.id.toggle_switch_1);
                                                                                                                                    if (toggleSwitch1 != null) {
                                                                                                                                        id = R.id.linear_container_1;
                                                                                                                                        // An inner LinearLayout found by id. The root
                                                                                                                                        // LinearLayout is not part of this chain, because
                                                                                                                                        // findChildViewById never returns view itself.
                                                                                                                                        LinearLayout linearContainer1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_container_1);
                                                                                                                                        if (linearContainer1 != null) {
                                                                                                                                            id = R.id.frame_container_3;
                                                                                                                                            // Opens six consecutive FrameLayout searches,
                                                                                                                                            // frame_container_3 through frame_container_8, each
                                                                                                                                            // needing its own non-null result.
                                                                                                                                            FrameLayout frameContainer3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_3);
                                                                                                                                            if (frameContainer3 != null) {
                                                                                                                                                id = R.id.frame_container_4;
                                                                                                                                                // By now thirty-four references are held only as
                                                                                                                                                // locals, and all are discarded together if
                                                                                                                                                // frame_container_4 is absent.
                                                                                                                                                FrameLayout frameContainer4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_4);
                                                                                                                                                if (frameContainer4 != null) {
                                                                                                                                                    id = R.id.frame_container_5;
                                                                                                                                                    // Because the cast is to FrameLayout, a layout may
                                                                                                                                                    // use any FrameLayout subclass under this id and
                                                                                                                                                    // still bind.
                                                                                                                                                    FrameLayout frameContainer5 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_5);
                                                                                                                                                    if (frameContainer5 != null) {
                                                                                                                                                        id = R.id.frame_container_6;
                                                                                                                                                        // frame_container_6 resolves on its own. The search
                                                                                                                                                        // does not check whether these containers are
                                                                                                                                                        // siblings or nested in any particular way.
                                                                                                                                                        FrameLayout frameContainer6 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_6);
                                                                                                                                                        if (frameContainer6 != null) {
                                                                                                                                                            id = R.id.frame_container_7;
                                                                                                                                                            // A failure at frame_container_7 runs the same two
                                                                                                                                                            // final steps as every other failure: resolve the
                                                                                                                                                            // name, then throw.
                                                                                                                                                            FrameLayout frameContainer7 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_7);
                                                                                                                                                            if (frameContainer7 != null) {
                                                                                                                                                                id = R.id.frame_container_8;
                                                                                                                                                                // The last of the six-container run. Its block holds
                                                                                                                                                                // every remaining search.
                                                                                                                                                                FrameLayout frameContainer8 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_8);
                                                                                                                                                                if (frameContainer8 != null) {
                                                                                                                                                                    id = R.id.radio_option_4;
                                                                                                                                                                    // Radio options 4 and 5 are searched here, far from
                                                                                                                                                                    // options 1 to 3. A name's number therefore does not
                                                                                                                                                                    // tell where in the chain it is checked.
                                                                                                                                                                    MyRadioButton radioOption4 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_4);
                                                                                                                                                                    if (radioOption4 != null) {
                                                                                                                                                                        id = R.id.radio_option_5;
                                                                                                                                                                        // A missing radio_option_5 gives a message naming
                                                                                                                                                                        // it. The radio options found earlier do not affect
                                                                                                                                                                        // that.
                                                                                                                                                                        MyRadioButton radioOption5 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_5);
                                                                                                                                                                        if (radioOption5 != null) {
                                                                                                                                                                            id = R.id.action_button_3;
                                                                                                                                                                            // The binding never touches this view, so any
                                                                                                                                                                            // listener or state set on it elsewhere is left as
                                                                                                                                                                            // it is.
                                                                                                                                                                            Button actionButton3 = (Button) ViewBindings.findChildViewById(view, R.id.action_button_3);
                                                                                                                                                                            if (actionButton3 != null) {
                                                                                                                                                                                id = R.id.toggle_switch_2;
                                                                                                                                                                                // The second OnOffButton, searched right after a
                                                                                                                                                                                // Button. Giving these two ids to each other's view
                                                                                                                                                                                // classes in a layout would show up as
                                                                                                                                                                                // ClassCastException.
                                                                                                                                                                                OnOffButton toggleSwitch2 = (OnOffButton) ViewBindings.findChildViewById(view, R.id.toggle_switch_2);
                                                                                                                                                                                if (toggleSwitch2 != null) {
                                                                                                                                                                                    id = R.id.caption_text_3;
                                                                                                                                                                                    // A caption found here becomes captionText3 through
                                                                                                                                                                                    // the constructor argument in the same position.
                                                                                                                                                                                    TextView captionText3 = (TextView) ViewBindings.findChildViewById(view, R.id.caption_text_3);
                                                                                                                                                                                    if (captionText3 != null) {
                                                                                                                                                                                        id = R.id.radio_option_6;
                                                                                                                                                                                        // Radio options 6, 7 and 8 are searched back to
                                                                                                                                                                                        // back, so a missing radio_option_6 hides whether 7
                                                                                                                                                                                        // and 8 exist.
                                                                                                                                                                                        MyRadioButton radioOption6 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_6);
                                                                                                                                                                                        if (radioOption6 != null) {
                                                                                                                                                                                            id = R.id.radio_option_7;
                                                                                                                                                                                            // radio_option_7 must be a MyRadioButton or a
                                                                                                                                                                                            // subclass of it; a view of any other class fails
                                                                                                                                                                                            // the cast instead of binding.
                                                                                                                                                                                            MyRadioButton radioOption7 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_7);
                                                                                                                                                                                            if (radioOption7 != null) {
                                                                                                                                                                                                id = R.id.radio_option_8;
                                                                                                                                                                                                // radio_option_8 completes this run of radio
                                                                                                                                                                                                // options. One more MyRadioButton search comes much
                                                                                                                                                                                                // later.
                                                                                                                                                                                                MyRadioButton radioOption8 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_8);
                                                                                                                                                                                                if (radioOption8 != null) {
                                                                                                                                                                                                    id = R.id.caption_text_4;
                                                                                                                                                                                                    // A failure at caption_text_4 reports it by name,
                                                                                                                                                                                                    // after forty-seven successful searches.
                                                                                                                                                                                                    TextView captionText4 = (TextView) ViewBindings.findChildViewById(view, R.id.caption_text_4);
                                                                                                                                                                                                    if (captionText4 != null) {
                                                                                                                                                                                                        id = R.id.option_group_2;
                                                                                                                                                                                                        // The second RadioGroup. Like the first, it is only
                                                                                                                                                                                                        // stored, with no link made to the radio options
                                                                                                                                                                                                        // searched just before it.
                                                                                                                                                                                                        RadioGroup optionGroup2 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.option_group_2);
                                                                                                                                                                                                        if (optionGroup2 != null) {
                                                                                                                                                                                                            id = R.id.thumbnail_image_2;
                                                                                                                                                                                                            // thumbnail_image_2 starts a long stretch in which
                                                                                                                                                                                                            // CacheImageView searches dominate.
                                                                                                                                                                                                            CacheImageView thumbnailImage2 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_2);
                                                                                                                                                                                                            if (thumbnailImage2 != null) {
                                                                                                                                                                                                                id = R.id.thumbnail_image_3;
                                                                                                                                                                                                                // Every image cast names CacheImageView, so all
                                                                                                                                                                                                                // eighteen image ids must carry that class or a
                                                                                                                                                                                                                // subclass of it.
                                                                                                                                                                                                                CacheImageView thumbnailImage3 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_3);
                                                                                                                                                                                                                if (thumbnailImage3 != null) {
                                                                                                                                                                                                                    id = R.id.thumbnail_image_4;
                                                                                                                                                                                                                    // thumbnail_image_4 is the third image in a row
                                                                                                                                                                                                                    // before a caption breaks the run.
                                                                                                                                                                                                                    CacheImageView thumbnailImage4 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_4);
                                                                                                                                                                                                                    if (thumbnailImage4 != null) {
                                                                                                                                                                                                                        id = R.id.caption_text_5;
                                                                                                                                                                                                                        // caption_text_5 is the last caption searched; five
                                                                                                                                                                                                                        // captions exist in all.
                                                                                                                                                                                                                        TextView captionText5 = (TextView) ViewBindings.findChildViewById(view, R.id.caption_text_5);
                                                                                                                                                                                                                        if (captionText5 != null) {
                                                                                                                                                                                                                            id = R.id.thumbnail_image_5;
                                                                                                                                                                                                                            // thumbnail_image_5 sits between caption_text_5 and
                                                                                                                                                                                                                            // option_group_3 in the chain.
                                                                                                                                                                                                                            CacheImageView thumbnailImage5 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_5);
                                                                                                                                                                                                                            if (thumbnailImage5 != null) {
                                                                                                                                                                                                                                id = R.id.option_group_3;
                                                                                                                                                                                                                                // The third and last RadioGroup searched.
                                                                                                                                                                                                                                RadioGroup optionGroup3 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.option_group_3);
                                                                                                                                                                                                                                if (optionGroup3 != null) {
                                                                                                                                                                                                                                    id = R.id.thumbnail_image_6;
                                                                                                                                                                                                                                    // thumbnail_image_6 begins an alternation of image
                                                                                                                                                                                                                                    // and value text ids that runs through
                                                                                                                                                                                                                                    // value_text_14.
                                                                                                                                                                                                                                    CacheImageView thumbnailImage6 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_6);
                                                                                                                                                                                                                                    if (thumbnailImage6 != null) {
                                                                                                                                                                                                                                        id = R.id.value_text_10;
                                                                                                                                                                                                                                        // Example of a report from here: with value_text_10
                                                                                                                                                                                                                                        // absent, the message is "Missing required view with
                                                                                                                                                                                                                                        // ID: " followed by a name ending in
                                                                                                                                                                                                                                        // id/value_text_10.
                                                                                                                                                                                                                                        AutoShrinkTextView valueText10 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_10);
                                                                                                                                                                                                                                        if (valueText10 != null) {
                                                                                                                                                                                                                                            id = R.id.thumbnail_image_7;
                                                                                                                                                                                                                                            // A miss at thumbnail_image_7 discards fifty-seven
                                                                                                                                                                                                                                            // references already found.
                                                                                                                                                                                                                                            CacheImageView thumbnailImage7 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_7);
                                                                                                                                                                                                                                            if (thumbnailImage7 != null) {
                                                                                                                                                                                                                                                id = R.id.value_text_11;
                                                                                                                                                                                                                                                // The search does not look at visibility. A view
                                                                                                                                                                                                                                                // that is hidden but present in the tree still
                                                                                                                                                                                                                                                // binds; only absence or a wrong class stops bind.
                                                                                                                                                                                                                                                AutoShrinkTextView valueText11 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_11);
                                                                                                                                                                                                                                                if (valueText11 != null) {
                                                                                                                                                                                                                                                    id = R.id.thumbnail_image_8;
                                                                                                                                                                                                                                                    // The search looks at every depth below view, so
                                                                                                                                                                                                                                                    // wrapping this image in an extra parent in the
                                                                                                                                                                                                                                                    // layout would not stop it being found.
                                                                                                                                                                                                                                                    CacheImageView thumbnailImage8 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_8);
                                                                                                                                                                                                                                                    if (thumbnailImage8 != null) {
                                                                                                                                                                                                                                                        id = R.id.value_text_12;
                                                                                                                                                                                                                                                        // id is an int constant. Reassigning it before each
                                                                                                                                                                                                                                                        // search is needed only for the error path, and on
                                                                                                                                                                                                                                                        // success it is simply overwritten.
                                                                                                                                                                                                                                                        AutoShrinkTextView valueText12 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_12);
                                                                                                                                                                                                                                                        if (valueText12 != null) {
                                                                                                                                                                                                                                                            id = R.id.thumbnail_image_9;
                                                                                                                                                                                                                                                            // thumbnail_image_9 continues the image and text
                                                                                                                                                                                                                                                            // alternation.
                                                                                                                                                                                                                                                            CacheImageView thumbnailImage9 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_9);
                                                                                                                                                                                                                                                            if (thumbnailImage9 != null) {
                                                                                                                                                                                                                                                                id = R.id.value_text_13;
                                                                                                                                                                                                                                                                // Casting null to AutoShrinkTextView is allowed, so
                                                                                                                                                                                                                                                                // a missing value_text_13 reaches the null test
                                                                                                                                                                                                                                                                // below instead of throwing at the cast.
                                                                                                                                                                                                                                                                AutoShrinkTextView valueText13 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_13);
                                                                                                                                                                                                                                                                if (valueText13 != null) {
                                                                                                                                                                                                                                                                    id = R.id.thumbnail_image_10;
                                                                                                                                                                                                                                                                    // thumbnail_image_10 is the last image in the
                                                                                                                                                                                                                                                                    // alternating stretch.
                                                                                                                                                                                                                                                                    CacheImageView thumbnailImage10 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_10);
                                                                                                                                                                                                                                                                    if (thumbnailImage10 != null) {
                                                                                                                                                                                                                                                                        id = R.id.value_text_14;
                                                                                                                                                                                                                                                                        // value_text_14 closes the alternation. Four image
                                                                                                                                                                                                                                                                        // searches follow with no text between them.
                                                                                                                                                                                                                                                                        AutoShrinkTextView valueText14 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_14);
                                                                                                                                                                                                                                                                        if (valueText14 != null) {
                                                                                                                                                                                                                                                                            id = R.id.thumbnail_image_11;
                                                                                                                                                                                                                                                                            // thumbnail_image_11 through thumbnail_image_14 are
                                                                                                                                                                                                                                                                            // searched in rising order, so a gap in that run
                                                                                                                                                                                                                                                                            // reports the lowest-numbered missing one.
                                                                                                                                                                                                                                                                            CacheImageView thumbnailImage11 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_11);
                                                                                                                                                                                                                                                                            if (thumbnailImage11 != null) {
                                                                                                                                                                                                                                                                                id = R.id.thumbnail_image_12;
                                                                                                                                                                                                                                                                                // thumbnail_image_12 must resolve for
                                                                                                                                                                                                                                                                                // thumbnail_image_13 to be searched.
                                                                                                                                                                                                                                                                                CacheImageView thumbnailImage12 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_12);
                                                                                                                                                                                                                                                                                if (thumbnailImage12 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.thumbnail_image_13;
                                                                                                                                                                                                                                                                                    // thumbnail_image_13 is the third of this image run.
                                                                                                                                                                                                                                                                                    CacheImageView thumbnailImage13 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_13);
                                                                                                                                                                                                                                                                                    if (thumbnailImage13 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.thumbnail_image_14;
                                                                                                                                                                                                                                                                                        // thumbnail_image_14 ends the run of four images.
                                                                                                                                                                                                                                                                                        CacheImageView thumbnailImage14 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_14);
                                                                                                                                                                                                                                                                                        if (thumbnailImage14 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.value_text_15;
                                                                                                                                                                                                                                                                                            // value_text_15 separates the two image runs.
                                                                                                                                                                                                                                                                                            AutoShrinkTextView valueText15 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_15);
                                                                                                                                                                                                                                                                                            if (valueText15 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.thumbnail_image_15;
                                                                                                                                                                                                                                                                                                // Starts the last four images, 15 to 18, again in
                                                                                                                                                                                                                                                                                                // rising order, so the lowest missing number among
                                                                                                                                                                                                                                                                                                // them is the one reported.
                                                                                                                                                                                                                                                                                                CacheImageView thumbnailImage15 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_15);
                                                                                                                                                                                                                                                                                                if (thumbnailImage15 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.thumbnail_image_16;
                                                                                                                                                                                                                                                                                                    // thumbnail_image_16, second in the final image run.
                                                                                                                                                                                                                                                                                                    CacheImageView thumbnailImage16 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_16);
                                                                                                                                                                                                                                                                                                    if (thumbnailImage16 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.thumbnail_image_17;
                                                                                                                                                                                                                                                                                                        // thumbnail_image_17, third in the final image run.
                                                                                                                                                                                                                                                                                                        CacheImageView thumbnailImage17 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_17);
                                                                                                                                                                                                                                                                                                        if (thumbnailImage17 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.thumbnail_image_18;
                                                                                                                                                                                                                                                                                                            // thumbnail_image_18 is the last CacheImageView
                                                                                                                                                                                                                                                                                                            // searched. After it, no image id can cause the
                                                                                                                                                                                                                                                                                                            // error.
                                                                                                                                                                                                                                                                                                            CacheImageView thumbnailImage18 = (CacheImageView) ViewBindings.findChildViewById(view, R.id.thumbnail_image_18);
                                                                                                                                                                                                                                                                                                            if (thumbnailImage18 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.value_text_16;
                                                                                                                                                                                                                                                                                                                // value_text_16 to value_text_18 follow in rising
                                                                                                                                                                                                                                                                                                                // order, so among them the lowest missing number is
                                                                                                                                                                                                                                                                                                                // the one reported.
                                                                                                                                                                                                                                                                                                                AutoShrinkTextView valueText16 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_16);
                                                                                                                                                                                                                                                                                                                if (valueText16 != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.value_text_17;
                                                                                                                                                                                                                                                                                                                    // value_text_17 is reached only after value_text_16
                                                                                                                                                                                                                                                                                                                    // resolved.
                                                                                                                                                                                                                                                                                                                    AutoShrinkTextView valueText17 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_17);
                                                                                                                                                                                                                                                                                                                    if (valueText17 != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.value_text_18;
                                                                                                                                                                                                                                                                                                                        // value_text_18 ends this short text run before a
                                                                                                                                                                                                                                                                                                                        // container.
                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView valueText18 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_18);
                                                                                                                                                                                                                                                                                                                        if (valueText18 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.frame_container_9;
                                                                                                                                                                                                                                                                                                                            // frame_container_9 is the only container between
                                                                                                                                                                                                                                                                                                                            // two runs of value texts.
                                                                                                                                                                                                                                                                                                                            FrameLayout frameContainer9 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_9);
                                                                                                                                                                                                                                                                                                                            if (frameContainer9 != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.value_text_19;
                                                                                                                                                                                                                                                                                                                                // value_text_19 to value_text_22 are searched in
                                                                                                                                                                                                                                                                                                                                // rising order as well.
                                                                                                                                                                                                                                                                                                                                AutoShrinkTextView valueText19 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_19);
                                                                                                                                                                                                                                                                                                                                if (valueText19 != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.value_text_20;
                                                                                                                                                                                                                                                                                                                                    // A miss at value_text_20 reports it, even if
                                                                                                                                                                                                                                                                                                                                    // value_text_21 and value_text_22 are also missing.
                                                                                                                                                                                                                                                                                                                                    AutoShrinkTextView valueText20 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_20);
                                                                                                                                                                                                                                                                                                                                    if (valueText20 != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.value_text_21;
                                                                                                                                                                                                                                                                                                                                        // value_text_21 is the third of this text run.
                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView valueText21 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_21);
                                                                                                                                                                                                                                                                                                                                        if (valueText21 != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.value_text_22;
                                                                                                                                                                                                                                                                                                                                            // value_text_22 ends the run before the scroll
                                                                                                                                                                                                                                                                                                                                            // container.
                                                                                                                                                                                                                                                                                                                                            AutoShrinkTextView valueText22 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_22);
                                                                                                                                                                                                                                                                                                                                            if (valueText22 != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.scroll_container;
                                                                                                                                                                                                                                                                                                                                                // The only NestedScrollView lookup. Being a
                                                                                                                                                                                                                                                                                                                                                // ViewGroup, it is searched into like any other, so
                                                                                                                                                                                                                                                                                                                                                // any of these ids that sit inside it are found by
                                                                                                                                                                                                                                                                                                                                                // the same calls.
                                                                                                                                                                                                                                                                                                                                                NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_container);
                                                                                                                                                                                                                                                                                                                                                if (scrollContainer != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.linear_container_2;
                                                                                                                                                                                                                                                                                                                                                    // linear_container_2 is found by id like the first
                                                                                                                                                                                                                                                                                                                                                    // inner LinearLayout. Neither is the root.
                                                                                                                                                                                                                                                                                                                                                    LinearLayout linearContainer2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_container_2);
                                                                                                                                                                                                                                                                                                                                                    if (linearContainer2 != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.toggle_switch_3;
                                                                                                                                                                                                                                                                                                                                                        // The third OnOffButton search. It is bound
                                                                                                                                                                                                                                                                                                                                                        // independently of the first two.
                                                                                                                                                                                                                                                                                                                                                        OnOffButton toggleSwitch3 = (OnOffButton) ViewBindings.findChildViewById(view, R.id.toggle_switch_3);
                                                                                                                                                                                                                                                                                                                                                        if (toggleSwitch3 != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.radio_option_9;
                                                                                                                                                                                                                                                                                                                                                            // radio_option_9 is the last MyRadioButton searched,
                                                                                                                                                                                                                                                                                                                                                            // far from the other eight.
                                                                                                                                                                                                                                                                                                                                                            MyRadioButton radioOption9 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.radio_option_9);
                                                                                                                                                                                                                                                                                                                                                            if (radioOption9 != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.toggle_switch_4;
                                                                                                                                                                                                                                                                                                                                                                // toggle_switch_4 is the last OnOffButton searched.
                                                                                                                                                                                                                                                                                                                                                                OnOffButton toggleSwitch4 = (OnOffButton) ViewBindings.findChildViewById(view, R.id.toggle_switch_4);
                                                                                                                                                                                                                                                                                                                                                                if (toggleSwitch4 != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.frame_container_10;
                                                                                                                                                                                                                                                                                                                                                                    // frame_container_10 is the last FrameLayout
                                                                                                                                                                                                                                                                                                                                                                    // searched.
                                                                                                                                                                                                                                                                                                                                                                    FrameLayout frameContainer10 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container_10);
                                                                                                                                                                                                                                                                                                                                                                    if (frameContainer10 != null) {
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.value_text_23;
                                                                                                                                                                                                                                                                                                                                                                        // Eighty-eight views are already found by the time
                                                                                                                                                                                                                                                                                                                                                                        // value_text_23 is checked, yet one miss here still
                                                                                                                                                                                                                                                                                                                                                                        // fails the whole bind.
                                                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView valueText23 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_23);
                                                                                                                                                                                                                                                                                                                                                                        if (valueText23 != null) {
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.value_text_24;
                                                                                                                                                                                                                                                                                                                                                                            // value_text_24 must be present for the last Button
                                                                                                                                                                                                                                                                                                                                                                            // to be searched.
                                                                                                                                                                                                                                                                                                                                                                            AutoShrinkTextView valueText24 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_24);
                                                                                                                                                                                                                                                                                                                                                                            if (valueText24 != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.action_button_4;
                                                                                                                                                                                                                                                                                                                                                                                // action_button_4 is the last Button searched. Its
                                                                                                                                                                                                                                                                                                                                                                                // cast accepts any Button subclass.
                                                                                                                                                                                                                                                                                                                                                                                Button actionButton4 = (Button) ViewBindings.findChildViewById(view, R.id.action_button_4);
                                                                                                                                                                                                                                                                                                                                                                                if (actionButton4 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.value_text_25;
                                                                                                                                                                                                                                                                                                                                                                                    // value_text_25 is the second-to-last search.
                                                                                                                                                                                                                                                                                                                                                                                    AutoShrinkTextView valueText25 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_25);
                                                                                                                                                                                                                                                                                                                                                                                    if (valueText25 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // id is set to value_text_26 even on success. On
                                                                                                                                                                                                                                                                                                                                                                                        // that path it is never read, because the return
                                                                                                                                                                                                                                                                                                                                                                                        // below leaves the method.
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.value_text_26;
                                                                                                                                                                                                                                                                                                                                                                                        // The last search. A miss here still discards all
                                                                                                                                                                                                                                                                                                                                                                                        // ninety-two earlier results and reports
                                                                                                                                                                                                                                                                                                                                                                                        // value_text_26.
                                                                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView valueText26 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.value_text_26);
                                                                                                                                                                                                                                                                                                                                                                                        // The innermost check. Only here are all 93 locals
                                                                                                                                                                                                                                                                                                                                                                                        // known to be non-null, which is why the constructor
                                                                                                                                                                                                                                                                                                                                                                                        // call sits inside it.
                                                                                                                                                                                                                                                                                                                                                                                        if (valueText26 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            // The root is cast only here, after all 93 searches.
                                                                                                                                                                                                                                                                                                                                                                                            // A root of another ViewGroup type passes every
                                                                                                                                                                                                                                                                                                                                                                                            // search and still fails at this cast with
                                                                                                                                                                                                                                                                                                                                                                                            // ClassCastException. The arguments must follow the
                                                                                                                                                                                                                                                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                                                                                                                                                                                                                                                            return new ScreenLayoutBinding((LinearLayout) view, labelText,
                                                                                                                                                                                                                                                                                                                                                                                                    thumbnailImage, radioOption1, radioOption2, radioOption3,
                                                                                                                                                                                                                                                                                                                                                                                                    optionGroup, guidelineTop, guidelineStart, guidelineEnd,
                                                                                                                                                                                                                                                                                                                                                                                                    guidelineBottom, valueText1, valueText2, actionButton1,
                                                                                                                                                                                                                                                                                                                                                                                                    dialogSpinner1, captionText1, valueText3, actionButton2,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText4, aspectFrame, valueText5, frameContainer1, valueText6,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText7, frameContainer2, guidelineMid1, guidelineMid2,
                                                                                                                                                                                                                                                                                                                                                                                                    guidelineMid3, dialogSpinner2, valueText8, captionText2,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText9, toggleSwitch1, linearContainer1, frameContainer3,
                                                                                                                                                                                                                                                                                                                                                                                                    frameContainer4, frameContainer5, frameContainer6, frameContainer7,
                                                                                                                                                                                                                                                                                                                                                                                                    frameContainer8, radioOption4, radioOption5, actionButton3,
                                                                                                                                                                                                                                                                                                                                                                                                    toggleSwitch2, captionText3, radioOption6, radioOption7,
                                                                                                                                                                                                                                                                                                                                                                                                    radioOption8, captionText4, optionGroup2, thumbnailImage2,
                                                                                                                                                                                                                                                                                                                                                                                                    thumbnailImage3, thumbnailImage4, captionText5, thumbnailImage5,
                                                                                                                                                                                                                                                                                                                                                                                                    optionGroup3, thumbnailImage6, valueText10, thumbnailImage7,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText11, thumbnailImage8, valueText12, thumbnailImage9,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText13, thumbnailImage10, valueText14, thumbnailImage11,
                                                                                                                                                                                                                                                                                                                                                                                                    thumbnailImage12, thumbnailImage13, thumbnailImage14, valueText15,
                                                                                                                                                                                                                                                                                                                                                                                                    thumbnailImage15, thumbnailImage16, thumbnailImage17, thumbnailImage18,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText16, valueText17, valueText18, frameContainer9, valueText19,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText20, valueText21, valueText22, scrollContainer, linearContainer2,
                                                                                                                                                                                                                                                                                                                                                                                                    toggleSwitch3, radioOption9, toggleSwitch4, frameContainer10,
                                                                                                                                                                                                                                                                                                                                                                                                    valueText23, valueText24, actionButton4, valueText25, valueText26);
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed, since the success path returns from inside the
        // innermost block. getResourceName turns the int into a string of the form
        // package:type/entry, for example ending in id/radio_option_1. It throws
        // Resources.NotFoundException if the id is unknown to view's resources, which would
        // replace the intended message.
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that resource name. Callers can tell this
        // case apart from other NullPointerExceptions only by the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
