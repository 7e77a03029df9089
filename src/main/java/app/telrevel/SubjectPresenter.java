/*
 * Actions the subject-type screen calls on its presenter: attach the view, cancel, and clear.
 */
package app.telrevel;

/**
 * For selecting subjects.
 */
public interface SubjectPresenter {

  void attachView(SubjectTypeView view);

  void cancel();

  void clear();
}
