/*
 * Value holder for one entry: house, number, id, balance, company details, label, personal
 * account, access level, creation date, an enabled flag and the underlying UserObjects Object, all
 * set in a single constructor. Only label, id and objectItem have setters, and every other value
 * stays as it was built.
 */
package com.belvitix.monitoring.Models.SpinnerModel;

public class SpinnerModel {
    private String house, number, balance, company_name, inn_company, label, personalAccount, object_company_account, access_level, company_url, createDt;
    private int id;
    private boolean isEnable;

    /**
     * Fully qualified because the simple name Object would clash with java.lang.Object, which
     * every class sees implicitly.
     */
    private com.belvitix.monitoring.Models.UserObjects.Object objectItem;

    /**
     * The parameter order differs from the field order: id is third, object_company_account fifth,
     * isEnable sixth, and company_url comes before inn_company. Because many adjacent parameters
     * are Strings, swapped arguments still compile.
     */
    public SpinnerModel(String house, String number, int id, String balance, String object_company_account, boolean isEnable, String company_name, String company_url, String inn_company, String label, String personalAccount, String access_level, String createDt, com.belvitix.monitoring.Models.UserObjects.Object objectItem) {
        this.house = house;
        this.number = number;
        this.id = id;
        this.balance = balance;
        this.isEnable = isEnable;
        this.company_name = company_name;
        this.inn_company = inn_company;
        this.label = label;
        this.personalAccount = personalAccount;
        this.object_company_account = object_company_account;
        this.access_level = access_level;
        this.company_url = company_url;
        this.createDt = createDt;
        this.objectItem = objectItem;
    }

    public com.belvitix.monitoring.Models.UserObjects.Object getObjectItem() {
        return objectItem;
    }

    public void setObjectItem(com.belvitix.monitoring.Models.UserObjects.Object objectItem) {
        this.objectItem = objectItem;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getCompany_url() {
        return company_url;
    }

    public String getAccess_level() {
        return access_level;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public String getObject_company_account() {
        return object_company_account;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getInn_company() {
        return inn_company;
    }

    /**
     * Returns the flag as passed to the constructor; with no setter, it cannot change afterwards.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public String getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getHouse() {
        return house;
    }

    public String getNumber() {
        return number;
    }

}
