/*
 * Shows a list of SubjectList entries in a RecyclerView, one TitledListBinding row each, bound
 * through SubjectViewHolder. Every holder gets the same CallbackRegistry and the listener
 * reference current at its creation. Detaching from the RecyclerView dispatches a
 * ParentDetachedEvent through that registry, and setEditDataList swaps the data and redraws all
 * rows.
 */
package app.search;

import app.binding.TitledListBinding;

import app.dalbero.SubjectViewHolder;

import app.telrevel.SubjectList;

import app.common.BaseRecyclerAdapter;

import app.common.DialogCallback;

import app.common.ExtensionsKt;

import callbacks.CallbackRegistry;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SearchOptionEditAdapter extends BaseRecyclerAdapter {
   private List editDataList;
   private final CallbackRegistry callbackRegistry;
   private WeakReference listenerRef;

   public SearchOptionEditAdapter(Context context, List editDataList) {
      super(context);
      this.editDataList = editDataList;
      this.callbackRegistry = new CallbackRegistry();
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // On attach, old decorations are removed and a vertical linear layout is set, so the list
      // looks the same whatever was on the view before.
      recyclerView.setHasFixedSize(true);
      ExtensionsKt.removeAllItemDecorations(recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext4()));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SubjectViewHolder subjectHolder;
      // Holders of any other type are left unbound.
      if(holder instanceof SubjectViewHolder) {
         subjectHolder = (SubjectViewHolder)holder;
      } else {
         subjectHolder = null;
      }

      if(subjectHolder != null) {
         subjectHolder.bindSubject((SubjectList)this.editDataList.get(position));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TitledListBinding binding = TitledListBinding.inflate(this.getInflater(), parent, false);
      // listenerRef is read here, so setListener must run before rows are created for them to see
      // the listener; it may be null.
      return new SubjectViewHolder(binding, this.callbackRegistry, this.listenerRef);
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Tells every holder sharing the registry that the list is gone.
      this.callbackRegistry.dispatch(new ParentDetachedEvent());
   }

   public final void setEditDataList(List editDataList) {
      this.editDataList = editDataList;
      this.notifyDataSetChanged();
   }

   public final void setListener(DialogCallback listener) {
      // Held weakly so the adapter does not keep the callback alive; passing null clears it.
      this.listenerRef = listener != null?ExtensionsKt.weakReferenceOf(listener):null;
   }

   @Override
   public int getItemCount() {
      return ExtensionsKt.sizeOf(this.editDataList);
   }
}
