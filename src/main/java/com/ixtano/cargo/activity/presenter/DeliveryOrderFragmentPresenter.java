package com.ixtano.cargo.activity.presenter;

/**
 * The presenter type of the demand tab, which calls the server itself and has none.
 */
public class DeliveryOrderFragmentPresenter extends BasePresenter<Object> {
}
