/*
 * A presenter with no behaviour of its own: it keeps the inherited view attachment, message
 * hand-off and empty lifecycle hooks.
 */
package com.ml.yunmonitord.presenter;

public class MyFragmentPersenter extends BaseActivityPersenter {
}
