package com.quaririx.guoguoyy.base;

import com.quaririx.guoguoyy.http.XBaseRetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters. Requests are made through retrofitService.createRs(IApi.class) and run
 * with addDisposable: the request on an io thread, the observer on the main thread. The owning
 * activity or fragment calls detachView when it is destroyed, which cancels what is still running.
 */
public abstract class XBasePresenter<V extends XBaseView> {
    protected V baseView;
    protected XBaseRetrofitService retrofitService;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public XBasePresenter(V baseView) {
        this.baseView = baseView;
        this.retrofitService = XBaseRetrofitService.getInstance();
    }

    public <T> void addDisposable(Observable<T> observable, XBaseObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Cancels the running requests; their observers get no further callback.
     */
    public void removeDisposable() {
        compositeDisposable.dispose();
    }

    public void detachView() {
        removeDisposable();
        baseView = null;
    }
}
