/*
 * Contract a model exposes to its callers: one HttpParam slot read and written through getParam
 * and setParam, a detach step, and a family of numbered and overloaded execute methods, most
 * taking an AbstractCallBack to return results or failures.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

public interface IBaseModel<T> {

    HttpParam getParam();

    /**
     * Returns the model so a call can chain straight into an execute method.
     */
    IBaseModel<T> setParam(HttpParam params);

    void onDetach();

    void executeOne();

    void executeTwo();

    void executeOne(AbstractCallBack<T> response);

    void executeTwo(AbstractCallBack<T> response);

    void executeThree(AbstractCallBack<T> response);

    void executeFour(AbstractCallBack<T> response);

    void executeFive(AbstractCallBack<T> response);

    void executeSix(AbstractCallBack<T> response);

    void executeSeven(AbstractCallBack<T> response);

    void executeEight(AbstractCallBack<T> response);

    void executeNine(AbstractCallBack<T> response);

    void execute();

    void execute(AbstractCallBack<T> response);

    void execute(Object keyWords, AbstractCallBack<T> response);

    void execute(String keyWords, AbstractCallBack<T> response);

    void executeOne(Object keyWords, AbstractCallBack<T> response);

    void executeOne(String keyWords, AbstractCallBack<T> response);

}
