/*
 * Receives the request code and the selected items when a picker is confirmed.
 */
package app.picker;

import java.util.List;

public interface ResultListener {
	void onResult(int requestCode, List selectList);
}
