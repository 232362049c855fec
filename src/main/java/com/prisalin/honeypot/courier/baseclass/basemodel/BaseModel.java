/*
 * Base model that owns one HttpParam slot: setParam stores a param, marks it in use and returns
 * this for chaining, getParam hands it back, and onDetach marks it unused and recycles it. Every
 * execute variant has an empty body, so a subclass runs nothing unless it overrides the one its
 * caller invokes.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

/**
 * model基类
 */
public class BaseModel<T> implements IBaseModel<T> {
    private static final String THIS_FILE = "BaseModel";
    private HttpParam mParam = null;

    @Override
    public HttpParam getParam() {
            // Reading before any setParam call throws a NullPointerException instead of returning
            // null.
            if (mParam == null) {
                throw new NullPointerException("入参为空");
            }
        return mParam;
    }

    @Override
    public BaseModel<T> setParam(HttpParam param) {
        mParam = param;
        // A null argument fails here, since setUse is called on the stored value.
        mParam.setUse(true);
        return this;
    }

    /**
     * 归还入参
     */
    private void recycleParam() {
        // The field is not cleared, so after detach getParam still returns the recycled param
        // until setParam is called again.
        if (mParam != null) {
            mParam.setUse(false);
            mParam.recycle();
        }
    }

    @Override
    public void onDetach() {
        recycleParam();
    }

    @Override
    public void executeOne() {

    }

    @Override
    public void executeTwo() {

    }

    @Override
    public void executeOne(AbstractCallBack<T> response) {
    }

    @Override
    public void executeTwo(AbstractCallBack<T> response) {

    }

    @Override
    public void executeThree(AbstractCallBack<T> response) {

    }

    @Override
    public void executeFour(AbstractCallBack<T> response) {

    }

    @Override
    public void executeFive(AbstractCallBack<T> response) {

    }

    @Override
    public void executeSix(AbstractCallBack<T> response) {

    }

    @Override
    public void executeSeven(AbstractCallBack<T> response) {

    }

    @Override
    public void executeEight(AbstractCallBack<T> response) {

    }

    @Override
    public void executeNine(AbstractCallBack<T> response) {

    }

    @Override
    public void execute() {

    }

    @Override
    public void execute(AbstractCallBack<T> response) {

    }

    @Override
    public void execute(Object keyWords, AbstractCallBack<T> response) {
    }

    @Override
    public void execute(String keyWords, AbstractCallBack<T> response) {

    }

    @Override
    public void executeOne(Object keyWords, AbstractCallBack<T> response){

    }

    @Override
    public void executeOne(String keyWords, AbstractCallBack<T> response){

    }

}
