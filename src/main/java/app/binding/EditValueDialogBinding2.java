/*
 * Holds references to the child views of the edit_value_dialog2 layout, so callers reach each view
 * through a final field instead of searching by id again. A binding is built either by inflate,
 * which inflates that layout and hands the new root to bind, or by bind alone for a hierarchy that
 * already exists. bind looks up 95 children in a fixed order, and only when every lookup returns
 * non-null does it call the private constructor, which stores each reference in its field. The
 * first missing child ends the chain, and a NullPointerException names that child's resource id.
 * Every field is final, so a binding never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;
import com.teltatec.damage2.R;

/**
 * Implements the androidx ViewBinding interface, whose one method is getRoot. The constructor is
 * private, so instances come only from bind, either directly or through inflate. Once construction
 * succeeds every public field is non-null, because bind reaches the constructor only after
 * checking each lookup against null. Within each view class, the ordinal in a field name matches
 * that field's position among lookups of the same class in bind. For example, fifthRadioButton is
 * the fifth MyRadioButton looked up. LinearLayout is the one class where this holds only up to the
 * fifth field.
 */
public final class EditValueDialogBinding2 implements ViewBinding {
    /**
     * Filled from id eighthLinearLayout, the seventh LinearLayout lookup in bind. No field named
     * sixthLinearLayout exists, so from the sixth lookup on each LinearLayout field name runs one
     * ahead of its position in bind. Fields here are declared in a different order from bind's
     * lookups. The constructor's parameter order follows bind, not this list, so a new view must
     * be added as a parameter where bind passes it, whatever its place among the fields.
     */
    @NonNull
    public final LinearLayout eighthLinearLayout;
    /**
     * Filled from id eighthRadioGroup, the eighth RadioGroup lookup in bind. It comes right after
     * eighteenthRadioButton and before the four MyRadioButton lookups under the ids attack,
     * sortCure, hp and none.
     */
    @NonNull
    public final RadioGroup eighthRadioGroup;
    /**
     * Filled from id limitOnSecond, not from an id named after this field, so searching the layout
     * for eighthRadioButton finds nothing. It is the eighth MyRadioButton lookup in bind. If the
     * id is renamed, the lookup in bind and the value assigned to i just before it must both
     * change, while this field name can stay.
     */
    @NonNull
    public final MyRadioButton eighthRadioButton;
    /**
     * Filled from id eighthText and cast to AutoShrinkTextView. A view of another class at that id
     * makes bind throw ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final AutoShrinkTextView eighthText;
    /**
     * Declared as plain View, so bind takes whatever view carries id eighthView without a cast and
     * can fail for it only when it is missing. Code that needs a narrower type has to cast it
     * itself. The same applies to each field numbered first to sixteenth that ends in View.
     */
    @NonNull
    public final View eighthView;
    /**
     * Filled from id eleventhLinearLayout, which bind looks up just after secondConstraintLayout.
     * It is the tenth LinearLayout lookup, so its name again runs one ahead of its position.
     */
    @NonNull
    public final LinearLayout eleventhLinearLayout;
    /**
     * Filled from id eleventhRadioGroup, the eleventh and last RadioGroup lookup in bind. It comes
     * right after twentySeventhRadioButton.
     */
    @NonNull
    public final RadioGroup eleventhRadioGroup;
    /**
     * Filled from id plusSecond, the eleventh MyRadioButton lookup. It sits between plusFirst,
     * which fills tenthRadioButton, and plusThird, which fills twelfthRadioButton.
     */
    @NonNull
    public final MyRadioButton eleventhRadioButton;
    /**
     * Filled from id eleventhText, looked up right after tenthText and before fifthFrame. It is
     * among the last dozen lookups, so a layout without it has every earlier id checked first.
     */
    @NonNull
    public final AutoShrinkTextView eleventhText;
    /**
     * Filled from id eleventhView, a plain View looked up right after fourteenthRadioButton, with
     * no cast.
     */
    @NonNull
    public final View eleventhView;
    /**
     * Filled from id actionBarFrame, the third lookup in bind and the first FrameLayout. The field
     * name and the id differ. The id is what must match the layout; the field name only has to
     * match the constructor assignment.
     */
    @NonNull
    public final FrameLayout firstFrame;
    /**
     * Filled from id firstLinearLayout. It is the first of three LinearLayout lookups that bind
     * makes in a row, just after limitOnSecond.
     */
    @NonNull
    public final LinearLayout firstLinearLayout;
    /**
     * Filled from id firstRadioGroup, the sixth lookup in bind and the first RadioGroup. It is
     * looked up before the two MyRadioButton children that follow it in bind.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;
    /**
     * Filled from id firstRadioButton and cast to MyRadioButton. This is the first of 27
     * MyRadioButton lookups, and their fields run first to twentySeventh in bind's order.
     */
    @NonNull
    public final MyRadioButton firstRadioButton;
    /**
     * Filled from id firstText, the first of seventeen AutoShrinkTextView lookups. Their field
     * names run first to seventeenth in the same order as in bind.
     */
    @NonNull
    public final AutoShrinkTextView firstText;
    /**
     * Filled from id firstView, the very first lookup in bind. When the view passed to bind has no
     * child with this id, or is not a ViewGroup at all, the exception names firstView.
     */
    @NonNull
    public final View firstView;
    /**
     * Filled from id firstRecycler. Only the reference is kept: this class sets no adapter or
     * layout manager on it, or on any of the other three RecyclerView fields.
     */
    @NonNull
    public final RecyclerView firstRecycler;
    /**
     * Filled from id attackListFrame, the fourth FrameLayout lookup in bind. It comes after
     * senzaiExpansionSelector and before ninthText.
     */
    @NonNull
    public final FrameLayout fourthFrame;
    /**
     * Filled from id fourthLinearLayout, looked up right after secondRecycler. It is the fourth
     * LinearLayout lookup, so name and position still agree here.
     */
    @NonNull
    public final LinearLayout fourthLinearLayout;
    /**
     * Filled from id limitSolvavikSelector, the fourth RadioGroup lookup. bind looks it up right
     * after the two MyRadioButton ids limitSolvavikOff and afterAwakening.
     */
    @NonNull
    public final RadioGroup fourthRadioGroup;
    /**
     * Filled from id fourthRadioButton, looked up right after thirdRadioButton and before
     * thirdRadioGroup.
     */
    @NonNull
    public final MyRadioButton fourthRadioButton;
    /**
     * Filled from id fourthText, looked up between limitSolvavikSelector and limitOnSelector.
     */
    @NonNull
    public final AutoShrinkTextView fourthText;
    /**
     * Filled from id fourthView, a plain View that is the fifth lookup in bind. It comes just
     * before firstRadioGroup.
     */
    @NonNull
    public final View fourthView;
    /**
     * Filled from id fourthRecycler, the last of the four RecyclerView lookups. It comes right
     * after thirdRecycler and before plusFirst.
     */
    @NonNull
    public final RecyclerView fourthRecycler;
    /**
     * Filled from id fifthFrame, one of the last ten lookups in bind. A layout missing it still
     * has every earlier id checked before the exception names fifthFrame.
     */
    @NonNull
    public final FrameLayout fifthFrame;
    /**
     * Filled from id fifthLinearLayout. As the fifth LinearLayout lookup, it is the last one whose
     * name matches its position in bind.
     */
    @NonNull
    public final LinearLayout fifthLinearLayout;
    /**
     * Filled from id limitOnSelector, the fifth RadioGroup lookup. bind looks it up between
     * fourthText and fifthText.
     */
    @NonNull
    public final RadioGroup fifthRadioGroup;
    /**
     * Filled from id limitSolvavikOff, the fifth MyRadioButton lookup. It comes right before
     * afterAwakening, which fills sixthRadioButton.
     */
    @NonNull
    public final MyRadioButton fifthRadioButton;
    /**
     * Filled from id fifthText, looked up just after limitOnSelector and before limitOnFirst.
     */
    @NonNull
    public final AutoShrinkTextView fifthText;
    /**
     * Filled from id fifthView, the first of four plain View lookups in a row, fifth to eighth.
     */
    @NonNull
    public final View fifthView;
    /**
     * Filled from id guideline2 and cast to the ConstraintLayout Guideline class. The field name
     * leaves out the digit that the id carries.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Filled from id ninthLinearLayout, the eighth LinearLayout lookup in bind.
     */
    @NonNull
    public final LinearLayout ninthLinearLayout;
    /**
     * Filled from id sortParamSelector, the ninth RadioGroup lookup. It comes right after the four
     * MyRadioButton ids attack, sortCure, hp and none.
     */
    @NonNull
    public final RadioGroup ninthRadioGroup;
    /**
     * Filled from id limitOnThird, the ninth MyRadioButton lookup. limitOnFirst and limitOnSecond
     * fill seventhRadioButton and eighthRadioButton, but this one is looked up only after
     * fifthLinearLayout, not next to them.
     */
    @NonNull
    public final MyRadioButton ninthRadioButton;
    /**
     * Filled from id ninthText, looked up right after attackListFrame and before thirteenthView.
     */
    @NonNull
    public final AutoShrinkTextView ninthText;
    /**
     * Filled from id ninthView, a plain View looked up after thirdText. It is paired with
     * tenthView in the next lookup.
     */
    @NonNull
    public final View ninthView;
    /**
     * Filled from id scrollContainer and cast to NestedScrollView. A layout that puts a different
     * scroll container class at this id makes bind throw ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    /**
     * Filled from id secondLinearLayout, the middle of three consecutive LinearLayout lookups.
     */
    @NonNull
    public final LinearLayout secondLinearLayout;
    /**
     * Filled from id secondFrame, the second FrameLayout lookup. It comes right after firstText.
     */
    @NonNull
    public final FrameLayout secondFrame;
    /**
     * Filled from id secondConstraintLayout. Inside bind the local that holds it is named
     * constraintLayout, while the root reaches the constructor as the cast view. In the
     * constructor this object arrives as constraintLayout2 and the root as constraintLayout, so
     * swapping the two would still compile but would swap what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout secondConstraintLayout;
    /**
     * Filled from id secondRadioGroup, looked up after firstRadioButton and secondRadioButton.
     */
    @NonNull
    public final RadioGroup secondRadioGroup;
    /**
     * Filled from id secondRadioButton, the second MyRadioButton lookup. It comes right after
     * firstRadioButton.
     */
    @NonNull
    public final MyRadioButton secondRadioButton;
    /**
     * Filled from id secondText, looked up right after assistModeValueSpinner.
     */
    @NonNull
    public final AutoShrinkTextView secondText;
    /**
     * Filled from id secondView, the second lookup in bind. It is a plain View with no cast.
     */
    @NonNull
    public final View secondView;
    /**
     * Filled from id secondRecycler, looked up right after firstRecycler.
     */
    @NonNull
    public final RecyclerView secondRecycler;
    /**
     * Filled from id seventhLinearLayout, which is only the sixth LinearLayout lookup in bind.
     */
    @NonNull
    public final LinearLayout seventhLinearLayout;
    /**
     * Filled from id senzaiExpansionSelector, the seventh RadioGroup lookup. It comes after
     * senzaiExpansionOff and senzaiExpansion, which fill fifteenthRadioButton and
     * sixteenthRadioButton.
     */
    @NonNull
    public final RadioGroup seventhRadioGroup;
    /**
     * Filled from id limitOnFirst, the seventh MyRadioButton lookup. It comes right after
     * fifthText.
     */
    @NonNull
    public final MyRadioButton seventhRadioButton;
    /**
     * Filled from id seventhText, looked up after eleventhLinearLayout.
     */
    @NonNull
    public final AutoShrinkTextView seventhText;
    /**
     * Filled from id seventhView, a plain View with no cast.
     */
    @NonNull
    public final View seventhView;
    /**
     * Filled from id plusSelector, the sixth RadioGroup lookup. It comes after the three ids
     * plusFirst, plusSecond and plusThird and after sixthText.
     */
    @NonNull
    public final RadioGroup sixthRadioGroup;
    /**
     * Filled from id afterAwakening, the sixth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton sixthRadioButton;
    /**
     * Filled from id sixthText, looked up between plusThird and plusSelector.
     */
    @NonNull
    public final AutoShrinkTextView sixthText;
    /**
     * Filled from id sixthView, a plain View looked up right after fifthView.
     */
    @NonNull
    public final View sixthView;
    /**
     * Filled from id companionListFrame, the third FrameLayout lookup. It comes right after
     * secondFrame and before assistModeValueSpinner.
     */
    @NonNull
    public final FrameLayout thirdFrame;
    /**
     * Filled from id thirdLinearLayout, the last of the first three LinearLayout lookups. It comes
     * just before firstRecycler.
     */
    @NonNull
    public final LinearLayout thirdLinearLayout;
    /**
     * Filled from id thirdRadioGroup, looked up after thirdRadioButton and fourthRadioButton and
     * before scrollContainer.
     */
    @NonNull
    public final RadioGroup thirdRadioGroup;
    /**
     * Filled from id thirdRadioButton, looked up right after secondText.
     */
    @NonNull
    public final MyRadioButton thirdRadioButton;
    /**
     * Filled from id thirdText, looked up right after scrollContainer.
     */
    @NonNull
    public final AutoShrinkTextView thirdText;
    /**
     * Filled from id thirdView, the fourth lookup in bind. It comes directly after actionBarFrame.
     */
    @NonNull
    public final View thirdView;
    /**
     * Filled from id thirdRecycler, looked up right after limitOnThird.
     */
    @NonNull
    public final RecyclerView thirdRecycler;
    /**
     * Filled from id tenthLinearLayout, the ninth LinearLayout lookup. It comes just before
     * secondConstraintLayout.
     */
    @NonNull
    public final LinearLayout tenthLinearLayout;
    /**
     * Filled from id sortUpperSelector, the tenth RadioGroup lookup. It comes after skillTurn,
     * sortUpperOff and upper.
     */
    @NonNull
    public final RadioGroup tenthRadioGroup;
    /**
     * Filled from id plusFirst, the tenth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton tenthRadioButton;
    /**
     * Filled from id tenthText, looked up right after sortUpperSelector.
     */
    @NonNull
    public final AutoShrinkTextView tenthText;
    /**
     * Filled from id tenthView, a plain View looked up right after ninthView.
     */
    @NonNull
    public final View tenthView;
    /**
     * Filled from id assistModeValueSpinner and cast to EditValueDialogSpinner. It is the only
     * field of that class, and its name shares nothing with the id, so the lookup in bind is the
     * place to change when the layout changes.
     */
    @NonNull
    public final EditValueDialogSpinner valueSpinner;
    /**
     * Filled from id twelfthLinearLayout, the eleventh and last LinearLayout lookup. It comes
     * between seventeenthRadioButton and eighteenthRadioButton.
     */
    @NonNull
    public final LinearLayout twelfthLinearLayout;
    /**
     * Filled from id plusThird, the twelfth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton twelfthRadioButton;
    /**
     * Filled from id twelfthText, looked up after eleventhRadioGroup.
     */
    @NonNull
    public final AutoShrinkTextView twelfthText;
    /**
     * Filled from id twelfthView, a plain View looked up right after eleventhView.
     */
    @NonNull
    public final View twelfthView;
    /**
     * Filled from id thirteenthRadioButton, looked up right after plusSelector.
     */
    @NonNull
    public final MyRadioButton thirteenthRadioButton;
    /**
     * Filled from id thirteenthText, looked up right after twelfthText.
     */
    @NonNull
    public final AutoShrinkTextView thirteenthText;
    /**
     * Filled from id thirteenthView, a plain View looked up right after ninthText.
     */
    @NonNull
    public final View thirteenthView;
    /**
     * Filled from id fourteenthRadioButton, looked up right after thirteenthRadioButton.
     */
    @NonNull
    public final MyRadioButton fourteenthRadioButton;
    /**
     * Filled from id fourteenthText, the text lookup just before fifteenthView and sixteenthView.
     */
    @NonNull
    public final AutoShrinkTextView fourteenthText;
    /**
     * Filled from id fourteenthView, looked up right after thirteenthView.
     */
    @NonNull
    public final View fourteenthView;
    /**
     * Filled from id senzaiExpansionOff, the fifteenth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton fifteenthRadioButton;
    /**
     * Filled from id fifteenthText, one of the last three lookups in bind.
     */
    @NonNull
    public final AutoShrinkTextView fifteenthText;
    /**
     * Filled from id fifteenthView, a plain View looked up after fourteenthText.
     */
    @NonNull
    public final View fifteenthView;
    /**
     * Filled from id senzaiExpansion, the sixteenth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton sixteenthRadioButton;
    /**
     * Filled from id sixteenthText, the second-to-last lookup in bind.
     */
    @NonNull
    public final AutoShrinkTextView sixteenthText;
    /**
     * Filled from id sixteenthView, the last plain View lookup.
     */
    @NonNull
    public final View sixteenthView;
    /**
     * Filled from id seventeenthRadioButton, looked up right after fourteenthView.
     */
    @NonNull
    public final MyRadioButton seventeenthRadioButton;
    /**
     * Filled from id seventeenthText, the last of the 95 lookups. A binding exists only if this
     * lookup also succeeds.
     */
    @NonNull
    public final AutoShrinkTextView seventeenthText;
    /**
     * Filled from id eighteenthRadioButton, looked up right after twelfthLinearLayout.
     */
    @NonNull
    public final MyRadioButton eighteenthRadioButton;
    /**
     * Filled from id attack, the nineteenth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton nineteenthRadioButton;
    /**
     * Filled from id sortCure, the twentieth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton twentiethRadioButton;
    /**
     * Filled from id hp, the twenty-first MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton twentyFirstRadioButton;
    /**
     * Filled from id none, the twenty-second MyRadioButton lookup. It is the last one before
     * sortParamSelector.
     */
    @NonNull
    public final MyRadioButton twentySecondRadioButton;
    /**
     * Filled from id skillTurn, the twenty-third MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton twentyThirdRadioButton;
    /**
     * Filled from id sortUpperOff, the twenty-fourth MyRadioButton lookup.
     */
    @NonNull
    public final MyRadioButton twentyFourthRadioButton;
    /**
     * Filled from id upper, the twenty-fifth MyRadioButton lookup. It is the last one before
     * sortUpperSelector.
     */
    @NonNull
    public final MyRadioButton twentyFifthRadioButton;
    /**
     * Filled from id twentySixthRadioButton, looked up right after guideline2.
     */
    @NonNull
    public final MyRadioButton twentySixthRadioButton;
    /**
     * Filled from id twentySeventhRadioButton, the last MyRadioButton lookup in bind.
     */
    @NonNull
    public final MyRadioButton twentySeventhRadioButton;


