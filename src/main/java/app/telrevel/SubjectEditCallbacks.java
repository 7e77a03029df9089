/*
 * Operations a presenter for the subject edit screen provides: loading, resetting, saving and
 * clearing subjects, and attaching or detaching a view.
 */
package app.telrevel;

import android.content.Context;

public interface SubjectEditCallbacks {


  void loadSubjects(Context context);

  void resetSubjects(Context context);

  void attachView(SubjectEditView view);

  void clear();

  void refreshItems();

  void detachView();

  void saveSubjects(Context context);
}
