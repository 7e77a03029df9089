/*
 * Gives the adapter its own EventBus while it is attached to a RecyclerView, registers the adapter
 * on that bus, and unregisters it on detach. Each attach creates a fresh bus.
 */
package app.common;

import org.greenrobot.eventbus.EventBus;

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

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // A fresh bus on every attach means subscribers registered on an earlier bus receive
        // nothing that is posted here.
        this.setEventBus(new EventBus());
        this.getEventBus().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        this.getEventBus().unregister(this);
    }

    public final EventBus getEventBus()
    {
        EventBus bus = this.eventBus;
        if(bus == null){
            // Accessing the bus before the first attach throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("eventBus");
        }

        return bus;
    }

    public final void setEventBus(@NonNull final EventBus eventBus)
    {
        this.eventBus = eventBus;
    }
    @NonNull
    public EventBus eventBus;
}
