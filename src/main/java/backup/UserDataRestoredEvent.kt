package backup

/**
 * Posted on the default bus once a restore has replaced myset.db, so screens showing saved data
 * read it again.
 */
class UserDataRestoredEvent
