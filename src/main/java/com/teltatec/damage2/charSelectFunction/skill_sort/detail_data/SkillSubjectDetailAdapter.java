/*
 * Feeds a RecyclerView with one row per detail condition of a SkillSubject. getItemViewType maps
 * each condition to a SkillSubjectDetailType code. onCreateViewHolder turns that code back into a
 * type, inflates its layout and picks the matching holder class. Binding passes the condition and
 * the subject to the holder's bind. The context is held weakly and shared with every holder.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.selector.Condition;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

public final class SkillSubjectDetailAdapter extends RecyclerView.Adapter {
    private final SkillSubject subject;
    /**
     * A weak reference lets the context be collected while the adapter and its holders still
     * exist; get() returns null after that happens.
     */
    private final WeakReference contextRef;

    public SkillSubjectDetailAdapter(Context context, SkillSubject subject) {
        super();
        this.subject = subject;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    @Override
    public int getItemCount() {
        return this.subject.getDetailCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((DetailViewHolder)holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void bindHolder(DetailViewHolder holder, int position) {
        Condition detailData = this.subject.getDetail(position);
        // A null detail at this position leaves whatever the holder showed before.
        if (detailData != null) holder.bind(detailData, this.subject);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown code falls back to normalChoice, which matches the 0 that getItemViewType
        // returns for a null detail.
        SkillSubjectDetailType type = SkillSubjectDetailType.Companion.fromValue(viewType);
        if (type == null) {
            type = SkillSubjectDetailType.normalChoice;
        }
        View view = LayoutInflater.from((Context)this.contextRef.get()).inflate(type.getLayoutResId(), parent, false);
        switch (type) {
            case normalChoice:
                return new SkillSubjectDetailNormalChoiceHolder(view, this.contextRef);
            case loopTurn:
                return new SkillDetailLoopTurnCell(view, this.contextRef);
            case collectionSpinner:
                return new SkillSubjectDetailCollectionSpinnerHolder(view, this.contextRef);
            case collectionSpinnerTwoSegment:
                return new SkillSubjectDetailCollectionSpinnerTwoSegmentHolder(view, this.contextRef);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    @Override
    public int getItemViewType(int position) {
        Condition detailData = this.subject.getDetail(position);
        // 0 is normalChoice's code.
        if (detailData == null) return 0;

        return SkillSubjectDetailType.Companion.fromDetailData(detailData).getLevel();
    }

    /**
     * Base for every row holder: it keeps the shared context reference, and bind receives the
     * row's condition and its parent subject.
     */
    public abstract static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final WeakReference contextRef;

        public final WeakReference getContextRef() {
            return this.contextRef;
        }

        public DetailViewHolder(View view, WeakReference contextRef) {
            super(view);
            this.contextRef = contextRef;
            // Runs inside the superclass constructor, so a subclass's @BindView fields are filled
            // before its own constructor body runs; the normal-choice holder relies on this to
            // reach selectList.
            ButterKnife.bind(this, view);
        }

        public abstract void bind(Condition detailData, SkillSubject parentSubject);
    }
}
