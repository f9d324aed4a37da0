package com.ixtano.cargo.activity.presenter;

/**
 * The presenter of the company verification screen, which sends its requests itself.
 */
public class VerifyUserDetail1Presenter extends BasePresenter {
}
