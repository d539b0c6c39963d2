package app.zalletix.a15841.presenter.logistics.base;

/** A screen driven by a presenter of type T. */
public interface BaseView<T> {
    void startLoading();

    void stopLoading();

    void showToast(String message);
}
