package com.ixtano.cargo.activity.presenter;

/**
 * Base of the presenters. The screen that creates one attaches itself as the view.
 */
public class BasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        mView = (V) view;
    }
}
