package app.zalletix.a15841.presenter.logistics.base;

/** A presenter of a screen. */
public interface BasePresenter {
    void start();
}
