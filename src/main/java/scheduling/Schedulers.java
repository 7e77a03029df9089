/*
 * Holds five shared g4.h_2 values created once when the class loads: single, io, computation and
 * newThread each come from a u4.a_2 method given a supplier, and trampoline from k_2.d(). Each
 * supplier returns the scheduler of its own holder class, and the JVM initializes a holder only
 * when its field is first read, once and thread-safely. getIo and getComputation pass the stored
 * value through u4.a_2 before returning it.
 */
package scheduling;

import java.util.concurrent.Callable;

import s4.j_2;
import s4.k_2;

public abstract class Schedulers {
    static final g4.h_2 single = u4.a_2.g(new SingleSupplier());
    static final g4.h_2 io = u4.a_2.d(new IoSupplier());
    static final g4.h_2 computation = u4.a_2.e(new ComputationSupplier());
    static final g4.h_2 trampoline = k_2.d();
    static final g4.h_2 newThread = u4.a_2.f(new NewThreadSupplier());

    public static g4.h_2 getIo() {
        return u4.a_2.j(io);
    }

    public static g4.h_2 getComputation() {
        return u4.a_2.l(computation);
    }

    abstract static class ComputationHolder {
        /**
         * Created on first read of this field, not when Schedulers itself loads.
         */
        static final g4.h_2 scheduler = new s4.c_2();
    }

    static final class ComputationSupplier implements Callable<g4.h_2> {
        @Override
        public g4.h_2 call() {
            return ComputationHolder.scheduler;
        }
    }

    abstract static class IoHolder {
        static final g4.h_2 scheduler = new s4.b_2();
    }

    static final class IoSupplier implements Callable<g4.h_2> {
        @Override
        public g4.h_2 call() {
            return IoHolder.scheduler;
        }
    }

    abstract static class NewThreadHolder {
        static final g4.h_2 scheduler = new s4.d_2();
    }

    static final class NewThreadSupplier implements Callable<g4.h_2> {
        @Override
        public g4.h_2 call() {
            return NewThreadHolder.scheduler;
        }
    }

    abstract static class SingleHolder {
        static final g4.h_2 scheduler = new j_2();
    }

    static final class SingleSupplier implements Callable<g4.h_2> {
        @Override
        public g4.h_2 call() {
            return SingleHolder.scheduler;
        }
    }
}
