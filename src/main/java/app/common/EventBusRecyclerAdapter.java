package app.common;

import B5.c_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EventBusRecyclerAdapter extends BaseRecyclerAdapter
{
    public EventBusRecyclerAdapter(@NonNull final Context context)
    {
        super(context);
    }

    /**
     * A new bus is created on every attach and o(this) is called on it, so nothing set on an
     * earlier bus carries over.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        this.setEventBus(new c_2());
        this.getEventBus().o(this);
    }

    /**
     * q is called on the bus from the most recent attach.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        this.getEventBus().q(this);
    }

    /**
     * Throws if read before the first attach, while eventBus is still null.
     */
    public final c_2 getEventBus()
    {
        c_2 bus = this.eventBus;
        if(bus == null){
            Intrinsics.throwUninitializedPropertyAccessException("eventBus");
        }

        return bus;
    }

    public final void setEventBus(@NonNull final c_2 eventBus)
    {
        this.eventBus = eventBus;
    }
    @NonNull
    public c_2 eventBus;
}
