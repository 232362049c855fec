package com.prisalin.honeypot.courier.function.personinformation.personaldata.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;

/**
 * <p>
 * Description:   PersonalDataPresenter</>
 */
public class PersonalDataPresenter extends BasePresenter {
}
