package app.damage;

import app.zalvavio.MainViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted on the default EventBus by EnemyPresenter whenever the damage panel changes; the event
 * says what happened.
 */
public final class DamageEvent {
    private final Event event;

    public DamageEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    public final Event getEvent() {
        return this.event;
    }

    public static abstract class Event {
    }

    /**
     * Something on the panel changed; the damage is to be worked out again.
     */
    public static final class Opened extends Event {
    }

    /**
     * An attack was dealt.
     */
    public static final class Cancelled extends Event {
    }

    /**
     * The support-skill button asks for the party's skills that work on the enemy.
     */
    public static final class Reset extends Event {
    }

    /**
     * The dungeon button asks for the dungeon select screen.
     */
    public static final class MenuClicked extends Event {
    }

    /**
     * The telvedex button asks for the reduction check.
     */
    public static final class InfoClicked extends Event {
    }

    /**
     * The enemy edit button asks for the enemy's HP edit.
     */
    public static final class Closed extends Event {
    }

    /**
     * The combo reduction of the enemy changed.
     */
    public static final class Retried extends Event {
    }

    public static final class EnemySkillsLoaded extends Event {
        private final List list;

        public EnemySkillsLoaded(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
        }

        public final List getList() {
            return this.list;
        }
    }

    /**
     * The lasting enemy skills of the timeline, for the picker.
     */
    public static final class DataListLoaded extends Event {
        private final List list;

        public DataListLoaded(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
        }

        public final List getList() {
            return this.list;
        }
    }

    /**
     * Kinds of party effects that changed, each with its new flag.
     */
    public static final class ParametersLoaded extends Event {
        private final List<SkillEffectParam> params;

        public ParametersLoaded(List<SkillEffectParam> params) {
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
        }

        public final List<SkillEffectParam> getParams() {
            return this.params;
        }
    }

    /**
     * The current enemy's own skills, for the picker.
     */
    public static final class SgListLoaded extends Event {
        private final List list;

        public SgListLoaded(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
        }

        public final List getList() {
            return this.list;
        }
    }

    /**
     * Asks the subscriber that owns the party damage to hand it over: the subscriber sets the
     * presenter while the event is being posted, and the poster reads it afterwards.
     */
    public static final class PresenterAttached extends Event {
        private MainViewModel presenter;

        public final MainViewModel getPresenter() {
            return this.presenter;
        }

        public final void setPresenter(MainViewModel presenter) {
            this.presenter = presenter;
        }
    }
}
