/*
 * Defines the events this package posts on the default EventBus and one shared Dispatcher that
 * builds and posts them. Every event implements Event, so a subscriber can branch on getEventType.
 * SimpleEvent carries only a type; CountEvent, MonsterEvent and MonsterPresenterEvent add a count,
 * a party monster or a battle screen. The mask constructors pick a default type when bit 0 is set,
 * and the Dispatcher uses them to post monster and leader-skill events.
 */
package com.teltatec.damage2;

import org.greenrobot.eventbus.EventBus;
import app.selrelor.BattleScreen;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event objects tagged with an EventType, plus one shared dispatcher that builds them and posts
 * them through EventBus.getDefault().post.
 */
public abstract class MonsterEvents {
    /**
     * Built through the marker constructor because the no-argument constructor is private; callers
     * post through this instance.
     */
    public static final Dispatcher dispatcher = new Dispatcher(null);

    /**
     * Carried by every event so that subscribers receiving the same event class can tell requests
     * apart.
     */
    public enum EventType {
        goToSkillAdd,
        requestCalc,
        onPtSolvavikDataChanged,
        requestCreateSkillLists,
        requestReloadSkillListsWhenElementChanged,
        requestReloadPtAllStatus,
        requestSetHpLimitSpinner,
        requestCreateLeaderSkill,
        notifyLFBindChanged,
        requestResetAllFrontChars,
        clearAllFocus
    }

    /**
     * Carries no payload; the Dispatcher uses it for most of its posts.
     */
    public static final class SimpleEvent implements Event {

        private final EventType eventType;

        public SimpleEvent(EventType eventType) {
            this.eventType = eventType;
        }

        @Override // com.teltatec.damage2.MonsterEvents.Event
        public EventType getEventType() {
            return this.eventType;
        }
    }

    /**
     * Pairs a type with an integer; with mask bit 0 set the type defaults to goToSkillAdd.
     */
    public static final class CountEvent implements Event {
        private final int count;

        private final EventType eventType;

        public CountEvent(EventType eventType, int count) {
            this.eventType = eventType;
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }

        @Override // com.teltatec.damage2.MonsterEvents.Event
        public EventType getEventType() {
            return this.eventType;
        }

        // Bit 0 of mask selects the default event type.
        public CountEvent(EventType eventType, int count, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? EventType.goToSkillAdd : eventType, count);
        }
    }

    /**
     * Carries the monster the event concerns; getMonster may return null if null was passed in.
     */
    public static final class MonsterEvent implements Event {

        private final EventType eventType;

        private final PartyMonster monster;

        public MonsterEvent(EventType eventType, PartyMonster monster) {
            this.eventType = eventType;
            this.monster = monster;
        }

        @Override // com.teltatec.damage2.MonsterEvents.Event
        public EventType getEventType() {
            return this.eventType;
        }

        public final PartyMonster getMonster() {
            return this.monster;
        }

        // Bit 0 of mask selects the default event type.
        public MonsterEvent(EventType eventType, PartyMonster monster, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? EventType.notifyLFBindChanged : eventType, monster);
        }
    }

    /**
     * Carries the battle screen the event concerns; the Dispatcher posts it with type
     * requestCreateLeaderSkill.
     */
    public static final class MonsterPresenterEvent implements Event {

        private final EventType eventType;

        private final BattleScreen monsterPresenter;

        public MonsterPresenterEvent(EventType eventType, BattleScreen monsterPresenter) {
            this.eventType = eventType;
            this.monsterPresenter = monsterPresenter;
        }

        @Override // com.teltatec.damage2.MonsterEvents.Event
        public EventType getEventType() {
            return this.eventType;
        }

        public final BattleScreen getMonsterPresenter() {
            return this.monsterPresenter;
        }

        // Bit 0 of mask selects the default event type.
        public MonsterPresenterEvent(EventType eventType, BattleScreen monsterPresenter, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? EventType.requestCreateLeaderSkill : eventType, monsterPresenter);
        }
    }

    /**
     * Each method builds one event and posts it immediately through EventBus.getDefault(); no
     * state is kept between calls.
     */
    public static final class Dispatcher {

        private Dispatcher() {
        }

        /**
         * Public entry point used by the static dispatcher field; the marker is ignored.
         */
        public Dispatcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void postClearAllFocus() {
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new SimpleEvent(EventType.clearAllFocus));
        }

        public final void postCreateLeaderSkill(BattleScreen monsterPresenter) {
            // Passing a null type with mask 1 makes the constructor choose
            // requestCreateLeaderSkill, so the null is never stored.
            EventBus.getDefault().post(new MonsterPresenterEvent(null, monsterPresenter, 1, null));
        }

        public final void postCreateSkillLists() {
            EventBus.getDefault().post(new SimpleEvent(EventType.requestCreateSkillLists));
        }

        public final void postMonsterEvent(PartyMonster monster) {
            // With mask 1 the null type becomes notifyLFBindChanged, so every monster event posted
            // here has that type.
            EventBus.getDefault().post(new MonsterEvent(null, monster, 1, null));
        }

        public final void postPtSolvavikChanged() {
            EventBus.getDefault().post(new SimpleEvent(EventType.onPtSolvavikDataChanged));
        }

        public final void postReloadPtAllStatus() {
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new SimpleEvent(EventType.requestReloadPtAllStatus));
        }

        public final void postRequestCalc() {
            EventBus.getDefault().post(new SimpleEvent(EventType.requestCalc));
        }

        public final void postResetAllFrontChars() {
            EventBus.getDefault().post(new SimpleEvent(EventType.requestResetAllFrontChars));
        }

        /**
         * Called by the awakening grid once it has recounted: the HP-limit spinner, which reads the
         * totals, is rebuilt. It posts nothing that recounts the grid again.
         */
        public final void flush() {
            EventBus.getDefault().post(new SimpleEvent(EventType.requestSetHpLimitSpinner));
        }

        /**
         * Posts three separate events, in this order: status reload, skill-list creation, then
         * calculation request.
         */
        public final void reloadAll() {
            postReloadPtAllStatus();
            postCreateSkillLists();
            postRequestCalc();
        }
    }

    /**
     * Lets code that holds any of these events read its type without knowing the concrete class.
     */
    public interface Event {
        EventType getEventType();
    }
}
