package app.picker;

/**
 * Presenter behind a PickerView. The dialog calls clear and confirm from its buttons.
 */
public interface SelectionPresenter {
	void attachView(PickerView view);

	void clear();

	void confirm();
}