    /**
     * Private and reached only through getRoot. Unlike the public fields, it is not found by id:
     * it is the view that bind was called with, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Stores the 96 references that bind has already found and checked: the root first, then the
     * 95 lookups in bind's order. Many neighbouring parameters share a type, such as view3 and
     * view4 or the runs of MyRadioButton parameters. If a parameter is assigned to the wrong
     * field, the code still compiles but a field then holds a different view. Because it is
     * private, bind is its only caller.
     */
    private EditValueDialogBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2,
                                   @NonNull FrameLayout frameLayout, @NonNull View view3, @NonNull View view4,
                                   @NonNull RadioGroup radioGroup, @NonNull MyRadioButton myRadioButton, @NonNull MyRadioButton myRadioButton2,
                                   @NonNull RadioGroup radioGroup2, @NonNull View view5, @NonNull View view6,
                                   @NonNull View view7, @NonNull View view8, @NonNull AutoShrinkTextView autoShrinkTextView,
                                   @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull EditValueDialogSpinner editValueDialogSpinner,
                                   @NonNull AutoShrinkTextView autoShrinkTextView2, @NonNull MyRadioButton myRadioButton3,
                                   @NonNull MyRadioButton myRadioButton4, @NonNull RadioGroup radioGroup3, @NonNull NestedScrollView nestedScrollView,
                                   @NonNull AutoShrinkTextView autoShrinkTextView3, @NonNull View view9, @NonNull View view10, @NonNull MyRadioButton myRadioButton5,
                                   @NonNull MyRadioButton myRadioButton6, @NonNull RadioGroup radioGroup4, @NonNull AutoShrinkTextView autoShrinkTextView4,
                                   @NonNull RadioGroup radioGroup5, @NonNull AutoShrinkTextView autoShrinkTextView5, @NonNull MyRadioButton myRadioButton7,
                                   @NonNull MyRadioButton myRadioButton8, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                                   @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
                                   @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull MyRadioButton myRadioButton9,
                                   @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4, @NonNull MyRadioButton myRadioButton10,
                                   @NonNull MyRadioButton myRadioButton11, @NonNull MyRadioButton myRadioButton12, @NonNull AutoShrinkTextView autoShrinkTextView6,
                                   @NonNull RadioGroup radioGroup6, @NonNull MyRadioButton myRadioButton13, @NonNull MyRadioButton myRadioButton14, @NonNull View view11,
                                   @NonNull View view12, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
                                   @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout10, @NonNull AutoShrinkTextView autoShrinkTextView7,
                                   @NonNull AutoShrinkTextView autoShrinkTextView8, @NonNull MyRadioButton myRadioButton15, @NonNull MyRadioButton myRadioButton16, @NonNull RadioGroup radioGroup7,
                                   @NonNull FrameLayout frameLayout4, @NonNull AutoShrinkTextView autoShrinkTextView9, @NonNull View view13, @NonNull View view14,
                                   @NonNull MyRadioButton myRadioButton17, @NonNull LinearLayout linearLayout11, @NonNull MyRadioButton myRadioButton18, @NonNull RadioGroup radioGroup8,
                                   @NonNull MyRadioButton myRadioButton19, @NonNull MyRadioButton myRadioButton20, @NonNull MyRadioButton myRadioButton21, @NonNull MyRadioButton myRadioButton22,
                                   @NonNull RadioGroup radioGroup9, @NonNull MyRadioButton myRadioButton23, @NonNull MyRadioButton myRadioButton24, @NonNull MyRadioButton myRadioButton25,
                                   @NonNull RadioGroup radioGroup10, @NonNull AutoShrinkTextView autoShrinkTextView10, @NonNull AutoShrinkTextView autoShrinkTextView11, @NonNull FrameLayout frameLayout5,
                                   @NonNull Guideline guideline1, @NonNull MyRadioButton myRadioButton26, @NonNull MyRadioButton myRadioButton27, @NonNull RadioGroup radioGroup11, @NonNull AutoShrinkTextView autoShrinkTextView12,
                                   @NonNull AutoShrinkTextView autoShrinkTextView13, @NonNull AutoShrinkTextView autoShrinkTextView14, @NonNull View view15,
                                   @NonNull View view16, @NonNull AutoShrinkTextView autoShrinkTextView15, @NonNull AutoShrinkTextView autoShrinkTextView16, @NonNull AutoShrinkTextView autoShrinkTextView17) {
        // root gets the view passed to bind itself, so getRoot returns the same object the caller
        // inflated or supplied.
        this.root = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
        // frameLayout is the view found under id actionBarFrame. It is assigned to firstFrame
        // because it is the first FrameLayout lookup.
        this.firstFrame = frameLayout;
        this.thirdView = view3;
        this.fourthView = view4;
        this.firstRadioGroup = radioGroup;
        this.firstRadioButton = myRadioButton;
        this.secondRadioButton = myRadioButton2;
        this.secondRadioGroup = radioGroup2;
        this.fifthView = view5;
        this.sixthView = view6;
        this.seventhView = view7;
        this.eighthView = view8;
        this.firstText = autoShrinkTextView;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout3;
        // editValueDialogSpinner is the view found under id assistModeValueSpinner.
        this.valueSpinner = editValueDialogSpinner;
        this.secondText = autoShrinkTextView2;
        this.thirdRadioButton = myRadioButton3;
        this.fourthRadioButton = myRadioButton4;
        this.thirdRadioGroup = radioGroup3;
        this.scrollContainer = nestedScrollView;
        this.thirdText = autoShrinkTextView3;
        this.ninthView = view9;
        this.tenthView = view10;
        // myRadioButton5 and myRadioButton6 are the fifth and sixth MyRadioButton lookups, under
        // ids limitSolvavikOff and afterAwakening. That position is why they land in
        // fifthRadioButton and sixthRadioButton.
        this.fifthRadioButton = myRadioButton5;
        this.sixthRadioButton = myRadioButton6;
        this.fourthRadioGroup = radioGroup4;
        this.fourthText = autoShrinkTextView4;
        this.fifthRadioGroup = radioGroup5;
        this.fifthText = autoShrinkTextView5;
        this.seventhRadioButton = myRadioButton7;
        this.eighthRadioButton = myRadioButton8;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.thirdLinearLayout = linearLayout3;
        this.firstRecycler = recyclerView;
        this.secondRecycler = recyclerView2;
        this.fourthLinearLayout = linearLayout4;
        this.fifthLinearLayout = linearLayout5;
        this.ninthRadioButton = myRadioButton9;
        this.thirdRecycler = recyclerView3;
        this.fourthRecycler = recyclerView4;
        this.tenthRadioButton = myRadioButton10;
        this.eleventhRadioButton = myRadioButton11;
        this.twelfthRadioButton = myRadioButton12;
        this.sixthText = autoShrinkTextView6;
        this.sixthRadioGroup = radioGroup6;
        this.thirteenthRadioButton = myRadioButton13;
        this.fourteenthRadioButton = myRadioButton14;
        this.eleventhView = view11;
        this.twelfthView = view12;
        // linearLayout6 is stored in seventhLinearLayout, and linearLayout7 to linearLayout10 each
        // likewise go to the field numbered one higher. The field names follow the ids in the
        // layout, not the parameter numbering.
        this.seventhLinearLayout = linearLayout6;
        this.eighthLinearLayout = linearLayout7;
        this.ninthLinearLayout = linearLayout8;
        this.tenthLinearLayout = linearLayout9;
        // constraintLayout2 is the child found under id secondConstraintLayout, not the root.
        this.secondConstraintLayout = constraintLayout2;
        this.eleventhLinearLayout = linearLayout10;
        this.seventhText = autoShrinkTextView7;
        this.eighthText = autoShrinkTextView8;
        this.fifteenthRadioButton = myRadioButton15;
        this.sixteenthRadioButton = myRadioButton16;
        this.seventhRadioGroup = radioGroup7;
        this.fourthFrame = frameLayout4;
        this.ninthText = autoShrinkTextView9;
        this.thirteenthView = view13;
        this.fourteenthView = view14;
        this.seventeenthRadioButton = myRadioButton17;
        this.twelfthLinearLayout = linearLayout11;
        this.eighteenthRadioButton = myRadioButton18;
        this.eighthRadioGroup = radioGroup8;
        this.nineteenthRadioButton = myRadioButton19;
        this.twentiethRadioButton = myRadioButton20;
        this.twentyFirstRadioButton = myRadioButton21;
        this.twentySecondRadioButton = myRadioButton22;
        this.ninthRadioGroup = radioGroup9;
        this.twentyThirdRadioButton = myRadioButton23;
        this.twentyFourthRadioButton = myRadioButton24;
        this.twentyFifthRadioButton = myRadioButton25;
        this.tenthRadioGroup = radioGroup10;
        this.tenthText = autoShrinkTextView10;
        this.eleventhText = autoShrinkTextView11;
        this.fifthFrame = frameLayout5;
        // guideline1 is the Guideline found under id guideline2.
        this.guideline = guideline1;
        this.twentySixthRadioButton = myRadioButton26;
        this.twentySeventhRadioButton = myRadioButton27;
        this.eleventhRadioGroup = radioGroup11;
        this.twelfthText = autoShrinkTextView12;
        this.thirteenthText = autoShrinkTextView13;
        this.fourteenthText = autoShrinkTextView14;
        this.fifteenthView = view15;
        this.sixteenthView = view16;
        this.fifteenthText = autoShrinkTextView15;
        this.sixteenthText = autoShrinkTextView16;
        // seventeenthText is the last assignment. No other work happens here, so a binding carries
        // no state beyond these references.
        this.seventeenthText = autoShrinkTextView17;
    }

    /**
     * Returns the ConstraintLayout that bind received. The return type is narrower than the View
     * that ViewBinding declares, which Java allows for an override, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates edit_value_dialog2 and binds it in one call. viewGroup may be null only when
     * attachToParent is false, because the attach step calls addView on it directly. The view is
     * attached before bind runs, so if bind throws for a missing child, the inflated root stays in
     * viewGroup.
     */
    @NonNull
    public static EditValueDialogBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot set to false lets LayoutInflater use the parent only
        // to build layout params for the new root. With a null viewGroup, the root's layout_
        // attributes from XML get no params from a parent.
        View inflate = layoutInflater.inflate(R.layout.edit_value_dialog2, viewGroup, false);
        if (attachToParent) {
            // addView without an index appends the root as the last child of viewGroup.
            viewGroup.addView(inflate);
        }
        // The inflated root goes to bind, which casts it to ConstraintLayout only after every
        // child lookup has succeeded.
        return bind(inflate);
    }

    /**
     * Looks up every required child of view by id in a fixed order and builds the binding only if
     * all of them exist. It returns nothing partial: it either returns a fully filled binding or
     * throws. Casts to a view class happen at each lookup, so a child of the wrong class throws
     * ClassCastException at that point, while a missing child falls through to the
     * NullPointerException at the end.
     */
    @NonNull
    public static EditValueDialogBinding2 bind(@NonNull View view) {
        // i holds the id of the lookup in progress and is set again before each later lookup, so
        // the exception names the id that returned null. Lookups after that point never run: a
        // layout missing both secondView and fifthFrame reports only secondView.
        int i = R.id.firstView;
        // ViewBindings.findChildViewById searches the children of view and returns null when none
        // has the id. The id of view itself is not tested, so the root cannot stand in for one of
        // these children.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.firstView);
        // Each null check wraps all later lookups, so the constructor call is reached only when
        // every earlier lookup succeeded. A null at any depth skips the remaining blocks and goes
        // straight to the throw.
        if (findChildViewById != null) {
            i = R.id.secondView;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.secondView);
            if (findChildViewById2 != null) {
                // The third lookup uses id actionBarFrame, though its result becomes firstFrame.
                // If this id is renamed, both this assignment and the lookup below must change, or
                // the exception could name a different id from the one that was searched.
                i = R.id.actionBarFrame;
                // The cast is checked at run time. Casting null succeeds, so a missing frame still
                // reaches the null check below, while a view of another class throws
                // ClassCastException here with no id from i in its message.
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.actionBarFrame);
                if (frameLayout != null) {
                    i = R.id.thirdView;
                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.thirdView);
                    if (findChildViewById3 != null) {
                        i = R.id.fourthView;
                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.fourthView);
                        if (findChildViewById4 != null) {
                            i = R.id.firstRadioGroup;
                            // The same rule holds for this RadioGroup cast: a missing view gives
                            // null and reaches the check, but a view of another class throws at
                            // once.
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.firstRadioGroup);
                            if (radioGroup != null) {
                                i = R.id.firstRadioButton;
                                MyRadioButton myRadioButton = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.firstRadioButton);
                                if (myRadioButton != null) {
                                    i = R.id.secondRadioButton;
                                    MyRadioButton myRadioButton2 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.secondRadioButton);
                                    if (myRadioButton2 != null) {
                                        i = R.id.secondRadioGroup;
                                        RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.secondRadioGroup);
                                        if (radioGroup2 != null) {
                                            i = R.id.fifthView;
                                            View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.fifthView);
                                            if (findChildViewById5 != null) {
                                                i = R.id.sixthView;
                                                View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.sixthView);
                                                if (findChildViewById6 != null) {
                                                    i = R.id.seventhView;
                                                    View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.seventhView);
                                                    if (findChildViewById7 != null) {
                                                        i = R.id.eighthView;
                                                        View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.eighthView);
                                                        if (findChildViewById8 != null) {
                                                            i = R.id.firstText;
                                                            // This is the first AutoShrinkTextView lookup;
                                                            // sixteen more follow, spread through the rest of
                                                            // the chain.
                                                            AutoShrinkTextView autoShrinkTextView = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.firstText);
                                                            if (autoShrinkTextView != null) {
                                                                i = R.id.secondFrame;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.secondFrame);
                                                                if (frameLayout2 != null) {
                                                                    // companionListFrame is the third FrameLayout
                                                                    // lookup, so its result is stored in thirdFrame.
                                                                    i = R.id.companionListFrame;
                                                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.companionListFrame);
                                                                    if (frameLayout3 != null) {
                                                                        i = R.id.assistModeValueSpinner;
                                                                        // This is the only lookup cast to
                                                                        // EditValueDialogSpinner. The result goes to
                                                                        // valueSpinner.
                                                                        EditValueDialogSpinner editValueDialogSpinner = (EditValueDialogSpinner) ViewBindings.findChildViewById(view, R.id.assistModeValueSpinner);
                                                                        if (editValueDialogSpinner != null) {
                                                                            i = R.id.secondText;
                                                                            AutoShrinkTextView autoShrinkTextView2 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.secondText);
                                                                            if (autoShrinkTextView2 != null) {
                                                                                i = R.id.thirdRadioButton;
                                                                                MyRadioButton myRadioButton3 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.thirdRadioButton);
                                                                                if (myRadioButton3 != null) {
                                                                                    i = R.id.fourthRadioButton;
                                                                                    MyRadioButton myRadioButton4 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.fourthRadioButton);
                                                                                    if (myRadioButton4 != null) {
                                                                                        i = R.id.thirdRadioGroup;
                                                                                        RadioGroup radioGroup3 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.thirdRadioGroup);
                                                                                        if (radioGroup3 != null) {
                                                                                            i = R.id.scrollContainer;
                                                                                            // This is the only NestedScrollView lookup. The
                                                                                            // result is stored in scrollContainer.
                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollContainer);
                                                                                            if (nestedScrollView != null) {
                                                                                                i = R.id.thirdText;
                                                                                                AutoShrinkTextView autoShrinkTextView3 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.thirdText);
                                                                                                if (autoShrinkTextView3 != null) {
                                                                                                    i = R.id.ninthView;
                                                                                                    View findChildViewById9 = ViewBindings.findChildViewById(view, R.id.ninthView);
                                                                                                    if (findChildViewById9 != null) {
                                                                                                        i = R.id.tenthView;
                                                                                                        View findChildViewById10 = ViewBindings.findChildViewById(view, R.id.tenthView);
                                                                                                        if (findChildViewById10 != null) {
                                                                                                            i = R.id.limitSolvavikOff;
                                                                                                            // limitSolvavikOff is the fifth MyRadioButton
                                                                                                            // lookup, counting firstRadioButton through
                                                                                                            // fourthRadioButton before it.
                                                                                                            MyRadioButton myRadioButton5 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.limitSolvavikOff);
                                                                                                            if (myRadioButton5 != null) {
                                                                                                                i = R.id.afterAwakening;
                                                                                                                MyRadioButton myRadioButton6 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.afterAwakening);
                                                                                                                if (myRadioButton6 != null) {
                                                                                                                    i = R.id.limitSolvavikSelector;
                                                                                                                    // limitSolvavikSelector is the fourth RadioGroup
                                                                                                                    // lookup, after firstRadioGroup, secondRadioGroup
                                                                                                                    // and thirdRadioGroup.
                                                                                                                    RadioGroup radioGroup4 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.limitSolvavikSelector);
                                                                                                                    if (radioGroup4 != null) {
                                                                                                                        i = R.id.fourthText;
                                                                                                                        AutoShrinkTextView autoShrinkTextView4 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.fourthText);
                                                                                                                        if (autoShrinkTextView4 != null) {
                                                                                                                            i = R.id.limitOnSelector;
                                                                                                                            // limitOnSelector is the fifth RadioGroup lookup and
                                                                                                                            // is stored in fifthRadioGroup.
                                                                                                                            RadioGroup radioGroup5 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.limitOnSelector);
                                                                                                                            if (radioGroup5 != null) {
                                                                                                                                i = R.id.fifthText;
                                                                                                                                AutoShrinkTextView autoShrinkTextView5 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.fifthText);
                                                                                                                                if (autoShrinkTextView5 != null) {
                                                                                                                                    i = R.id.limitOnFirst;
                                                                                                                                    // limitOnFirst and limitOnSecond, the seventh and
                                                                                                                                    // eighth MyRadioButton lookups, come right after
                                                                                                                                    // fifthText. limitOnThird is looked up only after
                                                                                                                                    // the first five LinearLayout lookups and two
                                                                                                                                    // RecyclerView lookups.
                                                                                                                                    MyRadioButton myRadioButton7 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.limitOnFirst);
                                                                                                                                    if (myRadioButton7 != null) {
                                                                                                                                        i = R.id.limitOnSecond;
                                                                                                                                        MyRadioButton myRadioButton8 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.limitOnSecond);
                                                                                                                                        if (myRadioButton8 != null) {
                                                                                                                                            i = R.id.firstLinearLayout;
                                                                                                                                            // The first three LinearLayout lookups run back to
                                                                                                                                            // back here, so a layout missing thirdLinearLayout
                                                                                                                                            // has firstLinearLayout and secondLinearLayout
                                                                                                                                            // checked before it.
                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.firstLinearLayout);
                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                i = R.id.secondLinearLayout;
                                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondLinearLayout);
                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                    i = R.id.thirdLinearLayout;
                                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thirdLinearLayout);
                                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                                        i = R.id.firstRecycler;
                                                                                                                                                        // The first two RecyclerView lookups come right
                                                                                                                                                        // after the LinearLayouts. The other two follow
                                                                                                                                                        // limitOnThird.
                                                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.firstRecycler);
                                                                                                                                                        if (recyclerView != null) {
                                                                                                                                                            i = R.id.secondRecycler;
                                                                                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.secondRecycler);
                                                                                                                                                            if (recyclerView2 != null) {
                                                                                                                                                                i = R.id.fourthLinearLayout;
                                                                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fourthLinearLayout);
                                                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                                                    i = R.id.fifthLinearLayout;
                                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fifthLinearLayout);
                                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                                        i = R.id.limitOnThird;
                                                                                                                                                                        // limitOnThird is the ninth MyRadioButton lookup and
                                                                                                                                                                        // is stored in ninthRadioButton.
                                                                                                                                                                        MyRadioButton myRadioButton9 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.limitOnThird);
                                                                                                                                                                        if (myRadioButton9 != null) {
                                                                                                                                                                            i = R.id.thirdRecycler;
                                                                                                                                                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.thirdRecycler);
                                                                                                                                                                            if (recyclerView3 != null) {
                                                                                                                                                                                i = R.id.fourthRecycler;
                                                                                                                                                                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fourthRecycler);
                                                                                                                                                                                if (recyclerView4 != null) {
                                                                                                                                                                                    i = R.id.plusFirst;
                                                                                                                                                                                    // plusFirst, plusSecond and plusThird are the tenth
                                                                                                                                                                                    // to twelfth MyRadioButton lookups and fill
                                                                                                                                                                                    // tenthRadioButton to twelfthRadioButton.
                                                                                                                                                                                    MyRadioButton myRadioButton10 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.plusFirst);
                                                                                                                                                                                    if (myRadioButton10 != null) {
                                                                                                                                                                                        i = R.id.plusSecond;
                                                                                                                                                                                        MyRadioButton myRadioButton11 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.plusSecond);
                                                                                                                                                                                        if (myRadioButton11 != null) {
                                                                                                                                                                                            i = R.id.plusThird;
                                                                                                                                                                                            MyRadioButton myRadioButton12 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.plusThird);
                                                                                                                                                                                            if (myRadioButton12 != null) {
                                                                                                                                                                                                i = R.id.sixthText;
                                                                                                                                                                                                AutoShrinkTextView autoShrinkTextView6 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.sixthText);
                                                                                                                                                                                                if (autoShrinkTextView6 != null) {
                                                                                                                                                                                                    i = R.id.plusSelector;
                                                                                                                                                                                                    // plusSelector is the sixth RadioGroup lookup and is
                                                                                                                                                                                                    // stored in sixthRadioGroup.
                                                                                                                                                                                                    RadioGroup radioGroup6 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.plusSelector);
                                                                                                                                                                                                    if (radioGroup6 != null) {
                                                                                                                                                                                                        i = R.id.thirteenthRadioButton;
                                                                                                                                                                                                        MyRadioButton myRadioButton13 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.thirteenthRadioButton);
                                                                                                                                                                                                        if (myRadioButton13 != null) {
                                                                                                                                                                                                            i = R.id.fourteenthRadioButton;
                                                                                                                                                                                                            MyRadioButton myRadioButton14 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.fourteenthRadioButton);
                                                                                                                                                                                                            if (myRadioButton14 != null) {
                                                                                                                                                                                                                i = R.id.eleventhView;
                                                                                                                                                                                                                View findChildViewById11 = ViewBindings.findChildViewById(view, R.id.eleventhView);
                                                                                                                                                                                                                if (findChildViewById11 != null) {
                                                                                                                                                                                                                    i = R.id.twelfthView;
                                                                                                                                                                                                                    View findChildViewById12 = ViewBindings.findChildViewById(view, R.id.twelfthView);
                                                                                                                                                                                                                    if (findChildViewById12 != null) {
                                                                                                                                                                                                                        i = R.id.seventhLinearLayout;
                                                                                                                                                                                                                        // Id seventhLinearLayout is the sixth LinearLayout
                                                                                                                                                                                                                        // lookup. Its local is named linearLayout6, but the
                                                                                                                                                                                                                        // constructor stores it in seventhLinearLayout.
                                                                                                                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.seventhLinearLayout);
                                                                                                                                                                                                                        if (linearLayout6 != null) {
                                                                                                                                                                                                                            i = R.id.eighthLinearLayout;
                                                                                                                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eighthLinearLayout);
                                                                                                                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                                                                                                                i = R.id.ninthLinearLayout;
                                                                                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ninthLinearLayout);
                                                                                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                                                                                    i = R.id.tenthLinearLayout;
                                                                                                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tenthLinearLayout);
                                                                                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                                                                                        i = R.id.secondConstraintLayout;
                                                                                                                                                                                                                                        // This local is named constraintLayout, but it holds
                                                                                                                                                                                                                                        // the child secondConstraintLayout. The root is
                                                                                                                                                                                                                                        // passed separately as the cast view, and this value
                                                                                                                                                                                                                                        // goes into the constructor's constraintLayout2
                                                                                                                                                                                                                                        // slot.
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.secondConstraintLayout);
                                                                                                                                                                                                                                        if (constraintLayout != null) {
                                                                                                                                                                                                                                            i = R.id.eleventhLinearLayout;
                                                                                                                                                                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eleventhLinearLayout);
                                                                                                                                                                                                                                            if (linearLayout10 != null) {
                                                                                                                                                                                                                                                i = R.id.seventhText;
                                                                                                                                                                                                                                                AutoShrinkTextView autoShrinkTextView7 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.seventhText);
                                                                                                                                                                                                                                                if (autoShrinkTextView7 != null) {
                                                                                                                                                                                                                                                    i = R.id.eighthText;
                                                                                                                                                                                                                                                    AutoShrinkTextView autoShrinkTextView8 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.eighthText);
                                                                                                                                                                                                                                                    if (autoShrinkTextView8 != null) {
                                                                                                                                                                                                                                                        i = R.id.senzaiExpansionOff;
                                                                                                                                                                                                                                                        // senzaiExpansionOff and senzaiExpansion are the
                                                                                                                                                                                                                                                        // fifteenth and sixteenth MyRadioButton lookups.
                                                                                                                                                                                                                                                        // They are stored in fifteenthRadioButton and
                                                                                                                                                                                                                                                        // sixteenthRadioButton.
                                                                                                                                                                                                                                                        MyRadioButton myRadioButton15 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.senzaiExpansionOff);
                                                                                                                                                                                                                                                        if (myRadioButton15 != null) {
                                                                                                                                                                                                                                                            i = R.id.senzaiExpansion;
                                                                                                                                                                                                                                                            MyRadioButton myRadioButton16 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.senzaiExpansion);
                                                                                                                                                                                                                                                            if (myRadioButton16 != null) {
                                                                                                                                                                                                                                                                i = R.id.senzaiExpansionSelector;
                                                                                                                                                                                                                                                                // senzaiExpansionSelector is the seventh RadioGroup
                                                                                                                                                                                                                                                                // lookup and is stored in seventhRadioGroup.
                                                                                                                                                                                                                                                                RadioGroup radioGroup7 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.senzaiExpansionSelector);
                                                                                                                                                                                                                                                                if (radioGroup7 != null) {
                                                                                                                                                                                                                                                                    i = R.id.attackListFrame;
                                                                                                                                                                                                                                                                    // attackListFrame is the fourth FrameLayout lookup
                                                                                                                                                                                                                                                                    // and is stored in fourthFrame.
                                                                                                                                                                                                                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.attackListFrame);
                                                                                                                                                                                                                                                                    if (frameLayout4 != null) {
                                                                                                                                                                                                                                                                        i = R.id.ninthText;
                                                                                                                                                                                                                                                                        AutoShrinkTextView autoShrinkTextView9 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.ninthText);
                                                                                                                                                                                                                                                                        if (autoShrinkTextView9 != null) {
                                                                                                                                                                                                                                                                            i = R.id.thirteenthView;
                                                                                                                                                                                                                                                                            View findChildViewById13 = ViewBindings.findChildViewById(view, R.id.thirteenthView);
                                                                                                                                                                                                                                                                            if (findChildViewById13 != null) {
                                                                                                                                                                                                                                                                                i = R.id.fourteenthView;
                                                                                                                                                                                                                                                                                View findChildViewById14 = ViewBindings.findChildViewById(view, R.id.fourteenthView);
                                                                                                                                                                                                                                                                                if (findChildViewById14 != null) {
                                                                                                                                                                                                                                                                                    i = R.id.seventeenthRadioButton;
                                                                                                                                                                                                                                                                                    MyRadioButton myRadioButton17 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.seventeenthRadioButton);
                                                                                                                                                                                                                                                                                    if (myRadioButton17 != null) {
                                                                                                                                                                                                                                                                                        i = R.id.twelfthLinearLayout;
                                                                                                                                                                                                                                                                                        // twelfthLinearLayout is the eleventh and last
                                                                                                                                                                                                                                                                                        // LinearLayout lookup, with the id and field name
                                                                                                                                                                                                                                                                                        // agreeing.
                                                                                                                                                                                                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.twelfthLinearLayout);
                                                                                                                                                                                                                                                                                        if (linearLayout11 != null) {
                                                                                                                                                                                                                                                                                            i = R.id.eighteenthRadioButton;
                                                                                                                                                                                                                                                                                            MyRadioButton myRadioButton18 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.eighteenthRadioButton);
                                                                                                                                                                                                                                                                                            if (myRadioButton18 != null) {
                                                                                                                                                                                                                                                                                                i = R.id.eighthRadioGroup;
                                                                                                                                                                                                                                                                                                RadioGroup radioGroup8 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.eighthRadioGroup);
                                                                                                                                                                                                                                                                                                if (radioGroup8 != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.attack;
                                                                                                                                                                                                                                                                                                    // attack, sortCure, hp and none are the nineteenth
                                                                                                                                                                                                                                                                                                    // to twenty-second MyRadioButton lookups, in that
                                                                                                                                                                                                                                                                                                    // order. They fill nineteenthRadioButton through
                                                                                                                                                                                                                                                                                                    // twentySecondRadioButton.
                                                                                                                                                                                                                                                                                                    MyRadioButton myRadioButton19 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.attack);
                                                                                                                                                                                                                                                                                                    if (myRadioButton19 != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.sortCure;
                                                                                                                                                                                                                                                                                                        MyRadioButton myRadioButton20 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.sortCure);
                                                                                                                                                                                                                                                                                                        if (myRadioButton20 != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.hp;
                                                                                                                                                                                                                                                                                                            MyRadioButton myRadioButton21 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.hp);
                                                                                                                                                                                                                                                                                                            if (myRadioButton21 != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.none;
                                                                                                                                                                                                                                                                                                                MyRadioButton myRadioButton22 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.none);
                                                                                                                                                                                                                                                                                                                if (myRadioButton22 != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.sortParamSelector;
                                                                                                                                                                                                                                                                                                                    // sortParamSelector is the ninth RadioGroup lookup
                                                                                                                                                                                                                                                                                                                    // and is stored in ninthRadioGroup.
                                                                                                                                                                                                                                                                                                                    RadioGroup radioGroup9 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sortParamSelector);
                                                                                                                                                                                                                                                                                                                    if (radioGroup9 != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.skillTurn;
                                                                                                                                                                                                                                                                                                                        // skillTurn, sortUpperOff and upper are the
                                                                                                                                                                                                                                                                                                                        // twenty-third to twenty-fifth MyRadioButton
                                                                                                                                                                                                                                                                                                                        // lookups.
                                                                                                                                                                                                                                                                                                                        MyRadioButton myRadioButton23 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.skillTurn);
                                                                                                                                                                                                                                                                                                                        if (myRadioButton23 != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.sortUpperOff;
                                                                                                                                                                                                                                                                                                                            MyRadioButton myRadioButton24 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.sortUpperOff);
                                                                                                                                                                                                                                                                                                                            if (myRadioButton24 != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.upper;
                                                                                                                                                                                                                                                                                                                                MyRadioButton myRadioButton25 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.upper);
                                                                                                                                                                                                                                                                                                                                if (myRadioButton25 != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.sortUpperSelector;
                                                                                                                                                                                                                                                                                                                                    // sortUpperSelector is the tenth RadioGroup lookup
                                                                                                                                                                                                                                                                                                                                    // and is stored in tenthRadioGroup.
                                                                                                                                                                                                                                                                                                                                    RadioGroup radioGroup10 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sortUpperSelector);
                                                                                                                                                                                                                                                                                                                                    if (radioGroup10 != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.tenthText;
                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView autoShrinkTextView10 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.tenthText);
                                                                                                                                                                                                                                                                                                                                        if (autoShrinkTextView10 != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.eleventhText;
                                                                                                                                                                                                                                                                                                                                            AutoShrinkTextView autoShrinkTextView11 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.eleventhText);
                                                                                                                                                                                                                                                                                                                                            if (autoShrinkTextView11 != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.fifthFrame;
                                                                                                                                                                                                                                                                                                                                                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fifthFrame);
                                                                                                                                                                                                                                                                                                                                                if (frameLayout5 != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.guideline2;
                                                                                                                                                                                                                                                                                                                                                    // This is the only Guideline lookup. The id
                                                                                                                                                                                                                                                                                                                                                    // guideline2 is what the layout must contain.
                                                                                                                                                                                                                                                                                                                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
                                                                                                                                                                                                                                                                                                                                                    if (guideline != null) {
                                                                                                                                                                                                                                                                                                                                                        i = R.id.twentySixthRadioButton;
                                                                                                                                                                                                                                                                                                                                                        MyRadioButton myRadioButton26 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.twentySixthRadioButton);
                                                                                                                                                                                                                                                                                                                                                        if (myRadioButton26 != null) {
                                                                                                                                                                                                                                                                                                                                                            i = R.id.twentySeventhRadioButton;
                                                                                                                                                                                                                                                                                                                                                            MyRadioButton myRadioButton27 = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.twentySeventhRadioButton);
                                                                                                                                                                                                                                                                                                                                                            if (myRadioButton27 != null) {
                                                                                                                                                                                                                                                                                                                                                                i = R.id.eleventhRadioGroup;
                                                                                                                                                                                                                                                                                                                                                                RadioGroup radioGroup11 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.eleventhRadioGroup);
                                                                                                                                                                                                                                                                                                                                                                if (radioGroup11 != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = R.id.twelfthText;
                                                                                                                                                                                                                                                                                                                                                                    AutoShrinkTextView autoShrinkTextView12 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.twelfthText);
                                                                                                                                                                                                                                                                                                                                                                    if (autoShrinkTextView12 != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = R.id.thirteenthText;
                                                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView autoShrinkTextView13 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.thirteenthText);
                                                                                                                                                                                                                                                                                                                                                                        if (autoShrinkTextView13 != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.fourteenthText;
                                                                                                                                                                                                                                                                                                                                                                            AutoShrinkTextView autoShrinkTextView14 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.fourteenthText);
                                                                                                                                                                                                                                                                                                                                                                            if (autoShrinkTextView14 != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = R.id.fifteenthView;
                                                                                                                                                                                                                                                                                                                                                                                View findChildViewById15 = ViewBindings.findChildViewById(view, R.id.fifteenthView);
                                                                                                                                                                                                                                                                                                                                                                                if (findChildViewById15 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.sixteenthView;
                                                                                                                                                                                                                                                                                                                                                                                    View findChildViewById16 = ViewBindings.findChildViewById(view, R.id.sixteenthView);
                                                                                                                                                                                                                                                                                                                                                                                    if (findChildViewById16 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.fifteenthText;
                                                                                                                                                                                                                                                                                                                                                                                        AutoShrinkTextView autoShrinkTextView15 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.fifteenthText);
                                                                                                                                                                                                                                                                                                                                                                                        if (autoShrinkTextView15 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.sixteenthText;
                                                                                                                                                                                                                                                                                                                                                                                            AutoShrinkTextView autoShrinkTextView16 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.sixteenthText);
                                                                                                                                                                                                                                                                                                                                                                                            if (autoShrinkTextView16 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.seventeenthText;
                                                                                                                                                                                                                                                                                                                                                                                                // seventeenthText is the last lookup. Once it is
                                                                                                                                                                                                                                                                                                                                                                                                // non-null, all 95 required children have been
                                                                                                                                                                                                                                                                                                                                                                                                // found.
                                                                                                                                                                                                                                                                                                                                                                                                AutoShrinkTextView autoShrinkTextView17 = (AutoShrinkTextView) ViewBindings.findChildViewById(view, R.id.seventeenthText);
                                                                                                                                                                                                                                                                                                                                                                                                if (autoShrinkTextView17 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    // Casting view to ConstraintLayout is the last step,
                                                                                                                                                                                                                                                                                                                                                                                                    // after all lookups. A root of another class
                                                                                                                                                                                                                                                                                                                                                                                                    // therefore passes every lookup and then throws
                                                                                                                                                                                                                                                                                                                                                                                                    // ClassCastException instead of the missing-view
                                                                                                                                                                                                                                                                                                                                                                                                    // message. The arguments follow the constructor's
                                                                                                                                                                                                                                                                                                                                                                                                    // parameter order, which is the lookup order above
                                                                                                                                                                                                                                                                                                                                                                                                    // with the root first.
                                                                                                                                                                                                                                                                                                                                                                                                    return new EditValueDialogBinding2((ConstraintLayout) view, findChildViewById, findChildViewById2, frameLayout, findChildViewById3, findChildViewById4, radioGroup, myRadioButton, myRadioButton2, radioGroup2, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById8, autoShrinkTextView, frameLayout2, frameLayout3, editValueDialogSpinner, autoShrinkTextView2, myRadioButton3, myRadioButton4, radioGroup3, nestedScrollView, autoShrinkTextView3, findChildViewById9, findChildViewById10, myRadioButton5, myRadioButton6, radioGroup4, autoShrinkTextView4, radioGroup5, autoShrinkTextView5, myRadioButton7, myRadioButton8, linearLayout, linearLayout2, linearLayout3, recyclerView, recyclerView2, linearLayout4, linearLayout5, myRadioButton9, recyclerView3, recyclerView4, myRadioButton10, myRadioButton11, myRadioButton12, autoShrinkTextView6, radioGroup6, myRadioButton13, myRadioButton14, findChildViewById11, findChildViewById12, linearLayout6, linearLayout7, linearLayout8, linearLayout9, constraintLayout, linearLayout10, autoShrinkTextView7, autoShrinkTextView8, myRadioButton15, myRadioButton16, radioGroup7, frameLayout4, autoShrinkTextView9, findChildViewById13, findChildViewById14, myRadioButton17, linearLayout11, myRadioButton18, radioGroup8, myRadioButton19, myRadioButton20, myRadioButton21, myRadioButton22, radioGroup9, myRadioButton23, myRadioButton24, myRadioButton25, radioGroup10, autoShrinkTextView10, autoShrinkTextView11, frameLayout5, guideline, myRadioButton26, myRadioButton27, radioGroup11, autoShrinkTextView12, autoShrinkTextView13, autoShrinkTextView14, findChildViewById15, findChildViewById16, autoShrinkTextView15, autoShrinkTextView16, autoShrinkTextView17);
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
            }
        }

        // Reached only when a lookup returned null, since the success path returns from inside the
        // innermost block. getResourceName turns the id in i into its full resource name of the
        // form package:id/entry, so a missing actionBarFrame gives a message ending in
        // id/actionBarFrame. The NullPointerException type is the same one any other null
        // dereference raises.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
