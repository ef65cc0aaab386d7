package com.ml.yunmonitord.presenter;

public class MyFragmentPersenter extends BaseActivityPersenter {
    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestory() {
    }
}
