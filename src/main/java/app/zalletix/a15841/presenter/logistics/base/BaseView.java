/*
 * A view contract for showing loading state and short messages.
 */
package app.zalletix.a15841.presenter.logistics.base;

public interface BaseView<T> {
    void startLoading();

    void stopLoading();

    void showToast(String message);
}
