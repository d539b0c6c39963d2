/*
 * A presenter contract with a single start entry point.
 */
package app.zalletix.a15841.presenter.logistics.base;

public interface BasePresenter {
    void start();
}
