package app.dialog;

/**
 * Posted by an attached SkillSubject after a change to one of its conditions rebuilt its condition
 * list. It carries the subject that changed.
 */
public final class SkillSubjectStructChanged {
    private final SkillSubject subject;

    public SkillSubjectStructChanged(SkillSubject subject) {
        this.subject = subject;
    }

    public final SkillSubject getSubject() {
        return subject;
    }
}
