package com.prisalin.honeypot.courier.function.homepage.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of courier companies: the reply of CourierCompany/GetAllList (all companies) and of
 * Account/GetUserCourierCompanySetting (the user's own choice). Serializable because the list is
 * handed to AddSMSActivity as the extra "par1".
 */
public class GetEMSAllListBean extends BaseBean {

    public boolean success;
    public ErrorInfo error;
    public List<ResultInfoItem> result;

    public List<ResultInfoItem> getResult() {
        return result;
    }

    /**
     * One company. select is not sent by the server: the screens use it to mark the companies
     * the user has chosen. An item with id -1 stands for the "add company" entry.
     */
    public static class ResultInfoItem implements Serializable {
        public int id;
        public String fullName;
        public int courierCompanyCode;
        public boolean select;

        public ResultInfoItem(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public int getCourierCompanyCode() {
            return courierCompanyCode;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
