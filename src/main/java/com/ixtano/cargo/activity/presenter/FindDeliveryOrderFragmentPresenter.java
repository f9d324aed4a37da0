package com.ixtano.cargo.activity.presenter;

/**
 * The presenter type of MainFindDeliveryOrderFragment, which loads its list itself and makes none.
 */
public class FindDeliveryOrderFragmentPresenter extends BasePresenter<Object> {
}
